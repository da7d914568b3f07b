/*
 * Shows the details of one renewal order and lets the user cancel it or resume its payment. A
 * sticky FlowOrderRecordBean event fills the list with seventeen label/value rows. When the order
 * status is 2 it also adds a footer with cancel and continue buttons. Those buttons and the header
 * dialog call updatePayStatus2 with the order id read from the first row. A successful continue
 * request hands the server's payment data to WeChat Pay or Alipay and keeps the order id from the
 * response. The later WeChat BaseResp or Alipay PayResult event then reports the outcome through
 * payResult.
 */
package com.welbedex.shinephone.activity.flow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.flow.FlowOrderDetailAdapter;
import com.welbedex.shinephone.bean.flow.FlowOrderRecordBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.flow.FlowUtil;
import com.welbedex.shinephone.util.pay.alipay.AliPayUtil;
import com.welbedex.shinephone.util.pay.alipay.AuthResult;
import com.welbedex.shinephone.util.pay.alipay.PayResult;
import com.welbedex.shinephone.util.pay.wxpay.WXPayUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class FlowOrderDeticalActivity extends DemoBase {


    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Row labels. Label keys[i] is paired with values[i] in onEventOrderBean, so both arrays must
     * keep the same order and length (17).
     */
    private String[] keys;
    private List<Map.Entry<String, Object>> mList;
    private FlowOrderDetailAdapter mAdapter;
    private Button btnCancel;
    private Button btnContinue;
    private View footerView;
    private TextView tvRight;
    /**
     * Outcome messages shared by the WeChat result handler and the Alipay handler.
     */
    private String succStr = "支付成功";
    private String errStr_1 = "支付失败";
    private String errStr_2 = "支付取消";
    /**
     * Set from the "msg" field of a successful continue response, and later sent to payResult
     * together with the payment status.
     */
    private String orderId;//订单号
    /**
     * Payment channel taken from the order; updatePayStatus2 treats 1 as WeChat and 0 as Alipay.
     * It stays -1 until onEventOrderBean has run.
     */
    private int pay_type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_order_detical);
        ButterKnife.bind(this);
        initHeaderView();
        initString();
        initRecyclerView();
        initListener();
        // Registration comes last because EventBus delivers a pending sticky event during
        // register. The keys, the adapter and the footer must already exist when onEventOrderBean
        // runs.
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 0 holds the order id because it is the first key put into the LinkedHashMap.
                // Kind 0 means cancel, so the type argument is never sent.
                String orderId = (String) mAdapter.getItem(0).getValue();
                updatePayStatus2(orderId, 0, 0);
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String orderId = (String) mAdapter.getItem(0).getValue();
                // Kind 1 resumes payment through the channel stored from the order.
                updatePayStatus2(orderId, 1, pay_type);
            }
        });
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setHeaderTitle(headerView, "交易记录");
        tvRight = setHeaderTvTitle(headerView, "继续操作", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePayStatus1();
            }
        });
        // INVISIBLE keeps the header action's space, but the user cannot see the alternative
        // cancel/continue dialog it opens.
        MyUtils.hideAllView(View.INVISIBLE, tvRight);
    }


    /**
     * The list position becomes the kind: 0 is cancel and 1 is continue. Only a continue request
     * carries the stored pay_type.
     */
    private void updatePayStatus1() {
        new CircleDialog.Builder(this)
                .setWidth(0.7f)
                .setTitle(getString(R.string.m225请选择))
                .setGravity(Gravity.CENTER)
                .setItems(new String[]{"取消支付", "继续支付"}, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String orderId = (String) mAdapter.getItem(0).getValue();
                        if (i == 1) {
                            updatePayStatus2(orderId, i, pay_type);
                        } else {
                            updatePayStatus2(orderId, i, 0);
                        }
                    }
                })
                .show();
    }

    /**
     * Posts a cancel (kind 0) or continue (kind 1) request for the order, with the pay type added
     * only for kind 1. A successful continue request starts the SDK payment that matches the type.
     * Any other type value leaves the response unused.
     */
    private void updatePayStatus2(final String welbedexOrderId, final int kind, final int type) {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postupdateStatus(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("welbedexOrderId", welbedexOrderId);
                params.put("kind", String.valueOf(kind));
                if (kind == 1) {
                    params.put("type", String.valueOf(type));
                }
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final int result = jsonObject.getInt("result");
                    // On cancel, the server message is shown whatever the result is, and the
                    // result code is passed through to the dialog.
                    if (kind == 0) {
                        MyControl.circlerDialog(FlowOrderDeticalActivity.this, jsonObject.getString("msg"), result, true);
                    } else {
                        if (result == 1) {
                            // The WeChat request is built field by field from "obj", using the key
                            // names exactly as the server sends them. The package value is the
                            // constant "Sign=WXPay".
                            if (type == 1) {
                                JSONObject obj = jsonObject.getJSONObject("obj");
                                WXPayUtils.WXPayBuilder wxPayBuilder = new WXPayUtils.WXPayBuilder();
                                wxPayBuilder.setAppId(obj.getString("appid"))
                                        .setPartnerId(obj.getString("partnerid"))
                                        .setPrepayId(obj.getString("prepayid"))
                                        .setPackageValue("Sign=WXPay")
                                        .setNonceStr(obj.getString("noncestr"))
                                        .setTimeStamp(obj.getString("timestrap"))
                                        .setSign(obj.getString("sign"))
                                        .build().toWXPayNotSign(FlowOrderDeticalActivity.this, obj.getString("appid"));
                                // Stored so that onEventWXReslut can report the payment result
                                // against this order.
                                orderId = jsonObject.getString("msg");
                            } else if (type == 0) {
                                orderId = jsonObject.getString("msg");
                                // For Alipay, "obj" is the complete order-info string. The SDK's
                                // reply comes back through mHandler.
                                new AliPayUtil.AliPayBuilder()
                                        .setOrderInfo(jsonObject.getString("obj"))
                                        .build()
                                        .toAliPayNotSign(FlowOrderDeticalActivity.this, mHandler);
                            }
                        } else {
                            // A continue request whose result is not 1 shows the server message
                            // instead of starting a payment.
                            MyControl.circlerDialog(FlowOrderDeticalActivity.this, jsonObject.getString("msg"), result, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {

            }
        });
    }


    /**
     * 处理微信支付返回的事件通知
     *
     * @param resp 微信返回的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWXReslut(BaseResp resp) {
        String msg;
        // Example: errCode -2 gives errStr_2 (cancelled), and "-2" is then reported to the server
        // as the status.
        if (resp.errCode == 0) {
            msg = succStr;
        } else if (resp.errCode == -1) {
            msg = errStr_1;
        } else {
            msg = errStr_2;
        }
        MyControl.circlerDialog(this, msg, resp.errCode, true);
        payResult(orderId, resp.errCode + "");

    }

    /**
     * Dismisses the loading dialog opened by updatePayStatus2, then posts the order id and the raw
     * status string. The response is parsed, but its result does not change any state.
     */
    private void payResult(String orderId, String status) {
        Mydialog.Dismiss();
        PostUtil.postObj(OssUrls.postPayResult(), new PostUtil.PostListenerObj() {
            @Override
            public void Params(Map<String, Object> params) {
                params.put("welbedexOrderId", orderId);
                params.put("status", status);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {

            }
        });
    }

    /**
     * 处理支付宝事件通知
     *
     * @param resp 支付宝支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliReslut(PayResult resp) {
        // The Alipay status string, such as "9000", is forwarded unchanged, and the order id
        // stored by updatePayStatus2 is used.
        String status = resp.getResultStatus();
        payResult(orderId, status);
    }


    private void initString() {
        keys = new String[]{"订单号", "支付结果", "支付金额", "支付时间", "采集器序列号", "续费年限", "续费账号", "发票抬头", "企业税号", "开票状态", "快递公司", "快递单号", "收件人", "联系电话", "详细地址", "备注", "暂未续费成功序列号"};
    }

    private void initRecyclerView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_flow_order_detical_act, (ViewGroup) mRecyclerView.getParent(), false);
        btnCancel = footerView.findViewById(R.id.btnCancel);
        btnContinue = footerView.findViewById(R.id.btnContinue);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new FlowOrderDetailAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventOrderBean(FlowOrderRecordBean orderBean) {
        LogUtil.i(orderBean.toString());
        // The entries follow the keys order. The pay status and the billing status are turned into
        // display text by FlowUtil, and the other fields are taken as they are.
        Object[] values = new Object[]{orderBean.getWelbedexOrderId(), FlowUtil.getPayRestultByStatus(orderBean.getStatus(), this), orderBean.getMoney(), orderBean.getGmt_create(), orderBean.getDatalogSn(), orderBean.getYear(), orderBean.getUsername(), orderBean.getInvoiceName(), orderBean.getInvoiceNum(), FlowUtil.getBillingStatus(orderBean.getBillingStatus(), this), orderBean.getExpressDeliveryComany(), orderBean.getExpressDeliveryId(), orderBean.getRecipients(), orderBean.getInvoicePhone(), orderBean.getInvoiceAddr(), orderBean.getRemark(), orderBean.getFailureDatalog()};
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (int i = 0, len = values.length; i < len; i++) {
            // Null fields become empty strings, so every row has a non-null value.
            if (values[i] == null) {
                values[i] = "";
            }
            map.put(keys[i], values[i]);
        }
        Set<Map.Entry<String, Object>> entries = map.entrySet();
        List<Map.Entry<String, Object>> dataList = new ArrayList<>(entries);
        mAdapter.setNewData(dataList);
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(orderBean);

        // The cancel/continue footer appears only for status 2. It is removed for any other
        // status, so a footer from an earlier event does not remain.
        if (orderBean.getStatus() == 2) {
            mAdapter.addFooterView(footerView);
        } else {
            mAdapter.removeFooterView(footerView);
        }
        pay_type = orderBean.getPay_type();
    }


    /**
     * Main-thread handler given to the Alipay SDK call. Messages with what 1 are treated as
     * payment results, and messages with what 2 as authorisation results.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any status other than "9000" shows the failure message, and the raw
                        // status is still passed to the dialog.
                        OssUtils.circlerDialogStr(FlowOrderDeticalActivity.this, succStr, resultStatus, true, null);
                    } else {
                        OssUtils.circlerDialogStr(FlowOrderDeticalActivity.this, errStr_1, resultStatus, true, null);
                    }
                    // Reposting the PayResult on EventBus reaches onEventAliReslut, which reports
                    // the status to the server.
                    EventBus.getDefault().post(payResult);

                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Authorisation needs both resultStatus "9000" and resultCode "200". In
                        // either case the auth code is shown in the toast.
                        com.welbedex.shinephone.util.T.toast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        com.welbedex.shinephone.util.T.toast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are no longer delivered to a
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
