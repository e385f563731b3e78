/*
 * Lists time options in a RecyclerView of text chips. Each option is a map whose "timechoose"
 * value is shown, and the chip at selectedPosition is drawn highlighted. Taps and long presses are
 * turned back into adapter positions through the RecyclerView given to the constructor and
 * forwarded to the TimeChooseClickListener when one is set. The map list is read directly, so the
 * caller shares it.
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

public class TimeChooseAdapter extends RecyclerView.Adapter<TimeChooseAdapter.TimeChooseHolder> {

    private  RecyclerView recyclerView = null;
    /**
     * -1 matches no row, so no chip is highlighted until setSelectedPosition picks one.
     */
    private  int selectedPosition = -1;
    private Context context;
    private List<Map<String,String>> items;
    private TimeChooseAdapter.TimeChooseClickListener listener;

    public TimeChooseAdapter(Context context, List<Map<String,String>> timechoose, RecyclerView recyclerView){
        this.context = context;
        this.items = timechoose;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(TimeChooseAdapter.TimeChooseClickListener listener) {
        this.listener = listener;
    }
    public void setSelectedPosition(int selectedPosition){
        // An equal value returns early. A new one rebinds all rows so the previous chip loses its
        // highlight.
        if(selectedPosition == this.selectedPosition) return;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public TimeChooseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so LayoutParams are set by hand to wrap the
        // chip's text.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TimeChooseHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeChooseAdapter.TimeChooseHolder holder, int position) {
        // A map lacking the "timechoose" key gives null, which TextView shows as empty text.
        holder.titleView.setText(items.get(position).get("timechoose"));
        // Both branches set colors because a recycled holder keeps whatever its previous row used.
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
        // A null list is treated as empty instead of throwing.
        return items==null?0:items.size();
    }

    @Override
    public long getItemId(int position) {
        // The "_id" string is parsed as a long, e.g. "7" gives 7. A missing key or non-numeric
        // text throws.
        return Long.parseLong(items.get(position).get("_id").toString());
    }

    class TimeChooseHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView titleView;

        public TimeChooseHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getChildAdapterPosition can return NO_POSITION (-1), and that is forwarded
                // unchanged.
                int position = recyclerView.getChildAdapterPosition(v);
                listener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            boolean consumed = false;
            if (listener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                // A true answer from the listener consumes the long press. No listener, or false,
                // leaves it unconsumed.
                consumed = listener.onItemLongClick(v, position);
            }
            return consumed;
        }
    }

    public interface TimeChooseClickListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }
}
