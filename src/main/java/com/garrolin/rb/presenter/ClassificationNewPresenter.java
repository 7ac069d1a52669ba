/*
 * Supplies a classification screen with three lists: the rank configuration, books filtered by
 * classify parameters, and a ranking page. Each method follows the same pipeline: call
 * HomeService, apply BaseResponseTransformer and register the disposable with the view under the
 * method's own name. On a result it runs the ClearTokenUtils check, hides the loading indicator
 * and branches on code "200" to a Return or an OnerrowReturn callback. On error it hides the
 * indicator, fires its OnerrowReturn and cancels its tag.
 */
package com.garrolin.rb.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.ClassificationNewIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.HomeService;

public class ClassificationNewPresenter extends BasePresenter<ClassificationNewIView> {

    private final Context  mcontext;
    /**
     * Unlike the other fields, homeService is not final, but it is assigned only in the
     * constructor.
     */
    private  HomeService homeService;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public ClassificationNewPresenter(Context context){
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

                    // A result code classified as 3 blanks the stored token and opens the login
                    // route without returning, so the indicator is still hidden and the code still
                    // checked.
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){

                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();

                    }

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
     * ids, sorts and pageSize are passed to HomeService as strings, with no page number. The tag
     * string must match the one given to cancelRequest in the error handler.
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

    public void GetRankList(String rankCode,String countType, String classifyId,String pageNo){
        // Each argument is logged at error level under the "GetRankList" tag, one line per
        // parameter; for example, a rankCode of "hot" logs "rankCode:hot".
        Log.e("GetRankList", "rankCode:"+rankCode);
        Log.e("GetRankList", "countType:"+countType);
        Log.e("GetRankList", "classifyId:"+classifyId);
        Log.e("GetRankList", "pageNo:"+pageNo);
        // Apart from the logging, this pipeline matches ClassificationPresenter.GetRankList,
        // including the callback names on the view.
        homeService.GetRankList(rankCode,countType,classifyId,pageNo)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetRankList", disposable))
                .subscribe(bean -> {

                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(), bean.getMsg())==3){

                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();

                    }

                    progressBar.hideLoading();
                    // Only the exact string "200" counts as success. Any other code, such as
                    // "500", toasts the server message and calls GetRankListOnerrowReturn.
                    if (bean.getCode().equals("200")) {
                        mView.GetRankListReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.GetRankListOnerrowReturn();
                    }

                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.GetRankListOnerrowReturn();
                    mView.cancelRequest("GetRankList");
                });
    }
}
