/*
 * Shows a circular tag. If the TagItem has an image URL, that image is loaded with Glide;
 * otherwise the view shows the first character of the item's origin name, or of its circle name,
 * over a background color parsed from the item. The text size is read from attributes in the
 * constructor and applied only in initView.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class CircleTagView extends BaseView {

    @BindView(R.id.iv_item_tag)
    CircleImageView ivTag;
    @BindView(R.id.tv_item_tag)
    TextView tvTag;

    public CircleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public CircleTagView(Context context) {
        this(context, null);
    }

    public CircleTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stays 25 when no attributes are given or the attribute is unset. TextView.setTextSize treats
     * this value as sp.
     */
    private float textSize = 25;

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TagImageView);
        // Index 0 is the first attribute declared in the TagImageView styleable; getInteger
        // returns the integer 25 when it is absent, and the result is widened to float.
        textSize = typedArray.getInteger(0, 25);
        typedArray.recycle();
    }

    /**
     * The constructor sets the text size from attrs after super(), so initView runs when the view is first attached.
     */
    @Override
    protected boolean isInitOnAttach() {
        return true;
    }

    @Override
    protected void initView() {
        tvTag.setTextSize(textSize);
    }

    public void setTag(TagItem item) {
        // Clears the previous drawable first, so a reused view does not keep an old image when it
        // switches to the text form.
        ivTag.setImageDrawable(null);
        if (TextUtils.isEmpty(item.getImgUrl())) {
            tvTag.setVisibility(View.VISIBLE);
            // The emptiness checks keep substring(0, 1) from throwing. If both names are empty, no
            // text is set and tvTag keeps whatever it showed before.
            if (!TextUtils.isEmpty(item.getOriginName())) {
                tvTag.setText(item.getOriginName().substring(0, 1));
            } else if (!TextUtils.isEmpty(item.getCircleName())) {
                tvTag.setText(item.getCircleName().substring(0, 1));
            }
            if (!TextUtils.isEmpty(item.getColor())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as a color name it does not know.
                ivTag.setBackgroundColor(Color.parseColor(item.getColor()));
            }
        } else {
            // With an image URL present, the letter is hidden and only the loaded image shows.
            tvTag.setVisibility(View.GONE);
            Glide.with(getContext()).load(item.getImgUrl()).into(ivTag);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tag_follow;
    }
}
