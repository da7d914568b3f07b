/*
 * Edits one timed on/off task for a smart-home device, either creating a new task or updating or
 * deleting an existing one. Intent extras say which device and whether an existing task
 * (isTimeSet) is being edited. They seed the fields that the pickers and dialogs then change: key,
 * cValue, timeValue, loopType and loopValue. The repeat rule is edited in RePeatActivity and read
 * back in onActivityResult. The confirm button builds a JSON map from those fields and posts it to
 * the timing-task URL, with the action chosen by a SmartTaskEnum entry. The screen closes when the
 * server answers with code 0.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.ui.AlertPickDialog;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.mylhyl.circledialog.CircleDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class SwitchDetailActivity extends DemoBase {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tvTimeValue)
    AutoFitTextViewTwo tvTimeValue;
    @BindView(R.id.tvOnOffValue)
    AutoFitTextViewTwo tvOnOffValue;
    @BindView(R.id.tvRepeatValue)
    AutoFitTextViewTwo tvRepeatValue;
    @BindView(R.id.tvTempValue)
    AutoFitTextViewTwo tvTempValue;
    @BindView(R.id.clTemp)
    ConstraintLayout clTemp;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    /**
     * Device kind from the intent. The code tells apart "switch", "thermostat" and "wukong", and
     * treats any other value as a plain on/off device.
     */
    private String deviceType;
    private String[] hours;
    private String[] minutes;
    /**
     * Two entries: index 0 is on and index 1 is off, matching the dialog positions in setOnOff.
     */
    private String[] onOffArray;
    /**
     * Task action sent as "cKey": "open", "shut", or "set" (on with a temperature).
     */
    private String key;
    private String cValue;
    private String loopValue;
    private String timeValue;
    /**
     * Seven labels. Character i of a loopValue mask selects weeks[i].
     */
    private String[] weeks;
    /**
     * Passed to the repeat screen and updated from its result.
     */
    private boolean isSelected = false;
    /**
     * -1 means a single run, 0 means every day, and any other value means loopValue is a per-day
     * mask.
     */
    private int loopType;
    private String road;
    private String name;
    private String mDevId;
    private boolean isTimeSet;
    /**
     * Server id of the existing task, used when updating and deleting.
     */
    private int cid;
    private String[] temps;
    /**
     * Must match the request code used in toSetRepeat for onActivityResult to pick up the repeat
     * result.
     */
    public static final int REQUEST_SET_REPEAT_CODE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_detail);
        ButterKnife.bind(this);
        initIntent();
        initResource();
        initViews();
    }

    /**
     * initIntent must run first, because the temperature list depends on deviceType.
     */
    private void initResource() {
        //初始化小时数组
        hours = new String[24];
        // Zero-pads to two digits, giving "00" to "23" for hours and "00" to "59" for minutes.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours[i] = "0" + String.valueOf(i);
            } else {
                hours[i] = String.valueOf(i);
            }
        }
        //初始化分钟数组
        minutes = new String[60];
        for (int i = 0; i < minutes.length; i++) {
            if (i < 10) {
                minutes[i] = "0" + String.valueOf(i);
            } else {
                minutes[i] = String.valueOf(i);
            }
        }
        //初始化开关项数组
        onOffArray = new String[]{getString(R.string.m183开启), getString(R.string.m184关闭)};
        //初始化星期几数组
        weeks = new String[]{
                getString(R.string.m35),
                getString(R.string.m36),
                getString(R.string.m37),
                getString(R.string.m38),
                getString(R.string.m39),
                getString(R.string.m40),
                getString(R.string.m41)
        };

        // Thermostat choices run from 5.0 to 40.0 in 0.5 steps (5.0 + 70 × 0.5). Wukong choices
        // run from 16.0 to 30.0 in 1.0 steps. Other device types leave temps null.
        if (deviceType.equals("thermostat")) {
            temps = new String[71];
            double tempV = 5.0;
            for (int i = 0; i < 71; i++) {
                temps[i] = String.valueOf(tempV);
                tempV = tempV + 0.5;
            }
        } else if (deviceType.equals("wukong")) {
            temps = new String[15];
            double tempV = 16.0;
            for (int i = 0; i < 15; i++) {
                temps[i] = String.valueOf(tempV);
                tempV = tempV + 1;
            }
        }
    }

    /**
     * Reads the device identity and, for an existing task, its saved values. The saved values
     * override the defaults set just before them.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        assert bundle != null;
        mDevId = bundle.getString("devId");
        deviceType = bundle.getString("devType");
        name = bundle.getString("name");
        isTimeSet = bundle.getBoolean("isTimeSet");

        if (deviceType.equals("switch")) {
            road = bundle.getString("road");
        }
        // New tasks default to a single run.
        loopType = -1;
        // Devices with a temperature start as "set" (on with a temperature). The rest start as
        // "open".
        if (deviceType.equals("wukong") || deviceType.equals("thermostat")) {
            key = "set";
        } else {
            key = "open";
        }

        // Default temperature for a new task: 16.0 for wukong, which matches its lowest choice,
        // and 15.0 otherwise.
        cValue = deviceType.equals("wukong") ? "16.0" : "15.0";
        // Editing an existing task marks the repeat rule as already chosen and loads every saved
        // field.
        if (isTimeSet) {
            isSelected = true;
            cid = bundle.getInt("cid");
            timeValue = bundle.getString("timeValue");
            key = bundle.getString("key");

            loopType = bundle.getInt("loopType");
            loopValue = bundle.getString("loopValue");
            cValue = bundle.getString("cValue");
        }
    }

    /**
     * The temperature row starts hidden and is shown only for a saved "set" task on a device with
     * a temperature. New tasks show empty time and repeat values until the user picks them.
     */
    private void initViews() {
        tvTitle.setText(name);
        tvRight.setText(R.string.all_ok);
        MyUtils.hideAllView(View.GONE, clTemp);
        if (isTimeSet) {
            String onOffValue;
            tvTimeValue.setText(timeValue);
            // Any key other than "open" or "set" is shown as off.
            switch (key) {
                case "open":
                    onOffValue = onOffArray[0];
                    break;
                case "set":
                    //只有wukong 、“thermostat”才有温度
                    onOffValue = onOffArray[0];
                    if ("thermostat".equals(deviceType) || "wukong".equals(deviceType)) {
                        MyUtils.showAllView(clTemp);
                        tvTempValue.setText(String.format("%1$s°", cValue));
                    }
                    break;
                default:
                    onOffValue = onOffArray[1];
                    break;
            }
            tvOnOffValue.setText(onOffValue);
            setRepeatUI();
        }


        // The delete button appears only when editing an existing task on a device that is not a
        // switch.
        if (deviceType.equals("switch") || !isTimeSet)
            MyUtils.hideAllView(View.GONE, tvDelete);
        else
            MyUtils.showAllView(tvDelete);
    }


    /**
     * Builds the repeat label. Example: loopType 1 with loopValue "1010000" gives weeks[0] and
     * weeks[2] joined by a comma. The mask "1111111" gives the every-day label.
     */
    private void setRepeatUI() {
        StringBuilder stringBuilder = new StringBuilder();
        // A new StringBuilder replaces the empty one for the fixed labels. The day case appends to
        // the original builder.
        if (loopType == -1) {
            stringBuilder = new StringBuilder(getString(R.string.m384单次));
        } else if (loopType == 0) {
            stringBuilder = new StringBuilder(getString(R.string.m186每天));
        } else {
            if (loopValue.equals("1111111")) {
                stringBuilder = new StringBuilder(getString(R.string.m186每天));
            } else {
                // Only '1' characters count. Any other character skips that day.
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    String value = String.valueOf(chars[i]);
                    if (value.equals("1")) {
                        stringBuilder.append(weeks[i]).append(",");
                    }
                }
            }
        }
        String cycleDay = stringBuilder.toString();
        // Removes the comma left after the last day.
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvRepeatValue.setText(cycleDay);
    }


    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.clOnOff, R.id.clRepeat, R.id.clTemp, R.id.clTime, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // The same confirm button updates a task when editing and creates one otherwise.
                if (isTimeSet) {
                    editTiming();
                } else {
                    addTiming();
                }
                break;
            case R.id.clOnOff:
                setOnOff();
                break;
            case R.id.clRepeat:
                toSetRepeat();
                break;
            case R.id.clTemp:
                selectTemp();
                break;
            case R.id.clTime:
                selectTime();
                break;
            case R.id.tvDelete:
                //删除定时任务
                deleteTiming();
                break;
            default:
                break;
        }
    }

    //选择温度
    private void selectTemp() {
        // Opens on the current cValue. Confirming stores the chosen string, which is later sent as
        // "cValue".
        AlertPickDialog.showSinglePickDialog(this, "", temps, cValue, new AlertPickDialog.AlertPickCallBack() {
            @Override
            public void confirm(String selectValue) {
                cValue = selectValue;
                tvTempValue.setText(String.format("%1$s°", cValue));
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Asks for confirmation first. Only the positive button sends the DELETESMARTTASK request.
     */
    private void deleteTiming() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m确认删除))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Mydialog.Show(SwitchDetailActivity.this);
                        Map<String, Object> jsonMap = new LinkedHashMap<>();
                        jsonMap.put("userId", SmartHomeUtil.getUserId());
                        jsonMap.put("devId", mDevId);
                        jsonMap.put("taskId", cid);
                        // The SmartTaskEnum entry supplies the action key and value that tell the
                        // shared timing-task URL which operation to run.
                        jsonMap.put(SmartTaskEnum.DELETESMARTTASK.getKey(), SmartTaskEnum.DELETESMARTTASK.getValue());
                        jsonMap.put("lan", getLanguage());
                        String params = SmartHomeUtil.mapToJsonString(jsonMap);
                        LogUtil.i(params);
                        // Add, edit and delete all post to the same URL. Only the SmartTaskEnum
                        // entry in the body differs.
                        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), params, new PostUtil.postListener() {
                            @Override
                            public void Params(Map<String, String> Params) {
                            }

                            @Override
                            public void success(String string) {
                                Mydialog.Dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(string);
                                    int code = jsonObject.getInt("code");
                                    // On code 0 the screen finishes. The server's "data" text is
                                    // toasted on every parsed response, success or not.
                                    if (code == 0) {
                                        finish();
                                    }
                                    String data = jsonObject.getString("data");
                                    toast(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void LoginError(String str) {

                            }
                        });
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    //设置开关
    private void setOnOff() {
        new CircleDialog.Builder()
                .setItems(onOffArray, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking on sets "open", or "set" with the temperature row shown for
                        // thermostat and wukong devices. Picking off sets "shut" and hides the
                        // row, so no temperature is sent.
                        switch (position) {
                            case 0:
                                key = "open";
                                tvOnOffValue.setText(onOffArray[position]);
                                if (deviceType.equals("thermostat") || deviceType.equals("wukong")) {
                                    MyUtils.showAllView(clTemp);
                                    key = "set";
                                }
                                break;
                            case 1:
                                key = "shut";
                                tvOnOffValue.setText(onOffArray[position]);
                                if (deviceType.equals("thermostat") || deviceType.equals("wukong")) {
                                    //设置关闭没有温度
                                    MyUtils.hideAllView(View.GONE, clTemp);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    //去设置循环规则
    private void toSetRepeat() {
        // Passes the current rule so the repeat screen can show it.
        Intent intent = new Intent(this, RePeatActivity.class);
        intent.putExtra("isSelected", isSelected);
        intent.putExtra("loopType", loopType);
        intent.putExtra("loopValue", loopValue);
        // This literal equals REQUEST_SET_REPEAT_CODE, which onActivityResult compares against.
        startActivityForResult(intent, 10000);
    }

    //选择定时时间
    private void selectTime() {
        // The picker always opens at 00:00, not at the stored time.
        AlertPickDialog.showTimePickerDialog(this, hours, "00", minutes, "00", new AlertPickDialog.TimePickCallBack() {
            @Override
            public void selectTime(String hours, String minutes) {
                // Stored as "HH:MM", for example "07:05", and sent as "timeValue".
                timeValue = String.format("%1$s:%2$s", hours, minutes);
                tvTimeValue.setText(timeValue);
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Reads the repeat screen's result, and only for the repeat request code with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SET_REPEAT_CODE) {
            isSelected = data.getBooleanExtra("isSelected", false);
            // If the repeat screen reports nothing selected, loopType and loopValue keep their
            // previous values and the label is left unchanged.
            if (isSelected) {
                loopType = data.getIntExtra("loopType", -1);
                loopValue = data.getStringExtra("loopValue");

                setRepeatUI();
            }
        }
    }


    /**
     * 创建定时
     */
    private void addTiming() {
        // The time is read from the label, so a new task needs a picked time first.
        String timingTime = tvTimeValue.getText().toString().trim();
        if (TextUtils.isEmpty(timingTime)) {
            toast(R.string.m482未设置定时);
            return;
        }
        String timingCycle = tvRepeatValue.getText().toString().trim();
        // An empty repeat label forces a single run.
        if (TextUtils.isEmpty(timingCycle)) {
            loopType = -1;
        }
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", deviceType);
        jsonMap.put("loopType", loopType);
        // The day mask is sent for single runs and weekly masks, but not for every-day tasks.
        if (loopType != 0) {
            jsonMap.put("loopValue", loopValue);
        }
        jsonMap.put("cKey", key);// 时序task上传，常开open ,常关shut，set 设置温度
        jsonMap.put("timeValue", timingTime);//时间选择24小时时
        jsonMap.put(SmartTaskEnum.ADDTIMGTASK.getKey(), SmartTaskEnum.ADDTIMGTASK.getValue());
        jsonMap.put("lan", getLanguage());
        // Only switch devices send their channel ("road") from the intent.
        if ("switch".equals(deviceType)) {    //switch  开关设备
            jsonMap.put("road", road);
        }
        // A temperature is sent only when the device supports one and the action is "set".
        if ("thermostat".equals(deviceType) || deviceType.equals("wukong")) {    //thermostat:恒温器
            if ("set".equals(key)) {
                jsonMap.put("cValue", cValue);
            }
        }
        String params = SmartHomeUtil.mapToJsonString(jsonMap);
        // On code 0 the server's message is shown and the screen closes. Other codes only dismiss
        // the progress dialog and leave the screen open.
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), params, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> Params) {

            }

            @Override
            public void success(String string) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String msg = jsonObject.getString("data");
                        toast(msg);
                        finish();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });

    }

    /**
     * 更新定时
     */
    private void editTiming() {
        // Sends every field, identifying the task by cid and setting status to 0. Unlike add,
        // cValue and loopValue are included whatever the key or loop type.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("cid", cid);
        jsonMap.put("status", 0);
        jsonMap.put("loopType", loopType);
        jsonMap.put("loopValue", loopValue);
        jsonMap.put("cKey", key);// 时序task上传，常开open ,常关shut，set 设置温度
        // For a "shut" task on a device with a temperature, this still carries the last cValue.
        jsonMap.put("cValue", cValue);
        jsonMap.put("devType", deviceType);
        jsonMap.put("timeValue", timeValue);
        jsonMap.put(SmartTaskEnum.UPDATESMARTASK.getKey(), SmartTaskEnum.UPDATESMARTASK.getValue());
        jsonMap.put("lan", getLanguage());

        String params = SmartHomeUtil.mapToJsonString(jsonMap);
        // Handles the response the same way as addTiming: toast and finish on code 0, otherwise
        // the progress dialog is dismissed and the screen stays open.
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), params, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> Params) {

            }

            @Override
            public void success(String string) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String msg = jsonObject.getString("data");
                        toast(msg);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });

    }

}
