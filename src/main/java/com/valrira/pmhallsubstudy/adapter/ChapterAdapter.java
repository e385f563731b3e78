/*
 * Feeds a ListView the chapter titles of one package. getCount reports the list's size, or zero
 * for a null list. getView fills tv_name in a recycled or newly inflated row with that chapter's
 * title.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.OrderInfoBean;

import java.util.List;

/**
 * The chapters of a package in the confirm-order list, one title per row.
 */
public class ChapterAdapter extends BaseAdapter {
    private Context context;
    private List<OrderInfoBean.OrderCommonBean.ChaptersBean> chapters;

    public ChapterAdapter(Context context, List<OrderInfoBean.OrderCommonBean.ChaptersBean> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so the ListView never calls getItem or getView for it.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position; no stable ids are kept.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled one is given. The parent supplies the layout
            // params, and false leaves attaching to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_singletitle_left, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(chapters.get(position).getTitle());
        // The row view is looked up with findViewById on every call, since no holder is kept; the
        // view is returned for the ListView to show or recycle.
        return convertView;
    }
}
