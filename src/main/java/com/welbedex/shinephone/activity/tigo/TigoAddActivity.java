/*
 * Screen for attaching optimizers to a plant's inverters, in one of two modes held in
 * mCompanyType. In mode 1 the user enters account credentials, auth() checks them with the server,
 * the returned inverters with a serial fill a list, and addTigo submits that list. In mode 2, the
 * default, the user picks an inverter, sets its string count and the panel count of each string,
 * and addPanelAndGroupstrAll submits every inverter's layout. String names are letter codes
 * converted to and from integers by getStringStrByIndex and stringKeyToInt. allStrings,
 * nowSelectString and maxStringPlant, loaded by getAllStringByPlantIdNoDialo, track which numbers
 * are taken across the plant so that new strings fill gaps before numbering past the highest. A
 * sticky TigoJumpBean can preset the plant and mode, and on success the same bean is re-posted
 * with the mode that was saved.
 */
package com.welbedex.shinephone.activity.tigo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoAddInvAdapter;
import com.welbedex.shinephone.adapter.TigoGrtPanelAdapter;
import com.welbedex.shinephone.bean.BaseResultBean;
import com.welbedex.shinephone.bean.tigo.TigoAddAuthBean;
import com.welbedex.shinephone.bean.tigo.TigoAllStringBean;
import com.welbedex.shinephone.bean.tigo.TigoGrtPanelBean;
import com.welbedex.shinephone.bean.tigo.TigoInvSnBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class TigoAddActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request code for the inverter-adding screen; onActivityResult matches on it to refresh the
     * bound inverter list.
     */
    private final int TIGO_INV_ADD = 1001;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.tvCompany)
    TextView mTvCompany;
    @BindView(R.id.tvInverterGrt)
    TextView mTvInverterGrt;
    @BindView(R.id.tvStringNum)
    AutoFitTextViewTwo mTvStringNum;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.rvTigoList)
    RecyclerView mRvTigoList;
    @BindView(R.id.ivCompanySelect)
    View ivCompanySelect;
    @BindView(R.id.groupTigo)
    Group mGroupTigo;
    @BindView(R.id.groupWelbedex)
    Group mGroupWelbedex;
    private TigoAddInvAdapter mTigoAddInvAdapter;
    private List<TigoAddAuthBean.ObjBean> mTigoInvList;
    private TigoGrtPanelAdapter mPanelAdapter;
    private List<TigoGrtPanelBean> mPanelList;
    private TigoAddAuthBean mTigoAddAuthBean;
    private TigoInvSnBean mTigoInvSnBean;
    private TigoInvSnBean mGrtInvSnBean;
    private List<String> invSns;
    private List<String> invSnsGrt;

    private int mCompanyType = 2;//2是默认厂商 1是Tigo
    /**
     * Picker labels for the company dialog: position 1 selects type 1 and any other position
     * selects type 2, and setCompany shows entry 1 for type 1 and entry 0 otherwise, so the order
     * here must match both switches.
     */
    private String[] companyTypes = new String[]{"Brightcell", "Tigo"};
    private List<String> lables;
    private static final String PLANT_ID = "plant_id";

    /**
     * String count displayed for the selected inverter; showString compares against it, while
     * matchStringListAdd sizes its additions from the adapter's item count instead.
     */
    private int mStringNum = 0;
    private final int maxStringNum = 100;
    /**
     * Holds the values 1 to 100 once init has run; the same array backs both the string-count
     * picker and the per-panel count picker.
     */
    private Integer[] stringNums = new Integer[maxStringNum];
    private String mPlantId = "";
    /**
     * Selected positions in invSns, invSnsGrt and lables; -1 means nothing has been chosen yet,
     * and setStringNum refuses to change strings while mInvPosGrt is below 0.
     */
    private int mInvPos = -1, mInvPosGrt = -1, mLablePos = -1;
    /**
     * Highest string number in use across the plant when the strings were last loaded, 0 if none;
     * new strings past the reused gaps are numbered above it by matchStringList and
     * matchStringListG.
     */
    private int maxStringPlant;
    /**
     * String number to panel count for every string of every inverter in the plant; null until the
     * first successful load.
     */
    private TreeMap<Integer, Integer> allStrings;
    /**
     * Free string numbers below maxStringPlant, reused before any number above the maximum is
     * taken.
     */
    private List<Integer> nowSelectString;
    /**
     * Scratch collections for matchStringListAdd, filled during one call and cleared before it
     * returns, so they are empty between calls.
     */
    private TreeMap<Integer, Integer> addAllStrings = new TreeMap<>();
    private List<Integer> removeNowSelectString = new ArrayList<>();

    /**
     * Panel count given to every newly created string.
     */
    private int mDefaultPanel = 1;
    /**
     * Inverter serial to that inverter's strings, each keyed by letter title with its panel count;
     * this is what addPanelAndGroupstrAll submits.
     */
    private TreeMap<String, TreeMap<String, Integer>> invStringMap;
    /**
     * Strings of a single inverter as fetched by postInverterGroups, keyed by string number.
     */
    private TreeMap<Integer, Integer> deviceStrings;
    private boolean isAddGroup = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_add);
        ButterKnife.bind(this);
        // The intent extra is optional, so mPlantId stays empty when the screen was started
        // without it.
        String plantId = getIntent().getStringExtra(PLANT_ID);
        if (plantId != null) {
            mPlantId = plantId;
        }
        // Registering before init matters: a sticky TigoJumpBean already posted is delivered on
        // registration, so its plant id and mode are in place before setCompany and the first
        // string load read them.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Starts this screen with the plant id passed as the PLANT_ID extra that onCreate reads back.
     */
    public static void jumpAct(Activity act, String plantId) {
        Intent intent = new Intent(act, TigoAddActivity.class);
        intent.putExtra(PLANT_ID, plantId);
        act.startActivity(intent);
    }

    private TigoJumpBean mTigoJumpBean;

    /**
     * Receives the sticky bean on the main thread and accepts only the first non-null one, so a
     * later re-post does not overwrite the mode chosen here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventJumpBean(TigoJumpBean bean) {
        if (mTigoJumpBean == null && bean != null) {
            mTigoJumpBean = bean;
            mPlantId = bean.getPlantId();
            mCompanyType = bean.getOptimizerType();
            // Mode 0 from the bean means no mode has been set yet: fall back to type 2 and let the
            // user pick the company; any other mode locks the company field.
            if (mCompanyType == 0) {
                mCompanyType = 2;
                MyUtils.showAllView(ivCompanySelect);
                mTvCompany.setClickable(true);
            } else {
                mTvCompany.setClickable(false);
            }
        }
    }

    /**
     * Prepares both lists and starts the background string load; ButterKnife.bind has already run
     * in onCreate, so the views used here are bound.
     */
    private void init() {
        // Prefills the credential fields from preferences before anything else.
        getTigoUser();
        mTvTitle.setText(R.string.m添加优化器);
        mTvRight.setText(R.string.下一步);
        for (int i = 0; i < maxStringNum; i++) {
            stringNums[i] = i + 1;
        }
        setCompany();
        mPanelList = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mPanelAdapter = new TigoGrtPanelAdapter(R.layout.item_tigo_grt, mPanelList);
        mRecycleView.setAdapter(mPanelAdapter);
        mPanelAdapter.setOnItemChildClickListener(this);


        invStringMap = new TreeMap<>();

        mTigoInvList = new ArrayList<>();
        mRvTigoList.setLayoutManager(new LinearLayoutManager(this));
        mTigoAddInvAdapter = new TigoAddInvAdapter(R.layout.item_tigo_add_inv, mTigoInvList);
        mRvTigoList.setAdapter(mTigoAddInvAdapter);
        mTigoAddInvAdapter.setOnItemChildClickListener(this);
        // -2 loads strings without showing a dialog or opening the inverter picker, because only
        // -1 opens it after the load.
        getAllStringByPlantIdNoDialo(-2);
    }

    /**
     * Shows the view group for the current mode and hides the other one with GONE.
     */
    private void setCompany() {
        switch (mCompanyType) {
            case 1:
                MyUtils.showAllView(mGroupTigo);
                MyUtils.hideAllView(View.GONE, mGroupWelbedex);
                mTvCompany.setText(companyTypes[1]);
                break;
            default:
                MyUtils.showAllView(mGroupWelbedex);
                MyUtils.hideAllView(View.GONE, mGroupTigo);
                mTvCompany.setText(companyTypes[0]);
                break;
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvCompany, R.id.tvInverterGrt, R.id.tvAuth, R.id.tvMin, R.id.tvPlus, R.id.tvStringNum,
            R.id.tvTigoAddInv})
    public void onViewClicked(View view) {
        // Each case maps a clicked view to its action; tvRight submits with the method that
        // matches the current mode.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvCompany:
                // Company picker: position 1 sets mode 1, any other position mode 2, and
                // setCompany swaps the visible groups right away.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(companyTypes, (parent, view1, position, id) -> {
                            switch (position) {
                                case 1:
                                    mCompanyType = 1;
                                    break;
                                default:
                                    mCompanyType = 2;
                                    break;
                            }
                            setCompany();
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvAuth:
                auth();
                break;
            case R.id.tvTigoAddInv:
                // Adding inverters needs a successful auth() first, because the next screen works
                // from the authorization result.
                if (mTigoAddAuthBean == null || mTigoAddAuthBean.getObj() == null) {
                    toast(R.string.m授权登录);
                    return;
                }
                // The auth bean is posted sticky with the plant id so the launched screen can read
                // it, and it is launched for result so showBindInv can refresh afterwards.
                mTigoAddAuthBean.setPlantId(mPlantId);
                EventBus.getDefault().postSticky(mTigoAddAuthBean);
                startActivityForResult(new Intent(this, TigoAddInvActivity.class), TIGO_INV_ADD);
                break;
            case R.id.btnFinish:
                addTigo();
                break;
            case R.id.tvRight:
                // tvRight submits by mode: type 1 sends the inverter list and credentials, type 2
                // sends the string layout; any other value does nothing.
                switch (mCompanyType) {
                    case 1:
                        addTigo();
                        break;
                    case 2:
                        addPanelAndGroupstrAll();
                        break;
                }
                break;
            case R.id.tvInverter:
                if (invSns == null || invSns.size() == 0) {
                    getTigoInvSnList();
                } else {
                    showInvSnTigo();
                }
                break;
            case R.id.tvInverterGrt:
                // The serial list is loaded lazily; with -1 the load opens the inverter picker
                // itself once it finishes.
                if (invSnsGrt == null || invSnsGrt.size() == 0) {
                    getAllStringsByPlantId(-1);
                } else {
                    showInvSnGrt();
                }
                break;
            case R.id.tvPlus:
                setStringNum(mStringNum + 1);
                break;
            case R.id.tvMin:
                // The minus button stops at 0, while the plus button has no upper limit of its
                // own.
                if (mStringNum > 0) {
                    setStringNum(mStringNum - 1);
                }
                break;
            case R.id.tvStringNum:
                // Picker of 1 to 100; the chosen value goes through setStringNum, so it still
                // needs a selected inverter.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setMaxHeight(0.5f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(stringNums, (parent, view1, position, id) -> {
                            setStringNum(stringNums[position]);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;

        }
    }


    /**
     * Validates the credentials and that at least one inverter is listed, then posts them as JSON;
     * on result 1 it moves to the material layout screen.
     */
    private void addTigo() {
        String username = mEtUserName.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            toast(R.string.m请输入Tigo账号);
            return;
        }
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast(R.string.Login_password_hint);
            return;
        }
        if (mTigoAddInvAdapter == null || mTigoAddInvAdapter.getItemCount() <= 0) {
            toast(R.string.m添加逆变器);
            return;
        }
        Mydialog.Show(this);
        try {
            JSONObject obj = new JSONObject();
            obj.put("userName", username);
            obj.put("password", pwd);
            obj.put("lan", getLanguageStr());
            JSONArray arr = new JSONArray();
            for (TigoAddAuthBean.ObjBean objBean : mTigoAddInvAdapter.getData()) {
                JSONObject invBean = new JSONObject();
                invBean.put("inverterSN", objBean.getInverter_serial());
                invBean.put("inverterId", objBean.getInverter_id());
                // optString returns an empty string until a non-empty systemId is present, so the
                // key is set from the first inverter and later inverters leave it unchanged.
                if (TextUtils.isEmpty(obj.optString("systemId"))) {
                    obj.put("systemId", objBean.getSystem_id());
                }
                arr.put(invBean);
            }
            obj.put("inverterList", arr);
            // Params stays empty because the whole request body is the JSON string.
            PostUtil.postJson(Urlsutil.postSaveTigoUser(), obj.toString(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {

                }

                @Override
                public void success(String json) {
                    try {
                        Gson gson = new Gson();
                        BaseResultBean resultBean = gson.fromJson(json, BaseResultBean.class);
                        if (resultBean.getResult() == 1) {
                            // Marks the shared jump bean with mode 1 and re-posts it sticky so the
                            // next screen sees the saved mode.
                            if (mTigoJumpBean != null) {
                                mTigoJumpBean.setOptimizerType(1);
                                EventBus.getDefault().postSticky(mTigoJumpBean);
                            }
                            jumpTo(TigoMaterialLayoutActivity.class, false);
                            toast(R.string.all_success);
                        } else {
                            toast(resultBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the credentials as a one-element JSON array under Constant.TIGO_USER_PWD; getTigoUser
     * reads the same shape back.
     */
    public void saveTigoUser(String username, String pwd) {
        try {
            JSONArray tigoArr = new JSONArray();
            JSONObject tigoObj = new JSONObject();
            tigoObj.put("userName", username);
            tigoObj.put("password", pwd);
            tigoArr.put(tigoObj);
            SharedPreferencesUnit.getInstance(mContext).put(Constant.TIGO_USER_PWD, tigoArr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores the credentials saved by saveTigoUser into the two fields; an empty preference
     * leaves them blank, and malformed JSON is only logged.
     */
    public void getTigoUser() {
        try {
            String tigoJson = SharedPreferencesUnit.getInstance(mContext).get(Constant.TIGO_USER_PWD,"");
            if (!TextUtils.isEmpty(tigoJson)) {
                JSONArray arr = new JSONArray(tigoJson);
                // Only the first array element is read, matching the single element that
                // saveTigoUser writes.
                JSONObject obj = arr.getJSONObject(0);
                String userName = obj.optString("userName");
                String password = obj.optString("password");
                mEtUserName.setText(userName);
                mEtPwd.setText(password);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Checks the credentials with the server; on result 1 they are saved and the returned
     * inverters are shown, otherwise the server message is shown.
     */
    private void auth() {
        if (isEmpty(mEtUserName, mEtPwd)) {
            return;
        }
        String username = mEtUserName.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postTigoCheckUser(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The request parameters are read from the fields again when the request is built,
                // while saveTigoUser later receives the values captured before posting.
                params.put("userName", mEtUserName.getText().toString().trim());
                params.put("password", mEtPwd.getText().toString().trim());
                params.put("lan", getLanguageStr());
            }

            @Override
            public void success(String json) {
                try {
                    Gson gson = new Gson();
                    // The parsed bean is kept even when the result fails, and the tvTigoAddInv and
                    // showBindInv paths read it later.
                    mTigoAddAuthBean = gson.fromJson(json, TigoAddAuthBean.class);
                    if (mTigoAddAuthBean.getResult() == 1) {
                        saveTigoUser(username, pwd);
                        showBindInv();
                        toast(R.string.all_success);
                    } else {
                        toast(mTigoAddAuthBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * Rebuilds the inverter list from the current auth bean, keeping only entries with a non-empty
     * serial; any failure, such as a missing bean, is only logged.
     */
    public void showBindInv() {
        try {
            List<TigoAddAuthBean.ObjBean> obj = mTigoAddAuthBean.getObj();
            List<TigoAddAuthBean.ObjBean> newList = new ArrayList<>();
            for (TigoAddAuthBean.ObjBean objBean : obj) {
                if (!TextUtils.isEmpty(objBean.getInverter_serial())) {
                    newList.add(objBean);
                }
            }
            mTigoAddInvAdapter.replaceData(newList);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Fetches inverter serials for the plant into invSns and opens the picker on result 1.
     */
    private void getTigoInvSnList() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postTigoInvSnList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", mPlantId);
                params.put("lan", getLanguageStr());
            }

            @Override
            public void success(String json) {
                try {
                    Gson gson = new Gson();
                    mTigoInvSnBean = gson.fromJson(json, TigoInvSnBean.class);
                    if (mTigoInvSnBean.getResult() == 1) {
                        invSns = new ArrayList<>();
                        for (TigoInvSnBean.ObjBean objBean : mTigoInvSnBean.getObj()) {
                            invSns.add(objBean.getSerialNum());
                        }
                        showInvSnTigo();
                    } else {
                        toast(mTigoInvSnBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * Same as getTigoInvSnList but through the other endpoint, filling invSnsGrt and opening
     * showInvSnGrt.
     */
    private void getGrtInvSnList() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postGrtInvSnList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", mPlantId);
                params.put("lan", getLanguageStr());
            }

            @Override
            public void success(String json) {
                try {
                    Gson gson = new Gson();
                    mGrtInvSnBean = gson.fromJson(json, TigoInvSnBean.class);
                    if (mGrtInvSnBean.getResult() == 1) {
                        invSnsGrt = new ArrayList<>();
                        for (TigoInvSnBean.ObjBean objBean : mGrtInvSnBean.getObj()) {
                            invSnsGrt.add(objBean.getSerialNum());
                        }
                        showInvSnGrt();
                    } else {
                        toast(mGrtInvSnBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }


    /**
     * Picker over invSns that only records the chosen position in mInvPos.
     */
    private void showInvSnTigo() {
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setMaxHeight(0.5f)
                .setGravity(Gravity.CENTER)
                .setTitle(getString(R.string.m225请选择))
                .setItems(invSns, (parent, view, position, id) -> {
                    mInvPos = position;
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    /**
     * Picker over invSnsGrt; choosing a different inverter saves the panels being edited, then
     * shows the new inverter's saved strings.
     */
    private void showInvSnGrt() {
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setMaxHeight(0.5f)
                .setGravity(Gravity.CENTER)
                .setTitle(getString(R.string.m225请选择))
                .setItems(invSnsGrt, (parent, view, position, id) -> {
                    // Choosing the inverter that is already selected is ignored, so its unsaved
                    // panel edits are kept as they are.
                    if (mInvPosGrt != position) {
                        // Must run before mInvPosGrt changes, because setPreAdapteData saves the
                        // adapter under the inverter at the old position.
                        setPreAdapteData();
                        String nowInv = invSnsGrt.get(position);
                        mTvInverterGrt.setText(nowInv);
                        mInvPosGrt = position;
                        // The list and count are cleared first, so an inverter with no saved
                        // strings starts at 0.
                        mPanelAdapter.replaceData(new ArrayList<>());
                        mTvStringNum.setText(String.valueOf(0));
                        mStringNum = 0;
                        if (invStringMap.containsKey(nowInv)) {
                            TreeMap<String, Integer> nowStringMap = invStringMap.get(nowInv);
                            if (nowStringMap != null && nowStringMap.size() > 0) {
                                mStringNum = nowStringMap.size();
                                mTvStringNum.setText(String.valueOf(mStringNum));
                                List<TigoGrtPanelBean> newList = new ArrayList<>();
                                // Entries come back in TreeMap key order, so restored panels are
                                // sorted by title as text; for example "AA" is placed before "B".
                                for (Map.Entry<String, Integer> stringEntry : nowStringMap.entrySet()) {
                                    TigoGrtPanelBean bean = new TigoGrtPanelBean();
                                    bean.setPanelTitle(stringEntry.getKey());
                                    bean.setPanelNum(stringEntry.getValue());
                                    newList.add(bean);
                                }
                                mPanelAdapter.replaceData(newList);
                            }
                        }
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Copies the adapter's panels into invStringMap under the inverter at mInvPosGrt, replacing
     * its entry; with no selection (-1) it does nothing.
     */
    private void setPreAdapteData() {
        if (mInvPosGrt == -1) {
            return;
        }
        String preInv = invSnsGrt.get(mInvPosGrt);
        // A TreeMap keyed by title means two panels with the same title collapse into one entry,
        // the later panel count winning.
        TreeMap<String, Integer> stringMap = new TreeMap<>();
        for (TigoGrtPanelBean bean : mPanelAdapter.getData()) {
            stringMap.put(bean.getPanelTitle(), bean.getPanelNum());
        }
        invStringMap.put(preInv, stringMap);
    }


    /**
     * Picker over lables that only records the chosen position in mLablePos.
     */
    private void showLable() {
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .setMaxHeight(0.5f)
                .setTitle(getString(R.string.m225请选择))
                .setItems(lables, (parent, view, position, id) -> {
                    mLablePos = position;
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    /**
     * Entry point for every string-count change; without a selected inverter it only shows a
     * toast.
     */
    public void setStringNum(int num) {
        if (mInvPosGrt < 0) {
            toast(R.string.m选择逆变器);
        } else {
            showString(num);
        }
    }


    /**
     * Grows or shrinks the selected inverter's strings to num; an equal num changes nothing.
     */
    private void showString(int num) {
        // Growing needs no confirmation: the count is updated first and the new panels come from
        // matchStringListAdd, which claims their numbers in allStrings.
        if (num > mStringNum) {
            mTvStringNum.setText(String.valueOf(num));
            mStringNum = num;
            mPanelAdapter.addData(matchStringListAdd(num));
        } else if (num < mStringNum) {
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.警告))
                    .setWidth(0.7f)
                    .setGravity(Gravity.CENTER)
                    .setText(getString(R.string.m删除面板))
                    .setNegative(getString(R.string.all_no), null)
                    .setPositive(getString(R.string.all_ok), v -> {
                        mTvStringNum.setText(String.valueOf(num));
                        mStringNum = num;
                        matchStringListRemove(num);
                    })
                    .show(getSupportFragmentManager());
        }
    }


    /**
     * Shows or resizes the strings of one inverter as last fetched into deviceStrings; -1 rebuilds
     * the whole list from deviceStrings, and any other value resizes against the current item
     * count.
     */
    private void showDialogSTringOld(int num) {
        int oldSize = deviceStrings.size();
        int itemSize = mPanelAdapter.getItemCount();
        // With -1 every fetched string becomes a panel titled from its number, for example key 3
        // gives "C".
        if (num == -1) {
            mTvStringNum.setText(String.valueOf(oldSize));
            mStringNum = oldSize;
            List<TigoGrtPanelBean> newList = new ArrayList<>();
            for (Integer key : deviceStrings.keySet()) {
                int value = deviceStrings.get(key);
                TigoGrtPanelBean bean = new TigoGrtPanelBean();
                bean.setPanelTitle(getStringStrByIndex(key));
                bean.setPanelNum(value);
                newList.add(bean);
            }
            mPanelAdapter.replaceData(newList);
            return;
        }

        // Shrinking below the fetched count asks first and then sends the first num panels to the
        // server; shrinking only within panels added locally just truncates the list.
        if (num < itemSize) {
            if (num < deviceStrings.size()) {
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.警告))
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setText(getString(R.string.m删除面板))
                        .setNegative(getString(R.string.all_no), null)
                        .setPositive(getString(R.string.all_ok), v -> {
                            editPanelAndGroupstr(num);
                        })
                        .show(getSupportFragmentManager());
            } else {
                List<TigoGrtPanelBean> newList = new ArrayList<>();
                for (int i = 0; i < num; i++) {
                    newList.add(mPanelAdapter.getItem(i));
                }
                mPanelAdapter.replaceData(newList);
                mTvStringNum.setText(String.valueOf(num));
                mStringNum = num;
            }
        } else if (num > itemSize) {
            mTvStringNum.setText(String.valueOf(num));
            mStringNum = num;
            // The number to add is measured from the fetched count, and matchStringListG skips
            // positions that are already displayed.
            int size = num - oldSize;
            mPanelAdapter.addData(matchStringListG(size));
        }
    }

    /**
     * Builds a fresh list of addNum panels without recording them in allStrings: free numbers come
     * first, then numbers above maxStringPlant. Example: maxStringPlant 5, free [2, 4] and addNum
     * 3 give B, D and F.
     */
    public List<TigoGrtPanelBean> matchStringList(int addNum) {
        List<TigoGrtPanelBean> newList = new ArrayList<>();
        int nowSize = nowSelectString.size();
        // With no free numbers the titles start at maxStringPlant + 1; with free numbers but an
        // empty allStrings they start at 1.
        if (allStrings.size() == 0 || nowSize == 0) {
            for (int i = 1; i <= addNum; i++) {
                TigoGrtPanelBean bean = new TigoGrtPanelBean();
                if (nowSize == 0) {
                    bean.setPanelTitle(getStringStrByIndex(i + maxStringPlant));
                } else {
                    bean.setPanelTitle(getStringStrByIndex(i));
                }
                bean.setPanelNum(mDefaultPanel);
                newList.add(bean);
            }
        } else {
            // Only as many free numbers as are asked for are used, in list order.
            int sizeAll = Math.min(addNum, nowSize);
            for (int i = 0; i < sizeAll; i++) {
                TigoGrtPanelBean bean = new TigoGrtPanelBean();
                bean.setPanelTitle(getStringStrByIndex(nowSelectString.get(i)));
                bean.setPanelNum(mDefaultPanel);
                newList.add(bean);
            }
            if (addNum > nowSize) {
                int sizeAdd = addNum - nowSize;
                for (int i = 1; i <= sizeAdd; i++) {
                    TigoGrtPanelBean bean = new TigoGrtPanelBean();
                    bean.setPanelTitle(getStringStrByIndex(i + maxStringPlant));
                    bean.setPanelNum(mDefaultPanel);
                    newList.add(bean);
                }
            }
        }


        return newList;
    }

    /**
     * Like matchStringList, but counted from deviceStrings.size() and producing only positions
     * beyond the current item count. Example: 2 fetched strings, 3 items shown, addNum 2, no free
     * numbers: i = 1 gives position 3 and is skipped, i = 2 gives position 4 and yields key
     * maxStringPlant + 2.
     */
    public List<TigoGrtPanelBean> matchStringListG(int addNum) {
        List<TigoGrtPanelBean> newList = new ArrayList<>();
        int itemSize = mPanelAdapter.getItemCount();
        int oldSize = deviceStrings.size();
        int nowSize = nowSelectString.size();

        // Only this branch records its new keys in allStrings; the free-number branch below adds
        // panels without claiming their numbers.
        if (allStrings.size() == 0 || nowSize == 0) {
            for (int i = 1; i <= addNum; i++) {
                if (oldSize + i > itemSize) {
                    TigoGrtPanelBean bean = new TigoGrtPanelBean();
                    int stringKey;
                    if (nowSize == 0) {
                        stringKey = i + maxStringPlant;
                    } else {
                        stringKey = i;
                    }
                    bean.setPanelTitle(getStringStrByIndex(stringKey));
                    bean.setPanelNum(mDefaultPanel);
                    newList.add(bean);
                    allStrings.put(stringKey, mDefaultPanel);
                }

            }
        } else {
            int sizeAll = Math.min(addNum, nowSize);
            for (int i = 0; i < sizeAll; i++) {
                // This branch tests with >= where the other loops use >, because i starts at 0
                // here and at 1 in the others.
                if (oldSize + i >= itemSize) {
                    TigoGrtPanelBean bean = new TigoGrtPanelBean();
                    bean.setPanelTitle(getStringStrByIndex(nowSelectString.get(i)));
                    bean.setPanelNum(mDefaultPanel);
                    newList.add(bean);
                }
            }
            if (addNum > nowSize) {
                int sizeAdd = addNum - nowSize;
                for (int i = 1; i <= sizeAdd; i++) {
                    if (oldSize + i > itemSize) {
                        TigoGrtPanelBean bean = new TigoGrtPanelBean();
                        bean.setPanelTitle(getStringStrByIndex(i + maxStringPlant));
                        bean.setPanelNum(mDefaultPanel);
                        newList.add(bean);
                    }
                }
            }
        }


        return newList;
    }

    //Adapter添加数据，返回一个数据包，添加面板
    public List<TigoGrtPanelBean> matchStringListAdd(int num) {
        // Sorting makes the lowest free numbers get reused first, since the branches below take
        // numbers from the front of the list.
        Collections.sort(nowSelectString);
        List<TigoGrtPanelBean> newList = new ArrayList<>();
        int itemSize = mPanelAdapter.getItemCount();
        int nowSize = nowSelectString.size();
        // Measured against the panels already shown rather than mStringNum, so the adapter grows
        // to exactly num items.
        int addSize = num - itemSize;//要添加的数量

        // With no strings in the plant the new ones are numbered from 1, for example addSize 3
        // gives A, B and C.
        if (allStrings.size() == 0) {
            //allStrings中没有数据,直接把addSize个面板添加到新的数据包中，将下标从1开始依次添加，再将添加的面板组串保存
            for (int i = 1; i <= addSize; i++) {
                TigoGrtPanelBean bean = new TigoGrtPanelBean();
                bean.setPanelTitle(getStringStrByIndex(i));
                bean.setPanelNum(mDefaultPanel);
                newList.add(bean);
                addAllStrings.put(i, mDefaultPanel);
            }
        } else if (nowSize == 0) {
            //拿到allStrings中的最大的下标，就是allStrings.size()，最大组串下标，不用排序，从最大组串下标依次往下添加addSize个面板，并将面板和组串保存
            int allStringMax = allStrings.size();
            // Example: allStrings with keys 1, 2 and 3 and addSize 2 give keys 4 and 5, titled D
            // and E.
            for (int i = 1; i <= addSize; i++) {
                TigoGrtPanelBean bean = new TigoGrtPanelBean();
                bean.setPanelTitle(getStringStrByIndex(i + allStringMax));
                bean.setPanelNum(mDefaultPanel);
                newList.add(bean);
                addAllStrings.put(i + allStringMax, mDefaultPanel);
            }
        } else if (nowSize >= addSize) {
            //nowString中有数据，nowSize大于等于要添加的个数，直接从里面取出前addSize个添加即可，排序，将面板和组串放入
            for (int i = 0; i < addSize; i++) {
                // Example: free numbers [2, 5, 7] and addSize 2 take 2 and 5 (B and E) and leave
                // [7] for later additions.
                int key = nowSelectString.get(i);
                TigoGrtPanelBean bean = new TigoGrtPanelBean();
                bean.setPanelTitle(getStringStrByIndex(key));
                bean.setPanelNum(mDefaultPanel);
                newList.add(bean);
                addAllStrings.put(key, mDefaultPanel);
                removeNowSelectString.add(key);
            }
        } else if (nowSize < addSize) {
            //nowString中有数据，nowSelect小于要添加的个数,则应该先将nowString中的数据完全放入，在根据差值拿到allStrings中的最大的下标依次往下添加面板，并将面板和组串保存
            int allStringMax = allStrings.size();
            int i;
            for (i = 0; i < nowSize; i++) {
                int key = nowSelectString.get(i);
                TigoGrtPanelBean bean = new TigoGrtPanelBean();
                bean.setPanelTitle(getStringStrByIndex(key));
                bean.setPanelNum(mDefaultPanel);
                newList.add(bean);
                addAllStrings.put(key, mDefaultPanel);
                removeNowSelectString.add(key);
            }
            // The remainder after all free numbers have been used is numbered upward from
            // allStrings.size() + 1.
            int sizeAdd = addSize - nowSize;
            for (i = 1; i <= sizeAdd; i++) {
                TigoGrtPanelBean bean = new TigoGrtPanelBean();
                bean.setPanelTitle(getStringStrByIndex(allStringMax + i));
                bean.setPanelNum(mDefaultPanel);
                newList.add(bean);
                addAllStrings.put(i + allStringMax, mDefaultPanel);
            }
        }
        // New keys are committed and used free numbers are dropped only after the branch has
        // finished, so the loops above never change the collections they read.
        allStrings.putAll(addAllStrings);
        nowSelectString.removeAll(removeNowSelectString);
        addAllStrings.clear();
        removeNowSelectString.clear();
        return newList;
    }

    //删除从num开始的面板，并释放对应的组串下标
    public void matchStringListRemove(int num) {
        // Removes the panels from index num onward and gives back their string numbers. Example:
        // panels A, B, C with allStrings {1, 2, 3} and num 1: B (2) is below lastKey 3, so 2
        // becomes free and is removed; then C (3) equals lastKey and is simply removed, leaving
        // allStrings {1}.
        List<TigoGrtPanelBean> data = mPanelAdapter.getData();
        int size = data.size();
        for (int i = num; i < size; i++) {
            TigoGrtPanelBean bean = data.get(i);
            int key = stringKeyToInt(bean.getPanelTitle());
            // lastKey is read again on each pass, so it reflects the removals made in earlier
            // passes.
            if (key < allStrings.lastKey()) {//如果要删除的不是最后一个组串，则将删除的添加到nowString中，用来添加面板用
                nowSelectString.add(key);
            }
            allStrings.remove(key);//从allStrings中删除
        }
        //排序
        Collections.sort(nowSelectString);
        // Removing from the end backwards keeps the indices below i valid while the list shrinks.
        for (int i = size - 1; i >= num; i--) {
            data.remove(i);
        }
        // The adapter's own list was changed directly, so a full refresh is needed for the views
        // to match it.
        mPanelAdapter.notifyDataSetChanged();

    }

    /**
     * Sets the count and replaces all panels with a fresh list from matchStringList, which does
     * not update allStrings.
     */
    private void showDialogStringNew(int num) {
        mTvStringNum.setText(String.valueOf(num));
        mStringNum = num;
        mPanelAdapter.replaceData(matchStringList(num));
    }

    /**
     * 以A为1作一个递增的通用表
     * <p>
     * 从A开始，到Z结束，到Z之后A的前面加一个A，下一轮则是AA到ZZ以此类推
     * <p>
     * 与十进制的区别为十进制中，0，1，2，3，4，5，6，7，8，9每一位的变化范围在0~9共十个数，满十进一，所以为本质逢十进一
     * 而String与十进制不同的是，A，B，C，D，E，F，G，H，I，J，K，L，M，N，0，P，Q，R，S，T，U，V，W，X，Y，Z每一位的变化范围
     * 在A~Z共二十六个，满二十六进一，为逢二十六进一
     * 而有一点比较奇怪，那就是到Z之后必须要进一位，例如十进制的17，转换为String为Q，而不是AA，在十进制中，总能找整数部分因子和
     * 余数因子，但是String进制不同的上诉问题，要将Z和后面的位数分开，所以到Z时要留在本位，进一位，本位从A重新开始。
     * 皆可使用利用位数公式去除逢二十六进一的之后的位数，然后使用除余法，得到本位的数字
     *
     * @param index 为需要转换的String的数字下标，如：1，2，3，26，27，32，122等
     * @return String 为转换后的String
     */
    public String getStringStrByIndex(int index) {
        if (index < 1) {
            return "0";
        }
        StringBuilder stringBuilder = new StringBuilder();
        int i = index;
        // Example: 27 gives A with i = 1, then A, reversed to "AA"; 53 gives A with i = 2, then B,
        // reversed to "BA"; 702 gives Z with i = 26, then Z, giving "ZZ".
        do {
            int k = i / 26;

            if (i < 27) {//第一位的变化范围仅仅在1~26之间
                // Here i is between 1 and 26, so 64 + i gives 'A' for 1 through 'Z' for 26.
                stringBuilder.append((char) (64 + (i % 27)));
                break;
            }
            //第二位的时候或者其他位出现0的时候可以特殊处理了
            if (i % 26 == 0) {
                stringBuilder.append("Z");
                i = k - 1;//需要自减1，因为，这里取余时已经向前进一位了
            } else {
                stringBuilder.append((char) (64 + (i % 26)));
                i = k;
            }
        } while (true);
        // Letters are appended least significant first, so the builder is reversed to get the
        // usual reading order.
        String str = stringBuilder.reverse().toString();

        return str;
    }


    /**
     * Handles the row buttons of both lists: panel rows change that string's panel count, and
     * inverter rows can be deleted.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mPanelAdapter) {
            TigoGrtPanelBean item = mPanelAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tvPlus:
                    item.setPanelNum(item.getPanelNum() + 1);
                    mPanelAdapter.notifyItemChanged(position);
                    break;
                case R.id.tvMin:
                    // A string keeps at least one panel; minus does nothing at 1.
                    if (item.getPanelNum() > 1) {
                        item.setPanelNum(item.getPanelNum() - 1);
                        mPanelAdapter.notifyItemChanged(position);
                    }
                    break;
                case R.id.tvPanelNum:
                    new CircleDialog.Builder()
                            .setWidth(0.7f)
                            .setMaxHeight(0.5f)
                            .setGravity(Gravity.CENTER)
                            .setTitle(getString(R.string.m225请选择))
                            .setItems(stringNums, (parent, view1, stringPos, id) -> {
                                item.setPanelNum(stringNums[stringPos]);
                                mPanelAdapter.notifyItemChanged(position);
                            })
                            .setNegative(getString(R.string.all_no), null)
                            .show(getSupportFragmentManager());
                    break;

            }
        } else if (adapter == mTigoAddInvAdapter) {
            switch (view.getId()) {
                case R.id.ivDelete:
                    // Blanking the serial first means showBindInv, which keeps only non-empty
                    // serials, skips this entry if it rebuilds the list from the same bean
                    // objects.
                    mTigoAddInvAdapter.getItem(position).setInverter_serial("");
                    mTigoAddInvAdapter.remove(position);
                    break;
            }
        }
    }

    /**
     * Shows the progress dialog, then runs the same load as getAllStringByPlantIdNoDialo.
     */
    public void getAllStringsByPlantId(int num) {
        Mydialog.Show(this);
        getAllStringByPlantIdNoDialo(num);
    }

    /**
     * Reloads every inverter's strings for the plant and rebuilds allStrings, invStringMap,
     * invSnsGrt and the free-number list; num -1 then opens the inverter picker, and any other
     * value only loads.
     */
    public void getAllStringByPlantIdNoDialo(int num) {
        PostUtil.post(Urlsutil.postAllStringByPlantId(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", mPlantId);
                params.put("lan", getLanguageStr());
            }

            @Override
            public void success(String json) {
                try {
                    Gson gson = new Gson();
                    TigoAllStringBean base = gson.fromJson(json, TigoAllStringBean.class);
                    if (base.getResult() == 1) {
                        // All three collections are replaced, not merged, so panel edits not yet
                        // submitted are discarded by a reload.
                        allStrings = new TreeMap<>();
                        invStringMap = new TreeMap<>();
                        invSnsGrt = new ArrayList<>();
                        List<TigoAllStringBean.ObjBean.InvListBean> invList = base.getObj().getInvList();
                        for (TigoAllStringBean.ObjBean.InvListBean invListBean : invList) {
                            TreeMap<String, Integer> groupStr = invListBean.getGroupStr();
                            String sn = invListBean.getSerialNum();
                            invSnsGrt.add(sn);
                            // The map keeps the server's entry as is, possibly null, and
                            // showInvSnGrt treats null and empty alike.
                            invStringMap.put(invListBean.getSerialNum(), groupStr);
                            if (groupStr != null && groupStr.size() > 0) {
                                for (Map.Entry<String, Integer> stringEntry : groupStr.entrySet()) {
                                    // Titles become plant-wide numbers, for example "AB" gives 28,
                                    // so a string used on any inverter counts as taken.
                                    allStrings.put(stringKeyToInt(stringEntry.getKey()), stringEntry.getValue());
                                }
                            }
                        }
                        nowSelectString = new ArrayList<>();
                        if (allStrings.size() == 0) {
                            maxStringPlant = 0;
                        } else {
                            maxStringPlant = allStrings.lastKey();
                            // Every number from 1 to the maximum that is missing is free; for
                            // example keys {1, 2, 4, 5} give maxStringPlant 5 and free numbers
                            // [3].
                            for (int stringNo = 1; stringNo <= maxStringPlant; stringNo++) {
                                if (!allStrings.containsKey(stringNo)) {
                                    nowSelectString.add(stringNo);
                                }
                            }
                        }
                        if (num == -1) {
                            showInvSnGrt();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
            }
        });
    }

    /**
     * Submits the panels of the selected inverter alone, after checking that an inverter is chosen
     * and the count is not 0; on result 1 it opens the layout screen for the plant.
     */
    public void addPanelAndGroupstr() {
        String sn = mTvInverterGrt.getText().toString();
        if (TextUtils.isEmpty(sn) || mInvPosGrt == -1) {
            toast(R.string.m选择逆变器);
            return;
        }
        if (mStringNum == 0) {
            toast(R.string.m组串数量);
            return;
        }
        Mydialog.Show(this);
        try {
            JSONObject obj = new JSONObject();
            obj.put("serialNum", sn);
            obj.put("plantId", mPlantId);
            obj.put("lan", getLanguageStr());
            JSONObject group = new JSONObject();
            int size = mPanelAdapter.getItemCount();
            for (int i = 0; i < size; i++) {
                TigoGrtPanelBean bean = mPanelAdapter.getItem(i);
                // Each panel becomes a key of groupStr named by its title with its panel count as
                // the value, so duplicate titles keep only the last count.
                group.put(bean.getPanelTitle(), bean.getPanelNum());
            }
            obj.put("groupStr", group);
            LogUtil.i(obj.toString());
            Mydialog.Show(this);
            PostUtil.postJson(Urlsutil.postAddPanelAndGroupstr(), obj.toString(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {

                }

                @Override
                public void success(String json) {
                    try {
                        Gson gson = new Gson();
                        BaseResultBean base = gson.fromJson(json, BaseResultBean.class);
                        if (base.getResult() == 1) {
                            TigoLayoutSetActivity.jumpAct(mContext, mPlantId);
                        } else {
                            toast(base.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void LoginError(String error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the strings of every inverter in invStringMap in a single request, plus the
     * adapter's current panels as groupStr; it needs at least one loaded inverter.
     */
    public void addPanelAndGroupstrAll() {
        if (invStringMap == null || invStringMap.size() <= 0) {
            toast(R.string.m选择逆变器);
            return;
        }
        // Saves the panels on screen under the selected inverter first, so edits made since the
        // last inverter switch are included in invList.
        setPreAdapteData();
        Mydialog.Show(this);
        try {
            JSONObject obj = new JSONObject();
            obj.put("plantId", mPlantId);
            obj.put("lan", getLanguageStr());
            JSONArray arr = new JSONArray();
            for (Map.Entry<String, TreeMap<String, Integer>> invEntry : invStringMap.entrySet()) {
                JSONObject arrObj = new JSONObject();
                String inv = invEntry.getKey();
                arrObj.put("serialNum", inv);
                JSONObject groupObj = new JSONObject();
                TreeMap<String, Integer> stringAll = invEntry.getValue();
                // An inverter without strings is still sent, with an empty groupStr object.
                if (stringAll != null && stringAll.size() > 0) {
                    for (Map.Entry<String, Integer> stringEntry : stringAll.entrySet()) {
                        groupObj.put(stringEntry.getKey(), stringEntry.getValue());
                    }
                }
                arrObj.put("groupStr", groupObj);
                arr.put(arrObj);
            }
            obj.put("invList", arr);


            JSONObject group = new JSONObject();
            int size = mPanelAdapter.getItemCount();
            for (int i = 0; i < size; i++) {
                TigoGrtPanelBean bean = mPanelAdapter.getItem(i);
                group.put(bean.getPanelTitle(), bean.getPanelNum());
            }
            obj.put("groupStr", group);
            LogUtil.i(obj.toString());
            Mydialog.Show(this);
            PostUtil.postJson(Urlsutil.postAddPanelAndGroupstr(), obj.toString(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {

                }

                @Override
                public void success(String json) {
                    try {
                        Gson gson = new Gson();
                        BaseResultBean base = gson.fromJson(json, BaseResultBean.class);
                        if (base.getResult() == 1) {
                            // Marks the shared jump bean with mode 2 and re-posts it sticky before
                            // moving to the layout screen.
                            if (mTigoJumpBean != null) {
                                mTigoJumpBean.setOptimizerType(2);
                                EventBus.getDefault().postSticky(mTigoJumpBean);
                            }
                            jumpTo(TigoLayoutSetActivity.class, false);
                        } else {
                            toast(base.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void LoginError(String error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the first num panels of the selected inverter, which is how confirmed shrinking
     * in showDialogSTringOld is saved; on result 1 it clears allStrings and fetches that
     * inverter's strings again.
     */
    public void editPanelAndGroupstr(int num) {
        String sn = mTvInverterGrt.getText().toString();
        Mydialog.Show(this);
        try {
            JSONObject obj = new JSONObject();
            obj.put("serialNum", sn);
            obj.put("plantId", mPlantId);
            obj.put("lan", getLanguageStr());
            JSONObject group = new JSONObject();
            // num must not exceed the adapter's item count; showDialogSTringOld only calls this
            // with a smaller num.
            for (int i = 0; i < num; i++) {
                TigoGrtPanelBean bean = mPanelAdapter.getItem(i);
                group.put(bean.getPanelTitle(), bean.getPanelNum());
            }
            obj.put("groupStr", group);
            LogUtil.i(obj.toString());
            Mydialog.Show(this);
            PostUtil.postJson(Urlsutil.postAddPanelAndGroupstr(), obj.toString(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {

                }

                @Override
                public void success(String json) {
                    try {
                        Gson gson = new Gson();
                        BaseResultBean base = gson.fromJson(json, BaseResultBean.class);
                        if (base.getResult() == 1) {
                            allStrings = null;
                            postInverterGroups(mTvInverterGrt.getText().toString());
                        } else {
                            toast(base.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches one inverter's strings into a new deviceStrings map and, when any exist, rebuilds
     * the panel list from them; other results leave the screen unchanged.
     */
    public void postInverterGroups(String invSn) {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postInverterGroups(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceSn", invSn);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("result") == 1) {
                        deviceStrings = new TreeMap<>();
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        parseGroup(obj, deviceStrings);
                        int size = deviceStrings.size();
                        if (size > 0) {
                            showDialogSTringOld(-1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * Converts each key of obj from a letter title to its string number, the same way
     * stringKeyToInt does, and stores it with its integer value; a value that is not a number is
     * stored as 0.
     */
    public void parseGroup(JSONObject obj, TreeMap<Integer, Integer> map) {
        Iterator<String> it = obj.keys();
        while (it.hasNext()) {
            String stringName = it.next();
            int value = obj.optInt(stringName);
            int key = 0;
            String nameRevers = new StringBuilder(stringName).reverse().toString().toUpperCase();
            int size = nameRevers.length();
            char[] chars = nameRevers.toCharArray();
            for (int i = size - 1; i >= 0; i--) {
                int c = chars[i];
                int digit = c % 64;
                if (i == 0) {
                    key += digit;
                } else {
                    key += digit * i * 26;
                }
            }
            map.put(key, value);
        }
    }

    /**
     * Maps a title back to its number, with case ignored. Example: "AB" is reversed to "BA"; index
     * 1 holds A (65 % 64 = 1) and adds 1 * 1 * 26 = 26, index 0 holds B and adds 2, giving 28,
     * which getStringStrByIndex turns back into "AB"; one- and two-letter titles convert back and
     * forth like this.
     */
    public int stringKeyToInt(String str) {
        int key = 0;
        String nameRevers = new StringBuilder(str).reverse().toString().toUpperCase();
        int size = nameRevers.length();
        char[] chars = nameRevers.toCharArray();
        for (int i = size - 1; i >= 0; i--) {
            int c = chars[i];
            int digit = c % 64;
            if (i == 0) {
                key += digit;
            } else {
                key += digit * i * 26;
            }
        }
        return key;
    }

    /**
     * Only an OK result from the inverter-adding screen refreshes the list, reading the auth bean
     * again through showBindInv.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TIGO_INV_ADD:
                if (resultCode == Activity.RESULT_OK) {
                    showBindInv();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so that later sticky posts are not delivered to
        // this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
