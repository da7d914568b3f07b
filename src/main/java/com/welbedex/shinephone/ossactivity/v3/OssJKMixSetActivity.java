/*
 * Shows a list of fourteen settings for one device and opens a separate editor screen for
 * whichever row is tapped. The device is identified by the serial number in the launching Intent.
 * onCreate reads the Intent, then builds the header, the list and the click listener in that
 * order. Each row's position indexes the same slot in datas (label) and paramName (parameter id),
 * so the two arrays must stay aligned. jumpSetAct picks the target Activity and its extras for
 * each position, passing an option array from mItems for single-choice rows, and every launched
 * Intent carries sn, title, paramId and defaultJson.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.mix.MixSetAcDisChargeActivity;
import com.welbedex.shinephone.activity.v2.DeviceOneSelectActivity;
import com.welbedex.shinephone.adapter.OssDatalogSetAdapter;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.ossactivity.OssAdvanceSetActivity;
import com.welbedex.shinephone.ossactivity.OssPVGridSingleSetActivity;
import com.welbedex.shinephone.ossactivity.OssPVRateActivity;
import com.welbedex.shinephone.ossactivity.OssSetPFActivity;
import com.welbedex.shinephone.ossactivity.OssSetTimeActivity;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Extends DemoBase, from which it inherits mContext and the header helpers setHeaderImage and
 * setHeaderTitle used below.
 */
public class OssJKMixSetActivity extends DemoBase {

    /**
     * Filled in by ButterKnife.bind in onCreate through OssJKMixSetActivity_ViewBinding; it is
     * null before that call and again after unbind.
     */
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Serial number from the "sn" extra, null if the extra is absent; it is shown as the header
     * title and forwarded to every editor screen.
     */
    private String sn;
    /**
     * Found by id in initHeaderView rather than through ButterKnife.
     */
    private View headerView;

    private FragmentActivity act;
    /**
     * Created in initRecyclerView; SetListeners dereferences it, so it must run after
     * initRecyclerView.
     */
    private OssDatalogSetAdapter mAdapter;
    /**
     * Row labels in display order; index i here, in paramName and in jumpSetAct's switch all refer
     * to the same setting.
     */
    private String[] datas;
    /**
     * Option lists for the single-choice rows; the outer index does not follow row order: row 2
     * uses entry 0, row 3 uses entry 4, and rows 10, 11 and 12 use entries 1, 2 and 3.
     */
    private String[][] mItems;
    /**
     * Static, so one value is shared by every instance; each onCreate overwrites it from the
     * "serverId" extra, defaulting to 0.
     */
    public static int mServerId;
    /**
     * Parameter ids sent as the "paramId" extra; the index matches datas, so adding a row means
     * inserting into both arrays at the same position and adding a case to jumpSetAct.
     */
    private String[] paramName = {
            "mix_ac_discharge_time_period",
            "mix_ac_charge_time_period",
            "pv_on_off", "pv_pf_cmd_memory_state",
            "pv_active_p_rate", "pv_reactive_p_rate",
            "pv_power_factor", "pf_sys_year", "pv_grid_voltage_high", "pv_grid_voltage_low",
            "mix_off_grid_enable", "mix_ac_discharge_frequency", "mix_ac_discharge_voltage", "set_any_reg"
    };

    private boolean needPwd = true;
    /**
     * Forwarded unchanged as the "defaultJson" extra on every launch in jumpSetAct; this class
     * never reassigns it.
     */
    private String defaultJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up
        // R.id.recycleView in the window's decor view and throws if it is not there.
        setContentView(R.layout.activity_oss_jkmix_set);
        ButterKnife.bind(this);

        // Order matters: sn must be read before initHeaderView shows it, and mAdapter must exist
        // before SetListeners attaches to it.
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
    }

    private void initIntent() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        mServerId = intent.getIntExtra("serverId", 0);
    }


    private void initRecyclerView() {
        // Built here rather than as a field initialiser because getString needs the Activity's
        // resources, which are not available while the object is being constructed.
        mItems = new String[][]{
                {getString(R.string.all_close), getString(R.string.all_open)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"50Hz", "60Hz"},
                {"230V", "208V", "240V"},
                {getString(R.string.重复5), getString(R.string.重复4)}
        };

        // Fourteen labels, one per row, matching the fourteen entries of paramName; the last one
        // is a literal rather than a string resource.
        datas = new String[]{
                getString(R.string.m210电网优先),
                getString(R.string.m209电池优先),
                getString(R.string.inverterset_switch),
                getString(R.string.inverterset_pforder),
                getString(R.string.inverterset_activepower),
                getString(R.string.inverterset_wattlesspower),
                getString(R.string.inverterset_pfvalue),
                getString(R.string.inverterset_time),
                getString(R.string.inverterset_voltage_high),
                getString(R.string.m87设置市电电压下限),
                getString(R.string.m离网使能),
                getString(R.string.m离网频率),
                getString(R.string.m离网电压),
                "高级设置"
        };


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Arrays.asList gives a fixed-size list backed by datas, so the adapter's row positions
        // are 0 to 13 and match the array indexes directly.
        mAdapter = new OssDatalogSetAdapter(mContext, R.layout.item_oss_datalogset, Arrays.asList(datas));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The left header button simply closes this screen; -1 and Position.LEFT are passed
        // through to the inherited helper.
        setHeaderImage(headerView, -1, Position.LEFT, v -> {
            finish();
        });
        setHeaderTitle(headerView, sn);
    }

    private void SetListeners() {

        // Only short taps act; the long-click handler returns true to consume the event, so a long
        // press triggers nothing.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is the adapter row index from 0 to 13, the same index used into datas
                // and paramName.
                setStorage(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });

    }

    /**
     * Single hop from the click listener to jumpSetAct, passing the row index unchanged.
     */
    private void setStorage(int i) {
        //直接进入
        jumpSetAct(i);
    }

    /**
     * Builds one Intent for the row index and starts it. Example: row 11 opens
     * DeviceOneSelectActivity with type 101, deviceType 4, paramId "mix_ac_discharge_frequency"
     * and items {"50Hz", "60Hz"}.
     */
    private void jumpSetAct(int i) {
        Intent intent = null;
        // An index outside 0 to 13 matches no case and leaves intent null, so nothing is launched.
        switch (i) {
            case 0://改变放电时间段
            case 1://改变充电时间段
                intent = new Intent(mContext, MixSetAcDisChargeActivity.class);
                // For these two rows type carries the row index itself, 0 or 1, and it is the only
                // extra besides paramId and title that differs between them.
                intent.putExtra("type", i);
                intent.putExtra("deviceType", 2);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[i]);
                break;
            // Row 2 is the only single-choice row sent with type 100; rows 3, 10, 11 and 12 use
            // 101.
            case 2:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[i]);
                // Row 2 gets the first option list, the two all_close / all_open choices.
                intent.putExtra("items", mItems[0]);
                break;
            case 3:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", 101);
                intent.putExtra("paramId", paramName[i]);
                // Row 3 uses the last option list, mItems[4], not mItems[1].
                intent.putExtra("items", mItems[4]);
                break;
            // Rows 4 and 5 share OssPVRateActivity and differ only in type (6 versus 7), paramId
            // and title.
            case 4:
                intent = new Intent(mContext, OssPVRateActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[i]);
                break;
            case 5:
                intent = new Intent(mContext, OssPVRateActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[i]);
                break;
            case 6:
                intent = new Intent(mContext, OssSetPFActivity.class);
                // The same type value 5 is also sent by rows 8 and 9 to a different Activity, so
                // it is only meaningful together with the target class.
                intent.putExtra("type", 5);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[i]);
                break;
            case 7:
                intent = new Intent(mContext, OssSetTimeActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[i]);
                break;
            // Rows 8 and 9 share one editor and differ only in paramId and title.
            case 8:
            case 9:
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[i]);
                break;
            case 10:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", 101);
                intent.putExtra("paramId", paramName[i]);
                // Rows 10, 11 and 12 all use type 101 and take option lists 1, 2 and 3
                // respectively; row 12 offers three voltages, the others two choices.
                intent.putExtra("items", mItems[1]);
                break;
            case 11:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", 101);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("items", mItems[2]);
                break;
            case 12:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", 101);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("items", mItems[3]);
                break;
            case 13:
                // The last row opens OssAdvanceSetActivity with type 3 and paramId "set_any_reg".
                intent = new Intent(mContext, OssAdvanceSetActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("paramId", paramName[i]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[i]);
                break;
        }
        // Extras common to every row are added once here, after the switch, instead of in each
        // case.
        if (intent != null) {
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }

    }

    private void setDialog(String[] items, int i, int ids) {
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.MyDialogStyle;
                    }
                })
                .setTitle(datas[i])
                .setItems(items, (parent, view1, position, id) -> {
                    MixSetBean bean = new MixSetBean();
                    bean.setSerialNum(sn);
                    bean.setType(paramName[i]);
                    bean.setParam1(position + "");

                    OssUtils.mixSet(this, bean, (result, json) -> {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String msg = jsonObject.getString("msg");
                            int type = Integer.parseInt(msg);
                            handlerMixServer.sendEmptyMessage(type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

    private Handler handlerMixServer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = null;
            switch (msg.what) {
                case 200:
                    str = getString(R.string.all_success);
                    break;
                case 501:
                    str = getString(R.string.inverterset_set_no_server);
                    break;
                case 502:
                    str = getString(R.string.inverterset_set_interver_no_server);
                    break;
                case 503:
                    str = getString(R.string.inverterset_set_no_numberblank);
                    break;
                case 504:
                    str = getString(R.string.inverterset_set_interver_no_online);
                    break;
                case 505:
                    str = getString(R.string.inverterset_set_no_online);
                    break;
                case 506:
                    str = getString(R.string.storageset_no_type);
                    break;
                case 507:
                    str = getString(R.string.inverterset_set_no_blank);
                    break;
                case 508:
                    str = getString(R.string.storageset_no_value);
                    break;
                case 509:
                    str = getString(R.string.storageset_no_time);
                    break;
                case 701:
                    str = getString(R.string.m7);
                    break;
                default:
                    str = getString(R.string.inverterset_set_other);
                    break;
            }
            MyControl.circlerDialog(OssJKMixSetActivity.this, str, msg.what, false);
        }
    };
}
