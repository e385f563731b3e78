/*
 * Shows the user's courses as cards of item_rv_study_center_course, each showing only the course
 * title. The holder finds the title view once, and binding just sets that text from the course at
 * the position.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.MyChapterBean;

import java.util.List;

/**
 * The study centre's row of the user's courses: one card with the course title per course.
 */
public class RvTabStudyCenterMyCourseAdapter extends BaseRecyclerAdapter<MyChapterBean.CourseBean, RvTabStudyCenterMyCourseAdapter.ViewHolder> {

    /**
     * Only the title view is kept, since nothing else on the card is bound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_course_title);
        }
    }

    public RvTabStudyCenterMyCourseAdapter(Context context, List<MyChapterBean.CourseBean> items) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_study_center_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(items.get(position).getTitle());
    }
}
