/*
 * Lets the user edit what one device does inside a scene or a linkage, then hands the result back
 * to the screen that opened it. The device comes in as a SceneLinkageDevSettingBean in the intent
 * extras, and its type decides which controls are shown: a socket-style on/off row, a thermostat
 * on/off row with a temperature row, or a list of panel switches loaded from the server. The user
 * toggles and picks values, which are kept in the linkType, linkValue and adapter fields. On the
 * next button, settingComplete copies those fields into a new bean, posts it on EventBus and
 * finishes. onCreate must call initIntent first, because devType, linkType and road drive every
 * later step.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ScenesPanelAdapter;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.ui.AlertPickDialog;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 联动场景设备下某一台设备设置
 */
public class DevSettingActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tvDeviceTitle)
    TextView tvDeviceTitle;
    @BindView(R.id.tvSceneName)
    TextView tvSceneName;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvSocketStatus)
    TextView tvSocketStatus;
    @BindView(R.id.ivSocketSwitch)
    ImageView ivSocketSwitch;
    @BindView(R.id.clSocket)
    ConstraintLayout clSocket;
    @BindView(R.id.tvThemostatStatus)
    TextView tvThemostatStatus;
    @BindView(R.id.ivThemostatSwitch)
    ImageView ivThemostatSwitch;
    @BindView(R.id.clThemostatStatus)
    ConstraintLayout clThemostatStatus;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    @BindView(R.id.tvTempValue)
    TextView tvTempValue;
    @BindView(R.id.ivMore11)
    ImageView ivMore11;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.clTemp)
    ConstraintLayout clTemp;
    @BindView(R.id.rvPanelSetting)
    RecyclerView rvPanelSetting;
    @BindView(R.id.clSettingParent)
    ConstraintLayout clSettingParent;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tvThemostatOnoff)
    TextView tvThemostatOnoff;
    @BindView(R.id.tvSocketOnoff)
    TextView tvSocketOnoff;

    /**
     * Labels indexed by device type in initViews: "wukong" uses 0, "socket" 1, "switch" 2,
     * "shineBoost" 3, "thermostat" 4 and "charger" 5, so the order built in initResource must
     * match.
     */
    private String[] deviceTypeName;

    private String sceneName;
    private String devId;
    private String devType;
    private String linkType;
    /**
     * Set point for thermostat and "wukong" devices; it is read from the bean only when linkType
     * is "set", otherwise it stays 0.0.
     */
    private double linkValue;
    /**
     * One character per panel switch, in switch order, where '1' means on; for example "101" means
     * switches 1 and 3 on and switch 2 off.
     */
    private String road;//开关面板各路开关状态
    private String deviceName;
    /**
     * Class name of the launching activity; settingComplete compares it with ScenesDetailActivity
     * to pick the event type.
     */
    private String activityName;
    /**
     * Choices for the temperature picker; filled only for "thermostat" and "wukong" types and left
     * null for the others.
     */
    private String[] temps;
    //默认是场景下配置
    private int sceneceOrLinkage = 1;
    public static final int ADD_SCENECE_DEVICE = 1;
    public static final int ADD_LINKAGE_DEVICE = 2;

    /**
     * Rebuilt from each successful panel-info response; the adapter rows come from its switch
     * list.
     */
    private PanelSwitchBean panelSwitchBean;
    private ScenesPanelAdapter mPanelAdapter;


    /**
     * The order matters: the intent values feed initResource and initViews, and the adapter made
     * in initRecyclerView must exist before initListeners attaches to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_dev_setting);
        ButterKnife.bind(this);
        initIntent();
        initResource();
        initViews();
        initRecyclerView();
        initListeners();

    }

    private void initListeners() {
        mPanelAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        rvPanelSetting.setLayoutManager(new LinearLayoutManager(this));
        mPanelAdapter = new ScenesPanelAdapter(R.layout.item_sceneset_panel, new ArrayList<>());
        getResources().getDimensionPixelSize(R.dimen.xa2);
        rvPanelSetting.setAdapter(mPanelAdapter);

    }

    /**
     * Builds the picker values as String.valueOf(double), so entries read "5.0", "5.5", and so on.
     * The thermostat range is 71 steps of 0.5 from 5.0, ending at 5 + 70 × 0.5 = 40.0. The
     * "wukong" range is 15 steps of 1 from 16.0 to 30.0.
     */
    private void initResource() {
        deviceTypeName = new String[]{getString(R.string.m空调), getString(R.string.m插座), getString(R.string.m366面板开关), getString(R.string.mShineBoost), getString(R.string.m温控器), getString(R.string.充电桩)};
        if (devType.equals("thermostat")) {
            temps = new String[71];
            double temp = 5;
            for (int i = 0; i < temps.length; i++) {
                temps[i] = String.valueOf(temp);
                temp += 0.5;
            }
        } else if (devType.equals("wukong")) {
            temps = new String[15];
            double temp = 16;
            for (int i = 0; i < temps.length; i++) {
                temps[i] = String.valueOf(temp);
                temp += 1;
            }
        }

    }

    /**
     * Chooses the visible rows and the title label from devType. An unknown type keeps the generic
     * device label and changes no visibility; "shineBoost" only sets its label.
     */
    private void initViews() {
        String typeName = getString(R.string.main_device);
        switch (devType) {
            case "wukong"://空调
                typeName = deviceTypeName[0];
                MyUtils.hideAllView(View.GONE, clSocket, rvPanelSetting);
                setThermostatUi();
                break;
            case "socket"://插座
                MyUtils.showAllView(clSocket);
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, rvPanelSetting);
                typeName = deviceTypeName[1];
                setSocketUi();
                break;
            case "switch"://366面板开关
                typeName = deviceTypeName[2];
                MyUtils.showAllView(rvPanelSetting);
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, clSocket);
                // Starts an asynchronous request whose callback writes to mPanelAdapter, so the
                // adapter has to exist by the time the response arrives.
                getPanelById();
                break;
            case "shineBoost"://ShineBoost
                typeName = deviceTypeName[3];
                break;
            case "thermostat"://温控器
                MyUtils.hideAllView(View.GONE, clSocket, rvPanelSetting);
                typeName = deviceTypeName[4];
                setThermostatUi();
                break;
            case "charger"://充电桩
                MyUtils.showAllView(clSocket);
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, rvPanelSetting);
                typeName = deviceTypeName[5];
                setSocketUi();
                break;
            default:
                break;
        }

        tvTitle.setText(R.string.m397设备设置);
        // Joins the type label and the settings text with no separator between them.
        String deviceSet = String.format("%1$s%2$s", typeName, getString(R.string.m297设置));
        tvDeviceTitle.setText(deviceSet);

        if (!TextUtils.isEmpty(sceneName)) {
            tvSceneName.setText(sceneName);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            tvDeviceName.setText(deviceName);
        }

    }

    /**
     * Only "open" shows the on state; "shut", null or any other value shows off.
     */
    private void setSocketUi() {
        if ("open".equals(linkType)) {
            tvSocketOnoff.setText(R.string.m开启);
            ivSocketSwitch.setImageResource(R.drawable.smarthome_on);
        } else {
            tvSocketOnoff.setText(R.string.m关闭);
            ivSocketSwitch.setImageResource(R.drawable.smarthome_off);
        }

    }

    /**
     * "set" and "open" both count as on and reveal the temperature row. linkValue is formatted
     * with %s, so 25.0 shows as "25.0°". Any other linkType hides the divider and the temperature
     * row and shows off.
     */
    private void setThermostatUi() {
        if ("set".equals(linkType) || "open".equals(linkType)) {
            MyUtils.showAllView(clThemostatStatus, v, clTemp);
            tvThemostatOnoff.setText(R.string.m开启);
            ivThemostatSwitch.setImageResource(R.drawable.smarthome_on);
            String temp = String.format("%1$s°", linkValue);
            tvTempValue.setText(temp);
        } else {
            MyUtils.showAllView(clThemostatStatus);
            MyUtils.hideAllView(View.GONE, v, clTemp);
            tvThemostatOnoff.setText(R.string.m关闭);
            ivThemostatSwitch.setImageResource(R.drawable.smarthome_off);

        }
    }

    /**
     * Fetches the panel's switch definitions for devId in the app language. Each row's initial
     * state comes from road, not from the server.
     */
    private void getPanelById() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", devId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String s) {
                try {
                    // Dismissed before parsing, so the progress dialog closes even when the
                    // response cannot be parsed.
                    Mydialog.Dismiss();
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        JSONObject data = object.getJSONObject("data");
                        panelSwitchBean = new PanelSwitchBean();
                        Iterator<String> keys = data.keys();
                        int codeNum = 0;
                        // Counts the switches as the number of data keys containing "code"; for
                        // example, keys code1, code2 and code3 give codeNum 3, and the other keys
                        // fill the panel header fields.
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object keyValue = data.get(key);
                            if ("devId".equals(key)) {
                                panelSwitchBean.setDevId((String) keyValue);
                            } else if ("name".equals(key)) {
                                panelSwitchBean.setName((String) keyValue);
                            } else if ("onoff".equals(key)) {
                                panelSwitchBean.setOnoff((int) keyValue);
                            } else if ("online".equals(key)) {
                                panelSwitchBean.setOnline((int) keyValue);
                            } else if (key.contains("code")) {
                                codeNum++;
                            }
                        }
                        panelSwitchBean.setRoad(codeNum);
                        for (int i = 0; i < codeNum; i++) {
                            PanelSwitchBean.SwichBean swichBean = new PanelSwitchBean.SwichBean();
                            swichBean.setId(i + 1);
                            // Reads road by position, so road needs at least codeNum characters. A
                            // shorter or null road throws here, the catch below only prints it,
                            // and the list stays empty.
                            String onOff = String.valueOf(road.charAt(i));
                            if ("1".equals(onOff)) {
                                swichBean.setOnOff(1);
                            } else {
                                swichBean.setOnOff(0);
                            }
                            // Takes each switch's name from "code<id>" and its custom name from
                            // "name<id>", with ids starting at 1.
                            swichBean.setName(data.getString("code" + swichBean.getId()));
                            swichBean.setCustomName(data.getString("name" + swichBean.getId()));
                            panelSwitchBean.addSwitchBean(swichBean);
                        }

                        List<PanelSwitchBean.SwichBean> beanList = panelSwitchBean.getBeanList();
                        if (beanList != null && beanList.size() > 0) {
                            mPanelAdapter.replaceData(beanList);
                            panelSwitchBean.setSwitchNum(beanList.size());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String s) {

            }
        });
    }

    /**
     * Reads the bean and the plain extras. linkValue is taken only for "set", so a "shut"
     * thermostat keeps 0.0. sceneName, activityName and the mode are read even when the bean is
     * missing, and the mode defaults to ADD_SCENECE_DEVICE.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        assert bundle != null;
        SceneLinkageDevSettingBean devSettingBean = bundle.getParcelable("settingBean");
        if (devSettingBean != null) {
            devId = devSettingBean.getDevId();
            devType = devSettingBean.getDevType();
            deviceName = devSettingBean.getDevName();
            switch (devType) {
                case "wukong"://空调
                    linkType = devSettingBean.getLinkType();
                    if ("set".equals(linkType)) {
                        linkValue = devSettingBean.getLinkValue();
                    }
                    break;
                case "socket"://插座
                    linkType = devSettingBean.getLinkType();
                    break;
                case "switch"://366面板开关
                    road = devSettingBean.getRoad();
                    break;
                case "shineBoost"://ShineBoost
                    break;
                case "thermostat"://温控器
                    linkType = devSettingBean.getLinkType();
                    if ("set".equals(linkType)) {
                        linkValue = devSettingBean.getLinkValue();
                    }
                    break;
                case "charger"://充电桩
                    linkType = devSettingBean.getLinkType();
                    break;
                default:
                    break;
            }
        }
        sceneName = bundle.getString("sceneName");
        activityName = bundle.getString("activityName");
        sceneceOrLinkage = bundle.getInt("sceneceOrLinkage",ADD_SCENECE_DEVICE);

    }


    /**
     * Single handler for the five views that the binding class wires with click listeners.
     */
    @OnClick({R.id.ivLeft, R.id.ivSocketSwitch, R.id.ivThemostatSwitch, R.id.clTemp, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivSocketSwitch:
                setSocketOnoff();

                break;
            case R.id.ivThemostatSwitch:
                setThermostatOnoff();
                break;
            case R.id.clTemp:
                setThermostatTemp();
                break;
            case R.id.btnNext:
                settingComplete();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the picker preselected on the lowest value. Confirming forces linkType to "set" and
     * stores the parsed value; for example, choosing "22.5" gives linkValue 22.5 and shows
     * "22.5°".
     */
    private void setThermostatTemp() {
        AlertPickDialog.showSinglePickDialog(this, "", temps, temps[0], new AlertPickDialog.AlertPickCallBack() {
            @Override
            public void confirm(String v) {
                linkType = "set";
                linkValue = Double.parseDouble(v);
                tvTempValue.setText(String.format("%1$s°", v));

            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * In linkage mode the state is forced to "set" and the UI is not redrawn. In scene mode it
     * toggles: "set" becomes "shut", and anything else becomes "set", including an incoming "open"
     * or null.
     */
    private void setThermostatOnoff() {
        if (sceneceOrLinkage == ADD_LINKAGE_DEVICE) {//如果是联动场景下 空调只做设置
            linkType = "set";
            return;
        } else {
            if ("set".equals(linkType)) {
                linkType = "shut";
            } else {
                linkType = "set";
            }
            setThermostatUi();
        }


    }

    /**
     * Toggles between "open" and "shut"; a null or unknown value becomes "open".
     */
    private void setSocketOnoff() {
        if ("open".equals(linkType)) {
            linkType = "shut";
        } else {
            linkType = "open";
        }
        setSocketUi();
    }


    /**
     * Flips the tapped row's state in the adapter's own list, which settingComplete later reads;
     * notifyDataSetChanged redraws the rows.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<PanelSwitchBean.SwichBean> data = mPanelAdapter.getData();
        PanelSwitchBean.SwichBean switchBean = data.get(position);
        int onOff = switchBean.getOnOff();
        if (onOff == 0) {
            switchBean.setOnOff(1);
        } else {
            switchBean.setOnOff(0);
        }
        mPanelAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh bean from the current fields instead of changing the incoming one, so only
     * the values relevant to devType are filled in.
     */
    private void settingComplete() {
        SceneLinkageDevSettingBean settingBean = new SceneLinkageDevSettingBean();
        settingBean.setDevId(devId);
        settingBean.setDevName(deviceName);
        settingBean.setDevType(devType);
        switch (devType) {
            case "wukong"://空调
                settingBean.setLinkType(linkType);
                if ("set".equals(linkType)) {
                    settingBean.setLinkValue(linkValue);
                }
                break;
            case "socket"://插座
                settingBean.setLinkType(linkType);
                break;
            case "switch"://366面板开关
                // Turns the adapter rows back into road format in list order; for example, rows
                // on, off, on give "101". If the panel list never loaded, road becomes an empty
                // string.
                StringBuilder onoff = new StringBuilder();
                List<PanelSwitchBean.SwichBean> data = mPanelAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getOnOff() == 1) {
                        onoff.append("1");
                    } else {
                        onoff.append("0");
                    }
                }
                settingBean.setRoad(onoff.toString());
                break;
            case "shineBoost"://ShineBoost
                break;
            case "thermostat"://温控器
                settingBean.setLinkType(linkType);
                if ("set".equals(linkType)) {
                    settingBean.setLinkValue(linkValue);
                }
                break;
            case "charger"://充电桩
                settingBean.setLinkType(linkType);
                break;
            default:
                break;
        }
        MessageScenesLinkageBean messageScenesEventBean = new MessageScenesLinkageBean();
        // Event type 2 is used when the screen was opened from ScenesDetailActivity, and 1
        // otherwise; the listeners subscribed to MessageScenesLinkageBean tell the two cases apart
        // by this value.
        if (activityName.equals(ScenesDetailActivity.class.getName())) {
            messageScenesEventBean.setType(2);
        } else {
            messageScenesEventBean.setType(1);
        }
        messageScenesEventBean.setBean(settingBean);
        EventBus.getDefault().post(messageScenesEventBean);
        finish();

    }
}
