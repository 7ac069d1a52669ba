/*
 * Drives the launch screen from first open to the first real page. afterViews closes a duplicate
 * launcher copy, sets up the presenter and calls initData. initData shows the agreement dialog on
 * first use, or goes straight to requestPermission. Whatever the permission result, getIme stores
 * the IMEI and android id and calls activeLogin. The presenter then calls back into this view: a
 * first registration asks for a spread book whose first chapter opens the reader, while the other
 * case, a missing book and the activation, spread-book and chapter errors all end in getHome,
 * which routes home after 1.5 seconds.
 */
package com.garrolin.rb;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.garrolin.rb.iview.WelcomeIView;
import com.garrolin.rb.libbase.common.AppManager;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.manager.ConfigManager;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.ApkInfoUtil;
import com.garrolin.rb.libbase.utils.AppStatusManager;
import com.garrolin.rb.libbase.utils.DataCleanManager;
import com.garrolin.rb.libbase.utils.ToastUtil;
import com.garrolin.rb.presenter.WelcomePresenter;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;
import com.garrolin.rb.util.manager.HawkManger;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * app欢迎页
 */
public class WelcomeActivity extends BaseMvpActivity<WelcomePresenter> implements CancelAdapt, WelcomeIView {
    public static final String TAG = "WelcomeActivity";

    @BindView(R.id.tv_logo)
    TextView tvLogo;


    /**
     * Filled by getIme from ApkInfoUtil.getIMEI; it stays null when that call throws, and then
     * nothing is saved to ConfigManager for it.
     */
    String IMEI;

    /**
     * Wake-up callback handed to OpenInstall.getWakeUp in onNewIntent; it logs the AppData it
     * receives.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData data) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + data.toString());
            String channelCode = data.getChannel();
            String bindData = data.getData();
        }
    };

    @Override
    public void afterViews() {
        // Transparent status bar with dark status icons over the welcome layout.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
        Intent startIntent = getIntent();
        // 解决重新打开时重复启动的冷热启动问题
        if (!isTaskRoot() && startIntent != null && startIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            String action = startIntent.getAction();
            if (action != null) {
                if (action.equals(Intent.ACTION_MAIN)) {
                    // A launcher ACTION_MAIN intent reaching an instance that is not the task root
                    // means the app's task already exists, so this copy closes. The return also
                    // skips presenter setup, permissions and login for it.
                    finish();
                    return;
                }
            }
        }
        // The presenter and its view are wired before getOss and initData, because getIme and
        // EquipmentReturn both call through mPresenter.
        mPresenter = new WelcomePresenter(this);
        mPresenter.mView = this;
        OpenInstall.init(this);
        mPresenter.getOss();
        initData();
    }

    private void initData() {
        // First launch must pass the agreement dialog before any permission request; later
        // launches go straight to requestPermission.
        if (HawkManger.getInstance().isFirst()) {
            initAgumentDialog();
        } else {
            requestPermission();
        }
    }

    @Override
    public void onOssSucc() {
    }


    /**
     * 跳转主页
     */
    public void getHome() {
        if (!ApkInfoUtil.appGetVersion(this).equals(ApkInfoUtil.appGetVersion(this))) {
            DataCleanManager.cleanSharedPreference(this);
            DataCleanManager.cleanDatabases(this);
        }
        AppStatusManager.getInstance().setAppStatus(1);
        // Navigation waits 1500 ms on the logo view. finish runs only in onArrival, after ARouter
        // has reached the home route, so this activity closes only once the home page is starting.
        tvLogo.postDelayed(() -> ARouter.getInstance()
                .build("/home/home")
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                }), 1500);
    }

    /**
     * 用户注册信息
     *
     * @param bean
     */
    @Override
    public void EquipmentReturn(LoginActiveBean bean) {
        //0 否  1：是是否首次注册
        if (bean.getData().getIsFirst().equals("0")) {
            // isFirst "0" is a returning device and goes home; any other value asks the presenter
            // for the spread book, answered in GetSpreadBookReturn or GetSpreadBookOnerrowReturn.
            getHome();
        } else {
            mPresenter.GetSpreadBook();
        }
    }

    /**
     * 出错用户注册
     */
    @Override
    public void EquipmentOnerrowReturn() {
        // A failed activation still moves on to home instead of leaving the user on the welcome
        // page.
        getHome();
    }

    /**
     * 获取书籍信息
     *
     * @param bean
     */
    @Override
    public void GetSpreadBookReturn(GetSpreadBookBean bean) {
        // With no data or no appBook there is nothing to open, so the flow falls back to home.
        if (bean.getData() == null || bean.getData().getAppBook() == null) {
            getHome();
        } else {
            GetSpreadBookBean.DataBean.AppBookBean appBook = bean.getData().getAppBook();
            // ChapterHelper loads chapters by the book id as a string and reports through the
            // listener below, whose callbacks capture appBook.
            ChapterHelper.getChapters(String.valueOf(appBook.getBookId()), new ChapterHelper.OnChapterPreloadListener() {
                @Override
                public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> items) {
                    // The reader is opened only for a non-empty list, because items.get(0) is
                    // passed as its starting chapter along with the book id, the name and the
                    // flags isLocal true, onShelf false and fromWelcome true.
                    if (items != null && !items.isEmpty()) {
                        ARouter.getInstance().build("/home/reading")
                                .withString("bookId", String.valueOf(appBook.getBookId()))
                                .withSerializable("chapter", items.get(0))
                                .withBoolean("isLocal", true)
                                .withString("bookName", appBook.getBookName())
                                .withBoolean("onShelf", false)
                                .withBoolean("fromWelcome", true)
                                .navigation();
                    }
                }

                @Override
                public void onError(String msg) {
                    getHome();
                }

                // The detail route takes the id under the key bookIds, not the bookId key used for
                // the reader.
                @Override
                public void onChapterEmpty() {
                    // 没有章节时进入详情页
                    ARouter.getInstance().build("/home/bookdetail").withString("bookIds", String.valueOf(appBook.getBookId())).navigation();
                }

                @Override
                public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean firstChapter) {

                }

                @Override
                public void onFirstChapterError(String msg) {

                }
            });
        }
    }

    /**
     * 出错获取书籍信息
     */
    @Override
    public void GetSpreadBookOnerrowReturn() {
        getHome();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity are passed to OpenInstall, so wake-up data
        // reaches wakeUpAdapter.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped after destroy, so the activity no longer holds this callback.
        wakeUpAdapter = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_layout;
    }

    /**
     * 用户协议dialog
     */
    public void initAgumentDialog() {
        // CustomDialog inflates the agreement layout and hands the dialog and its root view v to
        // this callback, where each control is looked up and wired.
        CustomDialog.show(this, R.layout.dialog_userprivate_layout, (dialog, v) -> {
            RelativeLayout dUserPrivate_Layout_No = v.findViewById(R.id.dUserPrivate_Layout_No);
            RelativeLayout dUserPrivate_Layout_Yes = v.findViewById(R.id.dUserPrivate_Layout_Yes);
            TextView dUserPrivate_Txt_UserAgument = v.findViewById(R.id.dUserPrivate_Txt_UserAgument);
            TextView dUserPrivate_Txt_PrivateAgument = v.findViewById(R.id.dUserPrivate_Txt_PrivateAgument);
            CheckBox dUserPrivate_CheckBox_Checked = v.findViewById(R.id.dUserPrivate_CheckBox_Checked);
            dUserPrivate_Txt_UserAgument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both agreement links call goHtml with a page key: useragreement here and
                    // privacy below.
                    goHtml("useragreement");
                }
            });
            dUserPrivate_Txt_PrivateAgument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goHtml("privacy");
                }
            });
            dUserPrivate_Layout_No.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refusing dismisses the dialog and exits the app. isFirst is not cleared, so
                    // the dialog appears again on the next launch.
                    dialog.doDismiss();
                    AppManager.getInstance().appExit();
                }
            });
            dUserPrivate_Layout_Yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acceptance counts only when the checkbox is ticked; otherwise a toast asks
                    // for it and the dialog stays open.
                    if (dUserPrivate_CheckBox_Checked.isChecked()) {
                        //保存用户是否是第一次使用应用（用户同意协议即为第一次，需再次接受传统权限）
                        HawkManger.getInstance().setIsFirst(false);
                        dialog.doDismiss();
                        //使用rxpermission判断是否已拥有所有的权限
                        requestPermission();
                    } else {
                        ToastUtil.ToastMsg(WelcomeActivity.this, "请同意勾选用户协议与隐私政策");
                    }

                }
            });
        });
    }


    /**
     * 申请必要的权限（读写/读取手机唯一标识）
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions asks for the three permissions together and emits one boolean, which is
        // true only when all of them were granted.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                //读取权限
                Manifest.permission.READ_EXTERNAL_STORAGE,
                //写权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            // Granted, denied and the error callback all call getIme, so activation runs whatever
            // the user chose.
            if (granted) {
                //获取IMEY
                getIme();
            } else {
                //获取IMEY
                getIme();
            }
        }, throwable -> getIme());
    }

    /**
     * 唯一硬件码
     */
    private void getIme() {
        // Any exception while reading or saving the IMEI is swallowed, so the android id and
        // activeLogin below still run.
        try {
            IMEI = ApkInfoUtil.getIMEI(WelcomeActivity.this);
            ConfigManager.getInstance().saveIMEI(IMEI);
        } catch (Exception e) {
            //IMEY异常
        }
        // The android id is saved as the device id before activeLogin is called.
        String androidId = Settings.System.getString(BaseApplication.getContext().getContentResolver(), "android_id");
        ConfigManager.getInstance().saveDevice(androidId);
        mPresenter.activeLogin();
    }


    /**
     * Opens the web route with htmlurl set to the given page key, not to a full address, plus
     * webTag GiveDialog and isShowTab "1".
     */
    public void goHtml(String adress) {
        ARouter.getInstance()
                .build("/home/jsweb")
                .withString("webTag", "GiveDialog")
                .withString("isShowTab", "1")
                .withString("htmlurl", adress)
                .navigation();
    }
}
