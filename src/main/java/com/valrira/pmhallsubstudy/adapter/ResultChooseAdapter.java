/*
 * Lists result options in a RecyclerView of text chips. Each option is a map whose "resultchoose"
 * value is shown, and the chip at selectedPosition is highlighted. Taps and long presses are
 * mapped back to an adapter position through the RecyclerView given to the constructor, then
 * forwarded to the ResultChooseClickListener when one is set. The map list is read directly, so it
 * is shared with the caller.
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

import java.util.List;
import java.util.Map;

public class ResultChooseAdapter extends RecyclerView.Adapter<ResultChooseAdapter.ResultChooseHolder>{

    private  RecyclerView recyclerView = null;
    /**
     * -1 matches no row, so nothing is highlighted at first.
     */
    private  int selectedPosition = -1;
    private Context context;
    private List<Map<String,String>> items;
    private ResultChooseAdapter.ResultChooseClickListener listener;

    public ResultChooseAdapter(Context context, List<Map<String,String>> resultchoose, RecyclerView recyclerView){
        this.context = context;
        this.items = resultchoose;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(ResultChooseAdapter.ResultChooseClickListener listener) {
        this.listener = listener;
    }
    public void setSelectedPosition(int selectedPosition){
        // A repeated value is ignored. A new value rebinds every row so both the old and the new
        // chip change color.
        if(selectedPosition == this.selectedPosition) return;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public ResultChooseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so LayoutParams are set here to wrap the text.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ResultChooseHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultChooseAdapter.ResultChooseHolder holder, int position) {
        // A map without the "resultchoose" key yields null, which TextView shows as empty text.
        holder.titleView.setText(items.get(position).get("resultchoose"));
        // Colors are set in both branches because recycled holders keep the look of their previous
        // row.
        if(selectedPosition == position){
            holder.titleView.setBackgroundResource(R.drawable.chose_shape_a);
            holder.titleView.setTextColor(ContextCompat.getColor(context,R.color.theme_coor_color));
        }else{
            holder.titleView.setBackgroundResource(R.color.white);
            holder.titleView.setTextColor(Color.rgb(93,93,93));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items==null?0:items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the map's "_id" string parsed as a long, e.g. "42" gives 42. A missing key or
        // non-numeric text throws.
        return Long.parseLong(items.get(position).get("_id").toString());
    }

    class ResultChooseHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView titleView;

        public ResultChooseHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // NO_POSITION (-1) is forwarded as is when the tapped view has no current adapter
                // position.
                int position = recyclerView.getChildAdapterPosition(v);
                listener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            boolean consumed = false;
            if (listener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                // True from the listener consumes the long press. Without a listener it is left
                // unconsumed.
                consumed = listener.onItemLongClick(v, position);
            }
            return consumed;
        }
    }

    public interface ResultChooseClickListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }
}
