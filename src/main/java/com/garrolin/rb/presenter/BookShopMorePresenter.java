/*
 * Loads a paged list of recommended content for a region and passes the outcome to the bound
 * BookShopMoreIView. When the request is subscribed, its disposable is registered with the view
 * under its own name through setRequestTag. The error path cancels that same tag, so the two
 * strings must stay identical. If ClearTokenUtils maps the server code to 3, the stored token is
 * blanked and the login route opens, and the "200" check still runs afterwards.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.BookShopMoreIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

public class BookShopMorePresenter extends BasePresenter<BookShopMoreIView> {

    private final Context  mcontext;
    private final ProgressLoading progressBar;
    SearchService searchService;
    YbTokenService TokenService;

    public BookShopMorePresenter(Context context) {
        this.mcontext = context;
        this.progressBar = ProgressLoading.create(context);
        this.searchService = new SearchImpl();
        this.TokenService = new YbTokenService();
    }


	/**
	 * The three arguments go to SearchService unchanged as strings. The loading indicator is never
	 * shown here; it is only hidden on a result or an error.
	 */
	public void RecommendContentListByRegionId(String regionId,String pageNo,String pageSize){
        searchService.RecommendContentListByRegionId(regionId,pageNo,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RecommendContentListByRegionId", disposable))
                .subscribe(bean -> {

                    // The token check runs before hideLoading and does not return, so a non-"200"
                    // code also reaches the toast and error callback below.
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){

                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();

                    }

                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.RecommendContentListByRegionIdReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.RecommendContentListByRegionIdOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.RecommendContentListByRegionIdOnerrowReturn();
                    mView.cancelRequest("RecommendContentListByRegionId");
                });
    }

}
