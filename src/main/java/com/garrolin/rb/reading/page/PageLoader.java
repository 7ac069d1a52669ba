/*
 * Lays out a book chapter's text into fixed-height pages and paints them onto bitmaps of a
 * PageView, together with a header, page number, battery, time and per-paragraph comment badges. A
 * subclass supplies each chapter's text through getChapterReader. loadPageList reads that text
 * through loadPages, which breaks paragraphs into lines with the text paints and starts a new page
 * when the height budget runs out. Navigation keeps three page lists (previous, current and next
 * chapter) and rotates them in parsePrevChapter and parseNextChapter, asking
 * OnChapterChangeListener for content when a list cannot be read locally or a chapter is locked.
 * prepareDisplay has to run with the view size before any layout, and drawContent has to run
 * before drawSegments because badges are placed on the rectangles it records.
 */
package com.garrolin.rb.reading.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.libbase.utils.logger.L;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.Line;
import com.garrolin.rb.reading.model.PageParaRect;
import com.garrolin.rb.reading.model.PageStyle;
import com.garrolin.rb.reading.model.ParaRect;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.reading.model.SegmentClick;
import com.garrolin.rb.reading.model.TxtPage;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses only provide getChapterReader; everything else works on the shared fields below, so
 * call order matters: prepareDisplay sets the sizes every layout depends on, and canTurnPage
 * refuses to leave a chapter's last page until setChapters has supplied the chapter list.
 */
public abstract class PageLoader {
    protected static final String TAG = "PageLoader";

    // 当前状态
    protected int mStatus = STATUS_LOADING;
    // 加载状态
    public final static int STATUS_LOADING = 1;         // 正在加载
    /**
     * mStatus drives both drawing and turning: drawContent lays out text only in FINISH and
     * otherwise centres a tip string, drawSegments draws nothing outside FINISH, and canTurnPage
     * refuses to turn in LOADING, ERROR or PARING.
     */
    public final static int STATUS_FINISH = 2;          // 加载完成
    public final static int STATUS_ERROR = 3;           // 加载错误
    public final static int STATUS_EMPTY = 4;           // 书籍内容为空
    public final static int STATUS_PARING = 5;          // 正在排版

    /**
     * Target of every redraw; its isPrepare check makes openChapter and skipChapter return without
     * doing anything until the view reports ready.
     */
    private final PageView mPageView;
    private final Context mContext;

    /**
     * Width of the comment-badge strip; when segments are enabled it is taken off mVisibleWidth so
     * text stops short of the strip drawn 23dp from the right edge.
     */
    private int mSegmentAreaWidth = SizeUtils.dp2px(23);
    private int mSegmentTextSize = ScreenUtils.spToPx(9);
    private Paint selectPaint;
    // 总显示
    private int mDisplayWidth;
    private int mDisplayHeight;
    // 可显示空间
    private int mVisibleWidth;
    /**
     * Computed like mVisibleWidth but reduced by 12dp instead of the strip width when segments are
     * on; line breaking in loadPages uses mVisibleWidth.
     */
    private int mAlignWidth;
    /**
     * Height budget each page starts with in loadPages; it is zero until prepareDisplay runs, so
     * no layout should happen before that.
     */
    private int mVisibleHeight;

    // 字体大小
    private int mTextSize;
    private int mSubTitleSize;
    private int mTitleSize;
    // 行间距
    private int mTextInterval;
    /**
     * Both line gaps scale with their own font size through the same paraLine level, so changing
     * the text size changes the spacing too.
     */
    private int mTitleInterval;
    // 段落距离包含（行间距）
    private int mTextPara;
    /**
     * Paragraph gaps are set to twice the matching line gap in both setUpTextParams and
     * refreshSetting.
     */
    private int mTitlePara;
    // 页边距
    private int mMarginWidth;
    private int mMarginHeight;
    // 状态栏高度（来适配刘海屏幕）
    private int mStatusBarHeight;
    /**
     * Height maths clamps this with Math.max(..., 0), while drawBackground uses 16dp instead when
     * it is zero or less.
     */
    private int mNotchHeight;
    // 字体的颜色
    private int mTextColor;
    private int mTimeColor;
    // 背景的颜色
    private int mBgColor;
    private int mSelectedColor;
    private int mSegmentMaxColor;
    private int mSegmentLineColor;
    private int mSegmentColor;
    private int mSegmentTextColor;
    /**
     * Baseline offset that centres the badge digits vertically on the badge circle; derived once
     * from the segment font metrics in initPaint.
     */
    private float mSegmentPadding;
    // 绘制内容的画笔
    private TextPaint mTextPaint;
    private TextPaint mTitlePaint;
    private TextPaint mSubTitlePaint;
    private Paint mCommentPaint;
    private Paint mTipPaint;
    private Paint mBatteryPaint;
    private Paint mSegmentPaint;
    private Paint mSegmentMaxPaint;
    private Paint mSegmentLinePaint;
    private TextPaint mSegmentTextPaint;
    // 绘制背景的画笔
    private Paint mBgPaint;
    // 默认的显示参数配置
    private static final int DEFAULT_MARGIN_WIDTH = 25; // 左右与边缘的距离
    /**
     * Margins are in dp and converted with ScreenUtils.dpToPx where used; DEFAULT_MARGIN_WIDTH
     * serves only as the fallback for an unknown paraPage level.
     */
    private static final int DEFAULT_MARGIN_HEIGHT = 44; // 上下与边缘的距离
    private static final int DEFAULT_TIP_SIZE = 12;
    /**
     * False until a chapter first finishes opening; prepareDisplay uses it to choose between a
     * full openChapter and a reflow through refreshSetting, and it limits onFirstChapterLoaded to
     * one call.
     */
    private boolean isChapterOpen;
    // 章节列表
    protected List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mChapterList = new ArrayList<>();
    // 书籍ID
    protected String mBookId;

    /**
     * Comment counts per paragraph, matched by paragraph index in getSegmentById and
     * containsSegment.
     */
    private List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> mSegments = new ArrayList<>();
    /**
     * Paragraph indices met on the page being drawn, in top-to-bottom order; its first entry
     * becomes the saved reading position.
     */
    private List<Integer> pageSegment = new ArrayList<>();
    /**
     * Tap areas of the badges, rebuilt on each full draw and returned as the live list by
     * getCommentRects.
     */
    private List<SegmentClick> pageClick = new ArrayList<>();
    /**
     * Line rectangles grouped per paragraph for the page last drawn; drawContent clears and
     * refills it, and drawSegments indexes it in step with pageSegment.
     */
    public List<ParaRect> paraRects = new ArrayList<>();
    /**
     * Copies of paraRects keyed by page position; pages from different chapters at the same
     * position overwrite each other, with the chapter id kept inside the value.
     */
    public Map<Integer, PageParaRect> paraMap = new HashMap<>();

    /**
     * Saved reading position; openChapter, skipChapter and dealLoadPageList look for the page that
     * holds its paragraph, and drawSegments replaces it on every full draw.
     */
    private ReadRecord readRecord;
    /**
     * Lets openChapter and skipChapter restore the saved position once; skipToChapter can switch
     * it back on.
     */
    private boolean isFirst = true;
    // 电池的百分比
    private int mBatteryLevel;

    // 当前章节
    private ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mChapter;
    /**
     * Pages of the current chapter; set to null by a failed dealLoadPageList. mCurPage positions
     * and the neighbour caches are all read relative to it.
     */
    private List<TxtPage> mCurPageList;
    // 当前显示的页
    private TxtPage mCurPage;
    // 上一章的页面列表缓存
    private List<TxtPage> mPrePageList;
    // 下一章的页面列表缓存
    private List<TxtPage> mNextPageList;
    // 加载前一页缓存上一页
    private TxtPage mCancelPage;
    // 监听器
    protected OnPageChangeListener mPageChangeListener;
    protected OnChapterChangeListener mChapterChangeListener;

    // 当前章节
    protected int mCurChapterPos;
    // 上一章节
    private int mLastChapterPos;
    /**
     * Set by setChapters once the full chapter list arrives; until then canTurnPage stops at the
     * chapter's last page and, outside FINISH, drawBackground draws no chapter name.
     */
    protected boolean isChapterListPrepare;
    protected boolean isAuto;

    /**
     * Starts with a one-entry chapter list that holds only the given chapter. initData must come
     * before initPaint because the paints take their sizes from it; the colours read at first in
     * initPaint are still zero and are replaced when setPageStyle runs at its end.
     */
    public PageLoader(PageView pageView, String bookId, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mBookId = bookId;
        mChapterList.add(bean);
        mChapter = bean;
        // The sort number is used as the index into mChapterList everywhere below, which lines up
        // only when list positions equal sort numbers.
        mCurChapterPos = mChapter.getSortNum();
        initData();
        initPaint();
        pageView.setPageMode();
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    /**
     * 刷新spacing
     */
    void prepareDisplay(int w, int h) {
        // A readArea of 2 takes the status bar height off the usable height here, and
        // drawBackground and drawContent shift their offsets by the same amount.
        int readAria = ReadSettingManager.getInstance().getReadArea();
        ReadSettingManager.getInstance().getPageMode();
        // The context is cast to Activity, so the PageView has to be hosted by an Activity.
        mNotchHeight = ImmersionBar.getNotchHeight((Activity) mContext);
        // 获取PageView的宽高
        mDisplayWidth = w;
        mDisplayHeight = h;
        // 获取内容的宽高
        mVisibleWidth = mDisplayWidth - mMarginWidth * 2;
        // Example at 3 px per dp on a 1080 px wide view with level 1 margins (25dp = 75 px): both
        // widths start at 930; with segments on they become 861 (minus 69) and 894 (minus 36).
        mAlignWidth = mDisplayWidth - mMarginWidth * 2;
        if (ReadSettingManager.getInstance().isSegmentEnable()) {
            mVisibleWidth = mVisibleWidth - mSegmentAreaWidth;
            mAlignWidth = mAlignWidth - SizeUtils.dp2px(12);
        }
        // Height left after both vertical margins and any notch; with 44dp margins at 3 px per dp
        // and no notch, a 2000 px view leaves 2000 - 264 = 1736 px.
        mVisibleHeight = mDisplayHeight - mMarginHeight * 2 - Math.max(mNotchHeight, 0);
        if (readAria == 2) {
            mVisibleHeight = mVisibleHeight - mStatusBarHeight;
        }
        // 重置 PageMode
        mPageView.setPageMode();
        // The first call opens the chapter with the new geometry; later calls, such as after a
        // resize, only recompute spacing and reflow the open chapter.
        if (!isChapterOpen) {
            // 展示加载界面
            mPageView.drawCurPage(false);
            // 打开章节
            openChapter();
        } else {
            refreshSetting();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Integer.parseInt throws NumberFormatException for a non-numeric book id, which makes
        // construction fail.
        readRecord = DatabaseManager.getInstance().getRecord(Integer.parseInt(mBookId));
        // 获取配置参数
        mMarginWidth = getMarginWidth(ReadSettingManager.getInstance().getParaPage());
        mMarginHeight = ScreenUtils.dpToPx(DEFAULT_MARGIN_HEIGHT);
        mStatusBarHeight = ScreenUtils.getStatusBarHeight();
        // 将sp转成px
        setUpTextParams(ReadSettingManager.getInstance().getTextSize());
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mTipPaint = new Paint();
        mTipPaint.setColor(mTextColor);
        mTipPaint.setTextAlign(Paint.Align.LEFT);
        mTipPaint.setTextSize(ScreenUtils.spToPx(DEFAULT_TIP_SIZE));
        mTipPaint.setAntiAlias(true);
        mTipPaint.setSubpixelText(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        mTitlePaint = new TextPaint();
        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.setAntiAlias(true);

        mSubTitlePaint = new TextPaint();
        mSubTitlePaint.setColor(mTimeColor);
        mSubTitlePaint.setTextSize(mSubTitleSize);
        mSubTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSubTitlePaint.setTypeface(Typeface.DEFAULT);
        mSubTitlePaint.setAntiAlias(true);

        mBatteryPaint = new Paint();
        mBatteryPaint.setColor(ContextCompat.getColor(mContext, R.color.gray_333));
        mBatteryPaint.setAntiAlias(true);
        mBatteryPaint.setDither(true);

        mCommentPaint = new Paint();
        mCommentPaint.setColor(ContextCompat.getColor(mContext, R.color.gray_333));
        selectPaint = new Paint();
        selectPaint.setColor(ContextCompat.getColor(mContext, ReadSettingManager.getInstance().getPageStyle().getSelectColor()));
        mSegmentLinePaint = new Paint();
        mSegmentLinePaint.setColor(mSegmentLineColor);
        mSegmentLinePaint.setAntiAlias(true);
        mSegmentLinePaint.setDither(true);
        mSegmentPaint = new Paint();
        mSegmentPaint.setColor(mSegmentColor);
        mSegmentPaint.setAntiAlias(true);
        mSegmentPaint.setDither(true);
        mSegmentMaxPaint = new Paint();
        mSegmentMaxPaint.setColor(mSegmentMaxColor);
        mSegmentMaxPaint.setAntiAlias(true);
        mSegmentMaxPaint.setDither(true);
        mSegmentTextPaint = new TextPaint();
        mSegmentTextPaint.setColor(mSegmentTextColor);
        mSegmentTextPaint.setTextSize(mSegmentTextSize);
        mSegmentTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSegmentTextPaint.setTypeface(Typeface.DEFAULT);
        mSegmentTextPaint.setFakeBoldText(true);
        mSegmentTextPaint.setAntiAlias(true);

        Paint.FontMetrics fontMetrics = mSegmentTextPaint.getFontMetrics();
        float textH = fontMetrics.bottom - fontMetrics.top;
        // Adding this to (centre - textSize/2) gives centre + (bottom - top)/2 - bottom, the
        // baseline that puts the font's full box in the middle of the circle.
        mSegmentPadding = textH / 2 - fontMetrics.bottom + mSegmentTextSize / 2;
        // 初始化背景的画笔
        mBgPaint = new Paint();
        // 设置样式
        setPageStyle(ReadSettingManager.getInstance().getPageStyle());
        initFont();
    }

    /**
     * 设置文字相关参数
     */
    private void setUpTextParams(int textSize) {
        mTextSize = ScreenUtils.spToPx(textSize);
        // Example: 18sp at 3 px per sp gives a 54 px body size and a 75 px title (54 × 1.4 = 75.6,
        // truncated by the int cast).
        mTitleSize = (int) (mTextSize * 1.4f);
        mSubTitleSize = ScreenUtils.spToPx(12);
        // 行间距
        mTextInterval = getTextInterval(ReadSettingManager.getInstance().getParaLine());
        // Both intervals read the same paraLine level, so body and title spacing change together.
        mTitleInterval = getTitleInterval(ReadSettingManager.getInstance().getParaLine());
        // 段落间距
        mTextPara = mTextInterval * 2;
        mTitlePara = mTitleInterval * 2;
        // Margins are recomputed here as well, but the visible width and height are only rederived
        // in prepareDisplay or refreshSetting.
        mMarginWidth = getMarginWidth(ReadSettingManager.getInstance().getParaPage());
        mMarginHeight = ScreenUtils.dpToPx(DEFAULT_MARGIN_HEIGHT);
    }

    /**
     * Maps paraLine levels 0 to 4 to a fraction of the body size with integer division; for 54 px
     * text the levels give 27, 36, 40, 54 and 64 px, and any other level falls back to half.
     */
    private int getTextInterval(int lev) {
        int interval;
        switch (lev) {
            case 0:
                interval = mTextSize / 2;
                break;
            case 1:
                interval = mTextSize * 2 / 3;
                break;
            case 2:
                interval = mTextSize * 3 / 4;
                break;
            case 3:
                interval = mTextSize;
                break;
            case 4:
                interval = mTextSize * 6 / 5;
                break;
            default:
                interval = mTextSize / 2;
                break;
        }
        return interval;
    }

    /**
     * Same ladder as getTextInterval applied to the title size; for a 75 px title, level 2 gives
     * 225 / 4 = 56 px.
     */
    private int getTitleInterval(int lev) {
        int interval;
        switch (lev) {
            case 0:
                interval = mTitleSize / 2;
                break;
            case 1:
                interval = mTitleSize * 2 / 3;
                break;
            case 2:
                interval = mTitleSize * 3 / 4;
                break;
            case 3:
                interval = mTitleSize;
                break;
            case 4:
                interval = mTitleSize * 6 / 5;
                break;
            default:
                interval = mTitleSize / 2;
                break;
        }
        return interval;
    }

    /**
     * Maps paraPage levels 0 to 4 to side margins of 22 to 33dp; other values use
     * DEFAULT_MARGIN_WIDTH.
     */
    private int getMarginWidth(int lev) {
        int interval;
        switch (lev) {
            case 0:
                interval = ScreenUtils.dpToPx(22);
                break;
            case 1:
                interval = ScreenUtils.dpToPx(25);
                break;
            case 2:
                interval = ScreenUtils.dpToPx(28);
                break;
            case 3:
                interval = ScreenUtils.dpToPx(31);
                break;
            case 4:
                interval = ScreenUtils.dpToPx(33);
                break;
            default:
                interval = ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
                break;
        }
        return interval;
    }

    /**
     * Drops both neighbour caches because their pages were cut for the old size; they fill again
     * through the preload paths.
     */
    public void setTextSize(int size) {
        setUpTextParams(size);
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
        mPrePageList = null;
        mNextPageList = null;
        // Only a finished chapter is laid out again; while loading or after an error only the
        // redraw below happens. dealLoadPageList may also move mCurPage to the saved reading
        // position.
        if (mStatus == STATUS_FINISH) {
            dealLoadPageList(false, null, false);
            // Keeps the page position inside the new, possibly shorter list, so position 9 with 7
            // pages becomes 6; the null checks cover dealLoadPageList having cleared the list on
            // failure.
            if (mCurPage != null && mCurPageList != null && mCurPage.getPosition() >= mCurPageList.size()) {
                mCurPage.setPosition(mCurPageList.size() - 1);
            }
            // 重新设置文章指针的位置
            if (mCurPage != null && mCurPageList != null && mCurPage.getPosition() < mCurPageList.size()) {
                mCurPage = mCurPageList.get(mCurPage.getPosition());
            }
        }
        mPageView.drawCurPage(false);
    }

    /**
     * Persists the style, resolves its colour resources and pushes them into the paints, then
     * repaints; initPaint calls it last so the paints end up with real colours.
     */
    public void setPageStyle(PageStyle pageStyle) {
        ReadSettingManager.getInstance().setPageStyle(pageStyle);
        mTextColor = ContextCompat.getColor(mContext, pageStyle.getFontColor());
        mTimeColor = ContextCompat.getColor(mContext, pageStyle.getTimeColor());
        mSegmentTextColor = ContextCompat.getColor(mContext, R.color.white);
        mBgColor = ContextCompat.getColor(mContext, pageStyle.getBgColor());
        mSelectedColor = ContextCompat.getColor(mContext, pageStyle.getSelectColor());
        mSegmentLineColor = ContextCompat.getColor(mContext, pageStyle.getSegmentLine());
        mSegmentColor = ContextCompat.getColor(mContext, pageStyle.getSegmentBg());
        mSegmentMaxColor = ContextCompat.getColor(mContext, pageStyle.getSegmentMaxBg());
        mSegmentMaxColor = ContextCompat.getColor(mContext, pageStyle.getSegmentMaxBg());
        // Tip, battery, comment and subtitle paints take the style's time colour rather than its
        // font colour.
        mTipPaint.setColor(mTimeColor);
        mTitlePaint.setColor(mTextColor);
        mTextPaint.setColor(mTextColor);
        mBatteryPaint.setColor(mTimeColor);
        mCommentPaint.setColor(mTimeColor);
        mSubTitlePaint.setColor(mTimeColor);
        mSegmentTextPaint.setColor(mSegmentTextColor);
        mSegmentLinePaint.setColor(mSegmentLineColor);
        mSegmentPaint.setColor(mSegmentColor);
        mSegmentMaxPaint.setColor(mSegmentMaxColor);
        mPageView.drawCurPage(false);
    }

    /**
     * Body, title and subtitle use Typeface.DEFAULT; the badge paint gets its own typeface in
     * initPaint.
     */
    private void initFont() {
        Typeface typeface = Typeface.DEFAULT;
        mTextPaint.setTypeface(typeface);
        mTitlePaint.setTypeface(typeface);
        mSubTitlePaint.setTypeface(typeface);
    }

    /**
     * 刷新spacing
     */
    public void refreshSetting() {
        // Same geometry as prepareDisplay, but from the stored display size and notch height; the
        // text size itself is not reread here, which is what setTextSize is for.
        int readAria = ReadSettingManager.getInstance().getReadArea();
        if (mPageView != null) {
            mPageView.setPageMode();
        }
        // 行间距
        mTextInterval = getTextInterval(ReadSettingManager.getInstance().getParaLine());
        mTitleInterval = getTitleInterval(ReadSettingManager.getInstance().getParaLine());
        // 段落间距
        mTextPara = mTextInterval * 2;
        mTitlePara = mTitleInterval * 2;

        mMarginWidth = getMarginWidth(ReadSettingManager.getInstance().getParaPage());
        mMarginHeight = ScreenUtils.dpToPx(DEFAULT_MARGIN_HEIGHT);
        mVisibleWidth = mDisplayWidth - mMarginWidth * 2;
        mAlignWidth = mDisplayWidth - mMarginWidth * 2;
        if (ReadSettingManager.getInstance().isSegmentEnable()) {
            mVisibleWidth = mVisibleWidth - mSegmentAreaWidth;
            mAlignWidth = mAlignWidth - SizeUtils.dp2px(12);
        }
        mVisibleHeight = mDisplayHeight - mMarginHeight * 2 - Math.max(mNotchHeight, 0);
        if (readAria == 2) {
            mVisibleHeight = mVisibleHeight - mStatusBarHeight;
        }
        // Neighbour caches are dropped because their pages no longer match the new spacing.
        mPrePageList = null;
        mNextPageList = null;
        // 如果当前已经显示数据
        if (mStatus == STATUS_FINISH) {
            // Reflow runs only for a finished chapter; the arguments false, null, false keep
            // mChapter and allow the saved position to be restored.
            dealLoadPageList(false, null, false);
        }
        if (mPageView != null) {
            mPageView.drawCurPage(false);
        }
    }

    /**
     * Lays out mChapter and picks its starting page. The loading tip is drawn before the
     * synchronous load, and the final drawCurPage shows whichever state the load ended in.
     */
    public void openChapter() {
        if (!mPageView.isPrepare()) {
            return;
        }
        mStatus = STATUS_LOADING;
        int targetPos = -1;
        // 展示加载界面
        mPageView.drawCurPage(false);
        try {
            mCurPageList = loadPageList(mChapter);
            // An empty chapter still gets one empty page so mCurPageList is not left empty for
            // later lookups; mCurPage is not changed in this branch.
            if (mCurPageList.isEmpty()) {
                mStatus = STATUS_EMPTY;
                // 添加提示页
                TxtPage page = new TxtPage();
                List<Line> lines = new ArrayList<>(1);
                page.setLines(lines);
                mCurPageList.add(page);
            } else {
                mStatus = STATUS_FINISH;
                // The saved paragraph is restored only on the first open (isFirst), only for the
                // same chapter id, and only when the saved paragraph is not 0.
                if (readRecord != null && mChapter != null && readRecord.getChapter_id() == mChapter.getChapterId() && readRecord.getPara() != 0 && isFirst) {
                    int pageNum = -1;
                    // The scan does not stop at the first hit, so a paragraph split across pages
                    // resolves to the page where it ends: lines of paragraph 12 on pages 3 and 4
                    // give page 4.
                    for (int i = 0; i < mCurPageList.size(); i++) {
                        TxtPage page = mCurPageList.get(i);
                        if (page.getLines() == null || page.getLines().isEmpty()) {
                            continue;
                        }
                        List<Line> pageLines = page.getLines();
                        if (pageLines == null || pageLines.isEmpty()) {
                            continue;
                        }
                        for (int k = 0; k < pageLines.size(); k++) {
                            Line ln = pageLines.get(k);
                            if (ln.getCommentIndex() == readRecord.getPara()) {
                                pageNum = i;
                            }
                        }
                    }
                    // targetPos stays -1 unless a page was found; pageCountCallback hands it to
                    // the listener with the page list.
                    if (pageNum != -1 && pageNum < mCurPageList.size()) {
                        targetPos = pageNum;
                        mCurPage = getCurPage(pageNum);
                    } else {
                        mCurPage = getCurPage(0);
                    }
                    isFirst = false;
                } else {
                    mCurPage = getCurPage(0);
                }
                // Kept so pageCancel can restore this page if the first turn is abandoned.
                mCancelPage = mCurPage;
            }
            if (mChapter != null) {
                // A locked chapter is still laid out, but its content is requested from the
                // listener and the first-load and page-count callbacks are skipped.
                if (mChapter.isLock()) {
                    if (mChapterChangeListener != null) {
                        mChapterChangeListener.requestChapters(mChapter, false, false);
                    }
                } else {
                    // onFirstChapterLoaded fires once per loader, on the first unlocked open.
                    if (!isChapterOpen) {
                        isChapterOpen = true;
                        if (mChapterChangeListener != null) {
                            mChapterChangeListener.onFirstChapterLoaded();
                        }
                    }
                    chapterChangeCallback();
                    // 通知页面列表已更新
                    pageCountCallback(targetPos);
                }
            }
        } catch (Exception e) {
            // 本地读取失败，则请求章节内容
            if (mChapterChangeListener != null) {
                // Any failure above, for example getChapterReader finding no local text, hands the
                // chapter to the listener to fetch; if the reader failed, mStatus is still
                // LOADING, so the loading tip stays on screen.
                mChapterChangeListener.requestChapters(mChapter, false, false);
            }
        }
        // 绘制页面
        mPageView.drawCurPage(false);
    }

    /**
     * Like openChapter but used for jumps: it skips the lock check and the first-load notice, and
     * toFirstPage forces target page 0 in the callback and is forwarded when content has to be
     * requested.
     */
    public void skipChapter(boolean toFirstPage) {
        if (!mPageView.isPrepare()) {
            return;
        }
        mStatus = STATUS_LOADING;
        // 展示加载界面
        mPageView.drawCurPage(false);
        int targetPos = -1;
        try {
            mCurPageList = loadPageList(mChapter);
            if (mCurPageList.isEmpty()) {
                mStatus = STATUS_EMPTY;
                // 添加提示页
                TxtPage page = new TxtPage();
                List<Line> lines = new ArrayList<>(1);
                page.setLines(lines);
                mCurPageList.add(page);
            } else {
                mStatus = STATUS_FINISH;
                if (readRecord != null && mChapter != null && readRecord.getChapter_id() == mChapter.getChapterId() && readRecord.getPara() != 0 && isFirst) {
                    int pageNum = -1;
                    for (int i = 0; i < mCurPageList.size(); i++) {
                        TxtPage page = mCurPageList.get(i);
                        if (page.getLines() == null || page.getLines().isEmpty()) {
                            continue;
                        }
                        List<Line> pageLines = page.getLines();
                        if (pageLines == null || pageLines.isEmpty()) {
                            continue;
                        }
                        for (int k = 0; k < pageLines.size(); k++) {
                            Line ln = pageLines.get(k);
                            if (ln.getCommentIndex() == readRecord.getPara()) {
                                pageNum = i;
                            }
                        }
                    }
                    if (pageNum != -1 && pageNum < mCurPageList.size()) {
                        targetPos = pageNum;
                        mCurPage = getCurPage(pageNum);
                    } else {
                        mCurPage = getCurPage(0);
                    }
                    isFirst = false;
                } else {
                    mCurPage = getCurPage(0);
                }
                mCancelPage = mCurPage;
            }
            chapterChangeCallback();
            // 通知页面列表已更新
            pageCountCallback(toFirstPage ? 0 : targetPos);
        } catch (Exception e) {
            if (mChapterChangeListener != null) {
                mChapterChangeListener.requestChapters(mChapter, false, toFirstPage);
            }
        }
        // 绘制页面
        mPageView.drawCurPage(false);
    }

    /**
     * Returns one chapter's text; loadPages treats each line as a paragraph and closes the reader.
     * Callers treat any exception as content not available locally and fall back to requesting the
     * chapter from the listener.
     */
    protected abstract BufferedReader getChapterReader(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, String bookId) throws Exception;

    /**
     * Lays out the previous chapter into mPrePageList synchronously. On failure it asks the
     * listener to download it, passing the current position, which dealPreloadPrevPageList later
     * checks.
     */
    public void preloadPrevChapter() {
        L.e(TAG, "预先加载上一章");
        if (mCurChapterPos == 0) {
            return;
        }
        try {
            mPrePageList = loadPageList(mChapterList.get(mCurChapterPos - 1));
            L.e(TAG, "上一章本地有");
        } catch (Exception e) {
            e.printStackTrace();
            mPrePageList = null;
            if (mChapterList != null && mChapterList.size() > mCurChapterPos - 1) {
                // Only chapters from index 1 up are requested here: at position 1 the previous
                // chapter is index 0, and no download is asked for.
                if (mCurChapterPos > 1) {
                    if (mChapterChangeListener != null) {
                        mChapterChangeListener.preloadPrev(mChapterList.get(mCurChapterPos - 1), mCurChapterPos);
                        L.e(TAG, "上一章本地没有，去下载");
                    }
                }
            }
        }
    }

    /**
     * Mirror of preloadPrevChapter for the following chapter; it returns at once when the current
     * chapter is the last in the list.
     */
    public void preloadNextChapter() {
        if (mCurChapterPos == mChapterList.size() - 1) {
            return;
        }
        L.e(TAG, "预先加载下一章");
        try {
            mNextPageList = loadPageList(mChapterList.get(mCurChapterPos + 1));
            L.e(TAG, "下一章本地有");
        } catch (Exception e) {
            e.printStackTrace();
            mNextPageList = null;
            // The listener gets the current position so dealPreloadNextPageList can tell whether
            // its reply still applies.
            if (mChapterList != null && mChapterList.size() > mCurChapterPos + 1 && mCurChapterPos >= 0) {
                if (mChapterChangeListener != null) {
                    mChapterChangeListener.preloadNext(mChapterList.get(mCurChapterPos + 1), mCurChapterPos);
                    L.e(TAG, "下一章本地没有，去下载");
                }
            }
        }
    }

    /**
     * 跳转到下一章
     */
    public boolean skipNextChapter() {
        // Refused at the last chapter or while loading; otherwise it returns true even when the
        // new chapter still has to be fetched, in which case an empty page is shown.
        if (!hasNextChapter()) {
            return false;
        }
        if (mStatus == STATUS_LOADING) {
            return false;
        }
        // 载入下一章
        if (parseNextChapter()) {
            mCurPage = getCurPage(0);
        } else {
            mCurPage = new TxtPage();
        }
        mPageView.drawCurPage(false);
        return true;
    }

    /**
     * 跳转到上一章
     */
    public boolean skipPreChapter(boolean lastPageLock) {
        // Opens the previous chapter at its first page; lastPageLock reaches loadChapter inverted,
        // so false asks the listener for the last page when content has to be requested.
        if (!hasPrevChapter()) {
            return false;
        }
        if (mStatus == STATUS_LOADING) {
            return false;
        }
        // 载入上一章
        if (parsePrevChapter(lastPageLock)) {
            mCurPage = getCurPage(0);
        } else {
            mCurPage = new TxtPage();
        }
        mPageView.drawCurPage(false);
        return true;
    }

    /**
     * 翻到上一页并返回是否成功
     */
    public boolean prev() {
        // 加载上一页
        if (!canTurnPage() && !(mStatus == STATUS_FINISH && mCurPage != null && mCurPage.getPosition() > 0)) {
            // canTurnPage blocks on a chapter's last page until the chapter list arrives; the
            // second clause still lets the reader turn back from that page.
            return false;
        }
        // Within the chapter a turn just swaps mCurPage and keeps the old page in mCancelPage for
        // pageCancel.
        if (mStatus == STATUS_FINISH) {
            // 当前有数据
            TxtPage prevPage = getPrevPage();
            if (prevPage != null) {
                mCancelPage = mCurPage;
                mCurPage = prevPage;
                mPageView.drawNextPage();
                return true;
            }
        }
        // On the first page of a chapter the turn crosses into the previous chapter and lands on
        // its last page, and then the new previous chapter is preloaded.
        if (!hasPrevChapter()) {
            return false;
        }
        // 切换到上一章
        mCancelPage = mCurPage;
        if (parsePrevChapter(false)) {
            mCurPage = getPrevLastPage();
        } else {
            mCurPage = new TxtPage();
        }
        // 重新绘制
        mPageView.drawNextPage();
        preloadPrevChapter();
        return true;
    }

    /**
     * 進行下一頁並返回是否成功
     */
    public boolean next() {
        // Unlike prev, any canTurnPage refusal ends the turn here, including on the last page
        // before the chapter list is known.
        if (!canTurnPage()) {
            return false;
        }
        if (mStatus == STATUS_FINISH) {
            // 先查看是否存在下一页
            TxtPage nextPage = getNextPage();
            if (nextPage != null) {
                mCancelPage = mCurPage;
                mCurPage = nextPage;
                mPageView.drawNextPage();
                return true;
            }
        }
        if (!hasNextChapter()) {
            return false;
        }
        // 切换章节
        mCancelPage = mCurPage;
        if (parseNextChapter()) {
            mCurPage = getNextFirstPage();
        } else {
            mCurPage = new TxtPage();
        }

        mPageView.drawNextPage();
        // After moving to the next chapter, the chapter after it is preloaded into mNextPageList.
        preloadNextChapter();
        return true;
    }

    /**
     * 获取上一个章节的最后一页
     */
    private TxtPage getPrevLastPage() {
        // Notifies the listener about the last page of the current list and returns it; it is
        // called after parsePrevChapter or cancelNextChapter has put the previous chapter's list
        // in place.
        int pos = mCurPageList.size() - 1;
        if (mPageChangeListener != null && pos >= 0 && pos < mCurPageList.size() && mCurPageList.get(pos) != null) {
            mPageChangeListener.onPageChange(pos, mChapter, mCurPageList.get(pos));
            mPageChangeListener.onPageContent(dealPageContent(mCurPageList.get(pos)));
        }
        return mCurPageList.get(pos);
    }

    /**
     * 获取下一个章节的第一页
     */
    private TxtPage getNextFirstPage() {
        // Counterpart for the first page, used after parseNextChapter or cancelPreChapter.
        if (mPageChangeListener != null && mCurPageList.size() > 0 && mCurPageList.get(0) != null) {
            mPageChangeListener.onPageChange(0, mChapter, mCurPageList.get(0));
            mPageChangeListener.onPageContent(dealPageContent(mCurPageList.get(0)));
        }
        return mCurPageList.get(0);
    }

    /**
     * 将章节数据解析成页面列表
     *
     * @param chapter：章节信息
     * @param br：章节的文本流
     */
    private List<TxtPage> loadPages(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, BufferedReader br) {
        //生成的页面列表
        List<TxtPage> pages = new ArrayList<>();

        //存储每一页的行
        List<Line> lines = new ArrayList<>();
        // paraLines collects the lines of the paragraph in progress across page breaks, so its
        // last line can carry the whole paragraph text.
        List<Line> paraLines = new ArrayList<>();
        //当前页剩余的高度
        int rHeight = mVisibleHeight;
        //新页面的顶部偏移
        int newPosition = 0;
        //每一段
        String paragraph;
        // Paragraph number stored in each Line: the title is 0, and body paragraphs count up from
        // 1 across the whole chapter.
        int paraIndex = 0;

        // The title comes from the chapter bean, not the stream; reading from the stream starts on
        // the second pass.
        paragraph = chapter.getChapterName();

        //第一段是章节标题
        boolean isFirstPara = true;
        //titleLines默认为0
        int titleLineCount = 0;
        // The outer try makes sure the reader is closed; IO errors break out of the loop, and
        // other exceptions reach loadPageList's caller.
        try {
            while (true) {
                try {
                    //正式的段落
                    if (!isFirstPara) {
                        // Each readLine is one paragraph; null ends the chapter, and lines still
                        // pending become the final page.
                        paragraph = br.readLine();
                        //读完了，剩余的行组成最后一页
                        if (paragraph == null) {
                            if (lines.size() != 0) {
                                TxtPage page = new TxtPage();
                                page.setChapter_id(chapter.getChapterId());
                                page.setChapter_name(chapter.getChapterName());
                                page.setChapterSort(chapter.getSortNum());
                                page.setPosition(pages.size());
                                page.setTitle(new Line(chapter.getChapterName(), 0));
                                page.setLines(new ArrayList<>(lines));
                                page.setTitleLines(titleLineCount);
                                pages.add(page);
                                lines.clear();
                            }
                            break;
                        }
                    }
                    //第一段，章节标题
                    if (isFirstPara) {
                        // Reserves 28dp above the title before any title line is measured.
                        rHeight -= ScreenUtils.dpToPx(28);
                        if (!TextUtils.isEmpty(paragraph)) {
                            paragraph = paragraph.replace('　', ' ').trim();
                        }
                    } else {
                        // Empty paragraphs are skipped. Others get a two-space indent, lose their
                        // surrounding spaces and end with a newline; a chunk that contains a
                        // newline is later treated as the paragraph's last line.
                        if (!paragraph.equals("")) {
                            //全角空格，作为首行缩进
                            paragraph = StringUtils.halfToFull(
                                    "  " + paragraph.replace('　', ' ').trim() + "\n");
                        } else {
                            continue;
                        }
                    }
                    //每次读取一段，需要计算height
                    while (paragraph.length() > 0) {
                        //文章段落应该使用的字体大小
                        int segLineSize;
                        // Title lines are measured with the title size and paint, body lines with
                        // the body ones.
                        if (isFirstPara) {
                            segLineSize = mTitleSize;
                        } else {
                            segLineSize = mTextSize;
                        }
                        // A line's height is reserved before it is measured; temHeight keeps the
                        // budget as it was before this line.
                        rHeight -= segLineSize;
                        int temHeight = rHeight + segLineSize;
                        //如果剩余的空间不足以放下一行预设的字体，那么就结束该页，另起一页
                        if (rHeight <= 0) {
                            //创建Page
                            TxtPage page = new TxtPage();
                            // When the reserved line does not fit, the lines so far become a page
                            // and the same text is retried on a fresh page through continue, so no
                            // text is lost at the break.
                            page.setChapter_id(chapter.getChapterId());
                            page.setChapter_name(chapter.getChapterName());
                            page.setChapterSort(chapter.getSortNum());
                            page.setPosition(pages.size());
                            page.setTitle(new Line(chapter.getChapterName(), 0));
                            page.setLines(new ArrayList<>(lines));
                            page.setTitleLines(titleLineCount);
                            // The page's offset is the overshoot carried over from the previous
                            // break, which is 0 for the first page.
                            page.setOffset(newPosition);
                            pages.add(page);
                            //重置Lines
                            lines.clear();

                            //记录新页面的偏移
                            if (temHeight < 0) {
                                // A budget that was already below zero before this line, for
                                // example after a paragraph gap, carries over as the next page's
                                // offset: -10 px gives an offset of 10.
                                newPosition = Math.abs(temHeight);
                            } else {
                                newPosition = 0;
                            }
                            //剩余空间
                            rHeight = mVisibleHeight - ScreenUtils.dpToPx(7);
                            // A fresh page starts 7dp short of the full height, and only the first
                            // page records title lines.
                            titleLineCount = 0;
                            continue;
                        }
                        //计算一行能放下的字数
                        int breakCount = isFirstPara ? mTitlePaint.breakText(paragraph, true, mVisibleWidth, null)
                                : mTextPaint.breakText(paragraph, true, mVisibleWidth, null);
                        //紧跟的标点并入本行
                        if (paragraph.length() >= breakCount + 1 && (
                                paragraph.substring(0, breakCount + 1).endsWith("，")
                                        || paragraph.substring(0, breakCount + 1).endsWith("。")
                                        || paragraph.substring(0, breakCount + 1).endsWith("？")
                                        || paragraph.substring(0, breakCount + 1).endsWith("……")
                                        || paragraph.substring(0, breakCount + 1).endsWith("…")
                                        || paragraph.substring(0, breakCount + 1).endsWith("—")
                                        || paragraph.substring(0, breakCount + 1).endsWith("——")
                                        || paragraph.substring(0, breakCount + 1).endsWith("”")
                                        || paragraph.substring(0, breakCount + 1).endsWith("“")
                                        || paragraph.substring(0, breakCount + 1).endsWith("！")
                                        || paragraph.substring(0, breakCount + 1).endsWith("：")
                                        || paragraph.substring(0, breakCount + 1).endsWith("、")
                                        || paragraph.substring(0, breakCount + 1).endsWith("【")
                                        || paragraph.substring(0, breakCount + 1).endsWith("】")
                                        || paragraph.substring(0, breakCount + 1).endsWith("；")
                                        || paragraph.substring(0, breakCount + 1).endsWith("·")
                                        || paragraph.substring(0, breakCount + 1).endsWith("～")
                                        || paragraph.substring(0, breakCount + 1).endsWith("（")
                                        || paragraph.substring(0, breakCount + 1).endsWith("》")
                                        || paragraph.substring(0, breakCount + 1).endsWith("）"))) {
                            // If the character right after the break is one of these punctuation
                            // marks, it is pulled onto this line even if it overflows, so it never
                            // starts the next line: with breakCount 20 and a '，' at index 20, the
                            // line takes 21 characters.
                            breakCount++;
                        }
                        //紧跟的换行符并入本行
                        if (paragraph.length() >= breakCount + 2 && paragraph.substring(0, breakCount + 1).endsWith("\r")) {
                            // A carriage return after the break is taken together with the
                            // following character, the newline of a CR LF pair; a lone newline is
                            // taken by itself. Either way the line break ends up on this line.
                            breakCount++;
                            breakCount++;
                        } else if (paragraph.length() >= breakCount + 2 && paragraph.substring(0, breakCount + 1).endsWith("\n")) {
                            breakCount++;
                        } else if (paragraph.length() >= breakCount + 1 && paragraph.substring(0, breakCount + 1).endsWith("\r")) {
                            breakCount++;
                            breakCount++;
                        } else if (paragraph.length() >= breakCount + 1 && paragraph.substring(0, breakCount + 1).endsWith("\n")) {
                            breakCount++;
                        }

                        String lineText = paragraph.substring(0, breakCount);
                        // A chunk that is only a newline adds no line.
                        if (!lineText.equals("\n")) {
                            if (!isAllSpace(lineText)) {
                                // A chunk without a newline is a middle line: it is stored for the
                                // page and for the running paragraph, then the line gap is
                                // subtracted.
                                if (!lineText.contains("\n") && !lineText.contains("\r\n")) {
                                    //段落中的行
                                    paraLines.add(new Line(lineText, paraIndex));
                                    //页面中的行
                                    lines.add(new Line(lineText, paraIndex));
                                    //处理下一行，需要减去行距
                                    if (isFirstPara) {
                                        // Counting title lines lets drawContent draw the first
                                        // titleLines entries with the title paint.
                                        titleLineCount++;
                                        rHeight -= mTitleInterval;
                                    } else {
                                        rHeight -= mTextInterval;
                                    }
                                } else {
                                    //段落的最后一行，记录整段内容
                                    Line vLine = new Line(lineText, paraIndex);
                                    // A chunk with a newline closes the paragraph: the joined
                                    // paragraph text goes on this last line, paraLines is reset
                                    // and the paragraph number advances.
                                    paraLines.add(vLine);
                                    if (!paraLines.isEmpty()) {
                                        vLine.setParaContent(formatLinePara(paraLines));
                                    }
                                    lines.add(vLine);
                                    paraLines.clear();
                                    paraIndex++;
                                    //段落结束减去段距
                                    if (!isFirstPara) {
                                        // Only body paragraphs subtract the paragraph gap after
                                        // their last line.
                                        rHeight -= mTextPara;
                                    }
                                }
                            } else {
                                //空白行不占高度
                                rHeight += isFirstPara ? mTitleSize : mTextSize;
                            }
                        }
                        paragraph = paragraph.substring(breakCount);
                    }
                    // The last title line already subtracted mTitleInterval, so the total gap to
                    // the body is mTitlePara + mTextPara: with 56, 112 and 80 px that is 56 + 136
                    // = 192.
                    if (isFirstPara) {
                        //标题结束，减去标题与正文的间距
                        rHeight -= (mTextPara + mTitlePara - mTitleInterval);
                        // The title keeps paragraph number 0, and clearing paraLines keeps title
                        // lines out of the first body paragraph's text.
                        paraIndex++;
                        paraLines.clear();
                        isFirstPara = false;
                    }
                } catch (FileNotFoundException e) {
                    // On a read error the loop stops and the pages built so far are returned;
                    // lines pending since the last page are not turned into a page.
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
        } finally {
            // Closes the reader however the loop ends.
            IOUtils.close(br);
        }
        return pages;
    }

    /**
     * True for a non-empty string made only of newlines and ASCII whitespace; null or empty gives
     * false. Java's \s does not match U+3000, so a chunk of full-width spaces counts as text.
     */
    private boolean isAllSpace(String str) {
        if (str == null || TextUtils.isEmpty(str)) {
            return false;
        } else {
            String strNew = str.replaceAll("\n", "");
            if (str.length() == 0) {
                return true;
            }
            strNew = strNew.replaceAll("\r\n", "");
            if (strNew.length() == 0) {
                return true;
            }
            strNew = strNew.replaceAll("\\s", "");
            if (strNew.length() == 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 取消翻页
     */
    void pageCancel() {
        // Undoes a cancelled page turn. Position 0 with the chapter having moved forward means the
        // turn had crossed into the next chapter; the cached previous list is swapped back, or the
        // previous chapter is parsed again and its last page shown.
        if (mCurPage.getPosition() == 0 && (mCurChapterPos > mLastChapterPos)) { // 加载到下一章取消了
            if (mPrePageList != null) { //上一章缓存不为空
                //移除下一章，重新设置当期页、上一页、下一页缓存以及提示
                cancelNextChapter();
            } else {
                //解析上一章数据
                if (parsePrevChapter(false)) {
                    mCurPage = getPrevLastPage();//获取上一章最后一页
                } else {
                    mCurPage = new TxtPage();
                }
            }
        } else if (mCurPageList == null
                || ((mCurPage.getPosition() == mCurPageList.size() - 1) && mCurChapterPos < mLastChapterPos)) { // 加载上一章取消了
            // The last page after moving back, or no current list at all, means the turn had
            // crossed into the previous chapter; this mirrors the case above towards the next
            // chapter.
            if (mNextPageList != null) {
                //移除上一章，重新设置当期页、上一页、下一页缓存以及提示
                cancelPreChapter();
            } else {
                //解析下一章数据
                if (parseNextChapter()) {
                    mCurPage = getNextFirstPage();
                } else {
                    mCurPage = new TxtPage();
                }
            }
        } else {
            // Otherwise the turn stayed inside one chapter, and the page shown before it is
            // restored.
            mCurPage = mCancelPage;
        }
    }

    /**
     * 移除下一章，回到上一章的最后一页
     */
    private void cancelNextChapter() {
        // Swaps the current and last positions back; the abandoned chapter's pages stay cached as
        // mNextPageList.
        int temp = mLastChapterPos;

        mLastChapterPos = mCurChapterPos;
        mCurChapterPos = temp;
        mNextPageList = mCurPageList;
        mCurPageList = mPrePageList;
        mPrePageList = null;

        // chapterChangeCallback runs first so mChapter matches the restored position when
        // getPrevLastPage notifies the listener.
        chapterChangeCallback();

        mCurPage = getPrevLastPage();
        mCancelPage = null;
    }

    /**
     * 取消上一章，回到下一章的第一页
     */
    private void cancelPreChapter() {
        // Mirror of cancelNextChapter: the abandoned chapter becomes mPrePageList, and the first
        // page of the restored chapter is shown.
        int temp = mLastChapterPos;
        mLastChapterPos = mCurChapterPos;
        mCurChapterPos = temp;
        mPrePageList = mCurPageList;
        mCurPageList = mNextPageList;
        mNextPageList = null;
        chapterChangeCallback();
        mCurPage = getNextFirstPage();
        mCancelPage = null;
    }

    /**
     * 获取当前章节的下一页，没有则返回null
     */
    private TxtPage getNextPage() {
        // Returns null at the chapter's end, which makes next cross into the next chapter;
        // otherwise it notifies the listener first.
        int pos = mCurPage.getPosition() + 1;
        if (pos >= mCurPageList.size()) {
            return null;
        }
        if (mPageChangeListener != null && pos >= 0 && pos < mCurPageList.size() && mCurPageList.get(pos) != null) {
            mPageChangeListener.onPageChange(pos, mChapter, mCurPageList.get(pos));
            mPageChangeListener.onPageContent(dealPageContent(mCurPageList.get(pos)));
        }
        return mCurPageList.get(pos);
    }

    private boolean canTurnPage() {
        // Before setChapters the loader knows only one chapter, so turning past its last page is
        // refused.
        if (!isChapterListPrepare && mCurPage != null && !mCurPageList.isEmpty() && mCurPage.getPosition() == (mCurPageList.size() - 1)) {
            return false;
        }
        // Turning is also refused while parsing, after an error, and while loading, which covers
        // the time a chapter request is pending.
        if (mStatus == STATUS_PARING) {
            return false;
        } else if (mStatus == STATUS_ERROR) {
            return false;
        } else if (mStatus == STATUS_LOADING) {
            return false;
        }
        return true;
    }

    private TxtPage getPrevPage() {
        // Returns null on the first page so prev crosses into the previous chapter.
        int pos = mCurPage.getPosition() - 1;
        if (pos < 0) {
            return null;
        }
        if (mPageChangeListener != null && pos < mCurPageList.size() && mCurPageList.get(pos) != null) {
            mPageChangeListener.onPageChange(pos, mChapter, mCurPageList.get(pos));
            mPageChangeListener.onPageContent(dealPageContent(mCurPageList.get(pos)));
        }
        return mCurPageList.get(pos);
    }

    private boolean hasPrevChapter() {
        if (mCurChapterPos - 1 < 0) {
            // Shows a toast each time it is called at the first chapter.
            ToastUtils.showShort("当前已是第一章");
            return false;
        }
        return true;
    }

    private boolean hasNextChapter() {
        if (mCurChapterPos + 1 >= mChapterList.size()) { // 最后一章
            // Reports onLastChapter to the listener each time a turn or jump runs past the final
            // chapter.
            if (mChapterChangeListener != null) {
                mChapterChangeListener.onLastChapter();
            }
            return false;
        }
        return true;
    }

    /**
     * 解析上一章数据
     */
    boolean parsePrevChapter(boolean toLastPage) {
        // Example: from position 5 the previous chapter is 4; the post-decrement below stores 5 in
        // mLastChapterPos and makes 4 current.
        int prevChapter = mCurChapterPos - 1;
        // 将当前章的页面列表，作为下一章缓存
        mLastChapterPos = mCurChapterPos--;
        // The current pages become the next-chapter cache so a cancelled turn can come back to
        // them.
        mNextPageList = mCurPageList;
        if (mPrePageList != null) {
            mCurPageList = mPrePageList;
            mPrePageList = null;
            // A locked chapter is requested even when it is cached; toLastPage reaches loadChapter
            // inverted as isLastPage.
            if (mChapterList.get(prevChapter).isLock()) {
                loadChapter(!toLastPage);
            }
        } else {
            // Without a cache, mCurPageList is not replaced here; loadChapter only sets LOADING
            // and asks the listener.
            loadChapter(!toLastPage);
        }
        chapterChangeCallback();
        // The result only reports whether mCurPageList is non-null.
        return mCurPageList != null;
    }

    /**
     * 解析下一章数据
     */
    boolean parseNextChapter() {
        int nextChapter = mCurChapterPos + 1;
        // 将当前章的页面列表，作为上一章缓存
        mLastChapterPos = mCurChapterPos++;
        // Mirror of parsePrevChapter: the current pages become the previous-chapter cache, and a
        // cached next list is used if there is one.
        mPrePageList = mCurPageList;
        // 如果存在下一章缓存，则取出来替换
        if (mNextPageList != null) {
            mCurPageList = mNextPageList;
            mNextPageList = null;
            if (mChapterList.get(nextChapter).isLock()) {
                loadChapter(false);
            }
        } else {
            // 否则就设置为装载状态
            loadChapter(false);
        }
        chapterChangeCallback();
        return mCurPageList != null;
    }

    public void dealPreloadPrevPageList(int chapterSort, String isFee, String isBuy) {
        // Replies for a position the reader has since left are dropped; the position is the one
        // preloadPrevChapter sent with its request.
        if (chapterSort != mCurChapterPos) {
            return;
        }
        try {
            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter = mChapterList.get(mCurChapterPos - 1);
            // The fee and buy flags from the reply are stored on the chapter bean before it is
            // laid out.
            chapter.setIsFee(isFee);
            chapter.setIsBuy(isBuy);
            mPrePageList = loadPageList(chapter);
            L.e(TAG, "解析下载后的上一章");
        } catch (Exception e) {
            mPrePageList = null;
            L.e(TAG, "解析下载后的上一章失败");
        }
    }

    /**
     * Mirror of dealPreloadPrevPageList for the following chapter.
     */
    public void dealPreloadNextPageList(int chapterSort, String isFee, String isBuy) {
        if (chapterSort != mCurChapterPos) {
            return;
        }
        try {
            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter = mChapterList.get(mCurChapterPos + 1);
            chapter.setIsBuy(isBuy);
            chapter.setIsFee(isFee);
            mNextPageList = loadPageList(chapter);
            L.e(TAG, "解析下载后的下一章");
        } catch (Exception e) {
            mNextPageList = null;
            L.e(TAG, "解析下载后的下一章失败");
        }
    }

    /**
     * Joins a paragraph's line texts and removes line breaks; String.trim strips only characters
     * up to U+0020, so full-width spaces at the ends stay.
     */
    private String formatLinePara(List<Line> paraLines) {
        StringBuilder paraBuilder = new StringBuilder();
        if (paraLines != null && paraLines.size() > 0) {
            for (int i = 0; i < paraLines.size(); i++) {
                Line line = paraLines.get(i);
                paraBuilder.append(line.getText());
            }
        }
        String paraString = paraBuilder.toString();
        paraString = paraString.replaceAll("\n", "");
        paraString = paraString.replaceAll("\r\n", "");
        paraString = paraString.trim();
        return paraString;
    }

    void drawPage(Bitmap bitmap, boolean isUpdateTimeBattery) {
        // Background, header and battery go to the view's background bitmap; text and badges go to
        // the given bitmap.
        drawBackground(mPageView.getBgBitmap(), isUpdateTimeBattery);
        // A time or battery refresh redraws only the status area and leaves page content
        // untouched.
        if (!isUpdateTimeBattery) {
            drawContent(bitmap);
            // Must follow drawContent, because badge positions come from the paraRects it has just
            // rebuilt.
            drawSegments(bitmap);
        }
        //更新绘制
        mPageView.invalidate();
    }

    /**
     * Finds where each paragraph on the page ends, records a tap area there and draws a count
     * badge if it has comments, then saves the page's first paragraph as the reading position.
     */
    private void drawSegments(Bitmap bitmap) {
        if (mStatus != STATUS_FINISH) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        pageClick.clear();
        pageSegment.clear();
        if (mCurPage != null) {
            List<Line> lines = mCurPage.getLines();
            if (lines == null) {
                return;
            }
            if (lines.size() > 0) {
                for (int i = 0; i < lines.size(); i++) {
                    SegmentClick vClick;
                    int id = lines.get(i).getCommentIndex();
                    // Lines ending in a line break close a paragraph; lines whose index is 0 are
                    // taken as well.
                    if (lines.get(i).getText().endsWith("\r\n") || lines.get(i).getText().endsWith("\r") || lines.get(i).getText().endsWith("\n") || id == 0) {
                        if (!pageSegment.contains(lines.get(i).getCommentIndex())) {
                            pageSegment.add(id);
                        }
                        // The position in pageSegment is used as the index into paraRects, which
                        // relies on both lists being filled in the same top-to-bottom order.
                        int index = pageSegment.indexOf(id);
                        if (index != -1 && index < paraRects.size()) {
                            List<Rect> vList = paraRects.get(index).getList();
                            if (vList != null && vList.size() > 0) {
                                Rect vLastRect = vList.get(vList.size() - 1);
                                Rect vRect = new Rect();
                                // The tap area is 24dp wide, centred 22.5dp from the right edge,
                                // and 18dp tall, centred on the paragraph's last line.
                                vRect.left = mDisplayWidth - SizeUtils.dp2px(22.5f) - SizeUtils.dp2px(12);
                                vRect.right = mDisplayWidth - SizeUtils.dp2px(22.5f) + SizeUtils.dp2px(12);
                                vRect.top = (int) (vLastRect.top + mTextPaint.getTextSize() / 2 - ScreenUtils.dpToPx(9));
                                vRect.bottom = (int) (vLastRect.top + mTextPaint.getTextSize() / 2 + ScreenUtils.dpToPx(9));
                                if (containsSegment(id)) {
                                    ParagraphCommNumListBean.DataBean.ListBeanX.ListBean segment = getSegmentById(id, mSegments);
                                    if (segment != null) {
                                        vClick = new SegmentClick(id, vRect, segment.getTotal(), lines.get(i).getParaContent(), mCurPage.getChapter_id());
                                        drawSingleSegment(vLastRect, vRect, id, canvas, mCurPage);
                                    } else {
                                        vClick = new SegmentClick(id, vRect, 0, lines.get(i).getParaContent(), mCurPage.getChapter_id());
                                    }
                                } else {
                                    // Paragraphs without comments still get a tap area with count
                                    // 0.
                                    vClick = new SegmentClick(id, vRect, 0, lines.get(i).getParaContent(), mCurPage.getChapter_id());
                                }
                                pageClick.add(vClick);
                            }
                        }
                    }
                }
            }
            if (mChapter != null && !pageSegment.isEmpty()) {
                // Every full draw saves the first paragraph that ends on this page: a page showing
                // the tail of paragraph 7 and all of 8 and 9 saves 7, and the restore scan later
                // finds the page where 7 ends, which is this one.
                readRecord = new ReadRecord(Integer.parseInt(mBookId), mChapter.getChapterId(), pageSegment.get(0));
                DatabaseManager.getInstance().insert(readRecord);
            }
        }
    }

    /**
     * Draws the badge circle and count centred on the paragraph's last line; counts above 99 use
     * the max paint and read '99+'. Nothing is drawn while segments are disabled, though
     * drawSegments still records the tap area.
     */
    private void drawSingleSegment(Rect top, Rect vRect, int id, Canvas canvas, TxtPage mCurPage) {
        if (!ReadSettingManager.getInstance().isSegmentEnable()) {
            return;
        }
        ParagraphCommNumListBean.DataBean.ListBeanX.ListBean segment = getSegmentById(id, mSegments);
        if (segment != null) {
            if (segment.getTotal() > 99) {
                canvas.drawCircle(mDisplayWidth - SizeUtils.dp2px(22.5f), (top.top + (mTextPaint.getTextSize() / 2)), SizeUtils.dp2px(9), mSegmentMaxPaint);
            } else {
                canvas.drawCircle(mDisplayWidth - SizeUtils.dp2px(22.5f), (top.top + (mTextPaint.getTextSize() / 2)), SizeUtils.dp2px(9), mSegmentPaint);
            }
            String segmentStr;
            if (segment.getTotal() > 99) {
                segmentStr = "99+";
            } else {
                segmentStr = String.valueOf(segment.getTotal());
            }
            // x centres the string on the circle using half its measured width; y adds
            // mSegmentPadding to centre the digits vertically.
            canvas.drawText(segmentStr, mDisplayWidth - SizeUtils.dp2px(22.5f) - mSegmentTextPaint.measureText(segmentStr) / 2, (int) (top.top + mTextPaint.getTextSize() / 2 - ScreenUtils.spToPx(9) / 2) + mSegmentPadding, mSegmentTextPaint);
        }
    }

    /**
     * Linear search that returns the first entry with the given paragraph index, or null.
     */
    public ParagraphCommNumListBean.DataBean.ListBeanX.ListBean getSegmentById(int paragraphIndex, List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> segments) {
        for (int i = 0; i < segments.size(); i++) {
            if (segments.get(i).getParagraphIndex() == paragraphIndex) {
                return segments.get(i);
            }
        }
        return null;
    }

    private boolean containsSegment(int id) {
        if (mCurPage == null) return false;
        // Pages whose chapter id is 0 never report comments.
        if (mCurPage.getChapter_id() != 0) {
            if (mSegments != null && mSegments.size() > 0) {
                for (int i = 0; i < mSegments.size(); i++) {
                    if (id == mSegments.get(i).getParagraphIndex()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        // While a page animation runs nothing is redrawn; the new level shows on the next draw.
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage(true);
        }
    }

    public void updateTime() {
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage(true);
        }
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Bitmap bitmap, boolean isUpdateTimeBattery) {
        int readAria = ReadSettingManager.getInstance().getReadArea();
        Canvas canvas = new Canvas(bitmap);
        int dis = ScreenUtils.dpToPx(16);
        // Header and status positions start below the notch, or 16dp down when there is none, plus
        // the status bar height when readArea is 2.
        int tipMarginHeight = mNotchHeight <= 0 ? ScreenUtils.dpToPx(16) : mNotchHeight;
        if (readAria == 2) {
            tipMarginHeight += mStatusBarHeight;
        }
        //绘制背景
        if (!isUpdateTimeBattery) {
            mBgPaint.setColor(mBgColor);
            canvas.drawColor(mBgColor);
        }
        // Only pages of type 0 get a header, page number, battery and time.
        if (mCurPage != null && mCurPage.getType() == 0) {
            if (!isUpdateTimeBattery) {
                //章节名和页码
                if (!mChapterList.isEmpty()) {
                    float bookNameY = tipMarginHeight - mTipPaint.getFontMetrics().top;
                    // While not finished, the header shows the chapter name from the list, and
                    // only once setChapters has supplied it; when finished, it shows the page's
                    // title line.
                    if (mStatus != STATUS_FINISH) {
                        //绘制章节名称
                        if (isChapterListPrepare && mCurChapterPos < mChapterList.size() && mCurChapterPos > -1 && !TextUtils.isEmpty(mChapterList.get(mCurChapterPos).getChapterName())) {
                            canvas.drawText(mChapterList.get(mCurChapterPos).getChapterName().replace('　', ' ').trim(), mMarginWidth, bookNameY, mSubTitlePaint);
                        }
                    } else {
                        if (mCurPage != null && mCurPage.getTitle() != null && !TextUtils.isEmpty(mCurPage.getTitle().getText())) {
                            canvas.drawText(mCurPage.getTitle().getText().replace('　', ' ').trim(), mMarginWidth, bookNameY, mSubTitlePaint);
                        }
                    }
                    //绘制页码
                    float bottomY = mDisplayHeight - mTipPaint.getFontMetrics().bottom - dis;
                    if (mStatus == STATUS_FINISH) {
                        // The page number counts from 1: position 4 in a 12-page chapter shows
                        // 5/12.
                        canvas.drawText((mCurPage.getPosition() + 1) + "/" + mCurPageList.size(), mMarginWidth, bottomY, mTipPaint);
                    }
                }
            } else {
                //只擦除右下角的时间和电池区域
                mBgPaint.setColor(mBgColor);
                // A partial refresh repaints the background over the bottom-right quarter,
                // starting 7dp below the bottom margin line, before battery and time are redrawn.
                int top = mDisplayHeight - mMarginHeight + ScreenUtils.dpToPx(7);
                canvas.drawRect(mDisplayWidth / 2, top, mDisplayWidth, mDisplayHeight, mBgPaint);
            }
            //电池的长宽占位
            int rightMargin = mDisplayWidth - mMarginWidth;
            int batteryHeight = mDisplayHeight - dis;
            // The battery body is as wide as "xxx" in the tip paint and as tall as the tip text
            // size, so the icon scales with the tip font.
            int batteryBorderWidth = (int) mTipPaint.measureText("xxx");
            int batteryHeaderHeight = (int) mTipPaint.getTextSize();
            int batteryHeaderWidth = ScreenUtils.dpToPx(2);
            int batteryHeaderMarginLeft = ScreenUtils.dpToPx(6);

            //电池图标 x,y,width,height
            Rect mBatteryHeader = new Rect(
                    rightMargin - batteryHeaderWidth,
                    batteryHeight - (batteryHeaderHeight + batteryHeaderMarginLeft) / 2,
                    rightMargin,
                    batteryHeight + batteryHeaderMarginLeft - (batteryHeaderHeight + batteryHeaderMarginLeft) / 2 - ScreenUtils.dpToPx(2)
            );
            mBatteryPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(mBatteryHeader, mBatteryPaint);
            Rect mBatteryBorder = new Rect(
                    mBatteryHeader.left - batteryBorderWidth,
                    batteryHeight - batteryHeaderHeight,
                    mBatteryHeader.left,
                    batteryHeight - ScreenUtils.dpToPx(2)
            );
            mBatteryPaint.setStyle(Paint.Style.STROKE);
            mBatteryPaint.setStrokeWidth(1);
            canvas.drawRect(mBatteryBorder, mBatteryPaint);
            //绘制电池的容量
            mBatteryPaint.setStyle(Paint.Style.FILL);
            float radio = mBatteryLevel / 100.0f;
            // The fill starts 2 px in from the left edge and scales with the level: a 40 px body
            // at 50% gives (40 - 3) × 0.5 = 18.5 px.
            float bw = mBatteryBorder.width() - 2 - 1;
            bw *= radio;
            RectF powerRect = new RectF(
                    mBatteryBorder.left + 1 + 1,
                    mBatteryBorder.top + 1 + 1,
                    mBatteryBorder.left + 1 + 1 + bw,
                    mBatteryBorder.bottom - 1 - 1
            );
            canvas.drawRect(powerRect, mBatteryPaint);
            //绘制当前时间
            float timeY = mDisplayHeight - mTipPaint.getFontMetrics().bottom - dis;
            String batteryTime = StringUtils.dateConvert(
                    System.currentTimeMillis(), "HH:mm");
            // The time is placed 4dp to the left of the battery body.
            canvas.drawText(batteryTime, mBatteryBorder.left - mTipPaint.measureText(batteryTime) - ScreenUtils.dpToPx(4), timeY, mTipPaint);
        }
    }

    /**
     * 绘制内容
     */
    private void drawContent(Bitmap bitmap) {
        int readAria = ReadSettingManager.getInstance().getReadArea();
        boolean openSegment = ReadSettingManager.getInstance().isSegmentEnable();
        Canvas canvas = new Canvas(bitmap);
        // Outside FINISH only a centred status tip is drawn; PARING has no tip text, so nothing
        // visible is drawn for it.
        if (mStatus != STATUS_FINISH) {
            String tip = "";
            switch (mStatus) {
                case STATUS_LOADING:
                    tip = "正在拼命加载中...";
                    break;
                case STATUS_ERROR:
                    tip = "加载失败";
                    break;
                case STATUS_EMPTY:
                    tip = "文章内容为空";
                    break;
            }
            //将提示文字放到中间，mTextPaint之前设置过
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // textHeight is negative (top minus bottom), so the baseline lands half a font height
            // below the centre: a 2000 px tall view with a 60 px font box puts it at 1030.
            float textHeight = fontMetrics.top - fontMetrics.bottom;
            float textWidth = mTextPaint.measureText(tip);
            float pivotX = (mDisplayWidth - textWidth) / 2;
            float pivotY = (mDisplayHeight - textHeight) / 2;
            //绘制页面内容
            canvas.drawText(tip, pivotX, pivotY, mTextPaint);
        } else {
            Paint.FontMetrics contentFontMetrics = mTextPaint.getFontMetrics();
            Paint.FontMetrics titleFontMetrics = mTitlePaint.getFontMetrics();
            float contentFontHeight = contentFontMetrics.bottom - contentFontMetrics.top;
            float titleFontHeight = titleFontMetrics.bottom - titleFontMetrics.top;
            // va and vb move the baseline so the font's full box is centred; adding half the font
            // size centres that box in a slot of that height starting at y.
            float va = contentFontHeight / 2 - contentFontMetrics.bottom;
            float vb = titleFontHeight / 2 - titleFontMetrics.bottom;
            float y = 0f;
            float baseVa = va + mTextSize / 2;
            float baseVb = vb + mTitleSize / 2;
            // Per-line advances: inside a paragraph, a line gap plus the font size; after a
            // paragraph's last line, a paragraph gap plus the font size.
            int lineSpace = mTextInterval + mTextSize;
            int paraSpace = mTextPara + mTextSize;
            int newTextPara = mTextPara;
            int titlePara = mTitlePara + mTitleSize;
            int titleLineSpace = mTitleInterval + mTitleSize;
            // paraRects is rebuilt from scratch for every drawn page.
            paraRects.clear();
            ParaRect paraRect = new ParaRect();
            if (mCurPage == null) {
                return;
            }
            //处理标题
            if (mCurPage.getTitleLines() > 0) {
                // Pages with title lines start 72dp down, plus the notch and the status bar when
                // readArea is 2; other pages start 51dp down, with the same additions.
                y = ScreenUtils.dpToPx(72) + Math.max(mNotchHeight, 0);
                if (readAria == 2) {
                    y += mStatusBarHeight;
                }
            }
            if (openSegment) {
                mBgPaint.setColor(mBgColor);
                // A 1dp vertical strip 23dp from the right edge; the paragraph dots and badges are
                // centred on it.
                canvas.drawRect(mDisplayWidth - SizeUtils.dp2px(23), y, mDisplayWidth - SizeUtils.dp2px(22), mDisplayHeight - mMarginHeight, mSegmentLinePaint);
            }
            //对标题进行绘制
            for (int i = 0; i < mCurPage.getTitleLines(); ++i) {
                // Title lines are the first getTitleLines() entries of the page's lines; the drawn
                // bounds of each one become a rectangle in a single title ParaRect.
                String contentStr = mCurPage.getLines().get(i).getText();
                //绘制文字
                canvas.drawText(contentStr, mMarginWidth, y + baseVb, mTitlePaint);
                //写入区域
                Rect vTextBound = new Rect();
                mTitlePaint.getTextBounds(contentStr, 0, contentStr.length(), vTextBound);
                Rect vHeader = new Rect();
                vHeader.left = mMarginWidth + vTextBound.left;
                vHeader.right = mMarginWidth + vTextBound.right;
                vHeader.top = (int) y;
                vHeader.bottom = vHeader.top + mTitleSize;
                //每行加一个区域进入
                paraRect.getList().add(vHeader);
                //行间距 + 段间距 + 字符高度
                if (i == mCurPage.getTitleLines() - 1) {
                    // After the last title line, the gap is titlePara plus the body paragraph gap:
                    // with a 75 px title, a 112 px title gap and an 80 px body gap, y advances 187
                    // + 80 = 267.
                    y += (titlePara + newTextPara);
                } else {
                    //不是最后一行，那么则加一行间距
                    y += titleLineSpace;
                }
            }
            if (paraRect.getList() != null && paraRect.getList().size() > 0) {
                paraRects.add(paraRect);
            }
            // Cleared so the first body line opens a fresh group below.
            paraRect = null;

            if (mCurPage.getTitleLines() == 0) {
                y = ScreenUtils.dpToPx(51) + Math.max(mNotchHeight, 0);
                if (readAria == 2) {
                    y += mStatusBarHeight;
                }
            }

            //对内容进行绘制
            for (int i = mCurPage.getTitleLines(); i < mCurPage.getLines().size(); ++i) {
                String contentStr = mCurPage.getLines().get(i).getText();
                Rect vTextBound = new Rect();
                mTextPaint.getTextBounds(contentStr, 0, contentStr.length(), vTextBound);
                // The first body line opens the first paragraph group; later groups open after
                // each paragraph end.
                if (i == mCurPage.getTitleLines()) {
                    paraRect = new ParaRect();
                }
                if (paraRect != null) {
                    Rect vHeader = new Rect();
                    vHeader.left = mMarginWidth + vTextBound.left;
                    vHeader.right = mMarginWidth + vTextBound.right;
                    vHeader.top = (int) y;
                    vHeader.bottom = vHeader.top + mTextSize;
                    paraRect.getList().add(vHeader);
                }
                //绘制文字
                if (contentStr.endsWith("\n")) {
                    // A line ending in a newline closes its paragraph: a dot is drawn on the
                    // strip, y advances by the paragraph spacing, and the group is stored with
                    // needConcat false.
                    if (openSegment) {
                        canvas.drawCircle(mDisplayWidth - SizeUtils.dp2px(22.5f), y + mTextSize / 2, SizeUtils.dp2px(5), mSegmentLinePaint);
                    }
                    canvas.drawText(contentStr, mMarginWidth, y + baseVa, mTextPaint);
                    y += paraSpace;
                    if (paraRect != null) {
                        paraRect.setNeedConcat(false);
                        paraRects.add(paraRect);
                    }
                    paraRect = new ParaRect();
                } else {
                    //绘制文字
                    canvas.drawText(contentStr, mMarginWidth, y + baseVa, mTextPaint);
                    //行间距 + 字符高度
                    y += lineSpace;
                }
            }
            //页末未结束的段落也加入
            if (paraRect != null && !paraRects.contains(paraRect)) {
                // A paragraph that continues on the next page is stored as the last group.
                paraRects.add(paraRect);
            }
            if (!paraRects.isEmpty() && mCurPage != null) {
                // A copy is stored because paraRects is cleared on the next draw.
                paraMap.put(mCurPage.getPosition(), new PageParaRect(mCurPage.getPosition(), new ArrayList<>(paraRects), mCurPage.getChapter_id()));
            }
        }
    }

    /**
     * Page text for the listener: the title line followed by the text of every line; null pages
     * and pages whose type is not 0 give an empty string.
     */
    private String dealPageContent(TxtPage txtPage) {
        StringBuilder sb = new StringBuilder();
        if (txtPage == null) {
            return "";
        }
        Line titleLine = txtPage.getTitle();
        List<Line> lines = txtPage.getLines();
        if (txtPage.getType() != 0) {
            return "";
        }
        if (titleLine != null && !TextUtils.isEmpty(titleLine.getText())) {
            sb.append(titleLine.getText());
        }
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                sb.append(lines.get(i).getText());
            }
        }
        return sb.toString();
    }

    /**
     * 将章节解析为页面列表
     */
    public List<TxtPage> loadPageList(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) throws Exception {
        //获取章节的文本流
        BufferedReader reader = getChapterReader(chapter, mBookId);
        //将文本流转换成页面
        List<TxtPage> pages = loadPages(chapter, reader);
        // The last page of every loaded chapter is flagged with setLast.
        if (pages != null && pages.size() >= 1) {
            pages.get(pages.size() - 1).setLast(true);
        }
        return pages;
    }

    /**
     * Lays out mChapter again, after switching to the given chapter if one is passed. isLastPage
     * opens at the last page; otherwise the saved position is looked up unless lastChapter is set.
     * There is no isFirst check here, so the record is reread and applied on each call.
     */
    public void dealLoadPageList(boolean isLastPage, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean lastChapter) {
        try {
            if (chapter != null) {
                mChapter = chapter;
            }
            readRecord = DatabaseManager.getInstance().getRecord(Integer.parseInt(mBookId));
            // Loads from the chapter set above; chapterChangeCallback further down then resets
            // mChapter from mChapterList at mCurChapterPos.
            mCurPageList = loadPageList(mChapter);
            int targetIndex = -1;
            if (mCurPageList.isEmpty()) {
                mStatus = STATUS_EMPTY;
                //添加空页面
                TxtPage page = new TxtPage();
                List<Line> lines = new ArrayList<>(1);
                page.setLines(lines);
                mCurPageList.add(page);

            } else {
                mStatus = STATUS_FINISH;
                //根据状态设置PagePos
                if (isLastPage) {
                    mCurPage = getCurPage(mCurPageList.size() - 1);
                } else if (readRecord != null && mChapter != null && readRecord.getChapter_id() == mChapter.getChapterId() && readRecord.getPara() != 0 && !lastChapter) {
                    int pageNum = -1;
                    for (int i = 0; i < mCurPageList.size(); i++) {
                        TxtPage page = mCurPageList.get(i);
                        if (page.getLines() == null || page.getLines().isEmpty()) {
                            continue;
                        }
                        List<Line> pageLines = page.getLines();
                        if (pageLines == null || pageLines.isEmpty()) {
                            continue;
                        }
                        for (int k = 0; k < pageLines.size(); k++) {
                            Line ln = pageLines.get(k);
                            if (ln.getCommentIndex() == readRecord.getPara()) {
                                pageNum = i;
                            }
                        }
                    }
                    if (pageNum != -1 && pageNum < mCurPageList.size()) {
                        mCurPage = getCurPage(pageNum);
                        targetIndex = pageNum;
                    } else {
                        mCurPage = getCurPage(0);
                    }
                } else {
                    mCurPage = getCurPage(0);
                }
                mCancelPage = mCurPage;
            }
            if (!isChapterOpen) {
                isChapterOpen = true;
                if (mChapterChangeListener != null) {
                    mChapterChangeListener.onFirstChapterLoaded();
                }
            }
            chapterChangeCallback();
            // 通知页面列表已更新
            pageCountCallback(lastChapter ? 0 : targetIndex);
        } catch (Exception e) {
            // Any failure leaves no current list and the error state, which drawContent shows as a
            // tip and canTurnPage treats as blocking.
            mCurPageList = null;
            mStatus = STATUS_ERROR;
        }
        mPageView.drawCurPage(false);
    }

    /**
     * 取得当前页
     */
    private TxtPage getCurPage(int pos) {
        // Notifies the page listener before returning; pos has to lie within mCurPageList.
        if (mPageChangeListener != null && pos >= 0 && pos < mCurPageList.size() && mCurPageList.get(pos) != null) {
            mPageChangeListener.onPageChange(pos, mChapter, mCurPageList.get(pos));
            mPageChangeListener.onPageContent(dealPageContent(mCurPageList.get(pos)));
        }
        return mCurPageList.get(pos);
    }

    /**
     * Page callbacks: onPageChange and onPageContent fire whenever a page is selected;
     * onPageCountChange and onPageListChanged come from pageCountCallback, the latter with -1 when
     * no target page was found.
     */
    public interface OnPageChangeListener {

        /**
         * 作用：当页面改变的时候回调
         *
         * @param pos: 当前的页面的 序号
         */
        void onPageChange(int pos, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, TxtPage txtPage);

        void onPageContent(String pageContent);

        /**
         * 作用：页数改变时回调
         */
        void onPageCountChange(int count);

        /**
         * 作用：页面列表改变时回调
         */
        void onPageListChanged(List<TxtPage> pageList, int chapterSort, String chapterName, int targetIndex);
    }

    /**
     * Chapter callbacks: requestChapters asks for content that could not be read locally or is
     * locked; preloadPrev and preloadNext carry the position that has to come back in
     * dealPreloadPrevPageList or dealPreloadNextPageList.
     */
    public interface OnChapterChangeListener {

        /**
         * 章节切换
         */
        void onChapterChange(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter);

        // 请求加载章节内容
        void requestChapters(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean isLastPage, boolean toFirstPage);

        // 预先加载上一章
        void preloadPrev(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, int sort);

        // 预先加载下一章
        void preloadNext(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, int sort);

        // 目录设置完成
        void onCategoryFinish(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters);

        void onFirstChapterLoaded();

        void onLastChapter();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setOnChapterChangeListener(OnChapterChangeListener listener) {
        mChapterChangeListener = listener;
    }

    /**
     * Reports the page count, and reports the list with its chapter only when it has pages;
     * mChapter has to be set.
     */
    private void pageCountCallback(int targetIndex) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(mCurPageList != null ? mCurPageList.size() : 0);
            if (mCurPageList != null && !mCurPageList.isEmpty()) {
                mPageChangeListener.onPageListChanged(mCurPageList, mChapter.getSortNum(), mChapter.getChapterName(), targetIndex);
            }
        }
    }

    /**
     * 章节改变的回调
     */
    private void chapterChangeCallback() {
        if (mChapter != null) {
            if (!mChapterList.isEmpty() && mCurChapterPos < mChapterList.size()) {
                // Keeps mChapter in step with mCurChapterPos after any position change; nothing
                // happens while mChapter is null.
                mChapter = mChapterList.get(mCurChapterPos);
            }
            if (mChapterChangeListener != null) {
                mChapterChangeListener.onChapterChange(mChapter);
            }
        }
    }

    /**
     * 加载章节
     */
    private void loadChapter(boolean isLastPage) {
        // Sets LOADING, so turning and chapter jumps are refused until the chapter is laid out
        // again.
        if (mChapterChangeListener != null && mCurChapterPos >= 0 && mCurChapterPos < mChapterList.size()) {
            mStatus = STATUS_LOADING;
            mChapterChangeListener.requestChapters(mChapterList.get(mCurChapterPos), isLastPage, false);
        }
    }

    public void clearSegments() {
        mSegments.clear();
    }

    /**
     * Replaces all counts; lookups match only by paragraph index, so the list has to belong to the
     * chapter on screen.
     */
    public void addSegments(int chapterSort, List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> list) {
        mSegments.clear();
        mSegments.addAll(list);
    }

    /**
     * Full redraw onto the view's next bitmap, so the badges pick up new counts.
     */
    public void refreshSegments() {
        drawPage(mPageView.getNextBitmap(), false);
    }

    /**
     * Installs the full chapter list, takes the position from mChapter's sort number again, and
     * preloads both neighbours synchronously.
     */
    public void setChapters(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList) {
        isChapterListPrepare = true;
        mCurChapterPos = mChapter.getSortNum();
        isChapterListPrepare = true;
        mChapterList.clear();
        mChapterList.addAll(chapterList);
        if (mChapterChangeListener != null) {
            mChapterChangeListener.onCategoryFinish(mChapterList);
        }
        preloadPrevChapter();
        preloadNextChapter();
    }

    public void setChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        mChapter = chapter;
        // With only the initial one-entry list, the position is left unchanged.
        if (mChapterList.size() > 1) {
            mCurChapterPos = mChapter.getSortNum();
        }
    }

    public void skipToChapter(int pos, boolean first, boolean toFirstPage) {
        mCurChapterPos = pos;
        mPrePageList = null;
        mNextPageList = null;
        // The position and caches change before the range check, so an invalid position still
        // clears both caches.
        if (mChapterList == null || pos <= -1 || pos >= mChapterList.size()) {
            return;
        }
        mChapter = mChapterList.get(pos);
        // Passing first as true turns the one-time restore back on and rereads the saved record.
        isFirst = first;
        if (first) {
            readRecord = DatabaseManager.getInstance().getRecord(Integer.parseInt(mBookId));
        }
        skipChapter(toFirstPage);
    }

    public void skipToChapter(int pos, boolean first) {
        skipToChapter(pos, first, false);
    }

    public List<SegmentClick> getCommentRects() {
        return pageClick;
    }

}
