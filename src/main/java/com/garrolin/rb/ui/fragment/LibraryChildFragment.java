/*
 * Shows one channel's library page: it asks the presenter for the channel's frames on first data
 * load, on a state-view retry, and on event 18 carrying this page's index. Each returned frame
 * becomes one view chosen by its style type, stacked in a vertical container with a footer
 * appended last; when the child count already equals frames plus one, the existing views are
 * refreshed in place instead of rebuilt. A scroll listener sends event 5 when the page scrolls
 * past a height threshold and event 4 when it returns, only on each crossing, and event 17 for
 * this index re-sends the current state. Events are received only between onStart and onStop.
 */
package com.garrolin.rb.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.component.BaseLibraryView;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.component.library.LibraryBannerSimpleView;
import com.garrolin.rb.component.library.LibraryDoubleView;
import com.garrolin.rb.component.library.LibraryEndView;
import com.garrolin.rb.component.library.LibraryGalleryView;
import com.garrolin.rb.component.library.LibraryGridView;
import com.garrolin.rb.component.library.LibraryLineView;
import com.garrolin.rb.component.library.LibraryLinearView;
import com.garrolin.rb.component.library.LibraryNineView;
import com.garrolin.rb.component.library.LibraryPlusOneView;
import com.garrolin.rb.component.library.LibraryRecView;
import com.garrolin.rb.component.library.LibrarySixView;
import com.garrolin.rb.component.library.LibraryTabView;
import com.garrolin.rb.component.library.LibraryThreeView;
import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryItem;
import com.garrolin.rb.ui.contract.LibraryChildContract;
import com.garrolin.rb.ui.presenter.LibraryChildPresenter;
import com.garrolin.rb.ui.widget.MyNestedScrollView;
import com.garrolin.rb.util.manager.JumpManager;

import java.util.List;

/**
 * 书库子页面
 */
@Route(path = "/home/fragment_library_child")
public class LibraryChildFragment extends BasePresenterFragment<LibraryChildPresenter> implements LibraryChildContract.IView {
    /**
     * Holds one view per rendered frame followed by the footer; formatLibrary's reuse check
     * depends on that layout.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sc_content)
    MyNestedScrollView scContent;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * Injected from the arguments; used for every fetch and passed as text to the jump handler.
     */
    @Autowired(name = "channel")
    int channel;
    @Autowired(name = "channelName")
    String channelName;
    /**
     * Position of this page, compared with the int carried by events 17 and 18 so only the
     * matching page reacts.
     */
    @Autowired(name = "index")
    int index;
    @Autowired(name = "page")
    String page;
    /**
     * Created once in initView and re-appended after each rebuild of the container.
     */
    private LibraryEndView mFooter;
    /**
     * Scroll offset in pixels past which the page counts as scrolled away from the top.
     */
    private int mHeight;
    /**
     * True while scrollY is at or below mHeight; starts true for an unscrolled page, and guards
     * the listener so events go out only when the state flips.
     */
    private boolean mTrans = true;

    /**
     * Shared by every frame view; forwards the tapped item and its frame together with this page's
     * channel, channel name and page.
     */
    private OnJumpListener mOnJumpListener = new OnJumpListener() {
        @Override
        public void onJump(LibraryItem libraryItem, LibraryFrame frame) {
            JumpManager.getInstance().goJump(libraryItem, frame, String.valueOf(channel), channelName, page);
        }
    };

    /**
     * 初始化试图
     */
    @Override
    protected void findView() {
        super.findView();
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        // Multiplying before dividing keeps the 126/357 ratio from truncating to zero; for example
        // width 1080 px at density 3 gives 30 + (1080 - 54) * 126 / 357 = 30 + 362 = 392 px.
        mHeight = SizeUtils.dp2px(10) + ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357);
        // Must run before any result arrives, because formatLibrary appends this footer.
        mFooter = new LibraryEndView(getActivity());
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
        super.initListener();
        scContent.setOnScrollListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Strictly greater: a scroll of exactly mHeight still counts as near the top.
            if (scrollY > mHeight) {
                if (mTrans) {
                    mTrans = false;
                    EventBusUtil.sendEvent(new Event<>(5));
                }
            } else {
                if (!mTrans) {
                    mTrans = true;
                    EventBusUtil.sendEvent(new Event<>(4));
                }
            }
        });
        // Retrying from the error state repeats the same channel fetch.
        stateView.setOnStateListener(() -> getPresenter().getLibrary(channel));
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // First fetch; the presenter answers through onLibraryResult or onLibraryError.
        getPresenter().getLibrary(channel);
    }

    /**
     * 获取书库数据
     *
     * @param list
     */
    @Override
    public void onLibraryResult(List<LibraryFrame> list) {
        // Content is shown even for a null or empty list, in which case the container keeps
        // whatever views it had.
        stateView.showContent();
        formatLibrary(list);
    }

    /**
     * 获取书库数据失败
     *
     * @param e
     */
    @Override
    public void onLibraryError(Throwable e) {
        stateView.showError(e);
    }

    /**
     * 处理库数据
     *
     * @param list
     */
    private void formatLibrary(List<LibraryFrame> list) {
        // A null or empty result changes nothing in the container.
        if (list != null && list.size() > 0) {
            int count = llContent.getChildCount();
            // Reuse path: with 3 frames and 4 children, children 0 to 2 are refreshed by position
            // and the last child, the footer, is skipped by the count - 1 bound.
            if (count == list.size() + 1) {
                for (int i = 0; i < count - 1; i++) {
                    View child = llContent.getChildAt(i);
                    // Children that are not BaseLibraryView instances are left untouched.
                    if (child instanceof BaseLibraryView) {
                        if (i < list.size()) {
                            ((BaseLibraryView) child).refreshData(list.get(i));
                        }
                    }
                }
            } else {
                // Rebuild path: every view, footer included, is detached and created anew from the
                // frames.
                llContent.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    LibraryFrame frame = list.get(i);
                    // The style type string picks the view class; "2" and "4" both give the nine
                    // view, "11" and "12" both the line view, and an unmatched type adds no view.
                    // That leaves fewer children than frames plus one, so the next result rebuilds
                    // again.
                    if (TextUtils.equals(frame.getStyleType(), "0")) {
                        LibraryBannerSimpleView bannerSimpleView = new LibraryBannerSimpleView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(bannerSimpleView);
                    } else if (TextUtils.equals(frame.getStyleType(), "1")) {
                        LibraryTabView libraryTabView = new LibraryTabView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(libraryTabView);
                    } else if (TextUtils.equals(frame.getStyleType(), "2")) {
                        LibraryNineView libraryNineView = new LibraryNineView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(libraryNineView);
                    } else if (TextUtils.equals(frame.getStyleType(), "3")) {
                        LibraryDoubleView doubleView = new LibraryDoubleView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(doubleView);
                    } else if (TextUtils.equals(frame.getStyleType(), "4")) {
                        LibraryNineView libraryNineView = new LibraryNineView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(libraryNineView);
                    } else if (TextUtils.equals(frame.getStyleType(), "5")) {
                        LibraryPlusOneView plusOneView = new LibraryPlusOneView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(plusOneView);
                    } else if (TextUtils.equals(frame.getStyleType(), "6")) {
                        LibraryGridView gridView = new LibraryGridView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(gridView);
                    } else if (TextUtils.equals(frame.getStyleType(), "7")) {
                        LibraryLinearView linearView = new LibraryLinearView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(linearView);
                    } else if (TextUtils.equals(frame.getStyleType(), "8")) {
                        LibrarySixView sixView = new LibrarySixView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(sixView);
                    } else if (TextUtils.equals(frame.getStyleType(), "9")) {
                        LibraryRecView recView = new LibraryRecView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(recView);
                    } else if (TextUtils.equals(frame.getStyleType(), "10")) {
                        LibraryThreeView threeView = new LibraryThreeView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(threeView);
                    } else if (TextUtils.equals(frame.getStyleType(), "11") || TextUtils.equals(frame.getStyleType(), "12")) {
                        LibraryLineView lineView = new LibraryLineView(getActivity(), frame, mOnJumpListener);
                        llContent.addView(lineView);
                    } else if (TextUtils.equals(frame.getStyleType(), "13")) {
                        // The gallery view takes more inputs than the others: the frame's
                        // recommended content list, the activity a second time, the frame name and
                        // its region id.
                        LibraryGalleryView libraryGalleryView = new LibraryGalleryView(getActivity(), frame.getRecommendContentList(), getActivity(), frame.getName(), frame.getRegionId(), frame, mOnJumpListener);
                        llContent.addView(libraryGalleryView);
                    }
                }
                if (!list.isEmpty()) {
                    // The footer goes last, which is the position the reuse check above assumes.
                    llContent.addView(mFooter);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void receiveEvent(Event event) {
        // Event data is expected to be an int page index; codes other than 18 and 17 are ignored.
        switch (event.getCode()) {
            case 18:
                try {
                    // A null or non-Integer payload throws on the cast and is caught below; this
                    // local shadows the field, so the fetch uses this.channel.
                    int channel = (int) event.getData();
                    if (channel == index) {
                        getPresenter().getLibrary(this.channel);
                    }
                } catch (Exception e) {
                    // malformed event data is ignored
                }
                break;
            case 17:
                try {
                    int libNum = (int) event.getData();
                    if (libNum == index) {
                        // Re-sends the current scroll state: 4 while near the top, 5 once scrolled
                        // past mHeight.
                        EventBusUtil.sendEvent(new Event<>(mTrans ? 4 : 5));
                    }
                } catch (Exception e) {
                    // malformed event data is ignored
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so events sent while it is
        // stopped do not reach receiveEvent.
        EventBusUtil.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_child;
    }

}
