/*
 * Collects the fields of a new work order on one screen and posts them to the server. The user
 * types the title, customer, phone, address and remarks, picks the type and area from fixed lists
 * in dialogs, and picks times through MyUtils. Receivers come from OssOrderReceiverActivity, whose
 * result fills mEnginerId and the receiver label. onViewClicked routes each tap. addOrder checks
 * the fields in a fixed order, then picks one of two endpoints by the user's role and sends the
 * parameter set that endpoint expects. A popup engineer list, loaded by getEngineerList and shown
 * by showDialogEngineer, adds receivers one at a time.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssEngineerAdapter;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OssAddOrderActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.llType)
    LinearLayout mLlType;
    @BindView(R.id.tvArea)
    TextView mTvArea;
    @BindView(R.id.llArea)
    LinearLayout mLlArea;
    @BindView(R.id.tvEngineer)
    TextView mTvEngineer;
    @BindView(R.id.llEngineer)
    LinearLayout mLlEngineer;
    @BindView(R.id.etAddress)
    EditText mEtAddress;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etReMark)
    EditText mEtReMark;
    @BindView(R.id.btnAdd)
    Button mBtnAdd;
    @BindView(R.id.btnCancel)
    Button mBtnCancel;
    @BindView(R.id.tvCreateTime)
    TextView mTvCreateTime;
    @BindView(R.id.llCreateTime)
    LinearLayout mLlCreateTime;
    @BindView(R.id.tvFinishTime)
    TextView mTvFinishTime;
    @BindView(R.id.llFinishTime)
    LinearLayout mLlFinishTime;
    @BindView(R.id.etCompany)
    EditText mEtCompany;


    /**
     * Popup, list and adapter are created together inside the popup's init on the first
     * showDialogEngineer call, then reused on later calls.
     */
    private CustomBasePopupWindow pop_agent;
    private RecyclerView recyclerView_engineer;
    private OssEngineerAdapter adapter_engineer;

    /**
     * Last engineer list fetched by getEngineerList; while it is null, showDialogEngineer does
     * nothing.
     */
    private List<OssEngineerBean> mEngineerList;
    /**
     * Selected receiver ids, each followed by an underscore, e.g. "12_34_". addOrder sends them as
     * workerPd or id, and refuses to submit while this is null or empty.
     */
    private StringBuilder mEnginerId;
    /**
     * Passed to startActivityForResult for the receiver picker and checked again in
     * onActivityResult to recognise its reply.
     */
    private final int REQUEST_CODE = 1001;
    private StringBuilder sbName, sb;
    /**
     * Engineer type of the last receiver returned by the picker. A value of 2 makes addOrder send
     * selectType or type "2"; any other value, including the initial 0, sends "1".
     */
    private int type;
    //工单服务类型
    private int mServiceType = -1;
    //区域（相当于国家）
    private int mGroupId = -1;

    /**
     * Parallel tables: a dialog shows the Str array, and the same index in the two-column array
     * gives the numeric code in column 0 and the label in column 1.
     */
    private String[] serviceTypeStr;
    private String[][] serviceTypes;
    private String[] groupIdStr;
    private String[][] groupIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_order);
        ButterKnife.bind(this);
        initString();
        initHeaderView();
    }

    /**
     * Fills the choice tables and prefills the create-time label from MyUtils.getFormatDate. Must
     * run after ButterKnife.bind, because it writes to mTvCreateTime.
     */
    private void initString() {
        groupIdStr = new String[]{"中国", "欧洲", "亚洲", "泰国", "美洲", "非洲", "澳洲", "英国", "其他"};
        groupIds = new String[][]{{"1", "中国"}, {"2", "欧洲"}, {"3", "亚洲"}, {"4", "泰国"}, {"5", "美洲"}
                , {"6", "非洲"}, {"7", "澳洲"}, {"8", "英国"}, {"9", "其他"}};

        serviceTypeStr = new String[]{"现场维修", "安装调试", "培训", "巡检", "整改", "其他"};
        // Codes are not in position order: index 4 carries code 6 and index 5 carries code 5. The
        // code must therefore be read from column 0, not derived from the position.
        serviceTypes = new String[][]{{"1", "现场维修"}, {"2", "安装调试"}, {"3", "培训"}, {"4", "巡检"}, {"6", "整改"}, {"5", "其他"}};
        mTvCreateTime.setText(MyUtils.getFormatDate(null, null));
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, "添加工单");
    }

    /**
     * One handler serves every bound clickable view and switches on the view id. The area and type
     * dialogs store both the shown label and its numeric code. The engineer row opens the receiver
     * picker, whose reply arrives in onActivityResult.
     */
    @OnClick({R.id.btnCancel, R.id.btnAdd, R.id.llCreateTime, R.id.llFinishTime, R.id.llEngineer, R.id.llType, R.id.llArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnAdd:
                addOrder();
                break;
            case R.id.llCreateTime:
                dialogSetTime(mTvCreateTime);
                break;
            case R.id.llFinishTime:
                dialogSetTime(mTvFinishTime);
                break;
            case R.id.llArea:
                new CircleDialog.Builder(this)
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTitle("请选择区域")
                        .setItems(groupIdStr, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                mTvArea.setText(groupIdStr[position]);
                                // Picking index 0 stores 1. Closing through the negative button
                                // leaves the previous code, or -1, in place.
                                mGroupId = Integer.parseInt(groupIds[position][0]);
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llType:
                new CircleDialog.Builder(this)
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTitle("请选择工单类型")
                        .setItems(serviceTypeStr, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                mTvType.setText(serviceTypeStr[position]);
                                // Example: choosing index 4 shows its label and sets mServiceType
                                // to 6, per the table in initString.
                                mServiceType = Integer.parseInt(serviceTypes[position][0]);
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llEngineer:
                Intent intent = new Intent(this, OssOrderReceiverActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Requests engineers with role 30. On result 1 it parses the whole reply with Gson into
     * OssEngineerListBean and opens the popup list. Other results show the server message through
     * OssUtils, and parse errors are only printed.
     */
    public void getEngineerList() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssEngineerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("role", "30");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        Gson gson = new Gson();
                        OssEngineerListBean engineerList = gson.fromJson(json, OssEngineerListBean.class);
                        mEngineerList = engineerList.getObj().getUserList();
                        showDialogEngineer();
                    } else {
                        String msg = jsonObject.getString("msg");
                        OssUtils.showOssToast(mContext, msg, result);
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
     * Builds the popup on the first call, sized to the engineer row's width. On every call it
     * refreshes the adapter with mEngineerList and anchors the popup under that row.
     */
    public void showDialogEngineer() {
        if (mEngineerList != null) {
            if (pop_agent == null) {
                pop_agent = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, mLlEngineer.getWidth(), true) {
                    @Override
                    public void init() {
                        recyclerView_engineer = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                        recyclerView_engineer.setLayoutManager(new LinearLayoutManager(OssAddOrderActivity.this.mContext));
                        adapter_engineer = new OssEngineerAdapter(R.layout.item_oss_engineer, mEngineerList);
                        recyclerView_engineer.setAdapter(adapter_engineer);
                        adapter_engineer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A tap closes the popup, adds the engineer's id to mEnginerId
                                // through appendEngineer, and appends "name(jobId)" to the label.
                                pop_agent.dismiss();
                                OssEngineerBean item = (OssEngineerBean) adapter_engineer.getItem(position);
                                //拼接工程师:把所有已选择的工程师显示在控件上
                                appendEngineer(item);
                                String preText = mTvEngineer.getText().toString();
                                if (!TextUtils.isEmpty(preText)) {
                                    // Example: the label "A(J1)" plus engineer B with jobId J2
                                    // becomes "A(J1);B(J2)".
                                    preText = String.format("%s;", preText);
                                }
                                mTvEngineer.setText(String.format("%s%s(%s)", preText, item.getName(), item.getJobId()));
                            }
                        });
                    }
                };
            }
            // Relies on init having created adapter_engineer when the popup was constructed above.
            adapter_engineer.replaceData(mEngineerList);
            pop_agent.showAsDowm(mLlEngineer);
        }
    }

    //拼接工程师
    private void appendEngineer(OssEngineerBean item) {
        // Appends the id followed by "_" unless it is already present. Splitting "12_34_" on "_"
        // yields 12 and 34, because String.split drops the trailing empty piece. So adding 34
        // leaves the builder unchanged, and adding 56 gives "12_34_56_".
        if (mEnginerId == null) {
            mEnginerId = new StringBuilder();
        }
        int id = item.getId();
        if (!TextUtils.isEmpty(String.valueOf(mEnginerId))) {
            String eids = String.valueOf(mEnginerId);
            String[] ids = eids.split("_");
            boolean isExist = false;
            // Whole-token comparison means id 3 is not taken as a match inside "13_".
            for (String oldId : ids) {
                if (oldId.equals(String.valueOf(id))) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                mEnginerId.append(id).append("_");
            }
        } else {
            mEnginerId.append(id).append("_");
        }
    }

    /**
     * Checks, in order: title, type, area, receivers, customer, phone, application time and
     * arrival time. The first failure shows its toast and returns, so each tap shows at most one
     * message. Address and remarks may be empty.
     */
    private void addOrder() {
        final String title = String.valueOf(mEtTitle.getText());
        // A title of only whitespace fails here; the title actually sent is trimmed.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim())) {
            toast("标题不能为空");
            return;
        }
        if (mServiceType == -1) {
            toast("请选择工单类型");
            return;
        }
        if (mGroupId == -1) {
            toast("请选择区域");
            return;
        }
        if (mEnginerId == null || TextUtils.isEmpty(mEnginerId)) {
            toast("请选择接收人");
            return;
        }
        final String company = String.valueOf(mEtCompany.getText());

        if (TextUtils.isEmpty(company)) {
            toast("客户名称不能为空");
            return;
        }
        final String contact = String.valueOf(mEtPhone.getText());
        if (TextUtils.isEmpty(contact)) {
            toast("联系电话不能为空");
            return;
        }
        final String applicationTime = String.valueOf(mTvCreateTime.getText());
        if (TextUtils.isEmpty(applicationTime)) {
            toast("申请时间不能为空");
            return;
        }
        final String doorTime = String.valueOf(mTvFinishTime.getText());
        if (TextUtils.isEmpty(doorTime)) {
            toast("要求达到时间不能为空");
            return;
        }
        Mydialog.Show(this);
        String url;
        boolean isNewUrl;
        // Roles 6, 7, 14, 15 and 31 use the add-work-order endpoint with its extra fields; every
        // other role uses the customer endpoint. Cons.ossUserBean must already be set, since its
        // role is read without a null check.
        int role = Cons.ossUserBean.getRole();
        if (role == 6 || role == 14 || role == 7 || role == 15 || role == 31) {
            url = OssUrls.postOssAddWorkOrder();
            isNewUrl = true;
        } else {
            url = OssUrls.postOssCustomerAddWorkOrder();
            isNewUrl = false;
        }
        // Copied into a final local so the anonymous listener can read it.
        final boolean newUrl = isNewUrl;
        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("title", title.trim());
                params.put("serviceType", String.valueOf(mServiceType));
                params.put("groupId", String.valueOf(mGroupId));
                params.put("customerName", company);
                params.put("contact", contact);
                params.put("applicationTime", applicationTime);
                params.put("doorTime", doorTime);
                params.put("addressNo", String.valueOf(mEtAddress.getText()));
                params.put("remarks", String.valueOf(mEtReMark.getText()));

                // The two endpoints take the receiver ids and engineer type under different keys:
                // workerPd and selectType here, id and type otherwise. This branch also sends
                // workOrderId "0", an empty workOrder and authorized "0".
                if (newUrl) {
                    params.put("workOrderId", "0");
                    params.put("workOrder", "");
                    if (type == 2) {
                        params.put("selectType", "2");
                    } else {
                        params.put("selectType", "1");
                    }
                    params.put("workerPd", String.valueOf(mEnginerId));
                    params.put("authorized", "0");
                } else {
                    if (type == 2) {
                        params.put("type", "2");
                    } else {
                        params.put("type", "1");
                    }
                    params.put("id", String.valueOf(mEnginerId));
                }
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // On result 1 the caller receives RESULT_OK and the screen closes. Other
                    // results show the server message, and parse errors are only printed.
                    if (result == 1) {
                        toast(R.string.all_success);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        OssUtils.showOssToast(mContext, msg, result);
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
     * Time picking is handed to MyUtils.showTotalTime, which fills the given label; addOrder later
     * reads that label's text as the time value.
     */
    private void dialogSetTime(TextView textView) {
        MyUtils.showTotalTime(this, textView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the receiver picker with a non-empty list is used. It
        // replaces, rather than extends, any ids and label chosen earlier, including those added
        // from the popup.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<OssEngineerBean> engineerBeans = data.getParcelableArrayListExtra("ENGINEER_BEAN");
            if (engineerBeans != null && engineerBeans.size() > 0) {
                mEnginerId = new StringBuilder();
                sbName = new StringBuilder();
                for (OssEngineerBean bean : engineerBeans) {
                    // type is overwritten on each pass, so the last engineer's type decides
                    // selectType or type in addOrder.
                    type = bean.getEngineerType();
                    mEnginerId.append(bean.getId()).append("_");
                    String jobid = bean.getJobId();
                    // Example: a type-1 engineer named A with jobId J1, then a type-2 engineer
                    // with company C and an empty jobId, give the label "A(J1);C;".
                    String name = type == 2 ? bean.getCompanyName() : bean.getName();
                    if (!TextUtils.isEmpty(name)) {
                        sbName.append(name);
                        if (!TextUtils.isEmpty(jobid)) {
                            sbName.append("(").append(jobid).append(")");
                        }
                    } else {
                        // With no name, the jobId alone is shown before the separator.
                        sbName.append(jobid);
                    }
                    sbName.append(";");
                }
                mTvEngineer.setText(String.valueOf(sbName));
            }
        }
    }
}
