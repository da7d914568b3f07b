/*
 * Shows one storage inverter's detail screen: its status, model, energy totals, two battery SOC
 * gauges, an animated power-flow diagram and a chart of real-time, month, year or total data.
 * onCreate runs its setup in a fixed order. It first sets up the views and handler, then reads the
 * intent extras that supply the device id and request URLs. It then starts three network requests
 * (device info, model, system status) plus the first chart fetch. Timer threads count the gauges
 * up one step at a time and hand each step to callBack through mHandler. The radio group, picker
 * dialogs and date arrows all feed into selectKeys and getRealTimeData, which share the index,
 * type, nowDate and mUnit fields to build each chart URL.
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
import com.welbedex.shinephone.activity.v2.TLXHDateDeticalActivity;
import com.welbedex.shinephone.activity.v2.TLXHSetActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.mix.MixStatusBean;
import com.welbedex.shinephone.bean.v2.TLXHInfoBean;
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
import com.welbedex.shinephone.util.mix.MixUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBattaryView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Acts as its own radio-group listener for the chart tabs, its own handler callback for gauge
 * updates and its own share listener for the share flow started from the title bar.
 */
public class TLXHDetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener, BaseHandlerCallBack, UMShareListener {

    /**
     * Holds the ButterKnife binding so onDestroy can release the bound views.
     */
    private Unbinder bind;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_electric_status)
    TextView tvElectricStatus;
    @BindView(R.id.tv_electric_power)
    TextView tvElectricPower;
    @BindView(R.id.tv_take_status)
    TextView tvTakeStatus;
    @BindView(R.id.tv_take_power)
    TextView tvTakePower;
    @BindView(R.id.tv_rate_power)
    TextView tvRatePower;
    @BindView(R.id.tv_current_power)
    TextView tvCurrentPower;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.btnadvance)
    FrameLayout btnadvance;
    @BindView(R.id.btnback)
    FrameLayout btnback;
    /**
     * Device id from the intent; it is appended as the id parameter to every request and shown as
     * the serial number.
     */
    private String deviceId;
    private String plantId;
    private String deviceAilas;
    private String datalogSn;
    /**
     * Device info request URL, built in initUrlOrString and used once by initData.
     */
    private String dataUrl;
    private String model;
    /**
     * Chart date in yyyy-MM-dd form; the date arrows and the date picker rewrite it, and each tab
     * change resets it to today.
     */
    private String nowDate;
    /**
     * Formatter for the default locale; it produces nowDate in initVeiws and onCheckedChanged.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Last parsed device info response; it stays null until initData succeeds.
     */
    private TLXHInfoBean paramsBean;
    @BindView(R.id.tv_ele_today)
    TextView tvEleToday;
    @BindView(R.id.tv_ele_total)
    TextView tvEleTotal;
    @BindView(R.id.roundProgressBar1)
    RoundProgressBar roundProgressBar1;
    @BindView(R.id.tv_battary_percent)
    TextView tvBattaryPercent;
    @BindView(R.id.battary_view)
    CustomBattaryView battaryView;
    @BindView(R.id.battary_view_2)
    CustomBattaryView battaryView2;
    @BindView(R.id.tv_battary_percent_2)
    TextView tvBattaryPercent2;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.power_units)
    TextView powerUnits;
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    //图表
    @BindView(R.id.chartsview)
    LinearLayout chartsview;
    /**
     * Only one of lineChart and barChart sits in chartsview at a time; each add method replaces
     * the container's content and the field keeps the newest chart.
     */
    private LineChart lineChart;
    /**
     * Step counter for the battery gauge animation, advanced by the timer threads in initData.
     */
    private int progress;
    /**
     * Series list handed to the line chart helper; it is rebuilt on every real-time fetch.
     */
    private List<ArrayList<Entry>> dataListLine;

    private BarChart barChart;
    private List<List<BarEntry>> dataListBar;
    //电池
    private final String bdc1 = "BDC1 SOC";
    private final String bdc2 = "BDC2 SOC";
    /**
     * Target SOC values for the two battery gauges; the timers count progress up toward them.
     */
    private float current1;
    private float current2;
    private int deviceStatus;
    private String deviceBeanType;
    private int storageType;
    /**
     * Lost flag from the intent; when true the status text, power texts and progress ring are
     * forced to their lost or zero state.
     */
    private boolean lost;
    /**
     * Created in initVeiws, before any request can start a timer that posts to it.
     */
    private NoLeakHandler mHandler;
    //图表数据链接
    private String dayUrl;
    private String monthUrl;
    private String yearUrl;
    private String totalUrl;
    /**
     * Data series code sent as the type parameter, always picker position plus one; initString
     * sets it to 10 before the first fetch, so the default 3 is not the first value used.
     */
    private int type = 3;
    /**
     * Picker options per tab: list1 for real-time, list2 for month, list3 for year, list4 for
     * total.
     */
    private String[] list1;
    private String[] list2;
    private String[] list3;
    private String[] list4;
    /**
     * Options currently offered by the data-type picker; selectKeys reads its label at the chosen
     * position, so the list must be filled before selectKeys runs.
     */
    private List<String> dataTypeKeys;
    /**
     * Active chart range: 1 real-time, 2 month, 3 year, 4 total; it also sets the step size used
     * by the date arrows.
     */
    private int index = 1;
    /**
     * Query key placed before deviceId in every chart URL.
     */
    private String mIdKey = "&id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVeiws must run before initIntent, because initString builds the first chart URL from
        // nowDate and the timers in later callbacks need mHandler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlxh_detail);
        bind = ButterKnife.bind(this);
        // Registration lets the rename and delete events reach the two subscriber methods;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        // The tab strip always holds a single real-time tab made of two joined strings.
        String tableItem = getString(R.string.m实时) + getString(R.string.inverter_data);
        tlTab.removeAllTabs();
        TabLayout.Tab real = tlTab.newTab();
        real.setText(tableItem);
        tlTab.addTab(real);
        initVeiws();
        initIntent();
        // initData and initModel depend on the URLs that initIntent just built; both run
        // asynchronously, so their views update whenever each response arrives.
        initData();
        initModel();
        // The three alpha animations must exist before the status response reaches
        // initMixAnimAndUi, which starts them on the flow images.
        initAnim();
        // Fetches the line chart with the URL that initString prepared, that is, today's BDC1 SOC
        // series.
        initRealTimeData();
        getTLXHSysStatus();
    }

    @BindView(R.id.group_down_1)
    Group groupDown1;
    @BindView(R.id.group_down_4)
    Group groupDown4;

    @BindView(R.id.group_point_3)
    Group groupPoin3;
    @BindView(R.id.group_point_1)
    Group groupPoint1;
    @BindView(R.id.group_point_2)
    Group groupPoint2;
    @BindView(R.id.group_right_2)
    Group groupRight2;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.tv_model_value)
    TextView tvModelValue;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.ll_all_params)
    LinearLayout llAllParams;
    @BindView(R.id.fl_full)
    FrameLayout flFull;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.groupBatLeft)
    Group mGroupBatLeft;
    @BindView(R.id.groupInvTop4)
    Group mGroupInvTop4;
    /**
     * Each flow path has three idle "point" images and three arrow images; the anim methods swap
     * which set is visible and attach one alpha animation to each arrow.
     */
    @BindView(R.id.ivAmeterDown11)
    ImageView ivAmeterDown11;
    @BindView(R.id.ivAmeterDown12)
    ImageView ivAmeterDown12;
    @BindView(R.id.ivAmeterDown13)
    ImageView ivAmeterDown13;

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
    @BindView(R.id.ivAmeterDown41)
    ImageView ivAmeterDown41;
    @BindView(R.id.ivAmeterDown42)
    ImageView ivAmeterDown42;
    @BindView(R.id.ivAmeterDown43)
    ImageView ivAmeterDown43;

    @BindView(R.id.ivInv1Right21)
    ImageView ivInv1Right21;
    @BindView(R.id.ivInv1Right22)
    ImageView ivInv1Right22;
    @BindView(R.id.ivInv1Right23)
    ImageView ivInv1Right23;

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

    @BindView(R.id.ivInv1Point21)
    ImageView ivInv1Point21;
    @BindView(R.id.ivInv1Point22)
    ImageView ivInv1Point22;
    @BindView(R.id.ivInv1Point23)
    ImageView ivInv1Point23;

    /**
     * The same three animation objects are shared by every arrow set, so starting one on a new
     * view also affects the views that already use it.
     */
    private Animation mAnimAlpah1;
    private Animation mAnimAlpah2;
    private Animation mAnimAlpah3;

    /**
     * Shows a progress dialog and fetches the model string; the success path writes the
     * inverterType field into the model label.
     */
    private void initModel() {
        Mydialog.Show(this, "");
        GetUtil.get(modelUrl, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optString returns an empty string when the key is absent, so a response
                    // without it blanks the model shown from the intent.
                    model = jsonObject.optString("inverterType");
                    tvModelValue.setText(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored, so the model label keeps the intent value.
            @Override
            public void error(String json) {
            }
        });
    }

    /**
     * Loads the three alpha animation resources used by every flow arrow.
     */
    private void initAnim() {
        //闪动的动画
        mAnimAlpah1 = AnimationUtils.loadAnimation(TLXHDetailActivity.this, R.anim.mix_alpha_1);
        mAnimAlpah2 = AnimationUtils.loadAnimation(TLXHDetailActivity.this, R.anim.mix_alpha_2);
        mAnimAlpah3 = AnimationUtils.loadAnimation(TLXHDetailActivity.this, R.anim.mix_alpha_3);
    }

    /**
     * Posts plantId and deviceId to the system status endpoint and passes the parsed obj to
     * initMixAnimAndUi.
     */
    private void getTLXHSysStatus() {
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
                    int result = jsonObject.getInt("result");
                    // Only result 1 updates the diagram; any other result, or a parse failure,
                    // leaves the placeholders untouched.
                    if (result == 1) {
                        Gson gson = new Gson();
                        MixStatusBean mixBean = gson.fromJson(jsonObject.getJSONObject("obj").toString(), MixStatusBean.class);
                        initMixAnimAndUi(mixBean);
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
     * 初始化系统状态动画和UI显示
     */
    private void initMixAnimAndUi(MixStatusBean mixBean) {

        //电池充放电动画
        if(mixBean.getChargePower()>0){
            //电池充电
            String s = mixBean.getChargePower() + "w";
            // Charging takes priority: the discharge branch is checked only when the charge power
            // is zero or negative, and with both at or below zero the battery arrows go idle.
            animMixCharge();
        }else if(mixBean.getPdisCharge1()>0){
            String s = mixBean.getPdisCharge1() + "w";
            animMixDisCharge();
        }else {
            animMixNoCharge();
        }
        //逆变器功率
        String ppv = String.valueOf(mixBean.getPpv());
        //保留两位小数
        String sPower = String.valueOf(divide(Double.parseDouble(ppv), 1, 2));
        // The PV power is rounded to two decimals through divide, e.g. 1234.567 becomes 1234.57,
        // and the unit is drawn at half size in a lighter colour.
        SpannableStringBuilder spanableCurrent = SpanableStringUtils.getSpanableBuilder(sPower).setBold(true).append("w")
                .setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.5f).create();
        tvCurrentPower.setText(spanableCurrent);

        //额定的功率
        String pMax = getString(R.string.m189额定功率) + ":" + mixBean.getpMax() + "w";
        // The rated power is shown as plain text after a localized label.
        tvRatePower.setText(pMax);

        // The percentage ring animates only for a reachable device; a lost device gets a what=6
        // message that zeroes it.
        if(!lost){
            //当前功率占额定功率的百分比
            final double current = mixBean.getpMax() > 0 ? (mixBean.getPpv() * 100f) / (mixBean.getpMax()) : 0;
            // TimerTask runs on the timer's own thread, so each step is posted to mHandler instead
            // of touching the ring directly.
            Timer timer2 = new Timer();
            timer2.schedule(new TimerTask() {
                @Override
                public void run() {
                    // proggress2 is a field, so counting resumes from its current value; from 0
                    // toward 50, the task fires every 10 ms and needs about 50 ticks.
                    if (proggress2 < current) {
                        proggress2++;
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = proggress2;
                        mHandler.sendMessage(msg);
                    } else {
                        // Cancels this task once the count reaches the target, which ends the
                        // counting.
                        cancel();
                    }
                }
            }, 0, 10);
        }else{
            //设备丢失
            Message msg = new Message();
            // what=6 makes callBack set the ring to 0.
            msg.what = 6;
            mHandler.sendMessage(msg);
        }

        //中间的太阳能板
        if (mixBean.getPpv() > 0) {
            animMixPpv();
        } else {
            animMixNoPpv();
        }

        //用户侧
        if (mixBean.getpLocalLoad() > 0) {
            // Positive local load animates the user-side arrows; zero or negative shows the idle
            // points.
            animMixUserLoad();
        } else {
            animMixNoLoad();
        }
        SpannableStringBuilder localLoad = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getpLocalLoad())).setBold(true).append("w")
                .setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
        tvTakePower.setText(localLoad);
        // The user-side label always reads as consumption power, whichever branch ran above.
        tvTakeStatus.setText(R.string.m211用电功率);

        //电网侧
        if (mixBean.getPactogrid() > 0) {
            // Feeding to the grid is checked first; drawing from the grid is considered only when
            // nothing is fed.
            tvElectricStatus.setText(R.string.m262馈电功率);
            SpannableStringBuilder pactogrid = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getPactogrid())).setBold(true).append("w")
                    .setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvElectricPower.setText(pactogrid);
            animMixPacToGrid();
        } else if (mixBean.getPactouser() > 0) {
            // Power taken from the grid switches the label and runs the arrows in the opposite
            // direction.
            tvElectricStatus.setText(R.string.m261取电功率);
            SpannableStringBuilder pactouser = SpanableStringUtils.getSpanableBuilder(String.valueOf(mixBean.getPactouser())).setBold(true).append("w")
                    .setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvElectricPower.setText(pactouser);
            animMixGridToPac();
        } else {
            //防止全为０
            tvElectricStatus.setText(R.string.m261取电功率);
            // With neither flow positive, a zero value is shown under the drawing label and the
            // grid arrows go idle.
            SpannableStringBuilder pactogrid = SpanableStringUtils.getSpanableBuilder(String.valueOf(0)).setBold(true).append("w")
                    .setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvElectricPower.setText(pactogrid);
            animMixNoGrid();
        }

        //设备丢失
        if(lost){
            // A lost device overrides everything set above: all sections go idle and the three
            // power texts show 0.0.
            animMixNo();
            String allPowr = "0.0" + "w";
            SpannableStringBuilder spanableAllpower = SpanableStringUtils.getSpanableBuilder("0.0").setBold(true).append("w")
                    .setmTextColor(ContextCompat.getColor(this, R.color.title_3)).setProportion(0.8f).create();
            tvCurrentPower.setText(spanableAllpower);
            tvTakePower.setText(spanableAllpower);
            // The grid value is set as a plain string here, so it lacks the bold and size styling
            // of the other two.
            tvElectricPower.setText(allPowr);
        }
    }

    //充电
    private void animMixCharge() {
        // Hides the idle points and the opposite-direction arrows first, so only the charge
        // direction is visible.
        MyUtils.hideAllView(View.INVISIBLE, ivInv1Point21, ivInv1Point22, ivInv1Point23, mIvInv1Left21, mIvInv1Left22, mIvInv1Left23);
        MyUtils.showAllView(ivInv1Right21, ivInv1Right22, ivInv1Right23);
        // Each arrow gets a different animation resource, so the three images pulse as a sequence
        // rather than together.
        ivInv1Right21.startAnimation(mAnimAlpah1);
        ivInv1Right22.startAnimation(mAnimAlpah2);
        ivInv1Right23.startAnimation(mAnimAlpah3);
    }

    //放电
    private void animMixDisCharge() {
        MyUtils.hideAllView(View.INVISIBLE, ivInv1Point21, ivInv1Point22, ivInv1Point23, ivInv1Right21, ivInv1Right22, ivInv1Right23);
        MyUtils.showAllView(mIvInv1Left21, mIvInv1Left22, mIvInv1Left23);
        // The animations are assigned from 23 down to 21, the reverse of the charge order, so the
        // sequence runs the other way.
        mIvInv1Left23.startAnimation(mAnimAlpah1);
        mIvInv1Left22.startAnimation(mAnimAlpah2);
        mIvInv1Left21.startAnimation(mAnimAlpah3);
    }

    //两边不工作
    private void animMixNoCharge() {
        // Stops the running arrow animations before hiding them, then shows the idle points.
        MyUtils.clearAnim(ivInv1Right21, ivInv1Right22, ivInv1Right23, mIvInv1Left23, mIvInv1Left22, mIvInv1Left21);
        MyUtils.hideAllView(View.INVISIBLE, ivInv1Right21, ivInv1Right22, ivInv1Right23, mIvInv1Left21, mIvInv1Left22, mIvInv1Left23);
        MyUtils.showAllView(ivInv1Point21, ivInv1Point22, ivInv1Point23);
    }

    //太阳能工作
    private void animMixPpv() {
    }

    //电表工作
    private void animAmterPpv() {
    }

    //太阳能不工作
    private void animMixNoPpv() {
    }

    //用户侧工作
    private void animMixUserLoad() {
        // User-side flow: hide the idle points, show the down arrows and start the three pulses.
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint11, ivAmeterPoint12, ivAmeterPoint13);
        MyUtils.showAllView(ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        ivAmeterDown11.startAnimation(mAnimAlpah1);
        ivAmeterDown12.startAnimation(mAnimAlpah2);
        ivAmeterDown13.startAnimation(mAnimAlpah3);
    }

    //用户侧不工作
    private void animMixNoLoad() {
        // Stops the down-arrow pulses before hiding them, then shows the idle points.
        MyUtils.clearAnim(ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterDown11, ivAmeterDown12, ivAmeterDown13);
        MyUtils.showAllView(ivAmeterPoint11, ivAmeterPoint12, ivAmeterPoint13);
    }

    //电网侧正在馈电
    private void animMixPacToGrid() {
        // Feed-in shows the down arrows and hides the top arrows used for grid draw, so only one
        // direction is ever visible.
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43, mIvInvTop41, mIvInvTop42, mIvInvTop43);
        MyUtils.showAllView(ivAmeterDown41, ivAmeterDown42, ivAmeterDown43);
        ivAmeterDown41.startAnimation(mAnimAlpah1);
        ivAmeterDown42.startAnimation(mAnimAlpah2);
        ivAmeterDown43.startAnimation(mAnimAlpah3);
    }

    //电网侧取电
    private void animMixGridToPac() {
        // Grid draw shows the top arrows, with animations assigned from 43 down to 41 to reverse
        // the pulse order.
        MyUtils.hideAllView(View.INVISIBLE, ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43, ivAmeterDown41, ivAmeterDown42, ivAmeterDown43);
        MyUtils.showAllView(mIvInvTop41, mIvInvTop42, mIvInvTop43);
        mIvInvTop43.startAnimation(mAnimAlpah1);
        mIvInvTop42.startAnimation(mAnimAlpah2);
        mIvInvTop41.startAnimation(mAnimAlpah3);
    }

    //电网侧不工作
    private void animMixNoGrid() {
        // Stops the running pulses, hides both arrow sets and shows the idle points.
        MyUtils.clearAnim(ivAmeterDown41, ivAmeterDown42, ivAmeterDown43, mIvInvTop43, mIvInvTop42, mIvInvTop43);
        MyUtils.hideAllView(View.INVISIBLE, mIvInvTop41, mIvInvTop42, mIvInvTop43, ivAmeterDown41, ivAmeterDown42, ivAmeterDown43);
        MyUtils.showAllView(ivAmeterPoint41, ivAmeterPoint42, ivAmeterPoint43);
    }

    /**
     * Puts every section of the diagram into its idle state; initMixAnimAndUi calls it for a lost
     * device.
     */
    private void animMixNo() {
        //充电
        animMixNoCharge();
        animMixNoPpv();
        animMixNoGrid();
        animMixNoLoad();
    }

    private void initRealTimeData() {
        // Real-time data uses the line chart; the other ranges go through setBarChart.
        setLineChart(realTimeDataUrl);
    }

    /**
     * Fetches one real-time series and draws it on the current lineChart; callers must make sure a
     * line chart is attached.
     */
    public void setLineChart(String url) {
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A response without the invPacData object throws here; the catch only logs,
                    // and the chart keeps its previous data.
                    JSONObject jsonObject2 = jsonObject.getJSONObject("invPacData");
                    dataListLine = new ArrayList<>();
                    // The list is seeded with one empty series before parsing, giving the parse
                    // helper a series to fill.
                    dataListLine.add(new ArrayList<Entry>());
                    dataListLine = MyUtils.parseLineChart1Data(dataListLine, jsonObject2, 1);
                    // One series, one colour pair: the clicked and normal line colours.
                    MyUtils.setLineChartData(TLXHDetailActivity.this, lineChart, dataListLine, new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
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
     * Fetches month, year or total data and draws it on the current barChart; the whole response
     * object goes to the parser.
     */
    public void setBarChart(String url) {
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    dataListBar = new ArrayList<>();
                    dataListBar.add(new ArrayList<BarEntry>());
                    // As with the line chart, a single empty series is seeded before parsing.
                    dataListBar = MyUtils.parseBarChart1Data(dataListBar, jsonObject, 1);
                    MyUtils.setBarChartData(TLXHDetailActivity.this, barChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {

            }
        });
    }

    // 相除并按给定位数四舍五入
    public double divide(double v1, int v2, int scale) {
        // Going through Double.toString keeps the decimal digits as printed, e.g. 12345.0 divided
        // by 1000 gives exactly 12.345 before rounding.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(v2 + "");
        // HALF_UP with a scale of 2 turns 12.345 into 12.35.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Sets initial texts, listeners, the date and the handler, and attaches the default line
     * chart; onCreate calls it before initIntent because later steps read nowDate and mHandler.
     */
    private void initVeiws() {
        //标题
        tvTitle.setText(R.string.all_interver);
        // The title is replaced by the device alias in refreshUI soon after.
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //分享
        if (ShareUtil.isShare(this)) {
            // The share button is shown only when ShareUtil allows sharing; INVISIBLE keeps its
            // space in the header.
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.m分享);
        } else {
            tvRight.setVisibility(View.INVISIBLE);
        }

        //今日发电量
        SpannableStringBuilder today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser))
                .append(" ")
                .append(String.valueOf(0))
                .setBold(true)
                .append("kWh")
                .setProportion(0.8f)
                .create();
        // Zero placeholders stay until initData replaces them with the device's energy values.
        tvEleToday.setText(today);
        //累计发电量
        SpannableStringBuilder total = SpanableStringUtils.getSpanableBuilder(getString(R.string.inverter_allquantity))
                .append(" ")
                .append(String.valueOf(0))
                .setBold(true)
                .append("kWh")
                .setProportion(0.8f)
                .create();

        tvEleTotal.setText(total);

        //图表日期类型
        rgDate.setOnCheckedChangeListener(this);

        // nowDate starts as today; initString reads it right after, inside initIntent.
        Date date = new Date();
        nowDate = sdf.format(date);
        txData.setText(nowDate);

        // Must exist before any timer task posts to it; the timers are started only from response
        // callbacks, after this point.
        mHandler = new NoLeakHandler<>(this);
        // The real-time line chart is the default, matching the initial index of 1.
        addLineChart();

        // Under this flag combination the parameter, full-screen and bottom panels are removed
        // from layout; the click handler checks the same condition.
        if(Cons.isflag&&!Constant.isOss2Server){
            MyUtils.hideAllView(View.GONE, llAllParams, flFull,llBottom);
        }
        // Both battery labels start at 0% until the timer messages update them.
        String percent = "SOC:0%";
        tvBattaryPercent.setText(percent);
        tvBattaryPercent2.setText(percent);
    }

    /**
     * 折线图
     */
    private void addLineChart() {
        // Clears chartsview so the new chart is its only child; any previous bar chart is dropped.
        chartsview.removeAllViews();
        lineChart = new LineChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lineChart.setLayoutParams(params);
        chartsview.addView(lineChart);
        initLineChart();
    }

    private void initLineChart() {
        // Configures the line chart through the shared helper with this screen's colours and axis
        // text resources.
        MyUtils.initLineChart(this, lineChart, 0, "", true, R.color.grid_bg_white, true, R.color.grid_bg_white,
                true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white, R.color.highLightColor, true,
                R.string.m4, R.string.m5);
        // Allows horizontal pinch zoom on top of the helper's settings.
        lineChart.setScaleXEnabled(true);
    }

    private void initBarChart() {
        // Applies the shared bar chart setup with this screen's colour resources.
        MyUtils.initBarChart(this, barChart, "", true, R.color.note_bg_white, R.color.grid_bg_white,
                R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    public void addBarChart() {
        // Same replacement as addLineChart; onCheckedChanged calls it only when leaving the
        // real-time tab, so month, year and total reuse one bar chart.
        chartsview.removeAllViews();
        barChart = new BarChart(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        barChart.setLayoutParams(params);
        chartsview.addView(barChart);
        initBarChart();
    }

    //读取传入的设备参数
    private void initIntent() {
        // Reads the device fields passed by the caller; without extras they stay null or zero, and
        // string concatenation puts "null" into the id parameter of each URL.
        Intent mIntent = getIntent();
        Bundle bundle = mIntent.getExtras();
        if (bundle != null) {
            deviceId = bundle.getString("id");
            datalogSn = bundle.getString("datalogSn");
            deviceAilas = bundle.getString("deviceAilas");
            deviceBeanType = bundle.getString("deviceType");
            model = bundle.getString("model");
            storageType = bundle.getInt("storageType");
            // Defaults to false when the caller passes no lost flag.
            lost = bundle.getBoolean("lost", false);
            deviceStatus = bundle.getInt("deviceStatus");
            deviceBeanType = bundle.getString("deviceType");
            plantId = bundle.getString("plantId");
        }
        // The URLs and picker lists depend on deviceId, and refreshUI depends on the fields above,
        // so both must follow the extras.
        initUrlOrString();
        initString();
        refreshUI();
    }

    private String modelUrl;
    private String storageTypeStr;
    private String realTimeDataUrl;

    //初始化链接
    private void initUrlOrString() {
        // Device info and model URLs carry the device id as a query parameter.
        dataUrl = Urlsutil.postTlxInfo() + "&id=" + deviceId;
        modelUrl = Urlsutil.postParams_TLX() + "&id=" + deviceId;
    }

    /**
     * Fills the status, title, serial number and model labels from the intent fields.
     */
    private void refreshUI() {
        String status;
        // A lost device always shows the lost text, whatever deviceStatus holds.
        if (lost) {
            status = getString(R.string.all_Lost);
        } else {
            // MixUtil maps the status code to a string resource id, which getString then resolves.
            status = getString(MixUtil.getTLXHStatusResText(deviceStatus));
        }
        tvDeviceStatus.setText(status);
        tvTitle.setText(deviceAilas);
        tvSnValue.setText(deviceId);
        // An empty model leaves the label as it is; initModel can fill it later.
        if (!TextUtils.isEmpty(model)) {
            tvModelValue.setText(model);
        }
    }

    /**
     * One handler serves every clickable control in the layout, dispatching on the view id.
     */
    @OnClick({R.id.tvRight, R.id.txData, R.id.ivLeft, R.id.ll_control, R.id.ll_all_params, R.id.ll_power,
            R.id.btnback, R.id.ll_edit, R.id.ll_log, R.id.btnadvance, R.id.fl_full
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // Passes the scroll view, the title and a file name built from the class name to
                // the share helper, with this activity as the result listener.
                ShareUtil.sharePermissions(2, this, getLocalClassName() + ".jpg", tvTitle.getText().toString(), nestedScrollView, this, true);
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_all_params:
                // The same flag check as in initVeiws blocks this action with a toast; the else
                // branch opens the parameter screen.
                if(Cons.isflag&&!Constant.isOss2Server){
                    toast(R.string.m7);
                }else{
                    //查看参数
                    showParams();
                }

                break;
            case R.id.ll_control:
                //控制
                if(Cons.isflag&&!Constant.isOss2Server){
                    toast(R.string.m7);
                }else{
                    // The control screen receives the device id under the key sn.
                    Intent intent = new Intent(this, TLXHSetActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sn", deviceId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ll_power:
                //选择数据类型
                showPickView();
                break;
            case R.id.txData:
                //设置日期
                showTimePickView();
                break;
            case R.id.ll_edit:
                //编辑设备
                if(Cons.isflag&&!Constant.isOss2Server){
                    toast(R.string.m7);
                }else{
                    // The edit screen gets the id, type, storage type and alias; a rename comes
                    // back through the editName event subscriber.
                    Intent intent2 = new Intent(this, EditDeviceActivity.class);
                    intent2.putExtra("deviceId", deviceId);
                    intent2.putExtra("deviceType", deviceBeanType);
                    intent2.putExtra("invType", storageType);
                    intent2.putExtra("deviceAilas", deviceAilas);
                    startActivity(intent2);
                }

                break;
            case R.id.ll_log:
                //故障log
                if(Cons.isflag&&!Constant.isOss2Server){
                    toast(R.string.m7);
                }else{
                    // Opens the event log for this device with the category value 8.
                    OverViewEventActivity.jumpActivity(this, deviceId, 8);
                }

                break;
            case R.id.btnadvance:
                // The btnadvance control steps the chart date backward and btnback steps it
                // forward, each by the unit of the current range.
                minusDate();
                break;
            case R.id.btnback:
                plusDate();
                break;
            case R.id.fl_full:
                if(Cons.isflag&&!Constant.isOss2Server){
                    toast(R.string.m7);
                }else{
                    // The full-screen data view receives only the device id.
                    Intent intent = new Intent(this, TLXHDateDeticalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", deviceId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Lists dataTypeKeys for the current tab; choosing one changes the series type and refetches
     * for the same date.
     */
    public void showPickView() {
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(TLXHDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // selectKeys must run first, because getRealTimeData builds the URL from the type
                // it sets.
                selectKeys(options1);
                getRealTimeData(nowDate);
            }
        }).setTitleText("").setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).setTitleBgColor(0xFFFFFFFF).setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009cff).setCancelColor(0xFF666666).setBgColor(0xFFFFFFFF).setTitleSize(22).setDividerColor(0xFF666666).setTextColorCenter(0xFF666666).build();
        // The picker shows the list as it stands when opened; a tab change afterward refills the
        // same list object.
        pvOptions.setPicker(dataTypeKeys);
        pvOptions.show();
    }

    /**
     * Date picker limited to year, month and day; it opens on the current date, not on nowDate.
     */
    public void showTimePickView() {
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A future date is ignored, so nowDate and the chart keep their previous value.
                boolean isFuture = MyUtils.isFutureTime(TLXHDetailActivity.this, date);
                if (!isFuture) {
                    // This formatter uses the configuration locale, while the sdf field uses
                    // Locale.getDefault.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                    nowDate = sdf.format(date);
                    getRealTimeData(nowDate);
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok))
                .setContentTextSize(18).setTitleSize(20).setTitleText(getString(R.string.m596选择时间))
                .setOutSideCancelable(false).isCyclic(true).setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009cff).setCancelColor(0xFF666666).setTitleBgColor(0xFFFFFFFF).setDividerColor(0xFF666666)
                .setBgColor(0xFFFFFFFF).setTextColorCenter(0xFF666666).setDate(selectedDate).setLabel(getString(R.string.all_time_year), getString(R.string.all_time_month), getString(R.string.all_time_day), "", "", "").isCenterLabel(false).isDialog(false).build();
        // Not cancelable by tapping outside; the selection callback does all the work.
        pvCustomTime.show();
    }

    /**
     * Moves nowDate back by one day, month or year according to index; in total mode (index 4)
     * nothing changes.
     */
    private void minusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateNow = null;
        try {
            // Parses the current chart date back into a Date before stepping.
            dateNow = dateFormat.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        // Each branch refetches only if the stepped date is not in the future.
        switch (index) {
            case 1:
                calendar.add(Calendar.DATE, -1);//向前一天
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(TLXHDetailActivity.this, currenDate);
                    if (!futureTime) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Calendar.add clamps the day, so a 31st moved back one month lands on the last
                // day of the shorter month.
                calendar.add(Calendar.MONTH, -1);//向前一个月
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(TLXHDetailActivity.this, currenDate);
                    if (!futureTime) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                calendar.add(Calendar.YEAR, -1);//向前一年
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(TLXHDetailActivity.this, currenDate);
                    if (!futureTime) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves nowDate forward by one day, month or year; in total mode nothing changes.
     */
    private void plusDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Starts from the current time, so the Calendar has a value if parsing fails.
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
                calendar.add(Calendar.DATE, 1);//向后一天
                try {
                    Date currenDate = calendar.getTime();
                    // The future-time check stops forward steps at today; a step beyond it leaves
                    // nowDate and the chart as they were.
                    boolean futureTime = MyUtils.isFutureTime(TLXHDetailActivity.this, currenDate);
                    if (!futureTime) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                calendar.add(Calendar.MONTH, 1);//向后一个月
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(TLXHDetailActivity.this, currenDate);
                    if (!futureTime) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Steps forward one year; on a leap day, Calendar.add clamps to the last day of
                // February in a non-leap year.
                calendar.add(Calendar.YEAR, 1);//向后一年
                try {
                    Date currenDate = calendar.getTime();
                    boolean futureTime = MyUtils.isFutureTime(TLXHDetailActivity.this, currenDate);
                    if (!futureTime) {
                        nowDate = dateFormat.format(calendar.getTime());
                        getRealTimeData(nowDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    //查看参数

    private void showParams() {
        // Opens the parameter screen with a fixed device type and an empty nominal power value.
        Intent intent = new Intent(this, NewInverterdevicedataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("inverterId", deviceId);
        bundle.putString("datalogSn", datalogSn);
        bundle.putString("deviceAilas", deviceAilas);
        bundle.putString("snominalPower", "");
        bundle.putString("deviceType","inverter_TLX");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //加载数据
    private void initData() {

        // Shows the progress dialog; both the success and error callbacks dismiss it.
        Mydialog.Show(this, "");
        GetUtil.get(dataUrl, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                // Dismisses first, so the dialog closes even when the parsing below throws.
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject;
                    jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // Only result 1 carries an obj; other results go to the message check in the
                    // else branch.
                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");

                        Gson gson = new Gson();
                        // Gson maps the obj fields onto TLXHInfoBean by name.
                        paramsBean = gson.fromJson(obj.toString(), TLXHInfoBean.class);

                        //发电量
                        double eToday = paramsBean.getEdischargeToday();
                        double eTotal = paramsBean.getEdischargeTotal();

                        SpannableStringBuilder today;
                        SpannableStringBuilder total;
                        // Values of 10000 and up switch to MWh with two decimals, e.g. 12345
                        // becomes 12.35 MWh, while 9999.9 is shown as 9999.9 kWh.
                        if (eToday >= 10000) {
                            today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser))
                                    .append(" ")
                                    .append(String.valueOf(divide(eToday, 1000, 2)))
                                    .setBold(true)
                                    .append("MWh")
                                    .setProportion(0.8f)
                                    .create();
                        } else {
                            // Below the threshold the raw double is printed as is, with no
                            // rounding.
                            today = SpanableStringUtils.getSpanableBuilder(getString(R.string.fragment1_Puser))
                                    .append(" ")
                                    .append(String.valueOf(eToday))
                                    .setBold(true)
                                    .append("kWh")
                                    .setProportion(0.8f)
                                    .create();
                        }
                        tvEleToday.setText(today);

                        // The total uses the same 10000 threshold and conversion as today's value.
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

                        //电池
                        float f1 = paramsBean.getBdc1Soc() / 100f;
                        float f2 = paramsBean.getBdc2Soc() / 100f;

                        String workModel1 = String.valueOf(paramsBean.getBdc1Status());
                        String workModel2 = String.valueOf(paramsBean.getBdc2Status());

                        //设置当前电量
                        current1 = paramsBean.getBdc1Soc();
                        // The gauge scale is 0 to 100, so the SOC values are taken as percentages.
                        battaryView.setMaxElectricity(100);
                        // Counts the gauge up on the timer thread: with an SOC of 37 it posts 1 to
                        // 37, and with 37.5 it posts up to 38, because the int counter passes the
                        // float target only at 38.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Each tick raises progress by one and sends its current value in
                                // a what=1 message to callBack.
                                if (progress < current1) {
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

                        // Battery 2 is driven through what=3 messages, which callBack applies to
                        // tvBattaryPercent2 and battaryView2.
                        current2 = paramsBean.getBdc2Soc();
                        battaryView2.setMaxElectricity(100);

                        // A second Timer running on its own thread, with the same 10 ms period.
                        Timer timer2 = new Timer();
                        timer2.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (progress < current2) {
                                    progress++;
                                    Message msg = new Message();
                                    msg.what = 3;
                                    msg.obj = (int) current2;
                                    mHandler.sendMessage(msg);
                                } else {
                                    cancel();
                                }
                            }
                        }, 0, 10);

                    } else {
                        // Re-parses the response to read its msg field; only the one value checked
                        // here shows a toast, and any other is silent.
                        try {
                            JSONObject jsonObject2 = new JSONObject(json);
                            String msg = jsonObject2.getString("msg");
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
                // A failed request only closes the dialog, so the zero placeholders stay.
                Mydialog.Dismiss();
            }
        });
    }

    /**
     * Sets the four chart base URLs, builds the picker lists and chooses the initial series; it
     * needs deviceId and nowDate to be set.
     */
    private void initString() {
        dayUrl = Urlsutil.postTlxData_xh();
        monthUrl = Urlsutil.postMonthPac_xh();
        yearUrl = Urlsutil.postYearPac_xh();
        totalUrl = Urlsutil.postTotalPac_xh();
        dataTypeKeys = new ArrayList<>();
        // list1 holds 11 options in the order of the real-time type codes 1 to 11; the last two
        // are the BDC SOC labels.
        list1 = new String[]{getString(R.string.m159PV1电压), getString(R.string.m160PV2电压),
                getString(R.string.m157PV1功率), getString(R.string.mPV2功率),
                getString(R.string.storagedps_list1_item1), getString(R.string.storagedps_list1_item2), getString(R.string.m逆变器功率), getString(R.string.m237用户侧功率)
                , getString(R.string.m238电网侧功率), bdc1, bdc2};
        // Month and year tabs each offer three options, so their type codes run from 1 to 3.
        list2 = new String[]{getString(R.string.storagedps_list2_item1), getString(R.string.storagedps_list2_item2), getString(R.string.storagedps_list2_item3)};
        list3 = new String[]{getString(R.string.storagedps_list3_item1), getString(R.string.storagedps_list3_item2), getString(R.string.storagedps_list3_item3)};
        // The total tab also offers three options.
        list4 = new String[]{getString(R.string.m170Pv的总充电量), getString(R.string.m172电池总的充电量), getString(R.string.m173电池总的放电量)};
        dataTypeKeys.addAll(Arrays.asList(list1));
        // With index still 1, position 9 becomes type 10, so the unit is % and the label is BDC1
        // SOC.
        selectKeys(list1.length - 2);
        // Produces dayUrl plus the id, today's date and type 10; initRealTimeData loads this
        // first.
        realTimeDataUrl = dayUrl + mIdKey + deviceId + "&date=" + nowDate + "&type=" + type;
    }

    /**
     * Counter for the percentage ring animation, kept as a field so the timer task can change it.
     */
    private int proggress2;

    /**
     * Runs the gauge updates posted by the timer tasks, using the what codes 1 to 6.
     */
    @Override
    public void callBack(Message msg) {
        try {
            switch (msg.what) {
                // Battery 1 step: shows the SOC text and sets the gauge level to the int in obj.
                case 1:
                    String percent = "SOC:" + msg.obj + "%";
                    // The null checks cover views that ButterKnife has already unbound in
                    // onDestroy.
                    if (tvBattaryPercent != null) {
                        tvBattaryPercent.setText(percent);
                    }
                    if (battaryView != null) {
                        battaryView.setElectricity((int) msg.obj);
                    }
                    break;
                // Cases 2 and 4 unbox obj through (float), so they need a Float; any other type
                // throws and is caught below.
                case 2:
                    String s = "SOC:0%";
                    if (tvBattaryPercent != null) {
                        tvBattaryPercent.setText(s);
                    }
                    if (battaryView != null) {
                        battaryView.setElectricity((int) (float) msg.obj);
                    }
                    break;
                case 3:
                    String percent2 = "SOC:" + msg.obj + "%";
                    if (tvBattaryPercent2 != null) {
                        tvBattaryPercent2.setText(percent2);
                    }
                    if (battaryView2 != null) {
                        battaryView2.setElectricity((int) msg.obj);
                    }
                    break;
                case 4:
                    String s2 = "SOC:0%";
                    if (tvBattaryPercent2 != null) {
                        tvBattaryPercent2.setText(s2);
                    }
                    if (battaryView2 != null) {
                        battaryView2.setElectricity((int) (float) msg.obj);
                    }
                    break;
                // Ring step: obj carries the int value of proggress2.
                case 5:
                    int percent3 = (int) msg.obj;
                    if (roundProgressBar1 != null) {
                        roundProgressBar1.setProgress(percent3);
                    }
                    break;
                // Lost-device case: the ring goes to zero.
                case 6:
                    if (roundProgressBar1 != null) {
                        roundProgressBar1.setProgress(0);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any cast or view error in a message is logged and does not stop later messages.
            e.printStackTrace();
        }

    }

    /**
     * Releases the bindings, the event registration, the pending handler messages and the share
     * SDK state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }

        EventBus.getDefault().unregister(this);
        // Removes messages still queued, so they never reach callBack after the views are unbound.
        mHandler.removeCallbacksAndMessages(null);
        // Frees the share SDK resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Switches the chart range: refills the picker options, swaps the chart type if needed, sets
     * the unit, resets the date to today and refetches.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The list is refilled below for every known button; an unknown id leaves it empty, and
        // selectKeys would then fail on get().
        dataTypeKeys.clear();
        switch (checkedId) {
            case R.id.radio_button11:
                //实时
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                // The line chart is recreated on every selection of this tab.
                addLineChart();
                dataTypeKeys.addAll(Arrays.asList(list1));
                // index is set before selectKeys here, so position 2 becomes type 3 with the kW
                // unit.
                index = 1;
                mUnit = "kW";
                selectKeys(2);
                llPower.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_button22:
                //月
                dataTypeKeys.addAll(Arrays.asList(list2));
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                // A bar chart is created only when coming from the real-time tab; between month,
                // year and total the existing bar chart is kept.
                if (index == 1) {
                    addBarChart();
                }
                // selectKeys still sees the previous index here, and the unit it picks is
                // overwritten by the kWh assignment below; powerUnits is set again after the
                // switch.
                selectKeys(0);
                index = 2;
                mUnit = "kWh";
                break;
            case R.id.radio_button33:
                //年
                dataTypeKeys.addAll(Arrays.asList(list3));
                if (llDate.getVisibility() == View.INVISIBLE) {
                    llDate.setVisibility(View.VISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                selectKeys(0);
                index = 3;
                mUnit = "kWh";
                break;
            case R.id.radio_button44:
                //总
                dataTypeKeys.addAll(Arrays.asList(list4));
                // The total range has no date, so the date row is hidden while keeping its space;
                // the other tabs show it again.
                if (llDate.getVisibility() == View.VISIBLE) {
                    llDate.setVisibility(View.INVISIBLE);
                }
                if (index == 1) {
                    addBarChart();
                }
                selectKeys(0);
                index = 4;
                mUnit = "kWh";
                break;
            default:
                break;
        }
        // Applies the unit chosen by the branch, overriding what selectKeys wrote.
        powerUnits.setText(mUnit);
        Date date = new Date();
        // Every tab change starts again from today's date.
        nowDate = sdf.format(date);
        getRealTimeData(nowDate);
    }

    /**
     * Builds the chart URL for the current index and type, then fetches it into the matching chart
     * and updates the date label.
     */
    private void getRealTimeData(String date) {
        // Expects yyyy-MM-dd, so ymd[0] is the year and ymd[1] the month; input without a dash
        // would make ymd[1] fail in month mode.
        String[] ymd = date.split("-");
        String time;
        switch (index) {
            case 1:
                // Real-time mode sends the full day from nowDate, e.g. dayUrl plus the id, the
                // date and type 3.
                realTimeDataUrl = dayUrl + mIdKey + deviceId + "&date=" + nowDate + "&type=" + type;
                time = date;
                setLineChart(realTimeDataUrl);
                break;
            case 2:
                // Month mode sends only year-month, and the label shows the same.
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
                // Total mode sends no date; the label gets the year, but the date row is hidden in
                // this mode.
                realTimeDataUrl = totalUrl + mIdKey + deviceId + "&type=" + type;
                time = ymd[0];
                setBarChart(realTimeDataUrl);
                break;
            default:
                time = date;
                break;
        }
        // Shows the period that the request covers.
        txData.setText(time);
    }

    /**
     * Unit text shown beside the chart, set by selectKeys and onCheckedChanged.
     */
    private String mUnit = "W";

    /**
     * Turns a picker position into the type code and the matching unit and label; position must
     * lie within dataTypeKeys.
     */
    private void selectKeys(int position) {
        // Positions start at 0 and type codes at 1, so position 0 becomes type 1.
        type = position + 1;
        switch (index) {
            case 1:
                // In real-time mode, types 1 and 2 are in V, types 10 and 11 in %, and all the
                // rest in kW.
                switch (type) {
                    case 1:
                    case 2:
                        mUnit = "V";
                        powerUnits.setText(mUnit);
                        tvPower.setText(dataTypeKeys.get(position));
                        break;
                    case 10:
                    case 11:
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
                break;
            // Month, year and total data are always shown in kWh.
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
        // The label and unit are set again after the switch, so non-real-time modes update them
        // too.
        powerUnits.setText(mUnit);
        tvPower.setText(dataTypeKeys.get(position));
    }

    /**
     * Rename event from the edit screen: keeps the alias field in step so later intents pass the
     * new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        deviceAilas = msg.getName();
        tvTitle.setText(deviceAilas);
    }

    /**
     * A device-deleted event closes this screen; EventBus tells the two editName methods apart by
     * their parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        finish();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // A completed share shows a success toast.
        toast(R.string.all_success);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The failure toast includes the Throwable message.
        toast(getString(R.string.all_failed) + "," + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // A cancelled share shows a toast with the all_no string.
        toast(R.string.all_no);
    }

    /**
     * Runs when permissions are granted; for the one request code handled here, the share is
     * repeated once storage permission is actually held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11002:
                // The permission is checked again, because the callback can come with only part of
                // the requested permissions.
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    ShareUtil.sharePermissions(2, this, getLocalClassName() + ".jpg", tvTitle.getText().toString(), nestedScrollView, this, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, which needs it to finish its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
