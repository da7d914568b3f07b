/*
 * Lets an operator create a user account on a chosen server from a form with user name, password
 * twice, time zone, company, email, phone and an optional agent code. The text button in the
 * header submits the form. The server and agent are picked from list dialogs and the time zone
 * from a drop-down popup. Each choice stores an id, offset or code in a field, and addUser reads
 * those fields into the request. The agent list is fetched on first use and kept for later clicks,
 * and the server's reply message and result code are shown in a dialog.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.v2.OssServerListBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OssAddUserActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvUrl)
    TextView mTvUrl;
    @BindView(R.id.llServer)
    LinearLayout mLlServer;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.etRePwd)
    EditText mEtRePwd;
    @BindView(R.id.tvTimeZ)
    TextView mTvTimeZ;
    @BindView(R.id.llTimeZ)
    LinearLayout mLlTimeZ;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.etEmail)
    EditText mEtEmail;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tvAZCode)
    TextView mTvAZCode;
    @BindView(R.id.llAZCode)
    LinearLayout mLlAZCode;
    /**
     * -1 means no server has been picked yet, and addUser refuses to submit while it holds this
     * value.
     */
    private int mServerId = -1;
    /**
     * Offset in hours sent when the time zone popup is never used, so an untouched form submits 8.
     */
    private int mTimezone = 8;
    /**
     * Stays null until an agent row is chosen in dialogAgent, and is sent as iCode as it stands.
     */
    private String mAzCode;
    private PopupWindow popup;
    private SNAdapter spadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_user);
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This title-bar text button is the form's submit action.
        setHeaderTvTitle(headerView, getString(R.string.all_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUser();
            }
        });
        setHeaderTitle(headerView, "添加用户");
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so only one
     * message shows at a time; company, email and agent code are not checked.
     */
    private void addUser() {
        if (mServerId == -1) {
            toast(R.string.m80获取服务器地址不成功);
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mEtUserName.getText()))) {
            toast(R.string.Login_username_hint);
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mEtPwd.getText())) || TextUtils.isEmpty(String.valueOf(mEtRePwd.getText()))) {
            toast(R.string.Login_password_hint);
            return;
        }
        // Both password fields are also sent, so they must match exactly, including case and
        // spaces.
        if (!String.valueOf(mEtPwd.getText()).equals(String.valueOf(mEtRePwd.getText()))) {
            toast(R.string.register_password_no_same);
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mTvTimeZ))) {
            toast(R.string.all_blank);
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mEtPhone.getText()))) {
            toast(R.string.m18);
            return;
        }
        // A progress dialog is shown before the request is posted.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserManageCreatUser(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // The fields are read when PostUtil asks for params, so they reflect the form at
                // that moment.
                map.put("serverId", String.valueOf(mServerId));
                map.put("userName", String.valueOf(mEtUserName.getText()));
                map.put("password", String.valueOf(mEtPwd.getText()));
                map.put("passwordtwo", String.valueOf(mEtRePwd.getText()));
                map.put("timezone", String.valueOf(mTimezone));
                map.put("email", String.valueOf(mEtEmail.getText()));
                map.put("company", String.valueOf(mEtCompany.getText()));
                map.put("phone", String.valueOf(mEtPhone.getText()));
                map.put("iCode", mAzCode);

            }

            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int result = jsonObject.getInt("result");
                    // The result code and server message go to circlerDialog together to show the
                    // outcome; a reply lacking result or msg throws, and the error is only
                    // printed.
                    MyControl.circlerDialog(OssAddUserActivity.this, jsonObject.getString("msg"), result, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {

            }
        });
    }


    @OnClick({R.id.llServer, R.id.llTimeZ, R.id.llAZCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llServer:
                // Without a login bean there is no server list, so the click does nothing.
                if (Cons.mOssLoginBean == null) {
                    return;
                }
                final List<OssServerListBean> serverList = Cons.mOssLoginBean.getServerList();
                final List<String> items = new ArrayList<>();
                for (OssServerListBean bean : serverList) {
                    StringBuilder sb = new StringBuilder();
                    // Language 0 shows the Chinese name and any other value shows the English
                    // name; the label then reads as name(url).
                    if (getLanguage() == 0) {
                        sb.append(bean.getCnName());
                    } else {
                        sb.append(bean.getEnName());
                    }
                    sb.append("(").append(bean.getUrl()).append(")");
                    items.add(String.valueOf(sb));
                }
                new CircleDialog.Builder(this)
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m选择服务器地址))
                        .setItems(items, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // items was built in the same order as serverList, so the clicked
                                // position selects both the label and the matching id.
                                mServerId = serverList.get(position).getId();
                                mTvUrl.setText(items.get(position));
                            }
                        })
                        .show();
                break;
            case R.id.llTimeZ:
                addTimezone(mTvTimeZ);
                break;
            case R.id.llAZCode:
                // newAgentList stays null until a fetch succeeds, so a failed fetch is retried on
                // the next click and a successful one is reused without a request.
                if (newAgentList == null) {
                    initAgentList();
                } else {
                    dialogAgent();
                }
                break;
        }
    }
    /**
     * Parallel lists: the label at index i in agents belongs to the map at index i in
     * newAgentList.
     */
    List<Map<String,String>> newAgentList;
    List<String> agents;

    /**
     * Posts with no params and, only when result is 1, builds both agent lists from the obj array
     * and opens the picker; any other result leaves both lists null.
     */
    private void initAgentList() {
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONArray agentsJson = jsonObject.getJSONArray("obj");
                        newAgentList = new ArrayList<Map<String, String>>();
                        agents = new ArrayList<>();
                        for (int i = 0; i < agentsJson.length(); i++) {
                            JSONObject agent = agentsJson.getJSONObject(i);
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("company", agent.getString("company"));
                            map.put("code", agent.getString("code"));
                            newAgentList.add(map);
                            // Label example: company Acme with code 12 becomes Acme(12).
                            agents.add(String.format("%s(%s)", agent.getString("company"), agent.getString("code")));
                        }
                        dialogAgent();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {

            }
        });
    }

    /**
     * Shows the cached agent labels and stores the code of the chosen row for addUser to send.
     */
    private void dialogAgent() {
        new CircleDialog.Builder(this)
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .setTitle(getString(R.string.m225请选择))
                .setItems(agents, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mTvAZCode.setText(agents.get(position));
                        mAzCode = newAgentList.get(position).get("code");
                    }
                })
                .show();
    }


    /**
     * Shows a drop-down of whole-hour offsets below the given anchor view; picking one stores the
     * number and shows it as GMT text.
     */
    public void addTimezone(View view) {
        final List<String> timezones = new ArrayList<String>();
        // 25 entries from -12 to 12: index 0 gives -12, index 12 gives 0 and index 20 gives 8.
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = (ListView) layout.findViewById(R.id.listView1);
        View flCon = layout.findViewById(R.id.frameLayout);
        // Touching the frame around the list closes the popup without changing the choice.
        flCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                popup.dismiss();
                // Example: position 20 stores 8 and shows GMT8; negative offsets show as, for
                // example, GMT-3, and positive ones get no plus sign.
                mTimezone = Integer.parseInt(timezones.get(position));
                mTvTimeZ.setText(String.format("GMT%s", timezones.get(position)));
            }
        });
        spadapter = new SNAdapter(this, timezones);
        lv.setAdapter(spadapter);
        // A new popup is built on each call and replaces the field, which the listeners above use
        // to dismiss it; the final true makes it focusable.
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning false lets every touch go on to the popup's own views.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable is set so the focusable popup can be closed by touching outside
        // it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setAnimationStyle(R.style.Popup_Anim);
        popup.showAsDropDown(view);
    }
}
