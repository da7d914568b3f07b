/*
 * Lets the user pick device-search filters (line type, device type, agent code, one extra
 * criterion and city), posts a count query, shows per-status counts and hands an
 * OssJKDeviceSearchBean back to the caller as the activity result. actionStartForResult launches
 * it with the previous filters, which initIntent copies into the fields and views. The filter
 * fields are shared state: dialog clicks write them, and searchNum and saveFinish read them to
 * build the request and the result bean. initString must run before initIntent, because initIntent
 * indexes the label arrays and checks their lengths. Every exit path (back arrow, back key, status
 * tile, successful search) goes through saveFinish.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssJKDeviceSearchBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.v2.OssDeviceManagerUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备类型: 1逆变器,2储能机,3mix
 */
public class OssJKDeviceSearchActivity extends DemoBase {

    /**
     * Extra key for both the incoming filter bean and the returned result bean, so the caller
     * reads its result with the same key it sent.
     */
    public static final String OSS_SEARCH_BEAN = "oss_search_bean";
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvAccessType)
    AutoFitTextView mTvAccessType;
    @BindView(R.id.llAccessType)
    LinearLayout mLlAccessType;
    @BindView(R.id.tvAccessTypeTxt)
    TextView mTvAccessTypeTxt;
    @BindView(R.id.tvAZCode)
    AutoFitTextView mTvAZCode;
    @BindView(R.id.llAZCode)
    LinearLayout mLlAZCode;
    @BindView(R.id.tvDeviceType)
    AutoFitTextView mTvDeviceType;
    @BindView(R.id.llDeviceType)
    LinearLayout mLlDeviceType;
    @BindView(R.id.tvOther)
    AutoFitTextView mTvOther;
    @BindView(R.id.llOther)
    LinearLayout mLlOther;
    @BindView(R.id.etOther)
    EditText mEtOther;
    @BindView(R.id.etCity)
    EditText mEtCity;
    @BindView(R.id.btnSearch)
    Button mBtnSearch;
    @BindView(R.id.storageLayout)
    View storageLayout;
    @BindView(R.id.invLayout)
    View invLayout;
    @BindView(R.id.mixLayout)
    View mixLayout;
    @BindView(R.id.tvTotalNum)
    TextView mTvTotalNum;
    @BindView(R.id.ll_total)
    LinearLayout mLlTotal;
    @BindView(R.id.tvOnlineNumInv)
    AutoFitTextView mTvOnlineNumInv;
    @BindView(R.id.ll_onlineInv)
    LinearLayout mLlOnlineInv;
    @BindView(R.id.tvOfflineNumInv)
    AutoFitTextView mTvOfflineNumInv;
    @BindView(R.id.ll_offlineInv)
    LinearLayout mLlOfflineInv;
    @BindView(R.id.tvErrNumInv)
    AutoFitTextView mTvErrNumInv;
    @BindView(R.id.ll_errInv)
    LinearLayout mLlErrInv;
    @BindView(R.id.tvWaitNumInv)
    AutoFitTextView mTvWaitNumInv;
    @BindView(R.id.ll_waitInv)
    LinearLayout mLlWaitInv;
    @BindView(R.id.tvOnlineNumStorage)
    AutoFitTextView mTvOnlineNumStorage;
    @BindView(R.id.ll_onlineStorage)
    LinearLayout mLlOnlineStorage;
    @BindView(R.id.tvOfflineNumStorage)
    AutoFitTextView mTvOfflineNumStorage;
    @BindView(R.id.ll_offlineStorage)
    LinearLayout mLlOfflineStorage;
    @BindView(R.id.tvErrNumStorage)
    AutoFitTextView mTvErrNumStorage;
    @BindView(R.id.ll_errStorage)
    LinearLayout mLlErrStorage;
    @BindView(R.id.tvChargeNumStorage)
    AutoFitTextView mTvChargeNumStorage;
    @BindView(R.id.ll_chargeStorage)
    LinearLayout mLlChargeStorage;
    @BindView(R.id.tvDischargeNumStorage)
    AutoFitTextView mTvDischargeNumStorage;
    @BindView(R.id.ll_disChargeStorage)
    LinearLayout mLlDisChargeStorage;
    @BindView(R.id.tvOnlineNumMix)
    AutoFitTextView mTvOnlineNumMix;
    @BindView(R.id.ll_onlineMix)
    LinearLayout mLlOnlineMix;
    @BindView(R.id.tvOfflineNumMix)
    AutoFitTextView mTvOfflineNumMix;
    @BindView(R.id.ll_offlineMix)
    LinearLayout mLlOfflineMix;
    @BindView(R.id.tvErrNumMix)
    AutoFitTextView mTvErrNumMix;
    @BindView(R.id.ll_errMix)
    LinearLayout mLlErrMix;
    @BindView(R.id.tvChargeNumMix)
    AutoFitTextView mTvChargeNumMix;
    @BindView(R.id.ll_chargeMix)
    LinearLayout mLlChargeMix;
    @BindView(R.id.tvDischargeNumMix)
    AutoFitTextView mTvDischargeNumMix;
    @BindView(R.id.ll_disChargeMix)
    LinearLayout mLlDisChargeMix;
    /**
     * 1-based index into accessTypeStr (label shown is accessTypeStr[mLineType - 1]); defaults to
     * 2 until the incoming bean or the dialog changes it.
     */
    private int mLineType = 2;
    /**
     * 1-based device type in the range 1..deviceTypeStr.length; it picks the visible count layout,
     * the otherStr set and the branch used to show counts.
     */
    private int mDeviceType = 1;
    /**
     * Status code string sent as deviceStatus and returned in the result; saveFinish treats an
     * empty or null value as no status chosen.
     */
    private String mDeviceStatus;
    private String[] deviceTypeStr;
    private String[] accessTypeStr;
    private String[] otherStr;
    /**
     * 0-based index into otherStr, or -1 when no extra criterion is chosen; it decides which of
     * mDeviceSn, mUserName or mRatedPower receives the mEtOther text.
     */
    private int otherType = -1;
    /**
     * Set only by the agent dialog; it stays null until an agent is picked and is sent as-is.
     */
    private String mICode;
    private String mUserName;
    private String mDeviceSn;
    private String mRatedPower;
    private String mCity;
    /**
     * Passed from the incoming bean to the saved result bean.
     */
    private String mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_search);
        ButterKnife.bind(this);
        initHeaderView();
        // Must come before initIntent, which indexes these arrays.
        initString();
        initIntent();
        // Asynchronous; the agent dialog lists only entries that have arrived by the time it is
        // opened.
        initAgentList();
    }

    private void initIntent() {

        // Expects the bean that actionStartForResult put under OSS_SEARCH_BEAN.
        OssJKDeviceSearchBean bean = getIntent().getParcelableExtra(OSS_SEARCH_BEAN);
        mLineType = bean.getLineType();
        // mLineType is stored even when it is out of range, but only values 1..3 update the label;
        // e.g. 3 shows accessTypeStr[2], while 0 leaves the label untouched.
        if (mLineType > 0 && mLineType <= accessTypeStr.length) {
            mTvAccessType.setText(accessTypeStr[mLineType - 1]);
        }

        int deviceType = bean.getDeviceType();
        // Only an in-range type replaces the default 1. initOtherStrByDeviceType then resizes
        // otherStr, so the otherType check below uses the new length; e.g. type 2 leaves three
        // entries, and an otherType of 3 is ignored.
        if (deviceType > 0 && deviceType <= deviceTypeStr.length) {
            mDeviceType = deviceType;
            mTvDeviceType.setText(deviceTypeStr[deviceType - 1]);
            initOtherStrByDeviceType(mDeviceType);
        }

        //设备状态
        mDeviceStatus = bean.getDeviceStatus();

        int other = bean.getOtherType();
        if (other >= 0 && other < otherStr.length) {
            otherType = other;
            mTvOther.setText(otherStr[otherType]);

            // Indexes 1 and 2 both restore into mUserName, mirroring searchNum.
            switch (otherType) {
                case 0:
                    //序列号
                    mDeviceSn = bean.getDeviceSn();
                    mEtOther.setText(mDeviceSn);
                    break;
                case 1:
                case 2:
                    //所属用户
                    mUserName = bean.getUserName();
                    mEtOther.setText(mUserName);
                    break;
                case 3:
                    //额定功率
                    mRatedPower = bean.getRatedPower();
                    mEtOther.setText(mRatedPower);
                    break;
            }
        }

        mCity = bean.getCity();
        // searchNum reads the city back from this field rather than from mCity.
        mEtCity.setText(mCity);

        mOrder = bean.getOrder();
    }


    /**
     * Caller gets the bean in onActivityResult under OSS_SEARCH_BEAN, but only when saveFinish
     * sets RESULT_OK.
     */
    public static void actionStartForResult(Activity act, OssJKDeviceSearchBean bean, int requestCode) {
        Intent intent = new Intent(act, OssJKDeviceSearchActivity.class);
        intent.putExtra(OSS_SEARCH_BEAN, bean);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Parallel to agentStr: entry i of each describes the same agent, which lets a dialog position
     * be mapped to its code.
     */
    List<Map<String, String>> newAgentList = new ArrayList<>();

    private void initAgentList() {
        // The listener adds no request parameters of its own.
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String result) {

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    int result1 = jsonObject.getInt("result");
                    // Only result 1 fills the lists; any other result, or a LoginError, leaves
                    // them empty and the agent dialog shows no items.
                    if (result1 == 1) {
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        int length = obj.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject agent = obj.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("company", agent.getString("company"));
                            map.put("code", agent.getString("code"));
                            newAgentList.add(map);
                            // Each label is built as company(code); e.g. company "A" with code "7"
                            // gives "A(7)". Both lists get their entry only after both getString
                            // calls succeed, so they stay the same length.
                            agentStr.add(String.format("%s(%s)", map.get("company"), map.get("code")));
                        }
                    }
                } catch (JSONException e) {
                    // A parse error stops the loop, and agents already added remain.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });

    }


    /**
     * Array order matches the stored indexes: accessTypeStr[mLineType - 1],
     * deviceTypeStr[mDeviceType - 1] and otherStr[otherType].
     */
    private void initString() {
        deviceTypeStr = new String[]{"\u9006\u53d8\u5668",
                "\u50a8\u80fd\u673a",
                "mix"};
        accessTypeStr = new String[]{"\u672a\u63a5\u5165",
                "\u5df2\u63a5\u5165",
                "\u6240\u6709"};
        otherStr = new String[]{"\u5e8f\u5217\u53f7",
                "\u6240\u5c5e\u7528\u6237",
                "\u7535\u7ad9\u540d\u79f0",
                "\u989d\u5b9a\u529f\u7387"
        };
    }

    private void initHeaderView() {
        // The back arrow goes through saveFinish like the back key, so the result is set before
        // the activity closes.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> saveFinish());
        setHeaderTitle(headerView, "\u641c\u7d22\u8bbe\u5907");
    }

    @OnClick({R.id.btnSearch, R.id.llAZCode, R.id.llAccessType, R.id.llDeviceType, R.id.llOther,
            R.id.ll_total,
            R.id.ll_onlineInv,
            R.id.ll_offlineInv,
            R.id.ll_errInv,
            R.id.ll_waitInv,
            R.id.ll_onlineStorage,
            R.id.ll_offlineStorage,
            R.id.ll_errStorage,
            R.id.ll_chargeStorage,
            R.id.ll_disChargeStorage,
            R.id.ll_onlineMix,
            R.id.ll_offlineMix,
            R.id.ll_errMix,
            R.id.ll_chargeMix,
            R.id.ll_disChargeMix
    })
    public void onViewClicked(View view) {
        // Three groups: Search, the four filter dialogs, and status tiles that set a status code
        // and close at once.
        switch (view.getId()) {
            //搜索设备
            case R.id.btnSearch: {

                searchNum();
                // 安装商(经销商)
            }
            break;
            case R.id.llAZCode: {

                new CircleDialog.Builder(this)
                        .setTitle("\u8bf7\u9009\u62e9")
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setItems(agentStr, (parent, view1, pos, id) -> {
                            // pos indexes both parallel lists, so the label shown and mICode come
                            // from the same agent.
                            mTvAZCode.setText(agentStr.get(pos));
                            mICode = newAgentList.get(pos).get("code");
                        })//监听
                        .show();
            }
            break;
            //接入状态
            case R.id.llAccessType: {

                new CircleDialog.Builder(this)
                        .setTitle("\u8bf7\u9009\u62e9\u63a5\u5165\u7c7b\u578b")
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setItems(accessTypeStr, (parent, view1, pos, id) -> {
                            mTvAccessType.setText(accessTypeStr[pos]);
                            // The dialog position is 0-based and the field is 1-based; e.g. the
                            // third item gives mLineType 3.
                            mLineType = pos + 1;
                        })//监听
                        .show();
            }
            break;
            //设备类型
            case R.id.llDeviceType: {

                new CircleDialog.Builder(this)
                        .setTitle("\u8bf7\u9009\u62e9\u8bbe\u5907\u7c7b\u578b")
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setItems(deviceTypeStr, (parent, view1, pos, id) -> {
                            mTvDeviceType.setText(deviceTypeStr[pos]);
                            // Stored 1-based; initOtherStrByDeviceType reads this field, so it has
                            // to be assigned first.
                            mDeviceType = pos + 1;
                            //根据设备类型初始化其他条件
                            initOtherStrByDeviceType(mDeviceType);
                        })//监听
                        .show();

            }
            break;
            //其他
            case R.id.llOther: {

                new CircleDialog.Builder(this)
                        .setTitle("\u8bf7\u9009\u62e9\u5176\u4ed6\u6761\u4ef6")
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setItems(otherStr, (parent, view1, pos, id) -> {
                            mTvOther.setText(otherStr[pos]);
                            otherType = pos;
                            //刷新hint
                            mEtOther.setHint(String.format("\u8bf7\u8f93\u5165%s", otherStr[pos]));
                            // All three values are cleared so an earlier criterion cannot go out
                            // with the next search; searchNum refills only the one matching
                            // otherType.
                            mRatedPower = "";
                            mDeviceSn = "";
                            mUserName = "";
                        })//监听
                        .show();

            }
            break;

            case R.id.ll_total: {

                // Empty status: without an earlier search, saveFinish sets no result and just
                // finishes; after a search, the saved bean is returned with status "".
                mDeviceStatus = "";

                saveFinish();
            }
            break;

            case R.id.ll_onlineInv: {
                // The same code string appears under different tiles per device type; e.g. "1"
                // comes from ll_onlineInv, ll_chargeStorage and ll_disChargeMix, so a receiver has
                // to read it together with deviceType.
                mDeviceStatus = "1";
                saveFinish();
            }
            break;

            case R.id.ll_offlineInv: {
                mDeviceStatus = "-1";
                saveFinish();
            }
            break;

            case R.id.ll_errInv: {
                mDeviceStatus = "3";
                saveFinish();
            }
            break;

            case R.id.ll_waitInv: {
                mDeviceStatus = "0";
                saveFinish();
            }
            break;

            case R.id.ll_onlineStorage: {
                // Storage devices report online as -2.
                mDeviceStatus = "-2";
                saveFinish();
            }
            break;
            case R.id.ll_offlineStorage: {
                mDeviceStatus = "-1";
                saveFinish();
            }
            break;
            case R.id.ll_errStorage: {
                mDeviceStatus = "3";
                saveFinish();
            }
            break;

            case R.id.ll_chargeStorage: {
                mDeviceStatus = "1";
                saveFinish();
            }
            break;

            case R.id.ll_disChargeStorage: {
                mDeviceStatus = "2";
                saveFinish();
            }
            break;
            case R.id.ll_onlineMix: {
                mDeviceStatus = "5";
                saveFinish();

            }
            break;
            case R.id.ll_offlineMix: {
                mDeviceStatus = "-1";
                saveFinish();
            }
            break;

            case R.id.ll_errMix: {
                mDeviceStatus = "3";
                saveFinish();
            }
            break;

            case R.id.ll_chargeMix: {
                mDeviceStatus = "0";
                saveFinish();

            }
            break;

            case R.id.ll_disChargeMix: {
                mDeviceStatus = "1";
                saveFinish();

            }
            break;

        }
    }

    /**
     * Set at the start of searchNum, before the server answers, so once Search is pressed
     * saveFinish returns mSaveBean whatever the response was.
     */
    private boolean isSaveSearch = false;
    private OssJKDeviceSearchBean mSaveBean = null;
    /**
     * Labels shown in the agent dialog, filled by initAgentList in step with newAgentList.
     */
    private List<String> agentStr = new ArrayList<>();

    /**
     * 搜索设备
     */
    private void searchNum() {
        isSaveSearch = true;

        // Snapshot of the current filters; saveFinish overwrites its device status with the latest
        // value.
        mSaveBean = new OssJKDeviceSearchBean();
        mSaveBean.setDeviceType(mDeviceType);
        mSaveBean.setLineType(mLineType);
        mSaveBean.setiCode(mICode);
        mSaveBean.setOtherType(otherType);
        mSaveBean.setDeviceStatus(mDeviceStatus);
        mSaveBean.setOrder(mOrder);

        // Only the field matching otherType is updated, and the other two keep their restored or
        // cleared values; e.g. otherType 0 with text " ABC " sets mDeviceSn to "ABC". When
        // otherType is -1, nothing is updated.
        String other = String.valueOf(mEtOther.getText()).trim();
        switch (otherType) {
            case 0:
                //序列号
                mDeviceSn = other;
                break;
            case 1:
            case 2:
                //所属用户
                mUserName = other;
                break;
            case 3:
                //额定功率
                mRatedPower = other;
                break;
        }
        // Local and captured by the listener, so the request and the bean use the same trimmed
        // text.
        String city = String.valueOf(mEtCity.getText()).trim();
        mSaveBean.setDeviceSn(mDeviceSn);
        mSaveBean.setUserName(mUserName);
        mSaveBean.setRatedPower(mRatedPower);
        mSaveBean.setCity(city);

        // The loading dialog is shown before the asynchronous post.
        Mydialog.Show(this);

        PostUtil.post(OssUrls.postOssDeviceManageList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Parameters come from the current fields, with page and order fixed at 1; values
                // never set, such as mICode, are put as they stand.
                params.put("lineType", String.valueOf(mLineType));
                params.put("page", String.valueOf(1));
                params.put("deviceType", String.valueOf(mDeviceType));
                params.put("order", String.valueOf(1));
                params.put("iCode", mICode);
                params.put("deviceStatus", mDeviceStatus);
                params.put("userName", mUserName);
                params.put("deviceSn", mDeviceSn);
                params.put("city", city);
                params.put("ratedPower", mRatedPower);
            }

            @Override
            public void success(String result) {
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    int result1 = jsonObject.getInt("result");
                    if (result1 == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        Gson gson = new Gson();
                        // The whole obj is mapped by Gson, and getAllNums then reduces it to one
                        // set of counts.
                        OssDeviceManagerBean managerBean = gson.fromJson(String.valueOf(obj), OssDeviceManagerBean.class);
                        //全部数量
                        OssDeviceManagerBean.Pager.Nums num = OssDeviceManagerUtils.getAllNums(managerBean);
                        //显示数量信息
                        switch (mDeviceType - 1) {
                            case 0: {
                                mTvTotalNum.setText(num.getTotalNum() + "");
                                //在线数量
                                mTvOnlineNumInv.setText(num.getOnlineNum() + "");
                                //离线数量
                                mTvOfflineNumInv.setText(num.getLostNum() + "");
                                //故障数量
                                mTvErrNumInv.setText(num.getFaultNum() + "");
                                //待机数量
                                mTvWaitNumInv.setText(num.getWaitNum() + "");
                            }
                            break;
                            case 1: {

                                mTvTotalNum.setText(num.getTotalNum() + "");
                                mTvOnlineNumStorage.setText(num.getOnlineNum() + "");
                                mTvOfflineNumStorage.setText(num.getLostNum() + "");
                                mTvErrNumStorage.setText(num.getFaultNum() + "");
                                mTvChargeNumStorage.setText(num.getChargeNum() + "");
                                mTvDischargeNumStorage.setText(num.getDischargeNum() + "");
                            }
                            break;

                            case 2: {
                                mTvTotalNum.setText(num.getTotalNum() + "");
                                mTvOnlineNumMix.setText(num.getOnlineNum() + "");
                                mTvOfflineNumMix.setText(num.getLostNum() + "");
                                mTvErrNumMix.setText(num.getFaultNum() + "");
                                mTvChargeNumMix.setText(num.getWaitNum() + "");
                                mTvDischargeNumMix.setText(num.getSelfCheck() + "");
                            }
                            break;
                        }
                        // On success the toast is shown and the activity closes at once, returning
                        // mSaveBean.
                        OssUtils.showOssToast(mContext, getString(R.string.all_success), result1);
                        //搜索成功 关界面
                        saveFinish();
                    } else {
                        // Any other result shows the server message and keeps the activity open.
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result1);
                    }
                } catch (Exception e) {
                    // Catches any exception, including Gson failures, and dismisses the loading
                    // dialog.
                    e.printStackTrace();
                    Mydialog.Dismiss();
                }

            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    /**
     * Branches on the mDeviceType field, which both callers assign before calling. It shows one of
     * the three count layouts, hides the other two and replaces otherStr; only type 1 keeps the
     * fourth, rated-power entry.
     */
    public void initOtherStrByDeviceType(int deviceType) {
        switch (mDeviceType) {
            case 1: {
                //逆变器
                MyUtils.showAllView(invLayout);
                MyUtils.hideAllView(4, storageLayout, mixLayout);
                otherStr = new String[]{"\u5e8f\u5217\u53f7",
                        "\u6240\u5c5e\u7528\u6237",
                        "\u7535\u7ad9\u540d\u79f0",
                        "\u989d\u5b9a\u529f\u7387"
                };
            }
            break;

            case 2: {
                //储能机
                MyUtils.showAllView(storageLayout);
                MyUtils.hideAllView(4, invLayout, mixLayout);
                otherStr = new String[]{"\u5e8f\u5217\u53f7",
                        "\u6240\u5c5e\u7528\u6237",
                        "\u7535\u7ad9\u540d\u79f0",
                };
            }
            break;

            case 3: {
                //mix
                MyUtils.showAllView(mixLayout);
                MyUtils.hideAllView(4, invLayout, storageLayout);
                otherStr = new String[]{"\u5e8f\u5217\u53f7",
                        "\u6240\u5c5e\u7528\u6237",
                        "\u7535\u7ad9\u540d\u79f0"
                };
            }
            break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through saveFinish. The method returns true for every key, so all key events
        // are consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveFinish();

        }
        return true;
    }


    /**
     * Three outcomes: after a search, the saved bean is returned; without one, a small bean is
     * returned if a status was chosen; otherwise no result is set and the caller gets
     * RESULT_CANCELED, Android's default.
     */
    private void saveFinish() {

        Intent intent = new Intent();
        //搜索
        if (isSaveSearch && mSaveBean != null) {
            // The latest status replaces the snapshot's, so a tile tapped after a search that did
            // not succeed is still reported.
            mSaveBean.setDeviceStatus(mDeviceStatus);
            intent.putExtra(OSS_SEARCH_BEAN, mSaveBean);
            setResult(RESULT_OK, intent);
        } else {
            //不搜索,点击了设备状态时只返回设备状态
            if (!TextUtils.isEmpty(mDeviceStatus)) {
                // The bean carries only status, device type and line type; the text criteria,
                // agent and city are left out.
                OssJKDeviceSearchBean bean = new OssJKDeviceSearchBean();
                bean.setDeviceStatus(mDeviceStatus);
                bean.setDeviceType(mDeviceType);
                bean.setLineType(mLineType);
                //根据设备状态
                intent.putExtra(OSS_SEARCH_BEAN, bean);
                setResult(RESULT_OK, intent);
            }
        }

        // Runs on every path, so the activity always closes here.
        finish();
    }

}
