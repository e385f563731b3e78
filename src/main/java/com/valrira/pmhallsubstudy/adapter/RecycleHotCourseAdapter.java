/*
 * Binds the home page's hot-course beans to rows built from item_host_hot_course, using the base
 * adapter's inflater, image loader and item list. A new list comes in through updateData. Each
 * bind fills a recycled holder whose views were looked up once, when the holder was made.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.HostDataBean;

import java.util.List;

/**
 * The best-seller list of the home page: cover, title, price with the struck-out original price,
 * and buyer count of each course. Taps are heard by the fragment through its
 * RecyclerItemClickListener.
 */
public class RecycleHotCourseAdapter extends BaseRecyclerAdapter<HostDataBean.HotsBean, RecycleHotCourseAdapter.ViewHolder> {

    public RecycleHotCourseAdapter(Context context, List<HostDataBean.HotsBean> items) {
        super(context, items);
    }

    /**
     * Hands the new list to the base adapter's setData; how rows are refreshed is left to that
     * method.
     */
    public void updateData(List<HostDataBean.HotsBean> items) {
        setData(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_host_hot_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HostDataBean.HotsBean bean = items.get(position);
        imageLoader.load(bean.getPic_url(), holder.ivCourse);
        holder.tvCourseTitle.setText(bean.getTitle());
        // Both prices get a ¥ prefix and the buyer count a 人已购 suffix, by plain concatenation: a
        // price of 99 shows as ¥99, and 300 buyers as 300人已购.
        holder.tvNowPrice.setText("¥" + bean.getPrice());
        holder.tvOldPrice.setText("¥" + bean.getYprice());
        holder.tvHaveSee.setText(bean.getBuyers() + "人已购");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCourse;
        TextView tvCourseTitle;
        TextView tvNowPrice;
        TextView tvOldPrice;
        TextView tvHaveSee;

        ViewHolder(View itemView) {
            super(itemView);
            ivCourse = itemView.findViewById(R.id.iv_course);
            tvCourseTitle = itemView.findViewById(R.id.tv_course_title);
            tvNowPrice = itemView.findViewById(R.id.tv_now_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is named again beside
            // strike-through. This is done once here because the holder's views are reused for
            // every later bind.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvHaveSee = itemView.findViewById(R.id.tv_have_see);
        }
    }
}
