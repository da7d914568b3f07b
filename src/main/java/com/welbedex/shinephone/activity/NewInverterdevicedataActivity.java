/*
 * Shows one inverter's parameter page in two stages: basic information from the launching extras
 * and a first request, then a list of PV/AC rows and a grid of other named values from a second
 * request. onCreate binds the views and reads the extras. It builds both adapters over the shared
 * lists, then picks the two URLs and the row titles by deviceType, and initData runs last. The
 * second request is started only from the first one's success callback. Rows in importantlist are
 * created as zero placeholders and later changed in place, while the other-data grid receives a
 * fresh list through replaceData. The click handler switches each section between a collapsed
 * count (3 or 6) and its full length.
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
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.Urlsutil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Relies on the DoActivity helpers setHeaderImage and setHeaderTitle to build the shared header
 * bar.
 */
public class NewInverterdevicedataActivity extends DoActivity {
    @BindView(R.id.headerView)
    View headerView;
    //基本信息
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_snValue)
    TextView mTvSnValue;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_modelValue)
    TextView mTvModelValue;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_versionValue)
    TextView mTvVersionValue;
    @BindView(R.id.tv_port)
    TextView mTvPort;
    @BindView(R.id.tv_portValue)
    TextView mTvPortValue;
    @BindView(R.id.tv_Power)
    TextView mTvPower;
    @BindView(R.id.tv_powerValue)
    TextView mTvPwerValue;
    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_modeValue)
    TextView mTvModeValue;
    @BindView(R.id.llComm)
    LinearLayout mLlComm;
    @BindView(R.id.tv_versionValue_comm)
    TextView mTvVersionValueComm;
    //主要数据
    @BindView(R.id.rv_important)
    RecyclerView rvImportant;
    /**
     * Adapter over importantlist; its visible row count is changed with setItemCount when the
     * section is expanded or collapsed.
     */
    private InverterDataAdapter mInverterDataAdapter; //主要数据适配器
    private LinearLayoutManager mImportantLayoutManager;
    @BindView(R.id.rl_important_data)
    RelativeLayout rlImportantMore;
    @BindView(R.id.important_data_down)
    ImageView ivImportantData;
    //其他数据
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    /**
     * The field has the same name as its class, so a Java simple name here resolves to the field
     * for calls such as replaceData and setItemCount, and to the class only after new.
     */
    private InverterOtherDataAdapter InverterOtherDataAdapter; //其他数据适配器
    private GridLayoutManager mOtherGridLayoutManager;
    @BindView(R.id.rl_other_data)
    RelativeLayout rlOtherData;
    @BindView(R.id.other_data_down)
    ImageView ivOtherData;

    /**
     * Filled from intent extras in initIntent; deviceType decides which URLs and row titles
     * initString picks.
     */
    private String inverterId, datalogSn, snominalPower, deviceAilas, deviceType;
    private String dataUrl; //基本参数
    private String dataDetailUrl; //详细数据
    /**
     * Initial titles only; every branch of initString assigns a new array before any rows are
     * built.
     */
    private String[] titles = {"PV1", "PV2", "AC1", "AC2", "AC3"};
    /**
     * The same list object is held by mInverterDataAdapter, so changes made to its maps appear
     * after notifyDataSetChanged. Each map holds the keys pv, volt, current and watt.
     */
    private List<Map<String, Object>> importantlist = new ArrayList<>();
    /**
     * Handed to the other-data adapter at construction and never filled here; response data
     * reaches that adapter through replaceData.
     */
    private List<Map<String, String>> otherlist = new ArrayList<>();
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Number of entries in the last other-data response, used as the expanded item count for the
     * grid.
     */
    private int mAdapterCount = 0;

    /**
     * Order matters here. Views must be bound before any setText call, and initIntent must run
     * before initString and initViews because both read deviceType, inverterId and the other
     * extras. initData comes last because it needs the URLs that initString builds.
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

    private void initRvImportant() {
        mImportantLayoutManager = new LinearLayoutManager(NewInverterdevicedataActivity.this, LinearLayoutManager.VERTICAL, false);
        mInverterDataAdapter = new InverterDataAdapter(R.layout.new_devicedata_item, importantlist);
        rvImportant.setLayoutManager(mImportantLayoutManager);
        rvImportant.setAdapter(mInverterDataAdapter);

    }

    private void initRvOther() {
        // Two columns, so six collapsed items show as three rows of pairs.
        mOtherGridLayoutManager = new GridLayoutManager(this, 2);
        InverterOtherDataAdapter = new InverterOtherDataAdapter(R.layout.inverter_device_other_data_item, otherlist);
        rvOther.setLayoutManager(mOtherGridLayoutManager);
        rvOther.setAdapter(InverterOtherDataAdapter);
    }

    /**
     * Shows the extras at once; the power value can be replaced later by pmax from the first
     * response when the extra was empty.
     */
    private void initViews() {
        mTvSnValue.setText(inverterId);
        mTvPortValue.setText(datalogSn);
        mTvPwerValue.setText(snominalPower);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // Puts a button on the left of the header that closes this screen.
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.inverter_parameter));
    }

    private void initIntent() {
        // The activity must be started with extras, because the bundle is used without a null
        // check and each key is read with getString.
        Bundle bundle = getIntent().getExtras();
        inverterId = bundle.getString("inverterId");
        datalogSn = bundle.getString("datalogSn");
        deviceAilas = bundle.getString("deviceAilas");
        snominalPower = bundle.getString("snominalPower");
        deviceType = bundle.getString("deviceType");
    }


    private void initString() {
        // Each device type gets its own pair of endpoints, id parameter and title set, and the
        // title count fixes how many placeholder rows exist. The counts are 11 for max, 7 for
        // JLINV, 3 for TLX and 5 for all other types. The index-based writes in initData depend on
        // these counts and this order.
        if ("inverter_max".equals(deviceType)) {
            dataUrl = new Urlsutil().getInverterParams_max + "&maxId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_max_new + "&inverterId=" + inverterId;
            titles = new String[]{"PV1", "PV2", "PV3", "PV4", "PV5", "PV6", "PV7", "PV8", "AC1", "AC2", "AC3"};
        } else if ("inverter_JLINV".equals(deviceType)) {
            dataUrl = new Urlsutil().getInverterParams_jlinv + "&jlinvId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_jlinv + "&jlinvId=" + inverterId;
            titles = new String[]{"PV1", "PV2", "PV3", "PV4", "AC1", "AC2", "AC3"};
        } else if ("inverter_TLX".equals(deviceType)) {
            // TLX builds its URLs from static Urlsutil methods and passes the id as "&id=", unlike
            // the other branches, which read instance fields.
            dataUrl = Urlsutil.postParams_TLX() + "&id=" + inverterId;
            dataDetailUrl = Urlsutil.postDetailData_TLX() + "&id=" + inverterId;
            titles = new String[]{"PV1", "PV2", "AC"};
        } else {
            dataUrl = new Urlsutil().getInverterParams + "&inverterId=" + inverterId;
            dataDetailUrl = new Urlsutil().getInverterDetailData_new + "&inverterId=" + inverterId;
            titles = new String[]{"PV1", "PV2", "AC1", "AC2", "AC3"};
        }

        // Adds one row per title with string "0" values, so the list renders zeros until the
        // detail response arrives. Each call appends to the list, so the method assumes it runs
        // once on an empty list.
        for (int i = 0, len = titles.length; i < len; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("pv", titles[i]);
            map.put("volt", "0");
            map.put("current", "0");
            map.put("watt", "0");
            importantlist.add(map);
        }
    }

    private void initData() {
        // The progress dialog is dismissed at the start of the detail request's success callback.
        Mydialog.Show(this, "");
        GetUtil.get(dataUrl, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The response must contain a "newBean" object with inverterType at the top
                    // level, and fwVersion, innerVersion and modelText inside it. A missing key
                    // throws JSONException, and the outer catch then shows the no-data view.
                    JSONObject jsonObject2 = jsonObject.getJSONObject("newBean");
                    mTvModelValue.setText(jsonObject.get("inverterType").toString());
                    mTvVersionValue.setText(jsonObject2.get("fwVersion").toString() + "/" + jsonObject2.get("innerVersion").toString());
                    // pmax is used only when no power value came through the extras.
                    if (TextUtils.isEmpty(snominalPower)) {
                        mTvPwerValue.setText(String.valueOf(jsonObject2.opt("pmax")));
                    }
                    mTvModeValue.setText(jsonObject2.get("modelText").toString());
                    // optString returns an empty string for a missing key, so the
                    // communication-version row is hidden when the server omits it.
                    String communicationVersion = jsonObject2.optString("communicationVersion");
                    if (TextUtils.isEmpty(communicationVersion)) {
                        MyUtils.hideAllView(View.GONE, mLlComm);
                    } else {
                        MyUtils.showAllView(mLlComm);
                        mTvVersionValueComm.setText(communicationVersion);
                    }

                    // Nested inside the first callback, so the detail request starts only after
                    // the basic information has parsed without error.
                    GetUtil.get(dataDetailUrl, new GetUtil.GetListener() {
                        @Override
                        public void success(String json) {
                            try {
                                Mydialog.Dismiss();
                                JSONObject allObject = new JSONObject(json);
                                // The detail response must have a "data" object; its fields feed
                                // both the PV/AC rows and the other-data grid.
                                JSONObject dataObject = allObject.getJSONObject("data");
                                if (TextUtils.isEmpty(json)) {
                                    return;
                                }
                                // Each branch parses "data" into its own bean type and writes rows
                                // by fixed index in the order of initString's titles. For example,
                                // max writes rows 0–7 for PV1–PV8 and rows 8–10 for AC1–AC3, for
                                // 11 rows in all. Adding or removing a title means changing these
                                // indexes as well.
                                if (("inverter_max").equals(deviceType)) {
                                    MaxDeviceBean deviceBean = new Gson().fromJson(dataObject.toString(), MaxDeviceBean.class);
                                    if(deviceBean == null){
                                        return;
                                    }
                                    importantlist.get(0).put("volt", deviceBean.getIpv1());
                                    importantlist.get(0).put("current", deviceBean.getVpv1());
                                    importantlist.get(0).put("watt", deviceBean.getPpv1());

                                    importantlist.get(1).put("volt", deviceBean.getIpv2());
                                    importantlist.get(1).put("current", deviceBean.getVpv2());
                                    importantlist.get(1).put("watt", deviceBean.getPpv2());

                                    importantlist.get(2).put("volt", deviceBean.getIpv3());
                                    importantlist.get(2).put("current", deviceBean.getVpv3());
                                    importantlist.get(2).put("watt", deviceBean.getPpv3());

                                    importantlist.get(3).put("volt", deviceBean.getIpv4());
                                    importantlist.get(3).put("current", deviceBean.getVpv4());
                                    importantlist.get(3).put("watt", deviceBean.getPpv4());

                                    importantlist.get(4).put("volt", deviceBean.getIpv5());
                                    importantlist.get(4).put("current", deviceBean.getVpv5());
                                    importantlist.get(4).put("watt", deviceBean.getPpv5());

                                    importantlist.get(5).put("volt", deviceBean.getIpv6());
                                    importantlist.get(5).put("current", deviceBean.getVpv6());
                                    importantlist.get(5).put("watt", deviceBean.getPpv6());

                                    importantlist.get(6).put("volt", deviceBean.getIpv7());
                                    importantlist.get(6).put("current", deviceBean.getVpv7());
                                    importantlist.get(6).put("watt", deviceBean.getPpv7());

                                    importantlist.get(7).put("volt", deviceBean.getIpv8());
                                    importantlist.get(7).put("current", deviceBean.getVpv8());
                                    importantlist.get(7).put("watt", deviceBean.getPpv8());

                                    // The three AC rows for max take the R, S and T phase getters,
                                    // and their middle values come from the two-letter getters
                                    // getVacrs, getVacst and getVactr.
                                    importantlist.get(8).put("volt", deviceBean.getIacr());
                                    importantlist.get(8).put("current", deviceBean.getVacrs());
                                    importantlist.get(8).put("watt", deviceBean.getPacr());

                                    importantlist.get(9).put("volt", deviceBean.getIacs());
                                    importantlist.get(9).put("current", deviceBean.getVacst());
                                    importantlist.get(9).put("watt", deviceBean.getPacs());

                                    importantlist.get(10).put("volt", deviceBean.getIact());
                                    importantlist.get(10).put("current", deviceBean.getVactr());
                                    importantlist.get(10).put("watt", deviceBean.getPact());
                                } else if (("inverter_JLINV").equals(deviceType)) {
                                    // JLINV fills four PV rows and then the three AC phases, at
                                    // indexes 4 to 6.
                                    InverterDataBean deviceBean = new Gson().fromJson(dataObject.toString(), InverterDataBean.class);
                                    if(deviceBean == null){
                                        return;
                                    }
                                    importantlist.get(0).put("volt", deviceBean.getIpv1());
                                    importantlist.get(0).put("current", deviceBean.getVpv1());
                                    importantlist.get(0).put("watt", deviceBean.getPpv1());

                                    importantlist.get(1).put("volt", deviceBean.getIpv2());
                                    importantlist.get(1).put("current", deviceBean.getVpv2());
                                    importantlist.get(1).put("watt", deviceBean.getPpv2());

                                    importantlist.get(2).put("volt", deviceBean.getIpv3());
                                    importantlist.get(2).put("current", deviceBean.getVpv3());
                                    importantlist.get(2).put("watt", deviceBean.getPpv3());

                                    importantlist.get(3).put("volt", deviceBean.getIpv4());
                                    importantlist.get(3).put("current", deviceBean.getVpv4());
                                    importantlist.get(3).put("watt", deviceBean.getPpv4());

                                    importantlist.get(4).put("volt", deviceBean.getIacr());
                                    importantlist.get(4).put("current", deviceBean.getVacr());
                                    importantlist.get(4).put("watt", deviceBean.getPacr());

                                    importantlist.get(5).put("volt", deviceBean.getIacs());
                                    importantlist.get(5).put("current", deviceBean.getVacs());
                                    importantlist.get(5).put("watt", deviceBean.getPacs());

                                    importantlist.get(6).put("volt", deviceBean.getIact());
                                    importantlist.get(6).put("current", deviceBean.getVact());
                                    importantlist.get(6).put("watt", deviceBean.getPact());
                                } else if ("inverter_TLX".equals(deviceType)) {
                                    // TLX fills only PV1, PV2 and a single AC row, all taken from
                                    // the R-phase getters.
                                    NewInverterDataBean deviceBean = new Gson().fromJson(dataObject.toString(), NewInverterDataBean.class);
                                    if(deviceBean == null){
                                        return;
                                    }
                                    importantlist.get(0).put("volt", deviceBean.getIpv1());
                                    importantlist.get(0).put("current", deviceBean.getVpv1());
                                    importantlist.get(0).put("watt", deviceBean.getPpv1());

                                    importantlist.get(1).put("volt", deviceBean.getIpv2());
                                    importantlist.get(1).put("current", deviceBean.getVpv2());
                                    importantlist.get(1).put("watt", deviceBean.getPpv2());

                                    importantlist.get(2).put("volt", deviceBean.getIacr());
                                    importantlist.get(2).put("current", deviceBean.getVacr());
                                    importantlist.get(2).put("watt", deviceBean.getPacr());
                                } else {
                                    // The default type fills PV1, PV2 and three AC phases into
                                    // rows 0 to 4.
                                    NewInverterDataBean deviceBean = new Gson().fromJson(dataObject.toString(), NewInverterDataBean.class);
                                    if(deviceBean == null){
                                        return;
                                    }
                                    importantlist.get(0).put("volt", deviceBean.getIpv1());
                                    importantlist.get(0).put("current", deviceBean.getVpv1());
                                    importantlist.get(0).put("watt", deviceBean.getPpv1());

                                    importantlist.get(1).put("volt", deviceBean.getIpv2());
                                    importantlist.get(1).put("current", deviceBean.getVpv2());
                                    importantlist.get(1).put("watt", deviceBean.getPpv2());

                                    importantlist.get(2).put("volt", deviceBean.getIacr());
                                    importantlist.get(2).put("current", deviceBean.getVacr());
                                    importantlist.get(2).put("watt", deviceBean.getPacr());

                                    importantlist.get(3).put("volt", deviceBean.getIacs());
                                    importantlist.get(3).put("current", deviceBean.getVacs());
                                    importantlist.get(3).put("watt", deviceBean.getPacs());

                                    importantlist.get(4).put("volt", deviceBean.getIact());
                                    importantlist.get(4).put("current", deviceBean.getVact());
                                    importantlist.get(4).put("watt", deviceBean.getPact());
                                }

                                // Builds the grid from the comma-separated display names in
                                // parameterName. Each name yields exactly one single-entry map
                                // that keeps the original name as its label.
                                List<Map<String, String>> newOtherList = new ArrayList<>();
                                String[] keys = allObject.getString("parameterName").split(",");
                                for (String key : keys) {
                                    Map<String, String> otherMap = new HashMap<>();
                                    // Turns a display name into a data key. TLX lowercases only
                                    // the first character and other types lowercase all of it,
                                    // then everything from "(" on is cut off. For example,
                                    // "Vpv1(V)" becomes "vpv1(V)" and then "vpv1" for TLX, and
                                    // "vpv1(v)" and then "vpv1" for other types.
                                    String newkey = key;
                                    if ("inverter_TLX".equals(deviceType)) {
                                        newkey = toLowerCaseFirstOne(newkey);
                                    } else {
                                        newkey = newkey.toLowerCase();
                                    }
                                    int end = newkey.indexOf("(");
                                    if (end != -1) {
                                        newkey = newkey.substring(0, end);
                                    }
                                    // opt returns null for an absent key, which becomes an empty
                                    // value. String values are kept as they are, and other values
                                    // are formatted to one decimal place, for example 230 gives
                                    // "230.0". A value that Double.parseDouble cannot read falls
                                    // back to its raw text.
                                    Object value = dataObject.opt(newkey);
                                    if (value != null) {
                                        if (value instanceof String) {
                                            otherMap.put(key, value.toString());
                                        } else {
                                            try {
                                                String valueString = showDouble(Double.parseDouble(value.toString()));
                                                otherMap.put(key, valueString);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                                otherMap.put(key, value.toString());
                                            }
                                        }
                                        newOtherList.add(otherMap);
                                    } else {
                                        otherMap.put(key, "");
                                        newOtherList.add(otherMap);
                                    }
                                }

                                // Stored so the grid's expand toggle can restore the full count
                                // later.
                                mAdapterCount = newOtherList.size();
                                InverterOtherDataAdapter.replaceData(newOtherList);
                                // The PV/AC maps were changed in place without any adapter call,
                                // so this refresh is what makes the new values visible.
                                mInverterDataAdapter.notifyDataSetChanged();

                                // With no entries, the grid and its toggle are hidden and the
                                // no-data text is shown. The two toggle bars then appear only when
                                // there are more items than the collapsed counts, which means more
                                // than 3 rows or more than 6 grid entries.
                                if (newOtherList.size() == 0) {
                                    MyUtils.showAllView(tvNodata);
                                    MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                                }
                                //主要数据显示
                                rlImportantMore.setVisibility(importantlist.size() > 3 ? View.VISIBLE : View.GONE);
                                //其他数据显示
                                rlOtherData.setVisibility(newOtherList.size() > 6 ? View.VISIBLE : View.GONE);
                            } catch (Exception e) {
                                // Any failure while parsing the detail response hides the grid and
                                // shows the no-data text. PV/AC rows already written keep their
                                // new values, but the list is not refreshed on this path.
                                MyUtils.showAllView(tvNodata);
                                MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void error(String json) {
                        }
                    });
                } catch (Exception e) {
                    // If the basic-information parse fails, the detail request is never started
                    // and the same no-data state is shown.
                    MyUtils.showAllView(tvNodata);
                    MyUtils.hideAllView(View.GONE, rvOther, rlOtherData);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
            }
        });
    }


    /**
     * Lowercases only the first character, for example "Ppv1" gives "ppv1", and a string that
     * already starts lowercase is returned as is. An empty or null input throws inside the try
     * block and is returned unchanged.
     */
    public static String toLowerCaseFirstOne(String s) {
        try {
            if (Character.isLowerCase(s.charAt(0))) {
                return s;
            } else {
                return Character.toLowerCase(s.charAt(0)) + s.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return s;
        }

    }


    /**
     * Each section toggles by comparing the adapter's current count with its collapsed size. For
     * the list, a count of exactly 3 expands to importantlist.size() and shows the up arrow; any
     * other count collapses to 3. With 11 max rows, taps go 3 → 11 → 3.
     */
    @OnClick({R.id.rl_important_data, R.id.rl_other_data})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rl_important_data: //主要数据
                int itemCount1 = mInverterDataAdapter.getItemCount();
                if (itemCount1 == 3) {
                    mInverterDataAdapter.setItemCount(importantlist.size());
                    mInverterDataAdapter.notifyDataSetChanged();
                    ivImportantData.setImageResource(R.drawable.device_data_up);
                } else {
                    mInverterDataAdapter.setItemCount(3);
                    mInverterDataAdapter.notifyDataSetChanged();
                    ivImportantData.setImageResource(R.drawable.device_data_down);
                }
                break;
            case R.id.rl_other_data: //性能数据
                // The grid expands to mAdapterCount from the last response, so with 10 names taps
                // go 6 → 10 → 6. Any count other than 6 collapses it back to 6.
                int itemCount = InverterOtherDataAdapter.getItemCount();
                if (itemCount == 6) {
                    InverterOtherDataAdapter.setItemCount(mAdapterCount);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_up);
                } else {
                    InverterOtherDataAdapter.setItemCount(6);
                    InverterOtherDataAdapter.notifyDataSetChanged();
                    ivOtherData.setImageResource(R.drawable.device_data_down);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保留一位小数
     *
     * @param value
     * @return
     */
    public static String showDouble(double value) {
        // DecimalFormat uses its default half-even rounding and the default locale's decimal
        // separator, and it always prints at least one integer digit. For example, 0.25 becomes
        // "0.2", 0.04 becomes "0.0", and a comma may replace the dot in some locales.
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(value);
    }
}
