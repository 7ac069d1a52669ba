package com.garrolin.rb.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

//书城频道页：每个频道一个子页面。频道列表重新加载时旧页面被移除，所以每次刷新都按新的页面重建
public class ViewPageBookShopAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragment;

    /**
     * The list is used as given, so page i is always listFragment.get(i).
     */
    public ViewPageBookShopAdapter(FragmentManager fm, List<Fragment> listFragment) {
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

    /**
     * Pages are rebuilt whenever the list changes, so no page keeps its old position.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(listFragment.get(position));
    }
}
