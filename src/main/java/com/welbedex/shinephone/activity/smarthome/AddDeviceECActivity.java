package com.welbedex.shinephone.activity.smarthome;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.ViewUtils;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.circleprogress.CircleProgressView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 云端设备（插座、面板开关、温控器）配网，也用于重新连接（isRenew）
 */
public class AddDeviceECActivity extends DemoBase implements IECBindView {

    /**
     * From the "type" extra. It picks the icon and is sent as devType.
     */
    private String addType;
    private int mRoomId;
    private boolean isRenew;
    private String currentSSID;
    private String mWifiPassword;
    private TextView tvWifiName;
    private AlertDialog devConnectdialog;
    private ECBindPresenter mECBindPresenter;
    private CircleProgressView mCircleView;
    private TextView mDeviceFindTip;
    private TextView mDeviceBindSussessTip;
    private TextView mDeviceInitTip;

    /**
     * Refreshes the SSID whenever the Wi-Fi network state changes, including while the password
     * dialog is open.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                checkWifiNetworkStatus();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wukong_device_ec);
        initIntent();
        initViews();
        // Checked once before registering, so the SSID is known even if no broadcast arrives.
        // tvWifiName is still null here.
        checkWifiNetworkStatus();
        registerReceiver(mBroadcastReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    private void initIntent() {
        addType = getIntent().getStringExtra("type");
        mRoomId = getIntent().getIntExtra("roomId", -1);
        // In renew mode, success finishes without the add-to-user request.
        isRenew = getIntent().getBooleanExtra("isRenew", false);
    }

    private void initViews() {
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m298设备配网));
        // Any type other than switch or thermostat, including null, gets the socket icon.
        int icon = R.drawable.add_socket;
        if ("switch".equals(addType)) {
            icon = R.drawable.add_switch;
        } else if ("thermostat".equals(addType)) {
            icon = R.drawable.add_thermostat;
        }
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(icon);
        String tips = "(1)" + getString(R.string.m305添加设备步骤) + "\n"
                + "(2)" + getString(R.string.m598长按电源按键直至指示灯为快闪状态) + "\n"
                + "(3)" + getString(R.string.m307设备配网步骤);
        ((TextView) findViewById(R.id.tvTips)).setText(tips);
        Button btnOk = findViewById(R.id.btnOk);
        btnOk.setText(R.string.all_ok);
        btnOk.setOnClickListener(v -> showWifiDialog());
    }

    public void checkWifiNetworkStatus() {
        // With no network, currentSSID keeps its previous value.
        if (NetworkUtil.isNetworkAvailable(this)) {
            currentSSID = WiFiUtil.getCurrentSSID(this);
        }
        // The label exists only after the dialog has been opened once.
        if (tvWifiName != null) {
            tvWifiName.setText(currentSSID);
        }
    }

    /**
     * 输入WiFi密码
     */
    private void showWifiDialog() {
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.tuya_connect_wifi_dialog, null);
        // Stored in the field so the receiver and the refresh link can update this dialog's label.
        tvWifiName = dialogView.findViewById(R.id.tv_wifi_name);
        TextView tvGetWifi = dialogView.findViewById(R.id.get_wifi);
        tvGetWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Button cancel = dialogView.findViewById(R.id.btnCancel);
        Button next = dialogView.findViewById(R.id.btnNext);
        EditText wifiPassword = dialogView.findViewById(R.id.et_wifi_password);
        // An empty SSID shows a "not connected" text instead of blank.
        if (TextUtils.isEmpty(currentSSID)) {
            tvWifiName.setText(R.string.未连接);
        } else {
            tvWifiName.setText(currentSSID);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        tvGetWifi.setOnClickListener(v -> checkWifiNetworkStatus());
        next.setOnClickListener(v -> {
            // Checks run in order: empty password, no Wi-Fi, then a 5 GHz network. Config starts
            // only when all pass.
            mWifiPassword = wifiPassword.getText().toString();
            if (TextUtils.isEmpty(mWifiPassword)) {
                toast(R.string.ahtool_wifipwd_blank);
            } else if (!MyUtils.isWifiAvailable(this)) {
                toast(R.string.dataloggers_dialog_connectwifi);
            } else if (MyUtils.is5GHz(currentSSID, this)) {
                toast(R.string.mWifi频段提示);
            } else {
                dialog.dismiss();
                startConfig();
            }
        });
        dialog.setView(dialogView);
        // Not cancelable, so only Cancel or Next closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 显示配网进度并开始配网
     */
    private void startConfig() {
        // Checked again because the network may have dropped since the dialog was opened.
        if (!NetworkUtil.isNetworkAvailable(this) || TextUtils.isEmpty(currentSSID)) {
            toast(R.string.m连接wifi);
            return;
        }
        devConnectdialog = new AlertDialog.Builder(this).create();
        int color = ViewUtils.getColor(this, R.color.mainColor);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.tuya_dialog_to_connect_device, null);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        mDeviceFindTip = dialogView.findViewById(R.id.tv_dev_find);
        mDeviceBindSussessTip = dialogView.findViewById(R.id.tv_bind_success);
        mDeviceInitTip = dialogView.findViewById(R.id.tv_device_init);
        mCircleView = dialogView.findViewById(R.id.circleView);
        mCircleView.setValueInterpolator(new LinearInterpolator());
        mCircleView.setBarColor(color);
        mCircleView.setSpinBarColor(color);
        mCircleView.setTextColor(color);
        mCircleView.setUnitColor(color);
        // The rim is the main color at alpha 51 of 255, about 20 percent.
        mCircleView.setRimColor(Color.argb(51, Color.red(color), Color.green(color), Color.blue(color)));
        // Stops the presenter before closing, so it no longer drives the dialog's views.
        btnCancel.setOnClickListener(v -> {
            stopConfig();
            devConnectdialog.dismiss();
        });
        devConnectdialog.setView(dialogView);
        devConnectdialog.setCancelable(false);
        devConnectdialog.show();
        // Created last, after the progress and tip views are assigned, because its callbacks write
        // to them.
        mECBindPresenter = new ECBindPresenter(this, this, mWifiPassword, currentSSID);
    }

    private void stopConfig() {
        // The null check lets both Cancel and onDestroy call this safely.
        if (mECBindPresenter != null) {
            mECBindPresenter.onDestroy();
            mECBindPresenter = null;
        }
    }

    @Override
    public void showSuccessPage(String deviceId) {
        devConnectdialog.dismiss();
        mECBindPresenter = null;
        // Renew ends here. A new device is first added to the user on the server.
        if (isRenew) {
            toast(R.string.all_success);
            finish();
        } else {
            addDevToUser(deviceId);
        }
    }

    /**
     * 配网成功后将设备添加到服务器
     */
    private void addDevToUser(String devId) {
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        // This endpoint takes the user as "uid", unlike "userId" in the charger requests.
        jsonMap.put("uid", SmartHomeUtil.getUserId());
        jsonMap.put("devId", devId);
        if (mRoomId != -1) {
            jsonMap.put("roomId", mRoomId);
        }
        jsonMap.put("devType", addType);
        jsonMap.put("lan", getLanguage());
        Mydialog.Show(this);
        PostUtil.postJson(SmartHomeUrlUtil.postAddDeviceSuccess(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Code 0 means success. Otherwise the server's "data" text is shown and the
                    // screen stays.
                    if (object.optInt("code", -1) == 0) {
                        toast(R.string.添加成功);
                        DeviceAddOrDelMsg msg = new DeviceAddOrDelMsg();
                        // Subscribers receive the same type, devType and id that were sent to the
                        // server.
                        msg.setType(2);
                        msg.setDevType(addType);
                        msg.setDevId(devId);
                        EventBus.getDefault().post(msg);
                        finish();
                    } else {
                        toast(object.optString("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    @Override
    public void showFailurePage() {
        devConnectdialog.dismiss();
        mECBindPresenter = null;
        toast(R.string.添加失败);
    }

    @Override
    public void showNetWorkFailurePage() {
        devConnectdialog.dismiss();
        mECBindPresenter = null;
        toast(R.string.Xutil_network_err);
    }

    /**
     * The page callbacks below are no-ops. Progress is shown only in the connect dialog.
     */
    @Override
    public void showConnectPage() {
    }

    @Override
    public void hideMainPage() {
    }

    @Override
    public void showSubPage() {
    }

    @Override
    public void hideSubPage() {
    }

    @Override
    public void showMainPage() {
    }

    @Override
    public void setConnectProgress(float progress, int animationDuration) {
        // Progress is animated over the given duration.
        mCircleView.setValueAnimated(progress, animationDuration);
    }

    @Override
    public void showDeviceFindTip(String deviceId) {
        ViewUtils.setTextViewDrawableLeft(this, mDeviceFindTip, R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showBindDeviceSuccessTip() {
        ViewUtils.setTextViewDrawableLeft(this, mDeviceBindSussessTip, R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showConfigSuccessTip() {
        ViewUtils.setTextViewDrawableLeft(this, mDeviceInitTip, R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showBindDeviceSuccessFinalTip() {
    }

    @Override
    public void setAddDeviceName(String name) {
    }

    @Override
    protected void onDestroy() {
        // Stops pairing first, so no callbacks reach dialogs of a destroyed activity.
        stopConfig();
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered. The catch keeps teardown going.
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
