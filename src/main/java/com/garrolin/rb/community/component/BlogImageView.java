/*
 * Shows one blog image sized to keep the width and height reported by BlogUrl, with the longer
 * side set to maxWidth, and then loads the file URL into it with Glide. The layout params are
 * changed before loading, so the image is drawn into a box that is already sized.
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

public class BlogImageView extends BaseView {

    @BindView(R.id.iv_blog)
    ImageView ivBlog;

    public BlogImageView(Context context) {
        this(context, null);
    }

    public BlogImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlogImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Computed once per instance: 60% of the screen width minus 50dp. On a 1080px-wide screen
     * where 50dp is 150px this gives (1080 - 150) * 6 / 10 = 558px.
     */
    private int maxWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) * 6 /10;
    public void setBlogUrl(BlogUrl blogUrl) {
        // A null BlogUrl or an unbound image view leaves the view as it was.
        if (blogUrl == null || ivBlog == null) return;
        ViewGroup.LayoutParams layoutParams = ivBlog.getLayoutParams();
        int width = blogUrl.getWidthInt();
        int height = blogUrl.getHeightInt();
        // Landscape or square images get a fixed width. For example, 800x600 gives width 558 and
        // height 558 * 600 / 800 = 418 after integer division. A width and height of 0 also land
        // here, and the guard turns them into a 558px square.
        if (width >= height) {
            layoutParams.width = maxWidth;
            layoutParams.height = width > 0 ? maxWidth * height / width : maxWidth;
        } else {
            // Portrait images get a fixed height. For example, 600x800 gives height 558 and width
            // 418. Here height is larger than width, so the division has a non-zero divisor
            // whenever width is not negative.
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
