/*
 * Shows a list of already decoded package images. Each row's image view is sized to the width and
 * height stored with its image before the bitmap is set. The adapter holds the bitmaps it is
 * given. releaseBitmaps recycles every one of them, drops the list and requests garbage
 * collection; after that, getCount reports zero.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.PackageDetailActivity;

import java.util.List;

/**
 * 课程套餐详情页图片列表适配器
 */

public class PackageImgListAdapter extends BaseAdapter {
    private List<PackageDetailActivity.PackageImage> imageItems;
    private Context context;

    public PackageImgListAdapter(Context context, List<PackageDetailActivity.PackageImage> items) {
        this.context = context;
        this.imageItems = items;
    }

    @Override
    public int getCount() {
        // A null list, including after releaseBitmaps, counts as no rows.
        return imageItems == null ? 0 : imageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return imageItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.package_img_adapter_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PackageDetailActivity.PackageImage image = imageItems.get(position);
        // Both sizes are written into the view's existing layout params on every bind, so a
        // recycled row takes on the new image's size.
        holder.ivDisplay.getLayoutParams().width = image.getWidth();//设置listview要展示的宽
        holder.ivDisplay.getLayoutParams().height = image.getHeight();//设置listview要展示的高
        holder.ivDisplay.setImageBitmap(image.getBitmap());
        return convertView;
    }

    /**
     * Replaces the list and notifies; the previous list's bitmaps are not recycled here.
     */
    public void setImageItems(List<PackageDetailActivity.PackageImage> imageItems) {
        this.imageItems = imageItems;
        notifyDataSetChanged();
    }

    /**
     * Call this only once the images are no longer displayed, because a recycled Bitmap cannot be
     * drawn. After it runs, setImageItems must supply new bitmaps before the list is shown again.
     */
    public void releaseBitmaps() {
        if (imageItems != null) {
            for (PackageDetailActivity.PackageImage item : imageItems) {
                item.getBitmap().recycle();
            }
        }
        imageItems = null;
        System.gc();
    }

    static class ViewHolder {
        @BindView(R.id.iv_display)
        ImageView ivDisplay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
