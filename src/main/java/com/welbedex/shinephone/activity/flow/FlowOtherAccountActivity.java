/*
 * Builds a list of datalogger serial numbers, checking each one with the server before adding it,
 * and returns the chosen entries to the previous screen. Pressing add first rejects blank input
 * and serials already in the list, then asks the server about the serial. Only entries whose
 * simRenewFee is 1 are added, already marked checked. Rows can be swiped to reveal a delete item.
 * The header confirm action posts FlowUtil.getAllSelect(mAdapter) on EventBus and closes the
 * activity.
 */
package com.welbedex.shinephone.activity.flow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.flow.FlowMainAdapter;
import com.welbedex.shinephone.bean.flow.FlowMainBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.flow.FlowUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class FlowOtherAccountActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.etSN)
    EditText mEtSN;
    @BindView(R.id.btnAddSN)
    Button mBtnAddSN;

    private String mTitle;
    private List<FlowMainBean> mList;
    private FlowMainAdapter mAdapter;
    /**
     * Shown when the server returns an entry that cannot be renewed.
     */
    String noteStr = "该采集器暂未获得续费权限,详情请咨询公司客服。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_other_account);
        ButterKnife.bind(this);
        // The intent is read before the header is set up because the header title uses mTitle.
        initIntent();
        initHeaderView();
        initRecyclerView();
        initListener();
    }

    /**
     * Looks up one serial on the server and appends it to the adapter only if renewal is allowed.
     * The loading dialog is dismissed here only when parsing throws.
     */
    private void addDatalogSn(final String datalogSn) {
        Mydialog.Show(this);
        PostUtil.postObj(OssUrls.postDatalogSnExist(), new PostUtil.PostListenerObj() {
            @Override
            public void Params(Map<String, Object> params) {
                // The server takes an array of serials, so the single serial is wrapped in a
                // one-element array. The account server URL is sent with it.
                params.put("datalogOldList", new String[]{datalogSn});
                params.put("serverUrl", Cons.getAccount_url());
            }

            @Override
            public void success(String json) {
                try {
                    // An empty response body is ignored, and the list is left unchanged.
                    if (!(TextUtils.isEmpty(json))) {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        if (result == 1) {
                            JSONArray JSONArray = jsonObject.getJSONArray("obj");
                            if (JSONArray != null && JSONArray.length() > 0) {
                                Gson gson = new Gson();
                                // Only the first element is parsed, because exactly one serial was
                                // sent.
                                FlowMainBean bean = gson.fromJson(JSONArray.get(0).toString(), FlowMainBean.class);
                                // A null bean or any simRenewFee other than 1 shows noteStr
                                // instead of adding the row.
                                if (bean != null && bean.getSimRenewFee() == 1) {//允许续费
                                    bean.setCheck(true);
                                    mAdapter.addData(bean);
                                } else {
                                    MyControl.circlerDialog(FlowOtherAccountActivity.this, noteStr, -1, false);
                                }
                            }
                        } else {
                            // When the result is not 1, the server's message is shown as a toast.
                            toast(jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Mydialog.Dismiss();
                }
            }

            @Override
            public void LoginError(String s) {

            }
        });

    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The dimension is converted from pixels to dip and then truncated to an int for the
            // text size.
            float textsize = MyUtils.px2dip(mContext, getResources().getDimension(R.dimen.x12));

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(Color.RED)
                    .setText(getString(R.string.MessagesActivity_delete))
                    .setTextSize((int) textsize)
                    .setTextColor(Color.WHITE)
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.x60))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The right menu holds only this one item, so menu position 0 always means delete.
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。

        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (menuPosition == 0) {//删除
                // Removes the swiped row by its adapter position.
                mAdapter.remove(adapterPosition);
            }
        }
    };

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new FlowMainAdapter(R.layout.item_flow_other_account, mList);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
        }
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);
        setHeaderTvTitle(headerView, getString(R.string.about_cache_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm hands the current selection to whichever subscriber listens for it, then
                // closes this screen.
                EventBus.getDefault().post(FlowUtil.getAllSelect(mAdapter));
                finish();
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick(R.id.btnAddSN)
    public void onViewClicked() {
        // The input is not trimmed. A serial with spaces is sent as typed and is compared exactly
        // by isExistSn.
        String sn = mEtSN.getText().toString();
        if (!TextUtils.isEmpty(sn)) {
            if (isExistSn(sn)) {
                toast(R.string.dataloggers_add_no_exist);
            } else {
                addDatalogSn(sn);
            }
        } else {
            toast(R.string.all_blank);
        }
    }

    /**
     * Scans the adapter rows in a linear pass with an exact, case-sensitive match on the datalog
     * serial. It returns false when the adapter has no data list.
     */
    private boolean isExistSn(String newSn) {
        boolean isExist = false;
        List<FlowMainBean> data = mAdapter.getData();
        if (data != null) {
            for (FlowMainBean flowMainBean : data) {
                if (newSn.equals(flowMainBean.getDatalogSn())) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }
}
