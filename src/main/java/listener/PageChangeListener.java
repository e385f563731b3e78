package listener;

import android.support.v4.view.ViewPager;

/**
 * A ViewPager listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * With none of these overridden, attaching this listener to a pager changes nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
