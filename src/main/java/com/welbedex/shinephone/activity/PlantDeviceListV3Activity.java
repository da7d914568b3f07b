/*
 * Lists the devices of one plant in a swipeable list and opens a detail screen for the device the
 * user taps. Both the initial load and pull-to-refresh call getDeviceList, which sends the plant
 * id and the search text as request parameters. The parsed device list then replaces the adapter's
 * data. Swiping a row shows an edit action that opens the device editor. A tap on a row picks the
 * detail activity from the device type plus subtype fields, then passes identifying extras to it.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.v2.Fragment1V2Adapter;
import com.welbedex.shinephone.bean.DeviceTotalBean;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class PlantDeviceListV3Activity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.vContainerSearch)
    View mVContainerSearch;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.ivSearch)
    ImageView mIvSearch;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ivRight)
    ImageView mIvRight;

    /**
     * Plant whose devices are requested; when empty at creation it is taken from Cons.plant.
     */
    private String mPlantId;
    private List<Fragment1ListBean> mList;
    private Fragment1V2Adapter mAdapter;
    /**
     * Search text sent as the "content" parameter; it starts empty and is replaced by the trimmed
     * search field on each search tap, so later refreshes reuse the last search.
     */
    private String mContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_device_list_v3);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.我的设备);
        // When no plant id has been set yet, the plant held in Cons.plant is used for every
        // request from this screen.
        if (TextUtils.isEmpty(mPlantId)) {
            mPlantId = Cons.plant;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new Fragment1V2Adapter(mList);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        swipeRefresh.setColorSchemeResources(R.color.title_bg_white);
        // Pull-to-refresh reruns the same request with the current mPlantId and mContent.
        swipeRefresh.setOnRefreshListener(this::getDeviceList);
        mAdapter.setOnItemClickListener(this);
        getDeviceList();
    }

    private void getDeviceList() {
        Mydialog.Show(this);
        GetUtil.getParams(Urlsutil.getAllDeviceListNew(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", mPlantId);
                params.put("content", mContent);
            }

            @Override
            public void success(String json) {
                // The refresh spinner is stopped on both success and LoginError, so a failed
                // request does not leave it spinning.
                swipeRefresh.setRefreshing(false);
                try {
                    DeviceTotalBean refreshBean = new Gson().fromJson(json, DeviceTotalBean.class);
                    List<Fragment1ListBean> deviceList = refreshBean.getDeviceList();
                    // A missing list is treated as empty, so the adapter is cleared and the
                    // nothing-found toast is shown instead of crashing on size().
                    if (null == deviceList) {
                        deviceList = new ArrayList<>();
                    }
                    // replaceData swaps in the whole new list, so a search shows only the returned
                    // devices rather than appending them.
                    mAdapter.replaceData(deviceList);
                    if (deviceList.size() == 0) {
                        T.toast(R.string.fragment1_nothing);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Swipe 的创建器，用于创建菜单
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            float textsize = MyUtils.px2dip(mContext, getResources().getDimension(R.dimen.x12));
            LogUtil.i("侧滑类型：" + viewType);
            // Only view types from 0 to 20 inclusive get a swipe menu; other row types cannot be
            // swiped open.
            if (viewType <= 20 && viewType >= 0) {

                int width = getResources().getDimensionPixelSize(R.dimen.x60);

                SwipeMenuItem setItem = new SwipeMenuItem(mContext).setBackgroundColor(ContextCompat.getColor(mContext, R.color.inverter_wait))
                        .setText(getString(R.string.fragment1_top))
                        .setTextSize((int) (textsize))
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                SwipeMenuItem editItem = new SwipeMenuItem(mContext).setBackgroundColor(ContextCompat.getColor(mContext, R.color.hint_bg_white))
                        .setText(getString(R.string.fragment1_edit))
                        .setTextSize((int) (textsize))
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the edit item is added to the right menu, so it is the item at menu
                // position 0 handled by the click listener.
                rightMenu.addMenuItem(editItem);
            }
        }
    };
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before acting, so the row is back in place when the next screen
            // opens or the toast appears.
            menuBridge.closeMenu();
            // The bridge reports a position that includes header rows; subtracting the header
            // count gives the data index. For example, adapter position 3 with 1 header selects
            // list item 2.
            int adapterPosition = menuBridge.getAdapterPosition() - mAdapter.getHeaderLayoutCount();
            Fragment1ListBean item = mAdapter.getItem(adapterPosition);
            int menuPosition = menuBridge.getPosition();
            if (menuPosition == 0) {
                // When Cons.isflag is set, the edit screen is not opened and a toast is shown
                // instead.
                if (Cons.isflag) {
                    T.toast(R.string.all_experience);
                } else {
                    // The editor receives the serial number, type, alias and inverter type of the
                    // swiped device.
                    Intent intent1 = new Intent(mContext, EditDeviceActivity.class);
                    intent1.putExtra("deviceId", item.getDeviceSn());
                    intent1.putExtra("deviceType", item.getDeviceType());
                    intent1.putExtra("deviceAilas", item.getDeviceAilas());
                    intent1.putExtra("invType", item.getInvType());
                    startActivity(intent1);
                }
            }
        }
    };


    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivSearch:
                // The search icon stores the trimmed text and reloads, so an empty field sends an
                // empty content value.
                mContent = mEtSearch.getText().toString().trim();
                getDeviceList();
                break;
            case R.id.ivRight:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception while building the intent is printed and no screen is opened.
        try {
            // Only taps from this screen's own adapter are handled.
            if (adapter == mAdapter) {
                Fragment1ListBean item = mAdapter.getItem(position);
                assert item != null;
                String deviceType = item.getDeviceType();
                boolean lost = item.isLost();
                int deviceStatus = item.getDeviceStatus();
                Intent intent = null;
                //inverter：逆变器；storage：储能；mix：mix设备
                if ("inverter".equals(deviceType)) {
                    String invType = item.getInvType();
                    // Inverter type "3" opens InverterZCDetailActivity; every other value opens
                    // InverterDetailActivity.
                    if ("3".equals(invType)) {
                        intent = new Intent(mContext, InverterZCDetailActivity.class);
                    } else {
                        intent = new Intent(mContext, InverterDetailActivity.class);
                    }
                    // The string type is turned into an int extra: "1", "2" and "3" map to
                    // themselves, and anything else, including null, maps to 0. For example, "5"
                    // opens InverterDetailActivity with invType 0.
                    if ("1".equals(invType)) {
                        intent.putExtra("invType", 1);
                    } else if ("2".equals(invType)) {
                        intent.putExtra("invType", 2);
                    } else if ("3".equals(invType)) {
                        intent.putExtra("invType", 3);
                    } else {
                        intent.putExtra("invType", 0);
                    }
                } else if ("storage".equals(deviceType)) {
                    intent = new Intent(mContext, StorageDetailActivity.class);
                    // Storage type 3 or 2 is passed through unchanged, and any other value is sent
                    // as 1.
                    if (item.getStorageType() == 3) {
                        intent.putExtra("storageType", 3);
                    } else if (item.getStorageType() == 2) {
                        intent.putExtra("storageType", 2);
                    } else {
                        intent.putExtra("storageType", 1);
                    }
                } else if ("mix".equals(deviceType)) {
                    intent = new Intent(mContext, MixDetailActivity.class);
                } else if ("spa3000".equals(deviceType.toLowerCase())) {
                    intent = new Intent(mContext, Spa3000DetailActivity.class);
                } else if ("tlx".equals(deviceType.toLowerCase())) {
                    int type = item.getType();
                    // A tlx device with type 1 opens TLXHDetailActivity; otherwise type2 decides.
                    switch (type) {
                        case 1:
                            intent = new Intent(mContext, TLXHDetailActivity.class);
                            break;
                        default:
                            int type2 = item.getType2();
                            // type2 of 0 opens TLXDetailActivity with invType 4, and any other
                            // type2 opens TLXDNBDCetailActivity without an invType extra.
                            if (type2 == 0) {
                                intent = new Intent(mContext, TLXDetailActivity.class);
                                intent.putExtra("invType", 4);
                            } else {
                                intent = new Intent(mContext, TLXDNBDCetailActivity.class);
                            }
                            break;
                    }
                }
                // A device type that matched no branch leaves intent null, so the tap does
                // nothing.
                if (null != intent) {
                    // Alias, serial number (as "id"), datalogger serial and model go into a bundle
                    // that is merged with the type, plant, lost and status extras set directly on
                    // the intent.
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceAilas", item.getDeviceAilas());
                    bundle.putString("id", item.getDeviceSn());
                    bundle.putString("datalogSn", item.getDatalogSn());
                    bundle.putString("model", item.getModel());
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("plantId", mPlantId);
                    intent.putExtra("lost", lost);
                    intent.putExtra("deviceStatus", deviceStatus);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
