/*
 * Binds the home page's special-price beans to rows of item_host_special_course: the cover through
 * the shared image loader, then title and price. Holders look their views up once and are refilled
 * on each bind.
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
 * The special-price row of the home page: cover, title and price of each course. Taps are heard
 * by the fragment through its RecyclerItemClickListener.
 */
public class RecycleSpecialCourseAdapter extends BaseRecyclerAdapter<HostDataBean.TemaisBean, RecycleSpecialCourseAdapter.ViewHolder> {

    public RecycleSpecialCourseAdapter(Context context, List<HostDataBean.TemaisBean> items) {
        super(context, items);
    }

    /**
     * Passes the new list on to the base adapter's setData; nothing here copies or filters it.
     */
    public void updateData(List<HostDataBean.TemaisBean> items) {
        setData(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_host_special_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HostDataBean.TemaisBean bean = items.get(position);
        // Called on every bind, so a recycled holder's image view is always given this row's cover
        // URL.
        imageLoader.load(bean.getPic_url(), holder.ivCourse);
        holder.tvCourseTitle.setText(bean.getTitle());
        // The price is shown with a ¥ prefix, so a price of 9.9 shows as ¥9.9.
        holder.tvNowPrice.setText("¥" + bean.getPrice());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCourse;
        TextView tvCourseTitle;
        TextView tvNowPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivCourse = itemView.findViewById(R.id.iv_course);
            tvCourseTitle = itemView.findViewById(R.id.tv_course_title);
            tvNowPrice = itemView.findViewById(R.id.tv_now_price);
        }
    }
}
