/*
 * Shows one book's detail page. afterViews builds empty lists and their adapters, then onResume
 * asks the presenter for the book, its fan ranking, comments and recommendations. Each ...Return
 * callback refills its shared list in place and notifies the adapter. BookDetailReturn stores the
 * reply in bookDetailBeans and sets hasBookShelf, and the shelf button, catalog, reader and share
 * actions then read both. Gift buttons, batch download and comment likes each start a request
 * chain whose reply opens a dialog or updates the list, and every screen change goes through
 * ARouter paths.
 */
package com.garrolin.rb.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.BookDetailCommentListAdapter;
import com.garrolin.rb.adapter.BookDetailFansListAdapter;
import com.garrolin.rb.adapter.BookDetailTagAdapter;
import com.garrolin.rb.adapter.RecommendBookNewAdapter;
import com.garrolin.rb.iview.BookDetailIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.http.DesUtil;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.manager.ConfigManager;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.LimitOnClickListener;
import com.garrolin.rb.libbase.utils.StatusBarUtil;
import com.garrolin.rb.libbase.utils.ToastUtil;
import com.garrolin.rb.libbase.utils.ViewUtils;
import com.garrolin.rb.presenter.BookDetailPresenter;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbBookChapter;
import com.garrolin.rb.read.database.tb.TbReadHistory;
import com.garrolin.rb.read.interfaces.IBuyNoMoneyListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.BookPreviewInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.ui.pop.BatchBuyChapter2Dialog;
import com.garrolin.rb.ui.pop.BookDetailShare_Pop;
import com.garrolin.rb.ui.pop.GiveNewDialog;
import com.garrolin.rb.util.manager.UserManager;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * @title：书籍详情
 */
public class BookDetailActivity extends BaseMvpActivity<BookDetailPresenter> implements BookDetailIView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Filled from the launching intent by the generated injector. source_page decides back
     * handling and feeds analytics. shareUrl is rebuilt on every share call.
     */
    String source_page, source_page_title, shareUrl;

    @BindView(R.id.aBookDetail_Layout_Tittle)
    LinearLayout aBookDetail_Layout_Tittle;
    @BindView(R.id.aBookDetail_ScrllView)
    MyScrollView aBookDetail_ScrllView;
    @BindView(R.id.aBookDetail_Layout_TittleTab)
    LinearLayout aBookDetail_Layout_TittleTab;
    @BindView(R.id.aBookDetail_Txt_TittleBook)
    TextView aBookDetail_Txt_TittleBook;
    @BindView(R.id.aBookDetail_Recycle_Tag)
    RecyclerView aBookDetail_Recycle_Tag;
    @BindView(R.id.aBookDetail_Img_BookFontBg)
    ImageView aBookDetail_Img_BookFontBg;
    @BindView(R.id.aBookDetail_Txt_BookTittle)
    TextView aBookDetail_Txt_BookTittle;
    @BindView(R.id.aBookDetail_Txt_BookType)
    TextView aBookDetail_Txt_BookType;
    @BindView(R.id.aBookDetail_Txt_BookAuthor)
    TextView aBookDetail_Txt_BookAuthor;
    @BindView(R.id.aBookDetail_Img_BookFont)
    ImageView aBookDetail_Img_BookFont;
    @BindView(R.id.aBookDetail_Layout_Reward)
    RelativeLayout aBookDetail_Layout_Reward;
    @BindView(R.id.aBookDetail_Txt_PopularityNum)
    TextView aBookDetail_Txt_PopularityNum;
    @BindView(R.id.aBookDetail_Txt_PopularityLead)
    TextView aBookDetail_Txt_PopularityLead;
    @BindView(R.id.aBookDetail_Txt_RewardNum)
    TextView aBookDetail_Txt_RewardNum;
    @BindView(R.id.aBookDetail_Layout_Blade)
    RelativeLayout aBookDetail_Layout_Blade;
    @BindView(R.id.aBookDetail_Txt_BladeNum)
    TextView aBookDetail_Txt_BladeNum;
    @BindView(R.id.aBookDetail_Layout_MonthlyTicket)
    RelativeLayout aBookDetail_Layout_MonthlyTicket;
    @BindView(R.id.aBookDetail_Txt_MonthlyTicketNum)
    TextView aBookDetail_Txt_MonthlyTicketNum;
    @BindView(R.id.aBookDetail_Layout_Recomand)
    RelativeLayout aBookDetail_Layout_Recomand;
    @BindView(R.id.aBookDetail_Txt_RecomandNum)
    TextView aBookDetail_Txt_RecomandNum;
    @BindView(R.id.aBookDetail_Txt_Count)
    TextView aBookDetail_Txt_Count;
    @BindView(R.id.aBookDetail_Img_CheckAllLsit)
    ImageView aBookDetail_Img_CheckAllLsit;
    @BindView(R.id.aBookDetail_Txt_CatalogNum)
    TextView aBookDetail_Txt_CatalogNum;
    @BindView(R.id.aBookDetail_Layout_BookRoundList)
    LinearLayout aBookDetail_Layout_BookRoundList;
    @BindView(R.id.aBookDetail_Txt_BookCircleNum)
    TextView aBookDetail_Txt_BookCircleNum;
    @BindView(R.id.aBookDetail_Recycle_BookCircle)
    RecyclerView aBookDetail_Recycle_BookCircle;
    @BindView(R.id.aBookDetail_Img_AddBookShelf)
    ImageView aBookDetail_Img_AddBookShelf;
    @BindView(R.id.aBookDetail_Txt_AddBookShelf)
    TextView aBookDetail_Txt_AddBookShelf;
    @BindView(R.id.aBookDetail_Txt_CataLogState)
    TextView aBookDetail_Txt_CataLogState;
    @BindView(R.id.aBookDetail_Layout_FansList)
    LinearLayout aBookDetail_Layout_FansList;
    @BindView(R.id.aBookDetail_Recycle_Fans)
    RecyclerView aBookDetail_Recycle_Fans;
    @BindView(R.id.aBookDetail_Txt_CopyrightNotes)
    TextView aBookDetail_Txt_CopyrightNotes;
    @BindView(R.id.aBookDetail_Recycle_HotRecomand)
    RecyclerView aBookDetail_Recycle_HotRecomand;
    @BindView(R.id.aBookDetail_Txt_CheckFans)
    TextView aBookDetail_Txt_CheckFans;
    @BindView(R.id.aBookDetail_Img_CheckFans)
    ImageView aBookDetail_Img_CheckFans;
    @BindView(R.id.aBookDetail_Txt_CheckAllLsit)
    TextView aBookDetail_Txt_CheckAllLsit;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.noHaveDate_Layout_FansList)
    RelativeLayout noHaveDate_Layout_FansList;

    /**
     * One listener serves the four gift layouts. It records which one was tapped in giveShowTag
     * (reward 1, blade 2, monthly ticket 3, recommend 4) and starts the gift chain. GiveNewDialog
     * receives that tag once the gift list arrives. Any other view id keeps the previous tag.
     */
    LimitOnClickListener limit = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            switch (v.getId()) {
                case R.id.aBookDetail_Layout_Reward:
                    giveShowTag = 1;
                    break;
                case R.id.aBookDetail_Layout_Blade:
                    giveShowTag = 2;
                    break;
                case R.id.aBookDetail_Layout_MonthlyTicket:
                    giveShowTag = 3;
                    break;
                case R.id.aBookDetail_Layout_Recomand:
                    giveShowTag = 4;
                    break;
            }
            GiveDialog();
        }
    };

    /**
     * These list objects are handed to the adapters once, so every reply clears and refills them
     * in place. Assigning a new list to one of these fields would leave its adapter showing the
     * old one.
     */
    List<BookDetailBean.DataBean.BookBean.TagListBean> listTag;
    List<FansRankListsBean.DataBean.FansRankListBean> listFansRank;
    List<AppCommentListBean.DataBean.BookCommentListBean> listComment;
    List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> listRecommendBook;
    List<FindGiftListBean.DataBean.GiftItem> listGift;

    /**
     * Height of the title layout, read after the first layout pass. Until then it is 0, so any
     * scroll event counts as past the title.
     */
    int viewHeight = 0;
    int giveShowTag = 1;
    boolean isFristJoin = true;
    public int lickPosition = 0;//话阔点赞位置
    /**
     * Comments whose like request is still in flight, oldest first. Each thumb reply or error
     * removes exactly one head, so replies are matched to taps in order.
     */
    private final LinkedList<AppCommentListBean.DataBean.BookCommentListBean> thumbQueue = new LinkedList<>();

    BookDetailTagAdapter bookDetailTagAdapter;
    BookDetailFansListAdapter bookDetailFansListAdapter;
    BookDetailCommentListAdapter bookDetailCommentListAdapter;
    RecommendBookNewAdapter recommendBookAdapter;
    BatchBuyChapter2Dialog batchBuyChapterDialog;

    String bookIds, strNotes, price;
    long chapterIds;
    String chapterNames;
    /**
     * Counts held as double so initView can compare them with 10000 and divide in floating point
     * before rounding.
     */
    double ticketDayCount, pvCount, rewardAmount, totalMonthCount, bladeCount, wordCount;

    GiveNewDialog giveDialog;
    AccountGetVipDiscountBean getAccountByUserBean;
    BookDetailBean bookDetailBeans;
    BookDetailShare_Pop bookDetailShare_pop;
    /**
     * Preview copy of the loaded book. Its coverImg is also the condition for opening the catalog.
     */
    private BookPreviewInfo res;
    TbReadHistory readHistory;
    /**
     * Chapters from the last chapter-list reply. The list is empty until the first download tap,
     * and it is passed to the batch purchase dialog.
     */
    private List<TbBookChapter> lisChapterId;
    /**
     * Expanded and collapsed synopsis texts. Both are built only when the synopsis measures more
     * than four lines.
     */
    private SpannableString notElipseString, elipseString;
    private ProgressLoading progressBar;
    /**
     * True when the server reports the book on the shelf or after a successful add. The shelf
     * button, the catalog isRack extra and the view analytics all read it.
     */
    boolean hasBookShelf;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    /**
     * Order matters here. initData creates the lists and reads the history before the
     * init...Adapter calls hand those lists to the adapters. The presenter is attached before any
     * request is made, and the requests themselves start in onResume.
     */
    @Override
    public void afterViews() {
        //动态设置黑色字体
        progressBar = ProgressLoading.create(this);
        StatusBarUtil.changeStatusBarTextColor(mActivity, false);
        mPresenter = new BookDetailPresenter(this);
        mPresenter.mView = this;
        initData();
        initBarView();
        initGiftListener();
        initListener();
        initAdapter();
        initFansAdapter();
        initCommentAdapter();
        initRecommendBoolAdapter();
    }

    /*初始化数据*/
    private void initData() {
        hasBookShelf = false;
        res = new BookPreviewInfo();
        listTag = new ArrayList<>();
        listFansRank = new ArrayList<>();
        listComment = new ArrayList<>();
        listRecommendBook = new ArrayList<>();
        listGift = new ArrayList<>();
        lisChapterId = new ArrayList<>();
        try {
            // bookIds must already be injected here. A null or non-numeric id makes
            // Integer.valueOf throw; that is swallowed and leaves readHistory null, so the batch
            // dialog later starts from the first chapter.
            readHistory = AppDatabase.getInstance().ReadHistoryDao().getEntity(Integer.valueOf(bookIds));
        } catch (Exception e) {

        }
    }

    /*获取导航栏高度*/
    private void initBarView() {
        ViewTreeObserver viewTreeObserver = aBookDetail_Layout_Tittle.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first callback so the height is read once. Scroll events
                // before this compare against 0.
                aBookDetail_Layout_Tittle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewHeight = aBookDetail_Layout_Tittle.getMeasuredHeight();
            }
        });
    }

    /*渐变事件*/
    private void initListener() {
        // Shows the sticky title tab and switches the status bar text color once the scroll offset
        // reaches viewHeight. For example, with a 150 px title, y 149 hides the tab and y 150
        // shows it.
        aBookDetail_ScrllView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 滑过标题栏后显示顶部栏
                if (y >= viewHeight) {
                    aBookDetail_Layout_TittleTab.setVisibility(View.VISIBLE);
                    StatusBarUtil.changeStatusBarTextColor(mActivity, true);
                } else {
                    aBookDetail_Layout_TittleTab.setVisibility(View.GONE);
                    StatusBarUtil.changeStatusBarTextColor(mActivity, false);
                }
            }
        });
    }

    /*初始化适配器*/
    private void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Tag item child clicks are routed to onItemChildClick, which opens the tag detail route.
        bookDetailTagAdapter = new BookDetailTagAdapter(R.layout.item_searchhistory_layout, listTag, this);
        bookDetailTagAdapter.setOnItemChildClickListener(this);
        aBookDetail_Recycle_Tag.setLayoutManager(llm);
        aBookDetail_Recycle_Tag.setAdapter(bookDetailTagAdapter);
    }

    /*初始化粉丝适配器*/
    private void initFansAdapter() {
        // Vertical scrolling is turned off so the list lays out fully inside the outer
        // MyScrollView instead of scrolling on its own. The comment list below does the same.
        LinearLayoutManager llm = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bookDetailFansListAdapter = new BookDetailFansListAdapter(R.layout.item_bookdetail_fanslist_layout, listFansRank, this);
        aBookDetail_Recycle_Fans.setLayoutManager(llm);
        aBookDetail_Recycle_Fans.setAdapter(bookDetailFansListAdapter);
    }

    /*初始化话贴适配器*/
    private void initCommentAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // Like taps and content taps on comment items both reach onItemChildClick through this
        // listener.
        bookDetailCommentListAdapter = new BookDetailCommentListAdapter(R.layout.item_bookdetail_bookcircle_layout, listComment, this);
        bookDetailCommentListAdapter.setOnItemChildClickListener(this);
        aBookDetail_Recycle_BookCircle.setLayoutManager(llm);
        aBookDetail_Recycle_BookCircle.setAdapter(bookDetailCommentListAdapter);
    }

    /*猜你喜欢适配器*/
    private void initRecommendBoolAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Item taps reach onItemChildClick, which opens the tapped book's own detail page.
        recommendBookAdapter = new RecommendBookNewAdapter(R.layout.item_bookdetail_hotrecomand_new_layout, listRecommendBook, this);
        recommendBookAdapter.setOnItemChildClickListener(this);
        aBookDetail_Recycle_HotRecomand.setLayoutManager(llm);
        aBookDetail_Recycle_HotRecomand.setAdapter(recommendBookAdapter);
    }

    /*初始化数据*/
    private void initView() {
        //标题
        aBookDetail_Txt_TittleBook.setText(bookDetailBeans.getData().getBook().getBookName());
        //书籍名称
        aBookDetail_Txt_BookTittle.setText(bookDetailBeans.getData().getBook().getBookName());

        //书籍类型
        try {
            // Above 10000 words the count is shown in units of 10000, truncated to one decimal.
            // For example, 123456 becomes 12.3456, and floor(123.456)/10 gives 12.3, shown as
            // 12.3w字. Exactly 10000 takes the else branch and shows 10000字. endState "1" picks the
            // finished label and any other value the serial label. If this block throws, the
            // exception is swallowed and the type text is left as it was.
            if (bookDetailBeans.getData().getBook().getWordCount() > 10000) {
                wordCount = Double.valueOf(bookDetailBeans.getData().getBook().getWordCount()) / 10000d;
                if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
                    aBookDetail_Txt_BookType.setText("完本" + " | " + bookDetailBeans.getData().getBook().getFirstClassifyName() + " | " + String.valueOf(Math.floor(wordCount * 10) / 10) + "w字");
                } else {
                    aBookDetail_Txt_BookType.setText("连载" + " | " + bookDetailBeans.getData().getBook().getFirstClassifyName() + " | " + String.valueOf(Math.floor(wordCount * 10) / 10) + "w字");
                }
            } else {
                if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
                    aBookDetail_Txt_BookType.setText("完本" + " | " + bookDetailBeans.getData().getBook().getFirstClassifyName() + " | " + bookDetailBeans.getData().getBook().getWordCount() + "字");
                } else {
                    aBookDetail_Txt_BookType.setText("连载" + " | " + bookDetailBeans.getData().getBook().getFirstClassifyName() + " | " + bookDetailBeans.getData().getBook().getWordCount() + "字");
                }
            }
        } catch (Exception e) {

        }

        //作者
        aBookDetail_Txt_BookAuthor.setText(bookDetailBeans.getData().getBook().getAuthorName());

        //封面
        Glide.with(this)
                .load(bookDetailBeans.getData().getBook().getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                .into(aBookDetail_Img_BookFont);

        //背景渐变
        Glide.with(this)
                .load(bookDetailBeans.getData().getBook().getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                .apply(new RequestOptions()
                        .transform(new CenterCrop()))
                .transition(DrawableTransitionOptions.withCrossFade(900))
                .into(aBookDetail_Img_BookFontBg);


        //人气值
        pvCount = Double.valueOf(bookDetailBeans.getData().getBook().getPvCount());
        // Popularity uses >= 10000 and BigDecimal ROUND_DOWN to one place: 10000 shows 1.0w and
        // 123456 shows 12.3w. Below 10000 the raw value is shown. The reward, blade, monthly and
        // weekly counts below follow the same rule.
        if (pvCount >= 10000) {
            aBookDetail_Txt_PopularityNum.setText((BigDecimal.valueOf(Double.valueOf(pvCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue()) + "w");//保留1位小数
        } else {
            aBookDetail_Txt_PopularityNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getPvCount()));
        }

        //人气排行
        aBookDetail_Txt_PopularityLead.setText(String.valueOf(bookDetailBeans.getData().getBook().getTopStr()));

        //打赏
        rewardAmount = Double.valueOf(bookDetailBeans.getData().getBook().getRewardAmount());
        if (rewardAmount >= 10000) {
            aBookDetail_Txt_RewardNum.setText(BigDecimal.valueOf(Double.valueOf(rewardAmount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");//保留1位小数
        } else {
            aBookDetail_Txt_RewardNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getRewardAmount()));
        }

        //小飞刀
        bladeCount = Double.valueOf(bookDetailBeans.getData().getBook().getBladeCount());
        if (bladeCount >= 10000) {
            aBookDetail_Txt_BladeNum.setText(BigDecimal.valueOf(Double.valueOf(bladeCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");//保留1位小数
        } else {
            aBookDetail_Txt_BladeNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getBladeCount()));

        }

        //月票
        totalMonthCount = Double.valueOf(bookDetailBeans.getData().getBook().getTotalMonthCount());
        if (totalMonthCount >= 10000) {
            aBookDetail_Txt_MonthlyTicketNum.setText(BigDecimal.valueOf(Double.valueOf(totalMonthCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");//保留1位小数
        } else {
            aBookDetail_Txt_MonthlyTicketNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getTotalMonthCount()));

        }

        //周推荐
        ticketDayCount = Double.valueOf(bookDetailBeans.getData().getBook().getTicketDayCount());
        if (ticketDayCount >= 10000) {
            aBookDetail_Txt_RecomandNum.setText(BigDecimal.valueOf(Double.valueOf(ticketDayCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");//保留1位小数
        } else {
            aBookDetail_Txt_RecomandNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getTicketDayCount()));

        }


        //折叠
        strNotes = bookDetailBeans.getData().getBook().getNotes();
        // A null synopsis becomes an empty string so the layout measurement and the span building
        // get non-null text.
        if (strNotes == null) {
            strNotes = "";
        }
        aBookDetail_Txt_Count.setText(String.valueOf(strNotes));
        TextPaint textPaint = aBookDetail_Txt_Count.getPaint();
        // The measuring width is the full screen width rather than the TextView's own width. The
        // line count is therefore an estimate of how the view will wrap.
        int width = getResources().getDisplayMetrics().widthPixels - ViewUtils.dip2px(this, 0);
        //计算简介的行数
        StaticLayout staticLayout = new StaticLayout(strNotes, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        // Folds the synopsis when the measured layout has more than four lines. The expanded text
        // appends spaces and a two-character collapse label colored #111111. The collapsed text
        // keeps the characters up to three before the fifth line's start and appends the
        // five-character expand label. For example, if line five starts at offset 120, the first
        // 117 characters plus the label are shown. The selected state marks the view as collapsed
        // for the click toggle.
        if (staticLayout.getLineCount() > 4) {
            //若行数大于4行，则截取前4行并末尾输出省略号
            String notElips = strNotes + "    收起";
            notElipseString = new SpannableString(notElips);
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), notElips.length() - 2, notElips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int end = staticLayout.getLineStart(4);
            String line = strNotes.substring(0, end - 1 - 2) + "...展开";
            elipseString = new SpannableString(line);
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), line.length() - 5, line.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            aBookDetail_Txt_Count.setText(elipseString);
            aBookDetail_Txt_Count.setSelected(true);

        } else {
            //若行数不超过4行，则正常输出;
            aBookDetail_Txt_Count.setText(strNotes);
            // With four lines or fewer, no folded texts are built, so the click listener is
            // cleared and tapping does not try to toggle.
            aBookDetail_Txt_Count.setOnClickListener(null);
        }

        //最近更新
        if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
            // endState "1" shows the finished label and the chapter count. "2" shows the relative
            // update time from getDateTime and the latest chapter name. Any other value shows the
            // serial label with the latest chapter name.
            aBookDetail_Txt_CataLogState.setTextColor(getResources().getColor(R.color.color_666666));
            aBookDetail_Txt_CataLogState.setText("已完结");
            aBookDetail_Txt_CatalogNum.setText("共" + String.valueOf(bookDetailBeans.getData().getBook().getChapterCount()) + "章");
            //判断结束状态是完本还是连载-》2是连载
        } else if (bookDetailBeans.getData().getBook().getEndState().equals("2")) {
            aBookDetail_Txt_CataLogState.setTextColor(getResources().getColor(R.color.color_FF2E5A));
            getDateTime(bookDetailBeans.getData().getBook());
            aBookDetail_Txt_CatalogNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getLatestChapterName()));
        } else {
            aBookDetail_Txt_CataLogState.setTextColor(getResources().getColor(R.color.color_FF2E5A));
            aBookDetail_Txt_CataLogState.setText("连载中");
            aBookDetail_Txt_CatalogNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getLatestChapterName()));
        }

        //版权归属
        aBookDetail_Txt_CopyrightNotes.setText(String.valueOf(bookDetailBeans.getData().getBook().getCopyrightNotes()));

        //添加书籍
        if (hasBookShelf) {
            // The shelf button mirrors hasBookShelf as BookDetailReturn set it from the isRack
            // field.
            aBookDetail_Img_AddBookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.areaddetail_addyes));
            aBookDetail_Txt_AddBookShelf.setTextColor(getResources().getColor(R.color.color_666666));
            aBookDetail_Txt_AddBookShelf.setText("已在书架");
        } else {
            aBookDetail_Img_AddBookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.areaddetail_add));
            aBookDetail_Txt_AddBookShelf.setTextColor(getResources().getColor(R.color.color_111111));
            aBookDetail_Txt_AddBookShelf.setText("加入书架");
        }

    }

    /*时间转换*/
    public void getDateTime(BookDetailBean.DataBean.BookBean bookDetailBeans) {
        // Expects the time as yyyy-MM-dd HH:mm:ss; a parse failure is swallowed and leaves
        // whatever text the state view already had. The gap to now is split into whole days, then
        // hours. For example, 2 days 5 hours ago gives days 2 and "2天前更新", and 3 hours ago gives
        // "3小时前更新". More than 30 days falls back to the serial label. Under a day with hours of 0
        // or 1 shows "刚刚更新".
        String time = bookDetailBeans.getLatestUpdateTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = df.parse(time);
            long date = System.currentTimeMillis();
            Date d = new Date(date);
            long diff = d.getTime() - date1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            Log.e("date1.getTime()", date1.getTime() + "....");
            if (days > 30) {
                aBookDetail_Txt_CataLogState.setText("连载中");
            } else if (days <= 30 && days >= 1) {
                aBookDetail_Txt_CataLogState.setText(days + "天前更新");
            } else if (days < 1 && hours > 1) {
                aBookDetail_Txt_CataLogState.setText(hours + "小时前更新");
            } else {
                aBookDetail_Txt_CataLogState.setText("刚刚更新");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void BookDetailReturn(BookDetailBean bookDetailBean) {
        // The reply is stored before the checks below, so an incomplete reply still replaces
        // bookDetailBeans. Other methods re-check its fields before using them.
        bookDetailBeans = bookDetailBean;

        //初始化数据
        if (bookDetailBeans != null
                && bookDetailBeans.getData() != null
                && bookDetailBeans.getData().getBook() != null
                && bookDetailBeans.getData().getBook().getBookName() != null
                && bookDetailBeans.getData().getBook().getAuthorName() != null
                && bookDetailBeans.getData().getBook().getImgUrl() != null
                && bookDetailBeans.getData().getBook().getCopyright() != null
                && bookDetailBeans.getData().getBook().getIsRack() != null) {
            // Only "0" means the book is not on the shelf; any other isRack value counts as on the
            // shelf.
            if (bookDetailBeans.getData().getBook().getIsRack().equals("0")) {
                hasBookShelf = false;
            } else {
                hasBookShelf = true;
            }
            res.bookId = bookDetailBeans.getData().getBook().getBookId();
            res.title = bookDetailBeans.getData().getBook().getBookName();
            res.author = bookDetailBeans.getData().getBook().getAuthorName();
            res.coverImg = bookDetailBeans.getData().getBook().getImgUrl();
            res.copyright = bookDetailBeans.getData().getBook().getCopyright();
            listTag.clear();
            // Tags are refilled in place before initView renders the header. The view event is
            // logged afterwards so it carries the hasBookShelf just derived.
            listTag.addAll(bookDetailBeans.getData().getBook().getTagList());
            bookDetailTagAdapter.notifyDataSetChanged();
            initView();
            uMengViewBookDetail();
        }


    }

    @Override
    public void BookDetailOnerrowReturn() {

    }

    @Override
    public void FansRankListReturn(FansRankListsBean fansRankListsBean) {

        // An empty ranking hides the list layout and shows the no-data layout in its place; a
        // non-empty one does the reverse.
        listFansRank.clear();
        listFansRank.addAll(fansRankListsBean.getData().getFansRankList());
        bookDetailFansListAdapter.notifyDataSetChanged();
        if (listFansRank.size() == 0) {
            noHaveDate_Layout_FansList.setVisibility(View.VISIBLE);
            aBookDetail_Layout_FansList.setVisibility(View.GONE);
        } else {
            noHaveDate_Layout_FansList.setVisibility(View.GONE);
            aBookDetail_Layout_FansList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FansRankListOnerrowReturn() {

    }

    @Override
    public void AppCommentListReturn(AppCommentListBean appCommentListBean) {
        // The join count and the comments come from the same reply. An empty comment list swaps
        // the list layout for the no-data layout.
        aBookDetail_Txt_BookCircleNum.setText(String.valueOf(appCommentListBean.getData().getJoinNum()) + "人正在参与");
        listComment.clear();
        listComment.addAll(appCommentListBean.getData().getBookCommentList());
        bookDetailCommentListAdapter.notifyDataSetChanged();
        if (listComment.size() == 0) {
            aBookDetail_Layout_BookRoundList.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        } else {
            aBookDetail_Layout_BookRoundList.setVisibility(View.VISIBLE);
            noHaveDate_Layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void AppCommentListOnerrowReturn() {

    }

    @Override
    public void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean recommendBookListByBookId) {
        // Recommendations replace the previous ones in place on every resume.
        listRecommendBook.clear();
        listRecommendBook.addAll(recommendBookListByBookId.getData().getRecommendBookList());
        recommendBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void RecommendBookListByBookIdOnerrowReturn() {

    }

    @Override
    public void GetAccountByUserReturn(AccountGetVipDiscountBean getAccountByUserBean) {
        // Second step of the gift chain. The account reply is kept for the dialog, and only then
        // is the gift list requested, so the account bean is already set when FindGiftListReturn
        // uses it.
        this.getAccountByUserBean = getAccountByUserBean;
        mPresenter.FindGiftList();
    }

    @Override
    public void GetAccountByUserOnerrowReturn() {

    }

    @Override
    public void FindGiftListReturn(FindGiftListBean findGiftListBean) {
        listGift.clear();
        listGift.addAll(findGiftListBean.getData().getList());
        try {
            // Any open gift dialog is dismissed before a new one is built, so only one is tracked.
            // The new dialog's dismiss callback clears the field and reloads the book detail to
            // refresh the counts. Errors, including a non-numeric bookIds, are swallowed and no
            // dialog is shown.
            if (giveDialog != null) {
                giveDialog.dismiss();
                giveDialog = null;
            }
            giveDialog = new GiveNewDialog(this, Integer.valueOf(bookIds), listGift, getAccountByUserBean, giveShowTag, new GiveNewDialog.DismissListener() {
                @Override
                public void dismissTrue() {
                    giveDialog = null;
                    mPresenter.BookDetail(bookIds);
                }
            }, BookDetailActivity.this, "BookDetailActivity");
            giveDialog.show(getSupportFragmentManager(), "pro");
        } catch (Exception e) {

        }

    }

    @Override
    public void FindGiftListOnerrowReturn() {

    }

    @Override
    public void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean addOrDeleteBookRackBean) {
        // The branch follows hasBookShelf at reply time, not at request time. addOrRemoveShelf
        // only sends a request while hasBookShelf is false, so an add reply normally reaches the
        // else branch. That branch logs an analytics event, marks isRack "1", saves the book
        // locally and posts an event with id 2 carrying the book id.
        if (hasBookShelf) {//在书架
            ToastUtil.ToastMsg(this, "移出成功");
            aBookDetail_Img_AddBookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.areaddetail_add));
            aBookDetail_Txt_AddBookShelf.setText("加入书架");
            aBookDetail_Txt_AddBookShelf.setTextColor(getResources().getColor(R.color.color_111111));
            removeCachBook();
        } else {//不在书架
            Map<String, Object> map = new HashMap<>();
            map.put("name", "书籍详情页");
            map.put("title", bookDetailBeans.getData().getBook().getBookId());
            map.put("content", "加入书架");
            String viewSpot = "书籍Id:" + bookDetailBeans.getData().getBook().getBookId();
            map.put("content_id", "" + viewSpot);
            MobclickAgent.onEventObject(this, "AddBookCaseButton", map);
            Log.e("加入成功", "......");
            ToastUtil.ToastMsg(this, "加入成功");
            aBookDetail_Img_AddBookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.areaddetail_addyes));
            aBookDetail_Txt_AddBookShelf.setText("已在书架");
            aBookDetail_Txt_AddBookShelf.setTextColor(getResources().getColor(R.color.color_666666));
            bookDetailBeans.getData().getBook().setIsRack("1");
            addCachBook();
            EventBusUtil.sendEvent(new Event(2, String.valueOf(bookIds)));
        }
    }

    /**
     * hasBookShelf is cleared only after both database calls succeed. On an exception it keeps its
     * value and the exception is handed to UtilityException.
     */
    public void removeCachBook() {
        try {
            AppDatabase.getInstance().BookShelfDao().deleteByBookId(Integer.valueOf(bookIds));
            AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(Integer.valueOf(bookIds), false);
            hasBookShelf = false;
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    public void addCachBook() {
        // The flag is set before the local save, so it stays true even if the save fails. The
        // saved record starts with an empty read chapter name.
        hasBookShelf = true;
        BookBaseInfo bookBaseInfo = new BookBaseInfo();
        bookBaseInfo.bookId = Integer.valueOf(bookIds);
        bookBaseInfo.title = bookDetailBeans.getData().getBook().getBookName();
        bookBaseInfo.author = bookDetailBeans.getData().getBook().getAuthorName();
        bookBaseInfo.coverImg = bookDetailBeans.getData().getBook().getImgUrl();
        bookBaseInfo.readChapterName = "";
        bookBaseInfo.copyright = bookDetailBeans.getData().getBook().getCopyright();
        UtilityBusiness.addBookShelf(bookBaseInfo);
    }

    @Override
    public void AddOrDeleteBookRackOnerrowReturn() {

    }

    @Override
    public void AddOrDeleteThumbReturn(RbSuccessBean rbSuccessBean) {
        // Each like tap queues its comment before the request, and responses take them in order.
        // The response flips that comment locally instead of reloading comments: "1" goes to "0"
        // with the count minus one, and the reverse adds one.
        AppCommentListBean.DataBean.BookCommentListBean comment = thumbQueue.poll();
        if (comment == null) {
            return;
        }
        if (comment.getIsThumb().equals("1")) {//被点赞
            comment.setIsThumb("0");
            comment.setThumbNum(comment.getThumbNum() - 1);
        } else {
            comment.setIsThumb("1");
            comment.setThumbNum(comment.getThumbNum() + 1);
        }
        bookDetailCommentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void AddOrDeleteThumbOnerrowReturn() {
        // An error still consumes one queued comment so later replies stay matched to their taps.
        // The comment's like state and count are left unchanged.
        thumbQueue.poll();
    }

    boolean isToastBuy = false;

    /**
     * First step of the gift chain. The account reply arrives in GetAccountByUserReturn, which
     * then requests the gift list.
     */
    public void GiveDialog() {

        mPresenter.AccountGetVipDiscount(String.valueOf(bookIds));
    }

    /**
     * Replaces any open batch purchase dialog. The new dialog gets the start chapter, its price
     * and the full cached chapter list.
     */
    public void batchBuyChapterDialog(long chapterIds, String chapterNames, String price) {

        try {
            if (batchBuyChapterDialog != null) {
                batchBuyChapterDialog.dismiss();
                batchBuyChapterDialog = null;
            }
        } catch (Exception e) {

        }
        batchBuyChapterDialog = new BatchBuyChapter2Dialog(this, BookDetailActivity.this, Integer.valueOf(bookIds), chapterIds, chapterNames, String.valueOf(price), lisChapterId, new IBuyNoMoneyListener() {
            @Override
            public void onBuyNoMoneySuccess() {

            }

            @Override
            public void onBuyNoMoneyFail() {

            }
        });
        batchBuyChapterDialog.show(getSupportFragmentManager(), "pro");
    }

    @OnClick({R.id.aBookDetail_Img_ShareTab, R.id.aBookDetail_Img_Share})
    public void aBookDetail_Img_ShareTab() {
        creatBookDetailShare_Pop();
    }

    @OnClick({R.id.aBookDetail_Img_Back, R.id.aBookDetail_Img_Back2})
    public void aBookDetail_Img_Back() {

        // When opened from the welcome page, this button opens the home route instead of
        // finishing.
        if ("欢迎页".equals(source_page)) {
            ARouter.getInstance().build("/home/home").navigation();
        } else {
            finish();
        }

    }

    @OnClick(R.id.aBookDetail_Layout_DownLoad)
    public void aBookDetail_Layout_DownLoad() {
        // Logs the download tap, then either loads the chapter list first or uses the cached one.
        // With no cached chapters, isToastBuy tells ChapterListByBookIdReturn to open the dialog
        // once the list arrives. With a cached list, the dialog opens at once if any chapter is
        // still purchasable; otherwise a toast is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("name", "书籍详情页");
        map.put("title", String.valueOf(bookIds));
        map.put("content", "批量下载");
        MobclickAgent.onEventObject(this, "BatchDownloadButton", map);

        if (lisChapterId.size() == 0) {
            isToastBuy = true;
            mPresenter.ChapterListByBookId(String.valueOf(bookIds), String.valueOf(1), String.valueOf(1), String.valueOf(999999));
        } else {
            isToastBuy = false;
            if (isHaveBuy > 0) {
                batchBuyChapterDialog(chapterIds, chapterNames, price);
            } else {
                ToastUtil.ToastMsg(this, "暂无可购买章节");
            }
        }
    }

    int isHaveBuy;

    @Override
    public void ChapterListByBookIdReturn(ChapterListByBookIdBean chapterListByBookId) {
        // Rebuilds the chapter cache from scratch and recounts purchasable chapters.
        isHaveBuy = 0;
        lisChapterId.clear();
        for (int i = 0; i < chapterListByBookId.getData().getBookChapter().getChapterList().size(); i++) {
            TbBookChapter toc = new TbBookChapter();
            toc.id = chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getChapterId();
            toc.chapterId = chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getChapterId();
            toc.chapterName = chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getChapterName();
            toc.sortNum = chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getSortNum();
            toc.isFee = chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getIsFee();
            toc.price = chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getPrice();
            toc.isBuy = chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getIsBuy();
            toc.copyright = chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getCopyright();
            toc.paragraph = null;

            // Counts chapters that are not bought and have a nonzero price. For example, chapters
            // (bought, 5), (not bought, 0) and (not bought, 3) give isHaveBuy 1.
            if (!chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getIsBuy().equals("1") && Double.valueOf(chapterListByBookId.getData().getBookChapter().getChapterList().get(i).getPrice()) != 0) {
                isHaveBuy++;
            }

            lisChapterId.add(toc);
        }

        // The batch dialog starts from the chapter in the reading history when one is recorded
        // and present in the list. Otherwise it starts from the first chapter.
        boolean historyFound = false;
        if (readHistory != null && readHistory.chapterId > 0) {
            for (int i = 0; i < lisChapterId.size(); i++) {
                if (lisChapterId.get(i).id == readHistory.chapterId) {
                    chapterIds = readHistory.chapterId;
                    chapterNames = lisChapterId.get(i).chapterName;
                    price = String.valueOf(lisChapterId.get(i).price);
                    historyFound = true;
                    break;
                }
            }
        }
        if (!historyFound && !lisChapterId.isEmpty()) {
            chapterIds = lisChapterId.get(0).chapterId;
            chapterNames = lisChapterId.get(0).chapterName;
            price = String.valueOf(lisChapterId.get(0).price);
        }

        // Only a reply triggered by a download tap opens the dialog or shows the nothing-to-buy
        // toast. When isToastBuy is false, the reply just refreshes the cache and the start
        // chapter.
        if (isToastBuy) {
            if (isHaveBuy > 0) {
                batchBuyChapterDialog(chapterIds, chapterNames, price);
            } else {
                ToastUtil.ToastMsg(this, "暂无可购买章节");
                isToastBuy = false;
            }
        }

    }

    /**
     * Reloads the chapter list with isToastBuy cleared first. The reply then updates the cache and
     * isHaveBuy without reopening the dialog.
     */
    public void reflshChapterList() {
        Log.e("购买成功", "购买成功............2");
        isToastBuy = false;
        mPresenter.ChapterListByBookId(String.valueOf(bookIds), String.valueOf(1), String.valueOf(1), String.valueOf(999999));

    }

    @OnClick({R.id.aBookDetail_Txt_Count})
    public void aBookDetail_Txt_Count() {
        // Selected means collapsed, so a tap shows the full text and the next tap folds it again.
        // This toggle only runs when initView built both texts.
        if (aBookDetail_Txt_Count.isSelected()) {
            aBookDetail_Txt_Count.setText(notElipseString);
            aBookDetail_Txt_Count.setSelected(false);
        } else {
            aBookDetail_Txt_Count.setText(elipseString);
            aBookDetail_Txt_Count.setSelected(true);
        }
    }

    @OnClick({R.id.aBookDetail_Layout_Catalog})
    public void aBookDetail_Layout_Catalog() {
        // Opens the catalog only after a complete book reply has set res.coverImg. isRack passes
        // the current shelf state as "1" or "0".
        if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null
                && bookDetailBeans.getData().getBook().getCopyright() != null && res.coverImg != null) {
            if (hasBookShelf) {
                ARouter.getInstance().build("/home/chapterlist")
                        .withString("bookId", String.valueOf(bookIds))
                        .withString("copyright", bookDetailBeans.getData().getBook().getCopyright())
                        .withString("coverImg", res.coverImg)
                        .withString("isRack", "1")
                        .navigation();
            } else {
                ARouter.getInstance().build("/home/chapterlist")
                        .withString("bookId", String.valueOf(bookIds))
                        .withString("copyright", bookDetailBeans.getData().getBook().getCopyright())
                        .withString("coverImg", res.coverImg)
                        .withString("isRack", "0")
                        .navigation();
            }
        }
    }

    @OnClick({R.id.aBookDetail_Layout_AddBookShelf})
    public void aBookDetail_Layout_AddBookShelf() {
        addOrRemoveShelf();
    }

    @OnClick(R.id.aBookDetail_Layout_ReadNow)
    public void aBookDetail_Layout_ReadNow() {
        // The loading view stays up until ChapterHelper reports a list, an empty list or an error.
        // The reader starts at the chapter matching the saved read record. With no record, a
        // lookup error or no match, it starts at index 0.
        progressBar.showLoading();
        ChapterHelper.getChapters(bookIds, new ChapterHelper.OnChapterPreloadListener() {
            @Override
            public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {}
            @Override
            public void onFirstChapterError(String msg) {}
            @Override
            public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList) {
                progressBar.hideLoading();
                // Without a loaded book, the chapter list is dropped after the loading view is
                // hidden.
                if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null) {
                    ReadRecord record = null;
                    try {
                        record = DatabaseManager.getInstance().getRecord(Integer.parseInt(bookIds));
                    } catch (Exception e) {}
                    int position = 0;
                    if (record != null) {
                        for (int j = 0; j < chapterList.size(); j++) {
                            if (chapterList.get(j).getChapterId() == record.getChapter_id()) {
                                position = j;
                                break;
                            }
                        }
                    }
                    ARouter.getInstance().build("/home/reading")
                            .withString("bookId", bookIds)
                            .withSerializable("chapter", chapterList.get(position))
                            .withBoolean("isLocal", bookDetailBeans.getData().getBook().isLocal())
                            .withString("bookName", bookDetailBeans.getData().getBook().getBookName())
                            .withBoolean("onShelf", bookDetailBeans.getData().getBook().isShelf())
                            .navigation();
                }
            }
            @Override
            public void onChapterEmpty() {
                progressBar.hideLoading();
                ToastUtils.showShort("暂无可阅读章节");
            }
            @Override
            public void onError(String msg) {
                progressBar.hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    /*查看粉丝*/
    @OnClick(R.id.aBookDetail_Txt_CheckFans)
    public void aBookDetail_Txt_CheckFans() {
        // Opens the fans list only once bookIds is known.
        if (bookIds != null)
            ARouter.getInstance().build("/home/fanslist")
                    .withString("bookIds", String.valueOf(bookIds))
                    .navigation();
    }

    /*查看全部书贴*/
    @OnClick(R.id.aBookDetail_Txt_CheckAllLsit)
    public void aBookDetail_Txt_CheckAllLsit() {
        if (bookIds != null)
            ARouter.getInstance().build("/home/tag_circle")
                    .withString("bookId", String.valueOf(bookIds))
                    .navigation();
    }

    /*我要写贴*/
    @OnClick(R.id.aBookDetail_Txt_Write)
    public void aBookDetail_Txt_Write() {
        // Writing a post requires login; otherwise the login route opens instead of the book's
        // post circle.
        if (TokenManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/home/tag_circle")
                    .withString("bookId", String.valueOf(bookIds))
                    .navigation();
        } else {
            ARouter.getInstance().build("/user/rblogin")
                    .navigation();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A recommended book opens another detail page with this page as its source, so that
        // page's analytics record where it came from.
        if (view.getId() == R.id.iBookDetailHotRecomandNew_Layout_All) {//点击热门推荐
            ARouter.getInstance().build("/home/bookdetail")
                    .withString("source_page", "书籍详情页")
                    .withString("source_page_title", "书籍详情页_" + listRecommendBook.get(position).getBookName())
                    .withString("bookIds", String.valueOf(listRecommendBook.get(position).getBookId()))
                    .navigation();
        } else if (view.getId() == R.id.iSearchHistory_Layout_All) {//点击书籍标签
            // A tag opens the tag detail route for the tag at the tapped position.
            ARouter.getInstance().build("/home/tag_detail")
                    .withString("tagId", String.valueOf(listTag.get(position).getTagId()))
                    .navigation();
        } else if (view.getId() == R.id.iBookDetailBookCircle_Layout_Like) {//点赞
            // The comment is queued before the request is sent, so AddOrDeleteThumbReturn can take
            // replies in the same order as the taps.
            lickPosition = position;
            thumbQueue.offer(listComment.get(position));
            mPresenter.AddOrDeleteThumb("1", String.valueOf(listComment.get(position).getCommentId()));
        } else if (view.getId() == R.id.iBookDetailBookCircle_Layout_Context) {//进入书贴
            ARouter.getInstance().build("/home/tag_circle")
                    .withString("bookId", String.valueOf(bookIds))
                    .navigation();
        }
    }


    private void addOrRemoveShelf() {
        // Only adds to the shelf. When the book is already on the shelf or not yet loaded, tapping
        // does nothing.
        if (!hasBookShelf && bookDetailBeans != null && bookDetailBeans.getData() != null
                && bookDetailBeans.getData().getBook() != null) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(String.valueOf(bookIds));
            mPresenter.AddOrDeleteBookRack(jsonArray, String.valueOf(0));
        }
    }

    /*点击礼物*/
    public void initGiftListener() {
        aBookDetail_Layout_Reward.setOnClickListener(limit);
        aBookDetail_Layout_Blade.setOnClickListener(limit);
        aBookDetail_Layout_MonthlyTicket.setOnClickListener(limit);
        aBookDetail_Layout_Recomand.setOnClickListener(limit);
    }


    @Override
    protected void onResume() {
        // Every resume reloads the book, user info, fan ranking, comments and recommendations, so
        // returning from a dialog or another screen refreshes all sections.
        super.onResume();
        mPresenter.BookDetail(bookIds);
        mPresenter.RBUserInfo();//获取个人信息
        mPresenter.FansRankList(bookIds, "5", "1", "3");
        mPresenter.AppCommentList(bookIds, null, "3", "1", "3");
        mPresenter.RecommendBookListByBookId(bookIds);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are passed on to the share SDK so it can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void userInfoReturn(ServerResult<UserResult> userInfoReturn) {
    }

    @Override
    public void userInfoOnerrowReturn() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers this screen for bus events; receiveEvent only logs them.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        Log.e("receiveEvent", "................");
    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    /**
     * Reloads only the book detail, which refreshes the counts and the shelf state through
     * BookDetailReturn.
     */
    public void refreshGiveData() {
        mPresenter.BookDetail(bookIds);
    }


    /*生成分享Pop*/
    public void creatBookDetailShare_Pop() {
        // The previous share popup is dismissed before a new one is created. The new popup appears
        // only when the book and its synopsis are loaded, but the share-button event is attempted
        // either way. uMengShare itself skips logging until the book name is loaded.
        if (bookDetailShare_pop != null) {
            bookDetailShare_pop.dismiss();
            bookDetailShare_pop = null;
        }
        if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getNotes() != null) {
            bookDetailShare_pop = new BookDetailShare_Pop(this, bookDetailBeans.getData().getBook().getNotes());
            bookDetailShare_pop.show(getSupportFragmentManager(), "pro");
        }
        uMengShare("ShareButton", "分享按钮", bookIds);


    }

    /*分享点击*/
    public void share(final SHARE_MEDIA share_media, String shareNotes) {
        // The share link carries encrypted, URL-encoded book id, device, user id and platform
        // values only when all three ids are present. Otherwise, or if encryption throws, the link
        // has an empty book id.
        if (bookIds != null
                && !TextUtils.isEmpty(ConfigManager.getInstance().getDevice())
                && !TextUtils.isEmpty(UserManager.getInstance().getOid())) {
            try {
                shareUrl = "https://m.bookshare.example/entrance/share?bookId="
                        + URLEncoder.encode(DesUtil.encryptParam(bookIds))
                        + "&deviceNo=" + URLEncoder.encode(DesUtil.encryptParam(ConfigManager.getInstance().getDevice()))
                        + "&shareUserId=" + URLEncoder.encode(DesUtil.encryptParam(UserManager.getInstance().getOid()))
                        + "&os=" + URLEncoder.encode(DesUtil.encryptParam("1"));
            } catch (Exception e) {
                shareUrl = "https://m.bookshare.example/entrance/share?bookId=";
            }
        } else {
            shareUrl = "https://m.bookshare.example/entrance/share?bookId=";
        }
        // Only the QQ, WEIXIN and WEIXIN_CIRCLE cases log an event; other platforms share without
        // one.
        switch (share_media) {
            case QQ:
                uMengShare("SharePath", "QQ", bookIds);
                break;
            case WEIXIN:
                uMengShare("SharePath", "微信", bookIds);
                break;
            case WEIXIN_CIRCLE:
                uMengShare("SharePath", "朋友圈", bookIds);
                break;
        }

        UMWeb web = new UMWeb(shareUrl);
        // The title and thumbnail read the loaded book, so bookDetailBeans and its book must be
        // set before share is called.
        web.setTitle("我正在看《" + bookDetailBeans.getData().getBook().getBookName() + "》");//标题
        web.setThumb(new UMImage(this, bookDetailBeans.getData().getBook().getImgUrl()));  //缩略图
        web.setDescription(shareNotes);//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)
                .share();
    }

    /**
     * Logs the event name with the content label and a title made of the given id joined to the
     * book name, for example "123_" followed by the name. It is skipped when content or title is
     * null or the book name is not loaded. Exceptions are only logged.
     */
    public void uMengShare(String name, String content, String title) {

        if (content != null && title != null) {
            try {
                if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getBookName() != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "书籍详情页");
                    map.put("content", content);
                    map.put("title", title + "_" + bookDetailBeans.getData().getBook().getBookName());
                    MobclickAgent.onEventObject(this, name, map);
                }
            } catch (Exception e) {
                Log.e(name, ".............Exception");
            }

        }
    }

    public void uMengViewBookDetail() {
        try {
            // The view event needs a loaded book and a non-null source_page. is_bookshelf is the
            // string "true" or "false", and serial_status follows endState "1" versus any other
            // value.
            if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getBookName() != null
                    && source_page != null && bookDetailBeans.getData().getBook().getEndState() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("content_id", String.valueOf(bookDetailBeans.getData().getBook().getBookId()));
                map.put("content_name", bookDetailBeans.getData().getBook().getBookName());
                map.put("source_page", String.valueOf(source_page));
                if (source_page_title != null) {
                    map.put("source_page_title", String.valueOf(source_page_title));
                }
                map.put("is_bookshelf", String.valueOf(hasBookShelf));
                if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
                    map.put("serial_status", "完本");
                } else {
                    map.put("serial_status", "连载");
                }
                MobclickAgent.onEventObject(this, "viewBookDetail", map);
            }
        } catch (Exception e) {
            Log.e("uMengViewBookDetail", ".............Exception:" + e.toString());
        }

    }

    /**
     * From any source other than the welcome page, back simply finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if ("欢迎页".equals(source_page)) {
            // The cleanup back to HomeActivity runs in onArrival, after the home route has been
            // reached.
            ARouter.getInstance().build("/home/home").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finishActivityBackHome(HomeActivity.class);
                }
            });
        } else {
            finish();
        }

    }

}
