/*
 * Shows one room: its name and image, a bar chart of the room's energy for a chosen day, month or
 * year, its temperature and humidity, and a two-column grid of its devices with an online/total
 * count. The room arrives as a sticky HomeRoomBean EventBus event, which starts an energy request
 * and a device-list request; both go to the same room endpoint and differ only by action key.
 * Later device events re-run the device-list request. Tapping a device opens a control screen
 * chosen by its type. Tapping its on/off area sends a toggle through a per-channel TuyaDevice
 * command, or, for "wukong" devices, through handles of the application kit. Status changes from
 * either path update the grid item that matches by serial number, are broadcast as
 * MsgEditdeviceStatusBean, and are reported to the server.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.adapter.smarthome.HomeRoomDeviceMainAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBeanList;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.IDevListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for the period radio group, grid item and child clicks,
 * TuyaDevice data-point callbacks and kit events, so every callback works on the shared fields
 * declared in this class.
 */
public class HomeRoomDetailActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, IDevListener, WukitEventHandler {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.ivRoomImg)
    ImageView mIvRoomImg;
    @BindView(R.id.radio_button1)
    RadioButton mRadioButton1;
    @BindView(R.id.radio_button2)
    RadioButton mRadioButton2;
    @BindView(R.id.radio_button3)
    RadioButton mRadioButton3;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.ivRoomHum)
    ImageView mIvRoomHum;
    @BindView(R.id.ivRoomTemp)
    ImageView mIvRoomTemp;
    @BindView(R.id.tvRoomTemp)
    TextView mTvRoomTemp;
    @BindView(R.id.tvRoomHum)
    TextView mTvRoomHum;
    @BindView(R.id.tvEnergy)
    TextView mTvEnergy;
    @BindView(R.id.rvRoomDevice)
    RecyclerView mRvRoomDevice;
    @BindView(R.id.guildLeft20)
    Guideline mGuildLeft20;
    @BindView(R.id.guildRight20)
    Guideline mGuildRight20;
    @BindView(R.id.tvRoomDeviceNum)
    TextView mTvRoomDeviceNum;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.vContainer)
    View mVContainer;
    @BindView(R.id.ivRoomImgEdit)
    ImageView mIvRoomImgEdit;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.vRoomInfo)
    View mVRoomInfo;


    /**
     * Null until the first sticky HomeRoomBean arrives; onEventRoomBean only assigns it while it
     * is null, so a later sticky room is ignored for the life of this screen.
     */
    private HomeRoomBean mHomeRoomBean;
    private HomeRoomDeviceMainAdapter mRoomDeviceAdapter;
    /**
     * Holds the currently selected date as "yyyy-MM-dd". It starts as today, is replaced by the
     * date picker, seeds the picker's initial value and is reformatted per period by
     * setTimeRefreshEnergy.
     */
    private String dateToday;
    //时间选择器
    private Calendar calendar;
    //type=0日，1月，2年
    private String[][] ctypes = {{"day", "yyyy-MM"}, {"month", "yyyy"}, {"year", "yyyy"}};
    /**
     * Index into ctypes. Row 0 of each entry is the ctype value sent to the server and row 1 is
     * the pattern used to show and send the date. For type 0 a "yyyy-MM-dd" date is cut to
     * "yyyy-MM"; types 1 and 2 both keep only "yyyy".
     */
    private int type = 0;
    /**
     * Uses the same pattern MyControl.getFormatDate is given, so dateToday always parses back with
     * this formatter.
     */
    private SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_detail);
        // Views must be bound before initView writes to mTvTitle and mTvTime.
        ButterKnife.bind(this);
        initView();
        initBarChart();
        // The adapter must exist before initListener attaches click listeners to it.
        initRVRoomDevice();
        initListener();
        // Registering last matters: EventBus delivers a waiting sticky HomeRoomBean during
        // register(). By then dateToday, the chart and the adapter must all be ready for the
        // handlers it triggers.
        EventBus.getDefault().register(this);
    }

    private void initBarChart() {
        // Sets only the chart's look; data is supplied later by refreshEnergyAndCost.
        MyUtils.initBarChartY(this, mChart, "", true, R.color.note_bg_white, R.color.grid_bg_white,
                R.color.grid_bg_white, true, R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    private void initView() {
        mTvTitle.setText(R.string.m房间名称);
        // The calendar is used only to seed the date picker's year, month and day.
        calendar = calendar.getInstance();
        // Today's date in the same "yyyy-MM-dd" form that sdfYMD parses.
        dateToday = MyControl.getFormatDate("yyyy-MM-dd", null);
        try {
            // Reformats today with the pattern for the current type, which is 0 at start, so the
            // label first shows year and month. If parsing fails, the label stays empty.
            Date nowDate = sdfYMD.parse(dateToday);
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1]);
            String selectDate = sdf.format(nowDate);
            mTvTime.setText(selectDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //房间图片
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_keting, mIvRoomImg);

    }

    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(this);
        mRoomDeviceAdapter.setOnItemClickListener(this);
        mRoomDeviceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register() in onCreate. The kit unregistration covers handlers added by
        // registerControl.
        EventBus.getDefault().unregister(this);
        ShineApplication.getKit().unRegisterEvent(this);
        // mTuyaDevice exists only after a grid toggle has created one, hence the null check.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomBean bean) {
        if (mHomeRoomBean == null) {
            // Removing the sticky event after use keeps it from being delivered again to later
            // subscribers of this type.
            mHomeRoomBean = bean;
            //能耗和房间详情
            refreshEnergyAndCost(bean.getId(), dateToday);
            getRoomInfo(bean);
            //消粘性事件
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }

    /**
     * 修改房间名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomEvent bean) {
        // Updates only the title; mHomeRoomBean keeps its old name.
        if (bean != null) {
            mTvTitle.setText(bean.getName());
        }
    }

    /**
     * 设备离线上线，刷新房间列表
     * 首页设备状态发生变化，刷新房间中的设备列表状态
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomStatusBean bean) {
        // Re-fetches the whole device list rather than patching one item. refreshRoomDeviceList
        // reads bean.getId(), so this needs the room bean to have arrived first.
        refreshRoomDeviceList(mHomeRoomBean);

    }

    /**
     * 房间详情中设备开关按钮，刷新房间列表
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeviceStatus(MsgEditdeviceStatusBean msg) {
        // showStatus in this activity also posts MsgEditdeviceStatusBean, so this screen's own
        // toggles come back here and reload the list.
        refreshRoomDeviceList(mHomeRoomBean);

    }

    /**
     * 房间中添加\删除设备消息通知
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // Any added or removed device triggers a full reload of this room's list.
        refreshRoomDeviceList(mHomeRoomBean);
    }

    private void initRVRoomDevice() {
        // Two devices per row.
        mRvRoomDevice.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts empty; setRoomDeviceInfo fills it later through replaceData.
        List<HomeRoomDeviceBean> mRoomDeviceList = new ArrayList<>();
        mRoomDeviceAdapter = new HomeRoomDeviceMainAdapter(this, R.layout.item_home_room_device_main, mRoomDeviceList);
        mRvRoomDevice.setAdapter(mRoomDeviceAdapter);
    }


    /**
     * 刷新能耗和费用总计
     *
     * @param roomId
     * @param ctime
     */

    public void refreshEnergyAndCost(int roomId, String ctime) {
        // Requests the room's energy for the current period. A reply with code 0 has its data.ele
        // object parsed into a single bar series and drawn in green. A non-zero code or a parse
        // exception leaves the chart unchanged, and network errors are ignored.
        Mydialog.Show(this);
        // A LinkedHashMap keeps the keys in insertion order when the map is turned into JSON.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put("ctype", ctypes[type][0]);
        map.put("ctime", ctime);
        map.put("roomId", roomId);
        map.put("lan", getLanguage());
        // The ROOMELE action key and value choose the energy query on the endpoint it shares with
        // the device-list request.
        map.put(SmartHomeActionEnum.ROOMELE.getKey(), SmartHomeActionEnum.ROOMELE.getValue());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {

            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        //能耗
                        List<List<BarEntry>> dataListBar = new ArrayList<>();
                        // One empty inner list is prepared, matching the series count of 1 passed
                        // to both chart helpers.
                        dataListBar.add(new ArrayList<BarEntry>());
                        dataListBar = MyUtils.parseBarChart1DataType(dataListBar, obj.getJSONObject("data").getJSONObject("ele"), 1);
                        MyUtils.setBarChartData(HomeRoomDetailActivity.this, mChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
            }
        });


    }

    /**
     * Asks the same endpoint for the room's devices using the ROOMINFO action. A code 0 reply is
     * deserialized whole by Gson into HomeRoomDeviceBeanList and handed to setRoomDeviceInfo.
     * Other codes and errors change nothing.
     */
    public void refreshRoomDeviceList(@NonNull HomeRoomBean bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", bean.getId());
        map.put(SmartHomeActionEnum.ROOMINFO.getKey(), SmartHomeActionEnum.ROOMINFO.getValue());
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {

            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeRoomDeviceBeanList deviceBeanList = gson.fromJson(json, HomeRoomDeviceBeanList.class);
                        setRoomDeviceInfo(deviceBeanList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
            }
        });


    }

    /**
     * 获取房间详情
     *
     * @param bean
     */
    public void getRoomInfo(@NonNull HomeRoomBean bean) {
        // Fills the title and background from the bean. home_keting is passed both as placeholder
        // and as fallback when the cdn path cannot be shown.
        mTvTitle.setText(bean.getName());
        //房间的背景图片
        String imgPath = bean.getCdn();
        GlideUtils.getInstance().showImageAct(this, R.drawable.home_keting, R.drawable.home_keting, imgPath, mIvRoomImg);
        //刷新设备列表
        refreshRoomDeviceList(bean);
    }

    public void setRoomDeviceInfo(@NonNull HomeRoomDeviceBeanList deviceInfo) {
        // A null data block leaves the whole header and grid as they were.
        HomeRoomDeviceBeanList.DataBean infoData = deviceInfo.getData();
        if (infoData != null) {
            // When dList is null the grid keeps its previous items, but the count below treats the
            // total as 0.
            List<HomeRoomDeviceBean> newList = infoData.getdList();
            if (newList != null) {
                mRoomDeviceAdapter.replaceData(newList);
            }
            //设备的数量
            int onlineNum = infoData.getOnline();
            // Example: online 2 with five listed devices gives the text "2/5 ".
            int total = newList == null ? 0 : newList.size();
            String sTotal = String.valueOf(total);
            String Sonline = String.valueOf(onlineNum);
            StringBuilder sbCount = new StringBuilder().append(Sonline).append("/").append(sTotal).append(" ");
            // With no devices, both the count and the "online" label are set to GONE. With devices
            // but none online, only the label is hidden. The count text is still set in every
            // case.
            if (total == 0) {
                MyUtils.hideAllView(View.GONE, mTvRoomDeviceNum, tvOnline);
            } else {
                MyUtils.showAllView(mTvRoomDeviceNum, tvOnline);
                //如果全部离线则隐藏“在线”字样
                if (onlineNum == 0) {
                    MyUtils.hideAllView(View.GONE, tvOnline);
                }
            }
            mTvRoomDeviceNum.setText(String.valueOf(sbCount));
            //房间的温湿度
            String temp = String.valueOf(infoData.getTemp());
            // -1 marks an unknown reading and is shown as "-", giving "-℃". A reading of 23 shows
            // as "23℃".
            if (infoData.getTemp() == -1) {
                temp = "-";
            }
            String humidity = String.valueOf(infoData.getHumidity());
            if (infoData.getHumidity() == -1) {
                humidity = "-";
            }
            mTvRoomTemp.setText(temp + "℃");
            mTvRoomHum.setText(humidity + "%");
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvTime, R.id.ivRoomImgEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRoomImgEdit://编辑房间
                // Editing needs the room bean, so the icon does nothing until the sticky room has
                // arrived.
                if (mHomeRoomBean != null) {
                    jumpTo(HomeRoomEditActivity.class, false);
                    // Posted as sticky after the jump so the edit screen still receives the room
                    // when it registers later. It is the same pattern this screen uses to receive
                    // it.
                    EventBus.getDefault().postSticky(mHomeRoomBean);
                }
                break;
            case R.id.tvTime://时间选择器，选择某一个时间
                try {
                    // The picker opens at the last selected date, not necessarily today.
                    calendar.setTime(sdfYMD.parse(dateToday));
                    DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // Dates that MyUtils.isFutureTime rejects are dropped, leaving
                            // dateToday as it was.
                            if (!MyUtils.isFutureTime(HomeRoomDetailActivity.this, 1, year, month, dayOfMonth)) {
                                // DatePicker months are zero-based, so one is added, and both
                                // parts are zero-padded. Example: month index 2 and day 5 become
                                // "-03-05".
                                dateToday = new StringBuilder()
                                        .append(year).append("-")
                                        .append((month + 1) < 10 ? "0" + (month + 1) : (month + 1)).append("-")
                                        .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).toString();
                                setTimeRefreshEnergy();
                            }
                        }

                    }, calendar.get(calendar.YEAR),
                            calendar.get(calendar.MONTH),
                            calendar.get(calendar.DAY_OF_MONTH)) {
                        @Override
                        protected void onStop() {

                        }
                    };
                    dp.show();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows dateToday cut to the current period's pattern and requests energy with that same cut
     * value. Example: type 2 sends only the year.
     */
    private void setTimeRefreshEnergy() {
        try {
            Date nowDate = sdfYMD.parse(dateToday);
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1]);
            String selectDate = sdf.format(nowDate);
            mTvTime.setText(selectDate);
            // This can run from a radio change before the room is known, so the request waits for
            // the room bean.
            if (mHomeRoomBean != null) {
                refreshEnergyAndCost(mHomeRoomBean.getId(), selectDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown checked id leaves type as it was but still refreshes the label and energy.
        if (group == mRadioGroup) {
            switch (checkedId) {
                case R.id.radio_button1:
                    //日
                    type = 0;
                    break;
                case R.id.radio_button2:
                    // 月
                    type = 1;
                    break;
                case R.id.radio_button3:
                    // 年
                    type = 2;
                    break;
            }
            //刷新时间
            setTimeRefreshEnergy();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mRoomDeviceAdapter) {
            // position indexes straight into the adapter's current data list.
            HomeRoomDeviceBean homeRoomDeviceBean = mRoomDeviceAdapter.getData().get(position);
            if (homeRoomDeviceBean != null) {
                String devType = homeRoomDeviceBean.getDevType();
                String devId = homeRoomDeviceBean.getSn();
                String roomName = homeRoomDeviceBean.getRoomName();
                int roomId = homeRoomDeviceBean.getRoomId();
                jumpTodevice(devId, devType, roomName, roomId);
            }
        }
    }

    private void jumpTodevice(String deviceId, String devType, String roomName, int roomId) {
        // The device's serial number is passed as its id. Thermostat, socket and switch screens
        // receive it under "deviceId", while wukong and charger screens receive it under "devId".
        switch (devType) {
            case "thermostat":
                Intent intentThermostat = new Intent(this, TuyaTherMostatActivity.class);
                intentThermostat.putExtra("deviceId", deviceId);
                intentThermostat.putExtra("roomName", roomName);
                intentThermostat.putExtra("roomId", roomId);
                jumpTo(intentThermostat, false);
                break;
            case "socket":
                Intent intentSocket = new Intent(this, TuyaPaddleActivity.class);
                intentSocket.putExtra("deviceId", deviceId);
                intentSocket.putExtra("roomName", roomName);
                intentSocket.putExtra("roomId", roomId);
                jumpTo(intentSocket, false);
                break;
            case "switch":
                Intent intentPanel = new Intent(this, TuyaPanelActivity.class);
                intentPanel.putExtra("deviceId", deviceId);
                intentPanel.putExtra("roomName", roomName);
                intentPanel.putExtra("roomId", roomId);
                jumpTo(intentPanel, false);
                break;
            case "wukong":
                Intent intentWukong = new Intent(this, AirConditionActivity.class);
                intentWukong.putExtra("devId", deviceId);
                intentWukong.putExtra("roomName", roomName);
                intentWukong.putExtra("roomId", roomId);
                jumpTo(intentWukong, false);
                break;
            case "charger":
                Intent intentCharging = new Intent(this, SmarthomeChargingActivity.class);
                intentCharging.putExtra("devId", deviceId);
                intentCharging.putExtra("roomName", roomName);
                intentCharging.putExtra("roomId", roomId);
                jumpTo(intentCharging, false);
                break;
            // Every other device type takes the default branch, which passes R.string.m暂未开放 to
            // T.make.
            default:
                T.make(R.string.m暂未开放, this);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the cl_onoff child view is handled; other child clicks are ignored.
        if (adapter == mRoomDeviceAdapter) {
            HomeRoomDeviceBean homeRoomDeviceBean = mRoomDeviceAdapter.getData().get(position);
            if (homeRoomDeviceBean != null) {
                switch (view.getId()) {
                    case R.id.cl_onoff:
                        onOffDeviceRoom(homeRoomDeviceBean);
                        break;
                }
            }
        }

    }

    /**
     * 控制开关
     */
    private void onOffDeviceRoom(HomeRoomDeviceBean dataBean) {
        // Each toggle creates a new TuyaDevice for this serial number and registers this activity
        // on it, so onDpUpdate then reports that device's changes.
        String devType = dataBean.getDevType();
        String devId = dataBean.getSn();
        int onoff = dataBean.getOnoff();
        mTuyaDevice = new TuyaDevice(devId);
        mTuyaDevice.registerDevListener(this);
        if (mTuyaDevice != null) {
            switch (devType) {
                case "switch":
                    // Requests the opposite of the stored state: onoff 1 asks for off, and any
                    // other value asks for on.
                    boolean isOpen = onoff == 1 ? false : true;
                    // road is the channel count, and every channel is set to the same value.
                    allOnoff(dataBean.getRoad(), devId, isOpen);
                    break;
                case "socket":
                case "thermostat":
                    isOpen = onoff == 1 ? false : true;
                    allOnoff(dataBean.getRoad(), devId, isOpen);
                    break;
                case "wukong":
                    // Types not named in this switch send nothing, although the TuyaDevice above
                    // was still created.
                    airDevId = devId;
                    loginWukong();
                    break;
            }
        }
    }

    /***************
     * 控制wukong相关
     *************************************/

    private ArrayList<Integer> handles;
    /**
     * Serial number of the wukong device being toggled. It is compared as text with String.valueOf
     * of the kit's long serial numbers.
     */
    private String airDevId;
    /**
     * Set by initWukongControl inside registerControl, so it is null until the first
     * registerControl call.
     */
    private HiSetsKit acKit;
    /**
     * The kit handle that matches airDevId. If no handle matches, it keeps its earlier value.
     */
    private int handle;

    /**
     * Takes a fresh list of handles, then looks for one whose serial number equals airDevId. If
     * one is found, the device is controlled at once; otherwise it is added and the toggle
     * finishes later in callback event 1.
     */
    private void loginWukong() {
        refreshUser();
        boolean isLogin = false;
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sn).equals(airDevId)) {
                    isLogin = true;
                    handle = handles.get(i);
                    break;
                }
            }

        }
        getOneAirConditionInfo(isLogin);
    }

    //获取空调设备信息
    private void getOneAirConditionInfo(boolean isLogin) {
        // The match path registers for events and reads the device through acKit, which
        // registerControl sets, so registerControl must run before onClickPower.
        if (isLogin) {
            registerControl();
            //开关机
            onClickPower();
        } else {
            // The device is added to the kit by serial number. Kit event 1 then calls updata,
            // which completes the toggle.
            ShineApplication.getKit().addDev(String.valueOf(airDevId), "123456");
        }
    }

    /**
     * 开关机
     */
    public void onClickPower() {
        // Reads the current state for handle and asks for the opposite power state. If no info
        // comes back, nothing is sent, shown or reported.
        boolean isOpen;
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetPower(handle, !info.air_work_stat.onoff);
            //开关机相应的变化
            isOpen = info.air_work_stat.onoff ? false : true;
            powerDesc(isOpen);
        }
    }

    /**
     * Marks the grid item on (1) or off (0) and broadcasts the change, then reports devId, onoff,
     * the user id and the language to the server. The reply is ignored.
     */
    private void powerDesc(boolean onoff) {
        int status;
        if (onoff) {
            showStatus("wukong", airDevId, 1);
            status = 1;
        } else {
            showStatus("wukong", airDevId, 0);
            status = 0;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", airDevId);
            jsonObject.put("onoff", status);
            jsonObject.put("uniqueId", Cons.userBean.getId());
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = jsonObject.toString();
        // All three listener callbacks are empty, so a failed report changes nothing here.
        PostUtil.postJson(SmartHomeUrlUtil.postWukongSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void LoginError(String errorMsg) {

            }
        });
    }

    /**
     * 发送控制指令后，更新设备状态的显示，并发送EventBus
     *
     * @param devType
     * @param devId
     * @param onOff
     */
    public void showStatus(String devType, String devId, int onOff) {
        // Looks up the item with indexOf and a probe bean that holds only the serial number, so
        // the match depends on HomeRoomDeviceBean.equals. Only the first match is changed.
        List<HomeRoomDeviceBean> dataList = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int index = dataList.indexOf(homeRoomDeviceBean);
        // A device not in the grid gets no visual change, but the event below is still posted.
        if (index != -1) {
            dataList.get(index).setOnoff(onOff);
            mRoomDeviceAdapter.notifyItemChanged(index);
        }

        // This screen is also subscribed to this event, in showDeviceStatus, so posting it leads
        // to a device-list reload here too.
        MsgEditdeviceStatusBean bean = new MsgEditdeviceStatusBean();
        bean.setDevType(devType);
        bean.setDevId(devId);
        bean.setOnOff(onOff);
        EventBus.getDefault().post(bean);
    }

    /**
     * Casts the kit for control, then registers this activity for three event-number ranges on the
     * current handle. callback receives them until onDestroy unregisters.
     */
    private void registerControl() {
        initWukongControl();
        //注册监听数据更新
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);

    }

    private void initWukongControl() {
        // Assumes the application kit is a HiSetsKit; any other type would fail the cast.
        acKit = (HiSetsKit) ShineApplication.getKit();
    }

    private void refreshUser() {
        // Takes a fresh snapshot of the kit's handles. Searches and callbacks call this first so
        // they do not use a stale list.
        handles = ShineApplication.getKit().getAllDevHandles();

    }

    /***************
     * 涂鸦相关
     *************************************/

    private TuyaDevice mTuyaDevice;

    /**
     * 控制所有单路
     *
     * @param devId
     * @param isOpen
     */
    private void allOnoff(int road, String devId, boolean isOpen) {
        // Builds one boolean entry per channel, numbered from 1. Example: road 2 with isOpen true
        // gives {"1":true,"2":true}. A road of 0 gives an empty map.
        LinkedHashMap<String, Object> holidayMap = new LinkedHashMap<>();
        for (int i = 0; i < road; i++) {
            holidayMap.put(String.valueOf(i + 1), isOpen);
        }
        // Both results are ignored. The grid changes only when onDpUpdate receives the device's
        // report.
        SmartHomeUtil.sendCommand(holidayMap, devId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
            @Override
            public void sendCommandSucces() {
            }

            @Override
            public void sendCommandError(String code, String error) {
            }
        });


    }

    //悟空账号回调消息

    @Override
    public void callback(final int skdEvent, int obj_handle, int err_no) {
        // err_no is not checked. Event 1 follows addDev; a matching serial number takes that
        // handle, otherwise a message is shown. updata runs in both cases and searches the
        // refreshed handles again.
        switch (skdEvent) {
            //登录成功
            case 1:
                Log.d("RoomDetailLog", "登录" + obj_handle);
                long sn = ShineApplication.getKit().getSn(obj_handle);
                if (String.valueOf(sn).equals(airDevId)) {
                    handle = obj_handle;
                } else {
                    T.make("设备初始化失败", this);
                }
                refreshUser();
                updata();
                break;
            //数据更新
            case 4:
                // Event 4 only refreshes the handle list and does not change the grid.
                Log.d("RoomDetailLog", "数据更新" + obj_handle);
                refreshUser();
                break;
            default:
                break;
        }
    }

    //涂鸦sdk回调消息
    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Finds the device's type from the grid by serial number. Devices not in the grid, or with
        // an empty type, are ignored.
        String devType = null;
        List<HomeRoomDeviceBean> dataList = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int index = dataList.indexOf(homeRoomDeviceBean);
        if (index != -1) {
            devType = dataList.get(index).getDevType();
        }
        if (!TextUtils.isEmpty(devType)) {
            switch (devType) {
                case "thermostat":
                    try {
                        // Only data point "1" is handled, and it must be a boolean. Example:
                        // {"1":false} marks the item off and reports dp 1 with value 0.
                        JSONObject object = new JSONObject(dpStr);
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            switch (key) {
                                // A non-boolean value throws JSONException, which skips any
                                // remaining keys of this update.
                                case "1":
                                    boolean switch_on = object.getBoolean(key);
                                    //开关变化
                                    if (switch_on) {
                                        showStatus(devType, devId, 1);
                                        returnServer(devId, 1, 1, devType);
                                    } else {
                                        showStatus(devType, devId, 0);
                                        returnServer(devId, 1, 0, devType);
                                    }
                                    break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "socket":
                    try {
                        JSONObject object = new JSONObject(dpStr);
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            switch (key) {
                                case "1":
                                    boolean switch_on = object.getBoolean(key);
                                    //开关变化
                                    if (switch_on) {
                                        showStatus(devType, devId, 1);
                                        returnServer(devId, 1, 1, devType);
                                    } else {
                                        showStatus(devType, devId, 0);
                                        returnServer(devId, 1, 0, devType);
                                    }
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "switch":
                    // Each key is a channel number, but every key sets the same grid item, so the
                    // last key iterated decides what is shown. Every key is still reported to the
                    // server separately.
                    boolean value = false;
                    // Each key is one channel number. The screen is updated and the server is
                    // notified per key.
                    int switchId = 1;            //单路：1，双路：2（用户点击灯的下标+1）.....
                    try {
                        JSONObject object = new JSONObject(dpStr);
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            value = object.getBoolean(key);
                            // Example: {"2":false} reports switchId 2 with value 0 through
                            // switchReturnServer.
                            switchId = Integer.parseInt(key);
                            if (value) {
                                showStatus(devType, devId, 1);
                            } else {
                                showStatus(devType, devId, 0);
                            }
                            //更新服务端数据
                            switchReturnServer(devId, switchId, value);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Required by IDevListener. Removal, online and network changes are not acted on in this
     * activity.
     */
    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }


    /**
     * Runs after kit event 1 and repeats the serial-number search over the refreshed handles.
     * registerControl and onClickPower run even without a match, using the last handle.
     */
    private void updata() {
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sn).equals(airDevId)) {
                    handle = handles.get(i);
                    break;
                }
            }
        }
        registerControl();
        //开关机
        onClickPower();
    }

    /**
     * 涂鸦专用，通知服务端更新数据
     *
     * @param mDevId
     * @param switchId
     * @param value
     */
    private void switchReturnServer(String mDevId, int switchId, boolean value) {
        // The boolean is sent as 1 or 0. Example: channel 2 switched off posts switchId 2 and
        // value 0.
        int onOff = value ? 1 : 0;
        //上报服务器
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("switchId", switchId);
        jsonMap.put("value", onOff);
        jsonMap.put("lan", String.valueOf(getLanguage()));

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        // The reply is ignored, so a failed report leaves the screen unchanged.
        PostUtil.postJson(SmartHomeUrlUtil.postPanelSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void success(String json) {
            }

            @Override
            public void LoginError(String errorMsg) {
            }

            @Override
            public void Params(Map<String, String> params) {
            }
        });
    }

    /**
     * Reports one data point nested under "dps". Example: a thermostat turned on sends devType
     * "thermostat" with dps {"1":1}. A HashMap does not fix the key order.
     */
    private void returnServer(String mDevId, int dp, Object value, String devType) {
        //上报服务器
        Map<String, Object> jsonMap = new HashMap();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", devType);
        Map<String, Object> dps = new HashMap<>();
        dps.put(String.valueOf(dp), value);
        jsonMap.put("dps", dps);
        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        // The reply is ignored, as with the other report methods.
        PostUtil.postJson(SmartHomeUrlUtil.postSendCommandSuccess(), json, new PostUtil.postListener() {
            @Override
            public void success(String json) {
            }

            @Override
            public void LoginError(String errorMsg) {
            }

            @Override
            public void Params(Map<String, String> params) {
            }
        });
    }
}
