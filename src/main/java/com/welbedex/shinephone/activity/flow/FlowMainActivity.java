package com.welbedex.shinephone.activity.flow;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.flow.FlowMainAdapter;
import com.welbedex.shinephone.bean.flow.FlowMainBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.flow.FlowUtil;
import com.welbedex.shinephone.util.max.Arith;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data-plan renewal: the account's dataloggers that may be renewed, the number of years and the
 * price; goes on to payment with the ticked ones.
 */
public class FlowMainActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    private View headerView;
    private RecyclerView mRecyclerView;
    private TextView mTvPrice;
    private TextView mTvYear;
    private TextView mTvTotalPrice;

    private FlowMainAdapter mAdapter;
    /**
     * Price of one datalogger for one year, taken from the "price" extra. It is 0 when the extra
     * is missing, and then every total is 0.
     */
    private double price;
    private int year = 1;
    /**
     * The only choices selectYear offers, so year always stays between 1 and 5.
     */
    private final String[] years = {"1", "2", "3", "4", "5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_main);
        // Registered for its whole lifetime so that lists posted from FlowOtherAccountActivity
        // arrive here. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        price = getIntent().getDoubleExtra("price", 0d);
        initViews();
        initHeaderView();
        // Nothing is ticked yet, so this shows a total of ￥0.0 until rows are ticked.
        refreshTotal();
        getDatalogList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        headerView = findViewById(R.id.headerView);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvPrice = findViewById(R.id.tvPrice);
        mTvYear = findViewById(R.id.tvYear);
        mTvTotalPrice = findViewById(R.id.tvTotalPrice);
        mTvPrice.setText("￥" + price);
        mTvYear.setText(String.valueOf(year));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FlowMainAdapter(R.layout.item_flow_other_account, new ArrayList<FlowMainBean>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        findViewById(R.id.llYear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectYear();
            }
        });
        findViewById(R.id.btnOther).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FlowMainActivity.this, FlowOtherAccountActivity.class);
                intent.putExtra("title", ((TextView) v).getText().toString());
                startActivity(intent);
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPay();
            }
        });
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, "流量续费");
        setHeaderTvTitle(headerView, "订单记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(FlowOrderRecordActivity.class, false);
            }
        });
    }

    /**
     * Asks the server which of the account's dataloggers may be renewed.
     */
    private void getDatalogList() {
        Mydialog.Show(this);
        PostUtil.postObj(OssUrls.postDatalogSnExist(), new PostUtil.PostListenerObj() {
            @Override
            public void Params(Map<String, Object> params) {
                // With no logged-in user, an empty username is sent instead of failing locally.
                params.put("username", Cons.userBean == null ? "" : Cons.userBean.getAccountName());
                params.put("datalogOldList", new String[0]);
                params.put("serverUrl", Cons.getAccount_url());
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") == 1) {
                        JSONArray array = jsonObject.optJSONArray("obj");
                        List<FlowMainBean> list = new ArrayList<>();
                        Gson gson = new Gson();
                        for (int i = 0; array != null && i < array.length(); i++) {
                            FlowMainBean bean = gson.fromJson(array.get(i).toString(), FlowMainBean.class);
                            // Only dataloggers with simRenewFee == 1 are listed. Any others in the
                            // reply are dropped.
                            if (bean != null && bean.getSimRenewFee() == 1) {
                                list.add(bean);
                            }
                        }
                        // Replaces the whole list, including rows that onEventFlowMainBeans added
                        // before this reply came.
                        mAdapter.setNewData(list);
                        refreshTotal();
                    } else {
                        toast(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is only logged, and the list stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private void selectYear() {
        new AlertDialog.Builder(this)
                .setItems(years, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        year = Integer.parseInt(years[which]);
                        mTvYear.setText(years[which]);
                        refreshTotal();
                    }
                })
                .show();
    }

    /**
     * The total is price times years times the number of ticked rows. For example, 30 × 2 years ×
     * 3 rows = 180.
     */
    private double getTotal() {
        int count = FlowUtil.getAllSelect(mAdapter).size();
        return Arith.mul(Arith.mul(price, year), count);
    }

    private void refreshTotal() {
        // Concatenating a double gives one decimal at least, e.g. "￥180.0".
        mTvTotalPrice.setText("￥" + getTotal());
    }

    private void toPay() {
        List<FlowMainBean> select = FlowUtil.getAllSelect(mAdapter);
        // With nothing ticked, the user gets a toast and the payment screen does not open.
        if (select.isEmpty()) {
            toast(R.string.all_blank);
            return;
        }
        // Serial numbers are joined with commas and no trailing comma, e.g. "A,B".
        StringBuilder sns = new StringBuilder();
        for (FlowMainBean bean : select) {
            if (sns.length() > 0) {
                sns.append(",");
            }
            sns.append(bean.getDatalogSn());
        }
        Intent intent = new Intent(this, FlowPayMainActivity.class);
        // Recomputed from the current ticks, so the amount matches the total on screen.
        intent.putExtra("amount", getTotal());
        intent.putExtra("year_flow", year);
        intent.putExtra("sns_flow", sns.toString());
        startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FlowMainBean bean = mAdapter.getItem(position);
        // Toggles the tick. The total follows on every tap.
        bean.setCheck(!bean.isCheck());
        mAdapter.notifyItemChanged(position);
        refreshTotal();
    }

    /**
     * Dataloggers picked on FlowOtherAccountActivity join the list, without repeats. Every List on
     * the bus reaches here, so only FlowMainBean items are taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFlowMainBeans(List list) {
        if (list == null) {
            return;
        }
        for (Object o : list) {
            if (!(o instanceof FlowMainBean)) {
                continue;
            }
            FlowMainBean bean = (FlowMainBean) o;
            boolean exist = false;
            for (FlowMainBean old : mAdapter.getData()) {
                // Rows are matched by datalogSn. A match is ticked instead of added twice. A row
                // without a serial number never matches.
                if (!TextUtils.isEmpty(old.getDatalogSn()) && old.getDatalogSn().equals(bean.getDatalogSn())) {
                    old.setCheck(true);
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                mAdapter.addData(bean);
            }
        }
        // Redraws every row, because rows already in the list may have just been ticked.
        mAdapter.notifyDataSetChanged();
        refreshTotal();
    }
}
