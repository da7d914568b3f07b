/*
 * Lists the storage settings of a device, lets the user pick one, and opens a one-value editing
 * screen for it. onCreate builds the header, fills the label array datas, creates an empty
 * adapter, wires the row click, and then asks the server which settings are enabled. Only that
 * reply fills the list. A click maps the row back to its index in datas and paramName, may check a
 * password first, and hands a NewSetJumpBean to NewSetOneSelectActivity or
 * NewSetOneEdittextActivity as a sticky EventBus event. handlerStorageServer turns the result
 * codes of a direct server write into messages for the user.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * passwordKind and setDeviceType are protected, so a subclass can reuse this whole screen with
 * other values.
 */
public class StorageSetSacolarActivity extends DemoBase {


    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private NewSetTypeV1Adapter mAdapter;
    private View headerView;
    private String sn;
    private FragmentActivity act;
    /**
     * Localized labels, filled in initRecyclerView; index i here, in paramName and in the switch
     * of setStorage refers to the same setting, so all three must change together.
     */
    private String[] datas;
    /**
     * Server keys for the 11 settings; getPWD uses them to read the enable map, and setStorage
     * sends them as the id of the setting.
     */
    private String[] paramName = {
            "storage_spf5000_ac_output_source",
            "storage_spf5000_charge_source",
            "storage_spf5000_ac_input_model",
            "storage_spf5000_ac_discharge_voltage",
            "storage_spf5000_ac_discharge_frequency",
            "storage_spf5000_overlad_restart",
            "storage_spf5000_overtemp_restart",
            "storage_spf5000_buzzer",
            "storage_spf5000_max_charge_current",
            "storage_spf5000_battery_type",
            "storage_spf5000_max_AC_charge_current"
    };

    /**
     * Copied from Constant.isNeedPwd when the activity is created and cleared after the first
     * correct entry, so one correct password covers every later setting opened from this screen.
     */
    private boolean needPwd = Constant.isNeedPwd;
    /**
     * Password taken from the msg field of the getPWD reply; what the user types is compared
     * against it.
     */
    private String setPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_set_sacolar);
        ButterKnife.bind(this);
        // The caller must put the serial number under "serialNum"; with no extras, getExtras()
        // returns null and this line throws.
        sn = getIntent().getExtras().getString("serialNum");
        act = this;
        initHeaderView();
        // initRecyclerView must run before SetListeners and getPWD, because both use mAdapter and
        // getPWD also reads datas.
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    /** The device kind the password is asked for. */
    protected int passwordKind() {
        return 22;
    }

    /** The device type the setting screens send the values as. */
    protected int setDeviceType() {
        return 101;
    }

    public void getPWD() {

        // The reply arrives later through the listener, and the list stays empty until then.
        MyControl.getPasswordByDeviceV2(this, passwordKind(), new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String result) {
                try {
                    // A parse failure, or a missing obj or enable map, ends in the catch below and
                    // leaves the list empty.
                    NewPwdBean resultBean = new Gson().fromJson(result, NewPwdBean.class);
                    setPwd = resultBean.getMsg();
                    HashMap<String,String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> newList = new ArrayList<>();

                    // only show the settings the server reports as enabled ("1")
                    for (int i = 0; i < datas.length; i++) {
                        // A key missing from the map gives null, which fails the equals check, so
                        // that setting stays hidden.
                        String flag = enable.get(paramName[i]);
                        if ("1".equals(flag)){
                            NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
                            // Keeps the original index so a click can find the setting after
                            // filtering; for example, if only settings 0 and 8 are enabled, row 1
                            // carries pos 8.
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

    private void initRecyclerView() {

        datas = new String[]{
                getString(R.string.mSpf5k_AC输出源),
                getString(R.string.mSpf5k_充电源),
                getString(R.string.mSpf5k_AC输入模式),
                getString(R.string.mSpf5k_AC输出电压),
                getString(R.string.mSpf5k_AC输出频率),
                getString(R.string.mSpf5k_过载重启),
                getString(R.string.mSpf5k_过温重启),
                getString(R.string.mSpf5k_蜂鸣器),
                getString(R.string.mSpf5k_最大充电电流),
                getString(R.string.mSpf5k_电池类型),
                getString(R.string.mSpf5k_AC最大充电电流)
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list, which getPWD later replaces.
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
        setHeaderTitle(headerView, getString(R.string.storageset_title));
    }

    private void SetListeners() {
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // In this mode a tap only shows a toast and no screen opens.
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {
                // After filtering, the row position no longer matches the setting index, so the
                // stored index is used instead.
                int position = mAdapter.getItem(pos).getPos();
                if (needPwd) {
                    matchUserPwd(setPwd, position);
                }else {
                    setStorage(position);
                }
            }
        });
    }

    private void matchUserPwd(String pwd, int position) {
        // showSetPwd calls back with the typed text; a mismatch shows the password prompt dialog
        // and leaves needPwd set, so the next tap asks again.
        MyUtils.showSetPwd(this, (text, v) -> {
            if (text.equals(pwd)) {
                needPwd = false;
                setStorage(position);
            }else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1, false);
            }
        });
    }

    /**
     * Fills a NewSetJumpBean with the serial, label, server key, index and device type, then adds
     * either the choices or a unit and range for the chosen setting.
     */
    private void setStorage(int position) {

        Class clazz = null;
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDeviceType(setDeviceType());
        // Cases 8 and 10, the two current limits, open a text-entry screen with a unit and a
        // displayed range. All other cases open a selection screen whose choices sit in a single
        // inner array; for example, position 4 offers 50Hz and 60Hz.
        switch (position){
            case 0:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{
                        getString(R.string.mSpf5k_电池优先),
                        getString(R.string.mSpf5k_光伏优先),
                        getString(R.string.mSpf5k_市电优先)
                }});
                break;
            case 1:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{
                        getString(R.string.mSpf5k_光伏优先),
                        getString(R.string.mSpf5k_光伏市电),
                        getString(R.string.mSpf5k_仅光伏)
                }});
                break;
            case 2:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{
                        "90-280VAC",
                        "170-280VAC"
                }});
                break;
            case 3:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{
                        "208VAC",
                        "230VAC",
                        "240VAC",
                        "220VAC"
                }});
                break;
            case 4:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{"50Hz","60Hz"}});
                break;
            case 5:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{
                        getString(R.string.mSpf5k_重启),
                        getString(R.string.mSpf5k_不重启),
                        getString(R.string.mSpf5k_切换到市电)
                }});
                break;
            case 6:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{
                        getString(R.string.mSpf5k_重启),
                        getString(R.string.mSpf5k_不重启)
                }});
                break;
            case 7:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{
                        getString(R.string.重复5),
                        getString(R.string.重复4)
                }});
                break;
            case 8:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("A");
                bean.setRange("(10A~140A)");
                break;
            case 9:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{
                        "AGM",
                        "Flooded",
                        "User-Defined"
                }});
                break;
            case 10:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("A");
                bean.setRange("(10A~60A)");
                break;
                default:
                    break;

        }
        if (clazz != null){
            // Posted sticky before the jump, so the opened screen still receives the bean when it
            // registers after starting.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz,false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the choices of one setting in a list dialog and writes the tapped index straight to
     * the server; for example, tapping the third choice sends "2" as the value for
     * paramName[position]. The three remaining value arguments are passed as empty strings.
     */
    public void setSkStorageCircleDialog(Object items, String[] datas, String[] paramName, final int position) {
        new CircleDialog.Builder()
                .setTitle(datas[position])
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        MyControl.sacolarStorageSetServer(StorageSetSacolarActivity.this, sn, paramName[position], "" + pos, "", "", "", new OnHandlerListener() {
                            @Override
                            public void handlerDeal(int result, String obj) {
                                // Only the result code is forwarded; the handler turns it into
                                // text.
                                handlerStorageServer.sendEmptyMessage(result);
                            }
                        });
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());

    }


    /**
     * Tied to the main looper, so the result dialog is shown on the UI thread whatever thread the
     * listener runs on.
     */
    private Handler handlerStorageServer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String s;
            switch (msg.what) {
                case 200:
                    s = getString(R.string.all_success);
                    break;
                case 501:
                    s = getString(R.string.inverterset_set_no_server);
                    break;
                case 502:
                    s = getString(R.string.inverterset_set_interver_no_server);
                    break;
                case 503:
                    s = getString(R.string.inverterset_set_no_numberblank);
                    break;
                case 504:
                    s = getString(R.string.inverterset_set_interver_no_online);
                    break;
                case 505:
                    s = getString(R.string.inverterset_set_no_online);
                    break;
                case 506:
                    s = getString(R.string.storageset_no_type);
                    break;
                case 507:
                    s = getString(R.string.inverterset_set_no_blank);
                    break;
                case 508:
                    s = getString(R.string.storageset_no_value);
                    break;
                case 509:
                    s = getString(R.string.storageset_no_time);
                    break;
                case 701:
                    s = getString(R.string.m7);
                    break;
                // Any code not listed above shows a general failure text.
                default:
                    s = getString(R.string.inverterset_set_other);
                    break;
            }
            // The code itself is passed along with the text.
            MyControl.circlerDialog(StorageSetSacolarActivity.this, s, msg.what, false);
        }
    };
}
