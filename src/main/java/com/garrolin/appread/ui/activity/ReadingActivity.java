/*
 * Runs the book reader: the router injects the book and opening chapter, which feed a PageLoader
 * inside a PageView for the paged modes, or a ReadAdapter on a RecyclerView in scroll mode.
 * Presenter results come back through the ReadingContract.IView callbacks. Reader settings live in
 * the ReadSettingManager singleton and are pushed into the loader, the adapter, the toolbar
 * colours and the system bars. Narration binds SpeakService and exchanges Messenger messages keyed
 * by the LISTEN_ codes, stepping a ListenUnit iterator and turning pages as units finish.
 * Chapter-start and chapter-end reports are paired through pendingChapterId, readId and
 * chapterStartSent. initListener needs pageLoader and readAdapter, which initView creates.
 */
package com.garrolin.appread.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.FullScreenDialog;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appread.R;
import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.component.seekbar.FontSeekBar;
import com.garrolin.appread.component.seekbar.LightSeekBar;
import com.garrolin.appread.component.seekbar.ParaSeekBar;
import com.garrolin.appread.component.seekbar.StyleSeekBar;
import com.garrolin.appread.component.seekbar.VoiceSeekBar;
import com.garrolin.appread.manager.ReadSettingManager;
import com.garrolin.appread.manager.ScreenShotHelper;
import com.garrolin.appread.mvp.presenter.ReadingPresenter;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.TtsRes;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.service.SpeakService;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.appread.ui.adapter.ReadButtonAdapter;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.ChapterDialog;
import com.garrolin.appread.ui.dialog.EmotionDialog;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.appread.ui.dialog.PageModeDialog;
import com.garrolin.appread.ui.dialog.ReadOptionsDialog;
import com.garrolin.appread.ui.dialog.SegmentCommentDialog;
import com.garrolin.appread.ui.dialog.SegmentModeDialog;
import com.garrolin.appread.ui.dialog.ShareNovelDialog;
import com.garrolin.appread.ui.dialog.SubscribeDialog;
import com.garrolin.appread.ui.dialog.TimingDialog;
import com.garrolin.appread.ui.dialog.VoiceDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.manager.ThemeHelper;
import com.garrolin.libbase.manager.UserSession;
import com.garrolin.libbase.util.event.EventMessage;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.app.AppConstants;
import com.garrolin.libservice.component.wife.LuckyFloating;
import com.garrolin.libservice.helper.manager.BrightnessManager;
import com.garrolin.libservice.helper.manager.ClickManager;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.LoginManager;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.helper.manager.ReadingBookManager;
import com.garrolin.libservice.helper.manager.ReadingChapterManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.helper.manager.WechatManager;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.home.MessageBody;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.read.AuthorInfo;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelDraw;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.event.SyncHistoryEvent;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.util.file.FileHelper;
import com.garrolin.libservice.utils.CountFormatter;
import com.garrolin.libservice.utils.ScreenBarHelper;
import com.garrolin.libservice.utils.bus.EventHelper;
import com.garrolin.libservice.utils.text.ListJoiner;
import com.garrolin.libservice.utils.track.ReadTracker;
import com.garrolin.libservice.widget.popup.PopupHelper;

import d.a.a.a.e.b;

import io.reactivex.rxjava3.core.l;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 阅读器页面
 *
 * <p>Reader screen with scroll mode, page curl mode,
 * TTS narration, auto-subscribe, paid chapter handling,
 * drawing overlays, segment comments, and chapter navigation tools.
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter>
        implements ReadingContract.IView {
    /**
     * Router extra that is read in one place only: scrollNext passes it to the presenter when it
     * asks for the chapter after the ones already loaded.
     */
    @Autowired(name = "isLocal") boolean isLocal;
    /**
     * When true, exitReading first routes to the novel detail page and finishes this screen only
     * after that navigation arrives; otherwise it simply finishes.
     */
    @Autowired(name = "fromWelcome") boolean fromWelcome;
    /**
     * Whether the book is on the shelf. While it is false, the add-to-shelf tab slides in and out
     * with the top bar. Several callbacks set it to true and hide the tab, and nothing here sets
     * it back to false.
     */
    @Autowired(name = "onShelf") boolean onShelf;
    /**
     * Title used in reports, tracking and end-page routing; onDirectory replaces it whenever the
     * directory reply carries a non-empty name.
     */
    @Autowired(name = "bookName") String bookName;
    /**
     * Book id kept as a string and passed to almost every presenter call. Scroll mode parses it
     * with Integer.parseInt to save a read record, so it must hold an integer or that step throws.
     */
    @Autowired(name = "bookId") String bookId;
    /**
     * Current chapter. initView dereferences it without a null check, so the router must supply
     * it. Afterwards it is replaced on paged chapter changes, on scroll-mode chapter changes, in
     * loadContent and in onLoadContentError.
     */
    @Autowired(name = "chapter") Chapter chapter;
    /**
     * May be null at start. onDetailSucc stores it only while pageLoader exists. The share,
     * download and options paths request it again when it is still null.
     */
    @Autowired(name = "detail") NovelDetail novelDetail;
    // region Constants
    public static final int NO_INDEX = -1;
    /**
     * Null-safe fallback in screenshot reports. It is also the "off" value sent for auto-update
     * and tracked for auto-subscribe, where "1" means on.
     */
    public static final String EMPTY_TEXT = "";
    public static final int LISTEN_STATE_ON = 1;
    public static final int LISTEN_STATE_PAUSED = 2;
    private static final int DEFAULT_FONT_SIZE = 27;
    /**
     * Offset between the font seek bar and the real size: progress 0 means size 12, so a stored
     * size of 27 shows as progress 15, and releasing at progress 20 stores size 32.
     */
    public static final int MIN_FONT_SIZE = 12;
    /**
     * Upper bound of the font range; initView sets the bar maximum to 40 - 12 = 28, so progress
     * 0..28 maps to sizes 12..40.
     */
    public static final int MAX_FONT_SIZE = 40;
    private static final int DEFAULT_VOICE_TYPE=1;
    /**
     * Indexed by voice type to label the voice row. Its length of eight also bounds which index
     * playVoiceIndex sends on to the speech service.
     */
    public static final String[] VOICE_NAMES = {"", "", "", "", "", "", "", ""};
    /**
     * Indexed by the emotion value stored in ReadSettingManager. Emotion labels are only filled in
     * for voice type 0; other voices clear the label.
     */
    public static final String[] EMOTION_NAMES = {"", "", "", "", "", ""};
    /**
     * Same order as the four colour buttons built in initWindow, so a tapped button position is
     * used directly as an index here and in the stored style.
     */
    public final PageStyle[] pageStyles = {
            PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT
    };
    // endregion

    private static final int LISTEN_MESSAGE_NEXT_CHAPTER = 85;
    /**
     * Message "what" codes exchanged with SpeakService. Outgoing ones are sent through
     * serviceMessenger by the send helpers below; incoming ones are handled by listenHandler.
     */
    private static final int LISTEN_MESSAGE_INDEX = 86;
    /**
     * Incoming: the unit being spoken has finished, so listenHandler steps to the next ListenUnit
     * or turns the page when none is left.
     */
    private static final int LISTEN_MESSAGE_PROGRESS = 87;
    /**
     * Incoming: arg1 carries the spoken progress, which is compared against the saved progress of
     * a unit marked skip to decide when to turn the page.
     */
    private static final int MESSAGE_VOICE_PROGRESS = 89;
    /**
     * Incoming: the service reports a problem. The reader shows a toast asking to clear the listen
     * cache, marks narration paused and shows the play icon.
     */
    private static final int LISTEN_MESSAGE_NOTICE = 88;
    /**
     * Incoming: narration stopped. Pause is cleared, the current unit's progress is reset unless
     * it is marked skip, and the page view re-aligns to that unit.
     */
    private static final int LISTEN_MESSAGE_STOP = 98;
    /**
     * Outgoing from sendListenPause, which the speed seek bar uses after a new speed is stored.
     */
    private static final int LISTEN_MESSAGE_PAUSE = 99;
    /**
     * Outgoing from sendListenStart. It is sent on every paged chapter change, when narration
     * stops, and before the previous or next chapter buttons of the narration panel skip.
     */
    private static final int LISTEN_MESSAGE_START = 129;
    /**
     * Outgoing from sendSpeechReset with an empty bundle, after a new emotion is chosen.
     */
    private static final int LISTEN_MESSAGE_RESET = 130;
    /**
     * Outgoing from sendListenQuery each time new listen units arrive from the presenter.
     */
    private static final int LISTEN_MESSAGE_QUERY = 131;
    /**
     * Incoming: when narration is not paused, the handler taps the play button in code, so the
     * pause goes through the same click path as a user tap.
     */
    private static final int LISTEN_MESSAGE_PLAY_SHOW = 132;
    /**
     * Outgoing from onVoiceTts once the voice list has been fetched, before playback is started
     * again.
     */
    private static final int LISTEN_TTS_END = 100;
    /**
     * Outgoing play and pause toggles, sent by sendListenPlayState when the play button changes
     * state.
     */
    private static final int LISTEN_PLAY = 96;
    private static final int LISTEN_PAUSE = 97;

    // region Paging & page loading
    private PageLoader pageLoader;
    /**
     * PageView
     */
    @BindView(R.id.pv_read)
    PageView mPageView;
    /**
     * Created at the end of initListener. onResume starts it and onPause stops it, and every
     * capture it detects is reported through reportReadingEvent.
     */
    private ScreenShotHelper screenShotHelper;
    /**
     * Kept so that onDownload can refresh the catalog's download marks while the dialog is
     * showing.
     */
    private ChapterDialog chapterDialog;
    /**
     * Progress popup for voice pack downloads. It is reused while showing, updated with new text,
     * and dismissed on error or when playVoiceIndex starts.
     */
    DownloadDialog downloadDialog;
    // endregion

    // region Top bar
    /**
     * 顶部导航栏
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    /**
     * 听书
     */
    @BindView(R.id.ll_listen)
    LinearLayout llListen;
    /**
     * 赏
     */
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    /**
     * 下载
     */
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    /**
     * 功能
     */
    @BindView(R.id.iv_option)
    ImageView ivOption;
    /**
     * 底部导航栏
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * 加入书架
     */
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    // endregion

    // region Bottom toolbar
    /**
     * 目录
     */
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    /**
     * 进度
     */
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * 亮度
     */
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_light)
    TextView tvLight;
    /**
     * 设置
     */
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    // endregion

    // region Toolbar popup panels
    /**
     * 进度面板
     */
    @BindView(R.id.ll_chapter)
    LinearLayout llChapter;
    /**
     * 进度面板/目录
     */
    @BindView(R.id.iv_chapter_pre)
    ImageView ivChapterPre;
    @BindView(R.id.iv_chapter_next)
    ImageView ivChapterNext;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.pb_chapter)
    StyleSeekBar pbChapter;

    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * 背景
     */
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rv_colors)
    MyRecyclerView rvColors;
    @BindView(R.id.pb_font)
    FontSeekBar pbFont;
    @BindView(R.id.pb_para)
    ParaSeekBar pbPara;
    @BindView(R.id.pb_light)
    LightSeekBar pbLight;
    /**
     * 设置内页
     */
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.iv_segment_select)
    ImageView ivSegmentSelect;
    @BindView(R.id.iv_page_select)
    ImageView ivPageSelect;
    @BindView(4705)
    ImageView ivMoreSelect;
    @BindView(R.id.iv_voice_select)
    ImageView ivVoiceSelect;
    @BindView(R.id.iv_emotion_select)
    ImageView ivEmotionSelect;
    @BindView(R.id.tv_segment)
    TextView tvSegment;
    @BindView(R.id.tv_segment_select)
    TextView tvSegmentSelect;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_page_select)
    TextView tvPageSelect;
    @BindView(5322)
    TextView tvMore;
    @BindView(R.id.tv_auto_next)
    TextView tvAutoNext;
    @BindView(R.id.iv_auto_next)
    ImageView ivAutoNext;
    @BindView(R.id.tv_auto_new)
    TextView tvAutoNew;
    @BindView(R.id.iv_auto_new)
    ImageView ivAutoNew;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_voice_select)
    TextView tvVoiceSelect;
    @BindView(R.id.tv_emotion)
    TextView tvEmotion;
    @BindView(R.id.tv_emotion_select)
    TextView tvEmotionSelect;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    @BindView(R.id.ll_segment)
    LinearLayout llSegment;
    @BindView(R.id.ll_setting_more)
    LinearLayout llMore;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_emotion)
    LinearLayout llEmotion;
    // endregion

    // region Layout containers
    @BindView(R.id.rl_plat)
    RelativeLayout rlPlat;
    @BindView(R.id.rl_scroll)
    RelativeLayout rlScroll;
    // endregion

    // region Listen panel
    /**
     * 听书面板
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_listen_count)
    ImageView ivListenCount;
    @BindView(R.id.ll_count)
    RelativeLayout llCount;
    @BindView(R.id.pb_listen)
    VoiceSeekBar pbListen;
    @BindView(R.id.iv_listen_close)
    ImageView ivListenClose;
    @BindView(R.id.tv_listen_close)
    TextView tvListenClose;
    @BindView(R.id.iv_listen_last)
    ImageView ivListenLast;
    @BindView(R.id.iv_listen_next)
    ImageView ivListenNext;
    @BindView(R.id.iv_listen_play)
    ImageView ivListenPlay;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    // endregion

    // region Rest/pause & vertical scroll layout
    @BindView(R.id.ll_rest)
    LinearLayout llRest;
    /**
     * 休息阅读
     */
    @BindView(R.id.ll_rest_content)
    LinearLayout llRestContent;
    @BindView(R.id.tv_rest_title)
    TextView tvRestTitle;
    @BindView(R.id.tv_rest_desc)
    TextView tvRestDesc;
    @BindView(R.id.tv_rest_ad)
    TextView tvRestAd;
    /**
     * 垂直滚动布局
     */
    @BindView(R.id.rl_scroll_content)
    LinearLayout rlScrollContent;
    @BindView(R.id.rl_recycler)
    RelativeLayout rlRecycler;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.iv_recycler)
    ImageView ivRecycler;
    @BindView(R.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R.id.tv_scroll_time)
    TextView tvScrollTime;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    /**
     * Colour buttons for the four page styles. Its selected index mirrors the current PageStyle
     * ordinal, set in initWindow and on each tap.
     */
    private ReadButtonAdapter buttonAdapter;
    /**
     * Used with screenHeight to build centerRect, the middle-third tap zone of scroll mode.
     */
    private int screenWidth;
    private int rightPanelWidth;
    /**
     * Also the base of scrollHeight, the distance a volume key scrolls the list in scroll mode.
     */
    private int screenHeight;
    /**
     * False until the first directory result arrives. While false, the catalog and chapter-arrow
     * buttons request the directory and return instead of acting.
     */
    private boolean chaptersLoaded;
    /**
     * Member flag taken from the novel detail and passed into the locked-chapter purchase views
     * and the adapter.
     */
    boolean isMember = false;
    // region State flags
    /**
     * 是否正在使用听书
     */
    private boolean isListening;
    /**
     * 是否为滚动模式
     */
    private boolean isScrollMode;
    /**
     * Loaded once by initAnimations on the first toggle of the bars or the narration panel; a
     * non-null slideTopIn marks that they are already loaded.
     */
    private Animation shelfSlideIn, shelfSlideOut, slideTopIn, slideTopOut, slideBottomIn, slideBottomOut;
    /**
     * Separate instances loaded in initView; slideTopOutCopy animates the rest panel away when it
     * is tapped.
     */
    private Animation slideTopInCopy, slideTopOutCopy;
    /**
     * Colour resource id, not a colour value, of the current style's toolbar. applyPageStyle sets
     * it, and it is reused for system bar and window backgrounds.
     */
    private int toolColor = 0;
    /**
     * Real font size, equal to the font seek bar progress plus MIN_FONT_SIZE.
     */
    private int fontSize;
    // endregion

    // region Data lists
    private List<Chapter> chapterList = new ArrayList<>();
    /**
     * Replaced in full by onChargeList; it becomes empty when the reply is null or empty.
     */
    private List<ChargeItem> chargeItems = new ArrayList<>();
    /**
     * Narration units of the current chapter. A unit's index equals the comment index of a line's
     * first paragraph, which is how a drawn page finds its unit.
     */
    private List<ListenUnit> listenUnits = new ArrayList<>();
    /**
     * Unit being spoken or about to be spoken. listenIterator is kept positioned just after it, so
     * the next call to next() yields the following unit.
     */
    private ListenUnit currentListenUnit;
    /**
     * Null until units arrive. onListenUnits resets it, and onPageDraw rebuilds it from the page
     * on screen while narration is off.
     */
    private Iterator<ListenUnit> listenIterator;
    /**
     * Last first-visible adapter position seen by the scroll listener. Page bookkeeping runs only
     * when this changes, and NO_INDEX makes the first scroll event run it.
     */
    private int firstVisiblePosition = NO_INDEX;
    /**
     * Page at the top of the scroll-mode list, taken from the adapter whenever the first visible
     * position changes.
     */
    private TxtPage currentPage;
    /**
     * Adapter for the scroll-mode page list, created in initViews before initListener attaches
     * listeners to it.
     */
    private ReadAdapter readAdapter;
    // endregion

    private boolean touchMoved = false;
    /**
     * Built lazily on the first tap from the screen size. On a 1080×2400 screen it spans x
     * 360..720 and y 800..1600.
     */
    private RectF centerRect = null;
    /**
     * Touch-down point of the current gesture. A move beyond the system touch slop from here marks
     * the gesture as a drag.
     */
    int downX = 0, downY = 0;
    /**
     * Chapter sort numbers for scroll mode. chapterIndex is the chapter of the top visible page;
     * prev and next are set to chapterIndex before a neighbour load and to chapterIndex ∓ 1 when
     * that neighbour's pages are found in the adapter. The presenter can also set them through
     * updatePrePage and updateNextPage.
     */
    private int prevChapterIndex, nextChapterIndex, chapterIndex;
    /**
     * Sort number of the paged-mode chapter; onDirectory uses it to place the chapter seek bar
     * once the full list exists.
     */
    private int chapterSortNum;
    /**
     * Sort or page value sent with segment comment requests. It is reset to 1 when a segment popup
     * opens or a comment is added, and updated from load-more and list results.
     */
    private int commentSort = 1;

    /**
     * Whether the book is finished, taken from the directory and forwarded to the end page and the
     * catalog dialog.
     */
    private boolean isEnd;
    /**
     * Works with countdownFinished in consumeBackPress: once the countdown is done, the first back
     * press passes and later ones are swallowed.
     */
    private boolean firstBackPress = true;
    private boolean adFlagA = true;
    private boolean adFlagB = true;
    private boolean hasPaidChapter = false;
    /**
     * Text of the page on screen, kept from onPageContent and sent with screenshot reports.
     */
    private String pageContent;
    /**
     * Last chapter name from the directory, forwarded to the end page and the catalog dialog.
     */
    private String lastChapterName;
    /**
     * Mirror of the server's auto-subscribe flag, changed only by presenter callbacks. The toggles
     * therefore send the inverse value and wait for the reply.
     */
    boolean isAutoSubscribe;
    /**
     * Mirror of the server's auto-update flag, set from the novel detail and from
     * onAutoSubscribeReset(boolean).
     */
    boolean isAutoNew;
    /**
     * Null until onDiscount stores it. While it is null, a batch tap in the purchase view built by
     * loadContent requests the account first.
     */
    private UserAccount userAccount;
    // region Dialogs
    private ReadOptionsDialog readOptionsDialog;
    private SubscribeDialog subscribeDialog;
    /**
     * Last gift popup opened from the top bar; an account event refreshes it while it is showing.
     */
    private GiftDialog giftDialog;
    // endregion

    private long chapterStartTime;
    /**
     * True while narration is paused. The play button flips it and swaps its icon; the stop and
     * notice messages also change it.
     */
    private boolean listenPaused = false;
    /**
     * Narration speed as the seek bar value; the bar runs from 0 to 13.
     */
    private int voiceSpeed = 2;
    /**
     * Time of the last read-start report from onResume. While it is zero, reportPageLeave sends
     * nothing.
     */
    private long pageEnterTime;
    /**
     * Counts paged chapter changes and is sent as a string with the read-end report.
     */
    private int readCount;

    /**
     * Last position saved in scroll mode: book id, chapter id and the comment index of the top
     * page's first line.
     */
    private ReadRecord readRecord;
    /**
     * 段评
     */
    private SegmentCommentDialog segmentDialog;
    /**
     * Time the last chapter-start report went out; chapter-end reports measure their duration from
     * it.
     */
    private long segmentStartTime;
    /**
     * Read session id from onReadStart. Chapter-start reports are only sent once it is non-empty.
     */
    private String readId;
    /**
     * Chapter before the latest change; the end report for the chapter just left uses its fee and
     * buy flags.
     */
    private Chapter previousChapter;
    /**
     * Id returned after a chapter-start report. While it is non-empty an end report is still owed,
     * and no new start is sent until that end report clears it.
     */
    private String pendingChapterId;

    /**
     * Purchase view for a locked chapter placed in llSubscribe. onSegments updates its comment
     * count while it is still attached.
     */
    private ScrollSubscribeView scrollSubscribeView;

    /**
     * 弹窗是否显示中
     */
    private boolean popupShowing;

    /**
     * Set when the loader finishes its catalog. The catalog button opens nothing until it is true.
     */
    private boolean chapterListReady;
    /**
     * Cutout height from ImmersionBar. It is stored in settings and used to size the scroll header
     * and scrollHeight.
     */
    private int notchHeight;

    /**
     * 是否已获取自动订阅状态
     */
    private boolean autoSubscribeSet;
    /**
     * Set by bus event code 1 and cleared in onResume when the current chapter is locked.
     */
    private boolean pendingUnlockCheck;
    /**
     * Marks that starting narration switched scroll mode off, so stopListening switches it back on
     * and reloads the chapter in scroll mode.
     */
    private boolean chapterJustChanged;
    /**
     * Last read-start result; only its read id is used here.
     */
    private ReadStart readStart;
    /**
     * Set when a chapter-start report is sent and cleared when its reply supplies
     * pendingChapterId, so at most one start report is outstanding at a time.
     */
    private boolean chapterStartSent;
    /**
     * Member flag from the novel detail, sent with every chapter-end report.
     */
    private boolean isMemberReading;

    /**
     * Built in initWindow. It tracks popupShowing, colours a full-screen dialog's navigation bar
     * and clears segment comments on dismiss.
     */
    private SimpleCallback showCallback;
    private SimpleCallback hideCallback;
    /**
     * Distance a volume key scrolls the list in scroll mode, computed in applyWindowInsets.
     */
    private int scrollHeight;
    /**
     * Set once the read timer's mapped value reaches 1; until then no back press is swallowed.
     */
    private boolean countdownFinished;
    /**
     * Last download text shown, so the progress dialog is only touched when the percent text
     * changes.
     */
    String lastProgressText;

    /**
     * Registered in initWindow for battery and minute-tick broadcasts and unregistered in
     * onDestroy before pageLoader is cleared.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The battery level defaults to 0 when the extra is missing. The minute tick refreshes
            // the paged clock and the scroll-mode time label together.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                //判断当前电量
                int level = intent.getIntExtra("level", 0);
                pageLoader.setBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                pageLoader.updateTime();
                String time = CountFormatter.format(System.currentTimeMillis(), EMPTY_TEXT);
                tvScrollTime.setText(time);
            }
        }
    };
    /**
     * Set when the service connects and cleared when it disconnects. Every send is wrapped in
     * try/catch, so a send while it is null is dropped without effect.
     */
    private Messenger serviceMessenger;
    /**
     * Wraps listenHandler; it travels as replyTo in the first message so the service can answer.
     */
    private Messenger replyMessenger;
    /**
     * Result of bindService; stopListening unbinds only while it is true and clears it first.
     */
    boolean serviceBound;
    /**
     * Bound from the narration button in onClick and unbound in stopListening.
     */
    ServiceConnection listenConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The first message carries only replyTo, so the service knows where to reply before
            // any playback request.
            serviceMessenger = new Messenger(service);
            replyMessenger = new Messenger(listenHandler);
            Message msg = Message.obtain();
            msg.replyTo = replyMessenger;
            try {
                serviceMessenger.send(msg);
            } catch (Exception e) {
            }
            // With a cached voice list playback starts at once; otherwise the voices are fetched,
            // and onVoiceTts returns to the same playback path.
            if (ReadSettingManager.getInstance().getVoiceList() != null
                    && !ReadSettingManager.getInstance().getVoiceList().isEmpty()) {
                startVoicePlayback(ReadSettingManager.getInstance().getVoiceType());
            } else {
                getPresenter().getVoiceTts();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceMessenger = null;
        }
    };

    /**
     * Receives the payment result map on the main thread. Code 1 is the only code handled, posted
     * by payWithAlipay from its worker thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("");
                        // A successful payment refreshes the account, so balances and purchase
                        // views reflect the new state.
                        getPresenter().getAccount(bookId, 0, false, chapter, false);
                    } else {
                        ToastUtils.showShort("");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles replies from SpeakService on the main thread; the codes are the incoming LISTEN_
     * constants plus 101.
     */
    private Handler listenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LISTEN_MESSAGE_PROGRESS:
                    // When no unit is left the page turns, and onPageDraw re-anchors the cursor on
                    // the new page. Otherwise the next unit is spoken, and the page turns only if
                    // it starts on a different page than the previous one ended; a unit ending on
                    // page 3 followed by one starting on page 4 turns once.
                    if (listenIterator != null) {
                        if (!listenIterator.hasNext()) {
                            mPageView.turnNextPage();
                        } else {
                            int curFirstIndex = currentListenUnit.getLastPageIndex();
                            currentListenUnit = listenIterator.next();
                            sendContentToService(currentListenUnit.getContent());
                            if (curFirstIndex != currentListenUnit.getFirstPageIndex()) {
                                mPageView.turnNextPage();
                            }
                        }
                    }
                    break;
                // Code 101 stops narration the same way the close button does.
                case 101:
                    stopListening();
                    break;
                case LISTEN_MESSAGE_PLAY_SHOW:
                    if (!listenPaused)
                        ivListenPlay.performClick();
                    break;
                case LISTEN_MESSAGE_STOP:
                    // Clears pause so the next start plays. A unit marked skip keeps its saved
                    // progress so MESSAGE_VOICE_PROGRESS can still catch up with it.
                    listenPaused = false;
                    if (currentListenUnit != null) {
                        if(!currentListenUnit.isSkip()){
                            currentListenUnit.findProgress(0);
                        }
                        scrollToListenUnit(currentListenUnit);
                    }
                    break;
                case MESSAGE_VOICE_PROGRESS:
                    // A skipped unit waits until the spoken progress reaches its saved progress,
                    // then clears skip, turns the page and locates that progress again. With a
                    // saved value of 120, arg1 130 turns the page and arg1 100 keeps waiting.
                    if (currentListenUnit != null && currentListenUnit.isSkip()) {
                        int voiceProgress = msg.arg1;
                        int curProgress = currentListenUnit.getProgress();
                        if(voiceProgress >= curProgress){
                            currentListenUnit.setSkip(false);
                            mPageView.turnNextPage();
                            currentListenUnit.findProgress(curProgress);
                        }
                    }
                    break;
                case LISTEN_MESSAGE_NOTICE:
                    ToastUtils.showLong("请前往设置页面，清除听书缓存~");
                    listenPaused = true;
                    ivListenPlay.setImageResource(R.drawable.read_listen_play);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Posted on tvCount by startTimer; it is removed on close, when a new timer starts and in
     * onDestroy.
     */
    public Runnable stopListenTask = () -> runStopListening();
    /**
     * Posted three seconds after an empty unit list arrives while listening, to speak the
     * subscribe prompt.
     */
    public Runnable subscribeTipTask = () -> showSubscribeTip();
    /**
     * Posted 1.5 seconds after the chapter seek bar is released to hide the chapter hint.
     */
    public Runnable hideChapterTipTask = new Runnable() {
        @Override
        public void run() {
            tvChapter.setVisibility(View.GONE);
        }
    };

    /**
     * Receives 10 minus each value emitted by startReadTimer's chain; the value 1 marks the
     * countdown as finished.
     */
    private void onCountdownTick(Long aLong) throws Throwable {
        if (aLong == 1) {
            countdownFinished = true;
        }
    }

    /**
     * Sends the chosen voice index in a bundle under the key "index".
     */
    private void sendPageIndex(int voiceType) {
        try {
            Message msg = new Message();
            msg.what = LISTEN_MESSAGE_INDEX;
            Bundle b = new Bundle();
            b.putInt("index", voiceType);
            msg.setData(b);
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    /**
     * Sends LISTEN_PLAY or LISTEN_PAUSE with no payload.
     */
    private void sendListenPlayState(boolean play) {
        Message msg = new Message();
        msg.what = play ? LISTEN_PLAY : LISTEN_PAUSE;
        try {
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    /**
     * Routes a paged-view paragraph tap into the same comment popup used by scroll mode.
     */
    private void onSegmentClick(SegmentClick clickData) {
        openSegmentComment(clickData.getCommentId(), clickData.getCommentNum(), clickData.getSegment(), clickData.getChapterId());
    }

    private void sendListenPause() {
        try {
            Message msg = new Message();
            msg.what = LISTEN_MESSAGE_PAUSE;
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    private void sendListenQuery() {
        Message msg = new Message();
        msg.what = LISTEN_MESSAGE_QUERY;
        try {
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    /**
     * Scroll-mode touch handler for the list. A drag past the touch slop hides open bars, and a
     * tap in the middle third toggles them. It always returns false so the RecyclerView still
     * receives and scrolls the gesture.
     */
    private boolean onCenterTouch(View view, MotionEvent event) {
        int moveX = (int) event.getX();
        int moveY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                touchMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
                if (!touchMoved) {
                    // Once a gesture counts as a drag it stays one until the next ACTION_DOWN
                    // resets the flag.
                    touchMoved = Math.abs(downX - event.getX()) > touchSlop || Math.abs(downY - event.getY()) > touchSlop;
                }
                if (touchMoved && rlTop.getVisibility() == View.VISIBLE) {
                    toggleTopBottomBar(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!touchMoved) {
                    if (centerRect == null) {
                        centerRect = new RectF(screenWidth / 3, screenHeight / 3,
                                screenWidth / 3 * 2, screenHeight / 3 * 2);
                    }
                    // Only a tap inside the middle third toggles the bars; taps near the edges do
                    // nothing here.
                    if (centerRect.contains(moveX, moveY)) {
                        toggleTopBottomBar(true);
                        return false;
                    }
                }
                break;
        }
        return false;
    }

    private void sendListenStart() {
        Message msg = new Message();
        msg.what = LISTEN_MESSAGE_START;
        try {
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    /**
     * Applies a tapped colour style to settings, the toolbar, the page view and the loader, then
     * retints the brightness button with the new button colour.
     */
    private void onReadStyleSelected(BaseQuickAdapter adapter, View view, int position) {
        ReadSettingManager.getInstance().setPageStyle(pageStyles[position]);
        applyPageStyle(pageStyles[position]);
        buttonAdapter.setSelectedIndex(position);

        if (mPageView != null) {
            mPageView.setPageStyle(ReadSettingManager.getInstance().getPageStyle());
        }
        // PageStyle.values()[position] equals pageStyles[position] only while the enum declares
        // these four styles first and in the same order.
        pageLoader.setPageStyle(PageStyle.values()[position]);

        ivLight.setColorFilter(ContextCompat.getColor(this, pageStyles[position].getButtonColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, pageStyles[position].getButtonColor()));
        // The old purchase view is always removed; a new one is built only for a locked chapter so
        // it picks up the new style.
        llSubscribe.removeAllViews();
        if (chapter != null && chapter.isLock()) {
            scrollSubscribeView = new ScrollSubscribeView(this, chapter, userAccount, isAutoSubscribe,
                    isMember, 0, 0, new ScrollSubscribeView.OnBatchClickListener() {
                @Override
                public void onBatch(Chapter chapter) {
                    payChapter(chapter, false);
                }

                @Override
                public void onReward() {
                    getPresenter().requestReward("10", true);
                }

                @Override
                public void onSingle(Chapter chapter, boolean isSingle) {
                    getPresenter().subscribeChapter("2", "1", bookId, String.valueOf(chapter.getChapterId()), 1, chapter, isSingle);
                }
            });
            llSubscribe.addView(scrollSubscribeView);
        }
    }

    /**
     * Index 0 hides all three panels, 1 toggles progress, 2 brightness and 3 settings. Opening one
     * hides the others, and only the open panel's button is tinted with the style's button colour;
     * all others use the font colour.
     */
    private void toggleToolPanel(int index) {
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        ivCatalog.clearColorFilter();
        ivProgress.clearColorFilter();
        ivLight.clearColorFilter();
        ivSetting.clearColorFilter();
        ivCatalog.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivProgress.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivLight.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivSetting.setColorFilter(getResources().getColor(pageStyle.getFontColor()));

        tvCatalog.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvProgress.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvLight.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvSetting.setTextColor(getResources().getColor(pageStyle.getFontColor()));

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
                    ivProgress.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvProgress.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.VISIBLE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (llLight.getVisibility() == View.VISIBLE) {
                    llLight.setVisibility(View.GONE);
                } else {
                    ivLight.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvLight.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.VISIBLE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (llSetting.getVisibility() == View.VISIBLE) {
                    llSetting.setVisibility(View.GONE);
                } else {
                    ivSetting.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvSetting.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Overlay container inflated once and returned to the page view through its insert listener;
     * it is emptied on each page change.
     */
    private ViewGroup insertView;

    // region Helper methods
    private ViewGroup getInsertView() {
        return insertView;
    }

    /**
     * Stores the size first so later readers of the settings see it; the loader re-lays pages only
     * when it exists.
     */
    private void setFontSize(int fontSize) {
        ReadSettingManager.getInstance().setFontSize(fontSize);
        if (pageLoader != null) {
            pageLoader.setTextSize(fontSize);
        }
    }

    /**
     * Keeps the isListening flag and the page view's listen state in step.
     */
    private void setListenMode(boolean isLis) {
        isListening = isLis;
        if (mPageView != null) {
            mPageView.setListen(isLis);
        }
    }

    /**
     * Screenshot hook: reports the user, book, chapter, current page text and the chapter's fee
     * and buy flags, using empty strings or "0" when a field is missing.
     */
    private void reportReadingEvent(String screenshotPath) {
        getPresenter().reportScreenShot(UserInfoManager.getInstance().getUserId(), bookId, TextUtils.isEmpty(bookName) ? EMPTY_TEXT : bookName,
                chapter == null ? EMPTY_TEXT : String.valueOf(chapter.getChapterId()),
                chapter == null ? EMPTY_TEXT : String.valueOf(chapter.getChapterName()), !TextUtils.isEmpty(pageContent) ? pageContent : EMPTY_TEXT,
                chapter == null ? "0" : String.valueOf(chapter.getIsFee()),
                chapter == null ? "0" : String.valueOf(chapter.getIsBuy()));
    }

    /**
     * Positions 0 to 4 come from the page-mode dialog and map to NONE, COVER, scroll, SIMULATION
     * and VERTICAL. Leaving scroll mode reloads the chapter into the paged loader before the new
     * mode is stored and pages are rebuilt. Position 2 only turns scroll mode on and leaves the
     * stored PageMode untouched.
     */
    private void setPageMode(int pageMode) {
        if (pageMode == 0) {
            if (ReadSettingManager.getInstance().isScrollMode()) {
                setScrollMode(false);
                ReadSettingManager.getInstance().setScrollMode(false);
                if (pageLoader != null && chapter != null) {
                    pageLoader.refreshChapter(chapter.getSortNum(), true);
                }
            }
            ReadSettingManager.getInstance().setPageMode(PageMode.NONE);
            if (pageLoader != null) {
                pageLoader.refreshPages();
            }
            updatePageModeLabel(0);
        } else if (pageMode == 1) {
            if (ReadSettingManager.getInstance().isScrollMode()) {
                setScrollMode(false);
                ReadSettingManager.getInstance().setScrollMode(false);
                if (pageLoader != null && chapter != null) {
                    pageLoader.refreshChapter(chapter.getSortNum(), true);
                }
            }
            ReadSettingManager.getInstance().setPageMode(PageMode.COVER);
            if (pageLoader != null) {
                pageLoader.refreshPages();
            }
            updatePageModeLabel(1);
        } else if (pageMode == 2) {
            // Nothing to do when scrolling is already active by either the stored PageMode or the
            // scroll flag.
            if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
                return;
            } else if (ReadSettingManager.getInstance().isScrollMode()) {
                return;
            }
            if (!ReadSettingManager.getInstance().isScrollMode()) {
                setScrollMode(true);
                ReadSettingManager.getInstance().setScrollMode(true);
                if (pageLoader != null && chapter != null) {
                    // Both neighbour indexes collapse onto the current chapter before the list is
                    // refilled; onPageListChanged does the same and then loads the neighbours.
                    prevChapterIndex = nextChapterIndex = chapterIndex;
                    pageLoader.refreshChapter(chapter.getSortNum(), true);
                }

            }
            updatePageModeLabel(2);
        } else if (pageMode == 3) {
            if (ReadSettingManager.getInstance().isScrollMode()) {
                setScrollMode(false);
                ReadSettingManager.getInstance().setScrollMode(false);
                if (pageLoader != null && chapter != null) {
                    pageLoader.refreshChapter(chapter.getSortNum(), true);
                }
            }
            ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
            if (pageLoader != null) {
                pageLoader.refreshPages();
            }
            updatePageModeLabel(3);
        } else if (pageMode == 4) {
            if (ReadSettingManager.getInstance().isScrollMode()) {
                setScrollMode(false);
                ReadSettingManager.getInstance().setScrollMode(false);
                if (pageLoader != null && chapter != null) {
                    pageLoader.refreshChapter(chapter.getSortNum(), true);
                }
            }
            ReadSettingManager.getInstance().setPageMode(PageMode.VERTICAL);
            if (pageLoader != null) {
                pageLoader.refreshPages();
            }
            updatePageModeLabel(4);
        }
    }

    /**
     * Positions follow setPageMode; callers pass either those positions or PageMode ordinals.
     * Values outside 0..4 leave the label unchanged.
     */
    private void updatePageModeLabel(int pageMode) {
        switch (pageMode) {
            case 0:
                tvPage.setText("");
                break;
            case 1:
                tvPage.setText("");
                break;
            case 2:
                tvPage.setText("");
                break;
            case 3:
                tvPage.setText("");
                break;
            case 4:
                tvPage.setText("");
                break;
        }
    }

    /**
     * Hides both system bars; applyStatusBarStyle posts it 100 ms after the full-screen style.
     */
    private void applyImmersionBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * Also stores the mode: 0 is HIDE, 1 END and 2 RIGHT. Other values change neither the label
     * nor the setting.
     */
    private void updateSegmentLabel(int segmentMode) {
        switch (segmentMode) {
            case 0:
                tvSegment.setText("");
                ReadSettingManager.getInstance().setSegmentMode(SegmentMode.HIDE);
                break;
            case 1:
                tvSegment.setText("");
                ReadSettingManager.getInstance().setSegmentMode(SegmentMode.END);
                break;
            case 2:
                tvSegment.setText("");
                ReadSettingManager.getInstance().setSegmentMode(SegmentMode.RIGHT);
                break;
        }
    }

    /**
     * 功能设置弹窗
     */
    private void showReadOptions() {
        // Built fresh on each call so it carries the current auto-update and auto-subscribe flags;
        // menu taps come back through onMoreMenuClick.
        readOptionsDialog = new ReadOptionsDialog(this, novelDetail,
                isAutoNew, isAutoSubscribe, this::onMoreMenuClick);
        if (!readOptionsDialog.isShow()) {
            PopupHelper.show(this, readOptionsDialog);
        }
    }

    /**
     * Computes scrollHeight as screen height minus the 28 dp header, the larger of notch and
     * status bar, and two lines of text. With a 2400 px screen, 3x density, a 110 px notch and
     * font 27, that is 2400 - 84 - 110 - 162 = 2044.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        insets.getDisplayCutout();
        notchHeight = ImmersionBar.getNotchHeight(this);
        scrollHeight = screenHeight - SizeUtils.dp2px(28) - Math.max(notchHeight,
                ImmersionBar.getStatusBarHeight(this)) - SizeUtils.sp2px(ReadSettingManager.getInstance().getFontSize()) * 2;
        ReadSettingManager.getInstance().setNotchHeight(notchHeight);
        ViewGroup.LayoutParams layoutParams = rlScroll.getLayoutParams();
        // The scroll header grows by the notch height so the chapter title sits below the cutout.
        if (notchHeight > 0) {
            layoutParams.height = notchHeight + SizeUtils.dp2px(28);
        } else {
            layoutParams.height = SizeUtils.dp2px(28);
        }
        rlScroll.setLayoutParams(layoutParams);
        return insets;
    }

    /**
     * Opens the comment popup for one paragraph behind the click throttle. With zero comments the
     * dialog is filled with an empty list locally; otherwise the first page is fetched and arrives
     * in onSegmentList.
     */
    private void openSegmentComment(int commentId, int commentNum, String segmentText, int chapterId) {
        if (!ClickManager.getInstance().isValidClick()) return;
        if (chapter != null) {
            commentSort = 1;
            PopupHelper.showWithCallback(this, false, buildSegmentDialog(commentId, chapterId, segmentText), showCallback);
            // The popup is shown before its data exists, so both branches fill the stored
            // segmentDialog afterwards.
            if (commentNum == 0) {
                if (segmentDialog != null) {
                    segmentDialog.refreshComments(new ArrayList<>(), commentSort, 0, commentId, segmentText);
                }
            } else {
                getPresenter().getSegmentComments(bookId, chapterId, commentId, commentSort, segmentText);
            }
        }
    }

    /**
     * Posts a new paragraph comment; the presenter's addSegment callback then refetches the
     * comments and counts.
     */
    private void addSegmentComment(int chapterId, String segmentText, int commentId, String comment) {
        if (chapter != null) {
            getPresenter().addSegmentComment(bookId, chapterId, commentId, segmentText, comment);
        }
    }

    /**
     * Bar mode 0 uses the style's tool colour for the navigation bar; every other mode uses black.
     */
    private void showStatusBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(ReadSettingManager.getInstance().getBarMode() == 0 ? toolColor : R.color.black)
                .init();
    }

    private void runStopListening() {
        stopListening();
    }

    /**
     * Slides the narration panel. Showing it reveals the navigation bar and hides the status bar;
     * hiding it restores the chosen full-screen mode.
     */
    private void toggleListenPanel() {
        initAnimations();
        if (llListen.getVisibility() == View.VISIBLE) {
            llListen.startAnimation(slideBottomOut);
            llListen.setVisibility(View.GONE);
            applyStatusBarHide();
        } else {
            // The voice hint shows only for voice types up to 3 and is hidden for higher types.
            tvTip.setVisibility(ReadSettingManager.getInstance().getVoiceType() > 3 ? View.GONE : View.VISIBLE);
            llListen.setVisibility(View.VISIBLE);
            llListen.startAnimation(slideBottomIn);
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .navigationBarColor(toolColor)
                    .init();
        }
    }

    /**
     * Toggles the top bar, the bottom bar and the add-to-shelf tab together. Hiding also closes
     * any tool panel and cancels the pending chapter-hint hide.
     */
    private void toggleTopBottomBar(boolean fullscreen) {
        initAnimations();
        if (rlTop.getVisibility() == View.VISIBLE) {
            rlTop.startAnimation(slideTopOut);
            llBottom.startAnimation(slideBottomOut);
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            toggleToolPanel(0);
            // With false the system bars are left as they are; every caller shown here passes
            // true.
            if (fullscreen) {
                applyStatusBarHide();
            }
            // The shelf tab only animates while the book is off the shelf; on show it is kept
            // hidden otherwise.
            if(!onShelf){
                tvShelf.startAnimation(shelfSlideOut);
                tvShelf.setVisibility(View.GONE);
            }
            tvChapter.removeCallbacks(hideChapterTipTask);
            tvChapter.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if(!onShelf){
                tvShelf.setVisibility(View.VISIBLE);
                tvShelf.startAnimation(shelfSlideIn);
            } else {
                tvShelf.setVisibility(View.GONE);
            }
            rlTop.startAnimation(slideTopIn);
            llBottom.startAnimation(slideBottomIn);
            showStatusBar();
        }
    }

    /**
     * Speaks the prompt through the same content message used for narration text.
     */
    private void showSubscribeTip() {
        String str = "阁下，请先订阅章节哦。开启自动订阅，听书更流畅。";
        sendContentToService(str);
    }

    /**
     * Stores the new mode and rebuilds pages so paragraph markers appear or disappear.
     */
    private void setSegmentMode(int segmentMode) {
        updateSegmentLabel(segmentMode);
        if (pageLoader != null) {
            pageLoader.refreshPages();
        }
    }

    /**
     * Starts narration with a voice. Narration runs in paged mode only, so scroll mode is switched
     * off and chapterJustChanged makes stopListening restore it later.
     */
    private void playVoiceIndex(int voiceType) {
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        if (ReadSettingManager.getInstance().isScrollMode()) {
            ReadSettingManager.getInstance().setScrollMode(false);
            chapterJustChanged = true;
            setScrollMode(false);
            if (pageLoader != null && chapter != null) {
                pageLoader.refreshChapter(chapter.getSortNum(), true);
            }
            if (pageLoader != null) {
                pageLoader.refreshPages();
            }
        }
        ReadSettingManager.getInstance().setVoiceType(voiceType);
        tvTip.setVisibility(ReadSettingManager.getInstance().getVoiceType() > 3 ? View.GONE : View.VISIBLE);
        tvVoice.setText(VOICE_NAMES[voiceType]);
        if (voiceType == 0) {
            tvEmotion.setText(EMOTION_NAMES[ReadSettingManager.getInstance().getEmotion()]);
        } else {
            tvEmotion.setText("");
        }
        // Only indexes inside VOICE_NAMES are sent on to the service.
        if (voiceType < VOICE_NAMES.length) {
            sendPageIndex(voiceType);
        }
        setListenMode(true);
        listenPaused = false;
        ivListenPlay.setImageResource(R.drawable.read_listen_pause);
        if (voiceType == 0) {
            tvEmotion.setVisibility(View.VISIBLE);
            tvEmotion.setText("" + EMOTION_NAMES[ReadSettingManager.getInstance().getEmotion()]);
        }
        // A non-text page (type other than 0) turns first and then speaks; an empty text page only
        // turns, and onPageDraw's listening branch keeps turning past pages without lines.
        if (currentListenUnit != null) {
            if (pageLoader.getCurPage() != null && currentListenUnit.getLines() != null && currentListenUnit.getLines().size() > 0) {
                if (pageLoader.getCurPage().getType() != 0) {
                    mPageView.turnNextPage();
                    sendContentToService(currentListenUnit.getContent());
                } else if (pageLoader.getCurPage().getLines() != null && pageLoader.getCurPage().getLines().size() > 0) {
                    sendContentToService(currentListenUnit.getContent());
                } else {
                    mPageView.turnNextPage();
                }
            }
        }
    }

    /**
     * 下载人声包后开始听书
     * @param tts
     * @param voiceType
     */
    final void downloadAndPlayTts(List<TtsRes> tts, int voiceType) {
        // Does nothing when the voice index is outside the list. A pack already on disk starts at
        // once; otherwise every listener callback moves its UI work onto the main thread with
        // runOnUiThread.
        if (tts != null && voiceType < tts.size()) {
            boolean downloaded = DownloadManager.getInstance().isDownloaded(tts.get(voiceType).getUrl());
            if (!downloaded) {
                DownloadManager.getInstance().download(tts.get(voiceType).getUrl(), new DownloadManager.OnDownLoadListener() {
                    @Override
                    public void onFinish() {
                        runOnUiThread(() -> onVoiceReady(voiceType));
                    }

                    @Override
                    public void onProgress(int percent) {
                        // Values from 99 up are shown as 100, and the dialog only changes when the
                        // text changes: reports of 42, 42, 43 update it twice.
                        String percentStr = "下载人声包：" + (percent >= 99 ? 100 : percent) + "%";
                        if (!TextUtils.equals(percentStr, lastProgressText)) {
                            lastProgressText = percentStr;
                            runOnUiThread(() -> showProgressDialog(percentStr));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> showError());
                    }

                    private void showProgressDialog(String percentStr) {
                        if (downloadDialog != null && downloadDialog.isShow()) {
                            downloadDialog.setText(percentStr);
                        } else {
                            downloadDialog = new DownloadDialog(ReadingActivity.this);
                            PopupHelper.showCustom(ReadingActivity.this, false, false, true, downloadDialog);
                        }
                    }

                    private void showError() {
                        ToastUtils.showLong("下载异常，请重试");
                        if (downloadDialog != null && downloadDialog.isShow()) {
                            downloadDialog.dismiss();
                        }
                    }

                    // Besides playback, it opens the narration panel, hiding the toolbars first,
                    // when the panel is not showing.
                    private void onVoiceReady(int voiceType) {
                        playVoiceIndex(voiceType);
                        if (llListen.getVisibility() == View.GONE) {
                            hideBottomBar();
                            toggleListenPanel();
                        }
                    }
                });
            } else {
                // The pack is present, so the activity's own onVoiceReady runs directly.
                runOnUiThread(() -> onVoiceReady(voiceType));
            }
        }
    }

    private void setPageModeFromDialog(int pageMode) {
        setPageMode(pageMode);
    }

    /**
     * Replaces any running sleep timer. Minutes become milliseconds as a long, so 30 minutes gives
     * 1,800,000 ms.
     */
    private void startTimer(int minutes) {
        tvCount.setText("");
        tvCount.removeCallbacks(stopListenTask);
        long milliSecond = minutes * 60 * 1000L;
        tvCount.postDelayed(stopListenTask, milliSecond);

    }

    /**
     * True when any page shares the target's chapter id; scrollNext and scrollPre use it to avoid
     * adding a chapter twice. Null or empty input gives false.
     */
    private boolean containsChapter(List<TxtPage> pages, TxtPage target) {
        if (pages == null || pages.isEmpty() || target == null) {
            return false;
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getChapter_id() == target.getChapter_id()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the three cache names a chapter may have under the book folder, the per-user one and
     * two shared ones, so a later open cannot reuse them. Missing files are skipped.
     */
    private void deleteChapterCache(Chapter chapter) {
        File file = new File(AppConstants.CHAPTER_CACHE_PATH + bookId + File.separator + chapter.getChapterId() + "_" + UserInfoManager.getInstance().getUserId() +
                "_encrypt.acg");
        if (file.exists()) {
            FileHelper.delete(file.getPath());
        }
        file = new File(AppConstants.CHAPTER_CACHE_PATH + bookId + File.separator + chapter.getChapterId() + "_encrypt.acg");
        if (file.exists()) {
            FileHelper.delete(file.getPath());
        }
        file = new File(AppConstants.CHAPTER_CACHE_PATH + bookId + File.separator + chapter.getChapterId() + "_clip_encrypt.acg");
        if (file.exists()) {
            FileHelper.delete(file.getPath());
        }
    }

    /**
     * The argument is not used; the label reads the emotion from settings, then the service is
     * told to reset speech.
     */
    private void onEmotionSelected(String emotionType) {
        tvEmotion.setText(EMOTION_NAMES[ReadSettingManager.getInstance().getEmotion()]);
        sendSpeechReset();
    }

    /**
     * Moves the page view's listen marker to the unit's index; a null unit is ignored.
     */
    private void scrollToListenUnit(ListenUnit listenUnit) {
        if (listenUnit != null) {
            int pageIndex = listenUnit.getIndex();
            mPageView.setListenIndex(pageIndex);
        }
    }

    private void onVoiceSelected(int voiceType) {
        startVoicePlayback(voiceType);
    }

    /**
     * Only sets the flag and the visibility of the scroll header and list. Callers also persist
     * the setting and reload the chapter.
     */
    private void setScrollMode(boolean scrollMode) {
        isScrollMode = scrollMode;
        if (scrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Tears narration down: keeps the screen-on flag only if the setting asks for it, messages and
     * unbinds the service, closes the panel, resets timer and listen state, and returns to scroll
     * mode if playVoiceIndex left it.
     */
    private void stopListening() {
        if(!ReadSettingManager.getInstance().isKeepScreenOn()){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The message goes out before the unbind, while the connection is still up.
        sendListenStart();
        if (listenConnection != null && serviceBound) {
            serviceBound = false;
            unbindService(listenConnection);
        }
        ReadSettingManager.getInstance().setListenTime(0);
        tvCount.setText("");
        if (llListen.getVisibility() == View.VISIBLE) {
            toggleListenPanel();
        }
        setListenMode(false);
        isListening = false;
        listenPaused = true;
        ivListenPlay.setImageResource(R.drawable.read_listen_play);
        mPageView.refreshListen(false, true);
        // Restores scroll mode exactly as setPageMode does for position 2, then labels the mode as
        // scroll.
        if (chapterJustChanged) {
            setScrollMode(true);
            ReadSettingManager.getInstance().setScrollMode(true);
            if (pageLoader != null && chapter != null) {
                prevChapterIndex = nextChapterIndex = chapterIndex;
                pageLoader.refreshChapter(chapter.getSortNum(), true);
            }

            updatePageModeLabel(PageMode.SCROLL.ordinal());
            chapterJustChanged = false;
        } else {
            updatePageModeLabel(ReadSettingManager.getInstance().getPageMode().ordinal());
        }
    }

    /**
     * Called on the worker thread started by onCreate. payV2 returns a result map, which is handed
     * to payHandler so the UI work runs on the main thread.
     */
    private void payWithAlipay(Payment payment) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    private int getMaxBrightness(int currentBrightness) {
        int MAX_BRIGHTNESS = 255;
        try {
            Resources system = Resources.getSystem();
            int id = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (currentBrightness > 255) {
                // 小米
                if (RomUtils.isXiaomi()) {
                    MAX_BRIGHTNESS = 4095;
                } else if (RomUtils.isOneplus()) {
                    MAX_BRIGHTNESS = 1023;
                }
            } else if (id != 0) {
                MAX_BRIGHTNESS = system.getInteger(id);
            }
        } catch (Exception unused) {
        }
        return MAX_BRIGHTNESS;
    }

    /**
     * Margin presets 0 to 4 map to 24, 27, 30, 33 and 36 dp; any other value falls back to 27 dp.
     */
    private int getPaddingForStyle(int styleIndex) {
        if (styleIndex == 0) {
            return SizeUtils.dp2px(24);
        }
        if (styleIndex == 1) {
            return SizeUtils.dp2px(27);
        }
        if (styleIndex == 2) {
            return SizeUtils.dp2px(30);
        }
        if (styleIndex == 3) {
            return SizeUtils.dp2px(33);
        }
        if (styleIndex != 4) {
            return SizeUtils.dp2px(27);
        }
        return SizeUtils.dp2px(36);
    }

    /**
     * Target of onDownloadDelay's delayed post; it forwards the saved arguments unchanged.
     */
    private void requestDownloadDelayed(String tid, String pid, String chapterIds,
                                        int isPay, boolean silent, boolean includeAll) {
        getPresenter().downloadDelayed(tid, pid, chapterIds, isPay, silent, includeAll);
    }

    /**
     * Index of the first adapter page of a chapter, or -1. It serves both to test whether a
     * chapter is loaded and to scroll to its start.
     */
    private int findPageIndexBySort(int sortNum, List<TxtPage> pages) {
        if (pages == null || pages.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getChapterSort() == sortNum) {
                return i;
            }
        }
        return -1;
    }

    private int getSystemBrightness() {
        int currentBrightness = 0;
        try {
            currentBrightness = Settings.System.getInt(getContentResolver(), "screen_brightness");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentBrightness == 0) {
            currentBrightness = 127;
        }
        return currentBrightness * 255 / getMaxBrightness(currentBrightness);
    }

    /**
     * Posted 200 ms after a smooth scroll to an appended chapter, to fetch the chapter after it.
     */
    private void loadNextChapters() {
        getPresenter().loadNextChapter(chapterIndex, nextChapterIndex, chapterList, pageLoader,
                bookId, false, false);
    }

    /**
     * Returns whether the bars were open and have now been hidden; the page view's onTouch returns
     * the inverse.
     */
    private boolean hideBottomBar() {
        if (llBottom.getVisibility() == View.VISIBLE) {
            toggleTopBottomBar(true);
            return true;
        }
        return false;
    }

    /**
     * Mode 0 hides both bars and mode 1 only the status bar; mode 2 leaves the bars visible.
     */
    private void applyStatusBarHide() {
        int fullScreenMode = ReadSettingManager.getInstance().getBarMode();
        if (fullScreenMode == 0) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        } else if (fullScreenMode == 1) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();
        }
    }

    /**
     * Puts the given page at the top of the list with no offset.
     */
    private void scrollListTo(int position) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @SuppressLint("checkResult")
    private void startReadTimer() {
        // Passes 10 minus each emitted value to onCountdownTick and ties the chain to the activity
        // lifecycle through bindToLifecycle.
        l.o3(0, 1, TimeUnit.SECONDS)
                .u6(11)
                .M3(it -> 10 - it)
                .n0(bindToLifecycle())
                .d6(io.reactivex.rxjava3.schedulers.a.e())
                .o4(b.d())
                .Z5(it -> onCountdownTick(it));
    }

    private void initInsertView() {
        if (insertView == null) {
            insertView = (ViewGroup) (LayoutInflater.from(this).inflate(R.layout.read_container_insert,
                    null, false));
            // A hardware layer is requested for the overlay so it is composited as a layer when
            // drawn.
            insertView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    private void scrollListToTop() {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Bar mode 0 lifts the bottom bar and narration panel above the navigation bar. Mode 2 pushes
     * the top bar below the status bar; other modes shift it only by how much the top inset
     * exceeds the status bar.
     */
    private void applyLayoutMargins() {
        int fullScreenMode = ReadSettingManager.getInstance().getBarMode();
        int navigationHeight = ScreenBarHelper.getNavigationBarHeight(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        if (fullScreenMode == 0) {
            params.bottomMargin = navigationHeight;
        } else {
            params.bottomMargin = 0;
        }
        llBottom.setLayoutParams(params);
        llListen.setLayoutParams(params);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        if (fullScreenMode == 2) {
            layoutParams.topMargin = ScreenBarHelper.getStatusBarHeight();
        } else {
            layoutParams.topMargin = 0;
            if (ThemeHelper.getInstance().getTopInset() > ImmersionBar.getStatusBarHeight(this)) {
                layoutParams.topMargin =
                        ThemeHelper.getInstance().getTopInset() - ImmersionBar.getStatusBarHeight(this);
            }
        }
        rlTop.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
        // The shelf tab sits 85 dp below the status bar in every mode.
        params1.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
        tvShelf.setLayoutParams(params1);
    }

    /**
     * Returns at once after the first call, so toggles can call it every time.
     */
    private void initAnimations() {
        if (slideTopIn != null) {
            return;
        }
        slideTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        slideTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        slideBottomIn = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slideBottomOut = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        shelfSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        shelfSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
    }

    /**
     * Sends a chapter report with the type chosen in the report dialog; nothing is sent without a
     * chapter.
     */
    private void submitChapterProgress(int type) {
        if (chapter != null) {
            getPresenter().reportChapter(chapter.getChapterId(), type);
        }
    }

    /**
     * Mode 0 goes full screen with the tool colour and hides both bars 100 ms later. Mode 1 hides
     * only the status bar over black navigation. Mode 2 shows both bars in black with light icons.
     */
    private void applyStatusBarStyle() {
        int sysBarStyle = ReadSettingManager.getInstance().getBarMode();
        if (sysBarStyle == 0) {
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(true)
                    .statusBarDarkFont(ReadSettingManager.getInstance().getPageStyle() != PageStyle.BG_NIGHT)
                    .navigationBarColor(toolColor)
                    .init();
            llBottom.postDelayed(() -> applyImmersionBar(), 100);
        } else if (sysBarStyle == 1) {
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(false)
                    .statusBarDarkFont(ReadSettingManager.getInstance().getPageStyle() != PageStyle.BG_NIGHT)
                    .navigationBarColor(R.color.black)
                    .statusBarColor(toolColor)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();
        } else if (sysBarStyle == 2) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fullScreen(false)
                    .navigationBarColor(R.color.black)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();
        }

    }

    /**
     * The insets listener recomputes scroll height and header height whenever insets change.
     */
    private void setWindowInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(rlTop, (v, insets) -> {
            return onWindowInsets(v, insets);
        });
    }

    /**
     * Dispatches taps from the options dialog by view id; several branches do the same as toolbar
     * handlers in onClick.
     */
    private void onMoreMenuClick(int id) {
        if (id == R.id.iv_poster) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "")
                    .withString("title_from", "")
                    .navigation();
        } else if (id == R.id.tv_comment) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/community/tag/circle")
                    .withString("novel_id", bookId)
                    .withBoolean("is_post", true)
                    .navigation();
        } else if (id == R.id.tv_segment) {
            // Turning paragraph comments off asks for confirmation; turning them on is immediate
            // and fetches this chapter's counts.
            if (ReadSettingManager.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                PopupHelper.showCommon(this, "是否关闭段评", "",
                        "", "", ReadSettingManager.getInstance().isNightMode(),
                        new CommonDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                ReadSettingManager.getInstance().setSegmentMode(SegmentMode.HIDE);
                                if (pageLoader != null) {
                                    pageLoader.refreshPages();
                                }
                                tvSegment.setText("");
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                ReadSettingManager.getInstance().setSegmentMode(SegmentMode.END);
                if (pageLoader != null) {
                    pageLoader.refreshPages();
                }
                if (chapter != null) {
                    getPresenter().getSegments(bookId, chapter.getChapterId());
                }
                tvSegment.setText("");
            }
        } else if (id == R.id.tv_auto_new) {
            // Sends the inverse of the current flag; the local flag changes only when the
            // presenter reports back.
            getPresenter().setAutoUpdate(bookId, !isAutoNew ? "1" : EMPTY_TEXT, !isAutoNew);
        } else if (id == R.id.tv_auto_next) {
            getPresenter().setAutoSubscribe("1", bookId, isAutoSubscribe ? "0" : "1", !isAutoSubscribe,
                    true, chapter);
            ReadTracker.trackAutoSubscribe(bookId, bookName, !isAutoSubscribe ? "1" : EMPTY_TEXT);
        } else if (id == R.id.tv_share) {
            if (novelDetail == null) {
                getPresenter().getNovelDetail(bookId);
            } else {
                PopupHelper.show(this, new ShareNovelDialog(this, novelDetail, this, true,
                        new BaseBottomDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        }));
            }
        } else if (id == R.id.tv_refresh) {
            // Deletes the chapter's cached files and reopens it at the same sort number.
            if (chapter != null) {
                deleteChapterCache(chapter);
                if (pageLoader != null) {
                    pageLoader.skipToChapter(chapter.getSortNum(), false, true);
                }
            }
        } else if (id == R.id.tv_download) {
            if (novelDetail == null) {
                getPresenter().getNovelDetail(bookId);
            } else if (novelDetail.isLimitFree()) {
                ToastUtils.showShort("限免书籍暂不支持下载");
            } else {
                getPresenter().getAccount(bookId, 1, true, chapter, true);
            }
        } else if (id == R.id.tv_report) {
            PopupHelper.show(this, new ReportDialog(this, content -> submitChapterProgress(content)));
        }
    }

    /**
     * Sets up the scroll-mode header and list and shows them only in scroll mode.
     */
    private void initViews() {
        isScrollMode = ReadSettingManager.getInstance().isScrollMode();
        if (chapter != null && !TextUtils.isEmpty(chapter.getChapterName())) {
            // Full-width spaces (U+3000) become plain spaces before trimming, so indented titles
            // do not keep a leading gap.
            tvScrollChapter.setText(chapter.getChapterName().replace('\u3000', ' ').trim());
        }
        tvScrollTime.setText(CountFormatter.format(System.currentTimeMillis(), EMPTY_TEXT));
        setWindowInsetsListener();
        applyChapterMargins();
        readAdapter = new ReadAdapter(this, bookId, novelDetail);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        rvList.setAdapter(readAdapter);
        // Item change animations are set to zero duration, so refreshes such as segment counts
        // apply at once.
        if (rvList.getItemAnimator() != null) {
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

    /**
     * Creates the paragraph comment popup and stores it in segmentDialog, which later presenter
     * callbacks fill and update.
     */
    private SegmentCommentDialog buildSegmentDialog(int commentId, int chapterId, String segmentText) {
        SegmentCommentDialog dialog = new SegmentCommentDialog(this,
                commentId, segmentText,
                new BaseBottomDialog.OnDialogListListener() {
                    @Override
                    public void onItemClick(int position, int actionType) {

                    }

                    @Override
                    public void onItemChildClick(int position, int commentId, int viewId, int index) {
                        // Liking and long-press actions need login; without it the login screen
                        // opens and nothing else happens.
                        if (viewId == R.id.ll_like) {
                            if (!UserSession.getInstance().isLogin()) {
                                LoginManager.getInstance().toLogin();
                                return;
                            }
                            getPresenter().likeComment(commentId, position);
                        }
                    }

                    @Override
                    public void onItemLongClick(int position, int commentId, int chapterId, String userId, String segment) {
                        if (!UserSession.getInstance().isLogin()) {
                            LoginManager.getInstance().toLogin();
                            return;
                        }
                        // A long press on one's own comment offers deletion, on anyone else's a
                        // report.
                        if (UserInfoManager.getInstance().isSelf(userId)) {
                            PopupHelper.showCommon(ReadingActivity.this, "", "",
                                    "", "", ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT,
                                    new CommonDialog.OnCommonListener() {
                                        @Override
                                        public void onConfirm() {
                                            getPresenter().deleteComment(commentId, position, chapterId, segment);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } else {
                            PopupHelper.showCommon(ReadingActivity.this, "", "",
                                    "", "", ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT,
                                    new CommonDialog.OnCommonListener() {
                                        @Override
                                        public void onConfirm() {
                                            PopupHelper.show(ReadingActivity.this, new ReportDialog(ReadingActivity.this,
                                                    content -> getPresenter().reportComment(commentId, content)));
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onLoadMore(int commentId, int page, String segment) {
                        if (chapter != null) {
                            // The dialog passes (page number, paragraph id, text): commentId holds the page, page the paragraph.
                            commentSort = commentId;
                            getPresenter().getSegmentComments(bookId, chapter.getChapterId(), page, commentId, segment);
                        }
                    }
                },
                (s, p, c) -> {
                    addSegmentComment(chapterId, s, p, c);
                });
        segmentDialog = dialog;
        return dialog;
    }

    /**
     * Consumes elements until target has been returned (compared with equals), leaving the
     * iterator just after it. If target is missing, the iterator ends up exhausted. Recursion
     * depth equals the target's position.
     */
    private void advanceIteratorTo(Iterator<ListenUnit> it, ListenUnit target) {
        if (it.hasNext()) {
            ListenUnit next = it.next();
            if (!next.equals(target)) {
                advanceIteratorTo(it, target);
            }
        }
    }

    /**
     * Needs the TTS resource list; without it the presenter fetches voices and onVoiceTts calls
     * back here. When the pack check fails, the user confirms through VoiceDownloadListener;
     * otherwise downloadAndPlayTts checks the chosen voice's own URL.
     */
    private void startVoicePlayback(int voiceType) {
        List<TtsRes> ttsReses = ReadSettingManager.getInstance().getTtsList();
        if (ttsReses != null && !ttsReses.isEmpty()) {
            boolean downloaded = DownloadManager.getInstance().isDownloaded("");
            //检测是否已下载语音包
            if (!downloaded) {
                String hint = "使用听书功能需下载语音包";
                PopupHelper.showConfirm(this, hint, "",
                        "", "", ThemeHelper.getInstance().isNight(), false,
                        new VoiceDownloadListener(this, ttsReses, voiceType));
            } else {
                downloadAndPlayTts(ttsReses, voiceType);
            }
        } else {
            getPresenter().getVoiceTts();
        }
    }

    /**
     * Returns true to swallow a back press. Before the read countdown finishes nothing is
     * swallowed; afterwards the first press passes and every later press is swallowed.
     */
    private boolean consumeBackPress() {
        if (countdownFinished) {
            if (firstBackPress) {
                firstBackPress = false;
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the margin preset to the chapter title on the left and the right-hand header group.
     */
    private void applyChapterMargins() {
        int margin = getPaddingForStyle(ReadSettingManager.getInstance().getPageMargin());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvScrollChapter.getLayoutParams();
        params.leftMargin = margin;
        tvScrollChapter.setLayoutParams(params);
        params = (ViewGroup.MarginLayoutParams) rlRight.getLayoutParams();
        params.rightMargin = margin;
        rlRight.setLayoutParams(params);
    }

    /**
     * Same steps as the download listener's helper, used when the pack is already on disk.
     */
    private void onVoiceReady(int voiceType) {
        playVoiceIndex(voiceType);
        if (llListen.getVisibility() == View.GONE) {
            hideBottomBar();
            toggleListenPanel();
        }
    }

    /**
     * Following the system returns brightness control to the system (-1) and moves the slider to
     * the system value; turning it off leaves brightness as it is until the slider moves.
     */
    private void toggleFollow() {
        ReadSettingManager.getInstance().setFollowSystem(!ReadSettingManager.getInstance().isFollowSystem());
        tvFollow.setSelected(ReadSettingManager.getInstance().isFollowSystem());
        if (ReadSettingManager.getInstance().isFollowSystem()) {
            int brightness = BrightnessManager.getInstance().getBrightness(getContentResolver());
            pbLight.setValue(brightness);
            setScreenBrightness(-1);
        }
    }

    /**
     * Sends text to speak under the key "content" with the NEXT_CHAPTER code; the subscribe prompt
     * uses it as well.
     */
    private void sendContentToService(String content) {
        try {
            Message msg = new Message();
            msg.what = LISTEN_MESSAGE_NEXT_CHAPTER;
            Bundle b = new Bundle();
            b.putString("content", content);
            msg.setData(b);
            serviceMessenger.send(msg);

        } catch (Exception e) {
        }
    }

    /**
     * Tells the service to reset speech with an empty bundle.
     */
    private void sendSpeechReset() {
        try {
            Message msg = new Message();
            msg.what = LISTEN_MESSAGE_RESET;
            Bundle b = new Bundle();
            msg.setData(b);
            serviceMessenger.send(msg);

        } catch (Exception e) {
        }
    }

    /**
     * Out-of-range sorts are ignored. With 120 chapters the bar spans 0 to 119 and sort 5 sets it
     * to 5.
     */
    public void updateChapterProgress(List<Chapter> chapterList, int sort) {
        if (chapterList.size() > 0 && sort < chapterList.size() && sort > -1) {
            pbChapter.setMax(chapterList.size() - 1);
            pbChapter.setValue(sort);
        }
    }

    /**
     * Recolours every toolbar view for the style, swaps the style-specific drawables, then
     * recolours system bars by bar mode.
     */
    public void applyPageStyle(PageStyle pageStyle) {
        int sysBarStyle = ReadSettingManager.getInstance().getBarMode();
        toolColor = pageStyle.getToolColor();
        rlTop.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llLight.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llBottom.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llListen.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        rlScroll.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getBgColor()));
        ivBack.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivListen.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivReward.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivRecommend.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivDownload.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivOption.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvScrollChapter.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvPageSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvAutoNext.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvAutoNew.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvPage.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvPageSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvSegment.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvVoice.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvEmotion.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvSegmentSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvVoiceSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvTip.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvEmotionSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvMore.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvCatalog.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvProgress.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvSetting.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivCatalog.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivProgress.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivLight.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivSetting.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        pbFont.setColor(pageStyle);
        pbChapter.setColor(pageStyle);
        pbLight.setColor(pageStyle);
        pbPara.setColor(pageStyle);
        pbListen.setColor(pageStyle);
        ivRecycler.setImageResource(pageStyle.getBgColor());
        // Scroll-mode pages redraw only when the list already has data.
        if (isScrollMode && readAdapter != null && !readAdapter.getData().isEmpty()) {
            readAdapter.notifyDataSetChanged();
        }
        // The rest panel is set to day colours first; only the night case overrides them.
        llRestContent.setBackgroundResource(R.drawable.bg_white_8_day);
        tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title));
        tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_777));
        tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_day);
        tvRestAd.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        // Clears the settings' style-changed flag once the new style has been applied.
        ReadSettingManager.getInstance().setStyleChanged(false);
        switch (pageStyle) {
            case BG_WHITE:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_white);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_white);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_white);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this,
                        R.color.read_follow_text_white_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_white);
                ivAutoNext.setImageResource(R.drawable.read_switch_white_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_white_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                ivSegmentSelect.setImageResource(R.drawable.icon_arrow_white);
                ivVoiceSelect.setImageResource(R.drawable.icon_arrow_white);
                ivEmotionSelect.setImageResource(R.drawable.icon_arrow_white);
                ivPageSelect.setImageResource(R.drawable.icon_arrow_white);
                ivMoreSelect.setImageResource(R.drawable.icon_arrow_white);
                llCount.setBackgroundResource(R.drawable.read_speaker_white);
                tvCount.setTextColor(ContextCompat.getColorStateList(this,
                        R.color.read_speaker_white));
                ivListenCount.setColorFilter(ContextCompat.getColor(this,
                        R.color.read_color_progress_white));
                break;
            case BG_YELLOW:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_yellow);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_yellow);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_yellow);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this,
                        R.color.read_follow_text_yellow_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                ivAutoNext.setImageResource(R.drawable.read_switch_yellow_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_yellow_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                ivSegmentSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivVoiceSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivEmotionSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivPageSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivMoreSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                llCount.setBackgroundResource(R.drawable.read_speaker_yellow);
                tvCount.setTextColor(ContextCompat.getColorStateList(this,
                        R.color.read_speaker_yellow));
                ivListenCount.setColorFilter(ContextCompat.getColor(this,
                        R.color.read_color_progress_yellow));
                break;
            case BG_GREEN:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_green);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_green);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_green);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this,
                        R.color.read_follow_text_green_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_green);
                ivAutoNext.setImageResource(R.drawable.read_switch_green_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_green_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                ivSegmentSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivVoiceSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivEmotionSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivPageSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivMoreSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                llCount.setBackgroundResource(R.drawable.read_speaker_green);
                tvCount.setTextColor(ContextCompat.getColorStateList(this,
                        R.color.read_speaker_green));
                ivListenCount.setColorFilter(ContextCompat.getColor(this,
                        R.color.read_color_progress_green));
                break;
            case BG_NIGHT:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_night);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_night);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_night);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this,
                        R.color.read_follow_text_night_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                ivAutoNext.setImageResource(R.drawable.read_switch_night_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_night_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                ivSegmentSelect.setImageResource(R.drawable.icon_arrow_night);
                ivVoiceSelect.setImageResource(R.drawable.icon_arrow_night);
                ivEmotionSelect.setImageResource(R.drawable.icon_arrow_night);
                ivPageSelect.setImageResource(R.drawable.icon_arrow_night);
                ivMoreSelect.setImageResource(R.drawable.icon_arrow_night);
                llRestContent.setBackgroundResource(R.drawable.bg_white_8_night);
                tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title_night));
                tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_888));
                tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_night);
                tvRestAd.setTextColor(ContextCompat.getColor(this,
                        R.color.text_style_white_night));
                llCount.setBackgroundResource(R.drawable.read_speaker_night);
                tvCount.setTextColor(ContextCompat.getColorStateList(this,
                        R.color.read_speaker_night));
                ivListenCount.setColorFilter(ContextCompat.getColor(this,
                        R.color.read_color_progress_night));
                break;
        }
        // Mode 2 keeps black bars, mode 1 a tool-coloured status bar over a black navigation bar,
        // others use the tool colour for both; icons are dark except in night style.
        if (sysBarStyle == 2) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT)
                    .navigationBarColor(R.color.black)
                    .init();
        } else if (sysBarStyle == 1) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT)
                    .statusBarColor(toolColor)
                    .navigationBarColor(R.color.black)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT)
                    .statusBarColor(toolColor)
                    .navigationBarColor(toolColor)
                    .init();
        }
        // The window background takes the same tool colour resource as the bars.
        getWindow().setBackgroundDrawableResource(toolColor);
    }

    /**
     * Called from onResume: sends the read-start report, whose reply arrives in onReadStart, and
     * stamps pageEnterTime for reportPageLeave.
     */
    public void reportPageEnter() {
        if (chapter == null) {
            return;
        }
        getPresenter().reportReadStart(bookId, bookName, String.valueOf(chapter.getChapterId()), chapter.getChapterName());
        pageEnterTime = System.currentTimeMillis();
        ReadTracker.trackReadStart(String.valueOf(chapter.getChapterId()),
                chapter.getChapterName(),
                chapter.isFree(),
                ReadSettingManager.getInstance().getPageModeName(),
                chapter.getIsBuy(),
                ReadSettingManager.getInstance().getPageStyleName(),
                String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName);
    }

    /**
     * -1 returns control to the system without touching the stored value; other values are stored
     * and scaled to 0..1, so 128 becomes about 0.502.
     */
    public void setScreenBrightness(int brightness) {
        if (brightness != -1) ReadSettingManager.getInstance().setBrightness(brightness);
        //获取Window对象
        Window window = getWindow();
        //获取LayoutParams对象
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (brightness == -1) {
            // 自动调节亮度
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // 值的范围在0到1之间
            layoutParams.screenBrightness = brightness / 255f;
        }
        //设置LayoutParams
        window.setAttributes(layoutParams);
    }

    /**
     * Called by back key and back button when the press is not swallowed, and by addShelf when
     * asked to exit.
     */
    public void exitReading() {
        if (fromWelcome) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "")
                    .withString("title_from", "")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Called after a comment is added: resets the sort and refetches both the paragraph's comments
     * and the counts, using segmentId as the chapter id.
     */
    @Override
    public void addSegment(int commentId, String segment, int segmentId) {
        commentSort = 1;
        if (chapter != null) {
            getPresenter().getSegmentComments(bookId, segmentId, commentId, commentSort
                    , segment);
            getPresenter().getSegments(bookId, segmentId);
        }
    }

    /**
     * Marks the book as shelved, hides the tab if visible, and optionally leaves the reader.
     */
    @Override
    public void addShelf(boolean exit) {
        onShelf = true;
        if(tvShelf.getVisibility()==View.VISIBLE){
            tvShelf.startAnimation(shelfSlideOut);
            tvShelf.setVisibility(View.GONE);
        }
        if (exit)
            exitReading();
    }

    /**
     * Prepares the window before the views are filled: secure flag, keep-screen-on, bar reset,
     * screen size, colour buttons, styles, labels, the broadcast receiver and the popup callbacks.
     */
    @Override
    protected void initWindow() {
        super.initWindow();
        // FLAG_SECURE keeps the reader window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getPresenter().getAccount(bookId, 0, false, chapter, false);
        if (ReadSettingManager.getInstance().isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        isScrollMode = ReadSettingManager.getInstance().isScrollMode();
        ImmersionBar.with(this)
                .reset()
                .init();
        screenWidth = ScreenUtils.getScreenWidth();
        rightPanelWidth = screenWidth * 3 / 5;
        screenHeight = ScreenUtils.getScreenHeight();
        // Four drawables in pageStyles order; the selected button is the stored style's ordinal.
        Drawable[] dayColors = new Drawable[4];
        dayColors[0] = getDrawable(R.drawable.read_button_white);
        dayColors[1] = getDrawable(R.drawable.read_button_yellow);
        dayColors[2] = getDrawable(R.drawable.read_button_green);
        dayColors[3] = getDrawable(R.drawable.read_button_night);
        buttonAdapter = new ReadButtonAdapter(this);
        rvColors.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvColors.setAdapter(buttonAdapter);
        buttonAdapter.m1(Arrays.asList(dayColors));
        buttonAdapter.setSelectedIndex(ReadSettingManager.getInstance().getPageStyle().ordinal());
        applyPageStyle(ReadSettingManager.getInstance().getPageStyle());
        if (ReadSettingManager.getInstance().isScrollMode()) {
            updatePageModeLabel(PageMode.SCROLL.ordinal());
        } else {
            updatePageModeLabel(ReadSettingManager.getInstance().getPageMode().ordinal());
        }
        updateSegmentLabel(ReadSettingManager.getInstance().getSegmentMode().ordinal());
        applyStatusBarStyle();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(batteryReceiver, intentFilter);
        // Used when the paragraph comment popup opens: it sets popupShowing, colours the dialog's
        // navigation bar dark in night style and white otherwise, and clears old comments on
        // dismiss.
        showCallback = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                popupShowing = true;
                FullScreenDialog fullScreenDialog = ((FullScreenDialog) popupView.getDialog());
                if (fullScreenDialog != null && fullScreenDialog.getWindow() != null) {
                    fullScreenDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    fullScreenDialog.getWindow().setNavigationBarColor(
                            ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_NIGHT ? 0xFF1E1E1E : 0xFFFFFFFF);
                }
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                if (segmentDialog != null) {
                    segmentDialog.clearComments();
                }
                popupShowing = false;
            }
        };
        hideCallback = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                popupShowing = true;
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                if (segmentDialog != null) {
                    segmentDialog.clearComments();
                }
                popupShowing = false;
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_activity_reading;
    }

    /**
     * Prepares the speech engine and the per-book managers, then requests the detail, the
     * auto-subscribe flag and the charge list; their results come back through IView callbacks.
     */
    @Override
    protected void initData() {
        super.initData();
        SpeechEngineGenerator.PrepareEnvironment(getApplicationContext(), getApplication());
        ReadingChapterManager.getInstance().init(bookId);
        ReadingBookManager.getInstance().init(bookId);
        // previousChapter starts equal to chapter, so the first change has a chapter to report the
        // end of.
        previousChapter = chapter;
        getPresenter().getNovelDetail(bookId);
        getPresenter().getAutoSubscribe(bookId, false);
        getPresenter().getChargeList();
        initInsertView();
    }

    /**
     * Wires every listener; pageLoader and readAdapter must already exist from initView.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // Scroll-mode engine. Near the bottom it loads the next chapter or opens the end page, at
        // the top it loads the previous one, and when the first visible item changes it saves
        // progress, updates the headers and pairs chapter reports.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                int lastItemPosition = manager.findLastVisibleItemPosition();
                int firstItemPosition = manager.findFirstVisibleItemPosition();
                int rvVisibleHeight = recyclerView.computeVerticalScrollExtent();
                int rvCurY = recyclerView.computeVerticalScrollOffset();
                int rvTotalHeight = recyclerView.computeVerticalScrollRange();
                // Pixels left below the viewport; 1 or less counts as the end. With range 10000,
                // extent 2000 and offset 7999 the distance is 1.
                int distance = rvTotalHeight - rvVisibleHeight - rvCurY;
                if (distance <= 1) {
                    // The next chapter's pages are present, so the one after is requested; past
                    // the end of the list the end page opens instead.
                    if (nextChapterIndex == chapterIndex + 1 && nextChapterIndex >= 0 && dy > 0) {
                        if (nextChapterIndex < chapterList.size()) {
                            nextChapterIndex = chapterIndex;
                            getPresenter().loadNextChapter(chapterIndex, nextChapterIndex, chapterList, pageLoader,
                                    bookId,
                                    false, true);
                        } else {
                            if (isListening) {
                                stopListening();
                            }
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/read/read/end")
                                    .withString("bookId", bookId)
                                    .withString("bookName", bookName)
                                    .withBoolean("isEnd", isEnd)
                                    .withString("lastChapter", lastChapterName)
                                    .navigation();
                        }
                    } else if (chaptersLoaded && chapterIndex == chapterList.size() - 1 && dy > 0) {
                        if (isListening) {
                            stopListening();
                        }
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/read/read/end")
                                .withString("bookId", bookId)
                                .withString("bookName", bookName)
                                .withBoolean("isEnd", isEnd)
                                .withString("lastChapter", lastChapterName)
                                .navigation();
                    }
                }
                // At the very top, scrolling up, with the previous chapter present: the chapter
                // before it is requested.
                if (rvCurY == 0 && prevChapterIndex == chapterIndex - 1 && prevChapterIndex < chapterList.size() &&
                        prevChapterIndex >= 0 && dy < 0) {
                    prevChapterIndex = chapterIndex;
                    getPresenter().loadPrevChapter(chapterIndex, prevChapterIndex, chapterList, pageLoader,
                            bookId,
                            false, true);
                }
                // Runs once per change of the first visible position, not on every scroll event.
                if (firstVisiblePosition != firstItemPosition) {
                    firstVisiblePosition = firstItemPosition;
                    if (firstVisiblePosition >= 0 && firstVisiblePosition < readAdapter.getData().size()) {
                        currentPage = readAdapter.getItem(firstVisiblePosition);
                        if (currentPage != null) {
                            // Type 1 pages hide the scroll header; all others show it.
                            if (currentPage.getType() == 1) {
                                rlScroll.setVisibility(View.INVISIBLE);
                            } else {
                                rlScroll.setVisibility(View.VISIBLE);
                            }
                        }
                        // Saves progress as the first line's comment index, so reopening starts at
                        // that paragraph.
                        if (currentPage != null && currentPage.getLines() != null && !currentPage.getLines().isEmpty()) {
                            List<Line> lines = currentPage.getLines();
                            readRecord = new ReadRecord(Integer.parseInt(bookId),
                                    currentPage.getChapter_id(), lines.get(0).getCommentIndex());
                            ReadRecordManager.getInstance().saveRecord(readRecord);
                        }
                        // The top page belongs to another chapter: headers, the seek bar and
                        // neighbour indexes follow it.
                        if (currentPage != null && currentPage.getChapterSort() != chapterIndex) {
                            chapterIndex = currentPage.getChapterSort();
                            tvScrollChapter.setText(currentPage.getChapter_name());
                            tvChapter.setText(currentPage.getChapter_name());
                            pbChapter.setValue(chapterIndex);
                            if (findPageIndexBySort(chapterIndex - 1, readAdapter.getData()) != -1) {
                                prevChapterIndex = chapterIndex - 1;
                            }
                            if (findPageIndexBySort(chapterIndex + 1, readAdapter.getData()) != -1) {
                                nextChapterIndex = chapterIndex + 1;
                            }
                            // Paragraph counts are fetched only when missing for this chapter and
                            // markers are not hidden.
                            if (currentPage.getSegments() == null && ReadSettingManager.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                                getPresenter().getSegments(bookId, currentPage.getChapter_id());
                            }
                            if (currentPage.getChapterSort() >= 0 && currentPage.getChapterSort() < chapterList.size()) {
                                previousChapter = chapter;
                                chapter = chapterList.get(currentPage.getChapterSort());
                                // The end report of the chapter left goes first and clears
                                // pendingChapterId; only then can the start report of the new
                                // chapter go out.
                                if (chapter != null && previousChapter != null && chapter.getChapterId() !=
                                        previousChapter.getChapterId()) {
                                    if (!TextUtils.isEmpty(pendingChapterId)) {
                                        getPresenter().reportChapterEnd(pendingChapterId, previousChapter.getIsFee(), previousChapter.getIsBuy(), isMemberReading, UserInfoManager.getInstance().isVip());
                                        int duration = (int) ((System.currentTimeMillis() - segmentStartTime) / 1000);
                                        ReadTracker.trackChapterEnd(String.valueOf(previousChapter.getChapterId()),
                                                previousChapter.getChapterName(),
                                                previousChapter.isFree(),
                                                ReadSettingManager.getInstance().getPageModeName(),
                                                previousChapter.getIsBuy(),
                                                ReadSettingManager.getInstance().getPageStyleName(),
                                                String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName,
                                                Math.max(duration, 1));
                                        pendingChapterId = null;
                                    }
                                    if (!TextUtils.isEmpty(readId) && TextUtils.isEmpty(pendingChapterId) && !chapterStartSent) {
                                        chapterStartSent = true;
                                        getPresenter().reportChapterStart(readId, bookId, String.valueOf(chapter.getChapterId()), bookName, chapter.getChapterName(),
                                                chapter.getIsFee(), chapter.getIsBuy());
                                        segmentStartTime = System.currentTimeMillis();
                                        ReadTracker.trackChapterStart(String.valueOf(chapter.getChapterId()),
                                                chapter.getChapterName(),
                                                chapter.isFree(),
                                                ReadSettingManager.getInstance().getPageModeName(),
                                                chapter.getIsBuy(),
                                                ReadSettingManager.getInstance().getPageStyleName(),
                                                String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName);
                                    }
                                }
                                // The loader keeps the scroll-mode chapter so later paged actions
                                // start from it.
                                pageLoader.setCurChapter(chapter);
                            }
                        }
                    }
                }
                // Prefetch within three items of either end whatever the neighbour indexes say;
                // the presenter decides whether a load is needed.
                if (firstItemPosition <= 2 && dy < 0) {
                    getPresenter().loadPrevChapter(chapterIndex, prevChapterIndex, chapterList, pageLoader,
                            bookId,
                            false, false);
                }
                if (lastItemPosition > manager.getItemCount() - 3 && dy > 0) {
                    getPresenter().loadNextChapter(chapterIndex, nextChapterIndex, chapterList, pageLoader, bookId,
                            false, false);
                }
            }
        });
        // Paged and scroll views share openSegmentComment for paragraph taps.
        mPageView.setOnSegmentClickListener(data -> onSegmentClick(data));
        readAdapter.setOnSegmentClickListener((commentId, commentNum, segment, chapterId) -> openSegmentComment(commentId, commentNum, segment, chapterId));
        readAdapter.setOnBatchListener(new ReadAdapter.OnBatchListener() {
            @Override
            public void onBatch(Chapter chapter) {
                payChapter(chapter, false);
            }

            @Override
            public void onSingle(Chapter chapter, boolean isSingle) {
                getPresenter().subscribeChapter("2", "1", bookId, String.valueOf(chapter.getChapterId()), 1, chapter, isSingle);
            }
        });
        // The list's touch listener handles bar toggling in scroll mode.
        rvList.setOnTouchListener((v, event) -> {
            return onCenterTouch(v, event);
        });
        buttonAdapter.setOnItemClickListener((adapter, view, position) ->
                onReadStyleSelected(adapter, view, position));
        pbFont.setListener(new FontSeekBar.OnProgressChangeListener() {
            @Override
            public void onStart(int progress) {
            }

            @Override
            public void onMove(int progress) {
                // The indicator shows the real size, not the raw progress.
                pbFont.setIndicator(progress + MIN_FONT_SIZE);
            }

            @Override
            public void onEnd(int progress) {
                // The size is applied only on release, so dragging does not re-lay pages.
                fontSize = progress + MIN_FONT_SIZE;
                setFontSize(fontSize);
            }
        });
        // Paragraph spacing slider with progress 0 to 99 bucketed into five levels: 45 stores
        // level 2 and 85 stores level 4.
        pbPara.setListener(new LightSeekBar.OnLightChangeListener() {
            @Override
            public void onStart(int progress) {
            }

            @Override
            public void onMove(int progress) {
                if(progress < 19){
                    pbPara.setIndicator("");
                } else if(progress > 19 && progress <= 39){
                    pbPara.setIndicator("");
                } else if(progress > 39 && progress <= 59){
                    pbPara.setIndicator("");
                } else if(progress > 59 && progress <= 79){
                    pbPara.setIndicator("");
                } else if(progress > 79 && progress <= 99){
                    pbPara.setIndicator("");
                }
            }

            @Override
            public void onEnd(int progress) {
                if(progress < 19){
                    ReadSettingManager.getInstance().setParaSpacing(0);
                } else if(progress > 19 && progress <= 39){
                    ReadSettingManager.getInstance().setParaSpacing(1);
                } else if(progress > 39 && progress <= 59){
                    ReadSettingManager.getInstance().setParaSpacing(2);
                } else if(progress > 59 && progress <= 79){
                    ReadSettingManager.getInstance().setParaSpacing(3);
                } else if(progress > 79 && progress <= 99){
                    ReadSettingManager.getInstance().setParaSpacing(4);
                }
                if (pageLoader != null) {
                    pageLoader.refreshPages();
                }
            }
        });
        pbChapter.setListener(new StyleSeekBar.OnChapterChangeListener() {
            @Override
            public void onStart(int sort) {
            }

            @Override
            public void onMove(int sort) {
                // While dragging, the hint shows position and title; sort 5 of 120 chapters reads
                // "6/120" followed by the name.
                if (sort > -1 && sort < chapterList.size()) {
                    tvChapter.setVisibility(View.VISIBLE);
                    tvChapter.setText((sort + 1) + "/" +
                            chapterList.size() + "\n" +
                            chapterList.get(sort).getChapterName());
                    tvScrollChapter.setText(chapterList.get(sort).getChapterName());
                }
            }

            @Override
            public void onEnd(int sort) {
                if (sort > -1 && sort < chapterList.size() && pageLoader != null) {
                    Chapter target = chapterList.get(sort);
                    // A locked target's cache is deleted first, so the jump cannot reuse old
                    // cached content.
                    if (target.isLock()) {
                        deleteChapterCache(target);
                    }
                    pageLoader.skipToChapter(target.getSortNum(), false, true);
                }
                // Any earlier hide is cancelled so the hint stays exactly 1.5 seconds after the
                // last release.
                tvChapter.removeCallbacks(hideChapterTipTask);
                tvChapter.postDelayed(hideChapterTipTask, 1500);
            }
        });
        pbListen.setListener(new VoiceSeekBar.OnProgressChangeListener() {
            @Override
            public void onStart(int progress) {
            }

            @Override
            public void onMove(int progress) {
            }

            @Override
            public void onEnd(int progress) {
                // The speed is stored at once; while listening with text in hand, a pause message
                // goes out and the UI stays in the playing state.
                voiceSpeed = progress;
                ReadSettingManager.getInstance().setVoiceSpeed(voiceSpeed);
                if (isListening) {
                    if (currentListenUnit != null && !TextUtils.isEmpty(currentListenUnit.getContent())) {
                        sendListenPause();
                        listenPaused = false;
                        ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                    }
                }
            }
        });
        // Paged-mode touch callbacks; only onTouch and center do work here.
        mPageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public void prePage() {
            }

            @Override
            public void nextPage() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public boolean onTouch() {
                // A touch while bars are open only closes them.
                return !hideBottomBar();
            }

            @Override
            public void center() {
                // While narrating the centre tap toggles the narration panel instead of the bars.
                if (isListening) {
                    toggleListenPanel();
                } else {
                    toggleTopBottomBar(true);
                }
            }
        });
        // Paged-mode chapter events from the loader, including preload and end-of-book signals.
        pageLoader.setOnChapterChangeListener(new PageLoader.OnChapterChangeListener() {

            @Override
            public void onCategoryFinish(List<Chapter> charpters) {
                chapterListReady = true;
            }

            // Main paged-mode chapter switch: updates the chapter, restarts the narration units,
            // saves the record, moves the seek bar, refetches paragraph counts and pairs the end
            // and start reports.
            @Override
            public void onChapterChange(Chapter chapter1, int currentChapterPageCount) {
                if (chapter1 != null) {
                    // chapterStartTime is reset only when the chapter id really changes.
                    if (chapter1.getChapterId() != chapter.getChapterId()) {
                        chapterStartTime = System.currentTimeMillis();
                    }
                    // Counts every change event, including ones for the same id, for the read-end
                    // report.
                    readCount++;
                    previousChapter = chapter;
                    chapter = chapter1;
                    List<TxtPage> pageList = pageLoader.getPageList();
                    // The service is told before new units are requested, so it drops the old
                    // chapter's text.
                    sendListenStart();
                    getPresenter().getListenUnits(pageList, chapter, bookId, currentChapterPageCount);
                    if (!chapter.isLock()) {
                        llSubscribe.removeAllViews();
                    }
                    chapterSortNum = chapter1.getSortNum();
                    // Progress is saved on every chapter change.
                    pageLoader.saveRecord();
                    if (chapterSortNum < chapterList.size()) {
                        pbChapter.setValue(chapterSortNum);
                    }
                    getPresenter().getSegments(bookId, chapter.getChapterId());
                    if (chapter != null && !TextUtils.isEmpty(chapter.getChapterName())) {
                        tvScrollChapter.setText(chapter.getChapterName().replace('\u3000', ' ').trim());
                    }
                    // Same pairing as the scroll listener: end report for the chapter left first,
                    // then at most one start report.
                    if (chapter != null && previousChapter != null) {
                        if (chapter.getChapterId() != previousChapter.getChapterId()) {
                            if (!TextUtils.isEmpty(pendingChapterId)) {
                                getPresenter().reportChapterEnd(pendingChapterId, previousChapter.getIsFee(), previousChapter.getIsBuy(), isMemberReading, UserInfoManager.getInstance().isVip());
                                int duration = (int) ((System.currentTimeMillis() - segmentStartTime) / 1000);
                                ReadTracker.trackChapterEnd(String.valueOf(previousChapter.getChapterId()),
                                        previousChapter.getChapterName(),
                                        previousChapter.isFree(),
                                        ReadSettingManager.getInstance().getPageModeName(),
                                        previousChapter.getIsBuy(),
                                        ReadSettingManager.getInstance().getPageStyleName(),
                                        String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName,
                                        Math.max(duration, 1));
                                pendingChapterId = null;
                            }
                        }
                        if (!TextUtils.isEmpty(readId) && TextUtils.isEmpty(pendingChapterId) && !chapterStartSent) {
                            chapterStartSent = true;
                            getPresenter().reportChapterStart(readId, bookId, String.valueOf(chapter.getChapterId()), bookName, chapter.getChapterName(),
                                    chapter.getIsFee(), chapter.getIsBuy());
                            segmentStartTime = System.currentTimeMillis();
                            ReadTracker.trackChapterStart(String.valueOf(chapter.getChapterId()),
                                    chapter.getChapterName(),
                                    chapter.isFree(),
                                    ReadSettingManager.getInstance().getPageModeName(),
                                    chapter.getIsBuy(),
                                    ReadSettingManager.getInstance().getPageStyleName(),
                                    String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName);
                        }
                    }
                }
            }

            @Override
            public void onNextChapter(Chapter chapter1, int currentChapterPageCount) {
                if (!chapter.isLock() && chapter1.isPay()) {
                    if (!hasPaidChapter) {
                        hasPaidChapter = true;
                    }
                }
            }

            // Once the first chapter is shown, the directory is fetched to fill the chapter list.
            @Override
            public void onFirstChapterLoaded() {
                getPresenter().getDirectory(bookId, false, true, null, 0, false);
            }

            // Type 2 fetches the next chapter and type 1 the previous; a locked previous chapter
            // is not preloaded.
            @Override
            public void preloadNext(Chapter chapter1, int currentChapterPageCount) {
                getPresenter().loadChapter(chapter1, bookId, 2, currentChapterPageCount,
                        false, false);
            }

            @Override
            public void preloadPrev(Chapter chapter1, int currentChapterPageCount) {
                if (!chapter1.isLock())
                    getPresenter().loadChapter(chapter1, bookId, 1, currentChapterPageCount,
                            false, false);
            }

            // Type 0 opens a chapter directly with no page count; a null chapter is ignored.
            @Override
            public void requestChapters(Chapter chapter1, boolean showPage, boolean isChaptersPage) {
                if (chapter1 == null) {
                    return;
                }
                getPresenter().loadChapter(chapter1, bookId, 0, NO_INDEX, showPage, isChaptersPage);
            }

            // Narration stops before the end page opens.
            @Override
            public void onLastChapter() {
                if (isListening) {
                    stopListening();
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/read/read/end")
                        .withString("bookId", bookId)
                        .withString("bookName", bookName)
                        .withBoolean("isEnd", isEnd)
                        .withString("lastChapter", lastChapterName)
                        .navigation();
            }
        });
        // The page view asks for the overlay container when it needs one.
        mPageView.setOnInsertListener(() -> {
            return getInsertView();
        });
        pageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onPageChange(int currentChapterPageIndex, Chapter chapter, TxtPage
                    pageBean) {
                // The overlay is cleared on every page change before its contents are judged.
                if (insertView != null) {
                    insertView.removeAllViews();
                }
                if (pageBean == null) {
                    mPageView.removeAllViews();
                } else {
                    // Collects the first pre-draw and all draws of the page; child views are
                    // removed only for a text page with none.
                    List<NovelDraw> draws = new ArrayList<>();
                    List<NovelDraw> preDraw = pageBean.getPreDraws();
                    if (preDraw != null && preDraw.size() > 0) {
                        NovelDraw draw = preDraw.get(0);
                        draws.add(draw);
                    }
                    List<NovelDraw> preDrawList = pageBean.getDraws();
                    if (preDrawList != null && preDrawList.size() > 0) {
                        draws.addAll(preDrawList);
                    }
                    if (draws.size() == 0 && pageBean.getType() == 0) {
                        mPageView.removeAllViews();
                    }
                }


            }

            @Override
            public void onPageCountChange(int count) {
            }

            // Keeps the page text for screenshot reports.
            @Override
            public void onPageContent(String content) {
                pageContent = content;
            }

            // Scroll mode only: refills the adapter with the chapter's pages and jumps to the
            // given position, then loads the neighbours 350 ms later.
            @Override
            public void onPageListChanged(List<TxtPage> pageList, int chapterSort, String chapterName,
                                          int position) {
                if (isScrollMode) {
                    chapterIndex = chapterSort;
                    pbChapter.setValue(chapterIndex);
                    // NO_INDEX or an out-of-range position falls back to the top of the list.
                    if (position == NO_INDEX || position >= pageList.size()) {
                        position = 0;
                    }
                    if (position > 0) {
                        readAdapter.m1(pageList);
                        LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                        manager.scrollToPositionWithOffset(position, 0);
                    } else {
                        readAdapter.m1(pageList);
                        LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                        manager.scrollToPositionWithOffset(0, 0);
                    }
                    tvScrollChapter.setText(chapterName);
                    prevChapterIndex = nextChapterIndex = chapterIndex;
                    rvList.postDelayed(() -> loadAdjacent(), 350);
                }
            }

            // The previous chapter is loaded only when it exists and is unlocked; the next one is
            // always requested.
            private void loadAdjacent() {
                if (chapterIndex - 1 >= 0 && chapterIndex - 1 < chapterList.size() &&
                        !chapterList.get(chapterIndex - 1).isLock()) {
                    getPresenter().loadPrevChapter(chapterIndex, prevChapterIndex, chapterList, pageLoader,
                            bookId,
                            false, false);
                }
                getPresenter().loadNextChapter(chapterIndex, nextChapterIndex, chapterList, pageLoader, bookId,
                        false, false);
            }

            // While narration is off, each drawn page re-anchors the listen cursor. While
            // narrating, the view follows the current unit and skips pages without lines.
            @Override
            public void onPageDraw(int currentChapterPageIndex, Chapter chapter, TxtPage pageBean) {
                // All units reset skip and progress, then the unit indexed by the first line's
                // comment index becomes current, with the iterator just after it.
                if (!isListening && listenUnits != null && !listenUnits.isEmpty() && pageBean != null) {
                    for (int i = 0; i < listenUnits.size(); i++) {
                        listenUnits.get(i).setSkip(false);
                        listenUnits.get(i).setProgress(0);
                    }
                    List<Line> lines = pageBean.getLines();
                    if (lines != null && !lines.isEmpty()) {
                        int sectionIndex = lines.get(0).getCommentIndex();
                        if (sectionIndex >= 0 && sectionIndex < listenUnits.size()) {
                            currentListenUnit = listenUnits.get(sectionIndex);
                            listenIterator = listenUnits.listIterator();
                            advanceIteratorTo(listenIterator, currentListenUnit);
                            currentListenUnit.findProgressByPage(currentChapterPageIndex);
                        }
                    }
                }
                // Pages without lines, such as purchase pages, are turned past at once during
                // narration.
                if (isListening) {
                    scrollToListenUnit(currentListenUnit);
                    if (pageBean != null) {
                        List<Line> pageLines = pageBean.getLines();
                        if (pageLines == null || pageLines.isEmpty()) {
                            mPageView.turnNextPage();
                        }
                    }
                }
            }
        });
        pbLight.setListener(new LightSeekBar.OnLightChangeListener() {
            @Override
            public void onStart(int value) {
            }

            @Override
            public void onMove(int value) {
            }

            @Override
            public void onEnd(int value) {
                // A value in 0..255 stops following the system and applies the brightness.
                if (value > -1 && value < 256) {
                    ReadSettingManager.getInstance().setFollowSystem(false);
                    tvFollow.setSelected(false);
                    setScreenBrightness(value);
                }
            }
        });
        // Created last so its listener can report with the fields already set up.
        screenShotHelper = ScreenShotHelper.newInstance(this);
        screenShotHelper.setScreenShotListener(this::reportReadingEvent);
    }

    // region Screen lifecycle
    public void reportPageLeave() {
        // Paired with reportPageEnter; nothing is sent before a page has been entered.
        if (chapter == null || pageEnterTime == 0) {
            return;
        }
        // Whole seconds, at least 1: 2.4 seconds gives 2 and 0.3 seconds gives 1.
        int duration = (int) ((System.currentTimeMillis() - pageEnterTime) / 1000);
        getPresenter().reportReadEnd(bookId, readId, String.valueOf(chapter.getChapterId()), chapter.getChapterName(), String.valueOf(readCount));
        ReadTracker.trackReadEnd(String.valueOf(chapter.getChapterId()),
                chapter.getChapterName(),
                chapter.isFree(),
                ReadSettingManager.getInstance().getPageModeName(),
                chapter.getIsBuy(),
                ReadSettingManager.getInstance().getPageStyleName(),
                String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName,
                Math.max(1, duration));
    }
    // endregion

    @Override
    protected void initView() {
        // Builds the reader from the injected chapter: margins, loader, brightness, font and
        // spacing bars, the scroll list and the read timer.
        applyLayoutMargins();
        // The list starts with only the opening chapter until onDirectory replaces it.
        chapterList.add(chapter);
        chapterSortNum = chapter.getSortNum();
        tvChapter.setText(chapter.getChapterName());
        tvScrollChapter.setText(chapter.getChapterName());
        // The loader is owned by the page view; everything after this line relies on it.
        pageLoader = mPageView.getPageLoader(bookId, chapter);
        pageLoader.setTextSize(ReadSettingManager.getInstance().getFontSize());
        chapterStartTime = System.currentTimeMillis();
        if (novelDetail != null) {
            pageLoader.setNovelDetail(novelDetail);
            isMember = novelDetail.isMember();
        }
        // Brightness slider in 0..255, the same scale setScreenBrightness divides by.
        pbLight.setMax(255);
        BrightnessManager.getInstance().register();
        // Following the system hands brightness back to the system and shows the system value on
        // the slider.
        if (ReadSettingManager.getInstance().isFollowSystem()) {
            setScreenBrightness(-1);
            int brightness = BrightnessManager.getInstance().getBrightness(getContentResolver());
            pbLight.setValue(brightness);
        } else {
            setScreenBrightness(ReadSettingManager.getInstance().getBrightness());
            pbLight.setValue(ReadSettingManager.getInstance().getBrightness());
        }
        fontSize = ReadSettingManager.getInstance().getFontSize();
        setFontSize(fontSize);
        // Range 0 to 28, the steps from size 12 to size 40.
        pbFont.setMax(MAX_FONT_SIZE - 12);
        // A stored size of 27 gives progress 15.
        pbFont.setValue(fontSize - MIN_FONT_SIZE);
        pbFont.setIndicator(fontSize);
        pbPara.setMax(99);
        pbPara.setValue(ReadSettingManager.getInstance().getParaSpacing());
        tvCount.setSelected(true);
        llCount.setSelected(true);
        tvCount.setText("");
        initViews();
        tvFollow.setSelected(ReadSettingManager.getInstance().isFollowSystem());
        startReadTimer();
        if (ThemeHelper.getInstance().isReviewMode()) {
            ivListen.setVisibility(View.GONE);
            ivReward.setVisibility(View.GONE);
            ivRecommend.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
        }
        // Loaded separately from initAnimations; the rest panel uses slideTopOutCopy.
        slideTopInCopy = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        slideTopOutCopy = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
    }

    /**
     * Bus events for this screen, switched on their integer code.
     */
    @Override
    protected void onEvent(EventMessage msg) {
        super.onEvent(msg);
        switch (msg.getCode()) {
            // Code 1 only sets a flag that onResume clears.
            case 1:
                pendingUnlockCheck = true;
                break;
            // Code 2 carries a book id: the shelf flag is set only for this book, but a visible
            // tab is hidden either way.
            case 2:
                if (TextUtils.equals((CharSequence) msg.getData(), this.bookId)) {
                    onShelf = true;
                }
                if(tvShelf.getVisibility() == View.VISIBLE){
                    tvShelf.startAnimation(shelfSlideOut);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            // Code 35 refreshes the gift popup's account while it is showing.
            case 35:
                if (giftDialog != null && giftDialog.isShow()) {
                    giftDialog.refreshAccount();
                }
                break;
            case 39:
                onShelf = true;
                if(tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(shelfSlideOut);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            // Code 54 passes a message body to the floating view; a wrong payload type is ignored.
            case 54:
                try {
                    MessageBody message = (MessageBody) msg.getData();
                    viewFloating.showMessage(message);
                } catch (Exception e) {
                }
                break;
            // Code 71 reapplies settings changed elsewhere: pages, keep-screen-on, spacing, the
            // segment label and, when a PageMode is attached, the page mode. SCROLL maps to
            // position 2.
            case 71:
                if (pageLoader != null) {
                    pageLoader.refreshPages();
                }
                if (ReadSettingManager.getInstance().isKeepScreenOn()) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                pbPara.setValue(ReadSettingManager.getInstance().getParaSpacing());
                updateSegmentLabel(ReadSettingManager.getInstance().getSegmentMode().ordinal());
                Object obj = msg.getData();
                if (obj != null) {
                    PageMode pageMode = (PageMode) obj;
                    if (pageMode == PageMode.SCROLL) {
                        setPageMode(2);
                    } else {
                        setPageMode(pageMode.ordinal());
                    }
                }
                break;
            case 73:
                getPresenter().getAccount(bookId, 0, false, chapter, false);
                break;
            case 80:
                getPresenter().getDirectory(bookId, false, true, null, 0, false);
                break;
            // Codes 84 and 134 reload the current chapter.
            case 84:
            case 134:
                if (chapter != null) {
                    getPresenter().reloadChapter(bookId, true, false, chapter, 1, false, false);
                }
                break;
        }
    }
    // region PageLoader callbacks

    @Override
    public void loadContent(boolean animate, Chapter chapterResult, boolean fromUser) {
        // Rebuilds the purchase view for a locked chapter, replaces the matching directory entry
        // by id so lock and purchase state stay current, then opens the chapter.
        llSubscribe.removeAllViews();
        if (chapterResult.isLock()) {
            scrollSubscribeView = new ScrollSubscribeView(this, chapterResult, userAccount,
                    isAutoSubscribe, isMember, 0, 0, new ScrollSubscribeView.OnBatchClickListener() {
                @Override
                public void onBatch(Chapter chapter) {
                    if (userAccount == null) {
                        getPresenter().getAccount(bookId, 0, true, chapter, false);
                    } else {
                        payChapter(chapter, false);
                    }

                }

                @Override
                public void onReward() {
                    getPresenter().requestReward("10", true);
                }

                @Override
                public void onSingle(Chapter chapter, boolean isSingle) {
                    getPresenter().subscribeChapter("2", "1", bookId, String.valueOf(chapter.getChapterId()), 1, chapter, isSingle);
                }
            });
            llSubscribe.addView(scrollSubscribeView);
        }
        chapter = chapterResult;
        // Only the first entry with the same id is replaced.
        for(int i = 0; i < chapterList.size(); i++){
            if(chapterList.get(i).getChapterId() == chapter.getChapterId()){
                chapterList.set(i,chapter);
                break;
            }
        }
        pageLoader.openChapter(animate, chapterResult, fromUser);
    }

    @Override
    public void onAddThumb(int position, int sort) {
        if (segmentDialog != null) {
            segmentDialog.resetItemThumb(sort);
        }
    }

    /**
     * Called with the auto-subscribe state; isList means the options button asked for it, so the
     * dialog opens now.
     */
    @Override
    public void onAutoSubscribe(boolean on, boolean isList) {
        autoSubscribeSet = true;
        isAutoSubscribe = on;
        if (pageLoader != null) {
            pageLoader.setAutoSubscribe(on);
            readAdapter.setAutoSubscribe(on);
        }
        // The options dialog is built after the flags are updated, so it shows the new state.
        if (isList) {
            showReadOptions();
        }
        ivAutoNext.setSelected(isAutoSubscribe);
    }

    /**
     * Turning auto-subscribe on also marks the book as shelved locally and tracks it.
     */
    @Override
    public void onAutoSubscribeReset(boolean on, boolean refresh, Chapter chapter) {
        isAutoSubscribe = on;
        if (pageLoader != null) {
            pageLoader.setAutoSubscribe(on);
        }
        if(!onShelf && isAutoSubscribe){
            onShelf = true;
            ReadTracker.trackAddShelf("", "自动订阅加入书架", bookId,
                    bookName);
        }
        ivAutoNext.setSelected(isAutoSubscribe);
    }

    /**
     * Auto-update result: updates the flag, its switch and a toast.
     */
    @Override
    public void onAutoSubscribeReset(boolean on) {
        isAutoNew = on;
        ivAutoNew.setSelected(on);
        ToastUtils.showShort(isAutoNew ? "" : "");
    }

    /**
     * The start reply supplies the id the next end report will use and allows one new start
     * report.
     */
    @Override
    public void onChapterStart(ChapterStart start) {
        if (start != null) {
            pendingChapterId = start.getReadChapterId();
            chapterStartSent = false;
        }
    }

    /**
     * Keeps charge items for purchase flows; a null reply leaves the list empty.
     */
    @Override
    public void onChargeList(List<ChargeItem> chargeListBeans) {
        chargeItems.clear();
        if (chargeListBeans != null && !chargeListBeans.isEmpty()) {
            chargeItems.addAll(chargeListBeans);
        }
    }

    /**
     * True: the order info is a JSON object with the WeChat pay fields, sent through the WeChat
     * API, and any JSON error drops the request. False: the Alipay task runs on a new thread.
     */
    @Override
    public void onCreate(Payment payment, boolean flag) {
        if (flag) {
            try {
                JSONObject wxData = new JSONObject(payment.getOrderInfo());
                PayReq request = new PayReq();
                request.appId = wxData.getString("appid");
                request.partnerId = wxData.getString("partnerid");
                request.prepayId = wxData.getString("prepayid");
                request.packageValue = wxData.getString("package");
                request.nonceStr = wxData.getString("noncestr");
                request.timeStamp = wxData.getString("timestamp");
                request.sign = wxData.getString("sign");
                WechatManager.getInstance().getApi().sendReq(request);
            } catch (Exception e) {
            }
        } else {
            Runnable payRunnable = () -> payWithAlipay(payment);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * After a deletion the comment leaves the popup at once, then comments and counts are
     * refetched for the current chapter.
     */
    @Override
    public void onDeleteSegment(int commentId, int chapterId, String segment) {
        if (segmentDialog != null) {
            segmentDialog.removeComment(commentId);
        }
        if (chapter != null) {
            getPresenter().getSegmentComments(bookId, chapter.getChapterId(), chapterId, commentSort
                    , segment);
            getPresenter().getSegments(bookId, chapter.getChapterId());
        }
    }

    /**
     * Posts the last chapter for history sync, sends any owed chapter-end report, posts code 3,
     * unregisters the receiver, and clears pageLoader last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tvCount.removeCallbacks(stopListenTask);
        if (chapter != null) {
            EventHelper.post(new EventMessage<>(40, new SyncHistoryEvent(bookId, chapter.getChapterId(), chapter.getChapterName())));
        }
        setListenMode(false);
        // Uses the current chapter's own fee and buy flags, since this is the chapter being left.
        if (chapter != null && previousChapter != null && !TextUtils.isEmpty(pendingChapterId) &&
                chapter != null) {
            getPresenter().reportChapterEnd(pendingChapterId, chapter.getIsFee(), chapter.getIsBuy(), isMemberReading, UserInfoManager.getInstance().isVip());
            int duration = (int) ((System.currentTimeMillis() - segmentStartTime) / 1000);
            ReadTracker.trackChapterEnd(String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(),
                    chapter.isFree(),
                    ReadSettingManager.getInstance().getPageModeName(),
                    chapter.getIsBuy(),
                    ReadSettingManager.getInstance().getPageStyleName(),
                    String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName,
                    Math.max(duration, 1));
            pendingChapterId = null;
        }
        EventHelper.post(new EventMessage<>(3));
        unregisterReceiver(batteryReceiver);
        pageLoader = null;
    }

    @Override
    public void onDetailError(Throwable error) {
        ToastUtils.showShort(error.getMessage());
    }

    /**
     * Caches author info in Hawk under the book id, then passes the detail to the adapter and the
     * loader.
     */
    @Override
    public void onDetailSucc(NovelDetail novelDetail) {
        Hawk.put(String.valueOf(novelDetail.getBookId()), new AuthorInfo(String.valueOf(novelDetail.getBookId()), novelDetail.getBookName(),
                novelDetail.getAuthorPhoto(), novelDetail.getAuthorId(), novelDetail.getAuthorName()));
        if (readAdapter != null) {
            readAdapter.setBookName(novelDetail.getBookName());
        }
        // The detail is stored only while the loader exists.
        if (pageLoader != null) {
            this.novelDetail = novelDetail;
            pageLoader.setBookName(novelDetail.getBookName());
            pageLoader.setNovelDetail(this.novelDetail);
            readAdapter.setNovelDetail(this.novelDetail);
        }
        isAutoNew = novelDetail.isAuto();
        isMember = novelDetail.isMember();
        ivAutoNew.setSelected(isAutoNew);
        readAdapter.setMember(isMember);
        isMemberReading = novelDetail.isMember();
    }

    /**
     * Replaces the chapter list, repositions the seek bar, then acts on the reply's flags.
     */
    @Override
    public void onDirectory(List<Chapter> chapters, boolean flag, boolean expand, String name,
                            String lastChapterName1, Chapter chapter, boolean end,
                            int chapterCount, boolean updated, boolean needDownload) {
        chaptersLoaded = true;
        isEnd = end;
        chapterList.clear();
        chapterList.addAll(chapters);
        // The loader shares this same list instance.
        pageLoader.setChapterList(chapterList);
        updateChapterProgress(chapterList, chapterSortNum);
        if (flag) {
            if (pageLoader != null) {
                // Jumps to the reply's chapter when chapterCount is at least 1 or it is the
                // current chapter; an update with auto-subscribe off turns it on.
                if (chapterCount >= 1 || chapter.getChapterId() == this.chapter.getChapterId()) {
                    pageLoader.skipToChapter(chapter.getSortNum(), false, true);
                }
                if (updated && !isAutoSubscribe) {
                    getPresenter().setAutoSubscribe("1", bookId, "1", true,
                            true, chapter);
                    ReadTracker.trackAutoSubscribe(bookId, bookName, "1");
                }
            }
        } else if (isScrollMode) {
            // Scroll mode without a jump: all three indexes start at the current sort and the
            // neighbours load.
            chapterIndex = prevChapterIndex = nextChapterIndex = this.chapter.getSortNum();
            if (chapterIndex - 1 >= 0 && chapterIndex - 1 < chapterList.size()
                    && !chapterList.get(prevChapterIndex - 1).isLock()) {
                getPresenter().loadPrevChapter(chapterIndex, prevChapterIndex, chapterList, pageLoader,
                        bookId, false, false);
            }
            getPresenter().loadNextChapter(chapterIndex, nextChapterIndex, chapterList, pageLoader, bookId,
                    false, false);
        }
        if (!TextUtils.isEmpty(name)) {
            bookName = name;
        }
        if (!TextUtils.isEmpty(lastChapterName1)) {
            lastChapterName = lastChapterName1;
        }
        // Splits chapter ids by isPay and requests one download for each group.
        if (needDownload) {
            if (chapterList != null && chapterList.size() > 0) {
                List<String> bLides = new ArrayList<>();
                List<String> bUnlides = new ArrayList<>();
                for (int i = 0; i < chapterList.size(); i++) {
                    Chapter cpt = chapterList.get(i);
                    if (!cpt.isPay()) {
                        bLides.add(String.valueOf(cpt.getChapterId()));
                    } else {
                        bUnlides.add(String.valueOf(cpt.getChapterId()));
                    }
                }
                String bLidesIds = ListJoiner.join(bLides);
                String bUnlidesIds = ListJoiner.join(bUnlides);
                getPresenter().downloadChapters(bLidesIds, bookId, false);
                getPresenter().downloadChapters(bUnlidesIds, bookId, true);
            }
        }
        // Always runs, so the download button greys out once the list is non-empty.
        onDownload();
    }

    @Override
    public void onDirectoryError(Throwable error) {
        ToastUtils.showShort(error.getMessage());
    }

    /**
     * Stores the account, shares it with the adapter and any open subscribe dialog, and continues
     * a purchase when isBuy is set.
     */
    @Override
    public void onDiscount(UserAccount userAccount, int discount, boolean isBuy, Chapter chapter1, boolean silent) {
        this.userAccount = userAccount;
        readAdapter.setUserAccount(userAccount);
        if (subscribeDialog != null && subscribeDialog.isShow()) {
            subscribeDialog.updateAccount(this.userAccount);
        }
        if (isBuy) {
            payChapter(chapter1, silent);
        }
    }

    @Override
    public void onDiscountError(Throwable error) {
        ToastUtils.showShort(error.getMessage());
    }

    /**
     * Greys out and disables the download button once the chapter list has entries, and refreshes
     * an open catalog.
     */
    @Override
    public void onDownload() {
        if (chapterList != null && !chapterList.isEmpty()) {
            ivDownload.setAlpha(0.4f);
            ivDownload.setEnabled(false);
        }
        if (chapterDialog != null && chapterDialog.isShow()) {
            chapterDialog.refreshDownload();
        }
    }

    /**
     * Repeats the download request after delay milliseconds, posted on a view so it runs on the
     * main thread.
     */
    @Override
    public void onDownloadDelay(String tid, String pid, String chapterIds,
                                int isPay, boolean silent, boolean includeAll, long delay) {
        tvSetting.postDelayed(() -> requestDownloadDelayed(tid, pid, chapterIds,
                isPay, silent, includeAll), delay);
    }

    /**
     * Volume and d-pad keys page when volume paging is on and narration is off: paged mode turns,
     * scroll mode scrolls by scrollHeight. Back is handled through consumeBackPress.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Without paging the key falls through to super, so the volume changes normally.
                if (isListening || !ReadSettingManager.getInstance().isVolumePage()) {
                    break;
                }
                if (!isScrollMode) {
                    return mPageView.turnPrePage();
                } else {
                    rvList.smoothScrollBy(0, -scrollHeight);
                    return true;
                }
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isListening || !ReadSettingManager.getInstance().isVolumePage()) {
                    break;
                }
                if (!isScrollMode) {
                    return mPageView.turnNextPage();
                } else {
                    rvList.smoothScrollBy(0, scrollHeight);
                    return true;
                }
            case KeyEvent.KEYCODE_BACK:
                // An unswallowed back press exits and the event still reaches super.
                if (!consumeBackPress()) {
                    exitReading();
                    break;
                } else return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onAdConfig(AdConfig adConfig) {

    }

    @Override
    public void onSubAd(AdConfig adConfig) {

    }

    @Override
    public void onBackAdResult(AdShowResult result) {

    }

    @Override
    public void onLastFreeAd(AdConfig config) {
    }

    @Override
    public void onReadingBack(AdConfig config) {
    }

    @Override
    public void onBannerAd(AdConfig adConfig) {

    }

    @Override
    public void onBannerAdResult(AdShowResult result) {

    }

    @Override
    public void onChargeListError(Throwable error) {
    }

    @Override
    public void onCreateError(Throwable error) {
    }

    @Override
    public void onLastFree(AdShowResult result) {
        if (result.shouldShow()) {
            if (!adFlagA) {
                return;
            }
            if (!firstBackPress) {
                return;
            }
            if (!adFlagB) {
            }
        }
    }

    /**
     * Receives the current chapter's narration units and stops any pending subscribe prompt first.
     */
    @Override
    public void onListenUnits(List<ListenUnit> units, int voiceActionId, List<TxtPage> pageBreaks, boolean fromScratch) {
        ivListenNext.removeCallbacks(subscribeTipTask);
        sendListenQuery();
        // The list is cleared below, so the old iterator goes; a non-empty list gets a new one.
        listenIterator = null;
        // fromScratch clears the units; while listening, the subscribe prompt is spoken three
        // seconds later.
        if (fromScratch) {
            listenUnits.clear();
            if (isListening) {
                ivListenNext.postDelayed(subscribeTipTask, 3000);
            }
        } else {
            // New units replace the list and the first becomes current; it is spoken only while
            // listening.
            listenUnits.clear();
            listenUnits.addAll(units);
            if (listenUnits.size() > 0) {
                listenIterator = listenUnits.listIterator();
                currentListenUnit = listenIterator.next();
                if (isListening) {
                    sendContentToService(currentListenUnit.getContent());
                }
            }
            if (!isListening) {
                // When idle and voiceActionId names a page in pageBreaks, the cursor moves to that
                // page's unit and every unit locates its progress for that page.
                if (voiceActionId != 0 && pageBreaks != null && pageBreaks.size() > 0 &&
                        voiceActionId < pageBreaks.size()) {
                    TxtPage page = pageBreaks.get(voiceActionId);
                    if (listenUnits != null && !listenUnits.isEmpty() && page != null) {
                        List<Line> lines = page.getLines();
                        if (lines != null && !lines.isEmpty()) {
                            int sectionIndex = lines.get(0).getCommentIndex();
                            if (sectionIndex >= 0 && sectionIndex < listenUnits.size()) {
                                currentListenUnit = listenUnits.get(sectionIndex);
                                listenIterator = listenUnits.listIterator();
                                advanceIteratorTo(listenIterator, currentListenUnit);
                                currentListenUnit.findProgressByPage(voiceActionId);
                                for (int i = 0; i < listenUnits.size(); i++) {
                                    listenUnits.get(i).findProgressByPage(voiceActionId);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the failed chapter current, marks the error in the loader and opens it so the error
     * page shows.
     */
    @Override
    public void onLoadContentError(Chapter targetChapter) {
        chapter = targetChapter;
        if (pageLoader != null) {
            pageLoader.chapterError();
        }
        pageLoader.openChapter(false, targetChapter, true);
    }

    /**
     * Account refresh follows a successful payment; any non-zero code only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp response) {
        // 以下为微信支付回调
        if (response.errCode == 0) {
            ToastUtils.showShort("");
            getPresenter().getAccount(bookId, 0, false, chapter, false);
        } else {
            ToastUtils.showShort("");
        }
    }

    /**
     * Insets callback target, delegating to applyWindowInsets.
     */
    public WindowInsetsCompat onWindowInsets(View v, WindowInsetsCompat insets) {
        return applyWindowInsets(v, insets);
    }

    /**
     * Leaving the screen ends the read report, the analytics page and the screenshot listener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        reportPageLeave();
        MobclickAgent.onPageEnd("Reading");
        screenShotHelper.stopListen();
    }

    /**
     * Stores the session id and, if no end report is owed and none is in flight, sends the first
     * chapter's start report.
     */
    @Override
    public void onReadStart(ReadStart readStart1) {
        readStart = readStart1;
        readId = readStart1.getReadId();
        if (TextUtils.isEmpty(pendingChapterId) && chapter != null && !chapterStartSent) {
            chapterStartSent = true;
            getPresenter().reportChapterStart(readId, bookId, String.valueOf(chapter.getChapterId()), bookName, chapter.getChapterName(),
                    chapter.getIsFee(), chapter.getIsBuy());
            segmentStartTime = System.currentTimeMillis();
            ReadTracker.trackChapterStart(String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(),
                    chapter.isFree(),
                    ReadSettingManager.getInstance().getPageModeName(),
                    chapter.getIsBuy(),
                    ReadSettingManager.getInstance().getPageStyleName(),
                    String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName);
        }
    }

    /**
     * Entering the screen starts the read report, the analytics page and the screenshot listener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pendingUnlockCheck && chapter != null && chapter.isLock()) {
            pendingUnlockCheck = false;
        }
        reportPageEnter();
        MobclickAgent.onPageStart("Reading");
        screenShotHelper.startListen();
    }

    /**
     * Stores the sort from the reply and passes the comments to the open popup.
     */
    @Override
    public void onSegmentList(List<ParaComment> plists, int sort, int pages, int chapterId, String segment) {
        commentSort = sort;
        if (segmentDialog != null) {
            segmentDialog.refreshComments(plists, sort, pages, chapterId, segment);
        }
    }

    /**
     * Scroll mode updates every adapter page of that chapter; paged mode stores the counts in the
     * loader and redraws only when markers are shown.
     */
    @Override
    public void onSegments(List<SegmentNum> segments, int id, int commentCount) {
        if (isScrollMode) {
            if (readAdapter != null && !readAdapter.getData().isEmpty()) {
                List<TxtPage> data = readAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getChapter_id() == id) {
                        data.get(i).setSegments(segments);
                        readAdapter.notifyItemChanged(i, 0);
                    }
                }
            }
        } else {
            if (pageLoader != null) {
                pageLoader.setSegments(id, segments);
                if (ReadSettingManager.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                    pageLoader.refreshSegments();
                }
            }
        }
        // The purchase view shows the comment count only while attached.
        if (scrollSubscribeView != null && scrollSubscribeView.getParent() != null) {
            scrollSubscribeView.setCommentNum(commentCount);
        }
    }

    /**
     * After a purchase the book counts as shelved and the chapter is reloaded at the given
     * position.
     */
    @Override
    public void onSubscribe(Chapter chapter1, int position, boolean isPop, boolean isOpen) {
        onShelf = true;
        if(tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(shelfSlideOut);
            tvShelf.setVisibility(View.GONE);
        }
        getPresenter().reloadChapter(bookId, true, false, chapter1, position, isPop, isOpen);
    }

    @Override
    public void onSubAdReward(AdShowResult result) {
    }

    @Override
    public void onSubAdResult(AdShowResult result) {

    }

    /**
     * The received list is not read here; playback restarts from the settings' stored list.
     */
    @Override
    public void onVoiceTts(List<TtsRes> tts) {
        try {
            Message msg = new Message();
            msg.what = LISTEN_TTS_END;
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
        startVoicePlayback(ReadSettingManager.getInstance().getVoiceType());
    }

    /**
     * Floating view that shows message bodies from bus code 54.
     */
    @BindView(R.id.viewFloating)
    LuckyFloating viewFloating;

    // region Click handling
    @OnClick({R.id.iv_catalog, R.id.tv_catalog,
            R.id.iv_progress, R.id.tv_progress,
            R.id.iv_light, R.id.tv_light,
            R.id.iv_setting, R.id.tv_setting,
            R.id.iv_chapter_pre, R.id.ll_setting_more,
            R.id.iv_chapter_next, R.id.iv_option,
            R.id.iv_recommend, R.id.iv_reward,
            R.id.iv_download, R.id.tv_shelf,
            R.id.iv_back,
            R.id.iv_listen, R.id.ll_close, R.id.ll_voice,
            R.id.iv_listen_last, R.id.iv_listen_next,
            R.id.iv_listen_play, R.id.ll_listen,
            R.id.ll_page, R.id.ll_segment,
            R.id.tv_follow, R.id.ll_auto_new,
            R.id.ll_auto_next, R.id.ll_rest, R.id.tv_rest_ad,
            R.id.ll_count, R.id.ll_emotion})
    public void onClick(View view) {
        // Every tap passes the shared click throttle first.
        if (!ClickManager.getInstance().isValidClick()) return;
        int id = view.getId();
        if (id == R.id.ll_auto_next) {
            getPresenter().setAutoSubscribe("1", bookId, !isAutoSubscribe ? "1" : "0", !isAutoSubscribe,
                    true, chapter);
            ReadTracker.trackAutoSubscribe(bookId, bookName, !isAutoSubscribe ? "1" : EMPTY_TEXT);
        } else if (id == R.id.ll_auto_new) {
            getPresenter().setAutoUpdate(bookId, !isAutoNew ? "1" : EMPTY_TEXT, !isAutoNew);
        } else if (id == R.id.ll_segment) {
            PopupHelper.show(this,
                    new SegmentModeDialog(this, segmentMode -> setSegmentMode(segmentMode)));
        } else if (id == R.id.ll_page) {
            PopupHelper.show(this, new PageModeDialog(this,
                    position -> setPageModeFromDialog(position)));
        } else if (id == R.id.ll_setting_more) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/read/read_config").navigation();
        } else if (id == R.id.ll_count) {
            PopupHelper.show(this, new TimingDialog(this,
                    minutes -> startTimer(minutes)));
        } else if (id == R.id.ll_emotion) {
            // Emotions exist only for voice type 0; other voices get a toast.
            if (ReadSettingManager.getInstance().getVoiceType() != 0) {
                ToastUtils.showShort("该声音暂不支持多语气");
                tvEmotion.setText("");
                return;
            }
            PopupHelper.show(this, new EmotionDialog(this,
                    emotionType -> onEmotionSelected(emotionType)));
        } else if (id == R.id.ll_voice) {
            PopupHelper.show(this, new VoiceDialog(this,
                    voiceType -> onVoiceSelected(voiceType)));
        } else if (id == R.id.iv_listen_last) {
            // Chapter 0 has no previous chapter, so the service is told only when there is one.
            if (chapter.getSortNum() != 0) {
                sendListenStart();
            }
            if (pageLoader != null) {
                pageLoader.skipPreChapter(true);
            }
        } else if (id == R.id.iv_listen_next) {
            sendListenStart();
            if (pageLoader != null) {
                pageLoader.skipNextChapter();
            }
        } else if (id == R.id.iv_listen_play) {
            // Flips pause, swaps the icon and tells the service.
            listenPaused = !listenPaused;
            if (listenPaused) {
                ivListenPlay.setImageResource(R.drawable.read_listen_play);
                sendListenPlayState(false);
            } else {
                ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                sendListenPlayState(true);
            }
        } else if (id == R.id.iv_listen) {
            // Narration needs login and an unlocked chapter; playback starts once the service
            // connects.
            if (!UserSession.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin();
                return;
            }
            if (chapter.isLock()) {
                ToastUtils.showShort("");
                return;
            }
            voiceSpeed = ReadSettingManager.getInstance().getVoiceSpeed();
            pbListen.setMax(13);
            pbListen.setValue(voiceSpeed);
            //保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Intent intent = new Intent(this, SpeakService.class);
            // The result decides whether stopListening will unbind.
            serviceBound = bindService(intent, listenConnection, Context.BIND_AUTO_CREATE);
        } else if (id == R.id.ll_close) {
            tvCount.removeCallbacks(stopListenTask);
            stopListening();
        } else if (id == R.id.iv_catalog || id == R.id.tv_catalog) {
            toggleToolPanel(0);
            // Without a directory the tap only requests it.
            if (!chaptersLoaded) {
                getPresenter().getDirectory(bookId, false, true, null, 0, false);
                return;
            }
            // The catalog opens only after the loader reports its catalog finished.
            if (chapterListReady && chapterList != null && chapter != null) {
                chapterDialog = new ChapterDialog(this, chapterList, chapter,
                        new ChapterDialog.OnChapterClickListener() {
                    @Override
                    public void onChapterClick(Chapter chapter) {
                        if (pageLoader != null) {
                            if (chapter.isLock()) {
                                deleteChapterCache(chapter);
                            }
                            // Jumping from the catalog ends the current chapter's report before
                            // skipping.
                            if (!TextUtils.isEmpty(pendingChapterId) && ReadingActivity.this.chapter != null) {
                                getPresenter().reportChapterEnd(pendingChapterId, ReadingActivity.this.chapter.getIsFee(), ReadingActivity.this.chapter.getIsBuy(), isMemberReading, UserInfoManager.getInstance().isVip());
                                int duration = (int) ((System.currentTimeMillis() - segmentStartTime) / 1000);
                                ReadTracker.trackChapterEnd(String.valueOf(ReadingActivity.this.chapter.getChapterId()),
                                        ReadingActivity.this.chapter.getChapterName(),
                                        ReadingActivity.this.chapter.isFree(),
                                        ReadSettingManager.getInstance().getPageModeName(),
                                        ReadingActivity.this.chapter.getIsBuy(),
                                        ReadSettingManager.getInstance().getPageStyleName(),
                                        String.valueOf(ReadSettingManager.getInstance().getFontSize()), bookId, bookName,
                                        Math.max(duration, 1));
                                pendingChapterId = null;
                            }
                            pageLoader.skipToChapter(chapter.getSortNum(), false, true);
                            toggleTopBottomBar(true);
                        }
                    }

                    @Override
                    public void onChapterDownload(Chapter chapter, int type) {
                        getPresenter().downloadChapters(String.valueOf(chapter.getChapterId()), bookId, chapter.isPay());
                    }
                }, bookName, bookId, lastChapterName, isEnd);
                PopupHelper.show(this, chapterDialog);
            }
        } else if (id == R.id.iv_progress || id == R.id.tv_progress) {
            toggleToolPanel(1);
        } else if (id == R.id.iv_light || id == R.id.tv_light) {
            toggleToolPanel(2);
        } else if (id == R.id.iv_setting || id == R.id.tv_setting) {
            toggleToolPanel(3);
        } else if (id == R.id.iv_chapter_pre) {
            if (!chaptersLoaded) {
                getPresenter().getDirectory(bookId, false, true, null, 0, false);
                return;
            }
            if (pageLoader != null) {
                // Paged mode lets the loader skip; scroll mode scrolls to a loaded neighbour or
                // loads it.
                if (!isScrollMode) {
                    pageLoader.skipPreChapter(true);
                } else {
                    if (chapterIndex == 0) {
                        return;
                    }
                    int pageIndex = findPageIndexBySort(chapterIndex - 1, readAdapter.getData());
                    if (pageIndex != -1) {
                        scrollListTo(pageIndex);
                    } else {
                        prevChapterIndex = chapterIndex;
                        getPresenter().loadPrevChapter(chapterIndex, prevChapterIndex, chapterList,
                                pageLoader, bookId, true, true);
                    }
                }
            }
        } else if (id == R.id.iv_chapter_next) {
            if (!chaptersLoaded) {
                getPresenter().getDirectory(bookId, false, true, null, 0, false);
                return;
            }
            if (pageLoader != null) {
                if (!isScrollMode) {
                    pageLoader.skipNextChapter();
                } else {
                    // On the last chapter the arrow opens the end page, stopping narration first.
                    if (chapterIndex == chapterList.size() - 1) {
                        if (isListening) {
                            stopListening();
                        }
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/read/read/end")
                                .withString("bookId", bookId)
                                .withString("bookName", bookName)
                                .withBoolean("isEnd", isEnd)
                                .withString("lastChapter", lastChapterName)
                                .navigation();
                        return;
                    }
                    int pageIndex = findPageIndexBySort(chapterIndex + 1, readAdapter.getData());
                    if (pageIndex != -1) {
                        scrollListTo(pageIndex);
                    } else {
                        nextChapterIndex = chapterIndex;
                        getPresenter().loadNextChapter(chapterIndex, nextChapterIndex, chapterList,
                                pageLoader, bookId, true, true);
                    }
                }
            }
        } else if (id == R.id.iv_back) {
            if (!consumeBackPress()) {
                exitReading();
            }
        } else if (id == R.id.iv_option) {
            // Options need the auto-subscribe state; without it the state is fetched and the
            // callback opens the dialog.
            if (autoSubscribeSet) {
                if (novelDetail == null) {
                    getPresenter().getNovelDetail(bookId);
                }
                showReadOptions();
            } else {
                getPresenter().getAutoSubscribe(bookId, true);
            }
        } else if (id == R.id.iv_recommend) {
            // Gift popup type 3 for recommend, 0 for reward.
            giftDialog = new GiftDialog(this, 3, bookId);
            PopupHelper.showBottom(this, true, giftDialog);
        } else if (id == R.id.iv_reward) {
            giftDialog = new GiftDialog(this, 0, bookId);
            PopupHelper.showBottom(this, true, giftDialog);
        } else if (id == R.id.iv_download) {
            if (novelDetail == null) {
                getPresenter().getNovelDetail(bookId);
            } else if (novelDetail.isLimitFree()) {
                ToastUtils.showShort("限免书籍暂不支持下载");
            } else {
                getPresenter().getAccount(bookId, 1, true, chapter, true);
            }
        } else if (id == R.id.tv_follow) {
            toggleFollow();
        } else if (id == R.id.tv_shelf) {
            // Adds to the shelf without exiting.
            getPresenter().addToShelf(bookId, false);
            ReadTracker.trackAddShelf("", "", bookId, bookName);
        } else if (id == R.id.ll_rest) {
            // Hides the rest panel with its own slide-out.
            if (llRest.getVisibility() == View.VISIBLE) {
                llRest.startAnimation(slideTopOutCopy);
                llRest.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Presenter asks the loader to add the next chapter's content with its fee and buy flags.
     */
    @Override
    public void preloadNext(int currentChapterPageCount, Chapter chapter1) {
        pageLoader.loadNextContent(currentChapterPageCount, chapter1.getIsFee(),
                chapter1.getIsBuy());
    }

    @Override
    public void preloadPrev(int currentChapterPageCount, Chapter chapter1) {
        pageLoader.loadPrevContent(currentChapterPageCount, chapter1.getIsFee(),
                chapter1.getIsBuy());
    }

    /**
     * Appends a fetched chapter unless its first page's chapter is already present; with
     * smoothScroll it scrolls there after 50 ms and fetches the next after 200 ms. If present, the
     * chapter after nextChapterIndex is requested instead.
     */
    @Override
    public void scrollNext(List<TxtPage> list, boolean smoothScroll, int targetSort) {
        if (!isScrollMode || readAdapter.getData().isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        boolean contains = containsChapter(readAdapter.getData(), list.get(0));
        if (!contains) {
            readAdapter.addData(list);
            readAdapter.setAppendMode(true);
            if (smoothScroll) {
                int pos = findPageIndexBySort(targetSort, readAdapter.getData());
                if (pos != -1) {
                    ivChapterNext.postDelayed(() -> scrollListTo(pos), 50);
                    ivChapterNext.postDelayed(() -> loadNextChapters(), 200);
                }

            }
        } else {
            getPresenter().loadChapterAt(nextChapterIndex + 1, chapterList, pageLoader,
                    bookId, false, isLocal, false);
        }
    }

    @Override
    public void onScrollNextLocked(Chapter target, boolean smoothScroll) {
    }

    /**
     * Prepends a fetched chapter. With smoothScroll the list jumps to the top 50 ms later, while
     * headers and indexes sync now from the new first page.
     */
    @Override
    public void scrollPre(List<TxtPage> list, boolean smoothScroll, int targetSort) {
        if (!isScrollMode || readAdapter.getData().isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        boolean contains = containsChapter(readAdapter.getData(), list.get(0));
        if (!contains) {
            readAdapter.addData(0, list);
            if (smoothScroll) {
                ivChapterPre.postDelayed(() -> scrollListToTop(), 50);
                TxtPage firstPage;
                // The first visible position is set to 0 by hand, since the scroll listener will
                // not see this change.
                firstVisiblePosition = 0;
                if (readAdapter.getData().size() > 0) {
                    int curRvPosition = firstVisiblePosition;
                    firstPage = readAdapter.getItem(curRvPosition);
                    currentPage = firstPage;
                    if (firstPage != null && firstPage.getChapterSort() != chapterIndex) {
                        chapterIndex = currentPage.getChapterSort();
                        tvScrollChapter.setText(currentPage.getChapter_name());
                        if (findPageIndexBySort(chapterIndex - 1, readAdapter.getData()) != -1) {
                            prevChapterIndex = chapterIndex - 1;
                        }
                        if (findPageIndexBySort(chapterIndex + 1, readAdapter.getData()) != -1) {
                            nextChapterIndex = chapterIndex + 1;
                        }
                    }
                }
            } else {
                readAdapter.setAppendMode(false);
            }
        }
    }

    @Override
    public void onScrollPrevLocked(Chapter target, boolean smoothScroll) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showAd(AdConfig adConfig, AdShowResult showResult) {
        if (!firstBackPress) {
            return;
        }
        if (!adFlagA) {
            return;
        }
        if (!adFlagB) {
        }
    }

    private void payChapter(Chapter chapter, boolean isPackage) {

    }

    /**
     * Presenter sets the next neighbour index after a load.
     */
    @Override
    public void updateNextPage(int nextPage) {
        nextChapterIndex = nextPage;
    }

    /**
     * Presenter sets the previous neighbour index after a load.
     */
    @Override
    public void updatePrePage(int prePage) {
        prevChapterIndex = prePage;
    }
    // endregion

}
