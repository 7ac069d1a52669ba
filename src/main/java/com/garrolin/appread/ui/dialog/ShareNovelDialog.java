/*
 * Bottom sheet that shares a novel to WeChat, WeChat Moments, QQ or Qzone through the Umeng share
 * SDK, or hands a report tap to OnCommonListener. shareNovel builds a share link whose query
 * values are each encrypted with the server key and URL-encoded. It then wraps the link with the
 * book name, cover image and a shortened description in a UMWeb, which ShareAction sends to the
 * chosen platform. The Activity passed in is used for the QQ install checks, the cover image and
 * the share action.
 */
package com.garrolin.appread.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.data.DeviceHelper;
import com.garrolin.libbase.data.ThemeHelper;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.crypto.EncryptUtil;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.helper.manager.WxApiManager;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareNovelDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_wx)
    TextView tvWx;
    @BindView(R2.id.tv_circle)
    TextView tvCircle;
    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_zone)
    TextView tvZone;
    private NovelDetail novel;
    private String shareUrl;

    private Activity activity;

    /**
     * Only the five-argument constructor sets this; the other leaves it false, so the report entry
     * stays visible.
     */
    private boolean hideReport;

    public ShareNovelDialog(@NonNull Context context, NovelDetail novel, Activity activity, OnCommonListener commonListener) {
        super(context);
        this.novel = novel;
        this.activity = activity;
        onCommonListener = commonListener;
    }

    public ShareNovelDialog(@NonNull Context context, NovelDetail novel, Activity activity, boolean hideReport, OnCommonListener commonListener) {
        super(context);
        this.novel = novel;
        this.activity = activity;
        onCommonListener = commonListener;
        this.hideReport = hideReport;
    }

    @Override
    public int getLayoutId() {
        return ThemeHelper.getInstance().isNightMode() ? R.layout.read_dialog_share_night : R.layout.read_dialog_share_day;
    }

    @Override
    public void initViews() {
        if (hideReport) tvReport.setVisibility(View.GONE);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    public static String truncateDescription(String description) {
        if (description != null) {
            // \s* also matches empty runs, but replacing those with nothing changes nothing, so
            // the net effect is that every whitespace character is removed.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(description);
            description = m.replaceAll("");
            // Only text longer than 30 characters is cut: a 45-character description becomes its
            // first 30 plus ..., 33 in all, while exactly 30 is returned as is; null becomes an
            // empty string.
            if (description.length() > 30) {
                return description.substring(0, 30) + "...";
            }
        }else description = "";
        return description;
    }

    public void shareNovel(SHARE_MEDIA medium) {
        if (novel != null) {
            try {
                // Each value is encrypted with the server key and then URL-encoded for the query
                // string. deviceNo and shareUserId are left out when empty, and os is always sent
                // as an encrypted 1.
                shareUrl = ServerConfig.get().getUrlShare() + "/entrance/share?" +
                        "bookId=" + (TextUtils.isEmpty(String.valueOf(novel.getBookId())) ? "" : URLEncoder.encode(EncryptUtil.encrypt(String.valueOf(novel.getBookId()), ServerConfig.get().getKey()))) +
                        (TextUtils.isEmpty(DeviceHelper.getInstance().getDeviceNo()) ? "" : "&deviceNo=" + URLEncoder.encode(EncryptUtil.encrypt(DeviceHelper.getInstance().getDeviceNo(), ServerConfig.get().getKey()))) +
                        (TextUtils.isEmpty(UserInfoManager.getInstance().getUserId()) ? "" : "&shareUserId=" + URLEncoder.encode(EncryptUtil.encrypt(UserInfoManager.getInstance().getUserId(), ServerConfig.get().getKey()))) +
                        "&os=" + URLEncoder.encode(EncryptUtil.encrypt("1", ServerConfig.get().getKey()));
            } catch (Exception ignored) {
                // Any failure while encrypting or encoding falls back to the bare share address
                // with no parameters.
                shareUrl = ServerConfig.get().getUrlShare();
            }
        } else shareUrl = ServerConfig.get().getUrlShare();
        UMWeb web = new UMWeb(shareUrl);
        // Title, cover and description come from the novel; the description passes through
        // truncateDescription, so it has no whitespace and is at most 33 characters.
        web.setTitle("我正在看《" + novel.getBookName() + "》");
        web.setThumb(new UMImage(activity, novel.getImgUrl()));
        web.setDescription(truncateDescription(novel.getNotes()));
        new ShareAction(activity).withMedia(web)
                .setPlatform(medium)
                .share();
    }

    @OnClick({R2.id.tv_wx, R2.id.tv_circle, R2.id.tv_qq, R2.id.tv_cancel, R2.id.tv_zone, R2.id.tv_report})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_wx) {
            // The missing-app toast does not stop the share call or the dismiss that follow.
            if (!WxApiManager.getInstance().getApi().isWXAppInstalled()) {
                ToastUtils.showShort("请安装微信");
            }
            if (novel != null) shareNovel(SHARE_MEDIA.WEIXIN);
            dismiss();
        } else if (id == R.id.tv_circle) {
            if (!WxApiManager.getInstance().getApi().isWXAppInstalled()) {
                ToastUtils.showShort("请安装微信");
            }
            if (novel != null) shareNovel(SHARE_MEDIA.WEIXIN_CIRCLE);
            dismiss();
        } else if (id == R.id.tv_qq) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.showShort("请安装QQ");
            }
            if (novel != null) shareNovel(SHARE_MEDIA.QQ);
            dismiss();
        } else if (id == R.id.tv_zone) {
            // Qzone uses the same QQ install check as the QQ option.
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.showShort("请安装QQ");
            }
            if (novel != null) shareNovel(SHARE_MEDIA.QZONE);
            dismiss();
        } else if (id == R.id.tv_report) {
            // Reporting is left entirely to the listener's onConfirm; the dialog only closes.
            if (onCommonListener != null) onCommonListener.onConfirm();
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
