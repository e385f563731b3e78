/*
 * Lists storage locations with their name, free space and total space, checking the one whose path
 * matches selectedPath. Choosing another storage goes through setSelectedPath, which updates the
 * field, saves it in the preferences and redraws every row so that only the new match is checked.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.StorageBean;

import java.util.List;

import prefs.SpUtils;

/**
 * The storages downloads can go to, each with its free and total size; the one whose path is the
 * chosen download path carries a check mark.
 */
public class StorageAdapter extends BaseAdapter {
    private Context context;
    private List<StorageBean> items;
    /**
     * Compared by string equality against each storage's path; if it matches none, no row is
     * checked.
     */
    private String selectedPath;

    public StorageAdapter(Context context, List<StorageBean> items, String selectedPath) {
        this.context = context;
        this.items = items;
        this.selectedPath = selectedPath;
    }

    /**
     * Marks the path as chosen and stores it as DOWNLOAD_PATH for the next visit.
     */
    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
        SpUtils.putString(context, "DOWNLOAD_PATH", selectedPath);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StorageBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_storage, parent, false);
        }
        // formatFileSize reads the sizes as byte counts and shortens them, so a row reads like 可用
        // 1.5 GB / 共 32 GB.
        StorageBean bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_storage_name)).setText(bean.getStorageName());
        ((TextView) convertView.findViewById(R.id.tv_storage_size)).setText("可用 "
                + Formatter.formatFileSize(context, bean.getAvaSize()) + " / 共 "
                + Formatter.formatFileSize(context, bean.getTotalSize()));
        // INVISIBLE rather than GONE keeps the mark's space, so checked and unchecked rows keep
        // the same layout.
        convertView.findViewById(R.id.tv_storage_checked).setVisibility(
                bean.getStoragePath().equals(selectedPath) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
