/*
 * Shows two child pages, VideoOrbitFragment and TestOrbitFragment, in a ViewPager that is linked
 * to a tab strip. The status bar is set to the theme colour in initView and again each time the
 * page is shown. A refresh request set through setRefreshPending is held in a flag. When the page
 * next becomes visible, onHiddenChanged forwards it to both child pages and clears the flag. The
 * back icon finishes the host activity.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.GuidePagerAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.utils.statusbarutil.StatusBarUtils;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 学习统计页面
 */
public class LearningPathFragment extends BaseFragment {
    @BindView(R.id.tl_statistics)
    TabLayout tlStatistics;
    @BindView(R.id.vp_statistics)
    ViewPager vpStatistics;
    @BindView(R.id.itv_left)
    IconTextView itvBack;

    /**
     * The order of this list is the tab order, and it must line up with the entries of
     * R.array.arr_orbit_titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private VideoOrbitFragment videoOrbitFragment;
    private TestOrbitFragment testOrbitFragment;

    /**
     * If this is set while the page is already visible, nothing happens until the page is hidden
     * and shown again.
     */
    private boolean refreshPending = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orbit, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes a requested refresh on to both child pages when this page becomes visible again,
        // and clears its own flag.
        if (refreshPending && !hidden) {
            // A child page is skipped if it was never created or is detached. The flag is still
            // cleared afterwards, so a skipped page does not get the request later.
            if (videoOrbitFragment != null && !videoOrbitFragment.isDetached()) {
                videoOrbitFragment.setRefreshPending(true);
            }
            if (testOrbitFragment != null && !testOrbitFragment.isDetached()) {
                testOrbitFragment.setRefreshPending(true);
            }
            refreshPending = false;
        }
        // The colour is reapplied on every show because initView sets it only once.
        if (!hidden) {
            StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(context, R.color.theme_color));
        }
    }

    @Override
    public void initView(View rootView) {
        //设置状态栏的颜色
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(context, R.color.theme_color));
    }

    @Override
    public void initData() {
        videoOrbitFragment = new VideoOrbitFragment();
        testOrbitFragment = new TestOrbitFragment();

        fragments.add(videoOrbitFragment);
        fragments.add(testOrbitFragment);

        // The child fragment manager makes the two pages children of this fragment. The adapter
        // takes titles by position from the string array.
        vpStatistics.setAdapter(new GuidePagerAdapter(getChildFragmentManager(), fragments,
                getResources().getStringArray(R.array.arr_orbit_titles)));

        tlStatistics.setIndicatorAutoFitText(true);
        tlStatistics.setupWithViewPager(vpStatistics);
    }

    @Override
    public void initListener() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//点击finish 当前页面
                // This finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Called from outside by the host; the flag is only acted on in onHiddenChanged.
     */
    public void setRefreshPending(boolean isPending) {
        this.refreshPending = isPending;
    }
}
