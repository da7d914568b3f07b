/*
 * Receives WeChat Pay results: onCreate and onNewIntent hand the incoming intent to the SDK, which
 * calls back onReq or onResp. onResp broadcasts a "fbPayAction" intent only on success, closes the
 * activity in every case and posts the response to EventBus. initRequest wires two buttons that
 * build payment requests from fixed values.
 */
package com.welbedex.shinephone.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.pay.wxpay.WXPayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends DemoBase implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String APP_ID = "YOUR_WX_APP_ID";

        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // Handling the launching intent is what delivers a payment result to onResp.
        api.handleIntent(getIntent(), this);
    }

    private void initRequest() {
        findViewById(R.id.reg_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JSON key names, including "timestrap", must match the getString calls below;
                // otherwise a JSONException is caught and nothing is sent.
                String jsonString = "{\"sign\":\"YOUR_WX_SIGN\",\"partnerid\":\"YOUR_WX_PARTNER_ID\",\"noncestr\":\"QVfVqS1qK6duEoTE\",\"remark\":\"备注/备用\",\"prepayid\":\"wx201711151458599f17da4f1d0046780428\",\"appid\":\"YOUR_WX_APP_ID\",\"timestrap\":\"1510729136\"}";

                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // Fields are copied as they are, including the existing sign, and sent through
                    // toWXPayNotSign.
                    new WXPayUtils.WXPayBuilder()
                            .setAppId(jsonObject.getString("appid"))
                            .setPartnerId(jsonObject.getString("partnerid"))
                            .setPrepayId(jsonObject.getString("prepayid"))
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(jsonObject.getString("noncestr"))
                            .setTimeStamp(jsonObject.getString("timestrap"))
                            .setSign(jsonObject.getString("sign"))
                            .build()
                            .toWXPayNotSign(WXPayEntryActivity.this, jsonObject.getString("appid"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

        findViewById(R.id.goto_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No sign or nonce is set here; toWXPayAndSign gets the app id and an empty final
                // argument.
                new WXPayUtils.WXPayBuilder()
                        .setAppId("YOUR_WX_APP_ID")
                        .setPartnerId("YOUR_WX_PARTNER_ID")
                        .setPrepayId("wx20171114191448d796ab1fcc0091569963")
                        .setPackageValue("Sign=WXPay")
                        .build()
                        .toWXPayAndSign(WXPayEntryActivity.this, "YOUR_WX_APP_ID","");
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for a reused activity before the new result is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // errCode 0 means success; the -1 branch and all other codes only call finish.
        if (resp.errCode == 0) {
            Intent pay = new Intent();
            pay.setAction("fbPayAction");
            sendBroadcast(pay);
            finish();
        } else if (resp.errCode == -1) {
            finish();
        } else {
            finish();
        }

        // finish does not return from onResp, so this post still runs for every result code.
        EventBus.getDefault().post(resp);  // 发送回调信息
    }
}
