/*
 * Lets the user top up with a learning-card password that is typed, passed in by the launching
 * intent under "CardPass", or read by the scan screen. The pay button sends the field text through
 * apiService.postRechargeCard. On success it shows the coins added, returns result code 1 with the
 * launching intent and closes; on error it only shows the server message. A tap on the field's
 * right-hand icon switches the password between hidden and visible. A scan result goes into the
 * field only when it passes a 13-character format check.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.RechargeCardData;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.view.IconTextView;

import java.util.regex.Pattern;

import retrofit2.Call;

public class CardRechargeActivity extends BaseActivity {

    @BindView(R.id.icon_back)
    IconTextView iconBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    /**
     * Launching intent, stored by initView so the success callback can hand it back through
     * setResult.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardrecharge;
    }

    @Override
    public void initView() {
        intent = getIntent();
        tvTitle.setText("学习卡充值");
    }

    @Override
    public void initData() {
        // A missing extra leaves the field as the layout defines it.
        String cardPass = getIntent().getStringExtra("CardPass");
        if (cardPass != null) {
            editPassword.setText(cardPass);
        }
    }

    @Override
    public void initListener() {
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here; any non-empty text is sent exactly as
                // typed.
                if (editPassword.getText().toString() == null || editPassword.getText().toString().equals("")) {
                    Toast.makeText(CardRechargeActivity.this, "学习卡密码不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    rechargeCard();
                }
            }
        });

        editPassword.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, since the order is
                // left, top, right, bottom.
                Drawable drawable = editPassword.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The tap counts as on the icon when it lands in the strip the icon fills at the
                // right edge, inside the padding. For a 600px wide field with 20px right padding
                // and a 48px icon, any x above 532 qualifies.
                if (event.getX() > editPassword.getWidth() - editPassword.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // Visibility is decided by comparing against the visible-password text type
                    // that the else branch sets. Any other input type, including the initial one,
                    // is treated as hidden-to-be-shown here.
                    if (editPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        Drawable noLookIcon = context.getResources().getDrawable(R.drawable.input_nolook);
                        // setCompoundDrawables draws nothing without bounds, so the new icon takes
                        // the old one's minimum size and the field keeps its layout.
                        noLookIcon.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        editPassword.setCompoundDrawables(null, null, noLookIcon, null);
                    } else {
                        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        Drawable lookIcon = context.getResources().getDrawable(R.drawable.input_look);
                        lookIcon.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        editPassword.setCompoundDrawables(null, null, lookIcon, null);
                    }
                    // After the input type changes, the cursor is put back after the last
                    // character so typing continues at the end.
                    Editable text = editPassword.getText();
                    Selection.setSelection(text, text.length());
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });

        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("ScanIsShowHistory", false);
                // Request code 3 is the one onActivityResult checks for.
                startActivityForResult(intent, 3);
            }
        });
    }

    private void rechargeCard() {
        apiService.postRechargeCard(editPassword.getText().toString())
                .enqueue(new HttpCallback<BaseResponse<RechargeCardData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<RechargeCardData>> call, BaseResponse<RechargeCardData> response) {
                        // The coin count comes from the response's data object and is shown after
                        // the fixed toast text.
                        int coins = response.getData().getCoins();
                        Toast.makeText(CardRechargeActivity.this, "增加超级币" + coins, Toast.LENGTH_SHORT).show();
                        // Result code 1 tells the caller that the recharge went through.
                        setResult(1, intent);
                        finish();
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        Toast.makeText(CardRechargeActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or with no data, are ignored.
        if (requestCode == 3 && data != null) {
            String scanResult = data.getStringExtra("ScanResult");
            try {
                // The lookaheads require at least one digit and one uppercase letter, and ".{13}"
                // fixes the length at exactly 13 characters. A null scanResult throws inside the
                // try and is only logged.
                Pattern pattern = Pattern.compile("^(?=.*[0-9].*)(?=.*[A-Z].*).{13}$");
                // A result that fails the check leaves whatever is already in the field.
                if (scanResult.length() != 13 || !pattern.matcher(scanResult).matches()) {
                    Toast.makeText(context, "未扫描到充值卡信息", Toast.LENGTH_SHORT).show();
                } else {
                    editPassword.setText(scanResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
