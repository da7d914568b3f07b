/*
 * Shows a settings menu for one device, whose serial arrives in the "sn" intent extra, and opens
 * the matching editor screen when a row is tapped. Two parallel arrays of 24 entries, datas for
 * titles and paramName for parameter keys, share one index that every step uses. A server reply
 * supplies both a password and an enable map, and only the rows it flags "1" are listed. Each tap
 * may first ask for that password, then fetches the device's current values into defaultJson
 * before setInv launches the editor with them. onCreate has to fill sn before the header uses it,
 * and it builds the adapter before listeners and the password callback touch it.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.welbedex.shinephone.NewPVRateActivity;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.BackFlowActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.PVRateMemoryActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
import com.welbedex.shinephone.activity.newset.TLXHChargePriorityTimeActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
import com.welbedex.shinephone.ossactivity.OssPVGridSingleSetActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Settings list screen whose layout and RecyclerView are bound by the xUtils annotations. It
 * tracks whether a password is still needed and holds the latest fetched value JSON for the next
 * screen.
 */
@ContentView(R.layout.activity_tlxhset)
public class TLXHSetActivity extends DemoBase {
    /**
     * Header bar view; initHeaderView gives it a back button and the device serial as its title.
     */
    private View headerView;
    /**
     * Device serial read from the launching intent; it is passed to every value fetch and to every
     * editor screen.
     */
    private String sn;
    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    private NewSetTypeV1Adapter mAdapter;
    private String[] datas; //标题
    /**
     * Parameter keys, one per title in datas at the same index. getPWD looks each key up in the
     * enable map, and setInv sends it as "paramId", so adding a row means adding to both arrays in
     * the same position.
     */
    private String[] paramName = {"tlx_on_off","pv_active_p_rate","pv_reactive_p_rate","pf_sys_year","pv_grid_voltage_high","pv_grid_voltage_low",
            "pv_grid_frequency_high","pv_grid_frequency_low","backflow_setting","tlx_backflow_default_power","tlx_dry_contact_enable","tlx_dry_contact_power",
            "tlx_dry_contact_off_power","tlx_limit_device","tlx_ac_discharge_time_period","tlx_exter_comm_Off_GridEn","tlx_off_grid_enable",
            "tlx_ac_discharge_frequency","tlx_ac_discharge_voltage","tlx_cv_voltage","tlx_cc_current","tlx_lcd_Language","tlx_reset_to_factory","tlx_custom_pf_curve"};
    private String defaultJson = "";//默认数据

    /**
     * Starts from the global flag and is set to false for this screen once the user enters the
     * right password, so later taps skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;
    /**
     * Password taken from the msg field of the server reply in getPWD; taps compare the user's
     * entry against it.
     */
    private String setPwd = "";
    /**
     * Option lists for the single-choice screens, picked by a fixed row in setInv. For example,
     * row 2 holds the 50Hz/60Hz pair used by case 17, and row 7 holds the three power-meter
     * choices used by case 13.
     */
    private String[][] mItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    /**
     * Requests the password and enable map, then rebuilds the visible list. It needs datas and
     * mAdapter to exist already, because the callback reads both.
     */
    public void getPWD(){
        MyControl.getPasswordByDeviceV2(this, 5, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String result) {
                try {
                    NewPwdBean resultBean = new Gson().fromJson(result,NewPwdBean.class);
                    setPwd = resultBean.getMsg();
                    HashMap<String,String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> newList = new ArrayList<>();
                    // Loops over datas.length and indexes paramName with the same i, which relies
                    // on the two arrays having the same length.
                    for (int i = 0; i < datas.length; i++) {
                        // A key missing from the map gives null, which fails the "1" check, so
                        // that row stays hidden just like one flagged with any other value.
                        String flag = enable.get(paramName[i]);
                        if ("1".equals(flag)) {
                            NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
                            // Keeps the original array index on the bean, because the list is
                            // filtered and the adapter position no longer matches it. If only keys
                            // 0 and 8 are enabled, the second row has adapter position 1 but pos
                            // 8.
                            bean.setPos(i);
                            bean.setTitle(datas[i]);
                            bean.setFlag(true);
                            bean.setType(paramName[i]);
                            newList.add(bean);
                        }
                    }
                    mAdapter.replaceData(newList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initIntent() {
        // getExtras() is dereferenced directly, so this screen has to be started with an extras
        // bundle.
        sn = getIntent().getExtras().getString("sn");
        mItems = new String[][]{{getString(R.string.all_close), getString(R.string.all_open)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"50Hz", "60Hz"},
                {"230V","208V","240V"},
                {getString(R.string.重复5), getString(R.string.重复4)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                getResources().getStringArray(R.array.mLCD语言),
                {getString(R.string.m657不连接功率采集计), getString(R.string.m电表), "CT"},
        };
    }

    /**
     * Fills the titles and attaches an adapter with an empty list. Rows appear only after getPWD's
     * callback replaces the data.
     */
    private void initRecyclerView() {
        datas = new String[]{getString(R.string.inverterset_switch), getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_time),
                getString(R.string.m并网高电网电压), getString(R.string.m并网低电网电压),getString(R.string.m并网高电网频率), getString(R.string.m并网低电网频率),
                getString(R.string.m防逆流设置), getString(R.string.m防逆流失效后默认功率百分比), getString(R.string.m干接点功能), getString(R.string.m干接点开通的功率百分比),
                getString(R.string.m干接点关闭功率百分比), getString(R.string.m功率计), getString(R.string.m设置充放电优先时间段),
                getString(R.string.m手动离网使能), getString(R.string.m离网使能), getString(R.string.m离网频率), getString(R.string.m离网电压),getString(R.string.mCV电压),
                getString(R.string.mCC电流),getString(R.string.mLCD语言), getString(R.string.m恢复出厂设置), getString(R.string.m自定义PF曲线),};

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The -1 is passed as given, and tapping the left header image closes the screen.
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, sn);
    }

    /**
     * Prompts for a password and, on an exact string match, clears needPwd and goes on to fetch
     * values for the tapped row. On a mismatch it shows a prompt dialog and does nothing else, so
     * the user must tap the row again.
     */
    private void matchUserPwd(String pwd, int position) {
        MyUtils.showSetPwd(this, (text, v) -> {
            if (text.equals(pwd)) {
                needPwd = false;
                setData(position);
            } else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1, false);
            }
        });
    }

    /**
     * Fetches the device's current setting values on every tap, so each editor sees fresh data.
     * The result code is not checked, and msg is stored as defaultJson whatever it holds before
     * the screen is opened.
     */
    private void setData(int position) {
        MyUtils.getDevcieSetValueTlx(this, sn, 0, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String msg) {
                defaultJson = msg;
                setInv(position);
            }
        });
    }

    /**
     * Picks the editor for a row index and uses one of two launch paths. Cases that set intent
     * start it directly with extras. Cases that set clazz (3, 19, 20) hand over the NewSetJumpBean
     * through EventBus. An index not listed falls to default and opens nothing.
     */
    private void setInv(int position) {
        Class clazz = null;
        Intent intent = null;
        // The bean is filled for every row but is only posted when clazz is set. Note that its
        // device type is 19, while the direct intents below carry 20.
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        bean.setDeviceType(19);
        switch (position) {
            default:
                break;
            case 0://设备开关机
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title",datas[position]);
                intent.putExtra("sn",sn);
                // The single-choice screens tell tasks apart by this type code: 103 here, 104 for
                // the enable and option rows, 105 for the power meter. mItems supplies the labels.
                intent.putExtra("type",103);//103 TLXH开关机
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("items",mItems[0]);
                break;
            case 1://有功功率
                intent = new Intent(mContext, PVRateMemoryActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title",datas[position]);
                break;
            case 2://无功功率
                intent = new Intent(mContext, NewPVRateActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title",datas[position]);
                break;
            case 3://时间设置
                clazz = NewSetTimeActivity.class;
                break;
            case 4://并网高电网电压
            case 5://并网低电网电压
            case 6://并网高电网频率
            case 7://并网低电网频率
            // Rows 4–7, 9, 11 and 12 are all single numeric values and share one editor with type
            // 7. Only the paramId and title differ between them.
            case 9://防逆流失效后默认功率百分比
            case 11://干接点开通的功率百分比
            case 12://干接点关闭功率百分比
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type",7);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title",datas[position]);
                break;
            case 8://防逆流
                intent = new Intent(mContext, BackFlowActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title",datas[position]);
                break;
            case 10://干接点功能
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title",datas[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("type",104);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("items",mItems[4]);
                break;
            case 13://功率计
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title",datas[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("type",105);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("items",mItems[7]);
                break;
            case 14://设置充放电优先时间段
            {
                intent = new Intent(mContext, TLXHChargePriorityTimeActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
            }
            break;
            case 15://手动离网使能
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title",datas[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("type",104);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("items",mItems[5]);
                break;
            case 16://离网使能
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title",datas[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("type",104);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("items",mItems[1]);
                break;
            case 17:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title",datas[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("type",104);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("items",mItems[2]);
                break;
            case 18:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title",datas[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("type",104);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("items",mItems[3]);
                break;
            case 19:
                // Rows 19 and 20 use the generic one-field editor, told only its unit and the
                // range text to display. Row 19 shows (1~20) and row 20 shows (160~550).
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("");
                bean.setRange("(1~20)");
                break;
            case 20:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("");
                bean.setRange("(160~550)");
                break;
            case 21://LCD语言
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title",datas[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("type",104);
                intent.putExtra("paramId",paramName[position]);
                intent.putExtra("items",mItems[6]);
                break;
            case 22://恢复出厂设置
            {
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[position]);
            }
            break;
            case 23://自定义PF
                intent = new Intent(mContext, TLXCustomPFActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("paramId", paramName[position]);
                break;
        }

        // Every direct-intent editor gets the same device type and the JSON just fetched by
        // setData, added here instead of in each case.
        if (null != intent) {
            intent.putExtra("deviceType", 20);
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }

        if (null != clazz) {
            // A sticky post keeps the bean available, so the screen opened next still receives it
            // when it subscribes after being created.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }
    }

    /**
     * Row taps are handled here. When Cons.isflag is set and Constant.isOss2Server is not, a toast
     * is shown and nothing else happens.
     */
    private void SetListeners() {
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
                return;
            }
            // Turns the adapter position back into the original array index stored by getPWD, so
            // setInv indexes datas, paramName and the switch correctly.
            int position = mAdapter.getItem(pos).getPos();
            if (needPwd) {
                matchUserPwd(setPwd, position);
            } else {
                setData(position);
            }
        });
    }

}
