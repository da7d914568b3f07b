/*
 * This is step one of adding a device: it lists device types in a two-column grid. For the two
 * types that can be added, it opens TuyaAddConfirmActivity with the chosen type and closes itself;
 * the other types only show a "not yet open" message. onCreate builds the name and icon arrays,
 * then the adapter and its items, then the click listener, and each step needs the one before it.
 * loginDemo and gotoNext form a second path that can log the Tuya user out, log in with a fixed
 * account and open the confirm screen without a type.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.AddDevTypeAdapter;
import com.welbedex.shinephone.bean.smarthome.HomeDevListBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.TuyaUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备类型
 */
public class TuyaAddTypeActivity extends DemoBase {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.headerView)
    View headerView;
    private GridLayoutManager mGridLayoutManager;
    private AddDevTypeAdapter mAdapter;
    /**
     * Index i of mDevName pairs with index i of mIcons in initBean; mIcons has one more entry than
     * mDevName.
     */
    private String[] mDevName;
    private int[] mIcons;
    private List<HomeDevListBean> mTypeBeans = new ArrayList<>();
    /**
     * Refreshed on each item click and read by loginDemo to decide whether to log out first.
     */
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_add_type);
        ButterKnife.bind(this);

        initHeaderView();
        // Must run before initRecyclerView, whose initBean reads both arrays.
        initResource();
        initRecyclerView();
        // Needs mAdapter, which initRecyclerView creates.
        initlisteners();

    }

    private void initResource() {
        mDevName = new String[]{getResources().getString(R.string.m温控器), getResources().getString(R.string.m插座),
                getResources().getString(R.string.m充电桩), getResources().getString(R.string.m空调)};
        mIcons = new int[]{R.drawable.tuya_device_thermostat_icon, R.drawable.tuya_paddle_socket_open,
                R.drawable.charging_available, R.drawable.air_conditioning, R.drawable.add};
    }

    private void initlisteners() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isLogin = SmartHomeUtil.isLoginTuya();
                // Positions follow initBean's order: 0 is thermostat and 1 is socket, while 2 and
                // 3 are shown but not yet available. Any other position does nothing.
                switch (position) {
                    case 0:
                        toAddDevice("thermostat");
                        break;
                    case 1:
                        toAddDevice("socket");
                        break;
                    case 2://充电桩
                    case 3://空调
                        toast(getResources().getString(R.string.m暂未开放));
                        break;
                }
            }
        });
    }

    private void toAddDevice(String devType) {
        Intent intent = new Intent(this, TuyaAddConfirmActivity.class);
        // The confirm screen receives only the type extra. Finishing here means going back from it
        // skips this list.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type",devType);
        startActivity(intent);
        finish();
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, "Step1." + getResources().getString(R.string.m选择设备类型));
    }


    private void initRecyclerView() {
        // Two columns, so the four items fill two rows.
        mGridLayoutManager = new GridLayoutManager(this,2);
        mAdapter = new AddDevTypeAdapter(mTypeBeans);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);


        initBean();
    }

    private void initBean() {
        List<HomeDevListBean> list = new ArrayList<>();
        // The loop runs over mDevName only, so the item count is mDevName.length, which is four;
        // the switch sets the type for each index.
        for (int i = 0; i < mDevName.length; i++) {
            HomeDevListBean bean = new HomeDevListBean();
            bean.setDevName(mDevName[i]);
            bean.setIconId(mIcons[i]);
            switch (i){
                case 0:
                    bean.setDevType("thermostat");
                    break;
                case 1:
                    bean.setDevType("socket");
                    break;
                case 2:
                    bean.setDevType("shineBoost");
                    break;
                case 3:
                    bean.setDevType("charger");
                    break;
                case 4:
                    bean.setDevType("wukong");
                    break;
            }
            list.add(bean);
            // Called on every pass with the growing list, so after the last pass the adapter holds
            // all the items.
            mAdapter.replaceData(list);
        }
    }

    private void loginDemo(int positon) {
        Mydialog.Show(this);
        // A logged-in user is logged out before the device instance is destroyed and the next
        // screen is opened; otherwise both happen at once. The loading dialog is dismissed only on
        // logout success and in loginTuya's callbacks.
        if (isLogin){
            TuyaUser.getUserInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    Mydialog.Dismiss();
                    TuyaUser.getDeviceInstance().onDestroy();
                    gotoNext(positon);
                }

                @Override
                public void onError(String s, String s1) {

                }
            });
        }else {
            TuyaUser.getDeviceInstance().onDestroy();
            gotoNext(positon);
        }
    }


    private void gotoNext(int position) {
        HomeDevListBean homeDevListBean = mAdapter.getItem(position);
        String devType = homeDevListBean.getDevType();
        // The login is asynchronous, so the confirm screen opens without waiting for it. "wukong"
        // and any type not listed here do nothing.
        switch (devType) {
            case "wukong":
                break;
            case "thermostat":
                loginTuya("demo-account-a", "<password>");
                Intent intent1 = new Intent(TuyaAddTypeActivity.this, TuyaAddConfirmActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                break;
            case "socket":
                loginTuya("demo-account-b", "<password>");
                Intent intent = new Intent(TuyaAddTypeActivity.this, TuyaAddConfirmActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }

    private void loginTuya(String account, String pwd) {
        // The SDK is initialised on each call before logging in, and both callbacks only close the
        // loading dialog.
        TuyaSdk.init(getApplication());

        TuyaUser.getUserInstance().loginWithUid("86", account, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Mydialog.Dismiss();
            }

            @Override
            public void onError(String code, String error) {
                Mydialog.Dismiss();
            }
        });
    }
}
