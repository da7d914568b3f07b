/*
 * Shows the details of one event that the caller passes in as a JSON string. jumpActivity puts the
 * JSON in an intent extra. onCreate then binds the views, reads the extra in initIntent, decides
 * which entry rows to show in initView, and parses the JSON with Gson in initData to fill the text
 * views. onViewClicked sends taps to a map screen, plant editing, a feedback dialog, online
 * customer service or the user data screen. The raw JSON is kept and passed unchanged to the map
 * screens, so they get the same event text that this screen parsed.
 */
package com.welbedex.shinephone.activity.overview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.GoogleMap2Activity;
import com.welbedex.shinephone.activity.PutinV2Activity;
import com.welbedex.shinephone.activity.UserdataActivity;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.map.BaiduMap2Activity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

public class OverViewEventDeticalActivity extends DemoBase {

    /**
     * Key under which jumpActivity writes the JSON and initIntent reads it back, so both sides
     * must use this same key.
     */
    public static String EVENT_JSON = "event_json";
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvAlias)
    TextView mTvAlias;
    @BindView(R.id.tvTitleError)
    TextView mTvTitleError;
    @BindView(R.id.tvDeviceType)
    TextView mTvDeviceType;
    @BindView(R.id.tvDeviceSn)
    TextView mTvDeviceSn;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvPlantName)
    TextView mTvPlantName;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.tvErrorContent)
    TextView mTvErrorContent;
    @BindView(R.id.tvDel)
    TextView mTvDel;
    @BindView(R.id.llCustomer)
    LinearLayout mLlCustomer;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.llOnlineQ)
    LinearLayout mLlOnlineQ;
    /**
     * Filled from a string resource in initIntent and used only as the toolbar title.
     */
    private String eventTitle = "";

    /**
     * Kept as received, not re-serialized, because the map screens are given this exact string.
     */
    private String mEventJson;
    /**
     * Set only when the Gson parse in initData succeeds. If parsing throws first, the field keeps
     * its previous value.
     */
    private OVUserCenterDataBean.EventMessBeanListBean mEventBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_event_detical);
        // Binding must come before initIntent and initView, because both touch the bound views.
        // initIntent must run before initData, which parses the mEventJson that initIntent reads.
        ButterKnife.bind(this);
        initIntent();
        initView();
        initData();
    }


    private void initView() {
        // The customer entry is made visible only when Cons.addQuestion is set. Otherwise it keeps
        // the visibility set in the layout.
        if (Cons.addQuestion) {
            MyUtils.showAllView(new View[]{mLlCustomer});
        }

        // When getLanguage() returns 0 the online entry is set to GONE. Any other value leaves it
        // as the layout defines it.
        if (getLanguage() == 0) {
            MyUtils.hideAllView(View.GONE, mLlOnlineQ);
        }

        //两个入口都显示时才显示分隔线
        if (Cons.addQuestion && getLanguage() == 0) {
            MyUtils.showAllView(new View[]{mLine});
        }

    }



    /**
     * Every view is filled inside one try block, so an exception partway stops the filling. Views
     * set before the failing line keep their new text, and the rest keep their layout defaults.
     */
    private void initData() {
        mTvRight.setText(R.string.userdata_title_common);
        try {
            Gson gson = new Gson();
            mEventBean = gson.fromJson(mEventJson, OVUserCenterDataBean.EventMessBeanListBean.class);
            mTvAlias.setText(mEventBean.getDeviceAlias());
            // Code and description are combined, e.g. code "101" and description "Fault" give
            // "(101) Fault".
            mTvTitleError.setText(String.format("(%s) %s", mEventBean.getEventCode(), mEventBean.getDescription()));
            mTvDeviceType.setText(mEventBean.getDeviceType());
            mTvDeviceSn.setText(mEventBean.getDeviceSerialNum());
            mTvTime.setText(mEventBean.getOccurTime());
            mTvPlantName.setText(mEventBean.getPlantName());

            // The extra event text is appended only when present, e.g. "(101) Fault --- Detail".
            // With no event text the result matches the title line.
            if (TextUtils.isEmpty(mEventBean.getEvent())) {
                mTvErrorContent.setText(String.format("(%s) %s", mEventBean.getEventCode(), mEventBean.getDescription()));
            } else {
                mTvErrorContent.setText(String.format("(%s) %s --- %s", mEventBean.getEventCode(), mEventBean.getDescription(), mEventBean.getEvent()));
            }
            mTvDel.setText(mEventBean.getSolution());


            // The parts are joined with no separator, e.g. "A", "B" and "C" give "ABC". The
            // address view is updated only when the result is non-empty.
            String address = mEventBean.getCountry() + mEventBean.getCity() + mEventBean.getPlantAddress();
            if (!TextUtils.isEmpty(address)) {
                mTvAddress.setText(address);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initIntent() {
        // Resolved at runtime so the title follows the current locale.
        eventTitle = getString(R.string.m250告警信息);

        Intent intent = getIntent();
        mEventJson = intent.getStringExtra(EVENT_JSON);
        mIvLeft.setImageResource(R.drawable.ov_back);
        mTvTitle.setText(eventTitle);
    }

    /**
     * Static entry point: callers supply the event as JSON rather than a bean, and it is forwarded
     * untouched.
     */
    public static void jumpActivity(Activity act, String eventJson) {
        Intent intent = new Intent(act, OverViewEventDeticalActivity.class);
        intent.putExtra(EVENT_JSON, eventJson);
        act.startActivity(intent);
    }


    /**
     * 编辑电站
     */
    private void editPlant(String pId) {
        if (Cons.isflag) {
            T.toast(R.string.all_experience);

        } else {
            Intent intent = new Intent(OverViewEventDeticalActivity.this, AddPlantV2Activity.class);
            intent.putExtra("pId", pId);
            intent.putExtra("addOrEdit", 2);
            intent.putExtra("accountName", Cons.userBean.realmGet$accountName());
            intent.putExtra("password", Cons.userBean.getPassword());
            startActivity(intent);
        }
    }

    /**
     * One handler for all five clickable views, told apart by view id. The ViewBinding class wires
     * each of them here.
     */
    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.llCustomer,R.id.llOnlineQ,R.id.ivAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddress:
                // If either latitude or longitude is empty, no map is opened. Instead a dialog
                // offers to edit the plant whose id is in Cons.plant.
                if (TextUtils.isEmpty(mEventBean.getPlant_lat()) || TextUtils.isEmpty(mEventBean.getPlant_lng())) {
                    new CircleDialog.Builder().setTitle(getString(R.string.温馨提示))
                            .setText(getString(R.string.m554您尚未填写位置信息))
                            .setNegative(getString(R.string.all_no), null)
                            .setPositive(getString(R.string.m522编辑电站), v -> editPlant(Cons.plant))
                            .show(getSupportFragmentManager());
                } else {
                    // The Google map opens only when getLanguage() is non-zero and the Google
                    // availability check passes. Every other case falls back to BaiduMap2Activity.
                    if (getLanguage() != 0 && MyUtils.isGoogleAvailability(this)) {
                        GoogleMap2Activity.jumpActivity(this, mEventJson);
                    } else {
                        BaiduMap2Activity.jumpActivity(this, mEventJson);
                    }
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llCustomer:
                // The flag is checked again here even though initView shows this entry only when
                // it is set.
                if (Cons.addQuestion) {
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_menu_info_details)
                            .setTitle(R.string.reminder)
                            .setMessage(R.string.userdata_dialog_title)
                            .setNegativeButton(R.string.all_no, null)
                            .setPositiveButton(R.string.all_ok, (dialogInterface, i) -> jumpTo(PutinV2Activity.class, false))
                            .create();
                    dialog.show();
                }
                break;

            case R.id.llOnlineQ://在线客服
                jumpTo(OnlineCustomerActivity.class, false);
                break;

            case R.id.tvRight:
                // Opens UserdataActivity with type 1, the same screen the right-hand title text
                // points to.
                Intent questionIntent = new Intent(this, UserdataActivity.class);
                questionIntent.putExtra("type", 1);
                startActivity(questionIntent);
                break;
        }
    }
}
