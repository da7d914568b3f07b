/*
 * Shows a plant's panel layout for one day, either as a zoomable grid (SeatTable2) or as an
 * expandable inverter → string → panel list, with a plant power curve and a seek bar that replays
 * the day. The plant id and optimizer type arrive as a sticky EventBus TigoJumpBean. That type
 * picks one of two loaders, each posting to a server, parsing the JSON with Gson and rebuilding
 * the list, grid and chart. Moving the seek bar converts its step to a time key, moves the sun
 * icon and fades the sky background. The same key is then used to look up each panel's power and
 * shade it. The playback buttons step the seek bar through a Handler, and selecting a panel in the
 * grid or list fills and opens a side drawer that closes itself after three seconds.
 */
package com.welbedex.shinephone.activity.tigo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoListExpandAdapter;
import com.welbedex.shinephone.bean.tigo.TigoInverterBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.bean.tigo.TigoMaterialLayoutBean;
import com.welbedex.shinephone.bean.tigo.TigoStringBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnLayoutListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;
import com.qfdqc.views.seattable.SeatTable2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电站组件所在位置布局图
 */
public class TigoMaterialLayoutActivity extends DemoBase implements SeekBar.OnSeekBarChangeListener, SeatTable2.SeatChecker, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivChartStyle)
    ImageView mIvChartStyle;
    @BindView(R.id.tvChartStyle)
    TextView mTvChartStyle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.tvTigoNum)
    TextView mTvTigoNum;
    @BindView(R.id.tvInverterNum)
    TextView mTvInverterNum;
    @BindView(R.id.tvEnergy)
    TextView mTvEnergy;

    ///////////////////////////////////////布局图表/////////////////////////////////////////////////////
    @BindView(R.id.seatTable)
    SeatTable2 mSeatTable;
    @BindView(R.id.tvTitle2)
    AutoFitTextViewTwo mTvTitle2;
    @BindView(R.id.tvInverter)
    AutoFitTextViewTwo mTvInverter;
    @BindView(R.id.tvString)
    AutoFitTextViewTwo mTvString;

    @BindView(R.id.tvPower)
    AutoFitTextViewTwo mTvPower;
    @BindView(R.id.tvAstr)
    TextView mTvAstr;
    @BindView(R.id.tvA)
    AutoFitTextViewTwo mTvA;
    @BindView(R.id.tvData)
    TextView mTvData;
    @BindView(R.id.tvVstr)
    TextView mTvVstr;
    @BindView(R.id.tvV)
    AutoFitTextViewTwo mTvV;
    @BindView(R.id.tvMaxPower)
    AutoFitTextViewTwo mTvMaxPower;

    ///////////////////////////////////////列表图表///////////////////////////////////////////////////
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    @BindView(R.id.lineChart1)
    LineChart mLineChart1;
    @BindView(R.id.rgType)
    RadioGroup mRgType;
    private TextView tvPlantName;
    private TextView tvPlantValue;

    private int mChatStyle = 0;

    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.ivSun)
    ImageView mIvSun;

    private ConstraintLayout.LayoutParams sunParams;
    @BindView(R.id.bg)
    View mBg;
    private GradientDrawable gradientBg;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.ivStart)
    ImageView mIvStart;
    @BindView(R.id.ivStop)
    ImageView mIvStop;

    /**
     * Zoom percentage shown in mTvPercent; the zoom buttons move it in DISTANCE_PERCENT steps and
     * clamp it to MIN_PERCENT..MAX_PERCENT, so from 100 three presses of ivBig give 120, 140, 160,
     * and presses at 200 leave it at 200.
     */
    private int mPercent = 100;
    private final int MAX_PERCENT = 200;
    private final int MIN_PERCENT = 40;
    private final int DISTANCE_PERCENT = 20;
    /**
     * Filled from the sticky jump bean and sent as "plantId" by every request.
     */
    private String mPlantId = "";
    /**
     * Fraction of the seek bar where the sun icon starts rising; setStartEndTime replaces it with
     * the sunrise step divided by the seek bar max, and endSunF likewise with the sunset step.
     */
    private float startSunF = 0.15F;
    private float startAngle = 75;//start开始角度
    private float endSunF = 0.85F;
    private float endAngle = 75;//end结束角度
    private float lightF = 0.42f;//开始和结束转折点 最后透明点
    private SimpleDateFormat mFormatToday;
    private SimpleDateFormat mFormatTime;
    private SimpleDateFormat mFormatTime2;
    private SimpleDateFormat mFormatHM;
    private Calendar calendar;
    private int mDefaultSize = 10;//表格默认大小
    /**
     * Day being shown as "yyyy-MM-dd"; initData overwrites this default with today's date before
     * any request is sent.
     */
    private String mDate = "2019-04-08";
    /**
     * Milliseconds of the day covered by one seek-bar step, dayTamp divided by the seek bar max;
     * with interval 5 the max is 288 and each step is 300000 ms, i.e. five minutes.
     */
    private int mBase = -1;
    /**
     * One day in milliseconds, used both to size seek-bar steps and to move mDate one day forward
     * or back.
     */
    private final int dayTamp = 86400000;

    /**
     * Request "dataType" values picked by the radio group: index 0 is power mode, and indexes 1
     * and 2 send the same value, so the rbV and rbA buttons make identical requests.
     */
    private String[] mRgTypes = new String[]{"ppv", "vpv", "vpv"};
    private String mType = mRgTypes[0];
    /**
     * Number of series handed to MyUtils.setLineChartData, matching the two entries in colors and
     * colors_a.
     */
    private final int lineChartCount = 2;
    int[] colors = new int[]{R.color.tigo_chart_line, R.color.tigo_chart_line};
    int[] colors_a = new int[]{R.color.tigo_chart_line_a, R.color.tigo_chart_line_a};
    /**
     * Panel currently selected; checked() uses it to clear the previous selection flag before
     * selecting a new one.
     */
    private SeatBean preBean;
    /**
     * Starts as an empty bean and is replaced by the sticky event on registration; openBean writes
     * the selected panel's ids into it, and the llData click posts it on again.
     */
    private TigoJumpBean mTigoJumpBean = new TigoJumpBean();
    TigoDragLayout mDragLayout;
    private List<MultiItemEntity> mItemEntities;
    private TigoListExpandAdapter mExpandAdapter;
    private View headerView;
    /**
     * Plant-wide power per time key, rebuilt by the parse methods. Being a TreeMap, it iterates
     * keys in sorted string order, which is the order setLineChartData adds chart entries.
     */
    private Map<String, PanelBean.DataBean> plantDataMap = new TreeMap<>();
    /**
     * Delay in milliseconds between playback steps; from step 74 to step 224 playback takes 150 ×
     * 80 ms = 12 s.
     */
    private int animTime = 80;
    /**
     * Seek-bar steps bounding playback: startAnim rewinds to startProgress and the Handler stops
     * at endProgress. When the shown day is today, onProgressChanged also keeps the bar from
     * passing endProgress.
     */
    private int startProgress = 0;
    private int endProgress = 0;
    private int interval = 5;

    /**
     * True when mDate equals today's date; set by both loaders at request time and read by
     * setStartEndTime and onProgressChanged.
     */
    private boolean isToday = true;
    /**
     * Sum of every panel's rated power, reset and rebuilt by the parse methods; setLineChartData
     * uses it to fix the chart's vertical range.
     */
    private int maxPowerPlant = 0;

    /**
     * The order matters: views are bound first, then registering with EventBus delivers the sticky
     * TigoJumpBean at once on the main thread, so mTigoJumpBean and mPlantId are set before
     * initData and the loaders read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_material_layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mRgType.setOnCheckedChangeListener(this);
        // Must run before the loaders below, because it creates the date formats and sets mDate
        // and mBase, which the request and setNowProgress use.
        initData();

        mSeatTable.setSeatChecker(this);
        mSeatTable.setDrawOverviewBitmap(true);
        mSeatTable.setDrawOverview(true);
        mSeatTable.setNumberWidth(0);
        mSeatTable.setScreenHeight(0);

        mSeatTable.setSpacing(0);
        mSeatTable.setVerSpacing(0);
        mSeatTable.setNowType(4);
        // Draws an empty mDefaultSize × mDefaultSize grid until a response supplies the real
        // layout size.
        mSeatTable.setData(mDefaultSize, mDefaultSize);

        mIvLeft.setImageResource(R.drawable.tigo_back);
        mIvRight.setImageResource(R.drawable.tigo_set);
        mTvTitle.setText(R.string.m电站布局);


        ///////////////////////////////////////////////////列表相关////////////////////////////////////////////
        mItemEntities = new ArrayList<>();
        // Panel taps in the list go through this listener to openBean, the same as taps on the
        // grid; mDragLayout is already set by initData at this point.
        mExpandAdapter = new TigoListExpandAdapter(mItemEntities,new OnLayoutListener() {
            @Override
            public void select(SeatBean seatBean) {
                if (mDragLayout != null) {
                    openBean(seatBean);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(manager);
        // The header holds the plant name and the plant power at the current seek time, which
        // setTimeDate rewrites on every step.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_tigo_layout, mRecycleView, false);
        tvPlantName = headerView.findViewById(R.id.tvName);
        tvPlantValue = headerView.findViewById(R.id.tvValue);
        tvPlantName.setText(mTigoJumpBean.getPlantName());
        mExpandAdapter.addHeaderView(headerView);
        mRecycleView.setAdapter(mExpandAdapter);


        ///////////////////////////////////////////布局表格 区域相关////////////////////////////////////////////


        mSeekBar.setOnSeekBarChangeListener(this);
        // Until a response arrives, playback may run to the end of the bar.
        endProgress = mSeekBar.getMax();
        // Kept so onProgressChanged can change the sun icon's circular position by editing these
        // params in place.
        sunParams = (ConstraintLayout.LayoutParams) mIvSun.getLayoutParams();
        gradientBg = (GradientDrawable) mBg.getBackground();
        // Type 1 starts the three-request chain beginning with code 2; type 2 makes a single
        // request; any other type loads nothing.
        switch (mTigoJumpBean.getOptimizerType()) {
            case 1:
                getTigoAllPanel(mDate, 2, mType);
                break;
            case 2:
                getWelbedexAllPanel(mDate);
                break;
        }
        // Runs before any response, so it uses the seek bar's initial max; the loaders call it
        // again after their data is parsed.
        setNowProgress();
    }

    //选中后打开右侧详情
    public void openBean(SeatBean bean) {
        // Saved here so the next selection can clear this bean's selected flag.
        preBean = bean;
        String deviceSn = "";
        // Type 1 panels show their inverter serial and keep panel_id and label; type 2 panels show
        // their device serial and keep optimizer and panel ids. The jump bean carries whichever
        // ids its type uses.
        switch (mTigoJumpBean.getOptimizerType()) {
            case 1:
                deviceSn = bean.getInverterSn();
                mTigoJumpBean.setPanel_id(bean.getPanel_id());
                mTigoJumpBean.setLabel(bean.getLabel());
                break;
            case 2:
                deviceSn = bean.getDeviceSn();
                mTigoJumpBean.setOptimezerId(bean.getOptimezerId());
                mTigoJumpBean.setPanelId(bean.getPanelId());
                break;
        }
        mTigoJumpBean.setString_label(bean.getString_label());
        mTigoJumpBean.setDeviceSn(bean.getDeviceSn());
        mTigoJumpBean.setInverterSn(bean.getInverterSn());

        // Title reads the panel label followed by its location, e.g. "A1(X-Y:3-4)" for label A1 at
        // 3-4.
        mTvTitle2.setText(String.format("%s(X-Y:%s)", bean.getLabel(), bean.getLocation()));
        mTvInverter.setText(deviceSn);
        mTvString.setText(bean.getString_label());

        mTvPower.setText(String.valueOf(bean.getNowData()));
        // Current and voltage come from the panel's per-time data at the panel's last seek time;
        // with no entry for that time both show "0".
        if (bean.getAllMap().containsKey(bean.getTime())) {
            PanelBean.DataBean data = bean.getAllMap().get(bean.getTime());
            mTvA.setText(String.valueOf(data.getCurrent()));
            mTvV.setText(String.valueOf(data.getVoltage()));
        } else {
            mTvA.setText(String.valueOf("0"));
            mTvV.setText(String.valueOf("0"));
        }

        // In power mode the current and voltage labels are removed from layout, because only power
        // data was loaded.
        if (mType.equals(mRgTypes[0])) {
            MyUtils.hideAllView(View.GONE, mTvAstr, mTvVstr);
        } else {
            MyUtils.showAllView(mTvAstr, mTvVstr);
        }

        mTvMaxPower.setText(String.valueOf(bean.getPower()));
        // Message 2 closes the drawer after three seconds if it is still open.
        mDragLayout.open();
        mHanlder.sendEmptyMessageDelayed(2,3000);
    }

    /**
     * 设置当前时间进度
     */
    private void setNowProgress() {
        try {
            // Milliseconds elapsed since midnight of mDate. For a past date this exceeds a day, so
            // the computed step passes the bar's max and is clamped by SeekBar.setProgress.
            long nowTime = System.currentTimeMillis() - mFormatToday.parse(mDate).getTime();
            // E.g. at 09:00 today with 300000 ms per step: 32400000 / 300000 = step 108.
            // setProgress fires onProgressChanged, which redraws the sun and the panel values.
            int nowProgress = (int) (nowTime / mBase);
            mSeekBar.setProgress(nowProgress);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticky, so the most recent TigoJumpBean posted before this activity registered is delivered
     * during onCreate; a null bean leaves the previous values in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventJumpBean(TigoJumpBean bean) {
        if (bean != null) {
            mTigoJumpBean = bean;
            mPlantId = bean.getPlantId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both the playback task and any pending drawer-close message, so neither runs
        // after the activity is gone.
        mHanlder.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SimpleDateFormat")
    private void initData() {
        // mDragLayout has to exist before the list adapter's listener and openBean can use it.
        mDragLayout = findViewById(R.id.includ_text_drag);
        mDragLayout.setOnDragViewStatusListener(isOpen -> Log.e("xxxx", "右边抽屉是否打开" + isOpen));
        mDragLayout.setOnDragViewOffsetListener(Offset -> Log.e("xxxx", "右边抽屉偏移量" + Offset));
        mTvTitle2.setOnClickListener(v -> jumpTo(TigoChartActivity.class, false));


        mLineChart1.setNoDataText("");
        XAxis xAxis = mLineChart1.getXAxis();
        // The x axis counts minutes of the day, 0 to 1440, matching how setLineChartData converts
        // time keys to x values.
        xAxis.setAxisMinimum(-1);//图标起点偏移
        xAxis.setAxisMaximum(1440);
        mLineChart1.setMinOffset(0);
        MyUtils.initLineChartY(this, mLineChart1,
                0,
                "W",
                true, R.color.grid_bg_white, true,
                R.color.grid_bg_white, false, R.color.note_bg_white, R.color.grid_bg_white,
                R.color.grid_bg_white, R.color.highLightColor, false,
                R.string.m4, R.string.m5);
        calendar = Calendar.getInstance();
        // Provisional step length from the layout's seek bar max; setSeekBarMax recomputes it once
        // a response gives the interval.
        mBase = dayTamp / mSeekBar.getMax();
        mFormatToday = new SimpleDateFormat("yyyy-MM-dd");
        mFormatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mFormatTime2 = new SimpleDateFormat("HH:mm:ss");
        mFormatHM = new SimpleDateFormat("HH:mm");
        mDate = mFormatToday.format(new Date());
        // plantDataMap is still empty here, so this only clears the chart.
        setLineChartData();
    }


    /**
     * Holds the two mirrored series, reused between redraws by clearing it.
     */
    List<ArrayList<Entry>> dataList;

    /**
     * Builds two series from plantDataMap: power as a positive line and its negative mirror, with
     * x in minutes of the day, so the curve is drawn symmetric about zero.
     */
    public void setLineChartData() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }

        ArrayList<Entry> arr1 = new ArrayList<>();
        ArrayList<Entry> arr2 = new ArrayList<>();

        // A first point just left of zero at ±maxPowerPlant anchors the y range to the plant's
        // total rating; with no rating, ±0.01 keeps the range from being zero.
        if (maxPowerPlant > 0) {
            arr1.add(new Entry(-0.0001F, maxPowerPlant));
            arr2.add(new Entry(-0.0001F, -maxPowerPlant));
        } else {
            arr1.add(new Entry(-0.0001F, 0.01F));
            arr2.add(new Entry(-0.0001F, -0.01F));
        }

        // Starts both lines at the origin so the curve begins from zero power at midnight.
        arr1.add(new Entry(0, 0));
        arr2.add(new Entry(0, 0));

        Calendar calendar = Calendar.getInstance();
        // When there is no plant data the chart is cleared.
        if (plantDataMap == null || plantDataMap.size() == 0) {
            mLineChart1.clear();
            return;
        }
        for (Map.Entry<String, PanelBean.DataBean> entry : plantDataMap.entrySet()) {
            String key = entry.getKey();
            PanelBean.DataBean bean = entry.getValue();
            float y = (float) bean.getPower();
            try {
                Entry en;
                Entry en2;
                // Keys are parsed as "HH:mm:ss"; "13:25:00" gives x = 13 × 60 + 25 = 805. A key
                // that fails to parse is skipped and the rest are still plotted.
                calendar.setTime(mFormatTime2.parse(key));
                int x = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                // Math.abs keeps the upper line non-negative and the lower line its exact mirror,
                // whatever the sign of the stored power.
                en = new Entry(x, Math.abs(y));
                en2 = new Entry(x, -Math.abs(y));
                arr1.add(en);
                arr2.add(en2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dataList.add(arr1);
        dataList.add(arr2);

        // Both series are passed with the same line and fill colors, so they look like one shape.
        MyUtils.setLineChartData(mContext, mLineChart1, dataList, colors, colors_a, lineChartCount, R.color.highLightColor);
    }

    public void setLineChartDataTest() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        ArrayList<Entry> arr1 = new ArrayList<>();
        ArrayList<Entry> arr2 = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            arr1.add(new Entry(i, i + 1));
            arr2.add(new Entry(i, -(i + 1)));
        }
        dataList.add(arr1);
        dataList.add(arr2);
        mLineChart1.setBackgroundColor(Color.RED);
        mLineChart1.setDrawBorders(true);
        mLineChart1.setPadding(0, 0, 0, 0);
        mLineChart1.setMinOffset(0);
        MyUtils.setLineChartData(mContext, mLineChart1, dataList, colors, colors_a, lineChartCount, R.color.highLightColor);
    }

    //进入先拿到当前的id  数据 type 判断
    private void getTigoAllPanel(String date, int code, String type) {
        // Shows the progress dialog once; the follow-up requests in the chain use the no-dialog
        // variant.
        Mydialog.Show(this);
        getTigoAllPanelNoDialog(date, code, type);
    }

    private void getTigoAllPanelNoDialog(String date, int code, String type) {
        // Recomputed at request time, so the seek-bar cap follows the date being requested.
        isToday = mFormatToday.format(new Date()).equals(date);
        PostUtil.post(Urlsutil.postTigoAllPanelInfo(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("plantId", mPlantId);
                map.put("date", date);
                map.put("code", String.valueOf(code));
                map.put("dataType", type);
                map.put("isDataNull", "1");
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void success(String json) {
                try {
                    TigoMaterialLayoutBean bean = new Gson().fromJson(json, TigoMaterialLayoutBean.class);
                    // Any result other than 1 shows the server message and leaves the current
                    // layout and list unchanged.
                    if (bean.getResult() == 1) {
                        int layoutSize = bean.getObj().getPanelLayoutSize();
                        // A layout size of 0 keeps the previous grid size rather than drawing an
                        // empty grid.
                        if (layoutSize != 0) mDefaultSize = layoutSize;
                        mSeatTable.setData(mDefaultSize, mDefaultSize);
                        TigoMaterialLayoutBean.ObjBean objBean = bean.getObj();

                        // Order matters: setSeekBarMax resets endProgress and mBase from the
                        // interval, then setStartEndTime reads the new max and may lower
                        // endProgress to the current time.
                        interval = objBean.getInterval();
                        setSeekBarMax(interval);
                        setStartEndTime(objBean);

                        // "connected/total" inverters, then "today/total" energy, then panels that
                        // are not empty over all panels, e.g. 38 of 40 when 2 are empty.
                        mTvInverterNum.setText(String.format("%d/%d", objBean.getConnectCount(), objBean.getInvCount()));
                        mTvEnergy.setText(String.format("%s/%s", objBean.geteToday(), objBean.geteTotal()));
                        mTvTigoNum.setText(String.format("%d/%d", objBean.getAllPanelSize() - objBean.getEmptyPanelSize(), objBean.getAllPanelSize()));

                        // Chains the requests in the order code 2, 1, 3: each successful response
                        // sends the next request before parsing itself, and code 3 ends the chain.
                        // A failed or non-1 response stops the chain there.
                        if (code == 2) {
                            getTigoAllPanelNoDialog(date, 1, type);
                        } else if (code == 1) {
                            getTigoAllPanelNoDialog(date, 3, type);
                        }

                        // Every response in the chain rebuilds the list, chart and grid, so the
                        // view fills in as code 1 and code 3 data is merged in.
                        parseCodeData(code, bean.getObj().getPanelList());
                        parsePanels(mPanelList);
                        setPanelLayout(mPanelList);

                    } else {
                        toast(bean.getMsg());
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
     * Code 2 supplies the panel list itself. Later codes only add data: each returned panel's map
     * is merged into the panel with the same id, overwriting equal time keys, and panels with no
     * match or an empty map change nothing.
     */
    private void parseCodeData(int code, List<SeatBean> panelList) {
        if (code != 2) {
            for (SeatBean bean : mPanelList) {
                for (SeatBean panelBean : panelList) {
                    if (panelBean.getId() == bean.getId()) {
                        if (panelBean.getMap() != null && panelBean.getMap().size() > 0) {
                            bean.getMap().putAll(panelBean.getMap());
                        }
                        break;
                    }
                }
            }
        } else {
            mPanelList = panelList;
        }
    }

    /**
     * Panel list from the most recent code 2 or type 2 response; later type 1 responses merge into
     * it.
     */
    private List<SeatBean> mPanelList;

    /**
     * Unlike the type 1 path this sends one request, and the panel list and per-time data come
     * back together.
     */
    private void getWelbedexAllPanel(String date) {
        isToday = mFormatToday.format(new Date()).equals(date);
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postGrtAllOptimezerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("plantId", mPlantId);
                map.put("date", date);
                map.put("isDataNull", "1");
                map.put("dataType", mType);
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void success(String json) {
                try {
                    TigoMaterialLayoutBean bean = new Gson().fromJson(json, TigoMaterialLayoutBean.class);
                    if (bean.getResult() == 1) {
                        int layoutSize = bean.getObj().getPanelLayoutSize();
                        if (layoutSize != 0) mDefaultSize = layoutSize;
                        mSeatTable.setData(mDefaultSize, mDefaultSize);


                        TigoMaterialLayoutBean.ObjBean objBean = bean.getObj();
                        interval = objBean.getInterval();
                        setSeekBarMax(interval);
                        // Must follow setSeekBarMax; see the same sequence in the type 1 loader.
                        setStartEndTime(objBean);

                        mTvInverterNum.setText(String.format("%d/%d", objBean.getConnectCount(), objBean.getInvCount()));
                        mTvEnergy.setText(String.format("%s/%s", objBean.geteToday(), objBean.geteTotal()));
                        mTvTigoNum.setText(String.format("%d/%d", objBean.getAllPanelSize() - objBean.getEmptyPanelSize(), objBean.getAllPanelSize()));
                        // Panels for this path are drawn with addChooseSeat instead of
                        // addChooseSeatTigo, and parsed by parsePanelsGrt, which maps their device
                        // and panel ids onto the fields the shared code reads.
                        mPanelList = bean.getObj().getPanelList();
                        parsePanelsGrt(mPanelList, null);
                        setPanelLayoutGrt(mPanelList);
                    } else {
                        toast(bean.getMsg());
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
     * Converts the sunrise and sunset times from the response into seek-bar steps and sun
     * fractions. Any parse failure is caught here, leaving the earlier values for whatever was not
     * yet set.
     */
    private void setStartEndTime(TigoMaterialLayoutBean.ObjBean objBean) {
        try {
            String sr = objBean.getSr();
            String ss = objBean.getSs();
            // 开始
            String[] srTime = sr.split(":");
            // E.g. sunrise "06:10" with interval 5 gives (360 + 10) / 5 = step 74, and 74 / 288 ≈
            // 0.257 for startSunF; a step of 0 keeps the previous startSunF.
            startProgress = (Integer.parseInt(srTime[0]) * 60 + Integer.parseInt(srTime[1])) / interval;
            if (startProgress > 0) {
                startSunF = startProgress * 1.0f / mSeekBar.getMax();
            }

            // 结束
            String[] ssTime = ss.split(":");
            endProgress = (Integer.parseInt(ssTime[0]) * 60 + Integer.parseInt(ssTime[1])) / interval;
            // E.g. sunset "18:40" gives 1120 / 5 = step 224, so endSunF = 224 / 288 ≈ 0.778.
            if (endProgress > 0) endSunF = endProgress * 1.0f / mSeekBar.getMax();

            // Current time of day in the same step units; at 14:03 it is 843 / 5 = step 168, which
            // becomes endProgress for today when sunset is later.
            String[] nowTime = mFormatTime2.format(new Date()).split(":");
            int now = (Integer.parseInt(nowTime[0]) * 60 + Integer.parseInt(nowTime[1])) / interval;
            // When the loaded date is today, endProgress is capped at the current time of day.
            // The playback loop in mHanlder always stops at endProgress.
            if (isToday && now < endProgress) endProgress = now;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One step per interval minutes: interval 5 gives a max of 288 and 300000 ms per step, and
     * interval 15 gives 96 steps of 900000 ms. An interval of 0 throws ArithmeticException, which
     * the caller's catch swallows.
     */
    private void setSeekBarMax(int interval) {
        mSeekBar.setMax((24 * 60) / interval);
        endProgress = mSeekBar.getMax();
        mBase = dayTamp / endProgress;
    }

    /**
     * Clears the grid's selection list, then adds every panel so the grid shows exactly this list
     * before it is redrawn.
     */
    private void setPanelLayout(List<SeatBean> panelList) {
        List datas = mSeatTable.getSelects();
        if (datas != null) {
            datas.clear();
        }
        for (SeatBean panelBean : panelList) {
            mSeatTable.addChooseSeatTigo(panelBean);
        }
        mSeatTable.invalidate();
    }

    /**
     * Same as setPanelLayout but adds panels through addChooseSeat, which the type 2 loader uses.
     */
    private void setPanelLayoutGrt(List<SeatBean> panelList) {
        List datas = mSeatTable.getSelects();
        if (datas != null) {
            datas.clear();
        }
        for (SeatBean panelBean : panelList) {
            mSeatTable.addChooseSeat(panelBean);
        }
        mSeatTable.invalidate();
    }

    /*
     * 设置listView 的数据
     * **/
    private void parsePanels(@NonNull List<SeatBean> panelList) {
        // Reset first because the total is rebuilt by summing every panel below.
        maxPowerPlant = 0;
        //一级key 逆变器  二级key 组串  三级为组件列表
        Map<String, Map<String, List<SeatBean>>> invMap = new HashMap<>();
        // Panels indexed by id; it becomes the adapter's panel map, which the next parse reads
        // back as preAllPanel.
        Map<String, SeatBean> allPanel = new HashMap<>();
        for (SeatBean panelBean : panelList) {
            allPanel.put(String.valueOf(panelBean.getId()), panelBean);

            // Type 1 panels take their rated power from their ui data and their panel id from
            // their label, so the summing below and later code can use getPower and getPanelId.
            panelBean.setPower(panelBean.getUi().getMaxPower());
            panelBean.setPanelId(panelBean.getLabel());

            maxPowerPlant += panelBean.getPower();
            String invSn = panelBean.getInverterSn();
            String stringSn = panelBean.getString_label();
            if (invMap.containsKey(invSn)) {
                //有逆变器id
                Map<String, List<SeatBean>> stringMap = invMap.get(invSn);
                if (stringMap.containsKey(stringSn)) {
                    //有组串id
                    List<SeatBean> panels = stringMap.get(stringSn);
                    panels.add(panelBean);
                } else {
                    //没组串id
                    List<SeatBean> panels = new ArrayList<>();
                    panels.add(panelBean);
                    stringMap.put(stringSn, panels);
                }
            } else {
                //没逆变器id直接添加
                Map<String, List<SeatBean>> stringMap = new HashMap<>();
                List<SeatBean> panels = new ArrayList<>();
                panels.add(panelBean);
                stringMap.put(stringSn, panels);
                invMap.put(invSn, stringMap);
            }
        }

        // Read before setAllPanel below replaces it, so it still holds the panels and data from
        // the previous load.
        Map<String, SeatBean> preAllPanel = mExpandAdapter.getAllPanel();
        List<MultiItemEntity> invEntitys = new ArrayList<>();
        // Cleared before the bottom-up sums below, so the plant curve holds only this load.
        plantDataMap.clear();
        for (Map.Entry<String, Map<String, List<SeatBean>>> entry : invMap.entrySet()) {
            TigoInverterBean lv0 = new TigoInverterBean();

            String invKey = entry.getKey();
            lv0.setSn(invKey);

            for (Map.Entry<String, List<SeatBean>> stringListEntry : entry.getValue().entrySet()) {
                TigoStringBean lv1 = new TigoStringBean();
                String stringKey = stringListEntry.getKey();
                lv1.setSn(stringKey);

                List<SeatBean> panels = stringListEntry.getValue();
                // Orders each string's panels by SeatBean's own ordering before they are added as
                // list children.
                Collections.sort(panels);
                for (SeatBean panel : panels) {
                    lv0.setAlias(panel.getInverterSn());
                    lv1.setAlias(panel.getString_label());
                    lv1.addSubItem(panel);

                    lv1.setMaxPower(lv1.getMaxPower() + panel.getPower());
                    // Outside power mode, each panel takes over its previous per-time data, so the
                    // voltage merged next can be divided into the power already held. E.g. 300 W
                    // at 30 V gives a current of 10.
                    if (!mType.equals(mRgTypes[0])) {
                        SeatBean bean = preAllPanel.get(String.valueOf(panel.getId()));
                        if (bean != null && bean.getAllMap() != null) {
                            panel.setAllMap(bean.getAllMap());
                        }
                    }
                    Map<String, Double> panelMap = panel.getMap();
                    Map<String, PanelBean.DataBean> allMap = panel.getAllMap();
                    // Panel time series are converted into DataBeans, then summed upward: panel
                    // into string, string into inverter, inverter into plant, each step through
                    // setMapData.
                    setMapDataAll(allMap, panelMap);

                    Map<String, PanelBean.DataBean> stringMap = lv1.getDataMap();
                    setMapData(stringMap, allMap);
                }
                // Inverter rating is the sum of its strings' ratings, which are sums of their
                // panels' power.
                lv0.setMaxPower(lv0.getMaxPower() + lv1.getMaxPower());
                lv0.addSubItem(lv1);
                //图像数据填充 积累
                setMapData(lv0.getDataMap(), lv1.getDataMap());
            }
            //图像数据填充 积累
            setMapData(plantDataMap, lv0.getDataMap());
            invEntitys.add(lv0);
        }
        // Stores the panel index before replaceData so the adapter has the new index when it
        // rebinds.
        mExpandAdapter.setAllPanel(allPanel);
        mExpandAdapter.replaceData(invEntitys);
        setLineChartData();
        setNowProgress();
    }

    /**
     * Type 2 counterpart of parsePanels. Panels already carry power, so it is summed directly and
     * string and inverter ratings are not totalled; a non-null time is stamped on every inverter,
     * string and panel.
     */
    private void parsePanelsGrt(@NonNull List<SeatBean> panelList, String time) {
        maxPowerPlant = 0;
        Map<String, Map<String, List<SeatBean>>> invMap = new HashMap<>();
        Map<String, SeatBean> allPanel = new HashMap<>();
        for (SeatBean panelBean : panelList) {
            maxPowerPlant += panelBean.getPower();
            // Copies the type 2 panel id and device serial into label and inverterSn, so openBean,
            // setTimeDate and the adapter read both types through the same getters.
            panelBean.setLabel(panelBean.getPanelId());
            panelBean.setInverterSn(panelBean.getDeviceSn());
            allPanel.put(String.valueOf(panelBean.getId()), panelBean);

            //一级key 逆变器id
            String invSn = panelBean.getDeviceSn();
            String stringSn = panelBean.getString_label();
            if (invMap.containsKey(invSn)) {
                //有逆变器id
                Map<String, List<SeatBean>> stringMap = invMap.get(invSn);
                if (stringMap.containsKey(stringSn)) {
                    //有组串id
                    List<SeatBean> panels = stringMap.get(stringSn);
                    panels.add(panelBean);
                } else {
                    //没组串id
                    List<SeatBean> panels = new ArrayList<>();
                    panels.add(panelBean);
                    stringMap.put(stringSn, panels);
                }
            } else {
                //没逆变器id直接添加
                Map<String, List<SeatBean>> stringMap = new HashMap<>();
                List<SeatBean> panels = new ArrayList<>();
                panels.add(panelBean);
                stringMap.put(stringSn, panels);
                invMap.put(invSn, stringMap);
            }
        }


        // Read before setAllPanel replaces it; see parsePanels.
        Map<String, SeatBean> preAllPanel = mExpandAdapter.getAllPanel();
        List<MultiItemEntity> invEntitys = new ArrayList<>();
        plantDataMap.clear();
        for (Map.Entry<String, Map<String, List<SeatBean>>> entry : invMap.entrySet()) {
            TigoInverterBean lv0 = new TigoInverterBean();
            if (time != null) lv0.setTime(time);

            String invKey = entry.getKey();

            lv0.setSn(invKey);
            for (Map.Entry<String, List<SeatBean>> stringListEntry : entry.getValue().entrySet()) {
                TigoStringBean lv1 = new TigoStringBean();
                if (time != null) lv1.setTime(time);
                String stringKey = stringListEntry.getKey();

                lv1.setSn(stringKey);
                List<SeatBean> panels = stringListEntry.getValue();
                Collections.sort(panels);
                for (SeatBean panel : panels) {
                    if (time != null) panel.setTime(time);
                    lv0.setAlias(panel.getInverterSn());
                    lv1.setAlias(panel.getString_label());
                    lv1.addSubItem(panel);

                    if (!mType.equals(mRgTypes[0])) {
                        SeatBean bean = preAllPanel.get(String.valueOf(panel.getId()));
                        if (bean != null && bean.getAllMap() != null) {
                            panel.setAllMap(bean.getAllMap());
                        }
                    }
                    // Type 2 panels keep their raw series in getDataMap, where type 1 panels use
                    // getMap.
                    Map<String, Double> panelMap = panel.getDataMap();
                    Map<String, PanelBean.DataBean> allMap = panel.getAllMap();
                    setMapDataAll(allMap, panelMap);

                    Map<String, PanelBean.DataBean> stringMap = lv1.getDataMap();
                    setMapData(stringMap, allMap);
                }
                lv0.addSubItem(lv1);
                //图像数据填充 积累
                setMapData(lv0.getDataMap(), lv1.getDataMap());
            }
            //图像数据填充 积累
            setMapData(plantDataMap, lv0.getDataMap());
            invEntitys.add(lv0);
        }
        // Publishes the new index and tree, then redraws the chart and moves the seek bar to the
        // current time.
        mExpandAdapter.setAllPanel(allPanel);
        mExpandAdapter.replaceData(invEntitys);
        setLineChartData();
        setNowProgress();
    }

    //将第二个参数数据添加到第一个参数数据
    private void setMapData(Map<String, PanelBean.DataBean> map1, Map<String, PanelBean.DataBean> map2) {
        // Either map being null means nothing is merged.
        if (map1 == null || map2 == null) return;
        for (Map.Entry<String, PanelBean.DataBean> panelEntry : map2.entrySet()) {
            String key = panelEntry.getKey();
            PanelBean.DataBean map2Bean = panelEntry.getValue();
            PanelBean.DataBean map1Bean;
            // A key already present is combined in place with DataBean.addData; a new key gets a
            // fresh DataBean copied from the source, so the aggregate never holds the child's own
            // bean.
            if (map1.containsKey(key)) {
                map1Bean = map1.get(key);
                map1Bean.addData(map2Bean);
            } else {
                map1Bean = new PanelBean.DataBean();
                map1Bean.copyData(map2Bean);
            }
            map1.put(key, map1Bean);
        }
    }

    /**
     * Writes raw per-time values into a panel's DataBean map. Power mode resets the bean and
     * stores power; voltage mode stores the voltage and derives current from the power already in
     * the bean.
     */
    private void setMapDataAll(Map<String, PanelBean.DataBean> map1, Map<String, Double> map2) {
        if (map1 == null || map2 == null) return;
        for (Map.Entry<String, Double> panelEntry : map2.entrySet()) {
            String key = panelEntry.getKey();
            double value = panelEntry.getValue();
            PanelBean.DataBean map1Bean;
            if (map1.containsKey(key)) {
                map1Bean = map1.get(key);
            } else {
                map1Bean = new PanelBean.DataBean();
            }
            // clear() drops voltage and current left from an earlier voltage load, so a power
            // reload starts clean.
            if (mType.equals(mRgTypes[0])) {
                //功率数据
                map1Bean.clear();
                map1Bean.setPower(value);
            } else {
                //电压数据
                map1Bean.setVoltage(value);
                // 电压为0时 电流也为0
                if (value == 0) {
                    map1Bean.setCurrent(0D);
                } else {
                    // Current is power divided by voltage; with no earlier power in the bean the
                    // result comes from a power of 0.
                    map1Bean.setCurrent(Arith.div(map1Bean.getPower(), value, 2));
                }
            }
            map1.put(key, map1Bean);
        }
    }


    public void getPlantLayoutById() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postTigoInvList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("plantId", mPlantId);
            }

            @Override
            public void success(String json) {


            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * @param act     上下文
     * @param plantId 电站id
     */
    public static void jumpAct(Activity act, String plantId) {
        // Starts this activity with the plant id as an extra under PLANT_ID.
        Intent intent = new Intent(act, TigoMaterialLayoutActivity.class);
        intent.putExtra(PLANT_ID, plantId);
        act.startActivity(intent);
    }

    public static final String PLANT_ID = "plant_id";




    private void generateData() {
        int lv0Count = 20;
        int lv1Count = 3;
        int personCount = 5;

        List<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < lv0Count; i++) {
            TigoInverterBean lv0 = new TigoInverterBean();
            lv0.setAlias("Inverter" + i);
            for (int j = 0; j < lv1Count; j++) {
                TigoStringBean lv1 = new TigoStringBean();
                lv1.setAlias("String" + j);
                for (int k = 0; k < personCount; k++) {
                    SeatBean panel = new SeatBean();
                    panel.setLabel("Panel" + k);
                    lv1.addSubItem(panel);
                }
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }
        mExpandAdapter.replaceData(res);
    }
    ///////////////////////////////////////////////点击相关/////////////////////////////////////////////////////
    @OnClick({R.id.ivLeft, R.id.llRefresh, R.id.ivStart, R.id.ivStop
            , R.id.ivNext, R.id.ivLast, R.id.ivDate, R.id.llData, R.id.ivBig, R.id.ivSmall, R.id.ivRight, R.id.llChartStyle, R.id.llChartStyle2})
    public void onViewClicked(View view) {
        // Every day change goes through refreshPower, so the view switches back to power mode
        // before reloading.
        switch (view.getId()) {
            //左边图片
            case R.id.ivLeft:
                finish();
                break;
            //右上角图片
            case R.id.ivRight:
                if (Cons.isflag) {
                    toast(R.string.all_experience);
                } else {
                    TigoAddActivity.jumpAct(TigoMaterialLayoutActivity.this, mPlantId);
                }
                break;
            //大
            case R.id.ivBig:
                // Clamps at MAX_PERCENT; setPercent ignores a value equal to the current one.
                int percent = mPercent + DISTANCE_PERCENT;
                if (percent > MAX_PERCENT) percent = MAX_PERCENT;
                setPercent(percent);
                break;
            //小
            case R.id.ivSmall:
                int percentS = mPercent - DISTANCE_PERCENT;
                if (percentS < MIN_PERCENT) percentS = MIN_PERCENT;
                setPercent(percentS);
                break;
            //刷新
            case R.id.llRefresh:
                refreshPower();
                break;
            //重播
            case R.id.ivStart:
                startAnim(true);
                break;
            //暂停
            case R.id.ivStop:
                startAnim(false);
                break;
            case R.id.ivNext:
                // Moves one day forward only when MyUtils.isFutureTime reports false for the shown
                // date, e.g. "2019-04-08" becomes "2019-04-09".
                long tamps2 = MyUtils.dataToTimetamps("yyyy-MM-dd", mDate);
                if (!MyUtils.isFutureTime(mContext, tamps2)) {
                    long yestoday = tamps2 + dayTamp;
                    mDate = MyControl.getFormatDate("yyyy-MM-dd", new Date(yestoday));
                    mTvDate.setText(mDate);
                    refreshPower();
                }
                break;
            //前一天
            case R.id.ivLast:
                // Going back has no lower limit; each press subtracts one day of milliseconds.
                long tamps1 = MyUtils.dataToTimetamps("yyyy-MM-dd", mDate);
                mDate = MyControl.getFormatDate("yyyy-MM-dd", new Date(tamps1 - dayTamp));
                mTvDate.setText(mDate);
                refreshPower();
                break;
            //日期
            case R.id.ivDate:
                try {
                    calendar.setTime(mFormatToday.parse(mDate));
                    // The picker opens on the shown date. Choosing a date for which
                    // MyUtils.isFutureTime reports true leaves everything unchanged.
                    DatePickerDialog dataPickerDialog = new DatePickerDialog(mContext, (datePicker, year, month, dayOfMonth) -> {
                        if (!MyUtils.isFutureTime(mContext, 1, year, month, dayOfMonth)) {
                            // DatePicker months start at 0, so 1 is added and month and day are
                            // zero-padded: year 2019, month 3, day 8 becomes "2019-04-08".
                            mDate = new StringBuilder().append(year)
                                    .append("-")
                                    .append(month + 1 < 10 ? "0" + (month + 1) : (month + 1))
                                    .append("-").append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth).toString();
                            mTvDate.setText(mDate);
                            refreshPower();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
                        @Override
                        protected void onStop() {
                        }
                    };
                    dataPickerDialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llData:
                // Posted sticky so a subscriber that registers after navigation still receives the
                // selected panel's ids.
                EventBus.getDefault().postSticky(mTigoJumpBean);
                jumpTo(TigoChartActivity.class, false);
                break;
            // Each button shows one view and makes the other invisible, so the grid and list keep
            // their state while hidden.
            case R.id.llChartStyle:
                MyUtils.hideAllView(View.INVISIBLE, mRecycleView);
                MyUtils.showAllView(mSeatTable);
                break;
            case R.id.llChartStyle2:
                MyUtils.hideAllView(View.INVISIBLE, mSeatTable);
                MyUtils.showAllView(mRecycleView);
                break;
        }
    }

    /**
     * Start rewinds to sunrise's step and schedules the stepping task, then swaps the play button
     * for stop. Stop removes the task and swaps the buttons back.
     */
    public void startAnim(boolean isStart) {
        if (isStart) {
            mSeekBar.setProgress(startProgress);
            mHanlder.postDelayed(task, animTime);
            MyUtils.showAllView(mIvStop);
            MyUtils.hideAllView(View.INVISIBLE, mIvStart);
        } else {
            mHanlder.removeCallbacks(task);
            MyUtils.showAllView(mIvStart);
            MyUtils.hideAllView(View.INVISIBLE, mIvStop);
        }
    }

    /**
     * Created on the main thread, so its messages run there and may touch views. Message 1
     * advances playback one step, and message 2 closes the drawer.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // At or past endProgress playback stops itself; otherwise one step forward
                    // fires onProgressChanged, which refreshes the sun and all panel values.
                    int nowProgress = mSeekBar.getProgress();
                    if (nowProgress >= endProgress) {
                        startAnim(false);
                    } else {
                        mSeekBar.setProgress(nowProgress + 1);
                    }
                    break;
                case 2:
                    // Skipped when the drawer was already closed, e.g. by the back key.
                    if (mDragLayout != null && mDragLayout.isOpen()){
                        mDragLayout.close();
                    }
                break;
            }
            super.handleMessage(msg);
        }
    };

    //播放动画 每次前进一格
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself every animTime ms until startAnim(false) removes it. Message
            // 1 does the stepping, so the stop check lives in one place.
            mHanlder.sendEmptyMessage(1);
            mHanlder.postDelayed(this, animTime);
        }
    };

    /**
     * In power mode it reloads directly. Otherwise checking rbP switches the mode, and
     * onCheckedChanged does the reload, so either way one load runs.
     */
    public void refreshPower() {
        if (mType.equals(mRgTypes[0])) {
            refreshData();
        } else {
            mRgType.check(R.id.rbP);
        }
    }

    /**
     * Chooses the loader from the optimizer type; the type 1 chain always restarts at code 2.
     */
    private void refreshData() {
        switch (mTigoJumpBean.getOptimizerType()) {
            case 1:
                getTigoAllPanel(mDate, 2, mType);
                break;
            case 2:
                getWelbedexAllPanel(mDate);
                break;
        }
    }

    /**
     * Only changes the shown percentage label.
     */
    private void setPercent(int percent) {
        if (mPercent == percent) return;
        mPercent = percent;
        mTvPercent.setText(mPercent + "%");
    }

    @BindView(R.id.tvPercent)
    TextView mTvPercent;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For today the bar cannot pass the current time: setProgress re-enters this method with
        // endProgress, and that call does the redraw.
        if (isToday && progress > endProgress) {
            seekBar.setProgress(endProgress);
        } else {
            // The last step would map to 24:00, the next day's midnight, so it is drawn as the
            // step before.
            if (progress == seekBar.getMax()) progress = progress - 1;
            float seekF = progress * 1.0f / seekBar.getMax();
            float angle = 90;
            // Between sunrise and noon the angle rises from 360 − 75 = 285 towards 360, and
            // between noon and sunset from 0 to 75. Outside daylight it stays 90. E.g. startSunF
            // 0.15 and seekF 0.325 give 285 + 75 × 0.175 / 0.35 = 322.5.
            if (seekF >= startSunF && seekF <= 0.5) {
                //在上半部分
                angle = (360 - startAngle) + ((startAngle * (seekF - (startSunF))) / (0.5f - (startSunF)));

            } else if (seekF > 0.5 && seekF <= endSunF) {
                //下半部分
                angle = ((seekF - 0.5f) * endAngle) / ((endSunF - 0.5f));
            }

            int alpha;
            if (seekF < lightF) {
                // The background fades out towards midday and back in after. E.g. seekF 0.21 gives
                // 255 × 0.21 / 0.42 ≈ 127, and from 0.42 to 0.58 alpha is 0.
                alpha = (int) (255 * (lightF - seekF) / lightF);
            } else if (seekF > (1 - lightF)) {
                alpha = (int) (255 * (seekF - (1 - lightF)) / lightF);
            } else {
                alpha = 0;
            }
            gradientBg.setAlpha(alpha);
            mBg.setBackground(gradientBg);
            // circleAngle is ConstraintLayout's circular-position angle, so changing it moves the
            // sun icon around its anchor.
            sunParams.circleAngle = angle;
            mIvSun.setLayoutParams(sunParams);


            setTimeDate(seekBar, progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void setTimeDate(SeekBar seekBar, int progress) {
        try {
            // Time at a step is midnight of mDate plus mBase × progress; step 168 at 300000 ms is
            // 50400000 ms, i.e. 14:00.
            long timeToday = mFormatToday.parse(mDate).getTime();
            String nowTime = mFormatTime.format(new Date(mBase * progress + timeToday));
            mTvDate.setText(nowTime);
            // Round-tripping through "yyyy-MM-dd HH:mm" zeroes the seconds, so the lookup key
            // looks like "14:00:00", matching the "HH:mm:ss" keys in the data maps.
            String time = mFormatTime2.format(mFormatTime.parse(nowTime));
            if (TextUtils.isEmpty(time)) {
                time = mFormatTime2.format(new Date());
            }
            double allData = 0;
            if (plantDataMap != null) {
                // A time with no plant entry shows 0 in both the list header and the drawer.
                if (plantDataMap.containsKey(time)) {
                    allData = plantDataMap.get(time).getPower();
                }
            }
            tvPlantValue.setText(String.valueOf(allData));
            mTvData.setText(String.valueOf(allData));
            for (MultiItemEntity inv : mExpandAdapter.getData()) {
                if (inv instanceof TigoInverterBean) {
                    TigoInverterBean invBean = (TigoInverterBean) inv;
                    invBean.setTime(time);
                    for (TigoStringBean stringBean : invBean.getSubItems()) {
                        stringBean.setTime(time);
                        for (SeatBean bean : stringBean.getSubItems()) {
                            float alpha = 1.0f;
                            Map<String, PanelBean.DataBean> dataMap = bean.getAllMap();
                            if (dataMap != null && dataMap.containsKey(time)) {
                                double nowData = dataMap.get(time).getPower();
                                // Shading is 1 minus output over rating: 150 of 300 W gives 0.5,
                                // full output gives 0 and is raised to the 0.2 floor, and no data
                                // or a 0 rating leaves 1.0.
                                if (bean.getPower() != 0) alpha = (float) (1 - (nowData / bean.getPower()));
                                bean.setNowData(nowData);
                            } else {
                                bean.setNowData(0);
                            }

                            if (alpha < 0.2f) alpha = 0.2f;
                            bean.setAlpha(alpha);
                            bean.setTime(time);
                        }
                        // Each string's nested adapter is told separately, then the outer list and
                        // the grid are redrawn.
                        if (stringBean.getChildAdapter() != null)
                            stringBean.getChildAdapter().notifyDataSetChanged();
                    }
                }
            }
            mExpandAdapter.notifyDataSetChanged();
            mSeatTable.invalidate();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void refresh(int code) {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postInverterTigoData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("inverterSN", "6YZC714053");
                map.put("date", "2019-03-21");
                map.put("code", String.valueOf(code));
            }

            @Override
            public void success(String json) {

            }

            @Override
            public void LoginError(String str) {
            }
        });
    }


    /**
     * Every grid cell counts as valid and unsold, so none are blocked; the row and column
     * callbacks do nothing, because selection arrives through checked(SeatBean).
     */
    @Override
    public boolean isValidSeat(int row, int column) {
        return true;
    }

    @Override
    public boolean isSold(int row, int column) {
        return false;
    }

    @Override
    public void checked(int row, int column) {

    }

    @Override
    public void unCheck(int row, int column) {

    }

    @Override
    public String[] checkedSeatTxt(int row, int column) {

        return new String[0];
    }

    /**
     * The old selection is cleared before openBean replaces preBean. Then the list adapter learns
     * the new selection so both views highlight the same panel.
     */
    @Override
    public void checked(SeatBean bean) {
        if (bean != null) {
            if (preBean != null) {
                preBean.setSelect(false);
            }
            bean.setSelect(true);
            openBean(bean);
            mExpandAdapter.setPreBean(bean);
            mExpandAdapter.notifyDataSetChanged();
            mSeatTable.invalidate();
        }
    }

    /**
     * A mode change reloads the current date for the chosen data type. Power is reloaded as well,
     * since voltage data needs the power already held by each panel.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mRgType) {
            switch (checkedId) {
                case R.id.rbP:
                    mType = mRgTypes[0];
                    break;
                case R.id.rbV:
                    mType = mRgTypes[1];
                    break;
                case R.id.rbA:
                    mType = mRgTypes[2];
                    break;
            }
            refreshData();
        }
    }

    /**
     * Back closes an open drawer first, and only when it is closed does the key reach the default
     * handling that leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && mDragLayout != null && mDragLayout.isOpen()) {
            mDragLayout.close();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}
