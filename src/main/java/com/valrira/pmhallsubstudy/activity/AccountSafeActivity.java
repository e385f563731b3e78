/*
 * Shows whether the account has a phone number bound, and opens the phone or password settings
 * screens. initView reads the "phoneNum" extra and, if FormValidator accepts it, shows a masked
 * number and records bindState 1; otherwise it records 0. The bind button hands bindState to
 * PhoneSettingActivity as a string "type" extra. The password row opens PassWordSetting with no
 * extras.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.utils.FormValidator;
import com.valrira.pmhallsubstudy.view.IconTextView;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.icon_changepasw_set)
    IconTextView iconChangepaswSet;
    @BindView(R.id.layout_changepasw)
    RelativeLayout layoutChangepasw;

    private String phoneNum;
    /**
     * 1 when a valid phone number is bound, 0 otherwise; read only when the bind button is
     * clicked.
     */
    private int bindState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        // getExtras() returns null when the launching intent carried no extras, which would make
        // this line throw.
        phoneNum=getIntent().getExtras().getString("phoneNum");
        if (FormValidator.getInstance().isValidPhone(phoneNum)) {
            tvBind.setText("已绑定");
            //正则替换掉中间4位为****
            String phoneHide=phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
            tvPhonenum.setText(phoneHide);
            btnBind.setText("更换号码");
            bindState=1;
        } else {
            tvBind.setText("未绑定");
            btnBind.setText("绑定手机");
            bindState=0;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSafeActivity.this, PhoneSettingActivity.class);
                Bundle bundle=new Bundle();
                // Sent as the text "1" or "0" rather than as an int, so the receiving screen must
                // read it with getString.
                bundle.putString("type",""+bindState);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutChangepasw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSafeActivity.this, PassWordSetting.class);
                startActivity(intent);
            }
        });
    }

}
