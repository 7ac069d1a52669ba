/*
 * Shows a paged list of novels for one tag. initData loads page 1, and load-more raises mPage and
 * requests the next page. onNovelResult and onError replace or append rows and step mPage back
 * when a later page is empty or fails. Event code 22 reloads from page 1, and a row tap opens the
 * book detail route with the row's book id.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.adapter.WorksAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.NovelDecoration;
import com.garrolin.rb.community.ui.contract.TagNovelContract;
import com.garrolin.rb.community.ui.presenter.TagNovelPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment_tag_novel")
public class TagNovelFragment extends BasePresenterFragment<TagNovelPresenter> implements TagNovelContract.IView {
    /**
     * Filled from the "tagId" argument by TagNovelFragment$$ARouter$$Autowired and sent with every
     * getTagNovel request.
     */
    @Autowired
    String tagId;
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    private WorksAdapter mAdapter;
    /**
     * Page of the latest request, starting at 1. At 1 the result replaces the rows; above 1 it is
     * appended.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_novel;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new NovelDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (mAdapter.getItem(i) != null) {
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page", "标签详情书籍")
                        .withString("bookIds", mAdapter.getItem(i).getBookId()).navigation();
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // mPage is raised before the request so that onNovelResult and onError see the page
            // that was asked for.
            mPage += 1;
            getPresenter().getTagNovel(tagId, mPage);
        }, rvList);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getTagNovel(tagId, mPage);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onNovelResult(List<NovelFrame> novels) {
        // The state view is reset to content before the rows are updated.
        stateView.showContent();
        if (mPage == 1) {
            if (novels.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(novels);
                // 15 rows is a full page. For example, 15 rows call loadMoreComplete and keep
                // load-more open, while 7 rows end it.
                if (novels.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (novels.isEmpty()) {
                // An empty later page rolls mPage back. For example, page 4 empty leaves mPage at
                // 3.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(novels);
                if (novels.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A page 1 failure shows the error state. A failure on a later page steps the page back and
        // marks load-more failed, so it can be asked for again.
        if (mPage == 1) {
            stateView.showError(e);
        } else {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event.getCode() == 22) {
            // The page is reset before the request so that onNovelResult replaces the list instead
            // of appending to it.
            mPage = 1;
            getPresenter().getTagNovel(tagId, mPage);
        }
    }
}
