/*
 * Loads the list of regions recommended on the search page, and the paged content for one region,
 * reporting each result to a SearchSearchIView. Both requests share the context, loading dialog
 * and token service built in the constructor. Each one pipes the service observable through
 * BaseResponseTransformer and tags the subscription with the view under the method's name. In the
 * result handler, the token check runs first, then the dialog is hidden, then the "200" code
 * decides between the success and error callbacks. mView is inherited from BasePresenter and must
 * be set before either call.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.SearchSearchIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

public class SearchSearchPresenter extends BasePresenter<SearchSearchIView> {


    private final Context mcontext;
    private  final ProgressLoading progressBar;
    /**
     * Used only to store an empty token when a response makes cleanToken return 3.
     */
    YbTokenService TokenService;
    /**
     * Service built once in the constructor. Both requests go through it.
     */
    SearchService searchService;
    public SearchSearchPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        searchService = new SearchImpl();
        progressBar = ProgressLoading.create(context);
    }

    /**
     * regionPage is passed to the service unchanged, and the subscription is registered under
     * "SearchPageRecommendRegionList".
     */
    public void SearchPageRecommendRegionList(String regionPage ) {
        searchService.SearchPageRecommendRegionList(regionPage)
                .compose(new BaseResponseTransformer<SearchPageRecommendRegionListBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("SearchPageRecommendRegionList", disposable))
                .subscribe(bean -> {
                    // A result of 3 from cleanToken clears the saved token and opens the login
                    // route. Execution continues, so the code check below still chooses a view
                    // callback.
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // Success needs the code string to equal "200" exactly. Otherwise the server
                    // message is shown and the view is told the request failed.
                    if (bean.getCode().equals("200")) {
                        mView.SearchPageRecommendRegionListReturn(bean);
                    }else {
                        ToastUtils.showShort( bean.getMsg());
                        mView.SearchPageRecommendRegionListOnerrowReturn();
                    }

                },e -> {
                    // Errors raised by the observable hide the dialog, send the same failure
                    // callback as a non-200 code, and cancel the request by its tag name.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.SearchPageRecommendRegionListOnerrowReturn();
                    mView.cancelRequest("SearchPageRecommendRegionList");
                });
    }


    /**
     * Same steps as the region-list request, with regionId, page and pageSize passed through as
     * strings. It reports to RecommendContentListByRegionIdReturn or its error counterpart.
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
