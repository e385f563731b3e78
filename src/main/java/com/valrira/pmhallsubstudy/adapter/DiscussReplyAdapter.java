/*
 * Shows a list of reply beans as rows of nick and content text, reusing recycled row views, while
 * the ArrayAdapter holds the rows and hands each one out by position.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.DiscussReplyBean;

import java.util.List;

/**
 * Rows of a video's comments or a comment's replies: the writer's nick and what was written.
 */
public class DiscussReplyAdapter extends ArrayAdapter<DiscussReplyBean.DataBean> {

    public DiscussReplyAdapter(Context context, List<DiscussReplyBean.DataBean> rows) {
        // Resource id 0 is passed because getView inflates item_discuss_reply itself, so
        // ArrayAdapter's own layout inflation is never used.
        super(context, 0, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled as it is; only a missing row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_discuss_reply, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_nick)).setText(getItem(position).getNick());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(getItem(position).getContent());
        return convertView;
    }
}
