/*
 * Shows medal icons for MedalData base medal beans, one image per item. The constructor loads the
 * arrMedalShow resource array into a static field. Each bind picks a drawable from that array
 * using the bean's id, and enables or disables the image from the bean's isown flag.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.MedalData;

import java.util.List;

public class RvMedalAdapter extends BaseRecyclerAdapter<MedalData.MedalBean.BaseMedalBean, RvMedalAdapter.ViewHolder> {
    /**
     * This field is static, so each new adapter recycles the array before it and replaces it for
     * every instance.
     */
    private static TypedArray medalIcons;
    private int medalType;

    public RvMedalAdapter(Context context, List<MedalData.MedalBean.BaseMedalBean> data, int medalType) {
        super(context, data);
        this.medalType = medalType;
        if (medalIcons != null) {
            medalIcons.recycle();
        }
        // Obtained from the given context's resources; the array stays open until the next
        // adapter's constructor recycles it.
        medalIcons = context.getResources().obtainTypedArray(R.array.arrMedalShow);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item's root layout_ attributes are not applied at
        // inflation.
        View view = inflater.inflate(R.layout.item_rv_medal, null, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < super.getItemCount()) {
            MedalData.MedalBean.BaseMedalBean baseMedalBean = items.get(position);
            // The bean id is used directly as the index into the resource array, so id 0 selects
            // the array's first drawable.
            holder.ivMedal.setImageDrawable(medalIcons.getDrawable(baseMedalBean.getId()));
            Log.e("TAG", "baseMedalBean.getIsown()" + baseMedalBean.getIsown());
            // An isown of 0 disables the image, and any other value, such as 1, enables it.
            holder.ivMedal.setEnabled(baseMedalBean.getIsown() != 0);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_medal)
        ImageView ivMedal;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
