/*
 * Loads the community page's channel list into the view and fetches the user's third-party account
 * data into the UserManager singleton. Both requests go through the base lifecycle and scheduler
 * transformers. getThirdInfo writes shared state instead of calling the view.
 */
package com.garrolin.rb.community.ui.presenter;

import com.garrolin.rb.community.ui.contract.CommunityContract;
import com.garrolin.rb.community.ui.model.CommunityModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.util.manager.UserManager;

/**
 * 社区页面
 */
public class CommunityPresenter extends BaseRxPresenter<CommunityContract.IView, CommunityContract.IModel> {
    public CommunityPresenter(CommunityContract.IView view, CommunityContract.IModel model) {
        super(view, model);
    }

    public CommunityPresenter(CommunityContract.IView view) {
        this(view, new CommunityModel());
    }

    // 获取分类
    public void getChannel() {
        getModel().getChannel()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(listResult -> {
                    // The view gets onChannelResult only when both the result and its list are
                    // present. A null list produces no callback, not onChannelFailed.
                    if (listResult != null && listResult.getList() != null) {
                        getView().onChannelResult(listResult.getList());
                    }
                }, throwable -> {
                    getView().onChannelFailed();
                });
    }

    // 获取用户三方账户信息
    public void getThirdInfo() {
        getModel().getThirdInfo()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(thirdResult -> {
                    // A missing account leaves the stored third-party info unchanged, and errors
                    // are ignored, so callers cannot tell whether this refresh took effect.
                    if (thirdResult != null && thirdResult.getOtherAccount() != null) {
                        UserManager.getInstance().setThirdInfo(thirdResult.getOtherAccount());
                    }
                }, throwable -> {
                });
    }
}
