/*
 * Serves prebuilt RecyclerView pages to a ViewPager. Each page is added to the container when the
 * pager asks for it and removed when it leaves, while the list keeps it for reuse.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The rank screen's pages: one list per page, titled by the title at the same index.
 */
public class RankPagerAdapter extends PagerAdapter {
    private List<RecyclerView> pages;
    private String[] titles;

    public RankPagerAdapter(List<RecyclerView> pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page itself as the key, so identity is the whole match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the page stays in pages and is added again on its next
        // instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
