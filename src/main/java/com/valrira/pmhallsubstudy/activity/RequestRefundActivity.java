/*
 * Screen where the user types a reason and submits a refund request for one order. initData reads
 * the order id from the launching intent's extras, and the commit button posts the reason and that
 * id through apiService. A successful reply closes the screen with result code 5021, while a
 * failed one only shows the server message so the user can try again.
 */
package com.valrira.pmhallsubstudy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class RequestRefundActivity extends BaseActivity {

    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Order id under extra key "oid"; it stays null when the intent has no extras and becomes ""
     * when the extras lack the key.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_refund;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("oid", "");
        }
    }

    @Override
    public void initListener() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestRefund(orderId);
            }
        });
    }

    private void requestRefund(String orderId) {
        // The reason is read at tap time and sent as typed; the id is whatever initData stored.
        Call<BaseResponse> call = apiService.postRefund(editReason.getText().toString(), orderId);
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(RequestRefundActivity.this, "申请退款成功", Toast.LENGTH_SHORT).show();
                // Result code 5021 lets the launching screen tell a completed refund request from
                // the user simply leaving.
                setResult(5021);
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(RequestRefundActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // Page start and end are paired in onResume and onPause, so the analytics visit covers
        // only the time the screen is in front.
        MobclickAgent.onPageStart("申请退款页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("申请退款页面");
        super.onPause();
    }
}
