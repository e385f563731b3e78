/*
 * Shows SubjectData.HotsBean courses, which are either free or paid, and opens the matching screen
 * when one is tapped. onBindViewHolder branches on isFree. Free items hide the price area and show
 * a learner count, while paid items show prices, a serialized label, a bought label and a buyer
 * count. The bean is stored in the holder so the click listener, attached once when the holder is
 * created, can branch on the same flag. Free courses start VideoFullActivity with a bundle of
 * strings, and paid ones start VideoDetailActivity for a result.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.VideoDetailActivity;
import com.valrira.pmhallsubstudy.activity.VideoFullActivity;
import com.valrira.pmhallsubstudy.bean.SubjectData;
import com.valrira.pmhallsubstudy.utils.RandomUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RvHotCourseAdapter extends BaseRecyclerAdapter<SubjectData.HotsBean, RvHotCourseAdapter.ViewHolder> {

    /**
     * data is a raw List handed to setData; its elements are read back as SubjectData.HotsBean
     * during binding.
     */
    public RvHotCourseAdapter(Context context, List data) {
        super(context);
        setData(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.hot_course_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The data must hold SubjectData.HotsBean elements. Any other element type throws here.
        SubjectData.HotsBean hotsBean = items.get(position);
        // Free and paid beans take the image from different fields: getImg for free courses and
        // getPic_url for paid ones.
        if (hotsBean.isFree()) {
            holder.llPriceContainer.setVisibility(View.GONE);
            imageLoader.load(hotsBean.getImg(), holder.ivCourse);
            holder.tvHaveSee.setText(String.valueOf(hotsBean.getIslearning()));
        } else {
            holder.llPriceContainer.setVisibility(View.VISIBLE);
            imageLoader.load(hotsBean.getPic_url(), holder.ivCourse);

            // Both counts arrive as strings and are parsed on each bind, and a non-numeric value
            // throws NumberFormatException. For example, videos "8" and total_videos "12" give 8 <
            // 12, so the serialized label shows, while "12" and "12" hide it.
            if (Integer.parseInt(hotsBean.getVideos()) < Integer.parseInt(hotsBean.getTotal_videos())) {
                holder.tvSerialized.setVisibility(View.VISIBLE);
            } else {
                holder.tvSerialized.setVisibility(View.GONE);
            }
            // For paid courses the count view shows buyers, whereas free courses show learners.
            holder.tvHaveSee.setText(String.valueOf(hotsBean.getBuyers()));
            holder.tvNowPrice.setText(hotsBean.getPrice());
            // The strike line set below takes the width RandomUtils.getViewWidth returns for
            // llYpriceContainer, plus 2 pixels.
            holder.tvOldPrice.setText(hotsBean.getYprice());
            //为原价画删除线

            holder.tvOldPriceLine.setWidth(RandomUtils.getViewWidth(holder.llYpriceContainer)+ 2);

            // Only the value 1 shows the bought label; any other value, such as 0 or 2, hides it.
            if (hotsBean.getHave_buy() == 1) {
                holder.tvHaveBuy.setVisibility(View.VISIBLE);
            } else {
                holder.tvHaveBuy.setVisibility(View.GONE);
            }
        }
        // The title and the stored bean are set for both kinds of course, so the click listener
        // always sees the bean that was just shown.
        holder.tvCourseTitle.setText(hotsBean.getTitle());
        holder.setCourse(hotsBean);
    }

    /**
     * Not static, so the click listener can use the adapter's context to record the event and
     * start activities.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        ImageView ivCourse;

        @BindView(R.id.tv_serialized)
        TextView tvSerialized;

        @BindView(R.id.tv_have_buy)
        TextView tvHaveBuy;

        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;

        @BindView(R.id.tv_have_see)
        TextView tvHaveSee;

        @BindView(R.id.ll_price_container)
        LinearLayout llPriceContainer;

        @BindView(R.id.tv_now_price)
        TextView tvNowPrice;

        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;

        @BindView(R.id.ll_yprice_container)
        LinearLayout llYpriceContainer;

        @BindView(R.id.tv_old_price_line)
        TextView tvOldPriceLine;

        /**
         * Holds the bean from the latest bind; the listener reads isFree from it at tap time, not
         * at creation.
         */
        SubjectData.HotsBean course;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            initClickListener();
        }

        private void initClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches record the same analytics event and differ only in the target
                    // screen and the extras they pass.
                    if (course.isFree()) {
                        // 友盟事件统计
                        MobclickAgent.onEvent(context, "mycourse_item_mid");
                        Intent intent = new Intent(context, VideoFullActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("pl_id", course.getPl_id());
                        bundle.putString("shareId", course.getId());
                        bundle.putString("title", course.getTitle());
                        bundle.putString("picUrl", course.getImg());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        // 友盟事件统计
                        MobclickAgent.onEvent(context, "mycourse_item_mid");
                        // Only the course id and the subject id are passed, as extras cid and
                        // subject_id. The context is cast to Activity below, so tapping a paid
                        // course throws ClassCastException unless the adapter was built with an
                        // Activity. The result returns to that activity under request code 5007.
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("cid", course.getId());
                        intent.putExtra("subject_id", course.getSid());
                        ((Activity) context).startActivityForResult(intent, 5007);
                    }
                }
            });
        }

        private void setCourse(SubjectData.HotsBean hotsBean) {
            this.course = hotsBean;
        }
    }
}
