package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ToolsV1Activity;
import com.welbedex.shinephone.bean.ossv3.OssJKDeviceSearchBean;
import com.welbedex.shinephone.bean.v2.OssLoginBean;
import com.welbedex.shinephone.ossactivity.v2.OssPlantManagerActivity;
import com.welbedex.shinephone.ossactivity.v2.OssUserManagerActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceList3Activity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceSearchActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.oss.OssShowColUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The operator's home after a login with the operations part: a plain list of the operations
 * screens, device search and new work order only with their permission flags.
 */
public class OssHomeActivity extends DemoBase {
    /**
     * Entry numbers index TITLES, so their order here must match TITLES. They are not list
     * positions, since the optional entries can be left out.
     */
    private static final int USERS = 0;
    private static final int PLANTS = 1;
    private static final int DEVICES = 2;
    private static final int DEVICE_SEARCH = 3;
    private static final int ONE_CLICK_ADD = 4;
    private static final int NEW_ORDER = 5;
    private static final int TOOLS = 6;
    private static final int LOGOUT = 7;
    /** Entry titles by the entry numbers above. */
    private static final int[] TITLES = {R.string.oss_home_users, R.string.m511电站管理, R.string.oss_home_devices,
            R.string.oss_home_device_search, R.string.oss_home_one_click_add, R.string.oss_home_new_order,
            R.string.m71, R.string.fragment4_logout};
    private static final int REQUEST_DEVICE_SEARCH = 101;

    /**
     * The entries as shown, in list order. A clicked position maps to its entry through this list,
     * never straight to an entry number.
     */
    private final List<Integer> mEntries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_home);
        View headerView = findViewById(R.id.headerView);
        // This is the root screen after login, so it has no back arrow.
        headerView.findViewById(R.id.ivLeft).setVisibility(View.GONE);
        setHeaderTitle(headerView, getString(R.string.oss_home));
        OssLoginBean login = Cons.mOssLoginBean;
        mEntries.add(USERS);
        mEntries.add(PLANTS);
        mEntries.add(DEVICES);
        // A null login hides both permission entries instead of failing.
        if (login != null && login.isDeviceSearch()) {
            mEntries.add(DEVICE_SEARCH);
        }
        mEntries.add(ONE_CLICK_ADD);
        if (login != null && login.isCreateOrder()) {
            mEntries.add(NEW_ORDER);
        }
        mEntries.add(TOOLS);
        mEntries.add(LOGOUT);
        List<String> titles = new ArrayList<>();
        for (int entry : mEntries) {
            titles.add(getString(TITLES[entry]));
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mEntries, which lines up with the titles because both are
                // built in the same order.
                onEntryClick(mEntries.get(position));
            }
        });
    }

    private void onEntryClick(int entry) {
        switch (entry) {
            case USERS:
                OssUserManagerActivity.actionStart(this, OssUtils.stringToInt(OssShowColUtil.ossShowCol.getDm_userapp()));
                break;
            case PLANTS:
                OssPlantManagerActivity.actionStart(this, OssUtils.stringToInt(OssShowColUtil.ossShowCol.getDm_plantapp()));
                break;
            case DEVICES:
                OssJKDeviceList3Activity.actionStart(this, 1, OssUtils.stringToInt(OssShowColUtil.ossShowCol.getDm_invapp()));
                break;
            case DEVICE_SEARCH:
                // Starts with an empty search. The picked result comes back in onActivityResult
                // under REQUEST_DEVICE_SEARCH.
                OssJKDeviceSearchActivity.actionStartForResult(this, new OssJKDeviceSearchBean(), REQUEST_DEVICE_SEARCH);
                break;
            case ONE_CLICK_ADD:
                jumpTo(OssOnclickToAddActivity.class, false);
                break;
            case NEW_ORDER:
                jumpTo(OssAddOrderActivity.class, false);
                break;
            case TOOLS:
                jumpTo(new Intent(this, ToolsV1Activity.class).putExtra("type", 1), false);
                break;
            case LOGOUT:
                logOut();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search's result opens the device list with it.
        if (requestCode == REQUEST_DEVICE_SEARCH && resultCode == RESULT_OK && data != null) {
            // The device list gets every extra of the search result plus the same column flags the
            // devices entry uses.
            jumpTo(new Intent(this, OssJKDeviceList3Activity.class).putExtras(data)
                    .putExtra("showCols", OssUtils.stringToInt(OssShowColUtil.ossShowCol.getDm_invapp())), false);
        }
    }
}
