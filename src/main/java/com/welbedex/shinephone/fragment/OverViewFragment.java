/*
 * Drives the app's overview screen, which shows energy and profit totals, a bar chart of plant
 * history, weather, environmental-benefit figures and smart-home devices. onCreateView binds the
 * views, builds fixed lists and adapters, and calls refresh(), which starts the summary, history
 * and weather requests side by side. Most request callbacks stop the swipe-refresh spinner, so
 * whichever returns first ends it. The chart period lives in dateType and the date label in
 * mTvEleTime; the radio group and the date picker change them and request the history again.
 * Device actions check the isTuyaUser and isLogin flags and, when needed, go through a confirm
 * dialog that registers or logs in with the Tuya SDK before resuming the action.
 */
package com.welbedex.shinephone.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.flow.FlowMainActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaAddTypeActivity;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.adapter.RightListAdapter;
import com.welbedex.shinephone.adapter.overview.OVEnviromentAdapter;
import com.welbedex.shinephone.adapter.overview.OVHomeAdapter;
import com.welbedex.shinephone.adapter.overview.OVWeatherAdapter;
import com.welbedex.shinephone.bean.EleBean;
import com.welbedex.shinephone.bean.FlowRenewalfeeBean;
import com.welbedex.shinephone.bean.ServerRightListBean;
import com.welbedex.shinephone.bean.eventbus.ShowFamilyBean;
import com.welbedex.shinephone.bean.overview.OVEnviromentBean;
import com.welbedex.shinephone.bean.overview.OVHomeBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.bean.overview.OVWeatherBean;
import com.welbedex.shinephone.bean.smarthome.SmartHomeOverBean;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.MyUtilsV2;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.ShareUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.mix.MixUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the click, item-click, radio-group, device-update, command-result and share callback
 * target for its own views and adapters. These callbacks share the fields below, chiefly the Tuya
 * flags, the selected date and the chart period.
 */
public class OverViewFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener, IDevListener, SmartHomeUtil.OperationListener, UMShareListener {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tvTotleMoney)
    TextView mTvTotleMoney;
    @BindView(R.id.tvTotleEle)
    TextView mTvTotleEle;
    @BindView(R.id.tvMonthEle)
    TextView mTvMonthEle;
    @BindView(R.id.tvTodayEle)
    AutoFitTextView mTvTodayEle;
    @BindView(R.id.tvMonthMoney)
    TextView mTvMonthMoney;
    @BindView(R.id.unit_today)
    TextView mUnitToday;
    @BindView(R.id.unit_month)
    TextView mUnitMonth;
    @BindView(R.id.unit_total)
    TextView mUnitTotal;
    @BindView(R.id.tvPlantNum)
    TextView mTvPlantNum;
    @BindView(R.id.tvWarmNum)
    TextView mTvWarmNum;
    @BindView(R.id.rvCO2)
    RecyclerView mRvCO2;
    @BindView(R.id.barChart)
    BarChart mBarChart;
    @BindView(R.id.tvEleTime)
    TextView mTvEleTime;
    Unbinder unbinder;
    @BindView(R.id.radio_button11)
    RadioButton mRadioButton11;
    @BindView(R.id.radio_button22)
    RadioButton mRadioButton22;
    @BindView(R.id.radio_button33)
    RadioButton mRadioButton33;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.rvHome)
    RecyclerView mRvHome;
    @BindView(R.id.tvHomeOutEle)
    AutoFitTextView mTvHomeOutEle;
    @BindView(R.id.tvHomeOutFee)
    AutoFitTextView mTvHomeOutFee;
    @BindView(R.id.llHomeNote)
    LinearLayout mLlHomeNote;
    @BindView(R.id.ivWeath)
    ImageView mIvWeath;
    @BindView(R.id.tvWeathCity)
    TextView mTvWeathCity;
    @BindView(R.id.tvWeathTemp)
    AutoFitTextView mTvWeathTemp;
    @BindView(R.id.tvWeathWindDirect)
    TextView mTvWeathWindDirect;
    @BindView(R.id.tvWeathWindSpeed)
    TextView mTvWeathWindSpeed;
    @BindView(R.id.tvWeathSunriseTime)
    TextView mTvWeathSunriseTime;
    @BindView(R.id.tvWeathSunsetTime)
    TextView mTvWeathSunsetTime;
    @BindView(R.id.tvWeathSunTotalTime)
    TextView mTvWeathSunTotalTime;
    @BindView(R.id.rvWeather)
    RecyclerView mRvWeather;
    @BindView(R.id.ivTitleWeather)
    ImageView mIvTitleWeather;
    @BindView(R.id.tvTitleWeather)
    TextView mTvTitleWeather;
    @BindView(R.id.llTitleWeather)
    LinearLayout mLlTitleWeather;
    @BindView(R.id.llWeather)
    LinearLayout mLlWeather;
    @BindView(R.id.vLineCo2)
    View vLineCo2;
    @BindView(R.id.llPlantNum)
    LinearLayout mLlPlantNum;
    @BindView(R.id.llWarmNum)
    LinearLayout mLlWarmNum;
    @BindView(R.id.tvTotalPower)
    TextView mTvTotalPower;
    @BindView(R.id.tvNowPower)
    TextView mTvNowPower;
    @BindView(R.id.llTotalPower)
    LinearLayout mLlTotalPower;
    private CustomBasePopupWindow mPopupWindow;
    private List<ServerRightListBean> mRightList;
    private RightListAdapter mRightAdapter;
    private RecyclerView mRightRecycler;
    private SimpleDateFormat sdfYMD;
    private SimpleDateFormat sdfYM;
    private SimpleDateFormat sdfYear;
    private boolean isTuyaUser = false;
    private boolean isLogin = false;
    private TuyaDevice mTuyaDevice;
    /**
     * Adapter position of the home-device row whose check child was tapped last. gotoNext(2) reads
     * it, possibly after a login round trip. It is -1 until the first tap.
     */
    private int childCheckPostion = -1;
    private OVHomeAdapter mHomeAdapter;
    /**
     * 2 means month, 3 means year and 4 means total. The value selects the history URL, the label
     * format and the picker's future-date check.
     */
    private int dateType = 2;//日期类型
    private Calendar calendar;
    /**
     * Selected day as yyyy-MM-dd. initData overwrites the literal with today, and the date picker
     * replaces it later. The chart label is always reformatted from this value.
     */
    private String dateToday = "2018-07-01";
    private OVEnviromentAdapter mEnviromentAdapter;
    private View mHomeEmpty;
    /**
     * Latest parsed summary response, kept so a tap on the warning row can forward its event list.
     */
    private OVUserCenterDataBean mCenterDataBean;
    /**
     * Highest flow-tip code seen so far, loaded from preferences in initData. getFlowTips shows a
     * tip only when the server sends a larger code.
     */
    private int appCode;

    /**
     * Set from the language in initData and read in the popup click handler. Both of its branches
     * currently act the same way for position 0.
     */
    private boolean isShare = false;
    /**
     * These three arrays are parallel and indexed together by setEnviromentList. The icon array's
     * length fixes how many environment cells are built.
     */
    private int[] envIconResIds; // 环境数据效益图标
    private String[] envUnits; // 环境数据效益单位
    private String[] envNotes; // 环境数据效益说明

    /**
     * Order matters here: views must be bound before any init touches them, and initData must fill
     * the env arrays before initCO2Recycler uses them. initHomeRecycler must create mHomeAdapter
     * and its empty view before initListener attaches to both. The EventBus registration is undone
     * in onDestroyView, so each view creation registers exactly once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_over_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        initSwipeRefresh();
        initBarChart();
        initHomeRecycler();
        initCO2Recycler();
        initWeatherRecycler();
        refresh();
        initListener();
        getFlowTips();
        // The app-message popup is only requested when this global flag is set.
        if (Cons.isCodeUpdate) {
            getAPPMessage();
        }
        return view;
    }

    /**
     * Posts the account name and language, then reads an optional tip object. When its appCode
     * exceeds the stored one, the new code is saved before the dialog shows, so each code appears
     * once. For example, stored 3 and server 5 stores 5 and shows the dialog, while a later
     * response of 5 does nothing. Only the preference is updated here; the appCode field is
     * reloaded in initData on the next view creation.
     */
    private void getFlowTips() {
        PostUtil.post(Urlsutil.postGetFlowTips(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", Cons.userBean.realmGet$accountName());
                params.put("language", getLanguageStr());
            }

            @Override
            public void success(String json) {
                // A parse failure leaves jsonObject null, and the null check below then skips the
                // response silently.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null && jsonObject.optInt("result") == 1) {
                    JSONObject obj = jsonObject.optJSONObject("obj");
                    if (obj != null && obj.length() > 0) {
                        FlowRenewalfeeBean flowRenewalfeeBean = new Gson().fromJson(obj.toString(), FlowRenewalfeeBean.class);
                        int newCode = flowRenewalfeeBean.getAppCode();
                        if (newCode > appCode) {
                            SharedPreferencesUnit.getInstance(getContext()).putInt("flow_app_code", newCode);
                            showProgress(flowRenewalfeeBean);
                        }
                    }
                }
            }

            @Override
            public void LoginError(String str) {
                // Only the failure path stops the spinner here; the success path leaves it to the
                // other refresh requests.
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Shows the progress dialog and posts the user id and language as JSON. It then passes the
     * response's isTuya flag to loginTuya. A missing or non-boolean isTuya throws inside the try,
     * so no login is attempted.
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

    /**
     * Picks the user name from the experience flag or the account. An existing Tuya user is simply
     * logged in. Otherwise the account is registered first, and on success it is logged in and the
     * new Tuya uid is reported to the server. Login and registration errors are ignored, apart
     * from the already-exists case.
     */
    private void loginTuya(boolean isTuya) {
        String userName;
        if (Cons.isflag) {
            userName = "sum home";
        } else {
            userName = Cons.userBean.getAccountName();
        }
        String password = MD5andKL.encryptPassword(userName);
        if (isTuya) {
            SmartHomeUtil.loginTuya(getActivity(), userName, password, new ILoginCallback() {
                @Override
                public void onSuccess(User user) {
                    LogUtil.d("登录涂鸦成功");
                }

                @Override
                public void onError(String s, String s1) {

                }
            });
        } else {
            //没有注册过涂鸦需要进行注册
            String s2 = userName;
            SmartHomeUtil.registerTuya(getActivity(), userName, password, new IRegisterCallback() {
                @Override
                public void onSuccess(User user) {
                    LogUtil.d("注册成功");
                    SmartHomeUtil.loginTuya(getActivity(), s2, password, new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            LogUtil.d("登录涂鸦成功");
                        }

                        @Override
                        public void onError(String s, String s1) {

                        }
                    });
                    // The Tuya uid is reported right after login starts, without waiting for the
                    // login result.
                    registerTuya(user);
                }

                @Override
                public void onError(String s, String s1) {
                    // A rejected registration for an account that already exists, matched by error
                    // code or by message, falls back to login and still reports the uid.
                    if ("IS_EXISTS".equals(s) || "账户已存在".equals(s1)) {
                        SmartHomeUtil.loginTuya(getActivity(), s2, password, new ILoginCallback() {
                            @Override
                            public void onSuccess(User user) {
                                LogUtil.d("登录涂鸦成功");
                                registerTuya(user);
                            }

                            @Override
                            public void onError(String s, String s1) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Sends this app's user id, the Tuya uid and the language to the server so it records the link
     * between the two accounts. The response is only logged.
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
     * Requires initHomeRecycler to have run, because it attaches to mHomeAdapter and captures its
     * empty view. onClick later matches taps on that view by identity.
     */
    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(this);
        mHomeAdapter.setOnItemClickListener(this);
        mHomeAdapter.setOnItemChildClickListener(this);
        if (mHomeAdapter.getEmptyView() != null) {
            this.mHomeEmpty = mHomeAdapter.getEmptyView();
            mHomeEmpty.setOnClickListener(this);
        }
    }

    /**
     * Horizontal forecast strip with an adapter that starts on an empty list. The adapter is kept
     * only as a local here.
     */
    private void initWeatherRecycler() {
        mRvWeather.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<OVWeatherBean.DataBean.HeWeather6Bean> mWeatherBeanList = new ArrayList<>();
        OVWeatherAdapter mWeatherAdapter = new OVWeatherAdapter(R.layout.item_overview_weather, mWeatherBeanList);
        mRvWeather.setAdapter(mWeatherAdapter);
    }

    /**
     * Fills the title and add icon, the three environment arrays, the date formatters and today's
     * date. It also builds the popup menu list and loads the stored flow-tip code. It must run
     * before initCO2Recycler and refreshAllPlantHistory, which depend on this state.
     */
    private void initData() {
        mTvTitle.setText(R.string.m247总览);
        GlideUtils.getInstance().showImageAct(getActivity(), R.drawable.ov_add, mIvRight);

        envIconResIds = new int[]{R.drawable.ov_eco_co2, R.drawable.ov_eco_biaozhunmei, R.drawable.ov_eco_tree};

        envUnits = new String[]{"", "", ""};

        envNotes = new String[]{
                getString(R.string.m252减少二氧化碳排放),
                getString(R.string.m253节约标准煤),
                getString(R.string.m254减少森林砍伐)};

        calendar = Calendar.getInstance();
        sdfYM = new SimpleDateFormat("yyyy-MM");
        sdfYMD = new SimpleDateFormat("yyyy-MM-dd");
        sdfYear = new SimpleDateFormat("yyyy");
        // The label starts in yyyy-MM form because dateType defaults to 2 (month).
        dateToday = sdfYMD.format(new Date());
        mTvEleTime.setText(sdfYM.format(new Date()));

        mRightList = new ArrayList<>();
        String[] rightTitles;
        // Language 0 sets isShare; both branches build the same single scan entry.
        if (getLanguage() == 0) {//中文
            isShare = true;
            rightTitles = new String[]{getString(R.string.m扫一扫)};
        } else {
            isShare = false;
            rightTitles = new String[]{getString(R.string.m扫一扫)};
        }
        for (String rightTitle : rightTitles) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setTitle(rightTitle);
            mRightList.add(bean);
        }
        appCode = SharedPreferencesUnit.getInstance(getActivity()).getInt("flow_app_code");
    }

    private void initCO2Recycler() {
        // Three columns, so the three environment cells fit on one row.
        mRvCO2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        List<OVEnviromentBean> mEnviromentList = new ArrayList<>();
        mEnviromentAdapter = new OVEnviromentAdapter(R.layout.item_overview_enviroment, mEnviromentList);
        mRvCO2.setAdapter(mEnviromentAdapter);
        // Passing null gives cells with icons and notes but no values until the summary response
        // arrives.
        setEnviromentList(null);
    }

    /**
     * Builds one bean per icon from the parallel arrays and swaps the adapter's whole list. Values
     * are filled only when datas has at least as many entries as there are icons. For example, a
     * two-item list leaves all three cells without content, while null is the placeholder case.
     */
    private void setEnviromentList(List<String> datas) {
        List<OVEnviromentBean> newList = new ArrayList<>();
        int size = envIconResIds.length;
        for (int i = 0; i < size; i++) {
            OVEnviromentBean bean = new OVEnviromentBean();
            bean.setResIconId(envIconResIds[i]);
            if (datas != null && datas.size() >= size) {
                bean.setContent(datas.get(i));
            }
            bean.setUnit(envUnits[i]);
            bean.setNote(envNotes[i]);
            newList.add(bean);
        }
        mEnviromentAdapter.replaceData(newList);
    }

    private void initHomeRecycler() {
        // Horizontal device row. The empty view is inflated into the RecyclerView's parent so it
        // shows when the list is empty.
        mRvHome.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<OVHomeBean> mHomeList = new ArrayList<>();
        mHomeAdapter = new OVHomeAdapter(mHomeList);
        mRvHome.setAdapter(mHomeAdapter);
        mHomeAdapter.setEmptyView(R.layout.item_overview_home_empty, (ViewGroup) mRvHome.getParent());
    }

    private void initBarChart() {
        // All chart styling (colours, grid and highlight) is set up by MyUtils.initBarChart.
        MyUtils.initBarChart(getActivity(), mBarChart, "", true, R.color.note_bg_white,
                R.color.grid_bg_white, R.color.grid_bg_white, true,
                R.color.grid_bg_white, true, R.color.grid_bg_white, R.color.highLightColor);
    }

    /**
     * 下拉刷新布局
     */

    public void initSwipeRefresh() {
        //设置刷新时动画的颜色
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        //设置手动下拉监听
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Each of the three requests runs on its own, so their callbacks can arrive in any order. The
     * Tuya login starts only when SmartHomeUtil says the SDK session is missing.
     */
    public void refresh() {
        refreshUserCenterEnertyData();
        refreshAllPlantHistory();
        refreshAPPWeather();
        //智能家居进行登录到涂鸦平台
        if (!SmartHomeUtil.isLoginTuya()) {
            initTuya();
        }
    }

    /**
     * Reads the same response twice: Gson gives the day totals, and a JSONObject walk collects the
     * devices. Every array-valued key becomes the device type of the items in that array. For
     * example, two items under one key and one under another give three beans plus the add tile.
     */
    private void refreshSmartHome() {

        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userId", "75492");
        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postUserTotalDev(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {

                try {
                    // ButterKnife's unbind nulls bound fields, so the check guards callbacks that
                    // arrive after onDestroyView.
                    if (mSwipeRefresh != null)
                        mSwipeRefresh.setRefreshing(false);
                    Gson gson = new Gson();
                    SmartHomeOverBean homeBean = gson.fromJson(json, SmartHomeOverBean.class);
                    JSONObject jsonObject = new JSONObject(json);
                    if (null != homeBean) {
                        isTuyaUser = homeBean.isTuya();
                        mTvHomeOutEle.setText(String.valueOf(homeBean.getEle_day()));
                        mTvHomeOutFee.setText(String.valueOf(homeBean.getCost_day()));

                        //设备列表信息
                        Iterator<String> keys = jsonObject.keys();
                        List<OVHomeBean> newList = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object obj = jsonObject.get(key);
                            if (obj instanceof JSONArray) {
                                JSONArray arr = (JSONArray) obj;
                                if (null != arr && arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {
                                        OVHomeBean bean = gson.fromJson(arr.getJSONObject(i).toString(), OVHomeBean.class);
                                        bean.setDeviceType(key);
                                        newList.add(bean);
                                    }
                                }
                            }
                        }
                        // A bean with itemType -1 is appended as the add-device tile, which
                        // onItemClick recognises. With no devices the note is hidden as INVISIBLE,
                        // so its space in the layout is kept.
                        if (newList.size() > 0) {
                            OVHomeBean bean = new OVHomeBean();
                            bean.setItemType(-1);
                            newList.add(bean);
                            MyUtils.showAllView(mLlHomeNote);
                        } else {
                            MyUtils.hideAllView(View.INVISIBLE, mLlHomeNote);
                        }
                        mHomeAdapter.replaceData(newList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                if (mSwipeRefresh != null)
                    mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Posts the language and, on result 1, shows the weather views. It then fills them from only
     * the first entry of the forecast list. The now block feeds both the title bar and the card,
     * and the basic block feeds city, sunrise, sunset and daylight length.
     */
    private void refreshAPPWeather() {
        PostUtil.post(Urlsutil.postAPPWeattherTwo(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("language", MyUtilsV2.getLanguage(getActivity()));
            }

            @Override
            public void success(String json) {
                if (mSwipeRefresh != null)
                    mSwipeRefresh.setRefreshing(false);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        MyUtils.showAllView(mLlWeather, mLlTitleWeather, vLineCo2);
                        Gson gson = new Gson();
                        OVWeatherBean bean = gson.fromJson(jsonObject.getJSONObject("obj").toString(), OVWeatherBean.class);
                        if (bean != null && bean.getData() != null
                                && bean.getData().getHeWeather6() != null
                                && bean.getData().getHeWeather6().size() > 0) {
                            OVWeatherBean.DataBean.HeWeather6Bean weather6Bean = bean.getData().getHeWeather6().get(0);
                            OVWeatherBean.DataBean.HeWeather6Bean.NowBean nowBean = weather6Bean.getNow();
                            if (nowBean != null) {
                                mIvTitleWeather.setImageResource(MyUtilsV2.getWeatherIconByCondCode(nowBean.getCond_code()));
                                // Condition text and temperature joined with a comma, e.g.
                                // "Sunny,25℃". The same string goes to both the title and the
                                // card.
                                String tmpCond = String.format("%s,%s℃", nowBean.getCond_txt(), nowBean.getTmp());
                                mTvTitleWeather.setText(tmpCond);
                                mIvWeath.setImageResource(MyUtilsV2.getWeatherIconByCondCode(nowBean.getCond_code()));
                                mTvWeathTemp.setText(tmpCond);
                                mTvWeathWindSpeed.setText(String.format("%s:%skm/h", getString(R.string.m256风速), nowBean.getWind_spd()));
                                mTvWeathWindDirect.setText(String.format("%s:%s", getString(R.string.m255风向), nowBean.getWind_dir()));
                            }
                            OVWeatherBean.DataBean.HeWeather6Bean.BasicBean basicBean = weather6Bean.getBasic();
                            if (basicBean != null) {
                                String city = basicBean.getParent_city();
                                // Falls back to the location name when the parent city is empty or
                                // null.
                                if (TextUtils.isEmpty(city)) {
                                    city = basicBean.getLocation();
                                }
                                mTvWeathCity.setText(city);
                                mTvWeathSunriseTime.setText(basicBean.getSr());
                                mTvWeathSunsetTime.setText(basicBean.getSs());
                                try {
                                    SimpleDateFormat sdfHm = new SimpleDateFormat("HH:mm");//时分
                                    //减去一个时区的8小时也就是28800000毫秒
                                    long time = sdfHm.parse(basicBean.getSs()).getTime() - sdfHm.parse(basicBean.getSr()).getTime() - 28800000L;
                                    String format = sdfHm.format(new Date(time));
                                    if (!TextUtils.isEmpty(format) && format.contains(":")) {
                                        format = format.replace(":", "h");
                                    }
                                    mTvWeathSunTotalTime.setText(format);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                if (mSwipeRefresh != null)
                    mSwipeRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Chooses the month, year or total endpoint from dateType, with month covering 2 and any
     * unknown value. It sends the current label text as the date with id "0". On result 1 it
     * parses the obj into a single series and draws it in one green colour pair.
     */
    private void refreshAllPlantHistory() {
        String url;
        switch (dateType) {
            case 3:
                url = Urlsutil.postAllPlantHistoryYear();
                break;
            case 4:
                url = Urlsutil.postAllPlantHistoryTotal();
                break;
            case 2:
            default:
                url = Urlsutil.postAllPlantHistoryMonth();
                break;
        }
        GetUtil.getParams(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The label already holds yyyy-MM or yyyy to match the period, so it is sent as
                // shown.
                params.put("date", String.valueOf(mTvEleTime.getText()));
                params.put("id", "0");
            }

            @Override
            public void success(String json) {
                if (mSwipeRefresh != null)
                    mSwipeRefresh.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        List<List<BarEntry>> dataList = new ArrayList<>();
                        // One empty series is seeded so the parser has a list to fill.
                        dataList.add(new ArrayList<BarEntry>());
                        dataList = MyUtils.parseBarChart1Data(dataList, jsonObject.getJSONObject("obj"), 1);
                        MyUtils.setBarChartData(getActivity(), mBarChart, dataList,
                                new int[]{R.color.chart_green_normal},
                                new int[]{R.color.chart_green_click}, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String str) {
                if (mSwipeRefresh != null)
                    mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Parses the whole response into the summary bean, caches it for the warning tap, and fills
     * the cards. The profit strings are only applied when non-empty, so an empty value keeps the
     * previous text. The three energy values go through the same unit conversion, and each unit is
     * shown in parentheses.
     */
    private void refreshUserCenterEnertyData() {
        PostUtil.post(Urlsutil.postUserCenterEnertyData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                if (mSwipeRefresh != null)
                    mSwipeRefresh.setRefreshing(false);
                try {
                    Gson gson = new Gson();
                    OVUserCenterDataBean bean = gson.fromJson(json, OVUserCenterDataBean.class);
                    if (bean != null) {
                        mCenterDataBean = bean;

                        String monthProfitStr = bean.getMonthProfitStr();
                        String totalProfitStr = bean.getTotalProfitStr();
                        if (!TextUtils.isEmpty(monthProfitStr)) {
                            mTvMonthMoney.setText(monthProfitStr);
                        }
                        if (!TextUtils.isEmpty(totalProfitStr)) {
                            mTvTotleMoney.setText(totalProfitStr);
                        }
                        // Each conversion returns a display value plus its unit, using the same
                        // threshold and two decimal places.
                        EleBean bean1 = MyUtils.eleUnitConversion(bean.getTodayValue(), 100000.0, 2);
                        mTvTodayEle.setText(bean1.getValue());
                        String s = "(" + bean1.getUnit() + ")";
                        mUnitToday.setText(s);

                        EleBean bean2 = MyUtils.eleUnitConversion(bean.getMonthValue(), 100000.0, 2);
                        mTvMonthEle.setText(bean2.getValue());
                        s = "(" + bean2.getUnit() + ")";
                        mUnitMonth.setText(s);

                        EleBean bean3 = MyUtils.eleUnitConversion(bean.getTotalValue(), 100000.0, 2);
                        mTvTotleEle.setText(bean3.getValue());
                        s = "(" + bean3.getUnit() + ")";
                        mUnitTotal.setText(s);

                        mTvPlantNum.setText(String.valueOf(bean.getPlantNumber()));
                        mTvWarmNum.setText(String.valueOf(bean.getAlarmValue()));

                        mTvNowPower.setText(String.valueOf(bean.getPowerValue()));
                        mTvTotalPower.setText(bean.getNominalPowerStr());
                        mTvNowPower.setText(String.valueOf(bean.getPowerValue()));
                        mTvNowPower.setText(String.valueOf(bean.getPowerValue()));

                        // The order must match envIconResIds: CO2 first, then coal, then trees.
                        List<String> envList = new ArrayList<>();
                        envList.add(bean.getFormulaCo2Str());
                        envList.add(bean.getFormulaCoalStr());
                        envList.add(bean.getTreeStr());
                        setEnviromentList(envList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                if (mSwipeRefresh != null)
                    mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Unbinding nulls the view fields that the network callbacks check. Unregistering keeps the
     * EventBus registration balanced, since onCreateView registers again each time the view is
     * rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API once the fragment itself is destroyed, not just its view.
        UMShareAPI.get(getActivity()).release();
    }

    /**
     * The plant-count and total-power rows switch the host's tab through its radio group; a host
     * that is not MainActivity fails the cast, which is caught. The warning row opens the event
     * screen with the cached events as JSON, or an empty string when there are none. The date
     * label opens a picker seeded from dateToday.
     */
    @OnClick({R.id.ivRight, R.id.llPlantNum, R.id.llWarmNum, R.id.llTotalPower, R.id.tvEleTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                rightDialog(view);
                break;
            case R.id.llPlantNum:
            case R.id.llTotalPower:
                try {
                    MainActivity act = (MainActivity) getActivity();
                    act.getRadioGroup().check(R.id.radio_button1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llWarmNum://警告
                String eventJson = "";
                if (mCenterDataBean != null) {
                    List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList = mCenterDataBean.getEventMessBeanList();
                    if (eventMessBeanList != null && eventMessBeanList.size() > 0) {
                        Gson gson = new Gson();
                        eventJson = gson.toJson(eventMessBeanList);
                    }
                }
                OverViewEventActivity.jumpActivity(getActivity(), eventJson);
                break;
            case R.id.tvEleTime:
                try {
                    // Seeds the picker with the last chosen day rather than today.
                    calendar.setTime(sdfYMD.parse(dateToday));

                    new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            int type = dateType;
                            // The future-date check receives 3 (year) for the total period or any
                            // out-of-range type. For example, dateType 4 is checked as 3.
                            if (dateType >= 4 || dateType < 1) {
                                type = 3;
                            }
                            if (MyUtils.isFutureTime(getActivity(), type, year, month, dayOfMonth)) {
                                return;
                            }
                            StringBuilder sb = new StringBuilder()
                                    .append(year);
                            // The picker's month is zero-based, so one is added and single digits
                            // are padded. For example, month index 2 and day 5 give "...-03-05".
                            StringBuilder sbDate = new StringBuilder()
                                    .append(year)
                                    .append("-")
                                    .append((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1))
                                    .append("-")
                                    .append((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);

                            // The label keeps only the year for year and total, and appends the
                            // padded month otherwise. dateToday always stores the full day.
                            switch (dateType) {
                                case 3: // 按年显示
                                case 4: // 全部
                                    break;
                                case 2: // 按月显示
                                default:
                                    sb.append("-").append((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1));
                                    break;
                            }
                            mTvEleTime.setText(String.valueOf(sb));
                            dateToday = String.valueOf(sbDate);
                            refreshAllPlantHistory();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)) {
                        // Replaces the dialog's onStop with an empty body, so stopping it runs
                        // none of DatePickerDialog's own onStop code.
                        @Override
                        protected void onStop() {
                        }
                    }.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the popup once and reuses it on later taps; its init builds the menu list from
     * mRightList. The popup is dismissed before the chosen action runs, and position 0 starts the
     * scanner in either language branch.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(getActivity(), R.layout.item_oss_serverlist,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    mRightRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list_text, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);
                    mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        if (isShare) {
                            switch (position) {
                                case 0://二维码
                                    scan();
                                    break;
                            }
                        } else {
                            switch (position) {
                                case 0://二维码
                                    scan();
                                    break;
                            }
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    /**
     * Request code 108 is matched in onActivityResult, which opens the scanned result as a web
     * page.
     */
    private void scan() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity", "HTML5_Activity");
        startActivityForResult(intent, 108);
    }

    /**
     * Only the check child of a home-device row is handled. The position is remembered so the
     * toggle can resume after a login through initTuyaLogin with type 2.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mHomeAdapter) {
            if (view.getId() == R.id.check) {
                childCheckPostion = position;
                if (isTuyaUser && isLogin) {
                    gotoNext(2);
                } else {
                    initTuyaLogin(2);
                }
            }
        }
    }

    /**
     * Only the trailing add tile, marked by itemType -1, reacts to a row tap.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mHomeAdapter) {
            OVHomeBean bean = (OVHomeBean) adapter.getItem(position);
            if (bean.getItemType() == -1) {
                addHomeDevice();
            }
        }
    }

    /**
     * Sets the period, reformats dateToday into the matching label (yyyy-MM for month, yyyy for
     * year and total) and reloads the chart. A parse failure leaves the old label but still
     * changes the period and reloads.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mRadioGroup) {
            switch (checkedId) {
                case R.id.radio_button11://按月显示
                    dateType = 2;
                    try {
                        String year = sdfYM.format(sdfYMD.parse(dateToday));
                        mTvEleTime.setText(year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.radio_button22://按年显示
                    dateType = 3;
                    try {
                        String year = sdfYear.format(sdfYMD.parse(dateToday));
                        mTvEleTime.setText(year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.radio_button33://全部
                    dateType = 4;
                    try {
                        String year = sdfYear.format(sdfYMD.parse(dateToday));
                        mTvEleTime.setText(year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            refreshAllPlantHistory();
        }
    }

    /**
     * Matches the home list's empty view by identity, as captured in initListener.
     */
    @Override
    public void onClick(View v) {
        if (v == mHomeEmpty) {
            addHomeDevice();
        }
    }

    /**
     * Experience mode only shows a toast. Otherwise Wi-Fi must be enabled before the add screen
     * opens, or before login is offered with type 1, which reaches the add screen after login.
     */
    private void addHomeDevice() {
        if (Cons.isflag) {
            T.make(R.string.all_experience, getContext());
        } else {
            WifiManager mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!mWifiManager.isWifiEnabled()) {
                T.make(getResources().getString(R.string.m连接wifi), getContext());
            } else {
                if (isTuyaUser && isLogin) {
                    gotoAddDevice();
                } else {
                    initTuyaLogin(1);
                }
            }
        }
    }

    private void gotoAddDevice() {
        Intent intent = new Intent(getActivity(), TuyaAddTypeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * When the user is already a logged-in Tuya user nothing happens here, because callers handle
     * that case themselves. A Tuya user who is not logged in confirms and then logs in with the
     * given type. A non-Tuya user confirms and then registers, and register() always resumes with
     * type 1, whatever type was passed in.
     */
    public void initTuyaLogin(int type) {
        if (isTuyaUser) {
            if (!isLogin) {
                new CircleDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.温馨提示)).setText("使用该功能需要授权，是否授权使用")
                        .setNegative(getResources().getString(R.string.all_no), null)
                        .setPositive(getResources().getString(R.string.all_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                login(type);
                            }
                        }).show();
            }
        } else {
            new CircleDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.温馨提示)).setText("使用该功能需要授权，是否授权使用")
                    .setNegative(getResources().getString(R.string.all_no), null)
                    .setPositive(getResources().getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            register();
                        }
                    }).show();
        }
    }

    /**
     * Logs in by country code, account name and password while a progress dialog shows. Success
     * sets both flags and resumes the pending action. Failure only clears isLogin, without a
     * message.
     */
    private void login(int type) {
        Mydialog.Show(getActivity(), "授权中");
        TuyaUser.getUserInstance().loginWithUid(MyControl.getCountryAndPhoneCodeByCountryCode(getActivity(), 2), Cons.userBean.getAccountName(), Cons.userBean.getPassword(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Mydialog.Dismiss();
                isLogin = true;
                isTuyaUser = true;
                gotoNext(type);
            }

            @Override
            public void onError(String s, String s1) {
                Mydialog.Dismiss();
                isLogin = false;
            }
        });
    }

    /**
     * Type 1 opens the add-device screen. Type 2 toggles the remembered row: an item with onOff 1
     * sends false and any other value sends true, so an off device is switched on. One TuyaDevice
     * is kept for the latest device id. A different id unregisters and destroys the old one before
     * a new one is created and registered.
     */
    private void gotoNext(int type) {
        switch (type) {
            case 1:
                gotoAddDevice();
                break;
            case 2:
                boolean siwtch = true;
                OVHomeBean item = mHomeAdapter.getItem(childCheckPostion);
                if (item != null) {
                    if (item.getOnOff() == 1) {
                        siwtch = false;
                    }
                    String mDevId = item.getDevId();
                    if (mTuyaDevice == null) {
                        mTuyaDevice = new TuyaDevice(mDevId);
                        mTuyaDevice.registerDevListener(this);
                    } else if (!mTuyaDevice.getDevId().equals(mDevId)) {
                        mTuyaDevice.unRegisterDevListener();
                        mTuyaDevice.onDestroy();
                        mTuyaDevice = null;
                        mTuyaDevice = new TuyaDevice(mDevId);
                        mTuyaDevice.registerDevListener(this);
                    }
                    SmartHomeUtil.sendCommand("1", siwtch, item.getDevId(), mTuyaDevice, OverViewFragment.this);
                }
                break;
        }
    }

    /**
     * Registers with the SDK using the account credentials. On success it reports the Tuya uid to
     * the server, and only after the server answers does it set isTuyaUser and log in with type 1.
     * An account that already exists goes straight to login; other errors show their text in a
     * toast.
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
                        isTuyaUser = true;
                        //注册成功  自动登录
                        login(1);
                    }

                    @Override
                    public void LoginError(String str) {

                    }
                });
            }

            @Override
            public void onError(String code, String error) {
                if ("IS_EXISTS".equals(code) || "账户已存在".equals(error)) {
                    login(1);
                } else {
                    T.make(error, getActivity());
                }
            }
        });
    }

    /**
     * Command results are accepted but not acted on.
     */
    @Override
    public void sendCommandSucces() {
    }

    @Override
    public void sendCommandError(String code, String error) {

    }

    /**
     * Of the device-listener callbacks, only data-point updates are logged; the others are empty.
     */
    @Override
    public void onDpUpdate(String devId, String dpStr) {
        LogUtil.i("tuya:" + dpStr);
    }

    @Override
    public void onRemoved(String s) {

    }

    @Override
    public void onStatusChanged(String s, boolean b) {

    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    @Override
    public void onDevInfoUpdate(String s) {

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Share results show success, failure with the throwable's message, or the cancel text.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        T.make(R.string.all_success, getActivity());
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        T.make(getString(R.string.all_failed) + "," + throwable.getMessage(), getActivity());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        T.make(R.string.all_no, getActivity());
    }

    /**
     * For request 11002 it checks the storage permission again before sharing. The share is built
     * from mScrollView with this fragment as the result listener, and the file name is the
     * activity's class name plus .jpg.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 11002:
                if (EasyPermissions.hasPermissions(getActivity(), PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    ShareUtil.share(2, getActivity(), getActivity().getLocalClassName() + ".jpg", mTvTitle.getText().toString(), mScrollView, this, true);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share API first, whatever the request code or result.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 108:
                    if (data != null) {
                        // The scanner returns its text under "result", which is opened as a web
                        // page titled with the scan string.
                        String url = data.getExtras().getString("result");
                        HtmlJumpBean bean = new HtmlJumpBean();
                        bean.setTitle(getString(R.string.m扫一扫));
                        bean.setUrl(url);
                        Html5Activity.jumpAction(getActivity(), bean);
                    }
                    break;
            }
        }
    }

    /**
     * Builds a non-cancelable-by-outside-touch dialog from the tip: image, HTML title and content,
     * and a button label taken from jumpObj, which therefore must be present. The close area and
     * cancel text only dismiss it. The button acts by jumpType: 0 dismisses, 1 fetches the renewal
     * price and opens the purchase screen, 2 opens jumpObj's web URL, and other values do nothing.
     */
    private void showProgress(FlowRenewalfeeBean bean) {
        FlowRenewalfeeBean.JumpObjBean jumpObj = bean.getJumpObj();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_flow_rene_fee_dialog, null);
        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button btnNext = (Button) view.findViewById(R.id.btn_next);
        RelativeLayout rlClose = (RelativeLayout) view.findViewById(R.id.rl_close);
        Dialog dialog = new Dialog(getActivity(), R.style.myDialogStyle);

        GlideUtils.getInstance().showImageAct(getActivity(), bean.getImageUrl(), ivPic);

        tvTitle.setText(MixUtil.toHtml(bean.getTitle()));

        tvContent.setText(MixUtil.toHtml(bean.getContent()));
        btnNext.setText(jumpObj.getButtonName());
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        AppUtils.getScreenWidth(getActivity());

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        rlClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // jumpType is read once here and captured by the button listener below.
        int jumpType = bean.getJumpType();
        jumpObj.getType();
        btnNext.setOnClickListener(v -> {
            switch (jumpType) {
                case 0://取消弹窗
                    dialog.dismiss();
                    break;
                case 1://流量购买（流量插件、流量续费）
                    PostUtil.post(OssUrls.postRenewConfig(), new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> params) {

                        }

                        @Override
                        public void success(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int result = jsonObject.getInt("result");
                                if (result == 1) {
                                    JSONObject obj = jsonObject.getJSONObject("obj");
                                    // The price is passed to FlowMainActivity, and the courier
                                    // default is stored in the shared Constant for later screens.
                                    // The dialog closes only after a successful fetch.
                                    double price = obj.optDouble("flowPrice");
                                    String defaultCourier = obj.optString("defaultCourier");
                                    Constant.defaultCourier = defaultCourier;
                                    Intent intent = new Intent(getActivity(), FlowMainActivity.class);
                                    intent.putExtra("price", price);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", result);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void LoginError(String str) {
                            MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", -1);
                        }
                    });
                    break;
                case 2://app内跳转(h5)
                    String url = jumpObj.getWebUrl();
                    HtmlJumpBean bean1 = new HtmlJumpBean();
                    bean1.setTitle(getString(R.string.m扫一扫));
                    bean1.setUrl(url);
                    Html5Activity.jumpAction(getActivity(), bean1);
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Runs on the main thread. The smart-family section is shown only while the flag is 0, and the
     * flag is set to 1 first, so later events do nothing. The host must be MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull ShowFamilyBean bean) {
        if (Cons.getIsOpenSmartFamily() == 0) {
            Cons.setIsOpenSmartFamily(1);
            assert getActivity() != null;
            ((MainActivity) getActivity()).showSmart();
        }
    }

    /**
     * Releases the device listener and the device whenever the fragment pauses. The reference is
     * kept, so gotoNext compares against the same device id afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mTuyaDevice) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
    }


    /**
     * Filled by getAPPMessage; showAppCodeWindow appends picurl to the product-image base URL.
     */
    protected int app_code;
    protected String picurl;

    /**
     * Runs only when Cons.isCodeUpdate is set. On result "1" with an obj it stores the code and
     * picture path, and uses the English path for any language other than 0. The popup opens only
     * when that path is non-blank after trimming.
     */
    private void getAPPMessage() {
        GetUtil.get(new Urlsutil().getAPPMessage, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String result = jsonObj.opt("result").toString();
                    if ("1".equals(result)) {
                        Object opt = jsonObj.opt("obj");
                        if (opt != null) {
                            JSONObject jsonObject = jsonObj.getJSONObject("obj");
                            app_code = jsonObject.getInt("code");
                            picurl = jsonObject.getString("picurl");
                            if (getLanguage() != 0) {
                                picurl = jsonObject.getString("enpicurl");
                            }
                            if (!TextUtils.isEmpty(picurl.trim())) {
                                showAppCodeWindow();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {

            }
        });
    }

    /**
     * APP展示图片
     */
    protected void showAppCodeWindow() {
        // The image URL is the product-image base plus picurl, and the cancel icon is the only
        // control that closes the dialog.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_app_code_dialog, null);
        ImageView ivPic = contentView.findViewById(R.id.picture_dialog);
        ImageView ivCancel = contentView.findViewById(R.id.cancel);
        GlideUtils.getInstance().showImageAct(getActivity(), Urlsutil.getInstance().getProductImageInfo + picurl, ivPic);
        AlertDialog.Builder builderAlert = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle);
        builderAlert.setView(contentView);
        AlertDialog dialog = builderAlert.create();
        dialog.show();
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
