/*
 * Shows credits-store gifts from the base adapter's item list, which this class changes only
 * through appendData and clearData. appendData grows the list without notifying. clearData empties
 * it and refreshes at once, so a reload can clear the grid before its first page arrives.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.CreditsGiftBean;

import java.util.List;

/**
 * The gifts of the credits store, one cell each: picture, name and the credits it costs.
 * Pages are appended with appendData; the caller then calls notifyDataSetChanged.
 */
public class RvCreditsStoreAdapter extends BaseRecyclerAdapter<CreditsGiftBean.ProductsBean, RvCreditsStoreAdapter.ViewHolder> {

    public RvCreditsStoreAdapter(Context context) {
        super(context);
    }

    public void appendData(List<CreditsGiftBean.ProductsBean> products) {
        items.addAll(products);
    }

    public void clearData() {
        items.clear();
        // Notified at once because the cells already laid out would otherwise point past the
        // emptied list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_credits_store, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CreditsGiftBean.ProductsBean product = items.get(position);
        // The picture is loaded by URL into the holder's image view on each bind, so a reused cell
        // gets this gift's picture.
        imageLoader.load(product.getImage(), holder.ivGift);
        holder.tvTitle.setText(product.getTitle());
        holder.tvPrice.setText(product.getPrice());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGift;
        TextView tvTitle;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivGift = itemView.findViewById(R.id.iv_gift);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
