/*
 * Shows the user's reading history as a paged, pull-to-refresh list. afterViews wires up the
 * presenter, the refresh listeners and the adapter, then requests page 1. The presenter callbacks
 * change listAll, which is handed to the adapter, and then notify the adapter. Tapping a row opens
 * the book detail, adds the book to the shelf both remotely and locally, or loads its chapters and
 * opens the reader. clickPosition and clickBook carry the tapped row from the tap to the
 * asynchronous callback, so they must be set before the presenter call that depends on them.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ReadHistoryAdapter;
import com.garrolin.rb.iview.BookHistoryIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.presenter.BookHistoryPresenter;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbBookShelf;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.ReadHistoryBean;
import com.garrolin.rb.ui.pop.BookHistoryDelete_Pop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/home/readhistroy")
public class ReadHistoryActivity extends BaseMvpActivity<BookHistoryPresenter> implements BookHistoryIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.aReadHistoryRefresh)
    SmartRefreshLayout aReadHistoryRefresh;
    @BindView(R.id.aReadHistoryMaterialHeader)
    MaterialHeader aReadHistoryMaterialHeader;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    @BindView(R.id.aReadHistory_Recycler)
    RecyclerView aReadHistory_Recycler;
    ReadHistoryAdapter adapter;
    /**
     * Records from every loaded page, in order; cleared only when a page-1 result arrives.
     */
    List<ReadHistoryBean.DataBean.ReadRecordListBean> listAll;
    /**
     * pageNo is 1-based and advances with load-more; pageSize stays at 10 after initData.
     */
    int pageNo, pageSize;
    BookHistoryDelete_Pop bookHistoryDelete_pop;
    /**
     * Row index saved at tap time and read later by the add-to-shelf and delete callbacks.
     */
    int clickPosition;
    private ProgressLoading progressBar;
    /**
     * Record saved when an add-to-shelf request is sent; addCachBook builds the local shelf entry
     * from it.
     */
    ReadHistoryBean.DataBean.ReadRecordListBean clickBook;
    List<TbBookShelf> listNoShelf;
    /**
     * Snapshot of the local shelf table, refilled on each transformationData call.
     */
    private List<TbBookShelf> listBookShelf;
    /**
     * Result of the latest transformationData lookup.
     */
    boolean isHaves = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_history;
    }

    @Override
    public void afterViews() {

        // The presenter reports back through mView, so it is set before any request is made.
        mPresenter = new BookHistoryPresenter(this);
        mPresenter.mView = this;

        int flushTheCol = Color.parseColor("#EB6EA5");
        aReadHistoryMaterialHeader.setColorSchemeColors(flushTheCol);
        aReadHistoryRefresh.setOnRefreshListener(this);// 刷新监听
        aReadHistoryRefresh.setOnLoadMoreListener(this);// 加载监听

        // Must run before initAdapter, because the adapter receives listAll and would otherwise
        // get null.
        initData();

        initAdapter();

        // First request sends "1" and "10", as set by initData.
        mPresenter.GetUserReadRecordList(String.valueOf(pageNo), String.valueOf(pageSize));

        // Only the chapter-loading path uses this, and that path needs a tap after setup.
        progressBar = ProgressLoading.create(this);
    }

    /*
     * 返回键
     * */
    @OnClick(R.id.aReadHistory_Img_Back)
    public void aReadHistory_Img_Back() {
        finish();
    }

    /*
     * 没有历史访问的 点击 去阅读
     * */
    @OnClick(R.id.noHaveDate_Layout_Go)
    public void noHaveDate_Layout_Go() {
        finish();
        // Closes this screen and posts an event with code 6 for whatever event-bus subscriber
        // handles it.
        EventBusUtil.sendEvent(new Event<>(6));
    }

    private void initData() {
        listAll = new ArrayList();
        listNoShelf = new ArrayList();
        listBookShelf = new ArrayList();
        pageNo = 1;
        pageSize = 10;
    }

    private void initAdapter() {
        // 创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置 recyclerview 布局方式为纵向布局
        adapter = new ReadHistoryAdapter(R.layout.item_bookhistory_layout, listAll, ReadHistoryActivity.this, ReadHistoryActivity.this);
        adapter.setOnItemChildClickListener(this);
        //给RecyclerView设置布局管理器
        aReadHistory_Recycler.setLayoutManager(mLayoutManager);
        //给RecyclerView添加适配器
        aReadHistory_Recycler.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // A tap on the whole row opens the detail page; a tap on the read button either adds the
        // book to the shelf (isRack "0") or opens the reader.
        if (view.getId() == R.id.iBookHistory_Layout_All) {
            ARouter.getInstance().build("/home/bookdetail")
                    .withString("source_page", "阅读记录页")
                    .withString("source_page_title", "阅读记录页")
                    .withString("bookIds", String.valueOf(listAll.get(position).getBookId())).navigation();
        } else if (view.getId() == R.id.iBookHistory_Layout_Read) {
            if (listAll.get(position).getIsRack().equals("0")) {
                // Saved so that AddOrDeleteBookRackReturn knows which row and book to update.
                clickBook = listAll.get(position);
                clickPosition = position;
                // Analytics event recording the add-to-shelf tap, with this screen as its source.
                Map map = new HashMap();
                map.put("name", "阅读记录页");
                map.put("title", String.valueOf(listAll.get(position).getBookId()));
                String bookId = "书籍Id:" + listAll.get(position).getBookId();
                map.put("content_id", "" + bookId);
                map.put("content_name", String.valueOf(listAll.get(position).getBookName()));
                map.put("content", "加入书架");
                MobclickAgent.onEventObject(this, "AddBookCaseButton", map);

                // The book id is sent as a one-element JSON array.
                JSONArray jsonBookId = new JSONArray();
                jsonBookId.put(String.valueOf(listAll.get(position).getBookId()));
                mPresenter.AddOrDeleteBookRack(jsonBookId, String.valueOf(0));

            } else {
                // Hidden again in onChapterList, onError or onChapterEmpty; the two first-chapter
                // callbacks do nothing.
                progressBar.showLoading();
                // Adapter item whose read chapter id picks the chapter to open.
                ReadHistoryBean.DataBean.ReadRecordListBean item = (ReadHistoryBean.DataBean.ReadRecordListBean) adapter.getItem(position);
                ChapterHelper.getChapters(String.valueOf(listAll.get(position).getBookId()), new ChapterHelper.OnChapterPreloadListener() {
                    @Override
                    public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> list) {
                        progressBar.hideLoading();
                        if (listAll.get(position) != null) {
                            // 定位到上次阅读的章节，找不到则从第一章开始
                            int index = 0;
                            if (item != null) {
                                // Linear search by chapter id. With ids [101, 102, 103] and read
                                // chapter 102, index becomes 1; if there is no match, index stays
                                // 0 and reading starts at the first chapter.
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getChapterId() == item.getReadChapterId()) {
                                        index = j;
                                        break;
                                    }
                                }
                            }
                            ARouter.getInstance().build("/home/reading")
                                    .withString("bookId", String.valueOf(listAll.get(position).getBookId()))
                                    .withSerializable("chapter", list.get(index))
                                    .withBoolean("isLocal", listAll.get(position).isLocal())
                                    .withString("bookName", listAll.get(position).getBookName())
                                    .withBoolean("onShelf", true)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(String exception) {
                        progressBar.hideLoading();
                        ToastUtils.showShort(exception);
                    }

                    @Override
                    public void onChapterEmpty() {
                        progressBar.hideLoading();
                        // With no chapters to open, the user falls back to the book detail page.
                        ARouter.getInstance().build("/home/bookdetail").withString("bookIds", String.valueOf(listAll.get(position).getBookId())).navigation();
                    }

                    @Override
                    public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterListBean) {

                    }

                    @Override
                    public void onFirstChapterError(String exception) {

                    }
                });
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 1 makes GetUserReadRecordListReturn replace the list instead of
        // appending to it.
        pageNo = 1;
        mPresenter.GetUserReadRecordList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before the request; GetUserReadRecordListOnerrowReturn steps it back on
        // failure. For example, 3 becomes 4, and a failure restores 3.
        pageNo++;
        mPresenter.GetUserReadRecordList(String.valueOf(pageNo), String.valueOf(pageSize));
    }

    // 删除记录 - 弹窗
    public void creatBookHistoryDelete_Pop(int position) {
        // Saved so that sureBookHistoryDelete_Pop and AddOrDeleteUserReadRecordReturn act on this
        // row.
        clickPosition = position;
        try {
            // Any earlier dialog is dismissed first so that only one is shown; dismissal errors
            // are ignored.
            if (bookHistoryDelete_pop != null) {
                bookHistoryDelete_pop.dismiss();
                bookHistoryDelete_pop = null;
            }
        } catch (Exception e) {

        }

        bookHistoryDelete_pop = new BookHistoryDelete_Pop(ReadHistoryActivity.this);
        bookHistoryDelete_pop.setCancelable(true);
        bookHistoryDelete_pop.show(getSupportFragmentManager(), "pro");
    }

    // 删除记录 -- 取消弹窗
    public void cancleBookHistoryDelete_Pop() {
        bookHistoryDelete_pop.dismiss();
    }

    // 删除记录 --- 删除
    public void sureBookHistoryDelete_Pop() {
        // The row leaves listAll only once the server confirms, in
        // AddOrDeleteUserReadRecordReturn.
        mPresenter.AddOrDeleteUserReadRecord(String.valueOf(listAll.get(clickPosition).getRecordId()), String.valueOf(listAll.get(clickPosition).getBookId()));
        bookHistoryDelete_pop.dismiss();
    }

    @Override
    public void GetUserReadRecordListReturn(ReadHistoryBean t) {
        // Page 1 replaces the list; later pages are appended.
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(t.getData().getReadRecordList());
        // An empty list overall shows the empty layout. An empty page after earlier data shows the
        // end footer and stops load-more. For example, with 25 records, pages 1–3 return 10, 10
        // and 5, and page 4 returns 0, which shows the footer.
        if (listAll.size() != 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
            if (t.getData().getReadRecordList().size() != 0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aReadHistoryRefresh.setEnableLoadMore(true);
            } else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aReadHistoryRefresh.setEnableLoadMore(false);
            }
        } else {
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aReadHistoryRefresh.setEnableLoadMore(false);
        }

        adapter.notifyDataSetChanged();
        // Both are finished because either a refresh or a load-more gesture may have started this
        // request.
        aReadHistoryRefresh.finishRefresh();
        aReadHistoryRefresh.finishLoadMore();
    }

    @Override
    public void GetUserReadRecordListOnerrowReturn() {
        // Undoes the increment from onLoadMore; page 1 is never stepped below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        aReadHistoryRefresh.finishRefresh();
        aReadHistoryRefresh.finishLoadMore();
    }

    @Override
    public void AddOrDeleteBookRackOnerrowReturn() {

    }

    @Override
    public void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean t) {
        // Mirrors the book into the local shelf and marks the row "1", so the next tap on the read
        // button opens the reader.
        ToastUtils.showShort("加入成功");
        addCachBook();
        listAll.get(clickPosition).setIsRack("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void AddOrDeleteUserReadRecordReturn(RbSuccessBean t) {
        // Removes the row that was saved when the delete dialog opened.
        listAll.remove(clickPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads every local shelf row and returns true when one has the same bookId as bean; database
     * errors are passed to UtilityException and leave the snapshot empty.
     */
    private boolean transformationData(ReadHistoryBean.DataBean.ReadRecordListBean bean) {
        listBookShelf.clear();
        try {
            listBookShelf.addAll(AppDatabase.getInstance().BookShelfDao().getAllList());
        } catch (Exception e) {
            UtilityException.catchException(e);
        }

        for (int j = 0; j < listBookShelf.size(); j++) {
            if (listBookShelf.get(j).bookId == bean.getBookId()) {
                isHaves = true;
                break;
            } else {
                isHaves = false;
            }
        }

        return isHaves;
    }

    public void addCachBook() {
        // Builds the local shelf entry from clickBook, with an empty last-read chapter name.
        BookBaseInfo bookBaseInfo = new BookBaseInfo();
        bookBaseInfo.bookId = Integer.valueOf(clickBook.getBookId());
        bookBaseInfo.title = clickBook.getBookName();
        bookBaseInfo.author = clickBook.getNickName();
        bookBaseInfo.coverImg = clickBook.getImgUrl();
        bookBaseInfo.readChapterName = "";
        bookBaseInfo.copyright = clickBook.getCopyright();
        UtilityBusiness.addBookShelf(bookBaseInfo);
    }
}
