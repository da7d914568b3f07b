package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ChargingHeadListAdapter;
import com.welbedex.shinephone.adapter.smarthome.ChargingListAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.FreshTimingMsg;
import com.welbedex.shinephone.bean.smarthome.ChargingBean;
import com.welbedex.shinephone.bean.smarthome.ChargingHeadBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * EV charger screen: a strip of the user's chargers, the chosen gun's state, start and stop of a
 * charge (the centre circle), solar mode, charging presets, records and the settings with the
 * authorised users.
 */
public class SmarthomeChargingActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.linearlayout2)
    LinearLayout mStatusGroup;
    @BindView(R.id.smart_home_empty_page)
    View emptyPage;
    @BindView(R.id.rl_Charging)
    RelativeLayout rlCharging;
    @BindView(R.id.tv_AC_DC)
    TextView tvModel;
    @BindView(R.id.tv_Gun)
    TextView tvGun;
    @BindView(R.id.tvSwitchGun)
    TextView tvSwitchGun;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_charging_status)
    ImageView ivChargingStatus;
    @BindView(R.id.tv_charging_status)
    TextView tvChargingStatus;
    @BindView(R.id.iv_charging_icon)
    ImageView ivChargingIcon;
    @BindView(R.id.linearlayout3)
    LinearLayout llBottomGroup;
    @BindView(R.id.iv_circle_background)
    ImageView ivfinishBackground;
    @BindView(R.id.srl_pull)
    SwipeRefreshLayout srlPull;
    @BindView(R.id.rv_charging)
    RecyclerView mRvCharging;
    @BindView(R.id.rl_solar)
    RelativeLayout mRlSolar;
    @BindView(R.id.iv_limit)
    ImageView mIvLimit;
    @BindView(R.id.tv_solar)
    TextView mTvSolar;
    @BindView(R.id.linearlayout1)
    RelativeLayout linearlayout1;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;

    /**
     * Indexed by the row picked in choosePreset, so this order must match the names listed there:
     * money, energy, time.
     */
    private static final String[] PRESET_TYPES = {"money", "energy", "time"};

    /**
     * The charger to select after the next list load. It starts from the "devId" extra and follows
     * each selection.
     */
    private String mDevId;
    private List<ChargingBean.DataBean> mChargers = new ArrayList<>();
    private List<ChargingHeadBean.DataBean> mHeadList = new ArrayList<>();
    private ChargingHeadListAdapter mHeadAdapter;
    private ChargingBean.DataBean mCharger;
    /**
     * Either 1 or 2. It is forced to 1 for single-connector chargers in selectCharger.
     */
    private int mGunId = 1;
    /**
     * Last status the server sent for the chosen gun. It stays null until the first gun load, and
     * while null startOrStop does nothing.
     */
    private String mStatus;
    /**
     * 1 means solar mode is on; setSolar sends the opposite value.
     */
    private int mSolar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smarthome_charging);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Both subscribers below reload data only
        // while the screen exists.
        EventBus.getDefault().register(this);
        mDevId = getIntent().getStringExtra("devId");
        mHeadAdapter = new ChargingHeadListAdapter(mHeadList);
        mRvCharging.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvCharging.setAdapter(mHeadAdapter);
        // The last row is always the "add" entry appended by refresh, so it opens the add screen
        // instead of selecting a charger. With 2 chargers, position 2 is the add row.
        mHeadAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == mHeadAdapter.getItemCount() - 1) {
                toAddCharger();
            } else {
                selectCharger(position, 1);
            }
        });
        srlPull.setOnRefreshListener(this::refresh);
        linearlayout1.setOnClickListener(v -> startOrStop());
        // The empty page stays up until a list with at least one charger arrives.
        showEmpty(true);
        refresh();
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            MyUtils.hideAllView(View.GONE, srlPull);
            MyUtils.showAllView(emptyPage);
        } else {
            MyUtils.hideAllView(View.GONE, emptyPage);
            MyUtils.showAllView(srlPull);
        }
    }

    /**
     * Used only once mCharger is set; mGunId picks the connector.
     */
    private Map<String, Object> baseParams() {
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("sn", mCharger.getChargeId());
        jsonMap.put("connectorId", mGunId);
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("lan", getLanguage());
        return jsonMap;
    }

    /** The user's chargers; keeps the chosen charger selected when it is still there. */
    private void refresh() {
        // The dialog and the pull spinner are cleared on both the success and the error path.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("lan", getLanguage());
        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingList(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                srlPull.setRefreshing(false);
                try {
                    int code = new JSONObject(json).getInt("code");
                    // A non-zero code is handled as an empty list, so the screen falls back to the
                    // empty page.
                    ChargingBean bean = code == 0 ? new Gson().fromJson(json, ChargingBean.class) : null;
                    mChargers.clear();
                    if (bean != null && bean.getData() != null) {
                        mChargers.addAll(bean.getData());
                    }
                    mHeadList.clear();
                    int pos = 0;
                    for (int i = 0; i < mChargers.size(); i++) {
                        ChargingBean.DataBean charger = mChargers.get(i);
                        ChargingHeadBean.DataBean head = new ChargingHeadBean.DataBean();
                        head.setDevType("charger");
                        // Falls back to the charge id when the charger has no name.
                        head.setName(TextUtils.isEmpty(charger.getName()) ? charger.getChargeId() : charger.getName());
                        mHeadList.add(head);
                        // Picks the last charger whose id equals mDevId. With no match, the first
                        // charger is used.
                        if (charger.getChargeId() != null && charger.getChargeId().equals(mDevId)) {
                            pos = i;
                        }
                    }
                    // The trailing "add" entry is always present, even with no chargers, so the
                    // head list is one longer than mChargers.
                    ChargingHeadBean.DataBean add = new ChargingHeadBean.DataBean();
                    add.setDevType("add");
                    mHeadList.add(add);
                    mHeadAdapter.replaceData(mHeadList);
                    if (mChargers.isEmpty()) {
                        showEmpty(true);
                    } else {
                        showEmpty(false);
                        // Keeps the chosen gun only when the same charger is selected again; a
                        // different charger starts at gun 1.
                        selectCharger(pos, mCharger != null && mCharger.getChargeId().equals(mChargers.get(pos).getChargeId()) ? mGunId : 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmpty(true);
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
                srlPull.setRefreshing(false);
                showEmpty(true);
            }
        });
    }

    /**
     * pos indexes mChargers and mHeadList alike; the "add" row is never passed here.
     */
    private void selectCharger(int pos, int gunId) {
        for (int i = 0; i < mHeadList.size(); i++) {
            mHeadList.get(i).setChecked(i == pos);
        }
        mHeadAdapter.notifyDataSetChanged();
        mCharger = mChargers.get(pos);
        mDevId = mCharger.getChargeId();
        // A single-connector charger always uses gun 1, whatever gun was asked for.
        mGunId = mCharger.getConnectors() > 1 ? gunId : 1;
        // Any model other than "ACChargingPoint" is shown as DC.
        tvModel.setText("ACChargingPoint".equals(mCharger.getModel()) ? R.string.m112交流 : R.string.m113直流);
        // Exactly 1 connector is labelled single gun; any other count is labelled dual gun.
        tvGun.setText(mCharger.getConnectors() == 1 ? R.string.m114单枪 : R.string.m115双枪);
        tvSwitchGun.setText(mGunId == 1 ? R.string.m110A枪 : R.string.m111B枪);
        refreshGun();
    }

    /** State, solar mode and preset of the chosen gun. */
    private void refreshGun() {
        Mydialog.Show(this);
        // The screen is updated only on code 0. Other codes and parse errors keep the previous
        // display.
        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingGunNew(), SmartHomeUtil.mapToJsonString(baseParams()), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("code") == 0) {
                        showGun(object.getJSONObject("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }

    private void showGun(JSONObject data) {
        // optString yields "" when status is missing, and statusText shows that as the fault text.
        mStatus = data.optString("status");
        mSolar = data.optInt("solar");
        boolean charging = "Charging".equals(mStatus);
        // These four states allow a tap on the circle. startOrStop checks the same set, so change
        // both together.
        boolean usable = charging || "Available".equals(mStatus) || "Preparing".equals(mStatus) || "Finishing".equals(mStatus);
        tvStatus.setText(statusText(mStatus));
        ivChargingStatus.setImageResource(usable ? R.drawable.charger_status_on : R.drawable.charger_status_off);
        ivAnim.setVisibility(charging ? View.VISIBLE : View.INVISIBLE);
        // "Finishing" gets the gray circle; every other state gets the white one.
        ivfinishBackground.setImageResource("Finishing".equals(mStatus) ? R.drawable.circle_gray : R.drawable.circle_white_bg);
        if (charging) {
            // While charging, the text shows the stop hint with the delivered energy and the
            // current power. Missing values count as 0.
            tvChargingStatus.setText(String.format("%1$s  %2$s kWh  %3$s kW", getString(R.string.m点击停止),
                    SmartHomeUtil.showDouble(data.optDouble("energy", 0)), SmartHomeUtil.showDouble(data.optDouble("power", 0))));
        } else if (usable) {
            // A preset is shown only when both cKey and cValue are present and cKey is one of the
            // three known types.
            String preset = presetText(data.optString("cKey"), data.optString("cValue"));
            tvChargingStatus.setText(preset == null ? getString(R.string.m点击充电) : getString(R.string.m点击充电) + "  " + preset);
        } else {
            tvChargingStatus.setText(statusText(mStatus));
        }
        mIvLimit.setImageResource(mSolar == 1 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
    }

    private String presetText(String type, String value) {
        // Returning null means there is no preset line, and the caller then shows the plain
        // prompt.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(value)) {
            return null;
        }
        switch (type) {
            case "money":
                return getString(R.string.m按金额) + " " + value;
            case "energy":
                // Only the energy preset carries a unit; money and time values are shown as sent.
                return getString(R.string.m按电量) + " " + value + " kWh";
            case "time":
                return getString(R.string.m按时间) + " " + value;
            default:
                return null;
        }
    }

    private String statusText(String status) {
        // A null status shows nothing, while an unknown or empty status maps to the fault text
        // below.
        if (status == null) {
            return "";
        }
        switch (status) {
            case "Available":
                return getString(R.string.m117空闲);
            case "Charging":
                return getString(R.string.m118充电中);
            case "Preparing":
                return getString(R.string.m119准备中);
            case "Finishing":
                return getString(R.string.m120充电结束);
            case "Unavailable":
                return getString(R.string.m122不可用);
            case "Accepted":
                return getString(R.string.m125启用中);
            // Any status not listed above, including "", is reported as a fault.
            default:
                return getString(R.string.m121故障);
        }
    }

    @OnClick({R.id.ivLeft, R.id.rl_solar, R.id.ll_Authorization, R.id.ll_record, R.id.ll_charging, R.id.rl_switch_gun, R.id.to_add_device})
    public void onClickListener(View clickedView) {
        // Back and add work without a charger. The other targets need mCharger and are refused
        // while Cons.isflag is set.
        if (clickedView.getId() == R.id.ivLeft) {
            finish();
            return;
        }
        if (clickedView.getId() == R.id.to_add_device) {
            toAddCharger();
            return;
        }
        if (mCharger == null) {
            return;
        }
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        switch (clickedView.getId()) {
            case R.id.rl_solar:
                setSolar();
                break;
            case R.id.ll_Authorization:
                Intent intent = new Intent(this, ChargingSetActivity.class);
                intent.putExtra("sn", mCharger.getChargeId());
                jumpTo(intent, false);
                break;
            case R.id.ll_record:
                showRecords();
                break;
            case R.id.ll_charging:
                choosePreset();
                break;
            case R.id.rl_switch_gun:
                chooseGun();
                break;
            default:
                break;
        }
    }

    private void toAddCharger() {
        if (Cons.isflag) {
            T.toast(R.string.m7);
            return;
        }
        Intent intent = new Intent(this, AddhomeDeviceActivity.class);
        intent.putExtra("type", "charger");
        startActivity(intent);
    }

    /** Starts a charge on the chosen gun, or stops the one running. */
    private void startOrStop() {
        // Nothing happens until a charger and its gun state have loaded.
        if (mCharger == null || mStatus == null) {
            return;
        }
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        String action;
        // The status decides the command: Charging stops; Available, Preparing or Finishing
        // starts; anything else only shows the status text.
        if ("Charging".equals(mStatus)) {
            action = "remoteStopTransaction";
        } else if ("Available".equals(mStatus) || "Preparing".equals(mStatus) || "Finishing".equals(mStatus)) {
            action = "remoteStartTransaction";
        } else {
            toast(statusText(mStatus));
            return;
        }
        Map<String, Object> jsonMap = baseParams();
        jsonMap.put("action", action);
        postAndRefresh(SmartHomeUrlUtil.postRequestReseerveCharging(), jsonMap);
    }

    private void setSolar() {
        Map<String, Object> jsonMap = baseParams();
        // Toggles the mode: 1 sends 0, and any other value sends 1.
        jsonMap.put("solar", mSolar == 1 ? 0 : 1);
        postAndRefresh(SmartHomeUrlUtil.postRequestSetSolar(), jsonMap);
    }

    /** Sends a command; on code 0 shows the server's message and reloads the gun. */
    private void postAndRefresh(String url, Map<String, Object> jsonMap) {
        Mydialog.Show(this);
        PostUtil.postJson(url, SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    // Reloads only on success, so the display follows the new state.
                    if (object.getInt("code") == 0) {
                        refreshGun();
                    }
                    // The server's "data" text is shown when present. Without it, a generic
                    // success or failure message is chosen by code.
                    String msg = object.optString("data");
                    toast(TextUtils.isEmpty(msg) ? getString(object.getInt("code") == 0 ? R.string.all_success : R.string.all_failed) : msg);
                } catch (JSONException e) {
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
                toast(R.string.all_failed);
            }
        });
    }

    private void choosePreset() {
        // This order must match PRESET_TYPES; for example, row 1 maps to "energy".
        String[] names = {getString(R.string.m按金额), getString(R.string.m按电量), getString(R.string.m按时间)};
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m预设充电))
                .setItems(names, (AdapterView.OnItemClickListener) (parent, view, position, id) -> {
                    Intent intent = new Intent(this, ChargingPresetEditActivity.class);
                    intent.putExtra("sn", mCharger.getChargeId());
                    intent.putExtra("connectorId", mGunId);
                    intent.putExtra("type", PRESET_TYPES[position]);
                    jumpTo(intent, false);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /** All chargers with their state; a row's gun label switches its gun, a tap on the row selects it. */
    private void chooseGun() {
        // The adapter gets its own copy of the list in the same order, so its positions still
        // index mChargers.
        final ChargingListAdapter adapter = new ChargingListAdapter(new ArrayList<>(mChargers));
        // Preselects the current gun for the chosen charger only; other chargers have no entry
        // until toggled.
        adapter.setGunIds(mCharger.getChargeId(), mGunId);
        // Array holder so the click lambda can reach the dialog, which exists only after show()
        // returns.
        final DialogFragment[] dialog = new DialogFragment[1];
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ChargingBean.DataBean charger = adapter.getItem(position);
            if (charger != null && charger.getConnectors() > 1) {
                Integer gun = adapter.getGunIds().get(charger.getChargeId());
                // Flips between guns: 2 goes to 1, and no entry or 1 goes to 2. Single-connector
                // chargers are left alone.
                adapter.setGunIds(charger.getChargeId(), gun != null && gun == 2 ? 1 : 2);
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            ChargingBean.DataBean charger = adapter.getItem(position);
            Integer gun = charger == null ? null : adapter.getGunIds().get(charger.getChargeId());
            if (dialog[0] != null) {
                dialog[0].dismiss();
            }
            // No entry for this charger means gun 1.
            selectCharger(position, gun == null ? 1 : gun);
        });
        dialog[0] = new CircleDialog.Builder()
                .setTitle(getString(R.string.m选择充电桩))
                .setItems(adapter, new LinearLayoutManager(this))
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void showRecords() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = baseParams();
        // Only the first page of records is requested.
        jsonMap.put("page", 1);
        PostUtil.postJson(SmartHomeUrlUtil.postUserChargingRecord(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    // A non-zero code and missing or empty data both count as no records.
                    JSONArray array = object.getInt("code") == 0 ? object.optJSONArray("data") : null;
                    if (array == null || array.length() == 0) {
                        toast(R.string.m暂无充电记录);
                        return;
                    }
                    List<String> rows = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject record = array.getJSONObject(i);
                        // Each row is the start time, the energy in kWh, then the cost.
                        rows.add(String.format("%1$s  %2$s kWh  %3$s", record.optString("startTime"),
                                SmartHomeUtil.showDouble(record.optDouble("energy", 0)), SmartHomeUtil.showDouble(record.optDouble("cost", 0))));
                    }
                    new CircleDialog.Builder()
                            .setTitle(getString(R.string.m充电记录))
                            .setItems(rows, (AdapterView.OnItemClickListener) (parent, view, position, id) -> {
                            })
                            .setNegative(getString(R.string.all_ok), null)
                            .show(getSupportFragmentManager());
                } catch (JSONException e) {
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
                toast(R.string.all_failed);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshTiming(FreshTimingMsg msg) {
        // Ignored before a charger is selected, since baseParams needs one.
        if (mCharger != null) {
            refreshGun();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(@NonNull DeviceAddOrDelMsg msg) {
        // Only charger additions or removals reload the list.
        if ("charger".equals(msg.getDevType())) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
