/*
 * Builds a RankService, a token service and a loading dialog from the given context for a
 * fans-list view; it declares no request methods, so the bound view receives no calls from this
 * class.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.FansListIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.service.impl.RankImpl;
import com.garrolin.rb.service.services.RankService;

public class FansListPresenter extends BasePresenter<FansListIView> {
    RankService rankService;
    YbTokenService TokenService;
    private final Context mcontext;
    private final ProgressLoading progressBar;

    public FansListPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar=ProgressLoading.create(mcontext);
        rankService=new RankImpl();
        TokenService=new YbTokenService();
    }



}
