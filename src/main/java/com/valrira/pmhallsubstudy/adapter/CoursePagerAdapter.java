package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per course module: the pages are views made by the caller, the titles are the
 * module names. Both lists are the caller's and are refilled before notifyDataSetChanged.
 */
public class CoursePagerAdapter extends PagerAdapter {
    private List<String> titles;
    private List<View> views;

    public CoursePagerAdapter(Context context, List<String> titles, List<View> views) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        // The page count follows the views, so titles must hold at least as many entries or
        // getPageTitle fails.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View instance is both the page and its key, matched by identity in
        // isViewFromObject.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets the same instance be added again when its page comes back.
        container.removeView((View) object);
    }

    /** The pages are replaced on each reload, so no old page keeps its place. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
