/*
 * Runs the login screen: account-and-password login, a history dropdown under the user name field,
 * social login through the Umeng share library, a demo login and links to registration, password
 * reset and device tools. onCreate binds the views, fills the fields from the last saved login,
 * builds the dropdown adapter and loads history into newListAll, which every later filter reads.
 * Typing or focusing the user name field filters newListAll into the adapter's list, and choosing
 * a row fills both fields. Social login first asks a server which host owns the platform account,
 * switches the app's base URL to it and then logs in there.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.activity.v2.QXBindActivity;
import com.welbedex.shinephone.adapter.v2.LoginHistoryAdapter;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.bean.v2.LoginHistoryBean;
import com.welbedex.shinephone.listener.OnViewEnableListener;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.sqlite.SqliteUtil;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PinYinUtil;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.mylhyl.circledialog.CircleDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Handles button clicks through ButterKnife and the Done/Next key of the password field; the
 * result codes 105 and 106 passed to startActivityForResult come back in onActivityResult.
 */
public class LoginActivity extends DemoBase implements TextView.OnEditorActionListener {

    /**
     * Labels of the tool menu, built in initView; their order must match the positions 0 and 1
     * handled by the tool dialog in onViewClicked.
     */
    private String[] moreStrs;
    @BindView(R.id.rlToolEN)
    RelativeLayout mRlToolEN;
    @BindView(R.id.rlToolCN)
    RelativeLayout mRlToolCN;
    @BindView(R.id.tvGuest)
    AutoFitTextView mTvGuest;
    @BindView(R.id.ivPwd)
    ImageView mIvPwd;
    @BindView(R.id.ivUserName)
    ImageView mIvUserName;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.llLoginEn)
    LinearLayout mLlLoginEn;
    @BindView(R.id.ivDown)
    ImageView mIvDown;
    @BindView(R.id.tv_box)
    AutofitTextViewThree tvBox;
    @BindView(R.id.tv_local_wifi)
    AutofitTextViewThree tvLocalWifi;
    @BindView(R.id.tv_configure_wifi)
    AutofitTextViewThree tvConfigureWifi;
    @BindView(R.id.llPhoneRegister)
    LinearLayout mLlPhoneRegister;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @BindView(R.id.tvResetPwd)
    AutoFitTextView mTvResetPwd;
    @BindView(R.id.tvRegister)
    AutoFitTextView mTvRegister;
    @BindView(R.id.tvDemo)
    AutoFitTextView mTvDemo;
    @BindView(R.id.llLogin)
    LinearLayout mLlLogin;
    @BindView(R.id.llQQLogin)
    LinearLayout mLlQQLogin;
    @BindView(R.id.llWXLogin)
    LinearLayout mLlWXLogin;
    @BindView(R.id.llWifiConfig)
    LinearLayout mLlWifiConfig;
    @BindView(R.id.llDebug)
    LinearLayout mLlDebug;
    @BindView(R.id.recyclerViewHis)
    RecyclerView mRecyclerViewHis;
    @BindView(R.id.llTool)
    LinearLayout mLlTool;
    @BindView(R.id.rlLogin)
    RelativeLayout mRlLogin;
    @BindView(R.id.clAll)
    ConstraintLayout mRlAll;
    @BindView(R.id.flEye)
    FrameLayout mFlEye;
    @BindView(R.id.flHideEye)
    FrameLayout mFlHideEye;
    @BindView(R.id.flCancel)
    FrameLayout mFlCancel;
    @BindView(R.id.flDown)
    FrameLayout mFlDown;
    @BindView(R.id.llDemo)
    LinearLayout mLlDemo;
    @BindView(R.id.lineUser)
    View mLineUser;
    @BindView(R.id.lineUserGray)
    View mLineUserGray;
    @BindView(R.id.linePwd)
    View mLinePwd;
    @BindView(R.id.linePwdGray)
    View mLinePwdGray;

    /**
     * Both the adapter and the filter methods use mList as the dropdown's visible list;
     * clearAdapterData empties it to hide the dropdown.
     */
    private LoginHistoryAdapter mAdapter;
    private List<LoginHistoryBean> mList;
    /**
     * Full login history loaded by refreshUser; the filter reads from it and never changes it, so
     * it stays complete while the visible list shrinks.
     */
    private List<LoginHistoryBean> newListAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v3);
        // Binding must come before initView, which calls onViewClicked and so touches the bound
        // eye views and password field.
        ButterKnife.bind(this);
        initView();

        // The fields are filled before initListener adds the text watcher, so this prefill does
        // not open the history dropdown.
        saveHisUser();
        // The adapter must exist before initListener and refreshUser, which both use mAdapter.
        initRecyclerView();

        JPushInterface.init(this); // 初始化 JPush 接口

        // Loads history into newListAll without showing it; the dropdown only appears on focus,
        // typing or the down arrow.
        refreshUser(false);

        initListener();
    }

    /**
     * The adapter wraps mList, so clearing mList and notifying the adapter empties the dropdown on
     * screen.
     */
    private void initRecyclerView() {
        mRecyclerViewHis.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new LoginHistoryAdapter(mList);
        mRecyclerViewHis.setAdapter(mAdapter);
    }

    private void initListener() {
        mEtPwd.setOnEditorActionListener(this);

        // Choosing a history row copies its name and password into the fields, moves focus to the
        // password with the cursor at the end, then hides the dropdown.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LoginHistoryBean item = mAdapter.getItem(position);
            if (item != null) {
                // setText here fires afterTextChanged, which refills the list; the
                // clearAdapterData call below must come after it or the dropdown would stay open.
                mEtUserName.setText(item.getUsername());
                mEtPwd.setText(item.getPwd());
                mEtPwd.setFocusable(true);
                mEtPwd.setFocusableInTouchMode(true);
                mEtPwd.requestFocus();

                Editable etable = mEtPwd.getText();
                Selection.setSelection(etable, etable.length());
            }

            clearAdapterData();
        });

        // Only afterTextChanged does work: each edit filters the history by the new user name
        // text.
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshRecyclerView(s.toString());
            }
        });

        // Focus swaps the coloured and grey underline; gaining focus shows history matching the
        // current text, losing it hides the dropdown.
        mEtUserName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                MyUtils.showAllView(mLineUser);
                MyUtils.hideAllView(View.INVISIBLE, mLineUserGray);
                refreshRecyclerView(String.valueOf(mEtUserName.getText()));
            } else {
                MyUtils.showAllView(mLineUserGray);
                MyUtils.hideAllView(View.INVISIBLE, mLineUser);
                clearAdapterData();
            }
        });

        // Same underline swap for the password field; the password field has no dropdown.
        mEtPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                MyUtils.showAllView(mLinePwd);
                MyUtils.hideAllView(View.INVISIBLE, mLinePwdGray);
            } else {
                MyUtils.showAllView(mLinePwdGray);
                MyUtils.hideAllView(View.INVISIBLE, mLinePwd);
            }
        });

        // Any touch on the root layout hides the dropdown; returning false lets the touch go on to
        // its normal handling.
        mRlAll.setOnTouchListener((v, event) -> {
            clearAdapterData();
            return false;
        });
    }

    //清除 adapter 数据
    public void clearAdapterData() {
        // newListAll is untouched, so the next filter can still show every entry.
        mList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the dropdown list from newListAll: an empty or blank query shows all entries;
     * otherwise an entry matches if its lower-cased name contains the query, or failing that by
     * singleContainer. Entries with an empty user name are skipped whenever the query is not
     * blank.
     */
    private void refreshRecyclerView(String searchMsg) {
        List<LoginHistoryBean> filterList = new ArrayList<>();
        // Trimming makes a query of only spaces count as empty, so it shows the whole history.
        String msg = searchMsg.trim();

        if (TextUtils.isEmpty(msg)) {
            filterList.addAll(newListAll);
        } else {
            msg = msg.toLowerCase();
            int size = newListAll.size();
            for (int i = 0; i < size; i++) {
                LoginHistoryBean bean = newListAll.get(i);
                String username = bean.getUsername();
                if (!TextUtils.isEmpty(username)) {
                    username = username.toLowerCase();

                    if (username.contains(msg)) {
                        filterList.add(bean);
                    } else {
                        singleContainer(filterList, msg, bean, username);
                    }
                }
            }
        }
        // replaceData puts the filtered rows into the adapter, replacing what was shown.
        mAdapter.replaceData(filterList);
    }

    /**
     * Tests whether the letters of msg appear in username in order, not necessarily next to each
     * other. Example: msg "ab" against "xaxb": 'a' is found at index 1, so the rest becomes "xb";
     * 'b' is found at index 1 of that, index+1 equals the length 2, so the rest becomes "" and the
     * entry matches.
     */
    private void singleContainer(List<LoginHistoryBean> filterList, String msg, LoginHistoryBean bean, String username) {
        boolean isFlag = true;
        String subUserName = username;
        int sizeMsg = msg.length();
        for (int j = 0; j < sizeMsg; j++) {
            // Takes one character at a time; each search starts just after the previous match,
            // which enforces the order.
            String singleMsg = msg.substring(j, j + 1);

            if (!subUserName.contains(singleMsg)) {
                isFlag = false;
                break;
            }

            int index = subUserName.indexOf(singleMsg) + 1;
            if (index < subUserName.length()) {
                subUserName = subUserName.substring(index);
            } else {
                // Once the last character has been consumed nothing remains, so any further query
                // character fails the contains test.
                subUserName = "";
            }
        }
        if (isFlag) {
            filterList.add(bean);
        } else {
            // On a failed match, the still-unmatched remainder goes to PinYinUtil.isPinYin; unless
            // it returns "-1", the whole query is tried again against the returned string.
            String pinYin = PinYinUtil.isPinYin(subUserName);
            if (!"-1".equals(pinYin)) {
                singleContainer(filterList, msg, bean, pinYin);
            }
        }
    }

    /**
     * Chooses the history source by a preference flag: 0 (not yet set) reads the old SQLite table,
     * anything else reads Realm. isShow decides whether the loaded list is pushed straight into
     * the dropdown.
     */
    public void refreshUser(boolean isShow) {
        int loginHis = SharedPreferencesUnit.getInstance(this).getInt("login_his_reaml");
        if (loginHis == 0) {
            getLoginHisOld(isShow);
        } else {
            getLoginHisNew(isShow);
        }
    }

    private void getLoginHisOld(boolean isShow) {
        // The flag is set before reading, so later calls always go to Realm even if the SQLite
        // table turns out to be empty.
        SharedPreferencesUnit.getInstance(this).putInt("login_his_reaml", 1);
        // Copies each name/password pair from the SQLite login table into newListAll and into
        // Realm, so the Realm path has the same entries from then on.
        Map<String, String> map = SqliteUtil.inquiryloginAll();
        // With no old entries, newListAll and the dropdown are left as they were.
        if (map != null && map.size() > 0) {
            if (newListAll == null) {
                newListAll = new ArrayList<>();
            } else {
                newListAll.clear();
            }
            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Map.Entry<String, String> me : set) {
                String key = me.getKey();
                String value = me.getValue();

                LoginHistoryBean bean = new LoginHistoryBean();
                bean.setUsername(key);
                bean.setPwd(value);
                newListAll.add(bean);
                RealmUtils.addLoginHistoryBean(bean);
            }
            if (isShow) {
                mAdapter.replaceData(newListAll);
            }
        }
    }

    /**
     * Replaces newListAll with all Realm entries; a null result leaves it empty rather than null.
     */
    private void getLoginHisNew(boolean isShow) {
        List<LoginHistoryBean> loginHistoryBeans = RealmUtils.queryAllLoginHistoryBean();
        if (newListAll == null) {
            newListAll = new ArrayList<>();
        } else {
            newListAll.clear();
        }
        if (loginHistoryBeans != null) {
            newListAll.addAll(loginHistoryBeans);
        }

        if (isShow) {
            mAdapter.replaceData(newListAll);
        }
    }

    /**
     * Each time the screen is shown it resets state left by a previous session: automatic login
     * and its type go back to 0, the stored plant value and Cons.plant are cleared, and
     * isOss2Server is turned off.
     */
    @Override
    protected void onResume() {
        SharedPreferencesUnit.getInstance(mContext).put("max_need_pwd", "max_need_pwd_true");
        SharedPreferencesUnit.getInstance(this).putInt(Constant.AUTO_LOGIN, 0);
        SharedPreferencesUnit.getInstance(this).putInt(Constant.AUTO_LOGIN_TYPE, 0);
        SqliteUtil.plant("");
        Cons.plant = null;

        // History is reloaded so entries added while another screen was on top appear in the
        // dropdown.
        refreshUser(false);

        Constant.isOss2Server = false;
        super.onResume();
        hideSoftInputClickOut();
    }

    /**
     * Fills both fields from the last saved login and puts each cursor at the end of its text; the
     * map must not be null, as size() is called on it directly.
     */
    private void saveHisUser() {
        Map<String, Object> map = SqliteUtil.inquirylogin();
        if (map.size() != 0) {
            mEtUserName.setText(map.get("name").toString());
            mEtPwd.setText(map.get("pwd").toString());
            mEtUserName.setSelection(map.get("name").toString().length());
            mEtPwd.setSelection(map.get("pwd").toString().length());
        }
    }

    /**
     * Chooses which tool row to show by language: value 0 shows the CN row and the guest link, any
     * other value shows the EN row with single-line labels.
     */
    private void initView() {
        mTvDemo.setText(String.format("%s >>", getString(R.string.m526体验馆)));
        if (getLanguage() == 0) {
            MyUtils.hideAllView(View.INVISIBLE, mRlToolEN);
            MyUtils.showAllView(mRlToolCN, mTvGuest);
        } else {
            tvLocalWifi.setSingleLine();
            tvConfigureWifi.setSingleLine();
            MyUtils.hideAllView(View.INVISIBLE, mRlToolCN, mTvGuest);
            MyUtils.showAllView(mRlToolEN);
        }
        tvBox.setSingleLine();

        // Restores the password-visibility choice by running the matching click handler, which
        // also sets the input type and writes the same value back.
        String showPwd = SharedPreferencesUnit.getInstance(this).get("1");
        if ("1".equals(showPwd)) {//显示密码
            onViewClicked(mFlHideEye);
        } else {//不显示密码
            onViewClicked(mFlEye);
        }

        moreStrs = new String[]{getString(R.string.m239配置WIFI采集器), getString(R.string.m240本地调试工具)};
    }

    /**
     * One handler for all clickable views bound here; initView also calls it directly for the two
     * eye views.
     */
    @OnClick({R.id.btnLogin, R.id.tvRegister, R.id.tvResetPwd, R.id.llPhoneRegister,
            R.id.llQQLogin, R.id.llWXLogin, R.id.llWifiConfig, R.id.llDemo, R.id.ivTwitter
            , R.id.llDebug, R.id.flEye, R.id.flHideEye, R.id.flCancel, R.id.flDown, R.id.ivFacebook, R.id.llTool
            , R.id.ivLinked})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                btnLogin();
                break;
            case R.id.tvRegister:
                jumpTo(RegisterV2Activity.class, false);
                break;
            case R.id.tvResetPwd:
                jumpTo(RebackPwdActivity.class, false);
                break;
            case R.id.flCancel:
                // Clearing the user name also fires the text watcher, which refilters the history
                // with an empty query.
                mEtUserName.setText("");
                mEtPwd.setText("");
                break;
            case R.id.flDown:
                // The down arrow reloads history and shows all of it at once.
                refreshUser(true);
                break;
            // The eye view hides the password: TYPE_TEXT_VARIATION_PASSWORD masks it, and "0" is
            // saved so initView restores the hidden state next time.
            case R.id.flEye:
                MyUtils.hideAllView(View.INVISIBLE, mFlEye);
                MyUtils.showAllView(mFlHideEye);
                SharedPreferencesUnit.getInstance(this).put("1", "0");
                mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Changing the input type moves the cursor to the start, so it is put back at the
                // end.
                Editable etable = mEtPwd.getText();
                Selection.setSelection(etable, etable.length());
                break;
            // The opposite toggle shows the password as plain text and saves "1".
            case R.id.flHideEye:
                MyUtils.hideAllView(View.INVISIBLE, mFlHideEye);
                MyUtils.showAllView(mFlEye);
                SharedPreferencesUnit.getInstance(this).put("1", "1");
                mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable2 = mEtPwd.getText();
                Selection.setSelection(etable2, etable2.length());
                break;
            case R.id.llDemo:
                loginDemo(view);
                break;
            // Opens the scanner with request code 105; its scanned text comes back in
            // onActivityResult and starts phone registration.
            case R.id.llPhoneRegister:
                Intent intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("activity", "LoginActivity");
                startActivityForResult(intent, 105);
                break;
            // Both social logins fetch the user's platform info and hand it to umAuthListener.
            case R.id.llQQLogin:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.llWXLogin:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.llTool:
                // Menu positions follow moreStrs: 0 opens WiFi setup, 1 starts the local debug
                // tool with request code 106.
                new CircleDialog.Builder(this)
                        .setTitle(getString(R.string.m71))
                        .setItems(moreStrs, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        jumpTo(ShineWifiSetActivity.class, false);
                                        break;
                                    case 1:
                                        MaxUtil.jumpMaxAct(LoginActivity.this, 106);
                                        break;
                                }
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llWifiConfig:
                jumpTo(ShineWifiSetActivity.class, false);
                break;
            case R.id.llDebug:
                MaxUtil.jumpMaxAct(this, 106);
                break;
            // The three social-page buttons open a fixed page in the in-app web screen under a
            // title.
            case R.id.ivFacebook:
                String urlF = "https://social-page.example/facebook";
                Html5Activity.jumpAction(this, new HtmlJumpBean("Facebook", urlF));
                break;
            case R.id.ivLinked:
                String urlL = "https://social-page.example/linkedin";
                Html5Activity.jumpAction(this, new HtmlJumpBean("Linkedin", urlL));
                break;
            case R.id.ivTwitter:
                String urlT = "https://social-page.example/twitter";
                Html5Activity.jumpAction(this, new HtmlJumpBean("Twitter", urlT));
                break;
            default:
                break;
        }
    }

    /**
     * Receives the outcome of the Umeng platform request started by the QQ and WEIXIN buttons.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // Each social login starts from the default host; getUidUrl may change it to the host
            // the account belongs to.
            SqliteUtil.url(Urlsutil.url_host);
            Urlsutil.setUrl_Full(Urlsutil.url_host);
            // First attempt: a 6000 ms timeout and a retry allowed.
            getUidUrl(platform, data, 6000, true);


        }

        // Asks the current host which server holds the account for this platform uid. Result 1
        // sets that server as the app's base URL and continues with loginReal; any other result
        // opens the binding screen so the account can be linked.
        private void getUidUrl(final SHARE_MEDIA platform, final Map<String, String> data, int time, final boolean isAgain) {
            Mydialog.Show(mContext);
            PostUtil.postTimeOut(new Urlsutil().postUrlByuidAndType, time, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("uid", data.get("uid"));
                    // Platform type sent to the server: 1 for QQ, 2 for WEIXIN, 0 for anything
                    // else.
                    int type = 0;
                    if (platform == SHARE_MEDIA.QQ) {
                        type = 1;
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        type = 2;
                    }
                    params.put("type", String.valueOf(type));
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("result");

                        if (code == 1) {
                            String obj = jsonObject.getString("obj");
                            SqliteUtil.url(obj);
                            Urlsutil.setUrl_Full(obj);
                            loginReal(platform, data);
                        } else {
                            QXBindActivity.actionStart(LoginActivity.this, platform, data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed first attempt switches to url_cn_host and retries once with 10000 ms
                // and isAgain false, so there are at most two requests before the error toast.
                @Override
                public void LoginError(String str) {
                    if (isAgain) {
                        SqliteUtil.url(Urlsutil.url_cn_host);
                        Urlsutil.setUrl_Full(Urlsutil.url_cn_host);
                        getUidUrl(platform, data, 10000, false);
                    } else {
                        toast(R.string.m80获取服务器地址不成功);
                    }
                }
            });
        }

        // Logs in on the host chosen by getUidUrl with the same uid and type pair. A true
        // back.success hands the whole response to MyUtils.serverLoginParse with the account name
        // and an empty password.
        private void loginReal(final SHARE_MEDIA platform, final Map<String, String> data) {
            Mydialog.Show(LoginActivity.this);
            PostUtil.post(new Urlsutil().postQXLogin, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("uid", data.get("uid"));
                    int type = 0;
                    if (platform == SHARE_MEDIA.QQ) {
                        type = 1;
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        type = 2;
                    }
                    params.put("type", String.valueOf(type));
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject3 = new JSONObject(json);
                        JSONObject dataJson = jsonObject3.getJSONObject("back");
                        boolean isSuccess = dataJson.optBoolean("success");
                        // The platform is stored before the success check, so it is set in both
                        // branches.
                        Constant.platform = platform;
                        if (isSuccess) {
                            //解析数据
                            JSONObject jsonObject2 = dataJson.getJSONObject("user");
                            String username = jsonObject2.opt("accountName").toString();
                            jsonObject2.opt("password").toString();
                            MyUtils.serverLoginParse(json, username, "", LoginActivity.this, new OnViewEnableListener() {
                                @Override
                                public void onViewEnable() {
                                    super.onViewEnable();
                                }
                            }, 0);
                        } else {
                            String msg = dataJson.getString("msg");
                            // The message "502" from the server leads to the binding screen; any
                            // other failure shows a no-server toast.
                            if ("502".equals(msg)) {
                                //跳转到绑定页面
                                QXBindActivity.actionStart(LoginActivity.this, platform, data);
                            } else {
                                toast(R.string.datalogcheck_check_no_server);
                            }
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

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            toast(R.string.all_failed);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            toast(R.string.all_no);

        }
    };

    /**
     * Checks the trimmed user name, then the trimmed password, with a toast for the first one
     * missing. The button is disabled during the request so repeated taps do not send a second
     * login, and the callback enables it again.
     */
    public void btnLogin() {

        String userName = String.valueOf(mEtUserName.getText()).trim();
        if (TextUtils.isEmpty(userName)) {
            toast(R.string.login_no_user);
        } else {
            String pwd = String.valueOf(mEtPwd.getText()).trim();
            if (TextUtils.isEmpty(pwd)) {
                toast(R.string.login_no_pwd);
            } else {
                mBtnLogin.setEnabled(false);
                MyUtils.serverLogin(this, "login-server.example", userName, pwd, new OnViewEnableListener() {
                    @Override
                    public void onViewEnable() {
                        if (!mBtnLogin.isEnabled()) {
                            mBtnLogin.setEnabled(true);
                        }
                    }
                });
            }
        }
    }


    /**
     * Demo login: fetches a map of server names to URLs for the current language, lists the names
     * in a dialog, and logs into the chosen server with a fixed guest account.
     */
    private void loginDemo(final View view) {
        // The demo view stays disabled while the list loads; both success and error turn it back
        // on.
        view.setEnabled(false);
        Mydialog.Show(this);
        SqliteUtil.time((System.currentTimeMillis() + 500000) + "");
        GetUtil.get(new Urlsutil().getServerUrlList + "&language=" + getLanguage(), new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                view.setEnabled(true);
                Mydialog.Dismiss();
                Map<String, Object> map = AppUtils.toHashMap(json);
                String[] strs = new String[map.size()];
                // Keys and values are added in the same loop, so listKey and listValue share
                // positions and a dialog position picks its matching URL.
                final List<String> listKey = new ArrayList<String>();
                final List<String> listValue = new ArrayList<String>();
                Iterator it = map.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    listKey.add(key);
                    listValue.add(map.get(key).toString());
                }
                for (int i = 0; i < strs.length; i++) {
                    strs[i] = listKey.get(i).toString();
                }
                new CircleDialog.Builder(LoginActivity.this)
                        .setItems(strs, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Cons.isflag = true;
                                String url = listValue.get(position).toString();
                                SqliteUtil.time((System.currentTimeMillis() + 500000) + "");
                                // Here view is the clicked dialog row, which hides the outer
                                // parameter; this row is what gets disabled and re-enabled.
                                view.setEnabled(false);
                                MyUtils.serverLogin(LoginActivity.this, url, "guest", "123456", new OnViewEnableListener() {
                                    @Override
                                    public void onViewEnable() {
                                        if (!view.isEnabled()) {
                                            view.setEnabled(true);
                                        }
                                        // Automatic login is switched off again after the guest
                                        // login ends, so the guest account is not used to sign in
                                        // on its own later.
                                        SharedPreferencesUnit.getInstance(LoginActivity.this).putInt(Constant.AUTO_LOGIN, 0);
                                    }
                                });
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
            }

            @Override
            public void error(String json) {
                Mydialog.Dismiss();
                view.setEnabled(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Umeng gets every result first so it can finish a pending social authorisation.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 105 is the scanner: an empty scanned value shows a toast and returns early,
                // skipping super.onActivityResult; otherwise it opens phone registration with the
                // value as "sn".
                case 105:
                    if (data != null) {
                        String sn = data.getExtras().getString("result");
                        if (TextUtils.isEmpty(sn)) {
                            toast(R.string.dataloggers_add_no_number);
                            return;
                        }

                        Intent intent = new Intent(this, MobileRegisterActivity.class);
                        intent.putExtra("sn", sn);
                        jumpTo(intent, false);
                    }
                    break;
                // 106 is the debug tool: with data it asks whether to join the WiFi named by the
                // returned value; without data it opens the tool selection screen.
                case 106:
                    if (data != null) {
                        String sn = data.getExtras().getString("result");
                        MaxUtil.showJumpWifiSet(this, String.format("%s:", getString(R.string.m269WiFi名称为)) + sn + "\n"
                                + String.format("%s", getString(R.string.m270是否跳转连接WiFi)));
                    } else {//直接跳转
                        jumpTo(ToolSelectActivity.class, false);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                // A cancelled request 107 also opens the tool selection screen.
                case 107:
                    jumpTo(ToolSelectActivity.class, false);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The Next action of the password keyboard starts a login; returning true consumes every
     * editor action, including ones not handled here.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                btnLogin();
                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back marks the app as exiting, asks ShineApplication to close its activities and
        // finishes this one; the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cons.isExit = true;
            ShineApplication.getInstance().exit();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
