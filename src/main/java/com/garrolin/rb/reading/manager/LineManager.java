/*
 * Lays out and draws one page of Line rows from shared metrics, and places a tappable comment dot
 * beside each row that ends a paragraph. refreshSettings reads the font size, spacing style,
 * margin style, notch height and colours from ReadSettingManager, and derives row sizes, gaps and
 * baseline offsets from them. getTotalHeight, refreshSegment and generateBitmap walk a page's
 * lines with the same rule: each row advances by its size plus a gap. Their heights, dot positions
 * and drawn text therefore line up, and a change to the spacing rule must be made in all three.
 * The single shared instance is refreshed by ReadSettingManager's style, size and spacing setters,
 * so later layouts use the new values.
 */
package com.garrolin.rb.reading.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.adapter.ReadAdapter;
import com.garrolin.rb.reading.model.Line;
import com.garrolin.rb.reading.widget.ScrollDot;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;

import java.util.List;

/**
 * 一行文字管理
 */
public class LineManager {
    /**
     * Margin in dp, used when the stored margin style is outside 0 to 4.
     */
    private static final int DEFAULT_MARGIN_WIDTH = 25;

    // 绘制颜色
    private int mTextColor;
    /**
     * Title row height in px, 1.4 times mTextSize truncated; for example, mTextSize 50 gives 70.
     */
    private int mTitleSize;
    private int mSegmentTextColor;
    private int mBgColor;
    /**
     * Set up in refreshSettings with white colour and a 9dp size; only its font metrics are read,
     * to derive segmentPadding.
     */
    private TextPaint mSegmentTextPaint;

    // 绘制的尺寸
    private int mMarginWidth;
    private int mTextSize;
    private int mSegmentSize;
    /**
     * Gap after a row inside a paragraph; mTextPara is twice this and follows a row that ends a
     * paragraph.
     */
    private int mTextInterval;
    private int mTextPara;
    private int mTitleInterval;
    private int mTitlePara;
    /**
     * Extra top space on the first page, clamped at zero where it is used.
     */
    private int mNotchHeight;
    /**
     * Read once when the instance is created.
     */
    private int mViewWidth = ScreenUtils.getScreenWidth();

    // 用于绘制的画笔
    private TextPaint mTextPaint = new TextPaint();
    private TextPaint mTitlePaint;

    /**
     * Offsets from the top of a row to the text baseline, so that the glyph box is centred in the
     * row; recomputed by refreshSettings.
     */
    float titlePadding;
    float textPadding;
    float segmentPadding;
    //单例
    public static volatile LineManager instance;

    /**
     * The paints must exist before refreshSettings runs, because it sets their colour and size and
     * reads their font metrics.
     */
    private LineManager() {
        mTextPaint.setAntiAlias(true);
        mTitlePaint = new TextPaint();
        mTitlePaint.setAntiAlias(true);
        mSegmentTextPaint = new TextPaint();
        mSegmentTextPaint.setAntiAlias(true);
        refreshSettings();
    }

    public static LineManager getInstance() {
        if (instance == null) {
            synchronized (LineManager.class) {
                if (instance == null) {
                    instance = new LineManager();
                }
            }
        }
        return instance;
    }
    /**
     * 计算所有行的总高度
     */
    public int getTotalHeight(List<Line> lines, int index, int total, boolean last) {
        // The first page (index 0) starts below the notch and a 72dp top band; refreshSegment and
        // generateBitmap start from the same offset, so dots and text match this height.
        int totalH = 0;
        if (index == 0){
            totalH += Math.max(mNotchHeight,0);
            totalH += ScreenUtils.dpToPx(72);
        }
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                int lineSize = 0;
                int paraSize = 0;
                String text = line.getText();
                // Comment index 0 marks a title row; the row at position total-1 gets the title
                // paragraph gap plus the text paragraph gap. With mTitleSize 70 and mTextSize 50
                // at spacing style 2, that row takes 70 + 104 + 74 = 248 px.
                if (line.getCommentIndex() == 0) {
                    if (i != total - 1) {
                        lineSize = mTitleSize;
                        paraSize = mTitleInterval;
                    } else {
                        lineSize = mTitleSize;
                        paraSize = mTitlePara + mTextPara;
                    }
                } else {
                    // Body text containing a line break ends a paragraph and gets the wider
                    // mTextPara gap; other body rows get mTextInterval.
                    if (text.contains("\n") || text.contains("\r\n")){
                        lineSize = mTextSize;
                        paraSize = mTextPara;
                    } else {
                        lineSize = mTextSize;
                        paraSize = mTextInterval;
                    }
                }
                totalH += lineSize + paraSize;
            }
        }
        // The last page gets 200dp of bottom space; when it is also the first page, the sum is
        // discarded and the screen height plus 400 px is returned.
        if (last) {
            totalH += ScreenUtils.dpToPx(200);
        }
        // 首页且为最后一页时固定高度
        if (last && index == 0)
            return ScreenUtils.getScreenHeight() + 400;
        return totalH;
    }

    /**
     * Maps spacing style 0 to 4 to 1/2, 2/3, 3/4, 1 and 6/5 of mTextSize, with integer division
     * truncating; for example, 50 at style 1 gives 33. Any other style falls back to half.
     */
    private int getTextInterval(int style) {
        switch (style) {
            case 0:
                return mTextSize / 2;
            case 1:
                return mTextSize * 2 / 3;
            case 2:
                return mTextSize * 3 / 4;
            case 3:
                return mTextSize;
            case 4:
                return mTextSize * 6 / 5;
            default:
                return mTextSize / 2;
        }
    }
    /**
     * Uses the same fractions as getTextInterval, applied to mTitleSize, so title and body spacing
     * scale together.
     */
    private int getTitleInterval(int style){
        switch (style){
            case 0:
                return mTitleSize/2;
            case 1:
                return mTitleSize*2/3;
            case 2:
                return mTitleSize*3/4;
            case 3:
                return mTitleSize;
            case 4:
                return mTitleSize*6/5;
            default:
                return mTitleSize/2;
        }
    }

    /**
     * Margin styles 0 to 4 give 22, 25, 28, 31 and 33 dp; anything else gives 25dp.
     */
    private int getMarginWidth(int style) {
        switch (style) {
            case 0:
                return ScreenUtils.dpToPx(22);
            case 1:
                return ScreenUtils.dpToPx(25);
            case 2:
                return ScreenUtils.dpToPx(28);
            case 3:
                return ScreenUtils.dpToPx(31);
            case 4:
                return ScreenUtils.dpToPx(33);
            default:
                return ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
        }
    }

    /**
     * 段评初始化
     */
    public void refreshSegment(int chapterIndex,List<Line> lines, int index, int total, LinearLayout ll_container, List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> commentUrlList, Context context, ReadAdapter.OnDotClickListener onDotClickListener) {
        // Drawable for a dot with no comment count, taken from the current page style.
        int resId = ReadSettingManager.getInstance().getPageStyle().getDotDefault();
        // The container is reused between pages, so old dots are cleared before new ones are
        // added.
        ll_container.removeAllViews();
        // Top of the current row in px, built up exactly as in getTotalHeight.
        int height = 0;
        if (index == 0){
            height += Math.max(mNotchHeight,0);
            height += ScreenUtils.dpToPx(72);
        }

        if (lines != null && !lines.isEmpty()) {
            // Centre y of the previously placed dot; 0 means no dot has been placed yet on this
            // page.
            int lastDotTop = 0;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                String text = line.getText();
                int lineSize;
                int paraSize;
                if (line.getCommentIndex() == 0) {
                    if (i == total - 1) {
                        lineSize = mTitleSize;
                        paraSize = mTitlePara + mTextPara;
                    } else {
                        lineSize = mTitleSize;
                        paraSize = mTitleInterval;
                    }
                } else {
                    if (text.contains("\n") || text.contains("\r\n")) {
                        // A matching entry in commentUrlList gives a ScrollDot showing that
                        // entry's total; otherwise a plain dot is shown and a count of 0 is
                        // reported on click.
                        int sort = getSegmentSort(line, commentUrlList);
                        if (sort != -1) {
                            int count = commentUrlList.get(sort).getTotal();
                            ScrollDot scrollDot = new ScrollDot(context, count);
                            // A click reports the paragraph index, the count, the paragraph text
                            // and the chapter; nothing happens when no listener is given.
                            scrollDot.setOnClickListener(view -> {
                                if (onDotClickListener != null) {
                                    onDotClickListener.onDotClick(line.getCommentIndex(), count, line.getParaContent(), chapterIndex);
                                }
                            });
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24));
                            // Each 24dp dot is centred on the middle of its row. The first dot's
                            // top margin is its centre minus 12dp. A later dot's margin is
                            // measured from the bottom of the previous dot (previous centre +
                            // 12dp), so it is the new centre - previous centre - 24dp. With 12dp =
                            // 30 px, centres 400 and 700 give 240, placing the top at 400 + 30 +
                            // 240 = 670.
                            if (lastDotTop == 0) {
                                lastDotTop = height + mTextSize / 2;
                                layoutParams.topMargin = lastDotTop - ScreenUtils.dpToPx(12);
                            } else {
                                //计算之前需要去掉自身的高度不然中心点会有偏差
                                layoutParams.topMargin = height + mTextSize / 2 - lastDotTop - ScreenUtils.dpToPx(24);
                                lastDotTop = height + mTextSize / 2;
                            }
                            ll_container.addView(scrollDot, layoutParams);
                        } else {
                            ImageView imageView = new ImageView(context);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            imageView.setOnClickListener(view -> {
                                if (onDotClickListener != null) {
                                    onDotClickListener.onDotClick(line.getCommentIndex(), 0, line.getParaContent(), chapterIndex);
                                }
                            });
                            Drawable drawable = context.getDrawable(resId);
                            // The icon is bounded to 10dp and centred inside the 24dp view by
                            // CENTER_INSIDE.
                            drawable.setBounds(0, 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
                            imageView.setImageDrawable(drawable);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24));
                            if (lastDotTop == 0) {
                                lastDotTop = height + mTextSize / 2;
                                layoutParams.topMargin = lastDotTop - ScreenUtils.dpToPx(12);
                            } else {
                                layoutParams.topMargin = height + mTextSize / 2 - lastDotTop - ScreenUtils.dpToPx(24);
                                lastDotTop = height + mTextSize / 2;
                            }
                            ll_container.addView(imageView, layoutParams);
                        }
                    }
                    // The gap choice here must stay identical to getTotalHeight, or dots drift
                    // away from the rows they belong to.
                    if (text.contains("\n") || text.contains("\r\n")) {
                        lineSize = mTextSize;
                        paraSize = mTextPara;
                    } else {
                        lineSize = mTextSize;
                        paraSize = mTextInterval;
                    }
                }
                // Advancing after the dot is placed keeps the dot on the current row rather than
                // the next one.
                height += lineSize + paraSize;
            }
        }

    }
    /**
     * 绘制页面文字并初始化段评
     */
    public Bitmap generateBitmap(int chapterIndex,List<Line> lines, int index, int total, LinearLayout ll_container, List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> commentUrlList, Context context, ReadAdapter.OnDotClickListener onDotClickListener, Bitmap bitmap) {
        int resId = ReadSettingManager.getInstance().getPageStyle().getDotDefault();
        ll_container.removeAllViews();
        int height = 0;
        // Draws into the caller's bitmap, which is also the return value; its background is filled
        // first so the previous page's text does not show through.
        Canvas mCanvas = new Canvas(bitmap);
        mCanvas.drawColor(mBgColor);
        if (index == 0){
            height += Math.max(mNotchHeight,0);
            height += ScreenUtils.dpToPx(72);
        }

        if (lines != null && !lines.isEmpty()) {
            int lastDotTop = 0;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                String text = line.getText();
                int lineSize;
                int paraSize;
                if (line.getCommentIndex() == 0) {
                    // Titles are drawn at the left margin with the baseline titlePadding below the
                    // row top.
                    mCanvas.drawText(text, mMarginWidth, height + titlePadding, mTitlePaint);
                    if (i == total - 1) {
                        lineSize = mTitleSize;
                        paraSize = mTitlePara + mTextPara;
                    } else {
                        lineSize = mTitleSize;
                        paraSize = mTitleInterval;
                    }
                } else {
                    // Body rows use textPadding with the body paint; the dot placement below
                    // follows the same steps as refreshSegment.
                    mCanvas.drawText(text, mMarginWidth, height + textPadding, mTextPaint);
                    if (text.contains("\n") || text.contains("\r\n")) {
                        int sort = getSegmentSort(line, commentUrlList);
                        if (sort != -1) {
                            int count = commentUrlList.get(sort).getTotal();
                            ScrollDot scrollDot = new ScrollDot(context, count);
                            scrollDot.setOnClickListener(view -> {
                                if (onDotClickListener != null) {
                                    onDotClickListener.onDotClick(line.getCommentIndex(), count, line.getParaContent(), chapterIndex);
                                }
                            });
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24));
                            if (lastDotTop == 0) {
                                lastDotTop = height + mTextSize / 2;
                                layoutParams.topMargin = lastDotTop - ScreenUtils.dpToPx(12);
                            } else {
                                //计算之前需要去掉自身的高度不然中心点会有偏差
                                layoutParams.topMargin = height + mTextSize / 2 - lastDotTop - ScreenUtils.dpToPx(24);
                                lastDotTop = height + mTextSize / 2;
                            }
                            ll_container.addView(scrollDot, layoutParams);
                        } else {
                            ImageView imageView = new ImageView(context);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            imageView.setOnClickListener(view -> {
                                if (onDotClickListener != null) {
                                    onDotClickListener.onDotClick(line.getCommentIndex(), 0, line.getParaContent(), chapterIndex);
                                }
                            });
                            Drawable drawable = context.getDrawable(resId);
                            drawable.setBounds(0, 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
                            imageView.setImageDrawable(drawable);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24));
                            if (lastDotTop == 0) {
                                lastDotTop = height + mTextSize / 2;
                                layoutParams.topMargin = lastDotTop - ScreenUtils.dpToPx(12);
                            } else {
                                layoutParams.topMargin = height + mTextSize / 2 - lastDotTop - ScreenUtils.dpToPx(24);
                                lastDotTop = height + mTextSize / 2;
                            }
                            ll_container.addView(imageView, layoutParams);
                        }
                    }

                    if (text.contains("\n") || text.contains("\r\n")) {
                        lineSize = mTextSize;
                        paraSize = mTextPara;
                    } else {
                        lineSize = mTextSize;
                        paraSize = mTextInterval;
                    }
                }
                height += lineSize + paraSize;
            }
        }
        return bitmap;
    }
    /**
     * Only rows that end a paragraph can match. Returns the position of the first entry whose
     * paragraph index equals the row's comment index, and -1 for a null or empty list or when
     * there is no match.
     */
    public int getSegmentSort(Line line, List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> mCommentUrl) {
        if ((line.getText().contains("\n") || line.getText().contains("\r\n")) && mCommentUrl !=null && !mCommentUrl.isEmpty()){
            for (int i = 0; i < mCommentUrl.size(); i++) {
                ParagraphCommNumListBean.DataBean.ListBeanX.ListBean listBeanX = mCommentUrl.get(i);
                if (line.getCommentIndex() == listBeanX.getParagraphIndex()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 刷新页面设置的参数
     */
    public void refreshSettings() {
        // Order matters: mTextSize must be set before the title size and the intervals, the
        // intervals before the paragraph gaps, and the paint sizes before the font metrics are
        // read.
        mNotchHeight = ReadSettingManager.getInstance().getNotchHeight();
        mMarginWidth = getMarginWidth(ReadSettingManager.getInstance().getParaPage());
        mTextColor = ContextCompat.getColor(BaseApplication.getContext(), ReadSettingManager.getInstance().getPageStyle().getFontColor());
        mBgColor = ContextCompat.getColor(BaseApplication.getContext(), ReadSettingManager.getInstance().getPageStyle().getBgColor());
        mSegmentTextColor = ContextCompat.getColor(BaseApplication.getContext(), R.color.white);
        mTextSize = ScreenUtils.spToPx(ReadSettingManager.getInstance().getTextSize());
        mTitleSize = (int) (mTextSize * 1.4f);
        mSegmentSize = ScreenUtils.dpToPx(9);
        mTextInterval = getTextInterval(ReadSettingManager.getInstance().getParaLine());
        mTitleInterval = getTitleInterval(ReadSettingManager.getInstance().getParaLine());
        // A paragraph-ending row gets twice the normal gap; for example, mTextInterval 37 gives
        // 74.
        mTextPara = mTextInterval * 2;
        mTitlePara = mTitleInterval * 2;
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTitleSize);


        mSegmentTextPaint.setColor(mSegmentTextColor);
        mSegmentTextPaint.setTextSize(mSegmentSize);

        Paint.FontMetrics textFontMetrics = mTextPaint.getFontMetrics();
        Paint.FontMetrics titleFontMetrics = mTitlePaint.getFontMetrics();
        Paint.FontMetrics segmentFontMetrics = mSegmentTextPaint.getFontMetrics();
        // Puts the glyph box's centre, (top+bottom)/2 from the baseline, at half the row height:
        // baseline = size/2 - (top+bottom)/2. For example, top -60, bottom 15 and size 50 give
        // 37.5 - 15 + 25 = 47.5.
        textPadding = (textFontMetrics.bottom - textFontMetrics.top) / 2 - textFontMetrics.bottom + mTextSize / 2;
        titlePadding = (titleFontMetrics.bottom - titleFontMetrics.top) / 2 - titleFontMetrics.bottom + mTitleSize / 2;
        segmentPadding = (segmentFontMetrics.bottom - segmentFontMetrics.top) / 2 - segmentFontMetrics.bottom + mSegmentSize / 2;
    }

    /**
     * Text wider than 93% of lineLength is spread across lineLength one character at a time;
     * shorter text is drawn as one run at the margin. For example, 950 of 1000 is 95 and is
     * spread.
     */
    public void formatAlign(String text, float lineLength, Canvas mCanvas, float height) {
        float len = mTextPaint.measureText(text);
        boolean isFil = len * 100 / lineLength > 93;
        if (isFil) {
            // Text starting with StringUtils.halfToFull(" ") is treated as indented. The
            // two-character indent is drawn at the margin, its width is taken from lineLength, and
            // characters from index 2 onward are spread over the rest.
            boolean indent = text.startsWith(StringUtils.halfToFull(" "));
            if (indent) {
                lineLength = lineLength - mTextPaint.measureText(StringUtils.halfToFull("  "));
                if (text != null && text.length() > 2) {
                    char[] chars = text.toCharArray();
                    int charCount = 0;

                    // Characters for which StringUtils.isFull is true count as two units and
                    // others as one; the unit width d is lineLength divided by the total.
                    for (int i = 2; i < chars.length; ++i) {
                        if (StringUtils.isFull(String.valueOf(chars[i]))) {
                            charCount += 2;
                        } else {
                            ++charCount;
                        }
                    }

                    if (charCount != 0) {
                        int p = 2;
                        // For example, 900 px left for 30 characters that StringUtils.isFull
                        // accepts gives 60 units, so d is 15 and each character advances 30 px.
                        float d = lineLength / (float) charCount;
                        float ik = mTextPaint.measureText(StringUtils.halfToFull("  ")) + mMarginWidth;
                        mCanvas.drawText(StringUtils.halfToFull("  "), mMarginWidth, height + textPadding, mTextPaint);

                        while (p < chars.length) {
                            mCanvas.drawText(String.valueOf(chars[p]), ik, height + textPadding, mTextPaint);
                            if (StringUtils.isFull(String.valueOf(chars[p]))) {
                                ik += d * 2.0F;
                            } else {
                                ik += d;
                            }
                            ++p;
                        }
                    }
                }
            } else if (text != null && text.length() > 0) {
                char[] chars = text.toCharArray();
                int charCount = 0;

                int i;
                for (i = 0; i < chars.length; ++i) {
                    if (StringUtils.isFull(String.valueOf(chars[i]))) {
                        charCount += 2;
                    } else {
                        ++charCount;
                    }
                }

                i = 0;
                float d = lineLength / (float) charCount;
                // Without an indent, spreading starts at the margin and covers every character.
                float ik = mMarginWidth;

                while (i < chars.length) {
                    mCanvas.drawText(String.valueOf(chars[i]), ik, height + textPadding, mTextPaint);
                    if (StringUtils.isFull(String.valueOf(chars[i]))) {
                        ik += d * 2.0F;
                    } else {
                        ik += d;
                    }
                    ++i;
                }
            }
        } else {
            mCanvas.drawText(text, mMarginWidth, height + textPadding, mTextPaint);
        }
    }
}
