/*
 * Builds a custom scene from a name, an icon, a timer, an on/off status and a list of per-device
 * settings, then submits them all as one JSON request. Icon and timing choices come back through
 * onActivityResult, keyed by the two request codes. Device settings arrive as
 * MessageScenesLinkageBean events and are merged into the adapter's list by device id. The scene
 * fields are shared between the pickers, setRepeatUI and upScenesData, which reads all of them
 * when the user confirms. Events are received only between registration in onCreate and
 * unregistration in onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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

/**
 * Row buttons in the device list report here through onItemChildClick, which handles the delete
 * and edit buttons.
 */
public class CustomSceneActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ivTimging)
    ImageView ivTimging;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    /**
     * Returned by the timing screen and sent back to it on the next visit; nothing else in this
     * class reads it.
     */
    private boolean isSetTimeCycle;
    /**
     * Stays 0 until a timing result arrives. After that, -1 means a single run, 0 means every day,
     * and any other value means weekly, described by loopValue.
     */
    private int loopType;
    /**
     * Seven '0'/'1' characters; character i selects weeks[i] when the repeat text is built.
     */
    private String loopValue;
    private String timeValue;
    private String iconName;
    private ScenesDeviceAdapter mScenesDeviceAdapter;
    private String scenesName;
    /**
     * Toggled between 0 and 1 by ivTimging and sent as "status". A value of 0 is paired with the
     * smarthome_on image.
     */
    private int status;
    /**
     * Seven day labels whose order matches the character positions of loopValue.
     */
    private String[] weeks;
    public static final int REQUEST_ICON_CODE = 0x01;
    public static final int REQUEST_TIMING_CODE = 0x02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scenes);
        ButterKnife.bind(this);

        // Registration must come before any device-setting event can be delivered. It is undone in
        // onDestroy, so events stop once the activity is destroyed.
        EventBus.getDefault().register(this);

        // Order matters: initRecyclerView creates mScenesDeviceAdapter, which initListeners uses,
        // and initResource fills weeks, which setRepeatUI needs later.
        initViews();
        initRecyclerView();
        initResource();
        initListeners();
    }

    private void initListeners() {
        mScenesDeviceAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Only type 1 events are applied; others are ignored. MAIN delivery keeps the adapter changes
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull MessageScenesLinkageBean bean) {
        if (bean.getType() == 1) {
            SceneLinkageDevSettingBean deviceBean = bean.getBean();
            setRvDevice(deviceBean);
        }
    }

    /**
     * Upserts by devId. For example, with list [A, B], an event for B replaces index 1 in place,
     * while an event for C appends to give [A, B, C].
     */
    private void setRvDevice(SceneLinkageDevSettingBean deviceBean) {

        String devIdBack = deviceBean.getDevId();

        List<SceneLinkageDevSettingBean> data = mScenesDeviceAdapter.getData();
        if (data.size() > 0) {
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                String devId = data.get(i).getDevId();
                if (devIdBack.equals(devId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                data.set(index, deviceBean);
                // Writing straight into the backing list does not notify the adapter, so a full
                // refresh is requested.
                mScenesDeviceAdapter.notifyDataSetChanged();
            } else {
                mScenesDeviceAdapter.addData(deviceBean);
            }
        } else {
            mScenesDeviceAdapter.addData(deviceBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initResource() {
        isSetTimeCycle = false;
        status = 0;

        weeks = new String[]{getString(R.string.m35), getString(R.string.m36), getString(R.string.m37), getString(R.string.m38),
                getString(R.string.m39), getString(R.string.m40), getString(R.string.m41)};

    }

    private void initRecyclerView() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty. getData() returns this list, which upScenesData later submits.
        mScenesDeviceAdapter = new ScenesDeviceAdapter(R.layout.item_scenes_device, new ArrayList<>());
        rvDevice.setAdapter(mScenesDeviceAdapter);

        // While the list is empty, tapping this placeholder opens the device picker, just as
        // ivAddDevice does.
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvDevice, false);
        TextView textView = view.findViewById(R.id.tvEmptyAdd);
        textView.setText(R.string.m273暂无设备点击添加);
        view.findViewById(R.id.clEmpty).setOnClickListener(v ->
                toAddDevice()
        );
        mScenesDeviceAdapter.setEmptyView(view);
    }

    private void initViews() {
        tvTitle.setText(R.string.m373自定义);
        tvRight.setText(R.string.about_cache_ok);
        // The first name from getIconNames is the default icon until a pick comes back.
        iconName = SmartHomeConstant.getIconNames()[0];
        Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(iconName);
        ivIcon.setImageResource(iconRes);
        // Matches the initial status of 0 set in initResource.
        ivTimging.setImageResource(R.drawable.smarthome_on);

        tvTime.setText(R.string.m185未设置);
    }

    /**
     * Shows the time and a repeat description. For example, a weekly loopValue of "1010000" gives
     * weeks[0] + "," + weeks[2].
     */
    private void setRepeatUI() {
        tvTime.setText(timeValue);
        StringBuilder loopStyle = new StringBuilder();
        if (loopType == -1) {
            loopStyle = new StringBuilder(getString(R.string.m384单次));

        } else if (loopType == 0) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));

        } else {
            // A weekly pattern that covers all seven days is shown with the every-day label
            // instead of seven names.
            if (loopValue.equals("1111111")) {
                loopStyle = new StringBuilder(getString(R.string.m186每天));
            } else {
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        loopStyle.append(weeks[i]).append(",");
                    }
                }
            }
        }
        String cycleDay = loopStyle.toString();
        // Removes the trailing comma left by the last appended day. Single and every-day labels
        // have no comma, so they are unchanged.
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvWeeks.setText(cycleDay);
    }

    @OnClick({R.id.tvRight, R.id.clTime, R.id.ivAddDevice, R.id.clIcon, R.id.ivLeft, R.id.ivTimging})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.clIcon:
                selectIcon();
                break;
            case R.id.clTime:
                toSetTiming();
                break;
            case R.id.tvRight://确定
                // While Cons.isflag is set, confirming only shows message m7 and sends nothing.
                if (Cons.isflag) {
                    T.make(R.string.m7, CustomSceneActivity.this);
                    return;
                }
                upScenesData();
                break;
            case R.id.ivAddDevice:
                toAddDevice();
                break;
            case R.id.ivTimging:
                setStatus();
                break;
        }
    }

    /**
     * Flips status and swaps the image so that 1 pairs with smarthome_off and 0 with smarthome_on.
     */
    private void setStatus() {
        if (status == 0) {
            status = 1;
            ivTimging.setImageResource(R.drawable.smarthome_off);
        } else {
            status = 0;
            ivTimging.setImageResource(R.drawable.smarthome_on);
        }
    }


    private void selectIcon() {
        Intent intent = new Intent(this, SceneAddIconActivity.class);
        // The icon picker gets the trimmed name. toAddDevice passes the untrimmed text and also
        // stores it in scenesName.
        String sceneName = etName.getText().toString().trim();
        intent.putExtra("sceneName", sceneName);
        intent.putExtra("iconName", iconName);
        startActivityForResult(intent, REQUEST_ICON_CODE);
    }

    private void toAddDevice() {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        scenesName = etName.getText().toString();
        intent.putExtra("sceneName", scenesName);
        // Passes mode 1 and this activity's class name to the device list screen.
        intent.putExtra("sceneceOrLinkage", 1);
        intent.putExtra("activity", CustomSceneActivity.class.getName());
        // Started with jumpTo instead of for a result, so the chosen device settings come back
        // only through the EventBus subscriber.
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
        // Cancelled results and unknown request codes are ignored. Icon and timing results are
        // handled independently.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ICON_CODE) {
                iconName = data.getStringExtra("iconName");
                Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(iconName);
                ivIcon.setImageResource(iconRes);
            }
            if (requestCode == REQUEST_TIMING_CODE) {
                // A missing loopType falls back to -1, the single-run case in setRepeatUI.
                loopType = data.getIntExtra("loopType", -1);//0:天 1：周
                loopValue = data.getStringExtra("loopValue");
                timeValue = data.getStringExtra("timeValue");
                isSetTimeCycle = data.getBooleanExtra("isSetTimeCycle", false);
                setRepeatUI();
            }
        }
    }

    /**
     * Checks name, time and device list in that order. The first failure shows a toast and returns
     * before the progress dialog appears.
     */
    private void upScenesData() {

        scenesName = etName.getText().toString();
        if (TextUtils.isEmpty(scenesName)) {
            toast(R.string.m393场景名称未设置);
            return;
        }
        if (TextUtils.isEmpty(timeValue)) {
            toast(R.string.m394时间未设置);
            return;
        }
        List<SceneLinkageDevSettingBean> conf = mScenesDeviceAdapter.getData();

        if (conf.isEmpty()) {
            toast(R.string.m设备不能为空);
            return;
        }

        Mydialog.Show(this);

        JSONObject jsonObject = new JSONObject();
        try {
            // The task key and value come from SmartTaskEnum.UPDATESCENE, and the server uses them
            // to tell this scene request apart.
            String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
            String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("userId", SmartHomeUtil.getUserId());
            jsonObject.put("name", scenesName);
            jsonObject.put("timeValue", timeValue);
            jsonObject.put("icon", iconName);

            jsonObject.put("loopType", loopType);
            jsonObject.put("loopValue", loopValue);
            jsonObject.put("status", status);

            jsonObject.put("lan", getLanguage());

            JSONArray jsonArray = new JSONArray();
            // The list is always non-empty at this point because of the earlier check, so "conf"
            // is always added.
            if (conf.size() > 0) {
                for (SceneLinkageDevSettingBean bean : conf) {
                    // Each bean is serialized with Gson and then parsed again, so it nests as a
                    // JSON object rather than as a quoted string.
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
                        // Code 0 tells the scene list to refresh through FreshScenesMsg and closes
                        // this screen. Whatever the code, the response's "data" text is shown as a
                        // toast.
                        if (code == 0) {
                            FreshScenesMsg bean = new FreshScenesMsg();
                            EventBus.getDefault().post(bean);
                            finish();
                        }
                        String data = object.getString("data");
                        T.make(data, CustomSceneActivity.this);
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
        // The bean is read before the switch, and only the edit branch uses it.
        SceneLinkageDevSettingBean bean = mScenesDeviceAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.rlDelete:
                deleteDevice(position);

                break;
            case R.id.rlEdit:
                toEditConfig(bean);
                break;
        }
    }

    /**
     * The row is removed only when the user confirms. pos is the position captured when the delete
     * button was tapped.
     */
    private void deleteDevice(int pos) {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok),
                        v -> mScenesDeviceAdapter.remove(pos)
                )
                .setNegative(getString(R.string.all_no),
                        null
                )
                .show(getSupportFragmentManager());

    }

    private void toEditConfig(SceneLinkageDevSettingBean bean) {
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", bean);
        // scenesName is set only by toAddDevice or upScenesData, so it can still be null here if
        // neither has run.
        bundle.putString("sceneName", scenesName);
        bundle.putString("activityName", CustomSceneActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

}
