/*
 * Confirms a credits exchange for one product. The product image, name, credit cost, quantity and
 * pid arrive as string extras. On start, the user's default address is fetched, and tapping the
 * address row opens the address list to pick another one. The chosen address id gates the exchange
 * button: with an id, the exchange is posted with pid, quantity and that id, and success closes
 * the screen; without one, a prompt toast appears.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.Address;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 积分兑换订单
 */
public class CriditsOrderActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.icon_loaction)
    IconTextView iconLoaction;
    @BindView(R.id.icon_toright)
    IconTextView iconToright;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.layout_product)
    RelativeLayout layoutProduct;
    @BindView(R.id.tv_cridits_num)
    TextView tvCriditsNum;
    @BindView(R.id.layout_cridits)
    LinearLayout layoutCridits;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    /**
     * These values come from the launching intent's extras and are all read as strings; they stay
     * null when the intent has no extras.
     */
    private String imageUrl;
    private String productName;
    private String criditsNum;
    private String exchangeNum;
    private String pid;
    private List<Address> addresses;
    /**
     * Empty means no address is known yet. The exchange button checks for this, and loadAddress or
     * a picker result fills it in.
     */
    private String addressId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cridits_order;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("imageURL");
            productName = bundle.getString("productName");
            criditsNum = bundle.getString("criditsNum");
            exchangeNum = bundle.getString("exchangeNum");
            pid = bundle.getString("pid");
        }
        tvProductTitle.setText(productName);
        tvProductNum.setText("兑换数量x" + exchangeNum);
        tvCriditsNum.setText(criditsNum);
        // Loads the image URL from the extras into imgGift through the base class's image loader.
        imageLoader.load(imageUrl, imgGift);
        addresses = new ArrayList<>();
    }

    @Override
    public void initData() {
        loadAddress();
    }

    @Override
    public void initListener() {
        layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CriditsOrderActivity.this, MyAddressActivity.class);
                Bundle bundle = new Bundle();
                // Tells the address list it was opened to choose an order address; the reply is
                // handled in onActivityResult.
                bundle.putString("type", "order");
                intent.putExtras(bundle);
                startActivityForResult(intent, 15);
            }
        });
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares with "" rather than null, because addressId starts as "" and is only
                // replaced by a server or picker value.
                if (!addressId.equals("")) {
                    exchangeGift();
                } else {
                    Toast.makeText(CriditsOrderActivity.this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadAddress() {
        Call<BaseResponse<Address>> loadAddressDataCall = apiService.getAddressData();
        loadAddressDataCall.enqueue(new HttpCallback<BaseResponse<Address>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Address>> call, BaseResponse<Address> response) {
                if (tvName == null) return;  // the screen was closed meanwhile
                // A null address means the user has none. The prompt branch then hides the phone
                // line and greys the note so it reads as a hint.
                Address address = response.getData();
                if (address != null) {
                    tvName.setText(address.getRealname());
                    tvPhone.setText(address.getMobile());
                    // Puts a red label in front of province, city, area and street, joined by
                    // spaces; fromHtml applies the font colour.
                    String addressStr = "<font color=\"#ff1717\">[默认]</font>" + address.getProvince_name()
                            + " " + address.getCity_name() + " " + address.getArea_name() + " "
                            + address.getAddress();
                    tvAddress.setText(Html.fromHtml(addressStr));
                    // Storing the default address id enables the exchange for that address.
                    addressId = address.getId();
                } else {
                    tvName.setText("请添加收货地址");
                    tvPhone.setVisibility(View.GONE);
                    tvAddress.setTextColor(0xff9b9b9b);
                    tvAddress.setText("备注：请填写完整、准确的收件信息，以便礼品平安送达");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    //兑换礼品
    private void exchangeGift() {
        // Sends the pid and quantity strings from the extras together with the chosen address id.
        Call<BaseResponse> exchangGiftCall = apiService.postExchangGift(pid, exchangeNum, addressId);
        exchangGiftCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(CriditsOrderActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                // Closes the screen right after the toast; no result is set here.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Shows the server's error text and leaves the screen open with the button still
                // active.
                Toast.makeText(CriditsOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获得地址选择页返回的地址参数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result 20 carries name, phone, HTML address and id; this replaces the default
        // address or the prompt, showing the phone and restoring the normal text colour.
        if (resultCode == 20) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                tvName.setText(bundle.getString("name"));
                tvPhone.setText(bundle.getString("phone"));
                tvPhone.setVisibility(View.VISIBLE);
                tvAddress.setTextColor(0xff333333);
                tvAddress.setText(Html.fromHtml(bundle.getString("address")));
                Log.i("get", bundle.getString("address"));
                // Replaces any default address id, so the next exchange uses the picked address.
                addressId = bundle.getString("addressId");
            }
        }
    }
}
