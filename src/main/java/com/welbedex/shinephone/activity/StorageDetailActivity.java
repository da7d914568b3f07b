/*
 * Shows one storage device's detail screen. The screen fills device parameters, energy totals,
 * charge or discharge power and an animated battery level, and draws a line or bar chart for a
 * chosen period and data type. onCreate runs in a fixed order: initVeiws sets nowDate and creates
 * the line chart; initIntent reads the extras, picks endpoints and label lists, and builds the
 * first chart URL from nowDate; then the parameter request and the first chart request are sent.
 * The fields index (1 day, 2 month, 3 year, 4 total), type (server data code) and nowDate
 * (yyyy-MM-dd) are shared state. The period tabs, arrow buttons, date picker and data-type picker
 * all rewrite that state and call getRealTimeData to redraw the chart.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.bean.StorageParamsBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.ShareUtil;
import com.welbedex.shinephone.util.SpanableStringUtils;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBattaryView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own listener three ways: RadioGroup for the period tabs, BaseHandlerCallBack for
 * battery animation messages, and UMShareListener for share-result toasts.
 */
public class StorageDetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener,
        BaseHandlerCallBack, UMShareListener {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.power_units)
    TextView powerUnits;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_model_value)
    TextView tvModelValue;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.tv_battary_percent)
    TextView tvBattaryPercent;
    @BindView(R.id.tv_charge_power)
    TextView tvChargePower;
    @BindView(R.id.tv_charging_status)
    TextView tvChargingStaus;
    /**
     * Day-level pattern for nowDate; getRealTimeData splits its output on "-" to get year and
     * month parts, so the pattern must keep that order.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    //控件
    private LineChart lineChart;
    /**
     * Created only by addBarChart and only one chart is attached to chartsview at a time; stays
     * null until a month, year or total tab is first chosen.
     */
    private BarChart barChart;
    /**
     * Released in onDestroy so the bound views are not held after the screen closes.
     */
    private Unbinder bind;

    @BindView(R.id.rg_date)
    RadioGroup mRgDate;
    @BindView(R.id.tv_ele_today)
    TextView mTvEleToday;
    @BindView(R.id.tv_ele_total)
    TextView tvEleTotal;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.btnback)
    FrameLayout btnback;
    @BindView(R.id.btnadvance)
    FrameLayout btnadvance;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    @BindView(R.id.ll_all_params)
    LinearLayout llAllParams;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fl_full)
    FrameLayout flFull;
    @BindView(R.id.battary_view)
    CustomBattaryView battaryView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;

    //数据
    private String deviceId;
    /**
     * Not shown on screen; only forwarded to the parameter-list screen in showParams.
     */
    private String datalogSn;
    private String deviceAilas;
    private String deviceBeanType;
    private String model;
    /**
     * Device-parameter endpoint with storageId appended, chosen in initUrlOrString and requested
     * once in initData.
     */
    private String dataUrl;
    /**
     * Chart endpoints per period, assigned in initString from storageTypeStr; getRealTimeData
     * appends id, date and type to one of them.
     */
    private String dayUrl, monthUrl, yearUrl, totalUrl;
    /**
     * URL of the latest chart request; first built in initString with index 1, later rebuilt by
     * getRealTimeData.
     */
    private String realTimeDataUrl;
    /**
     * Bar series for the month, year and total views, replaced on every successful bar-chart
     * response.
     */
    private List<List<BarEntry>> dataListBar;
    /**
     * Line series for the day view, replaced on every successful line-chart response.
     */
    private List<ArrayList<Entry>> dataListLine;
    /**
     * Selected date, always kept as a full yyyy-MM-dd string even in month or year view;
     * getRealTimeData cuts it down per period.
     */
    private String nowDate;
    /**
     * From the intent extras; 1 and 2 have their own branches, and any other value, including 0
     * when the extra is absent, falls to the default branch.
     */
    private int storageType;
    /**
     * Text key ("storage", "storage_5k" or "storage_sacolar") derived from storageType; initString
     * and selectKeys branch on it.
     */
    private String storageTypeStr;
    /**
     * Null until initData parses a successful response; the control and all-parameters clicks do
     * nothing while it is null.
     */
    private StorageParamsBean paramsBean;
    /**
     * Receives the battery animation messages posted from the Timer thread; cleared in onDestroy.
     */
    private NoLeakHandler mHandler;
    /**
     * When true, refreshUI shows the lost text regardless of deviceStatus.
     */
    private boolean lost;
    private int deviceStatus;
    /**
     * Battery animation counter; starts at 0 and the Timer task raises it by 1 until it reaches
     * the reported capacity.
     */
    private int progress;
    private String plantId;

    //通过List管理软件的数据
    private List<String> dataTypeKeys;
    /**
     * Data code sent as &type=; the initial 8 is overwritten by selectKeys during initString
     * before the first chart request.
     */
    private int type = 8;
    /**
     * Current period: 1 day, 2 month, 3 year, 4 total; picks line versus bar chart, the date step
     * size and the URL shape.
     */
    private int index = 1;
    //逆变器默认列表
    private int[] list1 = {R.string.m157PV1功率, R.string.mPV2功率,
            R.string.m159PV1电压, R.string.m160PV2电压, R.string.m161电池的SOC,
            R.string.m162电池的电压, R.string.m163负载的功率, R.string.m负载电压, R.string.m市电电压,
            R.string.m166Pv当天充电量, R.string.m167AC当天充电量,
            R.string.m168电池当天充电量, R.string.m169电池当天放电量};
    /**
     * Month, year and total label arrays (list2 to list4); initString replaces them, and
     * onCheckedChanged loads the matching one into dataTypeKeys.
     */
    private int[] list2 = {R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
            R.string.m173电池总的放电量, R.string.m171AC的总充电量};
    private int[] list3 = {R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
            R.string.m173电池总的放电量, R.string.m171AC的总充电量};
    private int[] list4 = {R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
            R.string.m173电池总的放电量, R.string.m171AC的总充电量};
    /**
     * Unit label shown beside the data-type name; set by selectKeys and onCheckedChanged.
     */
    private String mUnit = "W";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_detail);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The tab bar holds a single real-time data tab; removeAllTabs first ensures no tab from
        // the layout stays beside it.
        String tabName = getString(R.string.m实时) + getString(R.string.inverter_data);
        tlTab.removeAllTabs();
        TabLayout.Tab real = tlTab.newTab();
        real.setText(tabName);
        tlTab.addTab(real);
        // Must run before initIntent, because initString builds realTimeDataUrl from nowDate,
        // which is set here, and because initData relies on mHandler created here.
        initVeiws();
        initIntent();
        // Sends the parameter request; initRealTimeData then sends the day-chart request, so the
        // two responses can arrive in either order.
        initData();
        initRealTimeData();
    }

    /**
     * 调用接口获取数据
     */
    private void initRealTimeData() {
        // Uses the day URL that initString built, so the first chart is always the line chart for
        // today with the default data type.
        setLineChart(realTimeDataUrl);
    }

    /**
     * 设置折线图的内容
     * 实时数据
     *
     * @param realTimeDataUrl
     */
    public void setLineChart(final String realTimeDataUrl) {
        // The success argument named url carries the response body, which is parsed as JSON.
        GetUtil.get(realTimeDataUrl, new GetUtil.GetListener() {
            @Override
            public void success(String url) {
                try {
                    JSONObject obj = new JSONObject(url);
                    // One empty series is seeded before MyUtils.parseLineChart1Data fills it; the
                    // returned list then replaces the field.
                    dataListLine = new ArrayList<>();
                    dataListLine.add(new ArrayList<Entry>());
                    dataListLine = MyUtils.parseLineChart1Data(dataListLine, obj, 1);
                    // Draws into lineChart, the chart created by the most recent addLineChart
                    // call.
                    MyUtils.setLineChartData(StorageDetailActivity.this, lineChart, dataListLine, new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request gives no feedback, and the previous chart stays on screen.
            @Override
            public void error(String url) {
            }
        });
    }

    /**
     * 月/年/总
     *
     * @param str
     */
    public void setBarChart(String str) {
        // Used for month, year and total periods; like setLineChart, the success argument is the
        // JSON response body.
        GetUtil.get(str, new GetUtil.GetListener() {
            @Override
            public void success(String url) {
                try {
                    JSONObject obj = new JSONObject(url);
                    dataListBar = new ArrayList<>();
                    // Seeds one empty bar series before MyUtils.parseBarChart1Data fills it and
                    // returns the list kept in dataListBar.
                    dataListBar.add(new ArrayList<BarEntry>());
                    dataListBar = MyUtils.parseBarChart1Data(dataListBar, obj, 1);
                    MyUtils.setBarChartData(StorageDetailActivity.this, barChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String url) {
            }
        });
    }

    /**
     * 除法运算
     *
     * @param value1 被除数
     * @param value2 除数
     * @param scale  精确范围
     * @return 两个参数的商
     */
    public double divide(double value1, int value2, int scale) {
        // Double.toString makes BigDecimal start from the short decimal text rather than the full
        // binary expansion of the double.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal("" + value2);
        // Rounds half up to scale digits; for example 12345.678 divided by 1000 at scale 2 gives
        // 12.35. A value2 of 0 throws ArithmeticException; this class only passes 1000.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void initVeiws() {
        tvTitle.setText(R.string.all_interver);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The share action is shown only when ShareUtil.isShare allows it; otherwise it is made
        // invisible but still takes its layout space.
        if (ShareUtil.isShare(this)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.m分享);
        } else {
            tvRight.setVisibility(View.INVISIBLE);
        }

        // Placeholder "0 kWh" texts stay until initData replaces them with server values.
        SpannableStringBuilder stringBuilder = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ").append(String.valueOf(0))
                .setBold(true).append("kWh").setProportion(0.8f).create();
        mTvEleToday.setText(stringBuilder);

        SpannableStringBuilder sb = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ").append(String.valueOf(0))
                .setBold(true).append("kWh").setProportion(0.8f).create();
        tvEleTotal.setText(sb);

        // Placeholder charge power of 0 W, replaced in initData.
        SpannableStringBuilder b = SpanableStringUtils.getSpanableBuilder(String.valueOf(0))
                .setBold(true).append("W").setProportion(0.8f).create();
        tvChargePower.setText(b);
        mRgDate.setOnCheckedChangeListener(this);

        // nowDate starts as today, and the date label shows it before any chart data arrives.
        Date dateNow = new Date();
        nowDate = sdf.format(dateNow);
        txData.setText(nowDate);
        //曲线图
        addLineChart();
        // Created before initData's Timer can post messages to it.
        mHandler = new NoLeakHandler(this);
        // When Cons.isflag is set and Constant.isOss2Server is not, the parameter rows, full-view
        // link and bottom bar are hidden; the click handlers check the same condition.
        if (Cons.isflag && !Constant.isOss2Server) {
            MyUtils.hideAllView(View.GONE, llAllParams, flFull, llBottom);
        }
        // Initial text before the animation starts; animation messages later write it with a
        // lowercase "soc:" prefix.
        String soc = "SOC:0%";
        tvBattaryPercent.setText(soc);
    }

    private void addLineChart() {
        // Removes whichever chart is attached, so line and bar charts never sit in the container
        // together.
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        // -1 for both dimensions is MATCH_PARENT, so the chart fills chartsview.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        lineChart.setLayoutParams(layoutParams);
        chartsview.addView(lineChart);
        initLineChart();
    }

    private void initLineChart() {
        MyUtils.initLineChart(this, lineChart, 0, "", true,
                R.color.grid_bg_white, true, R.color.grid_bg_white, true,
                R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                R.color.highLightColor, true, R.string.m4, R.string.m5);
        // Allows horizontal pinch zoom on the day curve in addition to the MyUtils setup.
        lineChart.setScaleXEnabled(true);
    }

    private void initBarChart() {
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white, true,
                R.color.grid_bg_white, true, R.color.grid_bg_white,
                R.color.highLightColor);
    }

    public void addBarChart() {
        // Same swap as addLineChart but with a new BarChart; onCheckedChanged calls it only when
        // leaving the day view.
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        barChart.setLayoutParams(layoutParams);
        chartsview.addView(barChart);
        initBarChart();
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        Bundle bundle = mIntent.getExtras();
        // Without extras every field keeps its default (null strings, 0 ints, lost false), so
        // storageType 0 falls to the default branches.
        if (bundle != null) {
            deviceId = bundle.getString("id");
            datalogSn = bundle.getString("datalogSn");
            deviceAilas = bundle.getString("deviceAilas");
            deviceBeanType = bundle.getString("deviceType");
            model = bundle.getString("model");
            storageType = bundle.getInt("storageType");
            lost = bundle.getBoolean("lost", false);
            deviceStatus = bundle.getInt("deviceStatus");
            deviceBeanType = bundle.getString("deviceType");
            plantId = bundle.getString("plantId");
        }
        // Order matters: initUrlOrString sets storageTypeStr, which initString reads to pick
        // endpoints and label lists; refreshUI then fills the header.
        initUrlOrString();
        initString();
        refreshUI();

    }

    private void initUrlOrString() {
        // Types 1 and 2 share the getStorageParams endpoint and differ only in storageTypeStr; any
        // other type uses getSkStorageParams.
        switch (storageType) {
            case 1:
                dataUrl = new Urlsutil().getStorageParams + "&storageId=" + deviceId;
                storageTypeStr = "storage";
                break;
            case 2:
                dataUrl = new Urlsutil().getStorageParams + "&storageId=" + deviceId;
                storageTypeStr = "storage_5k";
                break;
            default:
                dataUrl = new Urlsutil().getSkStorageParams + "&storageId=" + deviceId;
                storageTypeStr = "storage_sacolar";
                break;
        }
    }

    private void refreshUI() {
        String deviceStatusStr;
        // A lost device always shows the lost text; only otherwise is deviceStatus mapped.
        if (lost) {
            deviceStatusStr = getString(R.string.all_Lost);
        } else {
            switch (deviceStatus) {
                case 0:
                    deviceStatusStr = getString(R.string.all_Standby);
                    break;
                case 1:
                    deviceStatusStr = getString(R.string.all_Charge);
                    break;
                case 2:
                    deviceStatusStr = getString(R.string.all_Discharge);
                    break;
                case 3:
                    deviceStatusStr = getString(R.string.all_Fault);
                    break;
                // Codes 4 and -1 share one label, and any code not listed shows the online text.
                case 4:
                case -1:
                    deviceStatusStr = getString(R.string.all_Flash);
                    break;
                default:
                    deviceStatusStr = getString(R.string.m186在线);
                    break;
            }
        }

        tvDeviceStatus.setText(deviceStatusStr);
        tvTitle.setText(deviceAilas);
        // The serial-number row shows deviceId, the same value forwarded as serialNum in
        // showParams.
        tvSnValue.setText(deviceId);
    }


    @OnClick({R.id.btnback, R.id.txData, R.id.btnadvance, R.id.ivLeft, R.id.ll_power, R.id.ll_all_params,
            R.id.fl_full, R.id.ll_control, R.id.tvRight, R.id.ll_edit, R.id.ll_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // Shares a screenshot of nestedScrollView named after this class; results come
                // back through the UMShareListener methods below.
                ShareUtil.sharePermissions(2, StorageDetailActivity.this, getLocalClassName() + ".jpg", tvTitle.getText().toString(), nestedScrollView, this, true);

                break;
            // btnback moves the date forward through plusDate, and btnadvance moves it back
            // through minusDate.
            case R.id.btnback:
                plusDate();
                break;
            case R.id.btnadvance:
                minusDate();
                break;
            case R.id.txData:
                showTimePickView();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_edit:
                //试用版，点击编辑
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                // Passes storageType as invType so the edit screen knows the device kind; a
                // successful rename returns here as DeviceEditNameSucessMsg.
                Intent intent = new Intent(this, EditDeviceActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceType", deviceBeanType);
                intent.putExtra("invType", storageType);
                intent.putExtra("deviceAilas", deviceAilas);
                startActivity(intent);
                break;
            case R.id.ll_log:
                //试用版，点击事件
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                // Event type 1 is passed to OverViewEventActivity along with deviceId.
                int eventType = 1;
                OverViewEventActivity.jumpActivity(this, deviceId, eventType);
                break;
            case R.id.ll_control:
                //试用版，点击控制
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                // Before initData succeeds there is no detail bean to forward, so the click is
                // ignored.
                if (paramsBean != null) {
                    Class control;
                    // Type 1 and any unlisted type open StorageSet2Activity, 2 opens the Spf5k
                    // screen, and 3 opens the Sacolar screen.
                    switch (storageType) {
                        case 1:
                            control = StorageSet2Activity.class;
                            break;
                        case 2:
                            control = StorageSet2Spf5kActivity.class;
                            break;
                        case 3:
                            control = StorageSetSacolarActivity.class;
                            break;
                        default:
                            control = StorageSet2Activity.class;
                            break;
                    }

                    Intent intent2 = new Intent(this, control);
                    Bundle bundle = new Bundle();
                    StorageParamsBean.StorageDetailBean detailBean = paramsBean.getStorageDetailBean();
                    bundle.putString("serialNum", detailBean.getSerialNum());
                    bundle.putString("ppv", detailBean.getPpv() + "");
                    // An empty alias falls back to the serial number, so the target screen always
                    // has a title.
                    if (TextUtils.isEmpty(detailBean.getAlias())) {
                        bundle.putString("alias", detailBean.getSerialNum());
                    } else {
                        bundle.putString("alias", detailBean.getAlias());
                    }
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                }
                break;
            case R.id.fl_full:
                //试用版，点击查看全部
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                Class fullParams;
                // Type 1 opens StoragedpsActivity, 3 the Sacolar screen, and 2 or any other value
                // the Spf5k screen; only deviceId is passed.
                switch (storageType) {
                    case 1:
                        fullParams = StoragedpsActivity.class;
                        break;
                    case 3:
                        fullParams = StoragedpsSacolarActivity.class;
                        break;
                    case 2:
                    default:
                        fullParams = StoragedpsSpf5kActivity.class;
                        break;
                }
                Intent intents5 = new Intent(this, fullParams);
                Bundle data5 = new Bundle();
                data5.putString("id", deviceId);
                intents5.putExtras(data5);
                startActivity(intents5);
                break;
            case R.id.ll_all_params:
                //试用版，点击所有参数
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                showParams();
                break;
            case R.id.ll_power:
                //选择下拉数据
                showPickView();
                break;
            default:
                break;
        }
    }

    /**
     * 数据类型选择
     */
    public void showPickView() {// 弹出选择器
        // The picked row index goes to selectKeys, which sets type and unit, and then the chart is
        // reloaded for the current nowDate.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectKeys(options1);
                getRealTimeData(nowDate);
            }
        }).setTitleText("").setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(0xFF333333).setSubmitColor(0xFF009CFF).setCancelColor(0xFF666666)
                .setBgColor(0xFFFFFFFF).setTitleSize(22).setDividerColor(0xFF666666)
                .setTextColorCenter(0xFF666666).build();
        // dataTypeKeys holds the labels of the current period tab, so the choices change with the
        // tab.
        pickerView.setPicker(dataTypeKeys);
        pickerView.show();
    }

    //时间选择器
    public void showTimePickView() {
        // The picker opens on the current date and shows only year, month and day columns.
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A date MyUtils.isFutureTime reports as future is ignored silently, with no
                // request and no change to nowDate.
                boolean future = MyUtils.isFutureTime(StorageDetailActivity.this, date);
                if (!future) {
                    // Produces the same yyyy-MM-dd shape that getRealTimeData splits.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                    nowDate = format.format(date);
                    getRealTimeData(nowDate);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(getString(R.string.m596选择时间))
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009CFF)
                .setCancelColor(0xFF666666)
                .setTitleBgColor(0xFFFFFFFF)
                .setDividerColor(0xFF666666)
                .setBgColor(0xFFFFFFFF)
                .setTextColorCenter(0xFF666666)
                .setDate(selectedDate)
                .setLabel(getString(R.string.all_time_year), getString(R.string.all_time_month), getString(R.string.all_time_day), "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvCustomTime.show();
    }

    /**
     * 点击按钮，日期增加或者减少，并刷新数据
     */
    private void minusDate() {
        // Steps nowDate back by one unit of the current period: day for index 1, month for 2, year
        // for 3; index 4 has no case, so nothing happens in total view.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = null;
        try {
            dateNow = format.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        switch (index) {
            //日数据
            case 1:
                // Calendar rolls across month ends, so the first of a month steps back to the last
                // day of the previous month.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean future = MyUtils.isFutureTime(this, currenDate);
                    if (!future) {
                        nowDate = format.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //月，年，总
            case 2:
                // Calendar clamps the day when the target month is shorter, so the 31st steps back
                // to the 30th or the month's last day.
                calendar.add(Calendar.MONTH, -1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(this, currenDate);
                    if (!futureTime) {
                        nowDate = format.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                calendar.add(Calendar.YEAR, -1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(this, currenDate);
                    if (!futureTime) {
                        nowDate = format.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Mirror of minusDate; dateNow defaults to now, so if nowDate cannot be parsed the step starts
     * from today.
     */
    private void plusDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = new Date();
        try {
            dateNow = format.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        switch (index) {
            //日数据
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                try {
                    Date currenDate = calendar.getTime();
                    // A step that lands in the future per MyUtils.isFutureTime is dropped, and
                    // nowDate stays on its current value.
                    boolean futureTime = MyUtils.isFutureTime(this, currenDate);
                    if (!futureTime) {
                        nowDate = format.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //月，年，总
            case 2:
                calendar.add(Calendar.MONTH, 1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(this, currenDate);
                    if (!futureTime) {
                        nowDate = format.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                calendar.add(Calendar.YEAR, 1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(this, currenDate);
                    if (!futureTime) {
                        nowDate = format.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 获取某个天,月,年的实时数据
     *
     * @param now
     */
    private void getRealTimeData(String now) {
        // Expects now as yyyy-MM-dd: split[0] is the year and split[1] the month.
        String[] split = now.split("-");
        String time = now;
        switch (index) {
            //1日数据
            case 1:
                // The day view sends the full date and draws a line chart, for example
                // date=yyyy-MM-dd with the current type.
                realTimeDataUrl = dayUrl + "&id=" + deviceId + "&date=" + now + "&type=" + type;
                setLineChart(realTimeDataUrl);
                break;
            //2月数据
            case 2:
                // The month view sends only yyyy-MM, and the date label is shortened to match.
                realTimeDataUrl = monthUrl + "&id=" + deviceId + "&date=" + split[0] + "-" + split[1] + "&type=" + type;
                time = split[0] + "-" + split[1];
                setBarChart(realTimeDataUrl);
                break;
            //年数据
            case 3:
                // The year view sends only the year.
                realTimeDataUrl = yearUrl + "&id=" + deviceId + "&date=" + split[0] + "&type=" + type;
                time = split[0];
                setBarChart(realTimeDataUrl);
                break;
            case 4:
                // The total view sends no date, but the label still shows the year part.
                realTimeDataUrl = totalUrl + "&id=" + deviceId + "&type=" + type;
                time = split[0];
                setBarChart(realTimeDataUrl);
                break;
            default:
                break;
        }
        // txData shows the period-trimmed text, while nowDate keeps the full date for later steps.
        txData.setText(time);

    }

    //界面
    private void showParams() {
        // Does nothing until paramsBean has loaded, since every forwarded value comes from it.
        if (paramsBean != null) {
            Class callBack;
            // Type 1 and 2 have their own screens; 3 and any other value open
            // StorageSkDeviceDataActivity.
            switch (storageType) {
                case 1:
                    callBack = StoragedevicedataActivity.class;
                    break;
                case 2:
                    callBack = StorageDeviceDataSp5kActivity.class;
                    break;
                case 3:
                default:
                    callBack = StorageSkDeviceDataActivity.class;
                    break;
            }
            Intent intent = new Intent(this, callBack);
            Bundle bundle = new Bundle();
            StorageParamsBean.StorageDetailBean detailBean = paramsBean.getStorageDetailBean();
            StorageParamsBean.StorageBean storageBean = paramsBean.getStorageBean();
            bundle.putString("capacity", detailBean.getCapacity() + "");
            bundle.putString("vBat", detailBean.getvBat() + "");
            bundle.putString("normalPower", detailBean.getNormalPower() + "");
            bundle.putString("serialNum", deviceId);
            bundle.putString("datalogSn", datalogSn);
            bundle.putString("modelText", storageBean.getModelText());
            // The firmware text is built as "fwVersion/innerVersion" from the storage bean.
            String fw = String.format("%s/%s", storageBean.getFwVersion(), storageBean.getInnerVersion());
            bundle.putString("fwVersion", fw);
            bundle.putString("StorageType", paramsBean.getStorageType());
            bundle.putString("vac", detailBean.getVac() + "");
            bundle.putString("activePower", paramsBean.getActivePower() + "");
            bundle.putString("apparentPower", paramsBean.getApparentPower() + "");
            // An empty alias falls back to the serial number, as in the control click.
            if (TextUtils.isEmpty(detailBean.getAlias())) {
                bundle.putString("alias", detailBean.getSerialNum());
            } else {
                bundle.putString("alias", detailBean.getAlias());
            }

            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void initData() {
        //加载对话框，提示用户正在获取数据
        Mydialog.Show(this, "");

        GetUtil.get(dataUrl, new GetUtil.GetListener() {
            @Override
            public void success(String url) {
                Mydialog.Dismiss();
                // Responses of 30 characters or fewer are treated as an error object carrying a
                // msg field rather than as device parameters.
                if (url.length() > 30) {
                    paramsBean = new Gson().fromJson(url, StorageParamsBean.class);
                    if (paramsBean != null) {
                        // This local String is the server's type text shown as the model; it
                        // shadows the int field of the same name only inside this block.
                        String storageType = paramsBean.getStorageType();
                        tvModelValue.setText(storageType);
                        StorageParamsBean.StorageDetailBean storageDetailBean = paramsBean.getStorageDetailBean();
                        SpannableStringBuilder builder;
                        double eDischargeToday = storageDetailBean.geteDischargeToday();
                        double capacity = storageDetailBean.geteDischargeTotal();
                        // From 10000 kWh upward the value switches to MWh with two decimals; for
                        // example 12345.0 becomes 12.35 MWh, while 9999.5 stays 9999.5 kWh.
                        if (eDischargeToday >= 10000) {
                            builder = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ").append(String.valueOf(divide(eDischargeToday, 1000, 2)))
                                    .setBold(true).append("MWh").setProportion(0.8f).create();
                        } else {
                            builder = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ").append(String.valueOf(eDischargeToday))
                                    .setBold(true).append("kWh").setProportion(0.8f).create();
                        }
                        mTvEleToday.setText(builder);
                        SpannableStringBuilder sb;
                        // Total discharge uses the same MWh switch, but only strictly above 10000,
                        // so exactly 10000 is shown as kWh.
                        if (capacity > 10000) {
                            sb = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ").append(String.valueOf(divide(capacity, 1000, 2)))
                                    .setBold(true).append("MWh").setProportion(0.8f).create();
                        } else {
                            sb = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ").append(String.valueOf(capacity))
                                    .setBold(true).append("kWh").setProportion(0.8f).create();
                        }
                        tvEleTotal.setText(sb);
                        double pCharge = storageDetailBean.getpCharge();
                        double disCharge = storageDetailBean.getpDischarge();
                        // Charge power is shown first, with the charge label.
                        SpannableStringBuilder pCharge1 = SpanableStringUtils.getSpanableBuilder(String.valueOf(pCharge))
                                .setBold(true).append("W").setProportion(0.8f).create();
                        tvChargePower.setText(pCharge1);
                        tvChargingStaus.setText(R.string.m265充电功率);
                        // Charge power is replaced by discharge power only when charge is zero or
                        // below and discharge is positive; for example charge 0 and discharge 350
                        // shows 350 W under the discharge label.
                        if (pCharge <= 0.0 && disCharge > 0.0) {
                            SpannableStringBuilder b = SpanableStringUtils.getSpanableBuilder(String.valueOf(disCharge))
                                    .setBold(true).append("W").setProportion(0.8f).create();
                            tvChargePower.setText(b);
                            tvChargingStaus.setText(R.string.m266放电功率);
                        }
                        //模拟弧形电量
                        final int current = storageDetailBean.getCapacity();
                        battaryView.setMaxElectricity(100);
                        // Every 10 ms the task raises progress by 1 and posts it as a what 1
                        // message; a capacity of 57 gives 57 messages over about 570 ms, then the
                        // task cancels itself.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // progress is never reset, so a second call to initData would
                                // continue from the last value instead of from zero.
                                if (progress < current) {
                                    progress++;
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = progress;
                                    mHandler.sendMessage(msg);
                                } else {
                                    cancel();
                                }
                            }
                        }, 0, 10);
                    }
                } else {
                    // A short response is read as JSON; msg "502" shows the no-storage toast, and
                    // any other msg shows nothing.
                    try {
                        JSONObject object = new JSONObject(url);
                        String msg = object.getString("msg");
                        if (msg.equals("502")) {
                            toast(R.string.storage_none);
                        }
                    } catch (JSONException e) {
                        // A short body without valid JSON or a msg field lands here and is only
                        // logged.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(String url) {
                // On a network error only the dialog is dismissed, and the placeholders stay.
                Mydialog.Dismiss();
            }
        });
    }

    private void initString() {
        int position;
        // Each branch sets the four chart endpoints and the four label arrays; only the sacolar
        // branch uses the sk endpoints for month, year and total.
        if ("storage".equals(storageTypeStr)) {
            dayUrl = new Urlsutil().storageAgetgetDls;
            monthUrl = new Urlsutil().storageAgetgetMls;
            yearUrl = new Urlsutil().storageAgetgetYls;
            totalUrl = new Urlsutil().storageAgetgetTls;
            list1 = new int[]{R.string.storagedps_list1_item1, R.string.storagedps_list1_item2,
                    R.string.storagedps_list1_item3, R.string.storagedps_list1_item4, R.string.storagedps_list1_item5,
                    R.string.storagedps_list1_item6, R.string.storagedps_list1_item7};
            //天，月，年，总
            list2 = new int[]{R.string.storagedps_list2_item1, R.string.storagedps_list2_item2, R.string.storagedps_list2_item3};
            list3 = new int[]{R.string.storagedps_list3_item1, R.string.storagedps_list3_item2, R.string.storagedps_list3_item3};
            list4 = new int[]{R.string.storagedps_list4_item1, R.string.storagedps_list4_item2, R.string.storagedps_list4_item3};
            // The starting data type is the seventh label for "storage" and the fifth for the
            // other kinds.
            position = 6;
        } else if ("storage_5k".equals(storageTypeStr)) {
            dayUrl = new Urlsutil().storageAgetgetDls;
            monthUrl = new Urlsutil().storageAgetgetMls;
            yearUrl = new Urlsutil().storageAgetgetYls;
            totalUrl = new Urlsutil().storageAgetgetTls;
            list1 = new int[]{R.string.m157PV1功率, R.string.mPV2功率,
                    R.string.m159PV1电压, R.string.m160PV2电压, R.string.m161电池的SOC,
                    R.string.m162电池的电压, R.string.m163负载的功率, R.string.m负载电压, R.string.m市电电压,
                    R.string.m166Pv当天充电量, R.string.m167AC当天充电量,
                    R.string.m168电池当天充电量, R.string.m169电池当天放电量};
            //天，月，年，总
            list2 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            list3 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            list4 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            position = 4;
        } else if ("storage_sacolar".equals(storageTypeStr)) {
            dayUrl = new Urlsutil().storageAgetgetDls;
            monthUrl = new Urlsutil().skStorageAgetgetMls;
            yearUrl = new Urlsutil().skStorageAgetgetYls;
            totalUrl = new Urlsutil().skStorageAgetgetTls;
            list1 = new int[]{R.string.m157PV1功率, R.string.mPV2功率,
                    R.string.m159PV1电压, R.string.m160PV2电压, R.string.m161电池的SOC,
                    R.string.m162电池的电压, R.string.m163负载的功率, R.string.m负载电压, R.string.m市电电压,
                    R.string.m166Pv当天充电量, R.string.m167AC当天充电量,
                    R.string.m168电池当天充电量, R.string.m169电池当天放电量};
            //天，月，年，总
            list2 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            list3 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            list4 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            position = 4;
        } else {
            dayUrl = new Urlsutil().storageAgetgetDls;
            monthUrl = new Urlsutil().storageAgetgetMls;
            yearUrl = new Urlsutil().storageAgetgetYls;
            totalUrl = new Urlsutil().storageAgetgetTls;
            list1 = new int[]{R.string.m157PV1功率, R.string.mPV2功率,
                    R.string.m159PV1电压, R.string.m160PV2电压, R.string.m161电池的SOC,
                    R.string.m162电池的电压, R.string.m163负载的功率, R.string.m负载电压, R.string.m市电电压,
                    R.string.m166Pv当天充电量, R.string.m167AC当天充电量,
                    R.string.m168电池当天充电量, R.string.m169电池当天放电量};
            //天，月，年，总
            list2 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            list3 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            list4 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
                    R.string.m173电池总的放电量, R.string.m171AC的总充电量};
            position = 4;
        }
        // Starts from list1 because index begins at 1 (day view).
        dataTypeKeys = new ArrayList<>();
        for (int i : list1) {
            dataTypeKeys.add(getString(i));
        }
        // Must come after dataTypeKeys is filled, since selectKeys reads the label at position.
        // For example, "storage" with position 6 gives type 7 and unit "%", and "storage_5k" with
        // position 4 also gives type 7 and "%".
        selectKeys(position);

        // Builds the first day-chart URL from nowDate, which initVeiws must already have set.
        realTimeDataUrl = dayUrl + "&id=" + deviceId + "&date=" + nowDate + "&type=" + type;
    }

    /**
     * 销毁的时候不要忘记移除mHandler
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (bind != null) {
            bind.unbind();
        }
        // Matches the EventBus registration in onCreate, so this activity gets no rename or delete
        // events after it is destroyed.
        EventBus.getDefault().unregister(this);
        // Drops pending battery animation messages so none are handled after destroy.
        mHandler.removeCallbacksAndMessages(null);
        // Lets the share SDK release what it holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onCheckedChanged(RadioGroup rgDate, int radioButtonId) {
        // The label list is rebuilt from scratch for the newly chosen period.
        dataTypeKeys.clear();
        switch (radioButtonId) {
            case R.id.radio_button11:
                // The date row is shown again for day, month and year, and hidden only for total.
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                index = 1;
                mUnit = "kW";
                // The day tab always builds a fresh line chart, even if one is already shown.
                addLineChart();
                for (int i : list1) {
                    dataTypeKeys.add(getString(i));
                }
                llPower.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_button22:
                for (int i : list2) {
                    dataTypeKeys.add(getString(i));
                }
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                // A bar chart is created only when coming from the day view; moving among month,
                // year and total reuses the existing one.
                if (index == 1) {
                    addBarChart();
                }
                index = 2;
                mUnit = "kWh";
                break;
            case R.id.radio_button33:
                for (int i : list3) {
                    dataTypeKeys.add(getString(i));
                }
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                index = 3;
                mUnit = "kWh";
                break;
            case R.id.radio_button44:
                for (int i : list4) {
                    dataTypeKeys.add(getString(i));
                }
                if (llDate.getVisibility() == View.VISIBLE) {
                    llDate.setVisibility(View.INVISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                index = 4;
                mUnit = "kWh";
                break;
        }
        // Always resets to the first data type, and its unit replaces the mUnit set in the case
        // above; in day view that is type 8 and kW for the 5k and sacolar kinds, or type 1 and kW
        // otherwise.
        selectKeys(0);
        powerUnits.setText(mUnit);

        // Switching tabs always jumps back to today, whatever date was shown before.
        Date dateNow = new Date();
        nowDate = sdf.format(dateNow);
        getRealTimeData(nowDate);
    }

    /**
     * 根据小标切换不同类型的数据
     *
     * @param i
     */
    private void selectKeys(int i) {
        // For the 5k and sacolar kinds the day view maps list positions to non-sequential server
        // codes; for example position 2 gives case 3, unit V and type 3, and position 12 gives
        // type 18 in kW.
        if ("storage_5k".equals(storageTypeStr) || "storage_sacolar".equals(storageTypeStr)) {
            switch (index) {
                case 1:
                    switch (i + 1) {
                        case 1:
                            mUnit = "kW";
                            type = 8;
                            break;
                        case 2:
                            mUnit = "kW";
                            type = 10;
                            break;
                        case 3:
                            mUnit = "V";
                            type = 3;
                            break;
                        case 4:
                            mUnit = "V";
                            type = 9;
                            break;
                        case 5:
                            mUnit = "%";
                            type = 7;
                            break;
                        case 6:
                            mUnit = "V";
                            type = 11;
                            break;
                        case 7:
                            mUnit = "kW";
                            type = 12;
                            break;
                        case 8:
                            mUnit = "V";
                            type = 13;
                            break;
                        case 9:
                            mUnit = "V";
                            type = 14;
                            break;
                        case 10:
                            mUnit = "kWh";
                            type = 15;
                            break;
                        case 11:
                            mUnit = "kWh";
                            type = 16;
                            break;
                        case 12:
                            mUnit = "kWh";
                            type = 17;
                            break;
                        case 13:
                            mUnit = "kW";
                            type = 18;
                            break;
                    }
                    break;
                case 2:
                case 3:
                case 4:
                // For month, year and total periods of these kinds the code is simply position +
                // 1, always in kWh.
                default:
                    mUnit = "kWh";
                    type = i + 1;
                    break;
            }
        } else {
            // For other kinds the server code is always position + 1, and only the unit depends on
            // the position in day view.
            type = i + 1;
            switch (index) {
                case 1:
                    switch (i + 1) {
                        case 1:
                        case 2:
                            mUnit = "kW";
                            break;
                        case 3:
                            mUnit = "V";
                            break;
                        case 4:
                            mUnit = "A";
                            break;
                        case 5:
                        case 6:
                            mUnit = "kW";
                            break;
                        // Position 6 is the last "storage" day label and uses "%"; that is the
                        // entry initString selects by default.
                        case 7:
                            mUnit = "%";
                            break;
                    }
                    break;
                case 2:
                    mUnit = "kWh";
                    break;
                case 3:
                    mUnit = "kWh";
                    break;
                case 4:
                    mUnit = "kWh";
                    break;
                default:
                    mUnit = "kWh";
                    break;
            }
        }

        powerUnits.setText(mUnit);
        // i must be a valid index into dataTypeKeys, so selectKeys must run only after the list
        // for the current period is loaded.
        tvPower.setText(dataTypeKeys.get(i));
    }

    /**
     * 接收修改名称的消息，修改名字
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        // Runs on the main thread through EventBus after a rename, keeping deviceAilas current for
        // the next edit screen.
        deviceAilas = msg.getName();
        tvTitle.setText(deviceAilas);
    }

    /**
     * 接收删除设备的消息，关闭页面
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        // Closes this screen when a delete event arrives, since the device no longer exists.
        finish();
    }

    @Override
    public void callBack(Message msg) {
        // The try block turns a wrong obj type or a null paramsBean into a logged exception
        // instead of a crash.
        try {
            switch (msg.what) {
                case 1:
                    // what 1 carries the Integer progress posted by the Timer task in initData.
                    String soc = "soc:" + msg.obj + "%";
                    // The views may already be unbound when a late message arrives, so each is
                    // checked for null.
                    if (tvBattaryPercent != null) {
                        tvBattaryPercent.setText(soc);
                    }
                    if (battaryView != null) {
                        battaryView.setElectricity((int) msg.obj);
                    }
                    break;
                case 2:
                    // what 2 reads the SOC text from paramsBean and expects a Float in obj for the
                    // battery view.
                    String str = "soc:" + paramsBean.getStorageDetailBean().getCapacity() + "%";
                    if (tvBattaryPercent != null) {
                        tvBattaryPercent.setText(str);
                    }
                    if (battaryView != null) {
                        float percent = (Float) msg.obj;
                        battaryView.setElectricity((int) percent);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Toasts report the share outcome; onStart needs no action.
        toast(R.string.all_success);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The failure toast appends the throwable's message to the failed text.
        toast(getString(R.string.all_failed) + "," + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toast(R.string.all_no);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 11002 is treated as the storage-permission request for sharing; the share
        // runs again only if the permission is now held.
        switch (requestCode) {
            case 11002:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    //有权限，分享
                    ShareUtil.sharePermissions(2, StorageDetailActivity.this, getLocalClassName() + ".jpg", tvTitle.getText().toString(), nestedScrollView, this, true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so share flows that return through an activity result
        // can reach the listener methods above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
