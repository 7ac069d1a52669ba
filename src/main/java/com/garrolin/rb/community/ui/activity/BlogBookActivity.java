/*
 * Screen for picking a book to attach to a post. It shows the user's shelf by default and search
 * results once text is typed, in one list with a header shown only for the shelf. Typing, the
 * search action, pull-to-refresh and the clear icon each reset mPage to 1 and ask the presenter
 * for either the shelf or a search. onResult and onError are the presenter's callbacks and page
 * the adapter. Tapping a book sends event 8 carrying a TagItem and closes the screen.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.header.BlogBookHeader;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.adapter.BlogBookAdapter;
import com.garrolin.rb.community.ui.contract.BlogBookContract;
import com.garrolin.rb.community.ui.presenter.BlogBookPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/home/community_blog_book")
public class BlogBookActivity extends BasePresenterActivity<BlogBookPresenter> implements BlogBookContract.IView, CancelAdapt {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_shell)
    TextView tvShell;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.stateView)
    StateView stateView;

    private BlogBookHeader mHeader;
    private BlogBookAdapter mAdapter;

    /**
     * Together with mKey, decides whether load-more continues the search or the shelf.
     */
    private boolean inSearch;
    private String mKey;
    @Override
    protected void initView() {
        mHeader = new BlogBookHeader(this);
        mAdapter = new BlogBookAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        mAdapter.setHeaderView(mHeader);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The event carries the book's id and name; the screen closes right after sending it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NovelFrame item = mAdapter.getItem(position);
            EventBusUtil.sendEvent(new Event<>(8, new TagItem(item.getBookId(), item.getBookName(), "1")));
            finish();
        });
        // Blank input does nothing. Otherwise the search restarts at page 1 on the trimmed text
        // and the keyboard is hidden; returning false lets the action go on to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etSearch.getEditableText().toString().trim())) return false;
                mKey = etSearch.getEditableText().toString().trim();
                mPage = 1;
                goSearch(mPage, mKey);
                KeyboardUtils.hideSoftInput(this);
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit with non-blank text searches from page 1, so typing "ab" searches "a" and
            // then "ab". Clearing to blank hides the clear icon and returns to shelf page 1.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    ivClose.setVisibility(View.VISIBLE);
                    mKey = etSearch.getEditableText().toString().trim();
                    mPage = 1;
                    goSearch(mPage, mKey);
                    inSearch = true;
                } else {
                    ivClose.setVisibility(View.GONE);
                    mKey = "";
                    mPage = 1;
                    getPresenter().getShell(mPage);
                    inSearch = false;
                }
            }
        });
        // mPage is increased before the request; onResult or onError step it back when that page
        // comes back empty or fails.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            if (inSearch && !TextUtils.isEmpty(mKey))
                getPresenter().search(mPage, mKey);
            else
                getPresenter().getShell(mPage);
        }, rvList);
        // Pull-to-refresh always leaves search, clears the box and reloads the shelf from page 1.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            etSearch.setText("");
            mKey = "";
            mPage = 1;
            getPresenter().getShell(mPage);
            inSearch = false;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load asks for the shelf with whatever mPage holds at this point.
        getPresenter().getShell(mPage);
    }

    /**
     * inSearch is set before the request so that later load-more pages follow the search.
     */
    private void goSearch(int page, String key) {
        inSearch = true;
        getPresenter().search(page, key);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_book;
    }

    @Override
    public void onResult(List<NovelFrame> list, boolean isSearch, String key) {
        mFreshView.finishRefresh();
        stateView.showContent();
        // Removing the header for search results and restoring it for shelf results is guarded by
        // the header count, so the header is never added twice.
        if (isSearch && mAdapter.getHeaderLayoutCount() > 0) mAdapter.removeHeaderView(mHeader);
        if (!isSearch && mAdapter.getHeaderLayoutCount() == 0) mAdapter.setHeaderView(mHeader);
        mAdapter.setKey(key);
        mFreshView.finishRefresh();
        // Page 1 replaces the list; an empty page 1 shows an empty state whose text depends on
        // isSearch.
        if (mPage == 1) {
            if (list.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
                stateView.showEmpty(isSearch ? "未搜到相关内容，换个词试试吧" : "书架竟然是空空的~");
            } else {
                mAdapter.setNewData(list);
                // A page counts as full at 15 items: 15 followed by 7 ends load-more after the
                // second page.
                if (list.size() < 15) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        } else {
            if (list.isEmpty()) {
                // Nets one decrement, so an empty later page leaves mPage on the last page that
                // had data.
                mPage = --mPage;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(list);
                if (list.size() < 15) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
        // A failed first page keeps whatever is shown. A failed later page steps the page back and
        // marks load-more failed, so it can be asked for again.
        if (mPage != 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Cancel closes without sending any event; the clear icon empties the box and goes back to
     * shelf page 1.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_close:
                etSearch.setText("");
                mKey = "";
                mPage = 1;
                getPresenter().getShell(mPage);
                inSearch = false;
                break;
            default:
                break;
        }
    }
}
