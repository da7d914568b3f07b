/*
 * Shows a charging-pile screen whose content depends on the Bluetooth link state. onCreate binds
 * views, sets the header and fills a two-column grid with four fixed readings built from parallel
 * resource arrays. onResume fetches the BluetoothHelper and switches between the data panel and an
 * empty page. The switch area and the add-device button both open ChargingConnectActivity with
 * request code 100, and the "deviceID" string it returns becomes the shown name. Incoming
 * Bluetooth messages arrive through IHandleBltMsg.handleMessages. The start and stop command
 * frames are built with the same values and differ only in their one-byte payload.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.bean.smarthome.BluetoothRequestMsgBean;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.smarthome.BluetoothHelper;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 充电桩界面
 */
public class ChagingBltActivity extends DemoBase implements BluetoothHelper.IHandleBltMsg {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.smart_home_empty_page)
    LinearLayout llEmptyPage;
    @BindView(R.id.rl_Charging)
    RelativeLayout rlCharging;
    @BindView(R.id.rv_data)
    RecyclerView mRvChargingData;
    /**
     * The same list object is handed to the adapter and rebuilt in place by initString.
     */
    private List<DeviceDataBean> mChargingDataList = new ArrayList<>();
    private DeviceDataAdapter mDataAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * mIconId, mItemName, mUnit and mTextColor are parallel arrays indexed 0 to 3 together with
     * the switch in initString; adding a reading means extending all four and that switch.
     */
    private int[] mIconId;
    private String[] mItemName;
    private String[] mUnit;
    private int[] mTextColor;
    private int selectPos = 0;
    /**
     * Stays null until onResume; initEmpty dereferences it, so it may only run after
     * initBluetoothHelper has assigned it.
     */
    private BluetoothHelper bluetoothHelper = null;
    private String mConnectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaging_blt);
        ButterKnife.bind(this);
        initHeaderView();
        initResource();
        initRvChargingData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ChargingConnectActivity, so the panel or
        // empty page always matches the current link state.
        initBluetoothHelper();
    }

    private void initBluetoothHelper() {
        bluetoothHelper = BluetoothHelper.getInstance(this);
        initEmpty();
    }

    private void initEmpty() {
        // state 3: connected
        if (bluetoothHelper.getState() == 3) {
            MyUtils.showAllView(rlCharging);
            MyUtils.hideAllView(View.GONE, llEmptyPage);
            // The name comes from the helper's deviceName field, not from mConnectName.
            tvName.setText(bluetoothHelper.deviceName);
        } else {
            MyUtils.showAllView(llEmptyPage);
            MyUtils.hideAllView(View.GONE, rlCharging);
        }
    }

    private void initHeaderView() {
        setHeaderTitle(headerView, getResources().getString(R.string.m充电桩));
        // The right-side header image closes the screen.
        setHeaderImage(headerView, R.drawable.linke_white, Position.RIGHT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initResource() {

        mIconId = new int[]{R.drawable.tuya_power_month, R.drawable.server_tuya_electric, R.drawable.server_tuya_voltage, R.drawable.tuya_power_current,};
        mItemName = new String[]{getResources().getString(R.string.m功率), getResources().getString(R.string.m充电费率), getResources().getString(R.string.m充电模式), getResources().getString(R.string.m输出电流)};
        mUnit = new String[]{"W", "元/h", "", "A",};
        // Language 0 keeps the yuan-per-hour unit already in the array; every other language gets
        // "$/h".
        if (getLanguage() == 0) {
            mUnit[1] = "元/h";
        } else {
            mUnit[1] = "$/h";
        }
        mTextColor = new int[]{R.color.tuya_power_text, R.color.tuya_power_cost, R.color.tuya_power_model, R.color.tuya_electric_text,};
    }

    private void initRvChargingData() {
        // Span count 2, so the four readings lay out as two rows of two.
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mDataAdapter = new DeviceDataAdapter(mChargingDataList);
        mRvChargingData.setLayoutManager(mGridLayoutManager);
        mRvChargingData.setAdapter(mDataAdapter);

        // Must follow adapter creation, because initString calls mDataAdapter.replaceData.
        initString();
    }

    private void initString() {
        // Cleared first so calling initString again does not append a second set of four beans.
        mChargingDataList.clear();
        for (int i = 0; i < mItemName.length; i++) {
            DeviceDataBean bean = new DeviceDataBean();
            // The case index matches the array order: 0 is power, 2000 W; 1 is rate, 0.8 per hour;
            // 2 is the mode text; 3 is current, 20 A.
            switch (i) {
                case 0:
                    bean.setData(2000);
                    break;
                case 1:
                    bean.setData(0.8);
                    break;
                case 2:
                    bean.setData(getResources().getString(R.string.m快充));
                    break;
                case 3:
                    bean.setData(20);
                    break;
            }
            bean.setIconId(mIconId[i]);
            bean.setItemName(mItemName[i]);
            bean.setUnit(mUnit[i]);
            String mDeviceType = "charger";
            bean.setDevType(mDeviceType);
            bean.setTextColor(this.getResources().getColor(mTextColor[i]));
            mChargingDataList.add(bean);
        }
        // Refreshes the grid with the rebuilt list.
        mDataAdapter.replaceData(mChargingDataList);
    }

    /**
     * Both ids lead to the same connection flow.
     */
    @OnClick({R.id.ll_switch, R.id.to_add_device})
    public void onClickListners(View view) {
        switch (view.getId()) {
            case R.id.ll_switch:
                toConnectBlt();
                break;
            case R.id.to_add_device:
                toConnectBlt();
                break;
        }
    }

    @Override
    public void handleMessages(int messg, int arg1, int arg2, Object obj) {
        // Only code 2 is examined, and its obj must be a byte[] or the cast throws
        // ClassCastException; other codes are ignored.
        switch (messg) {
            case 2:
                byte[] receiveBuffer = (byte[]) obj;
                break;
            default:
                break;
        }
    }

    /**
     * 启动命令
     */
    private void startByBlt() {
        // Nothing is written unless the state is 3.
        if (bluetoothHelper.getState() == 3) {
            byte[] prayload = new byte[]{0x01};
            // Uses the same header, protocol, encryption, command and end bytes as stopByBlt; only
            // the payload, 0x01 here and 0x02 there, tells the two commands apart.
            byte[] startCommand = BluetoothRequestMsgBean.Builder.newInstance().setFrame_1((byte) 0xA8).setFrame_2((byte) 0x8A).setProtocol((byte) 0x01).setEncryption((byte) 0x01).setCmd((byte) 0x05).setPrayload(prayload).setMsgEnd((byte) 0x88).create();
            // Logs the whole frame as hex before it is written.
            LogUtil.i("启动命令：" + SmartHomeUtil.bytesToHexString(startCommand));
            bluetoothHelper.write(startCommand);
        }
    }

    /**
     * 停止命令
     */
    private void stopByBlt() {
        if (bluetoothHelper.getState() == 3) {
            byte[] prayload = new byte[]{0x02};
            byte[] stopCommand = BluetoothRequestMsgBean.Builder.newInstance().setFrame_1((byte) 0xA8).setFrame_2((byte) 0x8A).setProtocol((byte) 0x01).setEncryption((byte) 0x01).setCmd((byte) 0x05).setPrayload(prayload).setMsgEnd((byte) 0x88).create();
            LogUtil.i("停止：" + SmartHomeUtil.bytesToHexString(stopCommand));
            bluetoothHelper.write(stopCommand);
        }
    }

    private void toConnectBlt() {
        Intent intent = new Intent(this, ChargingConnectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 100 is the one onActivityResult checks.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as leaving without a result, keeps the current name; resultCode is
        // not checked, so any result under code 100 that carries data updates the name.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            mConnectName = data.getStringExtra("deviceID");
            tvName.setText(mConnectName);
        }
    }
}
