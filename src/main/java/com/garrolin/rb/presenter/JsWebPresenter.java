package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.JsWebIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

/**
 * 网页 presenter. Only sets up the context, loading dialog and token store; the web page talks to
 * the app through its JS bridge, so this presenter issues no requests.
 */
public class JsWebPresenter extends BasePresenter<JsWebIView> {
    private final ProgressLoading progressBar;
    private final Context mcontext;
    YbTokenService TokenService;

    public JsWebPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        TokenService = new YbTokenService();
    }
}
