/*
 * Presenter for the auto-purchase setting that reads the switch list for a resource and turns a
 * switch on or off through BookService. Both requests tag their Disposable on the view, pass the
 * response through ClearTokenUtils.cleanToken and hide the loading dialog. Code '200' then goes to
 * the success callback, and any other code to a toast plus the error callback. Neither method
 * calls showLoading, and thrown errors show no toast.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.iview.AUtoPurchaseIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.service.bean.SwitchGetSwitchBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/*
 *自动购买
 * */
public class AutoPurchasePresenter extends BasePresenter<AUtoPurchaseIView> {
    BookService bookService;
    YbTokenService TokenService;
    /**
     * progressBar
     */
    private final ProgressLoading progressBar;
    /**
     * 上下文对象
     */
    private final Context mcontext;

    public AutoPurchasePresenter(Context context) {
        mcontext = context;
        progressBar = ProgressLoading.create(context);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }

    /**
     * switchType and resourceId are sent as given; a '200' response goes to
     * SwitchGetSwitchListReturn.
     */
    public void SwitchGetSwitchList(String switchType, String resourceId) {
        bookService.SwitchGetSwitchList(switchType, resourceId)
                .compose(new BaseResponseTransformer<SwitchGetSwitchBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The tag lets the view cancel this request; the error path cancels the
                        // same tag.
                        mView.setRequestTag("SwitchGetSwitchList", disposable);
                    }
                })
                .subscribe(new Consumer<SwitchGetSwitchBean>() {
                    @Override
                    public void accept(SwitchGetSwitchBean beanBaseResponse) {
                        //验证是否正确
                        int count = ClearTokenUtils.cleanToken(mcontext, beanBaseResponse.getCode(), beanBaseResponse.getMsg());
                        // Case 3 clears the token and opens login with no toast; the code check
                        // below still runs afterwards.
                        switch (count) {
                            case 3:
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                                break;
                        }
                        // hideLoading runs after the token check, so it also runs when login was
                        // opened.
                        progressBar.hideLoading();
                        if (beanBaseResponse.getCode().equals("200")) {
                            mView.SwitchGetSwitchListReturn(beanBaseResponse);
                        } else {
                            ToastUtils.showShort(beanBaseResponse.getMsg());
                            mView.SwitchGetSwitchListOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a thrown error no toast appears; the view only gets the error
                        // callback, and the tag is cancelled.
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.SwitchGetSwitchListOnerrowReturn();
                        mView.cancelRequest("SwitchGetSwitchList");
                    }
                });
    }

    public void SwitchAddOrCancelSwitch(String switchType, String resourceId, String isOpen) {
        // All three values go into one JSON body; isOpen is sent as the string given.
        Map<String, Object> params = new HashMap<>();
        params.put("switchType", switchType);
        params.put("resourceId", resourceId);
        params.put("isOpen", isOpen);
        RequestBody body = MapToJsonUtil.MapToJson(params);
        bookService.SwitchAddOrCancelSwitch(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The Disposable is kept on the view under 'SwitchAddOrCancelSwitch', and
                        // the error path cancels that tag.
                        mView.setRequestTag("SwitchAddOrCancelSwitch", disposable);
                    }
                })
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean rbSuccessBean) {
                        //验证是否正确
                        int count = ClearTokenUtils.cleanToken(mcontext, rbSuccessBean.getCode(), rbSuccessBean.getMsg());
                        // Case 3 clears the token and opens login with no toast, then the code
                        // check still runs.
                        switch (count) {
                            case 3:
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                                break;
                        }
                        progressBar.hideLoading();
                        // Only code '200' reaches SwitchAddOrCancelSwitchReturn; any other code
                        // shows the message and gives the error callback.
                        if (rbSuccessBean.getCode().equals("200")) {
                            mView.SwitchAddOrCancelSwitchReturn(rbSuccessBean);
                        } else {
                            ToastUtils.showShort(rbSuccessBean.getMsg());
                            mView.SwitchAddOrCancelSwitchOnerrowReturn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error gives only the error callback and cancels the tag, with
                        // no toast.
                        progressBar.hideLoading();
                        throwable.printStackTrace();
                        throwable.getMessage();
                        mView.SwitchAddOrCancelSwitchOnerrowReturn();
                        mView.cancelRequest("SwitchAddOrCancelSwitch");
                    }
                });
    }
}
