package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.activity.v2.PlantAdminV2Activity;
import com.welbedex.shinephone.bean.Powerdata;

/**
 * The older plant-info screen, now the same as PlantAdminV2Activity; it keeps the plant last
 * loaded there in {@link #powerdata}.
 */
public class PlantAdminActivity extends PlantAdminV2Activity {
    /**
     * Static, so the value outlives each screen and is shared by all instances.
     */
    public static Powerdata powerdata;
}
