/*
 * Shows the other report screen by inflating its layout on creation; it binds no views and sets up
 * no header.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;

public class OssGDOtherReportActivity extends DemoBase {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_oss_gdother_report);
  }
}
