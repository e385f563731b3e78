/*
 * Shows a fixed array of strings, one per row, using a row layout chosen by the caller. Each row's
 * text view with id tv gets the string at its position.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;

public class SimpleRvAdapter extends BaseRecyclerAdapter<String, SimpleRvAdapter.ViewHolder> {
    private int layoutId;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The strings are added one at a time in array order, so an empty array gives an empty list.
     * layoutId is read only when rows are created, which happens after construction.
     */
    public SimpleRvAdapter(Context context, int id, String[] items) {
        super(context);
        for (int i = 0; i < items.length; i++) {
            add(items[i]);
        }
        layoutId = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = items.get(position);
        holder.tv.setText(item);
    }
}
