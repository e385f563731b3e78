/*
 * Shows the user's addresses from getGiftAddressForCredits in a list and reloads them on every
 * onResume, so changes made in AddressEditorActivity appear on return. loadAddresses clears and
 * refills the addresses list in place, then notifies the adapter. The tap handler reads the same
 * list by position. When the "type" extra is "order", a tap packs the picked address into result
 * 20 and closes the screen; otherwise a tap on a row does nothing here. The add button always
 * opens the editor in "add" mode.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.AddressAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.AddressForGiftBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 收货地址: the user's delivery addresses. Opened with the "type" extra "order", a tap on an address
 * returns it to the caller (result 20); the edit icon and the add button open AddressEditorActivity.
 */
public class MyAddressActivity extends BaseActivity {
    private RecyclerView rvAddress;
    /**
     * Refilled in place by loadAddresses and indexed by the tapped position in the click handler,
     * so its order must match the rows shown.
     */
    private List<AddressForGiftBean> addresses = new ArrayList<>();
    private AddressAdapter adapter;
    /**
     * Stays null when the screen is opened without extras or without a "type" extra.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initView() {
        // getExtras returns null when the intent carries no extras at all, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        rvAddress = findViewById(R.id.rv_address);
        rvAddress.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressAdapter(context, addresses);
        rvAddress.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The list loads in onResume, so an address added or edited shows on return.
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and again on every return to this screen.
        loadAddresses();
    }

    @Override
    public void initListener() {
        // Uses the adapter made in initView, so initView must have run before this listener is
        // set.
        adapter.setOnAddressClickListener(new AddressAdapter.AddressClickListener() {
            @Override
            public void onAddressClick(View v, int position) {
                // The constant comes first, so a null type is simply not "order" and no exception
                // is thrown.
                if ("order".equals(type)) {
                    AddressForGiftBean address = addresses.get(position);
                    // Joins province, city, area and street with single spaces, for example "P C A
                    // 12 Road".
                    String addressText = address.getProvince().getName() + " " + address.getCity().getName() + " "
                            + address.getArea().getName() + " " + address.getAddress();
                    // An address whose getDefaultX() is 1 gets a red [默认] tag in HTML font markup
                    // in front of its text.
                    if (address.getDefaultX() == 1) {
                        addressText = "<font color=\"#ff1717\">[默认]</font>" + addressText;
                    }
                    Intent data = new Intent();
                    data.putExtra("name", address.getRealname());
                    data.putExtra("phone", address.getMobile());
                    data.putExtra("address", addressText);
                    data.putExtra("addressId", address.getId());
                    // Result code 20 carries the name, phone, address text and addressId back to
                    // the caller.
                    setResult(20, data);
                    finish();
                }
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressEditorActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
            }
        });
    }

    private void loadAddresses() {
        apiService.getGiftAddressForCredits().enqueue(new HttpCallback<BaseResponse<List<AddressForGiftBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<AddressForGiftBean>>> call, BaseResponse<List<AddressForGiftBean>> response) {
                // Clearing first makes each reload replace the rows instead of adding to them; a
                // null data field leaves the list empty.
                addresses.clear();
                if (response.getData() != null) {
                    addresses.addAll(response.getData());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the rows from the last load are kept.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
