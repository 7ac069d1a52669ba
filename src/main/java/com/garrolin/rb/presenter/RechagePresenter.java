/*
 * Drives a recharge screen by running five account and payment requests and handing each reply to
 * the RechageIView held in mView. Each public method gets an observable from userImpl or PayImpl
 * and passes it through BaseResponseTransformer. It registers the subscription with the view under
 * a string tag named after the method. Each reply is handled in two steps:
 * ClearTokenUtils.cleanToken is consulted first, and a result of 3 overwrites the saved token and
 * routes to /user/rblogin. Then a code equal to "200" goes to a view method and any other code
 * shows getMsg() as a toast. On a thrown error the same tag is passed to cancelRequest, and all
 * methods share one ProgressLoading built from the constructor's context.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.RechageIView;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.impl.PayImpl;
import com.garrolin.rb.service.impl.userImpl;
import com.garrolin.rb.service.services.PayService;
import com.garrolin.rb.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 充值 presenter
 */
public class RechagePresenter extends BasePresenter<RechageIView> {
    /**
     * Created once from the same Context that cleanToken later receives, and hidden in the
     * callbacks of all five request methods.
     */
    private final ProgressLoading progressBar;
    private final Context mcontext;
    UserService userService;
    PayService payService;
    YbTokenService TokenService;

    /**
     * Creates the services and the token helper once per presenter; mView is not assigned here, so
     * the request methods rely on BasePresenter already holding a view when they are called.
     */
    public RechagePresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        payService = new PayImpl();
        userService = new userImpl();
        TokenService = new YbTokenService();
    }

    /**
     * Shows the loader before subscribing and hides it first in both callbacks, so it is dismissed
     * whether the reply is accepted, rejected or the call fails.
     */
    public void GetAccountByUser() {
        progressBar.showLoading();
        userService.GetAccountByUser().compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser", disposable)).subscribe(baseBean -> {
            progressBar.hideLoading();
            // 3: token is no longer valid, go back to login
            switch (ClearTokenUtils.cleanToken(mcontext, String.valueOf(baseBean.getCode()), baseBean.getMsg())) {
                // break exits only the switch, so after the redirect the "200" check below still
                // runs on the same reply.
                case 3:
                    ToastUtils.showShort(baseBean.getMsg());
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    break;
                default:
                    break;

            }
            // A string equals on getCode(): only "200" reaches GetAccountByUserReturn, and any
            // other code only shows its message.
            if (baseBean.getCode().equals("200")) {
                mView.GetAccountByUserReturn(baseBean);
            } else {
                ToastUtils.showShort(baseBean.getMsg());
            }

        }, throwable -> {
            // Failure path: the fixed 网络繁忙 toast is shown and the tag is cancelled last, and no
            // view method reports the failure.
            progressBar.hideLoading();
            ToastUtils.showShort("网络繁忙");
            throwable.printStackTrace();
            throwable.getMessage();
            mView.cancelRequest("GetAccountByUser");
        });
    }

    /**
     * The token check runs before hideLoading here, and case 3 shows no toast; the view then gets
     * GetGearListByUser for "200" and GetGearListByUserOnerrowReturn for any other code or a
     * thrown error.
     */
    public void GetGearListByUser() {
        payService.GetGearListByUser().compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("GetGearListByUser", disposable)).subscribe(baseBean -> {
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
                mView.GetGearListByUser(baseBean);
            } else {
                ToastUtils.showShort(baseBean.getMsg());
                mView.GetGearListByUserOnerrowReturn();
            }

        }, throwable -> {
            progressBar.hideLoading();
            throwable.printStackTrace();
            throwable.getMessage();
            mView.GetGearListByUserOnerrowReturn();
            mView.cancelRequest("GetGearListByUser");
        });
    }


    /**
     * Same flow as GetGearListByUser, reporting through VipUserInfoReturn on "200" and
     * VipUserInfoOnerrowReturn on any other code or on a thrown error.
     */
    public void GetVipUserInfo() {
        payService.GetVipUserInfo().compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("GetVipUserInfo", disposable)).subscribe(baseBean -> {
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
                mView.VipUserInfoReturn(baseBean);
            } else {
                ToastUtils.showShort(baseBean.getMsg());
                mView.VipUserInfoOnerrowReturn();
            }

        }, throwable -> {
            progressBar.hideLoading();
            throwable.printStackTrace();
            throwable.getMessage();
            mView.VipUserInfoOnerrowReturn();
            mView.cancelRequest("GetVipUserInfo");
        });
    }


    /**
     * Sends the five arguments as one request body; HashMap keeps null values, so a null argument
     * becomes an entry with a null value rather than being dropped, and how that is encoded
     * depends on MapToJsonUtil.
     */
    public void LorderRecharge(String viewType, String gearId, String bookId, String chapterId, String payChannel) {
        progressBar.showLoading();

        // Each parameter is stored under a key spelled like its own name, e.g. payChannel under
        // "payChannel".
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("viewType", viewType);
        stringObjectMap.put("gearId", gearId);
        stringObjectMap.put("bookId", bookId);
        stringObjectMap.put("chapterId", chapterId);
        stringObjectMap.put("payChannel", payChannel);

        RequestBody requestBody = MapToJsonUtil.MapToJson(stringObjectMap);
        payService.LorderRecharge(requestBody).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("LorderRecharge", disposable)).subscribe(baseBean -> {
            // Here the loader is hidden before the token check, as in GetAccountByUser.
            progressBar.hideLoading();
            switch (ClearTokenUtils.cleanToken(mcontext, baseBean.getCode(), baseBean.getMsg())) {
                case 3:
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    break;
                default:
                    break;

            }

            if (baseBean.getCode().equals("200")) {
                mView.LorderRecharge(baseBean);
            } else {
                ToastUtils.showShort(baseBean.getMsg());
            }

        }, throwable -> {
            // A failed call shows 请求失败 and calls only cancelRequest on the view, so no
            // LorderRecharge result reaches it.
            progressBar.hideLoading();
            throwable.printStackTrace();
            throwable.getMessage();
            ToastUtils.showShort("请求失败");
            mView.cancelRequest("LorderRecharge");
        });
    }


    /**
     * Asks for the status of the order with the given Id. The view gets OrderGetOrderStatusReturn
     * on "200" and OrderGetOrderStatusOnerrowReturn for any other code or a thrown error. On an
     * error the tag "OrderGetOrderStatus" is also cancelled.
     */
    public void OrderGetOrderStatus(String Id) {
        payService.OrderGetOrderStatus(Id).compose(new BaseResponseTransformer<>()).doOnSubscribe(disposable -> mView.setRequestTag("OrderGetOrderStatus", disposable)).subscribe(baseBean -> {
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
                mView.OrderGetOrderStatusReturn(baseBean);
            } else {
                ToastUtils.showShort(baseBean.getMsg());
                mView.OrderGetOrderStatusOnerrowReturn();

            }

        }, throwable -> {
            progressBar.hideLoading();
            throwable.printStackTrace();
            throwable.getMessage();
            mView.OrderGetOrderStatusOnerrowReturn();
            mView.cancelRequest("OrderGetOrderStatus");
        });
    }
}
