/*
 * Shows one service work order as a five-stage progress timeline with collapsible sections, and
 * lets the user dial the engineer, open the service report and rate the order. The order bean
 * passed in the launching intent is drawn first. The order is then fetched again from the server
 * by its id and drawn again. updateUI fills the text fields and calls refreshStatus, which colours
 * icons and connector lines from the order status (1 to 5). initString must run after
 * ButterKnife.bind and before initIntent, because updateUI reads the label arrays and mTitleViews,
 * and mTitleViews captures the bound views. A successful appraisal result triggers a reload, so
 * the screen reflects the new score.
 */
package com.welbedex.shinephone.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.ossactivity.v2.OssGDTotalReportActivity;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, used below for toasts, group lookup and intents, is inherited, since it is not
 * declared in this class.
 */
public class ServerOrderDeticalActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvWorkTitle)
    AutoFitTextView mTvWorkTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.tvGroupName)
    TextView mTvGroupName;
    @BindView(R.id.tvServiceType)
    TextView mTvServiceType;
    @BindView(R.id.tvHeadGDNumber)
    TextView mTvHeadGDNumber;
    @BindView(R.id.tvHeadEngineer)
    TextView mTvHeadEngineer;
    @BindView(R.id.tvContact)
    TextView mTvContact;
    @BindView(R.id.inTitle0)
    View inTitle0;
    @BindView(R.id.inContent0)
    View inContent0;
    @BindView(R.id.tvCustomerName0)
    TextView mTvCustomerName0;
    @BindView(R.id.tvCustomerPhone0)
    TextView mTvCustomerPhone0;
    @BindView(R.id.tvCreateTime)
    TextView mTvCreateTime;
    @BindView(R.id.tvDoorTime0)
    TextView mTvDoorTime0;
    @BindView(R.id.tvRemarks0)
    TextView mTvRemarks0;
    @BindView(R.id.tvTitle01)
    TextView mTvTitle01;
    @BindView(R.id.tvTitle11)
    TextView mTvTitle11;
    @BindView(R.id.tvTitle21)
    TextView mTvTitle21;
    @BindView(R.id.tvTitle2s21)
    TextView mTvTitle2s21;
    @BindView(R.id.tvTitle31)
    TextView mTvTitle31;
    @BindView(R.id.lineContent2)
    View mLineContent2;
    @BindView(R.id.inTitle2)
    View inTitle2;
    @BindView(R.id.inContent2)
    View inContent2;
    @BindView(R.id.tvAddress2)
    TextView mTvAddress2;
    @BindView(R.id.tvAppointment2)
    TextView mTvAppointment2;
    @BindView(R.id.tvRemarks2)
    TextView mTvRemarks2;
    @BindView(R.id.inTitle3)
    View inTitle3;
    @BindView(R.id.tvLocation4)
    TextView mTvLocation4;
    @BindView(R.id.llTable4)
    LinearLayout mLlTable4;
    @BindView(R.id.llCallPhone)
    LinearLayout mLlCallPhone;
    @BindView(R.id.tvFinishTime4)
    TextView mTvFinishTime4;
    @BindView(R.id.tvFinishStatus4)
    TextView mTvFinishStatus4;
    @BindView(R.id.tvDeviceType4)
    TextView mTvDeviceType4;
    @BindView(R.id.tvDeviceSn4)
    TextView mTvDeviceSn4;
    @BindView(R.id.tvScore4)
    TextView mTvScore4;
    @BindView(R.id.tvAppraise4)
    TextView mTvAppraise4;
    @BindView(R.id.tvRemarks4)
    TextView mTvRemarks4;
    @BindView(R.id.btnAppraise4)
    Button mBtnAppraise4;
    @BindView(R.id.flAppraise4)
    FrameLayout mFlAppraise4;
    @BindView(R.id.inContent3)
    View inContent3;
    @BindView(R.id.lineUp01)
    View mLineUp01;
    @BindView(R.id.lineUp02)
    View mLineUp02;
    @BindView(R.id.lineUp11)
    View mLineUp11;
    @BindView(R.id.lineUp12)
    View mLineUp12;
    @BindView(R.id.lineUp21)
    View mLineUp21;
    @BindView(R.id.lineUp22)
    View mLineUp22;
    @BindView(R.id.lineUp2s21)
    View mLineUp2s21;
    @BindView(R.id.lineUp2s22)
    View mLineUp2s22;
    @BindView(R.id.lineUp31)
    View mLineUp31;
    @BindView(R.id.lineUp32)
    View mLineUp32;
    @BindView(R.id.tvNoteContent042)
    TextView mTvNoteContent042;
    @BindView(R.id.lineContent4)
    View mLineContent4;
    @BindView(R.id.ivIcon0)
    ImageView mIvIcon0;
    @BindView(R.id.ivIcon1)
    ImageView mIvIcon1;
    @BindView(R.id.ivIcon2)
    ImageView mIvIcon2;
    @BindView(R.id.ivIcon2s2)
    ImageView mIvIcon2s2;
    @BindView(R.id.ivIcon3)
    ImageView mIvIcon3;
    @BindView(R.id.ivUp0)
    ImageView mIvUp0;
    @BindView(R.id.ivDown0)
    ImageView mIvDown0;
    @BindView(R.id.ivUp2s2)
    ImageView mIvUp2s2;
    @BindView(R.id.ivDown2s2)
    ImageView mIvDown2s2;
    @BindView(R.id.ivUp2)
    ImageView mIvUp2;
    @BindView(R.id.ivDown2)
    ImageView mIvDown2;
    @BindView(R.id.ivUp1)
    ImageView mIvUp1;
    @BindView(R.id.ivDown1)
    ImageView mIvDown1;
    @BindView(R.id.ivUp3)
    ImageView mIvUp3;
    @BindView(R.id.ivDown3)
    ImageView mIvDown3;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;

    /**
     * Service type code of the order last drawn, kept so the report screen can be told which kind
     * of report it shows.
     */
    private int serviceType;
    /**
     * Device labels indexed by deviceType - 1, so valid codes are 1 to 3.
     */
    private String[] devices;
    /**
     * Index 0 is blank so the service type code indexes directly; updateUI accepts codes 1 to 6.
     */
    private String[] serviceTypeStrs;
    /**
     * Completion labels indexed by completeState - 1, so valid codes are 1 and 2.
     */
    private String[] completeTypeStrs;
    /**
     * Order id sent to the server; set from the bean in updateUI and left at 0 when no bean has
     * been drawn.
     */
    private int jumpWorkId;
    /**
     * Text form of the bean's service report, forwarded as the "json" extra to the report screen.
     */
    private String serviceReport;
    /**
     * Starts as the intent's bean and is replaced by each successful server response; it is what
     * the appraisal screen receives.
     */
    private OssGDQuestionListBean jumpBean;
    /**
     * Matches the appraisal screen's result in onActivityResult.
     */
    private final int REQUEST_CODE_SCORE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_detical);
        ButterKnife.bind(this);
        // Label arrays and mTitleViews must exist before initIntent draws the intent bean.
        initString();
        initIntent();
        initView();
        // Uses the id taken from the intent bean, so the server copy overwrites what the intent
        // drew.
        orderDetical(jumpWorkId);
    }

    /**
     * Posts workId and, when "result" is 1, parses the "obj" object with Gson into a new bean and
     * redraws; any other result shows the server's "msg" through OssUtils with the result code. A
     * malformed body is only printed, leaving the intent data on screen, and login errors are
     * ignored.
     */
    private void orderDetical(int workId) {
        PostUtil.post(OssUrls.postServerWorkOrderDetails(), new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {
                params.put("workId", String.valueOf(workId));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        // Re-serialising "obj" lets Gson map the whole object onto
                        // OssGDQuestionListBean in one step.
                        String beanJson = jsonObject.getJSONObject("obj").toString();
                        jumpBean = new Gson().fromJson(beanJson, OssGDQuestionListBean.class);
                        updateUI(jumpBean);
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }

    private void initString() {
        // Order matters: deviceType 1 selects the first label, 3 the last.
        devices = new String[]{getString(R.string.all_interver), getString(R.string.all_storage), "采集器"};
        serviceTypeStrs = new String[]{"", "现场维修", "安装调试", "培训" , "巡检", "其他","整改"};
        completeTypeStrs = new String[]{"待观察", "已完成"};
        // Row i holds the five step titles for status i + 1; each row must have exactly as many
        // entries as mTitleViews, or initTitleByStatus overruns or leaves titles stale.
        mStatusAll = new String[][]{
                {"待分配", "待接收", "服务中", "待回访", "待完成"},
                {"已分配", "待接收", "服务中", "待回访", "待完成"},
                {"已分配", "已接收", "服务中", "待回访", "待完成"},
                {"已分配", "已接收", "已服务", "待回访", "待完成"},
                {"已分配", "已接收", "已服务", "已回访", "已完成"},
        };
        // Column order of mStatusAll follows this array: step 0, 1, 2, the extra 2s2 step, then 3.
        mTitleViews = new TextView[]{mTvTitle01, mTvTitle11, mTvTitle21, mTvTitle2s21, mTvTitle31};
    }

    private void initView() {
        // Down arrows of the two steps without collapsible content start hidden; INVISIBLE keeps
        // their layout space.
        MyUtils.hideAllView(View.INVISIBLE, mIvDown1, mIvDown2s2);
        mTvRight.setText("评价");
        // The header action starts hidden and is shown by refreshStatus only for status 5.
        MyUtils.hideAllView(View.INVISIBLE, mTvRight);
    }

    private void initIntent() {
        // The extra may be absent; updateUI tolerates null and still draws the status-1 timeline.
        jumpBean = getIntent().getParcelableExtra("bean");
        updateUI(jumpBean);
    }

    private String[][] mStatusAll;
    private TextView[] mTitleViews;

    private void initTitleByStatus(int status) {
        // Unknown statuses fall back to the second row
        int row = (status >= 1) && (status <= mStatusAll.length) ? status : 2;
        // Status 3 selects mStatusAll[2], the third row; status 0 or 9 falls to mStatusAll[1].
        final String[] titles = mStatusAll[row - 1];
        for (int j = 0; j < mTitleViews.length; j++) {
            mTitleViews[j].setText(titles[j]);
        }
    }

    /**
     * Default used by refreshStatus when no bean has been drawn yet.
     */
    private int mStatus = 1;

    private void updateUI(OssGDQuestionListBean bean) {
        if (null != bean) {
            mStatus = bean.getStatus();
            initTitleByStatus(mStatus);
            jumpWorkId = bean.getId();
            mTvWorkTitle.setText(bean.getTitle());
            mTvTitle.setText(bean.getTitle());
            mTvGroupName.setText(OssUtils.getGroupById(mContext, bean.getGroupId()));
            serviceType = bean.getServiceType();
            // Codes 0 or 7 and above leave whatever text the view already had.
            if (serviceType > 0 && serviceType < serviceTypeStrs.length) {
                mTvServiceType.setText(serviceTypeStrs[serviceType]);
            }
            mTvHeadGDNumber.setText(bean.getWorkOrder());
            mTvHeadEngineer.setText(bean.getEngineerName());
            mTvContact.setText(bean.getEngineerphone());

            mTvCustomerName0.setText(bean.getCustomerName());
            mTvCustomerPhone0.setText(bean.getContact());
            mTvCreateTime.setText(bean.getApplicationTime());
            mTvDoorTime0.setText(bean.getDoorTime());
            mTvRemarks0.setText(bean.getRemarks());


            mTvAddress2.setText(bean.getAddress());
            mTvAppointment2.setText(bean.getAppointment());
            // The same remarks text fills all three remark fields.
            mTvRemarks2.setText(bean.getRemarks());


            serviceReport = String.valueOf(bean.getServiceReport());
            StringBuilder sbLocation = new StringBuilder();
            String province = bean.getProvince();
            String city = bean.getCity();
            String longitude = bean.getLongitude();
            String latitude = bean.getLatitude();
            // Builds "province-city(longitude,latitude)": "P", "C", "1", "2" gives "P-C(1,2)";
            // only "C" gives "C"; a province without a city leaves a trailing "-".
            if (!TextUtils.isEmpty(province)) {
                sbLocation.append(province).append("-");
            }
            if (!TextUtils.isEmpty(city)) {
                sbLocation.append(city);
            }
            // Only longitude is checked, so an empty latitude yields "(1,)".
            if (!TextUtils.isEmpty(longitude)) {
                sbLocation.append("(")
                        .append(longitude).append(",").append(latitude)
                        .append(")");
            }
            mTvLocation4.setText(String.valueOf(sbLocation));
            mTvFinishTime4.setText(bean.getCompleteTime());
            int completeType = bean.getCompleteState();
            // completeState 2 picks completeTypeStrs[1]; other values keep the view's previous
            // text.
            if ((completeType >= 1) && (completeType <= 2)) {
                mTvFinishStatus4.setText(completeTypeStrs[completeType - 1]);
            }

            int deviceType = bean.getDeviceType();
            if ((deviceType >= 1) && (deviceType <= 3)) {
                mTvDeviceType4.setText(devices[deviceType - 1]);
            }
            mTvDeviceSn4.setText(bean.getDeviseSerialNumber());
            // A zero or negative score leaves the score view unchanged.
            if (bean.getScore() > 0) {
                mTvScore4.setText(String.valueOf(bean.getScore()));
            }
            mTvAppraise4.setText(bean.getProposal());
            mTvRemarks4.setText(bean.getRemarks());
        }
        // Runs even for a null bean, using the previous or default status.
        refreshStatus(mStatus);
    }

    /**
     * Paints the timeline: steps reached use ossgd_yuan_2 icons and oss_gd_yuan2 lines, later
     * steps use ossgd_yuan_1 and oss_gd_yuan1. Statuses outside 1 to 5 change nothing. Statuses 1,
     * 3 and 5 also expand the section for that stage. mIvIcon0 is never repainted here.
     */
    private void refreshStatus(int status) {
        switch (status) {
            case 5:
                setImageResourceAll(R.drawable.ossgd_yuan_2, mIvIcon1, mIvIcon2, mIvIcon2s2, mIvIcon3);
                setLineBgYellow(mLineUp11, mLineUp12, mLineUp21, mLineUp22, mLineContent2,
                        mLineUp2s21, mLineUp2s22, mLineUp31, mLineUp32, mLineContent4);
                // Only the finished state reveals both appraisal entry points.
                MyUtils.showAllView(mTvRight, mFlAppraise4);
                MyUtils.hideAllView(View.INVISIBLE, mLineUp32);
                // Expands section 3 only if it is not already open, so the arrows stay paired with
                // the content state; a section the user collapsed opens again on each refresh.
                if (inContent3.getVisibility() != View.VISIBLE) {
                    MyUtils.showAllView(inContent3, mIvUp3);
                    MyUtils.hideAllView(View.INVISIBLE, mIvDown3);
                }
                break;
            case 4:
                setImageResourceAll(R.drawable.ossgd_yuan_1, mIvIcon3);
                setImageResourceAll(R.drawable.ossgd_yuan_2, mIvIcon1, mIvIcon2, mIvIcon2s2);
                setLineBgGray(mLineUp31, mLineContent4);
                setLineBgYellow(mLineUp11, mLineUp12, mLineUp21, mLineUp22, mLineContent2, mLineUp2s21, mLineUp2s22);
                break;
            case 3:
                setImageResourceAll(R.drawable.ossgd_yuan_1, mIvIcon2s2, mIvIcon3);
                setImageResourceAll(R.drawable.ossgd_yuan_2, mIvIcon1, mIvIcon2);
                setLineBgGray(mLineUp2s21, mLineUp2s22, mLineUp31, mLineContent4);
                setLineBgYellow(mLineUp11, mLineUp12, mLineUp21, mLineUp22, mLineContent2);
                // Status 3 auto-expands section 2, the address and appointment block.
                if (inContent2.getVisibility() != View.VISIBLE) {
                    MyUtils.showAllView(inContent2, mIvUp2);
                    MyUtils.hideAllView(View.INVISIBLE, mIvDown2);
                }
                break;
            case 2:
                setImageResourceAll(R.drawable.ossgd_yuan_1, mIvIcon2, mIvIcon2s2, mIvIcon3);
                setImageResourceAll(R.drawable.ossgd_yuan_2, mIvIcon1);
                setLineBgGray(mLineUp21, mLineUp22, mLineContent2, mLineUp2s21, mLineUp2s22, mLineUp31, mLineContent4);
                setLineBgYellow(mLineUp11, mLineUp12);
                break;
            case 1:
                setImageResourceAll(R.drawable.ossgd_yuan_1, mIvIcon1, mIvIcon2, mIvIcon2s2, mIvIcon3);
                setLineBgGray(mLineUp11, mLineUp12, mLineUp21, mLineUp22, mLineContent2, mLineUp2s21, mLineUp2s22, mLineUp31, mLineContent4);
                // Status 1 auto-expands section 0, the customer block.
                if (inContent0.getVisibility() != View.VISIBLE) {
                    MyUtils.showAllView(inContent0, mIvUp0);
                    MyUtils.hideAllView(View.INVISIBLE, mIvDown0);
                }
                break;
        }

    }

    /**
     * Guards only a null array; a null element would throw.
     */
    public void setImageResourceAll(int drawableResId, ImageView... ivs) {
        if (ivs != null) {
            for (ImageView iv : ivs) {
                iv.setImageResource(drawableResId);
            }
        }
    }

    /**
     * Colour is resolved per view from resources so it follows the current theme.
     */
    public void setLineBgYellow(View... vs) {
        for (View v : vs) {
            v.setBackgroundColor(ContextCompat.getColor(this, R.color.oss_gd_yuan2));
        }
    }

    public void setLineBgGray(View... vs) {
        for (View v : vs) {
            v.setBackgroundColor(ContextCompat.getColor(this, R.color.oss_gd_yuan1));
        }
    }


    /**
     * One handler serves all listed ids; btnAppraise4 and tvRight lead to the same action.
     */
    @OnClick({R.id.btnAppraise4, R.id.inTitle0, R.id.inTitle2, R.id.inTitle3, R.id.tvRight, R.id.llCallPhone, R.id.ivLeft, R.id.llTable4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAppraise4:
                appraiseOrder();
                break;
            case R.id.inTitle0:
                // Collapsing uses GONE so the section frees its space, while the swapped arrow
                // uses INVISIBLE so the header does not shift.
                if (inContent0.getVisibility() == View.VISIBLE) {
                    MyUtils.hideAllView(View.GONE, inContent0, mIvUp0);
                    MyUtils.showAllView(mIvDown0);
                } else {
                    MyUtils.hideAllView(View.INVISIBLE, mIvDown0);
                    MyUtils.showAllView(inContent0, mIvUp0);
                }
                break;
            case R.id.inTitle2:
                if (inContent2.getVisibility() == View.VISIBLE) {
                    MyUtils.hideAllView(View.GONE, inContent2, mIvUp2);
                    MyUtils.showAllView(mIvDown2);
                } else {
                    MyUtils.hideAllView(View.INVISIBLE, mIvDown2);
                    MyUtils.showAllView(inContent2, mIvUp2);
                }
                break;
            case R.id.inTitle3:
                if (inContent3.getVisibility() == View.VISIBLE) {
                    // Section 3 also hides and shows mLineUp32 together with its content.
                    MyUtils.hideAllView(View.GONE, inContent3, mLineUp32, mIvUp3);
                    MyUtils.showAllView(mIvDown3);
                } else {
                    MyUtils.hideAllView(View.INVISIBLE, mIvDown3);
                    MyUtils.showAllView(inContent3, mLineUp32, mIvUp3);
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llCallPhone:
                callPhone();
                break;
            case R.id.llTable4:
                // The report screen opens only when the report text is non-empty.
                if (!TextUtils.isEmpty(serviceReport)) {
                    Intent intent = new Intent(mContext, OssGDTotalReportActivity.class);
                    intent.putExtra("serviceType", serviceType);
                    intent.putExtra("json", serviceReport);
                    startActivity(intent);
                }
                break;
            case R.id.tvRight:
                appraiseOrder();
                break;
        }
    }

    /**
     * Reads the number from mTvContact, the engineer phone drawn by updateUI, and does nothing if
     * it is empty. The user first confirms, then either dials directly or, for a comma-separated
     * value, picks one number from a second dialog.
     */
    private void callPhone() {
        String phone = mTvContact.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            new CircleDialog.Builder(this)
                    .setWidth(0.7f)
                    .setGravity(Gravity.CENTER)
                    .setTitle(getString(R.string.温馨提示))
                    .setText(String.format("%s %s",
                            getString(R.string.AboutActivity_determine_call), phone))
                    .setNegative(getString(R.string.all_no), null)
                    .setPositive(getString(R.string.all_ok), v -> {
                        // For "a,b" the chooser lists "a" and "b", and tapping position 1 dials
                        // "b".
                        if (!TextUtils.isEmpty(phone) && phone.contains(",")) {
                            try {
                                final String[] phones = phone.split(",");
                                new CircleDialog.Builder(this)
                                        .setWidth(0.7f)
                                        .setGravity(Gravity.CENTER)
                                        .setTitle(getString(R.string.m225请选择))
                                        .setItems(phones,
                                                (parent, view, position, id) -> call(phones[position]))
                                        .setNegative(getString(R.string.all_no), null)
                                        .show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                call(phone);
                            }
                        } else {
                            call(phone);
                        }
                    })
                    .show();
        }
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Without a bean there is nothing to rate, so the click is ignored; the result returns under
     * REQUEST_CODE_SCORE.
     */
    private void appraiseOrder() {
        if (null != jumpBean) {
            Intent intent = new Intent(ServerOrderDeticalActivity.this,
                    ServerOrderAppraiseActivity.class);
            intent.putExtra("bean", jumpBean);
            startActivityForResult(intent, REQUEST_CODE_SCORE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful appraisal reloads the order, so the new score and proposal appear.
        if (requestCode == REQUEST_CODE_SCORE && resultCode == RESULT_OK) {
            orderDetical(jumpWorkId);
        }
    }

}
