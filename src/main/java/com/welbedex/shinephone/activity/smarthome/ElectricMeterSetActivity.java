/*
 * Settings screen for one electric meter, identified by the serial number it receives through the
 * intent. Saving sends the edited name to the server; on success it posts a DevEditNameBean event
 * and closes. Deleting first asks for confirmation, then sends a delete request; on success it
 * posts a DeviceAddOrDelMsg event and closes. Both requests take the device id from the displayed
 * serial number, so the tvSn text is what identifies the meter to the server.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricMeterSetActivity extends DemoBase {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_name)
    EditText tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_meter_set);
        ButterKnife.bind(this);
        // The action bar is hidden because the layout supplies its own header with back, title and
        // save controls.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.hide();
        }
        initViews();
    }



    private void initViews() {
        // The serial number and name come from the "devSn" and "devName" extras; an empty or
        // missing extra leaves the view's layout text in place.
        String sn = getIntent().getStringExtra("devSn");
        if (!TextUtils.isEmpty(sn)) {
            tvSn.setText(sn);
        }
        String name = getIntent().getStringExtra("devName");
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
            // Moves the cursor to the end of the prefilled name so typing appends to it.
            tvName.setSelection(name.length());
        }
        tvRight.setText(R.string.m182保存);
        tvTitle.setText(R.string.m297设置);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight,R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDelete:
                deleteDevice();
                break;
            case R.id.tvRight:
                requestEditMeter();
                break;
        }
    }

    private void deleteDevice() {
        // The delete request is only built and sent from the positive button. The negative button
        // has no listener, so it just closes the dialog.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m190警告))//标题
                .setText(getString(R.string.myquestion_isdecete))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // A put failure is only logged, and the request is still sent with
                            // whatever fields were added before it.
                            jsonObject.put("devType","ameter");
                            jsonObject.put("devId",tvSn.getText().toString());
                            jsonObject.put("userId",SmartHomeUtil.getUserId());
                            jsonObject.put("lan", getLanguage());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String json = jsonObject.toString();
                        PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                            @Override
                            public void Params(Map<String, String> params) {

                            }

                            @Override
                            public void success(String result) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (jsonObject != null) {
                                    // optString returns an empty string when "code" is missing, so
                                    // only an explicit 0 (sent as either number or string) counts
                                    // as success. Other results leave the screen open without a
                                    // message.
                                    String code = jsonObject.optString("code");
                                    if ("0".equals(code)) {
                                        DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                        deviceAddOrDelMsg.setDevType("ameter");
                                        // Type 1 together with devType "ameter" is what listeners
                                        // receive for this removal.
                                        deviceAddOrDelMsg.setType(1);
                                        EventBus.getDefault().post(deviceAddOrDelMsg);
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void LoginError(String result) {

                            }
                        });
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /*修改电表*/
    private void requestEditMeter() {
        // A name that is empty after trimming, such as "   ", is refused with a toast and no
        // request is sent.
        String name = tvName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.make(getString(R.string.all_blank),this);
            return;
        }
        editAmmeter();
    }

    /*编辑设备*/
    private void editAmmeter() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The meter is identified by the displayed serial number, and the trimmed name is what
            // the server stores.
            jsonObject.put("devId", tvSn.getText().toString());
            jsonObject.put("devType", "ameter");
            jsonObject.put("name", tvName.getText().toString().trim());
            jsonObject.put("lan",getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postAmeterEdit(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // A numeric or string code of 0 counts as success; any other code shows the
                    // failure toast. If the response cannot be parsed at all, nothing is shown.
                    String code = jsonObject.optString("code");
                    if ("0".equals(code)) {
                        T.make(R.string.修改成功, ElectricMeterSetActivity.this);
                        String name = tvName.getText().toString();
                        DevEditNameBean devEditNameBean = new DevEditNameBean();
                        devEditNameBean.setName(name);
                        devEditNameBean.setDevId(tvSn.getText().toString());
                        // Listeners can match the new name to their own list by devId, which is
                        // the same serial number sent in the request.
                        EventBus.getDefault().post(devEditNameBean);
                        finish();
                    } else {
                        T.make(R.string.m修改失败, ElectricMeterSetActivity.this);
                    }
                }
            }

            @Override
            public void LoginError(String result) {

            }
        });

    }
}
