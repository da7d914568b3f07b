package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.EditDeviceActivity;
import com.welbedex.shinephone.activity.InverterDetailActivity;
import com.welbedex.shinephone.activity.InverterZCDetailActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MixDetailActivity;
import com.welbedex.shinephone.activity.Spa3000DetailActivity;
import com.welbedex.shinephone.activity.StorageDetailActivity;
import com.welbedex.shinephone.activity.TLXDNBDCetailActivity;
import com.welbedex.shinephone.activity.TLXDetailActivity;
import com.welbedex.shinephone.activity.TLXHDetailActivity;
import com.welbedex.shinephone.adapter.v2.Fragment1V2Adapter;
import com.welbedex.shinephone.bean.DeviceTotalBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The current plant's devices: pull to refresh, a tap opens the device's screen, a long press edits
 * the device. The header switches the plant.
 */
public class Fragment1V2 extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    protected View mHeaderView;
    protected TextView mTvTitle;
    protected SwipeRefreshLayout mSwipeRefresh;
    protected RecyclerView mRecyclerView;
    protected Fragment1V2Adapter mAdapter;
    protected String mPlantId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1_v2, container, false);
        mHeaderView = view.findViewById(R.id.headerView);
        mTvTitle = mHeaderView.findViewById(R.id.tvTitle);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Read from Cons.plant each time the view is made; changePlant changes only this
        // fragment's copy.
        mPlantId = Cons.plant;
        initHeaderView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fragment1V3 inflates its header against mRecyclerView during this call, so mRecyclerView
        // must be set before it.
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        mSwipeRefresh.setOnRefreshListener(this::refresh);
        // Registered with the view and unregistered in onDestroyView, so events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Loads on every view creation, including a return from the back stack.
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView; EventBus throws on a second register if this
        // were skipped.
        EventBus.getDefault().unregister(this);
    }

    protected Fragment1V2Adapter createAdapter() {
        return new Fragment1V2Adapter(new ArrayList<>());
    }

    private void initHeaderView() {
        mTvTitle.setText(R.string.我的设备);
        ImageView ivLeft = mHeaderView.findViewById(R.id.ivLeft);
        ImageView ivRight = mHeaderView.findViewById(R.id.ivRight);
        if (getActivity() instanceof MainActivity) {
            MainActivity main = (MainActivity) getActivity();
            // Back to the plant list only when the plant list comes first.
            if (main.isPlantListFirst()) {
                ivLeft.setOnClickListener(v -> main.showPlantList());
            } else {
                ivLeft.setVisibility(View.GONE);
            }
            ivRight.setImageResource(R.drawable.server_exchange);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(v -> main.toPlantManager());
        } else {
            // Outside MainActivity, the left icon just closes the host.
            ivLeft.setOnClickListener(v -> getActivity().finish());
        }
    }

    /** Shows another plant's devices. */
    public void changePlant(String plantId) {
        mPlantId = plantId;
        refresh();
    }

    protected void refresh() {
        getDeviceList();
    }

    protected void showDevices(List<Fragment1ListBean> list) {
        mAdapter.replaceData(list);
    }

    private void getDeviceList() {
        GetUtil.getParams(Urlsutil.getAllDeviceListNew(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // With no plant yet, an empty plantId is sent rather than the text "null".
                params.put("plantId", mPlantId == null ? "" : mPlantId);
                params.put("content", "");
            }

            @Override
            public void success(String json) {
                // A reply that arrives after the fragment left its activity is dropped, since its
                // views may be gone.
                if (getActivity() == null) {
                    return;
                }
                mSwipeRefresh.setRefreshing(false);
                try {
                    DeviceTotalBean bean = new Gson().fromJson(json, DeviceTotalBean.class);
                    List<Fragment1ListBean> list = bean == null ? null : bean.getDeviceList();
                    // A reply without a list clears the shown devices instead of keeping the old
                    // ones.
                    showDevices(list == null ? new ArrayList<>() : list);
                } catch (Exception e) {
                    // Malformed JSON leaves the list as it was; the spinner is already stopped.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                if (getActivity() != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlantMsg(@NonNull MessagePlantEventBean bean) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Fragment1ListBean item = mAdapter.getItem(position);
        // An item without a device type cannot be routed, so the tap does nothing.
        if (item != null && item.getDeviceType() != null) {
            jumpDevice(item);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        Fragment1ListBean item = mAdapter.getItem(position);
        if (item == null) {
            return false;
        }
        // With Cons.isflag set, a toast appears instead of the editor, and the long press is still
        // consumed.
        if (Cons.isflag) {
            T.make(R.string.all_experience, getActivity());
        } else {
            Intent intent = new Intent(getActivity(), EditDeviceActivity.class);
            intent.putExtra("deviceId", item.getDeviceSn());
            intent.putExtra("deviceType", item.getDeviceType());
            intent.putExtra("deviceAilas", item.getDeviceAilas());
            intent.putExtra("invType", item.getInvType());
            startActivity(intent);
        }
        return true;
    }

    /** Opens the screen of the device's type, with the extras the device screens read. */
    private void jumpDevice(Fragment1ListBean item) {
        String deviceType = item.getDeviceType();
        String invType = item.getInvType();
        Intent intent = new Intent();
        // Lowering the case makes "Inverter" and "inverter" match. A null type never gets here,
        // because onItemClick checks for it.
        switch (deviceType.toLowerCase()) {
            case "inverter":
                intent.setClass(getActivity(), "3".equals(invType) ? InverterZCDetailActivity.class : InverterDetailActivity.class);
                int inv = 0;
                // Only 1 to 3 are parsed, so parseInt cannot throw; any other invType, including
                // null, sends 0.
                if ("1".equals(invType) || "2".equals(invType) || "3".equals(invType)) {
                    inv = Integer.parseInt(invType);
                }
                intent.putExtra("invType", inv);
                break;
            case "storage":
                intent.setClass(getActivity(), StorageDetailActivity.class);
                int storageType = item.getStorageType();
                // Storage types other than 2 and 3, e.g. 0, open as type 1.
                intent.putExtra("storageType", storageType == 2 || storageType == 3 ? storageType : 1);
                break;
            case "mix":
                intent.setClass(getActivity(), MixDetailActivity.class);
                break;
            case "spa3000":
                intent.setClass(getActivity(), Spa3000DetailActivity.class);
                break;
            case "tlx":
                // type 1 opens the TLX-H screen whatever type2 is; otherwise type2 0 opens the
                // plain TLX screen with invType 4.
                if (item.getType() == 1) {
                    intent.setClass(getActivity(), TLXHDetailActivity.class);
                } else if (item.getType2() == 0) {
                    intent.setClass(getActivity(), TLXDetailActivity.class);
                    intent.putExtra("invType", 4);
                } else {
                    intent.setClass(getActivity(), TLXDNBDCetailActivity.class);
                }
                break;
            default:
                // Unknown types open nothing, so no half-filled intent is started.
                return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceAilas", item.getDeviceAilas());
        bundle.putString("id", item.getDeviceSn());
        bundle.putString("datalogSn", item.getDatalogSn());
        bundle.putString("model", item.getModel());
        // deviceType is sent with the item's own spelling, not the lowered one used for routing.
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("plantId", mPlantId);
        intent.putExtra("lost", item.isLost());
        intent.putExtra("deviceStatus", item.getDeviceStatus());
        // The bundle's keys are merged into the intent and do not clash with the extras set above.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
