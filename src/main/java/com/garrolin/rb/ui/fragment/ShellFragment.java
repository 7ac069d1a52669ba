/*
 * Shows the user's bookshelf as a refreshable list or three-column grid, together with a
 * reading-time counter, a sign-in entry and a header that appears when the shelf is empty.
 * Requests go to the presenter, and results come back through the ShellContract.IView callbacks.
 * onResume and pull-to-refresh request the shelf and read time, and an event with code 3 triggers
 * a delayed reload. onShelfSucc appends a sentinel add item, mItemAdd, to the end of a non-empty
 * list. Tapping a book loads its chapters through ChapterHelper and opens the reader at the
 * last-read chapter. initListener dereferences mAdapter, so it relies on initView having run
 * first.
 */
package com.garrolin.rb.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ShelfAdapter;
import com.garrolin.rb.adapter.decoration.ShellDecoration;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.reading.utils.UmUtil;
import com.garrolin.rb.server.entiity.ReadTime;
import com.garrolin.rb.server.entiity.Shell;
import com.garrolin.rb.server.entiity.shell.PopAd;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.ui.contract.ShellContract;
import com.garrolin.rb.ui.dialog.AdDialog;
import com.garrolin.rb.ui.dialog.ShelfOptionDialog;
import com.garrolin.rb.ui.header.ShellHeader;
import com.garrolin.rb.ui.presenter.ShellPresenter;
import com.garrolin.rb.util.DataTimeUtils;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.HawkManger;

import java.util.ArrayList;
import java.util.List;

/**
 * description 书架页
 */
@Route(path = "/home/fragment_shell")
public class ShellFragment extends BasePresenterFragment<ShellPresenter> implements ShellContract.IView {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Holds the shelf items; setMode sets its type to 1 for list rows and 2 for grid cells.
     */
    private ShelfAdapter mAdapter;
    /**
     * Kept so that grid mode reuses one three-column manager, while list mode builds a new
     * LinearLayoutManager each time.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Spacing decoration used only in grid mode; setMode adds and removes it.
     */
    private ShellDecoration mDecoration;
    /**
     * Attached to the adapter only while the shelf is empty.
     */
    private ShellHeader mHeader;
    /**
     * Sentinel entry built from -100 and appended after the books. Items for which isBtnAdd() is
     * true act as the add button in the click handlers. It is created lazily in onResume.
     */
    private Shell mItemAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shell;
    }

    /**
     * Besides styling the status bar, this creates the decoration and header that setMode and
     * onShelfSucc later use. Both must exist before initAdapter calls setMode.
     */
    @Override
    protected void findView() {
        super.findView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
        mDecoration = new ShellDecoration();
        mHeader = new ShellHeader(getActivity());
    }

    @Override
    protected void initView() {
        initAdapter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The add sentinel posts event code 6 and stops. A book shows a loading indicator and
        // fetches its chapters, and the callback below chooses where to navigate.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Shell shell = mAdapter.getItem(position);
            // Guards against a position with no item behind it.
            if (shell == null) return;
            if (shell.isBtnAdd()) {
                EventBusUtil.sendEvent(new Event<>(6));
                return;
            }
            showLoading(true);
            ChapterHelper.getChapters(String.valueOf(shell.getBookId()), new ChapterHelper.OnChapterPreloadListener() {

                @Override
                public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapterListBeans) {
                    onLoading(false);
                    // Looks for the chapter whose id equals the last-read chapter id. If none
                    // matches, chapterNum stays 0 and the reader opens at the first chapter.
                    // Example: ids [11, 12, 13] with read id 12 give index 1.
                    int chapterNum = 0;
                    for (int i = 0; i < chapterListBeans.size(); i++) {
                        if (chapterListBeans.get(i).getChapterId() == shell.getReadChapterId()) {
                            chapterNum = i;
                            break;
                        }
                    }
                    // Passes the chosen chapter object to the reader with onShelf true, since
                    // every item tapped here comes from the shelf.
                    ARouter.getInstance()
                            .build("/home/reading")
                            .withString("bookId", String.valueOf(shell.getBookId()))
                            .withSerializable("chapter", chapterListBeans.get(chapterNum))
                            .withBoolean("isLocal", shell.isLocal())
                            .withString("bookName", shell.getBookName())
                            .withBoolean("onShelf", true)
                            .navigation();
                }

                @Override
                public void onError(String msg) {
                    showLoading(false);
                    ToastUtils.showShort(msg);
                }

                // A book with no chapters opens its detail page instead of the reader, with the id
                // passed under the key bookIds.
                @Override
                public void onChapterEmpty() {
                    onLoading(false);
                    ARouter.getInstance()
                            .build("/home/bookdetail")
                            .withString("bookIds", String.valueOf(shell.getBookId()))
                            .navigation();
                }

                @Override
                public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterListBean) {

                }

                @Override
                public void onFirstChapterError(String msg) {

                }
            });
        });
        // Opens the shelf-removal screen with the pressed position as index. Returning true
        // consumes the long press, so no tap follows it.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            Shell shell = mAdapter.getItem(position);
            if (shell.isBtnAdd()) return true;
            ARouter.getInstance()
                    .build("/home/activity_shelf_remove")
                    .withInt("index", position)
                    .navigation();
            return true;
        });

        // Reloads both shelf and read time. The spinner is stopped by onShelfSucc or onShelfError,
        // so it ends with the shelf response.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            getPresenter().getBookShelf(true);
            getPresenter().getReadTime();
        });

    }

    /**
     * Requests the popup ad once per data initialisation; onAdSucc decides whether it actually
     * shows.
     */
    @Override
    protected void initData() {
        super.initData();
        getPresenter().getAd();
    }

    /**
     * Applies the saved list or grid preference before attaching the adapter. A change duration of
     * 0 removes the change animation, so rebinding items does not flash.
     */
    private void initAdapter() {
        mAdapter = new ShelfAdapter(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        setMode(HawkManger.getInstance().isShellVertical());
        rvList.setAdapter(mAdapter);
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    /**
     * Vertical mode uses a fresh linear manager, adapter type 1, and no grid decoration. Otherwise
     * it uses the shared three-column grid, type 2, and the decoration. It is called at startup
     * and from the layout option in the more menu.
     */
    private void setMode(boolean vertical) {
        if (mAdapter == null) return;
        if (vertical) {
            rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mAdapter.setType(1);
            rvList.removeItemDecoration(mDecoration);
        } else {
            rvList.setLayoutManager(gridLayoutManager);
            mAdapter.setType(2);
            rvList.addItemDecoration(mDecoration);
        }
    }

    /**
     * A null or empty shelf clears the list and shows the header. Otherwise the sentinel is
     * appended to the received list itself before it becomes the adapter data, and the header is
     * removed. Example: three books give four items, the last being the add button.
     */
    @Override
    public void onShelfSucc(List<Shell> data) {
        mFreshView.finishRefresh();
        if (data == null || data.isEmpty()) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.addHeaderView(mHeader);
        } else {
            data.add(mItemAdd);
            mAdapter.setNewData(data);
            mAdapter.removeHeaderView(mHeader);
        }
    }

    @Override
    public void onShelfError() {
        mFreshView.finishRefresh();
    }

    /**
     * Shows the minutes read. The dot is hidden when getIsReceive() is "0" and shown for any other
     * value.
     */
    @Override
    public void onReadTimeSucc(ReadTime data) {
        tvReadTime.setText(String.valueOf(data.getMinute()));
        if (data.getIsReceive().equals("0")) {
            viewDot.setVisibility(View.GONE);
        } else {
            viewDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReadTimeError() {

    }

    /**
     * Shows or hides loading only when the host is HomeActivity and its current tab index is 0, so
     * responses arriving while another tab is selected do not cover it.
     */
    @Override
    public void onLoading(boolean loading) {
        if (getActivity() instanceof HomeActivity) {
            if (((HomeActivity) getActivity()).getCurrent() == 0) {
                showLoading(loading);
            }
        }
    }

    /**
     * When canPop() is true the dialog shows every time. Otherwise it shows only if
     * DataTimeUtils.isSameData, given the ad's prompt frequency, finds now and the time stored
     * under actionShell not the same; the current time is then stored. With nothing stored, the
     * comparison is against 0.
     */
    @Override
    public void onAdSucc(PopAd data) {
        if (data.canPop()) {
            DialogHelper.showCenter(getActivity(), new AdDialog(getActivity(), data));
        } else {
            long last = Hawk.get("actionShell", 0L);
            if (!DataTimeUtils.isSameData(System.currentTimeMillis(), last, data.getPromptFrequency())) {
                DialogHelper.showCenter(getActivity(), new AdDialog(getActivity(), data));
                Hawk.put("actionShell", System.currentTimeMillis());
            }
        }

    }

    /**
     * The more button opens a popup menu without shadow or animation. Search calls
     * UmUtil.goSearchFromShell and then opens the search page. The sign area opens the web page
     * with the sign path and the BookShelf tag.
     */
    @OnClick({R.id.iv_more, R.id.iv_search, R.id.rl_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                new XPopup.Builder(getActivity())
                        .hasShadowBg(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new ShelfOptionDialog(getActivity(), new ShelfOptionDialog.OnOptionClickListener() {
                            @Override
                            public void onMangeClick() {
                                ARouter.getInstance().build("/home/activity_shelf_remove")
                                        .navigation();
                            }

                            @Override
                            public void onRecordClick() {
                                ARouter.getInstance().build("/home/readhistroy").navigation();
                            }

                            @Override
                            public void onLayoutClick(boolean isVertical) {
                                // Switches the list between linear and grid at once through
                                // setMode.
                                setMode(isVertical);
                            }
                        })).show();
                break;
            case R.id.iv_search:
                UmUtil.goSearchFromShell();
                ARouter.getInstance()
                        .build("/home/search")
                        .navigation();
                break;
            case R.id.rl_sign:
                ARouter.getInstance()
                        .build("/home/jsweb")
                        .withString("webTag", "BookShelf")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "sign")
                        .navigation();
                break;
            default:
                break;
        }

    }

    /**
     * Event code 3 reloads the shelf with false as the refresh flag, and the read time, after 300
     * ms. The delay is posted on tvReadTime, so the reload runs on the main thread.
     */
    @Override
    protected void receiveEvent(Event event) {
        if (event.getCode() == 3) {
            tvReadTime.postDelayed(() -> {
                getPresenter().getBookShelf(false);
                getPresenter().getReadTime();
            }, 300);
        }
    }

    /**
     * Reapplies the white status bar whenever the fragment is shown again, because hide and show
     * between tabs do not call onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts under the same name.
        MobclickAgent.onPageEnd("bookcitypage");

    }

    /**
     * Creates the sentinel before this method's shelf request, then reloads shelf and read time on
     * every resume. The host must be HomeActivity, since the cast throws otherwise. The status bar
     * is styled only when its current tab is 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mItemAdd == null) {
            mItemAdd = new Shell(-100);
        }
        getPresenter().getBookShelf(true);
        getPresenter().getReadTime();
        MobclickAgent.onPageStart("bookcitypage");
        if (((HomeActivity) getActivity()).getCurrent() == 0) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * Registers for EventBus so that receiveEvent gets event code 3.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
