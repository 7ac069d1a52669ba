/*
 * Shows one comment image: the longer side is set to maxWidth, the other side keeps the
 * width-to-height ratio from BlogUrl, and the file URL is then loaded with Glide. It reuses the
 * view_blog_image layout with a smaller size limit.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.BlogUrl;
import com.garrolin.rb.libbase.base.view.BaseView;

public class CommentImageView extends BaseView {

    @BindView(R.id.iv_blog)
    ImageView ivBlog;

    public CommentImageView(Context context) {
        this(context, null);
    }

    public CommentImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Half of the screen width minus 74dp, computed once per instance. On a 1080px screen where
     * 74dp is 222px this is (1080 - 222) * 5 / 10 = 429px.
     */
    private int maxWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74)) * 5 /10;
    public void setBlogUrl(BlogUrl blogUrl) {
        if (blogUrl == null || ivBlog == null) return;
        ViewGroup.LayoutParams layoutParams = ivBlog.getLayoutParams();
        int width = blogUrl.getWidthInt();
        int height = blogUrl.getHeightInt();
        // Wide or square images fix the width. For example, 1200x400 gives width 429 and height
        // 429 * 400 / 1200 = 143. When both sizes are 0, the width == 0 branch avoids dividing by
        // zero and yields a 429px square.
        if (width >= height) {
            layoutParams.width = maxWidth;
            layoutParams.height = width == 0 ? maxWidth : maxWidth * height / width;
        } else {
            // Tall images fix the height. For example, 400x1200 gives height 429 and width 143.
            // The height here is larger than the width, so it is the divisor.
            layoutParams.height = maxWidth;
            layoutParams.width = maxWidth * width / height;
        }
        ivBlog.setLayoutParams(layoutParams);
        Glide.with(getContext())
                .load(blogUrl.getFileUrl())
                .into(ivBlog);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_blog_image;
    }
}
