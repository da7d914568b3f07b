/*
 * This is step two of adding a smart-home device: the user confirms the phone's current WiFi
 * network and password, a bind presenter pairs the device, and the screen then reports the new
 * device to the server for a room. A WiFi state receiver is registered in onCreate and
 * unregistered in onDestroy; it keeps currentSSID up to date and refreshes the name shown in the
 * password dialog. toNext opens that dialog, and its next button validates the input and calls
 * goNextStep. goNextStep shows a progress dialog and only then creates the ECBindPresenter, which
 * drives the IECBindView callbacks below. On success the device id is posted together with the
 * room id and type read from the launching intent.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.ViewUtils;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.circleprogress.CircleProgressView;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.device.utils.WiFiUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 选择设备WiFi
 */
public class TuyaAddConfirmActivity extends DemoBase implements IECBindView {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.imageview_flash)
    ImageView mIvFlash;

    /**
     * Last SSID seen while a network was available. It keeps its old value, or null, when the
     * network drops. It is passed to the 5 GHz check and to the presenter.
     */
    private String currentSSID;
    /**
     * Null until toNext has inflated the dialog; the receiver checks for null before writing to
     * it.
     */
    private TextView tvWifiName;
    private String mWifiPassword;
    private AlertDialog devConnectdialog;
    /**
     * Created in goNextStep and set back to null when the user cancels the progress dialog, so
     * onDestroy must check it.
     */
    private ECBindPresenter mECBindPresenter;
    private String addType;
    /**
     * Holds -1 when the launching intent has no roomId; addDevToRoom refuses to post in that case.
     */
    private int mRoomId;
    private boolean isTuya;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_add_confirm);
        ButterKnife.bind(this);

        initHeaderView();
        initImageView();
        initWifi();
        initIntent();
    }

    private void initIntent() {
        addType = getIntent().getStringExtra("type");
        mRoomId = getIntent().getIntExtra("roomId",-1);
    }

    private void initImageView() {

        GlideUtils.getInstance().showImageAct(this,R.drawable.tuya_add_flash,mIvFlash);
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView,"Step2."+getResources().getString(R.string.m连接wifi2));
    }

    /**
     * WIFI広播初始化
     */
    private void initWifi() {
        // NETWORK_STATE_CHANGED_ACTION is a sticky broadcast, so registering delivers the current
        // state right away and fills currentSSID soon after the screen opens.
        registerReceiver(mBroadcastReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    private void unRegisterWifiReceiver() {
        // Errors from unregistering are only logged, so onDestroy still reaches super.onDestroy().
        try {
            if (null != mBroadcastReceiver) {
                unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run before onCreate, so this receiver already exists when initWifi
     * registers it, even though it is declared further down.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                checkWifiNetworkStatus();
            }
        }
    };

    public void checkWifiNetworkStatus() {
        // When no network is available, currentSSID is left unchanged rather than cleared, so the
        // dialog can keep showing the previous name.
        if (NetworkUtil.isNetworkAvailable(TuyaAddConfirmActivity.this)) {
            currentSSID = WiFiUtil.getCurrentSSID(TuyaAddConfirmActivity.this);
        }

        if (null != tvWifiName) {
            tvWifiName.setText(currentSSID);
        }
    }

    @OnClick(R.id.btn_next)
    public void toNext(View view) {
        // While Cons.isflag is set, the flow stops here with a message and no dialog is shown.
        if (Cons.isflag){
            toast(R.string.m7);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(TuyaAddConfirmActivity.this);
        AlertDialog dialog = builder.create();
        View dialogView = LayoutInflater.from(TuyaAddConfirmActivity.this).inflate(R.layout.tuya_connect_wifi_dialog, null);
        // Stored in a field so that later network changes and the underlined get_wifi link can
        // refresh the name while the dialog is open.
        tvWifiName = (TextView) dialogView.findViewById(R.id.tv_wifi_name);
        TextView tvGetWifi = (TextView) dialogView.findViewById(R.id.get_wifi);
        //文字下划线
        tvGetWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvGetWifi.getPaint().setAntiAlias(true);
        final Button cancel = (Button) dialogView.findViewById(R.id.btnCancel);
        final Button next = (Button) dialogView.findViewById(R.id.btnNext);
        final EditText wifiPassword = (EditText) dialogView.findViewById(R.id.et_wifi_password);
        // An empty or null SSID shows the "not connected" text instead of a blank line.
        if (TextUtils.isEmpty(currentSSID)) {
            tvWifiName.setText(R.string.未连接);
        } else {
            tvWifiName.setText(currentSSID);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        tvGetWifi.setOnClickListener(v -> checkWifiNetworkStatus());
        // Checks run in order and stop at the first failure: empty password, then no WiFi, then a
        // 5 GHz network. Only when all pass is the dialog closed and pairing started; for example,
        // a filled password on a 5 GHz SSID shows the band message and keeps the dialog open.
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
        // Not cancelable, so the dialog closes only through cancel or a next click that passes the
        // checks.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void goNextStep() {
        // Checked again because the network may have changed since the dialog was filled; without
        // this, the presenter would start with an empty SSID.
        if (!NetworkUtil.isNetworkAvailable(TuyaAddConfirmActivity.this) || TextUtils.isEmpty(currentSSID)) {
            toast(getResources().getString(R.string.m连接wifi));
            return;
        }
        int color;
        AlertDialog.Builder builder = new AlertDialog.Builder(TuyaAddConfirmActivity.this);
        devConnectdialog = builder.create();

        color = ViewUtils.getColor(this, R.color.mainColor);
        View dialogView = LayoutInflater.from(TuyaAddConfirmActivity.this).inflate(R.layout.tuya_dialog_to_connect_device, null);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        // Kept in fields because the IECBindView callbacks update these views after this method
        // returns.
        mDeviceFindTip = (TextView) dialogView.findViewById(R.id.tv_dev_find);
        mDeviceBindSussessTip = (TextView) dialogView.findViewById(R.id.tv_bind_success);
        mDeviceInitTip = (TextView) dialogView.findViewById(R.id.tv_device_init);
        mCircleView = (CircleProgressView) dialogView.findViewById(R.id.circleView);
        mCircleView.setValueInterpolator(new LinearInterpolator());
        mCircleView.setBarColor(color);
        mCircleView.setSpinBarColor(color);
        mCircleView.setTextColor(color);
        mCircleView.setUnitColor(color);
        //bar的背景色
        mCircleView.setRimColor(Color.argb((int) (0.2 * 255), Color.red(color), Color.green(color), Color.blue(color)));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The presenter is destroyed and dropped so that its callbacks stop driving the
                // dismissed dialog, and onDestroy skips it.
                mECBindPresenter.onDestroy();
                mECBindPresenter = null;
                devConnectdialog.dismiss();
            }
        });

        devConnectdialog.setView(dialogView);
        devConnectdialog.setCancelable(false);
        devConnectdialog.show();
        // Created last, after the progress views are assigned and the dialog is shown, so any
        // IECBindView callback it makes finds those views in place.
        mECBindPresenter = new ECBindPresenter(TuyaAddConfirmActivity.this, TuyaAddConfirmActivity.this, mWifiPassword, currentSSID);
    }

    @Override
    public void showSuccessPage(String devId) {
        // Closes the progress dialog before the server request, which shows its own loading
        // dialog.
        devConnectdialog.dismiss();
        //本地配网成功后将设备id传到服务器
        addDevToRoom(devId);
    }

    private void addDevToRoom(String devId) {
        // Both the room id and the device type from the launching intent are required; without
        // either, the device is not registered and a failure message is shown.
        if (mRoomId != -1 && !TextUtils.isEmpty(addType)){
            Mydialog.Show(com.welbedex.shinephone.activity.smarthome.TuyaAddConfirmActivity.this);
            Map<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("uid", SmartHomeUtil.getUserId());
            jsonMap.put("devId", devId);
            jsonMap.put("roomId", mRoomId);
            jsonMap.put("devType", addType);
            jsonMap.put("lan", getLanguage());
            String json = SmartHomeUtil.mapToJsonString(jsonMap);
            LogUtil.i(json);
            PostUtil.postJson(SmartHomeUrlUtil.postAddDeviceSuccess(), json, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> map) {

                }

                @Override
                public void success(String jsonData) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        int code = jsonObject.getInt("code");
                        // Code 0 finishes the screen, but the server's data text is still shown as
                        // a toast in every case. A response without code or data throws, and the
                        // error is only logged.
                        if (code == 0) {
                            finish();
                        }
                        String data = jsonObject.getString("data");
                        toast(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String s) {

                }
            });
        }else {
            toast(R.string.添加失败);
        }
    }

    @Override
    public void showFailurePage() {
        devConnectdialog.dismiss();
        toast(R.string.Xutil_network_err);
    }

    @Override
    public void showConnectPage() {

    }


    @Override
    public void setAddDeviceName(String devName) {
    }

    @Override
    public void showMainPage() {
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


    private CircleProgressView mCircleView;
    private TextView mDeviceFindTip;
    private TextView mDeviceBindSussessTip;
    private TextView mDeviceInitTip;

    @Override
    public void setConnectProgress(float progress, int animationDuration) {
        // Animates the ring from its current value to the new progress over animationDuration.
        mCircleView.setValueAnimated(progress, animationDuration);
    }

    @Override
    public void showNetWorkFailurePage() {
        devConnectdialog.dismiss();
        toast(R.string.Xutil_network_err);
    }

    @Override
    public void showBindDeviceSuccessTip() {
        // Each tip method marks one pairing step as done by putting the ok icon at the left of its
        // text; all of them depend on goNextStep having assigned the views.
        ViewUtils.setTextViewDrawableLeft(TuyaAddConfirmActivity.this, mDeviceBindSussessTip, R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showDeviceFindTip(String devName) {
        ViewUtils.setTextViewDrawableLeft(TuyaAddConfirmActivity.this, mDeviceFindTip, R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showConfigSuccessTip() {
        ViewUtils.setTextViewDrawableLeft(TuyaAddConfirmActivity.this, mDeviceInitTip, R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showBindDeviceSuccessFinalTip() {

    }

    @Override
    protected void onDestroy() {
        // Null after a cancel, or when pairing never started.
        if (mECBindPresenter != null) {
            mECBindPresenter.onDestroy();
        }
        // Matches the registration made through initWifi in onCreate.
        unRegisterWifiReceiver();
        super.onDestroy();
    }
}
