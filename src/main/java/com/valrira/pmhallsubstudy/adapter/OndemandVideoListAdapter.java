/*
 * Turns a list of on-demand video entries into rows that show a resized cover image, a title and a
 * formatted expiry time, recycling rows through a holder stored as the view's tag. setVideos swaps
 * in a new list and refreshes the list view, and the last row gets extra bottom padding.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.OndemadVideoBean;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.utils.DateFormatter;
import com.valrira.pmhallsubstudy.utils.DensityUtils;
import com.valrira.pmhallsubstudy.utils.ImageLoader;

import java.util.List;

public class OndemandVideoListAdapter extends BaseAdapter {
    private Context context;
    private List<OndemadVideoBean> videos;
    private TokenStore tokenStore;

    public OndemandVideoListAdapter(Context context, List<OndemadVideoBean> videos) {
        this.context = context;
        this.videos = videos;
        this.tokenStore = TokenStore.getTokenStore();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view requests no rows until setVideos
        // supplies data.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ondemand_video_list_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OndemadVideoBean ondemadBean = videos.get(position);
        // These two values are passed to loadResizedImage as the target width and height.
        int targetW = 107;
        int targetH = 67;
        ImageLoader.getInstance().loadResizedImage(ondemadBean.getImg(), holder.ivVideoPic, targetW, targetH);
        holder.tvVideoName.setText(ondemadBean.getTitle());

        // Only the middle expiry view is set, with expire_time run through
        // DateFormatter.formatDate; the views before and after it keep their layout text.
        holder.tvExpireTime.setText(DateFormatter.formatDate(ondemadBean.getExpire_time()));
        // Only the last row gets 18dp of bottom padding. The else branch resets the padding to
        // zero, because a recycled view may have been the last row before.
        if (position == videos.size() - 1) {
            holder.llContainer.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 18));
        } else {
            holder.llContainer.setPadding(0, 0, 0, 0);
        }
        return convertView;
    }

    /**
     * Replaces the list reference and notifies, so visible rows rebind; passing null empties the
     * list.
     */
    public void setVideos(List<OndemadVideoBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_video_pic)
        ImageView ivVideoPic;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;
        @BindView(R.id.tv_expire_time_end)
        TextView tvExpireTimeEnd;
        @BindView(R.id.tv_expire_time)
        TextView tvExpireTime;
        @BindView(R.id.tv_expire_time_fore)
        TextView tvExpireTimeFore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
