/*
 * Shows a vertical, non-reversed list of hot courses in a RecyclerView. In initView it creates an
 * RvHotCourseAdapter from the fragment's context and the hotsList field. initData and initListener
 * do nothing.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvHotCourseAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.bean.SubjectData;

import java.util.List;

public class HotCourseListItemFragment extends BaseFragment {
    @BindView(R.id.rv_hot_course)
    RecyclerView rvHotCourse;
    private RvHotCourseAdapter adapter;
    private List<SubjectData.HotsBean> hotsList;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_hot_course_list_layout, container, false);
    }

    @Override
    public void initView(View rootView) {
        // The adapter is handed whatever hotsList refers to at the moment initView runs.
        adapter=new RvHotCourseAdapter(context,hotsList);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false);
        rvHotCourse.setLayoutManager(manager);
        rvHotCourse.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {


    }
    
}
