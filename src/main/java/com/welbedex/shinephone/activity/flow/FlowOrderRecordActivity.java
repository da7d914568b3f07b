package com.welbedex.shinephone.activity.flow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.flow.FlowOrderRecordBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.flow.FlowUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The account's data-plan renewal orders; an order opens FlowOrderDeticalActivity.
 */
public class FlowOrderRecordActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    private View headerView;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<FlowOrderRecordBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_order_record);
        headerView = findViewById(R.id.headerView);
        mRecyclerView = findViewById(R.id.recyclerView);
        initHeaderView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<FlowOrderRecordBean, BaseViewHolder>(R.layout.item_flow_order_record,
                new ArrayList<FlowOrderRecordBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, FlowOrderRecordBean item) {
                helper.setText(R.id.tvOrderId, item.getWelbedexOrderId());
                helper.setText(R.id.tvTime, item.getGmt_create());
                helper.setText(R.id.tvMoney, "￥" + item.getMoney());
                // The status code is turned into display text by FlowUtil.getPayRestultByStatus.
                helper.setText(R.id.tvStatus, FlowUtil.getPayRestultByStatus(item.getStatus(), mContext));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, e.g. coming back from an order's details, so the
        // list and statuses are fetched anew each time.
        refresh();
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, "订单记录");
    }

    private void refresh() {
        Mydialog.Show(this);
        PostUtil.postObj(OssUrls.postPayOrderList(), new PostUtil.PostListenerObj() {
            @Override
            public void Params(Map<String, Object> params) {
                // With no logged-in user, an empty username is sent.
                params.put("username", Cons.userBean == null ? "" : Cons.userBean.getAccountName());
                params.put("serverUrl", Cons.getAccount_url());
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") == 1) {
                        JSONArray array = jsonObject.optJSONArray("obj");
                        List<FlowOrderRecordBean> list = new ArrayList<>();
                        Gson gson = new Gson();
                        for (int i = 0; array != null && i < array.length(); i++) {
                            list.add(gson.fromJson(array.get(i).toString(), FlowOrderRecordBean.class));
                        }
                        // Replaces the whole list with the reply. If the server returns an empty
                        // "obj" or none at all, the list is emptied.
                        mAdapter.setNewData(list);
                    } else {
                        // When result is not 1, the list keeps its previous contents and the
                        // server's msg is shown.
                        toast(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is only logged, and the list is left
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FlowOrderRecordBean bean = mAdapter.getItem(position);
        if (bean != null) {
            // Posted sticky before the jump, so FlowOrderDeticalActivity can still receive the
            // bean when it registers after starting. The sticky event stays on the bus until it is
            // removed.
            EventBus.getDefault().postSticky(bean);
            jumpTo(FlowOrderDeticalActivity.class, false);
        }
    }
}
