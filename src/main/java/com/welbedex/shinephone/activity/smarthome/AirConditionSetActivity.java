/*
 * Settings screen for a single air conditioner identified by a handle, name and serial taken from
 * the launching intent. It shows the name, the serial and the power state, and routes taps to
 * sub-screens for renaming, timing, remote reset, update check and reconnection. It also toggles
 * power through the device kit and deletes the device through a server request. The kit's event
 * callbacks are registered in onStart and removed in onStop, and each onStart re-reads the power
 * state. Name changes arrive as EventBus events, subscribed from creation until destruction.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionSetActivity extends DemoBase implements WukitEventHandler {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvNameValue)
    TextView tvNameValue;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSnValue)
    TextView tvSnValue;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;

    /**
     * Defaults to -1 when the intent has no "handle" extra. It is passed unchanged to every kit
     * call and child screen.
     */
    private int handle;
    private String devSn;
    private String devName;

    /**
     * Set in onStart through registerControl. It is the same kit object cast to HiSetsKit, so
     * refreshDesc and onClickPower depend on onStart having run first.
     */
    private HiSetsKit acKit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_condition_set);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the name-edit event still
        // reaches this activity while it is stopped.
        EventBus.getDefault().register(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Order matters: the header needs the views already bound, and initViews needs the name
        // and serial that initIntent reads.
        initheadView();
        initIntent();
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerControl must come first, because refreshDesc reads acKit, which is assigned
        // inside it.
        registerControl();
        refreshDesc();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means toasts and power-state updates from callback only happen while
        // the screen is started. onStart registers again.
        ShineApplication.getKit().unRegisterEvent(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void registerControl() {
        // Subscribes this handle to three event ranges. callback acts on 4 from the first range
        // and on 401 and 402 from the second. Events in 300 to 399 reach callback but match no
        // case.
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
        initWukongControl();
    }

    private void initWukongControl() {
        acKit = (HiSetsKit) ShineApplication.getKit();
    }

    private void initViews() {
        tvNameValue.setText(devName);
        tvSnValue.setText(devSn);
    }

    private void initIntent() {
        // Missing extras give handle -1 and null for name and serial. A null name or serial is
        // passed to setText and shows as empty text.
        handle = getIntent().getIntExtra("handle", -1);
        devName = getIntent().getStringExtra("devName");
        devSn = getIntent().getStringExtra("devSn");
    }

    private void initheadView() {
        tvTitle.setText(R.string.m371设置);
    }

    /**
     * A single handler for eight ids, dispatched on the view id.
     */
    @OnClick({R.id.clControl, R.id.clCheckUpdata, R.id.clRenewConnet, R.id.ivLeft, R.id.tvDelete, R.id.ivStatus, R.id.clName, R.id.clTiming})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.clControl:
                intent = new Intent(this, ResetRemoteActivity.class);
                intent.putExtra("handle", handle);
                startActivity(intent);
                break;
            case R.id.clCheckUpdata:
                intent = new Intent(this, WukongDeviceUpdataActivity.class);
                intent.putExtra("handle", handle);
                intent.putExtra("name", devName);
                intent.putExtra("devSn", devSn);
                startActivity(intent);
                break;
            case R.id.clRenewConnet:
                // Reopens the add-device flow with isRenew set, so the same screen is used to
                // reconnect rather than to add a new device.
                wukongDeviceConnet("wukong");
                break;
            case R.id.clTiming:
                intent = new Intent(this, TuyaDevTimingActivity.class);
                intent.putExtra("devName", devName);
                intent.putExtra("devId", devSn);
                intent.putExtra("deviceType", "wukong");
                jumpTo(intent, false);
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvDelete:
                deleteAirconditionServer();
                break;
            case R.id.ivStatus:
                onClickPower();
                break;
            case R.id.clName:
                //修改设备名称
                intent = new Intent(this, WkDevEditNameActivity.class);
                intent.putExtra("handle", handle);
                intent.putExtra("name",devName);
                intent.putExtra("devSn",devSn);
                intent.putExtra("deviceType","wukong");
                // The displayed name is refreshed through showEditSuccess when a DevEditNameBean
                // is posted on EventBus.
                startActivityForResult(intent, 100);
                break;
        }
    }

    private void wukongDeviceConnet(String deviceType) {
        Intent intent = new Intent(this, AddWukongDeviceECActivity.class);
        intent.putExtra("type", deviceType);
        intent.putExtra("isRenew", true);
        startActivity(intent);
    }

    private void deleteAirconditionSdk() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m确认删除))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    ShineApplication.getKit().delDev(handle);
                }).setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Delete path wired to tvDelete: a confirmation dialog whose positive button calls deleteDev.
     * The negative button has no action.
     */
    private void deleteAirconditionServer() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m确认删除))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    deleteDev();
                }).setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void deleteDev() {
        // A JSONException from put is only logged, so the request is still sent with whatever keys
        // were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devType", "wukong");
            jsonObject.put("devId", devSn);
            jsonObject.put("userId", SmartHomeUtil.getUserId());
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), s, new PostUtil.postListener() {
            @Override
            public void success(String s) {
                // A response that is not valid JSON leaves jsonObject null, and the user sees no
                // message.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    String code = jsonObject.optString("code");
                    // Only the string "0" counts as success. optString returns "" when "code" is
                    // absent, so a reply without a code, like {"msg":"ok"}, shows the failure
                    // toast.
                    if ("0".equals(code)) {
                        // The activity's context is still usable for the toast right after finish
                        // is called.
                        finish();
                        T.make(getString(R.string.删除成功), AirConditionSetActivity.this);
                    } else {
                        T.make(getString(R.string.删除失败), AirConditionSetActivity.this);
                    }
                }
            }

            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    public void onClickPower() {
        // Toggles power by reading the current state and sending its opposite. For example, onoff
        // true sends acSetPower(handle, false). When the kit has no info for the handle, nothing
        // is sent. The outcome comes back as event 401 or 402, and the state change as event 4.
        ClibAirPlugInfo clibAirPlugInfo = acKit.acGetInfo(handle);
        if (clibAirPlugInfo != null) {
            acKit.acSetPower(handle, !clibAirPlugInfo.air_work_stat.onoff);
        }
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            case 401: {    // 控制成功回复
                T.make(R.string.m451控制成功, this);
                break;
            }
            case 402: { // 控制失败回复
                T.make(R.string.m452控制失败, this);
                break;
            }
            case 4: {        // 设备状态改变
                refreshDesc();
                break;
            }
        }
    }

    private void refreshDesc() {
        // Reads the kit's current state instead of caching it. A null info, for example for handle
        // -1, leaves the previous label and icon in place.
        ClibAirPlugInfo clibAirPlugInfo = acKit.acGetInfo(handle);
        if (clibAirPlugInfo != null) {
            powerDesc(clibAirPlugInfo.air_work_stat.onoff);
        }
    }

    private void powerDesc(boolean onoff) {
        // The text and the icon change together, so the label and the power button never show
        // different states.
        if (onoff) {
            tvStatusValue.setText(R.string.m435已开启);
            ivStatus.setImageResource(R.drawable.smarthome_on);
        } else {
            tvStatusValue.setText(R.string.m436已关闭);
            ivStatus.setImageResource(R.drawable.smarthome_off);
        }
    }

    /**
     * Runs on the main thread, whatever thread posted the event, so setText is called on the UI
     * thread. A null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if (msg!=null){
            tvNameValue.setText(msg.getName());
        }
    }
}
