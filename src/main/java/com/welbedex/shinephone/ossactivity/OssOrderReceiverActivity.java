/*
 * Lets the user pick receivers, either several engineers or one company, in a two-column grid
 * whose last engineer item or only company item is an add placeholder (type 1). On create it binds
 * views, reads the user's role, builds the grid with its placeholder, wires listeners and posts a
 * request with role 30 whose success fills mData. Tapping the placeholder or the search icon opens
 * OssSelectReceiverActivity with mData; the bean it returns is put in the list by addDate through
 * onActivityResult. mType, switched by the radio group, decides which list the adapter shows and
 * what OK returns under "ENGINEER_BEAN" with RESULT_OK.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssOrderReceiverAdapter;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own RadioGroup listener to switch between the engineer and company lists.
 */
public class OssOrderReceiverActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.radioGroup0)
    RadioGroup mRadioGroup0;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnOK)
    Button mBtnOK;
    /**
     * Only seeds the adapter; afterwards the adapter is fed mEngineers or mCompanys through
     * replaceData.
     */
    private List<OssEngineerBean> mList;
    private OssOrderReceiverAdapter mAdapter;

    /**
     * Matches the picker launch in jumpSelectReceiver to the check in onActivityResult.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * Stays null until the engineer-list request succeeds; jumpSelectReceiver shows an error
     * dialog instead of opening the picker while it is null.
     */
    private OssEngineerListBean.Engineers mData;
    /**
     * Set in initView; addDate reads it to pick the engineer placeholder's engineerType.
     */
    private int mRole;
    /**
     * 0 shows engineers, 1 shows a company; it starts at 0.
     */
    private int mType;
    private String note_select_engineer = "请选择接收人";
    @BindView(R.id.radioGroup0_rb1)
    RadioButton mRadioGroup0Rb1;
    @BindView(R.id.radioGroup0_rb2)
    RadioButton mRadioGroup0Rb2;
    /**
     * Keeps the placeholder last, with chosen engineers inserted before it.
     */
    private List<OssEngineerBean> mEngineers = new ArrayList<>();
    /**
     * Holds one element: the placeholder or the chosen company.
     */
    private List<OssEngineerBean> mCompanys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_order_receiver);
        ButterKnife.bind(this);
        // initView runs before initRecyclerView so mRole is set when addDate first builds the
        // placeholder.
        initView();
        initRecyclerView();
        initListener();
        // The list arrives asynchronously, so a tap before it lands finds mData null.
        obtainEngineers();
    }

    private void obtainEngineers() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssEngineerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The request asks for role "30" only.
                params.put("role", "30");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jbData = new JSONObject(json);
                    int result = jbData.getInt("result");
                    // A result of 1 means success; any other value shows the server's msg with
                    // that code.
                    if(result == 1) {
                        Gson gson = new Gson();
                        OssEngineerListBean engineerList = gson.fromJson(json, OssEngineerListBean.class);
                        mData = engineerList.getObj();
                    } else {
                        OssUtils.showOssToast(mContext, jbData.getString("msg"), result );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String version) {

            }
        });

    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        mAdapter = new OssOrderReceiverAdapter(mList);
        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mAdapter);
        // With both lists empty, this only adds the engineer placeholder, since mType is still 0.
        addDate(null);
    }

    /**
     * Example: mEngineers [A, +] with bean B becomes [A, B, +]; in company mode an empty list gets
     * a placeholder of engineerType 2, and a bean replaces index 0. A new placeholder is built
     * each call but used only when the list is empty.
     */
    private void addDate(OssEngineerBean bean) {
        OssEngineerBean lastBean = new OssEngineerBean();
        lastBean.setType(1);
        if(mType == 0) {
            lastBean.setName(getString(R.string.DataloggersAct_add));
            if(mEngineers.size() == 0) {
                if(mRole == 31) {
                    // Role 31 gives the placeholder engineerType 1, every other role 0; this type
                    // is passed to the picker.
                    lastBean.setEngineerType(1);
                } else {
                    lastBean.setEngineerType(0);
                }
                mEngineers.add(lastBean);
            } else if(bean != null){
                mEngineers.add(mEngineers.size() - 1, bean);
            }
            mAdapter.replaceData(mEngineers);
        } else if(mType == 1){
            lastBean.setCompanyName(getString(R.string.DataloggersAct_add));
            if(mCompanys.size() == 0) {
                lastBean.setEngineerType(2);
                mCompanys.add(lastBean);
            } else if(bean != null){
                mCompanys.set(0, bean);
            }
            mAdapter.replaceData(mCompanys);
        }

    }

    private void initListener() {
        mRadioGroup0.setOnCheckedChangeListener(this);
        // flCancel removes the item from both the backing list and the adapter; in company mode
        // addDate(null) then restores the placeholder in the now empty list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.flCancel:
                    if(mType == 0) {
                        mEngineers.remove(position);
                        mAdapter.remove(position);
                    } else {
                        mCompanys.remove(position);
                        mAdapter.remove(position);
                        addDate(null);
                    }
                    break;
                default:
                    break;
            }
        });
        // A plain item tap opens the picker with an empty search string.
        mAdapter.setOnItemClickListener((adapter, view, position) -> jumpSelectReceiver(0,position));
    }

    private void jumpSelectReceiver(int type, int position) {

        // Ignores positions outside the adapter, and only placeholder items (type 1) open the
        // picker.
        if(position >= 0 && position <= mAdapter.getItemCount() - 1) {
            OssEngineerBean item = mAdapter.getItem(position);
            if(item.getType() == 1) {
                if(mData == null) {
                    OssUtils.showOssDialog(this, "获取接收人失败,请重新进入此页面！", -1, true, null);
                } else {
                    String search = "";
                    // type 1 means the search icon started the jump, so the title text is passed
                    // as the search string.
                    if(type == 1) {
                        search = String.valueOf(mEtTitle.getText());
                    }
                    OssSelectReceiverActivity.jumpActForResult(this, item.getEngineerType(), mData, search, REQUEST_CODE);
                }
            }
        }
    }

    private void initView() {
        mIvLeft.setImageResource(R.drawable.back);
        mIvRight.setImageResource(R.drawable.icon_search_oss);
        mRole = Cons.ossUserBean.getRole();
        // Only roles 1, 2 and 3 see the engineer/company switch; other roles stay in engineer
        // mode.
        if(mRole == 1 || mRole == 2 || mRole == 3) {
            MyUtils.showAllView(mRadioGroup0);
        }
        mEtTitle.setHint(R.string.all_import);
    }


    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // Targets the last item, which in engineer mode is the placeholder.
                jumpSelectReceiver(1,mAdapter.getItemCount() - 1);
                break;
            case R.id.btnOK:
                int size = mAdapter.getItemCount();
                if(mType == 0) {
                    // Size counts the placeholder, so 1 or less means no engineer has been chosen.
                    if(size <= 1) {
                        toast(note_select_engineer);
                    } else {
                        ArrayList<OssEngineerBean> list = new ArrayList<>();
                        list.addAll(mAdapter.getData());
                        // Drops the trailing placeholder before returning the list.
                        list.remove(size - 1);
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("ENGINEER_BEAN", list);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ArrayList<OssEngineerBean> list = new ArrayList<>();
                    list.addAll(mAdapter.getData());
                    // Only index 0 is checked: type 1 there means the company placeholder is still
                    // unreplaced.
                    if(list!= null && list.size() > 0) {
                        OssEngineerBean item = mAdapter.getItem(0);
                        int type = item.getType();
                        if(type == 1) {
                            toast(note_select_engineer);
                        } else {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("ENGINEER_BEAN", list);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioGroup0_rb1:
                mType = 0;
                // Shows the kept engineer list without rebuilding it.
                mAdapter.replaceData(mEngineers);
                break;
            case R.id.radioGroup0_rb2:
                mType = 1;
                // On the first switch this creates the company placeholder; later it just shows
                // mCompanys again.
                addDate(null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            OssEngineerBean addBean = data.getParcelableExtra("ENGINEER_BEAN");
            if(mType == 0) {
                boolean hasRepeat = false;
                List<OssEngineerBean> list = mAdapter.getData();
                for (OssEngineerBean bean : list) {
                    // Example: list [A(id 5), +] and a returned bean with id 5 sets hasRepeat, so
                    // no duplicate is added.
                    if(addBean.getId() == bean.getId() ) {
                        hasRepeat = true;
                        break;
                    }
                }
                if(!hasRepeat) {
                    addDate(addBean);
                }
            }else {
                // In company mode the returned bean always replaces the current one.
                addDate(addBean);
            }

        }
    }
}
