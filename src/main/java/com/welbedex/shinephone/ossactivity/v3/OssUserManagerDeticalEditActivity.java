/*
 * Shows a form for editing one user account and posts the changes to the server. onCreate binds
 * the views and sets up the header and the yes/no labels. It then reads the server id and a user
 * row from the launching intent to prefill the form, and asks the server for the account's current
 * details, which overwrite the prefilled fields when they arrive. Choices made in the time-zone
 * popup and the two yes/no dialogs are kept in fields rather than read back from views. refresh()
 * sends those fields with the trimmed text of the edit boxes, and actionStart packs the intent
 * extras that initIntent expects.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssUserManagerDeticalEditBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改用户
 */
public class OssUserManagerDeticalEditActivity extends DemoBase {

    /**
     * Intent extra key for the user row; actionStart writes it and initIntent reads it back as a
     * Parcelable.
     */
    public static final String OSS_BEAN = "oss_bean";
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etAlias)
    EditText mEtAlias;
    @BindView(R.id.etEmail)
    EditText mEtEmail;
    @BindView(R.id.tvTimeZ)
    TextView mTvTimeZ;
    @BindView(R.id.llTimeZ)
    LinearLayout mLlTimeZ;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tvResetPwd)
    TextView mTvResetPwd;
    @BindView(R.id.llResetPwd)
    LinearLayout mLlResetPwd;
    @BindView(R.id.tvSendPwd)
    TextView mTvSendPwd;
    @BindView(R.id.llSendPwd)
    LinearLayout mLlSendPwd;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;

    /**
     * Server to address; it stays -1 when the intent has no serverId, and is then sent as "-1" in
     * both requests.
     */
    private int mServerId = -1;

    /**
     * Account name taken from the intent row and sent as userName on save; neither the form nor
     * getUserInfo changes it.
     */
    private String mUserName;
    /**
     * User id from the intent row; both requests send it, so it is null in both when the intent
     * has no row.
     */
    private String mUId;
    /**
     * Offset sent as timezone. It holds "8" until getUserInfo or the time-zone popup replaces it,
     * and each replacement also updates mTvTimeZ so the label and the value agree.
     */
    private String mTimeZone = "8";
    /**
     * Both flags start false and are set only by the yes/no dialogs in onViewClicked; refresh
     * sends each as "1" or "0".
     */
    private boolean mIsResetPwd;
    private boolean mIsSendPweToEmail;

    /**
     * Labels for the yes/no dialogs; a pick at index 0 sets a flag false and a pick at index 1
     * sets it true.
     */
    private String[] items;
    private PopupWindow popup;
    private SNAdapter spadapter;
    private OssUserManagerBean.Pager.Data mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_manager_detical_edit);

        // Must run before initIntent and getUserInfo, because both write into the bound views.
        ButterKnife.bind(this);

        initHeaderView();

        initString();

        // Runs before getUserInfo because that request reads mServerId and mUId, which are set
        // here.
        initIntent();

        // The reply arrives later and overwrites what initIntent put in the fields, including any
        // edits the user made in between.
        getUserInfo();


    }

    /**
     * Loads the account's stored details. Only result 1 fills the form; any other result shows the
     * server's msg, and a parse failure is only printed.
     */
    private void getUserInfo() {
        PostUtil.post(OssUrls.postOssUserManageEditPage(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("serverId", String.valueOf(mServerId));
                map.put("userId", mUId);
            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int result1 = jsonObject.getInt("result");
                    if (result1 == 1) {
                        Gson gson = new Gson();
                        // The obj member is turned back into text so that Gson can map it onto the
                        // bean.
                        OssUserManagerDeticalEditBean bean = gson.fromJson(String.valueOf(jsonObject.getJSONObject("obj")), OssUserManagerDeticalEditBean.class);
                        if (bean != null) {
                            mEtAlias.setText(bean.getAlias());
                            mEtEmail.setText(bean.getEmail());
                            // The label and mTimeZone are set together, so a timezone of "8" shows
                            // as GMT8 and is sent as "8".
                            mTvTimeZ.setText(String.format("GMT%s", bean.getTimezone()));
                            mTimeZone = bean.getTimezone();
                            mEtName.setText(bean.getName());
                            mEtCompany.setText(bean.getCompany());
                            mEtPhone.setText(bean.getPhone());
                            mTvUserName.setText(bean.getUserName());
                        }
                    } else {
                        OssUtils.showOssToastOrDialog(OssUserManagerDeticalEditActivity.this, jsonObject.getString("msg"), result1, 1, true, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String result) {
            }
        });
    }

    private void initString() {
        items = new String[]{"否", "是"};
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());

        setHeaderTitle(headerView, getString(R.string.fragment1_edit));

        // The header's text button is the save action: it calls refresh, which submits the form.
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> refresh());

    }

    /**
     * Saves the form. An email that is empty after trimming stops here with a toast and sends no
     * request. Otherwise a progress dialog is shown and every field is posted, and the server's
     * result and msg go to a dialog whatever the result code is. The outcome reaches the user only
     * through that dialog.
     */
    public void refresh() {

        if (TextUtils.isEmpty(String.valueOf(mEtEmail.getText()).trim())) {
            toast(R.string.register_email_no_blank);
        } else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssserManageEdit(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> map) {
                    map.put("serverId", String.valueOf(mServerId));
                    map.put("uid", mUId);
                    map.put("userName", mUserName);
                    map.put("timezone", mTimeZone);
                    // The booleans travel as "1"/"0", so a dialog the user never opened sends "0".
                    map.put("isResetPwd", mIsResetPwd ? "1" : "0");
                    map.put("isSendPweToEmail", mIsSendPweToEmail ? "1" : "0");
                    // Each text value is trimmed, so "  Tom " goes out as "Tom".
                    map.put("name", String.valueOf(mEtName.getText()).trim());
                    map.put("email", String.valueOf(mEtEmail.getText()).trim());
                    map.put("company", String.valueOf(mEtCompany.getText()).trim());
                    map.put("phone", String.valueOf(mEtPhone.getText()).trim());
                    map.put("alias", String.valueOf(mEtAlias.getText()).trim());
                }

                @Override
                public void success(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int result1 = jsonObject.getInt("result");

                        MyControl.circlerDialog(OssUserManagerDeticalEditActivity.this, jsonObject.getString("msg"), result1, true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String result) {
                }
            });
        }

    }

    /**
     * Reads the launch extras and prefills the form from the list row, so the fields are filled
     * before getUserInfo answers; with no row, mUserName and mUId stay null.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mServerId = intent.getIntExtra("serverId", -1);
            mBean = intent.getParcelableExtra(OSS_BEAN);
            if (mBean != null) {
                mUserName = mBean.getAccountName();
                mUId = mBean.getuId();
                mEtAlias.setText(mBean.getAlias());
                mEtCompany.setText(mBean.getCompany());
                mEtEmail.setText(mBean.getEmail());
                mEtName.setText(mBean.getActiveName());
                mEtPhone.setText(mBean.getPhoneNum());
                mTvUserName.setText(mBean.getAccountName());

            }
        }
    }

    /**
     * Opens the editor for one row; the extras written here are the ones initIntent reads.
     */
    public static void actionStart(Activity act, int serverId, OssUserManagerBean.Pager.Data bean) {
        Intent intent = new Intent(act, OssUserManagerDeticalEditActivity.class);
        intent.putExtra("serverId", serverId);
        intent.putExtra(OSS_BEAN, bean);
        act.startActivity(intent);
    }

    /**
     * Handles taps on the three rows. The time-zone row opens a drop-down list; each of the other
     * two opens a yes/no dialog, and the pick sets both that row's label and its matching flag.
     */
    @OnClick({R.id.llTimeZ, R.id.llResetPwd, R.id.llSendPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTimeZ:
                addTimezone(mLlTimeZ);
                break;
            case R.id.llResetPwd:
                new CircleDialog.Builder(this)
                        .setTitle(getString(R.string.m225请选择))
                        .setWidth(0.7f)
                        .setItems(items, (parent, view1, position, id) -> {
                            // The label takes the picked text and the flag follows the index, so
                            // picking index 1 shows items[1] and sets mIsResetPwd to true.
                            mTvResetPwd.setText(items[position]);
                            if (position == 0) {
                                mIsResetPwd = false;
                            } else {
                                mIsResetPwd = true;
                            }

                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llSendPwd:
                new CircleDialog.Builder(this)
                        .setTitle(getString(R.string.m225请选择))
                        .setWidth(0.7f)
                        .setItems(items, (parent, view1, position, id) -> {
                            mTvSendPwd.setText(items[position]);
                            if (position == 0) {

                                mIsSendPweToEmail = false;
                            } else {

                                mIsSendPweToEmail = true;
                            }

                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
        }
    }

    /**
     * Builds a new popup on every call, listing offsets from -12 to 12, and shows it below v.
     * Picking an entry stores it in mTimeZone and in the label, and tapping the frame around the
     * list dismisses the popup.
     */
    public void addTimezone(View v) {

        List<String> timezones = new ArrayList<>();
        // This gives 25 entries of i - 12: i = 0 gives "-12", i = 12 gives "0" and i = 24 gives
        // "12". Positive offsets have no plus sign.
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = (ListView) contentView.findViewById(R.id.listView1);
        View flCon = contentView.findViewById(R.id.frameLayout);
        flCon.setOnClickListener(v1 -> {
            if (popup != null) {
                popup.dismiss();
            }
        });
        // The list position indexes the same timezones list the adapter shows, so position 20
        // yields "8" and the label GMT8.
        lv.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            popup.dismiss();
            mTimeZone = timezones.get(position);
            mTvTimeZ.setText(String.format("GMT%s", mTimeZone));
        });
        spadapter = new SNAdapter(OssUserManagerDeticalEditActivity.this, timezones);
        lv.setAdapter(spadapter);
        // The final true makes the popup focusable, so it takes input while it is open.
        popup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false passes every touch on to the popup's normal handling.
                return false;
            }
        });
        // The background is a fully transparent colour, so only the inflated layout is visible.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setAnimationStyle(R.style.Popup_Anim);
        popup.showAsDropDown(v);
    }


}
