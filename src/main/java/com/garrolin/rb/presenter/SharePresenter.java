/*
 * Builds a context, loading dialog and token service for a ShareIView in its constructor, and
 * defines no requests of its own.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.ShareIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class SharePresenter extends BasePresenter<ShareIView> {


    private final Context mcontext;
    private  final ProgressLoading progressBar;
    YbTokenService TokenService;

    /**
     * The loading dialog is created from the given context at construction.
     */
    public SharePresenter(Context context) {
        this.mcontext = context;

        progressBar = ProgressLoading.create(context);
        TokenService = new YbTokenService();
    }


}
