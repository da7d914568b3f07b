/*
 * Shows and controls one air conditioner picked from the user's device list. A server request
 * fills a horizontal list. The chosen entry's serial is matched against the application kit's
 * device handles, and that handle drives every read and command. Reading the device repaints the
 * power, mode, fan, swing, child lock, sleep and temperature widgets. Those repaints also store
 * the popup positions and flags that the click handlers consult. Commands go out through the kit,
 * and results return asynchronously through callback, which re-resolves the handle and repaints.
 * Every command path is gated on isMatch, which only refreshDesc sets from the device.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.selrator.wukit.clibinterface.ClibSmartInfo;
import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.selrator.wukit.user.KitLanDev;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.adapter.smarthome.AirConditionListAdapter;
import com.welbedex.shinephone.adapter.smarthome.AirconditionSetAdapter;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.smarthome.AirconditionCwbean;
import com.welbedex.shinephone.bean.smarthome.DevsDetailInfoBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AmountView;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.welbedex.shinephone.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the kit event handler, the device-list click listener and the temperature
 * stepper listener, so all three event sources act on the same fields below.
 */
public class AirConditionActivity extends DemoBase implements WukitEventHandler, BaseQuickAdapter.OnItemClickListener, AmountView.OnAmountChangeListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.linearlayout1)
    RelativeLayout linearlayout1;
    @BindView(R.id.rv_air_condition)
    RecyclerView rvAirCondition;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_onoff)
    TextView tvOnoff;
    @BindView(R.id.iv_onoff)
    ImageView ivOnoff;
    @BindView(R.id.tvCold)
    TextView tvCold;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    @BindView(R.id.tv_shangxia)
    TextView tvShangxia;
    @BindView(R.id.iv_shangxia)
    ImageView ivShangxia;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.srl_pull)
    SwipeRefreshLayout srlPull;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.iv_sleep)
    ImageView ivSleep;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.close_mask_view)
    View maskView;
    @BindView(R.id.rl_cold)
    RelativeLayout rlCold;
    @BindView(R.id.rl_wind)
    RelativeLayout rlWind;
    @BindView(R.id.v)
    View v;


    /**
     * Kit handle of the shown device; -1 means none is resolved. initViews resets it, and
     * refreshUI, updata and callback replace it when a handle's serial equals devSn.
     */
    private int handle;

    private String devName;
    ArrayList<KitLanDev> lanDevs = new ArrayList<>();
    /**
     * Snapshot of the kit's device handles taken by refreshUser; refreshUI and updata scan it, so
     * it must be refreshed before they run.
     */
    ArrayList<Integer> handles;
    /**
     * Assigned only by initWukongControl, which runs inside registerControl; every control method
     * below dereferences it, so a device must first have gone through getOneAirConditionInfo or
     * updata.
     */
    private HiSetsKit acKit;
    private boolean isSupportChildLock;
    /**
     * 0 when child_lock_value is 0, 1 when it is 1, 2 for any other value; a lock click sends
     * lock-on only from 0, so 1 and 2 both lead to an unlock.
     */
    private byte lockType;
    private CommonPopupWindow coldwindow;
    private CommonPopupWindow windwindow;
    private String[] coldArray;
    private int[] coldRes;
    private String[] windArray;
    private int[] windRes;
    private AirconditionSetAdapter adapter;
    private AirconditionSetAdapter windAdapter;
    /**
     * Popup row indexes of the current mode and fan gear, written by modeDesc and windPowerDesc;
     * they are row positions in coldArray and windArray, not the device's own codes.
     */
    private int modePos;
    private int windPos;
    private AirConditionListAdapter mAdapter;
    /**
     * Serial, as text, of the device to show; seeded from the devId extra and replaced by the
     * chosen list entry's devId in refreshUI.
     */
    private String devSn;
    /**
     * Copied from is_match_code in refreshDesc; while false, every command handler shows the m453
     * message and sends nothing.
     */
    private boolean isMatch;
    /**
     * Swing state as last painted by windDirectDesc; the swing click sends the opposite of it.
     */
    private boolean windDirOnOff;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;

    /**
     * Order matters: initResource must fill the label and icon arrays before any popup or desc
     * method reads them, and initAirList must create mAdapter before initListeners attaches to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_condition);
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        initTittle();
        initViewBackground();
        initResource();
        initIntent();
        initAirList();
        initPullView();
        initListeners();
    }

    private void initViewBackground() {
        GlideUtils.getInstance().setImageBackground(this,R.drawable.circle_white_bg,linearlayout1);
        GlideUtils.getInstance().showImageAct(this,R.drawable.roll_anim,ivAnim);
    }

    private void initResource() {
        // Popup rows are indexed 0 to 4 in this order; modeDesc and the position switch in setCold
        // translate between these rows and the device's mode codes.
        coldArray = new String[]{getString(R.string.m439制冷), getString(R.string.m438自动), getString(R.string.m441送风), getString(R.string.m440除湿), getString(R.string.m442制热)};
        coldRes = new int[]{R.drawable.mode_cold, R.drawable.mode_auto, R.drawable.mode_wind, R.drawable.mode_dry, R.drawable.mode_hot};

        // Rows 0 to 3 with the automatic entry last; windPowerDesc and the switch in setWind
        // translate between rows and gear codes.
        windArray = new String[]{getString(R.string.m444强风), getString(R.string.m445中风), getString(R.string.m446低风), getString(R.string.m443自动风)};
        windRes = new int[]{R.drawable.wind_l, R.drawable.wind_m, R.drawable.wind_s, R.drawable.wind_auto};

    }


    private void initIntent() {
        Intent intent = getIntent();
        // devSn from this extra is what freshData searches the server list for to choose the first
        // device shown.
        devSn = intent.getStringExtra("devId");

    }


    private void initWukongControl() {
        // The cast requires the application's kit to be a HiSetsKit; any other kit type throws
        // ClassCastException here.
        acKit = (HiSetsKit) ShineApplication.getKit();

    }


    private void initAirList() {
        List<DevsDetailInfoBean.Dev> airList = new ArrayList<>();
        // The list starts with only the add entry, so a tile shows before freshData's response
        // replaces the data.
        addDeviceItem(airList);
        rvAirCondition.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AirConditionListAdapter(R.layout.item_air_detail_list, airList);
        rvAirCondition.setAdapter(mAdapter);

        int dv = getResources().getDimensionPixelSize(R.dimen.xa15);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.HORIZONTAL, false, R.color.white, dv);
        rvAirCondition.addItemDecoration(dividerItemDecoration);

    }

    /**
     * The add entry is appended at the end of whatever list it gets; onItemClick recognises it by
     * isAddItem, not by position.
     */
    private void addDeviceItem(List<DevsDetailInfoBean.Dev> list) {
        DevsDetailInfoBean.Dev bean = new DevsDetailInfoBean.Dev();
        bean.isSelected = false;
        bean.isAddItem = true;
        bean.name = getString(R.string.m添加);
        list.add(bean);
    }

    private void initTittle() {

        tvTitle.setText(R.string.air_condition);

    }


    @OnClick({R.id.ivLeft, R.id.rl_cold, R.id.rl_wind, R.id.ll_setting, R.id.ll_onoff, R.id.rl_dir_shangxia, R.id.rl_lock, R.id.rl_sleep, R.id.ll_record, R.id.close_mask_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.rl_cold:
                setCold(rlCold);
                break;
            case R.id.rl_wind:
                setWind(rlWind);
                break;
            case R.id.ll_setting:
                toSetFun();
                break;
            case R.id.ll_onoff:
                // Power, swing, lock and sleep all check isMatch first and only show the m453
                // message while it is false.
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                } else {
                    onClickPower();
                }
                break;
            case R.id.rl_dir_shangxia:
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                } else {
                    // Swing on sends direction code 0, swing off sends code 1; the painted state
                    // changes only after the device reports back and refreshDesc runs.
                    if (windDirOnOff) {
                        onClickWindDirClose();
                    } else {
                        onClickWindDirOpen();
                    }
                }
                break;
            case R.id.rl_lock:
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                } else {
                    // A device without child lock support only gets the m450 message; with
                    // support, lockType decides between locking and unlocking.
                    if (isSupportChildLock) {
                        if (lockType == 0) {
                            onClickChidLock();
                        } else {
                            onClickChidLockClose();
                        }
                    } else {
                        T.make(R.string.m450该空调不支持童锁, this);
                    }
                }
                break;
            case R.id.rl_sleep:
                if (!isMatch) {
                    T.make(R.string.m453请先进入功能设置重置遥控器, this);
                } else {
                    onClickSleepEnable();
                }
                break;
            case R.id.ll_record:
                T.make(R.string.m暂未开放, this);
                break;
            default:
                break;
        }
    }

    private void toSetFun() {
        // handle stays -1 until a device handle is resolved, so the settings screen opens only for
        // a reachable device and receives that handle.
        if (handle != -1) {
            Intent intent = new Intent(this, AirConditionSetActivity.class);
            intent.putExtra("devSn", devSn);
            intent.putExtra("handle", handle);
            intent.putExtra("devName", devName);
            startActivity(intent);
        }

    }

    private void initListeners() {
        mAdapter.setOnItemClickListener(this);
        amountView.setOnAmountChangeListener(this);
    }

    private void initPullView() {
        srlPull.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // A pull reruns freshData; the spinner is cleared inside its success branch.
        srlPull.setOnRefreshListener(this::freshData);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the add or settings screen reloads the list and
        // reselects devSn.
        freshData();
        // These two registrations pass 0 as the handle, unlike registerControl which passes the
        // device handle; callback receives events from both.
        ShineApplication.getKit().registerEvent(0, 99, 0, this);
        ShineApplication.getKit().registerEvent(100, 199, 0, this);


    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registrations in onResume, so no kit events reach this screen while it is
        // stopped; the next resume registers again.
        ShineApplication.getKit().unRegisterEvent(this);
    }

    private void freshData() {
        // Request body asks for this user's devices of the given devType; the response is parsed
        // with message id 2.
        JSONObject jsonObject = new JSONObject();
        {
            try {
                jsonObject.put("uid", SmartHomeUtil.getUserId());
                jsonObject.put("devType", "wukong");
                jsonObject.put("lan", "wukong");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postDeviceOneType(), json, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String s) {
                try {
                    DevsDetailInfoBean device_list_info = new DevsDetailInfoBean(s, 2);
                    // The spinner is cleared only when the parsed message id is 2.
                    if (device_list_info.mDevsDetailInfoMsgId == 2) {
                        srlPull.setRefreshing(false);
                        // A code of "1" is the error case and shows errMsg; any other code is
                        // handled as a list result.
                        if (!device_list_info.code.equals("1")) {
                            List<DevsDetailInfoBean.Dev> airList = device_list_info.all.devs;
                            if (airList == null) {
                                airList = new ArrayList<>();
                            }
                            // The add entry follows the server's devices, so for n devices they
                            // occupy positions 0 to n-1 and the add entry sits at n.
                            addDeviceItem(airList);
                            mAdapter.replaceData(airList);
                            // pos stays 0 when no devId equals devSn, so the first device is
                            // shown; with [A, B, add] and devSn equal to B's devId, pos becomes 1
                            // and the list scrolls there.
                            int pos = 0;
                            for (int i = 0; i < airList.size(); i++) {
                                String devId = airList.get(i).devId;
                                if (devSn.equals(devId)) {
                                    pos = i;
                                    scrollToShow(pos);
                                    break;
                                }
                            }
                            // More than one entry means at least one real device besides the add
                            // entry; with only the add entry nothing is selected or queried.
                            if( airList.size()>1){
                                refreshUser();
                                refreshUI(pos);
                            }

                        } else {
                            T.make(device_list_info.errMsg, AirConditionActivity.this);
                        }
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });

    }


    private void refreshScan() {
        lanDevs = ShineApplication.getKit().getLanDevInfo();
    }

    private void refreshUser() {
        handles = ShineApplication.getKit().getAllDevHandles();

    }

    private void scrollToShow(int position) {
        // -1 is treated as no position; the offset-0 call then aligns the item with the list's
        // start edge.
        if (position != -1) {
            rvAirCondition.scrollToPosition(position);
            ((LinearLayoutManager) rvAirCondition.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    private void refreshUI(int pos) {
        // initViews runs first so the screen shows zeroed defaults and handle is -1 until this
        // device's handle is found, instead of the previous device's values.
        initViews(pos);
        DevsDetailInfoBean.Dev dev = mAdapter.getData().get(pos);
        mAdapter.setNowSelectPosition(pos);
        devSn = dev.devId;
        devName = dev.name;
        refreshUser();
        // Kit handles are matched by turning each kit serial into decimal text and comparing it
        // with devId; the first match marks the entry logged in and becomes handle.
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sern = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sern).equals(devSn)) {
                    dev.isLogin = true;
                    handle = handles.get(i);
                    break;
                }
            }
        }
        // Decides between reading the device now and asking the kit to add it.
        getOneAirConditionInfo(dev);

    }

    private void initViews(int pos) {
        handle = -1;
        DevsDetailInfoBean.Dev select = mAdapter.getData().get(pos);
        select.isLogin = false;
        ClibAirPlugInfo wukongInfo = new ClibAirPlugInfo();
        ClibSmartInfo clibInfo = new ClibSmartInfo();
        String degree = "°";
        String roomTempDesc = getString(R.string.m276室温);
        // The %1s conversion only sets a minimum width of one, so the label becomes the m276 text,
        // a colon, 0 and a degree sign.
        String format = String.format(roomTempDesc + ":%1s" + degree, String.valueOf(0));
        tvStatus.setText(format);

        amountView.setAmountText(0);

        powerDesc(false);
        modeDesc((byte) 0);
        windPowerDesc((byte) 0);
        windDirectDesc((byte) 0);
        // A new info object with child_lock_value 0 and a new smart info with sleep disabled are
        // passed only so the lock and sleep widgets paint their off state.
        wukongInfo.child_lock_value = 0;
        childLockDesc(wukongInfo);
        clibInfo.smart_sleep_enable = false;
        smartSleep(clibInfo);

    }


    private void getOneAirConditionInfo(DevsDetailInfoBean.Dev device1) {
        // A logged-in entry is read immediately; otherwise addDev is called with devSn, and the
        // handle is picked up later when callback's code 1 or 4 branch calls updata.
        if (device1.isLogin) {
            registerControl();
            refreshDesc();
        } else {
            ShineApplication.getKit().addDev(String.valueOf(devSn), "123456");
        }

    }


    /**
     * 模式选择
     */
    private void setCold(View dropView) {
        // Built once and reused; later opens only refresh the selected row and position the
        // window.
        if (coldwindow == null) {
            coldwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, dropView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    List<AirconditionCwbean> dataList = new ArrayList<>();
                    for (int i = 0; i < coldArray.length; i++) {
                        AirconditionCwbean airconditionCwbean = new AirconditionCwbean();
                        airconditionCwbean.setName(coldArray[i]);
                        // Rows start unselected; setSelected(modePos) below marks the current mode
                        // on every open.
                        airconditionCwbean.setSelectBean(false);
                        airconditionCwbean.setParamId(i);
                        airconditionCwbean.setRes(coldRes[i]);
                        dataList.add(airconditionCwbean);
                    }
                    RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(AirConditionActivity.this, LinearLayoutManager.VERTICAL, false));
                    adapter = new AirconditionSetAdapter(R.layout.item_aircondition_setting, dataList);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter, view, position) -> {

                        if (!isMatch) {
                            T.make(R.string.m453请先进入功能设置重置遥控器, AirConditionActivity.this);
                        } else {
                            // Row to device mode code: 0→1, 1→0, 2→3, 3→2, 4→4, the inverse of
                            // modeDesc's mapping.
                            switch (position) {
                                case 0:
                                    madeCoodMode();
                                    break;
                                case 1:
                                    madeAutoMode();
                                    break;
                                case 2:
                                    madeWindMode();
                                    break;
                                case 3:
                                    madeArefactionMode();
                                    break;
                                case 4:
                                    madeHotMode();
                                    break;
                                default:
                                    break;
                            }
                            // Dismissed only after a command is sent; with isMatch false the popup
                            // stays open behind the message.
                            coldwindow.getPopupWindow().dismiss();
                        }

                    });


                }

                @Override
                protected void initEvent() {

                }
            };
        }
        // adapter is assigned inside initView, so it must already be set when this line runs;
        // modePos comes from the last modeDesc.
        adapter.setSelected(modePos);
        int[] location = new int[2];
        dropView.getLocationOnScreen(location);
        // Shown at the tapped view's own screen coordinates with no gravity, so its top-left
        // corner matches the row's top-left corner rather than sitting below it.
        coldwindow.showAtLocation(dropView, Gravity.NO_GRAVITY, location[0], location[1]);
    }


    /**
     * 风力
     */
    private void setWind(View dropView) {
        if (windwindow == null) {
            windwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, dropView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    List<AirconditionCwbean> dataList = new ArrayList<>();
                    for (int i = 0; i < windArray.length; i++) {
                        AirconditionCwbean airconditionCwbean = new AirconditionCwbean();
                        airconditionCwbean.setName(windArray[i]);

                        // This seeds the selection only when the popup is first built;
                        // setSelected(windPos) below keeps it current on later opens.
                        if (i == windPos) {
                            airconditionCwbean.setSelectBean(true);
                        } else {
                            airconditionCwbean.setSelectBean(false);
                        }
                        airconditionCwbean.setParamId(i);
                        airconditionCwbean.setRes(windRes[i]);
                        dataList.add(airconditionCwbean);
                    }
                    RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(AirConditionActivity.this, LinearLayoutManager.VERTICAL, false));
                    windAdapter = new AirconditionSetAdapter(R.layout.item_aircondition_setting, dataList);
                    recyclerView.setAdapter(windAdapter);
                    windAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (!isMatch) {
                            T.make(R.string.m453请先进入功能设置重置遥控器, AirConditionActivity.this);
                        } else {
                            // Row to gear code: 0→1, 1→2, 2→3, 3→0, the inverse of windPowerDesc.
                            switch (position) {
                                case 0:
                                    windPowerH();
                                    break;
                                case 1:
                                    windPowerM();
                                    break;
                                case 2:
                                    windPowerL();
                                    break;
                                case 3:
                                    windPowerA();
                                    break;
                                default:
                                    break;
                            }
                            windwindow.getPopupWindow().dismiss();
                        }
                    });

                }

                @Override
                protected void initEvent() {

                }
            };
        }
        windAdapter.setSelected(windPos);
        int[] location = new int[2];
        dropView.getLocationOnScreen(location);
        windwindow.showAtLocation(dropView, Gravity.NO_GRAVITY, location[0], location[1]);
    }


    @Override
    public void onAmountAdd() {
        // Stepper clicks follow the same isMatch gate as the other controls; the step itself
        // happens in onClickTempUp or onClickTempDown.
        if (!isMatch) {
            T.make(R.string.m453请先进入功能设置重置遥控器, AirConditionActivity.this);
        } else {
            onClickTempUp();
        }

    }

    @Override
    public void onAmountLess() {
        if (!isMatch) {
            T.make(R.string.m453请先进入功能设置重置遥控器, AirConditionActivity.this);
        } else {
            onClickTempDown();
        }

    }


    @Override
    public void callback(int sdk_event, int obj_handle, int err_no) {
        switch (sdk_event) {
            // Code 1 compares obj_handle's serial with devSn, adopts the handle on a match and
            // shows the m登录失败 message otherwise, then re-reads handles and repaints.
            case 1:


                long sern = ShineApplication.getKit().getSn(obj_handle);
                if (String.valueOf(sern).equals(devSn)) {
                    handle = obj_handle;
                } else {
                    T.make(R.string.m登录失败, this);
                }
                refreshUser();
                updata();
                break;
            // Code 4 only re-reads handles and repaints through updata.
            case 4:

                refreshUser();
                updata();
                break;
            // Codes 401 and 402 just show the m451 or m452 message; the widgets change only when a
            // later refresh repaints them.
            case 401:
                T.make(R.string.m451控制成功, this);
                break;
            case 402:
                T.make(R.string.m452控制失败, this);
                break;
            default:
                break;
        }
    }

    private void updata() {
        // handles must have just been refreshed; when no serial matches devSn, handle keeps its
        // previous value before the register-and-repaint below.
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sern = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sern).equals(devSn)) {
                    handle = handles.get(i);
                    break;
                }
            }
        }
        registerControl();
        refreshDesc();

    }


    /**
     * Ranges 0-99, 300-399 and 400-499 are registered against the current handle, so handle must
     * be resolved first; this also sets acKit, which refreshDesc uses right after.
     */
    private void registerControl() {
        initWukongControl();
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from the device list land here; the popups use their own lambdas.
        if (adapter == mAdapter) {
            DevsDetailInfoBean.Dev dev = mAdapter.getData().get(position);
            if (dev.isAddItem) {
                // The add entry opens the add screen with type "wukong"; any other entry switches
                // the shown device through refreshUI.
                wukongDeviceConnet("wukong");
            } else {
                refreshUI(position);
            }
        }
    }

    private void wukongDeviceConnet(String wukong) {
        Intent intent = new Intent(this, AddWukongDeviceECActivity.class);
        intent.putExtra("type", wukong);
        startActivity(intent);
    }


    /**
     * 刷新空调设置
     */
    private void refreshDesc() {
        // Both reads use the current handle. The sleep state is repainted only when clibInfo is
        // non-null.
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        ClibSmartInfo clibInfo = acKit.smartGetInfo(handle);

        // A null read leaves isMatch and every widget unchanged and skips the server report below.
        if (wukongInfo != null) {
            isMatch = wukongInfo.is_match_code;
            String degee = "°";
            String roomTempDesc = getString(R.string.m276室温);
            // Same label format as initViews, filled with the device's room_temp.
            String format = String.format(roomTempDesc + ":%1s" + degee, String.valueOf(wukongInfo.room_temp));
            tvStatus.setText(format);
            amountView.setAmountText(wukongInfo.air_work_stat.temp);
            powerDesc(wukongInfo.air_work_stat.onoff);
            modeDesc(wukongInfo.air_work_stat.mode);
            windPowerDesc(wukongInfo.air_work_stat.wind);
            windDirectDesc(wukongInfo.air_work_stat.wind_direct);
            childLockDesc(wukongInfo);
            if (clibInfo != null) {
                smartSleep(clibInfo);
            }

            // After each repaint, the power state is posted as onoff 1 or 0 together with devSn,
            // the user id and language; the response is not used.
            boolean onoff = wukongInfo.air_work_stat.onoff;
            JSONObject jsonObject = new JSONObject();
            {
                try {
                    jsonObject.put("devId", devSn);
                    if (onoff) {
                        jsonObject.put("onoff", 1);
                    } else {
                        jsonObject.put("onoff", 0);
                    }
                    jsonObject.put("uniqueId", Cons.userBean.getId());
                    jsonObject.put("lan", getLanguage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String json = jsonObject.toString();
            PostUtil.postJson(SmartHomeUrlUtil.postWukongSettingSuccess(), json, new PostUtil.postListener() {

                @Override
                public void Params(Map<String, String> map) {

                }

                @Override
                public void success(String s) {
                }

                @Override
                public void LoginError(String msg) {

                }
            });


        }


    }

    /**
     * Off shows maskView; close_mask_view is bound in onViewClicked but has no case there, so
     * tapping it does nothing.
     */
    private void powerDesc(boolean onoff) {
        if (onoff) {
            tvOnoff.setText(R.string.m205已开启);
            ivOnoff.setImageResource(R.drawable.tuya_device_switch_open);
            maskView.setVisibility(View.GONE);
        } else {
            tvOnoff.setText(R.string.m206已关闭);
            ivOnoff.setImageResource(R.drawable.tuya_device_switch_close);
            maskView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Device mode code to popup row: 0→1, 1→0, 2→3, 3→2, 4→4; for example, mode 3 selects row 2
     * and its label and icon, and any code outside 0 to 4 falls back to row 0.
     */
    private void modeDesc(byte mode) {
        String desc = "";
        int res = -1;
        switch (mode) {
            case 0://自动
                desc = coldArray[1];
                res = coldRes[1];
                modePos = 1;
                break;
            case 1://制冷
                desc = coldArray[0];
                res = coldRes[0];
                modePos = 0;
                break;
            case 2://抽湿
                desc = coldArray[3];
                res = coldRes[3];
                modePos = 3;
                break;
            case 3://送风
                desc = coldArray[2];
                res = coldRes[2];
                modePos = 2;
                break;
            case 4://制热
                desc = coldArray[4];
                res = coldRes[4];
                modePos = 4;
                break;
            default:
                desc = coldArray[0];
                res = coldRes[0];
                modePos = 0;
                break;
        }
        tvCold.setText(desc);
        ivMode.setImageResource(res);
    }

    /**
     * Gear code to popup row: 0→3, 1→0, 2→1, 3→2; any unknown code also lands on row 3.
     */
    private void windPowerDesc(byte windPower) {
        String desc = "";
        int res = -1;
        switch (windPower) {
            case 0://自动风
                desc = windArray[3];
                res = windRes[3];
                windPos = 3;
                break;
            case 1://高风
                desc = windArray[0];
                res = windRes[0];
                windPos = 0;
                break;
            case 2://中风
                desc = windArray[1];
                res = windRes[1];
                windPos = 1;
                break;
            case 3://低风
                desc = windArray[2];
                res = windRes[2];
                windPos = 2;
                break;
            default:
                desc = windArray[3];
                res = windRes[3];
                windPos = 3;
                break;
        }
        ivWind.setImageResource(res);
        tvWind.setText(desc);
    }

    /**
     * Codes 1 and 3 count as swing on; 0, 2 and any other code count as off; only the icon
     * differs, since both branches set the same text color.
     */
    private void windDirectDesc(byte windDirect) {
        switch (windDirect) {
            case 0://上下左右扫风关
                windDirOnOff = false;
                break;
            case 1://上下左右扫风开
                windDirOnOff = true;
                break;
            case 2://上下扫风关
                windDirOnOff = false;
                break;
            case 3://上下扫风开
                windDirOnOff = true;
                break;
            default:
                windDirOnOff = false;
                break;
        }
        if (windDirOnOff) {
            ivShangxia.setImageResource(R.drawable.function_wind_up_down_on);
            tvShangxia.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        } else {
            ivShangxia.setImageResource(R.drawable.function_wind_up_down);
            tvShangxia.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }
    }

    private void childLockDesc(ClibAirPlugInfo wukongInfo) {
        // Without lock support, lockType is left as it was and only isSupportChildLock is cleared;
        // the click handler checks support before lockType.
        if (wukongInfo.is_support_child_lock) {
            isSupportChildLock = true;
            if (wukongInfo.child_lock_value == 0) {
                lockType = 0;
                ivLock.setImageResource(R.drawable.function_lock);
                tvLock.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            } else if (wukongInfo.child_lock_value == 1) {
                lockType = 1;
                ivLock.setImageResource(R.drawable.function_lock_on);
                tvLock.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            } else {
                lockType = 2;
                ivLock.setImageResource(R.drawable.function_lock_on);
                tvLock.setTextColor(ContextCompat.getColor(this, R.color.title_2));
            }
        } else {
            isSupportChildLock = false;
            ivLock.setImageResource(R.drawable.function_lock);
            tvLock.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }

    }

    private void smartSleep(ClibSmartInfo clibInfo) {
        // Only the icon differs between the two states; both branches use the same text color.
        if (clibInfo.smart_sleep_enable) {
            ivSleep.setImageResource(R.drawable.function_sleep_on);
            tvSleep.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        } else {
            ivSleep.setImageResource(R.drawable.function_sleep);
            tvSleep.setTextColor(ContextCompat.getColor(this, R.color.title_2));
        }

    }


    public void onClickTempUp() {
        // The temperature is read fresh from the device rather than from amountView.
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            byte temp = wukongInfo.air_work_stat.temp;
            // Raises by one only below 30, so 29 sends 30 and 30 sends nothing.
            if (temp < 30) {
                acKit.acSetTemp(handle, ++temp);
            }
        }
    }

    public void onClickTempDown() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            byte temp = wukongInfo.air_work_stat.temp;

            // Lowers by one only above 16, so 17 sends 16 and 16 sends nothing.
            if (temp > 16) {
                acKit.acSetTemp(handle, --temp);
            }
        }
    }

    public void madeCoodMode() {
        // The info read only checks that the handle answers; its fields are not used before the
        // mode code is sent.
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Code 1 is the mode that modeDesc paints as row 0.
            byte mode = 1;
            acKit.acSetMode(handle, mode);
        }
    }

    public void madeAutoMode() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Code 0 is the mode that modeDesc paints as row 1.
            byte mode = 0;
            acKit.acSetMode(handle, mode);
        }

    }

    public void madeWindMode() {

        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Code 3 is the mode that modeDesc paints as row 2.
            byte mode = 3;
            acKit.acSetMode(handle, mode);
        }

    }

    public void madeArefactionMode() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Code 2 is the mode that modeDesc paints as row 3.
            byte mode = 2;
            acKit.acSetMode(handle, mode);
        }

    }

    public void madeHotMode() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Code 4 is the mode that modeDesc paints as row 4.
            byte mode = 4;
            acKit.acSetMode(handle, mode);
        }
    }


    public void windPowerH() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Gear 1 is what windPowerDesc paints as row 0; the next three methods send gears 2, 3
            // and 0 for rows 1, 2 and 3.
            byte windPower = 1;
            acKit.acSetWindGear(handle, windPower);
        }
    }

    public void windPowerM() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            byte windPower = 2;
            acKit.acSetWindGear(handle, windPower);
        }
    }

    public void windPowerL() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            byte windPower = 3;
            acKit.acSetWindGear(handle, windPower);


        }
    }

    public void windPowerA() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            byte windPower = 0;
            acKit.acSetWindGear(handle, windPower);

        }
    }


    public void onClickPower() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Toggles against the device's reported power state, not against the label on screen.
            boolean onoff = !wukongInfo.air_work_stat.onoff;
            acKit.acSetPower(handle, onoff);
        }
    }


    /**
     * 关闭上下扫风
     */
    public void onClickWindDirClose() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Code 0 is painted as swing off by windDirectDesc.
            byte windDirection = 0;
            acKit.acSetWindDirection(handle, windDirection);
        }
    }

    /**
     * 打开上下扫风
     */
    public void onClickWindDirOpen() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Code 1 is painted as swing on by windDirectDesc.
            byte windDirection = 1;
            acKit.acSetWindDirection(handle, windDirection);
        }
    }


    public void onClickChidLock() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Lock code 1 makes childLockDesc paint lockType 1 once the device reports it.
            acKit.acSetChildLock(handle, (byte) 1);
        }
    }


    public void onClickChidLockClose() {
        ClibAirPlugInfo wukongInfo = acKit.acGetInfo(handle);
        if (wukongInfo != null) {
            // Lock code 0 makes childLockDesc paint lockType 0 once the device reports it.
            acKit.acSetChildLock(handle, (byte) 0);
        }

    }

    public void onClickSleep() {
        ClibSmartInfo clibInfo = acKit.smartGetInfo(handle);
        if (clibInfo != null) {
            // Enables sleep, then sets on in the sleep parameters taken from the smart info object
            // and sends those parameters back.
            acKit.smartSetSleepEnable(handle, true);
            ClibAirconSmartSleepParam smart_sleep_info = clibInfo.smart_sleep_info;
            smart_sleep_info.on = true;
            acKit.smartSetSleepParam(handle, smart_sleep_info);
        }
    }

    public void onClickSleepEnable() {
        ClibSmartInfo clibInfo = acKit.smartGetInfo(handle);
        if (clibInfo != null) {
            // Toggles against the device's reported sleep flag; the icon follows when smartSleep
            // next runs from refreshDesc.
            boolean on = !clibInfo.smart_sleep_enable;
            acKit.smartSetSleepEnable(handle, on);
        }

    }

    /**
     * Delivered on the main thread; only the first entry whose devId equals the event's id is
     * renamed before the list redraws and the loop stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if( msg != null ){
            List<DevsDetailInfoBean.Dev> data = mAdapter.getData();
            for (DevsDetailInfoBean.Dev dev : data) {
                if( msg.getDevId().equals(dev.devId) ){
                    dev.name = msg.getName();
                    mAdapter.notifyDataSetChanged();
                    return ;
                }
            }
        }
    }

}
