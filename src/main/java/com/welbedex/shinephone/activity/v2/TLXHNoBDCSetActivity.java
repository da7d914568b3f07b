/*
 * Lists the settings of a hybrid TLX inverter, identified by the serial from the intent, and opens
 * an editor screen for the one tapped. At startup it builds localized titles, then asks the server
 * for the enabled settings and the settings password. Only rows whose key is flagged "1" are
 * shown, and each keeps its original index. A tap may require the password first. It then fetches
 * the device's current settings into `defaultJson` and dispatches on the original index. The
 * chosen screen is opened either directly by intent or through a sticky EventBus event.
 * `paramName`, `datas` and the switch in `setInv` share one index order.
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
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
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

@ContentView(R.layout.activity_tlxset)
public class TLXHNoBDCSetActivity extends DemoBase {

    //Tlx Hybrid
    private String[] paramName = new String[]{
            "tlx_on_off",
            "pv_active_p_rate",
            "pv_reactive_p_rate",
            "pf_sys_year",
            "pv_grid_voltage_high",
            "pv_grid_voltage_low",
            "pv_grid_frequency_high",
            "pv_grid_frequency_low",
            "backflow_setting",
            "tlx_backflow_default_power",
            "tlx_dry_contact_enable",
            "tlx_dry_contact_power",
            "tlx_dry_contact_off_power",
            "tlx_limit_device",
            "tlx_lcd_Language",
            "tlx_reset_to_factory",
            "tlx_custom_pf_curve"
    };



    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    private String sn;
    private NewSetTypeV1Adapter mAdapter;
    private View headerView;
    /**
     * Option lists for selection screens. Cases 0, 10, 13 and 14 in `setInv` pass rows 0, 4, 7 and
     * 6 respectively.
     */
    private String[][] mItems;
    /**
     * Starts from the global setting. It is cleared after one correct password, so later taps in
     * this activity skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;
    private String[] datas;
    /**
     * Replaced by the settings response on each tap before any screen is opened.
     */
    private String defaultJson = "";
    /**
     * Filled from the `msg` of the password response and compared with what the user types.
     */
    private String setPwd = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `initIntent` supplies `sn` for the header title. `initRecyclerView` creates `datas` and
        // `mAdapter`, which `SetListeners` and the `getPWD` callback both use.
        super.onCreate(savedInstanceState);
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    public void getPWD() {
        // Fetches the password and enable flags with request code 5. The response is parsed into
        // `NewPwdBean`, and the visible list is rebuilt from it.
        MyControl.getPasswordByDeviceV2(this, 5, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String resultStr) {
                try {
                    NewPwdBean resultBean = new Gson().fromJson(resultStr, NewPwdBean.class);
                    setPwd = resultBean.getMsg();
                    HashMap<String, String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> newList = new ArrayList<>();
                    // Show only the settings the server has enabled
                    for (int i = 0; i < datas.length; i++) {

                        // A missing key or any value other than "1" hides that setting. The loop
                        // runs over `datas.length`, so `paramName` must have at least as many
                        // entries.
                        String flag = enable.get(paramName[i]);
                        if ("1".equals(flag)) {
                            NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
                            // Keeps the unfiltered index. For example, if only `tlx_on_off` and
                            // `tlx_custom_pf_curve` are enabled, the second visible row has pos
                            // 16.
                            bean.setPos(i);
                            bean.setTitle(datas[i]);
                            bean.setFlag(true);
                            bean.setType(paramName[i]);
                            newList.add(bean);
                        }
                    }
                    mAdapter.replaceData(newList);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initIntent() {
        // Assumes the intent has extras. The serial is read from them and also titles the header.
        sn = getIntent().getExtras().getString("sn");
        mItems = new String[][]{
                {getString(R.string.all_close), getString(R.string.all_open)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"50Hz", "60Hz"},
                {"230V", "208V", "240V"},
                {getString(R.string.重复5), getString(R.string.重复4)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                getResources().getStringArray(R.array.mLCD语言),
                {getString(R.string.m657不连接功率采集计), getString(R.string.m电表), "CT"}
        };
    }

    private void initRecyclerView() {
        // Titles in `paramName` order; they are shown in the list and passed to the editor
        // screens.
        datas = new String[]{
                getString(R.string.inverterset_switch),
                getString(R.string.inverterset_activepower),
                getString(R.string.inverterset_wattlesspower),
                getString(R.string.inverterset_time),

                getString(R.string.m并网高电网电压),
                getString(R.string.m并网低电网电压),
                getString(R.string.m并网高电网频率),
                getString(R.string.m并网低电网频率),
                getString(R.string.m防逆流设置),

                getString(R.string.m防逆流失效后默认功率百分比),
                getString(R.string.m干接点功能),
                getString(R.string.m干接点开通的功率百分比),
                getString(R.string.m干接点关闭功率百分比),

                getString(R.string.m功率计),
                getString(R.string.mLCD语言),
                getString(R.string.m恢复出厂设置),
                getString(R.string.m自定义PF曲线),

        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty and is filled only when the `getPWD` response arrives.
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);



    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The left header icon closes this screen.
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, sn);
    }

    private void matchUserPwd(String dbPwd, final int position) {
        // Compares the typed text with the server password. On a match it opens the setting and
        // stops asking for the rest of this activity. Otherwise it shows a prompt dialog and opens
        // nothing.
        MyUtils.showSetPwd(this, (currentPwd, v) -> {
            if (currentPwd.equals(dbPwd)) {
                needPwd = false;
                setData(position);
            } else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1, false);
            }
        });
    }

    private void setData(int position) {
        // Loads the device's current settings with argument 0. The response is stored so that
        // `setInv` can hand it to the chosen screen.
        MyUtils.getDevcieSetValueTlx(this, sn, 0, new OnHandlerListener() {
            @Override
            public void handlerDeal(int statusCode, String response) {
                defaultJson = response;
                setInv(position);
            }
        });
    }

    /**
     * `position` is the original index into `paramName` and `datas`. Cases that set `intent` start
     * an activity with extras. Case 3 sets `clazz` instead and passes a `NewSetJumpBean` through
     * EventBus.
     */
    private void setInv(int position) {
        Intent intent = null;
        Class<?> clazz = null;
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        // The EventBus bean carries device type 19, while every intent below gets 20.
        bean.setDeviceType(19);

        switch (position) {
            case 0:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 103);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[0]);
                break;
            case 1:
                intent = new Intent(mContext, PVRateMemoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 2:
                intent = new Intent(mContext, NewPVRateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 3:
                clazz = NewSetTimeActivity.class;
                break;
            // Grid voltage and frequency limits, the fallback power percentage and both
            // dry-contact percentages share one single-value editor, with type 7.
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 8:
                intent = new Intent(mContext, BackFlowActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            // Dry-contact enable uses the same selection screen and type (104) as the LCD
            // language, but with the close/open style options in row 4.
            case 10:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[4]);
                break;
            case 13:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 105);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[7]);
                break;
            case 14:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[6]);
                break;
            case 15:
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[position]);
                break;

            // Custom PF curve. `TLXCustomPFActivity` fills its four points from the `defaultJson`
            // added below, and saves only because `deviceType` 20 is attached.
            case 16:
                intent = new Intent(mContext, TLXCustomPFActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("paramId", paramName[position]);
                break;
        }
        // Every intent-based screen receives device type 20 and the freshly loaded settings JSON.
        if (intent != null) {
            intent.putExtra("deviceType", 20);
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
        if (clazz != null) {
            // Posted as sticky so the target activity can still receive the bean after it starts
            // and registers.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }
    }

    private void SetListeners() {
        // In experience mode, unless the OSS2 server is in use, taps only show a notice. Otherwise
        // the row's stored original index is used, not its visible position.
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {
                int position = mAdapter.getItem(pos).getPos();
                if (needPwd) {
                    matchUserPwd(setPwd, position);
                } else {
                    setData(position);
                }
            }
        });
    }

}
