/*
 * Presenter for the automatic-buy settings view whose constructor stores the context and creates a
 * token service and a loading dialog; it has no request methods.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.AutomaticBuyIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

/*
 *自动购买设置
 * */
public class AutomaticBuyPresenter extends BasePresenter<AutomaticBuyIView> {
    YbTokenService TokenService;

    /**
     * progressBar
     */
    private final ProgressLoading progressBar;
    /**
     * 上下文对象
     */
    private final Context mcontext;

    public AutomaticBuyPresenter(Context context) {
        mcontext = context;
        TokenService = new YbTokenService();
        // ProgressLoading.create ties the dialog to the given context.
        progressBar = ProgressLoading.create(context);
    }
}
