/*
 * Edits the settings of one device, identified by the serial number "sn" from the launching
 * Intent, and sends exactly one chosen setting per confirm. init() builds a header with four input
 * fields, one label picked from a dialog and five checkboxes, a list of nine time segments, and a
 * footer button. initIntent() then parses the JSON in "defaultJson" and fills these views.
 * mPosCheck is the shared selection: a header checkbox sets it to 0-4, and an item selection
 * through index() sets it to 5-13. sendServerTLXNew() uses mPosCheck both as the index into types
 * for the request type and to decide which values go into the request.
 */
package com.welbedex.shinephone.activity.newset;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.newset.TLXHToolTimerAdapter;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.ossv3.TlxSetDataBean;
import com.welbedex.shinephone.bean.v2.TLXHChargePriorityBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.MyOnCheckedChangeListener;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * TLXH 类型充电和放电优先时间
 */

public class TLXHChargePriorityTimeActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener, MyOnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String mTitle, sn, paramId;
    private TLXHToolTimerAdapter mAdapter;
    private List<TLXHChargePriorityBean> mList;
    /**
     * Joins a segment's start and stop, e.g. "08:00" and "12:30" become "08:00~12:30"; the same
     * separator is used to split the text again before sending.
     */
    private final String splitStr = "~";
    private CheckBox mCbCharge, mCbChargeSoc, mCbDischarge, mCbDischargeSoc, mCbChargeEnable;
    /**
     * Holds the five header checkboxes in the same order as types[0..4] and mTextViews, so index i
     * means the same setting in all three arrays.
     */
    private CheckBox[] cbs;
    private TextView mTvChargeRead, mTvChargeSocRead, mTvDischargeRead, mTvDischargeSocRead, mTvChargeEnableRead;
    private Button btnOK;
    /**
     * Its length (5) is the offset between header positions and list positions in mPosCheck, and
     * the order of its views matches types[0..4].
     */
    private TextView[] mTextViews;
    /**
     * Request type keys, indexed directly by mPosCheck: the first five belong to the header values
     * and the remaining nine to list items 0-8.
     */
    private String[] types;

    private EditText mEtChargePower, mEtChargeSoc, mEtDischargePower, mEtDischargeSoc;
    private TextView mTvChargeEnable;
    /**
     * Row 0 holds the three labels a segment's first option can take, and row 1 holds the two
     * labels used for a segment's second option and for the header label; the row index stored
     * with each choice is the value that is sent.
     */
    private String[][] isEnbles;
    /**
     * Number of time segments created by default, matching the nine segments read from the server
     * data.
     */
    private final int mTimeNum = 9;
    /**
     * Only 20 leads to a request in sendCommand(); -1 is the value when the extra is missing.
     */
    private int deviceType = -1;
    /**
     * Raw server response passed in by the caller; an empty value leaves the default rows from
     * init() in place.
     */
    private String defaultJson = "";
    private int type = -1;
    /**
     * -1 means nothing has been chosen yet, and sendServerTLXNew() then only shows a toast.
     */
    private int mPosCheck = -1;//0-4为头部，5-13为item

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of steps matters here: ButterKnife must bind before init() uses mRecyclerView,
        // and init() must create the header views and adapter before initIntent() writes values
        // into them and replaces the list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlxhcharge_priority_time);
        ButterKnife.bind(this);
        init();
        initIntent();
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
            defaultJson = mIntent.getStringExtra("defaultJson");
            sn = mIntent.getStringExtra("sn");
            paramId = mIntent.getStringExtra("paramId");
            deviceType = mIntent.getIntExtra("deviceType", -1);
            type = mIntent.getIntExtra("type", -1);
        }
        // The toolbar shows the serial number, not the "title" extra.
        mTvTitle.setText(sn);
        mTvRight.setText(R.string.all_ok);

        // Any parsing failure is caught below, and the remaining steps are skipped from that point
        // on. Header fields set before the failure keep their new values, and the list keeps the
        // defaults from init().
        try {
            if (!TextUtils.isEmpty(defaultJson)) {
                JSONObject jsonObject = new JSONObject(defaultJson);
                // Only a response whose "result" is 1 is applied. getInt throws if the key is
                // missing, and the outer catch handles that.
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        // The inner object is picked under the key returned by
                        // MyUtils.getKeyByDeviceType for this device type, then mapped by Gson
                        // onto TlxSetDataBean.
                        String objJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).toString();
                        TlxSetDataBean bean = new Gson().fromJson(objJson, TlxSetDataBean.class);
                        //charge_power
                        mEtChargePower.setText(bean.getChargePowerCommand());
                        //charge_stop_soc
                        mEtChargeSoc.setText(bean.getWchargeSOCLowLimit());
                        //discharge_power
                        mEtDischargePower.setText(bean.getDisChargePowerCommand());
                        //discharge_stop_soc
                        mEtDischargeSoc.setText(bean.getWdisChargeSOCLowLimit());
                        //ac_charge
                        mTvChargeEnable.setText(bean.getAcChargeEnable() == 0 ? isEnbles[1][0] : isEnbles[1][1]);
                        // Collects segments 1 to 9 in order. Each segment goes through the same
                        // steps: read start, stop, mode and switch; default the times; build the
                        // label strings; then add the bean.
                        List<TLXHChargePriorityBean> newList = new ArrayList<>();
                        //time_segment1
                        String start1 = bean.getForcedTimeStart1();
                        String stop1 = bean.getForcedTimeStop1();
                        int aIndex1 = bean.getTime1Mode();
                        int bIndex1 = bean.getForcedStopSwitch1();
                        TLXHChargePriorityBean bean1 = new TLXHChargePriorityBean();
                        // A time that is empty or has no colon becomes "00:00", so the later split
                        // on ":" in the send methods always yields an hour and a minute.
                        if (TextUtils.isEmpty(start1) || !start1.contains(":")) {
                            start1 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop1) || !stop1.contains(":")) {
                            stop1 = "00:00";
                        }
                        // For example, start "06:15" and stop "07:45" give the period
                        // "06:15~07:45".
                        bean1.setTimePeriod(start1 + splitStr + stop1);
                        bean1.setTimeNum(1);
                        // Both the raw indexes, which are what gets sent, and their display labels
                        // are stored. A mode outside 0..2 or a switch outside 0..1 makes the
                        // isEnbles lookup throw, so initData() is not reached and the default rows
                        // stay.
                        bean1.setIsEnableAIndex(aIndex1);
                        bean1.setIsEnableBIndex(bIndex1);
                        bean1.setIsEnableA(isEnbles[0][aIndex1]);
                        bean1.setIsEnableB(isEnbles[1][bIndex1]);
                        newList.add(bean1);
                        //time_segment2
                        String start2 = bean.getForcedTimeStart2();
                        String stop2 = bean.getForcedTimeStop2();
                        int aIndex2 = bean.getTime2Mode();
                        int bIndex2 = bean.getForcedStopSwitch2();
                        TLXHChargePriorityBean bean2 = new TLXHChargePriorityBean();
                        if (TextUtils.isEmpty(start2) || !start2.contains(":")) {
                            start2 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop2) || !stop2.contains(":")) {
                            stop2 = "00:00";
                        }
                        bean2.setTimePeriod(start2 + splitStr + stop2);
                        bean2.setTimeNum(2);
                        bean2.setIsEnableAIndex(aIndex2);
                        bean2.setIsEnableBIndex(bIndex2);
                        bean2.setIsEnableA(isEnbles[0][aIndex2]);
                        bean2.setIsEnableB(isEnbles[1][bIndex2]);
                        newList.add(bean2);
                        //time_segment3
                        String start3 = bean.getForcedTimeStart3();
                        String stop3 = bean.getForcedTimeStop3();
                        int aIndex3 = bean.getTime3Mode();
                        int bIndex3 = bean.getForcedStopSwitch3();
                        TLXHChargePriorityBean bean3 = new TLXHChargePriorityBean();
                        if (TextUtils.isEmpty(start3) || !start3.contains(":")) {
                            start3 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop3) || !stop3.contains(":")) {
                            stop3 = "00:00";
                        }
                        bean3.setTimePeriod(start3 + splitStr + stop3);
                        bean3.setTimeNum(3);
                        bean3.setIsEnableAIndex(aIndex3);
                        bean3.setIsEnableBIndex(bIndex3);
                        bean3.setIsEnableA(isEnbles[0][aIndex3]);
                        bean3.setIsEnableB(isEnbles[1][bIndex3]);
                        newList.add(bean3);
                        //time_segment4
                        String start4 = bean.getForcedTimeStart4();
                        String stop4 = bean.getForcedTimeStop4();
                        int aIndex4 = bean.getTime4Mode();
                        int bIndex4 = bean.getForcedStopSwitch4();
                        TLXHChargePriorityBean bean4 = new TLXHChargePriorityBean();
                        if (TextUtils.isEmpty(start4) || !start4.contains(":")) {
                            start4 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop4) || !stop4.contains(":")) {
                            stop4 = "00:00";
                        }
                        bean4.setTimePeriod(start4 + splitStr + stop4);
                        bean4.setTimeNum(4);
                        bean4.setIsEnableAIndex(aIndex4);
                        bean4.setIsEnableBIndex(bIndex4);
                        bean4.setIsEnableA(isEnbles[0][aIndex4]);
                        bean4.setIsEnableB(isEnbles[1][bIndex4]);
                        newList.add(bean4);
                        //time_segment5
                        String start5 = bean.getForcedTimeStart5();
                        String stop5 = bean.getForcedTimeStop5();
                        int aIndex5 = bean.getTime5Mode();
                        int bIndex5 = bean.getForcedStopSwitch5();
                        TLXHChargePriorityBean bean5 = new TLXHChargePriorityBean();
                        if (TextUtils.isEmpty(start5) || !start5.contains(":")) {
                            start5 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop5) || !stop5.contains(":")) {
                            stop5 = "00:00";
                        }
                        bean5.setTimePeriod(start5 + splitStr + stop5);
                        bean5.setTimeNum(5);
                        bean5.setIsEnableAIndex(aIndex5);
                        bean5.setIsEnableBIndex(bIndex5);
                        bean5.setIsEnableA(isEnbles[0][aIndex5]);
                        bean5.setIsEnableB(isEnbles[1][bIndex5]);
                        newList.add(bean5);
                        //time_segment6
                        String start6 = bean.getForcedTimeStart6();
                        String stop6 = bean.getForcedTimeStop6();
                        int aIndex6 = bean.getTime6Mode();
                        int bIndex6 = bean.getForcedStopSwitch6();
                        TLXHChargePriorityBean bean6 = new TLXHChargePriorityBean();
                        if (TextUtils.isEmpty(start6) || !start6.contains(":")) {
                            start6 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop6) || !stop6.contains(":")) {
                            stop6 = "00:00";
                        }
                        bean6.setTimePeriod(start6 + splitStr + stop6);
                        bean6.setTimeNum(6);
                        bean6.setIsEnableAIndex(aIndex6);
                        bean6.setIsEnableBIndex(bIndex6);
                        bean6.setIsEnableA(isEnbles[0][aIndex6]);
                        bean6.setIsEnableB(isEnbles[1][bIndex6]);
                        newList.add(bean6);
                        //time_segment7
                        String start7 = bean.getForcedTimeStart7();
                        String stop7 = bean.getForcedTimeStop7();
                        int aIndex7 = bean.getTime7Mode();
                        int bIndex7 = bean.getForcedStopSwitch7();
                        TLXHChargePriorityBean bean7 = new TLXHChargePriorityBean();
                        if (TextUtils.isEmpty(start7) || !start7.contains(":")) {
                            start7 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop7) || !stop7.contains(":")) {
                            stop7 = "00:00";
                        }
                        bean7.setTimePeriod(start7 + splitStr + stop7);
                        bean7.setTimeNum(7);
                        bean7.setIsEnableAIndex(aIndex7);
                        bean7.setIsEnableBIndex(bIndex7);
                        bean7.setIsEnableA(isEnbles[0][aIndex7]);
                        bean7.setIsEnableB(isEnbles[1][bIndex7]);
                        newList.add(bean7);
                        //time_segment8
                        String start8 = bean.getForcedTimeStart8();
                        String stop8 = bean.getForcedTimeStop8();
                        int aIndex8 = bean.getTime8Mode();
                        int bIndex8 = bean.getForcedStopSwitch8();
                        TLXHChargePriorityBean bean8 = new TLXHChargePriorityBean();
                        if (TextUtils.isEmpty(start8) || !start8.contains(":")) {
                            start8 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop8) || !stop8.contains(":")) {
                            stop8 = "00:00";
                        }
                        bean8.setTimePeriod(start8 + splitStr + stop8);
                        bean8.setTimeNum(8);
                        bean8.setIsEnableAIndex(aIndex8);
                        bean8.setIsEnableBIndex(bIndex8);
                        bean8.setIsEnableA(isEnbles[0][aIndex8]);
                        bean8.setIsEnableB(isEnbles[1][bIndex8]);
                        newList.add(bean8);
                        //time_segment9
                        String start9 = bean.getForcedTimeStart9();
                        String stop9 = bean.getForcedTimeStop9();
                        int aIndex9 = bean.getTime9Mode();
                        int bIndex9 = bean.getForcedStopSwitch9();
                        TLXHChargePriorityBean bean9 = new TLXHChargePriorityBean();
                        if (TextUtils.isEmpty(start9) || !start9.contains(":")) {
                            start9 = "00:00";
                        }
                        if (TextUtils.isEmpty(stop9) || !stop9.contains(":")) {
                            stop9 = "00:00";
                        }
                        bean9.setTimePeriod(start9 + splitStr + stop9);
                        bean9.setTimeNum(9);
                        bean9.setIsEnableAIndex(aIndex9);
                        bean9.setIsEnableBIndex(bIndex9);
                        bean9.setIsEnableA(isEnbles[0][aIndex9]);
                        bean9.setIsEnableB(isEnbles[1][bIndex9]);
                        newList.add(bean9);
                        // Replaces the nine placeholder rows created by init() with the parsed
                        // segments.
                        initData(newList);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows from their current beans each time the screen returns, for example
        // after the timer screen opened from a row has been on top.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void init() {
        // Positions 0-4 are the header values in the order of mTextViews, and 5-13 are
        // time_segment1 to time_segment9 for list items 0-8.
        types = new String[]{
                "charge_power", "charge_stop_soc", "discharge_power", "discharge_stop_soc", "ac_charge", "time_segment1",
                "time_segment2", "time_segment3", "time_segment4", "time_segment5", "time_segment6", "time_segment7",
                "time_segment8", "time_segment9"};
        cbs = new CheckBox[5];
        // Both rows are filled from string resources, so the label shown on screen is what later
        // gets compared back to pick "0" or "1".
        isEnbles = new String[][]{{getString(R.string.m208负载优先), getString(R.string.m209电池优先), getString(R.string.m210电网优先)}, {getString(R.string.m89禁止), getString(R.string.m88使能)}};
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // Passes this activity, which implements MyOnCheckedChangeListener, to the adapter along
        // with the shared list mList.
        mAdapter = new TLXHToolTimerAdapter(R.layout.item_timer_set_new, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        // The view is inflated against the RecyclerView's parent so it gets layout params, but it
        // is not attached there, because the adapter adds it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_tlxhcharge_priority, (ViewGroup) mRecyclerView.getParent(), false);
        mEtChargePower = headerView.findViewById(R.id.etCharge);
        mEtChargeSoc = headerView.findViewById(R.id.etChargeSOC);
        mEtDischargePower = headerView.findViewById(R.id.etDisCharge);
        mEtDischargeSoc = headerView.findViewById(R.id.etDisChargeSOC);
        mTvChargeEnable = headerView.findViewById(R.id.tvChargeAC);
        // Position 4 is a TextView filled from a dialog rather than an EditText, so
        // sendServerTLXNew() treats it separately.
        mTextViews = new TextView[]{mEtChargePower, mEtChargeSoc, mEtDischargePower, mEtDischargeSoc, mTvChargeEnable};

        mCbCharge = headerView.findViewById(R.id.cbCharge);
        mCbChargeSoc = headerView.findViewById(R.id.cbChargeSOC);
        mCbDischarge = headerView.findViewById(R.id.cbDisCharge);
        mCbDischargeSoc = headerView.findViewById(R.id.cbDisChargeSOC);
        mCbChargeEnable = headerView.findViewById(R.id.cbChargeAC);
        // All five boxes report to onCheckedChanged, which turns a check into the matching
        // mPosCheck value and unchecks the rest.
        mCbCharge.setOnCheckedChangeListener(this);
        mCbChargeSoc.setOnCheckedChangeListener(this);
        mCbDischarge.setOnCheckedChangeListener(this);
        mCbDischargeSoc.setOnCheckedChangeListener(this);
        mCbChargeEnable.setOnCheckedChangeListener(this);
        cbs[0] = mCbCharge;
        cbs[1] = mCbChargeSoc;
        cbs[2] = mCbDischarge;
        cbs[3] = mCbDischargeSoc;
        cbs[4] = mCbChargeEnable;

        mTvChargeRead = headerView.findViewById(R.id.tvChargeRead);
        mTvChargeSocRead = headerView.findViewById(R.id.tvChargeSOCRead);
        mTvDischargeRead = headerView.findViewById(R.id.tvDisChargeRead);
        mTvDischargeSocRead = headerView.findViewById(R.id.tvDisChargeSOCRead);
        mTvChargeEnableRead = headerView.findViewById(R.id.tvChargeACRead);

        // The header is placed above the segment rows and the footer below them;
        // BaseQuickAdapter.getData() still returns only the segment beans.
        mAdapter.addHeaderView(headerView);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_tlxhcharge_priority, (ViewGroup) mRecyclerView.getParent(), false);
        btnOK = footerView.findViewById(R.id.btnOK);
        mAdapter.addFooterView(footerView);
        mAdapter.setOnItemChildClickListener(this);

        // These two views live in the header and footer rather than in the activity layout, so
        // they are wired by hand to the same handler that @OnClick uses.
        mTvChargeEnable.setOnClickListener(this::onViewClicked);
        btnOK.setOnClickListener(this::onViewClicked);

        // Shows nine placeholder rows right away; initIntent() replaces them when the server data
        // parses.
        initData(null);
    }

    private void initData(List<TLXHChargePriorityBean> newList) {
        // A null or empty list is replaced by nine rows numbered 1 to 9, each with the label
        // isEnbles[0][0], the label isEnbles[1][1] and the period "00:00~00:00".
        if (newList == null || newList.size() == 0) {
            newList = new ArrayList<>();
            for (int i = 0; i < mTimeNum; i++) {
                TLXHChargePriorityBean bean = new TLXHChargePriorityBean();
                bean.setTimeNum(i + 1);
                bean.setIsEnableA(isEnbles[0][0]);
                bean.setIsEnableB(isEnbles[1][1]);
                bean.setTimePeriod("00:00" + splitStr + "00:00");
                newList.add(bean);
            }
        }
        // Replaces the adapter's data with this list and refreshes the rows.
        mAdapter.replaceData(newList);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        // ivLeft and tvRight come through the @OnClick binding, while btnOK and tvChargeAC come
        // through the listeners set in init(). Both the toolbar text and the footer button send.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
            case R.id.btnOK:
                sendCommand();
                break;
            case R.id.tvChargeAC:
                showCircleDialog(0);
                break;
        }
    }

    private void sendCommand() {
        try {
            // Only device type 20 sends anything; any other value, including -1, returns without
            // feedback.
            switch (deviceType) {
                case 20:
                    sendServerTLXNew();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a single request holding every value: params 1-5 for the header, 6-11 for segment 1,
     * 12-17 for segment 2, param18 for segment 3's mode, and param19 as a comma list for the rest,
     * with requestPos 5.
     */
    private void sendServerTLX() {
        // Returns without sending when the isEmpty check reports one of the four input fields.
        if (isEmpty(mEtChargePower, mEtChargeSoc, mEtDischargePower, mEtDischargeSoc)) {
            return;
        }
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setRequestPos(5);
        bean.setParam1(String.valueOf(mEtChargePower.getText()));
        bean.setParam2(String.valueOf(mEtChargeSoc.getText()));
        bean.setParam3(String.valueOf(mEtDischargePower.getText()));
        bean.setParam4(String.valueOf(mEtDischargeSoc.getText()));
        // Sends "0" when the shown label equals isEnbles[1][0], and "1" for any other text.
        bean.setParam5(isEnbles[1][0].equals(mTvChargeEnable.getText()) ? "0" : "1");

        List<TLXHChargePriorityBean> datas = mAdapter.getData();
        StringBuilder sbParam19 = new StringBuilder();

        for (int i = 0, count = datas.size(); i < count; i++) {
            TLXHChargePriorityBean item = datas.get(i);
            String isEnableAIndex = String.valueOf(item.getIsEnableAIndex());
            String isEnableBIndex = String.valueOf(item.getIsEnableBIndex());
            String timePeriod = item.getTimePeriod();
            // A period missing the "~" separator falls back to "00:00~00:00", so split[1] exists.
            if (TextUtils.isEmpty(timePeriod) || !timePeriod.contains(splitStr)) {
                timePeriod = "00:00" + splitStr + "00:00";
            }
            // String.split takes a regular expression; "~" has no special meaning there, so it
            // splits on the literal character.
            String[] split = timePeriod.split(splitStr);
            String startTime = split[0];
            String endTime = split[1];
            if (TextUtils.isEmpty(startTime) || !startTime.contains(":")) {
                startTime = "00:00";
            }
            if (TextUtils.isEmpty(endTime) || !endTime.contains(":")) {
                endTime = "00:00";
            }
            String[] start = startTime.split(":");
            String[] end = endTime.split(":");
            String startHour = start[0];
            String startMin = start[1];
            String endHour = end[0];
            String endMin = end[1];
            // Example: segment 3 with mode 1, period "08:00~12:30" and switch 0 sets param18 to
            // "1" and appends "08,00,12,30,0,". Segment 4 with mode 2 then appends
            // "2,00,00,00,00,1," with its mode first.
            if (i == 0) {
                bean.setParam6(isEnableAIndex);
                bean.setParam7(startHour);
                bean.setParam8(startMin);
                bean.setParam9(endHour);
                bean.setParam10(endMin);
                bean.setParam11(isEnableBIndex);
            } else if (i == 1) {
                bean.setParam12(isEnableAIndex);
                bean.setParam13(startHour);
                bean.setParam14(startMin);
                bean.setParam15(endHour);
                bean.setParam16(endMin);
                bean.setParam17(isEnableBIndex);
            } else {
                if (i == 2) {
                    bean.setParam18(isEnableAIndex);
                } else {
                    sbParam19.append(isEnableAIndex).append(",");
                }
                sbParam19.append(startHour).append(",").append(startMin).append(",").append(endHour).append(",").append(endMin)
                        .append(",").append(isEnableBIndex).append(",");
            }
        }
        // Drops the trailing comma left after the last segment's switch value.
        sbParam19.deleteCharAt(sbParam19.length() - 1);
        bean.setParam19(String.valueOf(sbParam19));
        // The result callback does nothing here, so no success or failure is shown from this call.
        MyControl.tlxSetServer(this, bean, (result, json) -> {

        });

    }

    /**
     * Sends only the setting picked by mPosCheck. Header positions send one value in param1; a
     * segment sends its mode in param1, its times in params 2-5, its switch in param6, and
     * requestPos 6.
     */
    private void sendServerTLXNew() {
        if (mPosCheck == -1) {
            toast(R.string.m257请选择设置值);
        } else {
            MixSetBean bean = new MixSetBean();
            bean.setSerialNum(sn);
            // For example, mPosCheck 2 sends type "discharge_power", and mPosCheck 7 sends
            // "time_segment3".
            bean.setType(types[mPosCheck]);
            // Header values are trimmed and must not be empty; a blank field shows a toast and
            // nothing is sent.
            if (mPosCheck < mTextViews.length) {//设置值
                String param1 = mTextViews[mPosCheck].getText().toString().trim();
                if (TextUtils.isEmpty(param1)) {
                    toast(R.string.all_blank);
                    return;
                }
                // The label field is not sent as text: a label equal to isEnbles[1][0] becomes
                // "0", and any other label becomes "1".
                if (mPosCheck == mTextViews.length - 1) {//chargeAc
                    if (isEnbles[1][0].equals(mTvChargeEnable.getText())) {
                        param1 = "0";
                    } else {
                        param1 = "1";
                    }
                }
                bean.setParam1(param1);
            } else {//时间段设置
                // Removes the header offset, e.g. mPosCheck 7 gives list index 2, the third
                // segment. getData() holds only the beans, so the header does not shift the index.
                int pos = mPosCheck - mTextViews.length;
                TLXHChargePriorityBean item = mAdapter.getData().get(pos);
                String isEnableAIndex = String.valueOf(item.getIsEnableAIndex());
                String isEnableBIndex = String.valueOf(item.getIsEnableBIndex());
                bean.setParam1(isEnableAIndex);
                bean.setParam6(isEnableBIndex);
                String timePeriod = item.getTimePeriod();
                if (TextUtils.isEmpty(timePeriod) || !timePeriod.contains(splitStr)) {
                    timePeriod = "00:00" + splitStr + "00:00";
                }

                // Example: "08:00~12:30" gives start "08:00" and end "12:30", which are then sent
                // as "08", "00", "12", "30" in params 2 to 5.
                String[] split = timePeriod.split(splitStr);
                String startTime = split[0];
                String endTime = split[1];
                if (TextUtils.isEmpty(startTime) || !startTime.contains(":")) {
                    startTime = "00:00";
                }
                if (TextUtils.isEmpty(endTime) || !endTime.contains(":")) {
                    endTime = "00:00";
                }
                String[] start = startTime.split(":");
                String[] end = endTime.split(":");
                String startHour = start[0];
                String startMin = start[1];
                String endHour = end[0];
                String endMin = end[1];
                bean.setParam2(startHour);
                bean.setParam3(startMin);
                bean.setParam4(endHour);
                bean.setParam5(endMin);
                // requestPos is set only for segment requests; header requests leave it at the
                // bean's default.
                bean.setRequestPos(6);
            }

            // The callback is empty, so this screen does not react to the response.
            MyControl.tlxSetServer(this, bean, (result, json) -> {

            });
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only children of this screen's adapter are handled. The two option labels open a picker
        // for row 0 or row 1, and the time text opens the timer screen.
        if (adapter == mAdapter) {
            switch (view.getId()) {
                case R.id.tvEnablea:
                    showDialog(mAdapter, position, 0);
                    break;
                case R.id.tvEnableb:
                    showDialog(mAdapter, position, 1);
                    break;
                case R.id.tvTimer:
                    // The bean is posted as a sticky event, so TimerSetActivity can still receive
                    // it after it starts and registers; the same object stays in the list.
                    EventBus.getDefault().postSticky(mAdapter.getItem(position));
                    jumpTo(TimerSetActivity.class, false);
                    break;
            }
        }
    }

    /**
     * type picks the row of isEnbles shown as choices. The chosen position is stored as both the
     * label and the index on the same bean, so a later send uses the new index.
     */
    public void showDialog(@NonNull final TLXHToolTimerAdapter mAdapter, final int position, final int type) {
        final TLXHChargePriorityBean item = mAdapter.getItem(position);
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m225请选择))
                .setGravity(Gravity.CENTER)
                .setWidth(0.7f)
                .setItems(isEnbles[type], (parent, view1, pos, id) -> {
                    switch (type) {
                        case 0:
                            item.setIsEnableA(isEnbles[type][pos]);
                            item.setIsEnableAIndex(pos);
                            break;
                        case 1:
                            item.setIsEnableB(isEnbles[type][pos]);
                            item.setIsEnableBIndex(pos);
                            break;
                    }
                    // Redraws every row, since the changed bean's position is not passed to the
                    // adapter.
                    mAdapter.notifyDataSetChanged();
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Only type 0 is handled, which sets the header label. The sent value "0"/"1" is derived from
     * this text later in sendServerTLXNew.
     */
    public void showCircleDialog(final int type) {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m225请选择))
                .setGravity(Gravity.CENTER)
                .setWidth(0.7f)
                .setItems(isEnbles[1], (parent, view, pos, id) -> {
                    switch (type) {
                        case 0:
                            mTvChargeEnable.setText(isEnbles[1][pos]);
                            break;
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    @Override
    public void index(int pos) {
        mPosCheck = mTextViews.length + pos;
        setCheckView(-1);
        // Posting runs the refresh as a later message on the main thread, after the current
        // callback has returned.
        mHandler.post(() -> mAdapter.notifyDataSetChanged());
    }

    public void setUnCheckItem() {
        // Passes -1 to the adapter's setPos, the same route by which the list selection is cleared
        // when a header box is checked.
        mAdapter.setPos(-1);
        mHandler.post(() -> mAdapter.notifyDataSetChanged());
    }

    /**
     * Created when the activity object is constructed, so it posts to the main thread's looper
     * that builds activities.
     */
    Handler mHandler = new Handler();

    public void setCheckView(int pos) {
        // Checks only the box at pos and unchecks the others; pos -1 unchecks all five. Setting a
        // box that is already checked does not fire its listener again.
        for (int i = 0, l = cbs.length; i < l; i++) {
            if (i == pos) {
                cbs[i].setChecked(true);
            } else {
                cbs[i].setChecked(false);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box becoming checked changes the selection. Unchecks, including those caused by
        // setCheckView, return here without touching mPosCheck, which also stops the two methods
        // from calling each other without end.
        if (isChecked) {
            // Clears any list selection first, so a header choice and a segment choice are never
            // active together.
            setUnCheckItem();
            switch (buttonView.getId()) {
                case R.id.cbCharge:
                    mPosCheck = 0;
                    break;
                case R.id.cbChargeAC:
                    // The case order differs from the layout order, but each value matches the
                    // box's index in cbs, types and mTextViews, e.g. cbChargeAC is 4 and maps to
                    // "ac_charge".
                    mPosCheck = 4;
                    break;
                case R.id.cbChargeSOC:
                    mPosCheck = 1;
                    break;
                case R.id.cbDisCharge:
                    mPosCheck = 2;
                    break;
                case R.id.cbDisChargeSOC:
                    mPosCheck = 3;
                    break;
            }
            // Unchecks the other four boxes so that only the newly chosen one stays on.
            setCheckView(mPosCheck);
        }
    }
}
