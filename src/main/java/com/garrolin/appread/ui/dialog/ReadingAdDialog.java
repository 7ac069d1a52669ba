/*
 * Shows a centered ad prompt in the reader, styled to match the current page background, that
 * offers a rewarded ad, the charge page or closing. initViews reads an optional auto-close time
 * from the ad config's JSON parameter and starts a one-second countdown that updates the caption
 * and dismisses the dialog when it reaches zero. onDismiss disposes that countdown, so closing by
 * button or by timer ends it the same way. Watching the ad is left to the onAdListener, which
 * receives the AdShowResult given to the constructor.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettingsManager;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.stats.event.EventTracker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.l;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ReadingAdDialog extends BaseCenterDialog {

    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.rl_ad)
    MyRelativeLayout rlAd;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_reward)
    TextView tvReward;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * Default countdown length in seconds; initViews replaces it only with a positive autoClose
     * value from the config JSON.
     */
    private int autoCloseSeconds = 4;
    private onAdListener adListener;
    private int adType;
    /**
     * Kept so onDismiss can stop the countdown; it is assigned only in startCountdown.
     */
    private Disposable timerDisposable;

    public ReadingAdDialog(@NonNull Context context, int adType, AdConfig adConfig, AdShowResult adResult, onAdListener adListener) {
        super(context);
        this.adConfig = adConfig;
        this.adListener = adListener;
        this.adResult = adResult;
        this.adType = adType;
    }

    private AdConfig adConfig;

    @Override
    public void reportExposure() {
        EventTracker.trackAdExposure("阅读器热启动", adResult.getLevelName());
    }

    private void startCountdown(int seconds) {
        // The subscriber receives seconds minus the tick count. For example, with seconds 4 a tick
        // of 1 yields 3, and the caption reads 3秒后自动关闭.
        timerDisposable = l.interval(0L, 1L, TimeUnit.SECONDS) // 每秒计时一次
                .u6(seconds + 1) // 取 seconds + 1 次事件，确保最终显示到 0
                .M3(tick -> (long) seconds - tick) // 倒计时逻辑：从 seconds 到 0
                .d6(Schedulers.e())
                .o4(AndroidSchedulers.mainThread()) // 主线程更新 UI
                .a6(
                        next -> {
                            // Zero is the last value and dismisses instead of updating the
                            // caption; dismiss leads to onDismiss, which disposes this same
                            // subscription.
                            if (next != 0) {
                                tvTime.setText(next + "秒后自动关闭");
                            } else {
                                dismiss();
                            }
                        },
                        onError -> {
                        }
                );
    }

    @Override
    public void initViews() {
        // Only ad type 9 gets this title; other types keep the title from the layout.
        if (adType == 9) {
            tvTitle.setText("CC酱送给阁下福利啦~");
        }
        AdConfig config = adConfig;
        if (config != null) {
            String param = config.getConfigParam();
            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject json = new JSONObject(param);
                    // A missing key, a non-numeric value or malformed JSON throws and is
                    // swallowed, leaving the default. For example, {"autoClose":6} counts down
                    // from 6, while 0 or -1 keeps 4.
                    int second = json.getInt("autoClose");
                    if (second > 0) autoCloseSeconds = second;
                } catch (Exception ignored) {
                }
            }
        }
        startCountdown(autoCloseSeconds);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        PageStyle style = ReadSettingsManager.getInstance().getPageStyle();
        // Each page background has its own layout; any style not listed falls back to the white
        // layout.
        switch (style) {
            case BG_WHITE:
                return R.layout.read_dialog_ad_white;
            case BG_NIGHT:
                return R.layout.read_dialog_ad_night;
            case BG_GREEN:
                return R.layout.read_dialog_ad_green;
            case BG_YELLOW:
                return R.layout.read_dialog_ad_yellow;
        }
        return R.layout.read_dialog_ad_white;
    }

    @OnClick({R2.id.tv_reward, R2.id.tv_charge, R2.id.iv_close})
    public void onClick(View v) {
        int id = v.getId();
        // The reward button hands the stored AdShowResult to the listener and leaves the dialog
        // and its countdown running.
        if (id == R.id.tv_reward) {
            if (adListener != null) {
                adListener.showAd(adResult);
            }
        } else if (id == R.id.tv_charge) {
            // Charging does not dismiss the dialog; the route receives a source label naming this
            // popup plus a viewType extra, and a charge-click event is tracked.
            ARouter.getInstance().build("/user/charge")
                    .withString("from", "热启动弹框").withString("viewType", "2").navigation();
            EventTracker.trackChargeClick("热启动广告弹框");
        } else if (id == R.id.iv_close) dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (timerDisposable != null) timerDisposable.dispose();
    }

    private AdShowResult adResult;

    public interface onAdListener {
        void showAd(AdShowResult result);
    }

}
