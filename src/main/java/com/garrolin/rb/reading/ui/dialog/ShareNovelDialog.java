/*
 * Dialog that shares a book to WeChat, WeChat Moments or QQ through the Umeng share API. A click
 * on a platform button calls share. share builds a web link from the book id, device number, user
 * oid and an OS value, each passed through DesUtil.encryptParam and URL encoding. It adds a title,
 * thumbnail and shortened description and hands the link to ShareAction. After that, the inherited
 * listener is notified, an analytics event is logged and the dialog closes.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.http.DesUtil;
import com.garrolin.rb.libbase.manager.ConfigManager;
import com.garrolin.rb.reading.server.entity.BookDetail;
import com.garrolin.rb.reading.utils.UmUtil;
import com.garrolin.rb.util.manager.UserManager;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareNovelDialog extends BaseBottomDialog {
    private Activity activity;
    private BookDetail detail;
    /**
     * Rebuilt on every share call, so it only holds the most recent link.
     */
    private String shareUrl;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_zone)
    TextView tvZone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * The activity is both the share context and the context for loading the thumbnail;
     * onCommonListener is stored in the field inherited from the base dialog.
     */
    public ShareNovelDialog(Context context, BookDetail detail, Activity activity, OnCommonListener onCommonListener) {
        super(context);
        this.detail = detail;
        this.activity = activity;
        this.onCommonListener = onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void intView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_wx, R.id.tv_cancel, R.id.tv_circle, R.id.tv_qq})
    public void onClick(View v) {
        // Each platform case runs in the same order: share, notify onConfirm, log the platform
        // label with the book id and name, then dismiss. If detail is null, only dismiss runs.
        switch (v.getId()) {
            case R.id.tv_wx:
                if (detail != null) {
                    share(SHARE_MEDIA.WEIXIN);
                    if (onCommonListener != null) onCommonListener.onConfirm();
                    UmUtil.onNovelShare("SharePath", "微信", String.valueOf(detail.getBookId()), detail.getBookName());
                }
                dismiss();
                break;
            case R.id.tv_qq:
                if (detail != null) {
                    share(SHARE_MEDIA.QQ);
                    if (onCommonListener != null) onCommonListener.onConfirm();
                    UmUtil.onNovelShare("SharePath", "QQ", String.valueOf(detail.getBookId()), detail.getBookName());
                }
                dismiss();
                break;
            case R.id.tv_circle:
                if (detail != null) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    if (onCommonListener != null) onCommonListener.onConfirm();
                    UmUtil.onNovelShare("SharePath", "朋友圈", String.valueOf(detail.getBookId()), detail.getBookName());
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 分享
     */
    public void share(SHARE_MEDIA shareMedia) {
        // The full link is built only when detail is present and both the device number and the
        // user oid are non-empty. Otherwise, or if encryption or encoding throws, the link falls
        // back to the base address with an empty bookId value.
        if (detail != null && !TextUtils.isEmpty(ConfigManager.getInstance().getDevice()) && !TextUtils.isEmpty(UserManager.getInstance().getOid())) {
            try {
                // The os parameter always carries the literal "1". URLEncoder.encode without a
                // charset uses the platform default encoding.
                shareUrl = "https://m.share.example/entrance/share?bookId=" + URLEncoder.encode(DesUtil.encryptParam(
                        String.valueOf(detail.getBookId()))) + "&deviceNo=" + URLEncoder.encode(DesUtil.encryptParam(ConfigManager.getInstance().getDevice())) + "&shareUserId="
                        + URLEncoder.encode(DesUtil.encryptParam(UserManager.getInstance().getOid())) + "&os=" + URLEncoder.encode(DesUtil.encryptParam("1"));
            } catch (Exception e) {
                shareUrl = "https://m.share.example/entrance/share?bookId=";
            }
        } else {
            shareUrl = "https://m.share.example/entrance/share?bookId=";
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("我正在看《" + detail.getBookName() + "》");//标题
        web.setThumb(new UMImage(activity, detail.getImgUrl()));  //缩略图
        // The description is the book notes with whitespace removed and cut to 30 characters by
        // replaceBlank.
        web.setDescription(ShareNovelDialog.replaceBlank(detail.getNotes()));//描述
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareMedia)
                .share();
    }

    /**
     * Removes every whitespace character and caps the result at 30 characters plus "...". For
     * example, "a b\nc" becomes "abc", and a 40-character result keeps its first 30 characters
     * followed by "...". Null input returns an empty string.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The \s* branch already covers tabs, carriage returns and newlines. It also matches
            // empty spans, which are replaced by nothing, so only whitespace disappears.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            return dest.length() > 30 ? dest.substring(0, 30) + "..." : dest;
        }
        return dest;
    }
}
