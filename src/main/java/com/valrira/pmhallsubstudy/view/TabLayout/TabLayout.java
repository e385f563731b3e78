/*
 * Builds a row of tab titles inside a horizontal scroll view and keeps it in step with a
 * ViewPager. setupWithViewPager makes one TextView per adapter page, and both tab taps and pager
 * page changes end in selectTab. selectTab recolours the titles, recomputes the indicator and
 * scrolls the chosen tab towards the centre. updateIndicator turns selectedPosition and
 * indicatorAutoFitText into a rectangle handed to the strip; onLayout reruns it because tab
 * positions exist only after layout.
 */
package com.valrira.pmhallsubstudy.view.TabLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;

/**
 * The app's own tab strip: one tab per page of a ViewPager, titled with the page title. A tap on
 * a tab shows its page, and a line under the selected tab follows the pager. The line spans the
 * whole tab, or only the title's width after setIndicatorAutoFitText(true).
 */
public class TabLayout extends HorizontalScrollView {

    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final TabStripLayout tabStrip;
    private final int selectedColor;
    private final float indicatorHeight;
    private ViewPager viewPager;
    private boolean indicatorAutoFitText;
    private int selectedPosition;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to at least this view's width, so with only a few tabs
        // the weight-1 tabs share the whole width.
        setFillViewport(true);
        selectedColor = ContextCompat.getColor(context, R.color.theme_color);
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

        tabStrip = new TabStripLayout(context, null);
        Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(selectedColor);
        tabStrip.setPaint(indicatorPaint);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIndicatorAutoFitText(boolean indicatorAutoFitText) {
        this.indicatorAutoFitText = indicatorAutoFitText;
        updateIndicator();
    }

    /** Makes one tab per page of the pager's adapter, which must be set before this call. */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clearing the strip first means a second setup call does not add a second set of tabs.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // An adapter with no pages gives no tabs; selectTab then finds no child, and
        // updateIndicator returns at once.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only moves the pager; the pager's onPageSelected then calls
                    // selectTab, so taps and swipes update the tabs along one path.
                    TabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the pager's current page, since the listener registered above is not called for
        // it.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == position ? selectedColor : NORMAL_COLOR);
        }
        updateIndicator();
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the visible width. For example, width 400, tab left 500 and tab
            // width 100 gives 500 - (400 - 100) / 2 = 350.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The tabs only have their positions after layout, so the indicator is placed again here.
        updateIndicator();
    }

    private void updateIndicator() {
        // getChildAt gives null for a position with no tab, such as before setup, so nothing is
        // drawn then.
        TextView tab = (TextView) tabStrip.getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorAutoFitText) {
            // With auto-fit, the line is the title's width centred in the tab. For a tab from 0 to
            // 200 whose text measures 60, the centre is 100, so the line runs from 70 to 130.
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float centre = (left + right) / 2;
            left = centre - textWidth / 2;
            right = centre + textWidth / 2;
        }
        // The line sits at the strip's bottom, indicatorHeight thick. Before layout the strip's
        // height is 0, and onLayout places it again.
        tabStrip.setRectF(new RectF(left, tabStrip.getHeight() - indicatorHeight, right, tabStrip.getHeight()));
    }
}
