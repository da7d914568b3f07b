package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard of a standard, MAX or JLINV inverter (invType 0, 1, 2): model, serial number and
 * status, current against rated power, today's and total energy, and a day/month/year/total chart
 * that opens as a table. Menu: all parameters, edit, control, alarms.
 */
public class InverterDetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tv_model_value)
    TextView tvModelValue;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.roundProgressBar1)
    RoundProgressBar roundProgressBar1;
    @BindView(R.id.tv_current_power)
    TextView tvCurrentPower;
    @BindView(R.id.tv_rate_power)
    TextView tvRatePower;
    @BindView(R.id.tv_ele_today)
    TextView tvEleToday;
    @BindView(R.id.tv_ele_total)
    TextView tvEleTotal;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.power_units)
    TextView powerUnits;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;

    /**
     * Any invType other than 1 or 2, including the default 0, is handled as a standard inverter.
     */
    public static final int INV_MAX = 1;
    public static final int INV_JLINV = 2;

    protected String plantId;
    protected String deviceId;//设备序列号
    protected String deviceBeanType;
    protected String deviceAilas;
    protected String datalogSn;
    protected String model;
    protected int invType;
    protected int deviceStatus;
    protected boolean lost;
    private String nominalPower = "";

    private Unbinder bind;
    private LineChart lineChart;
    private BarChart barChart;
    private List<ArrayList<Entry>> dataListLine = new ArrayList<>();
    private List<List<BarEntry>> dataListBar = new ArrayList<>();
    private int index = 1; //1代表天，2代表月，3代表年，4代表累计
    private int type = 1;//the day series asked for: its position in dataTypeKeys + 1
    private String nowDate;
    private List<String> dataTypeKeys = new ArrayList<>();
    /**
     * dayKeys and dayUnits are parallel arrays: index i of one belongs to index i of the other.
     * selectKeys reads both with the same position.
     */
    private final int[] dayKeys = {R.string.m5, R.string.m157PV1功率, R.string.mPV2功率, R.string.m159PV1电压, R.string.m160PV2电压};
    private final String[] dayUnits = {"W", "W", "W", "V", "V"};
    /**
     * nowDate always has this form, because getChartData splits it on "-" into year, month and
     * day.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    protected interface OnJsonListener {
        /**
         * The reply object, or null when the request or its parsing failed.
         */
        void onJson(JSONObject obj);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inverter_detail);
        bind = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive the
        // events.
        EventBus.getDefault().register(this);
        // The order matters. initViews needs the extras, and getChartData needs the nowDate and
        // lineChart that initViews sets.
        initIntent();
        initViews();
        getDeviceData();
        getChartData();
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceId = bundle.getString("id");
            datalogSn = bundle.getString("datalogSn");
            deviceAilas = bundle.getString("deviceAilas");
            model = bundle.getString("model");
            deviceBeanType = bundle.getString("deviceType");
            plantId = bundle.getString("plantId");
            // A missing invType or deviceStatus reads as 0: a standard inverter, shown in waiting
            // mode.
            invType = bundle.getInt("invType");
            lost = bundle.getBoolean("lost", false);
            deviceStatus = bundle.getInt("deviceStatus");
        }
    }

    private void initViews() {
        // The title falls back to the serial number when there is no alias.
        tvTitle.setText(TextUtils.isEmpty(deviceAilas) ? deviceId : deviceAilas);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSnValue.setText(deviceId);
        if (!TextUtils.isEmpty(model)) {
            tvModelValue.setText(model);
        }
        tvDeviceStatus.setText(getStatusText());
        roundProgressBar1.setMax(100);
        // Zeros are shown until the detail reply arrives; they stay if it fails.
        showPower(0, 0);
        showEnergy(0, 0);
        nowDate = sdf.format(new Date());
        txData.setText(nowDate);
        rgDate.setOnCheckedChangeListener(this);
        for (int item : dayKeys) {
            dataTypeKeys.add(getString(item));
        }
        // This must come after dataTypeKeys is filled, because selectKeys reads index 0 of it.
        selectKeys(0);
        addLineChart();
    }

    private String getStatusText() {
        // Lost outranks any status. Status 0 is waiting, 3 is fault, and every other value reads
        // as normal.
        if (lost) {
            return getString(R.string.all_Lost);
        }
        switch (deviceStatus) {
            case 0:
                return getString(R.string.m201等待模式);
            case 3:
                return getString(R.string.all_Fault);
            default:
                return getString(R.string.all_Normal);
        }
    }

    /**
     * Each inverter type has its own endpoint and its own name for the id parameter.
     */
    protected String getParamsUrl() {
        Urlsutil urls = new Urlsutil();
        if (invType == INV_MAX) {
            return urls.getInverterParams_max + "&maxId=" + deviceId;
        } else if (invType == INV_JLINV) {
            return urls.getInverterParams_jlinv + "&jlinvId=" + deviceId;
        }
        return urls.getInverterParams + "&inverterId=" + deviceId;
    }

    protected String getDetailUrl() {
        Urlsutil urls = new Urlsutil();
        if (invType == INV_MAX) {
            return urls.getInverterDetailData_max_new + "&inverterId=" + deviceId;
        } else if (invType == INV_JLINV) {
            return urls.getInverterDetailData_jlinv + "&jlinvId=" + deviceId;
        }
        return urls.getInverterDetailData_new + "&inverterId=" + deviceId;
    }

    /**
     * The deviceType that the parameter and settings screens expect for this inverter.
     */
    protected String getDataDeviceType() {
        if (invType == INV_MAX) {
            return "inverter_max";
        } else if (invType == INV_JLINV) {
            return "inverter_JLINV";
        }
        return "inverter";
    }

    protected Class<?> getDataActivity() {
        return NewInverterdevicedataActivity.class;
    }

    protected void requestData(String url, final OnJsonListener listener) {
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                // A body that is not JSON reaches the listener as null, just like a request error.
                JSONObject obj = null;
                try {
                    obj = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onJson(obj);
            }

            @Override
            public void error(String msg) {
                listener.onJson(null);
            }
        });
    }

    /**
     * Model and rated power from the parameters, then power and energy from the live data.
     */
    private void getDeviceData() {
        Mydialog.Show(this);
        requestData(getParamsUrl(), new OnJsonListener() {
            @Override
            public void onJson(JSONObject obj) {
                // bind is null after onDestroy, so a late reply touches no views.
                if (bind == null) {
                    return;
                }
                if (obj != null) {
                    JSONObject newBean = obj.optJSONObject("newBean");
                    // The server model is used only when the caller passed none.
                    if (TextUtils.isEmpty(model) && !TextUtils.isEmpty(obj.optString("inverterType"))) {
                        tvModelValue.setText(obj.optString("inverterType"));
                    }
                    // Without pmax, nominalPower stays "". parse turns that into 0, which shows a
                    // 0 W rating and 0 %.
                    if (newBean != null && newBean.has("pmax")) {
                        nominalPower = newBean.optString("pmax");
                    }
                }
                // The detail request starts only after the parameter reply, so nominalPower is
                // known for showPower. It starts even if the first request failed.
                requestData(getDetailUrl(), new OnJsonListener() {
                    @Override
                    public void onJson(JSONObject obj) {
                        // The dialog is dismissed before the checks, so it also closes on failure
                        // or after destroy.
                        Mydialog.Dismiss();
                        if (bind == null || obj == null) {
                            return;
                        }
                        JSONObject data = obj.optJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        // A lost device shows 0 W whatever pac says.
                        showPower(lost ? 0 : data.optDouble("pac", 0), parse(nominalPower));
                        showEnergy(data.optDouble("e_today", 0), data.optDouble("e_total", 0));
                    }
                });
            }
        });
    }

    /**
     * null, "" and any non-numeric text all give 0.
     */
    private double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private void showPower(double power, double ratedPower) {
        tvCurrentPower.setText(MyUtils.roundDouble2String(power, 1) + "W");
        String rate = getString(R.string.m189额定功率) + ":" + MyUtils.roundDouble2String(ratedPower, 0) + "W";
        tvRatePower.setText(rate);
        // For example, 1500 W of 3000 W rated gives 50. A rating of 0 gives 0 instead of dividing
        // by zero. 3300 of 3000 gives 110, which the clamp shows as 100.
        int percent = ratedPower > 0 ? (int) Math.round(power * 100 / ratedPower) : 0;
        roundProgressBar1.setProgress(Math.max(0, Math.min(100, percent)));
    }

    private void showEnergy(double today, double total) {
        String sToday = getString(R.string.fragment1_Puser) + " " + MyUtils.roundDouble2String(today, 1) + "kWh";
        tvEleToday.setText(sToday);
        String sTotal = getString(R.string.inverter_allquantity) + " " + MyUtils.roundDouble2String(total, 1) + "kWh";
        tvEleTotal.setText(sTotal);
    }

    /*************************************************图表start*************************************************/
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The day view offers five series. Month, year and total offer only the energy series.
        dataTypeKeys.clear();
        switch (checkedId) {
            case R.id.radio_button11:
                index = 1;
                for (int item : dayKeys) {
                    dataTypeKeys.add(getString(item));
                }
                addLineChart();
                break;
            case R.id.radio_button22:
                index = 2;
                break;
            case R.id.radio_button33:
                index = 3;
                break;
            default:
                index = 4;
                break;
        }
        if (index != 1) {
            dataTypeKeys.add(getString(R.string.fragment2_title));
            addBarChart();
        }
        // The total chart has no date to step through.
        llDate.setVisibility(index == 4 ? View.INVISIBLE : View.VISIBLE);
        selectKeys(0);
        // Changing the period always jumps back to today.
        nowDate = sdf.format(new Date());
        getChartData();
    }

    private void selectKeys(int position) {
        // type is 1-based and is sent as &type= for the day line only.
        type = position + 1;
        tvPower.setText(dataTypeKeys.get(position));
        // Day series use their own unit; every other period is in kWh.
        powerUnits.setText(index == 1 ? dayUnits[position] : "kWh");
    }

    private void getChartData() {
        // The month view sends the first two parts, the year view only the first, and the total
        // view no date.
        String[] ymd = nowDate.split("-");
        String url;
        switch (index) {
            case 1:
                url = Urlsutil.postInverterDayLine() + "&inverterId=" + deviceId + "&date=" + nowDate + "&type=" + type;
                txData.setText(nowDate);
                break;
            case 2:
                url = Urlsutil.getInverterMonthPac() + "&inverterId=" + deviceId + "&date=" + ymd[0] + "-" + ymd[1];
                txData.setText(ymd[0] + "-" + ymd[1]);
                break;
            case 3:
                url = Urlsutil.getInverterYearPac() + "&inverterId=" + deviceId + "&date=" + ymd[0];
                txData.setText(ymd[0]);
                break;
            default:
                url = Urlsutil.getInverterTotalPac() + "&inverterId=" + deviceId;
                break;
        }
        final int chartIndex = index;
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                // A reply for a period that is no longer shown is dropped.
                if (bind == null || chartIndex != index) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (chartIndex == 1) {
                        // Parsing into a new list replaces dataListLine, which showTable reads.
                        dataListLine = MyUtils.parseLineChart1Data(new ArrayList<ArrayList<Entry>>(), jsonObject, 1);
                        MyUtils.setLineChartData(InverterDetailActivity.this, lineChart, dataListLine, new int[]{R.color.chart_green_click_line},
                                new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                    } else {
                        dataListBar = MyUtils.parseBarChart1Data(new ArrayList<List<BarEntry>>(), jsonObject, 1);
                        MyUtils.setBarChartData(InverterDetailActivity.this, barChart, dataListBar, new int[]{R.color.chart_green_normal},
                                new int[]{R.color.chart_green_click}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    private void addLineChart() {
        // A new chart is created on each switch. Clearing the data keeps showTable from listing
        // the previous period's points.
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        lineChart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chartsview.addView(lineChart);
        MyUtils.initLineChart(this, lineChart, 0, "", true, R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);
        dataListLine = new ArrayList<>();
    }

    private void addBarChart() {
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        barChart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chartsview.addView(barChart);
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, true,
                R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
        dataListBar = new ArrayList<>();
    }

    /**
     * Steps the shown day, month or year by step; a date in the future is not shown.
     */
    private void stepDate(int step) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the calendar stays at the current time.
            calendar.setTime(sdf.parse(nowDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (index == 1) {
            calendar.add(Calendar.DATE, step);
        } else if (index == 2) {
            calendar.add(Calendar.MONTH, step);
        } else if (index == 3) {
            calendar.add(Calendar.YEAR, step);
        } else {
            // The total view has no date to step.
            return;
        }
        // nowDate changes only when the target is not in the future, so stepping forward past
        // today does nothing.
        if (!MyUtils.isFutureTime(this, index, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))) {
            nowDate = sdf.format(calendar.getTime());
            getChartData();
        }
    }

    private void showPickView() {
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking a series changes type and the unit, then refetches the chart for the
                // same date.
                selectKeys(options1);
                getChartData();
            }
        }).setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .build();
        pvOptions.setPicker(dataTypeKeys);
        pvOptions.show();
    }

    /**
     * The chart's points as a table: a day in EnergyDetialActivity, the bars in EnergyDataV3Activity.
     */
    private void showTable() {
        if (index == 1) {
            Intent intent = new Intent(this, EnergyDetialActivity.class);
            Bundle bundle = new Bundle();
            ArrayList<String> lends = new ArrayList<>();
            lends.add(tvPower.getText().toString() + "(" + powerUnits.getText() + ")");
            bundle.putStringArrayList("lends", lends);
            // Only the first line series is passed, or an empty list before any data has arrived.
            bundle.putParcelableArrayList("list1", dataListLine.isEmpty() ? new ArrayList<Entry>() : dataListLine.get(0));
            bundle.putInt("type", 1);
            bundle.putString("dateType", "0");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // The list is copied and given one empty series when there is no data, so the table
            // screen always gets at least one series.
            List<List<BarEntry>> bars = new ArrayList<>(dataListBar);
            if (bars.isEmpty()) {
                bars.add(new ArrayList<BarEntry>());
            }
            EnergyDataV3Activity.jumpAct3(this, 4, 1, bars);
        }
    }

    /**************************************************图表end*************************************************/

    @OnClick({R.id.ivLeft, R.id.ll_all_params, R.id.ll_edit, R.id.ll_control, R.id.ll_log, R.id.ll_power, R.id.fl_full,
            R.id.btnadvance, R.id.btnback})
    public void onViewClicked(View view) {
        // When Cons.isflag is set and Constant.isOss2Server is not, the four device menus only
        // show the m7 toast.
        boolean demo = Cons.isflag && !Constant.isOss2Server;
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_power:
                showPickView();
                break;
            case R.id.fl_full:
                showTable();
                break;
            case R.id.btnadvance:
                // btnadvance steps one period back and btnback one period forward.
                stepDate(-1);
                break;
            case R.id.btnback:
                stepDate(1);
                break;
            case R.id.ll_all_params:
                if (demo) {
                    toast(R.string.m7);
                } else {
                    Intent intent = new Intent(this, getDataActivity());
                    Bundle bundle = new Bundle();
                    bundle.putString("inverterId", deviceId);
                    bundle.putString("datalogSn", datalogSn);
                    bundle.putString("deviceAilas", deviceAilas);
                    bundle.putString("snominalPower", nominalPower);
                    bundle.putString("deviceType", getDataDeviceType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ll_edit:
                if (demo) {
                    toast(R.string.m7);
                } else {
                    Intent intent = new Intent(this, EditDeviceActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceBeanType);
                    // invType is sent as a String here.
                    intent.putExtra("invType", String.valueOf(invType));
                    intent.putExtra("deviceAilas", deviceAilas);
                    startActivity(intent);
                }
                break;
            case R.id.ll_control:
                if (demo) {
                    toast(R.string.m7);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, ZCInverterSet2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("inverterId", deviceId);
                    bundle.putString("deviceType", getDataDeviceType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ll_log:
                if (demo) {
                    toast(R.string.m7);
                } else {
                    // The extras of OverViewEventActivity.jumpActivity(act, deviceSn, deviceType).
                    Intent intent = new Intent();
                    intent.setClass(this, OverViewEventActivity.class);
                    intent.putExtra("device_type", 0);
                    intent.putExtra("device_sn", deviceId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deleting this device closes its dashboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        deviceAilas = msg.getName();
        // The title follows the new name, even though it started from deviceId when there was no
        // alias.
        tvTitle.setText(deviceAilas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing bind make pending event and network callbacks leave the
        // destroyed views alone.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
