/*
 * Lets the user rename a device and then stores the new name on the server. The name, device type,
 * handle and serial number arrive as intent extras, and the text field starts filled with the
 * current name. Confirming sends the trimmed name to the shared kit by handle. When the kit
 * reports event 7, the name is posted as JSON to the smart-home endpoint. If the server replies
 * with code "0", a DevEditNameBean is published on EventBus and the screen closes. Kit events
 * reach this screen only between onStart and onStop.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WkDevEditNameActivity extends DemoBase implements WukitEventHandler {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etNameValue)
    EditText etNameValue;
    private HiSetsKit acKit;
    public static final int REQUEST_EDIT_DEVICE_NAME = 100;
    private int handle;
    private String deviceType;
    private String name;
    private String devSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_wk_device_name);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ButterKnife.bind(this);
        initIntent();
        initViews();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for event ranges 100–199 and 0–99 with object handle 0. Events 7 and 8, which
        // callback handles, fall in the second range. The registration is undone in onStop.
        ShineApplication.getKit().registerEvent(100, 199, 0, this);
        ShineApplication.getKit().registerEvent(0, 99, 0, this);
        acKit = (HiSetsKit) ShineApplication.getKit();
    }

    @Override
    public void onStop() {
        super.onStop();
        ShineApplication.getKit().unRegisterEvent(this);
    }

    private void initIntent() {
        name = getIntent().getStringExtra("name");
        deviceType = getIntent().getStringExtra("deviceType");
        // Handle is -1 when the extra is missing, and that value is passed to rename unchanged.
        handle = getIntent().getIntExtra("handle", -1);
        devSn = getIntent().getStringExtra("devSn");
    }

    private void initViews() {
        tvTitle.setText(R.string.action_settings);
        tvRight.setText(R.string.about_cache_ok);
        etNameValue.setText(name);
        // Puts the cursor after the last character. The "name" extra must be present, because
        // name.length() is called on it directly.
        etNameValue.setSelection(name.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ivDelete, R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                etNameValue.setText("");
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                editName();
                break;
        }
    }

    /**
     * The text is trimmed first, so input made only of spaces, such as "   ", counts as empty.
     */
    private boolean isEmpty() {
        String reName = etNameValue.getText().toString().trim();
        return TextUtils.isEmpty(reName);
    }

    private void editName() {
        if (isEmpty()) {
            T.make(R.string.不能为空, this);
            return;
        }
        String reName = etNameValue.getText().toString().trim();
        // This call only starts the kit rename. The server update waits for callback event 7.
        if (reName.length() > 0)
            ShineApplication.getKit().rename(handle, reName);
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            case 7:
                editDevceName();
                break;
            case 8:
                T.make(R.string.m修改失败, this);
                break;
        }
    }

    private void editDevceName() {
        // The field is read again when the callback runs, so the posted name is whatever the field
        // holds then, not at the moment confirm was tapped.
        final String reName = etNameValue.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devType", "wukong");
            jsonObject.put("devId", devSn);
            jsonObject.put("name", reName);
            // The request names the device type "wukong", identifies the device by devSn, and adds
            // the app language.
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postAirConditionEditName(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String json) {
                JSONObject jsonObject = null;
                try {
                    // If the reply is not valid JSON, jsonObject stays null and the user sees no
                    // message.
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    String code = jsonObject.optString("code");
                    // Only code "0" counts as success; any other code, or a missing one, shows the
                    // failure toast.
                    if ("0".equals(code)) {
                        String reName = etNameValue.getText().toString().trim();
                        DevEditNameBean bean = new DevEditNameBean();
                        bean.setDevId(devSn);
                        bean.setName(reName);
                        // Subscribers get devSn and the new name before this screen finishes, so
                        // they can update their own lists.
                        EventBus.getDefault().post(bean);
                        finish();
                        T.make(getString(R.string.修改成功), WkDevEditNameActivity.this);
                    } else {
                        T.make(getString(R.string.m修改失败), WkDevEditNameActivity.this);
                    }

                }
            }

            @Override
            public void LoginError(String s) {

            }
        });
    }


}
