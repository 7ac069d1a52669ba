/*
 * Settings screen. It shows the logout row only when logged in, shows the combined size of the
 * book and image cache folders, and keeps the welcome-music checkbox in step with the Hawk key
 * "welcomeMusic". The clean-cache and logout rows open popups, while clearCach and loginout are
 * the methods that do the actual work. LoginLogoutReturn, called by the presenter after logout,
 * clears the token, closes the screen and posts an event with code 6.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.garrolin.rb.iview.SettingIView;
import com.garrolin.rb.libbase.common.Constants;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.file.FileSizeUtil;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.presenter.SettingPresenter;
import com.garrolin.rb.ui.pop.SeetingCleanCach_Pop;
import com.garrolin.rb.ui.pop.SeetingLoginOut_Pop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@Route(path = "/user/seeting")
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingIView {
    @BindView(3967)
    CheckBox aSeeting_CB_OpenMusicBtn;
    @BindView(3977)
    TextView aSeeting_Txt_Cach;
    @BindView(3975)
    RelativeLayout aSeeting_Layout_LoginOut;
    SeetingCleanCach_Pop seetingCleanCach_pop;
    SeetingLoginOut_Pop seetingLoginOut_pop;

    YbTokenService ybTokenService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seeting;
    }

    @Override
    public void afterViews() {
        mPresenter = new SettingPresenter(this);
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        initView();
        initSelectListener();
    }

    private void initView() {
        if (!TokenManager.getInstance().isLogin()) {
            aSeeting_Layout_LoginOut.setVisibility(View.GONE);
        } else {
            aSeeting_Layout_LoginOut.setVisibility(View.VISIBLE);
        }
        // Size is measured once, when the screen is built; after a clean, clearCach recomputes it
        // the same way.
        long CACHE_SIZE = FileSizeUtil.getDirSize(new File(Constants.BOOK_CACHE_PATH)) + FileSizeUtil.getDirSize(new File(Constants.IMAGE_CACHE_PATH));
        aSeeting_Txt_Cach.setText(FileSizeUtil.formatFileSize(CACHE_SIZE));
    }

    public void initSelectListener() {
        // Shows unchecked when the key has never been written. Each toggle writes the new state
        // back at once.
        aSeeting_CB_OpenMusicBtn.setChecked(Hawk.get("welcomeMusic", false));
        aSeeting_CB_OpenMusicBtn.setOnCheckedChangeListener((compoundButton, b) -> {
            Hawk.put("welcomeMusic", b);
        });
    }

    @OnClick({3968})
    public void aSeeting_Img_Back() {
        finish();
    }

    @OnClick({3969})
    public void aSeeting_Layout_About() {
        ARouter.getInstance().build("/user/aboutour").navigation();
    }

    @OnClick({3973})
    public void aSeeting_Layout_CleanCach() {
        creatCleanCache();
    }

    /**
     * Each click creates a new popup instance and replaces the field with it.
     */
    public void creatCleanCache() {
        seetingCleanCach_pop = new SeetingCleanCach_Pop(this);
        seetingCleanCach_pop.setCancelable(true);
        seetingCleanCach_pop.show(getSupportFragmentManager(), "pro");
    }

    /**
     * Deletes the contents of both cache folders on an io thread, then updates the size label and
     * shows a toast on the main thread. all(...) reduces the two per-folder results to one value,
     * true only if both deletions returned true. So if only one folder fails, the failure toast
     * shows even though the other folder was emptied. A thrown error also shows the failure toast
     * but leaves the size label unchanged.
     */
    public void clearCach() {
        Observable.just(Constants.BOOK_CACHE_PATH, Constants.IMAGE_CACHE_PATH)
                .map(FileUtils::deleteAllInDir)
                .all(deleted -> deleted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    long CACHE_SIZE = FileSizeUtil.getDirSize(new File(Constants.BOOK_CACHE_PATH)) + FileSizeUtil.getDirSize(new File(Constants.IMAGE_CACHE_PATH));
                    aSeeting_Txt_Cach.setText(FileSizeUtil.formatFileSize(CACHE_SIZE));
                    ToastUtils.showShort(aBoolean ? "清除缓存成功！" : "清除缓存失败！");
                }, throwable -> ToastUtils.showShort("清除缓存失败！"));
    }

    @OnClick({3975})
    public void aSeeting_Layout_LoginOut() {
        creatLoginOut();
    }

    public void creatLoginOut() {
        seetingLoginOut_pop = new SeetingLoginOut_Pop(this);
        seetingLoginOut_pop.setCancelable(true);
        seetingLoginOut_pop.show(getSupportFragmentManager(), "pro");
    }

    /**
     * Sends the current token to the presenter; the local session is cleared only in
     * LoginLogoutReturn, after the presenter reports back.
     */
    public void loginout() {
        mPresenter.LoginLogout(TokenManager.getInstance().getToken());
    }

    @OnClick({3971})
    public void aSeeting_Layout_Buy() {
        ARouter.getInstance().build("/home/autopurchase").navigation();
    }

    @Override
    public void LoginLogoutReturn() {
        // The token is cleared before the screen finishes and before the event is posted.
        TokenManager.getInstance().clearToken();
        this.finish();
        EventBusUtil.sendEvent(new Event<>(6));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
