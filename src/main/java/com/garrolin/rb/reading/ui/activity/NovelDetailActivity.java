/*
 * Shows a book's detail page: it reads the book id and source page from the launching route, asks
 * the presenter for the detail, fans, recommendations and comments, and fills the views as each
 * contract callback arrives. Pull-to-refresh repeats the same four requests, and the top bar
 * switches between a transparent and a white style as the scroll view crosses a fixed height. The
 * loaded BookDetail is kept in mDetail, which the bar title, shelf, share, reading and catalogue
 * actions read and which stays null until the first detail response. The back key and the back
 * icon both go through leave(), which decides where the user lands.
 */
package com.garrolin.rb.reading.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.adapter.decoration.HorizontalDeco;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.reading.adapter.NovelCommentAdapter;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.reading.server.entity.BookDetail;
import com.garrolin.rb.reading.server.entity.Chapter;
import com.garrolin.rb.reading.server.entity.NovelComment;
import com.garrolin.rb.reading.server.entity.NovelCommentResult;
import com.garrolin.rb.reading.server.entity.UserFans;
import com.garrolin.rb.reading.ui.adapter.NovelCircleAdapter;
import com.garrolin.rb.reading.ui.adapter.NovelFansAdapter;
import com.garrolin.rb.reading.ui.adapter.NovelRecAdapter;
import com.garrolin.rb.reading.ui.adapter.NovelTagAdapter;
import com.garrolin.rb.reading.ui.contract.NovelDetailContract;
import com.garrolin.rb.reading.ui.dialog.BatchDialog;
import com.garrolin.rb.reading.ui.dialog.ShareNovelDialog;
import com.garrolin.rb.reading.ui.presenter.NovelDetailPresenter;
import com.garrolin.rb.reading.utils.UmUtil;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.util.TimeStrUtils;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 描述：书籍详情
 */
@Route(path = "/home/bookdetail")
public class NovelDetailActivity extends BasePresenterActivity<NovelDetailPresenter> implements NovelDetailContract.IView, CancelAdapt {
    /**
     * Set from the intent extra of the same name by the ARouter injector; leave() compares it with
     * the welcome page label.
     */
    @Autowired
    String source_page;
    @Autowired
    String source_page_title;
    /**
     * Book id as a string, passed unchanged to every presenter request and to the routes this page
     * opens.
     */
    @Autowired
    String bookIds;
    /**
     * Its refresh indicator is stopped only by the detail callbacks, so it tracks the detail
     * request and not the other three.
     */
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.scView)
    NestedScrollView scView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_author_top)
    TextView tvAuthorTop;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_frame)
    TextView tvFrame;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_desc)
    ExpandableTextView tvDesc;
    @BindView(R.id.rv_tags)
    MyRecyclerView rvTags;
    @BindView(R.id.iv_author)
    ImageView ivAuthor;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_author_desc)
    TextView tvAuthorDesc;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_chapters)
    TextView tvChapters;
    @BindView(R.id.rv_fans)
    MyRecyclerView rvFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fans_empty)
    TextView tvFansEmpty;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.rv_rec)
    MyRecyclerView rvRec;
    @BindView(R.id.rv_comments)
    MyRecyclerView rvComments;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_circle_empty)
    TextView tvCircleEmpty;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.ll_knife)
    LinearLayout llKnife;
    @BindView(R.id.tv_knife)
    TextView tvKnife;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_rec)
    LinearLayout llRec;
    @BindView(R.id.tv_rec)
    TextView tvRec;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.iv_frame_rec)
    ImageView ivFrameRec;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_shell)
    TextView tvShell;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    private NovelTagAdapter tagAdapter;
    private NovelFansAdapter fansAdapter;
    private NovelRecAdapter recAdapter;
    private NovelCommentAdapter commentAdapter;
    private NovelCircleAdapter circleAdapter;
    //最小的滚动高度
    private int scrollHeight = SizeUtils.dp2px(201);
    /**
     * True while the bar shows its transparent style; lets the scroll listener restyle the bar
     * once per crossing instead of on every scroll event.
     */
    private boolean hideBar = true;
    /**
     * Null until onDetailSucc; click handlers check it before reading book data.
     */
    private BookDetail mDetail;

    @Override
    protected void initView() {
        // Starts with a transparent status bar and light icons so the blurred header shows through
        // behind it.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
        ViewGroup.LayoutParams params = rlTop.getLayoutParams();
        // The header is 245dp plus the status bar height, because the transparent status bar
        // overlays the top of the layout.
        params.height = (SizeUtils.dp2px(245) + ImmersionBar.getStatusBarHeight(this));
        rlTop.setLayoutParams(params);
        tagAdapter = new NovelTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new HorizontalDeco(0, 7));
        fansAdapter = new NovelFansAdapter(this);
        rvFans.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFans.setAdapter(fansAdapter);
        recAdapter = new NovelRecAdapter(this);
        rvRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvRec.setAdapter(recAdapter);
        rvRec.addItemDecoration(new HorizontalDeco(0, 7));
        commentAdapter = new NovelCommentAdapter(this);
        rvComments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvComments.setAdapter(commentAdapter);
        circleAdapter = new NovelCircleAdapter(this);
        // The lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls the page.
        rvRec.setNestedScrollingEnabled(false);
        rvFans.setNestedScrollingEnabled(false);
        rvTags.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A refresh reissues the same four requests as initData; each result lands in its own
        // callback below.
        mFreshView.setOnRefreshListener(refresh -> {
            getPresenter().getBookDetail(bookIds);
            getPresenter().getFans(bookIds);
            getPresenter().getRec(bookIds);
            getPresenter().getComments(bookIds);
        });
        scView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Pixel comparison against 201dp converted for the device; at a density of 3 that is
            // 603px, so scrolling from 100 to 700 switches the bar to white once, and scrolling
            // back below 603 restores it.
            if (scrollY > scrollHeight) {
                if (hideBar) {
                    hideBar = false;
                    // The title is filled only if the detail has loaded; otherwise the bar shows
                    // whatever text it already had.
                    if (mDetail != null) {
                        tvNameBar.setText(mDetail.getBookName());
                    }
                    rlBar.setBackgroundColor(getResources().getColor(R.color.color_white));
                    tvNameBar.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.drawable.icon_novel_back_dark);
                    ivShare.setImageResource(R.drawable.icon_novel_share_dark);
                    // The status bar turns white with dark icons to match the white bar; the else
                    // branch reverses every one of these changes.
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.color_white)
                            .statusBarDarkFont(true)
                            .init();
                }
            } else {
                if (!hideBar) {
                    hideBar = true;
                    tvNameBar.setVisibility(View.GONE);
                    rlBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.drawable.icon_bar_back_white);
                    ivShare.setImageResource(R.drawable.icon_novel_share_white);
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(false)
                            .init();
                }
            }
        });
        // A tag opens the tag page for that tag's id.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/home/tag_detail").withString("tagId", tagAdapter.getItem(position).getTagId()).navigation();
        });
        // A recommended book opens another instance of this same detail route, labelled with the
        // book-end source page values.
        recAdapter.setOnItemClickListener((adapter, view, position) -> {
            NovelFrame frame = recAdapter.getItem(position);
            ARouter.getInstance().build("/home/bookdetail")
                    .withString("source_page", "书末页")
                    .withString("source_page_title", "书末页_")
                    .withString("bookIds", String.valueOf(frame.getBookId()))
                    .navigation();
        });
        // Any comment row opens the full comment page for this book rather than a single comment.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/home/bookcomment")
                    .withString("bookIds", bookIds)
                    .navigation();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The four requests are started together and complete independently, so the sections can
        // fill in any order.
        getPresenter().getBookDetail(bookIds);
        getPresenter().getFans(bookIds);
        getPresenter().getRec(bookIds);
        getPresenter().getComments(bookIds);
    }

    @Override
    public void onDetailSucc(BookDetail detail) {
        // Stops the pull-to-refresh spinner whether this was the first load or a refresh.
        mFreshView.finishRefresh();
        // Stored before initDetail, which reads the cover URL from mDetail.
        mDetail = detail;
        initDetail(detail);
    }

    @Override
    public void onDetailError(Throwable e) {
        mFreshView.finishRefresh();
    }

    @Override
    public void onFansList(List<UserFans> users) {
        // Null and empty lists are treated alike: the adapter is cleared, the empty text shown and
        // the fans entry hidden.
        if (users != null && !users.isEmpty()) {
            fansAdapter.setNewData(users);
            tvFansEmpty.setVisibility(View.GONE);
            tvFans.setVisibility(View.VISIBLE);
        } else {
            fansAdapter.setNewData(new ArrayList<>());
            tvFansEmpty.setVisibility(View.VISIBLE);
            tvFans.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFansError() {
        // Clears the list and shows the empty text, but leaves the fans entry's visibility as it
        // was.
        fansAdapter.setNewData(new ArrayList<>());
        tvFansEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShellSucc() {
        // Marks the cached detail as shelved with "1" and updates the button, so a later click on
        // it sends no second add request.
        mDetail.setIsRack("1");
        tvShell.setSelected(true);
        tvShell.setText("已在书架");
    }

    @Override
    public void onShellError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    /**
     * Result of the download button: the loading state set on click is cleared, then the list is
     * scanned for the first locked chapter.
     */
    @Override
    public void onChapters(List<Chapter> list) {
        showLoading(false);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isLock()) {
                // Opens the batch dialog from the first locked chapter, with the whole list; the
                // chapter and position picked in it are passed to buyChapter, whose outcome
                // arrives in onBuySucc or onBuyError.
                DialogHelper.showBottomCallback(this, false, new BatchDialog(this, list.get(i), list, bookIds, (chapter, pos) -> {
                    getPresenter().buyChapter(bookIds, String.valueOf(chapter.getChapterId()), pos);
                }), null);
                // Only the first locked chapter triggers the dialog; the scan stops here.
                return;
            }
        }
        // Reached only when no chapter in the list is locked, so there is nothing to buy.
        ToastUtils.showShort("暂无可购买章节");
    }

    @Override
    public void onChaptersEmpty() {
        // The chapter request ended with no chapters, so the loading state is cleared and the user
        // is told there is nothing to read.
        showLoading(false);
        ToastUtils.showShort("暂无可阅读章节");
    }

    @Override
    public void onChaptersError(Throwable e) {
        showLoading(false);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onBuyError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onBuySucc() {
        ToastUtils.showShort("购买成功");
    }

    @Override
    public void onComments(List<NovelComment> list) {
        // On an empty or null list only the empty text is shown; the adapter keeps whatever items
        // it already held.
        if (list != null && !list.isEmpty()) {
            commentAdapter.setNewData(list);
            tvCircleEmpty.setVisibility(View.GONE);
        } else {
            tvCircleEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecBooks(List<NovelFrame> list) {
        // A null list leaves the section as it was; an empty one clears the adapter and hides the
        // recommendation frame image.
        if (list != null) {
            recAdapter.setNewData(list);
            ivFrameRec.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRecBooksError() {

    }

    @Override
    public void onCommentDetail(NovelCommentResult result) {

    }

    /**
     * Fills the header, stats, description, tags, author block, update line and shelf button from
     * one detail response.
     */
    private void initDetail(BookDetail bookDetail) {
        tvReward.setText(StringUtils.formatNumber(bookDetail.getRewardAmount()));
        tvKnife.setText(StringUtils.formatNumber(bookDetail.getBladeCount()));
        tvMonth.setText(StringUtils.formatNumber(bookDetail.getTotalMonthCount()));
        tvRec.setText(StringUtils.formatNumber(bookDetail.getTicketDayCount()));
        tvName.setText(bookDetail.getBookName());
        tvAuthorTop.setText(bookDetail.getAuthorName());
        // Builds a line such as "status | category | formatted word count" from three fields of
        // the detail.
        tvInfo.setText(bookDetail.getStatus() + " | " + bookDetail.getFirstClassifyName() + " | " + StringUtils.formatWordNum(bookDetail.getWordCount()));
        tvValue.setText(StringUtils.formatNumber(bookDetail.getPvCount()));
        tvFrame.setText("人气    " + bookDetail.getTopStr());
        Glide.with(this).load(mDetail.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                .into(ivPoster);
        // Loads the same cover with an image processing query that asks the image host for a
        // blurred copy, used as the header background with a 900ms cross-fade.
        Glide.with(this).load(bookDetail.getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                .transition(DrawableTransitionOptions.withCrossFade(900))
                .into(ivBg);
        tvDesc.setContent(bookDetail.getNotes());
        // Tags are replaced only when the detail has some, so an empty tag list keeps the tags
        // from a previous load.
        if (bookDetail.getTagList() != null && !bookDetail.getTagList().isEmpty()) {
            tagAdapter.setNewData(bookDetail.getTagList());
        }
        tvAuthor.setText(bookDetail.getAuthorName());
        tvAuthorDesc.setText(bookDetail.getAuthorNotes());
        Glide.with(this).load(bookDetail.getAuthorPhoto())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivAuthor);
        // A finished book shows its chapter count and a grey finished label; an ongoing one shows
        // the latest chapter name and its update time in the highlight colour.
        if (bookDetail.isEnd()) {
            tvUpdate.setText("目录 共" + bookDetail.getChapterCount() + "章");
            tvChapters.setText("已完结");
            tvChapters.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
        } else {
            tvUpdate.setText("目录 连载至" + bookDetail.getLatestChapterName());
            tvChapters.setText(TimeStrUtils.getUpdateTime(bookDetail.getLatestUpdateTime()));
            tvChapters.setTextColor(ContextCompat.getColor(this, R.color.color_FF2E5A));
        }
        // The selected state and the text both follow isShelf, so the button reflects the server's
        // shelf status on every load.
        tvShell.setSelected(bookDetail.isShelf());
        tvShell.setText(bookDetail.isShelf() ? "已在书架" : "加入书架");
    }


    @OnClick({2131232332, 2131232392, 2131233139, 2131233054, 2131232335, 2131232344, 2131232285, 2131233059,
            2131233041, 2131233034, 2131233022, 2131232412, 2131232404, 2131232408, 2131232410})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                leave();
                break;
            case R.id.tv_download:
                // Loading is shown here and cleared in onChapters, onChaptersEmpty or
                // onChaptersError.
                showLoading(true);
                getPresenter().getChapters(bookIds);
                break;
            case R.id.tv_shell:
                // Shelf and share need the loaded detail; a click before it arrives does nothing.
                if (mDetail == null) {
                    return;
                }
                // Already shelved books send no request; the button stays as it is.
                if (!mDetail.isShelf()) {
                    getPresenter().addShell(String.valueOf(mDetail.getBookId()));
                }
                break;
            case R.id.iv_share:
                if (mDetail == null) {
                    return;
                }
                // Records a share event with the book id and name before the dialog opens.
                UmUtil.onNovelShare("ShareButton", "分享按钮", bookIds, mDetail.getBookName());
                // The share dialog gets this activity as a second argument; share results come
                // back through onActivityResult.
                DialogHelper.showBottom(this, new ShareNovelDialog(this, mDetail, this, new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                }));
                break;
            case R.id.iv_read:
                showLoading(true);
                // Fetches the chapter list through ChapterHelper, then opens the reader at a
                // chapter chosen from the saved reading record.
                ChapterHelper.getChapters(bookIds, new ChapterHelper.OnChapterPreloadListener() {
                    @Override
                    public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterList) {
                        showLoading(false);
                        // Without a loaded detail the loading state is still cleared but no reader
                        // is opened, since the route needs the detail's flags and name.
                        if (mDetail != null) {
                            // Stays 0, the first chapter, when there is no record or its chapter
                            // id is not in the list.
                            int index = 0;
                            ReadRecord readRecord;
                            // A non-numeric bookIds makes parseInt throw; that and any lookup
                            // failure are treated as having no record.
                            try {
                                readRecord = DatabaseManager.getInstance().getRecord(Integer.parseInt(bookIds));
                            } catch (Exception e) {
                                readRecord = null;
                            }
                            // 有阅读记录时从上次读到的章节开始
                            if (readRecord != null) {
                                // Linear scan by chapter id; for example a record at chapter id
                                // 1042 that sits at position 5 in the list gives index 5.
                                for (int i = 0; i < chapterList.size(); i++) {
                                    if (chapterList.get(i).getChapterId() == readRecord.getChapter_id()) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            // The reader receives the chosen chapter object plus the book's local
                            // and shelf flags so it can show the right state.
                            ARouter.getInstance().build("/home/reading")
                                    .withString("bookId", bookIds)
                                    .withSerializable("chapter", chapterList.get(index))
                                    .withBoolean("isLocal", mDetail.isLocal())
                                    .withString("bookName", mDetail.getBookName())
                                    .withBoolean("onShelf", mDetail.isShelf())
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // The loading indicator is cleared and the error message is shown.
                        showLoading(false);
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onChapterEmpty() {
                        showLoading(false);
                        ToastUtils.showShort("暂无可阅读章节");
                    }

                    @Override
                    public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBig) {

                    }

                    @Override
                    public void onFirstChapterError(String message) {

                    }
                });
                break;
            // The fans list is opened by book id and does not depend on the detail having loaded.
            case R.id.tv_fans:
                ARouter.getInstance().build("/home/fanslist").withString("bookIds", String.valueOf(bookIds)).navigation();
                break;
            case R.id.tv_chapters:
                if (mDetail != null) {
                    // The shelf state is passed as "1" or "0", the same encoding onShellSucc
                    // writes into the detail.
                    ARouter.getInstance().build("/home/chapterlist")
                            .withString("bookId", String.valueOf(bookIds))
                            .withString("copyright", mDetail.getCopyright())
                            .withString("coverImg", mDetail.getImgUrl())
                            .withString("isRack", mDetail.isShelf() ? "1" : "0")
                            .navigation();
                }
                break;
            // Same destination as tapping a comment row.
            case R.id.tv_comments:
                ARouter.getInstance().build("/home/bookcomment").withString("bookIds", bookIds).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novel_detail;
    }

    /**
     * Tells the base activity to register this screen for EventBus events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish the share flow started from the share
        // dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here and routed through leave(), the same path as the
        // back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the page; when the page was opened with the welcome page label it first opens the
     * home route.
     */
    public void leave() {
        if (TextUtils.equals("欢迎页", source_page)) {
            // finish() runs only in onArrival, so this page stays open until home has been
            // reached.
            ARouter.getInstance().build("/home/home").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
