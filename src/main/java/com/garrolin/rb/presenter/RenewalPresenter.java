/*
 * Builds a loader and a token service for a RenewalIView from the given context and declares no
 * request methods of its own, so both fields are only assigned in the constructor.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.RenewalIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

/**
 * 续费 presenter
 */
public class RenewalPresenter extends BasePresenter<RenewalIView> {
    private final ProgressLoading progressBar;
    private final Context mcontext;
    YbTokenService TokenService;

    public RenewalPresenter(Context context) {
        this.mcontext=context;
        progressBar = ProgressLoading.create(mcontext);
        TokenService = new YbTokenService();
    }
}
