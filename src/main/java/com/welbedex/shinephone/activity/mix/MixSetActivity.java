/*
 * Lists the mixed storage device's settings that the server enables, optionally gates them behind
 * a server-supplied password, and opens the matching editor screen for the tapped one. paramName,
 * datas and the switch in jumpSetAct share one index space, and each adapter row stores that index
 * so hidden settings do not shift the mapping. A tap first fetches the device's current setting
 * values, then passes that JSON to the editor either as intent extras or inside a sticky
 * NewSetJumpBean. setDialog and handlerMixServer send a chosen option index to the server and turn
 * the numeric reply code into a message dialog.
 */
package com.welbedex.shinephone.activity.mix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.newset.NewSetOneEditSelectActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
import com.welbedex.shinephone.activity.v2.DeviceOneSelectActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
import com.welbedex.shinephone.ossactivity.OssPVGridSingleSetActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_mix_set)
public class MixSetActivity extends DemoBase {
    private View headerView;
    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    private NewSetTypeV1Adapter mAdapter;

    /**
     * Device serial number from the launching intent; it is used as the header title and in every
     * settings request and editor launch.
     */
    private String sn;
    /**
     * Setting titles indexed like paramName: 17 for deviceType 1 and 14 otherwise, which leaves
     * ids 14 to 16 unlisted on other devices.
     */
    private String[]  datas;
    /**
     * Option label sets, picked by a fixed index in jumpSetAct.
     */
    private String[][] mItems;
    private FragmentActivity act;
    /**
     * Server parameter ids by position. getPWD looks each one up as a key of the enable map, and
     * jumpSetAct sends it as paramId or bean id, so the order must match datas and the switch
     * cases.
     */
    private String[]paramName = {"mix_ac_discharge_time_period",//0 禁止交流放电使能
            "mix_ac_charge_time_period",//1 禁止交流充电使能
            "pv_on_off",//2 PV
            "pv_pf_cmd_memory_state",//3 PF命令
            "pv_active_p_rate",//4 有功功率
            "pv_reactive_p_rate",//5 无功功率
            "pv_power_factor",//6 pf值
            "pf_sys_year",//7 时间设置
            "pv_grid_voltage_high",//8 设置市电电压上限
            "pv_grid_voltage_low",//9 设置市电电压下限

            //离网功能参数
            "mix_off_grid_enable",//10 离网使能
            "mix_ac_discharge_frequency",//11 离网频率
            "mix_ac_discharge_voltage",//12 离网电压
            "backflow_setting",//13 防逆流设置

            //锂电充放电参数
            "mix_cc_current",//14 CC电流
            "mix_cv_voltage",//15 CV电压
            "mix_lv_voltage",//16 LV电压
    };
    /**
     * Cleared after one correct password, so later taps in this activity skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;
    /**
     * Latest response from getDevcieSetValue, forwarded to the editor screen.
     */
    private String defaultJson = "";
    private int mDeviceType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // getExtras must be non-null here: the launcher has to supply serialNum, and may supply
        // deviceType, which defaults to 0.
        sn = bundle.getString("serialNum");
        mDeviceType = bundle.getInt("deviceType", 0);
        act = this;
        initHeaderView();
        // Must run before SetListeners and getPWD, which use mAdapter and datas.
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    /**
     * Password text taken from the server reply's msg; it keeps its initial value until getPWD
     * succeeds.
     */
    private String setPwd = "";

    public void getPWD(){
        // The reply is parsed as NewPwdBean: msg becomes setPwd, and obj.enable maps each
        // parameter id to a flag. Only ids whose flag is exactly "1" get a row; a missing key
        // yields null and is skipped. Each row keeps its index in pos, so with only ids 2 and 7
        // enabled, the two rows carry pos 2 and 7.
        MyControl.getPasswordByDeviceV2(this, 3, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String data) {
                try {
                    NewPwdBean resultBean = new Gson().fromJson(data, NewPwdBean.class);
                    setPwd = resultBean.getMsg();
                    HashMap<String, String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> list = new ArrayList<>();
                    // The loop bound is datas.length, so ids beyond it are never looked up.
                    for(int i = 0; i < datas.length; i ++){
                        String flag = enable.get(paramName[i]);
                        if("1".equals(flag)){
                            NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
                            bean.setPos(i);
                            bean.setTitle(datas[i]);
                            bean.setFlag(true);
                            bean.setType(paramName[i]);
                            list.add(bean);
                        }
                    }
                    mAdapter.replaceData(list);
                } catch (Exception e) {
                    // Any exception, such as a reply without obj, skips replaceData and leaves the
                    // list as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        // Row 0 serves PV on/off, row 1 off-grid enable, row 2 frequency, row 3 off-grid voltage,
        // and row 4 both the PF command and the backflow setting.
        mItems = new String[][]{
                {getString(R.string.all_close),getString(R.string.all_open)},
                {getString(R.string.m89禁止),getString(R.string.m88使能)},
                {"50Hz","60Hz"},
                {"230V","208V","240V"},
                {getString(R.string.重复5),getString(R.string.重复4)},
        };
        //三相储能机额外显示锂电充放电参数
        if(mDeviceType == 1){
            datas = new String[]{getString(R.string.m210电网优先),  getString(R.string.m209电池优先),  getString(R.string.inverterset_switch), getString(R.string.inverterset_pforder), getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_pfvalue), getString(R.string.inverterset_time), getString(R.string.inverterset_voltage_high), getString(R.string.m87设置市电电压下限), getString(R.string.m离网使能), getString(R.string.m离网频率) , getString(R.string.m离网电压), getString(R.string.m防逆流设置), getString(R.string.mCC电流), getString(R.string.mCV电压), getString(R.string.mLV电压)};
        }else {
            datas = new String[]{getString(R.string.m210电网优先), getString(R.string.m209电池优先), getString(R.string.inverterset_switch), getString(R.string.inverterset_pforder), getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_pfvalue),
                    getString(R.string.inverterset_time), getString(R.string.inverterset_voltage_high), getString(R.string.m87设置市电电压下限), getString(R.string.m离网使能), getString(R.string.m离网频率), getString(R.string.m离网电压), getString(R.string.m防逆流设置)
            };
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; getPWD fills it once the enable map arrives.
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView(){
        headerView = findViewById(R.id.headerView);
        this.setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.setHeaderTitle(headerView, sn);
    }

    private void SetListeners() {

        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // When Cons.isflag is set and Constant.isOss2Server is false, a tap only shows a
            // toast.
            if (Cons.isflag && Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
                return;
            }
            // pos is the adapter row; getPos maps it back to the index into paramName and datas.
            int position = mAdapter.getItem(pos).getPos();
            if(needPwd){
                matchUserPwd(setPwd,position);
            }else{
                setStorage(position);
            }
        });
    }

    /**
     * The typed text must equal the server password exactly, as String.equals is case-sensitive.
     * On a mismatch a prompt dialog is shown and needPwd stays true.
     */
    private void matchUserPwd(String pwd,int position) {
        MyUtils.showSetPwd(this,(text,v)->{
            if(text.equals(pwd)){
                needPwd = false;
                setStorage(position);
            }else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1, false);
            }

        });
    }


    /**
     * Navigation waits for the current device values so the editor receives them in defaultJson;
     * the code passed in data is not checked.
     */
    private void setStorage(int position){
        MyUtils.getDevcieSetValue(this, sn, 0, new OnHandlerListener() {
            @Override
            public void handlerDeal(int data, String response) {
               defaultJson = response;
                jumpSetAct(position);
            }
        });
    }



    /**
     * There are two launch routes: positions 4 to 7 set clazz, and their editor reads the sticky
     * NewSetJumpBean, while all other cases build an Intent with extras. A position outside 0 to
     * 16 sets neither, so nothing opens.
     */
    private void jumpSetAct(int position){
        //0,"mix_ac_discharge_time_period",
        //1,"mix_ac_charge_time_period",
        //2,"pv_on_off",
        //3,"pv_pf_cmd_memory_state",
        //4,"pv_active_p_rate",
        //5,"pv_reactive_p_rate",
        //6,"pv_power_factor",
        //7,"pf_sys_year",
        //8, "pv_grid_voltage_high",
        //9, "pv_grid_voltage_low",
        //10,"mix_off_grid_enable",
        //11,"mix_ac_discharge_frequency",
        //12,"mix_ac_discharge_voltage",
        //13,"backflow_setting",
        //14,"mix_cc_current",
        //15,"mix_cv_voltage",
        //16,"mix_lv_voltage",
        Class clazz = null;
        Intent intent = null;
        // Filled for every position but posted only when clazz is set.
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        bean.setDeviceType(4);

        switch (position){
            case 0://禁止交流放电使能:HH:mm&HH:mm
            case 1://禁止交流充电使能:HH:mm&HH:mm
                intent = new Intent(mContext, MixSetAcDisChargeActivity.class);
                // Here type equals position, so it is 0 or 1.
                intent.putExtra("type", position);//禁止交流放电使能type = 0;禁止交流充电使能type = 1
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 2://PV
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                // type is 0 here even though position is 2.
                intent.putExtra("type", 0);//PV type = 0;
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items",mItems[0]);
                break;
            case 3://PF命令
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                // For cases 3 and 10 to 13 the type extra is the position itself; for example,
                // position 12 opens the selector with type 12 and the three voltage options of
                // mItems[3].
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items",mItems[4]);
                break;
            case 4://有功功率
                clazz  = NewSetOneEdittextActivity.class;
                bean.setUnit("%");
                // The range is passed to the editor as display text.
                bean.setRange("(0~100)");
                break;
            case 5://无功功率
                clazz  = NewSetOneEditSelectActivity.class;
                bean.setUnit("%");
                bean.setRange("(0~100)");
                // Two rows paired by index: the display labels, then the strings "over" and
                // "under".
                bean.setItems(new String[][]{
                        {getString(R.string.m256容性), getString(R.string.m259感性)},
                        {"over", "under"},
                });
                break;
            case 6://pf值
                clazz  = NewSetOneEdittextActivity.class;
                bean.setRange("(-0.8~-1/0.8~1)");
                break;
            case 7://时间设置
                clazz  = NewSetTimeActivity.class;
                break;
            case 8://设置市电电压上限
            case 9://设置市电电压下限
            case 14:
            case 15:
            case 16:
                // The grid voltage limits and, on deviceType 1, the CC current, CV voltage and LV
                // voltage settings share this screen with type fixed at 4; paramId tells them
                // apart.
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 4);//设置市电电压上下限type = 4==储能机；
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 10://离网使能
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items",mItems[1]);
                break;
            case 11:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items",mItems[2]);
                break;
            case 12:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items",mItems[3]);
                break;
            case 13:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items",mItems[4]);
                break;

        }

        // Screens started by intent get defaultJson as an extra, while the bean route carries it
        // inside the bean.
        if(intent != null ){
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
        if(clazz != null){
            // Posted sticky before navigating so the next screen can still receive it when it
            // registers.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz,false);
        }
    }
    /**
     * Shows items as a list titled datas[position]. A tap sends the item index as param1 for
     * paramName[position], and the reply's msg, parsed as an integer, becomes the handler's
     * message code; a non-numeric msg throws inside the try, so no dialog follows.
     */
    private void setDialog(String[] items, int position, int type) {
        new CircleDialog.Builder(MixSetActivity.this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.MyDialogStyle;
                    }
                })
                .setTitle(datas[position])
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        MixSetBean bean = new MixSetBean();
                        bean.setSerialNum(sn);
                        bean.setType(paramName[position]);
                        bean.setParam1("" + pos);
                        MyControl.mixSet(MixSetActivity.this, bean,new OnHandlerListener(){

                            @Override
                            public void handlerDeal(int data, String response) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    String msg = json.getString("msg");
                                    int what = Integer.parseInt(msg);
                                    handlerMixServer.sendEmptyMessage(what);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

    // handler提示处理
    private Handler handlerMixServer = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the dialog is shown on the UI thread whichever thread sent
        // the code. 200 means success, 501 to 509 and 701 each have their own message, and any
        // other code gets the generic one; the code itself is also passed to circlerDialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String message = "";
            switch (msg.what) {
                case 200://成功
                    message = getString(R.string.all_success);
                    break;
                case 501:
                    message = getString(R.string.inverterset_set_no_server);
                    break;
                case 502:
                    message = getString(R.string.inverterset_set_interver_no_server);
                    break;
                case 503:
                    message = getString(R.string.inverterset_set_no_numberblank);
                    break;
                case 504:
                    message = getString(R.string.inverterset_set_interver_no_online);
                    break;
                case 505:
                    message = getString(R.string.inverterset_set_no_online);
                    break;
                case 506:
                    message = getString(R.string.storageset_no_type);
                    break;
                case 507:
                    message = getString(R.string.inverterset_set_no_blank);
                    break;
                case 508:
                    message = getString(R.string.storageset_no_value);//设置失败，定时值未设置
                    break;
                case 509:
                    message = getString(R.string.storageset_no_time);
                    break;
                case 701:
                    message = getString(R.string.m7);
                    break;
                default:
                    message = getString(R.string.inverterset_set_other);
                    break;
            }
            MyControl.circlerDialog(MixSetActivity.this, message, msg.what,false);
        }
    } ;

}
