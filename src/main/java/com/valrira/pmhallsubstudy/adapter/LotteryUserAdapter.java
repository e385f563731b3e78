/*
 * Shows lottery entries in a list view, one row per LotlistBean with nickname, lottery text and
 * avatar. getView recycles rows through a LotteryUserHolder kept in the view's tag. It takes each
 * entry from the list held by ArrayAdapter.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.LotteryListBean;
import com.valrira.pmhallsubstudy.utils.ImageLoader;

import java.util.List;

public class LotteryUserAdapter extends ArrayAdapter<LotteryListBean.LotlistBean> {
    private Context context;
    public LotteryUserAdapter(Context context, List<LotteryListBean.LotlistBean> lotlistBeanList) {
        super(context, 0, lotlistBeanList);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LotteryUserHolder lotteryUserHolder;
        // Only a newly inflated row looks up its views. A reused row gets its holder back from the
        // tag.
        if (convertView == null) {
            lotteryUserHolder = new LotteryUserHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_list_lotteryuser, null);
            lotteryUserHolder.nickView = convertView.findViewById(R.id.tv_nick);
            lotteryUserHolder.lotteryView = convertView.findViewById(R.id.tv_lottery);
            lotteryUserHolder.avatarView = convertView.findViewById(R.id.avatar);
            convertView.setTag(lotteryUserHolder);
        } else {
            lotteryUserHolder = (LotteryUserHolder) convertView.getTag();
        }
        // getItem reads from the list passed to the constructor and kept by ArrayAdapter.
        LotteryListBean.LotlistBean lotlistBean = getItem(position);
        lotteryUserHolder.nickView.setText(lotlistBean.getNick());
        lotteryUserHolder.lotteryView.setText(lotlistBean.getLottery());
        // This runs on every bind, fresh or recycled, so a reused ImageView is handed the current
        // entry's avatar value.
        ImageLoader.getInstance().loadAvatar(lotlistBean.getAvatar(), lotteryUserHolder.avatarView);
        return convertView;
    }

    private class LotteryUserHolder {
        TextView nickView; //用户昵称
        TextView lotteryView;
        ImageView avatarView;
    }
}
