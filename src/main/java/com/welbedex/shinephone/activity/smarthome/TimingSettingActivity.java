/*
 * Shows a header row for the whole device and one row per switch road, each with its timing task,
 * and lets the user toggle a task's status or open SwitchDetailActivity to edit it. On each
 * resume, getPanelSwitch fetches the panel and fills panelSwitchBean with one SwichBean per road,
 * and only then calls refresh. refresh fetches the timing tasks and matches them to rows by road
 * string. A task on road "0" drives the header through mAllTimingBean, and the other roads fill
 * the adapter. editTiming posts a status change, and its callback reads the shared headOrItem
 * field, set by the click handlers, to decide whether to redraw the header or the list.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.PanelTimingAdapter;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDevTimingBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingSettingActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tvName)
    AutoFitTextViewTwo tvName;
    @BindView(R.id.tvTiming)
    AutoFitTextViewTwo tvTiming;
    @BindView(R.id.ivHeadSwitch)
    ImageView ivHeadSwitch;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.rvSwitch)
    RecyclerView rvSwitch;

    /**
     * These three come from the intent extras, but getPanelSwitch later replaces mDevName with the
     * name the server returns, and that name is what the header shows.
     */
    private String mDevId;
    private String mDevType;
    private String mDevName;

    /**
     * Created only in getPanelSwitch's success callback; refresh reads its road list, so refresh
     * must run after the panel has been parsed, which is why it is only called from there.
     */
    private PanelSwitchBean panelSwitchBean;

    /**
     * Header task for the whole device; when isTiming() is false the head switch opens the editor
     * instead of sending a status change.
     */
    private TuyaDevTimingBean.DataBean mAllTimingBean;
    private PanelTimingAdapter mPtaAdapter;
    /**
     * Seven labels whose index i matches character i of a task's loopValue in setAllTimingViews.
     */
    private String[] weeks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_setting);
        ButterKnife.bind(this);
        // initIntent must come before initViews, which shows mDevName. initRecyclerView must come
        // before setClicklisteners, which uses the mPtaAdapter it creates.
        initIntent();
        initViews();
        initRsource();
        initRecyclerView();
        setClicklisteners();

    }

    /**
     * Reloading here means changes saved in SwitchDetailActivity show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPanelSwitch();
    }

    /**
     * Gives the header a placeholder with timing false, so a head click before any data arrives
     * opens the editor rather than calling editTiming.
     */
    private void initRsource() {
        mAllTimingBean = new TuyaDevTimingBean.DataBean();
        mAllTimingBean.setTiming(false);
        mAllTimingBean.setName(mDevName);
        weeks = new String[]{getString(R.string.m35), getString(R.string.m36), getString(R.string.m37), getString(R.string.m38), getString(R.string.m39), getString(R.string.m40), getString(R.string.m41)};
    }

    /**
     * Posts the devId and rebuilds panelSwitchBean from the "data" object of a code-0 reply; any
     * other code leaves the screen as it was.
     */
    private void getPanelSwitch() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

                try {
                    // Dismissed here because refresh shows the dialog again for its own request.
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONObject panelObject = jsonObject.getJSONObject("data");
                        panelSwitchBean = new PanelSwitchBean();
                        // Only the five known keys are copied. The casts expect String or Integer
                        // values; any other type throws, the catch below swallows it, and refresh
                        // is not called.
                        Iterator<String> iterator = panelObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object value = panelObject.get(key);
                            if ("devId".equals(key)) {
                                panelSwitchBean.setDevId((String) value);
                            } else if ("name".equals(key)) {
                                panelSwitchBean.setName((String) value);
                            } else if ("onoff".equals(key)) {
                                panelSwitchBean.setOnoff((Integer) value);
                            } else if ("online".equals(key)) {
                                panelSwitchBean.setOnline((Integer) value);
                            } else if ("road".equals(key)) {
                                panelSwitchBean.setRoad((Integer) value);
                            }
                        }
                        mDevName = panelObject.getString("name");
                        int roads = panelSwitchBean.getRoad();
                        // Per-road values sit under numbered keys from 1 to road. For example,
                        // road 2 reads onoff1, code1, name1, then onoff2, code2, name2. A missing
                        // key throws JSONException, which is caught, so no rows are built.
                        for (int i = 0; i < roads; i++) {
                            PanelSwitchBean.SwichBean swichBean = new PanelSwitchBean.SwichBean();
                            swichBean.setId(i + 1);
                            swichBean.setOnOff(panelObject.getInt("onoff" + swichBean.getId()));
                            swichBean.setName(panelObject.getString("code" + swichBean.getId()));
                            swichBean.setCustomName(panelObject.getString("name" + swichBean.getId()));
                            panelSwitchBean.addSwitchBean(swichBean);
                        }
                        refresh();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    private void initIntent() {
        mDevName = getIntent().getStringExtra("devName");
        mDevId = getIntent().getStringExtra("devId");
        mDevType = getIntent().getStringExtra("devType");
    }

    private void setClicklisteners() {
        mPtaAdapter.setOnItemClickListener(this);
        mPtaAdapter.setOnItemChildClickListener(this);
    }


    /**
     * Asks for all timing tasks of the device and rebuilds both the header and the list from the
     * reply.
     */
    private void refresh() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", mDevType);
        jsonMap.put(SmartTaskEnum.SEARCHTIMGTASK.getKey(), SmartTaskEnum.SEARCHTIMGTASK.getValue());

        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        TuyaDevTimingBean bean = new Gson().fromJson(json, TuyaDevTimingBean.class);
                        if (bean == null) return;
                        // One placeholder per road, with timing false and the road set to the
                        // SwichBean id as text. For example, id 1 gives road "1", which is the
                        // form the server tasks use for matching below.
                        List<TuyaDevTimingBean.DataBean> newList = new ArrayList<>();
                        List<PanelSwitchBean.SwichBean> beanList = panelSwitchBean.getBeanList();
                        for (int i = 0; i < beanList.size(); i++) {
                            TuyaDevTimingBean.DataBean dataBean = new TuyaDevTimingBean.DataBean();
                            String road = String.valueOf(beanList.get(i).getId());
                            dataBean.setRoad(road);
                            dataBean.setTiming(false);
                            newList.add(dataBean);
                        }


                        List<TuyaDevTimingBean.DataBean> data = bean.getData();
//重置道数据
                        for (int i = 0; i < newList.size(); i++) {
                            // The first server task whose road equals this row's road replaces the
                            // placeholder and is marked as timed; the break means later tasks on
                            // the same road are ignored.
                            String road = newList.get(i).getRoad();
                            for (int j = 0; j < data.size(); j++) {
                                TuyaDevTimingBean.DataBean dataBean = data.get(j);
                                String timeRoad = dataBean.getRoad();
                                if (timeRoad.equals(road)) {
                                    dataBean.setTiming(true);
                                    newList.set(i, dataBean);
                                    break;
                                }
                            }
                            // Runs after any replacement, so a matched server task also takes the
                            // road's custom name for display and for the editor.
                            String name = beanList.get(i).getCustomName();
                            newList.get(i).setName(name);
                        }

                        // Road "0" is the whole-device task. The header is reset first, so it
                        // shows no timing when the server returns no task for road "0".
                        mAllTimingBean = new TuyaDevTimingBean.DataBean();
                        mAllTimingBean.setTiming(false);
                        mAllTimingBean.setName(mDevName);
                        tvName.setText(mDevName);
                        tvTiming.setText(R.string.m482未设置定时);
                        ivHeadSwitch.setImageResource(R.drawable.smarthome_off);
                        // Only the first task on road "0" is used for the header.
                        for (int i = 0; i < data.size(); i++) {
                            TuyaDevTimingBean.DataBean dataBean = data.get(i);
                            String timeRoad = dataBean.getRoad();
                            if ("0".equals(timeRoad)) {
                                // The server bean itself becomes the header, so editTiming later
                                // changes the status on this same object.
                                mAllTimingBean = dataBean;
                                mAllTimingBean.setTiming(true);
                                mAllTimingBean.setName(mDevName);
                                setAllTimingViews(dataBean);
                                break;
                            }

                        }

                        // Swaps the whole list, so rows from a previous load do not remain.
                        mPtaAdapter.replaceData(newList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    /**
     * Fills the header from a task and shows it as "time-action-cycle". For example, timeValue
     * "08:00", cKey "open" and loopValue "1010000" give 08:00, the m183 label, then
     * weeks[0],weeks[2].
     */
    private void setAllTimingViews(TuyaDevTimingBean.DataBean timingBean) {

        // Stored on the bean so that opening the editor from the header passes the device name.
        timingBean.setName(mDevName);

        tvName.setText(mDevName);
        String timeValue = timingBean.getTimeValue();
        String key = timingBean.getcKey();
        int loopType = timingBean.getLoopType();
        String loopValue = timingBean.getLoopValue();
        int status = timingBean.getStatus();

        // Status 1 shows the off image and every other value shows the on image.
        if (status == 1) {
            ivHeadSwitch.setImageResource(R.drawable.smarthome_off);
        } else {
            ivHeadSwitch.setImageResource(R.drawable.smarthome_on);
        }

        String onOff;
        // Any cKey other than "open" takes the m184 label.
        if (key.equals("open")) {
            onOff = getString(R.string.m183开启);
        } else {
            onOff = getString(R.string.m184关闭);
        }
        StringBuilder loopStyle = new StringBuilder();

        // loopType -1 and 0 map to fixed labels. Otherwise, all seven flags set counts as every
        // day, and any other loopValue lists the weeks label for each '1'. loopValue must not be
        // longer than weeks, or weeks[i] goes out of range.
        if (loopType == -1) {
            loopStyle = new StringBuilder(getString(R.string.m384单次));
        } else if (loopType == 0) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else if (loopValue.equals("1111111")) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else {
            char[] chars = loopValue.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (String.valueOf(chars[i]).equals("1")) {
                    loopStyle.append(weeks[i]).append(",");
                }
            }
        }


        String cycleDay = loopStyle.toString();
        // Removes the comma left after the last listed day; with no '1' flags the cycle part is
        // empty.
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }


        String timingStyle = String.format("%1$s-%2$s-%3$s", timeValue, onOff, cycleDay);

        tvTiming.setText(timingStyle);

    }

    /**
     * Vertical list starting empty; rows arrive through replaceData in refresh. White dividers are
     * xa10 pixels.
     */
    private void initRecyclerView() {
        rvSwitch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mPtaAdapter = new PanelTimingAdapter(this, R.layout.item_panel_switch_timing_info, new ArrayList<>());
        int div = getResources().getDimensionPixelSize(R.dimen.xa10);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white), div, div);
        rvSwitch.setAdapter(mPtaAdapter);
        rvSwitch.addItemDecoration(defaultItemDecoration);
    }

    /**
     * Defaults shown until refresh has data; refresh resets to these same values before it looks
     * for a road "0" task.
     */
    private void initViews() {
        tvTitle.setText(R.string.m181设置定时);
        tvName.setText(mDevName);
        tvTiming.setText(R.string.m482未设置定时);
        ivHeadSwitch.setImageResource(R.drawable.smarthome_off);
    }


    /**
     * Tapping the header area always opens the editor. The head switch toggles an existing task,
     * sending 1 when the status is 0 and 0 for any other status, and opens the editor when there
     * is no task.
     */
    @OnClick({R.id.ivLeft, R.id.rlHeadSwitch, R.id.clPanelHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clPanelHead:
                jumpToSwitchTimgSet(mDevType, mDevId, mAllTimingBean);
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.rlHeadSwitch:

                if (mAllTimingBean.isTiming()) {
                    int status = mAllTimingBean.getStatus();
                    if (status == 0) {
                        editTiming(1, mAllTimingBean);
                    } else {
                        editTiming(0, mAllTimingBean);
                    }
                    // Set right after the request is sent; the callback reads it only when the
                    // reply arrives, so this ordering still reaches it in time.
                    headOrItem = 1;
                } else {
                    jumpToSwitchTimgSet(mDevType, mDevId, mAllTimingBean);
                }
                break;
        }
    }

    /**
     * 1 means the pending status change is for the header and 2 means it is for a list row. It is
     * shared by every request, so with two requests in flight the one clicked last decides how
     * both replies redraw.
     */
    private int headOrItem = 1;

    /**
     * Only the row's ivSwitch reacts. It flips the status of a timed row the same way as the head
     * switch, and otherwise opens the editor for that road.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TuyaDevTimingBean.DataBean dataBean = mPtaAdapter.getData().get(position);

        switch (view.getId()) {
            case R.id.ivSwitch:

                if (dataBean.isTiming()) {
                    int status = dataBean.getStatus();
                    headOrItem = 2;
                    if (status == 0) {
                        editTiming(1, dataBean);
                    } else {
                        editTiming(0, dataBean);
                    }
                } else {
                    jumpToSwitchTimgSet(mDevType, mDevId, dataBean);
                }
                break;
        }
    }

    /**
     * Tapping anywhere else on a row opens the editor for it, whether or not it has a task.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TuyaDevTimingBean.DataBean dataBean = mPtaAdapter.getData().get(position);
        if (dataBean != null) {
            jumpToSwitchTimgSet(mDevType, mDevId, dataBean);
        }


    }

    /**
     * Resends the task's current cid, loop, key, value and time with the new status. On code 0 it
     * toasts the "data" text and stores the status on the same bean object, so the header or the
     * list can redraw from it without another fetch.
     */
    private void editTiming(final int status, final TuyaDevTimingBean.DataBean bean) {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("cid", bean.getCid());
        jsonMap.put("status", status);
        jsonMap.put("loopType", bean.getLoopType());
        jsonMap.put("loopValue", bean.getLoopValue());
        jsonMap.put("cKey", bean.getcKey());
        jsonMap.put("devType", mDevType);
        jsonMap.put("cValue", bean.getcValue());
        jsonMap.put("timeValue", bean.getTimeValue());
        jsonMap.put(SmartTaskEnum.UPDATESMARTASK.getKey(), SmartTaskEnum.UPDATESMARTASK.getValue());
        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String msg = jsonObject.getString("data");
                        toast(msg);
                        // Applied only after the server accepts the change, so a failed request
                        // leaves the shown status as it was.
                        bean.setStatus(status);
                        if (headOrItem == 1) {
                            setAllTimingViews(bean);
                        } else {
                            mPtaAdapter.notifyDataSetChanged();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    /**
     * Opens SwitchDetailActivity with the device, name, road and a flag. The task fields are added
     * only when isTiming() is true, so for a road without a task the editor gets no cid or
     * schedule.
     */
    private void jumpToSwitchTimgSet(String devType, String devId, TuyaDevTimingBean.DataBean dataBean) {
        Intent intent = new Intent(this, SwitchDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("devId", devId);
        bundle.putString("devType", devType);
        bundle.putString("name", dataBean.getName());
        bundle.putBoolean("isTimeSet", dataBean.isTiming());
        bundle.putString("road", dataBean.getRoad());
        if (dataBean.isTiming()) {
            bundle.putInt("cid", dataBean.getCid());
            bundle.putString("timeValue", dataBean.getTimeValue());
            bundle.putString("key", dataBean.getcKey());
            bundle.putInt("loopType", dataBean.getLoopType());
            bundle.putString("loopValue", dataBean.getLoopValue());
            bundle.putString("cValue", dataBean.getcValue());
        }
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }
}
