/*
 * Shows a screen that only sets its layout; no views are bound and no data is loaded or returned.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

public class OssGDTrainlReportActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gdtrainl_report);
    }
}
