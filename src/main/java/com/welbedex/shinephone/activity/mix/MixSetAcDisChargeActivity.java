/*
 * Shows a form of three timed on/off slots plus, depending on the integer mode type, a power
 * value, an SOC value and an enable choice, and submits it to a server. onCreate reads the intent
 * extras, builds the shared MixSetBean, labels and hides rows by type, and fills the form from an
 * optional default JSON reply. Time pickers and choice dialogs only change on-screen text; at
 * finish, onViewClicked (types 0 and 1) or spaFinish (types 2 to 4) reads that text back, checks
 * it and copies it into numbered bean params whose layout depends on type. The bean is then sent
 * through MyControl or OssUtils, and the reply code is passed to one of three handlers that show
 * the result.
 */
package com.welbedex.shinephone.activity.mix;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.mix.MixSetValueBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * <p>Description:交流充放电设置页面,spa也复用 </p>
 */
public class MixSetAcDisChargeActivity extends DemoBase {


    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run; the four name labels take their text from one row of doubleNames in initString.
     */
    @BindView(R.id.tvName1)
    AutoFitTextView mTvName1;
    /**
     * mValue3 and mValue4 hold the power and SOC text; they are required on finish for types 0, 1,
     * 3 and 4 and ignored for type 2.
     */
    @BindView(R.id.value3)
    EditText mValue3;
    @BindView(R.id.tvName3)
    AutoFitTextView mTvName3;
    @BindView(R.id.value4)
    EditText mValue4;
    @BindView(R.id.tvName4)
    AutoFitTextView mTvName4;
    /**
     * mValue5 shows the chosen enable label, while the matching index is stored separately in bean
     * param3; only type 1 requires that index on finish.
     */
    @BindView(R.id.value5)
    Button mValue5;
    @BindView(R.id.tvName5)
    AutoFitTextView mTvName5;
    /**
     * Slot 1 uses mBtnTime1 as start and mBtnTime2 as end, slot 2 the mBtn2 pair and slot 3 the
     * mBtn3 pair; each shows "HH:mm" text or the layout's initial text, and the initial text
     * counts as unset on finish.
     */
    @BindView(R.id.btnTime1)
    Button mBtnTime1;
    @BindView(R.id.btnTime2)
    Button mBtnTime2;
    @BindView(R.id.btn2Time1)
    Button mBtn2Time1;
    @BindView(R.id.btn2Time2)
    Button mBtn2Time2;
    @BindView(R.id.btn3Time1)
    Button mBtn3Time1;
    @BindView(R.id.btn3Time2)
    Button mBtn3Time2;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;
    /**
     * mLlAcContent stays visible only for type 1; type 2 also hides mLlContent3 and mLlContent4,
     * the rows that hold the power and SOC fields' labels.
     */
    @BindView(R.id.llAcContent)
    LinearLayout mLlAcContent;
    /**
     * Each switch button shows a label from items[0]; on finish a label equal to items[0][0]
     * becomes flag 0 and any other text, including the layout's initial text, becomes flag 1.
     */
    @BindView(R.id.btnOn1)
    Button mBtnOn1;
    @BindView(R.id.btnOn2)
    Button mBtnOn2;
    @BindView(R.id.btnOn3)
    Button mBtnOn3;
    @BindView(R.id.llContent3)
    LinearLayout mLlContent3;
    @BindView(R.id.llContent4)
    LinearLayout mLlContent4;
    /**
     * Header view found by id in initHeaderView and used for the back arrow and the title.
     */
    private View headerView;
    /**
     * Serial number from the "sn" extra, copied into the bean by initBean.
     */
    private String sn;
    /**
     * Value of the "paramId" extra, stored as the bean's type.
     */
    private String paramId;
    private String title;
    /**
     * Mode from the "type" extra, 0 when absent; it picks the doubleNames row, the hidden rows,
     * the default JSON fields, the finish path and the param layout, and the code handles values 0
     * to 4.
     */
    private int type;
    /**
     * Optional server reply used to pre-fill the form; when null or empty the form keeps its
     * layout text.
     */
    private String defaultJson;
    /**
     * One request object reused across finish taps; params written by an earlier tap stay set
     * until a later tap overwrites them.
     */
    private MixSetBean bean;
    /**
     * The doubleNames row chosen by type; names[3] is also the title of the enable dialog.
     */
    private String[] names;
    /**
     * 交流放电设置时间格式为HH:mm
     */
    String formatStr = "HH:mm";
    /**
     * Because it is read before defaults are applied, this equals the layout's placeholder time
     * text, and all six time buttons are compared with it to tell set from unset.
     */
    private String clickStr ;//开始和结束时间默认不设置的值
    /**
     * Row 0 holds the two switch labels, where index 0 is sent as 0 and index 1 as 1.
     */
    private String[][] items;
    /**
     * From the "deviceType" extra; refresh sends through MyControl for 1 and OssUtils for 2, and
     * sends nothing for any other value.
     */
    private int mDeviceType  = 1;//保存机型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init order matters: items must exist before initString reads them, the extras must
        // be read before the header, bean and labels use them, and the bean must exist before
        // initString can write param3 for type 1.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_set_ac_dis_charge);
        ButterKnife.bind(this);
        initStart();
        initIntent();
        initHeaderView();
        initBean();
        initString();
    }

    /**
     * Builds the label table that the switch dialogs, setSwitch and the finish flag checks all
     * read, so it must run before initString.
     */
    private void initStart() {
        /**
         * 字符串型静态数据  弹窗的值和保存值
         */
        items = new String[][]{
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"1", "2", "3"}};
    }

    /**
     * The left header image closes the activity; the title comes from the intent, so initIntent
     * must run first.
     */
    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, title);
    }

    /**
     * 按type设置各项名称并回显默认值
     */
    private void initString() {
        // Order matches the columns of each doubleNames row, so column i of the chosen row labels
        // tvNames[i].
        TextView[] tvNames = new TextView[]{
                mTvName1, mTvName3, mTvName4, mTvName5
        };
        // Rows are indexed by type: row 0 is the discharge set, row 1 the charge set with a fourth
        // AC-switch label, row 2 is blank because its rows are hidden, row 3 repeats row 0 and row
        // 4 repeats row 1 without the fourth label.
        String[][] doubleNames = new String[][]{
                {
                        getString(R.string.m221开关),
                        getString(R.string.storagedps_list1_item2),
                        getString(R.string.m放电停止SOC),
                        "",
                },
                {
                        getString(R.string.m221开关),
                        getString(R.string.storagedps_list1_item1),
                        getString(R.string.m充电停止SOC),
                        getString(R.string.m112AC充电) + getString(R.string.m221开关)
                },
                {
                        "",
                        "",
                        "",
                        "",
                },
                {
                        getString(R.string.m221开关),
                        getString(R.string.storagedps_list1_item2),
                        getString(R.string.m放电停止SOC),
                        "",
                },
                {
                        getString(R.string.m221开关),
                        getString(R.string.storagedps_list1_item1),
                        getString(R.string.m充电停止SOC),
                        "",
                }
        };
        names = doubleNames[type];
        int len = names.length;
        for (int i = 0; i < len; i++) {
            tvNames[i].setText(names[i]);
        }
        // Only the rows that the chosen type's finish path reads stay visible; type 1 keeps
        // everything.
        switch (type) {
            case 0:
                mLlAcContent.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 2:
                MyUtils.hideAllView(View.GONE, mLlAcContent, mLlContent3, mLlContent4);
                break;
            case 3:
                MyUtils.hideAllView(View.GONE, mLlAcContent);
                break;
            case 4:
                MyUtils.hideAllView(View.GONE, mLlAcContent);
                break;
        }
        // Must run before the defaults below overwrite mBtn2Time1, so clickStr holds the layout's
        // placeholder rather than a loaded time.
        clickStr = mBtn2Time1.getText().toString();

        // Parsing stops at the first exception, which the catch only prints; fields already filled
        // before that point keep their new text.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                // Only a result of 1 fills the form; a missing "result" or "obj" key throws
                // JSONException and leaves the form as laid out.
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        MixSetValueBean newBean = null;
                        // Types 0 and 1 read the object under the key MyUtils returns for 4, types
                        // 2 to 4 the one for 7, and Gson maps either into MixSetValueBean.
                        if (type < 2) {//其他类型(0交流放电1交流充电)
                            JSONObject jsonObject1 = obj.getJSONObject(MyUtils.getKeyByDeviceType(4));
                            Gson gson = new Gson();
                            newBean = gson.fromJson(String.valueOf(jsonObject1), MixSetValueBean.class);
                        } else if (type >= 2 && type <= 4) {//spa
                            JSONObject jsonObject1 = obj.getJSONObject(MyUtils.getKeyByDeviceType(7));
                            Gson gson = new Gson();
                            newBean = gson.fromJson(String.valueOf(jsonObject1), MixSetValueBean.class);
                        }
                        // newBean stays null only when type is outside 0 to 4, and then nothing is
                        // filled.
                        if (newBean != null) {
                            String time_11 = "";
                            String time_12 = "";
                            String time_13 = "";
                            String time_21 = "";
                            String time_22 = "";
                            String time_23 = "";
                            // Each case picks which bean fields feed the six time buttons and,
                            // where shown, the power, SOC and switch fields; times are applied
                            // after the switch.
                            switch (type) {
                                case 0:
                                    mValue3.setText(String.valueOf(newBean.getDisChargePowerCommand()));
                                    mValue4.setText(String.valueOf(newBean.getWdisChargeSOCLowLimit2()));
                                    time_11 = newBean.getForcedDischargeTimeStart1();
                                    time_12 = newBean.getForcedDischargeTimeStart2();
                                    time_13 = newBean.getForcedDischargeTimeStart3();
                                    time_21 = newBean.getForcedDischargeTimeStop1();
                                    time_22 = newBean.getForcedDischargeTimeStop2();
                                    time_23 = newBean.getForcedDischargeTimeStop3();
                                    break;
                                case 1:
                                    mValue3.setText(String.valueOf(newBean.getChargePowerCommand()));
                                    mValue4.setText(String.valueOf(newBean.getWchargeSOCLowLimit2()));
                                    // The stored enable value is used as an index into items[0]:
                                    // for example 1 sets param3 to "1" and shows the second label,
                                    // while 2 or more sets nothing, so finish then asks for a
                                    // choice.
                                    int pos = newBean.getAcChargeEnable();
                                    if (pos < items[0].length) {
                                        bean.setParam3(String.valueOf(pos));
                                        mValue5.setText(items[0][pos]);
                                    }
                                    time_11 = newBean.getForcedChargeTimeStart1();
                                    time_12 = newBean.getForcedChargeTimeStart2();
                                    time_13 = newBean.getForcedChargeTimeStart3();
                                    time_21 = newBean.getForcedChargeTimeStop1();
                                    time_22 = newBean.getForcedChargeTimeStop2();
                                    time_23 = newBean.getForcedChargeTimeStop3();
                                    break;
                                // Type 2 fills only the times and the three switch labels, since
                                // its power and SOC rows are hidden.
                                case 2://负载优先
                                    time_11 = newBean.getLoadFirstStartTime1();
                                    time_12 = newBean.getLoadFirstStartTime2();
                                    time_13 = newBean.getLoadFirstStartTime3();
                                    time_21 = newBean.getLoadFirstStopTime1();
                                    time_22 = newBean.getLoadFirstStopTime2();
                                    time_23 = newBean.getLoadFirstStopTime3();
                                    int loadFirstSwitch1 = newBean.getLoadFirstSwitch1();
                                    int loadFirstSwitch2 = newBean.getLoadFirstSwitch2();
                                    int loadFirstSwitch3 = newBean.getLoadFirstSwitch3();
                                    setSwitch(loadFirstSwitch1, mBtnOn1);
                                    setSwitch(loadFirstSwitch2, mBtnOn2);
                                    setSwitch(loadFirstSwitch3, mBtnOn3);
                                    break;
                                // Type 3 reads the same discharge fields as type 0, plus the three
                                // grid switch values.
                                case 3://电网优先
                                    mValue3.setText(String.valueOf(newBean.getDisChargePowerCommand()));
                                    mValue4.setText(String.valueOf(newBean.getWdisChargeSOCLowLimit2()));
                                    time_11 = newBean.getForcedDischargeTimeStart1();
                                    time_12 = newBean.getForcedDischargeTimeStart2();
                                    time_13 = newBean.getForcedDischargeTimeStart3();
                                    time_21 = newBean.getForcedDischargeTimeStop1();
                                    time_22 = newBean.getForcedDischargeTimeStop2();
                                    time_23 = newBean.getForcedDischargeTimeStop3();
                                    int gridFirstSwitch1 = newBean.getGridFirstSwitch1();
                                    int gridFirstSwitch2 = newBean.getGridFirstSwitch2();
                                    int gridFirstSwitch3 = newBean.getGridFirstSwitch3();
                                    setSwitch(gridFirstSwitch1, mBtnOn1);
                                    setSwitch(gridFirstSwitch2, mBtnOn2);
                                    setSwitch(gridFirstSwitch3, mBtnOn3);
                                    break;
                                // Type 4 reads the same charge fields as type 1, plus the three
                                // battery switch values.
                                case 4://电池优先
                                    mValue3.setText(String.valueOf(newBean.getChargePowerCommand()));
                                    mValue4.setText(String.valueOf(newBean.getWchargeSOCLowLimit2()));
                                    time_11 = newBean.getForcedChargeTimeStart1();
                                    time_12 = newBean.getForcedChargeTimeStart2();
                                    time_13 = newBean.getForcedChargeTimeStart3();
                                    time_21 = newBean.getForcedChargeTimeStop1();
                                    time_22 = newBean.getForcedChargeTimeStop2();
                                    time_23 = newBean.getForcedChargeTimeStop3();
                                    int batFirstSwitch1 = newBean.getBatFirstSwitch1();
                                    int batFirstSwitch2 = newBean.getBatFirstSwitch2();
                                    int batFirstSwitch3 = newBean.getBatFirstSwitch3();
                                    setSwitch(batFirstSwitch1, mBtnOn1);
                                    setSwitch(batFirstSwitch2, mBtnOn2);
                                    setSwitch(batFirstSwitch3, mBtnOn3);
                                    break;
                            }
                            // An empty loaded time leaves the button's placeholder in place, so
                            // that slot still counts as unset on finish.
                            if (!TextUtils.isEmpty(time_11)) {
                                mBtnTime1.setText(time_11);
                            }
                            if (!TextUtils.isEmpty(time_12)) {
                                mBtn2Time1.setText(time_12);
                            }
                            if (!TextUtils.isEmpty(time_13)) {
                                mBtn3Time1.setText(time_13);
                            }
                            if (!TextUtils.isEmpty(time_21)) {
                                mBtnTime2.setText(time_21);
                            }
                            if (!TextUtils.isEmpty(time_22)) {
                                mBtn2Time2.setText(time_22);
                            }
                            if (!TextUtils.isEmpty(time_23)) {
                                mBtn3Time2.setText(time_23);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the label for a stored switch value: 0 gives items[0][0], 1 gives items[0][1], and 2
     * or more leaves the button text unchanged.
     */
    private void setSwitch(int loadFirstSwitch1, TextView mBtnOn) {
        if (loadFirstSwitch1 < items[0].length) {
            mBtnOn.setText(items[0][loadFirstSwitch1]);
        }
    }

    /**
     * Creates the request object that every later step fills; serial number and type are set once
     * here and kept for every submit.
     */
    private void initBean() {
        bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
    }

    /**
     * Reads every extra the activity uses; type defaults to 0 and deviceType to 1 when missing.
     */
    private void initIntent() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", 0);
        defaultJson = intent.getStringExtra("defaultJson");
        mDeviceType = intent.getIntExtra("deviceType",1);
    }

    /**
     * Time buttons open a 24-hour picker, switch and enable buttons open a choice dialog, and
     * btnFinish validates and submits.
     */
    @OnClick({R.id.btnTime1, R.id.btnTime2, R.id.btnFinish, R.id.value5, R.id.btnOn1, R.id.btnOn2, R.id.btnOn3, R.id.btn2Time1, R.id.btn2Time2, R.id.btn3Time1, R.id.btn3Time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTime1:
                btnSetTime(mBtnTime1);
                break;
            case R.id.btnTime2:
                btnSetTime(mBtnTime2);
                break;
            case R.id.btnFinish:
                // Types 2 to 4 use spaFinish and the spa request; only types 0 and 1 take the mix
                // path below.
                if (type >= 2 && type <= 4) {
                    spaFinish();
                } else {
                    String power = mValue3.getText().toString();
                    String soc = mValue4.getText().toString();
                    // Power and SOC are required for both mix types; an empty one stops before
                    // anything is written to the bean.
                    if (TextUtils.isEmpty(power) || TextUtils.isEmpty(soc)) {
                        toast(R.string.m224选择设置值);
                    } else {
                        // For type 1 param3 must already hold an enable index, set either from the
                        // default JSON or from the value5 dialog.
                        if (type == 1) {
                            if (TextUtils.isEmpty(bean.getParam3())) {
                                toast(R.string.m224选择设置值);
                                return;
                            }
                        }
                        // Power and SOC go into params 1 and 2 before the time checks, so a later
                        // failed check leaves them set in the bean.
                        bean.setParam1(power);
                        bean.setParam2(soc);
                        String time11 = mBtnTime1.getText().toString();
                        String time12 = mBtnTime2.getText().toString();
                        String time21 = mBtn2Time1.getText().toString();
                        String time22 = mBtn2Time2.getText().toString();
                        String time31 = mBtn3Time1.getText().toString();
                        String time32 = mBtn3Time2.getText().toString();
                        // Each switch flag starts at 1 and drops to 0 only when the button text
                        // equals the first label of items[0].
                        String base = items[0][0];
                        int type1 = 1;
                        int type2 = 1;
                        int type3 = 1;
                        if (base.equals(String.valueOf(mBtnOn1.getText()))) {
                            type1 = 0;
                        }
                        if (base.equals(String.valueOf(mBtnOn2.getText()))) {
                            type2 = 0;
                        }
                        if (base.equals(String.valueOf(mBtnOn3.getText()))) {
                            type3 = 0;
                        }
                        /**
                         * type1和param8和param7组合
                         *              (交流充电型)
                         *  (负载优先型)          (交流放电型)
                         */
                        if (type == 1) {//交流充电
                            // Type 1 layout: request position 2, param3 is the enable index, slot
                            // 1 times in params 4 to 7 with its flag in 8, slot 2 in 9 to 12 with
                            // flag 13, slot 3 in 14 to 17 with flag 18.
                            bean.setRequestPos(2);
                            bean.setParam8(String.valueOf(type1));
                            bean.setParam13(String.valueOf(type2));
                            bean.setParam18(String.valueOf(type3));
                            // Each slot is checked in turn: both ends unset asks for a value, one
                            // end unset asks to set both, and either case returns before refresh,
                            // so all three slots must be set to submit.
                            if (clickStr.equals(time11) && clickStr.equals(time12)) {
                                toast(R.string.m224选择设置值);
                                return;
                            } else if (clickStr.equals(time11) || clickStr.equals(time12)) {
                                toast(R.string.m258请同时设置起始和结束时间);
                                return;
                            } else {
                                // Picker text splits on the colon into hour and minute, so "08:30"
                                // gives "08" and "30".
                                String[] times1 = mBtnTime1.getText().toString().split(":");
                                bean.setParam4(times1[0]);
                                bean.setParam5(times1[1]);
                                String[] times2 = mBtnTime2.getText().toString().split(":");
                                bean.setParam6(times2[0]);
                                bean.setParam7(times2[1]);
                            }
                            if (clickStr.equals(time21) && clickStr.equals(time22)) {
                                toast(R.string.m224选择设置值);
                                return;
                            } else if (clickStr.equals(time21) || clickStr.equals(time22)) {
                                toast(R.string.m258请同时设置起始和结束时间);
                                return;
                            } else {
                                String[] times3 = mBtn2Time1.getText().toString().split(":");
                                bean.setParam9(times3[0]);
                                bean.setParam10(times3[1]);
                                String[] times4 = mBtn2Time2.getText().toString().split(":");
                                bean.setParam11(times4[0]);
                                bean.setParam12(times4[1]);

                            }
                            if (clickStr.equals(time31) && clickStr.equals(time32)) {
                                toast(R.string.m224选择设置值);
                                return;
                            } else if (clickStr.equals(time31) || clickStr.equals(time32)) {
                                toast(R.string.m258请同时设置起始和结束时间);
                                return;
                            } else {
                                String[] times5 = mBtn3Time1.getText().toString().split(":");
                                bean.setParam14(times5[0]);
                                bean.setParam15(times5[1]);
                                String[] times6 = mBtn3Time2.getText().toString().split(":");
                                bean.setParam16(times6[0]);
                                bean.setParam17(times6[1]);
                            }

                        } else if (type == 0) {//交流放电
                            // Type 0 layout: request position 1, slot 1 times in params 3 to 6
                            // with its flag in 7, slot 2 in 8 to 11 with flag 12, slot 3 in 13 to
                            // 16 with flag 17.
                            bean.setRequestPos(1);
                            bean.setParam7(String.valueOf(type1));
                            bean.setParam12(String.valueOf(type2));
                            bean.setParam17(String.valueOf(type3));
                            if (clickStr.equals(time11) && clickStr.equals(time12)) {
                                toast(R.string.m224选择设置值);
                                return;
                            } else if (clickStr.equals(time11) || clickStr.equals(time12)) {
                                toast(R.string.m258请同时设置起始和结束时间);
                                return;
                            } else {
                                String[] times1 = mBtnTime1.getText().toString().split(":");
                                bean.setParam3(times1[0]);
                                bean.setParam4(times1[1]);
                                String[] times2 = mBtnTime2.getText().toString().split(":");
                                bean.setParam5(times2[0]);
                                bean.setParam6(times2[1]);
                            }

                            if (clickStr.equals(time21) && clickStr.equals(time22)) {
                                toast(R.string.m224选择设置值);
                                return;
                            } else if (clickStr.equals(time21) || clickStr.equals(time22)) {
                                toast(R.string.m258请同时设置起始和结束时间);
                                return;
                            } else {
                                String[] times3 = mBtn2Time1.getText().toString().split(":");
                                bean.setParam8(times3[0]);
                                bean.setParam9(times3[1]);
                                String[] times4 = mBtn2Time2.getText().toString().split(":");
                                bean.setParam10(times4[0]);
                                bean.setParam11(times4[1]);
                            }
                            if (clickStr.equals(time31) && clickStr.equals(time32)) {
                                toast(R.string.m224选择设置值);
                                return;
                            } else if (clickStr.equals(time31) || clickStr.equals(time32)) {
                                toast(R.string.m258请同时设置起始和结束时间);
                                return;
                            } else {
                                String[] times5 = mBtn3Time1.getText().toString().split(":");
                                bean.setParam13(times5[0]);
                                bean.setParam14(times5[1]);
                                String[] times6 = mBtn3Time2.getText().toString().split(":");
                                bean.setParam15(times6[0]);
                                bean.setParam16(times6[1]);
                            }
                        }
                        // Reached only after every slot has passed its check; the bean then goes
                        // out by device type.
                        refresh();
                    }
                }
                break;
            case R.id.value5:
                // Position 2 makes the dialog store the chosen index in param3 as well as show its
                // label.
                setSpf5kCircleDialog(items[0], names[3], 2);
                break;
            case R.id.btnOn1:
                // Positions 3 to 5 only change the switch button's label; the flag is worked out
                // from that label at finish time.
                setSpf5kCircleDialog(items[0], getString(R.string.m224选择设置值), 3);
                break;
            case R.id.btnOn2:
                setSpf5kCircleDialog(items[0], getString(R.string.m224选择设置值), 4);
                break;
            case R.id.btnOn3:
                setSpf5kCircleDialog(items[0], getString(R.string.m224选择设置值), 5);
                break;
            case R.id.btn2Time1:
                btnSetTime(mBtn2Time1);
                break;
            case R.id.btn2Time2:
                btnSetTime(mBtn2Time2);
                break;
            case R.id.btn3Time1:
                btnSetTime(mBtn3Time1);
                break;
            case R.id.btn3Time2:
                btnSetTime(mBtn3Time2);
                break;
        }
    }

    /**
     * Submits the spa modes: types 3 and 4 need power and SOC in params 1 and 2, type 2 uses
     * params 1 to 4 for slot 1 times instead, and every type needs all three slots set.
     */
    private void spaFinish() {
        String power = mValue3.getText().toString();
        String soc = mValue4.getText().toString();
        // Type 2 skips this check, since its power and SOC rows are hidden and its params 1 and 2
        // carry the first start time.
        if (type == 3 || type == 4) {//电网,电池优先需要功率和SOC
            if (TextUtils.isEmpty(power) || TextUtils.isEmpty(soc)) {
                toast(R.string.m224选择设置值);
                return;
            }
            bean.setParam1(power);
            bean.setParam2(soc);
        }
        String time11 = mBtnTime1.getText().toString();
        String time12 = mBtnTime2.getText().toString();
        String time21 = mBtn2Time1.getText().toString();
        String time22 = mBtn2Time2.getText().toString();
        String time31 = mBtn3Time1.getText().toString();
        String time32 = mBtn3Time2.getText().toString();
        // Same flag rule as the mix path: a label equal to items[0][0] gives 0 and anything else
        // gives 1.
        String base = items[0][0];
        int type1 = 1;
        int type2 = 1;
        int type3 = 1;
        if (base.equals(String.valueOf(mBtnOn1.getText()))) {
            type1 = 0;
        }
        if (base.equals(String.valueOf(mBtnOn2.getText()))) {
            type2 = 0;
        }
        if (base.equals(String.valueOf(mBtnOn3.getText()))) {
            type3 = 0;
        }
        /**
         * type1和param8和param7组合
         *              (交流充电型)
         *  (负载优先型)          (交流放电型)
         */
        if (type == 2) {//负载优先
            // Type 2 layout: request position 4, slot 1 times in params 1 to 4 with its flag in 5,
            // slot 2 in 6 to 9 with flag 10, slot 3 in 11 to 14 with flag 15.
            bean.setRequestPos(4);
            bean.setParam5(String.valueOf(type1));
            bean.setParam10(String.valueOf(type2));
            bean.setParam15(String.valueOf(type3));
            if (clickStr.equals(time11) && clickStr.equals(time12)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(time11) || clickStr.equals(time12)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String[] times1 = mBtnTime1.getText().toString().split(":");
                bean.setParam1(times1[0]);
                bean.setParam2(times1[1]);
                String[] times2 = mBtnTime2.getText().toString().split(":");
                bean.setParam3(times2[0]);
                bean.setParam4(times2[1]);
            }
            if (clickStr.equals(time21) && clickStr.equals(time22)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(time21) || clickStr.equals(time22)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String[] times3 = mBtn2Time1.getText().toString().split(":");
                bean.setParam6(times3[0]);
                bean.setParam7(times3[1]);
                String[] times4 = mBtn2Time2.getText().toString().split(":");
                bean.setParam8(times4[0]);
                bean.setParam9(times4[1]);

            }
            if (clickStr.equals(time31) && clickStr.equals(time32)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(time31) || clickStr.equals(time32)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String[] times5 = mBtn3Time1.getText().toString().split(":");
                bean.setParam11(times5[0]);
                bean.setParam12(times5[1]);
                String[] times6 = mBtn3Time2.getText().toString().split(":");
                bean.setParam13(times6[0]);
                bean.setParam14(times6[1]);
            }
        } else if (type == 3 || type == 4) {//电网,电池优先
        // Types 3 and 4 share the type 0 layout: request position 1, times in params 3 to 6, 8 to
        // 11 and 13 to 16, with flags in 7, 12 and 17.
        bean.setRequestPos(1);
        bean.setParam7(String.valueOf(type1));
        bean.setParam12(String.valueOf(type2));
        bean.setParam17(String.valueOf(type3));
            if (clickStr.equals(time11) && clickStr.equals(time12)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(time11) || clickStr.equals(time12)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
            String[] times1 = mBtnTime1.getText().toString().split(":");
            bean.setParam3(times1[0]);
            bean.setParam4(times1[1]);
            String[] times2 = mBtnTime2.getText().toString().split(":");
            bean.setParam5(times2[0]);
            bean.setParam6(times2[1]);
        }

            if (clickStr.equals(time21) && clickStr.equals(time22)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(time21) || clickStr.equals(time22)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
            String[] times3 = mBtn2Time1.getText().toString().split(":");
            bean.setParam8(times3[0]);
            bean.setParam9(times3[1]);
            String[] times4 = mBtn2Time2.getText().toString().split(":");
            bean.setParam10(times4[0]);
            bean.setParam11(times4[1]);
        }
            if (clickStr.equals(time31) && clickStr.equals(time32)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(time31) || clickStr.equals(time32)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
            String[] times5 = mBtn3Time1.getText().toString().split(":");
            bean.setParam13(times5[0]);
            bean.setParam14(times5[1]);
            String[] times6 = mBtn3Time2.getText().toString().split(":");
            bean.setParam15(times6[0]);
            bean.setParam16(times6[1]);
            }
        }
        // Runs only when no check above returned early; the spa request always goes through
        // MyControl.spaSet, whatever mDeviceType holds.
        refreshSpaServer();
    }

    /**
     * spa设置结果提示
     */
    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    /**
     * Sends the bean, parses the reply's "msg" field as an integer code and queues it to
     * handlerSpaServer; a reply that is not valid JSON or not a number is only printed, so no
     * result is shown.
     */
    private void refreshSpaServer() {
        MyControl.spaSet(this, bean, (result, json) -> {
            try {
                String msg = new JSONObject(json).getString("msg");
                int what = Integer.parseInt(msg);
                handlerSpaServer.sendEmptyMessage(what);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Chooses the transport by mDeviceType; each callback turns the reply into a message for its
     * own handler.
     */
    private void refresh() {
        switch (mDeviceType) {
            case 1://mix
                // MyControl path: the numeric "msg" becomes the message code and is queued to
                // handlerMixServer on the main looper, so the dialog shows on the UI thread.
                MyControl.mixSet(this, bean, (result, json) -> {
                    try {
                        String msg = new JSONObject(json).getString("msg");
                        int what = Integer.parseInt(msg);
                        handlerMixServer.sendEmptyMessage(what);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
            case 2://JK
                // OssUtils path: the callback's result becomes the message code and the raw "msg"
                // string travels as obj.
                OssUtils.mixSet(this, bean, (result, json) -> {
                    try {
                        String msg = new JSONObject(json).getString("msg");
                        Message message = Message.obtain();
                        message.what = result;
                        message.obj = msg;
                        // handleMessage is called directly rather than queued, so it runs on
                        // whatever thread invokes this callback.
                        handlerMixOssJK.handleMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
        }
    }

    /**
     * Handler for the OssUtils reply; it receives the result code and message text built in
     * refresh.
     */
    private Handler handlerMixOssJK = new MixJKHandler(this);
    /**
     * 服务器返回的操作成功和错误提示
     */
    private Handler handlerMixServer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg1) {
            super.handleMessage(msg1);
            String msg;
            switch (msg1.what) {
                case 200:
                    msg = getString(R.string.all_success);
                    break;

                case 501:
                    msg = getString(R.string.inverterset_set_no_server);
                    break;

                case 502:
                    msg = getString(R.string.inverterset_set_interver_no_server);
                    break;

                case 503:
                    msg = getString(R.string.inverterset_set_no_numberblank);
                    break;

                case 504:
                    msg = getString(R.string.inverterset_set_interver_no_online);
                    break;
                case 505:
                    msg = getString(R.string.inverterset_set_no_online);
                    break;
                case 506:
                    msg = getString(R.string.storageset_no_type);
                    break;
                case 507:
                    msg = getString(R.string.inverterset_set_no_blank);
                    break;
                case 508:
                    msg = getString(R.string.storageset_no_value);
                    break;
                case 509:
                    msg = getString(R.string.storageset_no_time);
                    break;
                case 701:
                    msg = getString(R.string.m7);
                    break;
                default:
                    msg = getString(R.string.inverterset_set_other);
                    break;
            }
            // The dialog receives both the text and the code, so it can treat success and failure
            // differently.
            MyControl.circlerDialog(MixSetAcDisChargeActivity.this, msg, msg1.what);
        }
    };

    /**
     * Opens a 24-hour time picker preset to the current time and writes the chosen time into the
     * given button; it only sets text, and nothing reaches the bean until finish.
     */
    public void btnSetTime(final TextView tv) {
        Calendar c = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String timeSel = "";
                // Hour and minute are padded to two digits, so 7 and 5 give "07:05" and 14 and 30
                // give "14:30", the form that finish later splits on the colon.
                timeSel = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute);
                tv.setText(timeSel);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        dialog.show();
    }


    /**
     * 选择开关值的dialog
     */
    public void setSpf5kCircleDialog(final String[] items, String title, final int position) {
        // Shows the given labels as a list; position picks which field the chosen index updates,
        // and the negative button only closes the dialog.
        new CircleDialog.Builder(this)
                .setTitle(title)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        switch (position) {
                            case 2:
                                // Only position 2 stores the index itself, as a string such as "1"
                                // for the second label, because param3 is read straight from the
                                // bean at finish.
                                bean.setParam3("" + pos);
                                mValue5.setText(items[pos]);
                                break;
                            case 3:
                                // Positions 3 to 5 store nothing in the bean; the chosen label is
                                // turned into a flag by comparison when finish runs.
                                mBtnOn1.setText(items[pos]);
                                break;
                            case 4:
                                mBtnOn2.setText(items[pos]);
                                break;
                            case 5:
                                mBtnOn3.setText(items[pos]);
                                break;
                        }
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }
}
