/*
 * Serves a fixed list of fragments to a ViewPager through the support FragmentPagerAdapter, with
 * tab titles from a parallel array.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, each titled by the title at the same index.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    /**
     * Read by index alongside fragments, so it must hold at least as many titles as there are
     * fragments.
     */
    private String[] titles;

    public GuidePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
        // position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
