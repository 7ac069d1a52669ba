/*
 * Hosts the home screen's four tabs. The labels in mTabs and the routes in TABS are matched by
 * index, FragmentChangeManager swaps the fragment inside R.id.fl_home_content, and selectTab marks
 * the matching label. Taps and event-bus codes both go through switchTab, which changes the
 * fragment before the labels. Other events recolor the status bar, but only while tab 1 is
 * current, and show or hide the unread-message dot.
 */
package com.garrolin.rb;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.common.EventCode;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.ui.contract.HomeContract;
import com.garrolin.rb.ui.fragment.manager.FragmentChangeManager;
import com.garrolin.rb.ui.presenter.HomePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

/**
 * 主页: the tabs 0 shelf, 1 library (shown first), 2 community and 3 mine, each a routed fragment
 * that FragmentChangeManager shows one at a time.
 */
@Route(path = "/home/home")
public class HomeActivity extends BasePresenterActivity<HomePresenter> implements HomeContract.IView {
    /**
     * The order here must match the label order in mTabs, since the same index is passed to both
     * switchFragment and selectTab.
     */
    private static final List<String> TABS = Arrays.asList("/home/fragment_shell",
            "/home/fragment_library", "/home/fragment_community", "/home/fragment_mine");
    private FragmentChangeManager mTabManager;
    private TextView[] mTabs;
    private View mMsgDot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        mTabs = new TextView[]{findViewById(R.id.tv_tab_shell), findViewById(R.id.tv_tab_library),
                findViewById(R.id.tv_tab_community), findViewById(R.id.tv_tab_mine)};
        mMsgDot = findViewById(R.id.v_msg_dot);
        mTabManager = new FragmentChangeManager(getSupportFragmentManager(), R.id.fl_home_content, TABS);
        // The labels start from whatever tab the manager reports as current, so they agree with
        // the fragment already shown.
        selectTab(mTabManager.getCurrentTab());
    }

    @Override
    protected void initListener() {
        super.initListener();
        for (int i = 0; i < mTabs.length; i++) {
            // Copied on each pass because the lambda can only capture an effectively final value;
            // tapping the third label passes 2.
            int position = i;
            mTabs[i].setOnClickListener(v -> switchTab(position));
        }
    }

    public void switchTab(int position) {
        mTabManager.switchFragment(position);
        selectTab(position);
    }

    /**
     * Sets every label and selects only the one at position, so the previous selection is cleared;
     * a position outside 0..3 leaves none selected.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
    }

    /**
     * The index of the tab shown.
     */
    public int getCurrent() {
        return mTabManager.getCurrentTab();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case EventCode.LIBRARY_GO:
                switchTab(1);
                break;
            case EventCode.SHELL_GO:
                switchTab(0);
                break;
            case EventCode.LIBRARY_TRANSPARENT:
            case EventCode.LIBRARY_WHITE:
                // The library's header scrolled back under or out from the status bar.
                if (getCurrent() == 1) {
                    // Tab 1 is the library; while another tab is shown, these events change
                    // nothing. The status-bar icons stay dark on either color.
                    ImmersionBar.with(this)
                            .statusBarColor(event.getCode() == EventCode.LIBRARY_TRANSPARENT
                                    ? R.color.transparent : R.color.color_white)
                            .statusBarDarkFont(true)
                            .init();
                }
                break;
            case EventCode.Main_ShowMessagePoint:
                Object unread = event.getData();
                // Only an Integer above zero shows the dot: 3 shows it, while 0, null or the
                // String "3" hide it.
                mMsgDot.setVisibility(unread instanceof Integer && (Integer) unread > 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
