/*
 * Shows the installation acceptance report screen. onCreate inflates the layout, lets ButterKnife
 * fill the eleven annotated view fields, and then configures the header. The header's left image
 * closes the screen, and a text action reading "Save" sits beside the title.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

public class OssGDInstallReportActivity extends DemoBase {
  @BindView(R.id.headerView)
  View headerView;
  @BindView(R.id.etName)
  EditText mEtName;
  @BindView(R.id.etContractId)
  EditText mEtContractId;
  @BindView(R.id.etType)
  EditText mEtType;
  @BindView(R.id.etNum)
  EditText mEtNum;
  @BindView(R.id.etSN)
  EditText mEtSN;
  @BindView(R.id.etVersion)
  EditText mEtVersion;
  @BindView(R.id.etCompanyName)
  EditText mEtCompanyName;
  @BindView(R.id.etContact)
  EditText mEtContact;
  @BindView(R.id.etPhone)
  EditText mEtPhone;
  @BindView(R.id.etReason)
  EditText mEtReason;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_oss_gdinstall_report);
    // Must come after setContentView, because binding looks up these ids among the views that the
    // layout created.
    ButterKnife.bind(this);

    // Runs after binding because it uses the headerView field.
    initHeaderView();


  }

  private void initHeaderView() {
    // The back image goes on the left; tapping it finishes the activity.
    setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    setHeaderTvTitle(headerView, "保存", new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });
    setHeaderTitle(headerView, "安装调试验收报告");
  }
}
