/*
 * Binds the home page's free-trial beans to rows of item_host_taste_course: the picture through
 * the shared image loader, then title and learner count. Holders look their views up once and are
 * refilled on each bind.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.HostDataBean;

import java.util.List;

/**
 * The free-trial row of the home page: cover, title and learner count of each video. Taps are
 * heard by the fragment through its RecyclerItemClickListener.
 */
public class RecycleTasteCourseAdapter extends BaseRecyclerAdapter<HostDataBean.FreesBean, RecycleTasteCourseAdapter.ViewHolder> {

    public RecycleTasteCourseAdapter(Context context, List<HostDataBean.FreesBean> items) {
        super(context, items);
    }

    /**
     * Passes the new list on to the base adapter's setData unchanged.
     */
    public void updateData(List<HostDataBean.FreesBean> items) {
        setData(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ViewHolder(inflater.inflate(R.layout.item_host_taste_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HostDataBean.FreesBean bean = items.get(position);
        // Unlike the hot and special rows, the picture comes from getImg rather than getPic_url.
        imageLoader.load(bean.getImg(), holder.ivCourse);
        holder.tvCourseTitle.setText(bean.getTitle());
        // The learner count gets the suffix 人在学, so a count of 120 shows as 120人在学.
        holder.tvHaveSee.setText(bean.getIslearning() + "人在学");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCourse;
        TextView tvCourseTitle;
        TextView tvHaveSee;

        ViewHolder(View itemView) {
            super(itemView);
            ivCourse = itemView.findViewById(R.id.iv_course);
            tvCourseTitle = itemView.findViewById(R.id.tv_course_title);
            tvHaveSee = itemView.findViewById(R.id.tv_have_see);
        }
    }
}
