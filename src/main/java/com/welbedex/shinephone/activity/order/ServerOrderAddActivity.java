package com.welbedex.shinephone.activity.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * An end user asks for service: a new work order sent to the customer work-order endpoint.
 */
public class ServerOrderAddActivity extends DemoBase {

    private EditText mEtTitle;
    private TextView mTvServiceType;
    private EditText mEtPhone;
    private EditText mEtAddress;
    private EditText mEtDoorTime;
    private EditText mEtRemark;

    /**
     * The order must match the codes 1 to 4 in the comment below, because the list index plus one
     * is sent as serviceType.
     */
    private final String[] serviceTypes = {"现场维修", "安装调试", "培训", "其他"};
    //1 维修 2 安装 3 培训 4 其他
    private int mServiceType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_add);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, "新增工单");
        mEtTitle = findViewById(R.id.etTitle);
        mTvServiceType = findViewById(R.id.tvServiceType);
        mEtPhone = findViewById(R.id.etPhone);
        mEtAddress = findViewById(R.id.etAddress);
        mEtDoorTime = findViewById(R.id.etDoorTime);
        mEtRemark = findViewById(R.id.etRemark);
        mTvServiceType.setText(serviceTypes[0]);
        mTvServiceType.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(serviceTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which runs from 0 to 3 and maps to code 1 to 4.
                        mServiceType = which + 1;
                        mTvServiceType.setText(serviceTypes[which]);
                    }
                }).show());
        findViewById(R.id.btnOk).setOnClickListener(v -> addOrder());
    }

    private void addOrder() {
        final String title = mEtTitle.getText().toString().trim();
        final String contact = mEtPhone.getText().toString().trim();
        final String doorTime = mEtDoorTime.getText().toString().trim();
        // Title, contact and visit time are required. Address and remarks may be empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(doorTime)) {
            toast(R.string.all_blank);
            return;
        }
        // The application time is taken at submit time, in the device's default time zone.
        // Locale.US keeps the digits ASCII.
        final String applicationTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        // The dialog is dismissed in both success and LoginError.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssCustomerAddWorkOrder(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("title", title);
                params.put("serviceType", String.valueOf(mServiceType));
                params.put("groupId", "0");
                // An empty name is sent when no user is loaded.
                params.put("customerName", Cons.userBean == null ? "" : Cons.userBean.getAccountName());
                params.put("contact", contact);
                params.put("applicationTime", applicationTime);
                params.put("doorTime", doorTime);
                params.put("addressNo", mEtAddress.getText().toString());
                params.put("remarks", mEtRemark.getText().toString());
                // Fixed values sent with every new order from this screen.
                params.put("type", "1");
                params.put("id", "");
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws if "result" is absent. The catch below then leaves the screen
                    // open with the dialog already gone.
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        toast(R.string.all_success);
                        // Only result 1 finishes with RESULT_OK. Other results show the server's
                        // msg and keep the form.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.optString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }
}
