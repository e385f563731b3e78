/*
 * Lists the user's orders page by page, each row built from the order's course list and its own
 * fields. appendData adds later pages at the end and reports only the inserted range. Binding
 * joins the course names, shows the first course's picture and wires the refund button, which
 * launches an activity for a result through the adapter's context.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.RequestRefundActivity;
import com.valrira.pmhallsubstudy.bean.OrderBean;
import com.valrira.pmhallsubstudy.bean.OrderInfoBean;

import java.util.List;

/**
 * The user's orders: what was bought, the price, when, and the state. A paid order offers 申请退款,
 * which opens RequestRefundActivity for the order; its result 5021 goes to the hosting screen.
 */
public class RvOrderAdapter extends BaseRecyclerAdapter<OrderBean, RvOrderAdapter.ViewHolder> {

    public RvOrderAdapter(Context context, List<OrderBean> items) {
        super(context, items);
    }

    /** Adds a further page below the rows shown. */
    public void appendData(List<OrderBean> list) {
        // With 10 orders shown and 10 appended, positions 10 to 19 are reported as inserted.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderBean order = items.get(position);
        StringBuilder names = new StringBuilder();
        for (OrderInfoBean.OrderCommonBean course : order.getList()) {
            // The separator goes before every name but the first, so names A and B become A、B.
            names.append(names.length() == 0 ? "" : "、").append(course.getName());
        }
        // The picture comes from the first course, so every order's list must hold at least one
        // course.
        imageLoader.load(order.getList().get(0).getImg(), holder.iv);
        holder.tvTitle.setText(names);
        holder.tvPrice.setText("¥" + order.getPrice());
        holder.tvTime.setText(order.getCreate_time());
        holder.tvState.setText(order.getState_name());
        // Only a paid order (state 1) can be refunded.
        holder.tvRefund.setVisibility(order.getState() == 1 ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, replacing the one left by the order this recycled
        // holder showed before; order is final so the listener can capture it.
        holder.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RequestRefundActivity.class);
                // The order's id goes to RequestRefundActivity under the key oid.
                intent.putExtra("oid", order.getId());
                ((Activity) context).startActivityForResult(intent, 5021);
            }
        });
    }

    /** A row of item_rv_order, which the exchange history's rows use too. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvTime;
        TextView tvState;
        TextView tvRefund;

        ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            tvRefund = itemView.findViewById(R.id.tv_refund);
        }
    }
}
