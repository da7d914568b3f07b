/*
 * Payment screen that takes an amount, a year count and the sns string from the launching intent,
 * lets the user pick WeChat Pay or Alipay and optionally an invoice, and asks the server to create
 * an order. A reply with result 1 carries the data needed to start the chosen payment SDK. Alipay
 * results come back through mHandler, and WeChat results arrive as a BaseResp event on EventBus.
 * Either result is shown in a dialog that leads to FlowOrderRecordActivity, and is reported to the
 * server by payResult using the stored orderId. Asking for an invoice through FlowInvoiceActivity
 * raises the charged total by 6% over the base amount.
 */
package com.welbedex.shinephone.activity.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.flow.FlowInvoiceBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.util.pay.alipay.AliPayUtil;
import com.welbedex.shinephone.util.pay.alipay.AuthResult;
import com.welbedex.shinephone.util.pay.alipay.PayResult;
import com.welbedex.shinephone.util.pay.wxpay.WXPayUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FlowPayMainActivity extends DemoBase {

    private static final String TAG = "FlowPayMainActivity";

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvTotalPrice)
    TextView mTvTotalPrice;

    @BindView(R.id.cbWeChat)
    CheckBox mCbWeChat;
    @BindView(R.id.cbAliPay)
    CheckBox mCbAliPay;

    @BindView(R.id.llInvoice)
    LinearLayout mLlInvoice;
    @BindView(R.id.tvInvoice)
    TextView mTvInvoice;

    @BindView(R.id.tvNote)
    TextView mTvNote;

    @BindView(R.id.btnPay)
    Button mBtnPay;

    /**
     * Amount sent as "money" and shown on screen; it includes the 6% surcharge while an invoice is
     * requested.
     */
    private double totalPrice;
    /**
     * Base amount from the intent, kept so that toggling the invoice recomputes from it instead of
     * compounding the 6% on an already raised total.
     */
    private double realTotalPrice;
    private int year;
    private String sns;

    private String succStr = "支付成功";
    private String errStr_1 = "支付失败";
    private String errStr_2 = "支付取消";

    //- 1:微信 0:支付宝
    private int payType = 1;

    /**
     * Always 0 or 1: sent as "haveInvoice" and also used as an index into invoiceStrs, so any
     * other value would break the label lookup.
     */
    private int isInvoice;

    private String[] invoiceStrs;

    /**
     * 发票信息
     */
    private FlowInvoiceBean bean = new FlowInvoiceBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_pay_main);
        ButterKnife.bind(this);
        // Registration is needed for both @Subscribe handlers below (WeChat BaseResp and Alipay
        // PayResult); onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // initIntent must run before initString, because initString prints totalPrice, which is
        // only filled from the intent here.
        initIntent();

        initString();

        initHeaderView();

        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //订单号
    private String orderId;

    /**
     * Shows the loading dialog, which stays up until payResult dismisses it after a payment
     * outcome; the request parameters are taken from the current payType, year, totalPrice and
     * invoice state at click time.
     */
    public void realPay() {

        Mydialog.Show(this);

        String url;
        url = OssUrls.postPayNewRequest();

        PostUtil.postObj(url, new PostUtil.PostListenerObj() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int result = object.getInt("result");
                    // Only result 1 starts a payment; any other code is shown in a dialog with the
                    // server's msg text.
                    if (result == 1) {
                        if (payType == 1) {
                            //微信支付
                            JSONObject obj = object.getJSONObject("obj");
                            new WXPayUtils.WXPayBuilder()
                                    .setAppId(obj.getString("appid"))
                                    .setPartnerId(obj.getString("partnerid"))
                                    .setPrepayId(obj.getString("prepayid"))
                                    .setPackageValue("Sign=WXPay")
                                    .setNonceStr(obj.getString("noncestr"))
                                    .setTimeStamp(obj.getString("timestrap"))
                                    .setSign(obj.getString("sign"))
                                    .build()
                                    .toWXPayNotSign(FlowPayMainActivity.this, obj.getString("appid"));

                            // The server returns the order number in "msg"; it is kept so the
                            // later WeChat result event can be reported against it.
                            orderId = object.getString("msg");
                        } else if (payType == 0) {
                            //支付宝
                            orderId = object.getString("msg");
                            // Here "obj" is a ready-made order string rather than an object; the
                            // SDK result is delivered to mHandler as message what 1.
                            new AliPayUtil.AliPayBuilder()
                                    .setOrderInfo(object.getString("obj"))
                                    .build()
                                    .toAliPayNotSign(FlowPayMainActivity.this, mHandler);
                        }
                    } else {
                        OssUtils.circlerDialog(FlowPayMainActivity.this,
                                object.optString("msg"), result, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Params(Map<String, Object> map) {
                // Falls back to an empty username when no user is logged in, instead of failing on
                // a null userBean.
                map.put("username", Cons.userBean == null ? "" : Cons.userBean.getAccountName());
                map.put("datalog", sns);
                map.put("serverUrl", Cons.getAccount_url());
                map.put("type", payType);
                map.put("year", year);
                map.put("money", totalPrice);
                map.put("haveInvoice", isInvoice);//是否需要发票
                // Invoice fields are filled only when an invoice was requested and a bean exists;
                // otherwise the same keys are still sent with empty values, so the request always
                // has the same set of fields.
                if (isInvoice != 0 && bean != null) {
                    map.put("invoiceName", bean.getInCompany());//发票抬头
                    map.put("invoiceNum", bean.getInTaxId());//统一社会信用代码/纳税人识别号
                    map.put("invoicePhone", bean.getInPhone());//收票电话
                    map.put("invoiceAddr", bean.getInAddress());//收票地址
                    map.put("remark", bean.getInNote());//备注

                    map.put("recipients", bean.getInContact());//收件人
                } else {
                    map.put("invoiceName", "");//发票抬头
                    map.put("invoiceNum", "");//统一社会信用代码/纳税人识别号
                    map.put("invoicePhone", "");//收票电话
                    map.put("invoiceAddr", "");//收票地址
                    map.put("remark", "");//备注

                    map.put("recipients", "");//收件人
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setHeaderTitle(headerView, "支付");
    }

    private void initString() {
        // Shows the intent amount as-is; with no "amount" extra this is ￥0.0.
        mTvTotalPrice.setText("￥" + totalPrice);

        invoiceStrs = new String[]{"否", "是"};
    }

    private void initListener() {

    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            totalPrice = mIntent.getDoubleExtra("amount", 0d);
            realTotalPrice = totalPrice;
            // Defaults to 1 year and amount defaults to 0 when the extras are missing; sns stays
            // null if absent.
            year = mIntent.getIntExtra("year_flow", 1);
            sns = mIntent.getStringExtra("sns_flow");
        }
    }

    String orderInfo = "alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_APP_ID&biz_content=%7B%22body%22%3A%22%E9%87%87%E9%9B%86%E5%99%A8%3AXXXXXXXXXX%2C%E7%BB%AD%E8%B4%B91%E5%B9%B4%E6%B5%81%E9%87%8F%22%2C%22out_trade_no%22%3A%2220171115150139611000%22%2C%22product_code%22%3A%22Welbedex+Gprs+%E6%B5%81%E9%87%8F%22%2C%22subject%22%3A%22Welbedex%E9%87%87%E9%9B%86%E5%99%A8%E6%B5%81%E9%87%8F%E7%BB%AD%E8%B4%B9%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2F203.0.113.10%2Fcommon%2Fnotify&sign=K7mdnRGHDhIoi6zpQv6QiGmE8mC%2FMPC0L1x583MrjuvzQbboJp5g6I%2FHbA99d48F4URve6aUlZX5icDxb4L%2FEYcusqHvhVwX7%2FfXdBHdZ2HvQOyed4dj9X4NIMu4DSZFPoeagMcbLM2i19ZP5u8q3WsNwle5dhm0yM01fTBpEsPbCGKQArh1ciN04K4wapubEF4ocxiob%2BJPpohm%2BHv7stAaslyWWKNbNQj%2F%2B%2FZHm%2F%2BybdZwz%2FIFaoE5zmzZusbgTVDPlP6fhYjW9xbto8iuHOley1gsdtYGuZw1G%2BFw3nkmrhL9lKeGO2FvQQUrfOM03Rg8g1m1Nwdn8Y0aH8T1Kg%3D%3D&sign_type=RSA2&timestamp=2017-11-15+15%3A01%3A39&version=1.0";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Alipay payment result: only resultStatus "9000" counts as success, and both
                // branches send the user on to the order record screen.
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        OssUtils.circlerDialogStr(FlowPayMainActivity.this, succStr, resultStatus, false, new OnCirclerDialogListener() {
                            @Override
                            public void onCirclerPositive() {
                                jumpTo(FlowOrderRecordActivity.class, true);
                            }
                        });

                    } else {
                        OssUtils.circlerDialogStr(FlowPayMainActivity.this, errStr_1, resultStatus, false, new OnCirclerDialogListener() {
                            @Override
                            public void onCirclerPositive() {
                                jumpTo(FlowOrderRecordActivity.class, true);
                            }
                        });
                    }

                    // Posted on EventBus whatever the status, so onEventAliReslut in this activity
                    // reports the outcome to the server.
                    EventBus.getDefault().post(payResult);
                    break;
                }
                // Authorization result, answered with a toast only; it does not touch the order or
                // the server.
                case 2: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        T.toast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        T.toast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.llInvoice, R.id.btnPay, R.id.cbWeChat, R.id.cbAliPay, R.id.llWeChat, R.id.llAliPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two check boxes are kept mutually exclusive by hand: tapping one checks it and
            // unchecks the other, so tapping an already checked box leaves it checked.
            case R.id.cbWeChat:
                mCbWeChat.setChecked(true);
                mCbAliPay.setChecked(false);
                payType = 1;
                break;
            case R.id.cbAliPay:
                mCbAliPay.setChecked(true);
                mCbWeChat.setChecked(false);
                payType = 0;
                break;
            case R.id.btnPay:
                realPay();
                break;
            case R.id.llInvoice: {
                // Passes the current choice and bean so the invoice screen can start from them;
                // request code 102 is matched in onActivityResult.
                Intent intent = new Intent(this, FlowInvoiceActivity.class);
                intent.putExtra("invoice", isInvoice);
                intent.putExtra("invoice_bean", bean);
                startActivityForResult(intent, 102);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                // The returned bean replaces the stored one; if it is null, nothing else changes
                // and realPay later sends empty invoice fields.
                bean = data.getParcelableExtra("invoice_bean");
                if (bean != null) {
                    if (bean.isInvoice()) {
                        isInvoice = 1;
                        // Example: a base of 100 gives a totalPrice of 106 and a tax d of 6, shown
                        // as "(已含税费￥6.0)".
                        totalPrice = Arith.mul(realTotalPrice, 1.06d);
                        double d = Arith.sub(totalPrice, realTotalPrice);
                        mTvNote.setText(String.format("(已含税费￥%s)", String.valueOf(d)));
                    } else {
                        isInvoice = 0;
                        // Going back to no invoice restores the base amount and clears the tax
                        // note.
                        totalPrice = realTotalPrice;
                        mTvNote.setText("");
                    }
                    mTvTotalPrice.setText("￥" + totalPrice);
                    // isInvoice indexes invoiceStrs, so 0 shows "否" and 1 shows "是".
                    mTvInvoice.setText(invoiceStrs[isInvoice]);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWXReslut(BaseResp resp) {
        //修改订单状态
        String errStrMsg = "";
        // errCode 0 is success, -1 is failure, and every other code (for example -2) is treated as
        // cancelled.
        if (resp.errCode == 0) {
            errStrMsg = succStr;
        } else if (resp.errCode == -1) {
            errStrMsg = errStr_1;
        } else {
            errStrMsg = errStr_2;
        }

        MyControl.circlerDialog(this, errStrMsg, resp.errCode, new OnCirclerDialogListener() {
            @Override
            public void onCirclerPositive() {
                jumpTo(FlowOrderRecordActivity.class, true);
            }
        });

        // The raw errCode is sent to the server as the status string, for example "0" or "-2".
        payResult(orderId, resp.errCode + "");
    }

    /**
     * Closes the loading dialog opened by realPay, then posts the order number and status to the
     * pay-result endpoint. It is called for both WeChat and Alipay outcomes.
     */
    private void payResult(String mOrdersId, String status) {
        Mydialog.Dismiss();

        String url = OssUrls.postPayResult();

        final String welbedexOrderId = mOrdersId;
        PostUtil.postObj(url, new PostUtil.PostListenerObj() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int result = object.getInt("result");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Params(Map<String, Object> map) {
                //welbedexOrderId	growatt订单号
                map.put("welbedexOrderId", welbedexOrderId);
                map.put("status", status);
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliReslut(PayResult payResult) {
        // Alipay outcomes are reported with their resultStatus string (for example "9000") instead
        // of a WeChat errCode.
        payResult(orderId, payResult.getResultStatus());
    }
}
