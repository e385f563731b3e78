/*
 * Renders question-history categories as text chips in a RecyclerView, each showing its title with
 * a count in brackets, e.g. "Math(12)". Items and context come from BaseRecyclerAdapter. The
 * RecyclerView given to the constructor is used only to turn a tapped view back into its adapter
 * position for the QuestionHistoryClickListener. setSelectedPosition picks the one chip drawn
 * highlighted.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.QuestionHistoryCountBean;

import java.util.List;

public class QuestionHistoryAdapter extends BaseRecyclerAdapter<QuestionHistoryCountBean, QuestionHistoryAdapter.QuestionHistoryHolder> {

    private QuestionHistoryClickListener listener;
    private RecyclerView recyclerView = null;
    /**
     * -1 matches no position, so no chip is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public QuestionHistoryAdapter(Context context, List<QuestionHistoryCountBean> list, RecyclerView recyclerView) {
        super(context, list);
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(QuestionHistoryClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // An unchanged value returns early to skip a full rebind. A new value redraws every row,
        // which also clears the old highlight.
        if (selectedPosition == this.selectedPosition) return;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public QuestionHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so its LayoutParams are set by hand to wrap the
        // chip's content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuestionHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionHistoryHolder holder, int position) {
        QuestionHistoryCountBean bean = items.get(position);
        holder.titleView.setText(bean.getTitle() + "(" + bean.getCount() + ")");

        // Both branches set background and text color because holders are reused across positions.
        if (this.selectedPosition == position) {
            holder.titleView.setBackgroundResource(R.drawable.chose_shape_a);
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_coor_color));
        } else {
            holder.titleView.setBackgroundResource(R.color.white);
            holder.titleView.setTextColor(Color.rgb(93, 93, 93));
        }
    }

    class QuestionHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView titleView;

        public QuestionHistoryHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view's
                // position is unavailable. That value is passed on unchanged.
                int position = recyclerView.getChildAdapterPosition(v);
                listener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            boolean consumed = false;
            if (listener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                // The listener's answer is returned: true consumes the long press. With no
                // listener, or a false answer, the press stays unconsumed.
                consumed = listener.onItemLongClick(v, position);
            }
            return consumed;
        }
    }

    public interface QuestionHistoryClickListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }
}
