/*
 * Shows the inverter settings this account may change and opens an editor for the chosen one.
 * onCreate reads the device serial and type from the launching intent and picks setting titles and
 * parameter keys by type. It then asks MyControl for the device password and an enable map, and
 * lists only the enabled settings. Each row keeps its index into datas. A tap may first ask for
 * the password; then setInv posts a sticky ZCSetBean on EventBus and jumps to the scheduling
 * screen for index 0.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.zc.ZCSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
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
 * The annotation names the layout for xUtils view injection, and mRecyclerView is injected from
 * that layout by id.
 */
@ContentView(R.layout.activity_zc_inverter_set)
public class ZCInverterSet2Activity extends DemoBase {

    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;



    private NewSetTypeV1Adapter mAdapter;

    private String sn;
    private View headerView;

    /**
     * Parameter keys for inverter_zc and the default type; the key at index i pairs with datas[i],
     * and getPWD looks each one up in the enable map.
     */
    private final String[] paramName = new String[]{"active_power","reactive_power"};
    /**
     * Keys for inverter_max, in the same order as the seven titles built for that type in
     * initRecyclerView; setInv also uses them as the bean id.
     */
    private final String[] paramNameMax = new String[]{"max_cmd_on_off","max_active_p_rate","max_reactive_p_rate"
            ,"max_power_factor","max_sys_year","max_grid_voltage_high","max_grid_voltage_low"};
    /**
     * Setting titles for the list; initRecyclerView sets them before getPWD reads them.
     */
    private String[] datas;
    private String[] paramType;
    private String mDeviceType="inverter";
    /**
     * Starts from the global flag and turns false after a correct password, so later taps on this
     * screen skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;//是否需要密码
    /**
     * Filled from the msg field of the getPWD reply; until that reply arrives it keeps its initial
     * value.
     */
    private String setPwd = "";

    /**
     * Turns a server result code in msg.what into a localized message and shows it with
     * MyControl.circlerDialog. 200 is success, and codes 501 to 509 and 701 each have their own
     * text. Any other code falls back to a generic failure text.
     */
    private Handler handlerInvServer = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            String resultString = "";
            switch (msg.what) {
                case 200:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.all_success);
                    break;
                case 508:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_no_value);
                    break;
                case 506:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_no_facility);
                    break;
                case 507:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_no_blank);
                    break;
                case 509:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_no_time);
                    break;
                case 501:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_no_server);
                    break;
                case 503:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_interver_no_online);
                    break;
                case 502:
                    resultString = ZCInverterSet2Activity.this
                            .getString(R.string.inverterset_set_interver_no_server);
                    break;
                case 504:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_no_numberblank);
                    break;
                case 505:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_no_online);
                    break;
                case 701:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.m7);
                    break;
                default:
                    resultString = ZCInverterSet2Activity.this.getString(R.string.inverterset_set_no);
                    break;
            }

            MyControl.circlerDialog(ZCInverterSet2Activity.this, resultString,
                    msg.what, false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initIntent sets mDeviceType before initRecyclerView reads it, and
        // the adapter must exist before SetListeners attaches to it. getPWD fills that adapter
        // when its reply arrives.
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    public void getPWD() {
        // Request code 7 is passed as is; the reply string is parsed as NewPwdBean inside this
        // callback.
        MyControl.getPasswordByDeviceV2(ZCInverterSet2Activity.this, 7, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String result) {
                try {
                    // Any parse error or null field inside the try is caught and printed, and the
                    // list keeps its previous data.
                    NewPwdBean resultBean = new Gson().fromJson(result, NewPwdBean.class);
                    setPwd = resultBean.getMsg();

                    HashMap<String, String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> datas1 = new ArrayList<>();
                    for (int i = 0; i < datas.length; i++) {
                        // A setting is listed only when its key maps to exactly "1"; a missing key
                        // gives null and hides it. Example: for inverter_zc with enable
                        // {active_power:"1"}, the single row at index 0 is kept.
                        String flag = enable.get(paramType[i]);
                        if (!"1".equals(flag)) {
                        } else {


                            NewSetTypeBeanV1 newSetTypeBean = new NewSetTypeBeanV1();
                            // The index into datas is stored because filtering shifts row
                            // positions; the click listener reads it back instead of using the
                            // adapter position.
                            newSetTypeBean.setPos(i);
                            newSetTypeBean.setTitle(datas[i]);
                            newSetTypeBean.setFlag(true);
                            newSetTypeBean.setType(paramType[i]);
                            datas1.add(newSetTypeBean);
                        }
                    }
                    mAdapter.replaceData(datas1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs extras carrying inverterId and deviceType. A missing deviceType replaces the
     * "inverter" default with null, and initRecyclerView then takes its last branch.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getString("inverterId");
        mDeviceType = bundle.getString("deviceType");
    }

    private void initRecyclerView() {
        // Titles and keys must stay index-aligned, since rows and setInv address both by the same
        // index. inverter_JLINV gets no titles, so its list stays empty.
        if("inverter_max".equals(mDeviceType)){
            datas = new String[]{getString(R.string.inverterset_switch), getString(R.string.inverterset_activepower),getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_pfvalue),
                getString(R.string.inverterset_time), getString(R.string.inverterset_voltage_high),getString(R.string.m87设置市电电压下限)};
            paramType = paramNameMax;
        }else if("inverter_JLINV".equals(mDeviceType)){
            datas = new String[0];
        }else if("inverter_zc".equals(mDeviceType)){
            datas = new String[]{getString(R.string.m设置有无功调度值)};
            paramType = paramName;
        }else{
            datas = new String[]{getString(R.string.inverterset_switch), getString(R.string.inverterset_activepower),getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_pfvalue),
                    getString(R.string.inverterset_time), getString(R.string.inverterset_voltage_high),getString(R.string.m87设置市电电压下限)};
            paramType = paramName;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; getPWD replaces its data later.
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList< NewSetTypeBeanV1>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.inverterset_title));
    }

    /**
     * Shows the password dialog and compares the typed text with psd. On a match it clears needPwd
     * and continues to setInv with the same index; otherwise it shows the password prompt text.
     */
    private void matchUserPwd(String psd, int position){
        MyUtils.showSetPwd(this, (text, view) -> {
            if (text.equals(psd)){
                needPwd = false;
                setInv(position);
            }else{
                MyControl.circlerDialog(this,getString(R.string.password_prompt),-1,false);
            }
        });
    }

    /**
     * Fills a ZCSetBean for the chosen index with the serial, title, a device type code and the
     * parameter key, then opens the matching screen. Only index 0 maps to a screen, so other
     * indices do nothing. Device type codes are 5 for inverter_max, 102 for inverter_zc and 0
     * otherwise.
     */
    private void setInv(int position){
        Class clazz = null;
        ZCSetBean bean = new ZCSetBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setPosition(position);
        bean.setDeviceType(102);
        if("inverter_max".equals(mDeviceType)){
            bean.setDeviceType(5);
            bean.setId(paramNameMax[position]);
        }else if("inverter_zc".equals(mDeviceType)){
            bean.setDeviceType(102);
            bean.setId(paramName[position]);
        }else{
            bean.setDeviceType(0);
            bean.setId(paramName[position]);
        }
        switch (position) {
            default:
                break;
            case 0:
                clazz = ZCSchedulingSetActivity.class;
                break;
        }

        if (clazz != null) {
            // Posted sticky so the next activity can still receive the bean when it subscribes
            // after this post.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }
    }

    private void SetListeners() {

        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // In demo mode, unless the OSS2 server flag is set, taps only show a notice.
            if (Cons.isflag&&!Constant.isOss2Server) {
                toast(R.string.all_experience);
                return;
            }
            // pos is the adapter row; getPos maps it back to the index into datas and the key
            // arrays.
            int position = mAdapter.getItem(pos).getPos();
            if (needPwd){
                matchUserPwd(setPwd,position);
            }else {
                setInv(position);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ZCInverterSet2Activity.this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }











}
