/*
 * Shows a smart-home dashboard: four totals (today's and this month's energy and cost) and a
 * two-column grid with one tile per device type plus an add tile. onCreateView binds the views,
 * builds the fixed tile list, wires up tap handling and then asks the server for the user's device
 * summary. A good reply updates the totals and tiles in place and records whether the user has a
 * Tuya account. Thermostat, socket and add tiles need a Tuya login; without one, a dialog offers
 * to log in or register, and a successful login reopens the tapped tile, remembered in mPositon.
 * Other tiles open their screens directly or show a toast.
 */
package com.welbedex.shinephone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaAddTypeActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaPaddleActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaShineBoostActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaTherMostatActivity;
import com.welbedex.shinephone.adapter.smarthome.HomeListAdapter;
import com.welbedex.shinephone.bean.smarthome.HomeBean;
import com.welbedex.shinephone.bean.smarthome.HomeDevListBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * getLanguage, used for the request body and the currency label, comes from BaseFragment.
 */
public class SmartHomeFragment extends BaseFragment {


    private HomeListAdapter mAdapter;
    /**
     * mDevName holds the tile labels and Icons the tile icons, both filled by initString. Index i
     * of each belongs to tile i, and Icons has one more entry than mDevName, the last being the
     * add tile's icon.
     */
    private String[] mDevName;
    private int[] Icons;
    private GridLayoutManager mGridLayoutManager;
    /**
     * After initRvData this holds six tiles in a fixed order: thermostat, socket, shineBoost,
     * charger, wukong, add. updata writes to them by those indexes.
     */
    private List<HomeDevListBean> mDeviceList = new ArrayList<>();
    /**
     * Holds the latest server summary; until a reply arrives it is a fresh HomeBean, whose values
     * initViews displays.
     */
    private HomeBean mHomeBean = new HomeBean();

    @BindView(R.id.rvDevice)
    RecyclerView mRvDevice;
    @BindView(R.id.tv_ele_today)
    TextView mTvEleToday;
    @BindView(R.id.tv_ele_month)
    TextView mTvEleMoth;
    @BindView(R.id.tv_fees_today)
    TextView mTvFeesToday;
    @BindView(R.id.tv_fees_month)
    TextView mTvFeesMonth;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;

    /**
     * Position of the last tapped tile, kept so the login success callback can open that same
     * tile.
     */
    private int mPositon;

    /**
     * isTuyaUser means the server or a login has confirmed a Tuya account, and isLogin means a
     * Tuya session is active; Tuya-gated tiles open only when both are true.
     */
    private boolean isTuyaUser = false;
    private boolean isLogin = false;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field as well as returned.
        view = inflater.inflate(R.layout.fragment_smart_home, container, false);
        ButterKnife.bind(this, view);

        // Order matters here. initString must fill mDevName and Icons before initRecycerView reads
        // them, and the adapter must exist before initListeners attaches to it. initData runs last
        // because its reply writes into the tile list built before it.
        initViews();
        initString();
        initRecycerView();
        initListeners();
        initData();
        return view;
    }


    /**
     * The label order fixes each tile's position and must match the type switch in initRvData; the
     * extra last icon belongs to the add tile.
     */
    private void initString() {
        mDevName = new String[]{getActivity().getString(R.string.m温控器),
                getActivity().getString(R.string.m插座),
                getActivity().getString(R.string.mShineBoost),
                getActivity().getString(R.string.m充电桩),
                getActivity().getString(R.string.m空调)};


        Icons = new int[]{R.drawable.tuya_device_thermostat_icon,//温控器
                R.drawable.tuya_paddle_socket_open,//插座
                R.drawable.tuya_device_shineboost_on,//plus
                R.drawable.charging_available,//充电桩
                R.drawable.air_conditioning,//空调
                R.drawable.add};//添加

        // Language code 0 shows the yuan label and any other code shows dollars; the label alone
        // changes, the amounts are not converted.
        if (getLanguage() == 0) {
            tv_money_unit.setText("(元)");
        } else {
            tv_money_unit.setText("($)");
        }
    }

    private void initViews() {
        // Appending an empty string turns each number into text; these starting values stay until
        // updata applies a server reply.
        mTvEleToday.setText(mHomeBean.getEleDay() + "");
        mTvEleMoth.setText(mHomeBean.getEleMon() + "");
        mTvFeesToday.setText(mHomeBean.getCostDay() + "");
        mTvFeesMonth.setText(mHomeBean.getCostMon() + "");
    }

    private void initData() {
        Mydialog.Show(getActivity());
        // LinkedHashMap keeps userId ahead of lan in the JSON body.
        Map<String, Object> jsonMap = new LinkedHashMap<String, Object>();
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeGetAllDev(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // A body that Gson cannot parse throws into the catch, leaving the totals,
                    // tiles and account flags unchanged.
                    HomeBean homeBean = new Gson().fromJson(json, HomeBean.class);
                    // Gson returns null for an empty body, in which case nothing is updated.
                    if (homeBean != null) {
                        updata(homeBean);
                        mHomeBean = homeBean;
                        // The account flags refresh from the same reply, so the next tap uses the
                        // server's answer on whether a Tuya account exists.
                        initUserConfig(mHomeBean);
                    }
                    Mydialog.Dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String message) {
                Mydialog.Dismiss();
            }
        });
        Mydialog.Dismiss();
    }

    private void initRecycerView() {
        // The grid shows two tiles per row.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mAdapter = new HomeListAdapter(mDeviceList);
        mRvDevice.setLayoutManager(mGridLayoutManager);
        mRvDevice.setAdapter(mAdapter);

        //初始化内容
        initRvData();
    }


    /**
     * 初始化RecycView数据
     */
    private void initRvData() {
        // The loop runs one step past mDevName's length to add the add tile. With five names, i =
        // 0..4 builds the device tiles, and i = 5 builds the add tile, which gets Icons[5] and no
        // name.
        for (int i = 0; i < mDevName.length + 1; i++) {
            HomeDevListBean bean = new HomeDevListBean();

            if (i < mDevName.length) {
                bean.setDevName(mDevName[i]);
                bean.setIconId(Icons[i]);
            } else {
                bean.setIconId(Icons[mDevName.length]);
            }

            // Sets each tile's type key, which the tap handler and gotoNext switch on, plus a
            // starting existence flag and energy figure. updata overwrites both whenever the
            // server reports a matching type.
            switch (i) {
                case 0:
                    bean.setExist(true);
                    bean.setEleDay(20d);
                    bean.setDevType("thermostat");
                    break;
                case 1:
                    bean.setExist(true);
                    bean.setEleDay(35d);
                    bean.setDevType("socket");
                    break;
                case 2:
                    bean.setExist(false);
                    bean.setEleDay(50d);
                    bean.setDevType("shineBoost");
                    break;
                case 3:
                    bean.setExist(false);
                    bean.setEleDay(65d);
                    bean.setDevType("charger");
                    break;
                case 4:
                    bean.setExist(false);
                    bean.setEleDay(80d);
                    bean.setDevType("wukong");
                    break;
                case 5:
                    bean.setDevType("add");
                    break;
            }
            mDeviceList.add(bean);
            // replaceData runs on every pass, so the grid holds the whole list once the last tile
            // is added.
            mAdapter.replaceData(mDeviceList);
        }

    }

    /**
     * 更新数据
     */
    private void updata(HomeBean homeBean) {
        //  更新总的
        double todayEle = homeBean.getEleDay();
        double monthEle = homeBean.getEleMon();
        double todayCost = homeBean.getCostDay();
        double monthCost = homeBean.getCostMon();

        // Each total is rounded to two decimals by Arith.round before display, so 3.14159 shows as
        // 3.14.
        mTvEleToday.setText(String.valueOf(Arith.round(todayEle, 2)));
        mTvEleMoth.setText(String.valueOf(Arith.round(monthEle, 2)));
        mTvFeesToday.setText(String.valueOf(Arith.round(todayCost, 2)));
        mTvFeesMonth.setText(String.valueOf(Arith.round(monthCost, 2)));


        // 更新RecycView
        List<HomeBean.HomeDevice> HomeDeviceList = homeBean.getdData();

        // Each server device is matched to its tile by type string and overwrites that tile's
        // energy and existence flag. chargingPile maps to the tile at index 3, types not listed
        // are skipped, and a type listed twice ends with the later entry.
        for (int i = 0; i < HomeDeviceList.size(); i++) {
            HomeBean.HomeDevice device = HomeDeviceList.get(i);
            String type = device.getDevType();
            switch (type) {
                case "thermostat"://温控器
                    mDeviceList.get(0).setEleDay(device.getEle());
                    mDeviceList.get(0).setExist(device.isStatus());
                    break;
                case "socket"://插座
                    double socketEle = device.getEle();
                    mDeviceList.get(1).setEleDay(socketEle);
                    mDeviceList.get(1).setExist(device.isStatus());
                    break;
                case "shineBoost"://shine boost
                    mDeviceList.get(2).setEleDay(device.getEle());
                    mDeviceList.get(2).setExist(device.isStatus());
                    break;
                case "chargingPile"://充电桩
                    mDeviceList.get(3).setEleDay(device.getEle());
                    mDeviceList.get(3).setExist(device.isStatus());
                    break;
                case "airCondition"://空调
                    mDeviceList.get(4).setEleDay(device.getEle());
                    mDeviceList.get(4).setExist(device.isStatus());
                    break;
            }
        }

        // A single replaceData after the loop refreshes the grid with every changed tile.
        mAdapter.replaceData(mDeviceList);
    }

    private void initListeners() {


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The Tuya session is read fresh on every tap rather than taken from an earlier
                // check.
                isLogin = SmartHomeUtil.isLoginTuya();
                // The position is saved before any dialog opens, so login's success callback can
                // reopen this tile.
                mPositon = position;

                HomeDevListBean bean = (HomeDevListBean) mAdapter.getItem(position);
                String type = bean.getDevType();
                switch (type) {
                    // Thermostat and socket open only with both a Tuya account and a session;
                    // otherwise initTuyaLogin offers to log in or register first.
                    case "thermostat"://温控器
                    case "socket"://插座
                        if (isTuyaUser && isLogin) {
                            gotoNext(position);
                        } else {
                            initTuyaLogin();
                        }
                        break;
                    // ShineBoost and charger open their screens directly with no Tuya check.
                    // SINGLE_TOP keeps a second copy from stacking when that screen is already on
                    // top.
                    case "shineBoost": {
                        Intent intent = new Intent(getActivity(), TuyaShineBoostActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }

                    break;
                    case "charger": {
                        Intent intent = new Intent(getActivity(), SmarthomeChargingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                    break;
                    case "wukong": {
                        // This tile only shows a toast.
                        T.make(getResources().getString(R.string.m暂未开放), getContext());
                    }
                    break;
                    case "add": {
                        // When Cons.isflag is set, adding devices is blocked and the
                        // all_experience message is shown instead.
                        if (Cons.isflag) {
                            T.make(R.string.all_experience, getContext());
                            return;
                        }
                        // Wi-Fi must be switched on before the add flow starts; this checks only
                        // that the radio is enabled, not that a network is joined.
                        WifiManager mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        if(!mWifiManager.isWifiEnabled()){
                            T.make(getResources().getString(R.string.m连接wifi), getContext());
                            return;
                        }



                        // The add tile uses the same Tuya gate as thermostat and socket.
                        if (isTuyaUser && isLogin) {
                            gotoAddDevice();
                        } else {
                            initTuyaLogin();
                        }
                    }

                    break;
                }
            }
        });

    }

    /**
     * Runs from a tap or later from login's success callback with the saved position, and handles
     * only the three Tuya-gated types. For example, after logging in from the add tile at position
     * 5, it opens TuyaAddTypeActivity.
     */
    private void gotoNext(int position) {

        HomeDevListBean bean = mAdapter.getItem(position);
        String type = bean.getDevType();
        switch (type) {
            case "thermostat"://温控器
                Intent intentTemp = new Intent(getActivity(), TuyaTherMostatActivity.class);
                intentTemp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentTemp);

                break;
            case "socket"://插座
                Intent intentSocket = new Intent(getActivity(), TuyaPaddleActivity.class);
                intentSocket.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentSocket);

                break;
            case "add":
                gotoAddDevice();
                break;
        }
    }

    private void gotoAddDevice() {
        Intent intent = new Intent(getActivity(), TuyaAddTypeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * isTuyaUser comes from the server response or a successful login. Until one of them succeeds
     * it stays false, so taps lead to the register path.
     */
    private void initUserConfig(HomeBean homeBean) {
        isLogin = SmartHomeUtil.isLoginTuya();
        isTuyaUser = homeBean.isTuya();
    }

    /**
     * Does nothing when the user has both an account and a session. With an account but no session
     * it offers login; with no account it offers register, which ends by logging in.
     */
    public void initTuyaLogin() {
        if (isTuyaUser) {
            if (!isLogin) {
                new CircleDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.温馨提示))
                        .setText("使用该功能需要授权，是否授权使用")
                        .setNegative(getResources().getString(R.string.all_no), null)
                        .setPositive(getResources().getString(R.string.all_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                login();
                            }
                        })
                        .show();

            }
        } else {
            new CircleDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.温馨提示))
                    .setText("使用该功能需要授权，是否授权使用")
                    .setNegative(getResources().getString(R.string.all_no), null)
                    .setPositive(getResources().getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            register();
                        }
                    })
                    .show();

        }
    }

    /**
     * Logs in with the country code, account name and password of the current user from
     * Cons.userBean. Success sets both flags and reopens the saved tile, while failure only clears
     * isLogin.
     */
    private void login() {
        Mydialog.Show(getActivity(), "授权中");
        TuyaUser.getUserInstance().loginWithUid(MyControl.getCountryAndPhoneCodeByCountryCode(getActivity(), 2), Cons.userBean.getAccountName(), Cons.userBean.getPassword(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Mydialog.Dismiss();
                isLogin = true;
                isTuyaUser = true;
                gotoNext(mPositon);
            }

            @Override
            public void onError(String code, String error) {
                Mydialog.Dismiss();
                isLogin = false;
            }
        });
    }

    /**
     * Creates a Tuya account from the same credentials, then reports the new Tuya uid to the
     * server along with the user id and language. Login runs only after the server accepts the
     * report, so registering also ends by opening the saved tile.
     */
    private void register() {
        TuyaUser.getUserInstance().registerAccountWithUid(MyControl.getCountryAndPhoneCodeByCountryCode(getActivity(), 2), Cons.userBean.getAccountName(), Cons.userBean.getPassword(), new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {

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
                        login();
                    }

                    @Override
                    public void LoginError(String message) {

                    }
                });


            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    /**
     * Any intent this receiver gets, whatever its action, triggers a full reload of the summary,
     * totals and tiles.
     */
    class RceiverBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
