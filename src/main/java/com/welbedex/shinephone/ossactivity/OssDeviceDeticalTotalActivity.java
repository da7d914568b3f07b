package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssSetTotalItem1Adapter;
import com.welbedex.shinephone.adapter.OssSetTotalItem3Adapter;
import com.welbedex.shinephone.adapter.OssSetTotalItem4Adapter;
import com.welbedex.shinephone.bean.OssDeviceDeticalBean;
import com.welbedex.shinephone.bean.OssJkDeviceInvDeticalBean;
import com.welbedex.shinephone.bean.OssJkDeviceStorageDeticalBean;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.ossactivity.v3.OssJKMaxSetActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKMixSetActivity;
import com.welbedex.shinephone.ossactivity.v3.OssUserManagerDeticalEditActivity;
import com.welbedex.shinephone.util.Position;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a device or a user of the OSS lists. "deviceType": 3 inverter, 4 storage, 5 mix,
 * 6 max (bean OssJkDeviceInvDeticalBean or OssJkDeviceStorageDeticalBean), 8 user (bean
 * OssUserManagerBean.Pager.Data with "serverId"). Rows of type 2 head the page, type 0 show a value
 * and type 3 lead on to the user edit or the device settings.
 */
public class OssDeviceDeticalTotalActivity extends DemoBase {

    /**
     * Picks the bean class, the rows, the title and the click target, so it must be read before
     * any of them.
     */
    private int mDeviceType;
    private int mServerId;
    private String mSn;
    private OssUserManagerBean.Pager.Data mUser;
    private List<OssDeviceDeticalBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_device_detical_total);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());

        Intent intent = getIntent();
        // A missing "deviceType" counts as an inverter.
        mDeviceType = intent.getIntExtra("deviceType", 3);
        // Only a user page keeps this value; initInv and initStorage replace it with the bean's
        // own server id.
        mServerId = intent.getIntExtra("serverId", -1);
        // Any other type adds no rows, so the page is empty under the inverter title.
        switch (mDeviceType) {
            case 3:
            case 6:
                initInv(intent.getParcelableExtra("bean"));
                break;
            case 4:
            case 5:
                initStorage(intent.getParcelableExtra("bean"));
                break;
            case 8:
                initUser(intent.getParcelableExtra("bean"));
                break;
        }
        // Read after the switch, since the title depends only on mDeviceType and not on the bean.
        setHeaderTitle(headerView, mDeviceType == 8 ? getString(R.string.oss_user) : getDeviceTitle());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mList itself; all rows are added above in onCreate, so no change
        // notice is needed.
        MultiItemTypeAdapter<OssDeviceDeticalBean> adapter = new MultiItemTypeAdapter<>(this, mList);
        adapter.addItemViewDelegate(new OssSetTotalItem1Adapter());
        adapter.addItemViewDelegate(new OssSetTotalItem3Adapter());
        adapter.addItemViewDelegate(new OssSetTotalItem4Adapter());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only a type 3 row reacts. A page has at most one such row, so the click needs no
                // row data.
                if (position >= 0 && position < mList.size() && mList.get(position).getType() == 3) {
                    jumpAction();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Type 3 and any unknown type fall to the inverter title.
     */
    private String getDeviceTitle() {
        switch (mDeviceType) {
            case 4:
                return getString(R.string.all_storage);
            case 5:
                return "Mix";
            case 6:
                return "Max";
            default:
                return getString(R.string.all_interver);
        }
    }

    /**
     * Rows show in the order they are added; value may be null.
     */
    private void addRow(int type, int nameRes, String value) {
        OssDeviceDeticalBean bean = new OssDeviceDeticalBean();
        bean.setType(type);
        bean.setName1(getString(nameRes));
        bean.setValue1(value);
        mList.add(bean);
    }

    /**
     * With no bean there are no rows and mSn stays null. No settings row can then exist, so
     * jumpAction is never reached with that null.
     */
    private void initInv(OssJkDeviceInvDeticalBean bean) {
        if (bean == null) return;
        mSn = bean.getDeviceSn();
        // The device's own server replaces the "serverId" extra and is passed on to the settings
        // menu.
        mServerId = bean.getServerId();
        addRow(2, R.string.dataloggers_list_serial, bean.getDeviceSn());
        addRow(0, R.string.inverterdevicedata_alias, bean.getAlias());
        addRow(0, R.string.oss_model, bean.getDeviceModel());
        addRow(0, R.string.oss_status, getStatusText(bean.getStatus()));
        addRow(0, R.string.oss_user, bean.getAccountName());
        addRow(0, R.string.oss_plant, bean.getPlantName());
        addRow(0, R.string.oss_datalogger, bean.getDatalogSn());
        addRow(0, R.string.m189额定功率, bean.getNominalPower());
        addRow(0, R.string.m当前功率, bean.getPac());
        addRow(0, R.string.今日发电, bean.getEToday());
        addRow(0, R.string.累计发电量, bean.getETotal());
        addRow(0, R.string.oss_last_update, bean.getLastUpdateTime());
        // Only a MAX gets a settings row; a plain inverter shows values only.
        if (mDeviceType == 6) {
            addRow(3, R.string.m397设备设置, ">");
        }
    }

    /**
     * Same layout as initInv, but with SOC and charge and discharge power in place of rated power,
     * current power and total energy.
     */
    private void initStorage(OssJkDeviceStorageDeticalBean bean) {
        if (bean == null) return;
        mSn = bean.getDeviceSn();
        mServerId = bean.getServerId();
        addRow(2, R.string.dataloggers_list_serial, bean.getDeviceSn());
        addRow(0, R.string.inverterdevicedata_alias, bean.getAlias());
        addRow(0, R.string.oss_model, bean.getDeviceModel());
        addRow(0, R.string.oss_status, getStatusText(bean.getStatus()));
        addRow(0, R.string.oss_user, bean.getAccountName());
        addRow(0, R.string.oss_plant, bean.getPlantName());
        addRow(0, R.string.oss_datalogger, bean.getDatalogSn());
        addRow(0, R.string.oss_soc, bean.getCapacity());
        addRow(0, R.string.m265充电功率, bean.getPCharge());
        addRow(0, R.string.m266放电功率, bean.getPDischarge());
        addRow(0, R.string.今日发电, bean.getEToday());
        addRow(0, R.string.oss_last_update, bean.getLastUpdateTime());
        // Only a mix gets a settings row; plain storage shows values only.
        if (mDeviceType == 5) {
            addRow(3, R.string.m397设备设置, ">");
        }
    }

    /**
     * mServerId stays the "serverId" extra here, and it is what the edit screen receives. The edit
     * row is always added.
     */
    private void initUser(OssUserManagerBean.Pager.Data bean) {
        if (bean == null) return;
        mUser = bean;
        addRow(2, R.string.register_xml_username, bean.getAccountName());
        addRow(0, R.string.inverterdevicedata_alias, bean.getAlias());
        addRow(0, R.string.oss_real_name, bean.getActiveName());
        addRow(0, R.string.oss_phone, bean.getPhoneNum());
        addRow(0, R.string.oss_email, bean.getEmail());
        addRow(0, R.string.oss_company, bean.getCompany());
        addRow(0, R.string.oss_register_date, bean.getCreatDate());
        addRow(0, R.string.m514设备数量, bean.getDeviceCount());
        addRow(0, R.string.oss_installer, bean.getiCode());
        addRow(3, R.string.fragment1_edit, ">");
    }

    /**
     * Status codes of the device list: inverter and max 1/3/-1/0, storage -2/3/-1/1/2, mix
     * 5/3/-1/0; any other code is shown as it is.
     */
    private String getStatusText(String status) {
        // Codes are matched as exact strings, so "01" does not match "1". The same code can mean
        // different things: "1" is charge for storage (type 4) but online for inverter and MAX. An
        // unknown code such as "7" is shown as "7".
        if (status == null) return null;
        String[] codes;
        int[] titles;
        switch (mDeviceType) {
            case 4:
                // codes and titles are read by the same index, so the two arrays must keep the
                // same order and length.
                codes = new String[]{"-2", "3", "-1", "1", "2"};
                titles = new int[]{R.string.m186在线, R.string.all_Fault, R.string.all_Lost, R.string.all_Charge, R.string.all_Discharge};
                break;
            case 5:
                codes = new String[]{"5", "3", "-1", "0"};
                titles = new int[]{R.string.m186在线, R.string.all_Fault, R.string.all_Lost, R.string.all_Standby};
                break;
            default:
                codes = new String[]{"1", "3", "-1", "0"};
                titles = new int[]{R.string.m186在线, R.string.all_Fault, R.string.all_Lost, R.string.all_Standby};
                break;
        }
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(status)) return getString(titles[i]);
        }
        return status;
    }

    private void jumpAction() {
        // Types 3 and 4 have no type 3 row, so they never reach here and fall through doing
        // nothing.
        switch (mDeviceType) {
            case 5:
            case 6: {
                // The settings menu of a mix or of a max.
                Intent intent = new Intent(this, mDeviceType == 5 ? OssJKMixSetActivity.class : OssJKMaxSetActivity.class);
                intent.putExtra("sn", mSn);
                intent.putExtra("serverId", mServerId);
                startActivity(intent);
                break;
            }
            case 8:
                // For a user, mServerId is the value of the intent's "serverId" extra.
                OssUserManagerDeticalEditActivity.actionStart(this, mServerId, mUser);
                break;
        }
    }
}
