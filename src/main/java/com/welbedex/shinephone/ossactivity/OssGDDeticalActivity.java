package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.ossactivity.v2.OssGDTotalReportActivity;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * The operator's view of one work order ("bean", reloaded from the server by its id). The service
 * report opens in OssGDTotalReportActivity; the edited report is stored on the order through the
 * work-order endpoint, which takes an existing order by its workOrderId and workOrder number.
 */
public class OssGDDeticalActivity extends DemoBase {

    /**
     * Matched in onActivityResult, so only the report screen's result is handled.
     */
    private final int REQUEST_CODE_REPORT = 1001;

    private TextView mTvWorkTitle;
    private TextView mTvWorkOrder;
    private TextView mTvStatus;
    private TextView mTvServiceType;
    private TextView mTvGroupName;
    private TextView mTvEngineer;
    private TextView mTvCustomerName;
    private TextView mTvContact;
    private TextView mTvAddress;
    private TextView mTvApplicationTime;
    private TextView mTvDoorTime;
    private TextView mTvRemarks;

    private String[] serviceTypeStrs;
    private String[] statusStrs;
    private OssGDQuestionListBean mBean;
    private int mWorkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gd_detical);
        // Index 0 is empty, so serviceType indexes directly (1 to 6). statusStrs is 1-based and
        // read as status - 1 (1 to 5).
        serviceTypeStrs = new String[]{"", "现场维修", "安装调试", "培训", "巡检", "其他", "整改"};
        statusStrs = new String[]{"待分配", "待接收", "服务中", "待回访", "已完成"};
        // Views must be found before updateUI fills them.
        initView();
        initHeaderView();
        mBean = getIntent().getParcelableExtra("bean");
        // The passed bean is shown at once and sets mWorkId, which the reload below needs.
        updateUI(mBean);
        // Without a bean, mWorkId is still 0 and "0" is sent as the workId.
        orderDetical(mWorkId);
    }

    private void initView() {
        mTvWorkTitle = findViewById(R.id.tvWorkTitle);
        mTvWorkOrder = findViewById(R.id.tvWorkOrder);
        mTvStatus = findViewById(R.id.tvStatus);
        mTvServiceType = findViewById(R.id.tvServiceType);
        mTvGroupName = findViewById(R.id.tvGroupName);
        mTvEngineer = findViewById(R.id.tvEngineer);
        mTvCustomerName = findViewById(R.id.tvCustomerName);
        mTvContact = findViewById(R.id.tvContact);
        mTvAddress = findViewById(R.id.tvAddress);
        mTvApplicationTime = findViewById(R.id.tvApplicationTime);
        mTvDoorTime = findViewById(R.id.tvDoorTime);
        mTvRemarks = findViewById(R.id.tvRemarks);
        findViewById(R.id.llReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toReport();
            }
        });
    }

    private void initHeaderView() {
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, "工单详情");
    }

    private void orderDetical(int workId) {
        Mydialog.Show(this);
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
                        // The server copy replaces mBean, so the report screen and saveReport use
                        // the reloaded fields.
                        mBean = new Gson().fromJson(jsonObject.getJSONObject("obj").toString(), OssGDQuestionListBean.class);
                        updateUI(mBean);
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }

    private void updateUI(OssGDQuestionListBean bean) {
        if (bean == null) {
            return;
        }
        mWorkId = bean.getId();
        mTvWorkTitle.setText(bean.getTitle());
        mTvWorkOrder.setText(bean.getWorkOrder());
        int status = bean.getStatus();
        // A status outside 1 to 5 leaves the earlier text unchanged; e.g. status 3 shows
        // statusStrs[2].
        if (status >= 1 && status <= statusStrs.length) {
            mTvStatus.setText(statusStrs[status - 1]);
        }
        int serviceType = bean.getServiceType();
        // A serviceType of 0 or 7 or more leaves the earlier text unchanged.
        if (serviceType > 0 && serviceType < serviceTypeStrs.length) {
            mTvServiceType.setText(serviceTypeStrs[serviceType]);
        }
        mTvGroupName.setText(OssUtils.getGroupById(mContext, bean.getGroupId()));
        // Company receivers are named by the provider, engineers by their names.
        String engineer = bean.getEngineerName();
        if (TextUtils.isEmpty(engineer)) {
            engineer = bean.getAuthorizedServiceProviderName();
        }
        mTvEngineer.setText(engineer);
        mTvCustomerName.setText(bean.getCustomerName());
        mTvContact.setText(bean.getContact());
        mTvAddress.setText(bean.getAddress());
        mTvApplicationTime.setText(bean.getApplicationTime());
        mTvDoorTime.setText(bean.getDoorTime());
        mTvRemarks.setText(bean.getRemarks());
    }

    /**
     * Does nothing until a bean is known. It passes the current report JSON so the report screen
     * can start from it.
     */
    private void toReport() {
        if (mBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, OssGDTotalReportActivity.class);
        intent.putExtra("serviceType", mBean.getServiceType());
        intent.putExtra("json", mBean.getServiceReport());
        startActivityForResult(intent, REQUEST_CODE_REPORT);
    }

    /**
     * Sends the order's fields with the new report; workOrderId and workOrder name the order to
     * change.
     */
    private void saveReport(final String report) {
        // Taken once when the call starts; a reload during the post does not change the fields
        // sent.
        final OssGDQuestionListBean bean = mBean;
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssAddWorkOrder(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("workOrderId", String.valueOf(bean.getId()));
                // Null fields go out as "", so every key is always present in the request.
                params.put("workOrder", orEmpty(bean.getWorkOrder()));
                params.put("title", orEmpty(bean.getTitle()));
                params.put("serviceType", String.valueOf(bean.getServiceType()));
                params.put("groupId", String.valueOf(bean.getGroupId()));
                params.put("customerName", orEmpty(bean.getCustomerName()));
                params.put("contact", orEmpty(bean.getContact()));
                params.put("applicationTime", orEmpty(bean.getApplicationTime()));
                params.put("doorTime", orEmpty(bean.getDoorTime()));
                // The address is sent under the key "addressNo".
                params.put("addressNo", orEmpty(bean.getAddress()));
                params.put("remarks", orEmpty(bean.getRemarks()));
                params.put("serviceReport", report);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        toast(R.string.all_success);
                        // Reloads the order so mBean and the screen hold what the server stored.
                        orderDetical(mWorkId);
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }

    /**
     * Maps null to "" and keeps any other text as it is.
     */
    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled report, a missing result intent or an empty "json" sends nothing.
        if (requestCode == REQUEST_CODE_REPORT && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra("json");
            if (!TextUtils.isEmpty(json)) {
                saveReport(json);
            }
        }
    }
}
