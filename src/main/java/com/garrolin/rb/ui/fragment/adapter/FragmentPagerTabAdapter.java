/*
 * Pairs each pager fragment with a tab entry and keeps the two lists aligned by index: fragments
 * go to the base adapter, tabs to mTitles. Every add, remove or clear acts on both, and the plain
 * add is blocked so no fragment enters without a tab. getPageTitle reads the tab at the same
 * position, and TabBean is the record stored for each tab.
 */
package com.garrolin.rb.ui.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrolin.rb.libbase.base.adapter.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerTabAdapter<F extends Fragment> extends FragmentPagerAdapter<F> {

    private List<TabBean> mTitles;

    public FragmentPagerTabAdapter(FragmentManager fm) {
        this(fm, null);
    }

    public FragmentPagerTabAdapter(FragmentManager fm, List<TabBean> titles) {
        this(fm, null, titles);
    }

    public FragmentPagerTabAdapter(FragmentManager fm, List<F> fragments, List<TabBean> titles) {
        super(fm, fragments);
        // A null list becomes an empty ArrayList; a non-null one is kept as given, so the caller
        // and this adapter share the same list.
        mTitles = (null == titles) ? new ArrayList<>() : titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes mTitles directly, so it throws IndexOutOfBoundsException when no tab is
        // stored at that index.
        return mTitles.get(position).getTabTitle();
    }

    public List<TabBean> getTitles() {
        return mTitles;
    }

    /**
     * 禁止直接add
     */
    @Override
    public void add(F fragment) {
        throw new RuntimeException("必须添加Title");
    }

    public void add(F fragment, String title) {
        super.add(fragment);
        mTitles.add(new TabBean(title));
    }

    public void add(F fragment, TabBean tab) {
        super.add(fragment);
        mTitles.add(tab);
    }

    @Override
    public void remove(int position) {
        // Both removals use the same index, which keeps fragment n paired with tab n.
        super.remove(position);
        mTitles.remove(position);
    }

    @Override
    public void clear() {
        super.clear();
        mTitles.clear();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 equals PagerAdapter.POSITION_NONE, which tells a pager to drop and rebuild every page
        // when the data set changes.
        return -2;//刷新
    }

    /**
     * An inner class, so each instance needs an enclosing adapter; the one-argument constructor
     * sets both icons to 0.
     */
    public class TabBean implements ITabEntity {

        private final String title;
        private final int selectedIcon;
        private final int unSelectedIcon;

        public TabBean(String title) {
            this(title, 0, 0);
        }

        public TabBean(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }
}
