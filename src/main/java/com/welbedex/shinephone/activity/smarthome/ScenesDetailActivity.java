/*
 * Edits one existing scene: its name, icon, enabled state, time, repeat days and list of device
 * settings. The scene and its device list come in through the launching Intent. The icon and the
 * timing come back through onActivityResult, and device settings arrive as
 * MessageScenesLinkageBean events over EventBus, which is registered in onCreate and unregistered
 * in onDestroy. Each user edit sets isShowSaveTips, so back() asks before discarding changes.
 * Saving posts the whole scene as JSON and deleting posts a delete task to the same endpoint. When
 * the server replies with code 0, both post FreshScenesMsg and finish.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ScenesDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScenesDetailActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request codes that onActivityResult uses to tell the icon picker's result from the timing
     * screen's result.
     */
    public static final int REQUEST_ICON_CODE = 1;
    public static final int REQUEST_TIMING_CODE = 2;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvNameValue)
    TextView tvNameValue;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivTimging)
    ImageView ivTimging;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    /**
     * Starts as the "conf" extra, or an empty list when that extra is missing, and is handed to
     * the adapter; later reads go through mScenesDeviceAdapter.getData().
     */
    private List<SceneLinkageDevSettingBean> mDeviceList;
    private String scenesName;
    private ScenesBean.DataBean dataBean;
    private String iconName;
    /**
     * 0 is shown as enabled (on image, m125 text) and any other value as disabled; setStatus flips
     * it between 0 and 1, and it is sent as "status" on save.
     */
    private int status;
    /**
     * Only drives the ivTimging image; it is not sent by upScenesData and toggling it does not
     * mark the scene unsaved.
     */
    private int timeStatus;
    private String loopValue;
    /**
     * -1 is shown as a single run, 0 as every day, and any other value means loopValue holds a
     * per-weekday mask.
     */
    private int loopType;
    private String timeValue;
    /**
     * Sent to the timing screen so it knows whether a time was already set; it is set true when
     * timeValue is non-empty or from the timing result.
     */
    private boolean isSetTimeCycle;
    private ScenesDeviceAdapter mScenesDeviceAdapter;
    private String[] weeks;
    /**
     * Set by every edit (name, icon, status, timing, device add, edit or removal) and cleared
     * after a save reply, so that back() can warn about unsaved changes.
     */
    private boolean isShowSaveTips = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order matters: initResource fills weeks, which setRepeatUI in initViews reads;
        // initIntent must fill the fields before initViews shows them; and initRecyclerView
        // creates the adapter that initListeners attaches to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initResource();
        initIntent();
        initViews();
        initRecyclerView();
        initListeners();
    }

    private void initListeners() {
        mScenesDeviceAdapter.setOnItemChildClickListener(this);
    }

    private void initResource() {
        isSetTimeCycle = false;
        weeks = new String[]{getString(R.string.m35),
                getString(R.string.m36),
                getString(R.string.m37),
                getString(R.string.m38),
                getString(R.string.m39),
                getString(R.string.m40),
                getString(R.string.m41)};
    }

    /**
     * Receives device settings chosen or edited in other screens; only type 2 carries a
     * SceneLinkageDevSettingBean, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull MessageScenesLinkageBean bean) {
        switch (bean.getType()) {
            case 2://返回的设置的配置信息
                SceneLinkageDevSettingBean deviceBean = (SceneLinkageDevSettingBean) bean.getBean();
                setRvDevice(deviceBean);
                break;
            default:
                break;
        }
    }

    /**
     * Upserts by device id: if a row with the same devId exists it is replaced in place, otherwise
     * the bean is appended. For example, with rows for devIds A and B, an incoming B replaces row
     * 1 and an incoming C becomes row 2.
     */
    private void setRvDevice(SceneLinkageDevSettingBean deviceBean) {
        String devIdBack = deviceBean.getDevId();
        List<SceneLinkageDevSettingBean> data = mScenesDeviceAdapter.getData();
        int index = -1;
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String devId = data.get(i).getDevId();
                if (devIdBack.equals(devId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // The adapter's own list is changed directly, so the adapter must be notified to
                // redraw.
                data.set(index, deviceBean);
                mScenesDeviceAdapter.notifyDataSetChanged();
            } else {
                mScenesDeviceAdapter.addData(deviceBean);
            }
        } else {
            mScenesDeviceAdapter.addData(deviceBean);
        }
        // Both the replace and the append paths count as unsaved changes.
        isShowSaveTips = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps mDeviceList, so initIntent must already have replaced a null extra
        // with an empty list.
        mScenesDeviceAdapter = new ScenesDeviceAdapter(R.layout.item_scenes_device, mDeviceList);
        rvDevice.setAdapter(mScenesDeviceAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvDevice, false);
        ((TextView) view.findViewById(R.id.tvEmptyAdd)).setText(R.string.m273暂无设备点击添加);
        view.findViewById(R.id.clEmpty).setOnClickListener(v -> {
            toAddDevice();
        });
        // Shown while the device list is empty; tapping it starts the same add-device flow as the
        // add button.
        mScenesDeviceAdapter.setEmptyView(view);
    }

    private void initIntent() {
        // The "scenesBean" extra is required, because its getters are called straight away.
        dataBean = getIntent().getParcelableExtra("scenesBean");
        iconName = dataBean.getIcon();
        status = dataBean.getStatus();
        mDeviceList = getIntent().getParcelableArrayListExtra("conf");
        if (mDeviceList == null) {
            mDeviceList = new ArrayList<>();
        }
        scenesName = dataBean.getName();
        timeValue = dataBean.getTimeValue();
        loopType = dataBean.getLoopType();
        loopValue = dataBean.getLoopValue();
    }

    private void initViews() {
        tvTitle.setText(R.string.m375场景详情);
        tvRight.setText(R.string.about_cache_ok);
        tvNameValue.setText(scenesName);
        timeStatus = 0;
        ivTimging.setImageResource(R.drawable.smarthome_on);
        // The timing switch always starts drawn as on, whatever the scene holds.
        if (status == 0) {
            ivStatus.setImageResource(R.drawable.smarthome_on);
            tvStatusValue.setText(R.string.m125启用中);
        } else {
            ivStatus.setImageResource(R.drawable.smarthome_off);
            tvStatusValue.setText(R.string.m382已停用);
        }
        ivIcon.setImageResource(R.drawable.scenes_changjing00_pick);
        // The default icon stays when iconName has no entry in the pick-icon map.
        Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(iconName);
        if (iconRes != null) {
            ivIcon.setImageResource(iconRes);
        }
        setRepeatUI();
    }

    /**
     * Builds the repeat label from loopType and loopValue. For loopType 1 and loopValue "1010000",
     * characters 0 and 2 are '1', so the result is weeks[0] + "," + weeks[2] + ",", and the
     * trailing comma is then cut off. loopValue "1111111" is shown as every day instead of listing
     * all seven days.
     */
    private void setRepeatUI() {
        if (!TextUtils.isEmpty(timeValue)) {
            // This only ever sets the flag to true; a cleared value comes from initResource or
            // from the timing result.
            isSetTimeCycle = true;
            tvTime.setText(timeValue);
        }
        StringBuilder loopStyle = new StringBuilder();
        if (loopType == -1) {
            loopStyle = new StringBuilder(getString(R.string.m384单次));
        } else if (loopType == 0) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else {
            if (loopValue.equals("1111111")) {
                loopStyle = new StringBuilder(getString(R.string.m186每天));
            } else {
                // Each character position is an index into weeks, so character i selects the i-th
                // of the seven day strings from initResource.
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    String s = String.valueOf(chars[i]);
                    if (s.equals("1")) {
                        loopStyle.append(weeks[i]).append(",");
                    }
                }
            }
        }
        String cycleDay = loopStyle.toString();
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvWeeks.setText(cycleDay);
    }

    @OnClick({R.id.ivLeft, R.id.clIcon, R.id.ivAddDevice, R.id.clTime, R.id.ivStatus, R.id.tvRight, R.id.ivTimging, R.id.clName, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                back();
                break;
            case R.id.clIcon:
                selectIcon();
                break;
            case R.id.btnDelete:
                deleteScene();
                break;
            case R.id.ivAddDevice:
                toAddDevice();
                break;
            case R.id.clTime:
                toSetTiming();
                break;
            case R.id.ivStatus:
                setStatus();
                break;
            case R.id.ivTimging:
                setTimeStatus();
                break;
            case R.id.clName:
                editName();
                break;
            case R.id.tvRight:
                // While Cons.isflag is set, the m7 message is shown and nothing is uploaded.
                if (Cons.isflag) {
                    T.make(R.string.m7, this);
                } else {
                    upScenesData();
                }
                break;
            default:
        }
    }

    /**
     * With unsaved edits, a confirmation dialog is shown; its positive button finishes and its
     * negative button only closes the dialog.
     */
    public void back() {
        if (isShowSaveTips) {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.警告))
                    .setText(getString(R.string.m设置未保存是否退出))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), v -> {
                        finish();
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    /**
     * Passes the current name and icon; the chosen icon name comes back under REQUEST_ICON_CODE.
     */
    private void selectIcon() {
        Intent intent = new Intent(this, SceneAddIconActivity.class);
        intent.putExtra("sceneName", scenesName);
        intent.putExtra("iconName", iconName);
        startActivityForResult(intent, REQUEST_ICON_CODE);
    }

    /**
     * After confirmation, shows the loading dialog and posts the DELETESCENSE task key and value
     * with the scene's cid and language. The URL is the same one upScenesData uses, and the task
     * key tells the two requests apart.
     */
    private void deleteScene() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m383是否删除情景))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    Mydialog.Show(this);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        String updateKey = SmartTaskEnum.DELETESCENSE.getKey();
                        String updateVaule = SmartTaskEnum.DELETESCENSE.getValue();
                        jsonObject.put(updateKey, updateVaule);
                        jsonObject.put("cid", dataBean.getCid());
                        jsonObject.put(updateKey, updateVaule);
                        jsonObject.put("lan", getLanguage());
                        String jsonRequest = jsonObject.toString();
                        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                            @Override
                            public void success(String json) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    int code = object.getInt("code");
                                    // On code 0, the FreshScenesMsg event lets subscribers reload
                                    // their scene lists before this screen closes. The server's
                                    // "data" text is shown whatever the code.
                                    if (code == 0) {
                                        FreshScenesMsg bean = new FreshScenesMsg();
                                        EventBus.getDefault().post(bean);
                                        finish();
                                    }
                                    String data = object.getString("data");
                                    T.make(data, ScenesDetailActivity.this);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Network errors are not reported to the user.
                            @Override
                            public void error(String err) {

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Started without waiting for a result; the device list here changes only through
     * onEventRoomBean.
     */
    private void toAddDevice() {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        intent.putExtra("sceneName", scenesName);
        // 1 is the value this screen sends to MyAllDeviceActivity under "sceneceOrLinkage",
        // together with its own class name.
        intent.putExtra("sceneceOrLinkage", 1);
        intent.putExtra("activity", ScenesDetailActivity.class.getName());
        jumpTo(intent, false);
    }

    /**
     * Hands over the whole current timing state so the timing screen can start from it; the edited
     * values come back under REQUEST_TIMING_CODE.
     */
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

    private void setStatus() {
        isShowSaveTips = true;
        if (status == 0) {
            status = 1;
        } else {
            status = 0;
        }
        ivStatus.setImageResource(status == 0 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
        tvStatusValue.setText(status == 0 ? R.string.m125启用中 : R.string.m382已停用);
    }

    /**
     * Only swaps the icon and timeStatus between 0 and 1; nothing else reads timeStatus.
     */
    private void setTimeStatus() {
        if (timeStatus == 0) {
            timeStatus = 1;
            ivTimging.setImageResource(R.drawable.smarthome_off);
        } else {
            timeStatus = 0;
            ivTimging.setImageResource(R.drawable.smarthome_on);
        }
    }

    /**
     * Uses the current name as the input hint. Empty input is ignored, which keeps the old name
     * and leaves isShowSaveTips unchanged.
     */
    private void editName() {
        String hint = "";
        if (!TextUtils.isEmpty(scenesName)) {
            hint = scenesName;
        }
        new CircleDialog.Builder()
                .setWidth(0.8f)
                .setTitle(getString(R.string.reminder))
                .setInputHint(hint)
                .setNegative(getString(R.string.all_no), null)
                .setPositiveInput(getString(R.string.all_ok), (text, v) -> {
                    if (!TextUtils.isEmpty(text)) {
                        isShowSaveTips = true;
                        scenesName = text;
                        tvNameValue.setText(scenesName);
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the earlier icon and timing stay.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ICON_CODE) {
                iconName = data.getStringExtra("iconName");
                Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(iconName);
                ivIcon.setImageResource(iconRes);
                isShowSaveTips = true;
            }
            if (requestCode == REQUEST_TIMING_CODE) {
                isShowSaveTips = true;
                // A missing loopType falls back to -1, the single-run case, and a missing
                // isSetTimeCycle to false.
                loopType = data.getIntExtra("loopType", -1);
                loopValue = data.getStringExtra("loopValue");
                timeValue = data.getStringExtra("timeValue");
                isSetTimeCycle = data.getBooleanExtra("isSetTimeCycle", false);
                // Redraws the time and repeat label from the values just received.
                setRepeatUI();
            }
        }
    }

    /**
     * Checks in this order, stopping at the first failure with a toast: name set, time set, at
     * least one device. It then posts the UPDATESCENE task with every scene field and the device
     * list.
     */
    private void upScenesData() {
        if (TextUtils.isEmpty(scenesName)) {
            toast(R.string.m393场景名称未设置);
            return;
        }
        if (TextUtils.isEmpty(timeValue)) {
            toast(R.string.m394时间未设置);
            return;
        }
        // Reads the adapter's live list, so it includes rows added or replaced by events and
        // excludes deleted ones.
        List<SceneLinkageDevSettingBean> conf = mScenesDeviceAdapter.getData();

        if (conf.isEmpty()) {
            toast(R.string.m设备不能为空);
            return;
        }
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
            String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("userId", SmartHomeUtil.getUserId());
            jsonObject.put("name", scenesName);
            jsonObject.put("timeValue", timeValue);
            jsonObject.put("icon", iconName);
            jsonObject.put("loopType", loopType);
            jsonObject.put("loopValue", loopValue);
            jsonObject.put("status", status);
            jsonObject.put("lan", getLanguage());
            JSONArray jsonArray = new JSONArray();
            // This check always passes, since an empty list returned above, so "conf" is always
            // sent.
            if (!conf.isEmpty()) {
                for (SceneLinkageDevSettingBean bean : conf) {
                    // Each bean goes through Gson and back into a JSONObject, so "conf" holds
                    // nested objects rather than escaped JSON strings.
                    String json = new Gson().toJson(bean);
                    JSONObject deviceJson = new JSONObject(json);
                    jsonArray.put(deviceJson);
                }
                jsonObject.put("conf", jsonArray);
            }
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            FreshScenesMsg bean = new FreshScenesMsg();
                            EventBus.getDefault().post(bean);
                            finish();
                        }
                        // The unsaved flag is cleared on any server reply, including a non-zero
                        // code; only code 0 also refreshes listeners and closes the screen.
                        isShowSaveTips = false;
                        String data = object.getString("data");
                        T.make(data, ScenesDetailActivity.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list.
        SceneLinkageDevSettingBean bean = mScenesDeviceAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.rlEdit:
                toEditConfig(bean);
                break;
            case R.id.rlDelete:
                deleteDevice(position);
                break;
            default:
        }
    }

    /**
     * Opened without waiting for a result; the edited bean is expected back as a type 2 event,
     * which replaces the row with the same devId.
     */
    private void toEditConfig(SceneLinkageDevSettingBean bean) {
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", bean);
        bundle.putString("sceneName", scenesName);
        bundle.putString("activityName", ScenesDetailActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    /**
     * The position is captured when the row is clicked and removed only after confirmation; the
     * removal counts as an unsaved change.
     */
    private void deleteDevice(int pos) {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    isShowSaveTips = true;
                    mScenesDeviceAdapter.remove(pos);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());

    }
}
