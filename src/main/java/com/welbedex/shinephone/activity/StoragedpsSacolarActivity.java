package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.Urlsutil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Full data chart of a type-3 storage unit (extra "id"): a day line or month/year/total bars of
 * the series picked under the date, with the same URLs and server types as its dashboard.
 */
public class StoragedpsSacolarActivity extends DemoBase {

    @BindView(R.id.chartsview)
    ViewGroup view;
    @BindView(R.id.power_units)
    TextView power_units;
    @BindView(R.id.chartday)
    TextView chartday;
    @BindView(R.id.txData)
    TextView txData;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup;
    @BindView(R.id.textView1)
    TextView Pv;
    @BindView(R.id.btnadvance)
    FrameLayout bt1;
    @BindView(R.id.btnback)
    FrameLayout bt2;
    @BindView(R.id.llDate)
    LinearLayout llDate;

    private String id;
    private String dayUrl, monthUrl, yearUrl, totalUrl;
    //日的数据项、服务器类型和单位；月/年/总的数据项
    protected int[] dayKeys = {R.string.m157PV1功率, R.string.mPV2功率,
            R.string.m159PV1电压, R.string.m160PV2电压, R.string.m161电池的SOC,
            R.string.m162电池的电压, R.string.m163负载的功率, R.string.m负载电压, R.string.m市电电压,
            R.string.m166Pv当天充电量, R.string.m167AC当天充电量,
            R.string.m168电池当天充电量, R.string.m169电池当天放电量};
    protected int[] dayTypes = {8, 10, 3, 9, 7, 11, 12, 13, 14, 15, 16, 17, 18};
    protected String[] dayUnits = {"kW", "kW", "V", "V", "%", "V", "kW", "V", "V", "kWh", "kWh", "kWh", "kWh"};
    /**
     * Used by the month, year and total views; the type sent is position + 1, so the third entry
     * asks for type 3.
     */
    protected int[] energyKeys = {R.string.m170Pv的总充电量, R.string.m172电池总的充电量,
            R.string.m173电池总的放电量, R.string.m171AC的总充电量};
    /**
     * The day series shown first; it must be a valid index into dayKeys.
     */
    protected int startKey = 4;
    /**
     * 1 day, 2 month, 3 year, 4 total, matching the four radio buttons.
     */
    private int index = 1;
    private int key;
    private Calendar mDate = Calendar.getInstance();
    private LineChart lineChart;
    private BarChart barChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storagedps_sacolar);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // Must run before the first refresh, which builds its URLs from these fields; subclasses
        // override it.
        initUrls();
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, id);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button1) {
                    index = 1;
                } else if (checkedId == R.id.radio_button2) {
                    index = 2;
                } else if (checkedId == R.id.radio_button3) {
                    index = 3;
                } else {
                    index = 4;
                }
                // key indexes keys(), which changes with the view, so it is reset. The day view
                // starts at startKey, the other views at 0, and the date goes back to now.
                key = index == 1 ? startKey : 0;
                mDate = Calendar.getInstance();
                // The total view has no date, so the row is hidden but keeps its space.
                llDate.setVisibility(index == 4 ? View.INVISIBLE : View.VISIBLE);
                refresh();
            }
        });
        Pv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickView();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveDate(-1);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveDate(1);
            }
        });
        // Set before the first refresh, which reads keys()[key].
        key = startKey;
        refresh();
    }

    /** The URLs of the four views. */
    protected void initUrls() {
        dayUrl = new Urlsutil().storageAgetgetDls;
        monthUrl = new Urlsutil().skStorageAgetgetMls;
        yearUrl = new Urlsutil().skStorageAgetgetYls;
        totalUrl = new Urlsutil().skStorageAgetgetTls;
    }

    protected void setUrls(String day, String month, String year, String total) {
        dayUrl = day;
        monthUrl = month;
        yearUrl = year;
        totalUrl = total;
    }

    private int[] keys() {
        return index == 1 ? dayKeys : energyKeys;
    }

    public void showPickView() {
        List<String> names = new ArrayList<>();
        for (int k : keys()) {
            names.add(getString(k));
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the names list, which has the same order as keys().
                key = options1;
                refresh();
            }
        }).setCancelText(getString(R.string.all_no)).setSubmitText(getString(R.string.all_ok)).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    /** One day, month or year back (-1) or on (1); never into the future. */
    private void moveDate(int step) {
        // Works on a copy so that a refused step leaves mDate unchanged.
        Calendar next = (Calendar) mDate.clone();
        next.add(index == 1 ? Calendar.DAY_OF_MONTH : index == 2 ? Calendar.MONTH : Calendar.YEAR, step);
        // A step that would land in the future is dropped without a request.
        if (!MyUtils.isFutureTime(this, next.getTime())) {
            mDate = next;
            refresh();
        }
    }

    private void refresh() {
        Pv.setText(keys()[key]);
        // The view label is copied from the checked radio button.
        chartday.setText(((TextView) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())).getText());
        Date date = mDate.getTime();
        String url;
        String time;
        switch (index) {
            case 1:
                // Locale.ROOT keeps the date digits in the query string independent of the phone's
                // language.
                time = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
                power_units.setText(dayUnits[key]);
                // For example, key 4 of the default lists gives "&date=yyyy-MM-dd&type=7".
                url = dayUrl + "&id=" + id + "&date=" + time + "&type=" + dayTypes[key];
                break;
            case 2:
                time = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(date);
                url = monthUrl + "&id=" + id + "&date=" + time + "&type=" + (key + 1);
                break;
            case 3:
                time = new SimpleDateFormat("yyyy", Locale.ROOT).format(date);
                url = yearUrl + "&id=" + id + "&date=" + time + "&type=" + (key + 1);
                break;
            default:
                time = "";
                // The total view sends no date and shows an empty date text.
                url = totalUrl + "&id=" + id + "&type=" + (key + 1);
                break;
        }
        // Month, year and total values are energies; the day unit comes from dayUnits.
        if (index != 1) {
            power_units.setText("kWh");
        }
        txData.setText(time);
        // Captured when the request is made, so the reply is drawn as the chart kind that was
        // asked for.
        final boolean day = index == 1;
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // Reached only for valid JSON, so a malformed reply leaves the previous chart
                    // in place; each good reply builds a new chart.
                    view.removeAllViews();
                    if (day) {
                        lineChart = new LineChart(StoragedpsSacolarActivity.this);
                        lineChart.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                        view.addView(lineChart);
                        MyUtils.initLineChart(StoragedpsSacolarActivity.this, lineChart, 0, "", true,
                                R.color.grid_bg_white, true, R.color.grid_bg_white, true,
                                R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                                R.color.highLightColor, true, R.string.m4, R.string.m5);
                        List<ArrayList<Entry>> lines = new ArrayList<>();
                        // One empty series is seeded for the parser to fill.
                        lines.add(new ArrayList<Entry>());
                        lines = MyUtils.parseLineChart1Data(lines, obj, 1);
                        MyUtils.setLineChartData(StoragedpsSacolarActivity.this, lineChart, lines, new int[]{R.color.chart_green_click_line}, new int[]{R.color.chart_green_normal_line}, 1, R.color.note_bg_white);
                    } else {
                        barChart = new BarChart(StoragedpsSacolarActivity.this);
                        barChart.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                        view.addView(barChart);
                        MyUtils.initBarChart(StoragedpsSacolarActivity.this, barChart, "", true, R.color.note_bg_white,
                                R.color.grid_bg_white, R.color.grid_bg_white, true,
                                R.color.grid_bg_white, true, R.color.grid_bg_white,
                                R.color.highLightColor);
                        List<List<BarEntry>> bars = new ArrayList<>();
                        bars.add(new ArrayList<BarEntry>());
                        bars = MyUtils.parseBarChart1Data(bars, obj, 1);
                        MyUtils.setBarChartData(StoragedpsSacolarActivity.this, barChart, bars, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the chart as it was, while the labels above already show the
            // new selection.
            @Override
            public void error(String json) {
            }
        });
    }
}
