/*
 * Presenter for the main 刀光剑影 view whose constructor stores the context and creates a token
 * service and a loading dialog; it has no request methods.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.BladeChildIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

/*
 *  刀光剑影主界面
 * */
public class BladeChildPresenter extends BasePresenter<BladeChildIView> {
    /**
     * 上下文对象
     */
    private final Context mcontext;
    private final YbTokenService TokenService;
    /**
     * progressBar
     */
    private final ProgressLoading progressBar;

    public BladeChildPresenter(Context context) {
        mcontext = context;
        TokenService = new YbTokenService();
        // ProgressLoading.create ties the dialog to the given context.
        progressBar = ProgressLoading.create(context);
    }
}
