/*
 * Feeds a String array to a list view as one text row per label, coloring the row at selectedIndex
 * with the theme color and every other row dark gray.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;

/**
 * 单选列表适配器，高亮当前选中项
 */
public class ChoiceListAdapter extends ArrayAdapter<String> {
    private String[] labels; // 列表数据源
    private int selectedIndex;

    public ChoiceListAdapter(Context context, String[] strings, int startIndex) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0, strings);
        labels = strings;
        selectedIndex = startIndex;
    }

    public void setSelectedIndex(int index) {
        // The list is redrawn only when the index changes. Any int is accepted, and an index
        // outside the array leaves no row highlighted.
        if (index != selectedIndex) {
            selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChoiceHolder choiceHolder;
        // A new view caches its TextView in a ChoiceHolder tag. A recycled view fetches that
        // holder back instead of calling findViewById again.
        if (convertView == null) {
            choiceHolder = new ChoiceHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_listview_singletitle_left, null);
            choiceHolder.labelView = convertView.findViewById(R.id.tv_name);
            convertView.setTag(choiceHolder);
        } else {
            choiceHolder = (ChoiceHolder) convertView.getTag();
        }
        choiceHolder.labelView.setText(labels[position]);
        // Both branches set a color because a recycled view may still carry the highlight of the
        // row it showed before.
        if (selectedIndex == position) {
            choiceHolder.labelView.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.theme_color));
        } else {
            choiceHolder.labelView.setTextColor(Color.rgb(51, 51, 51));
        }
        return convertView;
    }

    private class ChoiceHolder {
        TextView labelView;
    }
}
