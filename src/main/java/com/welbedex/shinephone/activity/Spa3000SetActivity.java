/*
 * Offers a list of SPA3000 settings for the device whose serial number arrives in the "serialNum"
 * intent extra. onCreate builds the labels and choice lists first, then getPWD asks the server
 * which settings are enabled and which password applies, and shows only the enabled rows. Tapping
 * a row runs this sequence: the experience-account check, an optional password prompt, fetching
 * the device's current values into defaultJson, and then opening an editor screen. That editor
 * gets its data either as intent extras or, for cases 5 to 8, as a sticky NewSetJumpBean.
 * setDialog sends a chosen option directly, and handlerMixServer turns the numeric server reply
 * into a message dialog.
 */
package com.welbedex.shinephone.activity;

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
import com.welbedex.shinephone.activity.mix.MixSetAcDisChargeActivity;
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

@ContentView(R.layout.activity_spa3000_set)
public class Spa3000SetActivity extends DemoBase {
    /**
     * Setting titles, parallel to paramName: index i of both arrays names the same setting, and
     * that index is the position used in jumpSetAct.
     */
    private String[] datas;
    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    private NewSetTypeV1Adapter mAdapter;
    private View headerView;
    private FragmentActivity act;
    /**
     * Choice lists for the selection screens; jumpSetAct picks one row by position (0 on/off, 1
     * disable/enable, 2 frequencies, 3 voltages, 4 for the power factor command).
     */
    private String[][] mItems;
    private String sn;
    /**
     * Server parameter ids, fourteen entries in the same order as datas; getPWD looks each one up
     * in the enable map, and jumpSetAct sends it as paramId.
     */
    private String[] paramName = new String[]{"spa_load_flast", "spa_ac_discharge_time_period"
            , "spa_ac_charge_time_period", "pv_on_off", "pv_pf_cmd_memory_state"
            , "pv_active_p_rate", "pv_reactive_p_rate", "pv_power_factor"
            , "pf_sys_year", "pv_grid_voltage_high", "pv_grid_voltage_low"
            , "spa_off_grid_enable", "spa_ac_discharge_frequency", "spa_ac_discharge_voltage"};

    /**
     * Starts from the global setting; it becomes false after one correct password entry, so later
     * taps in this activity skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;
    /**
     * Current device values fetched in setStorage just before each jump and passed on to the
     * editor screen.
     */
    private String defaultJson = "";
    private String setPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // The serial number identifies the device for every request and jump; getExtras is
        // dereferenced directly, so the activity expects to be started with extras.
        sn = b.getString("serialNum");

        act = this;

        initHeaderView();
        // Must run before getPWD, because its callback reads datas and fills mAdapter, and both
        // are created here.
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    /**
     * Fetches the device password and the enable map. The message becomes setPwd. Each setting
     * whose paramName maps to "1" becomes a row, and a missing key or any other value hides it.
     * For example, if only "pv_on_off" and "spa_off_grid_enable" are "1", two rows appear,
     * carrying pos 3 and 11. Any parse failure is printed and leaves the list unchanged.
     */
    public void getPWD() {
        MyControl.getPasswordByDeviceV2(this, 4, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String result) {
                try {
                    NewPwdBean pwdBean = new Gson().fromJson(result, NewPwdBean.class);
                    setPwd = pwdBean.getMsg();

                    //将可以设置的数据过滤出来
                    HashMap<String, String> enableMap = pwdBean.getObj().getEnable();

                    List<NewSetTypeBeanV1> list = new ArrayList<>();

                    for (int i = 0; i < datas.length; i++) {
                        String flag = enableMap.get(paramName[i]);
                        if ("1".equals(flag)) {
                            NewSetTypeBeanV1 str = new NewSetTypeBeanV1();
                            // Keeps the original index, because row order in the adapter no longer
                            // matches the datas index once settings are filtered out.
                            str.setPos(i);
                            str.setTitle(datas[i]);
                            str.setFlag(true);
                            str.setType(paramName[i]);
                            list.add(str);
                        }
                    }
                    // Replaces whatever rows were shown before with the filtered list.
                    mAdapter.replaceData(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initRecyclerView() {
        mItems = new String[][]{
                {getString(R.string.all_close), getString(R.string.all_open)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"50Hz", "60Hz"},
                {"230V", "208V", "240V"},
                {getString(R.string.重复5), getString(R.string.重复4)}
        };

        datas = new String[]{String.format("%s-%s", getString(R.string.m208负载优先), getString(R.string.m放电禁止)),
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
                getString(R.string.m离网电压)};

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows appear only once getPWD's callback supplies the enabled settings.
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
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
        setHeaderTitle(headerView, sn);
    }

    private void SetListeners() {
        // Experience accounts on a non-OSS2 server only get a toast; everyone else continues to
        // the password check or straight to setStorage.
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            //实时按钮体验账号标识区域
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {

                // Maps the tapped row back to its original setting index: with only settings 3 and
                // 11 enabled, tapping the second row gives 11.
                int position = mAdapter.getItem(pos).getPos();

                if (needPwd) {
                    matchUserPwd(setPwd, position);
                } else {
                    setStorage(position);
                }
            }
        });
    }

    /**
     * Compares the entered text with the password from getPWD; a match clears needPwd and
     * continues, a mismatch shows a prompt dialog and stops.
     */
    private void matchUserPwd(String pwd, int position) {
        MyUtils.showSetPwd(this, (text, v) -> {
            if (text.equals(pwd)) {
                needPwd = false;
                setStorage(position);
            } else {
                MyControl.circlerDialog(Spa3000SetActivity.this, getString(R.string.password_prompt), -1, false);
            }
        });
    }

    //为设置界面添加默认参数
    private void setStorage(int position) {
        // Loads the device's current setting values, then jumps; the returned message is stored as
        // defaultJson whatever the result code is.
        MyUtils.getDevcieSetValueSpa(this, sn, 0, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String msg) {
                defaultJson = msg;
                jumpSetAct(position);
            }
        });
    }

    //跳转到设置界面
    private void jumpSetAct(int position) {

        Intent intent = null;
        Class clazz = null;

        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);//此处应该是参数名称
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        bean.setDeviceType(7);

        switch (position) {
            case 0:
            case 1:
            case 2:
                intent = new Intent(mContext, MixSetAcDisChargeActivity.class);
                // The three charge-mode settings pass type position + 2, so positions 0, 1 and 2
                // become types 2, 3 and 4.
                intent.putExtra("type", position + 2);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 3:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 7);
                // The on/off switch uses the fixed type 102 instead of its position, with the
                // close/open choices.
                intent.putExtra("type", 102);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[0]);
                break;
            case 4:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 7);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[4]);
                break;
            case 5:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("%");
                bean.setRange("(0~100)");
                break;
            case 6:
//                Q
                clazz = NewSetOneEditSelectActivity.class;
                bean.setUnit("%");
                bean.setRange("(0~100)");
                // Supplies two parallel option rows: the displayed choice labels and the values
                // "over" and "under" in the same order.
                bean.setItems(new String[][]{{getString(R.string.m256容性), getString(R.string.m259感性)}, {"over", "under"}});
                break;
            case 7:
                //功率因数
                clazz = NewSetOneEdittextActivity.class;
                bean.setRange("(-0.8~-1/0.8~1)");
                break;
            case 8:
                //时间系变
                clazz = NewSetTimeActivity.class;
                break;

            case 9:
            case 10:
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                // Both grid voltage limits share type 6 and are told apart only by paramId.
                intent.putExtra("type", 6);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 11:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 7);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[1]);
                break;
            case 12:
                //交流放电频率
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 7);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[2]);
                break;
            case 13:
                //交流放电电压
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 7);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[3]);
                break;
        }
        //一般跳转的地方都设置参数
        if (intent != null) {
            // Intent-based screens receive the default values as an extra; bean-based screens
            // already carry them in the bean.
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }

        //二级类目的跳转此处需要跳转
        if (clazz != null) {
            // Posted sticky so the target screen can pick up the bean when it registers after
            // starting.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }
    }

    //弹窗选择界面
    private void setDialog(String[] items, int position, int type) {
        // Shows the given options in a dialog and sends the chosen option's index as param1 of a
        // MixSetBean for paramName[position]. The reply's "msg" is parsed as an integer and
        // forwarded to handlerMixServer. A non-numeric msg throws, is printed, and no result
        // dialog appears.
        new CircleDialog.Builder(this)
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
                        //pos是关闭打开position，也是需要传输的参数
                        MyControl.mixSet(Spa3000SetActivity.this, bean, new OnHandlerListener() {
                            @Override
                            public void handlerDeal(int result, String json) {
                                try {
                                    String msg = new JSONObject(json).getString("msg");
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


    /**
     * Bound to the main looper so the result dialog is shown on the UI thread whatever thread the
     * reply arrives on. It maps the server's numeric code to a message: 200 is success, 501 to 509
     * and 701 have specific texts, and any other code gets the generic text. The code itself is
     * also passed to circlerDialog.
     */
    private Handler handlerMixServer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = "";
            switch (msg.what) {
                case 200:
                    string = getString(R.string.all_success);
                    break;
                case 501:
                    string = getString(R.string.inverterset_set_no_server);
                    break;
                case 502:
                    string = getString(R.string.inverterset_set_interver_no_server);
                    break;
                case 503:
                    string = getString(R.string.inverterset_set_no_numberblank);
                    break;
                case 504:
                    string = getString(R.string.inverterset_set_interver_no_online);
                    break;
                case 505:
                    string = getString(R.string.inverterset_set_no_online);
                    break;
                case 506:
                    string = getString(R.string.storageset_no_type);
                    break;
                case 507:
                    string = getString(R.string.inverterset_set_no_blank);
                    break;
                case 508:
                    string = getString(R.string.storageset_no_value);
                    break;
                case 509:
                    string = getString(R.string.storageset_no_time);
                    break;

                case 701:
                    string = getString(R.string.m7);
                    break;
                default:
                    string = getString(R.string.inverterset_set_other);
                    break;
            }
            MyControl.circlerDialog(Spa3000SetActivity.this, string, msg.what, false);
        }
    };


}
