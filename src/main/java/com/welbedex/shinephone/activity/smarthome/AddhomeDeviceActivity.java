/*
 * Shows a menu of five device kinds and sends each choice to the matching add flow. Labels and
 * icons come from two parallel arrays, filled by initResource and placed by iniViews in tile
 * order. With the isRoom extra set, the roomId extra goes straight to the add screen for that
 * device; otherwise the chosen type goes to HomeRoomAddDeviceActivity. The screen stays subscribed
 * on EventBus from onCreate to onDestroy and closes when a device-added message arrives.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddhomeDeviceActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_socket)
    AutofitTextViewThree tvSocket;
    @BindView(R.id.iv_socket)
    ImageView ivSocket;
    @BindView(R.id.tv_switch)
    AutofitTextViewThree tvSwitch;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_aircondition)
    AutofitTextViewThree tvAircondition;
    @BindView(R.id.iv_aircondition)
    ImageView ivAircondition;
    @BindView(R.id.tv_thermostat)
    AutofitTextViewThree tvThermostat;
    @BindView(R.id.iv_thermostat)
    ImageView ivThermostat;
    @BindView(R.id.tv_charging)
    AutofitTextViewThree tvCharging;
    @BindView(R.id.iv_charging)
    ImageView ivCharging;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;

    private boolean isRoom;//是否从房间进入
    private int[] mIcons;
    private String[] mDevName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addhome_device);
        ButterKnife.bind(this);
        initIntent();
        initHeader();
        // initResource must run before iniViews, which reads mIcons and mDevName by index.
        initResource();
        iniViews();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Type 2 is what AddWukongDeviceECActivity posts after the server accepts a new device, so
     * this menu closes together with the add screen and does not stay behind it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        if (msg.getType() == 2) {
            finish();
        }
    }

    /**
     * Indexes 0 to 4 follow the same tile order in both arrays. Reordering one array without the
     * other puts the wrong label under an icon.
     */
    private void iniViews() {

        //设置背景
        GlideUtils.getInstance().setImageBackground(this, R.drawable.add_device_bg, rootView);
        //设置图标
        GlideUtils.getInstance().showImageAct(this, mIcons[0], ivSocket);
        GlideUtils.getInstance().showImageAct(this, mIcons[1], ivSwitch);
        GlideUtils.getInstance().showImageAct(this, mIcons[2], ivAircondition);
        GlideUtils.getInstance().showImageAct(this, mIcons[3], ivThermostat);
        GlideUtils.getInstance().showImageAct(this, mIcons[4], ivCharging);
        //设置设备名称
        tvSocket.setText(mDevName[0]);
        tvSwitch.setText(mDevName[1]);
        tvAircondition.setText(mDevName[2]);
        tvThermostat.setText(mDevName[3]);
        tvCharging.setText(mDevName[4]);

    }

    private void initIntent() {
        isRoom = getIntent().getBooleanExtra("isRoom", false);
    }

    private void initHeader() {
        tvTitle.setText(getString(R.string.m添加设备));
    }

    @OnClick({R.id.ivLeft, R.id.ll_add_socket, R.id.ll_add_switch, R.id.ll_add_aircondition,
            R.id.rl_add_thermostat, R.id.ll_add_charging})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_add_socket:
                toAddDevice("socket");
                break;
            case R.id.ll_add_switch:
                toAddDevice("switch");
                break;
            case R.id.ll_add_aircondition:
                // The aircondition tile uses the "wukong" type, which sends it to
                // AddWukongDeviceECActivity.
                toAddDevice("wukong");
                break;
            case R.id.rl_add_thermostat:
                toAddDevice("thermostat");//温控器
                break;
            case R.id.ll_add_charging:
                addChargingPile();
                break;
        }
    }

    /**
     * 跳转到添加设备页面
     */
    private void toAddDevice(String type) {
        // roomId defaults to -1 when the extra is missing, and AddWukongDeviceECActivity then
        // leaves the room out of its request. Any type other than the four listed does nothing
        // here.
        if (isRoom) {
            int roomId = getIntent().getIntExtra("roomId", -1);
            switch (type) {
                case "thermostat":
                case "socket":
                case "switch":
                    toAddDeviceSkipRoom(roomId, type);
                    break;
                case "wukong":
                    wukongDeviceConnet(roomId, type);
                    break;
            }
        } else {
            Intent intent = new Intent(this, HomeRoomAddDeviceActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    /**
     * 跳转到添加设备页面面板开关，插座，温控器
     */

    private void toAddDeviceSkipRoom(int roomId, String addType) {

        // When Cons.isflag is set, only the m7 toast is shown and no screen opens. The same check
        // guards wukongDeviceConnet.
        if (Cons.isflag) {
            T.toast(R.string.m7);
        } else {
            Intent intent = new Intent(this, AddDeviceECActivity.class);
            intent.putExtra("roomId", roomId);
            intent.putExtra("type", addType);
            intent.putExtra("isRenew", false);
            startActivity(intent);
        }
    }


    /**
     * 悟空
     */
    private void wukongDeviceConnet(int roomId, String addType) {
        if (Cons.isflag) {
            T.toast(R.string.m7);
        } else {
            Intent intent = new Intent(this, AddWukongDeviceECActivity.class);
            intent.putExtra("type", addType);
            intent.putExtra("roomId", roomId);
            // With isRenew false, AddWukongDeviceECActivity posts the configured device to the
            // server instead of closing at once.
            intent.putExtra("isRenew", false);
            startActivity(intent);
        }
    }

    /**
     * 添加充电桩
     */
    private void addChargingPile() {
        // With Cons.isflag set, the charging pile needs a code first. The typed text is posted
        // with the account name and language to the demo-code URL. Only a reply code of 0
        // continues to jumpToAddCharge; any other code shows the reply's data text. Without the
        // flag it jumps straight there.
        if (Cons.isflag) {
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.温馨提示))
                    .setInputHint(getString(R.string.请输入密码))
                    .setInputHeight(100)
                    .configInput(params -> {
                        params.gravity = Gravity.CENTER;
                        params.textSize = 45;
                    })
                    .setPositiveInput(getString(R.string.all_ok), new OnInputClickListener() {
                        @Override
                        public void onClick(String text, View v) {
                            Mydialog.Show(AddhomeDeviceActivity.this);
                            Map<String, Object> params = new HashMap<>();
                            params.put("code", text);
                            params.put("userId", Cons.userBean.realmGet$accountName());
                            params.put("lan", getLanguage());
                            String json = SmartHomeUtil.mapToJsonString(params);
                            PostUtil.postJson(SmartHomeUrlUtil.postGetDemoCode(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> map) {

                                }

                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        // getInt and getString throw JSONException when the key is
                                        // missing or cannot be converted, so a malformed reply is
                                        // only logged.
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            jumpToAddCharge();
                                        } else {
                                            String data = jsonObject.getString("data");
                                            T.make(data, AddhomeDeviceActivity.this);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void LoginError(String ex) {

                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());


        } else {
            jumpToAddCharge();

        }
    }

    /**
     * 有无房间 跳转到添加充电桩界面
     */
    private void jumpToAddCharge() {
        // Entry from a room goes straight to AddChargingActivity with the roomId. Otherwise
        // HomeRoomAddDeviceActivity receives the type "charger" and handles room choice.
        Intent intent;
        if (isRoom) {
            int roomId = getIntent().getIntExtra("roomId", -1);
            intent = new Intent(this, AddChargingActivity.class);
            intent.putExtra("roomId", roomId);
            startActivity(intent);
        } else {
            intent = new Intent(this, HomeRoomAddDeviceActivity.class);
            intent.putExtra("type", "charger");//充电桩
            startActivity(intent);
        }


    }


    /**
     * 各种图片设备名称列表
     */
    private void initResource() {
        mDevName = new String[]{
                getResources().getString(R.string.m插座),
                getResources().getString(R.string.m366面板开关),
                getResources().getString(R.string.m空调),
                getResources().getString(R.string.m温控器),
                getResources().getString(R.string.m充电桩)
        };
        mIcons = new int[]{
                R.drawable.add_socket,
                R.drawable.add_switch,
                R.drawable.add_aircondition, R.drawable.add_thermostat, R.drawable.add_charger
        };


    }


}
