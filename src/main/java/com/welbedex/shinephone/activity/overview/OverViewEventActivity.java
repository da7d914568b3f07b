/*
 * Shows a list of alarm events, either from a JSON list passed in the intent or loaded page by
 * page from the server for one device. initIntent reads the extras, initRecyclerView sets up the
 * adapter and any preloaded rows and then calls refresh, and initListener enables load-more only
 * when a device type was passed. refresh posts the device serial, type and page number, copies
 * plant and location fields from the reply onto each event and appends them; a failure steps the
 * page back. Tapping a row opens the detail screen with that event as JSON, and tapping the title
 * scrolls smoothly to the top.
 */
package com.welbedex.shinephone.activity.overview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.overview.OVEventAdapter;
import com.welbedex.shinephone.bean.OverViewEventMainBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverViewEventActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    private OVEventAdapter mEventAdapter;
    private List<OVUserCenterDataBean.EventMessBeanListBean> mEventList;
    private String eventTitle = "";
    public static final String EVENT_JSON = "event_json";
    public static final String DEVICE_TYPE = "device_type";
    /**
     * Both jumpActivity overloads set their extras through these constants, so callers outside the
     * class only need the helpers.
     */
    private static final String DEVICE_SN = "device_sn";
    private String mEventJson;

    /**
     * -1 selects list mode: refresh returns at once and no load-more listener is set.
     */
    private int mDeviceType = -1;
    private String mDeviceSn = "";
    private int currentPage = 1;//当前页
    private int totalPage = 1;//总页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_event);
        ButterKnife.bind(this);
        // Must run first, because initRecyclerView reads mEventJson and initListener reads
        // mDeviceType.
        initIntent();

        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mEventAdapter.setOnItemClickListener(this);

        if (mDeviceType != -1) {
            mEventAdapter.setOnLoadMoreListener(() -> {
                // Stops at totalPage, e.g. on page 3 of 3 it ends loading; otherwise it advances
                // the page and appends the next batch.
                if (currentPage >= totalPage) {
                    mEventAdapter.loadMoreEnd();
                } else {
                    currentPage++;
                    refresh();
                }
            }, mRecyclerView);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEventList = new ArrayList<>();
        mEventAdapter = new OVEventAdapter(R.layout.item_overview_event, mEventList);
        mRecyclerView.setAdapter(mEventAdapter);
        // The empty view is shown inside the recycler view's parent while the adapter has no rows.
        mEventAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());

        // Malformed JSON is caught and printed, and an empty or null parse leaves the list as it
        // is.
        if (!TextUtils.isEmpty(mEventJson)) {
            try {
                List<OVUserCenterDataBean.EventMessBeanListBean> newList = new Gson().fromJson(mEventJson,
                        new TypeToken<List<OVUserCenterDataBean.EventMessBeanListBean>>() {
                        }.getType());
                if (newList != null && newList.size() > 0) {
                    mEventAdapter.replaceData(newList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called in both modes; in list mode refresh returns without a request.
        refresh();
    }


    private void refresh() {
        //-1是直接传入告警列表，不需要分页加载
        if (mDeviceType == -1) return;
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postDeviceEventByDeviceType(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("toPageNum", String.valueOf(currentPage));
                params.put("deviceSn", mDeviceSn);
                params.put("deviceType", String.valueOf(mDeviceType));
            }

            @Override
            public void success(String json) {
                try {
                    OverViewEventMainBean bean = new Gson().fromJson(json, OverViewEventMainBean.class);
                    if (bean.getResult() == 1) {
                        OverViewEventMainBean.ObjBean beanObj = bean.getObj();
                        // The reply's pageSize field is used as the page count that load-more
                        // stops at.
                        totalPage = beanObj.getPageSize();
                        List<OVUserCenterDataBean.EventMessBeanListBean> eventList = beanObj.getEventList();
                        // Every event in the page gets the plant and location fields of the
                        // reply's top-level object.
                        for (OVUserCenterDataBean.EventMessBeanListBean item : eventList) {
                            //给每条告警补充电站信息
                            item.setPlantName(beanObj.getPlantName());
                            item.setDeviceType(beanObj.getDeviceType());
                            item.setPlantId(beanObj.getPlantId());

                            //地点
                            item.setCountry(beanObj.getCountry());
                            item.setCity(beanObj.getCity());
                            item.setPlant_lng(beanObj.getPlant_lng());
                            item.setPlant_lat(beanObj.getPlant_lat());
                            item.setPlantAddress(beanObj.getPlantAddress());
                        }
                        // Appends after whatever rows are already shown, so page 1 also appends
                        // rather than replaces.
                        mEventAdapter.addData(eventList);
                        mEventAdapter.loadMoreComplete();
                    } else {
                        refreshErrPage();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or copying fields is handled as a failed page.
                    e.printStackTrace();
                    refreshErrPage();
                }
            }

            @Override
            public void LoginError(String message) {
                refreshErrPage();
            }
        });
    }

    /**
     * Marks load-more as failed and undoes the page increment: a failed page 3 resets currentPage
     * to 2, so the next load-more asks for page 3 again. It never drops below 1.
     */
    private void refreshErrPage() {
        mEventAdapter.loadMoreFail();
        if (currentPage > 1) {
            --currentPage;
        }
    }

    private void initIntent() {
        eventTitle = getString(R.string.m告警列表);
        Intent intent = getIntent();
        try {
            mEventJson = intent.getStringExtra(EVENT_JSON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing device type extra yields -1, which puts the screen in list mode.
            mDeviceType = intent.getIntExtra(DEVICE_TYPE, -1);
            mDeviceSn = intent.getStringExtra(DEVICE_SN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIvLeft.setImageResource(R.drawable.ov_back);
        mTvTitle.setText(eventTitle);
    }

    /**
     * List mode: the events arrive as one JSON array and no server paging is done.
     */
    public static void jumpActivity(Activity act, String eventJsonList) {
        Intent intent = new Intent(act, OverViewEventActivity.class);
        intent.putExtra(EVENT_JSON, eventJsonList);
        act.startActivity(intent);
    }

    /**
     * Paged mode: events for this device serial and type are fetched from the server.
     */
    public static void jumpActivity(Activity act, String deviceSn, int deviceType) {
        Intent intent = new Intent(act, OverViewEventActivity.class);
        intent.putExtra(DEVICE_TYPE, deviceType);
        intent.putExtra(DEVICE_SN, deviceSn);
        act.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mEventAdapter) {
            // getItem can return null, so the item is checked before use.
            OVUserCenterDataBean.EventMessBeanListBean item = mEventAdapter.getItem(position);
            if (item != null) {
                // The item is passed on as JSON text, the same form the list mode takes in.
                String eventJson = new Gson().toJson(item);
                OverViewEventDeticalActivity.jumpActivity(this, eventJson);
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        case R.id.tvTitle:
            //返回顶部,自动滚动到顶部
            try {
                // Nothing to scroll when the list is empty or the views are not set up.
                if (mRecyclerView == null || mEventAdapter == null || mEventAdapter.getItemCount() <= 0) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        // SNAP_TO_START aligns the target item's top with the top of the list.
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                // 设置滚动的目标位置（这里设置为0，表示滚动到顶部）
                smoothScroller.setTargetPosition(0);

                // Keeps the animation short: with first visible row 50, the list jumps to row 8
                // and then animates from there to 0; with row 5 it only animates; at row 0 nothing
                // happens.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 8) {
                    //先快速滚动到8以内
                    mRecyclerView.scrollToPosition(8);
                }
                if (firstVisibleItemPosition > 0) {
                    //开始平滑滚动到顶部
                    layoutManager.startSmoothScroll(smoothScroller);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
    }
}
