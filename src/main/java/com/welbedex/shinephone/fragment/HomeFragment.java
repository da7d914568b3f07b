/*
 * Drives the home screen: it loads rooms, all devices, frequently used devices, scenes, linkages
 * and the latest operation record from the server through JSON posts, and shows them in
 * RecyclerViews, a bar chart and two switchable panels (room view and all-devices view). Shared
 * state ties the pieces together: the room adapter's selected position decides which room's
 * devices and energy are loaded, dateToday and type decide the chart period, and roomOrDevce
 * decides which panel's empty-state groups a refresh may toggle. Other screens trigger partial
 * reloads by posting EventBus messages, and this fragment posts sticky beans just before opening
 * screens that need them. Power toggles go through TuyaDevice commands or the HiSetsKit
 * air-conditioner kit, and device-state callbacks update all three device lists through showStatus
 * and report the new state back to the server.
 */
package com.welbedex.shinephone.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.smarthome.AddChargingActivity;
import com.welbedex.shinephone.activity.smarthome.AddhomeDeviceActivity;
import com.welbedex.shinephone.activity.smarthome.AirConditionActivity;
import com.welbedex.shinephone.activity.smarthome.AmmeterListActivity;
import com.welbedex.shinephone.activity.smarthome.CustomLinkageActivity;
import com.welbedex.shinephone.activity.smarthome.CustomSceneActivity;
import com.welbedex.shinephone.activity.smarthome.EditMyScenesActivity;
import com.welbedex.shinephone.activity.smarthome.ElectricMeterDetailActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomAddActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomDetailActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomEditActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomTransferActivity;
import com.welbedex.shinephone.activity.smarthome.LinkageDetailActivity;
import com.welbedex.shinephone.activity.smarthome.LinkageListActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesDetailActivity;
import com.welbedex.shinephone.activity.smarthome.SetUsedDeviceActivity;
import com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaPaddleActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaPanelActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaTherMostatActivity;
import com.welbedex.shinephone.activity.smarthome.UserOpeHistoryActivity;
import com.welbedex.shinephone.adapter.RightListAdapter;
import com.welbedex.shinephone.adapter.smarthome.HomeDeviceMainAdapter;
import com.welbedex.shinephone.adapter.smarthome.HomeRoomDeviceMainAdapter;
import com.welbedex.shinephone.adapter.smarthome.HoomRoomAdapter;
import com.welbedex.shinephone.adapter.smarthome.MyLinkageAdapter;
import com.welbedex.shinephone.adapter.smarthome.MySencesAdapter;
import com.welbedex.shinephone.adapter.smarthome.UsedListAdapter;
import com.welbedex.shinephone.bean.ServerRightListBean;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.eventbus.RefreshHistoryMsg;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.eventbus.UsedDevMsg;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.DeviceOpeBean;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBeanList;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBeanList;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.UsedDeviceBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.MyUtilsV2;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.IDevListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * One object serves as the listener for the radio group, both radio buttons, every
 * BaseQuickAdapter click, TuyaDevice data-point updates and kit events; each callback tells its
 * sources apart by comparing the adapter or view reference against the fields below.
 */
public class HomeFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, IDevListener, WukitEventHandler {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which must stay
     * paired with it.
     */
    Unbinder unbinder;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.rvUsed)
    RecyclerView mRvUsed;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rbRoom)
    RadioButton mRbRoom;
    @BindView(R.id.rvRoom)
    RecyclerView mRvRoom;
    @BindView(R.id.rbDevice)
    RadioButton mRbDevice;
    @BindView(R.id.rvDevice)
    RecyclerView mRvDevice;
    @BindView(R.id.rvLinkage)
    RecyclerView rvLinkage;
    @BindView(R.id.rvScenes)
    RecyclerView rvScenes;
    /**
     * The popup's list, adapter and item beans are created lazily inside rightDialog the first
     * time the add button is tapped; mRightList itself is filled in initView.
     */
    private RecyclerView mRightRecycler;
    private RightListAdapter mRightAdapter;
    private List<ServerRightListBean> mRightList;
    private CustomBasePopupWindow mPopupWindow;
    private HoomRoomAdapter mRoomAdapter;
    private HomeDeviceMainAdapter mDeviceAdapter;
    @BindView(R.id.ivRoomImg)
    ImageView mIvRoomImg;
    @BindView(R.id.rvRoomDevice)
    RecyclerView mRvRoomDevice;
    /**
     * Grid adapter for the selected room's devices; it is replaced by refreshRoomDeviceList
     * results and cleared when another room is tapped.
     */
    private HomeRoomDeviceMainAdapter mRoomDeviceAdapter;
    @BindView(R.id.vRoom)
    View mVRoom;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.tvRoomTemp)
    TextView mTvRoomTemp;
    @BindView(R.id.groupEmptyRoom)
    Group mGroupEmptyRoom;
    @BindView(R.id.tvEmptyAdd)
    TextView mTvEmptyAdd;
    @BindView(R.id.groupRoom)
    Group mGroupRoom;
    @BindView(R.id.groupRoomDevice)
    Group mGroupRoomDevice;
    @BindView(R.id.tvRoomHum)
    TextView mTvRoomHum;
    @BindView(R.id.tvRoomDeviceNum)
    TextView mTvRoomDeviceNum;
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.vDevice)
    View mVDevice;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.groupDevice)
    Group mGroupDevice;
    @BindView(R.id.clChart)
    ConstraintLayout clChart;
    @BindView(R.id.gropHis)
    Group mGropHis;
    @BindView(R.id.tvHisTime)
    TextView mTvHisTime;
    @BindView(R.id.groupEmptyDevice)
    Group groupEmptyDevice;
    @BindView(R.id.tvHisAll)
    AutofitTextViewThree mTvHisAll;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    /**
     * Each row pairs the server "ctype" value sent by refreshEnergyAndCost with the date pattern
     * used for the period label and "ctime"; type picks the row, so a day held as yyyy-MM-dd is
     * shown and sent as yyyy-MM for type 0 and as yyyy for types 1 and 2.
     */
    private String[][] ctypes = {{"day", "yyyy-MM"}, {"month", "yyyy"}, {"year", "yyyy"}};
    /**
     * Index into ctypes in the range 0 to 2, set by the radio-group callback; it starts at 0, the
     * per-day series.
     */
    private int type = 0;
    private MyLinkageAdapter myLinkageAdapter;
    private MySencesAdapter mySencesAdapter;
    private UsedListAdapter mUsedAdapter;
    /**
     * Reused to seed the date picker with the currently chosen day each time the time label is
     * tapped.
     */
    private Calendar calendar;
    /**
     * The chosen day as a yyyy-MM-dd string; it starts as today, is replaced by the date picker,
     * and is parsed back with sdfYMD whenever the chart period label is rebuilt.
     */
    private String dateToday;
    private SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 1 while the room panel is showing and 2 while the all-devices panel is showing; refresh
     * callbacks check it so they only toggle the empty-state groups of the visible panel.
     */
    private int roomOrDevce = 1;
    /**
     * Builds two right-side swipe buttons for each row, transfer first and delete second, which is
     * why the click listener below maps menu position 0 to transfer and 1 to delete; view types
     * above 20 or below 0 get no menu.
     */
    SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // The x12 dimension is converted from pixels to dp because SwipeMenuItem.setTextSize is
        // given the value as an int size rather than raw pixels.
        float textsize = MyUtils.px2dip(getActivity(), getResources().getDimension(R.dimen.x12));
        if (viewType > 20 || viewType < 0) return;
        int width = getResources().getDimensionPixelSize(R.dimen.x60);
        SwipeMenuItem transferItem = new SwipeMenuItem(getContext()).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_1))
                .setText(getString(R.string.m转移))
                .setTextSize((int) textsize)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.timing_delete))
                .setText(getString(R.string.m187删除))
                .setTextSize((int) textsize)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(transferItem);
        rightMenu.addMenuItem(deleteItem);
    };
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row slides back before any dialog opens.
            menuBridge.closeMenu();
            // The bridge reports a position that counts adapter header views, while getItem
            // indexes only the data list, so the header count is subtracted; with one header and a
            // tap on the third row, 3 minus 1 gives data index 2.
            int adapterPosition = menuBridge.getAdapterPosition() - mDeviceAdapter.getHeaderLayoutCount();
            int menuPosition = menuBridge.getPosition();
            // Transfer asks for confirmation with a dialog and only then calls transferDevice with
            // the position captured here.
            if (menuPosition == 0) {
                // 转移
                OssUtils.circlerDialog(getActivity(), true, getString(R.string.m转移设备), -1, false, () -> {
                    transferDevice(adapterPosition);
                });
            } else if (menuPosition == 1) {
                HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(adapterPosition);
                if (item != null) {
                    // Meters go to deleteAmeter, which shows its own confirmation dialog, while
                    // other device types get the generic confirmation before deleteDevice.
                    if (item.getDevType().equals("ameter")) {
                        deleteAmeter(item.getDevId(), adapterPosition);
                    } else {
                        OssUtils.circlerDialog(getActivity(), true, getString(R.string.fragment1_item1), -1, false, () -> {
                            deleteDevice(adapterPosition);
                        });
                    }
                }
            }
        }
    };
    /**
     * Meters collected by refreshUsed from the used-device list; it is cleared and rebuilt on
     * every used-device refresh, and while it is empty the linkage create and list entries show
     * showNotAddDialog instead of opening their screens.
     */
    private Set<AmmeterBean> ammeterList;
    /**
     * Assigned in initWukongControl by casting the application kit; onClickPower reads and sets
     * air-conditioner power through it.
     */
    private HiSetsKit acKit;
    /**
     * Id of the air conditioner being toggled; it is matched against kit serial numbers converted
     * with String.valueOf, so it must hold the serial in plain decimal form.
     */
    private String airDevId;
    /**
     * Kit handle found for airDevId; registerControl and onClickPower use whatever value it holds
     * at the time they run.
     */
    private int handle;
    /**
     * Filled by refreshUser from the kit; loginWukong and updata read it, so refreshUser must run
     * before either of them.
     */
    ArrayList<Integer> handles;
    /**
     * The device object created by the most recent power toggle; each toggle replaces it, and
     * onPause unregisters and destroys the current one.
     */
    private TuyaDevice mTuyaDevice;

    /**
     * Initialisation order matters here: the RecyclerView setups create the adapters that
     * initListener attaches listeners to, initResource creates ammeterList before refresh starts
     * the requests whose callbacks fill it, and refresh goes last so no callback can find an
     * adapter missing.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events from other screens only
        // reach this fragment while its views exist.
        EventBus.getDefault().register(this);
        initView();
        initRVUsed();
        initRVScenes();
        initRVLinkage();
        initRVRoom();
        initRVRoomDevice();
        initRVAllDevice();
        initListener();
        initBarChart();
        initResource();
        refresh();
        return view;
    }

    /**
     * The list is seeded with the custom "add" item so the horizontal strip always shows at least
     * the entry for creating a linkage before the server answers.
     */
    private void initRVLinkage() {
        rvLinkage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<LinkageBean.DataBean> mLinkageList = new ArrayList<>();
        addLinkageCustom(mLinkageList);
        myLinkageAdapter = new MyLinkageAdapter(getContext(), mLinkageList);
        rvLinkage.setAdapter(myLinkageAdapter);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa10);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, false, R.color.white, dimensionPixelSize);
        rvLinkage.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Constant maps are initialised before the first request; ammeterList is created here so the
     * used-device callback always has a set to clear and fill.
     */
    private void initResource() {
        SmartHomeConstant.initMaps();
        ammeterList = new HashSet<>();
    }

    /**
     * Sets the chart's colours, grid and axis options once; refreshEnergyAndCost later supplies
     * only the data.
     */
    private void initBarChart() {
        MyUtils.initBarChartY(getActivity(), mChart, "", true,
                R.color.note_bg_white, R.color.grid_bg_white, R.color.grid_bg_white,
                true, R.color.grid_bg_white, true, R.color.grid_bg_white,
                R.color.highLightColor);
    }

    /**
     * Asks the server, with the same user id and language used elsewhere, whether this account
     * already exists on the device cloud, and passes the boolean "isTuya" field to loginTuya; a
     * response without that field throws inside the try and simply skips the login.
     */
    private void initTuya() {
        Mydialog.Show(getActivity());
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeGetAllDev(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean isTuya = jsonObject.getBoolean("isTuya");
                    loginTuya(isTuya);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private void loginTuya(boolean isTuya) {
        final String userName;
        // When Cons.isflag is set a fixed shared account name is used instead of the logged-in
        // account's name.
        if (Cons.isflag) {
            userName = "sum home";
        } else {
            userName = Cons.userBean.getAccountName();
        }
        // The password is derived from the user name, so the same name always produces the same
        // password and the login can be repeated without storing a password.
        final String password = MD5andKL.encryptPassword(userName);
        // true means the cloud account already exists, so only a login is needed; false leads to
        // registration followed by login.
        if (isTuya) {
            SmartHomeUtil.loginTuya(getActivity(), userName, password, new ILoginCallback() {
                @Override
                public void onSuccess(User user) {
                    LogUtil.d("登录涂鸦成功");
                }

                @Override
                public void onError(String code, String error) {
                }
            });
        } else {
            // 注册涂鸦
            SmartHomeUtil.registerTuya(getActivity(), userName, password, new IRegisterCallback() {
                @Override
                public void onSuccess(User user) {
                    LogUtil.d("注册成功");
                    // 注册完毕后登录涂鸦
                    SmartHomeUtil.loginTuya(getActivity(), userName, password, new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            LogUtil.d("登录涂鸦成功");
                        }

                        @Override
                        public void onError(String code, String error) {

                        }
                    });
                    // 注册服务器
                    registerTuya(user);
                }

                @Override
                public void onError(String code, String error) {
                    // An "already exists" answer, recognised by either its code or its message
                    // text, is treated as a registered account: the app logs in and records the
                    // cloud user id on its server only after that login succeeds.
                    if ("IS_EXISTS".equals(code) || "账户已存在".equals(error)) {
                        //已注册涂鸦的也要注册服务器
                        SmartHomeUtil.loginTuya(getActivity(), userName, password, new ILoginCallback() {
                            @Override
                            public void onSuccess(User user) {
                                LogUtil.d("登录涂鸦成功");
                                registerTuya(user);
                            }

                            @Override
                            public void onError(String code, String error) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Sends the app's user id together with the cloud user's uid to the server; the response is
     * only logged.
     */
    private void registerTuya(User user) {
        Map<String, Object> hashmap = new HashMap<>();
        hashmap.put("uid", SmartHomeUtil.getUserId());
        hashmap.put("tuyaId", user.getUid());
        hashmap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(hashmap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postRegistTuyaSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                LogUtil.d("注册服务器成功");
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Same horizontal layout and divider as the scenes and linkage strips; the custom item at the
     * end opens SetUsedDeviceActivity when tapped.
     */
    private void initRVUsed() {
        mRvUsed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<UsedDeviceBean.DataBean> mUsedList = new ArrayList<>();
        addUsedCustom(mUsedList);
        mUsedAdapter = new UsedListAdapter(getContext(), mUsedList);
        mRvUsed.setAdapter(mUsedAdapter);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa10);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, false, R.color.white, dimensionPixelSize);
        mRvUsed.addItemDecoration(dividerItemDecoration);
    }

    private void initRVScenes() {
        rvScenes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<ScenesBean.DataBean> mScenesList = new ArrayList<>();
        addSceneCustom(mScenesList);
        mySencesAdapter = new MySencesAdapter(R.layout.item_scenes_list, mScenesList);
        rvScenes.setAdapter(mySencesAdapter);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa10);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, false, R.color.white, dimensionPixelSize);
        rvScenes.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Appends a sentinel entry with item type -1 and icon "add"; both click handlers check for
     * item type -1 to open the create screen instead of the detail screen, and every refresh
     * appends it after the server items so it stays last.
     */
    private void addSceneCustom(List<ScenesBean.DataBean> list) {
        ScenesBean.DataBean bean = new ScenesBean.DataBean();
        bean.setItemType(-1);
        bean.setName(getString(R.string.m373自定义));
        bean.setIcon("add");
        list.add(bean);
    }

    /**
     * Linkage counterpart of addSceneCustom: item type -1 marks the entry that opens
     * CustomLinkageActivity, provided meters exist.
     */
    private void addLinkageCustom(List<LinkageBean.DataBean> list) {
        LinkageBean.DataBean bean = new LinkageBean.DataBean();
        bean.setItemType(-1);
        bean.setName(getString(R.string.m373自定义));
        list.add(bean);
    }

    /**
     * Used-device counterpart: item type -1 marks the entry that opens SetUsedDeviceActivity.
     */
    private void addUsedCustom(List<UsedDeviceBean.DataBean> list) {
        UsedDeviceBean.DataBean bean = new UsedDeviceBean.DataBean();
        bean.setItemType(-1);
        bean.setName(getString(R.string.m373自定义));
        list.add(bean);
    }

    /**
     * Builds the add-menu entries in a fixed order, add device, add room, add meter, which
     * rightDialog relies on when it maps positions 0, 1 and 2 to screens.
     */
    private void initView() {
        mTvTitle.setText(R.string.家庭能源);
        mIvRight.setImageResource(R.drawable.ov_add);
        mRightList = new ArrayList<>();
        String[] rightTitles = {
                getString(R.string.m添加设备), getString(R.string.m添加房间),
                getString(R.string.m添加电表)};
        int[] rightResId = new int[]{R.drawable.home_device, R.drawable.home_house,
                R.drawable.add_ammeter};
        // Titles and icons are paired by index, so the two arrays must keep the same length and
        // order.
        for (int i = 0; i < rightTitles.length; i++) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            mRightList.add(bean);
        }
        calendar = Calendar.getInstance();
        // dateToday starts as today's date in yyyy-MM-dd form, the same pattern sdfYMD parses.
        dateToday = MyControl.getFormatDate("yyyy-MM-dd", null);
        try {
            Date nowDate = sdfYMD.parse(dateToday);
            // type is 0 here, so the label shows the yyyy-MM form of today.
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1]);
            String selectDate = sdf.format(nowDate);
            mTvTime.setText(selectDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Runs before the adapters exist, so the null check in the button callback sends it to the
        // empty branch: the all-devices panel becomes the initial view with its empty group
        // showing and roomOrDevce set to 2.
        onCheckedChanged(mRbDevice, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the room strip on return from another screen so the selected-room state is drawn
        // again.
        mRoomAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomStatusBean bean) {
        // Any room status change reloads the room list, which in turn reloads the selected room's
        // devices and energy.
        refreshRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomEventBean(HomeRoomEvent bean) {
        if (bean != null) {
            refreshRoom();
            refreshAllDevice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHistoryBean(RefreshHistoryMsg bean) {
        if (bean != null) {
            refreshHistory();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            refreshMyScenes();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkageBean(FreshLinkageMsg bean) {
        if (bean != null) {
            refreshLinkage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        if (!msg.getDevType().equals("ameter")) {
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                // A selected index whose item is null returns here, which also skips the used and
                // all-devices reloads below.
                if (bean == null) return;
                refreshRoomDeviceList(bean);
            }
            if (msg.getType() == 1) {
                refreshUsed();
            }
        } else {
            refreshUsed();
        }
        refreshAllDevice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUsedList(UsedDevMsg msg) {
        refreshUsed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean) {
        if (bean != null) {
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean homeRoomBean = mRoomAdapter.getItem(nowPost);
                if (bean == null) return;
                refreshRoomDeviceList(homeRoomBean);
            }
            refreshAllDevice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rows use item_home_all_device_main, whose child views (content, rl_switch, tv_transfer,
     * tv_delete and the swipe layout es) are handled in onItemChildClick.
     */
    private void initRVAllDevice() {
        mRvDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<HomeAllDeviceBean.DataBean> mDeviceList = new ArrayList<>();
        mDeviceAdapter = new HomeDeviceMainAdapter(getContext(), R.layout.item_home_all_device_main, mDeviceList);
        mRvDevice.setAdapter(mDeviceAdapter);

    }

    /**
     * Meters cannot be moved, so they only get a toast; for other devices the room id, device id
     * and type are posted as a sticky event before HomeRoomTransferActivity starts, because a
     * sticky event is kept for a subscriber that registers after the post.
     */
    private void transferDevice(int position) {
        HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(position);
        if (item != null) {
            if (item.getDevType().equals("ameter")) {
                T.make(R.string.m656电表不能转移, getActivity());
            } else {
                HomeRoomTransBean bean = new HomeRoomTransBean();
                bean.setRoomId(item.getRoomId());
                bean.setDevId(item.getDevId());
                bean.setDevType(item.getDevType());
                EventBus.getDefault().postSticky(bean);
                jumpTo(HomeRoomTransferActivity.class, false);
            }
        }
    }

    /**
     * With Cons.isflag set only a toast is shown; otherwise the device is deleted on the server
     * and, on code 0, its row is removed locally by the position captured when the dialog opened,
     * and a type-1 DeviceAddOrDelMsg is broadcast so that this fragment's onEventDevList and other
     * screens reload.
     */
    private void deleteDevice(int position) {
        if (Cons.isflag) {
            T.make(R.string.m7, getActivity());
        } else {
            HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(position);
            if (item != null) {
                String id = item.getDevId();
                String devType = item.getDevType();
                // The progress dialog is shown before the post; any hiding is left to the request
                // layer.
                Mydialog.Show(getActivity());
                Map<String, Object> jsonMap = new HashMap<>();
                jsonMap.put("devId", id);
                jsonMap.put("devType", devType);
                jsonMap.put("userId", SmartHomeUtil.getUserId());
                jsonMap.put("lan", getLanguage());
                String json = SmartHomeUtil.mapToJsonString(jsonMap);
                LogUtil.i(json);
                PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> params) {

                    }

                    @Override
                    public void success(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                T.make(R.string.all_success, getActivity());
                                mDeviceAdapter.remove(position);
                                DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                deviceAddOrDelMsg.setType(1);
                                deviceAddOrDelMsg.setDevType(devType);
                                deviceAddOrDelMsg.setDevId(id);
                                EventBus.getDefault().post(deviceAddOrDelMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void LoginError(String str) {

                    }
                });
            }
        }
    }

    /**
     * Meter deletion: with Cons.isflag set only a toast is shown; otherwise a warning dialog asks
     * for confirmation, and the post, local row removal and broadcast happen only after OK is
     * tapped.
     */
    private void deleteAmeter(String devId, int position) {
        if (Cons.isflag) {
            T.make(R.string.m7, getActivity());
        } else {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.警告))
                    .setText(getString(R.string.myquestion_isdecete))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The body is built with JSONObject directly; a put failure is only
                            // logged, and the request is still sent with whatever fields were
                            // added.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("devType", "ameter");
                                jsonObject.put("devId", devId);
                                jsonObject.put("userId", SmartHomeUtil.getUserId());
                                jsonObject.put("lan", getLanguage());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String json = jsonObject.toString();
                            PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {

                                }

                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            T.make(R.string.all_success, getActivity());
                                            mDeviceAdapter.remove(position);
                                            DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                            deviceAddOrDelMsg.setType(1);
                                            deviceAddOrDelMsg.setDevType("ameter");
                                            deviceAddOrDelMsg.setDevId(devId);
                                            EventBus.getDefault().post(deviceAddOrDelMsg);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String str) {

                                }
                            });

                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getFragmentManager());
        }
    }

    /**
     * Two-column grid for the selected room's devices, filled by setRoomDeviceInfo.
     */
    private void initRVRoomDevice() {
        mRvRoomDevice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int div = getResources().getDimensionPixelSize(R.dimen.xa10);
        int lineColor = ContextCompat.getColor(getActivity(), R.color.white);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(lineColor, div, div);
        List<HomeRoomDeviceBean> mRoomDeviceList = new ArrayList<>();
        mRoomDeviceAdapter = new HomeRoomDeviceMainAdapter(getContext(), R.layout.item_home_room_device_main, mRoomDeviceList);
        mRvRoomDevice.setAdapter(mRoomDeviceAdapter);
    }

    /**
     * Starts every load at once; the requests run independently, each one stops the
     * pull-to-refresh spinner when it answers, and the cloud login is attempted only while no
     * cloud session exists.
     */
    private void refresh() {
        refreshHistory();
        refreshRoom();
        refreshAllDevice();
        refreshUsed();
        if (!SmartHomeUtil.isLoginTuya()) {
            initTuya();
        }
        refreshMyScenes();
        refreshLinkage();
    }

    /**
     * Requests page 1 with page size 30 of the operation records, but refreshOpeui shows only the
     * first record.
     */
    private void refreshHistory() {
        Mydialog.Show(getActivity());
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("lan", smarthomeGetLanguage());
        jsonMap.put(SmartHomeActionEnum.ACTIONRECORD.getKey(), SmartHomeActionEnum.ACTIONRECORD.getValue());
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("page", 1);
        jsonMap.put("psize", 30);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Gson parses the same text again into DeviceOpeBean only after the code
                        // check on the raw JSON has passed.
                        DeviceOpeBean deviceOpeBean = new Gson().fromJson(json, DeviceOpeBean.class);
                        refreshOpeui(deviceOpeBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Shows the newest record as the device name followed directly by its action, falling back to
     * the device type when the name is empty, and its time formatted as yyyy-MM-dd HH:mm:ss; an
     * empty list hides the whole history group.
     */
    private void refreshOpeui(DeviceOpeBean deviceOpeBean) {
        List<DeviceOpeBean.DataBean> data = deviceOpeBean.getData();
        if (data.size() > 0) {
            DeviceOpeBean.DataBean dataBean = data.get(0);
            String name = dataBean.getName();
            if (TextUtils.isEmpty(name)) {
                name = dataBean.getDevType();
            }
            // The two strings are joined with no separator, so a name "Lamp" with action "On"
            // shows as "LampOn".
            String history = name + dataBean.getAction();//操作的设备加设备之前的操作
            mTvHisAll.setText(history);
            mTvHisAll.setSingleLine();
            String timeByMills = SmartHomeUtil.getTimeByMills(dataBean.getCtime(), "yyyy-MM-dd HH:mm:ss");//时间
            mTvHisTime.setText(timeByMills);
            MyUtils.showAllView(mGropHis);

        } else {
            MyUtils.hideAllView(View.GONE, mGropHis);
        }
    }

    /**
     * Loads the devices flagged as used (used = 1), moves meters to the front, rebuilds
     * ammeterList from them and appends the custom entry before replacing the adapter data.
     */
    private void refreshUsed() {
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        map.put("used", 1);
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                // Every callback of these list loads stops the spinner first, whatever the
                // response code, so the spinner stops even when the body does not parse.
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        UsedDeviceBean usedListBean = new Gson().fromJson(json, UsedDeviceBean.class);
                        if (usedListBean != null) {
                            List<UsedDeviceBean.DataBean> data = usedListBean.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // Cleared before the loop so meters no longer in the used list drop
                            // out of the set.
                            ammeterList.clear();
                            // Moving item i to index 0 shifts only the items before it, so the
                            // next index still holds the next unchecked item; for [a, m1, b, m2]
                            // the loop yields [m1, a, b, m2] and then [m2, m1, a, b], leaving
                            // meters first in reverse order.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getDevType().equals("ameter")) {
                                    // 电表移到最前面
                                    UsedDeviceBean.DataBean ameterBean = data.remove(i);
                                    data.add(0, ameterBean);
                                    AmmeterBean ammeterBean = new AmmeterBean();
                                    ammeterBean.setDeviceSn(ameterBean.getDevId());
                                    ammeterBean.setDeviceName(ameterBean.getName());
                                    ammeterList.add(ammeterBean);
                                }
                            }
                            // Appended after the meter reordering so the custom entry stays last.
                            addUsedCustom(data);
                            mUsedAdapter.replaceData(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Selects the user's scenes through the timing-task endpoint; a null data list still produces
     * a strip holding just the custom entry.
     */
    private void refreshMyScenes() {
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put(SmartTaskEnum.SELECTSCENE.getKey(), SmartTaskEnum.SELECTSCENE.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        ScenesBean scenesBean = new Gson().fromJson(json, ScenesBean.class);
                        if (scenesBean != null) {
                            List<ScenesBean.DataBean> data = scenesBean.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            addSceneCustom(data);
                            mySencesAdapter.replaceData(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 联动的刷新
     */
    private void refreshLinkage() {
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put(SmartTaskEnum.SELECTLINKAGES.getKey(), SmartTaskEnum.SELECTLINKAGES.getValue());
        map.put("lan", String.valueOf(smarthomeGetLanguage()));
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        LinkageBean linkageBean = new Gson().fromJson(json, LinkageBean.class);
                        if (linkageBean != null) {
                            List<LinkageBean.DataBean> data = linkageBean.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            addLinkageCustom(data);
                            myLinkageAdapter.replaceData(data);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Reloads the full device list; the adapter data is replaced only for a non-null list, and the
     * empty or filled groups are toggled only while the all-devices panel is showing.
     */
    private void refreshAllDevice() {
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeAllDeviceBean infoData = gson.fromJson(json, HomeAllDeviceBean.class);
                        if (infoData != null) {
                            List<HomeAllDeviceBean.DataBean> newList = infoData.getData();
                            if (newList != null) {
                                mDeviceAdapter.replaceData(newList);
                            }
                            // A null or empty list shows the empty-state group with the add
                            // prompt, even though a null list leaves the previous rows in the
                            // adapter.
                            if (roomOrDevce == 2) {
                                if (newList != null && newList.size() > 0) {
                                    MyUtils.showAllView(mGroupDevice);
                                    MyUtils.hideAllView(View.GONE, groupEmptyDevice);
                                } else {
                                    mTvEmptyAdd.setText(R.string.m273暂无设备点击添加);
                                    MyUtils.hideAllView(View.GONE, mGroupDevice);
                                    MyUtils.showAllView(groupEmptyDevice);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Reloads the room strip; only a non-empty list replaces the adapter data and triggers
     * getRoomInfo, so an empty answer keeps the previous rooms on screen.
     */
    private void refreshRoom() {
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put(SmartHomeActionEnum.ROOMLIST.getKey(), SmartHomeActionEnum.ROOMLIST.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeRoomBeanList hoomRoomBeanList = gson.fromJson(json, HomeRoomBeanList.class);
                        List<HomeRoomBean> newList = hoomRoomBeanList.getData();
                        if (newList != null && newList.size() > 0) {
                            mRoomAdapter.replaceData(newList);
                            getRoomInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Requests room info keyed by the room's id rather than the user id; the answer is passed to
     * setRoomDeviceInfo, and failures are ignored.
     */
    public void refreshRoomDeviceList(@NonNull HomeRoomBean bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", bean.getId());
        map.put(SmartHomeActionEnum.ROOMINFO.getKey(), SmartHomeActionEnum.ROOMINFO.getValue());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        Mydialog.Show(getActivity());
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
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
     * Loads details for the room at the selected index if that index is within range: the room
     * image with home_keting as placeholder and error image, then the room's devices, then the
     * energy chart for dateToday passed in its full yyyy-MM-dd form.
     */
    public void getRoomInfo() {
        int nowPost = mRoomAdapter.getNowSelectPosition();
        if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
            HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
            if (bean != null) {
                String imgPath = bean.getCdn();
                LogUtil.d(imgPath);
                GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.home_keting, R.drawable.home_keting, imgPath, mIvRoomImg);
                refreshRoomDeviceList(bean);
                refreshEnergyAndCost(dateToday);
            }
        }
    }

    /**
     * Fills the room panel: the device grid is replaced only by a non-empty list, the empty or
     * filled groups are toggled only while the room panel is showing, and the counters,
     * temperature and humidity are always updated.
     */
    public void setRoomDeviceInfo(@NonNull HomeRoomDeviceBeanList deviceInfo) {
        HomeRoomDeviceBeanList.DataBean infoData = deviceInfo.getData();
        if (infoData != null) {
            List<HomeRoomDeviceBean> newList = infoData.getdList();
            if (newList != null && newList.size() > 0) {
                mRoomDeviceAdapter.replaceData(newList);
            }
            if (roomOrDevce == 1) {
                if (newList != null && newList.size() > 0) {
                    MyUtils.showAllView(mGroupRoomDevice);
                    MyUtils.hideAllView(View.GONE, mGroupEmptyRoom);
                } else {
                    mTvEmptyAdd.setText(R.string.m273暂无设备点击添加);
                    MyUtils.hideAllView(View.GONE, mGroupRoomDevice);
                    MyUtils.showAllView(mGroupEmptyRoom);
                }
            }
            // The counter reads online/total followed by a space, so 2 online out of 5 shows "2/5
            // "; a total of 0 hides both the counter and the online label, and 0 online hides only
            // the online label.
            int onlineNum = infoData.getOnline();
            int total = newList.size();
            String sTotal = String.valueOf(total);
            String Sonline = String.valueOf(onlineNum);
            StringBuilder sbCount = new StringBuilder().append(Sonline).append("/").append(sTotal).append(" ");
            if (total == 0) {
                MyUtils.hideAllView(View.GONE, mTvRoomDeviceNum, tvOnline);
            } else {
                MyUtils.showAllView(mTvRoomDeviceNum, tvOnline);
                if (onlineNum == 0) {
                    MyUtils.hideAllView(View.GONE, tvOnline);
                }
            }
            mTvRoomDeviceNum.setText(String.valueOf(sbCount));
            // -1 is the value meaning no reading, shown as "-"; a temperature of 23 shows "23℃"
            // and -1 shows "-℃", and humidity works the same way with "%".
            String temp = String.valueOf(infoData.getTemp());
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

    /**
     * Must run after every adapter has been created; the two radio buttons and the radio group all
     * route to this fragment, telling their callbacks apart by parameter type.
     */
    private void initListener() {
        mRbRoom.setOnCheckedChangeListener(this);
        mRbDevice.setOnCheckedChangeListener(this);
        mRoomAdapter.setOnItemClickListener(this);
        mUsedAdapter.setOnItemClickListener(this);
        mUsedAdapter.setOnItemChildClickListener(this);
        mRoomDeviceAdapter.setOnItemClickListener(this);
        mRoomDeviceAdapter.setOnItemChildClickListener(this);
        mDeviceAdapter.setOnItemChildClickListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        // Pull-to-refresh runs the same full load as the first display.
        mSwipeRefresh.setOnRefreshListener(HomeFragment.this::refresh);
        mRadioGroup.setOnCheckedChangeListener(this);
        mySencesAdapter.setOnItemClickListener(this);
        mySencesAdapter.setOnItemChildClickListener(this);
        myLinkageAdapter.setOnItemClickListener(this);
        myLinkageAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Horizontal room strip with a divider; the adapter's selected position drives every
     * room-dependent load in this fragment.
     */
    private void initRVRoom() {
        mRvRoom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<HomeRoomBean> mRoomList = new ArrayList<>();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa15);
        mRvRoom.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, true, R.color.note_bg_white, dimensionPixelSize));
        mRoomAdapter = new HoomRoomAdapter(R.layout.item_home_room, mRoomList);
        mRvRoom.setAdapter(mRoomAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the device used by the last power toggle; the next toggle creates a fresh one,
        // so no listener is left after the fragment pauses.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before unregistering, so an event delivered after this point would
        // find unbound views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The two buttons are handled individually, so each checked state turns the other off by hand;
     * the unchecking triggers this callback again with isChecked false, which does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mRbRoom) {
            if (isChecked) {
                roomOrDevce = 1;
                MyUtils.showAllView(mVRoom, mGroupRoom, clChart);
                // The null check covers the first call from initView, which runs before the
                // adapters are created.
                if (mRoomDeviceAdapter != null && mRoomDeviceAdapter.getItemCount() != 0) {
                    MyUtils.showAllView(mGroupRoomDevice);
                    MyUtils.hideAllView(View.GONE, mGroupEmptyRoom);
                } else {
                    mTvEmptyAdd.setText(R.string.m273暂无设备点击添加);
                    MyUtils.hideAllView(View.GONE, mGroupRoomDevice);
                    MyUtils.showAllView(mGroupEmptyRoom);
                }
                // The device panel's views are hidden so only the room panel remains, including
                // the chart, which belongs to the room view.
                MyUtils.hideAllView(View.GONE, mVDevice, mGroupDevice, groupEmptyDevice);
                mRbDevice.setChecked(false);
                MyUtilsV2.setTextColor(getActivity(), R.color.title_bg_white, mRbRoom);
                MyUtilsV2.setTextColor(getActivity(), R.color.note_bg_white, mRbDevice);
            }
        } else if (buttonView == mRbDevice) {
            if (isChecked) {
                roomOrDevce = 2;
                MyUtils.showAllView(mVDevice);
                if (mDeviceAdapter != null && mDeviceAdapter.getItemCount() != 0) {
                    MyUtils.showAllView(mGroupDevice);
                    MyUtils.hideAllView(View.GONE, groupEmptyDevice);
                } else {
                    mTvEmptyAdd.setText(R.string.m273暂无设备点击添加);
                    MyUtils.hideAllView(View.GONE, mGroupDevice);
                    MyUtils.showAllView(groupEmptyDevice);
                }
                // The room panel, its device groups and the chart are hidden so the device panel
                // stands alone.
                MyUtils.hideAllView(View.GONE, mVRoom, mGroupRoom, mGroupRoomDevice, mGroupEmptyRoom, clChart);
                mRbRoom.setChecked(false);
                MyUtilsV2.setTextColor(getActivity(), R.color.title_bg_white, mRbDevice);
                MyUtilsV2.setTextColor(getActivity(), R.color.note_bg_white, mRbRoom);
            }
        }
    }

    /**
     * The branches are separate ifs, not else-ifs, but each compares against a different adapter,
     * so exactly one matches any given click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mRoomAdapter) {
            // 房间设备
            List<HomeRoomDeviceBean> newList = new ArrayList<>();
            mRoomDeviceAdapter.replaceData(newList);
            // Stored before loading because getRoomInfo, setTimeRefreshEnergy and the event
            // handlers all read the selected position.
            mRoomAdapter.setNowSelectPosition(position);
            HomeRoomBean bean = mRoomAdapter.getItem(position);
            refreshRoomDeviceList(bean);
            // Reloads the chart for the new room using the current period and day.
            setTimeRefreshEnergy();
            String imgPath = bean.getCdn();
            GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.home_keting, R.drawable.home_keting, imgPath, mIvRoomImg);
        }
        if (adapter == mUsedAdapter) {
            UsedDeviceBean.DataBean dataBean = mUsedAdapter.getData().get(position);
            if (dataBean == null) return;
            int itemType = dataBean.getItemType();
            // The custom entry opens the chooser for used devices; other entries open the screen
            // for their device type.
            if (itemType == -1) {
                jumpTo(SetUsedDeviceActivity.class, false);
            } else {
                String devType = dataBean.getDevType();
                String devId = dataBean.getDevId();
                String roomName = dataBean.getRoomName();
                String name = dataBean.getName();
                int online = dataBean.getOnline();
                int roomId = dataBean.getRoomId();
                jumpTodevice(devId, devType, roomName, roomId, online, name);
            }
        }
        if (adapter == mRoomDeviceAdapter) {
            // Room devices carry their id in sn; online is passed as 1, and room name and id come
            // from the selected room, with -1 as the id when no room is selected.
            HomeRoomDeviceBean homeRoomDeviceBean = mRoomDeviceAdapter.getData().get(position);
            if (homeRoomDeviceBean == null) return;//空指针
            String devType = homeRoomDeviceBean.getDevType();
            String devId = homeRoomDeviceBean.getSn();
            String name = homeRoomDeviceBean.getName();
            String roomName = null;
            int roomId = -1;
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean != null) {
                    roomName = bean.getName();
                    roomId = bean.getId();
                }
            }
            jumpTodevice(devId, devType, roomName, roomId, 1, name);
        }
        if (adapter == mySencesAdapter) {
            ScenesBean.DataBean dataBean = mySencesAdapter.getData().get(position);
            int itemType = dataBean.getItemType();
            if (itemType == -1) {
                jumpTo(CustomSceneActivity.class, false);
            } else {
                Intent intent = new Intent(getActivity(), ScenesDetailActivity.class);
                // The conf list is copied into an ArrayList because putParcelableArrayListExtra
                // takes an ArrayList; a null conf becomes an empty list.
                intent.putExtra("scenesBean", dataBean);
                List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
                ArrayList<SceneLinkageDevSettingBean> devConf = new ArrayList<>();
                if (conf != null) {
                    devConf.addAll(conf);
                }
                intent.putParcelableArrayListExtra("conf", devConf);
                jumpTo(intent, false);
            }
        }
        if (adapter == myLinkageAdapter) {
            LinkageBean.DataBean dataBean = myLinkageAdapter.getData().get(position);
            int itemType = dataBean.getItemType();
            // Creating a linkage needs at least one meter from ammeterList; without one the
            // explanation dialog is shown instead.
            if (itemType == -1) {
                if (ammeterList.size() > 0) {
                    Intent intent = new Intent(getContext(), CustomLinkageActivity.class);
                    intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                    jumpTo(intent, false);
                } else {
                    showNotAddDialog();
                }
            } else {
                Intent intent = new Intent(getActivity(), LinkageDetailActivity.class);
                intent.putExtra("linkageBean", dataBean);
                List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
                ArrayList<SceneLinkageDevSettingBean> devConf = new ArrayList<>();
                if (conf != null) {
                    devConf.addAll(conf);
                }
                intent.putParcelableArrayListExtra("conf", devConf);
                // Detail also gets the priority and the meter list so it can be edited with the
                // same data the create screen uses.
                intent.putExtra("priority", dataBean.getPriority());
                intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                jumpTo(intent, false);
            }
        }
    }

    /**
     * Handles taps on child views inside rows; like onItemClick, each block compares against one
     * adapter and then dispatches on the view id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mySencesAdapter) {
            ScenesBean.DataBean dataBean = mySencesAdapter.getData().get(position);
            int itemType = dataBean.getItemType();
            switch (view.getId()) {
                case R.id.rlIcon:
                    if (itemType == -1) {
                        jumpTo(CustomSceneActivity.class, false);
                    } else {
                        // A status of 0 means off, so it is sent as 1; any other status is sent as
                        // 0.
                        if (dataBean.getStatus() == 0) {
                            upScenesData(1, dataBean);
                        } else {
                            upScenesData(0, dataBean);
                        }
                    }
                    break;
                case R.id.rlSceneName:
                    if (itemType == -1) {
                        jumpTo(CustomSceneActivity.class, false);
                    } else {
                        Intent intent = new Intent(getActivity(), ScenesDetailActivity.class);
                        intent.putExtra("scenesBean", dataBean);
                        jumpTo(intent, false);
                    }
                    break;
            }
        }
        if (adapter == myLinkageAdapter) {
            LinkageBean.DataBean dataBean = myLinkageAdapter.getData().get(position);
            int itemType = dataBean.getItemType();
            switch (view.getId()) {
                case R.id.ivOnoff:
                    if (itemType == -1) {
                        if (ammeterList.size() > 0) {
                            Intent intent = new Intent(getContext(), CustomLinkageActivity.class);
                            intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                            jumpTo(intent, false);
                        } else {
                            showNotAddDialog();
                        }
                    } else {
                        // Same toggle rule as scenes: 0 becomes 1, anything else becomes 0.
                        if (dataBean.getStatus() == 0) {
                            upLinkageData(1, dataBean);
                        } else {
                            upLinkageData(0, dataBean);
                        }
                    }
                    break;
            }
        }
        if (adapter == mDeviceAdapter) {
            HomeAllDeviceBean.DataBean dataBean = mDeviceAdapter.getData().get(position);
            if (dataBean == null) return;
            // The row's swipe layout is reset before acting so an open menu closes behind the
            // chosen action.
            EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mDeviceAdapter.getViewByPosition(mRvDevice, position, R.id.es);
            if (swipeMenuLayout != null) {
                swipeMenuLayout.resetStatus();
            }
            switch (view.getId()) {
                case R.id.content:
                    HomeAllDeviceBean.DataBean deviceBean = mDeviceAdapter.getData().get(position);
                    if (deviceBean != null) {
                        String devType = deviceBean.getDevType();
                        String devId = deviceBean.getDevId();
                        String roomName = deviceBean.getRoomName();
                        int roomId = deviceBean.getRoomId();
                        int online = deviceBean.getOnline();
                        String name = deviceBean.getName();
                        jumpTodevice(devId, devType, roomName, roomId, online, name);
                    }
                    break;
                case R.id.rl_switch:
                    // Toggles power from the all-devices list; the matching row is updated later
                    // by onDpUpdate or powerDesc rather than here.
                    onOffDeviceAll(dataBean);
                    break;
                case R.id.tv_transfer:
                    OssUtils.circlerDialog(getActivity(), true, getString(R.string.m转移设备), -1, false, () -> {
                        transferDevice(position);
                    });
                    break;
                case R.id.tv_delete:
                    HomeAllDeviceBean.DataBean item = mDeviceAdapter.getItem(position);
                    if (item != null) {
                        if (item.getDevType().equals("ameter")) {
                            deleteAmeter(item.getDevId(), position);
                        } else {
                            OssUtils.circlerDialog(getActivity(), true, getString(R.string.fragment1_item1), -1, false, () -> {
                                deleteDevice(position);
                            });
                        }
                    }
                    break;
            }
        }
        if (adapter == mRoomDeviceAdapter) {
            HomeRoomDeviceBean homeRoomDeviceBean = mRoomDeviceAdapter.getData().get(position);
            if (homeRoomDeviceBean == null) return;//空指针
            switch (view.getId()) {
                case R.id.cl_onoff:
                    onOffDeviceRoom(homeRoomDeviceBean);
                    break;
            }
        }
        if (adapter == mUsedAdapter) {
            UsedDeviceBean.DataBean bean = mUsedAdapter.getData().get(position);
            if (bean == null) return;//空指针
            switch (view.getId()) {
                case R.id.rl_switch:
                    onOffDeviceUsed(bean);
                    break;
            }
        }
    }

    /**
     * Reads the swipe library's static state cache; a null cache or a CLOSE state counts as
     * closed.
     */
    private boolean isMenuOpen() {
        State stateCache = EasySwipeMenuLayout.getStateCache();
        if (stateCache == null || stateCache == State.CLOSE) return false;
        return true;
    }

    /**
     * Creates a TuyaDevice for the tapped id and registers this fragment so onDpUpdate reports the
     * result; switches, thermostats and sockets receive the opposite of the stored onoff on every
     * road, the air conditioner goes through loginWukong, and meters, chargers and unknown types
     * do nothing.
     */
    private void onOffDeviceAll(HomeAllDeviceBean.DataBean dataBean) {
        String devType = dataBean.getDevType();
        String devId = dataBean.getDevId();
        int onoff = dataBean.getOnoff();
        mTuyaDevice = new TuyaDevice(devId);
        mTuyaDevice.registerDevListener(this);
        boolean isOpen;
        if (mTuyaDevice != null) {
            switch (devType) {
                case "switch":
                    // A stored onoff of 1 means on, so it sends false; any other value sends true.
                    isOpen = onoff == 1 ? false : true;
                    allOnoff(dataBean.getRoad(), devId, isOpen);
                    break;
                case "thermostat":
                case "socket":
                    isOpen = onoff == 1 ? false : true;
                    allOnoff(dataBean.getRoad(), devId, isOpen);
                    break;
                case "wukong":
                    airDevId = devId;
                    loginWukong();
                    break;
                case "ameter":
                case "charger":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same dispatch as onOffDeviceAll for rows of the used-device list.
     */
    private void onOffDeviceUsed(UsedDeviceBean.DataBean dataBean) {
        String devType = dataBean.getDevType();
        String devId = dataBean.getDevId();
        int onoff = dataBean.getOnoff();
        mTuyaDevice = new TuyaDevice(devId);
        mTuyaDevice.registerDevListener(this);
        boolean isOpen;
        if (mTuyaDevice != null) {
            switch (devType) {
                case "switch":
                    isOpen = onoff == 1 ? false : true;
                    allOnoff(dataBean.getRoad(), devId, isOpen);
                    break;
                case "thermostat":
                case "socket":
                    isOpen = onoff == 1 ? false : true;
                    allOnoff(dataBean.getRoad(), devId, isOpen);
                    break;
                case "wukong":
                    airDevId = devId;
                    loginWukong();
                    break;
                case "ameter":
                case "charger":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same dispatch for rows of the room grid, where the device id comes from getSn.
     */
    private void onOffDeviceRoom(HomeRoomDeviceBean dataBean) {
        String devType = dataBean.getDevType();
        String devId = dataBean.getSn();
        int onoff = dataBean.getOnoff();
        mTuyaDevice = new TuyaDevice(devId);
        mTuyaDevice.registerDevListener(this);
        boolean isOpen;
        if (mTuyaDevice != null) {
            switch (devType) {
                case "switch":
                    isOpen = onoff == 1 ? false : true;
                    allOnoff(dataBean.getRoad(), devId, isOpen);
                    break;
                case "thermostat":
                case "socket":
                    isOpen = onoff == 1 ? false : true;
                    allOnoff(dataBean.getRoad(), devId, isOpen);
                    break;
                case "wukong":
                    airDevId = devId;
                    loginWukong();
                    break;
                case "ameter":
                case "charger":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 登录空调
     */
    private void loginWukong() {
        // Reloads the handle list, looks for the handle whose serial matches airDevId, and either
        // controls it at once or registers the device with the kit and waits for kit event 1 in
        // callback.
        refreshUser();
        boolean isLogin = false;
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {//对有物联设备的一个循环取
                int handle = handles.get(i);
                long sn = ShineApplication.getKit().getSn(handle);
                // The serial is a long, so it is turned into a decimal string before comparing
                // with airDevId.
                if (String.valueOf(sn).equals(airDevId)) {
                    isLogin = true;
                    this.handle = handles.get(i);
                    break;
                }
            }
        }
        getOneAirConditionInfo(isLogin);
    }

    /**
     * A known handle registers for events and toggles power now; an unknown one is added to the
     * kit, and the toggle then happens in callback after the kit reports the device.
     */
    private void getOneAirConditionInfo(boolean isLogin) {//控制的代码
        if (isLogin) {
            registerControl();
            onClickPower();
        } else {
            ShineApplication.getKit().addDev(String.valueOf(airDevId), "123456");
        }
    }

    /**
     * Reads the current state and sets the opposite power state, then passes that new state to
     * powerDesc; a null info means nothing is sent or shown.
     */
    public void onClickPower() {
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            acKit.acSetPower(handle, !info.air_work_stat.onoff);// true:为开机
            powerDesc(info.air_work_stat.onoff ? false : true);
        }
    }

    /**
     * Updates the three lists at once with the new state, then reports device id, 1 or 0, and the
     * user's id to the server; the response is ignored.
     */
    private void powerDesc(boolean onoff) {
        int status;
        if (onoff) {
            showStatus(airDevId, 1);
            status = 1;
        } else {
            showStatus(airDevId, 0);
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
        PostUtil.postJson(SmartHomeUrlUtil.postWukongSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Builds one entry per road, keyed "1" to the road count, all set to isOpen; road 3 with
     * isOpen true gives {"1":true,"2":true,"3":true}, and road 0 gives an empty map. The results
     * are ignored because state changes come back through onDpUpdate.
     */
    private void allOnoff(int road, String devId, boolean isOpen) {
        LinkedHashMap<String, Object> holidayMap = new LinkedHashMap<>();
        for (int j = 0; j < road; j++) {
            holidayMap.put((j + 1) + "", isOpen);
        }
        SmartHomeUtil.sendCommand(holidayMap, devId, mTuyaDevice, new SmartHomeUtil.OperationListener() {
            @Override
            public void sendCommandSucces() {
            }

            @Override
            public void sendCommandError(String code, String error) {
            }
        });
    }

    /**
     * Resends every field of the scene unchanged except status, serialising each conf item through
     * Gson into a JSONObject and omitting conf when it is empty; code 0 reloads the scenes, and
     * the server's "data" text is shown as a toast whatever the code.
     */
    private void upScenesData(int status, ScenesBean.DataBean dataBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
            String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("cid", dataBean.getCid());//要修改的id
            jsonObject.put("userId", dataBean.getUserId());//用户id(传原来的不变)
            jsonObject.put("name", dataBean.getName());//名称(传原来的不变)
            jsonObject.put("timeValue", dataBean.getTimeValue());
            jsonObject.put("icon", dataBean.getIcon());
            jsonObject.put("loopType", dataBean.getLoopType());
            jsonObject.put("loopValue", dataBean.getLoopValue());
            jsonObject.put("status", status);
            jsonObject.put("lan", smarthomeGetLanguage());
            JSONArray jsonArray = new JSONArray();
            List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
            if (conf != null && !conf.isEmpty()) {
                for (SceneLinkageDevSettingBean bean : conf) {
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
                            refreshMyScenes();
                        }
                        String data = object.getString("data");
                        T.make(data, getContext());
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

    /**
     * 联动开启和关闭修改
     *
     * @param status
     * @param dataBean
     */
    private void upLinkageData(int status, LinkageBean.DataBean dataBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
            String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("lan", smarthomeGetLanguage());
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("limitValue", dataBean.getLimitValue());
            jsonObject.put("limitType", dataBean.getLimitType());
            jsonObject.put("loopType", dataBean.getLoopType());
            jsonObject.put("loopValue", dataBean.getLoopValue());
            jsonObject.put("name", dataBean.getName());
            jsonObject.put("status", status);
            jsonObject.put("mainId", dataBean.getMainId());
            jsonObject.put("mainHost", dataBean.getMainHost());
            jsonObject.put("timeValue", dataBean.getTimeValue());
            jsonObject.put("userId", SmartHomeUtil.getUserId());
            JSONArray jsonArray = new JSONArray();
            List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
            if (conf != null && !conf.isEmpty()) {
                for (SceneLinkageDevSettingBean bean : conf) {
                    String json = new Gson().toJson(bean);//JOSN化
                    JSONObject deviceJson = new JSONObject(json);
                    jsonArray.put(deviceJson);
                }
                jsonObject.put("conf", jsonArray);
            }
            if (dataBean.getPriority() != null) {
                String s1 = new Gson().toJson(dataBean.getPriority());//JOSN化
                JSONObject priorityJson = new JSONObject(s1);
                jsonObject.put("priority", priorityJson);
            }
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            refreshLinkage();
                        }
                        String data = object.getString("data");
                        T.make(data, getContext());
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

    /**
     * The device type picks the screen: the three cloud device types get deviceId, roomName and
     * roomId, the air conditioner and charger get only devId, meters also get online and name, and
     * any other type shows a not-available toast.
     */
    private void jumpTodevice(String deviceId, String devType, String roomName, int roomId, int online, String name) {
        switch (devType) {
            case "switch":
                Intent intentPanel = new Intent(getActivity(), TuyaPanelActivity.class);
                intentPanel.putExtra("deviceId", deviceId);
                intentPanel.putExtra("roomName", roomName);
                intentPanel.putExtra("roomId", roomId);
                jumpTo(intentPanel, false);
                break;
            case "thermostat":
                Intent intentThermostat = new Intent(getActivity(), TuyaTherMostatActivity.class);
                intentThermostat.putExtra("deviceId", deviceId);
                intentThermostat.putExtra("roomName", roomName);
                intentThermostat.putExtra("roomId", roomId);
                jumpTo(intentThermostat, false);
                break;
            case "socket":
                Intent intentSocket = new Intent(getActivity(), TuyaPaddleActivity.class);
                intentSocket.putExtra("deviceId", deviceId);
                intentSocket.putExtra("roomName", roomName);
                intentSocket.putExtra("roomId", roomId);
                jumpTo(intentSocket, false);
                break;
            case "wukong":
                Intent intentWukong = new Intent(getActivity(), AirConditionActivity.class);
                intentWukong.putExtra("devId", deviceId);
                jumpTo(intentWukong, false);
                break;
            case "ameter":
                Intent intentAmeter = new Intent(getActivity(), ElectricMeterDetailActivity.class);
                intentAmeter.putExtra("devId", deviceId);
                intentAmeter.putExtra("online", online);
                intentAmeter.putExtra("devName", name);
                jumpTo(intentAmeter, false);
                break;
            case "charger":
                Intent intentCharging = new Intent(getActivity(), SmarthomeChargingActivity.class);
                intentCharging.putExtra("devId", deviceId);
                jumpTo(intentCharging, false);
                break;
            default:
                T.make(R.string.m暂未开放, getContext());
                break;
        }
    }


    /**
     * One handler for the header add button, room image and edit buttons, history line,
     * empty-state add buttons, period label and the used, linkage and scene headers.
     */
    @OnClick({R.id.ivRight, R.id.ivRoomImg, R.id.gropHis, R.id.ivEmptyAdd, R.id.tvTime, R.id.ivDeviceEmptyAdd,
            R.id.flUsed, R.id.rlAllLinkage, R.id.rlAllScenes, R.id.ivRoomImgEdit, R.id.ivEtc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                rightDialog(mIvRight);
                break;
            case R.id.ivRoomImg:
                // The selected room is looked up by the stored position; a null item stops here so
                // the detail screen is not opened without a room.
                HomeRoomBean roomBean = mRoomAdapter.getItem(mRoomAdapter.getNowSelectPosition());
                if (roomBean == null) break;
                jumpTo(HomeRoomDetailActivity.class, false);
                // The room bean is posted sticky after the activity start call; this still reaches
                // the new screen because a sticky event is kept until a subscriber registers.
                EventBus.getDefault().postSticky(roomBean);
                break;
            case R.id.ivRoomImgEdit:
                HomeRoomBean editBean = mRoomAdapter.getItem(mRoomAdapter.getNowSelectPosition());
                if (editBean == null) break;
                startActivity(new Intent(getActivity(), HomeRoomEditActivity.class));
                EventBus.getDefault().postSticky(editBean);
                break;
            case R.id.gropHis:
                jumpTo(UserOpeHistoryActivity.class, false);
                break;
            case R.id.ivEmptyAdd:
                Intent addDeviceIntent = new Intent(getActivity(), AddhomeDeviceActivity.class);
                addDeviceIntent.putExtra("isRoom", true);
                // When a room is selected its id is passed so the new device is added to that
                // room.
                int nowPost = mRoomAdapter.getNowSelectPosition();
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean != null) {
                    addDeviceIntent.putExtra("roomId", bean.getId());
                }
                jumpTo(addDeviceIntent, false);
                break;
            case R.id.ivDeviceEmptyAdd:
                jumpTo(AddhomeDeviceActivity.class, false);
                break;
            case R.id.flUsed:
                jumpTo(SetUsedDeviceActivity.class, false);
                break;
            case R.id.tvTime:
                try {
                    // The picker opens on the chosen day, not always on today.
                    calendar.setTime(sdfYMD.parse(dateToday));
                    new DatePickerDialog(getActivity(), (view1, year, month, dayOfMonth) -> {
                        // Future days are ignored, leaving dateToday unchanged.
                        if (MyUtils.isFutureTime(getActivity(), 1, year, month, dayOfMonth)) {
                            return;
                        }
                        // The picker's month is zero-based, so 1 is added before padding; month
                        // index 8 and day 7 become "09" and "07", keeping the yyyy-MM-dd form
                        // sdfYMD parses.
                        dateToday = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        setTimeRefreshEnergy();
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
                        @Override
                        protected void onStop() {
                        }
                    }.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlAllLinkage:
                // Opening the list needs at least one meter, and it passes both the current
                // linkages and the meters.
                if (ammeterList.size() > 0) {
                    List<LinkageBean.DataBean> data = myLinkageAdapter.getData();
                    Intent intent = new Intent(getActivity(), LinkageListActivity.class);
                    intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) data);
                    intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                    startActivity(intent);
                } else {
                    showNotAddDialog();
                }
                break;
            case R.id.rlAllScenes:
                jumpTo(EditMyScenesActivity.class, false);
                break;
        }
    }

    /**
     * The popup is built once and reused; its item positions 0, 1 and 2 open the add-device,
     * add-room and add-meter screens in the order set in initView, and all three are blocked with
     * a toast when Cons.isflag is set.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(getActivity(), R.layout.item_oss_serverlist, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    mRightRecycler = mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);

                    mRightAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                        mPopupWindow.dismiss();
                        if (Cons.isflag) {
                            T.toast(R.string.m7);
                            return;
                        }
                        switch (position) {
                            case 0:
                                jumpTo(AddhomeDeviceActivity.class, false);
                                break;
                            case 1:
                                jumpTo(HomeRoomAddActivity.class, false);
                                break;
                            case 2:
                                jumpTo(AmmeterListActivity.class, false);
                                break;
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    /**
     * With Cons.isflag set a code is asked for and checked by the server, and only code 0 opens
     * AddChargingActivity, otherwise the server's "data" text is shown; without the flag the
     * screen opens directly.
     */
    private void addChargingPile() {
        if (Cons.isflag) {
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.温馨提示))
                    .setInputHint(getString(R.string.请输入密码))
                    .setInputHeight(100)
                    .configInput(new ConfigInput() {
                        @Override
                        public void onConfig(InputParams params) {
                            params.gravity = Gravity.CENTER;
                            params.textSize = 45;
                        }
                    })
                    .setPositiveInput(getString(R.string.all_ok), new OnInputClickListener() {

                        @Override
                        public void onClick(String text, View v) {
                            Mydialog.Show(getActivity());
                            Map<String, Object> params = new HashMap<>();
                            params.put("code", text);
                            params.put("userId", Cons.userBean.realmGet$accountName());
                            params.put("lan", smarthomeGetLanguage());
                            String json = SmartHomeUtil.mapToJsonString(params);
                            PostUtil.postJson(SmartHomeUrlUtil.postGetDemoCode(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {

                                }

                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject object = new JSONObject(json);
                                        int code = object.getInt("code");
                                        if (code == 0) {
                                            Intent intent = new Intent(getActivity(), AddChargingActivity.class);
                                            startActivity(intent);
                                        } else {
                                            String data = object.getString("data");
                                            T.make(data, getContext());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String str) {

                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show(getActivity().getSupportFragmentManager());
        } else {
            Intent intent = new Intent(getActivity(), AddChargingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Maps the three period buttons to type 0, 1 and 2 and reloads the chart; an unknown id keeps
     * the previous type.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mRadioGroup) {
            switch (checkedId) {
                case R.id.radio_button1:
                    type = 0;
                    break;
                case R.id.radio_button2:
                    type = 1;
                    break;
                case R.id.radio_button3:
                    type = 2;
                    break;
            }
            setTimeRefreshEnergy();
        }
    }

    /**
     * Formats dateToday with the pattern of the current type, shows it as the label, and loads
     * energy only while a room is selected; with type 2 the label and ctime are just the year.
     */
    private void setTimeRefreshEnergy() {
        try {
            Date nowDate = sdfYMD.parse(dateToday);
            SimpleDateFormat sdf = new SimpleDateFormat(ctypes[type][1]);
            String selectDate = sdf.format(nowDate);
            mTvTime.setText(selectDate);
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean != null) {
                    refreshEnergyAndCost(selectDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id, the ctype of the current type, the given ctime and the language; on code
     * 0 the "ele" object inside "data" is parsed into one bar series and drawn with the green
     * normal and highlighted colours.
     */
    public void refreshEnergyAndCost(String ctime) {
        Mydialog.Show(getActivity());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put("ctype", ctypes[type][0]);
        map.put("ctime", ctime);
        map.put("lan", smarthomeGetLanguage());
        map.put(SmartHomeActionEnum.ROOMELE.getKey(), SmartHomeActionEnum.ROOMELE.getValue());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        // 图表
                        List<List<BarEntry>> dataListBar = new ArrayList<>();
                        dataListBar.add(new ArrayList<>());
                        dataListBar = MyUtils.parseBarChart1DataType(dataListBar, obj.getJSONObject("data").getJSONObject("ele"), 1);
                        MyUtils.setBarChartData(getActivity(), mChart, dataListBar, new int[]{R.color.chart_green_normal}, new int[]{R.color.chart_green_click}, 1);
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
     * Propagates a renamed device to all three lists; rows are found with indexOf on a probe bean
     * that holds only the id, so matching follows each bean class's equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if (msg != null) {
            String devId = msg.getDevId();
            List<UsedDeviceBean.DataBean> data = mUsedAdapter.getData();
            UsedDeviceBean.DataBean usedBean = new UsedDeviceBean.DataBean();
            usedBean.setDevId(devId);
            int used = data.indexOf(usedBean);
            if (used != -1) {
                data.get(used).setName(msg.getName());
                mUsedAdapter.notifyDataSetChanged();
            }
            List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
            HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
            homeRoomDeviceBean.setSn(devId);
            int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
            if (homeRoomDevice != -1) {
                data1.get(homeRoomDevice).setName(msg.getName());
                mRoomDeviceAdapter.notifyDataSetChanged();
            }
            List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
            HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
            allDeviceBean.setDevId(devId);
            int allDevice = data2.indexOf(allDeviceBean);
            if (allDevice != -1) {
                data2.get(allDevice).setName(msg.getName());
                mDeviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Writes a new on/off value into every list that holds the device and redraws just that row,
     * using the same id-only probe lookup as showEditSuccess.
     */
    public void showStatus(String devId, int onOff) {
        List<UsedDeviceBean.DataBean> data = mUsedAdapter.getData();
        UsedDeviceBean.DataBean usedBean = new UsedDeviceBean.DataBean();
        usedBean.setDevId(devId);
        int used = data.indexOf(usedBean);
        if (used != -1) {
            data.get(used).setOnoff(onOff);
            mUsedAdapter.notifyItemChanged(used);
        }
        List<HomeRoomDeviceBean> data1 = mRoomDeviceAdapter.getData();
        HomeRoomDeviceBean homeRoomDeviceBean = new HomeRoomDeviceBean();
        homeRoomDeviceBean.setSn(devId);
        int homeRoomDevice = data1.indexOf(homeRoomDeviceBean);
        if (homeRoomDevice != -1) {
            data1.get(homeRoomDevice).setOnoff(onOff);
            mRoomDeviceAdapter.notifyItemChanged(homeRoomDevice);
        }
        List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
        HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
        allDeviceBean.setDevId(devId);
        int allDevice = data2.indexOf(allDeviceBean);
        if (allDevice != -1) {
            data2.get(allDevice).setOnoff(onOff);
            mDeviceAdapter.notifyItemChanged(allDevice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeviceStatus(MsgEditdeviceStatusBean msg) {
        // A charger change reloads the selected room's devices, the used list and the full list
        // from the server; other types are updated locally; the history line is reloaded
        // afterwards unless the selected room item was null.
        if (msg.getDevType().equals("charger")) {
            int nowPost = mRoomAdapter.getNowSelectPosition();
            if (nowPost >= 0 && nowPost < mRoomAdapter.getItemCount()) {
                HomeRoomBean bean = mRoomAdapter.getItem(nowPost);
                if (bean == null) return;
                refreshRoomDeviceList(bean);
            }
            refreshUsed();
            refreshAllDevice();
        } else {
            showStatus(msg.getDevId(), msg.getOnOff());
        }
        refreshHistory();
    }

    /**
     * The device type comes from the all-devices list, so an id not found there is ignored; switch
     * updates treat every key as a road number, while thermostat and socket updates look only at
     * key "1".
     */
    @Override
    public void onDpUpdate(String devId, String dps) {
        String devType = null;
        List<HomeAllDeviceBean.DataBean> data2 = mDeviceAdapter.getData();
        HomeAllDeviceBean.DataBean allDeviceBean = new HomeAllDeviceBean.DataBean();
        allDeviceBean.setDevId(devId);
        int allDevice = data2.indexOf(allDeviceBean);
        if (allDevice != -1) {
            devType = data2.get(allDevice).getDevType();
        }
        if (!TextUtils.isEmpty(devType)) {
            switch (devType) {
                case "switch":
                    boolean value = false;
                    int switchId = 1;
                    try {
                        JSONObject object = new JSONObject(dps);
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Each key's boolean sets the row state and is reported separately, so
                            // with {"1":true,"2":false} the row ends with whichever key is read
                            // last and two reports are sent.
                            value = object.getBoolean(key);
                            switchId = Integer.parseInt(key);
                            if (value) {
                                showStatus(devId, 1);
                            } else {
                                showStatus(devId, 0);
                            }
                            switchReturnServer(devId, switchId, value);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "thermostat":
                    try {
                        boolean switch_on = false;
                        // Only data point "1" is the power state here; other keys pass through the
                        // loop without effect.
                        JSONObject object = new JSONObject(dps);
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            switch (key) {
                                case "1":
                                    switch_on = object.getBoolean(key);
                                    if (switch_on) {
                                        showStatus(devId, 1);
                                        returnServer(devId, 1, 1, "thermostat");
                                    } else {
                                        showStatus(devId, 0);
                                        returnServer(devId, 1, 0, "thermostat");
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
                        boolean switch_on = false;
                        JSONObject object = new JSONObject(dps);
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            switch (key) {
                                case "1":
                                    switch_on = object.getBoolean(key);
                                    if (switch_on) {
                                        showStatus(devId, 1);
                                        returnServer(devId, 1, 1, "socket");
                                    } else {
                                        showStatus(devId, 0);
                                        returnServer(devId, 1, 0, "socket");
                                    }
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "wukong":
                    break;
            }
        }
    }

    /**
     * The remaining device-listener callbacks are left empty, so removal and online changes do not
     * update the lists here.
     */
    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    /**
     * Converts the boolean to 1 or 0 and reports one switch road with its number; the response is
     * ignored.
     */
    private void switchReturnServer(String mDevId, int switchId, boolean value) {
        int onOff;
        if (value) {
            onOff = 1;
        } else {
            onOff = 0;
        }
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("switchId", switchId);
        jsonMap.put("value", onOff);
        jsonMap.put("lan", String.valueOf(getLanguage()));
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postPanelSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Wraps the value in a dps map keyed by the data point number, so dp 1 with value 0 is sent as
     * "dps": {"1": 0} together with device id and type.
     */
    private void returnServer(String mDevId, int dp, Object value, String devType) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", devType);
        Map<String, Object> dps = new HashMap<>();
        dps.put(String.valueOf(dp), value);
        jsonMap.put("dps", dps);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSendCommandSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private void refreshUser() {
        // Replaces the list with the kit's current handles so later searches see newly added
        // devices.
        handles = ShineApplication.getKit().getAllDevHandles();
    }

    /**
     * Repeats the serial search of loginWukong, then registers for events and toggles power even
     * when no match is found, in which case the previous handle is used.
     */
    private void updata() {
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {//对有物联设备的一个循环取
                int handle = handles.get(i);
                long sn = ShineApplication.getKit().getSn(handle);
                if (String.valueOf(sn).equals(airDevId)) {
                    this.handle = handles.get(i);
                    break;
                }
            }
        }
        registerControl();
        onClickPower();
    }

    private void registerControl() {
        // acKit has to be set before onClickPower reads it, so the kit is assigned first.
        initWukongControl();
        ShineApplication.getKit().registerEvent(0, 99, handle, this);//用户信息  000 - 099
        ShineApplication.getKit().registerEvent(400, 499, handle, this);//调用相关   400 - 499
        ShineApplication.getKit().registerEvent(300, 399, handle, this);//局域网探测 300 - 399
    }

    private void initWukongControl() {
        acKit = (HiSetsKit) ShineApplication.getKit();
    }

    /**
     * Event 1 follows adding a device: a matching serial stores the handle, otherwise a toast is
     * shown, and in both cases handles are reloaded and updata toggles power; event 4 only reloads
     * the handles, and other events are ignored.
     */
    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            case 1:
                long sn = ShineApplication.getKit().getSn(obj_handle);
                if (String.valueOf(sn).equals(airDevId)) {
                    this.handle = obj_handle;
                } else {
                    T.make("设备初始化失败", getContext());
                }
                refreshUser();
                updata();
                break;
            case 4:
                refreshUser();
                break;
            default:
                break;
        }
    }

    /**
     * Explains that linkages need a meter or a connected device; touches outside are ignored, so
     * only the OK button closes the dialog.
     */
    private void showNotAddDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_layout_linkage, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button btnNext = view.findViewById(R.id.btn_next);
        final Dialog dialog = new Dialog(getActivity(), R.style.myDialogStyle);
        GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.linkage_notadd_dialog, ivPic);
        tvTitle.setText(R.string.m506暂不满足使用此功能的要求);
        tvContent.setText(R.string.m507请检查是否接入电表或者智慧家庭设备);
        btnNext.setText(R.string.all_ok);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        int screenWidth = AppUtils.getScreenWidth(getActivity());
        // Both dimensions wrap the content, so the dialog takes its size from the inflated layout.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btnNext.setOnClickListener(v -> dialog.dismiss());
    }
}
