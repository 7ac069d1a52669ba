/*
 * Shows a round avatar with an optional frame image over it; a tap either opens a home-page route
 * for the stored user id or goes to a listener. The inner_margin attribute is read at construction
 * and applied to all four sides of the avatar in initView, which also installs the click handler.
 * Callers push data through setUrl, which loads images with Glide and sets the enable flag, the
 * user id and, in one overload, fromAuthor, all of which the click handler reads later.
 */
package com.garrolin.rb.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.libbase.base.view.BaseView;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.libservice.R2;

public class HeaderView extends BaseView {

    /**
     * Only used when enable is false; if it is null, a tap in that state does nothing.
     */
    private OnHeaderClickListener onHeaderClickListener;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.iv_frame)
    ImageView ivFrame;
    /**
     * Read at tap time; when it is empty or null, an enabled tap does nothing.
     */
    private String user_id;

    /**
     * True routes a tap to the home page and false calls the listener; every setUrl call
     * overwrites it.
     */
    private boolean enable = true;
    /**
     * Only the five-argument setUrl changes this, so the four-argument overload keeps the previous
     * value.
     */
    private boolean fromAuthor;
    private float mInnerMargin;

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With no attributes, as from the one-argument constructor, the margin stays 0. getDimension
     * returns the raw default when inner_margin is absent, so that default is 16 px, not 16 dp.
     */
    private void initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderView);
        mInnerMargin = typedArray.getDimension(R.styleable.HeaderView_inner_margin, 16);
        typedArray.recycle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_head;
    }

    @Override
    protected void initView() {
        // When disabled the click is handed to the listener, otherwise it opens the user's home page
        setOnClickListener(v -> {
            if (!enable) {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeadClick();
                }
            } else {
                if (!TextUtils.isEmpty(user_id)) {
                    ARouter.getInstance().build("/home/activity_home_page")
                            .withString("user_id", user_id)
                            .withBoolean("fromAuthor", fromAuthor)
                            .navigation();
                }
            }
        });
        // The cast requires the avatar's parent to give it MarginLayoutParams. The float is
        // truncated, so 16.7 px becomes 16.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivAvatar.getLayoutParams();
        layoutParams.topMargin = (int) mInnerMargin;
        layoutParams.bottomMargin = (int) mInnerMargin;
        layoutParams.leftMargin = (int) mInnerMargin;
        layoutParams.rightMargin = (int) mInnerMargin;
        ivAvatar.setLayoutParams(layoutParams);
    }

    public interface OnHeaderClickListener {
        void onHeadClick();
    }

    /**
     * An empty avatar keeps the current image. An empty frame makes the frame INVISIBLE, so it
     * still takes up space. An empty userId keeps the previous id instead of clearing it.
     */
    public void setUrl(String avatar, String frame, String userId, boolean enable) {
        this.enable = enable;
        if (!TextUtils.isEmpty(avatar) && ivAvatar != null) {
            // CenterCrop first scales and crops to the view size, then CircleCrop clips that
            // result to a circle.
            Glide.with(getContext())
                    .load(avatar)
                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivAvatar);
        }
        if (ivAvatar != null) {
            if (!TextUtils.isEmpty(frame)) {
                ivFrame.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .load(frame)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivFrame);
            } else {
                ivFrame.setVisibility(INVISIBLE);
            }
        }
        if (!TextUtils.isEmpty(userId)) {
            this.user_id = userId;
        }
    }

    /**
     * This overload also sets fromAuthor, which goes into the route extras on the next enabled
     * tap.
     */
    public void setUrl(String avatar, String frame, String userId, boolean enable, boolean fromAuthor) {
        this.enable = enable;
        this.fromAuthor = fromAuthor;
        if (!TextUtils.isEmpty(avatar) && ivAvatar != null) {
            Glide.with(getContext())
                    .load(avatar)
                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivAvatar);
        }
        if (ivAvatar != null) {
            if (!TextUtils.isEmpty(frame)) {
                ivFrame.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .load(frame)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivFrame);
            } else {
                ivFrame.setVisibility(INVISIBLE);
            }
        }
        if (!TextUtils.isEmpty(userId)) {
            this.user_id = userId;
        }
    }
}
