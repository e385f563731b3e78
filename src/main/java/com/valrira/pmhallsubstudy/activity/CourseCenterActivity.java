package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.fragment.MyCourseFragment;
import com.valrira.pmhallsubstudy.view.CounterFab;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

/**
 * 课程中心: the course centre tab as a screen of its own, started at the "subject" extra. The
 * screen has the tab's layout; MyCourseFragment, added without a container, does the work on
 * this screen's views.
 */
public class CourseCenterActivity extends BaseActivity {
    TopBar topbar;
    IconTextView tvVersion;
    IconTextView tvGrade;
    CheckBox cbVersion;
    CheckBox cbGrade;
    RelativeLayout flFilter;
    LinearLayout llTabCourseType;
    TabLayout tlCouseType;
    ViewPager vpCourseChoose;
    FrameLayout flContainer;
    CounterFab fabShopcar;
    RelativeLayout activityMyCouseCenter;

    private CourseCentre courseCentre;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_couse_center;
    }

    @Override
    public void initView() {
        courseCentre = new CourseCentre();
        Bundle args = new Bundle();
        // The subject is 1 when the caller passes none.
        args.putInt("subject", getIntent().getIntExtra("subject", 1));
        courseCentre.setArguments(args);
        // The fragment is added by tag with no container id; its view comes from createView and is
        // not placed in a container.
        getSupportFragmentManager().beginTransaction().add(courseCentre, "course_centre").commit();
    }

    @Override
    public void initData() {
    }

    /** A course is opened through this screen (request 1111): the fragment handles the result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on without checking requestCode, so the fragment must filter the
        // results itself.
        courseCentre.onActivityResult(requestCode, resultCode, data);
    }

    /** MyCourseFragment whose view is the screen's own content. */
    public static class CourseCentre extends MyCourseFragment {
        @Override
        public View createView(LayoutInflater inflater, ViewGroup vg) {
            // No view is inflated here: the root of the activity's own layout is returned, so that
            // layout must already be set.
            return getActivity().findViewById(R.id.activity_my_couse_center);
        }
    }
}
