/*
 * Shows gift delivery addresses in a RecyclerView, one row per AddressForGiftBean with name, phone
 * and a one-line address. onCreateViewHolder inflates each row, and AddressHolder sends a tap on
 * the row to the AddressClickListener. onBindViewHolder fills the texts and makes the edit icon
 * open AddressEditorActivity for that address. The list given to the constructor is read directly
 * on every bind and click, so the caller shares it.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.AddressEditorActivity;
import com.valrira.pmhallsubstudy.bean.AddressForGiftBean;
import com.valrira.pmhallsubstudy.view.IconTextView;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
    private List<AddressForGiftBean> addresses;
    private Context context;
    /**
     * Receives row taps. It is called without a null check, so setOnAddressClickListener has to be
     * called before any row can be tapped.
     */
    private AddressClickListener listener;

    public AddressAdapter(Context context, List<AddressForGiftBean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setOnAddressClickListener(AddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater itemInflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params, but leaves attaching it to the RecyclerView.
        View itemView = itemInflater.inflate(R.layout.item_recycler_address, parent, false);
        return new AddressHolder(itemView);
    }

    /**
     * 更新地址item的内容
     */
    @Override
    public void onBindViewHolder(AddressHolder holder, final int position) {
        AddressForGiftBean address = addresses.get(position);
        holder.nameView.setText(address.getRealname());
        holder.phoneView.setText(address.getMobile());
        // A defaultX of 1 marks the default address. Its text gets a red "[默认]" prefix through an
        // HTML font tag, e.g. "[默认]province city area street". Any other value shows the same four
        // parts joined by spaces.
        if (address.getDefaultX() == 1) {
            String addressText = "<font color=\"#ff1717\">[默认]</font>" + address.getProvince().getName() + " " + address.getCity().getName() + " " + address.getArea().getName() + " " + address.getAddress();
            holder.addressView.setText(Html.fromHtml(addressText));
        } else {
            String addressText = address.getProvince().getName() + " " + address.getCity().getName() + " " + address.getArea().getName() + " " + address.getAddress();
            holder.addressView.setText(Html.fromHtml(addressText));
        }

        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is looked up when the icon is tapped, using the position captured in this
                // bind, and sent with type "edit". startActivity is called without
                // FLAG_ACTIVITY_NEW_TASK, so the constructor's context needs to be an Activity.
                String id = addresses.get(position).getId();
                Intent intent = new Intent(context, AddressEditorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "edit");
                bundle.putString("id", id);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 获取item数量
     */
    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class AddressHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        IconTextView editView;

        public AddressHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phonenum);
            addressView = itemView.findViewById(R.id.tv_address);
            editView = itemView.findViewById(R.id.icon_edit);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's place in the current layout, which the
                    // listener can use to index the address list.
                    listener.onAddressClick(v, getLayoutPosition());

                }
            });
        }
    }

    public interface AddressClickListener {
        void onAddressClick(View v, int position);
    }
}
