/*
 * Shows one SPA3000 storage device. onCreate reads the launching extras, builds request URLs, then
 * starts three independent requests: summary parameters (initData), the live power flow
 * (getSpa3000Status) and a chart series (setLineChart or setBarChart). The shared fields index,
 * type, nowDate and keys3 together decide which chart URL getRealTimeData builds. The radio group,
 * date arrows, date picker and option picker each change one of them before reloading. Background
 * Timers animate the SOC and power-ratio gauges by posting what-coded Messages to mHandler, which
 * callBack applies to the views; EventBus messages update the title or close the screen.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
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
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.bean.SPA3000ParamsBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.mix.MixDetailBean;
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
 * Implements the radio group listener for the period choice, BaseHandlerCallBack so mHandler can
 * hand Timer ticks to callBack, and UMShareListener so share outcomes come back here as toasts.
 */
public class Spa3000DetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener, BaseHandlerCallBack, UMShareListener {


    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.power_units)
    TextView powerUnits;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.btnback)
    FrameLayout btnback;
    @BindView(R.id.btnadvance)
    FrameLayout btnadvance;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_battary_percent)
    TextView tvBattaryPercent;
    @BindView(R.id.tv_charge_power)
    TextView tvChargePower;
    @BindView(R.id.tv_current_power)
    TextView tvCurrentPower;
    @BindView(R.id.tv_rate_power)
    TextView tvRatePower;
    @BindView(R.id.tv_take_power)
    TextView tvTakePower;
    @BindView(R.id.tv_take_status)
    TextView tvTakeStatus;
    @BindView(R.id.tv_electric_power)
    TextView tvElectricPower;
    @BindView(R.id.tv_electric_status)
    TextView tvElectricStatus;
    @BindView(R.id.tv_ele_today)
    TextView tvEleToday;
    @BindView(R.id.tv_ele_total)
    TextView tvEleTotal;
    @BindView(R.id.tv_model_value)
    TextView tvModelValue;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.fl_full)
    FrameLayout flFull;
    /**
     * Battery icon filled up to the SOC by the what=1 ticks that initData schedules; initData also
     * sets its maximum to 100 so the SOC percentage maps directly.
     */
    @BindView(R.id.battary_view)
    CustomBattaryView battaryView;
    @BindView(R.id.ll_all_params)
    LinearLayout llAllParams;
    /**
     * Gauge for current PV power as a percentage of rated power, stepped by what=3 messages and
     * zeroed by what=4.
     */
    @BindView(R.id.roundProgressBar1)
    RoundProgressBar roundProgressBar1;
    @BindView(R.id.group_point_1)
    Group groupPoint1;
    @BindView(R.id.groupBatLeft)
    Group mGroupBatLeft;
    @BindView(R.id.group_point_3)
    Group groupPoin3;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.group_right_2)
    Group groupRight2;
    @BindView(R.id.groupInvTop4)
    Group mGroupInvTop4;
    @BindView(R.id.group_point_2)
    Group groupPoint2;
    @BindView(R.id.tv_charging_status)
    TextView tvChargingStaus;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;


    @BindView(R.id.headerView)
    LinearLayout headerView;
    /**
     * Arrow views of the flow diagram: the Point views are the idle markers and the Down, Top,
     * Left and Right views are the moving ones. Each animMix method hides one set and shows
     * another, so only one state per path is visible at a time.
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
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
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
    @BindView(R.id.group_down_1)
    Group groupDown1;
    @BindView(R.id.group_down_4)
    Group groupDown4;

    private Unbinder bind;
    /**
     * Formats today's date into nowDate; the pattern must match the yyyy-MM-dd parse in minusDate
     * and plusDate and the split on '-' in getRealTimeData.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * One-based number of the selected curve option, sent as the type query value; initString
     * replaces this starting 3 with 8 through selectKeys(list1.length - 1).
     */
    private int type = 3;
    private int index = 1; //获取曲线类型 1,今日；2，，本月；3，年份；4，总天数
    private String dayUrl, monthUrl, yearUrl, totalUrl;
    /**
     * Always stored as a full yyyy-MM-dd date, even in the month, year and total views; it is only
     * shortened when getRealTimeData builds the URL and label.
     */
    private String nowDate;
    /**
     * Picker labels for the current period, rebuilt from list1 to list4; selectKeys reads
     * keys3.get(position), so the position must be within its size.
     */
    private List<String> keys3;
    private String realTimeDataUrl;
    /**
     * Replaced by a new instance on every addLineChart, so chart callbacks draw on whichever line
     * chart is current.
     */
    private LineChart lineChart;
    /**
     * Created only by addBarChart and null until the user first leaves the day view.
     */
    private BarChart barChart;
    private List<ArrayList<Entry>> dataListLine;
    private List<List<BarEntry>> dataListBar;
    /**
     * Read from the extras and passed on to EditDeviceActivity as invType.
     */
    private int storageType;
    private String storageTypeStr;
    private String deviceId;
    private String datalogSn;
    private String dataUrl;
    private String model;
    private String deviceAilas;
    private String deviceBeanType;
    /**
     * From the extras; when true the status text reads lost, the power gauge is reset and every
     * live value is forced to 0.0w.
     */
    private boolean lost;
    private int deviceStatus;
    private SPA3000ParamsBean paramsBean;
    /**
     * Count-up state for initData's SOC Timer; proggress2 plays the same role for the power-ratio
     * gauge and its target current.
     */
    private int progress;
    /**
     * Percentage of rated power computed in initMixAnimAndUi and used as the stop value for
     * proggress2.
     */
    private double current;
    private int proggress2;
    private String plantId;
    private Animation mAnimAlpah1;
    private Animation mAnimAlpah2;
    private Animation mAnimAlpah3;
    private NoLeakHandler mHandler;
    /**
     * Query key placed before deviceId in every chart URL.
     */
    private String mIdKey = "&spaId=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spa3000_detail);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The tab layout ends up with a single tab built from two resource strings, because any
        // tabs defined in the layout are removed first.
        String tableItem = getString(R.string.m实时) + getString(R.string.inverter_data);
        tlTab.removeAllTabs();
        TabLayout.Tab real = tlTab.newTab();
        real.setText(tableItem);
        tlTab.addTab(real);
        // initVeiws must run first because it sets nowDate, creates mHandler and adds the line
        // chart, all of which initIntent (through initString) and the later callbacks rely on.
        // initIntent must come before initData and the requests after it, since it supplies
        // deviceId and plantId and builds dataUrl and realTimeDataUrl.
        initVeiws();
        initIntent();
        initData();
        initAnim();
        initRealTimeData();
        getSpa3000Status();
        // Shows SOC:0% until initData's Timer starts counting up.
        String percent = "SOC:" + 0 + "%";
        tvBattaryPercent.setText(percent);
    }

    /**
     * Loads the three alpha animations that the flow methods assign to the three arrows of each
     * path. The same Animation objects are shared by several views.
     */
    private void initAnim() {
        mAnimAlpah1 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_1);
        mAnimAlpah2 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_2);
        mAnimAlpah3 = AnimationUtils.loadAnimation(this, R.anim.mix_alpha_3);
    }

    /**
     * POSTs plantId and spaId to the SPA3000 status endpoint. Only result == 1 reaches
     * initMixAnimAndUi; any other result, a parse error or LoginError leaves the flow diagram in
     * its initial state.
     */
    private void getSpa3000Status() {
        PostUtil.post(Urlsutil.postSystemStatus_SPA3k(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
                params.put("spaId", deviceId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") == 1) {
                        Gson gson = new Gson();
                        MixStatusBean mixBean = gson.fromJson(jsonObject.getJSONObject("obj").toString(), MixStatusBean.class);
                        initMixAnimAndUi(mixBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String message) {

            }
        });
    }

    /**
     * Fills the power-flow panel from one status snapshot. Every path is reset first with
     * animMixNo, then each path (battery, PV, load, grid) picks its animation from its values.
     * Charge is tested before discharge and feed-in before grid draw, so if both values of a pair
     * are positive only the first one is shown.
     */
    private void initMixAnimAndUi(MixStatusBean mixBean) {
        animMixNo();
        if (mixBean.getChargePower() > 0) {
            tvChargingStaus.setText(R.string.m265充电功率);
            //充电功率
            SpannableStringBuilder chargePower = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getChargePower())).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvChargePower.setText(chargePower);
            animMixCharge();
        } else if (mixBean.getPdisCharge1() > 0) {
            tvChargingStaus.setText(R.string.m266放电功率);
            //放电功率
            SpannableStringBuilder pDisCharge1 = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getPdisCharge1())).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvChargePower.setText(pDisCharge1);
            animMixDisCharge();
        } else {
            // Neither charging nor discharging: the charge label is shown with 0w, and only the
            // idle markers remain visible.
            tvChargingStaus.setText(R.string.m265充电功率);
            //充电功率
            SpannableStringBuilder chargePower = SpanableStringUtils.getSpanableBuilder(String.valueOf(0)).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvChargePower.setText(chargePower);
            animMixNoCharge();
        }
        //当前功率
        String ppv = String.valueOf(mixBean.getPpv());
        // Dividing by 1 at scale 2 only rounds the PV power half-up to two decimals, for example
        // 1234.567 becomes 1234.57.
        String sPower = String.valueOf(divide(Double.parseDouble(ppv), 1, 2));
        SpannableStringBuilder spanableCurrent = SpanableStringUtils.getSpanableBuilder(sPower).setBold(true)
                .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.5f).create();
        tvCurrentPower.setText(spanableCurrent);
        //额定功率
        String pMax = getString(R.string.m189额定功率) + ":" + mixBean.getpMax() + "w";
        tvRatePower.setText(pMax);
        //当前功率占额定功率的百分比，用于圆形进度条
        current = (mixBean.getPpv() * 100.0f) / (mixBean.getpMax());
        if (!lost) {
            // The Timer runs off the main thread, so each step is posted as what=3 through
            // mHandler instead of touching roundProgressBar1 directly. The task cancels itself
            // once proggress2 reaches current.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (proggress2 < current) {
                        proggress2++;
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = proggress2;
                        mHandler.sendMessage(msg);
                    } else {
                        this.cancel();
                    }
                }
            }, 0, 10);
        } else {
            // what=4 makes callBack set the gauge to 0 for a lost device.
            Message msg = new Message();
            msg.what = 4;
            mHandler.sendMessage(msg);
        }
        if (mixBean.getPpv() > 0) {
            animMixPpv();
        } else {
            animMixNoPpv();
        }
        if (mixBean.getpLocalLoad() > 0) {
            animMixUserLoad();
        } else {
            animMixNoLoad();
        }
        //用户用电功率
        SpannableStringBuilder localLoad = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getpLocalLoad())).setBold(true)
                .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
        tvTakePower.setText(localLoad);
        tvTakeStatus.setText(R.string.m211用电功率);
        // A positive pactogrid means power fed to the grid and uses the Down arrows. Otherwise a
        // positive pactouser uses the Top arrows, and with neither the idle markers and 0w are
        // shown.
        if (mixBean.getPactogrid() > 0) {
            //表示馈网
            tvElectricStatus.setText(R.string.m262馈电功率);
            SpannableStringBuilder pactogrid = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getPactogrid())).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvElectricPower.setText(pactogrid);
            animMixPacToGrid();
        } else if (mixBean.getPactouser() > 0) {
            tvElectricStatus.setText(R.string.m261取电功率);
            SpannableStringBuilder pactouser = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getPactouser())).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvElectricPower.setText(pactouser);
            animMixGridToPac();
        } else {
            tvElectricStatus.setText(R.string.m261取电功率);
            SpannableStringBuilder pactogrid = SpanableStringUtils.getSpanableBuilder(String.valueOf(0)).setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvElectricPower.setText(pactogrid);
            animMixNoGrid();
        }
        // Runs after all the branches above, so for a lost device its zero values and animMixNo
        // override whatever the snapshot set.
        if (lost) {
            animMixNo();
            //清空数值
            SpannableStringBuilder spanableAllpower = SpanableStringUtils.getSpanableBuilder("0.0").setBold(true)
                    .append("w").setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvCurrentPower.setText(spanableAllpower);
            tvChargePower.setText(spanableAllpower);
            tvTakePower.setText(spanableAllpower);
            tvElectricPower.setText(spanableAllpower);
        }
    }

    /**
     * Shows the Right arrows of the battery path and starts the three animations on 21, 22 and 23
     * in that order. The idle points and the Left arrows are hidden so that only one direction is
     * visible.
     */
    private void animMixCharge() {
        MyUtils.hideAllView(View.INVISIBLE, ivInv1Point21, ivInv1Point22, ivInv1Point23, mIvInv1Left21, mIvInv1Left22, mIvInv1Left23);
        MyUtils.showAllView(ivInv1Right21, ivInv1Right22, ivInv1Right23);
        ivInv1Right21.startAnimation(mAnimAlpah1);
        ivInv1Right22.startAnimation(mAnimAlpah2);
        ivInv1Right23.startAnimation(mAnimAlpah3);
    }

    /**
     * Discharge mirror of animMixCharge on the Left arrows: the first animation goes to 23 and the
     * third to 21, the reverse of the charge order.
     */
    private void animMixDisCharge() {
        MyUtils.hideAllView(View.INVISIBLE, ivInv1Point21, ivInv1Point22, ivInv1Point23, ivInv1Right21, ivInv1Right22, ivInv1Right23);
        MyUtils.showAllView(mIvInv1Left21, mIvInv1Left22, mIvInv1Left23);
        mIvInv1Left23.startAnimation(mAnimAlpah1);
        mIvInv1Left22.startAnimation(mAnimAlpah2);
        mIvInv1Left21.startAnimation(mAnimAlpah3);
    }

    /**
     * Clears the animations before hiding the views so the arrows do not keep running while
     * invisible, then restores the idle points.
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
     * Load path: Down arrows 11 to 13 animate while their idle points are hidden.
     */
    private void animMixUserLoad() {
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint11, ivAmeterPoint12, ivAmeterPoint13);
        MyUtils.showAllView(ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        ivAmeterDown11.startAnimation(mAnimAlpah1);
        ivAmeterDown12.startAnimation(mAnimAlpah2);
        ivAmeterDown13.startAnimation(mAnimAlpah3);
    }

    private void animMixNoLoad() {
        MyUtils.clearAnim(ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        MyUtils.showAllView(ivAmeterPoint11, ivAmeterPoint12, ivAmeterPoint13);
    }

    /**
     * Feed-in: Down arrows 41 to 43 animate, and both the idle points and the Top arrows of the
     * grid path are hidden.
     */
    private void animMixPacToGrid() {
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43,mIvInvTop41,mIvInvTop42,mIvInvTop43);
        MyUtils.showAllView(ivAmeterDown41, ivAmeterDown42, ivAmeterDown43);
        ivAmeterDown41.startAnimation(mAnimAlpah1);
        ivAmeterDown42.startAnimation(mAnimAlpah2);
        ivAmeterDown43.startAnimation(mAnimAlpah3);
    }
    /**
     * Grid draw: the Top arrows animate in the reverse order 43, 42, 41, with the Down arrows and
     * idle points hidden.
     */
    private void animMixGridToPac() {
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43,ivAmeterDown41,ivAmeterDown42,ivAmeterDown43);
        MyUtils.showAllView(mIvInvTop41, mIvInvTop42, mIvInvTop43);
        mIvInvTop43.startAnimation(mAnimAlpah1);
        mIvInvTop42.startAnimation(mAnimAlpah2);
        mIvInvTop41.startAnimation(mAnimAlpah3);
    }
    private void animMixNoGrid() {
        MyUtils.clearAnim(ivAmeterDown41, ivAmeterDown42, ivAmeterDown43,mIvInvTop43,mIvInvTop42,mIvInvTop41);
        MyUtils.hideAllView(View.INVISIBLE,mIvInvTop41, mIvInvTop42, mIvInvTop43, ivAmeterDown41, ivAmeterDown42, ivAmeterDown43);
        MyUtils.showAllView(ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43);
    }

    /**
     * Returns every path to its idle state. initMixAnimAndUi calls it first so that no arrow from
     * an earlier state stays visible.
     */
    private void animMixNo() {
        animMixNoCharge();
        animMixNoPpv();
        animMixNoGrid();
        animMixNoLoad();
    }

    /**
     * Loads the default curve from the realTimeDataUrl built in initString, so it depends on
     * initIntent having run.
     */
    private void initRealTimeData() {
        setLineChart(realTimeDataUrl);
    }


    /**
     * GETs a curve and draws it on the current lineChart. dataListLine is replaced with a list
     * seeded with one empty series before MyUtils.parseLineChart1Data fills it, and one colour
     * pair is passed, so one line is drawn. Network errors are ignored and parse errors are only
     * printed, which leaves the previous chart as it was.
     */
    public void setLineChart(String url) {
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void error(String json) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject2 = new JSONObject(json);
                    dataListLine = new ArrayList<>();
                    dataListLine.add(new ArrayList<Entry>());
                    dataListLine = MyUtils.parseLineChart1Data(dataListLine, jsonObject2, 1);
                    MyUtils.setLineChartData(Spa3000DetailActivity.this, lineChart, dataListLine, new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bar counterpart of setLineChart for the month, year and total views. It draws one green
     * series on barChart and handles errors the same way.
     */
    public void setBarChart(String url) {
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void error(String json) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    dataListBar = new ArrayList<>();
                    dataListBar.add(new ArrayList<BarEntry>());
                    dataListBar = MyUtils.parseBarChart1Data(dataListBar, jsonObject, 1);
                    MyUtils.setBarChartData(Spa3000DetailActivity.this, barChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the dividend from Double.toString so that the decimal text, not the binary double, is
     * divided. Rounding mode 4 is BigDecimal.ROUND_HALF_UP. Example: divide(12345.0, 1000, 2) is
     * 12.345, which rounds to 12.35. A zero v2 would make BigDecimal.divide throw
     * ArithmeticException; the callers here pass 1 or 1000.
     */
    public double divide(double v1, int v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal("" + v2);
        return b1.divide(b2, scale, 4).doubleValue();
    }


    /**
     * Sets the defaults shown before any data arrives: share button visibility, 0 kWh energy
     * labels, today's date, the handler and an empty line chart.
     */
    private void initVeiws() {
        tvTitle.setText(R.string.all_interver);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (ShareUtil.isShare(this)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.m分享);
        } else {
            tvRight.setVisibility(View.INVISIBLE);
        }
        //设置今日用电量
        SpannableStringBuilder today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ")
                .append(String.valueOf(0)).setBold(true)
                .append("kWh").setProportion(0.8f).create();
        tvEleToday.setText(today);
        //设置总用电量
        SpannableStringBuilder total = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ")
                .append(String.valueOf(0)).setBold(true)
                .append("kWh").setProportion(0.8f).create();
        tvEleTotal.setText(total);
        rgDate.setOnCheckedChangeListener(this);
        Date date = new Date();
        nowDate = sdf.format(date);
        txData.setText(nowDate);
        // The handler must exist before any Timer in initData or initMixAnimAndUi posts to it.
        mHandler = new NoLeakHandler(this);
        addLineChart();
        // When Cons.isflag is set and Constant.isOss2Server is not, the parameter, full-data and
        // bottom sections are removed. onViewClicked repeats the same test for the matching
        // clicks.
        if (Cons.isflag && !Constant.isOss2Server) {
            MyUtils.hideAllView(View.GONE, llAllParams, flFull,llBottom);
        }
    }

    /**
     * Replaces whatever chart is in chartsview with a new full-size LineChart. lineChart then
     * points at the new view, so the next setLineChart response draws there.
     */
    private void addLineChart() {
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lineChart.setLayoutParams(params);
        chartsview.addView(lineChart);
        initLineChart();
    }

    private void initLineChart() {
        MyUtils.initLineChart(this, lineChart, 0, "", true, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.note_bg_white, R.color.grid_bg_white,
                R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);
        lineChart.setScaleXEnabled(true);
    }

    private void initBarChart() {
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    /**
     * Same replacement for the bar views. onCheckedChanged calls it only when leaving the day
     * view, so month, year and total share one BarChart.
     */
    public void addBarChart() {
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        barChart.setLayoutParams(params);
        chartsview.addView(barChart);
        initBarChart();
    }

    /**
     * Reads device identity and state from the extras. Without extras every field keeps its
     * default of null, zero or false, and the URLs are built with a null id. It then derives the
     * URLs and shows the status, so it must run after initVeiws has set nowDate.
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

    private void initUrlOrString() {
        dataUrl = Urlsutil.postParams_SPA3000() + "&spaId=" + deviceId;
    }


    /**
     * Maps deviceStatus to a label: 0 to 4 each have their own string, 5 to 8 all mean normal, and
     * 9 or any other value reads as lost. The lost flag overrides the code entirely.
     */
    private void refreshUI() {
        String status;
        if (lost) {
            status = getString(R.string.all_Lost);
        } else {
            switch (deviceStatus) {
                case 0:
                    status = getString(R.string.m201等待模式);
                    break;
                case 1:
                    status = getString(R.string.m202自检模式);
                    break;
                case 2:
                    status = getString(R.string.m203保留模式);
                    break;
                case 3:
                    status = getString(R.string.all_Fault);
                    break;
                case 4:
                    status = getString(R.string.m205Flash模式);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    status = getString(R.string.all_Normal);
                    break;
                case 9:
                    status = getString(R.string.all_Lost);
                    break;
                default:
                    status = getString(R.string.all_Lost);
                    break;

            }
        }
        tvDeviceStatus.setText(status);
        tvTitle.setText(deviceAilas);
        // The serial field shows deviceId. The model text is left as it is when the extra is
        // empty, and initData later replaces it with the equipment type.
        tvSnValue.setText(deviceId);
        if (!TextUtils.isEmpty(model)) {
            tvModelValue.setText(model);
        }
    }

    /**
     * Dispatches all header and section clicks. The date arrows shift nowDate by the current
     * period, tvRight shares a capture of nestedScrollView, and txData and ll_power open the
     * pickers. The full-data, parameters, control, edit and log buttons are blocked with toast m7
     * under the same flag test used in initVeiws.
     */
    @OnClick({R.id.btnadvance, R.id.tvRight, R.id.btnback, R.id.txData, R.id.ll_power, R.id.ivLeft, R.id.ll_all_params,
            R.id.fl_full, R.id.ll_log, R.id.ll_control, R.id.ll_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnadvance://上一个
                this.minusDate();
                break;
            case R.id.btnback://下一个
                this.plusDate();
                break;
            case R.id.tvRight:
                ShareUtil.sharePermissions(2, this, this.getLocalClassName() + ".jpg", tvTitle.getText().toString(), nestedScrollView, this, true);
                break;
            case R.id.txData:
                this.showTimePickView();
                break;
            case R.id.ll_power:
                this.showPickView();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.fl_full:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                Intent intent = new Intent(this, Spa3000DateDeticalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", deviceId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_all_params:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                showParams();
                break;
            case R.id.ll_control:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                // paramsBean comes from initData, so until that request succeeds the control
                // button does nothing.
                if (paramsBean != null){
                    Intent intent1 = new Intent(this, Spa3000SetActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("serialNum", paramsBean.getSpaDetailBean().getSerialNum());
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_edit:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                // Renames and deletions come back through the two EventBus subscribers below: one
                // updates the title and the other closes this screen.
                Intent intentd = new Intent(this, EditDeviceActivity.class);
                intentd.putExtra("deviceId", deviceId);
                intentd.putExtra("deviceType", deviceBeanType);
                intentd.putExtra("invType", storageType);
                intentd.putExtra("deviceAilas", deviceAilas);
                startActivity(intentd);
                break;
            case R.id.ll_log:
                if (Cons.isflag && !Constant.isOss2Server) {
                    toast(R.string.m7);
                    return;
                }
                OverViewEventActivity.jumpActivity(this, deviceId, 4);
                break;
            default:
                break;
        }
    }




    /**
     * Lets the user choose the curve type from keys3. The chosen row becomes type through
     * selectKeys, and the chart is then reloaded for the unchanged nowDate.
     */
    public void showPickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            selectKeys(options1);
            getRealTimeData(nowDate);
            }
        }).setTitleText("").setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).setTitleBgColor(0xFFFFFFFF).setTitleColor(0xFF333333).setSubmitColor(0xFF009CFF).setCancelColor(0xFF666666).setBgColor(0xFFFFFFFF).setTitleSize(22).setDividerColor(0xFF666666).setTextColorCenter(0xFF666666).build();
        pvOptions.setPicker(keys3);
        pvOptions.show();

    }


    public void showTimePickView() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Only the year, month and day wheels are shown. A future date is ignored; otherwise
        // nowDate is reformatted with the configuration locale and the chart reloads for the
        // current period.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                boolean isFuture = MyUtils.isFutureTime(Spa3000DetailActivity.this, date);
                if (!isFuture) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                    nowDate = sdf.format(date);
                    getRealTimeData(nowDate);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).setContentTextSize(18).setTitleSize(20).setTitleText(getString(R.string.m596选择时间)).setOutSideCancelable(false).isCyclic(true).setTitleColor(0xFF333333).setSubmitColor(0xFF009CFF).setCancelColor(0xFF666666).setTitleBgColor(0xFFFFFFFF).setDividerColor(0xFF666666).setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF666666).setDate(selectedDate).setLabel(getString(R.string.all_time_year), getString(R.string.all_time_month), getString(R.string.all_time_day), "", "", "").isCenterLabel(false).isDialog(false).build();
        pvCustomTime.show();
    }

    /**
     * Moves nowDate back by one day, month or year depending on index, then reloads. The total
     * view (index 4) has no case, so the arrows do nothing there. Example: with index 2 and
     * nowDate on the 31st, Calendar.add clamps the day to the last day of the previous month.
     */
    private void minusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = null;
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        switch (index) {
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isFuture = MyUtils.isFutureTime(this, currenDate);
                    if (!isFuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                calendar.add(Calendar.MONTH, -1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isFuture = MyUtils.isFutureTime(this, currenDate);
                    if (!isFuture) {
                        nowDate = dateFormat.format(calendar.getTime());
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
                    boolean isFuture = MyUtils.isFutureTime(this, currenDate);
                    if (!isFuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Forward counterpart of minusDate. A step that isFutureTime reports as future is discarded,
     * so the forward arrow stops at today. If nowDate does not parse, dateNow keeps the current
     * time.
     */
    private void plusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = new Date();
        try {
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        switch (index) {
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isFuture = MyUtils.isFutureTime(this, currenDate);
                    if (!isFuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                calendar.add(Calendar.MONTH, 1);
                try {
                    Date currenDate = calendar.getTime();
                    boolean isFuture = MyUtils.isFutureTime(this, currenDate);
                    if (!isFuture) {
                        nowDate = dateFormat.format(calendar.getTime());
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
                    boolean isFuture = MyUtils.isFutureTime(this, currenDate);
                    if (!isFuture) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Hands the loaded parameters to Spa3000ParamsActivity as a sticky EventBus event. It is
     * posted before jumpTo so that it is already stored when the receiver registers. Nothing
     * happens until initData has filled paramsBean.
     */
    private void showParams() {
        if (paramsBean != null) {
            EventBus.getDefault().postSticky(paramsBean);
            jumpTo(Spa3000ParamsActivity.class, false);
        }
    }


    /**
     * 请求汇总数据
     */
    private void initData() {
        // A progress dialog covers the request, and both success and error dismiss it before doing
        // anything else.
        Mydialog.Show(this, "");
        GetUtil.get(dataUrl, new GetUtil.GetListener() {

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        Gson gson = new Gson();
                        // paramsBean is kept for showParams, the control button and callBack. It
                        // stays null when result is not 1.
                        paramsBean = gson.fromJson(jsonObject.getJSONObject("obj").toString(), SPA3000ParamsBean.class);
                        MixDetailBean detailBean = paramsBean.getSpaDetailBean();
                        String storageType = paramsBean.getSpaBean().getEquipmentType();
                        // The equipment type from the response replaces the model text that
                        // refreshUI set from the extras.
                        tvModelValue.setText(storageType);
                        //设置今日用电量
                        double eToday = detailBean.getEdischarge1Today();
                        double eTotal = detailBean.getEdischarge1Total();
                        SpannableStringBuilder today;
                            // From 10000 kWh upward the value is shown in MWh, so 12345 becomes
                            // 12.35 MWh. Below that the raw double is printed, so 9999 shows as
                            // 9999.0 kWh.
                            if (eToday >= 10000) {
                                today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ")
                                        .append(String.valueOf(Spa3000DetailActivity.this.divide(eToday, 1000, 2))).setBold(true)
                                        .append("MWh").setProportion(0.8f).create();
                            } else {
                                today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser)).append(" ")
                                        .append(String.valueOf(eToday)).setBold(true)
                                        .append("kWh").setProportion(0.8f).create();
                            }
                            tvEleToday.setText(today);
                            //设置总用电量
                            SpannableStringBuilder total;
                            if (eTotal >= 10000) {
                                total = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ")
                                        .append(String.valueOf(Spa3000DetailActivity.this.divide(eTotal, 1000, 2))).setBold(true)
                                        .append("MWh").setProportion(0.8f).create();
                            } else {
                                total = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity)).append(" ")
                                        .append(String.valueOf(eTotal)).setBold(true)
                                        .append("kWh").setProportion(0.8f).create();
                            }
                        tvEleTotal.setText(total);
                        // SOC target for the count-up. progress is an int, so a fractional SOC of
                        // 55.5 ends at 56: at 55 the test 55 < 55.5 passes one more time.
                        float current = detailBean.getSoc();
                        battaryView.setMaxElectricity(100);

                        // Steps every 10 ms from the current progress and posts what=1, so
                        // callBack updates the SOC text and battery icon on the handler's thread
                        // rather than the Timer thread.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (progress < current) {
                                    progress++;
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = progress;
                                    mHandler.sendMessage(msg);
                                } else {
                                    this.cancel();
                                }
                            }
                        }, 0, 10);
                    } else {
                        // On a failed result, a msg of 502 shows the storage_none toast; any other
                        // message is ignored.
                        try {
                            JSONObject jsonObject1 = new JSONObject(json);
                            String msg = jsonObject1.getString("msg");
                            if (msg.equals("502")) {
                                toast(R.string.storage_none);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
                Mydialog.Dismiss();
            }
        });
    }

    /**
     * Fills the four period base URLs and the day picker labels, then selects the last list1
     * entry. selectKeys(7) sets type 8, the unit % and the label at position 7, so the first curve
     * loaded is the eighth option.
     */
    private void initString() {
        dayUrl = Urlsutil.postDayLine_SPA3000();
        monthUrl = Urlsutil.getMonthPac_SPA3000();
        yearUrl = Urlsutil.getYearPac_SPA3000();
        totalUrl = Urlsutil.getTotalPac_SPA3000();
        keys3 = new ArrayList<>();
        for (int i : list1) {
            keys3.add(getString(i));
        }
        selectKeys(list1.length - 1);
        // Relies on nowDate from initVeiws and deviceId from initIntent. The result has the shape
        // dayUrl, then &spaId=id, &date=nowDate and &type=8.
        realTimeDataUrl = dayUrl + mIdKey + deviceId + "&date=" + nowDate + "&type=" + type;
    }


    /**
     * Pending handler messages are removed so that no queued tick reaches callBack after the views
     * are unbound; the share API is released last.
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
     * 日期选择
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching period rebuilds keys3 for that period, selects its first option (type 1) and
        // reloads from today. The day view always gets a fresh line chart. The total view hides
        // the date row because its URL carries no date.
        keys3.clear();
        switch (checkedId) {
            case R.id.radio_button11:
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                index = 1;
                mUnit = "kW";
                addLineChart();
                for (int i : list1) {
                    keys3.add(getString(i));
                }
                llPower.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_button22:
                for (int i : list2) {
                    keys3.add(getString(i));
                }
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                // index still holds the previous period at this point, so a bar chart is created
                // only when coming from the day view, and the existing one is reused when moving
                // between month, year and total.
                if (index == 1) {
                    addBarChart();
                }
                index = 2;
                mUnit = "kWh";
                break;
            case R.id.radio_button33:
                for (int i : list3) {
                    keys3.add(getString(i));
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
                    keys3.add(getString(i));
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
        // selectKeys(0) sets type 1 and overwrites mUnit (kW for the day view, kWh otherwise), so
        // the unit set in each case above is replaced here.
        selectKeys(0);
        powerUnits.setText(mUnit);
        // nowDate resets to today on every period change, which discards any earlier arrow or
        // picker moves.
        Date date = new Date();
        nowDate = sdf.format(date);
        getRealTimeData(nowDate);
    }

    /**
     * Day-curve options. Position plus one is the type sent to the server, and positions 6 and 7
     * are the two that selectKeys gives the units V and %.
     */
    private int[] list1 = {
            R.string.m电池充电功率,
            R.string.m177电池放电,
            R.string.m263电网取电,
            R.string.m217馈回电网,
            R.string.m211用电功率,
            R.string.m光伏逆变器发电,
            R.string.m196电池电压,
            R.string.m161电池的SOC};
    /**
     * The month, year and total views offer the same two options, so type can only be 1 or 2
     * there.
     */
    private int[] list2 = {
            R.string.m217馈回电网,
            R.string.m263电网取电
    };
    private int[] list3 = {
            R.string.m217馈回电网,
            R.string.m263电网取电
    };
    private int[] list4 = {
            R.string.m217馈回电网,
            R.string.m263电网取电
    };

    /**
     * Builds the chart URL for the current index from a yyyy-MM-dd string and loads it. The local
     * date is narrowed to what the URL used, then shown in txData. Example: for index 2 the parts
     * Y, M, D become date=Y-M; for index 3 only Y is sent; for index 4 no date is sent, but the
     * label still shows the year.
     */
    private void getRealTimeData(String date) {
        String[] ymd = date.split("-");
        switch (index) {
            case 1:
                realTimeDataUrl = dayUrl + mIdKey + deviceId + "&date=" + date + "&type=" + type;
                setLineChart(realTimeDataUrl);
                break;
            case 2:
                realTimeDataUrl = monthUrl + mIdKey + deviceId + "&date=" + ymd[0] + "-" + ymd[1] + "&type=" + type;
                date = ymd[0] + "-" + ymd[1];
                setBarChart(realTimeDataUrl);
                break;
            case 3:
                realTimeDataUrl = yearUrl + mIdKey + deviceId + "&date=" + ymd[0] + "&type=" + type;
                date = ymd[0];
                setBarChart(realTimeDataUrl);
                break;
            case 4:
                realTimeDataUrl = totalUrl + mIdKey + deviceId + "&type=" + type;
                date = ymd[0];
                setBarChart(realTimeDataUrl);
                break;
            default:
                break;
        }
        txData.setText(date);
    }

    private String mUnit = "W";

    /**
     * Converts a zero-based picker row into type and chooses the unit: in the day view type 7 is
     * V, type 8 is % and all others are kW; every other view uses kWh. It also shows
     * keys3.get(position), so it must only be called after keys3 has been filled for the current
     * period.
     */
    private void selectKeys(int position) {
        type = position + 1;
        switch (index) {
            case 1://日曲线
                        switch (type) {
                            case 7:
                                mUnit = "V";
                                powerUnits.setText(mUnit);
                                tvPower.setText(keys3.get(position));

                                break;
                            case 8:
                                mUnit = "%";
                                powerUnits.setText(mUnit);
                                tvPower.setText(keys3.get(position));

                                break;
                            default:
                                mUnit = "kW";
                                powerUnits.setText(mUnit);
                                tvPower.setText(keys3.get(position));

                                break;
                        }
                break;
            case 2://月曲线
            case 3://年曲线
            case 4://总曲线
            default:
                mUnit = "kWh";
                powerUnits.setText(mUnit);
                tvPower.setText(keys3.get(position));
                break;
        }
    }

    /**
     * Delivered on the main thread, so the new alias can be written to the title directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        deviceAilas = msg.getName();
        tvTitle.setText(deviceAilas);
    }


    /**
     * A device deletion posted on EventBus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        finish();
    }

    /**
     * Applies Timer ticks on the handler's thread. Code 1 sets the SOC text and battery fill from
     * the int step; 2 shows the stored SOC and a float fill; 3 steps the power gauge; 4 sets it to
     * zero. Any exception, such as a cast mismatch on msg.obj, is only printed.
     */
    @Override
    public void callBack(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    String percent = "SOC:" + msg.obj + "%";
                    if (tvBattaryPercent != null) {
                        tvBattaryPercent.setText(percent);
                    }
                    if (battaryView != null) {
                        battaryView.setElectricity((int) msg.obj);
                    }
                    break;
                case 2:
                    String s = "SOC:" + paramsBean.getSpaDetailBean().getSoc() + "%";
                    if (tvBattaryPercent != null) {
                        tvBattaryPercent.setText(s);
                    }
                    if (battaryView != null) {
                        float percent1 = (float) msg.obj;
                        battaryView.setElectricity((int) percent1);
                    }
                    break;
                case 3:
                    int percent2 = (int) msg.obj;
                    if (roundProgressBar1 != null) {
                        roundProgressBar1.setProgress(percent2);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 友盟分享

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Share outcomes are reported by toast, and onError appends the throwable's message to the
     * failure text.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        toast(R.string.all_success);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        toast(getString(R.string.all_failed)+","+throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toast(R.string.all_no);
    }

    /**
     * For request code 11002, if the storage permission is now held, the same share call as the
     * tvRight click is repeated.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11002:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    ShareUtil.sharePermissions(2, this, this.getLocalClassName() + ".jpg", tvTitle.getText().toString(), nestedScrollView, this, true);
                }
                break;
        }
    }

    /**
     * Passes every activity result to UMShareAPI as well as to the base class, so share flows
     * started from this screen can report back to this listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
