/*
 * Shows SubjectData.FreeBean courses as cards with image, title, a bought label and a learner
 * count, and opens a course's video when its card is tapped. onCreateViewHolder inflates
 * free_course_item, and onBindViewHolder fills the views and hands the bean to the holder. The
 * holder's click listener is attached once, when the holder is created, and reads that stored bean
 * at tap time to build the launch intent.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.VideoFullActivity;
import com.valrira.pmhallsubstudy.bean.SubjectData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RvFreeCourseAdapter extends BaseRecyclerAdapter<SubjectData.FreeBean, RvFreeCourseAdapter.ViewHolder> {

    /**
     * data is a raw List passed on to the base class, so its elements must be
     * SubjectData.FreeBean, or onBindViewHolder throws ClassCastException when it reads one.
     */
    public RvFreeCourseAdapter(Context context, List data) {
        super(context);
        setData(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.free_course_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData.FreeBean freeBean=items.get(position);
        imageLoader.load(freeBean.getImg(),holder.ivCourse);
        holder.tvCourseTitle.setText(freeBean.getTitle());

        // Holders are recycled, so both branches are needed: a holder that showed a bought course
        // would otherwise keep the label when it is bound to an unbought one.
        if (freeBean.getHave_buy() == 1) {
            holder.tvHaveBuy.setVisibility(View.VISIBLE);
        } else {
            holder.tvHaveBuy.setVisibility(View.GONE);
        }
        //免费课人数，目前显示学习人数
        holder.tvHaveSee.setText(String.valueOf(freeBean.getIslearning()));
        holder.setCourse(freeBean);
    }

    /**
     * Not static, so the click listener can reach the adapter's context for the analytics event
     * and for starting the activity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        ImageView ivCourse;

        @BindView(R.id.tv_have_buy)
        TextView tvHaveBuy;

        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;

        @BindView(R.id.tv_have_see)
        TextView tvHaveSee;

        /**
         * Replaced on every bind, so a tap acts on the course currently shown, not on one the
         * holder displayed earlier; it stays null until the first bind.
         */
        SubjectData.FreeBean course;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            initClickListener();
        }

        private void initClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 友盟事件统计
                    MobclickAgent.onEvent(context, "mycourse_item_mid");
                    // The extras go in one Bundle under four string keys; the course id is passed
                    // under shareId.
                    Intent intent = new Intent(context, VideoFullActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("pl_id", course.getPl_id());
                    bundle.putString("shareId", course.getId());
                    bundle.putString("title", course.getTitle());
                    bundle.putString("picUrl", course.getImg());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        private void setCourse(SubjectData.FreeBean freeBean) {
            this.course=freeBean;
        }

    }
}
