package com.garrolin.rb.libbase.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a changeable list of fragments. Each page is identified by its fragment
 * rather than by its position, so after clear and add the pager shows the new fragments and not
 * the ones the FragmentManager still holds for the same positions.
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<F> mFragments;

    public FragmentPagerAdapter(FragmentManager fm, List<F> fragments) {
        // Pages keep getting setUserVisibleHint, which the tab fragments override.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // A given list is used directly, like the titles in FragmentPagerTabAdapter.
        mFragments = (null == fragments) ? new ArrayList<>() : fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public void add(F fragment) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mFragments.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mFragments.clear();
        notifyDataSetChanged();
    }
}
