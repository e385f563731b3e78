/*
 * Shows HostDataBean.SubjectBean subjects as an icon with a name below or beside it, inflating
 * item_rv_index_subject for each row. onBindViewHolder sets a top margin by position and chooses
 * between two icon resolutions from the screen density. updateData swaps in a new list through the
 * base class's setData.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.HostDataBean;
import com.valrira.pmhallsubstudy.utils.DensityUtils;

import java.util.List;

public class RvIndexSubjectAdapter extends BaseRecyclerAdapter<HostDataBean.SubjectBean, RvIndexSubjectAdapter.ViewHolder> {

    public RvIndexSubjectAdapter(Context context, List data) {
        super(context, data);
    }

    /**
     * Delegates to setData, so whatever refresh setData performs is what callers get.
     */
    public void updateData(List<HostDataBean.SubjectBean> data) {
        setData(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_index_subject, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Margins are written on the holder's own layout params in both branches, because a recycled
     * holder keeps the margin from its previous position. For example, position 4, the fifth item,
     * gets a top margin of dpToPx(16), while positions 0 to 3 get 0.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        //前四项不加上边距，其余项上边距为16dp
        if (position < 4) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, DensityUtils.dpToPx(context, 16), 0, 0);
        }
        HostDataBean.SubjectBean subjectBean = items.get(position);
        // Only a density strictly above 3 uses the 3x icon, so a device with density exactly 3.0
        // loads the 2x icon.
        if (DensityUtils.getDensity(context) > 3) {
            imageLoader.load(subjectBean.getIcon3x(), holder.iconSubject);
        } else {
            imageLoader.load(subjectBean.getIcon2x(), holder.iconSubject);
        }

        holder.tvSubject.setText(subjectBean.getSubject());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_subject)
        ImageView iconSubject;

        @BindView(R.id.tv_subject)
        TextView tvSubject;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
