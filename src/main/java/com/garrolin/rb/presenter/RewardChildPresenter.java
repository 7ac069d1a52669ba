/*
 * Creates a loader and a token service for a RewardChildIView from the supplied context and
 * declares no other members, so both final fields are only assigned in the constructor.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.RewardChildIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class RewardChildPresenter extends BasePresenter<RewardChildIView> {
    private final ProgressLoading progressBar;
    private final Context mcontext;
    private final YbTokenService TokenService;

    public RewardChildPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }
}
