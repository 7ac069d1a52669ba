// Stand-in for NineGridImageView (com.jaeger.ninegridimageview), written for this app from its
// callers: setAdapter, setImagesData, setItemImageClickListener (plus the ViewGroup members).
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Lays out up to nine square image cells in rows of three (four images as two rows of two).
 * One child ImageView per shown item, so child i shows item i. Gap and sizes are fixed in code;
 * no XML attributes are read.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;
    private static final float GAP_DP = 4f;

    private final int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;
    private List<T> mImgDataList;
    private int mColumnCount;
    private int mRowCount;
    private int mCellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGap = Math.round(GAP_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        mItemImageClickListener = listener;
    }

    /**
     * Shows the first nine items of {@code list}. {@code spanType} is the layout mode; the app
     * passes 0, the plain grid, which is the only mode this grid draws.
     */
    public void setImagesData(List<T> list, int spanType) {
        mImgDataList = list;
        int count = list == null ? 0 : Math.min(list.size(), MAX_SIZE);
        if (count == 0) {
            removeAllViews();
            requestLayout();
            return;
        }
        mColumnCount = count == 4 ? 2 : Math.min(count, COLUMNS);
        mRowCount = (count + mColumnCount - 1) / mColumnCount;
        // Cells are reused; surplus ones go, so the child count always equals the shown items.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        for (int i = getChildCount(); i < count; i++) {
            addView(makeImageView(i), generateDefaultLayoutParams());
        }
        if (mAdapter != null) {
            for (int i = 0; i < count; i++) {
                mAdapter.onDisplayImage(getContext(), (ImageView) getChildAt(i), list.get(i));
            }
        }
        requestLayout();
    }

    private ImageView makeImageView(final int index) {
        ImageView imageView = mAdapter != null ? mAdapter.generateImageView(getContext())
                : new ImageView(getContext());
        imageView.setOnClickListener(v -> {
            if (mItemImageClickListener != null && mImgDataList != null) {
                mItemImageClickListener.onItemImageClick(getContext(), (ImageView) v, index, mImgDataList);
            }
        });
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0 && contentWidth > 0) {
            // Cells have the width of a three-column row whatever the column count.
            mCellSize = (contentWidth - mGap * (COLUMNS - 1)) / COLUMNS;
            int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            height += mCellSize * mRowCount + mGap * (mRowCount - 1);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count && mColumnCount > 0; i++) {
            View child = getChildAt(i);
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = getPaddingLeft() + (mCellSize + mGap) * column;
            int top = getPaddingTop() + (mCellSize + mGap) * row;
            child.layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
