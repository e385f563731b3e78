/*
 * Shows a list of hot-search strings, putting each string into the tv_btn text view of one
 * inflated item_rv_hotsearch row. The adapter adds no click handling of its own.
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

import java.util.List;

public class RvHotSearchAdapter extends BaseRecyclerAdapter<String, RvHotSearchAdapter.ViewHolder> {
    public RvHotSearchAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so layout_ attributes on the item's root view are not turned
        // into layout params at this point.
        View view=inflater.inflate(R.layout.item_rv_hotsearch,null,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The raw list must hold String elements, or this cast throws ClassCastException.
        holder.tvBtn.setText((String)items.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

}
