/*
 * Shows a list of strings as single-text rows, coloring the row at selectedPosition with the theme
 * color and all others with one fixed color. Changing the selection rebinds every row, which both
 * paints the new choice and clears the old one.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;

import java.util.List;

/**
 * The choices of a course-centre popup (subject, version or grade), one highlighted.
 */
public class RvPopAdapter extends BaseRecyclerAdapter<String, RvPopAdapter.ViewHolder> {
    /** -1 means no choice is highlighted. */
    private int selectedPosition;

    public RvPopAdapter(Context context, List<String> items, int selectedPosition) {
        super(context, items);
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because the previously highlighted row must be repainted too,
        // and its position is no longer kept.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(items.get(position));
        holder.tv.setTextColor(position == selectedPosition
                ? ContextCompat.getColor(context, R.color.theme_color) : 0xFF5D5D5D);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast means item_rv_pop's root view must itself be a TextView.
            tv = (TextView) itemView;
        }
    }
}
