package com.welbedex.shinephone.activity.smarthome;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.BlueToothMatchAdapter;
import com.welbedex.shinephone.adapter.smarthome.BlueToothMyAdapter;
import com.welbedex.shinephone.bean.smarthome.ChargingDevBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.smarthome.BluetoothHelper;

import java.util.ArrayList;
import java.util.Set;

/**
 * Finds chargers over the phone's radio link: the paired ones (the connected one marked) and those
 * found by a scan. Choosing one connects to it and returns its name as "deviceID".
 */
public class ChargingConnectActivity extends DemoBase {

    private BluetoothAdapter mBluetoothAdapter;
    private BlueToothMyAdapter mMyAdapter;
    private BlueToothMatchAdapter mMatchAdapter;
    private boolean mReceiverRegistered;

    /**
     * Adds each device a scan finds to the found list, unless it is already in the paired list or
     * the found list. isContain decides what counts as the same device.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Broadcasts without the device extra are ignored.
                if (device == null) {
                    return;
                }
                ChargingDevBean bean = toBean(device);
                if (!mMyAdapter.isContain(bean) && !mMatchAdapter.isContain(bean)) {
                    mMatchAdapter.addData(bean);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_connect);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m选择充电桩));

        RecyclerView rvMy = findViewById(R.id.rvMyDevice);
        rvMy.setLayoutManager(new LinearLayoutManager(this));
        mMyAdapter = new BlueToothMyAdapter(new ArrayList<>());
        rvMy.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener((adapter, view, position) -> choose(mMyAdapter.getItem(position)));

        RecyclerView rvMatch = findViewById(R.id.rvMatchDevice);
        rvMatch.setLayoutManager(new LinearLayoutManager(this));
        mMatchAdapter = new BlueToothMatchAdapter(new ArrayList<>());
        rvMatch.setAdapter(mMatchAdapter);
        mMatchAdapter.setOnItemClickListener((adapter, view, position) -> choose(mMatchAdapter.getItem(position)));

        findViewById(R.id.tvScan).setOnClickListener(v -> scan());

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without Bluetooth there is only a toast: no receiver, paired list or scan. Both lists
        // stay empty, and the scan button then returns early.
        if (mBluetoothAdapter == null) {
            toast(R.string.m不支持蓝牙);
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mReceiver, filter);
        // Recorded so onDestroy unregisters only a receiver that was registered. Unregistering one
        // that was never registered throws IllegalArgumentException.
        mReceiverRegistered = true;
        showPaired();
        scan();
    }

    /**
     * The name may be null, either because the device has none or because reading it throws
     * SecurityException. The address is always set.
     */
    private ChargingDevBean toBean(BluetoothDevice device) {
        ChargingDevBean bean = new ChargingDevBean();
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        bean.setName(name);
        bean.setAddress(device.getAddress());
        return bean;
    }

    /**
     * A paired device is checked only while the helper is connected and its deviceName equals the
     * device's name. A nameless device is never checked.
     */
    private void showPaired() {
        BluetoothHelper helper = BluetoothHelper.getInstance(this);
        boolean connected = helper.getState() == BluetoothHelper.STATE_CONNECTED;
        ArrayList<ChargingDevBean> list = new ArrayList<>();
        try {
            Set<BluetoothDevice> bonded = mBluetoothAdapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    ChargingDevBean bean = toBean(device);
                    bean.setChecked(connected && bean.getName() != null && bean.getName().equals(helper.deviceName));
                    list.add(bean);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // The list is replaced even after a SecurityException, and then holds whatever was read
        // before the failure.
        mMyAdapter.replaceData(list);
    }

    private void scan() {
        if (mBluetoothAdapter == null) {
            return;
        }
        try {
            // With the radio off, this asks the user to turn it on and does not scan. The user
            // must tap scan again afterwards.
            if (!mBluetoothAdapter.isEnabled()) {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
            // Clears the found list, then cancels before starting so a scan already in progress is
            // restarted.
            mMatchAdapter.replaceData(new ArrayList<>());
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothAdapter.startDiscovery();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void choose(ChargingDevBean bean) {
        if (bean == null) {
            return;
        }
        // Falls back to the address when the name is empty, so the returned "deviceID" is never
        // empty while an address is set.
        String name = TextUtils.isEmpty(bean.getName()) ? bean.getAddress() : bean.getName();
        try {
            // Discovery is stopped before connecting because a running scan slows a new
            // connection.
            mBluetoothAdapter.cancelDiscovery();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // If connect fails, the screen stays open and no result is set.
        if (!BluetoothHelper.getInstance(this).connect(mBluetoothAdapter.getRemoteDevice(bean.getAddress()), name)) {
            toast(R.string.未连接);
            return;
        }
        Intent data = new Intent();
        data.putExtra("deviceID", name);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiverRegistered) {
            unregisterReceiver(mReceiver);
        }
        // Discovery is cancelled here so the scan does not outlive the screen.
        if (mBluetoothAdapter != null) {
            try {
                mBluetoothAdapter.cancelDiscovery();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
