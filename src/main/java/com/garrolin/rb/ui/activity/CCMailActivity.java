/*
 * Shows a paged list of notices for one channel and opens the screen that a tapped notice points
 * to. On each resume, page 1 is requested through the presenter, and each pull on the list asks
 * for the next page. The presenter calls back with either a result, which is reversed and inserted
 * above what is shown, or an error, which steps the page number back. A tapped notice's connection
 * type and JSON jump parameter choose between the reader, the book detail page, a web page and a
 * fans list. The page counter, the adapter's list and the last parsed jump object are state shared
 * between these paths.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.CCMailAdapter;
import com.garrolin.rb.iview.CCMailIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.presenter.CCMailPresenter;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.ListNoticesBean;
import com.garrolin.rb.ui.widget.OnRefreshListener;
import com.garrolin.rb.ui.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/home/ccmail")
public class CCMailActivity extends BaseMvpActivity<CCMailPresenter> implements CCMailIView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.aCCMail_recyclerView)
    PullToRefreshRecyclerView aCCMail_recyclerView;

    @BindView(R.id.noHaveDate_Layout)
    LinearLayout noHaveDate_Layout;

    private CCMailAdapter adapter;

    /**
     * Page last requested. It is reset to 1 on resume, gains 1 before each pull's request and
     * loses 1 on a failed later page.
     */
    int pageNo;
    int pageSize;
    int colorRefreshBg;
    LinearLayoutManager linearLayoutManager;

    /**
     * Backing list handed to the adapter in initView, so initData must create it before that
     * method runs.
     */
    List<ListNoticesBean.DataBean.ListBean> listall;


    /**
     * Filled from the launching intent's extras. A missing extra leaves it null, and it is passed
     * as it stands to the presenter and the adapter.
     */
    @Autowired
    String channelId;

    @Autowired
    String itemHeadUrl;

    String jumpConnUrl;

    String jumpBooKId;

    private Handler handler;

    private ProgressLoading progressBar;

    @Override
    public void afterViews() {
        progressBar = ProgressLoading.create(this);
        // The presenter is created and given this view before the list is set up, because both the
        // refresh listener and onResume call it.
        mPresenter = new CCMailPresenter(this);
        mPresenter.mView = this;
        initData();
        initView();
        initListener();
    }

    private void initData() {
        listall = new ArrayList<>();
        colorRefreshBg = Color.parseColor("#EB6EA5");
        pageNo = 1;
        pageSize = 10;

    }

    private void initListener() {
    }

    private void initView() {
        handler = new Handler();
        // The item-click callback forwards the whole notice to GoJump. itemHeadUrl is handed over
        // with whatever value it holds when this runs.
        adapter = new CCMailAdapter(listall, this, new CCMailAdapter.CCMailAdapterItemClick() {
            @Override
            public void clickItem(ListNoticesBean.DataBean.ListBean bean) {
                GoJump(bean);
            }
        }, itemHeadUrl);
        adapter.setOnItemChildClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        aCCMail_recyclerView.setLayoutManager(linearLayoutManager);
        aCCMail_recyclerView.setAdapter(adapter);
        aCCMail_recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling asks for the page after the current one. Just after a resume pageNo is
                // 1, so the first pull requests page 2 with size 10.
                pageNo++;
                mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
            }

            @Override
            public void onRefreshTimeOut() {
                // removeCallbacksAndMessages with null clears every pending callback and message
                // on this handler.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onLoadMoreTimeOut() {
                handler.removeCallbacksAndMessages(null);
            }
        });

    }


    @OnClick(R.id.aCCMail_Img_Back)
    public void aCCMail_Img_Back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_c_c_mail;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("点击了", "........");
        // Only taps on the row's whole-item child view react, by toasting the notice's creation
        // time.
        if (view.getId() == R.id.iCCMail_Layout_All) {
            ListNoticesBean.DataBean.ListBean bean = (ListNoticesBean.DataBean.ListBean) adapter.getItem(position);
            ToastUtils.showShort(bean.getCreateTime());
        }
    }


    @Override
    public void listNoticesOnerrowReturn() {
        // A failed pull is stepped back, so the next pull asks for the same page again.
        if (pageNo > 1) {
            // The pull indicator is closed here only for later pages, because page 1 is requested
            // only from onResume and never from a pull.
            pageNo--;
            aCCMail_recyclerView.refreshComplete();
        }
    }

    @Override
    public void listNoticesReturn(ListNoticesBean bean) {
        // For the same reason, only results for later pages end a pull indicator.
        if (pageNo != 1) {
            aCCMail_recyclerView.refreshComplete();
        }
        if (bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
            // The returned list is reversed in place, so the first item received ends up last; for
            // example, [a, b, c] becomes [c, b, a].
            Collections.reverse(bean.getData().getList());

            if (pageNo == 1) {
                // Page 1 replaces everything shown, while later pages go in at index 0. With [c,
                // b, a] showing, page 2 returning [d, e, f] is reversed and inserted to give [f,
                // e, d, c, b, a].
                adapter.setNewData(bean.getData().getList());
            } else {
                adapter.addData(0, bean.getData().getList());
            }
        }
        // The empty state follows the adapter's whole data, so an empty later page keeps earlier
        // items visible.
        if (adapter.getData().isEmpty()) {
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        } else {
            noHaveDate_Layout.setVisibility(View.GONE);
        }
        if (pageNo == 1) {
            // After page 1 the list jumps to its last item, which after the reversal is the first
            // one received.
            aCCMail_recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Set on each click; it is null unless the notice carries a non-empty jumpParam that parses.
     */
    JSONObject jsonObject;
    boolean jumpIsRock;

    /**
     * Acts only when isJump is "1" and connType is set; any other notice is ignored.
     */
    public void GoJump(ListNoticesBean.DataBean.ListBean bean) {
        Log.e("点击了", ".......");
        if ((bean.getIsJump() != null) && bean.getIsJump().equals("1") && (bean.getConnType() != null)) {
            // Reset before parsing, so a parameter that is missing, empty or not valid JSON leaves
            // null rather than the previous notice's object.
            jsonObject = null;
            if ((bean.getJumpParam() != null) && !bean.getJumpParam().equals("")) {
                try {
                    jsonObject = new JSONObject(bean.getJumpParam());
                    Log.e("jsonObject", "" + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.e("跳转类型", bean.getConnType() + ".......");


            // connType picks the target screen, and unknown types fall through to default and do
            // nothing.
            switch (bean.getConnType()) {
                case "4"://仅章节
                    try {
                        // getString throws if a key is missing, and a null jsonObject throws as
                        // well. Either case lands in the empty catch below, so no loading appears
                        // and nothing opens.
                        String bookId = jsonObject.getString("bookId");
                        String copyright = jsonObject.getString("copyright");
                        String bookName = jsonObject.getString("bookName");

                        // Loading is shown before the chapter fetch and hidden in onChapterList,
                        // onChapterEmpty and onError.
                        progressBar.showLoading();
                        ChapterHelper.getChapters(bookId, new ChapterHelper.OnChapterPreloadListener() {
                            @Override
                            public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {

                            }

                            @Override
                            public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters) {
                                progressBar.hideLoading();
                                // All three values must be non-empty, or else the loading simply
                                // closes with no navigation.
                                if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(bookName) && !TextUtils.isEmpty(copyright)) {
                                    // first chapter unless a read record points elsewhere
                                    int chapterIndex = 0;
                                    ReadRecord record = null;
                                    try {
                                        // A non-numeric bookId throws here and is ignored, leaving
                                        // no record, so reading starts at chapter 0.
                                        record = DatabaseManager.getInstance().getRecord(Integer.parseInt(bookId));
                                    } catch (Exception e) {

                                    }
                                    if (record != null) {
                                        // Finds the recorded chapter by id. If the recorded
                                        // chapter sits at position 3, chapterIndex becomes 3; with
                                        // no match it stays 0.
                                        for (int i = 0; i < chapters.size(); i++) {
                                            if (chapters.get(i).getChapterId() == record.getChapter_id()) {
                                                chapterIndex = i;
                                                break;
                                            }
                                        }
                                    }
                                    ARouter.getInstance().build("/home/reading")
                                            .withString("bookId", bookId)
                                            .withSerializable("chapter", chapters.get(chapterIndex))
                                            .withBoolean("isLocal", !TextUtils.equals(copyright, "4"))
                                            .withString("bookName", bookName)
                                            .withBoolean("onShelf", true)
                                            .navigation();
                                }
                            }

                            @Override
                            public void onFirstChapterError(String message) {

                            }

                            @Override
                            public void onChapterEmpty() {
                                progressBar.hideLoading();
                                // No chapters means the book's detail page opens instead, keyed by
                                // bookId.
                                ARouter.getInstance().build("/home/bookdetail")
                                        .withString("bookIds", bookId)
                                        .navigation();
                            }

                            @Override
                            public void onError(String message) {
                                progressBar.hideLoading();
                                ToastUtils.showShort(message);
                            }
                        });

                    } catch (Exception e) {

                    }

                    break;
                case "5"://仅书籍

                    // Needs a parsed object with a bookId key; otherwise the tap does nothing.
                    if (jsonObject != null && !jsonObject.equals("") && jsonObject.has("bookId")) {
                        try {
                            jumpBooKId = jsonObject.getString("bookId");
                            ARouter.getInstance().build("/home/bookdetail")
                                    .withString("source_page", "CC酱小助手页_")
                                    .withString("source_page_title", "CC酱小助手页_")
                                    .withString("bookIds", String.valueOf(jumpBooKId))
                                    .navigation();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "6"://纯外网
                    // Uses the notice's connUrl rather than the jump parameter, and a null or
                    // empty URL does nothing.
                    if (bean.getConnUrl() != null && !bean.getConnUrl().equals("")) {

                        try {
                            jumpConnUrl = bean.getConnUrl();
                            ARouter.getInstance().build("/home/jsweb")
                                    .withString("webTag", "BookShop")
                                    .withString("isShowTab", "1")
                                    .withString("htmlurl", jumpConnUrl)
                                    .navigation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "10"://粉丝列表
                    // Same bookId requirement as type 5, but opens the fans list instead.
                    if (jsonObject != null && !jsonObject.equals("") && jsonObject.has("bookId")) {
                        try {
                            jumpBooKId = jsonObject.getString("bookId");
                            ARouter.getInstance().build("/home/fanslist")
                                    .withString("bookIds", String.valueOf(jumpBooKId))
                                    .navigation();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reloads from page 1, not just on first display.
        pageNo = 1;
        // Because page 1 goes through setNewData, items pulled in earlier are dropped until they
        // are pulled again.
        mPresenter.listNotices(channelId, String.valueOf(pageNo), String.valueOf(pageSize));
    }
}
