package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Urlsutil;

/** Full data chart of a type-1 storage unit: its own series (server types 1 to 7 by day). */
public class StoragedpsActivity extends StoragedpsSacolarActivity {

    @Override
    protected void initUrls() {
        Urlsutil u = new Urlsutil();
        setUrls(u.storageAgetgetDls, u.storageAgetgetMls, u.storageAgetgetYls, u.storageAgetgetTls);
        dayKeys = new int[]{R.string.storagedps_list1_item1, R.string.storagedps_list1_item2,
                R.string.storagedps_list1_item3, R.string.storagedps_list1_item4, R.string.storagedps_list1_item5,
                R.string.storagedps_list1_item6, R.string.storagedps_list1_item7};
        // The server types of the day series, parallel to dayKeys and dayUnits. startKey 6 opens
        // on the seventh series, shown in %.
        dayTypes = new int[]{1, 2, 3, 4, 5, 6, 7};
        dayUnits = new String[]{"kW", "kW", "V", "A", "kW", "kW", "%"};
        // Three series for the month, year and total views, requested as type position + 1.
        energyKeys = new int[]{R.string.storagedps_list2_item1, R.string.storagedps_list2_item2, R.string.storagedps_list2_item3};
        startKey = 6;
    }
}
