/*
 * Turns a linked list of download entries into rows whose form the flag decides. Flags 0 and 2 are
 * section headers with fixed text and no progress, flag 1 is a video still downloading, and any
 * other flag is a finished video. All rows share one layout.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.VideoDownloadInfo;

import java.util.LinkedList;

/**
 * The download list: a header row for flag 0 (downloading) and 2 (downloaded), and a row per
 * video with its progress.
 */
public class RvDownloadListAdapter extends BaseRecyclerAdapter<VideoDownloadInfo, RvDownloadListAdapter.ViewHolder> {

    public RvDownloadListAdapter(Context context, LinkedList<VideoDownloadInfo> list, RecyclerView recyclerView) {
        super(context, list);
    }

    public void updateData(LinkedList<VideoDownloadInfo> list) {
        // Hands the new list on to the base adapter's setData.
        setData(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_download, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoDownloadInfo info = items.get(position);
        switch (info.getFlag()) {
            case 0:
                holder.tvTitle.setText("正在缓存");
                // Cleared because holders are reused; a header bound into a former video row would
                // otherwise keep that row's percentage.
                holder.tvProgress.setText("");
                break;
            case 2:
                holder.tvTitle.setText("已缓存");
                holder.tvProgress.setText("");
                break;
            default:
                holder.tvTitle.setText(info.getTitle());
                // Progress is percent times 100 divided by total, so a percent of 30 with a total
                // of 120 shows 25%; any flag other than 0, 1 and 2 shows 已完成 instead.
                holder.tvProgress.setText(info.getFlag() == 1 ? info.getPercent() * 100 / info.getTotal() + "%" : "已完成");
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvProgress;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvProgress = itemView.findViewById(R.id.tv_progress);
        }
    }
}
