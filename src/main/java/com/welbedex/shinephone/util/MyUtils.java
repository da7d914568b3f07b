package com.welbedex.shinephone.util;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.welbedex.shinephone.updatev2.MyUpdateUtils;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.EleBean;
import com.welbedex.shinephone.bean.Powerdata;
import com.welbedex.shinephone.bean.UserBean;
import com.welbedex.shinephone.bean.v2.LoginHistoryBean;
import com.welbedex.shinephone.bean.v2.NewSetReadBean;
import com.welbedex.shinephone.bean.v2.OssLoginBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnViewEnableListener;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.sqlite.SqliteUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Helpers of the screens: views, login, device-setting reads, charts, dates and numbers.
 */
public class MyUtils {
    /** Day of the year counted from 1970-01-01, as "MM-dd". */
    public static final SimpleDateFormat sdf = utcFormat("MM-dd");
    /** Minutes counted from midnight, as "HH:mm". */
    public static final SimpleDateFormat sdf_hm = utcFormat("HH:mm");

    private static final String MAIN_ACTIVITY = "com.welbedex.shinephone.activity.MainActivity";
    /** Where a login whose reply carries the operations part lands. */
    private static final String OSS_HOME = "com.welbedex.shinephone.ossactivity.OssHomeActivity";
    /** Password of the current session, for the silent re-login. */
    private static String sLoginPwd;

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    //---------------------------------------------------------------- views

    public static void hideAllView(int visibility, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

    public static void showAllView(View... views) {
        hideAllView(View.VISIBLE, views);
    }

    public static void clearAnim(View... views) {
        for (View v : views) {
            if (v != null) {
                v.clearAnimation();
            }
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInputFromWindow(Activity act, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    //---------------------------------------------------------------- login

    /** Switches to the server host and logs in; on success the main screen replaces the login. */
    public static void serverLogin(Activity act, String host, String userName, String pwd, OnViewEnableListener listener) {
        SqliteUtil.url(host);
        Urlsutil.setUrl_Full(host);
        login(act, userName, pwd, listener, 0);
    }

    /**
     * An operator logs in on a user's server as that user (type 0, the only one used); the
     * operator's own session (Cons.mOssLoginBean) is kept.
     */
    public static void ossToServerLogin(int type, Activity act, String serverUrl, String userName, String pwd,
                                        OnViewEnableListener listener) {
        if (TextUtils.isEmpty(serverUrl)) {
            T.make(R.string.all_login_error, act);
            if (listener != null) {
                listener.onViewEnable();
            }
            return;
        }
        Constant.isOss2Server = true;
        SqliteUtil.url(serverUrl);
        Urlsutil.setUrl_Full(serverUrl);
        login(act, userName, pwd, listener, 1);
    }

    /** Logs in again with the session's account, refreshing the user and the current plant. */
    public static void obtainPlantListReLogin(Activity act) {
        if (Cons.userBean == null || sLoginPwd == null) {
            return;
        }
        login(act, Cons.userBean.getAccountName(), sLoginPwd, null, 2);
    }

    private static void login(final Activity act, final String userName, final String pwd,
                              final OnViewEnableListener listener, final int type) {
        if (type != 2) {
            Mydialog.Show(act);
        }
        PostUtil.post(Urlsutil.postLogin(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", userName);
                params.put("password", MD5andKL.encryptPassword(pwd));
            }

            @Override
            public void success(String json) {
                serverLoginParse(json, userName, pwd, act, listener, type);
            }

            @Override
            public void LoginError(String str) {
                if (type != 2) {
                    T.make(R.string.Xutil_network_err, act);
                }
                if (listener != null) {
                    listener.onViewEnable();
                }
            }
        });
    }

    /**
     * Parses the reply of Urlsutil.postLogin() (form keys userName and password, the MD5 hex of
     * the password):
     * {"back":{"success":true|false,
     *          "msg":"why it was refused, when success is false",
     *          "user":{"id","accountName","password","counrty"},
     *          "data":[{"plantId","plantName"}]  (optional, the user's plants),
     *          "oss":{OssLoginBean fields}       (optional, operator accounts),
     *          "isOpenSmartFamily":1|0           (1: the user has a smart home, its tab shows)}}
     * On success it keeps the user in Cons and Realm and, for type 0 (login) and 1 (operator as
     * user), opens the main screen (OssHomeActivity when the reply has "oss"); type 2 only
     * refreshes the session. The listener is called last.
     */
    public static void serverLoginParse(String json, String userName, String pwd, Activity act,
                                        OnViewEnableListener listener, int type) {
        try {
            JSONObject back = new JSONObject(json).getJSONObject("back");
            if (back.optBoolean("success")) {
                Gson gson = new Gson();
                UserBean user = gson.fromJson(back.getJSONObject("user").toString(), UserBean.class);
                Cons.userBean = user;
                Cons.userId = user.getId();
                Cons.account_url = Urlsutil.GetUrl();
                sLoginPwd = pwd;
                RealmUtils.addUserBean(user);
                RealmUtils.addUrl(Urlsutil.GetUrl());
                if (type != 2) {
                    Cons.isflag = "guest".equals(userName);
                }
                choosePlant(back.optJSONArray("data"));
                Cons.setIsOpenSmartFamily(back.optInt("isOpenSmartFamily"));
                JSONObject oss = back.optJSONObject("oss");
                if (oss != null) {
                    Cons.mOssLoginBean = gson.fromJson(oss.toString(), OssLoginBean.class);
                    Cons.ossUserBean = Cons.mOssLoginBean.getUser();
                } else if (type == 0) {
                    Cons.mOssLoginBean = null;
                    Cons.ossUserBean = null;
                }
                if (type == 0) {
                    if (!Cons.isflag && !TextUtils.isEmpty(pwd)) {
                        LoginHistoryBean history = new LoginHistoryBean();
                        history.setUsername(userName);
                        history.setPwd(pwd);
                        RealmUtils.addLoginHistoryBean(history);
                    }
                    SharedPreferencesUnit.getInstance(act).putInt(Constant.AUTO_LOGIN, 1);
                }
                if (type == 2) {
                    Constant.isRefreshServerPlantList = false;
                } else {
                    Intent intent = new Intent().setClassName(act, oss != null ? OSS_HOME : MAIN_ACTIVITY);
                    if (type == 0) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    act.startActivity(intent);
                    if (type == 0) {
                        act.finish();
                    }
                }
            } else if (type != 2) {
                String msg = back.optString("msg");
                String text = act.getString(R.string.all_login_error);
                T.make(TextUtils.isEmpty(msg) ? text : text + ": " + msg, act);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (type != 2) {
                T.make(R.string.all_login_error, act);
            }
        }
        if (listener != null) {
            listener.onViewEnable();
        }
    }

    /** Keeps the current plant if the user still has it, else takes the first one. */
    private static void choosePlant(JSONArray plants) {
        if (plants == null || plants.length() == 0) {
            return;
        }
        for (int i = 0; i < plants.length(); i++) {
            JSONObject plant = plants.optJSONObject(i);
            if (plant != null && plant.optString("plantId").equals(Cons.plant)) {
                return;
            }
        }
        JSONObject first = plants.optJSONObject(0);
        if (first != null) {
            Cons.plant = first.optString("plantId");
            SqliteUtil.plant(Cons.plant);
        }
    }

    /**
     * Update check through updatev2.MyUpdateUtils; AboutActivity_Updata is the user's own check,
     * which also says "no update".
     */
    public static void checkUpdate(Activity act, int type, int unused) {
        Mydialog.Show(act);
        MyUpdateUtils.update(act, type != Constant.AboutActivity_Updata);
    }

    //---------------------------------------------------------------- device settings

    /** Current settings of a mix: {"result":1,"obj":{"mixBean":{param:value}}}. */
    public static void getDevcieSetValue(Activity act, String sn, int type, OnHandlerListener listener) {
        readSetValue(act, Urlsutil.getMixSetParams(), sn, type, listener);
    }

    /** Current settings of a spa: obj.spaBean. */
    public static void getDevcieSetValueSpa(Activity act, String sn, int type, OnHandlerListener listener) {
        readSetValue(act, Urlsutil.getSpaSetParams(), sn, type, listener);
    }

    /** Current settings of a tlx: obj.tlxBean. */
    public static void getDevcieSetValueTlx(Activity act, String sn, int type, OnHandlerListener listener) {
        readSetValue(act, Urlsutil.getTlxSetParams(), sn, type, listener);
    }

    private static void readSetValue(final Activity act, String url, final String sn, final int type,
                                     final OnHandlerListener listener) {
        Mydialog.Show(act);
        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", sn);
                params.put("type", String.valueOf(type));
            }

            @Override
            public void success(String json) {
                listener.handlerDeal(resultOf(json), json);
            }

            @Override
            public void LoginError(String str) {
                T.make(R.string.Xutil_network_err, act);
                listener.handlerDeal(-1, "");
            }
        });
    }

    /** Reads a register of the device: {"result":1,"msg":{"param1":value}}. */
    public static void newSetReadRegist(final Activity act, final NewSetReadBean bean, final OnHandlerListener listener) {
        PostUtil.post(Urlsutil.postReadRegister(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", bean.getSerialNum());
                params.put("paramId", bean.getParamId());
                params.put("startAddr", String.valueOf(bean.getStartAddr()));
                params.put("endAddr", String.valueOf(bean.getEndAddr()));
                params.put("deviceTypeStr", bean.getDevictTypeStr());
                params.put("dataLogSn", bean.getDataLogSn());
            }

            @Override
            public void success(String json) {
                listener.handlerDeal(resultOf(json), json);
            }

            @Override
            public void LoginError(String str) {
                T.make(R.string.Xutil_network_err, act);
                listener.handlerDeal(-1, str);
            }
        });
    }

    private static int resultOf(String json) {
        try {
            return new JSONObject(json).optInt("result");
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Device family of a setting screen's device type: 0 inverter, 1 and 2 storage, 3 spf5k, 4 mix,
     * 5 max, 7 spa, 19 and 20 tlx, 101 sacolar, 102 zc.
     */
    public static String getDeviceTypeStrByItemType(int deviceType) {
        switch (deviceType) {
            case 1:
            case 2:
                return "storage";
            case 3:
                return "spf5k";
            case 4:
                return "mix";
            case 5:
                return "max";
            case 7:
                return "spa";
            case 19:
            case 20:
                return "tlx";
            case 101:
                return "sacolar";
            case 102:
                return "zc";
            default:
                return "inv";
        }
    }

    /** Key of the device's settings in obj of a settings reply, e.g. "mixBean". */
    public static String getKeyByDeviceType(int deviceType) {
        return getDeviceTypeStrByItemType(deviceType) + "Bean";
    }

    /** Asks for the settings password; the listener gets the text typed. */
    public static void showSetPwd(Activity act, OnInputClickListener listener) {
        if (!(act instanceof FragmentActivity)) {
            return;
        }
        new CircleDialog.Builder((FragmentActivity) act)
                .setWidth(0.75f)
                .setTitle(act.getString(R.string.请输入密码))
                .setInputHint(act.getString(R.string.Login_password_hint))
                .setNegative(act.getString(R.string.all_no), null)
                .setPositiveInput(act.getString(R.string.all_ok), listener)
                .show();
    }

    /**
     * Starts the network setup of a datalogger whose type names Wi-Fi, asking for the location
     * permission first (request 11005); false when the datalogger needs no setup.
     */
    public static boolean configWifi(Activity act, int type, String datalogType, String jumpType, String sn) {
        if (datalogType == null || !datalogType.toLowerCase().contains("wifi")) {
            return false;
        }
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(act, perms)) {
            MyControl.configWifiServer(act, type, datalogType, jumpType, sn);
        } else {
            EasyPermissions.requestPermissions(act, act.getString(R.string.m位置权限), 11005, perms);
        }
        return true;
    }

    /** Adds the rated-power tip (type 1) to the plant's tips. */
    public static void setPowerErrNote(Activity act, List<TipViewBean> list) {
        addTip(list, 1);
    }

    /** Adds the location tip (type 2) when the plant has no valid coordinates. */
    public static void setLocationErrNote(Activity act, Powerdata data, List<TipViewBean> list) {
        if (data == null || !isCoordinate(data.getPlant_lat(), 90) || !isCoordinate(data.getPlant_lng(), 180)) {
            addTip(list, 2);
        }
    }

    private static boolean isCoordinate(String value, double max) {
        try {
            double d = Double.parseDouble(value);
            return d != 0 && Math.abs(d) <= max;
        } catch (Exception e) {
            return false;
        }
    }

    private static void addTip(List<TipViewBean> list, int type) {
        for (TipViewBean bean : list) {
            if (bean.getType() == type) {
                return;
            }
        }
        TipViewBean bean = new TipViewBean();
        bean.setType(type);
        list.add(bean);
    }

    //---------------------------------------------------------------- charts

    /**
     * Sets up a line chart. xType 0: x values are minutes of the day, shown as HH:mm. The
     * description shows the y title and unit.
     */
    public static void initLineChart(Context context, LineChart chart, int xType, String unit,
                                     boolean drawXGrid, int xGridColor, boolean drawYGrid, int yGridColor,
                                     boolean touchEnabled, int textColor, int xAxisColor, int yAxisColor,
                                     int highlightColor, boolean showLegend, int xTitle, int yTitle) {
        initChart(context, chart, xType, unit, drawXGrid, xGridColor, drawYGrid, yGridColor, touchEnabled,
                textColor, xAxisColor, yAxisColor, showLegend, yTitle);
        chart.getAxisLeft().setAxisMinimum(0f);
    }

    /** As initLineChart, for values that may be below zero. */
    public static void initLineChartY(Context context, LineChart chart, int xType, String unit,
                                      boolean drawXGrid, int xGridColor, boolean drawYGrid, int yGridColor,
                                      boolean touchEnabled, int textColor, int xAxisColor, int yAxisColor,
                                      int highlightColor, boolean showLegend, int xTitle, int yTitle) {
        initChart(context, chart, xType, unit, drawXGrid, xGridColor, drawYGrid, yGridColor, touchEnabled,
                textColor, xAxisColor, yAxisColor, showLegend, yTitle);
        chart.getAxisLeft().setDrawZeroLine(true);
    }

    /** Sets up a bar chart whose x values are days, months or years. */
    public static void initBarChart(Context context, BarChart chart, String unit, boolean touchEnabled,
                                    int textColor, int xAxisColor, int yAxisColor, boolean drawXGrid,
                                    int xGridColor, boolean drawYGrid, int yGridColor, int highlightColor) {
        initChart(context, chart, 1, unit, drawXGrid, xGridColor, drawYGrid, yGridColor, touchEnabled,
                textColor, xAxisColor, yAxisColor, false, 0);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.setDrawBarShadow(false);
    }

    /** As initBarChart, for values that may be below zero. */
    public static void initBarChartY(Context context, BarChart chart, String unit, boolean touchEnabled,
                                     int textColor, int xAxisColor, int yAxisColor, boolean drawXGrid,
                                     int xGridColor, boolean drawYGrid, int yGridColor, int highlightColor) {
        initChart(context, chart, 1, unit, drawXGrid, xGridColor, drawYGrid, yGridColor, touchEnabled,
                textColor, xAxisColor, yAxisColor, false, 0);
        chart.getAxisLeft().setDrawZeroLine(true);
        chart.setDrawBarShadow(false);
    }

    private static void initChart(Context context, BarLineChartBase<?> chart, int xType, String unit,
                                  boolean drawXGrid, int xGridColor, boolean drawYGrid, int yGridColor,
                                  boolean touchEnabled, int textColor, int xAxisColor, int yAxisColor,
                                  boolean showLegend, int yTitle) {
        int text = getColor(context, textColor);
        chart.setNoDataText("");
        chart.setTouchEnabled(touchEnabled);
        chart.setDragEnabled(touchEnabled);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(showLegend);
        chart.getLegend().setTextColor(text);
        String title = yTitle == 0 ? "" : context.getString(yTitle);
        if (!TextUtils.isEmpty(unit)) {
            title = TextUtils.isEmpty(title) ? unit : title + "(" + unit + ")";
        }
        chart.getDescription().setText(title);
        chart.getDescription().setEnabled(!TextUtils.isEmpty(title));
        chart.getDescription().setTextColor(text);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(drawXGrid);
        xAxis.setGridColor(getColor(context, xGridColor));
        xAxis.setAxisLineColor(getColor(context, xAxisColor));
        xAxis.setTextColor(text);
        xAxis.setGranularity(1f);
        if (xType == 0) {
            xAxis.setValueFormatter((value, axis) -> String.format("%02d:%02d", (int) value / 60, (int) value % 60));
        } else {
            xAxis.setValueFormatter((value, axis) -> String.valueOf((int) value));
        }

        YAxis left = chart.getAxisLeft();
        left.setDrawGridLines(drawYGrid);
        left.setGridColor(getColor(context, yGridColor));
        left.setAxisLineColor(getColor(context, yAxisColor));
        left.setTextColor(text);
        chart.getAxisRight().setEnabled(false);
    }

    /** Draws count line series from list, filled under the line. Colours are resource ids. */
    public static void setLineChartData(Context context, LineChart chart, List<ArrayList<Entry>> list,
                                        int[] colors, int[] fillColors, int count, int highlightColor) {
        List<ILineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < count && i < list.size(); i++) {
            LineDataSet set = new LineDataSet(list.get(i), "");
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setColor(getColor(context, colors[i % colors.length]));
            set.setLineWidth(1.5f);
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setDrawFilled(true);
            set.setFillColor(getColor(context, fillColors[i % fillColors.length]));
            set.setHighLightColor(getColor(context, highlightColor));
            set.setDrawHorizontalHighlightIndicator(false);
            sets.add(set);
        }
        chart.setData(new LineData(sets));
        chart.invalidate();
    }

    /** Draws count bar series from list; highlight colours are shown for a touched bar. */
    public static void setBarChartData(Context context, BarChart chart, List<List<BarEntry>> list,
                                       int[] colors, int[] highlightColors, int count) {
        List<IBarDataSet> sets = new ArrayList<>();
        for (int i = 0; i < count && i < list.size(); i++) {
            BarDataSet set = new BarDataSet(list.get(i), "");
            set.setColor(getColor(context, colors[i % colors.length]));
            set.setHighLightColor(getColor(context, highlightColors[i % highlightColors.length]));
            set.setDrawValues(false);
            sets.add(set);
        }
        BarData data = new BarData(sets);
        data.setBarWidth(0.6f);
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Day line {"HH:mm": value} (a date may come before the time) into series 0 of list, or
     * {"HH:mm": [v0, v1, ...]} into series 0..count-1; x is the minute of the day, sorted.
     */
    public static List<ArrayList<Entry>> parseLineChart1Data(List<ArrayList<Entry>> list, JSONObject obj, int count) {
        while (list.size() < count) {
            list.add(new ArrayList<>());
        }
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            int x = minuteOfDay(key);
            double[] values = valuesOf(obj, key, count);
            for (int i = 0; i < count && x >= 0; i++) {
                if (!Double.isNaN(values[i])) {
                    list.get(i).add(new Entry(x, (float) values[i]));
                }
            }
        }
        for (ArrayList<Entry> series : list) {
            sortByX(series);
        }
        return list;
    }

    /** As parseLineChart1Data; the keys are "HH:mm". */
    public static List<ArrayList<Entry>> parseLineChart1DataHm(List<ArrayList<Entry>> list, JSONObject obj, int count) {
        return parseLineChart1Data(list, obj, count);
    }

    /**
     * One line {"HH:mm": value} into list (filled in place and returned); x is seconds such that
     * new Date(x * 1000) shows that time in the default time zone.
     */
    public static ArrayList<Entry> parseLineChart1Data2(ArrayList<Entry> list, JSONObject obj) {
        int offset = TimeZone.getDefault().getOffset(0L) / 1000;
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            int minute = minuteOfDay(key);
            double value = obj.optDouble(key, Double.NaN);
            if (minute >= 0 && !Double.isNaN(value)) {
                list.add(new Entry(minute * 60 - offset, (float) value));
            }
        }
        sortByX(list);
        return list;
    }

    /** Bars {"day, month or year": value} into series 0..count-1, sorted by x. */
    public static List<List<BarEntry>> parseBarChart1Data(List<List<BarEntry>> list, JSONObject obj, int count) {
        return parseBars(list, obj, count);
    }

    /** As parseBarChart1Data; keys may be dates ("2024-03-05"), whose last part is x. */
    public static List<List<BarEntry>> parseBarChart1DataType(List<List<BarEntry>> list, JSONObject obj, int count) {
        return parseBars(list, obj, count);
    }

    private static List<List<BarEntry>> parseBars(List<List<BarEntry>> list, JSONObject obj, int count) {
        while (list.size() < count) {
            list.add(new ArrayList<>());
        }
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String[] parts = key.trim().split("-");
            int x;
            try {
                x = Integer.parseInt(parts[parts.length - 1]);
            } catch (NumberFormatException e) {
                continue;
            }
            double[] values = valuesOf(obj, key, count);
            for (int i = 0; i < count; i++) {
                if (!Double.isNaN(values[i])) {
                    list.get(i).add(new BarEntry(x, (float) values[i]));
                }
            }
        }
        for (List<BarEntry> series : list) {
            Collections.sort(series, (a, b) -> Float.compare(a.getX(), b.getX()));
        }
        return list;
    }

    /** The value under key for each series: a number for one series, an array for several. */
    private static double[] valuesOf(JSONObject obj, String key, int count) {
        double[] values = new double[count];
        JSONArray array = obj.optJSONArray(key);
        for (int i = 0; i < count; i++) {
            values[i] = array != null ? array.optDouble(i, Double.NaN)
                    : (i == 0 ? obj.optDouble(key, Double.NaN) : Double.NaN);
        }
        return values;
    }

    /** Minute of the day of "HH:mm" or "yyyy-MM-dd HH:mm[:ss]"; -1 when it is none. */
    private static int minuteOfDay(String key) {
        String time = key.trim();
        int space = time.lastIndexOf(' ');
        if (space >= 0) {
            time = time.substring(space + 1);
        }
        String[] parts = time.split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            return hour * 60 + minute;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void sortByX(List<Entry> series) {
        Collections.sort(series, (a, b) -> Float.compare(a.getX(), b.getX()));
    }

    //---------------------------------------------------------------- dates and numbers

    /** now or date in pattern (default "yyyy-MM-dd HH:mm:ss"). */
    public static String getFormatDate(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern);
        return format.format(date == null ? new Date() : date);
    }

    /** Epoch milliseconds of date in pattern; now if it does not parse. */
    public static long dataToTimetamps(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    /** True when the day of date is after today. */
    public static boolean isFutureTime(Context context, Date date) {
        return isFutureTime(context, date.getTime());
    }

    public static boolean isFutureTime(Context context, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return isFutureTime(context, 1, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** True when the chosen day (type 1), month (2) or year (3 and above) is after the current one; month from 0. */
    public static boolean isFutureTime(Context context, int type, int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        if (type >= 3) {
            return year > nowYear;
        }
        if (type == 2) {
            return year * 12 + month > nowYear * 12 + nowMonth;
        }
        long chosen = (year * 100L + month) * 100L + day;
        long today = (nowYear * 100L + nowMonth) * 100L + now.get(Calendar.DAY_OF_MONTH);
        return chosen > today;
    }

    /** Days in the month, month from 1. */
    public static int maxDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Offset of the device's time zone in whole hours, as "+8", "0" or "-5". */
    public static String getTimeZone() {
        int hours = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
        return hours > 0 ? "+" + hours : String.valueOf(hours);
    }

    /** The digits of the text, e.g. "20240305" from "2024-03-05". */
    public static String getNumFromString(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /** value rounded half up to scale decimals, all of them shown. */
    public static String roundDouble2String(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** value rounded half up to at most scale decimals, without trailing zeros. */
    public static String double2String(double value, int scale) {
        StringBuilder pattern = new StringBuilder("0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) {
                pattern.append('#');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** kWh in the largest of kWh, MWh and GWh that keeps the value below limit. */
    public static EleBean eleUnitConversion(double value, double limit, int scale) {
        String[] units = {"kWh", "MWh", "GWh"};
        int i = 0;
        while (Math.abs(value) >= limit && i < units.length - 1) {
            value /= 1000;
            i++;
        }
        EleBean bean = new EleBean();
        bean.setValue(roundDouble2String(value, scale));
        bean.setUnit(units[i]);
        return bean;
    }

    /** Lets the user pick a date and then a time, written as "yyyy-MM-dd HH:mm:ss". */
    public static void showTotalTime(final Activity act, final TextView textView) {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(act, (view, year, month, day) ->
                new TimePickerDialog(act, (view1, hour, minute) -> {
                    c.set(year, month, day, hour, minute, 0);
                    textView.setText(getFormatDate(null, c.getTime()));
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    //---------------------------------------------------------------- device, network, language

    public static void openLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether Google Play services are installed (for the map choice). */
    public static boolean isGoogleAvailability(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    /** Name of the connected Wi-Fi network, "" when none. */
    public static String getWIFISSID(Context context) {
        WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether the connected network ssid is on the 5 GHz band. */
    public static boolean is5GHz(String ssid, Context context) {
        WifiInfo info = wifiInfo(context);
        if (info == null || !getWIFISSID(context).equals(ssid)) {
            return false;
        }
        int frequency = info.getFrequency();
        return frequency > 4900 && frequency < 5900;
    }

    /** Index of the app's language, 0 for Chinese. */
    public static int getLanguage(Context context) {
        return DemoBase.languageOf(context);
    }

    /** Language of the smart-home server: 0 Chinese, 1 any other. */
    public static int smarthomeGetLanguage(Context context) {
        return getLanguage(context) == 0 ? 0 : 1;
    }
}
