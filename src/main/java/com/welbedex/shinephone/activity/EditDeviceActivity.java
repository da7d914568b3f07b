/*
 * Screen for renaming or deleting one device identified by serial number, type and inverter type
 * from the intent. Save and delete both go through editDevice with updateType 0 or 2. editDevice
 * asks for confirmation, then posts the fields to the device-edit endpoint. On a "200" reply it
 * posts a rename or delete event on the default EventBus, shows a toast and closes the screen.
 * When Cons.isflag is set, no request is sent at all and only a toast appears.
 */
package com.welbedex.shinephone.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备编辑
 */

public class EditDeviceActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etNameValue)
    EditText etNameValue;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.guideLeft15)
    Guideline guideLeft15;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.ivMore11)
    ImageView ivMore11;
    @BindView(R.id.rlMore11)
    RelativeLayout rlMore11;
    @BindView(R.id.guideRight15)
    Guideline guideRight15;
    @BindView(R.id.clName)
    ConstraintLayout clName;


    private String deviceId;//设备序列号
    /**
     * Kept so that onDestroy can release the ButterKnife bindings made in onCreate.
     */
    private Unbinder bind;
    private String deviceAilas;//设备别名
    private String deviceType;//设备类型
    /**
     * The "" default is overwritten in initIntent; getStringExtra gives null if the extra is
     * absent, and that null is then sent as invType.
     */
    private String invType = "";//逆变器类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_device);
        bind = ButterKnife.bind(this);
        // initIntent must run first because initViews reads deviceAilas.
        initIntent();
        initViews();
    }

    private void initIntent() {
        deviceId = getIntent().getStringExtra("deviceId");
        deviceAilas = getIntent().getStringExtra("deviceAilas");
        deviceType = getIntent().getStringExtra("deviceType");
        invType = getIntent().getStringExtra("invType");
    }

    private void initViews() {
        tvTitle.setText(R.string.fragment1_edit);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvRight.setText(R.string.m182保存);
        if (!TextUtils.isEmpty(deviceAilas)) {
            etNameValue.setText(deviceAilas);//为EditText设置初始值
            // setSelection runs after setText so the length matches the text just set, which puts
            // the cursor at the end.
            etNameValue.setSelection(deviceAilas.length());//光标置于末尾
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before binding completed.
        if (bind != null) {
            bind.unbind();
        }
    }


    @OnClick({R.id.ivLeft, R.id.tvDelete, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // The field text is sent as typed; an empty name is not blocked here.
                editDevice(etNameValue.getText().toString(), 0);
                break;
            case R.id.tvDelete://删除设备
                // Deletion sends an empty content; the server tells the two cases apart only by
                // updateType.
                editDevice("", 2);
                break;
            default:
        }
    }

    /**
     * @param content    新的设备别名
     * @param updateType 编辑类型 0修改设备别名 2删除设备
     */
    private void editDevice(final String content, final int updateType) {
        // Checked before any dialog, so in this mode neither rename nor delete can reach the
        // server.
        if (Cons.isflag)
            T.toast(R.string.all_experience);
        else {
            String text;
            // Only the confirmation text differs between the two operations; the request itself is
            // identical apart from content and updateType.
            if (updateType == 2)
                text = getString(R.string.m134是否确定删除设备);
            else
                text = getString(R.string.dataloggers_dialog_change);
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.温馨提示))
                    .setText(text)
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Mydialog.Show(EditDeviceActivity.this);
                            // The form fields come from Params below, and the reply is handled in
                            // success.
                            PostUtil.post(Urlsutil.editDivice(), new PostUtil.postListener() {
                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        // optString gives an empty string for a missing key, so
                                        // the equals checks below cannot hit null.
                                        String s = jsonObject.optString("msg");
                                        if (s.equals("200")) {
                                            // The event type follows updateType: 2 posts
                                            // DeleteDiviceMsg with the serial, and anything else
                                            // posts DeviceEditNameSucessMsg with the new name.
                                            if (updateType == 2)
                                                EventBus.getDefault().post(new DeleteDiviceMsg(deviceId));
                                            else
                                                EventBus.getDefault().post(new DeviceEditNameSucessMsg(content));

                                            toast(R.string.all_success);
                                            finish();
                                        }
                                        // Codes other than 200, 501 and 502 show nothing and leave
                                        // the screen open.
                                        if (s.equals("501"))
                                            toast(R.string.all_failed);
                                        if (s.equals("502"))
                                            toast(R.string.inverterset_set_no_facility);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void Params(Map<String, String> params) {
                                    params.put("deviceSn", deviceId);
                                    params.put("deviceType", deviceType);
                                    params.put("content", content);
                                    params.put("invType", invType);
                                    params.put("updateType", String.valueOf(updateType));
                                }

                                @Override
                                public void LoginError(String msg) {

                                }

                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());

        }
    }

}
