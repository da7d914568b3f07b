/*
 * Shows one hybrid power device: its status, today's and total energy, battery state of charge,
 * the live power flows drawn as animated arrows, and a history chart that can be switched between
 * day, month, year and total views. onCreate runs in a fixed order: it binds the views, reads the
 * launch extras into fields and request URLs, then starts three independent requests. The
 * parameter request fills the energy and SOC widgets, the chart request draws the day line chart,
 * and the status request sets the power labels and arrow animations. Timer threads step the SOC
 * and power gauges by posting numbered messages to mHandler, which callBack applies to the views.
 * The chart controls share index, type, nowDate and dataTypeKeys; each control updates these
 * fields and then calls getRealTimeData, which builds the URL and fetches the data.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.welbedex.shinephone.activity.mix.MixDateDeticalActivity;
import com.welbedex.shinephone.activity.mix.MixParamsActivity;
import com.welbedex.shinephone.activity.mix.MixSetActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.mix.MixDetailBean;
import com.welbedex.shinephone.bean.mix.MixParamsBean;
import com.welbedex.shinephone.bean.mix.MixStatusBean;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Listens to the period radio group, receives the gauge-animation messages through
 * BaseHandlerCallBack, and receives share results through UMShareListener.
 */
public class MixDetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener, BaseHandlerCallBack, UMShareListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.tv_model_value)
    TextView tvModelValue;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.tv_ele_today)
    TextView tvEleToday;
    @BindView(R.id.tv_ele_total)
    TextView tvEleTotal;
    @BindView(R.id.battary_view)
    CustomBattaryView battaryView;
    @BindView(R.id.tv_battary_percent)
    TextView tvBattaryPercent;
    @BindView(R.id.tv_current_power)
    TextView tvCurrentPower;
    @BindView(R.id.tv_rate_power)
    TextView tvRatePower;
    @BindView(R.id.roundProgressBar1)
    RoundProgressBar roundProgressBar1;
    @BindView(R.id.tv_charging_status)
    TextView tvChargingStaus;
    @BindView(R.id.tv_charge_power)
    TextView tvChargePower;
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    @BindView(R.id.tv_take_power)
    TextView tvTakePower;
    @BindView(R.id.tv_take_status)
    TextView tvTakeStatus;
    @BindView(R.id.tv_electric_status)
    TextView tvElectricStatus;
    @BindView(R.id.tv_electric_power)
    TextView tvElectricPower;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.btnadvance)
    FrameLayout btnadvance;
    @BindView(R.id.btnback)
    FrameLayout btnback;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.power_units)
    TextView powerUnits;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.fl_full)
    FrameLayout flFull;
    @BindView(R.id.ll_all_params)
    LinearLayout llAllParams;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    /**
     * These groups and the small dot and arrow images make up the power-flow diagram. A path with
     * no flow shows its static dots, and a path with flow hides the dots and pulses three arrow
     * images.
     */
    @BindView(R.id.group_down_1)
    Group groupDown1;
    @BindView(R.id.group_right_2)
    Group groupRight2;
    @BindView(R.id.group_point_1)
    Group groupPoint1;
    @BindView(R.id.group_point_2)
    Group groupPoint2;
    @BindView(R.id.group_down_4)
    Group groupDown4;
    @BindView(R.id.group_point_3)
    Group groupPoin3;
    /**
     * The "Point" images are the idle dots of a path. The matching "Down", "Right", "Left" and
     * "Top" images are the arrows shown when power moves in that direction.
     */
    @BindView(R.id.ivAmeterPoint11)
    ImageView ivAmeterPoint11;
    @BindView(R.id.ivAmeterPoint12)
    ImageView ivAmeterPoint12;
    @BindView(R.id.ivAmeterPoint13)
    ImageView ivAmeterPoint13;
    @BindView(R.id.ivAmeterPoint41)
    ImageView ivAmeterPoint41;
    @BindView(R.id.ivAmeterPoint42)
    ImageView ivAmeterPoint42;
    @BindView(R.id.ivAmeterPoint43)
    ImageView ivAmeterPoint43;
    @BindView(R.id.ivInv1Point21)
    ImageView ivInv1Point21;
    @BindView(R.id.ivInv1Point22)
    ImageView ivInv1Point22;
    @BindView(R.id.ivInv1Point23)
    ImageView ivInv1Point23;
    @BindView(R.id.ivInv1Right21)
    ImageView ivInv1Right21;
    @BindView(R.id.ivInv1Right22)
    ImageView ivInv1Right22;
    @BindView(R.id.ivInv1Right23)
    ImageView ivInv1Right23;
    @BindView(R.id.ivAmeterDown11)
    ImageView ivAmeterDown11;
    @BindView(R.id.ivAmeterDown12)
    ImageView ivAmeterDown12;
    @BindView(R.id.ivAmeterDown13)
    ImageView ivAmeterDown13;
    @BindView(R.id.ivAmeterDown41)
    ImageView ivAmeterDown41;
    @BindView(R.id.ivAmeterDown42)
    ImageView ivAmeterDown42;
    @BindView(R.id.ivAmeterDown43)
    ImageView ivAmeterDown43;
    /**
     * These are the left-pointing battery arrows and top-pointing grid arrows. Each is the
     * reverse-direction counterpart of the Right and Down arrows on the same path.
     */
    @BindView(R.id.groupBatLeft)
    Group mGroupBatLeft;
    @BindView(R.id.groupInvTop4)
    Group mGroupInvTop4;
    @BindView(R.id.ivInv1Left21)
    ImageView mIvInv1Left21;
    @BindView(R.id.ivInv1Left22)
    ImageView mIvInv1Left22;
    @BindView(R.id.ivInv1Left23)
    ImageView mIvInv1Left23;
    @BindView(R.id.ivInvTop41)
    ImageView mIvInvTop41;
    @BindView(R.id.ivInvTop42)
    ImageView mIvInvTop42;
    @BindView(R.id.ivInvTop43)
    ImageView mIvInvTop43;
    /**
     * Three alpha animations loaded in initAnim. Each flow path gives one to each of its three
     * arrows so the arrows pulse in a staggered order. They must be loaded before the status
     * response reaches the anim methods.
     */
    private Animation mAnimAlpah1;
    private Animation mAnimAlpah2;
    private Animation mAnimAlpah3;
    /**
     * Created in initVeiws, before any timer can post to it. Messages are cleared in onDestroy.
     */
    private NoLeakHandler mHandler;

    //---图表

    private BarChart barChart;
    /**
     * The line chart for the day view. addLineChart replaces it with a new instance each time the
     * day view is chosen, so it can't be kept across period changes. The bar chart field is
     * replaced the same way by addBarChart.
     */
    private LineChart lineChart;
    /**
     * Sent with the system status request together with deviceId.
     */
    private String plantId;
    private String deviceId;//设备id
    private String deviceBeanType;//设备类型
    private String deviceAilas;//设备别名
    private int deviceStatus;//设备状态
    /**
     * Read from the extras but not used elsewhere in this activity.
     */
    private String datalogSn;
    private String model;
    /**
     * Read from the extras and forwarded to the edit screen as "invType".
     */
    private int storageType;
    /**
     * Read from the extras, default false. When true, refreshUI shows the lost status, the power
     * gauge is set to 0 instead of animated, and every power label is shown as 0.0w.
     */
    private boolean lost;
    /**
     * The parameter endpoint with "&mixId=" and the device id appended. initData fetches it.
     */
    private String dataUrl;
    /**
     * Formats today's date as yyyy-MM-dd. getRealTimeData splits dates in this form on '-', so
     * nowDate must keep this pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private String dayUrl;
    private String monthUrl;
    private String yearUrl;
    private String totalUrl;
    /**
     * The date the chart is showing, as yyyy-MM-dd. It is reset to today on every period change
     * and moved by the date picker and the step buttons.
     */
    private String nowDate;
    /**
     * The last chart URL that was built. initString sets the first one, and getRealTimeData
     * rebuilds it on each request.
     */
    private String realTimeDataUrl;//默认的实时数据
    /**
     * The 1-based number of the chart series, sent as "&type=". selectKeys sets it to picker
     * position + 1, so the starting value 3 is replaced with 10 by initString before the first
     * request.
     */
    private int type = 3;
    /**
     * Besides the URL and chart kind, index decides whether a period change needs a new bar chart.
     * A new one is made only when leaving the day view, index 1.
     */
    private int index = 1; //1代表天，2代表月，3代表年，4代表累计
    /**
     * The labels offered by the series picker. They are rebuilt from list1..list4 on each period
     * change, and a label's position maps to the type sent to the server.
     */
    private List<String> dataTypeKeys;
    private List<ArrayList<Entry>> dataListLine;
    private List<List<BarEntry>> dataListBar;
    /**
     * The query key placed between each base URL and deviceId.
     */
    private String mIdKey = "&mixId=";
    private Unbinder bind;
    /**
     * The ten series labels for the day line chart. In selectKeys, positions 0 and 1 get the unit
     * V, position 9 gets %, and the others get kW.
     */
    private int[] list1 = new int[]{R.string.m159PV1电压, R.string.m160PV2电压, R.string.m157PV1功率, R.string.mPV2功率, R.string.storagedps_list1_item1,
            R.string.storagedps_list1_item2, R.string.m逆变器功率, R.string.m237用户侧功率, R.string.m238电网侧功率, R.string.m161电池的SOC};
    /**
     * The series labels for the month (list2), year (list3) and total (list4) bar charts. All of
     * them are shown in kWh.
     */
    private int[] list2 = new int[]{R.string.storagedps_list2_item1, R.string.storagedps_list2_item2, R.string.storagedps_list2_item3};
    private int[] list3 = new int[]{R.string.storagedps_list3_item1, R.string.storagedps_list3_item2, R.string.storagedps_list3_item3};
    private int[] list4 = new int[]{R.string.m170Pv的总充电量, R.string.m172电池总的充电量, R.string.m173电池总的放电量};
    /**
     * The unit text shown next to the series label. It is set by onCheckedChanged and then finally
     * by selectKeys.
     */
    private String mUnit = "W";
    /**
     * Null until initData succeeds. Until then, the control and all-parameters clicks do nothing.
     */
    private MixParamsBean paramsBean;//参数对象

    /**
     * The init order matters. initVeiws sets nowDate and creates mHandler and the first line
     * chart. initIntent needs nowDate to build the first chart URL. initData and initRealTimeData
     * need the URLs that initIntent builds. initAnim must run before the status response uses the
     * animations.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_detail);
        bind = ButterKnife.bind(this);
        // Registers the two @Subscribe handlers. onDestroy unregisters them.
        EventBus.getDefault().register(this);
        String real = getString(R.string.m实时) + getString(R.string.inverter_data);
        // The tab bar is cleared and holds a single real-time data tab.
        tlTab.removeAllTabs();
        TabLayout.Tab realTime = tlTab.newTab();
        realTime.setText(real);
        tlTab.addTab(realTime);
        initVeiws();
        initIntent();
        initData();
        initAnim();
        initRealTimeData();
        getMixSysStatus();
    }

    /**
     * Loads the three staggered alpha animations shared by every flow path.
     */
    private void initAnim() {
        mAnimAlpah1 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_1);
        mAnimAlpah2 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_2);
        mAnimAlpah3 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_3);
    }

    /**
     * POSTs plantId and mixId to the system status endpoint. Only result == 1 parses "obj" into a
     * MixStatusBean and updates the diagram. Other results, parse errors and login errors leave
     * the labels and arrows as initVeiws left them.
     */
    private void getMixSysStatus() {
        PostUtil.post(new Urlsutil().postMixSystemStatus, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
                params.put("mixId", deviceId);
            }

            @Override
            public void success(String json) {

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");

                    if (result == 1) {
                        Gson gson = new Gson();
                        MixStatusBean mixBean = gson.fromJson(jsonObject.getJSONObject("obj").toString(), MixStatusBean.class);
                        //2.设置动画
                        initMixAnimAndUi(mixBean);
                    }
                } catch (Exception e) {
                    // A malformed response or a failure inside initMixAnimAndUi is only printed,
                    // so the screen keeps its placeholder values.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * 设置混合式的动画
     */
    private void initMixAnimAndUi(MixStatusBean mixBean) {
        // 充电站  充电功率 放电功率
        SpannableStringBuilder spanableString;
        // The first positive value wins. A charge power above 0 shows the charge label and arrows
        // even if a discharge value is also set. Discharge is checked only when charge is 0 or
        // less. When both are 0, the charge label is shown with 0w and the battery path goes idle.
        if (mixBean.getChargePower() > 0) {
            tvChargingStaus.setText(R.string.m265充电功率);
            spanableString = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getChargePower())).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                    .setProportion(0.8f).create();
            tvChargePower.setText(spanableString);
            animMixCharge();
        } else if (mixBean.getPdisCharge1() > 0.0f) {
            tvChargingStaus.setText(R.string.m266放电功率);
            spanableString = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getPdisCharge1())).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                    .setProportion(0.8f).create();
            tvChargePower.setText(spanableString);
            animMixDisCharge();
        } else {
            tvChargingStaus.setText(R.string.m265充电功率);
            spanableString = SpanableStringUtils.getSpanableBuilder(String.valueOf(0)).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                    .setProportion(0.8f).create();
            tvChargePower.setText(spanableString);
            animMixNoCharge();
        }

        //逆变器 实时功率
        String ppv = String.valueOf(mixBean.getPpv());
        // divide by 1 with scale 2 only rounds the PV power to two decimals, half up. For example,
        // 1234.567 becomes 1234.57 before it is shown with the "w" suffix.
        String sPower = String.valueOf(divide(Double.parseDouble(ppv), 1, 2));
        SpannableStringBuilder spanableCurrent = SpanableStringUtils.getSpanableBuilder(sPower)
                .setBold(true)
                .append("w")
                .setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                .setProportion(0.5f)
                .create();
        tvCurrentPower.setText(spanableCurrent);
        // The rated power is shown as it comes from the server, with ":" and "w" added. It also
        // becomes the denominator of the gauge percentage below.
        String pMax = getString(R.string.m189额定功率) + ":" + mixBean.getpMax() + "w";
        tvRatePower.setText(pMax);
        //这里加动画
        current = mixBean.getpMax() > 0 ? (mixBean.getPpv() * 100) / mixBean.getpMax() : 0;
        // A timer task runs every 10 ms. Each run raises proggress2 by one and posts what=3 to the
        // handler, until proggress2 reaches current; then the task cancels itself. A target of 50
        // takes about 50 ticks, or half a second. proggress2 is a field that is never reset, so a
        // later call would continue from where the last one stopped.
        if (!lost) {
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (proggress2 < current) {
                        proggress2++;
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = proggress2;
                        mHandler.sendMessage(msg);
                    } else {
                        cancel();
                    }

                }
            };
            timer.schedule(task, 0, 10);
        } else {
            // For a lost device the gauge isn't animated. Message what=4 sets the round progress
            // bar to 0.
            Message msg = new Message();
            msg.what = 4;
            mHandler.sendMessage(msg);
        }
        if (mixBean.getPpv() > 0) {
            animMixPpv();
        } else {
            animMixNoPpv();
        }
        //用户侧
        if (mixBean.getpLocalLoad() > 0) {
            animMixUserLoad();
        } else {
            animMixNoLoad();
        }
        //用电功率
        spanableString = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getpLocalLoad()))
                .setBold(true)
                .append("w")
                .setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                .setProportion(0.8f)
                .create();
        tvTakePower.setText(spanableString);
        tvTakeStatus.setText(R.string.m211用电功率);
        //电网侧    电网功率 取电功率  反送功率

        if (mixBean.getPactogrid() > 0) {
            animMixPacToGrid();
            tvElectricStatus.setText(R.string.m262馈电功率);
            spanableString = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getPactogrid()))
                    .setBold(true)
                    .append("w")
                    .setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                    .setProportion(0.8f)
                    .create();
            tvElectricPower.setText(spanableString);
        } else if (mixBean.getPactouser() > 0) {
            tvElectricStatus.setText(R.string.m261取电功率);
            spanableString = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getPactouser()))
                    .setBold(true)
                    .append("w")
                    .setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                    .setProportion(0.8f)
                    .create();
            tvElectricPower.setText(spanableString);
            animMixGridToPac();
        } else {
            tvElectricStatus.setText(R.string.m261取电功率);
            spanableString = SpanableStringUtils.getSpanableBuilder(String.valueOf(0))
                    .setBold(true)
                    .append("w")
                    .setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                    .setProportion(0.5f)
                    .create();
            tvElectricPower.setText(spanableString);
            animMixNoGrid();
        }
        // This runs after all the branches above, so for a lost device it overrides their arrows
        // and labels. All four paths go idle and each power label shows 0.0w.
        if (lost) {
            animMixNo();
            spanableString = SpanableStringUtils.getSpanableBuilder("0.0")
                    .setBold(true)
                    .append("w")
                    .setmTextColor(ContextCompat.getColor(this, R.color.title_3))
                    .setProportion(0.8f)
                    .create();
            tvCurrentPower.setText(spanableString);
            tvChargePower.setText(spanableString);
            tvTakePower.setText(spanableString);
            tvElectricPower.setText(spanableString);
        }
    }

    /**
     * Battery charging. The idle dots and the reverse (left) arrows are hidden, and the right
     * arrows animate with animations 1, 2 and 3 in image order.
     */
    private void animMixCharge() {
        MyUtils.hideAllView(View.INVISIBLE
                , ivInv1Point21, ivInv1Point22, ivInv1Point23, mIvInv1Left21, mIvInv1Left22, mIvInv1Left23);
        MyUtils.showAllView(ivInv1Right21, ivInv1Right22, ivInv1Right23);
        ivInv1Right21.startAnimation(mAnimAlpah1);
        ivInv1Right22.startAnimation(mAnimAlpah2);
        ivInv1Right23.startAnimation(mAnimAlpah3);
    }

    /**
     * Battery discharging. The dots and right arrows are hidden, and the left arrows animate with
     * the animations given in reverse image order (23 gets the first), the mirror of
     * animMixCharge.
     */
    private void animMixDisCharge() {
        MyUtils.hideAllView(View.INVISIBLE
                , ivInv1Point21, ivInv1Point22, ivInv1Point23, ivInv1Right21, ivInv1Right22, ivInv1Right23);
        MyUtils.showAllView(mIvInv1Left21, mIvInv1Left22, mIvInv1Left23);
        mIvInv1Left23.startAnimation(mAnimAlpah1);
        mIvInv1Left22.startAnimation(mAnimAlpah2);
        mIvInv1Left21.startAnimation(mAnimAlpah3);
    }

    /**
     * Battery path idle. Animations on both arrow sets are cleared before those arrows are hidden,
     * and the static dots are shown in their place.
     */
    private void animMixNoCharge() {
        MyUtils.clearAnim(ivInv1Right21, ivInv1Right22, ivInv1Right23, mIvInv1Left23, mIvInv1Left22, mIvInv1Left21);
        MyUtils.hideAllView(View.INVISIBLE, ivInv1Right21, ivInv1Right22, ivInv1Right23, mIvInv1Left21, mIvInv1Left22, mIvInv1Left23);
        MyUtils.showAllView(ivInv1Point21, ivInv1Point22, ivInv1Point23);
    }

    private void animMixPpv() {

    }

    private void animAmterPpv() {

    }

    private void animMixNoPpv() {

    }

    /**
     * Power flowing to the local load. The path-1 dots are hidden and the three down arrows pulse
     * in staggered order.
     */
    private void animMixUserLoad() {
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint11, ivAmeterPoint12, ivAmeterPoint13);
        MyUtils.showAllView(ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        ivAmeterDown11.startAnimation(mAnimAlpah1);
        ivAmeterDown12.startAnimation(mAnimAlpah2);
        ivAmeterDown13.startAnimation(mAnimAlpah3);
    }

    /**
     * No local load. The down-arrow animations are stopped, the arrows hidden and the dots shown.
     */
    private void animMixNoLoad() {
        MyUtils.clearAnim(ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        MyUtils.showAllView(ivAmeterPoint11, ivAmeterPoint12, ivAmeterPoint13);
    }

    /**
     * Feeding into the grid. The path-4 dots and the top arrows are hidden, and the down arrows
     * pulse.
     */
    private void animMixPacToGrid() {
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43
                , mIvInvTop41, mIvInvTop42, mIvInvTop43);
        MyUtils.showAllView(ivAmeterDown41, ivAmeterDown42, ivAmeterDown43);
        ivAmeterDown41.startAnimation(mAnimAlpah1);
        ivAmeterDown42.startAnimation(mAnimAlpah2);
        ivAmeterDown43.startAnimation(mAnimAlpah3);
    }

    /**
     * Drawing from the grid. The dots and down arrows are hidden, and the top arrows pulse with
     * the animations in reverse image order.
     */
    private void animMixGridToPac() {
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43, ivAmeterDown41, ivAmeterDown42, ivAmeterDown43);
        MyUtils.showAllView(mIvInvTop41, mIvInvTop42, mIvInvTop43);
        mIvInvTop43.startAnimation(mAnimAlpah1);
        mIvInvTop42.startAnimation(mAnimAlpah2);
        mIvInvTop41.startAnimation(mAnimAlpah3);
    }

    /**
     * Grid path idle. Both arrow sets are stopped and hidden, and the dots are shown.
     */
    private void animMixNoGrid() {
        MyUtils.clearAnim(ivAmeterDown41, ivAmeterDown42, ivAmeterDown43, mIvInvTop43, mIvInvTop42, mIvInvTop41);
        MyUtils.hideAllView(View.INVISIBLE, mIvInvTop41, mIvInvTop42, mIvInvTop43, ivAmeterDown41, ivAmeterDown42, ivAmeterDown43);
        MyUtils.showAllView(ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43);
    }

    /**
     * Puts all four flow paths in their idle state. initMixAnimAndUi uses this for lost devices.
     */
    private void animMixNo() {
        animMixNoCharge();
        animMixNoPpv();
        animMixNoGrid();
        animMixNoLoad();
    }

    /*************************************************图表start************************************************************************************
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button rebuilds the picker labels for its period. The day button makes a new line
        // chart every time. The other buttons make a bar chart only when coming from the day view
        // (index == 1); between month, year and total the existing bar chart is reused. The total
        // button hides the date row, which the other buttons bring back.
        dataTypeKeys.clear();
        switch (checkedId) {
            case R.id.radio_button11:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                index = 1;
                mUnit = "kW";
                addLineChart();
                for (int item : list1) {
                    dataTypeKeys.add(getString(item));
                }
                llPower.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_button22:
                for (int item : list2) {
                    dataTypeKeys.add(getString(item));
                }
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }

                if (index == 1) {
                    addBarChart();
                }
                // index is updated only after the index == 1 test above, so the test sees the
                // period being left, not the new one.
                index = 2;
                mUnit = "kWh";
                break;
            case R.id.radio_button33:
                for (int item : list3) {
                    dataTypeKeys.add(getString(item));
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
                for (int item : list4) {
                    dataTypeKeys.add(getString(item));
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
            default:
                break;
        }
        // Every period change resets the series to the first entry (type 1) and sets its unit and
        // label.
        selectKeys(0);
        powerUnits.setText(mUnit);
        // The date also goes back to today, and then the new period's data is fetched.
        Date date = new Date();
        nowDate = sdf.format(date);
        getRealTimeData(nowDate);
    }

    //点击日、周、月等改变后的数据展示
    private void getRealTimeData(String date) {
        // Builds the chart URL for the current period from nowDate (yyyy-MM-dd) and sets the date
        // label. With a date YYYY-MM-DD, the day view sends the whole date, the month view sends
        // "YYYY-MM", and the year view sends "YYYY". The total view sends no date but still shows
        // the year in the label.
        String[] ymd = date.split("-");
        String time;
        switch (index) {
            case 1:
                realTimeDataUrl = dayUrl + mIdKey + deviceId + "&date=" + date + "&type=" + type;
                time = date;
                // Only the day view uses the line chart. The other views draw into the current bar
                // chart field.
                setLineChart(realTimeDataUrl);
                break;
            case 2:
                realTimeDataUrl = monthUrl + mIdKey + deviceId + "&date=" + ymd[0] + "-" + ymd[1] + "&type=" + type;
                time = ymd[0] + "-" + ymd[1];
                setBarChart(realTimeDataUrl);
                break;
            case 3:
                realTimeDataUrl = yearUrl + mIdKey + deviceId + "&date=" + ymd[0] + "&type=" + type;
                time = ymd[0];
                setBarChart(realTimeDataUrl);
                break;
            case 4:
                realTimeDataUrl = totalUrl + mIdKey + deviceId + "&type=" + type;
                time = ymd[0];
                setBarChart(realTimeDataUrl);
                break;
            default:
                time = date;
                break;
        }
        txData.setText(time);
    }

    /**
     * position must be below dataTypeKeys.size(), or get() throws. With three keys, positions 0 to
     * 2 are allowed for the month, year and total views. For example, position 9 in the day view
     * gives type 10, unit % and the tenth day label.
     */
    private void selectKeys(int position) {
        type = position + 1;
        switch (index) {
            case 1:
                switch (type) {
                    case 1:
                        mUnit = "V";
                        powerUnits.setText(mUnit);
                        tvPower.setText(dataTypeKeys.get(position));
                        break;
                    case 2:
                        mUnit = "V";
                        powerUnits.setText(mUnit);
                        tvPower.setText(dataTypeKeys.get(position));
                        break;
                    case 10:
                        mUnit = "%";
                        powerUnits.setText(mUnit);
                        tvPower.setText(dataTypeKeys.get(position));
                        break;
                    default:
                        mUnit = "kW";
                        powerUnits.setText(mUnit);
                        tvPower.setText(dataTypeKeys.get(position));
                        break;
                }
                // In the day view, the unit depends on the series. In the other views, every
                // series uses kWh.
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
        // Applied after the switch for every index, so the bar views get their unit and label here
        // too.
        powerUnits.setText(mUnit);
        tvPower.setText(dataTypeKeys.get(position));
    }

    /**
     * The first chart load. It uses the day URL that initString built with type 10.
     */
    private void initRealTimeData() {
        setLineChart(realTimeDataUrl);
    }

    /**
     * GETs the URL and rebuilds dataListLine from a single empty series, so points from the last
     * response are dropped. MyUtils parses the JSON into it and then draws it into the current
     * line chart in green. Errors and parse failures leave the chart as it was.
     */
    public void setLineChart(String url) {
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject2 = new JSONObject(json);
                    dataListLine = new ArrayList<>();
                    dataListLine.add(new ArrayList<Entry>());
                    dataListLine = MyUtils.parseLineChart1Data(dataListLine, jsonObject2, 1);
                    MyUtils.setLineChartData(MixDetailActivity.this, lineChart, dataListLine, new int[]{R.color.chart_green_click_line},
                            new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                } catch (Exception mE) {
                    mE.printStackTrace();
                }

            }

            @Override
            public void error(String json) {

            }
        });
    }

    /**
     * The bar version of setLineChart. It starts from one empty series, parses the response and
     * draws into the current barChart field. Failures leave the old bars in place.
     */
    public void setBarChart(String url) {
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    dataListBar = new ArrayList<>();
                    dataListBar.add(new ArrayList<BarEntry>());
                    dataListBar = MyUtils.parseBarChart1Data(dataListBar, jsonObject, 1);
                    MyUtils.setBarChartData(MixDetailActivity.this, barChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color
                            .chart_green_click}, 1);
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
            }

            @Override
            public void error(String json) {

            }
        });
    }

    /**
     * 提供(相对)精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    @SuppressWarnings("deprecation")
    public double divide(double v1, int v2, int scale) {
        // Double.toString makes the BigDecimal from the printed value rather than the exact binary
        // double. So divide(12345.0, 1000, 2) works on 12.345 and rounds half up to 12.35. A
        // divisor of 0 makes BigDecimal.divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(v2 + "");
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**************************************************图表end***********************************************************************************
     */
    private void initVeiws() {
        // The title is set to a generic text here, and refreshUI later replaces it with the device
        // alias. The share button is shown only when ShareUtil.isShare allows it.
        tvTitle.setText(R.string.all_interver);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (ShareUtil.isShare(this)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.m分享);

        } else {
            tvRight.setVisibility(View.INVISIBLE);
        }
        rgDate.setOnCheckedChangeListener(this);
        // The energy and SOC fields start with 0 placeholders, which initData overwrites.
        SpannableStringBuilder today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser))
                .append(" ")
                .append(String.valueOf(0))
                .setBold(true)
                .append("kWh")
                .setProportion(0.8f)
                .create();
        tvEleToday.setText(today);
        SpannableStringBuilder total = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity))
                .append(" ")
                .append(String.valueOf(0))
                .setBold(true)
                .append("kWh")
                .setProportion(0.8f)
                .create();
        tvEleTotal.setText(total);
        //--图表相关
        Date date = new Date();
        // nowDate must be set here, before initIntent, because initString puts it into the first
        // chart URL.
        nowDate = sdf.format(date);
        txData.setText(nowDate);
        mHandler = new NoLeakHandler<>(this);
        addLineChart();
        // When Cons.isflag is set and Constant.isOss2Server is not, the all-parameters, full-chart
        // and bottom rows are removed from the layout. The matching clicks in onViewClicked show a
        // toast in the same case.
        if (Cons.isflag && !Constant.isOss2Server) {
            MyUtils.hideAllView(View.GONE, llAllParams,flFull, llBottom);
        }
        String soc = "SOC:" + 0 + "%";
        tvBattaryPercent.setText(soc);

    }

    /**
     * Removes whichever chart is in the container and adds a new line chart that fills it. This
     * keeps the lineChart field pointing at the chart on screen.
     */
    private void addLineChart() {
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        lineChart.setLayoutParams(params1);
        chartsview.addView(lineChart);
        initLineChart();
    }

    /**
     * Applies the shared MyUtils styling to the new line chart and allows zooming along the X
     * axis.
     */
    private void initLineChart() {
        MyUtils.initLineChart(this, lineChart, 0, "", true, R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.note_bg_white, R.color
                .grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);
        lineChart.setScaleXEnabled(true);
    }

    /**
     * Applies the shared MyUtils bar chart styling. addBarChart must have created barChart before
     * this runs.
     */
    private void initBarChart() {
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, true, R.color.grid_bg_white
                , true, R.color.grid_bg_white, R.color.highLightColor);

    }

    /**
     * Replaces the container's chart with a new, styled bar chart for the month, year and total
     * views.
     */
    public void addBarChart() {
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        barChart.setLayoutParams(params1);
        chartsview.addView(barChart);
        initBarChart();
    }

    /**
     * Copies the launch extras into fields. With no extras, the fields keep their defaults. The
     * URLs are built only after this, so they contain the received device id, and refreshUI then
     * shows the fields.
     */
    private void initIntent() {
        Intent mIntent = getIntent();
        Bundle bundle = mIntent.getExtras();
        if (bundle != null) {
            deviceId = bundle.getString("id");
            datalogSn = bundle.getString("datalogSn");
            deviceAilas = bundle.getString("deviceAilas");
            deviceBeanType = bundle.getString("deviceType");
            model = bundle.getString("model");
            // getInt returns 0 when the key is missing, and "lost" defaults to false. In that case
            // refreshUI shows the status for code 0.
            storageType = bundle.getInt("storageType");
            lost = bundle.getBoolean("lost", false);
            deviceStatus = bundle.getInt("deviceStatus");
            deviceBeanType = bundle.getString("deviceType");
            plantId = bundle.getString("plantId");
        }
        initUrlOrString();
        initString();
        refreshUI();
    }

    /**
     * Only the parameter URL is built here. The chart URLs are built in initString.
     */
    private void initUrlOrString() {
        Urlsutil urls = new Urlsutil();
        dataUrl = urls.postMixParams + mIdKey + deviceId;
    }

    /**
     * A lost flag overrides the status code. Codes 5 to 8 show Normal, 3 shows Fault, and 9 or any
     * other value not listed shows Lost. For example, a status code of 12 shows Lost.
     */
    private void refreshUI() {
        String worStatus;
        if (lost) {
            worStatus = getString(R.string.all_Lost);
        } else {
            switch (deviceStatus) {
                case 0:
                    worStatus = getString(R.string.m201等待模式);
                    break;
                case 1:
                    worStatus = getString(R.string.m202自检模式);
                    break;
                case 2:
                    worStatus = getString(R.string.m203保留模式);
                    break;
                case 3:
                    worStatus = getString(R.string.all_Fault);
                    break;
                case 4:
                    worStatus = getString(R.string.m205Flash模式);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    worStatus = getString(R.string.all_Normal);
                    break;
                case 9:
                    worStatus = getString(R.string.all_Lost);
                    break;
                default:
                    worStatus = getString(R.string.all_Lost);
                    break;
            }
        }
        tvDeviceStatus.setText(worStatus);
        tvTitle.setText(deviceAilas);
        // The serial field shows the device id received in the extras.
        tvSnValue.setText(deviceId);
        // An empty model leaves the layout's text in place. initData later replaces this field
        // with the inner version from the parameters.
        if (!TextUtils.isEmpty(model)) {
            tvModelValue.setText(model);
        }
    }

    /**
     * Most navigation actions are blocked with a toast when Cons.isflag is set and
     * Constant.isOss2Server is not. The date label, the step buttons and the series selector stay
     * available.
     */
    @OnClick({R.id.ivLeft, R.id.ll_all_params, R.id.ll_edit, R.id.ll_control, R.id.ll_log, R.id.tvRight, R.id.txData, R.id.fl_full, R.id
            .btnadvance, R.id.btnback, R.id.ll_power})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_all_params:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                } else {
                    showParams();
                }
                break;
            case R.id.ll_edit:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                } else {
                    Intent intent = new Intent(this, EditDeviceActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceBeanType);
                    intent.putExtra("invType", storageType);
                    intent.putExtra("deviceAilas", deviceAilas);
                    startActivity(intent);
                }
                break;
            case R.id.ll_control:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                } else {
                    // Opening settings needs the loaded parameters for the serial number and
                    // device type. Before initData succeeds, the tap does nothing.
                    if (paramsBean != null) {
                        Intent intent1 = new Intent(this, MixSetActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("serialNum", paramsBean.getMixDetailBean().getSerialNum());
                        bundle.putInt("deviceType", paramsBean.getMixBean().getDeviceType());
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.ll_log:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                } else {
                    // Opens the event list for this device. The number 3 is passed to jumpActivity
                    // as given.
                    OverViewEventActivity.jumpActivity(this, deviceId, 3);
                }
                break;

            case R.id.txData:
                showTimePickView();
                break;
            // btnadvance calls minusDate, which moves the date back one period. btnback calls
            // plusDate, which moves it forward.
            case R.id.btnadvance:
                minusDate();
                break;

            case R.id.btnback:
                plusDate();
                break;
            case R.id.ll_power:
                showPickView();
                break;
            case R.id.fl_full:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                } else {
                    Intent intent = new Intent(this, MixDateDeticalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", deviceId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tvRight:
                // Passes the scroll view, a file name made from the activity's class name plus
                // ".jpg", and the current title to ShareUtil. This activity receives the share
                // result as the listener.
                ShareUtil.sharePermissions(2,this,getLocalClassName()+ ".jpg",tvTitle.getText().toString(),nestedScrollView,this,true);
                break;
        }
    }

    /**
     * Option选择器
     */
    public void showPickView() {
        //条件选择器
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Only the first-level selection is used. The chosen position becomes the series type,
            // and the chart is reloaded for the date already shown, without going back to today.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectKeys(options1);
                getRealTimeData(nowDate);
            }
        }).setTitleText("")//标题
                .setCancelText(getString(R.string.all_no))//取消按钮文字
                .setSubmitText(getString(R.string.all_ok))//确认按钮文字
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setTitleColor(0xff333333)//标题文字颜
                .setSubmitColor(0xff009cff)//确定按钮文字颜色
                .setCancelColor(0xff666666)//取消按钮文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setTitleSize(22)//标题字号
                .setDividerColor(0xff666666)//设置分割线的颜色
                .setTextColorCenter(0xff666666)//设置选中项的颜色
                .build();
        // The picker shows the live dataTypeKeys list, so its entries match the current period.
        pvOptions.setPicker(dataTypeKeys);
        pvOptions.show();
    }

    /**
     * 时间选择器
     */
    public void showTimePickView() {
        //系统时间
        Calendar selectedDate = Calendar.getInstance();

        // The picker offers only year, month and day and starts at today. A future pick is
        // ignored. Any other pick becomes the new nowDate and the chart reloads for the current
        // period.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调

                boolean isFuture = MyUtils.isFutureTime(MixDetailActivity.this, date);
                if (!isFuture) {
                    // This local format uses the resource locale but still makes yyyy-MM-dd, the
                    // form getRealTimeData splits.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                    nowDate = sdf.format(date);
                    getRealTimeData(nowDate);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .setCancelText(getString(R.string.all_no))//取消按钮文字
                .setSubmitText(getString(R.string.all_ok))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText(getString(R.string.m596选择时间))//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(0xff333333)//标题文字颜色
                .setSubmitColor(0xff009cff)//确定按钮文字颜色
                .setCancelColor(0xff666666)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setDividerColor(0xff666666)//设置分割线的颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setTextColorCenter(0xff666666)//设置选中项的颜色
                .setDate(selectedDate)//系统时间
                .setLabel(getString(R.string.all_time_year), getString(R.string.all_time_month), getString(R.string.all_time_day), "", "", "")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomTime.show();
    }

    /**
     * 时间查询减一
     */
    private void minusDate() {
        // Moves nowDate back one day, month or year depending on index. In the total view (index
        // 4) nothing happens. The new date is used only when MyUtils.isFutureTime says it is not
        // in the future.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = null;
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception mE) {
            mE.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        Date currenDate;
        switch (index) {
            case 1:
                calendar.add(Calendar.DATE, -1);
                try {
                    currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(MixDetailActivity.this, currenDate)) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
                break;
            case 2:
                // Calendar month arithmetic clamps the day. For example, the 31st minus one month
                // in a 30-day month becomes the 30th.
                calendar.add(Calendar.MONTH, -1);
                try {
                    currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(MixDetailActivity.this, currenDate)) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
                break;
            case 3:
                calendar.add(Calendar.YEAR, -1);
                try {
                    currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(MixDetailActivity.this, currenDate)) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 时间查询加一
     */
    private void plusDate() {
        // Moves nowDate forward by the current period. If nowDate doesn't parse, the step starts
        // from the current time. The future check stops stepping past today: on today's date in
        // the day view, the next day counts as future and nothing changes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = new Date();
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        Date currenDate;
        switch (index) {
            case 1:
                calendar.add(Calendar.DATE, 1);
                try {
                    currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(MixDetailActivity.this, currenDate)) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
                break;
            case 2:
                calendar.add(Calendar.MONTH, 1);
                try {
                    currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(MixDetailActivity.this, currenDate)) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
                break;
            case 3:
                calendar.add(Calendar.YEAR, 1);
                try {
                    currenDate = calendar.getTime();
                    if (!MyUtils.isFutureTime(MixDetailActivity.this, currenDate)) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameters are posted as a sticky event, so MixParamsActivity can still receive them
     * after it starts. Without loaded parameters, nothing happens.
     */
    private void showParams() {
        if (paramsBean != null) {
            EventBus.getDefault().postSticky(paramsBean);
            jumpTo(MixParamsActivity.class, false);
        }
    }

    /**
     * EventBus picks between the two editName methods by event type. A delete message closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        finish();
    }

    /**
     * A rename updates the title and the alias that the edit screen receives next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        deviceAilas = msg.getName();
        tvTitle.setText(deviceAilas);
    }

    /**
     * progress counts the SOC animation up, proggress2 counts the power gauge up, and current
     * holds the gauge target percentage. Both counters start at 0 and are only ever raised.
     */
    private int progress;
    private int proggress2;
    private double current;

    /**
     * Message codes: 1 shows an SOC step (obj Integer), 2 shows the stored SOC text with a float
     * obj on the battery, 3 sets the gauge to an Integer percent, and 4 sets the gauge to 0. The
     * views are null-checked because ButterKnife's unbind sets them to null. A wrong obj type is
     * caught and printed.
     */
    @Override
    public void callBack(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    String socPercent = "SOC:" + msg.obj + "%";
                    if (tvBattaryPercent != null) {
                        tvBattaryPercent.setText(socPercent);
                    }
                    if (battaryView != null) {
                        battaryView.setElectricity((int) msg.obj);
                    }
                    break;
                case 2:
                    String soc = "SOC:" + paramsBean.getMixDetailBean().getSoc() + "%";
                    if (tvBattaryPercent != null) {
                        tvBattaryPercent.setText(soc);
                    }
                    if (battaryView != null) {
                        float storageSoc = (float) msg.obj;
                        battaryView.setElectricity((int) (storageSoc));
                    }
                    break;
                case 3:
                    int percent = (int) msg.obj;
                    if (roundProgressBar1 != null) {
                        roundProgressBar1.setProgress(percent);
                    }
                    break;
                case 4:
                    if (roundProgressBar1 != null) {
                        roundProgressBar1.setProgress(0);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    //获取混合机参数，设置今日、累计电量和电池SOC
    private void initData() {
        // Shows a loading dialog and GETs the parameters, dismissing the dialog on both success
        // and error. A parse failure after the dismiss is only printed and leaves paramsBean as it
        // was.
        Mydialog.Show(this,"");
        GetUtil.get(dataUrl, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        Gson gson = new Gson();
                        // Stored for later use by the control and all-parameters clicks and by
                        // callBack code 2.
                        paramsBean = gson.fromJson(jsonObject.getJSONObject("obj").toString(), MixParamsBean.class);
                        MixDetailBean detailBean = paramsBean.getMixDetailBean();
                        // This local storageType hides the field of the same name. Only the model
                        // text uses it.
                        String storageType = paramsBean.getMixBean().getInnerVersion();
                        tvModelValue.setText(storageType);
                        //设置累计和今日的值
                        double eToday = detailBean.getEdischarge1Today();
                        double eTotal = detailBean.getEdischarge1Total();
                        SpannableStringBuilder today;
                        // 1000d * 10 is 10000. At or above it, the value is divided by 1000 and
                        // shown in MWh: 12345 becomes 12.35 MWh. Below it, the value is shown
                        // unchanged in kWh, so 9999.5 stays 9999.5 kWh.
                        if (eToday >= 1000d * 10) {
                            today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser))
                                    .append(" ")
                                    .append(String.valueOf(divide(eToday, 1000, 2)))
                                    .setBold(true)
                                    .append("MWh")
                                    .setProportion(0.8f)
                                    .create();
                        } else {
                            today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser))
                                    .append(" ")
                                    .append(String.valueOf(eToday))
                                    .setBold(true)
                                    .append("kWh")
                                    .setProportion(0.8f)
                                    .create();
                        }

                        tvEleToday.setText(today);
                        SpannableStringBuilder total;
                        // The same 10000 threshold as for today's energy, written as a literal.
                        if (eTotal >= 10000) {
                            total = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity))
                                    .append(" ")
                                    .append(String.valueOf(divide(eTotal, 1000, 2)))
                                    .setBold(true)
                                    .append("MWh")
                                    .setProportion(0.8f)
                                    .create();
                        } else {
                            total = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity))
                                    .append(" ")
                                    .append(String.valueOf(eTotal))
                                    .setBold(true)
                                    .append("kWh")
                                    .setProportion(0.8f)
                                    .create();
                        }
                        tvEleTotal.setText(total);
                        // This local current hides the gauge field and is the value the SOC timer
                        // captures.
                        float current = detailBean.getSoc();
                        // With a maximum of 100, the whole percentages sent by the timer map
                        // straight onto the battery drawing.
                        battaryView.setMaxElectricity(100);
                        Timer timer = new Timer();
                        // Every 10 ms the task raises progress by one and posts what=1, until
                        // progress is no longer below the SOC. An SOC of 57.5 stops at 58, because
                        // 57 < 57.5 allows one more step and 58 < 57.5 does not.
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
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
                        };
                        timer.schedule(task, 0, 10);
                    } else {
                        try {
                            JSONObject jsonObject1 = new JSONObject(json);
                            // When the result isn't 1, the response's "msg" is read again. Only
                            // the value "502" shows a toast; other failures are silent.
                            String msg = jsonObject1.getString("msg");
                            if (msg.equals("502"))
                                toast(R.string.storage_none);
                        } catch (JSONException mE) {
                            mE.printStackTrace();
                        }
                    }

                } catch (Exception mE) {
                    mE.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
                Mydialog.Dismiss();
            }
        });
    }

    /**
     * Takes the four chart base URLs, fills the picker with the day labels and selects position 9.
     * This makes type 10, unit % and the tenth day label. Because of this, the first chart request
     * uses series 10, not the field's starting value.
     */
    private void initString() {
        Urlsutil urls = new Urlsutil();
        dayUrl = urls.postDayLineMix;
        monthUrl = urls.getMixMonthPac;
        yearUrl = urls.getMixYearPac;
        totalUrl = urls.getMixTotalPac;
        dataTypeKeys = new ArrayList<>();
        for (int item : list1) {
            dataTypeKeys.add(getString(item));
        }
        // This label is soon replaced by selectKeys(9) on the next line.
        tvPower.setText(dataTypeKeys.get(0));
        selectKeys(9);
        //初始化进来判断是日图还是天图，确定路径
        realTimeDataUrl = dayUrl + mIdKey + deviceId + "&date=" + nowDate + "&type=" + type;
    }

    /**
     * Unbinds the views, stops the event subscriptions, drops queued gauge and SOC messages, and
     * releases the share API. The null checks in callBack cover any messages posted after this
     * point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        UMShareAPI.get(this).release();

    }

    /**
     * Nothing happens when a share starts.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * A finished share shows a success toast.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        toast(R.string.all_success);
    }

    /**
     * A failed share shows the failure text followed by the throwable's message.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        toast(getString(R.string.all_failed)+","+t.getMessage());
    }

    /**
     * A cancelled share shows the cancel text.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        toast(R.string.all_no);

    }

    /**
     * For request code 11002, the storage permission is checked again. If it is held, the same
     * share as the title-bar button is repeated.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11002:
                //检查是否有存储权限
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    ShareUtil.sharePermissions(2,this,getLocalClassName()+ ".jpg",tvTitle.getText().toString(),nestedScrollView,this,true);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Passes activity results on to UMShareAPI so share platforms that return through an activity
     * result can finish and call the listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
