/*
 * Runs two search requests through SearchImpl and reports them to the SearchEndIView in mView: a
 * book search and a content list keyed by rcrn. Each subscribes through BaseResponseTransformer,
 * registers under its own method name as tag and checks cleanToken. A result of 3 overwrites the
 * saved token and routes to /user/rblogin. Each then hides the loader and calls a Return method
 * for a "200" reply, or an OnerrowReturn method for any other code or a thrown error.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.SearchEndIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

public class SearchEndPresenter extends BasePresenter<SearchEndIView> {
    /**
     * Created in the constructor and hidden in every callback of both requests.
     */
    private final ProgressLoading progressBar;
    private final Context mcontext;
    SearchService searchService;
    YbTokenService TokenService;

    public SearchEndPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }

    /**
     * c, p and s pass unchanged to SearchService.SearchBookList. The token check runs before
     * hideLoading. break lets a redirected reply fall through to the "200" check, where a
     * different code also toasts its message and calls SearchBookListOnerrowReturn.
     */
    public void SearchBookList(String c, String p,String s) {
        searchService.SearchBookList(c, p,s).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("SearchBookList", disposable)).subscribe(baseBean -> {
            // 3: token is no longer valid, go back to login
            switch (ClearTokenUtils.cleanToken(mcontext, baseBean.getCode(), baseBean.getMsg())) {
                case 3:
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    break;
                default:
                    break;

            }

            progressBar.hideLoading();
            if (baseBean.getCode().equals("200")) {
                mView.SearchBookListReturn(baseBean);
            } else {
                ToastUtils.showShort(baseBean.getMsg());
                mView.SearchBookListOnerrowReturn();

            }
        }, throwable -> {
            progressBar.hideLoading();
            throwable.printStackTrace();
            throwable.getMessage();
            mView.SearchBookListOnerrowReturn();
            mView.cancelRequest("SearchBookList");
        });
    }

    /**
     * Mirrors SearchBookList with rcrn, p and s. Outcomes map to
     * RecommendContentListByRegionIdReturn on "200" and
     * RecommendContentListByRegionIdOnerrowReturn otherwise, and the tag cancelled on error is
     * "RecommendContentListByRegionId".
     */
    public void RecommendContentListByRegionId(String rcrn, String p,String s) {
        searchService.RecommendContentListByRegionId(rcrn, p,s).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("RecommendContentListByRegionId", disposable)).subscribe(baseBean -> {
            switch (ClearTokenUtils.cleanToken(mcontext, baseBean.getCode(), baseBean.getMsg())) {
                case 3:
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    break;
                default:
                    break;

            }
            progressBar.hideLoading();
            if (baseBean.getCode().equals("200")) {
                mView.RecommendContentListByRegionIdReturn(baseBean);
            } else {
                ToastUtils.showShort(baseBean.getMsg());
                mView.RecommendContentListByRegionIdOnerrowReturn();

            }
        }, throwable -> {
            progressBar.hideLoading();
            throwable.printStackTrace();
            throwable.getMessage();
            mView.RecommendContentListByRegionIdOnerrowReturn();
            mView.cancelRequest("RecommendContentListByRegionId");
        });
    }
}
