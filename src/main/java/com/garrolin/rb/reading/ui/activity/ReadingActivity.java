package com.garrolin.rb.reading.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.FullScreenDialog;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.dialog.CommonDialog;
import com.garrolin.rb.libbase.common.Constants;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.utils.FileUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.libbase.utils.logger.L;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.read.widget.NumThumb;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.adapter.BookButtonAdapter;
import com.garrolin.rb.reading.adapter.ReadAdapter;
import com.garrolin.rb.reading.adapter.SpeakerAdapter;
import com.garrolin.rb.reading.entity.Voice;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.manager.DownloadManager;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.Line;
import com.garrolin.rb.reading.model.PageMode;
import com.garrolin.rb.reading.model.PageStyle;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.reading.model.TxtPage;
import com.garrolin.rb.reading.page.PageLoader;
import com.garrolin.rb.reading.page.PageView;
import com.garrolin.rb.reading.ui.dialog.ReadOptionDialog;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.reading.ui.dialog.SegmentCommentDialog;
import com.garrolin.rb.reading.ui.presenter.ReadingPresenter;
import com.garrolin.rb.reading.ui.view.ReadingView;
import com.garrolin.rb.reading.utils.UmUtil;
import com.garrolin.rb.reading.widget.SpeakerDecoration;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;
import com.garrolin.rb.service.bean.ReadStartBean;
import com.garrolin.rb.service.readhttp.NetManager;
import com.garrolin.rb.ui.dialog.ChapterDialog;
import com.garrolin.rb.ui.dialog.GiftDialog;
import com.garrolin.rb.ui.dialog.PurchaseDialog;
import com.garrolin.rb.ui.dialog.PurchaseSingleDialog;
import com.garrolin.rb.ui.pop.GiveNewDialog;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.RequestBody;

/**
 * 功能：阅读页
 */
@Route(path = "/home/reading")
public class ReadingActivity extends BaseMvpActivity<ReadingPresenter> implements ReadingView, CancelAdapt {

    /**
     * ButterKnife fills these view fields from activity_reading; afterViews and every listener
     * dereference them without null checks, so they have to be bound by the time afterViews runs.
     */
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.mPageView)
    PageView mPageView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.tv_chapter_pre)
    TextView tvChapterPre;
    @BindView(R.id.tv_chapter_next)
    TextView tvChapterNext;
    @BindView(R.id.pb_chapter)
    SeekBar pbChapter;
    @BindView(R.id.rv_colors)
    MyRecyclerView rvColors;
    @BindView(R.id.iv_font_left)
    ImageView ivFontLeft;
    @BindView(R.id.iv_font_right)
    ImageView ivFontRight;
    @BindView(R.id.pbFont)
    SeekBar pbFont;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_simulate)
    TextView tvSimulate;
    @BindView(R.id.tv_vertical)
    TextView tvVertical;
    /**
     * The order of this list fixes the indices used elsewhere: 0 none, 1 cover, 2 scroll, 3
     * simulate, 4 vertical. setPageModeSelect selects by position, so tv_simulate passes 3 and
     * scroll mode lights index 2.
     */
    @BindViews({R.id.tv_none, R.id.tv_cover, R.id.tv_scroll, R.id.tv_simulate, R.id.tv_vertical})
    List<TextView> modeButtons;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.pb_light)
    SeekBar pbLight;
    @BindView(R.id.iv_light_left)
    ImageView ivLightLeft;
    @BindView(R.id.iv_light_right)
    ImageView ivLightRight;
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.rl_recycler)
    RelativeLayout rlRecycler;
    @BindView(R.id.iv_recycler)
    ImageView ivRecycler;
    @BindView(R.id.rl_scroll)
    RelativeLayout rlScroll;
    @BindView(R.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R.id.tv_scroll_time)
    TextView tvScrollTime;
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    @BindView(R.id.rl_plat)
    RelativeLayout rlPlat;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_scroll)
    TextView tvScroll;
    //fromWelcome; 假的:阅读器进入的;  真的:欢迎页进入的
    //mAutoSubscribe  自动订阅  自动购买
    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mChapter;
    /**
     * isLocal is not read here and is only forwarded to presenter calls. onShelf decides whether
     * tvShelf slides in with the menu and whether back shows the add-to-shelf prompt; it turns
     * true after a shelf add, a purchase, or the matching event bus codes.
     */
    boolean fromWelcome, mAutoSubscribe, isLocal, onShelf;
    /**
     * Title of the book's latest chapter, passed to the book-end route and to ChapterDialog;
     * onDirectorySucc overwrites it only with a non-empty value, so it stays null until such a
     * value arrives.
     */
    private String mLastChapter;
    @BindView(R.id.rl_scroll_content)
    LinearLayout rlScrollContent;
    @BindView(R.id.ll_listen)
    LinearLayout llListen;
    @BindView(R.id.iv_listen_close)
    ImageView ivListenClose;
    @BindView(R.id.rv_speaker)
    MyRecyclerView rvSpeaker;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.iv_listen_last)
    ImageView ivListenLast;
    @BindView(R.id.iv_listen_next)
    ImageView ivListenNext;
    @BindView(R.id.iv_listen_play)
    ImageView ivListenPlay;
    @BindView(R.id.tv_listen_slow)
    TextView tvListenSlow;
    @BindView(R.id.pb_listen)
    SeekBar pbListen;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_listen_fast)
    TextView tvListenFast;
    @BindView(R.id.tv_listen_close)
    TextView tvListenClose;
    /**
     * Kept as a String for routes and presenter calls, but parsed with Integer.parseInt for
     * ReadRecord and GiveNewDialog, so it has to hold a decimal integer there.
     */
    String bookId;
    String mBookName;
    //mPageLoader获取阅读数据的初始化
    PageLoader mPageLoader;
    ReadStartBean readStartBeans;
    /**
     * Reading session id taken from ReadStartReturn and sent back with readEnd; before the start
     * response arrives, String.valueOf turns it into the text "null".
     */
    private String readId;
    //顶部工具栏等出现
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mRightInAnim;
    private Animation mRightOutAnim;
    //字体工具
    private NumThumb mThumb;
    /**
     * Bitmap and canvas of the rendered font-size thumb; getThumb replaces both on every call, so
     * each step of a font slider drag allocates a new bitmap.
     */
    private Bitmap mThumbBitmap;
    private Canvas mThumbCanvas;
    private int mWindowWidth;
    private BookButtonAdapter mColorAdapter;
    private SpeakerAdapter speakerAdapter;
    private SegmentCommentDialog mCommentDialog;
    private GiftDialog mGiftDialog;
    private GiveNewDialog giftDialog;
    /**
     * Text handed to the speech synthesizer: the current page's content from onPageContent, or a
     * fixed notice when the current chapter is locked. The speed slider, applyResource and
     * onPageContent all restart speech from this value.
     */
    private String mSpeakResult;
    //当前阅读背景样式
    private PageStyle[] mPageStyles = {PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_BLUE, PageStyle.BG_NIGHT};
    /**
     * mCurrentNavi holds a color resource id from PageStyle.getToolColor, not a color value, which
     * is why it is passed to ImmersionBar and setBackgroundDrawableResource. mCurrentTextSize is
     * kept within 12..40 by the font controls, and mCurrentPos is the sort number of mChapter.
     */
    private int mCurrentNavi=0, mWindowHeight, mCurrentTextSize, mCurrentPos;
    private List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mChapters = new ArrayList<>();
    /**
     * isChapterListLoaded turns true once onDirectorySucc has replaced the single seed chapter
     * with the full list; isChapterLoaded is set by the loader's onCategoryFinish and gates the
     * catalog dialog; mBackFromEnd is raised by event code 1 and consumed in onResume;
     * isAutoJudged records that the auto-purchase state has been fetched once.
     */
    private boolean isChapterListLoaded, isChapterLoaded, mBackFromEnd, isAutoJudged,isBookEnd;
    private AccountGetVipDiscountBean mDiscountInfo;
    private List<FindGiftListBean.DataBean.GiftItem> listGift;
    private ReadRecord mReadRecord;
    /**
     * -1 means no first visible item has been recorded, so the first scroll callback with a real
     * position stores it and writes a ReadRecord. scrollHeight is the distance a volume key
     * scrolls in scroll mode.
     */
    private int mCurTxtIndex = -1, scrollHeight;
    /**
     * In scroll mode mPageIndex is the chapter sort of the first visible page. mPrePage and
     * mNextPage hold chapter sorts for the neighbours: set to mPageIndex - 1 or + 1 when that
     * chapter's pages are already in the adapter, reset to mPageIndex before asking the presenter,
     * and updated through updatePrePage and updateNextPage.
     */
    private int mPageIndex, mPrePage, mNextPage;
    private ReadAdapter mScrollAdapter;
    private SimpleCallback mCallBack;
    private String TAG = ReadingActivity.class.getSimpleName();
    /**
     * isScrollMode mirrors the saved scroll setting but is flipped by enterScroll, which listening
     * mode uses without saving. isScrollMove marks that the current touch moved beyond the touch
     * slop, so lifting the finger is not a tap. isPurchaseShow keeps single-purchase dialogs from
     * stacking.
     */
    private boolean isScrollMode, isScrollMove = false,isPurchaseShow;
    private TxtPage mCurTxt;
    /**
     * Tap area that toggles the menu in scroll mode, built lazily on the first tap as the middle
     * three fifths of the screen in each direction.
     */
    private RectF mCenterRect = null;
    int mStartX = 0, mStartY = 0;
    private long mReadChapterStart;
    /**
     * mEnterTime is in seconds to fit an int, so endRead multiplies it by 1000L before subtracting
     * from milliseconds. mSegmentPage is the comment page last loaded, each request asks for
     * mSegmentPageSize items, and readChapterCount counts chapter-change callbacks for readEnd.
     */
    private int mEnterTime, mSegmentPage = 1, mSegmentPageSize = 20, readChapterCount;
    private int mNotchHeight;
    /**
     * mShowShelfDialog turns true about nine seconds after start (see initCount) and arms the
     * add-to-shelf prompt on exit; mShelfDialogClosed stops a second prompt from opening while one
     * is shown.
     */
    private boolean mShowShelfDialog, mShelfDialogClosed = true;

    /**
     * 预加载上一章
     */
    public static final int PRELOAD_PREV = 1;
    /**
     * 预加载下一章
     */
    public static final int PRELOAD_NEXT = 2;
    /**
     * 加载当前章
     */
    public static final int LOAD_CURRENT = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * initView needs the adapters and page style set up in findView, initListener registers on
     * mScrollAdapter and mPageLoader created by initView, and initData creates the presenter that
     * the registered listeners call once they fire.
     */
    @Override
    public void afterViews() {
        findView();
        initView();
        initListener();
        initData();
    }


    /**
     * Reads saved settings and builds the speaker and background pickers, the font slider, style
     * colors, page-mode selection and system bar mode, registers the battery and clock receiver,
     * and prepares the popup callback shared by the purchase and comment dialogs.
     */
    private void findView() {
        isScrollMode = ReadSettingManager.getInstance().isScrollMode();
        // Seconds since the epoch; endRead turns it back into milliseconds.
        mEnterTime = (int) (System.currentTimeMillis() / 1000);
        ImmersionBar.with(this).reset().init();
        mWindowWidth = ScreenUtils.getScreenWidth();
        mWindowHeight = ScreenUtils.getScreenHeight();
        // Volume-key scroll distance: screen height minus the 28 dp header, the larger of notch
        // and status bar height, and two text lines. mNotchHeight is still 0 here because
        // initScroll installs the insets listener later, so the status bar decides. Example at
        // density 3 on a 2340 px screen with a 72 px status bar and 18 sp text: 2340 - 84 - 72 -
        // 108 = 2076 px.
        scrollHeight = mWindowHeight - SizeUtils.dp2px(28) - Math.max(mNotchHeight, ImmersionBar.getStatusBarHeight(this)) - SizeUtils.sp2px(ReadSettingManager.getInstance().getTextSize()) * 2;
        ReadSettingManager.getInstance().setNotchHeight(mNotchHeight);
        // This order has to match mPageStyles, because a click at position n applies
        // mPageStyles[n] and setIndex highlights that same position.
        Drawable[] drawables = {getDrawable(R.drawable.bg_button_white), getDrawable(R.drawable.bg_button_yellow), getDrawable(R.drawable.bg_button_green), getDrawable(R.drawable.bg_button_blue), getDrawable(R.drawable.bg_button_night)};
        speakerAdapter = new SpeakerAdapter(this);
        rvSpeaker.setAdapter(speakerAdapter);
        rvSpeaker.setLayoutManager(new GridLayoutManager(this, 4));
        // Six speaker names in a four-column grid; a tapped position goes to judgeRes and later
        // indexes both the saved voice list and xttsVoicersValue.
        speakerAdapter.setNewData(Arrays.asList(SPEAKERS));
        rvSpeaker.addItemDecoration(new SpeakerDecoration());
        mColorAdapter = new BookButtonAdapter(this);
        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setAdapter(mColorAdapter);
        mColorAdapter.setNewData(Arrays.asList(drawables));
        mColorAdapter.setIndex(ReadSettingManager.getInstance().getPageStyle().ordinal());
        mCurrentTextSize = ReadSettingManager.getInstance().getTextSize();
        setFontButton(mCurrentTextSize);
        // The font slider covers 28 steps with progress = size - 12: size 12 is 0, size 40 is 28,
        // and a saved size of 18 shows at 6.
        pbFont.setMax(28);
        pbFont.setProgress(mCurrentTextSize - 12);
        setColor(ReadSettingManager.getInstance().getPageStyle());
        // The PageMode ordinal is used directly as a modeButtons index; in scroll mode
        // setPageModeSelect ignores it and selects index 2.
        setPageModeSelect(ReadSettingManager.getInstance().getPageMode().ordinal());
        initPageArea();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // One receiver handles both battery level and minute ticks; onDestroy unregisters it.
        registerReceiver(mReceiver, intentFilter);
        // Shared by the purchase and comment dialogs. onShow marks a purchase dialog as open and
        // tints its navigation bar to the page style; onDismiss resets the comment dialog and
        // clears the flag, which is what lets showSingleDialog open again.
        mCallBack = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                isPurchaseShow = true;
                FullScreenDialog fullScreenDialog = (FullScreenDialog) popupView.getDialog();
                if (fullScreenDialog != null && fullScreenDialog.getWindow() != null) {
                    fullScreenDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // Night style gets a dark grey navigation bar, every other style white.
                    fullScreenDialog.getWindow().setNavigationBarColor(ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT ? 0xFF1E1E1E : 0xFFFFFFFF);
                }
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                if (mCommentDialog != null) {
                    mCommentDialog.reset();
                }
                isPurchaseShow = false;
            }
        };
    }

    /**
     * Sizes the frame, seeds the chapter state from mChapter, creates the page loader and scroll
     * list, and applies brightness. mChapter is dereferenced without a check, so it has to hold
     * the start chapter before this runs.
     */
    private void initView() {
        initFrame();
        // Until onDirectorySucc delivers the full list, mChapters holds only the start chapter, so
        // the progress bar max is 0 and every bounds check against mChapters sees a one-chapter
        // book.
        mChapters.add(mChapter);
        mCurrentPos = mChapter.getSortNum();
        tvChapter.setText(mChapter.getChapterName());
        tvScrollChapter.setText(mChapter.getChapterName());
        pbChapter.setMax(mChapters.size() - 1);
        // The page view creates the loader for this book and start chapter; later paging, chapter
        // skips, text size and style changes all go through it.
        mPageLoader = mPageView.getPageLoader(bookId, mChapter);
        mPageLoader.setTextSize(ReadSettingManager.getInstance().getTextSize());
        mReadChapterStart = System.currentTimeMillis();
        pbLight.setMax(255);
        // The window starts at the current system brightness scaled to 0..255, and the slider
        // shows the same value.
        changeAppBrightness(getSystemBrightness());
        pbLight.setProgress(getSystemBrightness());
        initScrollMode();
        ivVolume.setSelected(ReadSettingManager.getInstance().getPageVolume());
        // Starts the countdown that arms the add-to-shelf exit prompt.
        initCount();
    }

    /**
     * Builds a fresh dialog on every call and stores it in mCommentDialog, the instance that
     * onSegmentComments, onAddThumb and onDeleteSegment update. The first listener handles paging,
     * likes and long presses; the trailing lambda posts a new comment for the chapter id passed in
     * here.
     */
    private SegmentCommentDialog initSegmentDialog(int commentId, int chapterId, String segment) {
        mCommentDialog = new SegmentCommentDialog(this, commentId,segment,new BaseBottomDialog.OnDialogListListener() {
            @Override
            public void onLoadMore(int type,int page,String segment) {
                if (mChapter != null) {
                    // The dialog passes (page number, paragraph id, text): type is the page, page the paragraph.
                    mSegmentPage = type;
                    mPresenter.getSegmentList(bookId, mChapter.getChapterId(), page, type, mSegmentPageSize,segment);
                }
            }

            @Override
            public void onItemClick(int itemPos, int itemId) {

            }

            @Override
            public void onItemChildClick(int itemPos, int itemId, int childId, int parentId) {
                // Liking needs a login; without one the login route opens and nothing is sent. The
                // presenter answers through onAddThumb.
                if (childId == R.id.ll_like) {
                    if (!TokenManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/user/rblogin").withString("intent_ReadDetailTag", "1").navigation();
                        return;
                    }
                    mPresenter.addThumb(itemId, itemPos);
                }
            }

            @Override
            public void onItemLongClick(int itemPos, int itemId, int parentId, String userId, String content) {
                if (!TokenManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/user/rblogin").withString("intent_ReadDetailTag", "1").navigation();
                    return;
                }
                // Long-pressing your own comment offers deletion, anyone else's offers a report;
                // both confirmations use the night variant when the page style is night.
                if (UserManager.getInstance().isSelf(userId)) {
                    DialogHelper.showModeDialog(ReadingActivity.this, "确认删除该条吐槽", "", "取消", "删除", ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT, new CommonDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            mPresenter.deleteThumb(itemId, itemPos, parentId, content);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    DialogHelper.showModeDialog(ReadingActivity.this, "确认举报该条吐槽", "", "取消", "举报", ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT, new CommonDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            // After the report dialog returns a type, commentId and reportType go
                            // out as a JSON body on an io thread and the answer is handled on the
                            // main thread; only a successful response shows a toast.
                            ReportDialog dialog = new ReportDialog(ReadingActivity.this, type -> {
                                Map<String, Object> map = new HashMap<>();
                                map.put("commentId", itemId);
                                map.put("reportType", String.valueOf(type));
                                RequestBody body = MapToJsonUtil.MapToJson(map);
                                NetManager.getInstance("Tag").Apiservice()
                                        .addCommengReport(body)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(bean -> {
                                            if (bean.isSuccess()) {
                                                showMessage("举报成功,系统将会核实处理");
                                            }
                                        }, e -> {

                                        });
                            });
                            DialogHelper.showBottom(ReadingActivity.this, dialog);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        }, (content,segmentType,type) -> {
            // Posts to the chapter id captured when the dialog was built, which in scroll mode can
            // belong to another visible chapter than mChapter; mChapter is only checked for null.
            // Success comes back through addSegmentSucc.
            if (mChapter != null) {
                mPresenter.addSegment(bookId, chapterId, segmentType, content,type);
            }
        });
        return mCommentDialog;
    }

    /**
     * Wires every input source: the scroll list's loading and chapter tracking, taps, the
     * background, font, chapter, speed and brightness sliders, the page view's touch zones, and
     * the loader's chapter and page callbacks.
     */
    private void initListener() {
        //滚动监听
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                int lastPos = manager.findLastVisibleItemPosition();
                int firstPos = manager.findFirstVisibleItemPosition();
                int offset = recyclerView.computeVerticalScrollOffset();
                int extent = recyclerView.computeVerticalScrollExtent();
                int range = recyclerView.computeVerticalScrollRange();
                // Bottom reached means at most 1 px of scroll range is left. Example: range 10000,
                // extent 2000, offset 7999 leaves 1 px and counts.
                if (range - extent - offset <= 1) {
                    // If the next chapter is marked as loaded and the finger still moves down, the
                    // marker is reset to mPageIndex and the presenter is asked again with the
                    // final flag true; a next sort beyond the list opens the book-end page
                    // instead.
                    if (mNextPage == mPageIndex + 1 && mNextPage >= 0 && dy > 0) {
                        if (mNextPage < mChapters.size()) {
                            mNextPage = mPageIndex;
                            mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, true);
                        } else {
                            ARouter.getInstance().build("/home/readbookend").withString("bookId", bookId)
                                    .withBoolean("isEnd",isBookEnd)
                                    .withString("lastChapter", mLastChapter)
                                    .navigation();
                        }
                    } else if (isChapterListLoaded && mPageIndex == mChapters.size() - 1 && dy > 0) {
                        ARouter.getInstance().build("/home/readbookend").withString("bookId", bookId)
                                .withBoolean("isEnd",isBookEnd)
                                .withString("lastChapter", mLastChapter)
                                .navigation();
                    }
                }
                // Mirror case at the top: offset 0, scrolling up, with the previous chapter marked
                // as loaded and inside the list.
                if (offset == 0 && mPrePage == mPageIndex - 1 && mPrePage < mChapters.size() && mPrePage >= 0 && dy < 0) {
                    mPrePage = mPageIndex;
                    mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, false, isLocal, true);
                }
                // The work below runs only when the first visible item changes, not on every
                // pixel.
                if (mCurTxtIndex != firstPos) {
                    mCurTxtIndex = firstPos;
                    if (mCurTxtIndex >= 0 && mCurTxtIndex < mScrollAdapter.getData().size()) {
                        mCurTxt = mScrollAdapter.getItem(mCurTxtIndex);
                        if (mCurTxt != null && mCurTxt.getLines() != null && !mCurTxt.getLines().isEmpty()) {
                            List<Line> lines = mCurTxt.getLines();
                            // The record stores the book, the page's chapter and the comment index
                            // of its first line, so the next open can resume at this page; bookId
                            // must parse as an int here.
                            mReadRecord = new ReadRecord(Integer.parseInt(bookId), mCurTxt.getChapter_id(), lines.get(0).getCommentIndex());
                            DatabaseManager.getInstance().insert(mReadRecord);
                        }
                        // Crossing into another chapter. Example: the adapter holds chapters 4, 5
                        // and 6 and the first visible page becomes chapter 5: mPageIndex = 5, and
                        // because pages for 4 and 6 are found, mPrePage = 4 and mNextPage = 6.
                        if (mCurTxt != null && mCurTxt.getChapterSort() != mPageIndex) {
                            mPageIndex = mCurTxt.getChapterSort();
                            tvScrollChapter.setText(mCurTxt.getChapter_name());
                            tvChapter.setText(mCurTxt.getChapter_name());
                            pbChapter.setProgress(mPageIndex);
                            if (getPageIndex(mPageIndex - 1, mScrollAdapter.getData()) != -1) {
                                mPrePage = mPageIndex - 1;
                            }
                            if (getPageIndex(mPageIndex + 1, mScrollAdapter.getData()) != -1) {
                                mNextPage = mPageIndex + 1;
                            }
                            // Null segments means this chapter's comment counts were never
                            // fetched; they are requested once, and only while comments are
                            // enabled.
                            if (mCurTxt.getSegments() == null && ReadSettingManager.getInstance().isSegmentEnable()) {
                                mPresenter.getSegments(bookId, mCurTxt.getChapter_id());
                            }
                            if (mCurTxt.getChapterSort() >= 0 && mCurTxt.getChapterSort() < mChapters.size()) {
                                mChapter = mChapters.get(mCurTxt.getChapterSort());
                                mPageLoader.setChapter(mChapter);
                                // Scrolling onto a locked chapter fetches discount info with the
                                // dialog flag set, which leads to the single-purchase dialog in
                                // onDiscountSucc.
                                if (mChapter.isLock()) {
                                    mPresenter.getDiscount(bookId, 0, true, mChapter);
                                }
                            }

                        }
                    }
                }
                // Prefetches the previous chapter when one of the first three items is visible
                // while scrolling up.
                if (firstPos <= 2 && dy < 0) {
                    mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, false, isLocal, false);
                }
                // Prefetches the next chapter when the last visible item is one of the final two.
                // Example: with 30 items, lastPos 28 passes 28 > 27, lastPos 27 does not.
                if (lastPos > manager.getItemCount() - 1 - 2 && dy > 0) {
                    mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, false);
                }
            }
        });
        // Comment dots in paged mode and in scroll mode open the same comment dialog.
        mPageView.setOnSegmentClickListener(click -> showSegment(click.getCommentId(), click.getCommentNum(), click.getSegment(), click.getChapterId()));
        mScrollAdapter.setOnDotClickListener((commentId, commentNum, segment, chapterId) -> ReadingActivity.this.showSegment(commentId, commentNum, segment,chapterId));
        // In scroll mode a tap that stays within the touch slop and lands in the central rectangle
        // toggles the menu and consumes the event; every other case returns false so the list
        // keeps scrolling.
        rvList.setOnTouchListener((v, event) -> {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = x;
                    mStartY = y;
                    isScrollMove=false;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!isScrollMove) {
                        if (mCenterRect == null) {
                            // Example on a 1080 x 2340 screen: left 216, top 468, right 864,
                            // bottom 1872, with integer division truncating each bound.
                            mCenterRect = new RectF(mWindowWidth / 5,
                                    mWindowHeight / 5,
                                    mWindowWidth * 4 / 5,
                                    mWindowHeight * 4 / 5);
                        }

                        if (mCenterRect.contains(x, y)) {
                            toggleMenu(true);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    ViewConfiguration configuration = ViewConfiguration.get(this);
                    int mTouchSlop = configuration.getScaledTouchSlop();// getScaledTouchSlop是一个距离，表示滑动的时候，手的移动要大于这个距离才开始移动控件。如果小于这个距离就不触发移动控件，如viewpager就是用这个距离来判断用户是否翻页
                    if (!isScrollMove) {
                        // Once set, the move flag stays true until the next ACTION_DOWN, so moving
                        // back inside the slop does not turn a drag into a tap.
                        isScrollMove = (Math.abs(mStartX - event.getX()) > mTouchSlop || Math.abs(mStartY - event.getY()) > mTouchSlop);
                    }
                    // Dragging while the menu is visible hides it.
                    if(isScrollMove&&rlTop.getVisibility()==View.VISIBLE){
                        toggleMenu(true);
                    }
                default:
                    break;
            }
            return false;
        });
        //选择背景
        mColorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Saves the chosen style, recolors the tool bars and controls, and redraws the page
            // view background and the loader's text in the new style.
            if (view.getId() == R.id.rl_bg) {
                ReadSettingManager.getInstance().setPageStyle(mPageStyles[position]);
                setColor(mPageStyles[position]);
                mColorAdapter.setIndex(position);
                if (mPageView != null) {
                    mPageView.resetBackground(ReadSettingManager.getInstance().getPageStyle());
                }
                mPageLoader.setPageStyle(PageStyle.values()[position]);
                // setColor has just painted every tab in the font color, so the light tab is
                // tinted with the highlight color again to keep it shown as selected.
                ivLight.setColorFilter(getResources().getColor(mPageStyles[position].getButtonColor()));
                tvLight.setTextColor(getResources().getColor(mPageStyles[position].getButtonColor()));
            }
        });
        //字体大小
        pbFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Redraws the numeric thumb on each step as progress + 12; the size itself is
                // applied only when the drag ends.
                pbFont.setThumb(getThumb(progress + 12));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is checked against 0..28 before becoming a size of 12..40;
                // setFontButton then saves it and re-lays the pages.
                if(seekBar.getProgress()>-1&&seekBar.getProgress()<29) {
                    mCurrentTextSize = seekBar.getProgress() + 12;
                    setFontButton(mCurrentTextSize);
                }
            }
        });

        pbChapter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the chapter labels follow the thumb; the jump happens on
                // release.
                if(progress>-1&&progress<mChapters.size()) {
                    tvChapter.setText(mChapters.get(progress).getChapterName());
                    tvScrollChapter.setText(mChapters.get(progress).getChapterName());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int pos = seekBar.getProgress();
                if (pos > -1&&pos<mChapters.size() && mPageLoader != null) {
                    ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter = mChapters.get(pos);
                    // For a locked chapter the cached files are deleted first, so the loader
                    // fetches it again instead of reusing a cached copy.
                    if (chapter.isLock()) {
                        deleteChapter(chapter);
                    }
                    mPageLoader.skipToChapter(chapter.getSortNum(), false, true);
                }
            }
        });

        speakerAdapter.setOnItemClickListener((adapter, view, position) -> judgeRes(position));

        pbListen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The speed index 0..9 maps through SPEED; while listening, the current text is
                // spoken again from its start at the new speed, and the index is saved.
                mSpeedIndex = seekBar.getProgress();
                mTts.setParameter("speed", getSpeedString(mSpeedIndex));
                if (isListen && !TextUtils.isEmpty(mSpeakResult) && mTts != null) {
                    mTts.startSpeaking(mSpeakResult, mTtsListener);
                    isPause = false;
                    ivListenPlay.setImageResource(R.drawable.icon_listen_pause);
                }
                ReadSettingManager.getInstance().setListenSpeed(mSpeedIndex);
            }
        });

        //阅读点击控制
        mPageView.setTouchListener(new PageView.TouchListener() {
            // Returns false when this touch just closed the menu, which stops the page view from
            // turning the page on the same touch.
            @Override
            public boolean onTouch() {
                //页面翻页拦截
                return !hideReadMenu();
            }

            @Override
            public void center() {
                // A center tap in listening mode toggles the listening panel instead of the
                // reading menu.
                if (isListen) {
                    toggleListen();
                } else {
                    toggleMenu(true);
                }
            }

            @Override
            public void cancel() {

            }

            @Override
            public void nextPage() {
            }

            @Override
            public void prePage() {
            }
        });

        //mPageLoader文字渲染监听
        mPageLoader.setOnChapterChangeListener(new PageLoader.OnChapterChangeListener() {
            @Override
            public void onCategoryFinish(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters) {
                // Marks the catalog as ready, which the catalog button requires before opening
                // ChapterDialog.
                isChapterLoaded = true;
            }

            @Override
            public void onChapterChange(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
                if(chapter!=null) {
                    // Only an actual chapter switch reports the previous chapter's reading time
                    // and restarts the timer; readChapterCount below still counts every callback.
                    if(chapter.getChapterId()!=mChapter.getChapterId()) {
                        UmUtil.readChapterEnd(mChapter.getChapterId(),
                                mChapter.getChapterName(),
                                mChapter.getWordCount(),
                                mChapter.getIsFee(),
                                bookId,
                                mBookName,
                                System.currentTimeMillis() - mReadChapterStart);
                        mReadChapterStart = System.currentTimeMillis();
                    }
                    readChapterCount++;
                    mChapter = chapter;
                    mCurrentPos = mChapter.getSortNum();
                    // The old chapter's comment markers are cleared before the new chapter's
                    // counts are requested.
                    mPageLoader.clearSegments();
                    if (mCurrentPos < mChapters.size())
                        pbChapter.setProgress(mCurrentPos);
                    mPresenter.getSegments(bookId, mChapter.getChapterId());
                    if (mChapter != null && !TextUtils.isEmpty(mChapter.getChapterName())) {
                        // Full-width spaces become normal spaces and the ends are trimmed before
                        // the name is shown.
                        tvScrollChapter.setText(mChapter.getChapterName().replace('　', ' ').trim());
                        tvChapter.setText(mChapter.getChapterName().replace('　', ' ').trim());
                    }
                }
            }

            @Override
            public void requestChapters(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean fromPreload, boolean isPreload) {
                // Loads the chapter as the current one: type 0 and index -1 rather than a preload
                // slot.
                if (chapter == null) {
                    return;
                }
                mPresenter.readContent(chapter, bookId, isLocal, 0, -1, fromPreload, isPreload);
            }

            @Override
            public void onFirstChapterLoaded() {
                // The full chapter list is requested once the first chapter has rendered, so the
                // start chapter shows without waiting for the catalog.
                mPresenter.getChapters(bookId, false, true, null, 0, false);
            }

            @Override
            public void onLastChapter() {
                ARouter.getInstance().build("/home/readbookend").withString("bookId", bookId)
                        .withBoolean("isEnd",isBookEnd)
                        .withString("lastChapter", mLastChapter)
                        .navigation();
            }

            @Override
            public void preloadPrev(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, int index) {
                // Locked previous chapters are not preloaded; next chapters are requested
                // regardless, together with their index in the loader.
                if (!chapter.isLock()) {
                    mPresenter.readContent(chapter, bookId, isLocal, PRELOAD_PREV, index, false, false);
                }
            }

            @Override
            public void preloadNext(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, int index) {
                mPresenter.readContent(chapter, bookId, isLocal, PRELOAD_NEXT, index, false, false);
            }

        });
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onPageListChanged(List<TxtPage> pages, int pageIndex, String chapterName, int pageSize) {
                // Only scroll mode uses this: the whole chapter's pages replace the list and
                // pageSize is the page to start on, with -1 or a value past the last page becoming
                // 0. Example: 12 pages with pageSize 5 scroll to page 5; pageSize 12 goes to page
                // 0.
                if (isScrollMode) {
                    mPageIndex = pageIndex;
                    pbChapter.setProgress(mPageIndex);
                    if (pageSize == -1 || pageSize >= pages.size()) {
                        pageSize = 0;
                    }
                    if (pageSize > 0) {
                        mScrollAdapter.setNewData(pages);
                        LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                        manager.scrollToPositionWithOffset(pageSize, 0);
                    } else {
                        mScrollAdapter.setNewData(pages);
                        LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                        manager.scrollToPositionWithOffset(0, 0);
                    }
                    tvScrollChapter.setText(chapterName);
                    mPrePage = mPageIndex;
                    mNextPage = mPageIndex;
                    // Neighbours are requested 350 ms after the list is filled; a locked previous
                    // chapter is skipped while the next one is requested regardless.
                    rvList.postDelayed(() -> {
                        if (mPageIndex - 1 >= 0 && mPageIndex - 1 < mChapters.size() && !mChapters.get(mPageIndex - 1).isLock()) {
                            mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, false, isLocal, false);
                        }
                        mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, false);
                    }, 350);
                }
            }

            @Override
            public void onPageCountChange(int count) {

            }

            @Override
            public void onPageChange(int pos, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, TxtPage page) {

            }

            @Override
            public void onPageContent(String content) {
                // Locked chapters are not read aloud; the fixed notice is spoken instead. New page
                // content restarts speech while listening, which is how the page turn in
                // onCompleted chains into the next page.
                if (mChapter.isLock()) {
                    mSpeakResult = "收费章节，可购买后使用听书功能";
                } else {
                    mSpeakResult = content;
                }
                if (!TextUtils.isEmpty(mSpeakResult) && isListen && mTts != null) {
                    mTts.startSpeaking(mSpeakResult, mTtsListener);
                    isPause = false;
                    ivListenPlay.setImageResource(R.drawable.icon_listen_pause);
                }
            }
        });

        pbLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness follows the thumb live; the release handler applies the final value
                // once more after checking it lies in 0..255.
                changeAppBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(seekBar.getProgress()>-1&&seekBar.getProgress()<256) {
                    changeAppBrightness(seekBar.getProgress());
                }
            }
        });
    }

    private void initData() {
        // The presenter is created here and given this view; the listeners registered earlier
        // reach it only when they fire.
        mPresenter = new ReadingPresenter(this);
        mPresenter.mView = this;
        // Fetches the auto-purchase state without showing the option dialog; the answer arrives in
        // onAutoSubscribe.
        mPresenter.judgeAutoSubscribe(bookId, false);
        // getSpeedString reads mSpeeds, so this has to be set before setParam or the speed slider
        // use it.
        mSpeeds = Arrays.asList(SPEED);
    }

    private void initScrollMode() {
        // Creates the scroll adapter that initListener registers on, sets the header chapter name
        // and clock, and shows or hides the scroll views to match the saved mode.
        isScrollMode = ReadSettingManager.getInstance().isScrollMode();
        if (mChapter != null && !TextUtils.isEmpty(mChapter.getChapterName())) {
            tvScrollChapter.setText(mChapter.getChapterName().replace('　', ' ').trim());
        }
        tvScrollTime.setText(StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm"));
        initScroll();
        refreshScrollHeader();
        mScrollAdapter = new ReadAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mScrollAdapter);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration keeps notifyItemChanged, used when comment counts arrive,
            // from cross-fading the page.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        if (isScrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    private void initScroll() {
        // The scroll header grows by the notch height when window insets arrive; mNotchHeight is
        // filled only here.
        ViewCompat.setOnApplyWindowInsetsListener(rlTop, (v, insets) -> {
            insets.getDisplayCutout();
            mNotchHeight = ImmersionBar.getNotchHeight(this);
            ViewGroup.LayoutParams params = rlScroll.getLayoutParams();
            if (mNotchHeight > 0) {
                params.height = mNotchHeight + SizeUtils.dp2px(28);
            } else {
                params.height = SizeUtils.dp2px(28);
            }
            rlScroll.setLayoutParams(params);
            return insets;
        });
    }

    private void refreshScrollHeader() {
        // Aligns the chapter label and the right-hand block with the page text margin chosen by
        // the paragraph setting.
        int margin = getMarginWidth(ReadSettingManager.getInstance().getParaPage());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvScrollChapter.getLayoutParams();
        layoutParams.leftMargin = margin;
        tvScrollChapter.setLayoutParams(layoutParams);
        layoutParams = (ViewGroup.MarginLayoutParams) rlRight.getLayoutParams();
        layoutParams.rightMargin = margin;
        rlRight.setLayoutParams(layoutParams);
    }

    private int getMarginWidth(int paraPage) {
        // Settings 0 to 4 map to 24, 27, 30, 33 and 36 dp; any other value falls back to
        // DEFAULT_MARGIN_WIDTH, 27 dp.
        switch (paraPage) {
            case 0:
                return ScreenUtils.dpToPx(24);
            case 1:
                return ScreenUtils.dpToPx(27);
            case 2:
                return ScreenUtils.dpToPx(30);
            case 3:
                return ScreenUtils.dpToPx(33);
            case 4:
                return ScreenUtils.dpToPx(36);
            default:
                return ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
        }
    }

    public void setColor(PageStyle mode) {
        // The read area decides the system bar colors at the end: 2 paints both bars black, 1 uses
        // the tool color for the status bar and black for navigation, and any other value uses the
        // tool color for both.
        int readMode = ReadSettingManager.getInstance().getReadArea();
        mCurrentNavi = mode.getToolColor();
        setPageModeColor(mode);
        rlTop.setBackgroundColor(getResources().getColor(mode.getToolColor()));
        llLight.setBackgroundColor(getResources().getColor(mode.getToolColor()));
        llBottom.setBackgroundColor(getResources().getColor(mode.getToolColor()));
        llListen.setBackgroundColor(getResources().getColor(mode.getToolColor()));
        rlScroll.setBackgroundColor(getResources().getColor(mode.getBgColor()));
        ivBack.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivListen.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivReward.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivRecommend.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivDownload.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivOption.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivLightLeft.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivLightRight.setColorFilter(getResources().getColor(mode.getFontColor()));
        tvChapterNext.setTextColor(getResources().getColor(mode.getFontColor()));
        tvChapterPre.setTextColor(getResources().getColor(mode.getFontColor()));
        tvChapter.setTextColor(getResources().getColor(mode.getFontColor()));
        tvScrollChapter.setTextColor(getResources().getColor(mode.getFontColor()));
        tvVolume.setTextColor(getResources().getColor(mode.getProgressColor()));
        tvListenSlow.setTextColor(getResources().getColor(mode.getProgressColor()));
        tvListenFast.setTextColor(getResources().getColor(mode.getProgressColor()));
        tvListenClose.setTextColor(getResources().getColor(mode.getProgressColor()));
        ivListenClose.setColorFilter(getResources().getColor(mode.getProgressColor()));
        tvCatalog.setTextColor(getResources().getColor(mode.getFontColor()));
        tvProgress.setTextColor(getResources().getColor(mode.getFontColor()));
        tvLight.setTextColor(getResources().getColor(mode.getFontColor()));
        tvSetting.setTextColor(getResources().getColor(mode.getFontColor()));
        ivCatalog.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivProgress.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivLight.setColorFilter(getResources().getColor(mode.getFontColor()));
        ivSetting.setColorFilter(getResources().getColor(mode.getFontColor()));
        // Rebuilds the font thumb bitmap with the current size.
        pbFont.setThumb(getThumb(mCurrentTextSize));
        ivRecycler.setImageResource(mode.getBgColor());
        // Pages already in the scroll list are rebound so they draw in the new style.
        if (isScrollMode && mScrollAdapter != null && !mScrollAdapter.getData().isEmpty()) {
            mScrollAdapter.notifyDataSetChanged();
        }
        // Passes the style ordinal to the speaker grid.
        setSpeaker(mode.ordinal());
        switch (mode) {
            case BG_WHITE:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_white));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_white));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_white));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_white));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_white));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_white));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_white));
                ivVolume.setImageResource(R.drawable.icon_read_switch_white);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_white);
                break;
            case BG_YELLOW:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_yellow));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_yellow));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_yellow));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_yellow));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_yellow));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_yellow));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_yellow));
                ivVolume.setImageResource(R.drawable.icon_read_switch_yellow);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_yellow);
                break;
            case BG_GREEN:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_green));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_green));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_green));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_green));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_green));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_green));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_green));
                ivVolume.setImageResource(R.drawable.icon_read_switch_green);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_green);
                break;
            case BG_BLUE:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_blue));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_blue));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_blue));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_blue));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thunb_blue));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thunb_blue));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thunb_blue));
                ivVolume.setImageResource(R.drawable.icon_read_switch_blue);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_blue);
                break;
            case BG_NIGHT:
                pbLight.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_night));
                pbChapter.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_night));
                pbFont.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_night));
                pbListen.setProgressDrawable(getResources().getDrawable(R.drawable.progress_light_night));
                pbLight.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_night));
                pbChapter.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_night));
                pbListen.setThumb(getResources().getDrawable(R.drawable.progress_light_thumb_night));
                ivVolume.setImageResource(R.drawable.icon_read_switch_night);
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_night);
                break;
        }
        if (readMode == 2) {
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(mode != PageStyle.BG_NIGHT).navigationBarColor(R.color.black).init();
        } else if (readMode == 1) {
            ImmersionBar.with(this).statusBarDarkFont(mode != PageStyle.BG_NIGHT).statusBarColor(mCurrentNavi).navigationBarColor(R.color.black).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(mode != PageStyle.BG_NIGHT).statusBarColor(mCurrentNavi).navigationBarColor(mCurrentNavi).init();
        }
        getWindow().setBackgroundDrawableResource(mCurrentNavi);
    }

    private void initFrame() {
        // Positions the menus for the read area: in area 0 the bottom panels sit above the
        // navigation bar, in area 2 the top bar sits below the status bar, and the shelf button
        // always sits 85 dp plus the status bar height from the top.
        int readMode = ReadSettingManager.getInstance().getReadArea();
        int bottomHeight = ScreenUtils.getNaviHeight(this);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        if (readMode == 0) {
            lp.bottomMargin = bottomHeight;
        } else {
            lp.bottomMargin = 0;
        }
        llBottom.setLayoutParams(lp);
        // llListen receives the same params object, so both bottom panels share one bottom margin.
        llListen.setLayoutParams(lp);
        ViewGroup.MarginLayoutParams top = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        if (readMode == 2) {
            top.topMargin = ScreenUtils.getStatusBarHeight();
        } else {
            top.topMargin = 0;
        }
        rlTop.setLayoutParams(top);
        ViewGroup.MarginLayoutParams add = (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
        add.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
        tvShelf.setLayoutParams(add);
    }

    private void initPageArea() {
        // Area 0 is full screen and hides both bars 100 ms after init; area 1 hides only the
        // status bar over a black navigation bar; area 2 shows both bars in black. mCurrentNavi is
        // already set here because findView calls setColor first.
        int readMode = ReadSettingManager.getInstance().getReadArea();
        if (readMode == 0) {
            ImmersionBar.with(this).titleBar(rlTop).fullScreen(true).statusBarDarkFont(ReadSettingManager.getInstance().getPageStyle() != PageStyle.BG_NIGHT).
                    navigationBarColor(mCurrentNavi).init();
            llBottom.postDelayed(() ->
                    ImmersionBar.with(ReadingActivity.this)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init(), 100);
        } else if (readMode == 1) {
            ImmersionBar.with(this).titleBar(rlTop).fullScreen(false).statusBarDarkFont(ReadSettingManager.getInstance().getPageStyle() != PageStyle.BG_NIGHT).
                    navigationBarColor(R.color.black).statusBarColor(mCurrentNavi).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        } else if (readMode == 2) {
            ImmersionBar.with(this).statusBarDarkFont(false).fullScreen(false).
                    navigationBarColor(R.color.black).statusBarColor(R.color.black).hideBar(BarHide.FLAG_SHOW_BAR).init();
        }
    }

    /**
     * 阅读器view载入数据的入口
     * 把加载章节数据 转为显示数据
     */
    @Override
    public void loadContent(boolean isUpdate, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean isChange) {
        // Stores the loaded chapter, replaces its entry in mChapters by chapter id so lock and
        // purchase state stay current, hands the text to the loader, and starts the purchase flow
        // when the chapter is still locked.
        mChapter = chapter;
        for (int i = 0; i < mChapters.size(); i++) {
            if (mChapters.get(i).getChapterId() == mChapter.getChapterId()) {
                mChapters.set(i, mChapter);
                break;
            }
        }
        mPageLoader.dealLoadPageList(isUpdate, chapter, isChange);
        if (mChapter.isLock()) {
            mPresenter.getDiscount(bookId, 0, true, mChapter);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void preloadPrev(int pageSize, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        // Hands the preloaded previous chapter's pages to the loader together with the chapter's
        // fee and bought flags; preloadNext does the same for the next chapter.
        mPageLoader.dealPreloadPrevPageList(pageSize, chapter.getIsFee(), chapter.getIsBuy());
    }

    @Override
    public void preloadNext(int pageSize, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        mPageLoader.dealPreloadNextPageList(pageSize, chapter.getIsFee(), chapter.getIsBuy());
    }

    @Override
    public void onDirectorySucc(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters, boolean refresh, boolean isLoadContent, String bookName, String lastChapter, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean loadChapter, boolean isend, int type, boolean isAuto) {
        // Replaces the seed list with the full catalog and refreshes progress, book name, last
        // chapter title and the download button. With refresh, which onSubscribeSucc passes
        // through, it jumps to loadChapter when type is 1 or it is the current chapter; without
        // refresh, scroll mode starts loading both neighbours.
        isChapterListLoaded = true;
        isBookEnd=isend;
        mChapters.clear();
        mChapters.addAll(chapters);
        mPageLoader.setChapters(mChapters);
        // setChapterProgress then narrows the max to size - 1 when mCurrentPos lies inside the
        // list.
        pbChapter.setMax(mChapters.size());
        setChapterProgress(mChapters, mCurrentPos);

        if (refresh) {
            //如果回到这里来mPageLoader已建立
            if (mPageLoader != null) {
                if (type == 1 || loadChapter.getChapterId() == mChapter.getChapterId()) {
                    mPageLoader.skipToChapter(loadChapter.getSortNum(), false, true);
                }
                //如果没设置自动购买玩去设置自动购买
                if (isAuto && !mAutoSubscribe) {
                    mPresenter.setAuto("1", bookId, "1", true, true, loadChapter);
                }
            }
        } else {
            if (isScrollMode) {
                mPageIndex = mChapter.getSortNum();
                mNextPage = mPageIndex;
                mPrePage = mPageIndex;
                // mPrePage equals mPageIndex at this point, so mPrePage - 1 is the same previous
                // chapter the range check covers.
                if (mPageIndex - 1 >= 0 && mPageIndex - 1 < mChapters.size() && !mChapters.get(mPrePage - 1).isLock()) {
                    mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, false, isLocal, false);
                }
                mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, false);
            }
        }
        if (!TextUtils.isEmpty(bookName)) {
            mBookName = bookName;
        }
        if (!TextUtils.isEmpty(lastChapter)) {
            mLastChapter = lastChapter;
        }
        // The batch download button is enabled only when at least one chapter is still locked;
        // otherwise it is dimmed to 40 percent.
        if(mChapters!=null&&!mChapters.isEmpty()) {
            boolean enable = false;
            for (int i = 0; i < mChapters.size(); i++) {
                if (mChapters.get(i).isLock()) {
                    enable = true;
                    break;
                }
            }
            ivDownload.setAlpha(enable ? 1f : 0.4f);
            ivDownload.setEnabled(enable);
        }
    }

    /**
     * 读取上一章的内容。
     */
    @Override
    public void scrollPre(List<TxtPage> txtPages, boolean jumpFirst, int chapterSort) {
        // Prepends a previous chapter's pages in scroll mode unless a page of that chapter is
        // already present; with jumpFirst it scrolls to the top after 50 ms and moves the chapter
        // tracking to the new first page.
        if (isScrollMode && !mScrollAdapter.getData().isEmpty() && txtPages != null && !txtPages.isEmpty()) {
            if (!containsChapter(mScrollAdapter.getData(), txtPages.get(0))) {
                mScrollAdapter.addData(0, txtPages);
                if (jumpFirst) {
                    tvChapterPre.postDelayed(() -> {
                        LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                        manager.scrollToPositionWithOffset(0, 0);
                    }, 50);
                    mCurTxtIndex = 0;
                    if (mScrollAdapter.getData().size() > 0) {
                        mCurTxt = mScrollAdapter.getItem(mCurTxtIndex);
                        if (mCurTxt != null && mCurTxt.getChapterSort() != mPageIndex) {
                            mPageIndex = mCurTxt.getChapterSort();
                            tvScrollChapter.setText(mCurTxt.getChapter_name());
                            if (getPageIndex(mPageIndex - 1, mScrollAdapter.getData()) != -1) {
                                mPrePage = mPageIndex - 1;
                            }
                            if (getPageIndex(mPageIndex + 1, mScrollAdapter.getData()) != -1) {
                                mNextPage = mPageIndex + 1;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void scrollNext(List<TxtPage> txtPages, boolean jumpNext, int chapterSort) {
        // Appends a next chapter's pages unless already present; with jumpNext it scrolls to that
        // chapter's first page after 50 ms and asks for the chapter after it after 200 ms.
        if (isScrollMode && !mScrollAdapter.getData().isEmpty() && txtPages != null && !txtPages.isEmpty()) {
            if (!containsChapter(mScrollAdapter.getData(), txtPages.get(0))) {
                mScrollAdapter.addData(txtPages);
                if (jumpNext) {
                    int toPosition = getPageIndex(chapterSort, mScrollAdapter.getData());
                    if (toPosition != -1) {
                        tvChapterNext.postDelayed(() -> {
                            LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                            manager.scrollToPositionWithOffset(toPosition, 0);
                        }, 50);
                        tvChapterNext.postDelayed(() -> mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, false, isLocal, false), 200);
                    }
                }
            }
        }
    }

    private boolean containsChapter(List<TxtPage> list, TxtPage txt) {
        // Compares chapter ids only, so one matching page is enough to treat the whole chapter as
        // present.
        if (list != null && !list.isEmpty() && txt != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChapter_id() == txt.getChapter_id()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void updateNextPage(int page) {
        mNextPage = page;
    }

    @Override
    public void updatePrePage(int page) {
        mPrePage = page;
    }

    @Override
    public void onDirectoryFailed() {

    }

    @Override
    public void onSegmentsList(List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> segments, int chapterId) {
        // In scroll mode every page of the chapter gets the counts and a partial rebind with
        // payload 0; in paged mode the loader stores them and redraws only while comments are
        // enabled.
        if (isScrollMode) {
            if (mScrollAdapter != null && !mScrollAdapter.getData().isEmpty()) {
                List<TxtPage> pages = mScrollAdapter.getData();
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getChapter_id() == chapterId) {
                        pages.get(i).setSegments(segments);
                        mScrollAdapter.notifyItemChanged(i,0);
                    }
                }
            }
        } else {
            if (mPageLoader != null) {
                mPageLoader.addSegments(chapterId, segments);
                if (ReadSettingManager.getInstance().isSegmentEnable()) {
                    mPageLoader.refreshSegments();
                }
            }
        }
    }

    private void showSegment(int commentId, int count, String segment,int chapterId) {
        // Logs the comment-view event, then opens a new comment dialog at page 1. A paragraph with
        // no comments is shown empty at once without a request; otherwise its first page is
        // fetched for the given chapter.
        Map<String,Object> map=new HashMap<>();
        map.put("name", "阅读器");
        map.put("title", "阅读器");
        map.put("content", "查看段评");
        MobclickAgent.onEventObject(this,"CheckThePeriodReviewButton",map);
        UmUtil.viewSegment();
        if (mChapter != null) {
            mSegmentPage = 1;
            DialogHelper.showBottomCallback(this, false, initSegmentDialog(commentId,chapterId,segment), mCallBack);
            if (count == 0) {
                if (mCommentDialog != null) {
                    mCommentDialog.loadPage(new ArrayList<>(), mSegmentPage, 0, commentId,segment);
                }
            } else {
                mPresenter.getSegmentList(bookId, chapterId, commentId, mSegmentPage, mSegmentPageSize,segment);
            }
        }
    }

    @Override
    public void onSegmentComments(List<ParagraphCommListBean.DataBean.ParaComment> comments, int pageIndex, int pageSize, int segmentType, String segment) {
        // Remembers the page that arrived so later reloads ask for the same one.
        mSegmentPage = pageIndex;
        if (mCommentDialog != null) {
            mCommentDialog.loadPage(comments, pageIndex, pageSize, segmentType,segment);
        }
    }

    @Override
    public void addSegmentSucc(int commentId, String segment,int chapterId) {
        // After posting, the first comment page and the chapter's counts are reloaded so the new
        // comment and the dot count show up.
        mSegmentPage = 1;
        if (mChapter != null) {
            mPresenter.getSegmentList(bookId, chapterId, commentId, mSegmentPage, mSegmentPageSize,segment);
            mPresenter.getSegments(bookId, chapterId);
        }

    }

    @Override
    public void onAddThumb(int pos, int id) {
        if (mCommentDialog != null) {
            mCommentDialog.onCommentThumb(id);
        }
    }

    @Override
    public void onDeleteSegment(int pos, int commentId, String segment) {
        // The row is removed locally at once, then the current page and the counts are reloaded
        // for mChapter.
        if (mCommentDialog != null) {
            mCommentDialog.onDeleteItem(pos);
        }
        if (mChapter != null) {
            mPresenter.getSegmentList(bookId, mChapter.getChapterId(), commentId, mSegmentPage, mSegmentPageSize,segment);
            mPresenter.getSegments(bookId, mChapter.getChapterId());
        }
    }

    @Override
    public void onAutoSubscribe(boolean enable, boolean show) {
        // Records the fetched state, tells the loader whether locked chapters may be bought
        // automatically, and opens the option dialog when the request came from the option button.
        isAutoJudged = true;
        mAutoSubscribe = enable;
        if (mPageLoader != null) {
            mPageLoader.setAuto(enable);
        }
        if (show) {
            showOptionDialog();
        }
    }

    @Override
    public void onDiscountSucc(AccountGetVipDiscountBean discountInfo, int type, boolean isShowDialog, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        mDiscountInfo = discountInfo;
        // Discount info is stored even without a dialog; type 0 opens the single-chapter purchase,
        // any other type the batch purchase.
        if (isShowDialog) {
            //单章
            if (type == 0) {
                showSingleDialog(chapter);
            } else {
                showBatchDialog(chapter);
            }
        }
    }

    @Override
    public void onDiscountError() {

    }

    private void showSingleDialog(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        // Returns while another purchase dialog is open; the flag is raised here, before the
        // popup's own onShow, so rapid triggers from scrolling or loading do not stack dialogs.
        // The shared callback's onDismiss clears it.
        if(isPurchaseShow){
            return;
        }
        UmUtil.singlePurchase(bookId);
        isPurchaseShow=true;
        // mDiscountInfo is set by onDiscountSucc, the caller. A single purchase buys one chapter
        // and passes the dialog's auto-buy choice; the batch button switches to showBatchDialog.
        PurchaseSingleDialog singleDialog = new PurchaseSingleDialog(this, chapter, mDiscountInfo.getData().getAccountInfo(), mAutoSubscribe,bookId, new PurchaseSingleDialog.OnPurchaseListener() {
            @Override
            public void onPurchase(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean enable) {
                mPresenter.buyChapter("2", "1", bookId, String.valueOf(chapter.getChapterId()), 1, chapter, enable);
            }

            @Override
            public void onBatchPurchase() {
                showBatchDialog(chapter);
            }
        });
        DialogHelper.showBottomCallback(this, false, singleDialog, mCallBack);
    }

    private void showBatchDialog(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        // Opens without the isPurchaseShow check and buys count chapters starting at the chosen
        // first one, with auto-buy off.
        UmUtil.batchPurchase(bookId);
        PurchaseDialog dialog = new PurchaseDialog(this, chapter, mDiscountInfo.getData().getAccountInfo(), mChapters,bookId, (firstChapter, count) -> mPresenter.buyChapter("2", "1", bookId, String.valueOf(firstChapter.getChapterId()), count, firstChapter, false));
        DialogHelper.showBottomCallback(this, false, dialog, mCallBack);
    }

    @Override
    public void onGiftList(List<FindGiftListBean.DataBean.GiftItem> gift, int acid) {
        // Copies the gifts into listGift, dismisses any gift dialog still open, and shows a new
        // one with the current discount info.
        if (listGift == null) {
            listGift = new ArrayList<>();
        }
        listGift.clear();
        listGift.addAll(gift);

        // Any exception while building or showing the dialog, for example from a non-numeric
        // bookId, is dropped and no dialog appears.
        try {
            if (giftDialog != null) {
                giftDialog.dismiss();
                giftDialog = null;
            }
            giftDialog = new GiveNewDialog(this, Integer.parseInt(bookId), listGift, mDiscountInfo, acid, new GiveNewDialog.DismissListener() {
                @Override
                public void dismissTrue() {
                    giftDialog = null;
                }
            }, this,"ReadDetailActivity");
            giftDialog.show(getSupportFragmentManager(), "pro");
        } catch (Exception e) {
        }
    }

    @Override
    public void onGiftListError() {

    }

    @Override
    public void ReadStartReturn(ReadStartBean readStartBeans) {
        this.readStartBeans = readStartBeans;
        readId = readStartBeans.getData().getReadId();
    }

    @Override
    public void ChapterListByBookIdReturn(ChapterListByBookIdBean beans) {

    }

    @Override
    public void onAutoSubscribeReset(boolean enable, boolean isRead, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter){
        mAutoSubscribe = enable;
        if (mPageLoader != null) {
            mPageLoader.setAuto(enable);
        }
        // Turning auto-purchase on for a book that is not on the shelf also adds it to the shelf.
        if (!onShelf && mAutoSubscribe) {
            mPresenter.addShelf(bookId, false);
        }
    }

    @Override
    public void onSubscribeSucc(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, int type, boolean refresh) {
        // A successful purchase counts as being on the shelf; the shelf button slides out, and the
        // catalog is reloaded with the purchased chapter so onDirectorySucc can update lock state
        // and jump to it.
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(mRightOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        mPresenter.getChapters(bookId, true, false, chapter, type, refresh);
    }

    @Override
    public void onScrollNextLocked(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean show) {
        // A locked neighbour reached while scrolling starts the purchase flow only when show is
        // set; onScrollPrevLocked does the same for the previous chapter.
        if (chapter.isLock() && show) {
            mPresenter.getDiscount(bookId, 0, true, chapter);
        }

    }

    @Override
    public void onScrollPrevLocked(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean show) {
        if (chapter.isLock() && show) {
            mPresenter.getDiscount(bookId, 0, true, chapter);
        }
    }

    @Override
    public void addShelfSucc(boolean isClose) {
        // The exit prompt's confirm passes isClose true, in which case the activity closes right
        // after the add.
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(mRightOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        UmUtil.addBookShelf(bookId,mBookName,isClose);
        if (isClose) {
            closeActivity();
        }
    }

    @Override
    public void onVoiceList(List<Voice> voices) {
        // The argument is not read; judgeRes takes the voice list from ReadSettingManager and
        // reapplies the saved speaker index.
        judgeRes(ReadSettingManager.getInstance().getSpeakIndex());
    }


    public void closeActivity() {
        // When opened from the welcome screen, leaving goes to the book detail page and finishes
        // once that route arrives; otherwise it just finishes.
        if (this.fromWelcome) {
            ARouter.getInstance().build("/home/bookdetail").withString("source_page", "欢迎页").withString("source_page_title", "欢迎页页_").withString("bookIds", this.bookId).navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    ReadingActivity.this.finish();
                }
            });
        } else {
            ReadingActivity.this.finish();
        }
    }

    public void startRead() {
        // Runs on every onResume: reports a reading session start to the presenter and an
        // analytics chapter start; any exception goes to UtilityException.
        try {
            mPresenter.ReadStart(String.valueOf(this.bookId), String.valueOf(this.mBookName), String.valueOf(mChapter.getChapterId()), String.valueOf(mChapter.getChapterName()));
            UmUtil.readChapterStart(mChapter.getChapterId(), mChapter.getChapterName(), mChapter.getIsFee(), bookId, mBookName);
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    //停止阅读（暂停或完成）
    public void endRead() {
        // Reports the session end with readId and the count of chapter changes, plus analytics
        // progress and the time spent. Example: entered at second 1000 and paused at 1060000 ms
        // gives 1060000 - 1000000 = 60000 ms.
        if (mChapter != null) {
            try {
                mPresenter.readEnd(String.valueOf(bookId), String.valueOf(readId), String.valueOf(mChapter.getChapterId()), String.valueOf(mChapter.getChapterName()), String.valueOf(readChapterCount));
                if(mChapter!=null&&mChapters!=null) {
                    UmUtil.readEnd(mChapter.getChapterId(),
                            mChapter.getChapterName(),
                            mChapter.getIsFee(),
                            bookId,
                            mBookName,
                            StringUtils.formatProcess(mChapter.getSortNum(), mChapters.size()),
                            System.currentTimeMillis() - mEnterTime * 1000L);
                }
            } catch (Exception e) {
                UtilityException.catchException(e);
            }
        }
    }

    @OnClick({R.id.iv_option, R.id.tv_chapter_next, R.id.tv_none, R.id.tv_scroll, R.id.tv_chapter_pre, R.id.iv_recommend, R.id.iv_volume, R.id.iv_listen_next, R.id.iv_listen_play,
            R.id.tv_catalog, R.id.iv_reward, R.id.iv_download, R.id.iv_font_left, R.id.iv_font_right, R.id.iv_light, R.id.iv_back, R.id.tv_light, R.id.tv_shelf, R.id.tv_simulate,
            R.id.iv_setting, R.id.iv_listen, R.id.tv_setting, R.id.tv_listen_close, R.id.iv_listen_close, R.id.iv_listen_last, R.id.tv_vertical, R.id.iv_catalog, R.id.iv_progress, R.id.tv_progress, R.id.tv_cover})
    public void onClick(View view) {
        // Handles every menu button; page-mode buttons first leave scroll mode when needed, then
        // save the mode and re-lay the pages.
        switch (view.getId()) {
            case R.id.tv_scroll:
                // Scroll is entered only from a paged mode: the scroll views are shown, the
                // neighbour markers reset to mPageIndex, and the current chapter is reloaded with
                // true so the loader refills the list.
                if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
                    return;
                }
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    return;
                }
                if (!ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(true);
                    ReadSettingManager.getInstance().setScrollMode(true);
                    if (mPageLoader != null && mChapter != null) {
                        mNextPage = mPageIndex;
                        mPrePage = mPageIndex;
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                setPageModeSelect(2);
                break;
            case R.id.iv_setting:
            case R.id.tv_setting:
                setCurrentButton(3);
                break;
            case R.id.iv_listen:
                // Listening needs a login. The synthesizer is created on first use and configured
                // by setParam; with voices already saved judgeRes runs at once, otherwise getVoice
                // fetches them and onVoiceList continues.
                if (!TokenManager.getInstance().isLogin()) {
                    TokenManager.getInstance().goLogin();
                    return;
                }
                if (mTts == null) {
                    mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
                    setParam();
                }
                if (ReadSettingManager.getInstance().getListenConfig() != null) {
                    judgeRes(ReadSettingManager.getInstance().getSpeakIndex());
                } else {
                    mPresenter.getVoice();
                }
                break;
            case R.id.tv_cover:
                // Leaving scroll mode reloads the current chapter as pages before the new mode is
                // saved; refreshSetting then re-lays it. tv_none, tv_vertical and tv_simulate
                // follow the same steps.
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(false);
                    ReadSettingManager.getInstance().setScrollMode(false);
                    if (mPageLoader != null && mChapter != null) {
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                ReadSettingManager.getInstance().setPageMode(PageMode.COVER);
                if (mPageLoader != null) {
                    mPageLoader.refreshSetting();
                }
                setPageModeSelect(1);
                break;
            case R.id.tv_none:
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(false);
                    ReadSettingManager.getInstance().setScrollMode(false);
                    if (mPageLoader != null && mChapter != null) {
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                ReadSettingManager.getInstance().setPageMode(PageMode.NONE);
                if (mPageLoader != null) {
                    mPageLoader.refreshSetting();
                }
                setPageModeSelect(0);
                break;
            case R.id.tv_vertical:
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(false);
                    ReadSettingManager.getInstance().setScrollMode(false);
                    if (mPageLoader != null && mChapter != null) {
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                ReadSettingManager.getInstance().setPageMode(PageMode.VERTICAL);
                if (mPageLoader != null) {
                    mPageLoader.refreshSetting();
                }
                setPageModeSelect(4);
                break;
            case R.id.tv_simulate:
                if (ReadSettingManager.getInstance().isScrollMode()) {
                    enterScroll(false);
                    ReadSettingManager.getInstance().setScrollMode(false);
                    if (mPageLoader != null && mChapter != null) {
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                }
                ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
                if (mPageLoader != null) {
                    mPageLoader.refreshSetting();
                }
                setPageModeSelect(3);
                break;
            case R.id.iv_progress:
            case R.id.tv_progress:
                setCurrentButton(1);
                break;
            case R.id.iv_light:
            case R.id.tv_light:
                setCurrentButton(2);
                break;
            case R.id.iv_catalog:
            case R.id.tv_catalog:
                setCurrentButton(0);
                // ChapterDialog opens only after the loader has reported the catalog; a chosen
                // locked chapter has its cache deleted, the loader jumps to it, and the menu
                // closes.
                if (isChapterLoaded && mChapters != null && mChapter!=null){
                    DialogHelper.showBottom(this, new ChapterDialog(this, mChapters, mChapter, item -> {
                        if (mPageLoader != null) {
                            if (item.isLock()) {
                                deleteChapter(item);
                            }
                            mPageLoader.skipToChapter(item.getSortNum(), false, true);
                            toggleMenu(true);
                        }
                    }, mBookName, bookId, mLastChapter,isBookEnd));
                }
                break;
            case R.id.iv_download:
                // Type 1 with the dialog flag leads onDiscountSucc to the batch purchase dialog
                // for mChapter.
                mPresenter.getDiscount(bookId, 1, true, mChapter);
                break;
            case R.id.tv_chapter_pre:
                if (mPageLoader != null) {
                    if (!isScrollMode) {
                        mPageLoader.skipPreChapter(true);
                    } else {
                        // In scroll mode at chapter 0 nothing happens. If the previous chapter's
                        // pages are present the list scrolls to its first page; otherwise the
                        // presenter loads it with the jump flag set.
                        if(mPageIndex==0){
                            return;
                        }
                        int preSort = getPageIndex(mPageIndex-1, mScrollAdapter.getData());
                        if (preSort != -1) {
                            LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                            manager.scrollToPositionWithOffset(preSort, 0);
                        } else {
                            mPrePage = mPageIndex;
                            mPresenter.tryPreChapter(mPageIndex, mPrePage, mChapters, mPageLoader, bookId, true, isLocal, true);
                        }
                    }
                }
                break;
            case R.id.tv_chapter_next:
                if (mPageLoader != null) {
                    if (!isScrollMode) {
                        mPageLoader.skipNextChapter();
                    } else {
                        // The last chapter opens the book-end page; otherwise the list scrolls to
                        // the next chapter's first page, or loads it with the jump flag when it is
                        // missing.
                        if(mPageIndex==mChapters.size()-1){
                            ARouter.getInstance().build("/home/readbookend").withString("bookId", bookId)
                                    .withBoolean("isEnd",isBookEnd)
                                    .withString("lastChapter", mLastChapter)
                                    .navigation();
                            return;
                        }
                        int nextSort = getPageIndex(mPageIndex + 1, mScrollAdapter.getData());
                        if (nextSort != -1) {
                            LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                            manager.scrollToPositionWithOffset(nextSort, 0);
                        } else {
                            mNextPage = mPageIndex;
                            mPresenter.tryNextChapter(mPageIndex, mNextPage, mChapters, mPageLoader, bookId, true, isLocal, true);
                        }
                    }
                }
                break;
            case R.id.iv_font_left:
                // The old size is compared before decrementing; setFontButton disables this button
                // at 12, which keeps clicks from going below the lower bound. Example: 13 passes
                // 13 >= 12 and becomes 12, progress 0.
                if (mCurrentTextSize-- >= 12) {
                    pbFont.setMax(28);
                    pbFont.setProgress(mCurrentTextSize - 12);
                    setFontButton(mCurrentTextSize);
                }
                break;
            case R.id.iv_font_right:
                // Same pattern upward, with the button disabled at 40. Example: 39 passes 39 <= 40
                // and becomes 40, progress 28.
                if (mCurrentTextSize++ <= 40) {
                    pbFont.setMax(28);
                    pbFont.setProgress(mCurrentTextSize - 12);
                    setFontButton(mCurrentTextSize);
                }
                break;
            case R.id.iv_option:
                // Before the first auto-purchase answer the state is fetched with show set, and
                // onAutoSubscribe then opens the dialog.
                if (isAutoJudged) {
                    showOptionDialog();
                } else {
                    mPresenter.judgeAutoSubscribe(bookId, true);
                }
                break;
            case R.id.iv_reward:
                // The dialog is kept in mGiftDialog so event code 35 can refresh it while shown;
                // the recommend button opens the same dialog class with type 3.
                mGiftDialog = new GiftDialog(this, 0, bookId);
                DialogHelper.showBottom(this, true, mGiftDialog);
                break;
            case R.id.iv_recommend:
                mGiftDialog = new GiftDialog(this, 3, bookId);
                DialogHelper.showBottom(this, true, mGiftDialog);
                break;
            case R.id.iv_back:
                // Back first tries the add-to-shelf prompt; closeActivity runs only when no prompt
                // is due.
                if (!onBackClick()) {
                    closeActivity();
                }
                break;
            case R.id.tv_shelf:
                mPresenter.addShelf(bookId, false);
                break;
            case R.id.iv_listen_play:
                // Toggles pause and resume on the synthesizer and swaps the play icon to match.
                isPause = !isPause;
                if (isPause) {
                    ivListenPlay.setImageResource(R.drawable.icon_listen_play);
                    if (mTts != null) {
                        mTts.pauseSpeaking();
                    }
                } else {
                    ivListenPlay.setImageResource(R.drawable.icon_listen_pause);
                    if (mTts != null) {
                        mTts.resumeSpeaking();
                    }
                }
                break;
            case R.id.iv_listen_last:
                // Speech pauses unless the first chapter is open, then the loader moves back a
                // chapter; its new page content restarts speech through onPageContent.
                if (mTts != null && mChapter.getSortNum() != 0) {
                    mTts.pauseSpeaking();
                }
                if (mPageLoader != null) {
                    mPageLoader.skipPreChapter(true);
                }
                break;
            case R.id.iv_listen_next:
                if (mTts != null) {
                    mTts.pauseSpeaking();
                }
                if (mPageLoader != null) {
                    mPageLoader.skipNextChapter();
                }
                break;
            case R.id.tv_listen_close:
            case R.id.iv_listen_close:
                // Closing the panel stops speech and leaves listening mode. If listening had
                // switched away from scroll mode, scroll mode is restored and saved and the
                // current chapter reloads as a list.
                toggleListen();
                setIsListen(false);
                isListen = false;
                isPause = true;
                ivListenPlay.setImageResource(R.drawable.icon_listen_play);
                if (mTts != null) {
                    mTts.stopSpeaking();
                }
                if (scrollToListen) {
                    enterScroll(true);
                    ReadSettingManager.getInstance().setScrollMode(true);
                    if (mPageLoader != null && mChapter != null) {
                        mNextPage = mPrePage = mPageIndex;
                        mPageLoader.skipToChapter(mChapter.getSortNum(), true);
                    }
                    setPageModeSelect(2);
                    scrollToListen = false;
                }
                break;
            case R.id.iv_volume:
                // Toggles whether volume keys turn pages; onKeyDown reads this setting.
                ReadSettingManager.getInstance().setPageVolume(!ReadSettingManager.getInstance().getPageVolume());
                ivVolume.setSelected(ReadSettingManager.getInstance().getPageVolume());
                break;
            default:
                break;
        }
    }

    private void enterScroll(boolean scrollMode) {
        // Only updates the flag and the scroll views; callers save the setting and reload the
        // chapter themselves.
        isScrollMode = scrollMode;
        if (isScrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    private void deleteChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
        // Removes the three cache files a chapter can have, the per-user file, the shared file and
        // the "_clip" file, so the next load cannot reuse any of them.
        File file = new File(Constants.BOOK_CACHE_PATH + bookId + File.separator + chapter.getChapterId() + "_" + UserManager.getInstance().getUserId() + ".acg");
        if (file.exists()) {
            FileUtils.deleteFile(file.getPath());
        }
        file = new File(Constants.BOOK_CACHE_PATH + bookId + File.separator + chapter.getChapterId() + ".acg");
        if (file.exists()) {
            FileUtils.deleteFile(file.getPath());
        }
        file = new File(Constants.BOOK_CACHE_PATH + bookId + File.separator + chapter.getChapterId() + "_clip.acg");
        if (file.exists()) {
            FileUtils.deleteFile(file.getPath());
        }
    }

    private void showOptionDialog() {
        // Option menu: toggle auto-purchase, open the book detail page, reload the current
        // chapter, or switch paragraph comments.
        ReadOptionDialog dialog = new ReadOptionDialog(this, mAutoSubscribe, id -> {
            switch (id) {
                case R.id.tv_auto:
                    // Sends the opposite of the current state as "0" or "1".
                    mPresenter.setAuto("1", bookId, mAutoSubscribe ? "0" : "1", !mAutoSubscribe, true, mChapter);
                    break;
                case R.id.tv_detail:
                    ARouter.getInstance().build("/home/bookdetail").withString("source_page", "阅读器页").withString("source_page_title", "阅读器页_").withString("bookIds", bookId).navigation();
                    break;
                case R.id.tv_refresh:
                    // Deletes the chapter's cached files and jumps to it again so its text is
                    // loaded anew.
                    if (mChapter != null) {
                        deleteChapter(mChapter);
                        if (mPageLoader != null) {
                            mPageLoader.skipToChapter(mChapter.getSortNum(), false, true);
                        }
                    }
                    break;
                case R.id.tv_segment:
                    // Turning comments off asks for confirmation; turning them on saves at once,
                    // re-lays the pages and fetches counts for the current chapter.
                    if (ReadSettingManager.getInstance().isSegmentEnable()) {
                        DialogHelper.showModeDialog(this, "是否关闭吐槽", "", "取消", "关闭", ReadSettingManager.getInstance().isStyleNight(), new CommonDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                ReadSettingManager.getInstance().setSegmentEnable(false);
                                if (mPageLoader != null) {
                                    mPageLoader.refreshSetting();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        ReadSettingManager.getInstance().setSegmentEnable(true);
                        if (mPageLoader != null) {
                            mPageLoader.refreshSetting();
                        }
                        if (mChapter != null) {
                            mPresenter.getSegments(bookId, mChapter.getChapterId());
                        }
                    }
                    break;
                default:
                    break;
            }
        });
        DialogHelper.showPosition(this, dialog);
    }

    private void setCurrentButton(int index) {
        // Every tab is reset to the font color first; index 1 to 3 then toggles its panel and,
        // when opening, highlights that tab and hides the other panels, while index 0 closes all
        // panels.
        PageStyle style = ReadSettingManager.getInstance().getPageStyle();
        ivCatalog.clearColorFilter();
        ivProgress.clearColorFilter();
        ivLight.clearColorFilter();
        ivSetting.clearColorFilter();
        ivCatalog.setColorFilter(getResources().getColor(style.getFontColor()));
        ivProgress.setColorFilter(getResources().getColor(style.getFontColor()));
        ivLight.setColorFilter(getResources().getColor(style.getFontColor()));
        ivSetting.setColorFilter(getResources().getColor(style.getFontColor()));
        tvCatalog.setTextColor(getResources().getColor(style.getFontColor()));
        tvProgress.setTextColor(getResources().getColor(style.getFontColor()));
        tvLight.setTextColor(getResources().getColor(style.getFontColor()));
        tvSetting.setTextColor(getResources().getColor(style.getFontColor()));
        switch (index) {
            case 0:
                llLight.setVisibility(View.GONE);
                llChapter.setVisibility(View.GONE);
                llSetting.setVisibility(View.GONE);
                break;
            case 1:
                if (llChapter.getVisibility() == View.VISIBLE) {
                    llChapter.setVisibility(View.GONE);
                } else {
                    ivProgress.setColorFilter(getResources().getColor(style.getButtonColor()));
                    tvProgress.setTextColor(getResources().getColor(style.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.VISIBLE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (llLight.getVisibility() == View.VISIBLE) {
                    llLight.setVisibility(View.GONE);
                } else {
                    ivLight.setColorFilter(getResources().getColor(style.getButtonColor()));
                    tvLight.setTextColor(getResources().getColor(style.getButtonColor()));
                    llLight.setVisibility(View.VISIBLE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (llSetting.getVisibility() == View.VISIBLE) {
                    llSetting.setVisibility(View.GONE);
                } else {
                    ivSetting.setColorFilter(getResources().getColor(style.getButtonColor()));
                    tvSetting.setTextColor(getResources().getColor(style.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void setPageModeColor(PageStyle mode) {
        tvNone.setBackgroundResource(mode.getPageModeButton());
        tvCover.setBackgroundResource(mode.getPageModeButton());
        tvSimulate.setBackgroundResource(mode.getPageModeButton());
        tvVertical.setBackgroundResource(mode.getPageModeButton());
        tvScroll.setBackgroundResource(mode.getPageModeButton());
        tvNone.setTextColor(getResources().getColorStateList(mode.getPageModeText()));
        tvCover.setTextColor(getResources().getColorStateList(mode.getPageModeText()));
        tvSimulate.setTextColor(getResources().getColorStateList(mode.getPageModeText()));
        tvVertical.setTextColor(getResources().getColorStateList(mode.getPageModeText()));
        tvScroll.setTextColor(getResources().getColorStateList(mode.getPageModeText()));
    }

    private void setPageModeSelect(int index) {
        // All buttons are cleared first so exactly one stays selected.
        for (int i = 0; i < modeButtons.size(); i++) {
            modeButtons.get(i).setSelected(false);
        }
        if (ReadSettingManager.getInstance().isScrollMode()) {
            modeButtons.get(2).setSelected(true);
        } else {
            modeButtons.get(index).setSelected(true);
        }
    }

    private void setFontButton(int index) {
        // Saves the size and disables the button at each bound, 12 and 40, dimming it to 40
        // percent. Every caller passes mCurrentTextSize, which the thumb below also reads.
        ReadSettingManager.getInstance().setTextSize(index);
        if (index == 12) {
            ivFontLeft.setEnabled(false);
            ivFontLeft.setAlpha(0.4f);
            ivFontRight.setEnabled(true);
            ivFontRight.setAlpha(1f);
        } else if (index == 40) {
            ivFontRight.setEnabled(false);
            ivFontRight.setAlpha(0.4f);
            ivFontLeft.setEnabled(true);
            ivFontLeft.setAlpha(1f);
        } else {
            ivFontLeft.setEnabled(true);
            ivFontRight.setEnabled(true);
            ivFontLeft.setAlpha(1f);
            ivFontRight.setAlpha(1f);
        }
        pbFont.setThumb(getThumb(mCurrentTextSize));
        if (mPageLoader != null) {
            //重置字体改位置信息
            mPageLoader.setTextSize(index);
        }
    }

    private Drawable getThumb(int size) {
        // The NumThumb view is created once; each call sets the number, measures with unspecified
        // specs (0, 0), and draws into a fresh ARGB_8888 bitmap wrapped as a drawable.
        if (mThumb == null) {
            mThumb = new NumThumb(ReadingActivity.this, mCurrentTextSize);
        }
        mThumb.setProgress(size);
        mThumb.measure(0, 0);
        //制作图片
        mThumbBitmap = Bitmap.createBitmap(mThumb.getMeasuredWidth(), mThumb.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mThumbCanvas = new Canvas(mThumbBitmap);
        mThumb.layout(0, 0, mThumb.getMeasuredWidth(), mThumb.getMeasuredHeight());
        mThumb.draw(mThumbCanvas);
        return new BitmapDrawable(getResources(), mThumbBitmap);
    }

    private void toggleMenu(boolean hideStatus) {
        // Hiding also closes the sub-panels, hides system bars when asked and slides the shelf
        // button out; showing slides both bars in, shows the shelf button only while the book is
        // off the shelf, and shows system bars.
        initMenuAnim();
        if (rlTop.getVisibility() == View.VISIBLE) {
            rlTop.startAnimation(mTopOutAnim);
            llBottom.startAnimation(mBottomOutAnim);
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            setCurrentButton(0);
            if (hideStatus) {
                hideSystemBar();
            }
            if (!onShelf) {
                tvShelf.startAnimation(mRightOutAnim);
                tvShelf.setVisibility(View.GONE);
            }
        } else {
            rlTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if (!onShelf) {
                tvShelf.setVisibility(View.VISIBLE);
                tvShelf.startAnimation(mRightInAnim);
            } else {
                tvShelf.setVisibility(View.GONE);
            }
            rlTop.startAnimation(mTopInAnim);
            llBottom.startAnimation(mBottomInAnim);
            showSystemBar();
        }
    }

    private void applyResource(List<Voice> voices, int index) {
        // Listening uses paged mode: from scroll mode the view switches to pages without saving
        // the setting, and scrollToListen records that closing the panel should switch back.
        if (ReadSettingManager.getInstance().isScrollMode()) {
            scrollToListen = true;
            enterScroll(false);
            if (mPageLoader != null && mChapter != null) {
                mPageLoader.skipToChapter(mChapter.getSortNum(), true);
            }
            if (mPageLoader != null) {
                mPageLoader.refreshSetting();
            }
        }
        ReadSettingManager.getInstance().setSpeakIndex(index);
        speakerAdapter.setIndex(index);
        // Voice names exist for six positions, so a higher index keeps the previous voice. The
        // resource path joins the base pack and the chosen speaker pack.
        if (mTts != null && index < xttsVoicersValue.length) {
            voicerXtts = xttsVoicersValue[index];
            mTts.setParameter("voice_name", voicerXtts);
            mTts.setParameter("tts_res_path", getResourcePath(COMMON_RES, voices.get(index).getpUrl()));
        }
        // Listening starts, and the current text is spoken at once when there is any.
        setIsListen(true);
        if (!TextUtils.isEmpty(mSpeakResult) && mTts != null) {
            mTts.startSpeaking(mSpeakResult, mTtsListener);
            isPause = false;
            ivListenPlay.setImageResource(R.drawable.icon_listen_pause);
        }
    }

    private void toggleListen() {
        // Hiding the panel also hides system bars; showing it shows the navigation bar with the
        // status bar hidden.
        initMenuAnim();
        if (llListen.getVisibility() == View.VISIBLE) {
            llListen.startAnimation(mBottomOutAnim);
            llListen.setVisibility(View.GONE);
            hideSystemBar();
        } else {
            llListen.setVisibility(View.VISIBLE);
            llListen.startAnimation(mBottomInAnim);
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .navigationBarColor(mCurrentNavi)
                    .init();
        }
    }

    private void setIsListen(boolean listen) {
        isListen = listen;
        if (mPageView != null) {
            mPageView.setListen(listen);
        }
    }

    private void initMenuAnim() {
        // Animations load once; a non-null mTopInAnim marks all six as loaded.
        if (mTopInAnim != null) {
            return;
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mRightInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        mRightOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
    }

    private void hideSystemBar() {
        // Read area 0 hides both bars, area 1 only the status bar, and area 2 leaves them shown.
        int readMode = ReadSettingManager.getInstance().getReadArea();
        if (readMode == 0) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else if (readMode == 1) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    private void showSystemBar() {
        // Shows both bars; the navigation bar takes the tool color only in read area 0, black
        // otherwise.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(ReadSettingManager.getInstance().getReadArea() == 0 ? mCurrentNavi : R.color.black)
                .init();
    }

    public void setChapterProgress(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters, int progress) {
        // Ignores an empty list or an out-of-range position, then sets the max to size - 1 so the
        // last chapter sits at the right end. Example: 50 chapters and position 10 give max 49,
        // progress 10.
        if (chapters.size() > 0 && progress < chapters.size() && progress > -1) {
            pbChapter.setMax(chapters.size() - 1);
            pbChapter.setProgress(progress);
        }
    }

    public void changeAppBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 hands brightness back to the system. Other values are raised to at least 1 and
        // divided by 255, so 127 gives about 0.498 and 0 becomes 1/255.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 255f;
        }
        window.setAttributes(lp);
    }

    private int getSystemBrightness() {
        // A missing setting or a value of 0 becomes 127. On devices whose maximum exceeds 255 the
        // value is scaled to 0..255. Example: maximum 4095 and system value 2048 give 2048 * 255 /
        // 4095 = 127.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (systemBrightness == 0) {
            systemBrightness = 127;
        }

        if (getBrightnessMax() > 255) {
            systemBrightness = systemBrightness * 255 / getBrightnessMax();
        }
        return systemBrightness;
    }

    private int getBrightnessMax() {
        // Looks up the framework's maximum brightness integer by name; when it is absent or the
        // lookup throws, 255 is assumed.
        try {
            Resources res = Resources.getSystem();
            int resourceId = res.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resourceId != 0) {
                return res.getInteger(resourceId);
            }
        } catch (Exception e) {

        }
        return 255;
    }

    private void initCount() {
        // Emits 10 down to 0 once a second; the value 1 arrives nine seconds after start and arms
        // the exit prompt. bindToLifecycle ends the countdown with the activity.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)
                .map(i -> 10 - i)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong == 1) {
                        mShowShelfDialog = true;
                    }
                });
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Battery changes pass the level extra, 0 when missing, to the loader; each minute
            // tick updates the loader's clock and the scroll header time.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
                String time = StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
                tvScrollTime.setText(time);
            }
        }
    };

    // 跟随系统亮度
    private ContentObserver mBrightnessObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Applied only while the follow-system setting is on; the observer is registered in
            // onResume.
            if (ReadSettingManager.getInstance().isLightFollow()) {
                changeAppBrightness(getSystemBrightness());
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否拦截菜单
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back returns true when a prompt is due; otherwise it closes the activity and still
            // falls through to the default handling. Volume keys turn pages when enabled and not
            // listening: in paged mode with the page view's result, in scroll mode by scrolling
            // scrollHeight up or down.
            if (onBackClick()) {
                return true;
            }
            closeActivity();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!isListen && ReadSettingManager.getInstance().getPageVolume()) {
                if (!isScrollMode) {
                    return mPageView.autoPrevPage();
                } else {
                    rvList.smoothScrollBy(0, -scrollHeight);
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (!isListen && ReadSettingManager.getInstance().getPageVolume()) {
                if (!isScrollMode) {
                    return mPageView.autoNextPage();
                } else {
                    rvList.smoothScrollBy(0, scrollHeight);
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hideReadMenu() {
        // Closes the menu when it is open and reports whether it did.
        if (llBottom.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        }
        return false;
    }

    private boolean onBackClick() {
        // Prompts only when the book is off the shelf and the countdown has armed it. While due it
        // returns true even if the prompt is already open, so the back press is consumed; cancel
        // closes the activity, and confirm adds with isClose true so addShelfSucc closes it.
        if (!onShelf && mShowShelfDialog) {
            if (mShelfDialogClosed) {
                mShelfDialogClosed = false;
                DialogHelper.showModeDialog(this, "喜欢本书就加入书架慢慢看吧", "", "取消", "加入书架", ReadSettingManager.getInstance().isStyleNight(), new CommonDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {
                        closeActivity();
                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.addShelf(bookId, true);
                    }
                }, new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        mShelfDialogClosed = true;
                    }
                });
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The brightness observer is registered on each resume and covers descendant URIs too.
        getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, mBrightnessObserver);
        // With mBackFromEnd set, a still locked current chapter starts the purchase flow again and
        // clears the flag; otherwise the flag stays set.
        if (mBackFromEnd) {
            if (mChapter != null && mChapter.isLock()) {
                mBackFromEnd = false;
                mPresenter.getDiscount(bookId, 0, true, mChapter);
            }
        }
        // Each resume starts a reading session and each onPause ends it.
        startRead();
    }

    @Override
    protected void onPause() {
        super.onPause();
        endRead();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops listening, releases the synthesizer, sends event code 3, and unregisters the
        // receiver and observer before nulling mPageLoader.
        setIsListen(false);
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        EventBusUtil.sendEvent(new Event<>(3));
        unregisterReceiver(mReceiver);
        getContentResolver().unregisterContentObserver(mBrightnessObserver);
        mPageLoader = null;
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Code 35 refreshes an open gift dialog; code 2 carries a book id and marks the book as on
        // the shelf only when it matches, though the shelf button is hidden either way; code 1
        // raises mBackFromEnd for onResume; code 8947848 marks the book as on the shelf.
        switch (event.getCode()) {
            case 35:
                if (mGiftDialog != null && mGiftDialog.isShow()) {
                    mGiftDialog.refresh();
                }
                break;
            case 2:
                if (TextUtils.equals(((CharSequence) event.getData()), bookId)) {
                    onShelf = true;
                }
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(mRightOutAnim);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            case 1:
                mBackFromEnd = true;
                break;
            case 8947848:
                onShelf = true;
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(mRightOutAnim);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * isListen is true while listening mode is active; isPause mirrors the play button state.
     */
    private boolean isListen, isPause;
    // 语音合成对象
    private SpeechSynthesizer mTts;

    /**
     * Passed as engine_type in setParam.
     */
    private String mEngineType = "purextts";

    /**
     * Key of the shared base voice pack; DownloadManager checks, downloads and resolves the local
     * path by this value.
     */
    public static final String COMMON_RES = "https://static.example/voice/common.jet";


    /**
     * Voice names by speaker position, parallel to SPEAKERS; both hold six entries.
     */
    private String[] xttsVoicersValue = {"xiaowei", "xiaofeng", "xiaohou", "xiaofang", "xiaoyan", "yiping"};

    /**
     * Static, so the last applied voice name outlives this activity instance.
     */
    public static String voicerXtts = "xiaowei";

    public static final String[] SPEAKERS = new String[]{"儒雅绅士", "成熟大叔", "有志青年", "甜美萝莉", "邻家妹妹", "高冷御姐"};

    // 缓冲进度
    private int mPercentForBuffering = 0;
    // 播放进度
    private int mPercentForPlaying = 0;

    /**
     * Ten synthesizer speed values indexed by pbListen, whose max is 9; the default index 4 gives
     * "50".
     */
    public static final String[] SPEED = new String[]{"30", "35", "40", "45", "50"
            , "60", "70", "80", "90", "100"};

    /**
     * Bounds matching the literals 12 and 40 used by the font controls.
     */
    public static final int FONT_HIGH = 40;
    public static final int FONT_LOW = 12;
    private static final int DEFAULT_MARGIN_WIDTH = 27;

    private int mSpeedIndex = 4;
    private List<String> mSpeeds;
    private boolean scrollToListen;

    /**
     * One toast reused for download progress; onFinish resets it to null so the next download
     * creates a new one.
     */
    private Toast progressToast;

    // 初始化监听器。
    private InitListener mTtsInitListener = code -> {
        // Any non-zero init code shows a failure toast with that code.
        if (code != 0) {
            ToastUtils.showShort("听书启动失败，可在个人中心页面反馈，错误码：" + code);
        }
    };

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            L.e(TAG, "开始播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakPaused() {
            L.e(TAG, "暂停播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakResumed() {
            L.e(TAG, "继续播放：" + System.currentTimeMillis());
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            mPercentForPlaying = percent;
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                // A finished page turns to the next page unless the chapter is locked with
                // auto-purchase off; the new page content then restarts speech through
                // onPageContent, which keeps listening continuous. An error pauses speech and
                // shows the play icon.
                if (!mChapter.isLock() || mAutoSubscribe) {
                    mPageView.autoNextPage();
                }
            } else {
                ToastUtils.showLong("网络开小差了，再点一下吧~");
                isPause = true;
                ivListenPlay.setImageResource(R.drawable.icon_listen_play);
                if (mTts != null) {
                    mTts.pauseSpeaking();
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                obj.getString("audio_url");
            }
        }
    };

    /**
     * 参数设置
     */
    private void setParam() {
        // Runs when the synthesizer is first created: loads the saved speed into the 0..9 slider,
        // clears earlier parameters, then sets engine, speed, pitch, volume, stream type 3 (the
        // music stream) and audio focus.
        if (mTts != null) {
            mSpeedIndex = ReadSettingManager.getInstance().getListenSpeed();
            pbListen.setMax(9);
            pbListen.setProgress(mSpeedIndex);
            // 清空参数
            mTts.setParameter("params", null);
            // 根据合成引擎设置相应参数
            mTts.setParameter("engine_type", mEngineType);
            // 设置合成语速
            mTts.setParameter("speed", getSpeedString(mSpeedIndex));
            //设置合成音调
            mTts.setParameter("pitch", "50");
            //设置合成音量
            mTts.setParameter("volume", "50");
            //设置播放器音频流类型
            mTts.setParameter("stream_type", "3");
            // 设置播放合成音频打断音乐播放
            mTts.setParameter("request_audio_focus", "true");
        }
    }

    private String getResourcePath(String commonPath, String speakerPath) {
        // Joins two local resource paths with ';', the base pack first and the speaker pack
        // second.
        StringBuffer tempBuffer = new StringBuffer();
        tempBuffer.append(ResourceUtil.generateResourcePath(ReadingActivity.this, ResourceUtil.RESOURCE_TYPE.path, DownloadManager.getInstance().getSpeakerPath(commonPath)));
        tempBuffer.append(";");
        tempBuffer.append(ResourceUtil.generateResourcePath(ReadingActivity.this, ResourceUtil.RESOURCE_TYPE.path, DownloadManager.getInstance().getSpeakerPath(speakerPath)));
        return tempBuffer.toString();
    }

    private void setSpeaker(int type) {
        speakerAdapter.setType(type);
    }

    private String getSpeedString(int index) {
        // The index has to be within 0..9, the bounds of SPEED held in mSpeeds.
        return mSpeeds.get(index);
    }

    private void judgeRes(int position) {
        // Returns quietly when no voice list is saved. A missing base pack is downloaded after the
        // user confirms, with progress in one toast where values of 99 and above show as 100; the
        // chosen speaker is applied after it.
        List<Voice> voices = ReadSettingManager.getInstance().getListenConfig();
        if (voices == null || voices.isEmpty()) {
            return;
        }
        speakerAdapter.setIndex(position);
        if (!DownloadManager.getInstance().isSpeakerExit(COMMON_RES)) {
            DialogHelper.showCommonDialog(ReadingActivity.this, "使用听书功能需下载语音包", "高品质基础包21.4m，单个人声6.4m，请注意流量控制", "取消", "确定", new CommonDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    DownloadManager.getInstance().downloadCommon(COMMON_RES, new DownloadManager.OnDownLoadListener() {
                        @Override
                        public void onProgress(int progress) {
                            final String tip = "下载基础包：" + (progress >= 99 ? 100 : progress) + "%";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressToast == null) {
                                        progressToast = Toast.makeText(ReadingActivity.this, tip, Toast.LENGTH_LONG);
                                        progressToast.show();
                                    } else {
                                        progressToast.setText(tip);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            // applySingle posts its own UI work through runOnUiThread.
                            progressToast = null;
                            applySingle(voices, position);

                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            applySingle(voices, position);
        }
    }

    private void applySingle(List<Voice> voices, int position) {
        // Returns when the position is past the saved voice list. A missing speaker pack is
        // downloaded with a progress toast first; either way the voice is applied on the UI thread
        // and, if the listening panel is hidden, the menu closes and the panel opens.
        if (voices == null || position >= voices.size()) {
            return;
        }
        if (!DownloadManager.getInstance().isSpeakerExit(voices.get(position).getpUrl())) {
            DownloadManager.getInstance().downloadSingle(voices.get(position).getpUrl(), new DownloadManager.OnDownLoadListener() {
                @Override
                public void onProgress(int progress) {
                    final String tip = "下载人声包：" + (progress >= 99 ? 100 : progress) + "%";
                    runOnUiThread(() -> {
                        if (progressToast == null) {
                            progressToast = Toast.makeText(ReadingActivity.this, tip, Toast.LENGTH_LONG);
                            progressToast.show();
                        } else {
                            progressToast.setText(tip);
                        }

                    });
                }

                @Override
                public void onFinish() {
                    progressToast = null;
                    runOnUiThread(() -> {
                        applyResource(voices, position);
                        if (llListen.getVisibility() == View.GONE) {
                            hideReadMenu();
                            toggleListen();
                        }
                    });
                }
            });
        } else {
            runOnUiThread(() -> {
                applyResource(voices, position);
                if (llListen.getVisibility() == View.GONE) {
                    hideReadMenu();
                    toggleListen();
                }
            });
        }
    }

    private int getPageIndex(int sort, List<TxtPage> list) {
        // Returns the adapter position of the first page with this chapter sort, or -1. Example:
        // pages with sorts 4, 4, 5, 5, 5 give 2 for sort 5 and -1 for sort 6.
        List<TxtPage> pages = list;
        if (pages != null && !pages.isEmpty()) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getChapterSort() == sort) {
                    return i;
                }
            }
        }
        return -1;
    }

}
