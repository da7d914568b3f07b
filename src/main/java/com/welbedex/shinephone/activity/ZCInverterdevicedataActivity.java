/*
 * Shows an inverter's parameter screen: identity values from the launching intent, a list of
 * per-input and per-phase readings, and a two-column grid of extra named values. onCreate binds
 * the views, reads the intent extras, attaches adapters to the shared lists, picks the two request
 * URLs and row titles by deviceType, and then starts loading. Loading is chained: the parameter
 * request fills the model, version, mode and communication fields, and only after it succeeds is
 * the detail request sent. The detail request overwrites row values in importantlist and replaces
 * the grid data. The two header rows toggle each adapter between a short count (3 rows, 6 cells)
 * and the full size.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.max.MaxDeviceBean;
import com.welbedex.shinephone.adapter.InverterDataAdapter;
import com.welbedex.shinephone.adapter.InverterOtherDataAdapter;
import com.welbedex.shinephone.bean.v2.InverterDataBean;
import com.welbedex.shinephone.bean.v2.NewInverterDataBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZCInverterdevicedataActivity extends DoActivity {

    /**
     * Default row titles; initString always replaces them for the chosen device type, and each
     * title becomes one row in importantlist.
     */
    private String[] titles = {"PV1", "PV2", "AC1", "AC2", "AC3"};
    private InverterDataAdapter mInverterDataAdapter;
    /**
     * The field has the same name as its class, so inside this activity a simple reference such as
     * InverterOtherDataAdapter.replaceData resolves to this field, not to the type.
     */
    private InverterOtherDataAdapter InverterOtherDataAdapter;
    //设备标识参数
    private String inverterId;
    private String deviceAilas;
    private String deviceType;
    private String datalogSn;
    /**
     * Shown as-is by initViews; when empty, the parameter response's pmax value is shown instead.
     */
    private String snominalPower;
    private String dataUrl;//获取参数接口
    private String dataDetailUrl;//获取数据接口
    /**
     * Each row map holds the keys "pv", "volt", "current" and "watt". mInverterDataAdapter is
     * built over this same list object, so rows edited in place appear after notifyDataSetChanged.
     */
    private List<Map<String, Object>> importantlist = new ArrayList<>();
    /**
     * Starts empty; the grid's real data arrives later through replaceData with a freshly built
     * list.
     */
    private List<Map<String, String>> otherlist = new ArrayList<>();
    /**
     * Also reassigned by findViewById in initHeaderView before the header is configured.
     */
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rv_important)
    RecyclerView rvImportant;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_other_data)
    RelativeLayout rlOtherData;
    @BindView(R.id.rl_important_data)
    RelativeLayout rlImportantMore;
    @BindView(R.id.important_data_down)
    ImageView ivImportantData;
    @BindView(R.id.other_data_down)
    ImageView ivOtherData;
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_snValue)
    TextView mTvSnValue;
    @BindView(R.id.tv_port)
    TextView mTvPort;
    @BindView(R.id.tv_portValue)
    TextView mTvPortValue;
    @BindView(R.id.tv_Power)
    TextView mTvPower;
    @BindView(R.id.tv_powerValue)
    TextView mTvPwerValue;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_versionValue)
    TextView mTvVersionValue;
    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_modeValue)
    TextView mTvModeValue;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_modelValue)
    TextView mTvModelValue;
    @BindView(R.id.llComm)
    LinearLayout mLlComm;
    @BindView(R.id.tv_versionValue_comm)
    TextView mTvVersionValueComm;
    private LinearLayoutManager mImportantLayoutManager;
    private GridLayoutManager mOtherGridLayoutManager;
    /**
     * Size of the last grid list built from the detail response; the other-data toggle uses it as
     * the expanded item count.
     */
    private int mAdapterCount = 0;

    /**
     * The order matters: initIntent must run before initString and initViews, because both read
     * inverterId and deviceType. initData must run last, because it needs the URLs that initString
     * sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_inverter_devicedata);
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();
        initRvImportant();
        initRvOther();
        initString();
        initViews();
        initData();
    }

    /**
     * Vertical list whose rows are the maps in importantlist, drawn with new_devicedata_item.
     */
    private void initRvImportant() {
        mImportantLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mInverterDataAdapter = new InverterDataAdapter(R.layout.new_devicedata_item, importantlist);
        rvImportant.setLayoutManager(mImportantLayoutManager);
        rvImportant.setAdapter(mInverterDataAdapter);
    }

    private void initRvOther() {
        // Two columns, so the collapsed count of 6 cells used in onClickListener fills three grid
        // rows.
        mOtherGridLayoutManager = new GridLayoutManager(this, 2);
        InverterOtherDataAdapter = new InverterOtherDataAdapter(R.layout.inverter_device_other_data_item, otherlist);
        rvOther.setLayoutManager(mOtherGridLayoutManager);
        rvOther.setAdapter(InverterOtherDataAdapter);
    }

    /**
     * Fills the serial, datalogger and power values from the intent. The power text may later be
     * replaced by the parameter response when snominalPower is empty.
     */
    private void initViews() {
        mTvSnValue.setText(inverterId);
        mTvPortValue.setText(datalogSn);
        mTvPwerValue.setText(snominalPower);
    }

    /**
     * Sets a left header image whose click closes this screen, and a localized title.
     */
    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZCInverterdevicedataActivity.this.finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.inverter_parameter));

    }

    /**
     * Requires the launching intent to carry an extras bundle. Any of the five keys may be absent,
     * which leaves that field null.
     */
    private void initIntent() {
        Bundle mBundle = getIntent().getExtras();
        inverterId = mBundle.getString("inverterId");
        datalogSn = mBundle.getString("datalogSn");
        deviceAilas = mBundle.getString("deviceAilas");
        snominalPower = mBundle.getString("snominalPower");
        deviceType = mBundle.getString("deviceType");
    }

    /**
     * Chooses the parameter URL, the detail URL and the row titles from deviceType, then adds one
     * zero-filled row per title. For example, inverter_max gives 11 rows, PV1 to PV8 at indices 0
     * to 7 and AC1 to AC3 at 8 to 10. That is exactly the index layout its branch in the detail
     * callback writes to.
     */
    private void initString() {
        if ("inverter_max".equals(deviceType)) {
            dataUrl = new Urlsutil().getInverterParams_max + "&maxId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_max_new + "&inverterId=" + inverterId;
            titles = new String[]{"PV1", "PV2", "PV3", "PV4", "PV5", "PV6", "PV7", "PV8", "AC1", "AC2", "AC3"};
        } else if ("inverter_JLINV".equals(deviceType)) {
            dataUrl = new Urlsutil().getInverterParams_jlinv + "&jlinvId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_jlinv + "&jlinvId=" + inverterId;
            titles = new String[]{"PV1", "PV2", "PV3", "PV4", "AC1", "AC2", "AC3"};
        } else if ("inverter_TLX".equals(deviceType)) {
            // TLX URLs come from static methods and carry the id as "&id=" rather than a
            // device-specific parameter name.
            dataUrl = Urlsutil.postParams_TLX() + "&id=" + inverterId;
            dataDetailUrl = Urlsutil.postDetailData_TLX() + "&id=" + inverterId;
            titles = new String[]{"PV1", "PV2", "AC"};
        } else if ("inverter_zc".equals(deviceType)) {
            // The zc URLs carry no id in the query; the id reaches the server only through the
            // "id" post parameter added in initData.
            dataUrl = Urlsutil.postGetParamsZC();
            dataDetailUrl = Urlsutil.postGetDetailDataZC();
            titles = new String[]{"PV1"};
        } else {
            dataUrl = new Urlsutil().getInverterParams + "&inverterId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_new + "&inverterId=" + inverterId;
            titles = new String[]{"PV1", "PV2", "AC1", "AC2", "AC3"};
        }
        // Rows are appended, not reset, so calling this twice would double the list.
        for (String title : titles) {
            Map<String, Object> map = new HashMap<>();
            map.put("pv", title);
            map.put("volt", "0");
            map.put("current", "0");
            map.put("watt", "0");
            importantlist.add(map);
        }
    }

    /**
     * Shows a progress dialog and posts to dataUrl with the inverter id as the "id" form
     * parameter. A successful reply triggers the nested detail request.
     */
    private void initData() {
        Mydialog.Show(this, "");
        PostUtil.post(dataUrl, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("id", inverterId);
            }

            @Override
            public void success(String s) {
                try {
                    // Expects the reply to wrap its payload in "obj", holding "inverterType" and a
                    // "newBean" object. A missing object or key throws, and the catch below shows
                    // the no-data text; in that case the detail request is never sent.
                    JSONObject allObject = new JSONObject(s).optJSONObject("obj");
                    JSONObject baseDataObject = allObject.getJSONObject("newBean");
                    mTvModelValue.setText(allObject.get("inverterType").toString());
                    // The version is shown as fwVersion and innerVersion joined by a slash.
                    mTvVersionValue.setText(baseDataObject.get("fwVersion").toString() + "/" + baseDataObject.get("innerVersion").toString());
                    if (TextUtils.isEmpty(snominalPower)) {
                        // opt returns null for a missing key, and String.valueOf then shows the
                        // text "null".
                        mTvPwerValue.setText(String.valueOf(baseDataObject.opt("pmax")));
                    }
                    mTvModeValue.setText(baseDataObject.get("modelText").toString());
                    // optString gives an empty string when the key is absent, and that hides the
                    // whole communication-version row.
                    String cmVersion = baseDataObject.optString("communicationVersion");
                    if (TextUtils.isEmpty(cmVersion)) {
                        MyUtils.hideAllView(View.GONE, mLlComm);
                    } else {
                        MyUtils.showAllView(mLlComm);
                        mTvVersionValueComm.setText(cmVersion);
                    }
                    // Nested inside the first success callback, so the detail request starts only
                    // after the parameter fields have been filled without an exception.
                    PostUtil.post(dataDetailUrl, new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> map) {
                            map.put("id", inverterId);
                        }

                        @Override
                        public void success(String s) {
                            try {
                                // Dismissed first inside the try, so the dialog closes even when
                                // parsing below fails.
                                Mydialog.Dismiss();
                                JSONObject allObject = new JSONObject(s).optJSONObject("obj");
                                // The "data" object supplies both the row readings, through a Gson
                                // bean, and the per-key values looked up for the grid.
                                JSONObject object = allObject.getJSONObject("data");

                                if (!TextUtils.isEmpty(s)) {
                                    // The branch must match the one taken in initString, because
                                    // each branch writes fixed indices that assume that branch's
                                    // row count. For example, TLX writes rows 0 to 2 into its
                                    // three-row list.
                                    if ("inverter_max".equals(deviceType)) {
                                        // Gson maps the data object's fields onto the bean by
                                        // name, and the getters supply the three values per row.
                                        MaxDeviceBean maxDeviceBean = new Gson().fromJson(object.toString(), MaxDeviceBean.class);
                                        if (maxDeviceBean == null) {
                                            return;
                                        }
                                        // Rows 0 to 7 take the numbered pv getters 1 to 8, and
                                        // rows 8 to 10 take the r, s and t ac getters, matching
                                        // the 11 titles set for inverter_max.
                                        importantlist.get(0).put("volt", maxDeviceBean.getIpv1());
                                        importantlist.get(0).put("current", maxDeviceBean.getVpv1());
                                        importantlist.get(0).put("watt", maxDeviceBean.getPpv1());
                                        importantlist.get(1).put("volt", maxDeviceBean.getIpv2());
                                        importantlist.get(1).put("current", maxDeviceBean.getVpv2());
                                        importantlist.get(1).put("watt", maxDeviceBean.getPpv2());
                                        importantlist.get(2).put("volt", maxDeviceBean.getIpv3());
                                        importantlist.get(2).put("current", maxDeviceBean.getVpv3());
                                        importantlist.get(2).put("watt", maxDeviceBean.getPpv3());
                                        importantlist.get(3).put("volt", maxDeviceBean.getIpv4());
                                        importantlist.get(3).put("current", maxDeviceBean.getVpv4());
                                        importantlist.get(3).put("watt", maxDeviceBean.getPpv4());
                                        importantlist.get(4).put("volt", maxDeviceBean.getIpv5());
                                        importantlist.get(4).put("current", maxDeviceBean.getVpv5());
                                        importantlist.get(4).put("watt", maxDeviceBean.getPpv5());
                                        importantlist.get(5).put("volt", maxDeviceBean.getIpv6());
                                        importantlist.get(5).put("current", maxDeviceBean.getVpv6());
                                        importantlist.get(5).put("watt", maxDeviceBean.getPpv6());
                                        importantlist.get(6).put("volt", maxDeviceBean.getIpv7());
                                        importantlist.get(6).put("current", maxDeviceBean.getVpv7());
                                        importantlist.get(6).put("watt", maxDeviceBean.getPpv7());
                                        importantlist.get(7).put("volt", maxDeviceBean.getIpv8());
                                        importantlist.get(7).put("current", maxDeviceBean.getVpv8());
                                        importantlist.get(7).put("watt", maxDeviceBean.getPpv8());
                                        importantlist.get(8).put("volt", maxDeviceBean.getIacr());
                                        importantlist.get(8).put("current", maxDeviceBean.getVacrs());
                                        importantlist.get(8).put("watt", maxDeviceBean.getPacr());
                                        importantlist.get(9).put("volt", maxDeviceBean.getIacs());
                                        importantlist.get(9).put("current", maxDeviceBean.getVacst());
                                        importantlist.get(9).put("watt", maxDeviceBean.getPacs());
                                        importantlist.get(10).put("volt", maxDeviceBean.getIact());
                                        importantlist.get(10).put("current", maxDeviceBean.getVactr());
                                        importantlist.get(10).put("watt", maxDeviceBean.getPact());
                                    } else if ("inverter_JLINV".equals(deviceType)) {
                                        // Seven rows: pv getters 1 to 4 for rows 0 to 3, then the
                                        // r, s and t ac getters for rows 4 to 6.
                                        InverterDataBean mInverterDataBean = new Gson().fromJson(object.toString(), InverterDataBean.class);
                                        if (mInverterDataBean == null) {
                                            return;
                                        }
                                        importantlist.get(0).put("volt", mInverterDataBean.getIpv1());
                                        importantlist.get(0).put("current", mInverterDataBean.getVpv1());
                                        importantlist.get(0).put("watt", mInverterDataBean.getPpv1());
                                        importantlist.get(1).put("volt", mInverterDataBean.getIpv2());
                                        importantlist.get(1).put("current", mInverterDataBean.getVpv2());
                                        importantlist.get(1).put("watt", mInverterDataBean.getPpv2());
                                        importantlist.get(2).put("volt", mInverterDataBean.getIpv3());
                                        importantlist.get(2).put("current", mInverterDataBean.getVpv3());
                                        importantlist.get(2).put("watt", mInverterDataBean.getPpv3());
                                        importantlist.get(3).put("volt", mInverterDataBean.getIpv4());
                                        importantlist.get(3).put("current", mInverterDataBean.getVpv4());
                                        importantlist.get(3).put("watt", mInverterDataBean.getPpv4());
                                        importantlist.get(4).put("volt", mInverterDataBean.getIacr());
                                        importantlist.get(4).put("current", mInverterDataBean.getVacr());
                                        importantlist.get(4).put("watt", mInverterDataBean.getPacr());
                                        importantlist.get(5).put("volt", mInverterDataBean.getIacs());
                                        importantlist.get(5).put("current", mInverterDataBean.getVacs());
                                        importantlist.get(5).put("watt", mInverterDataBean.getPacs());
                                        importantlist.get(6).put("volt", mInverterDataBean.getIact());
                                        importantlist.get(6).put("current", mInverterDataBean.getVact());
                                        importantlist.get(6).put("watt", mInverterDataBean.getPact());
                                    } else if ("inverter_TLX".equals(deviceType)) {
                                        // Three rows: pv getters 1 and 2, then only the r-phase ac
                                        // getters for the single "AC" row.
                                        NewInverterDataBean NewInverterDataBean = new Gson().fromJson(object.toString(), NewInverterDataBean.class);
                                        if (NewInverterDataBean == null) {
                                            return;
                                        }
                                        importantlist.get(0).put("volt", NewInverterDataBean.getIpv1());
                                        importantlist.get(0).put("current", NewInverterDataBean.getVpv1());
                                        importantlist.get(0).put("watt", NewInverterDataBean.getPpv1());
                                        importantlist.get(1).put("volt", NewInverterDataBean.getIpv2());
                                        importantlist.get(1).put("current", NewInverterDataBean.getVpv2());
                                        importantlist.get(1).put("watt", NewInverterDataBean.getPpv2());
                                        importantlist.get(2).put("volt", NewInverterDataBean.getIacr());
                                        importantlist.get(2).put("current", NewInverterDataBean.getVacr());
                                        importantlist.get(2).put("watt", NewInverterDataBean.getPacr());
                                    } else if ("inverter_zc".equals(deviceType)) {
                                        // The zc layout has a single PV1 row, filled from the
                                        // unnumbered pv getters.
                                        NewInverterDataBean NewInverterDataBean = new Gson().fromJson(object.toString(), NewInverterDataBean.class);
                                        if (NewInverterDataBean == null) {
                                            return;
                                        }
                                        importantlist.get(0).put("volt", NewInverterDataBean.getIpv());
                                        importantlist.get(0).put("current", NewInverterDataBean.getVpv());
                                        importantlist.get(0).put("watt", NewInverterDataBean.getPpv());
                                    } else {
                                        // Default layout of five rows: pv getters 1 and 2, then
                                        // the r, s and t ac getters.
                                        NewInverterDataBean mInverterDataBean = new Gson().fromJson(object.toString(), NewInverterDataBean.class);
                                        if (mInverterDataBean == null) {
                                            return;
                                        }
                                        importantlist.get(0).put("volt", mInverterDataBean.getIpv1());
                                        importantlist.get(0).put("current", mInverterDataBean.getVpv1());
                                        importantlist.get(0).put("watt", mInverterDataBean.getPpv1());
                                        importantlist.get(1).put("volt", mInverterDataBean.getIpv2());
                                        importantlist.get(1).put("current", mInverterDataBean.getVpv2());
                                        importantlist.get(1).put("watt", mInverterDataBean.getPpv2());
                                        importantlist.get(2).put("volt", mInverterDataBean.getIacr());
                                        importantlist.get(2).put("current", mInverterDataBean.getVacr());
                                        importantlist.get(2).put("watt", mInverterDataBean.getPacr());
                                        importantlist.get(3).put("volt", mInverterDataBean.getIacs());
                                        importantlist.get(3).put("current", mInverterDataBean.getVacs());
                                        importantlist.get(3).put("watt", mInverterDataBean.getPacs());
                                        importantlist.get(4).put("volt", mInverterDataBean.getIact());
                                        importantlist.get(4).put("current", mInverterDataBean.getVact());
                                        importantlist.get(4).put("watt", mInverterDataBean.getPact());
                                    }


                                    List<Map<String, String>> list = new ArrayList<>();
                                    // "parameterName" is a comma-separated list. Each name becomes
                                    // one grid cell, keyed by the original name as the label, with
                                    // its value looked up in the data object.
                                    String[] strings = allObject.getString("parameterName").split(",");
                                    for (String string : strings) {
                                        String newkey = string;
                                        Map<String, String> map = new HashMap<>();
                                        // The key is normalized before lookup. TLX and zc lower
                                        // only the first letter, and the other types lower the
                                        // whole name. For example, "Vpv1(V)" becomes "vpv1(V)" for
                                        // TLX and "vpv1(v)" otherwise; both are then cut to "vpv1"
                                        // below.
                                        if ("inverter_TLX".equals(deviceType)) {
                                            newkey = toLowerCaseFirstOne(newkey);
                                        } else if ("inverter_zc".equals(deviceType)) {
                                            newkey = toLowerCaseFirstOne(newkey);
                                        } else {
                                            newkey = newkey.toLowerCase();
                                        }
                                        // Drops everything from the first "(" on, so a unit suffix
                                        // in the label does not become part of the JSON key.
                                        int kuoxiao = newkey.indexOf("(");
                                        if (kuoxiao != -1) {
                                            newkey = newkey.substring(0, kuoxiao);
                                        }
                                        // opt returns null for a missing key, which gives a cell
                                        // with an empty value. A JSON null is not Java null: its
                                        // text "null" fails parseDouble and is stored as-is.
                                        Object o = object.opt(newkey);
                                        if (o != null) {
                                            // String values are kept verbatim; only non-string
                                            // values go through the one-decimal formatting.
                                            if (o instanceof String) {
                                                map.put(string, o.toString());
                                            } else {
                                                try {
                                                    // Numbers are shown with one decimal place, so 230
                                                    // becomes "230.0" and 12.34 becomes "12.3".
                                                    String value = showDouble(Double.parseDouble(o.toString()));
                                                    map.put(string, value);
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                    map.put(string, o.toString());
                                                }
                                            }
                                            list.add(map);
                                        } else {
                                            map.put(string, "");
                                            list.add(map);
                                        }


                                    }
                                    // Remembered so the other-data toggle can expand back to the
                                    // full list after collapsing to 6.
                                    mAdapterCount = list.size();
                                    InverterOtherDataAdapter.replaceData(list);
                                    // The row maps were changed in place rather than replaced, so
                                    // the adapter must be told to redraw them.
                                    mInverterDataAdapter.notifyDataSetChanged();
                                    // An empty parameter list shows the no-data text and hides the
                                    // grid and its toggle header.
                                    if (list.size() == 0) {
                                        MyUtils.showAllView(tvNodata);
                                        MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                                    }
                                    // The expand header is shown only when there are more rows
                                    // than the collapsed 3. For example, TLX with 3 rows hides it
                                    // and the default layout with 5 shows it.
                                    rlImportantMore.setVisibility(importantlist.size() > 3 ? View.VISIBLE : View.GONE);
                                    // The grid toggle is shown only when there are more than 6
                                    // cells, the collapsed count.
                                    rlOtherData.setVisibility(list.size() > 6 ? View.VISIBLE : View.GONE);
                                }
                            } catch (Exception e) {
                                // Any parse failure in the detail reply, such as a missing "obj"
                                // or "data" or a wrong index, falls back to the no-data view for
                                // the grid.
                                MyUtils.showAllView(tvNodata);
                                MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void LoginError(String error) {
                        }

                    });
                } catch (Exception e) {
                    MyUtils.showAllView(tvNodata);
                    MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
            }
        });
    }

    /**
     * Lowers only the first character, so "Ppv" becomes "ppv" while a name already starting in
     * lower case is returned unchanged. For an empty or null input, charAt throws, the exception
     * is caught and printed, and the input is returned as given.
     */
    public static String toLowerCaseFirstOne(String s) {
        try {
            if (Character.isLowerCase(s.charAt(0)))
                return s;
            else
                return (new StringBuilder()).append(Character.toLowerCase(s.charAt(0))).append(s.substring(1)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Toggles each list between collapsed and full and flips its arrow icon to match. The
     * adapter's current item count alone decides which state it is in.
     */
    @OnClick({R.id.rl_important_data, R.id.rl_other_data})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.rl_important_data:
                // A count of exactly 3 is treated as collapsed. For example, with five default
                // rows, one click shows all 5 and the next goes back to 3.
                if (mInverterDataAdapter.getItemCount() == 3) {
                    mInverterDataAdapter.setItemCount(importantlist.size());
                    mInverterDataAdapter.notifyDataSetChanged();
                    ivImportantData.setImageResource(R.drawable.device_data_up);
                } else {
                    mInverterDataAdapter.setItemCount(3);
                    mInverterDataAdapter.notifyDataSetChanged();
                    ivImportantData.setImageResource(R.drawable.device_data_down);
                }
                break;
            case R.id.rl_other_data:
                // A count of exactly 6 is treated as collapsed; expanding uses mAdapterCount, the
                // size of the list built in the detail callback.
                if (InverterOtherDataAdapter.getItemCount() == 6) {
                    InverterOtherDataAdapter.setItemCount(mAdapterCount);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_up);
                } else {
                    InverterOtherDataAdapter.setItemCount(6);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_down);
                }
                break;
        }
    }

    /**
     * 保留一位小数
     */
    public static String showDouble(double values) {
        // Pattern "0.0" always gives at least one integer digit and exactly one fraction digit, so
        // 7 becomes "7.0" and 3.14159 becomes "3.1". DecimalFormat built from a pattern uses the
        // default locale's symbols, so the separator may not be a dot.
        DecimalFormat df = new DecimalFormat("0.0");
        String value = df.format(values);
        return value;
    }
}
