/*
 * Adds, edits or deletes a delivery address. The "type" extra selects the mode: "add" hides the
 * delete button and pins submit to the bottom, while "edit" loads the address named by the "id"
 * extra. The province, city and area ids come either from that load or from PlaceSettingActivity's
 * result. Submit runs the name, phone, area and address checks in that order, and then saveAddress
 * posts to the add or edit path. Delete asks for confirmation and then posts to the remove path
 * with every form value null. Both finish the screen only on success.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.AdressData;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.DialogUtil;
import com.valrira.pmhallsubstudy.utils.DensityUtils;
import com.valrira.pmhallsubstudy.utils.FormValidator;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class AddressEditorActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.tv_place_value)
    TextView tvPlaceValue;
    @BindView(R.id.icon_toright)
    IconTextView iconToright;
    @BindView(R.id.layout_area)
    RelativeLayout layoutArea;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.edit_place)
    EditText editPlace;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.icon_check)
    IconTextView iconCheck;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_delete)
    Button btnDelete;


    /**
     * These region ids are filled by loadAddress or onActivityResult and sent as they are by
     * saveAddress.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String addressId;
    private String addressType;
    /**
     * Starts true, is flipped by the check icon and is overwritten when an existing address loads;
     * saved as "1" or "0".
     */
    private boolean isDefault = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_setting;
    }

    @Override
    public void initView() {
        // Both extras must be present: getExtras() or a null "type" would make the equals call
        // below throw. A type other than "add" or "edit" leaves the title and buttons as laid out.
        addressId = getIntent().getExtras().getString("id");
        addressType = getIntent().getExtras().getString("type");
        if (addressType.equals("add")) {
            topbar.getTv_title().setText("新增收货地址");
            btnDelete.setVisibility(View.GONE);
            // New params give submit full width and a 50 dp height, aligned to the parent's
            // bottom.
            RelativeLayout.LayoutParams btnSubmitParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dpToPx(this,50f));
            btnSubmitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            btnSubmit.setLayoutParams(btnSubmitParams);
        } else if (addressType.equals("edit")) {
            topbar.getTv_title().setText("修改收货地址");
            loadAddress(addressId);
        }
        // These two calls let the address field wrap onto as many lines as needed instead of
        // scrolling sideways.
        editPlace.setHorizontallyScrolling(false);
        editPlace.setMaxLines(Integer. MAX_VALUE);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        iconCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is set to the state being switched to, then the flag flips. Example:
                // true shows the unchecked icon in grey and becomes false.
                if (isDefault) {
                    iconCheck.setText(R.string.icon_uncheck_round);
                    iconCheck.setTextColor(0xff555555);
                } else {
                    iconCheck.setText(R.string.icon_checked_round);
                    iconCheck.setTextColor(0xff1997EB);
                }
                isDefault = !isDefault;
            }
        });
        layoutArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressEditorActivity.this, PlaceSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("settype", 2);
                intent.putExtras(bundle);
                // Only resultCode 5028 is checked in onActivityResult; this request code 5014 is
                // not compared there.
                startActivityForResult(intent, 5014);
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog dialog = new AlertDialog.Builder(AddressEditorActivity.this).create();
                DialogUtil.showConfirmDialog(dialog, AddressEditorActivity.this, true, "删除地址", "确认删除此地址？", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is asynchronous: the dialog closes at once, and the screen
                        // finishes only if the server confirms the delete.
                        deleteAddress();
                        dialog.dismiss();
                    }
                });
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormValidator formValidator = FormValidator.getInstance();
                // The && chain stops at the first check that fails, so later fields are not
                // checked until earlier ones pass.
                if (formValidator.checkName(editName.getText().toString(), AddressEditorActivity.this)
                        && formValidator.checkPhone(editPhone.getText().toString(), AddressEditorActivity.this)
                        && formValidator.checkArea(tvPlaceValue.getText().toString(), AddressEditorActivity.this)
                        && formValidator.checkAddress(editPlace.getText().toString(), AddressEditorActivity.this)
                ) {
                    saveAddress(addressType);
                }
            }
        });
    }


    private void loadAddress(String id) {

        // If loading fails, the server's message is shown, the form stays empty and the region ids
        // stay null.
        Call<BaseResponse<AdressData>> call = apiService.getAdressDataEdit("mobile/credits/edit_address/" + id);
        call.enqueue(new HttpCallback<BaseResponse<AdressData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AdressData>> call, BaseResponse<AdressData> response) {
                AdressData adressData = response.getData();
                editName.setText(adressData.getRealname());
                editPhone.setText(adressData.getMobile());
                editPlace.setText(adressData.getAddress());
                // Names are joined with single spaces, the same format onActivityResult builds
                // from a picked region.
                tvPlaceValue.setText(adressData.getProvince_name() + " " + adressData.getCity_name() + " " + adressData.getArea_name());
                provinceId = adressData.getProvince_id();
                cityId = adressData.getCity_id();
                areaId = adressData.getArea_id();
                // getDefaultX() must hold an integer string or parseInt throws; "1" marks the
                // default address and any other number does not.
                if (Integer.parseInt(adressData.getDefaultX()) == 1) {
                    isDefault = true;
                    iconCheck.setText(R.string.icon_checked_round);
                    iconCheck.setTextColor(0xff1997EB);
                } else {
                    isDefault = false;
                    iconCheck.setText(R.string.icon_uncheck_round);
                    iconCheck.setTextColor(0xff555555);
                }
            }

            @Override
            public void onError(int code, String error_msg) {
                Toast.makeText(AddressEditorActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void saveAddress(final String type) {
        // Only "add" and "edit" select a path; the add path carries no id, the edit path ends with
        // addressId.
        String url = "";
        if (type.equals("add")) {
            url = "mobile/credits/add_address";
        } else if (type.equals("edit")) {
            url = "mobile/credits/edit_address/" + addressId;
        }

        // Field order here must match postAddress's parameters: region ids, street address, name,
        // phone, then the default flag.
        Call<BaseResponse> call = apiService.postAddress(url, provinceId, cityId, areaId,
                editPlace.getText().toString(), editName.getText().toString(),
                editPhone.getText().toString(), String.valueOf(isDefault ? 1 : 0)
        );
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (type.equals("add")) {
                    Toast.makeText(AddressEditorActivity.this, "增加成功", Toast.LENGTH_SHORT).show();
                } else if (type.equals("edit")) {
                    Toast.makeText(AddressEditorActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                }
                finish();
            }

            @Override
            public void onError(int code, String error_msg) {
                Toast.makeText(AddressEditorActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deleteAddress() {

        // Reuses postAddress with every form value null; only the path identifies which address to
        // remove.
        Call<BaseResponse> call = apiService.postAddress("mobile/credits/remove_address/" + addressId, null, null, null, null, null, null, null);
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(AddressEditorActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String error_msg) {
                Toast.makeText(AddressEditorActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // Each page start for "AddressSettingScreen" is paired with the page end recorded in
        // onPause.
        MobclickAgent.onPageStart("AddressSettingScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("AddressSettingScreen");
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Data is assumed non-null with extras whenever resultCode is 5028. Example: province "A",
        // city "B" and area "C" display as "A B C".
        if (resultCode == 5028) {
            Bundle bundle = data.getExtras();
            provinceId = bundle.getString("province_id");
            cityId = bundle.getString("city_id");
            areaId = bundle.getString("area_id");
            String placeStr = bundle.getString("province_str") + " " +
                    bundle.getString("city_str") + " " +
                    bundle.getString("area_str");
            tvPlaceValue.setText(placeStr);
        }
        // Called for every result, including ones this screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
