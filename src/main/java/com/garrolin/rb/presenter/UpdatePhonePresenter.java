/*
 * Holds only a context, a token service and a loading spinner for UpdatePhoneIView, all set in the
 * constructor. It sends no requests.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.UpdatePhoneIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneIView> {
    private final Context mcontext;
    YbTokenService TokenService;

    /**
     * Built from the context passed to the constructor.
     */
    private final ProgressLoading progressBar;
    public UpdatePhonePresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();

        progressBar = ProgressLoading.create(context);
    }


}
