/*
 * Fixed-height navigation bar built from layout_bar. The constructor inflates the layout into this
 * view, reads the BarView XML attributes into fields, then binds the child views and applies those
 * fields to the title, left and right icons and divider line. Inflation must come before
 * ButterKnife binding, and the attributes must be read before initView uses them. Afterwards the
 * public setters change the children directly. The left icon finishes the hosting Activity unless
 * its listener is replaced.
 */
package com.garrolin.rb.libbase.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.libbase.R;
import com.garrolin.rb.libbase.R2;

/**
 * 自定义导航条
 */

public class BarView extends RelativeLayout {

    //导航条高度
    public static final int BAR_HEIGHT = SizeUtils.dp2px(44f);

    @BindView(R2.id.v_line)
    View mVLine;
    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    //标题名
    private String mTitle;
    //字体颜色
    private int mTitleColor;
    //左边返回图片id
    private int mLeftResId;
    //右边按钮id
    private int mRightResId;
    //左边是否显示
    private boolean mLeftVisible;
    //右边是否显示
    private boolean mRightVisible;
    //分割线颜色
    private int mLineColor;
    //分割线是否显示
    private boolean mLineVisible;

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater();
        initAttrs(attrs);
        initView();
    }

    private void inflater() {
        setClickable(true);
        inflate(getContext(), R.layout.layout_bar, this);
    }

    private void initAttrs(AttributeSet attrs) {
        // For a bar created in code, every field keeps its Java default: no title, colour 0, no
        // icons, and all flags false. initView therefore hides the back icon and the line.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BarView);
        mTitle = typedArray.getString(R.styleable.BarView_title);
        mTitleColor = typedArray.getColor(R.styleable.BarView_titleColor, 0);
        mLeftResId = typedArray.getResourceId(R.styleable.BarView_leftSrc, 0);
        mRightResId = typedArray.getResourceId(R.styleable.BarView_rightSrc, 0);
        mLeftVisible = typedArray.getBoolean(R.styleable.BarView_leftVisible, true);
        // The right icon defaults to visible only when rightSrc was given, and the line colour
        // falls back to color_line.
        mRightVisible = typedArray.getBoolean(R.styleable.BarView_rightVisible, mRightResId != 0);
        mLineColor = typedArray.getColor(R.styleable.BarView_lineColor, getResources().getColor(R.color.color_line));
        mLineVisible = typedArray.getBoolean(R.styleable.BarView_lineVisible, true);
        typedArray.recycle();
    }

    private void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText(mTitle);
        // A colour of 0 means none was set, so the layout's own text colour is kept; an explicit
        // fully transparent colour is skipped too.
        if (mTitleColor != 0) {
            mTvTitle.setTextColor(mTitleColor);
        }
        // A visible left icon with no leftSrc gets the default back drawable. INVISIBLE rather
        // than GONE keeps its space in the layout.
        if (mLeftVisible && mLeftResId == 0) mLeftResId = R.drawable.icon_bar_back;
        mIvLeft.setVisibility(mLeftVisible ? View.VISIBLE : View.INVISIBLE);
        if (mLeftResId != 0) {
            mIvLeft.setImageResource(mLeftResId);
        }
        // The right icon is only ever switched on here; otherwise its visibility from the layout
        // is left unchanged.
        if (mRightVisible && mRightResId != 0) mIvRight.setVisibility(View.VISIBLE);
        if (mRightResId != 0) {
            mIvRight.setImageResource(mRightResId);
        }
        // This default back action only works when the view's context is an Activity;
        // setLeftListener replaces it.
        mIvLeft.setOnClickListener(view -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // The line needs both a true lineVisible and a non-zero colour. For example, lineColor set
        // to 0 hides it even when lineVisible is true.
        if (mLineVisible && mLineColor != 0) {
            mVLine.setBackgroundColor(mLineColor);
            mVLine.setVisibility(View.VISIBLE);
        } else {
            mVLine.setVisibility(View.INVISIBLE);
        }
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is always replaced by exactly BAR_HEIGHT (44dp), so
        // layout_height has no effect; width is measured normally.
        super.onMeasure(widthMeasureSpec,  MeasureSpec.makeMeasureSpec(BAR_HEIGHT, MeasureSpec.EXACTLY));
    }

    public void setTitle(String title) {
        mTitle = title;
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    /**
     * Forces the icon visible even if attributes or hideLeftImage had hidden it.
     */
    public void setLeftImage(@DrawableRes int leftImageRes) {
        mLeftResId = leftImageRes;
        mIvLeft.setImageResource(leftImageRes);
        mIvLeft.setVisibility(View.VISIBLE);
    }

    public void hideLeftImage(){
        mIvLeft.setVisibility(View.INVISIBLE);
    }

    public void setRightImage(@DrawableRes int rightImageRes) {
        mRightResId = rightImageRes;
        mIvRight.setImageResource(rightImageRes);
        mIvRight.setVisibility(View.VISIBLE);
    }

    public void hideRightImage(){
        mIvRight.setVisibility(View.INVISIBLE);
    }

    public ImageView getRightImage() {
        return mIvRight;
    }

    public void setLeftListener(OnClickListener onClickListener){
        mIvLeft.setOnClickListener(onClickListener);
    }

    public void setRightListener(OnClickListener onClickListener) {
        mIvRight.setOnClickListener(onClickListener);
    }

    /**
     * Only changes visibility; the line colour chosen during construction stays.
     */
    public void hideLine(){
        mLineVisible = false;
        mVLine.setVisibility(View.INVISIBLE);
    }

    public void showLine() {
        mLineVisible = true;
        mVLine.setVisibility(View.VISIBLE);
    }
}
