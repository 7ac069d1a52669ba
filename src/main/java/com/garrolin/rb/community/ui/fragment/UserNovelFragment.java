/*
 * Lists one author's works in a single vertical list and opens a book's detail page when one is
 * tapped. ARouter fills authorId, and initData asks the presenter for that author's novels. The
 * presenter answers through onNovelSucc or onNovelFailed, which fill the adapter and switch the
 * StateView between content, empty and error. An event bus event with code 32 repeats the same
 * request, so the list is reloaded in place. No load-more listener is set, so each answer is
 * treated as the whole list.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.adapter.WorksAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.NovelDecoration;
import com.garrolin.rb.community.ui.contract.UserNovelContract;
import com.garrolin.rb.community.ui.presenter.UserNovelPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment_user_novel")
public class UserNovelFragment extends BasePresenterFragment<UserNovelPresenter> implements UserNovelContract.IView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    private WorksAdapter mAdapter;

    /**
     * Filled by ARouter injection before initData runs; every request sends this value unchanged.
     */
    @Autowired
    String authorId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_novel;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new NovelDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // getItem returns null for a position outside the data, so a tap that races a data change
        // does nothing instead of navigating with no book id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != mAdapter.getItem(position)) {
                ARouter.getInstance()
                        .build("/home/bookdetail")
                        .withString("source_page", "作者主页作品")
                        .withString("bookIds", mAdapter.getItem(position).getBookId()).navigation();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs initView to have created mAdapter first, because the presenter's answer writes
        // into it.
        getPresenter().getAuthorNovel(authorId);
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Only code 32 matters here; any other code is left to the base class.
        if (event.getCode() == 32) {
            getPresenter().getAuthorNovel(authorId);
        }
    }

    @Override
    public void onNovelSucc(List<NovelFrame> list) {
        // Content is shown first so that a non-empty reply clears any earlier error or empty
        // state; the empty branch then switches straight to the empty view.
        stateView.showContent();
        if (list.isEmpty()) {
            mAdapter.setNewData(new ArrayList<>());
            // Passing true hides the adapter's end-of-list footer, so it does not sit under the
            // empty state; the non-empty branch keeps the footer to mark that nothing more will
            // load.
            mAdapter.loadMoreEnd(true);
            stateView.showEmpty();
        } else {
            mAdapter.setNewData(list);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNovelFailed(Throwable throwable) {
        // A failed first load shows the error state; when works are already listed, for example
        // after a code 32 reload, they stay and only load-more is ended.
        if (mAdapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
