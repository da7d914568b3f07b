package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.LinkageDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One linkage: shows its settings and devices, lets them be edited, enabled or disabled and
 * saved with the linkage's cid, or deletes the linkage.
 */
public class LinkageDetailActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request codes for the two screens whose results onActivityResult applies to this linkage.
     */
    public static final int REQUEST_TIMING_CODE = 2;
    public static final int REQUEST_SOCKETSET_CODE = 3;

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.cl_select_ammeter)
    ConstraintLayout clAmmeter;
    @BindView(R.id.tv_ammeter_name)
    TextView tvAmmeterName;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.et_power)
    EditText etPower;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    @BindView(R.id.ivTimging)
    ImageView ivTimging;
    @BindView(R.id.socket_setting)
    RelativeLayout mRlsocketSet;
    @BindView(R.id.socket_model)
    TextView tvSocketModel;
    @BindView(R.id.iv_icon1)
    ImageView ivSocketWork;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;

    /**
     * Never null after initIntent: an empty DataBean is used when no extra is passed.
     */
    private LinkageBean.DataBean dataBean;
    /**
     * Null until a priority is passed in or picked. Saving with a socket in the list requires it.
     */
    private LinkageBean.DataBean.PriorityBean socketPriorityBean;
    private List<AmmeterBean> ammeterList;
    private List<SceneLinkageDevSettingBean> mDeviceList;
    private LinkageDeviceAdapter mLinkageDeviceAdapter;
    private String[] weeks;

    /**
     * Working copies of the linkage fields. Edits change these, and upLinkageData sends them.
     */
    private String linkageName;
    private String mainId;
    private String mainHost;
    private String limitType;
    private String timeValue;
    /**
     * -1 is a single run and 0 is every day. Otherwise loopValue holds one '1' or '0' per weekday,
     * indexed like weeks.
     */
    private int loopType;
    private String loopValue;
    private boolean isSetTimeCycle;
    /**
     * 1 when the time condition is on. It starts as 1 only if the linkage already has a timeValue.
     */
    private int isTime;
    /**
     * 0 is enabled, 1 is disabled.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Weekday labels in the same order as loopValue's flags: character j selects weeks[j].
        weeks = new String[]{getString(R.string.m35), getString(R.string.m36), getString(R.string.m37),
                getString(R.string.m38), getString(R.string.m39), getString(R.string.m40),
                getString(R.string.m41)};
        // initIntent must run first, because initViews and initRecyclerView read the fields and
        // lists it fills.
        initIntent();
        initViews();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initIntent() {
        Intent intent = getIntent();
        dataBean = intent.getParcelableExtra("linkageBean");
        if (dataBean == null) dataBean = new LinkageBean.DataBean();
        mDeviceList = intent.getParcelableArrayListExtra("conf");
        if (mDeviceList == null) mDeviceList = new ArrayList<>();
        socketPriorityBean = intent.getParcelableExtra("priority");
        ammeterList = intent.getParcelableArrayListExtra("ammeterlist");
        if (ammeterList == null) ammeterList = new ArrayList<>();

        linkageName = dataBean.getName();
        mainId = dataBean.getMainId();
        mainHost = dataBean.getMainHost();
        // A missing limitType defaults to greater, shown as '>'.
        limitType = TextUtils.isEmpty(dataBean.getLimitType()) ? "greater" : dataBean.getLimitType();
        status = dataBean.getStatus();
        timeValue = dataBean.getTimeValue();
        isTime = TextUtils.isEmpty(timeValue) ? 0 : 1;
        loopValue = dataBean.getLoopValue();
        // A null or non-numeric loopType becomes -1, which is shown as a single run.
        try {
            loopType = Integer.parseInt(dataBean.getLoopType());
        } catch (NumberFormatException e) {
            loopType = -1;
        }
    }

    private void initViews() {
        tvTitle.setText(linkageName);
        etName.setText(linkageName);
        etPower.setText(String.valueOf(dataBean.getLimitValue()));
        // Any limitType other than greater or equal shows '<'.
        textview3.setText("greater".equals(limitType) ? ">" : "equal".equals(limitType) ? "=" : "<");
        setStatusUI();
        ivTimging.setImageResource(isTime == 1 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
        if (TextUtils.isEmpty(timeValue)) {
            tvTime.setText(R.string.m185未设置);
            tvWeeks.setText(R.string.m185未设置);
        } else {
            setRepeatUI();
        }
        // The ammeter row names the trigger meter and only opens a choice when there are several.
        String ammeterName = mainId;
        // If no meter's serial matches mainId, the raw mainId is shown as the name.
        for (AmmeterBean bean : ammeterList) {
            if (bean.getDeviceSn() != null && bean.getDeviceSn().equals(mainId)) {
                ammeterName = bean.getDeviceName();
                break;
            }
        }
        tvAmmeterName.setText(ammeterName);
        clAmmeter.setVisibility(ammeterList.size() > 1 ? View.VISIBLE : View.GONE);
        setSocketUI();
    }

    private void initRecyclerView() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        mLinkageDeviceAdapter = new LinkageDeviceAdapter(R.layout.item_linkage_device, mDeviceList);
        rvDevice.setAdapter(mLinkageDeviceAdapter);
        // While the list has no devices, the empty view acts as an add button.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvDevice, false);
        emptyView.findViewById(R.id.clEmpty).setOnClickListener(v -> toAddDevice());
        ((TextView) emptyView.findViewById(R.id.tvEmptyAdd)).setText(R.string.m273暂无设备点击添加);
        mLinkageDeviceAdapter.setEmptyView(emptyView);
        // The same pixel size is used for both divider dimensions.
        int div = getResources().getDimensionPixelSize(R.dimen.xa10);
        rvDevice.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.iphone_background), div, div));
        mLinkageDeviceAdapter.setOnItemChildClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull MessageScenesLinkageBean states) {
        // Only type 1 carries a device setting for this list; other types are ignored.
        if (states.getType() == 1) {
            setRvDevice(states.getBean());
        }
    }

    /** Replaces the entry with the same devId, or appends the returned setting. */
    private void setRvDevice(SceneLinkageDevSettingBean bean) {
        List<SceneLinkageDevSettingBean> data = mLinkageDeviceAdapter.getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (bean.getDevId() != null && bean.getDevId().equals(data.get(i).getDevId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            data.set(index, bean);
            mLinkageDeviceAdapter.notifyDataSetChanged();
        } else {
            mLinkageDeviceAdapter.addData(bean);
        }
        // A socket may just have been added, so the socket row is recomputed.
        setSocketUI();
    }

    private boolean hasSocket() {
        // setSocketUI first runs from initViews, before initRecyclerView creates the adapter. At
        // that point the intent list is read directly.
        for (SceneLinkageDevSettingBean bean : mLinkageDeviceAdapter == null ? mDeviceList : mLinkageDeviceAdapter.getData()) {
            if ("socket".equals(bean.getDevType())) return true;
        }
        return false;
    }

    private void setSocketUI() {
        mRlsocketSet.setVisibility(hasSocket() ? View.VISIBLE : View.GONE);
        // Starts as "not set", and a priority type outside 0 to 3 keeps that text.
        tvSocketModel.setText(R.string.m185未设置);
        if (socketPriorityBean != null) {
            switch (socketPriorityBean.getType()) {
                case 0:
                    tvSocketModel.setText(R.string.m410常开模式);
                    ivSocketWork.setImageResource(R.drawable.mod_power);
                    break;
                case 1:
                    tvSocketModel.setText(R.string.m412普通模式);
                    ivSocketWork.setImageResource(R.drawable.mod_nomal);
                    break;
                case 2:
                    tvSocketModel.setText(R.string.m414省电模式);
                    ivSocketWork.setImageResource(R.drawable.mod_save);
                    break;
                case 3:
                    tvSocketModel.setText(R.string.m416自定义模式);
                    ivSocketWork.setImageResource(R.drawable.mod_diy);
                    break;
            }
        }
        tvSocketModel.setMaxLines(1);
    }

    private void setStatusUI() {
        // Status 0 is enabled, as in the linkage lists.
        ivStatus.setImageResource(status == 0 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
        tvStatusValue.setText(status == 0 ? R.string.m125启用中 : R.string.m382已停用);
    }

    private void setRepeatUI() {
        tvTime.setText(timeValue);
        StringBuilder loopStyle = new StringBuilder();
        // -1 is a single run, and 0 or all seven flags set means every day. Example: "1010000"
        // lists weeks[0] and weeks[2] joined by a comma. Characters past the seventh are ignored,
        // and a null loopValue leaves the text empty.
        if (loopType == -1) {
            loopStyle.append(getString(R.string.m384单次));
        } else if (loopType == 0 || "1111111".equals(loopValue)) {
            loopStyle.append(getString(R.string.m186每天));
        } else if (loopValue != null) {
            char[] flags = loopValue.toCharArray();
            for (int j = 0; j < flags.length && j < weeks.length; j++) {
                if (flags[j] == '1') {
                    loopStyle.append(weeks[j]).append(",");
                }
            }
        }
        String cycleDay = loopStyle.toString();
        // Removes the comma left after the last selected day.
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvWeeks.setText(cycleDay);
    }

    @OnClick({R.id.ivLeft, R.id.ivStatus, R.id.ivTimging, R.id.ivAddDevice, R.id.clTime, R.id.btnSave,
            R.id.btnDelete, R.id.cl_select_ammeter, R.id.socket_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivStatus:
                // The change is only local; it is sent when the linkage is saved.
                status = status == 0 ? 1 : 0;
                setStatusUI();
                break;
            case R.id.ivTimging:
                isTime = isTime == 0 ? 1 : 0;
                ivTimging.setImageResource(isTime == 1 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
                break;
            case R.id.ivAddDevice:
                toAddDevice();
                break;
            case R.id.clTime:
                toSetTiming();
                break;
            case R.id.btnSave:
                // While Cons.isflag is set, saving is refused with message m7.
                if (!Cons.isflag) {
                    upLinkageData();
                } else {
                    T.make(R.string.m7, this);
                }
                break;
            case R.id.btnDelete:
                deleteLinkage();
                break;
            case R.id.cl_select_ammeter:
                selectorAmmeter();
                break;
            case R.id.socket_setting:
                Intent intent = new Intent(this, SocketWorkSelectActivity.class);
                // Passes the current priority, which may be null, to the picker.
                intent.putExtra("priority", socketPriorityBean);
                startActivityForResult(intent, REQUEST_SOCKETSET_CODE);
                break;
        }
    }

    private void toAddDevice() {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        // Passes the name as currently typed, even if it has not been saved.
        intent.putExtra("linkageName", etName.getText().toString());
        intent.putExtra("sceneceOrLinkage", 2);
        intent.putExtra("activity", LinkageDetailActivity.class.getName());
        jumpTo(intent, false);
    }

    private void toSetTiming() {
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSetTimeCycle", isSetTimeCycle);
        bundle.putString("timeValue", timeValue);
        bundle.putInt("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TIMING_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the linkage unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_TIMING_CODE) {
            // Missing extras become -1, a single run, and null strings. isTime is not changed
            // here.
            loopType = data.getIntExtra("loopType", -1);
            loopValue = data.getStringExtra("loopValue");
            timeValue = data.getStringExtra("timeValue");
            isSetTimeCycle = data.getBooleanExtra("isSetTimeCycle", false);
            setRepeatUI();
        } else if (requestCode == REQUEST_SOCKETSET_CODE) {
            LinkageBean.DataBean.PriorityBean priority = data.getParcelableExtra("priority");
            // A null priority keeps the earlier choice.
            if (priority != null) {
                socketPriorityBean = priority;
                setSocketUI();
            }
        }
    }

    /**
     * Checks run in this order: name, time, power, devices, socket priority. Each failure stops
     * with its own message; otherwise the whole linkage is sent under its cid.
     */
    private void upLinkageData() {
        linkageName = etName.getText().toString();
        if (TextUtils.isEmpty(linkageName)) {
            toast(R.string.m419联动名称未设置);
            return;
        }
        // A time is required only while timing is switched on. With timing off, an empty timeValue
        // is accepted.
        if (isTime == 1 && TextUtils.isEmpty(timeValue)) {
            toast(R.string.m394时间未设置);
            return;
        }
        int limitValue;
        try {
            // Only whole numbers pass. "12.5" or an empty field shows m420.
            limitValue = Integer.parseInt(etPower.getText().toString().trim());
        } catch (NumberFormatException e) {
            toast(R.string.m420并网功率输入有误);
            return;
        }
        // conf is sent in the adapter's current order, including any moves made with ivUp or
        // ivDown.
        List<SceneLinkageDevSettingBean> conf = mLinkageDeviceAdapter.getData();
        if (conf.isEmpty()) {
            toast(R.string.m422联动设备不能为空);
            return;
        }
        // Instead of failing, this opens the socket mode picker. The user has to press save again
        // after choosing.
        if (hasSocket() && socketPriorityBean == null) {
            Intent intent = new Intent(this, SocketWorkSelectActivity.class);
            startActivityForResult(intent, REQUEST_SOCKETSET_CODE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(SmartTaskEnum.UPDATELINKAGE.getKey(), SmartTaskEnum.UPDATELINKAGE.getValue());
            jsonObject.put("lan", getLanguage());
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("limitValue", limitValue);
            jsonObject.put("limitType", limitType);
            jsonObject.put("loopType", loopType);
            jsonObject.put("loopValue", loopValue);
            jsonObject.put("name", linkageName);
            jsonObject.put("status", status);
            jsonObject.put("isTime", isTime);
            jsonObject.put("timeValue", timeValue);
            jsonObject.put("mainId", mainId);
            jsonObject.put("mainHost", mainHost);
            jsonObject.put("userId", SmartHomeUtil.getUserId());
            JSONArray jsonArray = new JSONArray();
            for (SceneLinkageDevSettingBean bean : conf) {
                // Each setting is serialised with Gson and parsed back, so it nests as a JSON
                // object rather than as a quoted string.
                jsonArray.put(new JSONObject(new Gson().toJson(bean)));
            }
            jsonObject.put("conf", jsonArray);
            if (socketPriorityBean != null) {
                jsonObject.put("priority", new JSONObject(new Gson().toJson(socketPriorityBean)));
            }
            // Android's JSONObject escapes '/' as "\/". The replace turns these back into plain
            // slashes in the sent text.
            postTask(jsonObject.toString().replace("\\/", "/"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void deleteLinkage() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(SmartTaskEnum.DELETELINKAGE.getKey(), SmartTaskEnum.DELETELINKAGE.getValue());
                        // The cid alone identifies the linkage to delete.
                        jsonObject.put("cid", dataBean.getCid());
                        jsonObject.put("userId", SmartHomeUtil.getUserId());
                        jsonObject.put("lan", getLanguage());
                        postTask(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /** Sends a linkage task; code 0 refreshes the linkage lists and closes this screen. */
    private void postTask(String json) {
        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    // Code 0 refreshes the linkage lists through FreshLinkageMsg and closes the
                    // screen. The reply's data text is passed to T.make for every code.
                    if (code == 0) {
                        EventBus.getDefault().post(new FreshLinkageMsg());
                        finish();
                    }
                    T.make(object.optString("data"), LinkageDetailActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                Mydialog.Dismiss();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the switch, so position must be valid for the adapter's current
        // data.
        SceneLinkageDevSettingBean devSettingBean = mLinkageDeviceAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ivDown:
                mLinkageDeviceAdapter.itemDown(position);
                break;
            case R.id.ivUp:
                mLinkageDeviceAdapter.itemUp(position);
                break;
            case R.id.rlEdit:
                Intent intent = new Intent(this, DevSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("settingBean", devSettingBean);
                // The typed name is passed along even if it has not been saved yet.
                bundle.putString("sceneName", etName.getText().toString());
                bundle.putString("activityName", LinkageDetailActivity.class.getName());
                intent.putExtras(bundle);
                jumpTo(intent, false);
                break;
            case R.id.rlDelete:
                new CircleDialog.Builder()
                        .setWidth(0.75f)
                        .setTitle(getString(R.string.警告))
                        .setText(getString(R.string.dataloggers_declte_prompt))
                        .setGravity(Gravity.CENTER)
                        .setPositive(getString(R.string.all_ok), v -> {
                            // position is the one captured when the dialog opened. The socket row
                            // is refreshed because the removed device may have been the only
                            // socket.
                            mLinkageDeviceAdapter.remove(position);
                            setSocketUI();
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    private void selectorAmmeter() {
        // names follows ammeterList's order, so the picked position indexes both lists.
        List<String> names = new ArrayList<>();
        for (AmmeterBean bean : ammeterList) {
            names.add(bean.getDeviceName());
        }
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.geographydata_changetimezone))
                .setGravity(Gravity.CENTER)
                .setMaxHeight(0.45F)
                .setItems(names, (parent, view, position, id) -> {
                    mainId = ammeterList.get(position).getDeviceSn();
                    tvAmmeterName.setText(names.get(position));
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }
}
