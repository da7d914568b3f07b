/*
 * Guides the user through putting a device on Wi-Fi with the kit from ShineApplication.getKit(),
 * then registers that device with the server. onCreate reads the type, room and isRenew extras and
 * fills the instruction screen. It also starts listening for Wi-Fi state broadcasts that keep
 * currentSSID current. Tapping OK opens a dialog that collects the password. goNextStep then
 * starts smart config, a one-second Timer that feeds the progress ring through the handler, and a
 * progress dialog. The kit answers through callback, which stops the timer, closes the dialog and
 * passes the matching LAN device to addDevToUser; the server reply closes the screen and notifies
 * other screens over EventBus.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.user.KitLanDev;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.ShowFamilyBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.circleprogress.CircleProgressView;
import com.tuya.smart.android.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class AddWukongDeviceECActivity extends DemoBase implements WukitEventHandler {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.btnOk)
    Button btnOk;

    private String addType;
    private AlertDialog devConnectdialog;

    private String currentSSID;
    private String mWifiPassword;
    private int mRoomId;
    private boolean isRenew;
    private int timerCount = 0;
    /**
     * Length of a configuration run in one-second ticks. It sets the progress percentage and is
     * also passed to startSmartConfig.
     */
    private int second = 240;//计时时间
    private TextView mDeviceFindTip;
    private TextView mDeviceBindSussessTip;
    private TextView mDeviceInitTip;
    private CircleProgressView mCircleView;
    private TextView tvWifiName;
    /**
     * Re-reads the SSID on each Wi-Fi state change so the name in the password dialog follows the
     * network the phone is on. It is registered in initWifi and removed in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if ("android.net.wifi.STATE_CHANGE".equals(action)) {
                checkWifiNetworkStatus();

            }
        }
    };

    /**
     * Built on the main thread, so ticks posted from the Timer thread update mCircleView on the UI
     * thread. Each message adds one tick and turns it into a percentage: with second at 240, tick
     * 60 gives 60 / 240 * 100 = 25. The float cast applies before the division, so the division is
     * not done in integers, which would give 0 until the last tick. At tick 240 the timer is
     * cancelled, leaving the ring at 100.
     */
    private Handler handle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            timerCount++;
            float pecent = (float) timerCount / second * 100;
            mCircleView.setValueAnimated(pecent, 1000);
            if (timerCount == second) {
                timer.cancel();
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wukong_device_ec);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        ButterKnife.bind(this);
        // initIntent must run before initViews, which picks the tips and the icon size from
        // addType.
        initIntent();
        initViews();
        initWifi();
        initAnimation();
    }

    /**
     * The background set in initViews must be an AnimationDrawable; the cast fails on any other
     * drawable type.
     */
    private void initAnimation() {
        AnimationDrawable mAnimation = (AnimationDrawable) ivIcon.getBackground();//获取到AnimationDrawable对象
        if (mAnimation != null) {
            mAnimation.start();
        }
    }

    private void initIntent() {
        addType = getIntent().getStringExtra("type");
        isRenew = getIntent().getBooleanExtra("isRenew", false);
        mRoomId = getIntent().getIntExtra("roomId", -1);
    }

    /**
     * Between onStart and onStop the kit sends events in the range 1000000 to 1000099 to callback.
     */
    public void onStart() {
        super.onStart();
        ShineApplication.getKit().registerEvent(1000000, 1000099, 0, this);
    }

    public void onStop() {
        super.onStop();
        ShineApplication.getKit().unRegisterEvent(this);
    }

    /**
     * Stores the current SSID and copies it to the dialog label once the dialog exists. On API 27
     * and above the SSID is read only with fine-location permission. Without it, the permission is
     * requested with code 11004 and currentSSID keeps its earlier value, which may still be null.
     * If no network is available, nothing is read.
     */
    public void checkWifiNetworkStatus() {

        if (NetworkUtil.isNetworkAvailable(this)) {
            if (Build.VERSION.SDK_INT >= 27) {
                String fine_location = Manifest.permission.ACCESS_FINE_LOCATION;
                if (EasyPermissions.hasPermissions(this, fine_location)) {
                    currentSSID = MyUtils.getWIFISSID(this);
                } else {
                    EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.位置)), 11004, fine_location);
                }
            } else {
                currentSSID = MyUtils.getWIFISSID(this);
            }
        }
        if (tvWifiName != null) {
            tvWifiName.setText(currentSSID);
        }

    }

    /**
     * Finishes request 11004 by reading the SSID. The dialog label shows it at the next
     * checkWifiNetworkStatus call.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 11004) {
            String fine_location = Manifest.permission.ACCESS_FINE_LOCATION;
            if (EasyPermissions.hasPermissions(this, fine_location)) {
                currentSSID = MyUtils.getWIFISSID(this);
            }
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m298设备配网);

        String tips = "";
        int ivWith = 0;
        int ivHeight = 0;
        int ivRes = R.drawable.anim_condition_wifi;
        // Only the "wukong" type gets the three-step instructions and the xa336/ya156 dimensions.
        // Any other type leaves the tips empty and uses xa318/ya296 with the same animation.
        String type = addType;
        if ("wukong".equals(type)) {
            tips = "(1)" + getString(R.string.m305添加设备步骤) + "\n"
                    + "(2)" + getString(R.string.m598长按电源按键直至指示灯为快闪状态) + "\n"
                    + "(3)" + getString(R.string.m307设备配网步骤);
            ivWith = getResources().getDimensionPixelSize(R.dimen.xa336);
            ivHeight = getResources().getDimensionPixelSize(R.dimen.ya156);
            ivRes = R.drawable.anim_condition_wifi;
        } else {
            ivWith = getResources().getDimensionPixelSize(R.dimen.xa318);
            ivHeight = getResources().getDimensionPixelSize(R.dimen.ya296);
        }
        ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
        layoutParams.width = ivWith;
        layoutParams.height = ivHeight;
        ivIcon.setLayoutParams(layoutParams);
        ivIcon.setBackgroundResource(ivRes);
        tvTips.setText(tips);
        ivLeft.setImageResource(R.drawable.ov_back);

        btnOk.setText(R.string.all_ok);

    }


    @OnClick({R.id.btnOk, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                addDevice();
                break;
            case R.id.ivLeft:
                onBackPressed();
                break;
        }
    }

    /**
     * Also stops smart config when the screen is left by Back or the header arrow.
     */
    public void onBackPressed() {
        super.onBackPressed();
        ShineApplication.getKit().stopSmartConfig();
        finish();
    }


    /**
     * When Cons.isflag is set, only a toast is shown. Otherwise a non-cancelable dialog shows the
     * SSID, or a not-connected text when it is empty, and lets the user refresh it. It then
     * checks, in order: the password is not empty, Wi-Fi is available, and the SSID is not 5 GHz.
     * Only when all three pass does it close and call goNextStep, with the password kept in
     * mWifiPassword.
     */
    private void addDevice() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog dialog = builder.create();
            View dialogView = LayoutInflater.from(this).inflate(R.layout.tuya_connect_wifi_dialog, null);
            // Kept in a field so checkWifiNetworkStatus and the Wi-Fi receiver can update the name
            // while the dialog is open.
            tvWifiName = (TextView) dialogView.findViewById(R.id.tv_wifi_name);
            TextView tvGetWifi = (TextView) dialogView.findViewById(R.id.get_wifi);
            tvGetWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvGetWifi.getPaint().setAntiAlias(true);//抗锯齿
            Button cancel = (Button) dialogView.findViewById(R.id.btnCancel);
            Button next = (Button) dialogView.findViewById(R.id.btnNext);
            EditText wifiPassword = (EditText) dialogView.findViewById(R.id.et_wifi_password);
            if (TextUtils.isEmpty(currentSSID)) {
                tvWifiName.setText(R.string.未连接);
            } else {
                tvWifiName.setText(currentSSID);
            }
            cancel.setOnClickListener(v -> dialog.dismiss());
            tvGetWifi.setOnClickListener(v -> {
                checkWifiNetworkStatus();
            });
            next.setOnClickListener(v -> {
                mWifiPassword = wifiPassword.getText().toString();
                if (TextUtils.isEmpty(mWifiPassword)) {
                    toast(R.string.ahtool_wifipwd_blank);
                } else if (!MyUtils.isWifiAvailable(this)) {
                    toast(R.string.dataloggers_dialog_connectwifi);
                } else if (MyUtils.is5GHz(currentSSID, this)) {
                    toast(R.string.mWifi频段提示);
                } else {
                    dialog.dismiss();
                    goNextStep();
                }
            });
            dialog.setView(dialogView);
            dialog.setCancelable(false);
            dialog.show();
        }
    }


    /**
     * Starts smart config with the stored SSID and password, then restarts the progress count at
     * tick 0. A cancelled java.util.Timer cannot schedule new tasks, so a new Timer and TimerTask
     * are made on every call. The task first runs at once and then every 1000 ms.
     */
    public void goNextStep() {
        ShineApplication.getKit().startSmartConfig(currentSSID, mWifiPassword, 0, second);
        timer.cancel();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                handle.sendEmptyMessage(0);
            }
        };
        timerCount = 0;
        timer.schedule(task, 0, 1000);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        devConnectdialog = builder.create();
        int color = MyUtils.getColor(this, R.color.headerView);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.tuya_dialog_to_connect_device, null);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        mDeviceFindTip = (TextView) dialogView.findViewById(R.id.tv_dev_find);
        mDeviceBindSussessTip = (TextView) dialogView.findViewById(R.id.tv_bind_success);
        mDeviceInitTip = (TextView) dialogView.findViewById(R.id.tv_device_init);
        mCircleView = (CircleProgressView) dialogView.findViewById(R.id.circleView);
        mCircleView.setValueInterpolator(new LinearInterpolator());
        mCircleView.setBarColor(color);
        mCircleView.setSpinBarColor(color);
        mCircleView.setTextColor(color);
        mCircleView.setUnitColor(color);

        // Same colour as the bar at alpha 51 of 255, about 20 percent opacity, for the unfilled
        // rim.
        mCircleView.setRimColor(Color.argb(51, Color.red(color), Color.green(color), Color.blue(color)));

        // Cancelling stops smart config and closes the progress dialog.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShineApplication.getKit().stopSmartConfig();
                devConnectdialog.dismiss();
            }
        });
        devConnectdialog.setView(dialogView);
        devConnectdialog.setCancelable(false);
        devConnectdialog.show();
    }


    private void initWifi() {
        registerReceiver(mBroadcastReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, so the exception is caught
     * and logged instead of ending onDestroy early.
     */
    private void unRegisterWifiReceiver() {
        try {
            if (mBroadcastReceiver != null) {
                unregisterReceiver(mBroadcastReceiver);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onDestroy() {
        ShineApplication.getKit().stopSmartConfig();
        unRegisterWifiReceiver();
        super.onDestroy();
    }

    /**
     * Not scheduled until goNextStep replaces it. Until then it gives the first timer.cancel()
     * call an object to act on.
     */
    private Timer timer = new Timer();
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            handle.sendEmptyMessage(0);
        }
    };

    /**
     * Event 1000001 searches the kit's LAN device list for the entry whose handle equals
     * obj_handle, takes its dev_sn as the device id and passes it to addDevToUser. If the list is
     * non-null but has no match, a failure toast is shown; if the list is null, neither toast
     * appears. Event 1000002 shows the failure toast. Both events stop the progress timer and
     * close the progress dialog; other events are ignored.
     */
    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            case 1000001:
                String devId = "";
                ArrayList<KitLanDev> devList = ShineApplication.getKit().getLanDevInfo();
                boolean hasDev = false;
                if (devList != null) {
                    //循环扫描到的设备列表，如果handle == obj_handle 就是配网成功的设备，拿到设备的id即可进行绑定到当前用户
                    for (KitLanDev lanDev : devList) {
                        //success add device 设备配网成功
                        if (lanDev.handle == obj_handle) {
                            //获取设备id
                            devId = String.valueOf(lanDev.dev_sn);
                            //添加设备至服务器
                            addDevToUser(devId);
                            // Shown as soon as the device is handed over, before the server reply
                            // in addDevToUser arrives.
                            T.make(R.string.dataloggers_add_success, this);
                            hasDev = true;
                            break;
                        }
                    }
                    if (!hasDev) {
                        T.make(R.string.添加失败, this);
                    }
                }
                devConnectdialog.dismiss();

                timer.cancel();

                return;
            case 1000002:
                T.make(R.string.添加失败, this);
                devConnectdialog.dismiss();

                timer.cancel();
                return;
            default:

                return;
        }
    }

    /**
     * When isRenew is true the screen closes and no server request is made.
     */
    private void addDevToUser(String devId) {
        if (isRenew) {
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SmartHomeUtil.getUserId());
            jsonObject.put("devId", devId);
            // -1 is the default from initIntent when no room was passed, so in that case roomId is
            // left out of the request.
            if (mRoomId != -1) {
                jsonObject.put("roomId", mRoomId);
            }
            jsonObject.put("devType", addType);
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postAddDeviceSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("code");
                    // Only the "wukong" type acts on the reply. Code "0" shows a success toast,
                    // posts a DeviceAddOrDelMsg of type 2, which AddhomeDeviceActivity closes on,
                    // and a ShowFamilyBean, then finishes. Any other code shows the server's data
                    // text.
                    if (addType.equals("wukong")) {
                        if (code.equals("0")) {
                            T.make(getString(R.string.添加成功), AddWukongDeviceECActivity.this);
                            DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                            deviceAddOrDelMsg.setDevType(addType);
                            deviceAddOrDelMsg.setType(2);
                            EventBus.getDefault().post(deviceAddOrDelMsg);
                            ShowFamilyBean familyBean = new ShowFamilyBean();
                            EventBus.getDefault().post(familyBean);
                            finish();
                        } else {
                            String data = jsonObject.optString("data");
                            T.make(data, AddWukongDeviceECActivity.this);
                        }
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


}
