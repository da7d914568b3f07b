package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.activity.v2.TLXHDateDeticalActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.mix.MixStatusBean;
import com.welbedex.shinephone.bean.v2.TLXHInfoBean;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.mix.MixUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Dashboard of a TLX inverter (invType 4): model, serial number and status, current against rated
 * power, today's and total energy, the power flow to the grid and the loads, and a
 * day/month/year/total chart. Menu: parameters, edit, control (after the device password), alarms,
 * full data.
 */
public class TLXDetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {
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
    @BindView(R.id.tv_electric_status)
    TextView tvElectricStatus;
    @BindView(R.id.tv_electric_power)
    TextView tvElectricPower;
    @BindView(R.id.tv_take_power)
    TextView tvTakePower;
    @BindView(R.id.ivAmeterPoint41)
    ImageView ivAmeterPoint41;
    @BindView(R.id.ivAmeterPoint42)
    ImageView ivAmeterPoint42;
    @BindView(R.id.ivAmeterPoint43)
    ImageView ivAmeterPoint43;
    @BindView(R.id.ivAmeterDown41)
    ImageView ivAmeterDown41;
    @BindView(R.id.ivAmeterDown42)
    ImageView ivAmeterDown42;
    @BindView(R.id.ivAmeterDown43)
    ImageView ivAmeterDown43;
    @BindView(R.id.ivInvTop41)
    ImageView ivInvTop41;
    @BindView(R.id.ivInvTop42)
    ImageView ivInvTop42;
    @BindView(R.id.ivInvTop43)
    ImageView ivInvTop43;
    @BindView(R.id.ivAmeterPoint11)
    ImageView ivAmeterPoint11;
    @BindView(R.id.ivAmeterPoint12)
    ImageView ivAmeterPoint12;
    @BindView(R.id.ivAmeterPoint13)
    ImageView ivAmeterPoint13;
    @BindView(R.id.ivAmeterDown11)
    ImageView ivAmeterDown11;
    @BindView(R.id.ivAmeterDown12)
    ImageView ivAmeterDown12;
    @BindView(R.id.ivAmeterDown13)
    ImageView ivAmeterDown13;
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
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.ll_all_params)
    LinearLayout llAllParams;
    @BindView(R.id.fl_full)
    View flFull;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Released in onDestroy.
     */
    private Unbinder bind;
    private String deviceId;
    private String plantId;
    private String deviceAilas;
    private String datalogSn;
    private String deviceBeanType;
    private int invType;
    private int deviceStatus;
    /**
     * When true, the status shows as lost and the power values as 0, whatever the server reports.
     */
    private boolean lost;
    /**
     * Always in yyyy-MM-dd form; getChartData takes the year and month from its pieces.
     */
    private String nowDate;
    /** 1 day, 2 month, 3 year, 4 total. */
    private int index = 1;
    /** The data type asked for: the position in dataTypeKeys plus one. */
    private int type = 1;
    /**
     * The items offered by the picker: the five day series, or one energy entry in the other
     * views.
     */
    private final List<String> dataTypeKeys = new ArrayList<>();
    private String[] dayKeys;
    private LineChart lineChart;
    private BarChart barChart;
    private Animation mAnimAlpah1;
    private Animation mAnimAlpah2;
    private Animation mAnimAlpah3;
    /**
     * Locale.US keeps format and parse symmetric with ASCII digits.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlx_detail);
        bind = ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must precede initViews, which reads the alias, the lost flag and the status read here.
        initIntent();
        initViews();
        getModel();
        getInfo();
        getSystemStatus();
        // Needs the chart and type set up by initViews.
        getChartData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            deviceId = bundle.getString("id");
            datalogSn = bundle.getString("datalogSn");
            deviceAilas = bundle.getString("deviceAilas");
            deviceBeanType = bundle.getString("deviceType");
            plantId = bundle.getString("plantId");
            lost = bundle.getBoolean("lost", false);
            // A missing status or type reads as 0.
            deviceStatus = bundle.getInt("deviceStatus");
            invType = bundle.getInt("invType");
            // A first model from the extras; getModel may replace it.
            tvModelValue.setText(bundle.getString("model"));
        }
    }

    private void initViews() {
        tvTitle.setText(deviceAilas);
        tvSnValue.setText(deviceId);
        tvDeviceStatus.setText(lost ? getString(R.string.all_Lost) : getString(MixUtil.getTLXHStatusResText(deviceStatus)));
        // Placeholder text until getInfo answers.
        tvEleToday.setText(String.format("%s 0kWh", getString(R.string.fragment1_Puser)));
        tvEleTotal.setText(String.format("%s 0kWh", getString(R.string.inverter_allquantity)));
        mAnimAlpah1 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_1);
        mAnimAlpah2 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_2);
        mAnimAlpah3 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_3);
        // The order fixes the server type: PV1 V = 1, PV2 V = 2, PV1 W = 3, PV2 W = 4, inverter
        // power = 5. selectKeys derives the unit from this order.
        dayKeys = new String[]{getString(R.string.m159PV1电压), getString(R.string.m160PV2电压),
                getString(R.string.m157PV1功率), getString(R.string.mPV2功率), getString(R.string.m逆变器功率)};
        dataTypeKeys.addAll(Arrays.asList(dayKeys));
        nowDate = sdf.format(new Date());
        rgDate.setOnCheckedChangeListener(this);
        addLineChart();
        // Opens on inverter power, which is type 5 in kW.
        selectKeys(dayKeys.length - 1);
        if (Cons.isflag && !Constant.isOss2Server) {
            // Demo accounts see neither the parameters, the full data nor the bottom menu.
            MyUtils.hideAllView(View.GONE, llAllParams, flFull, llBottom);
        }
    }

    /** The set screen opened by "control". */
    protected Class<?> getSetActivity() {
        return TLXSetActivity.class;
    }

    private void getModel() {
        GetUtil.get(Urlsutil.postParams_TLX() + "&id=" + deviceId, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    String model = new JSONObject(json).optString("inverterType");
                    // An empty inverterType keeps the model from the extras.
                    if (!TextUtils.isEmpty(model)) {
                        tvModelValue.setText(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
            }
        });
    }

    private void getInfo() {
        GetUtil.get(Urlsutil.postTlxInfo() + "&id=" + deviceId, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Any result other than 1 leaves the placeholders.
                    if (jsonObject.getInt("result") == 1) {
                        TLXHInfoBean bean = new Gson().fromJson(jsonObject.getJSONObject("obj").toString(), TLXHInfoBean.class);
                        tvEleToday.setText(energyText(R.string.fragment1_Puser, bean.getEdischargeToday()));
                        tvEleTotal.setText(energyText(R.string.inverter_allquantity, bean.getEdischargeTotal()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
            }
        });
    }

    /**
     * From 10000 kWh on, the value is shown in MWh. For example, 12345.6 kWh is passed on as
     * 12.3456, rounded to two places; 9999 kWh stays in kWh.
     */
    private String energyText(int label, double kWh) {
        if (kWh >= 10000) {
            return String.format("%s %sMWh", getString(label), MyUtils.roundDouble2String(kWh / 1000, 2));
        }
        return String.format("%s %skWh", getString(label), MyUtils.roundDouble2String(kWh, 2));
    }

    private void getSystemStatus() {
        PostUtil.post(Urlsutil.postSystemStatus_TLXH(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
                params.put("id", deviceId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") == 1) {
                        showStatus(new Gson().fromJson(jsonObject.getJSONObject("obj").toString(), MixStatusBean.class));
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

    private void showStatus(MixStatusBean bean) {
        float ppv = lost ? 0 : bean.getPpv();
        tvCurrentPower.setText(String.format("%sW", ppv));
        tvRatePower.setText(String.format("%s:%sW", getString(R.string.m189额定功率), bean.getpMax()));
        // Percent of rated power, e.g. 1500 W of 3000 W gives 50. A pMax of 0 or less shows 0
        // instead of dividing by it.
        roundProgressBar1.setProgress(bean.getpMax() > 0 ? (int) (ppv * 100 / bean.getpMax()) : 0);
        float load = lost ? 0 : bean.getpLocalLoad();
        tvTakePower.setText(String.format("%sW", load));
        ImageView[] loadIdle = {ivAmeterPoint11, ivAmeterPoint12, ivAmeterPoint13};
        ImageView[] toLoad = {ivAmeterDown11, ivAmeterDown12, ivAmeterDown13};
        // Arrows toward the load blink only while the load draws power.
        if (load > 0) {
            flow(loadIdle, toLoad, true);
        } else {
            flow(toLoad, loadIdle, false);
        }
        ImageView[] idle = {ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43};
        ImageView[] toGrid = {ivAmeterDown41, ivAmeterDown42, ivAmeterDown43};
        ImageView[] toUser = {ivInvTop41, ivInvTop42, ivInvTop43};
        // Export takes precedence when both export and import are positive; a lost device shows
        // the idle state.
        if (!lost && bean.getPactogrid() > 0) {
            tvElectricStatus.setText(R.string.m262馈电功率);
            tvElectricPower.setText(String.format("%sW", bean.getPactogrid()));
            flow(concat(idle, toUser), toGrid, true);
        } else if (!lost && bean.getPactouser() > 0) {
            tvElectricStatus.setText(R.string.m261取电功率);
            tvElectricPower.setText(String.format("%sW", bean.getPactouser()));
            flow(concat(idle, toGrid), toUser, true);
        } else {
            tvElectricStatus.setText(R.string.m261取电功率);
            tvElectricPower.setText("0W");
            flow(concat(toGrid, toUser), idle, false);
        }
    }

    /**
     * Returns the views of a followed by those of b.
     */
    private static ImageView[] concat(ImageView[] a, ImageView[] b) {
        ImageView[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /** Hides the first views and shows the second, the arrows blinking one after the other. */
    private void flow(ImageView[] hide, ImageView[] show, boolean animate) {
        MyUtils.clearAnim(hide);
        MyUtils.hideAllView(View.INVISIBLE, hide);
        MyUtils.showAllView(show);
        if (animate) {
            show[0].startAnimation(mAnimAlpah1);
            show[1].startAnimation(mAnimAlpah2);
            show[2].startAnimation(mAnimAlpah3);
        }
    }

    private void addLineChart() {
        // Replaces whatever chart is shown.
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        lineChart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chartsview.addView(lineChart);
        MyUtils.initLineChart(this, lineChart, 0, "", true, R.color.grid_bg_white, true, R.color.grid_bg_white,
                true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true,
                R.string.m4, R.string.m5);
    }

    private void addBarChart() {
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        barChart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chartsview.addView(barChart);
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white, R.color.grid_bg_white,
                R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    private void getChartData() {
        // Yields [yyyy, MM, dd].
        String[] ymd = nowDate.split("-");
        String url;
        switch (index) {
            case 2:
                url = Urlsutil.postMonthPac_xh() + "&id=" + deviceId + "&date=" + ymd[0] + "-" + ymd[1] + "&type=" + type;
                txData.setText(ymd[0] + "-" + ymd[1]);
                break;
            case 3:
                url = Urlsutil.postYearPac_xh() + "&id=" + deviceId + "&date=" + ymd[0] + "&type=" + type;
                txData.setText(ymd[0]);
                break;
            case 4:
                url = Urlsutil.postTotalPac_xh() + "&id=" + deviceId + "&type=" + type;
                // The total view has no date; the year is shown.
                txData.setText(ymd[0]);
                break;
            default:
                url = Urlsutil.postTlxData_xh() + "&id=" + deviceId + "&date=" + nowDate + "&type=" + type;
                txData.setText(nowDate);
                break;
        }
        // Captured so the reply is drawn as the kind of chart that was asked for.
        final int forIndex = index;
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (forIndex == 1 && lineChart != null) {
                        List<ArrayList<Entry>> lines = new ArrayList<>();
                        lines.add(new ArrayList<>());
                        // Day data sits under "invPacData"; the bar data is read from the whole
                        // reply.
                        lines = MyUtils.parseLineChart1Data(lines, jsonObject.getJSONObject("invPacData"), 1);
                        MyUtils.setLineChartData(TLXDetailActivity.this, lineChart, lines, new int[]{R.color.chart_green_click_line},
                                new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                    } else if (forIndex != 1 && barChart != null) {
                        List<List<BarEntry>> bars = new ArrayList<>();
                        bars.add(new ArrayList<>());
                        bars = MyUtils.parseBarChart1Data(bars, jsonObject, 1);
                        MyUtils.setBarChartData(TLXDetailActivity.this, barChart, bars, new int[]{R.color.chart_green_normal},
                                new int[]{R.color.chart_green_click}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
            }
        });
    }

    /**
     * type is position + 1. Outside the day view the unit is always kWh; in the day view types 1–2
     * are V and the rest kW. For example, position 4 gives type 5 in kW.
     */
    private void selectKeys(int position) {
        type = position + 1;
        String unit;
        if (index != 1) {
            unit = "kWh";
        } else if (type <= 2) {
            unit = "V";
        } else {
            unit = "kW";
        }
        powerUnits.setText(unit);
        tvPower.setText(dataTypeKeys.get(position));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The bar chart is rebuilt only when leaving the day view; switching between month, year
        // and total keeps it.
        int oldIndex = index;
        dataTypeKeys.clear();
        switch (checkedId) {
            case R.id.radio_button22:
                index = 2;
                break;
            case R.id.radio_button33:
                index = 3;
                break;
            case R.id.radio_button44:
                index = 4;
                break;
            default:
                index = 1;
                break;
        }
        if (index == 1) {
            dataTypeKeys.addAll(Arrays.asList(dayKeys));
            addLineChart();
            selectKeys(dayKeys.length - 1);
        } else {
            // A single entry, so these views always ask for type 1.
            dataTypeKeys.add(getString(R.string.fragment2_title));
            if (oldIndex == 1) {
                addBarChart();
            }
            // Must run before getChartData, which sends type.
            selectKeys(0);
        }
        llDate.setVisibility(index == 4 ? View.INVISIBLE : View.VISIBLE);
        // Every view change goes back to today.
        nowDate = sdf.format(new Date());
        getChartData();
    }

    /** Steps the shown day, month or year by one, never into the future. */
    private void moveDate(int step) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the step is taken from now.
            calendar.setTime(sdf.parse(nowDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (index) {
            case 1:
                calendar.add(Calendar.DATE, step);
                break;
            case 2:
                calendar.add(Calendar.MONTH, step);
                break;
            case 3:
                calendar.add(Calendar.YEAR, step);
                break;
            default:
                // The total view has no date to move and sends no request.
                return;
        }
        // A step into the future is dropped without a request.
        if (!MyUtils.isFutureTime(this, calendar.getTime())) {
            nowDate = sdf.format(calendar.getTime());
            getChartData();
        }
    }

    private void showPickView() {
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            selectKeys(options1);
            getChartData();
        }).setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).build();
        pvOptions.setPicker(dataTypeKeys);
        pvOptions.show();
    }

    @OnClick({R.id.ivLeft, R.id.ll_all_params, R.id.ll_edit, R.id.ll_control, R.id.ll_log, R.id.fl_full,
            R.id.ll_power, R.id.btnadvance, R.id.btnback})
    public void onViewClicked(View view) {
        // Demo accounts (Cons.isflag without the OSS2 server) get a toast instead of each page.
        boolean demo = Cons.isflag && !Constant.isOss2Server;
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_power:
                // Only the day view has more than one series to pick.
                if (index == 1) {
                    showPickView();
                }
                break;
            case R.id.btnadvance:
                moveDate(-1);
                break;
            case R.id.btnback:
                moveDate(1);
                break;
            case R.id.ll_all_params:
                if (demo) {
                    toast(R.string.m7);
                } else {
                    Intent intent = new Intent(this, NewInverterdevicedataActivity.class);
                    intent.putExtra("inverterId", deviceId);
                    intent.putExtra("datalogSn", datalogSn);
                    intent.putExtra("deviceAilas", deviceAilas);
                    intent.putExtra("snominalPower", "");
                    intent.putExtra("deviceType", "inverter_TLX");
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
                    intent.putExtra("invType", invType);
                    intent.putExtra("deviceAilas", deviceAilas);
                    startActivity(intent);
                }
                break;
            case R.id.ll_control:
                if (demo) {
                    toast(R.string.m7);
                } else {
                    Intent intent = new Intent(this, getSetActivity());
                    // The settings page reads the serial number under "sn".
                    intent.putExtra("sn", deviceId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_log:
                if (demo) {
                    toast(R.string.m7);
                } else {
                    // The extras of OverViewEventActivity.jumpActivity(act, deviceSn, 8).
                    Intent intent = new Intent();
                    intent.setClass(this, OverViewEventActivity.class);
                    intent.putExtra("device_type", 8);
                    intent.putExtra("device_sn", deviceId);
                    startActivity(intent);
                }
                break;
            case R.id.fl_full:
                if (demo) {
                    toast(R.string.m7);
                } else {
                    Intent intent = new Intent(this, TLXHDateDeticalActivity.class);
                    intent.putExtra("id", deviceId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        deviceAilas = msg.getName();
        tvTitle.setText(deviceAilas);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register and the view binding made in onCreate.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
        }
    }
}
