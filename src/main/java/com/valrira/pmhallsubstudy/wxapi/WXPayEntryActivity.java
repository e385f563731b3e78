/*
 * Receives WeChat payment results. onCreate builds the API object and hands it the launching
 * intent, which calls back into onResp. For a payment response it logs analytics events when the
 * transaction tag matches. For success, cancel or general error it then shows a toast and closes.
 */
package com.valrira.pmhallsubstudy.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import prefs.SpUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent dispatches the intent's request or response to onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5: 微信支付的回调类型
        if (baseResp.getType() == 5) {

            // Comparing a null transaction would throw, so the null check comes first; an untagged
            // response skips analytics.
            if (baseResp.transaction != null && baseResp.transaction.equals("buyCourse")) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("chooseWay", "weixin");
                MobclickAgent.onEvent(getApplicationContext(), "order_pay", map);
                HashMap<String, String> map2 = new HashMap<String, String>();
                map2.put("chooseStatus", "weixin");
                // The event value is the amount stored earlier under "finalPayNum".
                MobclickAgent.onEventValue(getApplicationContext(), "pay_success", map2, SpUtils.getValue(getApplicationContext(), "finalPayNum"));

            }

            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // Any other error code shows nothing and leaves the activity open.
                default:
                    break;
            }

        }
    }

}
