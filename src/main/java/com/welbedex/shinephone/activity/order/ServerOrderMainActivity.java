/*
 * Shows a paged list of work orders loaded from the server, filtered by a status radio group and a
 * title search box. onCreate binds views, inflates a list header that holds the radio group, the
 * count label and the filter label, then wires the listeners. Resuming, swipe-to-refresh, the
 * search click and a status change each reload page 1 through refreshGD, while the list's load
 * callback asks for the next page. refreshGD posts the filter, parses the pager from the reply
 * into the shared adapter list and updates the page counters, stepping the page back when a
 * request fails. Tapping a row opens either a reply screen or a detail screen, chosen by the row's
 * server type.
 */
package com.welbedex.shinephone.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssGDorKFListAdapter;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.ossactivity.OssGDReplyQuesActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerOrderMainActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener, MyListView.ILoadListener {

    //=========================工单=========================×
    @BindView(R.id.listView)
    MyListView listView;
    //=========================工单=========================×
    private List<OssGDQuestionListBean> gdList = new ArrayList<>();
    /**
     * Status filter sent with every request; -1 is the value chosen by the first radio button
     * (rb0) and the start value.
     */
    private int gdStatus = -1;
    private String headerText;
    private RadioButton radioGroupGD_rb0;
    private RadioButton radioGroup3_rb_add01;
    private RadioButton radioGroupGD_rb1;
    private RadioButton radioGroupGD_rb2;
    private RadioButton radioGroupGD_rb3;
    private RadioButton radioGroupGD_rb4;
    private RadioGroup radioGroupGD;
    private TextView tvCount;
    private TextView tvHeaderText;
    /**
     * Overwritten from the reply's pager after each successful load; loadData compares it with
     * totalPageGD to decide whether another page exists.
     */
    private int currentPageGD = 1;
    private int totalGD;
    private String mUserName = "";
    /**
     * The start value is never sent, because initView sets this to 1 or 2 before any request.
     */
    private int mServerId = 9;
    private int totalPageGD = 1;
    private View header_listView;
    private OssGDorKFListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so the click handler reads exactly the rows
     * the adapter shows.
     */
    private List<OssGDQuestionListBean> mList;
    private View headerView;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_main);
        // Binding must come first: the init methods below use the bound listView and
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        initHeaderView();
        // initView creates header_listView and radioGroupGD, so it must run before initListView
        // adds the header and initListener registers on the group.
        initView();
        initListView();
        initListener();

    }

    private void initListener() {
        listView.setOnILoadListener(this);
        radioGroupGD.setOnCheckedChangeListener(this);
        swipeRefreshLayout.setOnRefreshListener(()->
                refreshGD(etContent.getText().toString().trim(), gdStatus, 1));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            //跳过列表头部等非数据行
            if (position < 1 || position > mList.size()) return;
            // The header view takes list position 0, so row positions are one ahead of mList
            // indexes: position 3 reads mList.get(2).
            OssGDQuestionListBean bean = mList.get(position - 1);
            // Server type 1 opens the reply screen with the fields as string extras and type 100;
            // any other type passes the whole bean to the detail screen.
            if(bean.getServerType() == 1){
                Intent mIntent = new Intent(this, OssGDReplyQuesActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("id", bean.getQuestionId() + "");
                mBundle.putString("userId", Cons.userId);
                mBundle.putString("content", bean.getContent());
                mBundle.putString("title", bean.getTitle());
                mBundle.putString("status", bean.getStatus() + "");
                mBundle.putString("lastTime", bean.getLastTime());
                mBundle.putInt("type", 100);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }else{
                Intent intent = new Intent(this, ServerOrderDeticalActivity.class);
                intent.putExtra("bean", mList.get(position - 1));
                jumpTo(intent, false);
            }

        });
    }

    @OnClick(R.id.flSearch)
    public void flSearch(View v){
        refreshGD(etContent.getText().toString().trim(), gdStatus, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the foreground, including the first start
        // right after onCreate, so changes made on the screens opened from here show on return.
        refreshGD(etContent.getText().toString().trim(), gdStatus, 1);
    }

    private void initHeaderView() {
        headerView = this.findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m我的工单));
        setHeaderImage(headerView, R.drawable.add_shebei, Position.RIGHT, v -> jumpTo(ServerOrderAddActivity.class, false));
    }

    public void setCountText(int mTotalNum) {
        // Shows rows loaded so far against the server total: with 20 rows loaded out of 35 the
        // label reads "20/35". The header is not counted, since it is added to the list view and
        // not to the adapter.
        int count = mAdapter.getCount();
        tvCount.setText(count + "/" + mTotalNum);
    }


    private void initView() {

        if (Cons.userBean != null) {
            mUserName = Cons.userBean.getAccountName();
        }
        String url = Cons.account_url;

        // The two listed host values select server id 1; any other account URL, including null,
        // selects 2, because equals is called on the literal.
        if ("server.example".equals(url) || "server-api.example".equals(url)) {
            mServerId = 1;
        } else {
            mServerId = 2;
        }

        // Inflated against listView so its layout params fit the list, but not attached;
        // initListView adds it as the list header.
        header_listView = LayoutInflater.from(mContext).inflate(R.layout.header_server_order_main, listView, false);
        radioGroupGD_rb0 = header_listView.findViewById(R.id.radioGroup3_rb0);
        radioGroup3_rb_add01 = header_listView.findViewById(R.id.radioGroup3_rb_add01);
        radioGroupGD_rb1 = header_listView.findViewById(R.id.radioGroup3_rb1);
        radioGroupGD_rb2 = header_listView.findViewById(R.id.radioGroup3_rb2);
        radioGroupGD_rb3 = header_listView.findViewById(R.id.radioGroup3_rb3);
        radioGroupGD_rb4 = header_listView.findViewById(R.id.radioGroup3_rb4);
        radioGroupGD = header_listView.findViewById(R.id.radioGroup3);
        tvCount = header_listView.findViewById(R.id.tvCount);
        tvHeaderText = header_listView.findViewById(R.id.tvHeaderText);
        swipeRefreshLayout.setColorSchemeResources(R.color.headerView);
    }

    private void initListView() {
        mList = new ArrayList<>();
        mAdapter = new OssGDorKFListAdapter(mContext, mList);
        listView.addHeaderView(header_listView);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the work-order group is handled; an id missing from the switch leaves gdStatus
        // unchanged but still reloads.
        if (group == radioGroupGD) {
            switch (checkedId) {
                case R.id.radioGroup3_rb0:
                    gdStatus = -1;
                    break;
                case R.id.radioGroup3_rb1:
                    gdStatus = 2;
                    break;
                case R.id.radioGroup3_rb2:
                    gdStatus = 3;
                    break;
                case R.id.radioGroup3_rb3:
                    gdStatus = 4;
                    break;
                case R.id.radioGroup3_rb4:
                    gdStatus = 5;
                    break;
                case R.id.radioGroup3_rb_add01:
                    gdStatus = 1;
                    break;
            }
            refreshGDShowStatus(group, checkedId);
        }
    }

    private void refreshGDShowStatus(RadioGroup group, @IdRes int checkedId) {
        refreshGD(etContent.getText().toString().trim(), gdStatus, 1);
        // The header label mirrors the text of the checked radio button.
        headerText = ((RadioButton) group.findViewById(checkedId)).getText().toString();
        tvHeaderText.setText(headerText);
    }

    @Override
    public void loadData() {
        // Fetches the next page only while pages remain: on page 2 of 3 it asks for page 3; on
        // page 3 of 3 it just calls loadFinish to end the loading footer.
        if (currentPageGD < totalPageGD) {
            currentPageGD++;
            refreshGD(etContent.getText().toString().trim(), gdStatus, currentPageGD);
        } else {
            listView.loadFinish();
        }
    }

    private void refreshGD(final String title, final int status, final int page) {
        // The progress dialog is dismissed in both success and LoginError.
        Mydialog.Show(this,"");
        PostUtil.post(OssUrls.postServerWorkOrderPage(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serverName", mUserName);
                params.put("serverid", String.valueOf(mServerId));
                // The same status value is sent under two keys.
                params.put("status", String.valueOf(status));
                params.put("workOrderStatus", String.valueOf(status));
                params.put("page", String.valueOf(page));
                params.put("workOrderType", "-1");
                params.put("title", title);
            }

            @Override
            public void success(String json) {
                swipeRefreshLayout.setRefreshing(false);
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        JSONObject pager = obj.getJSONObject("pager");
                        // The page counters come from the reply, not from the requested page
                        // number.
                        currentPageGD = pager.getInt("offset");
                        totalPageGD = pager.getInt("pages");
                        totalGD = pager.getInt("total");
                        JSONArray array = pager.getJSONArray("datas");
                        List<OssGDQuestionListBean> newList = new ArrayList<>();
                        for (int i = 0, length = array.length(); i < length; i++) {
                            OssGDQuestionListBean bean = new Gson().fromJson(array.getJSONObject(i).toString(), OssGDQuestionListBean.class);
                            bean.setType(2);
                            newList.add(bean);
                        }
                        // The flag passed to addAll is true for a page-1 load (resume, refresh,
                        // search, filter change) and false for a page fetched by loadData.
                        if (page == 1) {
                            mAdapter.addAll(newList, true);
                        } else {
                            mAdapter.addAll(newList, false);
                        }
                        setCountText(totalGD);
                        // gdList is rebuilt as a copy of the adapter rows after every successful
                        // load.
                        gdList.clear();
                        gdList.addAll(mList);
                        listView.loadFinish();
                    }else{
                        // A result other than 1 shows the server's msg text.
                        OssUtils.showOssToast(mContext,jsonObject.getString("msg"),result);
                        listView.loadFinish();
                        // Undoes the increment made by loadData so the same page is asked for
                        // again next time; the counter never drops below 1.
                        if (currentPageGD > 1) {
                            currentPageGD = currentPageGD - 1;
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is treated like a failed page: the list and spinner are
                    // stopped and the page counter is stepped back.
                    e.printStackTrace();
                    listView.loadFinish();
                    swipeRefreshLayout.setRefreshing(false);
                    if (currentPageGD > 1) {
                        currentPageGD = currentPageGD - 1;
                    }
                }
            }

            @Override
            public void LoginError(String message) {
                // The failure callback performs the same cleanup as a failed parse, plus
                // dismissing the dialog.
                Mydialog.Dismiss();
                listView.loadFinish();
                swipeRefreshLayout.setRefreshing(false);
                if (currentPageGD > 1) {
                    currentPageGD = currentPageGD - 1;
                }
            }
        });
    }


}
