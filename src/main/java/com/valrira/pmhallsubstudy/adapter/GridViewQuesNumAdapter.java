package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.MyQuestionSubjectData;

import java.util.List;

/**
 * The question store's grid: one cell per subject with its name and question count. It draws from
 * the list it is given, so the caller adds to that list and calls notifyDataSetChanged.
 */
public class GridViewQuesNumAdapter extends BaseAdapter {
    private Context context;
    private List<MyQuestionSubjectData> items;

    public GridViewQuesNumAdapter(Context context, List<MyQuestionSubjectData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must not be null. An empty list gives an empty grid.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell keeps its views, and both texts are overwritten on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_ques_num, parent, false);
        }
        MyQuestionSubjectData subject = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_subject_name)).setText(subject.getName());
        ((TextView) convertView.findViewById(R.id.tv_subject_counts)).setText(subject.getCounts() + "题");
        return convertView;
    }
}
