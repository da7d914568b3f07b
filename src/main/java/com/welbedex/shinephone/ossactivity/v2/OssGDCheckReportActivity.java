/*
 * Shows the check report layout and adds no bound views, header setup or actions of its own.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

public class OssGDCheckReportActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gdcheck_report);
    }
}
