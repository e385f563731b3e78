package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.VideoHistoryData;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Adapter for the watch-history list. Each row shows a cover, a title, the watched position
 * against the total length, and the time the viewing ended.
 */
public class RvVideoHistoryAdapter extends BaseRecyclerAdapter<VideoHistoryData, RvVideoHistoryAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RvVideoHistoryAdapter(Context context, List<VideoHistoryData> items) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_video_history,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position, length and end time are treated as whole seconds. The end time is
        // multiplied by 1000L because SimpleDateFormat formats milliseconds, and the long literal
        // keeps the product from overflowing int.
        VideoHistoryData bean = items.get(position);
        //封面
        imageLoader.load(bean.getPic_url(), holder.iv);
        //标题
        holder.tvTitle.setText(bean.getTitle());
        //观看位置
        // Shows the watched position over the total length in minutes and seconds, whatever the
        // time zone. For example, a position of 125 and a length of 600 show as "02:05/10:00", and
        // a length of 3900 as "65:00".
        holder.tvPosition.setText(String.format("%02d:%02d/%02d:%02d", bean.getPosition() / 60, bean.getPosition() % 60,
                bean.getTimelen() / 60, bean.getTimelen() % 60));
        //时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The end time is a seconds timestamp shown to the minute in the device's default time
        // zone.
        holder.tvTime.setText(df.format(bean.getEnd_time() * 1000L));
    }
}
