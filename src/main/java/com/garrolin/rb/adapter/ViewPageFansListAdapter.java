/*
 * Supplies a ViewPager with one fragment page per list entry. The page count follows the list's
 * size, and a null list gives zero pages, so getItem is never asked for one.
 */
package com.garrolin.rb.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

//粉丝榜的分页：每个榜单一个子页面
public class ViewPageFansListAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragment;

    /**
     * The list is used as given, so page i is always listFragment.get(i).
     */
    public ViewPageFansListAdapter(FragmentManager fm, List<Fragment> listFragment) {
        // Pages are told through setUserVisibleHint whether they are the current one.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.listFragment = listFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment == null ? 0 : listFragment.size();
    }
}
