/*
 * Displays a leaderboard in a RecyclerView where position 0 is the current user's own entry and
 * later positions are ranked users from the base adapter's items. Row 0 gets view type 0 and its
 * own holder pool. bindRankViewHolder fills that row from myRank with weekly or overall figures
 * chosen by rankType. Other rows read the entry at position minus one and highlight the one whose
 * user id matches myRank. setRankList copies a fresh list, and addRankList appends only the tail
 * of a longer list.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.RankBean;
import com.valrira.pmhallsubstudy.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排名适配器
 */

public class RankAdapter extends BaseRecyclerAdapter {

    /**
     * 0 selects weekly rank and credits for the user's row and 1 selects overall ones; any other
     * value leaves those two views unset.
     */
    private int rankType = 0; //类型 0周排行榜，1总排行榜
    private RankBean.MyBean myRank;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRankViewHolder((RankViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRankViewHolder(parent, viewType);
    }

    public RankAdapter(Context context, int rankType) {
        super(context);
        this.rankType = rankType;
    }

    /**
     * No notify call here, so the value appears only when rows are next bound.
     */
    public void setMyRank(RankBean.MyBean myRank) {
        this.myRank = myRank;
    }

    /**
     * Shows a copy of the list, so rows the caller adds to its list later appear only through
     * addRankList.
     */
    public void setRankList(List<RankBean.RankDataBean> rankList) {
        items = new ArrayList<>(rankList);
        notifyDataSetChanged();
    }

    /**
     * Takes the caller's whole list and shows the rows past those already shown.
     */
    public void addRankList(List<RankBean.RankDataBean> rankList) {
        // Precondition: rankList starts with the rows already shown and is at least as long as
        // items. For example, with 20 rows shown and a 30-entry list, indexes 20 to 29 are
        // appended. A shorter list makes subList throw.
        items.addAll(rankList.subList(items.size(), rankList.size()));
        notifyDataSetChanged();
    }

    public RankViewHolder createRankViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_rank, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses holders only within a view type. This keeps the margin params and
        // divider set on row 0 from reaching rank rows.
        return position == 0 ? 0 : 1;// 0表示我的排名
    }

    @Override
    public int getItemCount() {
        // The extra row is counted even when myRank is null; in that case case 0 sets nothing.
        return super.getItemCount() + 1;//加上我的排名
    }

    public void bindRankViewHolder(RankViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                if (myRank != null) {
                    int height = DensityUtils.dpToPx(context, 70);
                    int bottom = DensityUtils.dpToPx(context, 10);
                    //根据需要调整布局参数
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    lp.bottomMargin = bottom;
                    holder.rl.setLayoutParams(lp);
                    holder.divider.setVisibility(View.VISIBLE);

                    imageLoader.loadAvatar(myRank.getAvatar(), holder.ivItemRankAvatar);
                    holder.tvItemRankNick.setText(myRank.getNick());

                    if (rankType == 0) {
                        holder.tvRank.setText(myRank.getWeek_rank() + "");
                        holder.tvCredits.setText(myRank.getWeek_credits()+"");
                    } else if (rankType == 1) {
                        holder.tvRank.setText(myRank.getRank()+"");
                        holder.tvCredits.setText(myRank.getCredits()+"");
                    }
                }
                break;
            case 1:
                // Subtracting one skips the user's row, so position 1 shows the first list entry.
                RankBean.RankDataBean rankDataBean = (RankBean.RankDataBean) getDataList().get(position - 1);
                imageLoader.loadAvatar(rankDataBean.getAvatar(), holder.ivItemRankAvatar);
                holder.tvItemRankNick.setText(rankDataBean.getNick());
                holder.tvCredits.setText(rankDataBean.getCredits());
                holder.tvRank.setText(rankDataBean.getRank() + "");
                // The else branch restores a white background, since a recycled holder may still
                // carry the highlight drawable.
                if (myRank != null && rankDataBean.getUser_id().equals(myRank.getUser_id())) {
                    holder.rl.setBackground(context.getResources().getDrawable(R.drawable.shape_boder_videorank));
                } else {
                    holder.rl.setBackgroundColor(Color.WHITE);
                }
                break;
        }
    }


    static class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_rank_avatar)
        ImageView ivItemRankAvatar;
        @BindView(R.id.tv_item_rank_nick)
        TextView tvItemRankNick;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_credits)
        TextView tvCredits;
        @BindView(R.id.tv_jifen)
        TextView tvJifen;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.divider)
        View divider;

        RankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
