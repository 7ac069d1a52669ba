/*
 * Fetches paged search results and region-recommended content from a SearchService and passes each
 * response to the attached SearchSearchEndIView. Both methods follow one pattern. They build the
 * request observable, pass it through BaseResponseTransformer and register the subscription with
 * the view under a string name. In the result handler they check the code with ClearTokenUtils,
 * hide the loading dialog, and call either the success or the error callback. mView comes from
 * BasePresenter, so a view must be attached before either method is called.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.SearchSearchEndIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

public  class SearchSearchEndPresenter extends BasePresenter<SearchSearchEndIView> {


    /**
     * Context handed to ClearTokenUtils each time a response code is checked.
     */
    private final Context mcontext;
    /**
     * Loading dialog built from the same context. Both handlers in each method hide it, but
     * neither method here shows it.
     */
    private  final ProgressLoading progressBar;
    SearchService searchService;
    YbTokenService TokenService;

    public SearchSearchEndPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }

    /**
     * Key, page and pageSize are all strings and go to the service as given, with no check here.
     */
    public void SearchBookList(String Key, String page, String pageSize) {
        searchService.SearchBookList(Key, page,pageSize)
                .compose(new BaseResponseTransformer<SearchBookListBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("SearchBookList", disposable))
                .subscribe(bean -> {
                    // When cleanToken returns 3, the saved token string is set to empty and the
                    // login route is opened. The code check below still runs, so the view also
                    // gets one of its two callbacks.
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // Only the exact string "200" counts as success. Any other code shows the
                    // server message as a toast and calls the error callback.
                    if (bean.getCode().equals("200")) {
                        mView.SearchBookListReturn(bean);
                    }else {
                        ToastUtils.showShort( bean.getMsg());
                        mView.SearchBookListOnerrowReturn();
                    }

                },e -> {
                    // On a transport or parsing error, the view gets the same error callback as
                    // for a non-200 code. It then gets cancelRequest with the name that was passed
                    // to setRequestTag.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.SearchBookListOnerrowReturn();
                    mView.cancelRequest("SearchBookList");
                });
    }

    /**
     * Same flow as SearchBookList, but it requests content for one region id and registers under
     * its own request name.
     */
    public void RecommendContentListByRegionId(String regionId, String page, String pageSize) {
        searchService.RecommendContentListByRegionId(regionId, page,pageSize)
                .compose(new BaseResponseTransformer<RecommendContentListByRegionIdBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RecommendContentListByRegionId", disposable))
                .subscribe(bean -> {
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.RecommendContentListByRegionIdReturn(bean);
                    }else {
                        ToastUtils.showShort( bean.getMsg());
                        mView.RecommendContentListByRegionIdOnerrowReturn();
                    }

                },e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.RecommendContentListByRegionIdOnerrowReturn();
                    mView.cancelRequest("RecommendContentListByRegionId");
                });
    }

}
