/*
 * Shows a user's bookshelf as a paged list and opens a book's detail page when one is tapped.
 * Every load calls the presenter's getUserShell with userId and the inherited page counter mPage.
 * onNovelResult fills or extends the adapter and decides from the reply size whether more pages
 * exist, while onError keeps mPage in step when a load fails. Scrolling to the end raises mPage by
 * one. A retry from the StateView and a bus event with code 33 both reset mPage to 1, which makes
 * the next reply replace the list.
 */
package com.garrolin.rb.community.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.community.ui.adapter.WorksAdapter;
import com.garrolin.rb.community.ui.contract.UserShellContract;
import com.garrolin.rb.community.ui.presenter.UserShellPresenter;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment_user_shell")
public class UserShellFragment extends BasePresenterFragment<UserShellPresenter> implements UserShellContract.IView {
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    private WorksAdapter mAdapter;

    /**
     * Filled by ARouter injection before initData issues the first request.
     */
    @Autowired
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_shell;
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
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NovelFrame data = mAdapter.getItem(position);
            if (null != data) {
                ARouter.getInstance()
                        .build("/home/bookdetail")
                        .withString("source_page", "用户主页书架")
                        .withString("bookIds", data.getBookId()).navigation();
            }
        });
        // The counter is raised before the request, so onNovelResult and onError see the page that
        // was asked for and can step back if it fails or comes back empty.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getPresenter().getUserShell(userId, mPage);
        }, rvList);
        // Restarting at page 1 makes the reply go through the replace branch of onNovelResult,
        // clearing any partial list.
        stateView.setOnStateListener(() -> {
            mPage = 1;
            getPresenter().getUserShell(userId, mPage);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses whatever value mPage holds from the base class, without resetting it first.
        getPresenter().getUserShell(userId, mPage);
    }

    @Override
    public void showMessage(String result) {
        ToastUtils.showShort(result);
    }

    @Override
    public void onNovelResult(List<NovelFrame> novelFrames) {
        stateView.showContent();
        // Page 1 replaces the adapter's data; any later page appends to it.
        if (mPage == 1) {
            if (novelFrames.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(novelFrames);
                // 15 is the page size this code expects: a full page of 15 leaves load-more open,
                // and a shorter one, say 9 items, means the shelf has ended.
                if (novelFrames.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (novelFrames.isEmpty()) {
                // An empty later page means nothing lies beyond the last one, so the counter steps
                // back; with pages 1 and 2 loaded, an empty page 3 leaves mPage at 2.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(novelFrames);
                if (novelFrames.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The error page appears only when nothing is listed. Otherwise the shown items stay; a
        // failed later page is stepped back and can be asked for again.
        if (mAdapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        } else {
            // Reached when a page-1 reload fails while items from before are still listed; they
            // stay and load-more is ended.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Code 33 reloads from the first page; any other code is left to the base class.
        if (event.getCode() == 33) {
            mPage = 1;
            getPresenter().getUserShell(userId, mPage);
        }
    }
}
