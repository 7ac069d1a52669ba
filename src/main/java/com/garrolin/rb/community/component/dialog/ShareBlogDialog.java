/*
 * Bottom sheet that shares a blog post to a chosen platform through the UMeng ShareAction. A tap
 * on a platform row builds a web link for the post, titles it with the author's nickname, uses the
 * author image as thumbnail and a shortened post text as description, then fires the share and
 * calls onConfirm. The link carries the post id, device number, user id and an os flag, each
 * passed through DesUtil.encryptParam and URL-encoded. If any piece is missing or encoding throws,
 * a fixed fallback link is used instead. Cancel, or any tap while blog is null, only dismisses.
 */
package com.garrolin.rb.community.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.http.DesUtil;
import com.garrolin.rb.libbase.manager.ConfigManager;
import com.garrolin.rb.util.manager.UserManager;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分享帖子弹窗
 */
public class ShareBlogDialog extends BaseBottomDialog {
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_zone)
    TextView tvZone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Rebuilt on every share call, so it holds the link from the latest share.
     */
    private String shareUrl;
    /**
     * The Activity handed to ShareAction, kept apart from the dialog's own context.
     */
    private Activity activity;
    private Blog blog;


    public ShareBlogDialog(@NonNull Context context, Blog blog, Activity activity, OnCommonListener onCommonListener) {
        super(context);
        this.blog = blog;
        this.activity = activity;
        this.onCommonListener = onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initData() {
    }

    @Override
    public void intView() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.tv_wx, R.id.tv_circle, R.id.tv_qq, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
                // With no blog, nothing is shared and onConfirm is skipped, but the sheet still
                // closes.
                if (blog != null) {
                    // The author's nickname is passed as bookName and the author image as picUrl.
                    share(SHARE_MEDIA.WEIXIN, blog.getNickName(), blog.getUserImgUrl());
                    if (onCommonListener != null)
                        onCommonListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_circle:
                if (blog != null) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE, blog.getNickName(), blog.getUserImgUrl());
                    if (onCommonListener != null)
                        onCommonListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_qq:
                if (blog != null) {
                    share(SHARE_MEDIA.QQ, blog.getNickName(), blog.getUserImgUrl());
                    if (onCommonListener != null)
                        onCommonListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * bookName only feeds the title text and picUrl only the thumbnail, while platform selects the
     * target of the share.
     */
    public void share(SHARE_MEDIA platform, String bookName, String picUrl) {
        // The encoded link needs three things: a blog, a non-empty device number from
        // ConfigManager and a non-empty oid from UserManager.
        if (this.blog != null && !TextUtils.isEmpty(ConfigManager.getInstance().getDevice())
                && !TextUtils.isEmpty(UserManager.getInstance().getOid())) {
            try {
                shareUrl = "https://m.novel-share.example/entrance/posts?postId=" + URLEncoder.encode(DesUtil.encryptParam(String.valueOf(this.blog.getPostId())))
                        + "&deviceNo=" + URLEncoder.encode(DesUtil.encryptParam(ConfigManager.getInstance().getDevice()))
                        + "&shareUserId=" + URLEncoder.encode(DesUtil.encryptParam(UserManager.getInstance().getOid()))
                        + "&os=" + URLEncoder.encode(DesUtil.encryptParam("1"));
            } catch (Exception e) {
                // Any exception while encrypting or encoding falls back to the fixed link with an
                // empty bookId, and the share still goes ahead.
                shareUrl = "https://m.novel-share.example/entrance/share?bookId=";
            }
        } else {
            shareUrl = "https://m.novel-share.example/entrance/share?bookId=";
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("@" + bookName + " 在轻小说大全发布了一篇帖子，快点开来看看吧！");//标题
        UMImage image = new UMImage(getContext(), picUrl);//网络图片
        web.setThumb(image);  //缩略图
        if (blog != null)
            web.setDescription(replaceBlank(blog.getPostContent()));//描述
        new ShareAction(activity).withMedia(web)
                .setPlatform(platform)
                .share();
    }

    /**
     * Removes all whitespace and caps the result at 30 characters plus "...", and null gives "".
     * For example, "a b\nc" becomes "abc", and a 35-character string without whitespace becomes
     * its first 30 characters plus "...", 33 characters in all.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s already covers tab, CR and LF. The \s* alternative also matches empty spans,
            // which replaceAll replaces with nothing, so only whitespace is removed.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            if (dest.length() > 30) {
                dest = dest.substring(0, 30) + "...";
            }
        }
        return dest;
    }

}
