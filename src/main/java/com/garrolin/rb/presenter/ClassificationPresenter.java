/*
 * Fetches the rank configuration, classify-filtered book lists and ranking pages for
 * ClassificationIView. It uses the same three HomeService calls and the same per-request flow as
 * ClassificationNewPresenter, without the parameter logging. Each request tags its disposable with
 * the method name on subscribe. A result first passes through ClearTokenUtils, which at 3 blanks
 * the token and opens the login route; then the indicator is hidden and the response is split on
 * code "200" between a Return and an OnerrowReturn callback. Errors hide the indicator, call
 * OnerrowReturn and cancel the tag.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ClassificationIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.HomeService;

public class ClassificationPresenter extends BasePresenter<ClassificationIView> {

    private final Context  mcontext;
    private  HomeService homeService;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;

    /**
     * Each construction creates its own HomeImpl and YbTokenService, so service objects are not
     * shared between presenter instances.
     */
    public ClassificationPresenter(Context context){
        this.mcontext = context;
        this.homeService = new HomeImpl();
        this.TokenService = new YbTokenService();
        this.progressBar=ProgressLoading.create(context);
    }

    public void ConfigRankConfigList(){
        homeService.ConfigRankConfigList()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ConfigRankConfigList", disposable))
                .subscribe(bean -> {

                    // cleanToken sees the code and message before the view does. A return value of
                    // 3 then blanks the token and opens the login route, but execution continues.
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){

                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();

                    }

                    // The indicator is hidden on every result, whether or not the token was reset.
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.ConfigRankConfigListReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.ConfigRankConfigListOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.ConfigRankConfigListOnerrowReturn();
                    mView.cancelRequest("ConfigRankConfigList");
                });
    }

    /**
     * The filter arguments go to HomeService unchanged. The tag
     * "BookClassifyGetBookClassifyListByParams" is the key that cancelRequest uses after a
     * failure, so renaming one requires renaming the other.
     */
    public void BookClassifyGetBookClassifyListByParams(String ids,String sorts, String pageSize){
        homeService.BookClassifyGetBookClassifyListByParams(ids,sorts,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BookClassifyGetBookClassifyListByParams", disposable))
                .subscribe(bean -> {

                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){

                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();

                    }

                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.BookClassifyGetBookClassifyListByParamsReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                    mView.cancelRequest("BookClassifyGetBookClassifyListByParams");
                });
    }

    /**
     * Requests a ranking page by pageNo for a rank code, count type and classify id, without
     * writing any Log output.
     */
    public void GetRankList(String rankCode,String countType, String classifyId,String pageNo){
        homeService.GetRankList(rankCode,countType,classifyId,pageNo)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetRankList", disposable))
                .subscribe(bean -> {

                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){

                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();

                    }

                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.GetRankListReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.GetRankListOnerrowReturn();
                    }

                }, e -> {
                    // Errors from the stream reach only this handler, which closes the indicator,
                    // sends the error callback and cancels the stored request.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.GetRankListOnerrowReturn();
                    mView.cancelRequest("GetRankList");
                });
    }
}
