package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 添加设备: attaches a datalogger (serial and check code) to a plant of a chosen user.
 */
public class OssJKDeviceAddActivity extends DemoBase {

    private static final int REQUEST_USER = 103;
    private static final int REQUEST_PLANT = 104;

    private TextView mTvUser;
    private TextView mTvPlant;
    private EditText mEtSerialNumber;
    private EditText mEtCheckCode;

    private String mUserName;
    /**
     * -1 means no user has been chosen yet; addDevice tests this rather than mUserName.
     */
    private int mServerId = -1;
    private String mPlantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_add);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m添加设备));
        mTvUser = findViewById(R.id.tvUser);
        mTvPlant = findViewById(R.id.tvPlant);
        mEtSerialNumber = findViewById(R.id.etSerialNumber);
        mEtCheckCode = findViewById(R.id.etCheckCode);
        findViewById(R.id.llUser).setOnClickListener(v -> {
            Intent intent = new Intent(this, OssGetUserOrPlantActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, REQUEST_USER);
        });
        // The plant picker needs a chosen user; it is given that user's name and server id to list
        // plants from.
        findViewById(R.id.llPlant).setOnClickListener(v -> {
            if (TextUtils.isEmpty(mUserName)) {
                toast("请先选择用户");
                return;
            }
            Intent intent = new Intent(this, OssGetUserOrPlantActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("userName", mUserName);
            intent.putExtra("serverId", mServerId);
            startActivityForResult(intent, REQUEST_PLANT);
        });
        findViewById(R.id.btnOk).setOnClickListener(v -> addDevice());
    }

    /**
     * Checks run in order: user, plant, serial, check code. The first gap shows a toast and
     * nothing is sent.
     */
    private void addDevice() {
        final String datalog = String.valueOf(mEtSerialNumber.getText()).trim();
        final String validCode = String.valueOf(mEtCheckCode.getText()).trim();
        if (mServerId == -1) {
            toast("请选择用户");
        } else if (TextUtils.isEmpty(mPlantId)) {
            toast("请选择电站");
        } else if (TextUtils.isEmpty(datalog)) {
            toast(R.string.dataloggers_add_no_number);
        } else if (TextUtils.isEmpty(validCode)) {
            toast(R.string.datalogcheck_check_no_verification);
        } else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(mServerId));
                    params.put("pId", mPlantId);
                    params.put("datalog", datalog);
                    params.put("validCode", validCode);
                }

                @Override
                public void success(String json) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        // Both outcomes go through OssUtils with the server's msg; result == 1 is
                        // passed as the success flag.
                        OssUtils.showOssToastOrDialog(OssJKDeviceAddActivity.this, jsonObject.getString("msg"),
                                result, 1, result == 1, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String msg) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_USER) {
            mUserName = data.getStringExtra("username");
            // The server id comes back as a string. A missing or non-numeric value makes parseInt
            // throw NumberFormatException.
            mServerId = Integer.parseInt(data.getStringExtra("serverId"));
            mTvUser.setText(mUserName);
            // A new user invalidates the chosen plant, so the plant is cleared and must be picked
            // again.
            mPlantId = null;
            mTvPlant.setText("");
        } else if (requestCode == REQUEST_PLANT) {
            mPlantId = data.getStringExtra("pId");
            mTvPlant.setText(data.getStringExtra("plantName"));
        }
    }
}
