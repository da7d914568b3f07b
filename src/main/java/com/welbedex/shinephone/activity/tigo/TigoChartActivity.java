/*
 * Shows chart data for one optimizer panel of a plant and lets the user pick another panel from an
 * inverter, string and panel tree. The starting panel arrives as a sticky TigoJumpBean on the
 * event bus and is kept in mTigoJumpBean. Its optimizer type (1 or 2) decides which request fills
 * the tree and which request fetches chart data. dateToday and mTypePos/dateType are the shared
 * query state: the date arrows, the date picker and the radio group change them, call setTextTime
 * for the label, then call refreshChart. Type "h" draws the line chart; the other types draw the
 * bar chart.
 */
package com.welbedex.shinephone.activity.tigo;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoChartExpandAdapter;
import com.welbedex.shinephone.bean.BaseResultBean;
import com.welbedex.shinephone.bean.tigo.TigoInverterBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.bean.tigo.TigoMaterialLayoutBean;
import com.welbedex.shinephone.bean.tigo.TigoStringBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the panel list and its own listener for the time-range radio
 * group; both are registered in initView.
 */
public class TigoChartActivity extends DemoBase
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Parses dateToday back into a Date for the date picker. It uses the same pattern that
     * MyControl.getFormatDate writes, so the two stay compatible.
     */
    private SimpleDateFormat sdfYMD;
    /**
     * Reused by selectTime only, to split the current dateToday into year, month and day for the
     * picker's start values.
     */
    private Calendar calendar;
    /**
     * The placeholder is overwritten in initView with the current date from
     * MyControl.getFormatDate, before any request reads it.
     */
    private String dateToday = "2017-04-01";
    /**
     * Scratch value holding dateToday in milliseconds while the day arrows step it.
     */
    private long tamps;
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, which still fits in an int.
     */
    private final int dayTamp = 24 * 60 * 60 * 1000;
    private String panelId = "3312559";

    /**
     * Single date format shared by parsing, formatting and the timestamp helper. setTextTime's
     * substring lengths 10, 7 and 4 assume this exact layout.
     */
    String pattern = "yyyy-MM-dd";

    @BindView(R.id.groupList)
    Group mGroupList;
    @BindView(R.id.tvPanel)
    AutoFitTextViewTwo mTvPanel;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tvString)
    TextView mTvString;
    @BindView(R.id.tvChartNote)
    TextView mTvChartNote;
    private List<ArrayList<Entry>> dataListLine;
    private List<List<BarEntry>> dataListBar;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.tvChartTitle)
    TextView mTvChartTitle;
    @BindView(R.id.barChart)
    BarChart mBarChart;
    @BindView(R.id.tvTime)
    AutoFitTextViewTwo mTvTime;
    @BindView(R.id.rgTime)
    RadioGroup mRgTime;
    /**
     * Index 0..3 into dateTypes, set by the radio group. It also picks the label length in
     * setTextTime and is sent as "type" in refreshChartGrt.
     */
    private int mTypePos;
    /**
     * Starts as "h", matching mTypePos 0, so the first refresh draws the line chart.
     */
    private String dateType = "h";
    private String[] dateTypes = new String[]{"h", "d", "m", "y"};
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    /**
     * Shared selection state: plant id, optimizer type, panel id and optimizer id. Every request
     * and updateUI read it, and btnOK writes the newly chosen ids into it.
     */
    private TigoJumpBean mTigoJumpBean;
    /**
     * Backing list handed to the adapter. Later loads go through replaceData on the adapter
     * instead of writing to this list directly.
     */
    private List<MultiItemEntity> mItemEntities;
    private TigoChartExpandAdapter mExpandAdapter;
    /**
     * Sent as "dataType" only by refreshChartGrt. refreshChartTigo sends dateType instead.
     */
    private String dataType = "ppv";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_chart);
        ButterKnife.bind(this);
        // Registration comes before initView so that a sticky TigoJumpBean already posted is
        // delivered into mTigoJumpBean first. initView passes it straight to updateUI and
        // refreshChart.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Sticky with MAIN thread mode, so an event posted before this activity existed is still
     * delivered when it registers. A null event leaves the previous bean in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventJumpBean(TigoJumpBean bean) {
        if (bean != null) {
            mTigoJumpBean = bean;
        }
    }


    /**
     * Configures both charts, formats today's date into dateToday and attaches the adapter and the
     * radio listener. It then shows the jump bean's panel labels and loads the first chart.
     * updateUI accepts the TigoJumpBean because it is a PanelBean.
     */
    private void initView() {
        mTvTitle.setText(R.string.m优化器);
        //折线图初始化
        MyUtils.initLineChart(this, mLineChart, 0, "", true, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.note_bg_white, R.color.grid_bg_white,
                R.color.grid_bg_white, R.color.highLightColor, true, R.string.m4, R.string.m5);
        // 是否允许X轴方向缩放
        mLineChart.setScaleXEnabled(true);
        //柱状图
        MyUtils.initBarChart(this, mBarChart, "", true, R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
        sdfYMD = new SimpleDateFormat(pattern);
        calendar = Calendar.getInstance();
        dateToday = MyControl.getFormatDate(pattern, null);
        setTextTime();

        mItemEntities = new ArrayList<>();
        mExpandAdapter = new TigoChartExpandAdapter(mItemEntities);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mExpandAdapter);
        mExpandAdapter.setOnItemClickListener(this);

        mRgTime.setOnCheckedChangeListener(this);
        updateUI(mTigoJumpBean);
        refreshChart();
    }

    /**
     * Cuts dateToday to the current range. Index 0 keeps all 10 characters (yyyy-MM-dd), 1 keeps 7
     * (yyyy-MM), and 2 and 3 keep 4 (yyyy). Any other index falls back to the full 10.
     */
    public void setTextTime() {
        int end = 10;
        switch (mTypePos) {
            case 0:
                end = 10;
                break;
            case 1:
                end = 7;
                break;
            case 2:
                end = 4;
                break;
            case 3:
                end = 4;
                break;
        }
        // dateToday must be at least end characters long; a shorter string throws
        // StringIndexOutOfBoundsException.
        mTvTime.setText(dateToday.substring(0, end));
    }

    private void generateData() {
        int lv0Count = 9;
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

    /**
     * One handler for the back button, date label, previous/next arrows, device selector and the
     * list's cancel and confirm buttons.
     */
    @OnClick({R.id.ivLeft, R.id.tvTime, R.id.ivMin, R.id.vSelectDevice, R.id.btnCancel, R.id.btnOK, R.id.ivPlus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvTime:
                selectTime();
                break;
            // The step is always one day, whatever range is selected. In month or year mode the
            // shown label may not change, but the request date still moves.
            case R.id.ivMin:
                //根据日期减去一天
                tamps = MyUtils.dataToTimetamps(pattern, dateToday);
                dateToday = MyControl.getFormatDate(pattern, new Date(tamps - dayTamp));
                setTextTime();
                refreshChart();
                break;
            case R.id.ivPlus:
                //根据日期增加一天
                tamps = MyUtils.dataToTimetamps(pattern, dateToday);
                // When MyUtils.isFutureTime returns true for the current date, the handler returns
                // before stepping forward, and neither the label nor the chart changes.
                if (MyUtils.isFutureTime(mContext, tamps)) {
                    return;
                }
                dateToday = MyControl.getFormatDate(pattern, new Date(tamps + dayTamp));
                setTextTime();
                refreshChart();
                break;
            // The panel tree is fetched only while the adapter is empty, so later opens reuse the
            // loaded tree. Because the fetch is asynchronous, the list may appear empty until its
            // response arrives.
            case R.id.vSelectDevice:
                if (mExpandAdapter.getItemCount() == 0) {
                    getAllPanel();
                }
                if (mGroupList.getVisibility() == View.VISIBLE) {
                    MyUtils.hideAllView(View.GONE, mGroupList);
                } else {
                    MyUtils.showAllView(mGroupList);
                }
                break;
            case R.id.btnCancel:
                MyUtils.hideAllView(View.GONE, mGroupList);
                break;
            // Only a panel marked in onItemClick counts. Its ids are copied into mTigoJumpBean
            // before refreshChart, because the chart requests read them from there. Without a
            // selection, the list just closes.
            case R.id.btnOK:
                PanelBean bean = mExpandAdapter.getPreBean();
                if (bean != null) {
                    mTigoJumpBean.setOptimezerId(bean.getOptimezerId());
                    mTigoJumpBean.setPanel_id(bean.getPanel_id());
                    refreshChart();
                    updateUI(bean);
                }
                MyUtils.hideAllView(View.GONE, mGroupList);
                break;
        }
    }

    //选择时间
    private void selectTime() {
        try {
            // Starts the picker at the date currently shown. If dateToday does not match the
            // pattern, the ParseException is printed and no dialog opens.
            calendar.setTime(sdfYMD.parse(dateToday));
            DatePickerDialog d = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int month, int dayOfMonth) {
                    // A date for which MyUtils.isFutureTime returns true is ignored, and dateToday
                    // stays unchanged.
                    if (MyUtils.isFutureTime(mContext, 1, year, month, dayOfMonth)) {
                        return;
                    }
                    // The picker's month is zero-based, so 1 is added. Month and day are
                    // zero-padded to two digits, so month 2 and day 5 become "-03-05" and the
                    // string again matches the pattern.
                    dateToday = year + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + "-"
                            + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                    setTextTime();
                    refreshChart();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DAY_OF_MONTH)) {
                // onStop is overridden with an empty body, so the base dialog's onStop logic does
                // not run when the dialog stops.
                @Override
                protected void onStop() {
                }
            };
            d.show();

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads every panel of the plant for optimizer type 1 and builds the selection tree through
     * parsePanels. The request always asks with code "2", dataType "ppv" and isDataNull "0".
     */
    private void getTigoAllPanel() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postTigoAllPanelInfo(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // String.valueOf turns a null plant id into the text "null" rather than failing.
                params.put("plantId", String.valueOf(mTigoJumpBean.getPlantId()));
                params.put("date", dateToday);
                params.put("code", String.valueOf(2));
                params.put("dataType", "ppv");
                params.put("isDataNull", "0");
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void success(String json) {
                try {
                    TigoMaterialLayoutBean bean = new Gson().fromJson(json, TigoMaterialLayoutBean.class);
                    // Only result 1 is treated as success; any other value shows the server's
                    // message. Parse or null errors inside are caught and printed, so the tree
                    // stays as it was.
                    if (bean.getResult() == 1) {
                        TigoMaterialLayoutBean.ObjBean objBean = bean.getObj();
                        parsePanels(objBean.getPanelList());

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
     * Counterpart of getTigoAllPanel for optimizer type 2. It hits a different endpoint without
     * the "code" parameter and hands the list to parsePanelsGrt.
     */
    private void getWelbedexAllPanel() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postGrtAllOptimezerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", mTigoJumpBean.getPlantId());
                params.put("date", dateToday);
                params.put("isDataNull", "0");
                params.put("dataType", "ppv");
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void success(String json) {
                try {
                    TigoMaterialLayoutBean bean = new Gson().fromJson(json, TigoMaterialLayoutBean.class);
                    if (bean.getResult() == 1) {
                        TigoMaterialLayoutBean.ObjBean objBean = bean.getObj();
                        parsePanelsGrt(objBean.getPanelList());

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
     * Groups the flat panel list by inverter serial, then by string label, into a two-level
     * HashMap. It then turns each group into a TigoInverterBean holding TigoStringBeans, which
     * hold the panels. Tree order follows HashMap iteration, not the server order. Panels with
     * equal keys merge into one node, and an empty list yields an empty tree.
     */
    private void parsePanels(@NonNull List<SeatBean> panelList) {

        Map<String, Map<String, List<SeatBean>>> invMap = new HashMap<>();
        for (SeatBean panelBean : panelList) {
            // Tags each panel as type 1 so later code can tell which field set it carries.
            panelBean.setOptimizerType(1);
            String invSn = panelBean.getInverterSn();
            String stringSn = panelBean.getString_label();

            // When the inverter is new, a fresh string map is created with this panel's string as
            // its first entry. When it is known, the panel is appended to an existing string list
            // or starts a new one.
            if (invMap.containsKey(invSn)) {
                Map<String, List<SeatBean>> stringMap = invMap.get(invSn);
                if (stringMap.containsKey(stringSn)) {
                    List<SeatBean> panels = stringMap.get(stringSn);
                    panels.add(panelBean);
                } else {
                    List<SeatBean> panels = new ArrayList<>();
                    panels.add(panelBean);
                    stringMap.put(stringSn, panels);
                }

            } else {
                Map<String, List<SeatBean>> stringMap = new HashMap<>();
                List<SeatBean> panels = new ArrayList<>();
                panels.add(panelBean);
                stringMap.put(stringSn, panels);
                invMap.put(invSn, stringMap);
            }
        }

        List<MultiItemEntity> invEntitys = new ArrayList<>();

        for (Map.Entry<String, Map<String, List<SeatBean>>> entryInv : invMap.entrySet()) {
            TigoInverterBean lv0 = new TigoInverterBean();
            String invKey = entryInv.getKey();
            lv0.setSn(invKey);

            for (Map.Entry<String, List<SeatBean>> entryString : entryInv.getValue().entrySet()) {
                TigoStringBean lv1 = new TigoStringBean();
                lv1.setSn(entryString.getKey());
                List<SeatBean> panels = entryString.getValue();
                for (SeatBean panel : panels) {
                    // Every panel in the group has the same inverter serial and string label as
                    // the map keys, so setting the aliases on each pass leaves the same values as
                    // setting them once.
                    lv0.setAlias(panel.getInverterSn());
                    lv1.setAlias(panel.getString_label());
                    lv1.addSubItem(panel);
                }
                lv0.addSubItem(lv1);
            }

            invEntitys.add(lv0);
        }


        // replaceData swaps the whole list, so a repeated load replaces the old tree instead of
        // appending to it.
        mExpandAdapter.replaceData(invEntitys);
    }

    /**
     * Same grouping as parsePanels, but for type 2 data. The device serial stands in for the
     * inverter serial and the panel id for the label, so the tree nodes and updateUI read the
     * usual fields.
     */
    private void parsePanelsGrt(@NonNull List<SeatBean> panelList) {

        Map<String, Map<String, List<SeatBean>>> invMap = new HashMap<>();
        for (SeatBean panelBean : panelList) {
            panelBean.setOptimizerType(2);
            panelBean.setLabel(panelBean.getPanelId());
            // Copying deviceSn into inverterSn makes the alias loop below show the device serial
            // as the inverter name.
            panelBean.setInverterSn(panelBean.getDeviceSn());
            String invSn = panelBean.getDeviceSn();
            String stringSn = panelBean.getString_label();

            if (invMap.containsKey(invSn)) {
                Map<String, List<SeatBean>> stringMap = invMap.get(invSn);
                if (stringMap.containsKey(stringSn)) {
                    List<SeatBean> panels = stringMap.get(stringSn);
                    panels.add(panelBean);
                } else {
                    List<SeatBean> panels = new ArrayList<>();
                    panels.add(panelBean);
                    stringMap.put(stringSn, panels);
                }

            } else {
                Map<String, List<SeatBean>> stringMap = new HashMap<>();
                List<SeatBean> panels = new ArrayList<>();
                panels.add(panelBean);
                stringMap.put(stringSn, panels);
                invMap.put(invSn, stringMap);
            }
        }

        List<MultiItemEntity> invEntitys = new ArrayList<>();

        for (Map.Entry<String, Map<String, List<SeatBean>>> entryInv : invMap.entrySet()) {
            TigoInverterBean lv0 = new TigoInverterBean();
            String invKey = entryInv.getKey();
            lv0.setSn(invKey);

            for (Map.Entry<String, List<SeatBean>> entryString : entryInv.getValue().entrySet()) {
                TigoStringBean lv1 = new TigoStringBean();
                lv1.setSn(entryString.getKey());
                List<SeatBean> panels = entryString.getValue();
                for (SeatBean panel : panels) {
                    lv0.setAlias(panel.getInverterSn());
                    lv1.setAlias(panel.getString_label());
                    lv1.addSubItem(panel);
                }
                lv0.addSubItem(lv1);
            }

            invEntitys.add(lv0);
        }


        mExpandAdapter.replaceData(invEntitys);
    }


    /**
     * Type 1 and type 2 use different endpoints and response shapes; any other optimizer type
     * makes no request.
     */
    private void refreshChart() {
        switch (mTigoJumpBean.getOptimizerType()) {
            case 1:
                refreshChartTigo();
                break;
            case 2:
                refreshChartGrt();
                break;
            default:
                break;
        }
    }

    /**
     * Same dispatch as refreshChart, but for loading the selection tree.
     */
    private void getAllPanel() {
        switch (mTigoJumpBean.getOptimizerType()) {
            case 1:
                getTigoAllPanel();
                break;
            case 2:
                getWelbedexAllPanel();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches chart data for a type 2 optimizer by optimizer id, sending the range as the numeric
     * mTypePos. The series sits under obj.dataMap in the response.
     */
    private void refreshChartGrt() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postOptimezerData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("panelId", mTigoJumpBean.getOptimezerId());
                params.put("date", dateToday);
                params.put("dataType", dataType);
                params.put("type", String.valueOf(mTypePos));
            }

            @Override
            public void success(String json) {
                try {
                    BaseResultBean baseResult = new Gson().fromJson(json, BaseResultBean.class);
                    if (baseResult.getResult() == 1) {
                        // A response without obj or dataMap throws JSONException here. It is
                        // caught below, and the chart keeps its previous data.
                        JSONObject obj = new JSONObject(json).getJSONObject("obj").getJSONObject("dataMap");

                        // Range "h" gets the line chart; every other range gets the bar chart,
                        // matching the chart that onCheckedChanged made visible.
                        if (dateType.equals(dateTypes[0])) {
                            //折线图
                            dataListLine = new ArrayList<>();
                            // One empty series is seeded and passed to the parser, and the list it
                            // returns replaces the seeded one before drawing.
                            dataListLine.add(new ArrayList<Entry>());
                            dataListLine = MyUtils.parseLineChart1DataHm(dataListLine, obj, 1);
                            MyUtils.setLineChartData(TigoChartActivity.this, mLineChart, dataListLine,
                                    new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                        } else {
                            //柱状图
                            dataListBar = new ArrayList<>();
                            dataListBar.add(new ArrayList<BarEntry>());
                            dataListBar = MyUtils.parseBarChart1Data(dataListBar, obj, 1);
                            MyUtils.setBarChartData(TigoChartActivity.this, mBarChart, dataListBar,
                                    new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                        }
                    } else {
                        toast(baseResult.getMsg());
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
     * Fetches chart data for a type 1 panel by panel_id, sending the range as the letter in
     * dateType. The series is read from obj directly.
     */
    private void refreshChartTigo() {
        // Copied into a final local so the request callback uses the id as it was when the request
        // started.
        final String panel_id = mTigoJumpBean.getPanel_id();
        // No panel id yet means no request and no dialog; the chart stays as it was.
        if (TextUtils.isEmpty(panel_id))
            return;
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postPanelCombinedData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("panelId", panel_id);
                params.put("date", dateToday);
                params.put("dataType", dateType);
            }

            @Override
            public void success(String json) {
                try {
                    BaseResultBean baseResult = new Gson().fromJson(json, BaseResultBean.class);
                    if (baseResult.getResult() == 1) {
                        JSONObject obj = new JSONObject(json).getJSONObject("obj");

                        if (dateType.equals(dateTypes[0])) {
                            //折线图
                            dataListLine = new ArrayList<>();
                            dataListLine.add(new ArrayList<Entry>());
                            dataListLine = MyUtils.parseLineChart1DataHm(dataListLine, obj, 1);
                            MyUtils.setLineChartData(TigoChartActivity.this, mLineChart, dataListLine,
                                    new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                        } else {
                            //柱状图
                            dataListBar = new ArrayList<>();
                            dataListBar.add(new ArrayList<BarEntry>());
                            dataListBar = MyUtils.parseBarChart1Data(dataListBar, obj, 1);
                            MyUtils.setBarChartData(TigoChartActivity.this, mBarChart, dataListBar,
                                    new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                        }
                    } else {
                        toast(baseResult.getMsg());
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
     * Keeps a single selection across the tree. Only SeatBean rows (the panels) can be chosen, and
     * the adapter's preBean records the current one. Clicking the already-selected panel does
     * nothing. Otherwise the old one is unmarked, the new one is marked and the whole list is
     * redrawn.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mExpandAdapter) {
            MultiItemEntity item = mExpandAdapter.getItem(position);
            if (item instanceof SeatBean) {
                SeatBean bean = (SeatBean) item;
                PanelBean preBean = mExpandAdapter.getPreBean();
                // A reference comparison: the same object means the same row, so no redraw is
                // needed.
                if (bean != preBean) {
                    if (preBean != null) {
                        preBean.setClick(false);
                    }
                    bean.setClick(true);
                    mExpandAdapter.setPreBean(bean);
                    mExpandAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds the labels from the fields of the given optimizer type: label and inverter serial for
     * type 1, panel id and device serial for type 2. If the key field is empty, the method returns
     * and the existing text stays as it was.
     */
    public void updateUI(PanelBean bean) {
        String panel = "";
        String invString = "";
        String strString = "";

        switch (mTigoJumpBean.getOptimizerType()) {
            case 1:
                if (!TextUtils.isEmpty(bean.getLabel())) {
                    invString = bean.getInverterSn();
                    strString = bean.getString_label();
                    panel = bean.getLabel();
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(bean.getPanelId())) {
                    invString = bean.getDeviceSn();
                    strString = bean.getString_label();
                    panel = bean.getPanelId();
                }
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(panel))
            return;
        // Produces text shaped like "<inverter word>(INV1)-<string word>(S2)" from the two
        // localized words and the two serials.
        mTvString.setText(String.format("%s(%s)-%s(%s)", getString(R.string.all_interver),
                invString, getString(R.string.m组串), strString));
        mTvChartNote.setText(String.format("%s(%s)", getString(R.string.m面板2), panel));
        mTvPanel.setText(String.format("%s(%s)", getString(R.string.m面板2), panel));
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Maps each radio button to an index 0..3 that matches dateTypes, so mTypePos and dateType
     * always change together. An unknown id keeps the previous range but still refreshes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mRgTime) {
            switch (checkedId) {
                case R.id.rbTime://点
                    mTypePos = 0;
                    dateType = dateTypes[0];
                    break;
                case R.id.rbDay://天
                    mTypePos = 1;
                    dateType = dateTypes[1];
                    break;
                case R.id.rbMonth://月
                    mTypePos = 2;
                    dateType = dateTypes[2];
                    break;
                case R.id.rbYear://年
                    mTypePos = 3;
                    dateType = dateTypes[3];
                    break;
            }
            setTextTime();
            // The chart not in use is made INVISIBLE, so both charts keep their layout space and
            // the title does not shift.
            if (dateType.equals(dateTypes[0])) {
                //显示折线图
                MyUtils.showAllView(mLineChart);
                MyUtils.hideAllView(View.INVISIBLE, mBarChart);
                mTvChartTitle.setText(R.string.all_power_w);
            } else {
                //显示柱状图
                MyUtils.showAllView(mBarChart);
                MyUtils.hideAllView(View.INVISIBLE, mLineChart);
                mTvChartTitle.setText(R.string.photovoltaic_generatingcapacity);
            }

            // Refreshes with the same dateToday; only the range and the label length change.
            refreshChart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
