/*
 * Supports the startup screen with three calls: load the OSS configuration into the OssManager
 * singleton, activate the device, and fetch a recommended book. getOss is fire-and-forget, with no
 * request tag and an empty error handler. activeLogin and GetSpreadBook register tags, run the
 * token check and report success or failure to WelcomeIView.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.community.manager.OssManager;
import com.garrolin.rb.iview.WelcomeIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.service.impl.EquipmentImpl;
import com.garrolin.rb.service.services.EquipmentService;

public class WelcomePresenter extends BasePresenter<WelcomeIView> {


    private final Context mcontext;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;
    EquipmentService equipmentService;

    /**
     * Takes an AppCompatActivity but keeps it only as a Context, used for cleanToken and for
     * creating the spinner.
     */
    public WelcomePresenter(AppCompatActivity context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        equipmentService = new EquipmentImpl();
        progressBar = ProgressLoading.create(context);
    }

    /**
     * 获取OSS配置并保存到OssManager，失败时忽略
     */
    public void getOss() {
        equipmentService.getOss()
                .compose(new BaseResponseTransformer<>())
                .subscribe(bean -> {
                    // A null bean leaves OssManager's config untouched. Errors are swallowed by
                    // the empty handler below.
                    if (bean != null) {
                        OssManager.getInstance().setOssConfig(bean);
                    }
                }, throwable -> {
                });
    }

    /**
     * 设备-激活设备
     */
    public void activeLogin() {
        equipmentService.LoginActive()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginActive", disposable))
                .subscribe(bean -> {


                    // The token check runs first. A result of 3 blanks the token and opens login,
                    // then the spinner is hidden and the "200" test still runs.
                    int code = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (code == 3) {
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        // The whole response bean is passed on. Both a non-"200" code and a
                        // transport error end in EquipmentOnerrowReturn.
                        mView.EquipmentReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.EquipmentOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    mView.EquipmentOnerrowReturn();
                    mView.cancelRequest("LoginActive");
                });
    }

    /**
     * 设备-获取推荐的小说
     */
    public void GetSpreadBook() {
        // Follows the same steps as activeLogin with its own tag and callbacks. The tag in
        // doOnSubscribe and in cancelRequest must match for the error path to cancel this request.
        equipmentService.GetSpreadBook()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetSpreadBook", disposable))
                .subscribe(bean -> {


                    int code = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (code == 3) {
                        //清空token重新授权登录
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.GetSpreadBookReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                        mView.GetSpreadBookOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    mView.GetSpreadBookOnerrowReturn();
                    mView.cancelRequest("GetSpreadBook");
                });
    }
}
