/*
 * Shows one fragment at a time in a single container, picking it by an index into a list of
 * ARouter route paths. Each path is also the fragment's tag, so getFragment first looks the tag up
 * in the FragmentManager and only builds and adds a fragment through ARouter when none exists.
 * switchFragment hides the current tab's fragment, shows the new one and records its index, and
 * each add, show and hide is a separate transaction.
 */
package com.garrolin.rb.ui.fragment.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class FragmentChangeManager {
    private FragmentManager mFragmentManager;
    private List<String> mFragmentPaths;
    private int mViewId;
    /**
     * Starts at 1 because the constructor shows the fragment at index 1, so the path list needs at
     * least two entries.
     */
    private int mCurrentTab = 1;

    public FragmentChangeManager(FragmentManager fragmentManager, int contentId,
                                 List<String> list) {
        this.mFragmentManager = fragmentManager;
        this.mViewId = contentId;
        this.mFragmentPaths = list;
        initFragments();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // 隐藏所有Fragment
        List<Fragment> fragments = mFragmentManager.getFragments();
        // Hides every fragment the manager already holds, such as ones restored after recreation,
        // so that only the tab shown next is visible.
        for (Fragment fragment : fragments) {
            hideFragment(fragment);
        }
        showFragment(getFragment(1));
    }

    /**
     * 切换Fragment
     */
    public Fragment switchFragment(int position) {
        // 隐藏当前Fragment
        hideFragment(getFragment(mCurrentTab));
        Fragment fragment = getFragment(position);
        // 显示将要跳转的Fragment
        showFragment(fragment);
        // 设置当前显示的tab索引
        mCurrentTab = position;
        return fragment;
    }


    public Fragment getCurrentFragment() {
        return getFragment(mCurrentTab);
    }
    /**
     * 获取Fragment
     */
    private Fragment getFragment(int position) {
        String path = mFragmentPaths.get(position);
        Fragment fragment = mFragmentManager.findFragmentByTag(path);
        if (fragment == null) {
            fragment = (Fragment) ARouter.getInstance().build(path).navigation();
            // A route that yields no fragment gives null, and showFragment and hideFragment ignore
            // null.
            if (fragment == null) return null;
            mFragmentManager.beginTransaction().add(mViewId, fragment, path).commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * 显示Fragment
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null) return;
        mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment(Fragment fragment) {
        if (fragment == null) return;
        mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * 返回当前显示的tab
     */
    public int getCurrentTab() {
        return mCurrentTab;
    }

}
