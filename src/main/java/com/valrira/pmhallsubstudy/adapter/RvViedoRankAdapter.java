package com.valrira.pmhallsubstudy.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.VideoRankBean;

/**
 * Adapter for the video ranking list. Rows start at the fourth place, and the current user's row
 * gets a border plus the score gaps to its neighbours.
 */
public class RvViedoRankAdapter extends BaseRecyclerAdapter<VideoRankBean.RankBean, RvViedoRankAdapter.MyViewHolder> {

    /**
     * This is compared against each item's user id. While it is null (until setUserId), no row is
     * highlighted and no gaps are computed.
     */
    private String userId;

    static class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.im_item_viewrank_avatar)
        ImageView imItemViewrankAvatar;
        @BindView(R.id.tv_item_viewrank_nick)
        TextView tvItemViewrankNick;
        @BindView(R.id.tv_item_viewrank_gaplast)
        TextView tvItemViewrankGaplast;
        @BindView(R.id.tv_item_viewrank_credits)
        TextView tvItemViewrankCredits;
        @BindView(R.id.tv_item_viewrank_gapnest)
        TextView tvItemViewrankGapnest;
        @BindView(R.id.rl_item_videorank)
        RelativeLayout rlItemVideorank;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passes null straight through, so items and context come from whatever the base class sets up
     * for that case.
     */
    protected RvViedoRankAdapter() {
        super(null);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_vidiorank, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        VideoRankBean.RankBean item = items.get(position);
        // A recycled row loses the border and gaps of the user's row it may have shown.
        holder.rlItemVideorank.setBackground(null);
        holder.tvItemViewrankGaplast.setVisibility(View.GONE);
        holder.tvItemViewrankGapnest.setVisibility(View.GONE);
        SpannableString spannableString;
        // Credits arrive as a string. The same string is parsed as an int below when the gaps are
        // computed.
        String creditsstr = item.getCredits();

            spannableString = new SpannableString(creditsstr);
            // Both spans cover the whole credits text: 15 (the true flag makes it
            // density-independent) and bold.
            AbsoluteSizeSpan absoluteSizeSpanCredit = new AbsoluteSizeSpan(15, true);
            spannableString.setSpan(absoluteSizeSpanCredit, 0,
                    creditsstr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, 0,
                    creditsstr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The styled credits replace the row's text, so a recycled row shows only its own.
            holder.tvItemViewrankCredits.setText(spannableString);
            holder.tvItemViewrankNick.setText(item.getNick());
            // Rank is list index plus 4, so the first item here reads as rank 4. This lines up
            // with the three places shown outside this list.
            holder.tvRank.setText(String.valueOf(position+4));
        imageLoader.loadAvatar(item.getAvatar(), holder.imItemViewrankAvatar);
        if(userId!=null&&userId.equals(item.getUser_id())) {
            // The background is set inside post(), so it runs after the current layout pass on the
            // UI thread.
            holder.rlItemVideorank.post(new Runnable() {
                @Override
                public void run() {
                    holder.rlItemVideorank.setBackground(context.getResources().getDrawable(R.drawable.shape_boder_videorank));
                }
            });

            // Each gap needs an item on that side of the user's row and is the difference of
            // parsed credits. For example, neighbours with 120 and 95 around a user with 100 give
            // 20 to the place above and 5 to the place below.
            if (position > 0) {
                int gaplast = Integer.parseInt(items.get(position - 1).getCredits()) - Integer.parseInt(item.getCredits());
                holder.tvItemViewrankGaplast.setText(String.format("距离上一名还差 %d分", gaplast));
                holder.tvItemViewrankGaplast.setVisibility(View.VISIBLE);
            }
            if (position + 1 < items.size()) {
                int gapnest = Integer.parseInt(item.getCredits()) - Integer.parseInt(items.get(position + 1).getCredits());
                holder.tvItemViewrankGapnest.setText(String.format("拉开下一名 %d分", gapnest ));
                holder.tvItemViewrankGapnest.setVisibility(View.VISIBLE);
            }
        }

    }

}
