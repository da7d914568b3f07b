/*
 * Shows the live state and daily history of one electricity meter. Device id, name and online flag
 * come from the launching Intent. A one-off request fills the current active power and total
 * energy. Each tab choice, popup item or date change sets the shared fields info (which quantity)
 * and time (which day), then getData posts both and redraws the line chart. EventBus delivers
 * renames and deletions; it is registered in onCreate and unregistered in onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.smarthome.MeterRunningDataBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.ChartUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.welbedex.shinephone.view.MyMarkerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricMeterDetailActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.chart_name1)
    TextView chartName1;
    @BindView(R.id.chart_name2)
    TextView chartName2;
    @BindView(R.id.chart_name3)
    TextView chartName3;
    @BindView(R.id.time_picker_01)
    TextView timePicker01;
    @BindView(R.id.time_next)
    ImageView timeNext;
    @BindView(R.id.unit)
    TextView tvUnit;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_all_energy)
    TextView tvAllEnergy;
    @BindView(R.id.list_params)
    LinearLayout listParams;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * Index of the quantity being charted, 0 to 10. It is set from the selected tab's text, sent
     * to the server, passed to MeterRunningDataBean, and used by the switch in both getData and
     * showChart1.
     */
    private int info = 0;
    private String devSn;
    /**
     * Online flag from the Intent, defaulting to 0. Only the value 1 counts as online in
     * initViews.
     */
    private int online;

    /**
     * Day being charted, as yyyy-MM-dd. The date picker and the previous/next arrows change it,
     * and getData sends it.
     */
    private String time = "";
    /**
     * Today's date in the same yyyy-MM-dd format, fixed once in onCreate. It is compared by string
     * equality with time to decide whether the next-day arrow may be used.
     */
    private String nowTime = "";

    /**
     * Created lazily on the first click of the more-parameters row, then reused for every later
     * display.
     */
    private CommonPopupWindow paramsWindow;
    /**
     * Tab labels by position. Positions 0 to 3 label the fixed tabs in setTabLayout, and 4 to 10
     * are handed out by the popup items. Reordering the array changes which label each control
     * produces.
     */
    private String[] params;
    private String devArea;
    private String devName;
    private String devPath;
    /**
     * Server base address, always with a scheme, sent inside the ammeterInfo request body.
     */
    private String mainHost;
    private double activePower;
    private double totalEnergy;

    /**
     * Each step depends on the one before it. initIntent must run before initViews, which shows
     * devName, devSn and online. initeResours must run before getInfo, which sends mainHost. The
     * chart labels are preset to total consumption to match the default info of 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_meter_detail);
        ButterKnife.bind(this);

        // Registration happens here and is undone in onDestroy, so updataDevice and deleteDevice
        // only receive events while the activity exists.
        EventBus.getDefault().register(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        initIntent();
        initeResours();
        initViews();
        initListeners();

        // Both time and nowTime start as today. initViews has already disabled the next-day arrow,
        // which is consistent with this starting day.
        Date date = new Date();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
        nowTime = sdf.format(date);
        time = nowTime;
        timePicker01.setText(time);

        getInfo();
    }

    /**
     * Fetches the meter's current active power and total energy once, using the ammeterInfo
     * command. Only a reply with code "0" and a data object updates the fields. A failed parse,
     * any other code or a login error leaves the display as it was.
     */
    private void getInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", devSn);
            jsonObject.put("mainHost", mainHost);
            jsonObject.put("cmd", "ammeterInfo");
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString().replace("\\/", "/");


        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    String code = jsonObject.optString("code");
                    if ("0".equals(code)) {
                        JSONObject data = jsonObject.optJSONObject("data");

                        if (data != null) {
                            // optDouble returns NaN for a missing or non-numeric key, and
                            // refreshInfoView would then show "NaN".
                            activePower = data.optDouble("activePower");
                            totalEnergy = data.optDouble("totalEnergy");
                            refreshInfoView();
                        }
                    }
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * Power is rounded to two decimals in the default locale, so 1234.567 becomes "1234.57W".
     * Energy uses Double's own toString with no rounding, so 12.5 becomes "12.5kWh".
     */
    private void refreshInfoView() {
        String active_power = String.format(Locale.getDefault(), "%.2f", activePower) + "W";
        tvActive.setText(String.valueOf(active_power));

        String ele_total = totalEnergy + "kWh";
        tvAllEnergy.setText(String.valueOf(ele_total));
    }

    private void initeResours() {
        mainHost = Urlsutil.GetUrl();
        if (!mainHost.contains("http")) {
            mainHost = "http://" + mainHost;
        }

        params = new String[]{"总用电量", "电压", "电流", "线电压", "功率因素", "有功功率", "无功功率",
                "总有功功率", "总无功功率", "有功电量", "无功电量"};
    }

    /**
     * Posts devId, info and time for the selected quantity and day. MeterRunningDataBean parses
     * the reply for that info. The switch then picks the matching series map and sets the legend
     * labels and unit, and showChart1 draws the result. A non-"0" code shows the bean's error
     * message as a toast instead.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", devSn);
            jsonObject.put("info", info);
            jsonObject.put("time", time);
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();

        PostUtil.postJson(SmartHomeUrlUtil.postAmeterRunning(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // The bean is built from the raw result, not the parsed object. The parse
                    // above only serves as a gate that rejects replies that are not JSON.
                    MeterRunningDataBean data = new MeterRunningDataBean(result, info);
                    if ("0".equals(data.code)) {

                        // Stays null when info has no case. showChart1 then clears the chart.
                        Map<String, ArrayList<Entry>> list = null;

                        switch (info) {
                            case 0:
                                list = data.eleAllList;
                                // Single-series quantities pass null for the second and third
                                // names, which hides those labels.
                                setLableDescrip("总用电量", null, null, "kWh");
                                break;
                            case 1:
                                list = data.voltageList;
                                setLableDescrip("UA", "UB", "UC", "V");
                                break;
                            case 2:
                                list = data.line_voltage_list;
                                setLableDescrip("Uab", "Ubc", "Uca", "V");
                                break;
                            case 3:
                                list = data.currenList;
                                setLableDescrip("IA", "IB", "IC", "A");
                                break;
                            case 4:
                                list = data.power_factor_list;
                                setLableDescrip("PF", null, null, "c");
                                break;
                            case 5:
                                list = data.active_power_list;
                                setLableDescrip("PA", "PB", "PC", "kw");
                                break;
                            case 6:
                                list = data.reactive_power_list;
                                setLableDescrip("QA", "QB", "QC", "Kvar");
                                break;
                            case 7:
                                list = data.all_active_power_list;
                                setLableDescrip("P", null, null, "kw");
                                break;
                            case 8:
                                list = data.all_reactive_power_list;
                                setLableDescrip("Q", null, null, "Kvar");
                                break;
                            case 9:
                                list = data.active_ele_list;
                                setLableDescrip("有功电量", null, null, "kWh");
                                break;
                            case 10:
                                list = data.ractive_ele_list;
                                setLableDescrip("无功电量", null, null, "Kvarh");
                            default:
                                break;
                        }
                        showChart1(list);
                    } else {
                        T.make(data.erroMsg, ElectricMeterDetailActivity.this);
                    }
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    private void initListeners() {
        // Only onTabSelected acts. It is triggered both by user taps and by setTabLayout adding
        // its last tab as selected.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matching is on the visible text, so each label in params, plus the alternate
                // spelling below, must appear here to map to an info index. Unknown text leaves
                // info unchanged and refetches the previous quantity.
                String s = tab.getText().toString();
                Log.d("meterdetail", "选中项：" + s);
                switch (s) {
                    case "总用电量":
                        info = 0;
                        break;
                    case "电压":
                        info = 1;
                        break;
                    case "线电压":
                        info = 2;
                        break;
                    case "电流":
                        info = 3;
                        break;
                    case "功率因数":
                    case "功率因素":
                        info = 4;
                        break;
                    case "有功功率":
                        info = 5;
                        break;
                    case "无功功率":
                        info = 6;
                        break;
                    case "总有功功率":
                        info = 7;
                        break;
                    case "总无功功率":
                        info = 8;
                        break;
                    case "有功电量":
                        info = 9;
                        break;
                    case "无功电量":
                        info = 10;
                        break;
                }
                // The loading dialog is dismissed inside showChart1, on the path where a non-empty
                // series map arrives.
                Mydialog.Show(ElectricMeterDetailActivity.this);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The next-day arrow starts disabled because the charted day begins as today. The data block
     * ll_data is hidden at start.
     */
    private void initViews() {
        tvTitle.setText(R.string.m484电表);
        TextPaint paint = tvTitle.getPaint();
        paint.setFakeBoldText(true);
        setLableDescrip(getString(R.string.m369总用电量), null, null, "kWh");
        timeNext.setEnabled(false);
        tvRight.setText(R.string.m297设置);

        llData.setVisibility(View.GONE);

        // Any online value other than 1, including the default 0 when the extra is absent, shows
        // the offline text and gray background.
        tvOnlineStatus.setText(online == 1 ? getString(R.string.m186在线) : getString(R.string.不在线));
        rlStatus.setBackgroundResource(online == 1 ? R.drawable.circle_blue_bg : R.drawable.circle_gray);
        tvName.setText(devName);
        tvSn.setText(devSn);
    }

    /**
     * Reads the Intent extra "devId" into devSn. The settings screen later receives it under the
     * key "devSn".
     */
    private void initIntent() {
        devSn = getIntent().getStringExtra("devId");
        online = getIntent().getIntExtra("online", 0);
        devName = getIntent().getStringExtra("devName");
    }


    /**
     * One handler dispatches the back, date, previous/next-day, more-parameters and settings
     * clicks by view id.
     */
    @OnClick({R.id.ivLeft, R.id.time_picker_01, R.id.time_last, R.id.time_next,R.id.rl_more_params,R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.time_picker_01:
                selectTime();
                break;
            case R.id.time_last:
                minusDate();
                break;
            case R.id.time_next:
                plusDate();
                break;
            case R.id.rl_more_params:
                // The popup drops down beneath the parameters list row, at zero offset.
                showpop(listParams);
                break;
            case R.id.tvRight:
                Intent intent = new Intent(this, ElectricMeterSetActivity.class);
                intent.putExtra("devSn", devSn);
                intent.putExtra("devName", devName);
                intent.putExtra("devArea", devArea);
                intent.putExtra("devPath", devPath);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a date picker. A choice later than the current instant is rejected with a toast.
     * Otherwise the choice becomes time, the chart is refetched, and the next-day arrow is enabled
     * unless the chosen day is today.
     */
    private void selectTime() {

        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            // This local long shadows the field of the same name. Below, this.nowTime still
            // reaches the activity's string field, because a lambda does not introduce its own
            // this.
            long nowTime = new Date().getTime();
            if (date.getTime() > nowTime) {
                T.make("不能查看未来的时间", this);
            } else {
                //获取选择的时间
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                time = sdf.format(date);
                timePicker01.setText(time);
                getData();

                if (time.equals(this.nowTime)) {
                    timeNext.setImageResource(R.drawable.next_noclick);
                    timeNext.setEnabled(false);
                } else {
                    timeNext.setImageResource(R.drawable.next);
                    timeNext.setEnabled(true);
                }

            }
        })
                .setTitleText(getString(R.string.m596选择时间))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setSubmitColor(Color.WHITE)
                .setBackgroundId(0)
                .setBgColor(0xff032d3b)
                .setTitleBgColor(0xff032d3b)
                .setTitleColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setTextColorOut(0x66ffffff)
                .build();
        pvTime.show();
    }

    /**
     * The popup's seven items each rebuild the tabs with one of params[4] to params[10] as the
     * fifth tab.
     */
    private void showpop(View view) {
        if (paramsWindow == null) {
            paramsWindow = new CommonPopupWindow(this, R.layout.elemeter_item_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    View view = getContentView();
                    TextView active_power = (TextView) view.findViewById(R.id.active_power);
                    TextView reactive_power = (TextView) view.findViewById(R.id.reactive_power);
                    TextView active_power_all = (TextView) view.findViewById(R.id.active_power_all);
                    TextView reactive_power_all = (TextView) view.findViewById(R.id.reactive_power_all);
                    TextView active_ele = (TextView) view.findViewById(R.id.active_ele);
                    TextView reactive_ele = (TextView) view.findViewById(R.id.reactive_ele);
                    TextView power_factor = (TextView) view.findViewById(R.id.power_factor);
                    // power_factor maps to params[4]. The active and reactive power and energy
                    // items map to indices 5 to 10 in the order the array lists them.
                    power_factor.setOnClickListener(v -> setTabLayout(params[4]));
                    active_power.setOnClickListener(v -> setTabLayout(params[5]));
                    reactive_power.setOnClickListener(v -> setTabLayout(params[6]));
                    active_power_all.setOnClickListener(v -> setTabLayout(params[7]));
                    reactive_power_all.setOnClickListener(v -> setTabLayout(params[8]));
                    active_ele.setOnClickListener(v -> setTabLayout(params[9]));
                    reactive_ele.setOnClickListener(v -> setTabLayout(params[10]));
                }

                @Override
                protected void initEvent() {

                }
            };
        }
        paramsWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Rebuilds the tab strip as params[0], params[1], params[2], params[3], then s, whatever the
     * local variable names say. The first four are added unselected. Adding the last one as
     * selected fires onTabSelected once, which sets info from s and fetches its data. The call
     * then closes the popup. paramsWindow is non-null here because only its own items call this
     * method.
     */
    private void setTabLayout(String s) {
        tabs.removeAllTabs();
        TabLayout.Tab all_energy_used = tabs.newTab();
        TabLayout.Tab electricity = tabs.newTab();
        TabLayout.Tab voltage = tabs.newTab();
        TabLayout.Tab line_votalge = tabs.newTab();
        TabLayout.Tab power = tabs.newTab();
        all_energy_used.setText(params[0]);
        electricity.setText(params[1]);
        line_votalge.setText(params[3]);
        voltage.setText(params[2]);
        power.setText(s);
        tabs.addTab(all_energy_used, false);
        tabs.addTab(electricity, false);
        tabs.addTab(voltage, false);
        tabs.addTab(line_votalge, false);
        tabs.addTab(power, true);
        paramsWindow.getPopupWindow().dismiss();
    }

    /**
     * Draws the series for the current info. A null or empty map clears the chart instead. The
     * axes, legend and marker are reconfigured on every call before the data is set.
     */
    public void showChart1(Map<String, ArrayList<Entry>> list) {

        if (null != list && list.size() > 0) {
            lineChart.setDrawGridBackground(false);
            lineChart.setDrawBorders(false);
            lineChart.setDragEnabled(true);
            lineChart.setTouchEnabled(true);
            lineChart.setScaleYEnabled(false);
            lineChart.animateX(1000);
            lineChart.getDescription().setEnabled(false);
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(0xff333333);
            //不显示x轴网格线
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(10f);
            xAxis.setGranularity(1);// 最小间隔
            xAxis.setAxisLineColor(getResources().getColor(R.color.title_1));
            xAxis.setAxisLineWidth(2);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // X values are epoch seconds, multiplied to milliseconds and shown as HH:mm.
                    // For example, 3600 seconds shows as one hour past midnight UTC, moved to the
                    // device's time zone.
                    Date date = new Date((long) value * 1000);
                    final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", getResources().getConfiguration().locale);
                    String d = sdf.format(date);
                    return d;
                }
            });
            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setDrawGridLines(false);
            leftYAxis.setTextColor(0xff333333);//Y轴字体颜色
            leftYAxis.setTextSize(10f);
            leftYAxis.setGridColor(0xff999999);//网格颜色
            leftYAxis.setAxisLineColor(getResources().getColor(R.color.title_1));

            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setEnabled(false);

            Legend l = lineChart.getLegend();
            l.setTextColor(0xff999999);
            l.setTextSize(12);
            l.setEnabled(false);

            List<ILineDataSet> dataSets = new ArrayList<>();
            LineData lineData;

            // Cases 0, 4, 7, 8, 9 and 10 read a single series stored under the key "data". Cases
            // 1, 2, 3, 5 and 6 read three phase series by their own keys, coloured green, blue and
            // purple in order. Any other info leaves dataSets empty.
            switch (info) {
                case 0:
                case 4:
                case 7:
                case 8:
                case 9:
                case 10: {
                    LineDataSet eleAll = new LineDataSet(list.get("data"), "总用电量");
                    ChartUtil.lineSet(this, eleAll, 0xff00ff72, LineDataSet.Mode.LINEAR, R.drawable.line_shape_green);
                    dataSets.add(eleAll);
                    break;
                }
                case 1: {
                    LineDataSet setA = new LineDataSet(list.get("UA"), "UA");
                    ChartUtil.lineSet(this, setA, 0xff00ff72, LineDataSet.Mode.LINEAR, R.drawable.line_shape_green);
                    dataSets.add(setA);
                    LineDataSet setB = new LineDataSet(list.get("UB"), "UB");
                    ChartUtil.lineSet(this, setB, 0xff00a8ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_blue);
                    dataSets.add(setB);
                    LineDataSet setC = new LineDataSet(list.get("UC"), "UC");
                    ChartUtil.lineSet(this, setC, 0xff8143ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_purple);
                    dataSets.add(setC);
                    break;
                }
                case 2: {
                    LineDataSet setA = new LineDataSet(list.get("UCA"), "UCA");
                    ChartUtil.lineSet(this, setA, 0xff00ff72, LineDataSet.Mode.LINEAR, R.drawable.line_shape_green);
                    dataSets.add(setA);
                    LineDataSet setB = new LineDataSet(list.get("UAB"), "UAB");
                    ChartUtil.lineSet(this, setB, 0xff00a8ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_blue);
                    dataSets.add(setB);
                    LineDataSet setC = new LineDataSet(list.get("UBC"), "UBC");
                    ChartUtil.lineSet(this, setC, 0xff8143ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_purple);
                    dataSets.add(setC);
                    break;
                }
                case 3: {
                    LineDataSet setA = new LineDataSet(list.get("IA"), "IA");
                    ChartUtil.lineSet(this, setA, 0xff00ff72, LineDataSet.Mode.LINEAR, R.drawable.line_shape_green);
                    dataSets.add(setA);
                    LineDataSet setB = new LineDataSet(list.get("IB"), "IB");
                    ChartUtil.lineSet(this, setB, 0xff00a8ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_blue);
                    dataSets.add(setB);
                    LineDataSet setC = new LineDataSet(list.get("IC"), "IC");
                    ChartUtil.lineSet(this, setC, 0xff8143ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_purple);
                    dataSets.add(setC);
                    break;
                }
                case 5: {
                    LineDataSet setA = new LineDataSet(list.get("PA"), "PA");
                    ChartUtil.lineSet(this, setA, 0xff00ff72, LineDataSet.Mode.LINEAR, R.drawable.line_shape_green);
                    dataSets.add(setA);
                    LineDataSet setB = new LineDataSet(list.get("PB"), "PB");
                    ChartUtil.lineSet(this, setB, 0xff00a8ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_blue);
                    dataSets.add(setB);
                    LineDataSet setC = new LineDataSet(list.get("PC"), "PC");
                    ChartUtil.lineSet(this, setC, 0xff8143ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_purple);
                    dataSets.add(setC);
                    break;
                }
                case 6: {
                    LineDataSet setA = new LineDataSet(list.get("QA"), "QA");
                    ChartUtil.lineSet(this, setA, 0xff00ff72, LineDataSet.Mode.LINEAR, R.drawable.line_shape_green);
                    dataSets.add(setA);
                    LineDataSet setB = new LineDataSet(list.get("QB"), "QB");
                    ChartUtil.lineSet(this, setB, 0xff00a8ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_blue);
                    dataSets.add(setB);
                    LineDataSet setC = new LineDataSet(list.get("QC"), "QC");
                    ChartUtil.lineSet(this, setC, 0xff8143ff, LineDataSet.Mode.LINEAR, R.drawable.line_shape_purple);
                    dataSets.add(setC);
                    break;
                }
            }

            lineData = new LineData(dataSets);
            lineChart.setData(lineData);

            Mydialog.Dismiss();
            // Clears any highlight left from the previous data, before a fresh marker view is
            // attached.
            lineChart.highlightValue(null);
            final MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view_black);
            // Shifts the marker upward by twice its measured height, so it sits above the touched
            // point.
            mv.setOffset(0, (float) (-mv.getHeight() * 2));
            mv.setChartView(lineChart);
            lineChart.setMarker(mv);

            //告知数据集更新
            lineData.notifyDataChanged();
            lineChart.notifyDataSetChanged();

            lineChart.invalidate();//重绘
        } else {
            lineChart.clear();
        }

    }

    /**
     * A null or empty name hides its label. Any other name shows it with that text. The unit is
     * always written, even when it is null.
     */
    private void setLableDescrip(String lineName1, String lineName2, String lineName3, String unit) {
        if (TextUtils.isEmpty(lineName1)) {
            chartName1.setVisibility(View.GONE);
        } else {
            chartName1.setVisibility(View.VISIBLE);
            chartName1.setText(lineName1);
        }

        if (TextUtils.isEmpty(lineName2)) {
            chartName2.setVisibility(View.GONE);
        } else {
            chartName2.setVisibility(View.VISIBLE);
            chartName2.setText(lineName2);
        }

        if (TextUtils.isEmpty(lineName3)) {
            chartName3.setVisibility(View.GONE);
        } else {
            chartName3.setVisibility(View.VISIBLE);
            chartName3.setText(lineName3);
        }

        tvUnit.setText(unit);

    }

    /**
     * Advances time by one day. The digits of time are read as yyyyMMdd: date % 100 is the day,
     * (date / 100) % 100 the month and date / 10000 the year. At the last day given by maxDays the
     * month advances with day 1, and after December the year increments with month 1.
     */
    private void plusDate() {
        String dateStr = MyUtils.getNumFromString(time);
        int date = Integer.parseInt(dateStr);
        int day = date % 100;
        int month = (date / (100)) % 100;
        int year = date / (10000);
        int temp = MyUtils.maxDays(year, month);
        if (day < temp) {
            day += 1;
        } else {
            if (month < 12) {
                month += 1;
                day = 1;
            } else {
                year += 1;
                month = 1;
                day = 1;
            }
        }
        // Zero-padding month and day rebuilds exactly the yyyy-MM-dd text that SimpleDateFormat
        // produced for nowTime. Without it, the string equality check with nowTime below would
        // never match, and the arrow would stay enabled past today.
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(year));
        builder.append("-");
        if (month < 10) {
            builder.append("0");
        }
        builder.append(String.valueOf(month));
        builder.append("-");
        if (day < 10) {
            builder.append("0");
        }
        builder.append(String.valueOf(day));
        time = builder.toString();
        timePicker01.setText(time);
        getData();

        // Reaching today disables the arrow. This is the only thing that stops stepping forward
        // into future days from here.
        if (time.equals(nowTime)) {
            timeNext.setImageResource(R.drawable.next_noclick);
            timeNext.setEnabled(false);
        } else {
            timeNext.setImageResource(R.drawable.next);
            timeNext.setEnabled(true);
        }
    }

    /**
     * Steps time back one day, using the same digit split as plusDate. On day 1 it moves to the
     * last day of the previous month, or to 31 December of the previous year when leaving January.
     */
    private void minusDate() {

        String dateStr = MyUtils.getNumFromString(time);
        int date = Integer.parseInt(dateStr);
        int day = date % 100;
        int month = (date / (100)) % 100;
        int year = date / (10000);
        if (day > 1) {
            day -= 1;
        } else {
            if (month > 1) {
                month -= 1;
                day = MyUtils.maxDays(year, month);
            } else {
                year -= 1;
                month = 12;
                day = MyUtils.maxDays(year, month);
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(year));
        builder.append("-");
        if (month < 10) {
            builder.append("0");
        }
        builder.append(String.valueOf(month));
        builder.append("-");
        if (day < 10) {
            builder.append("0");
        }
        builder.append(String.valueOf(day));
        time = builder.toString();
        timePicker01.setText(time);
        getData();

        // The day produced here is always earlier than the one it started from. Starting at today
        // or earlier, the result is before today, so the next-day arrow is re-enabled without a
        // check.
        timeNext.setImageResource(R.drawable.next);
        timeNext.setEnabled(true);
    }


    /**
     * Delivered on the main thread because it writes to a view. It keeps the shown name and the
     * name passed to the settings screen current after a rename.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataDevice(DevEditNameBean msg) {
        devName = msg.getName();
        tvName.setText(devName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDevice(DeviceAddOrDelMsg msg) {
        // Closes this screen only for a meter event with type 1. Other device types or types are
        // ignored. The check does not compare the event against this screen's devSn.
        if (msg.getDevType().equals("ameter") && msg.getType() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the views while the activity is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
