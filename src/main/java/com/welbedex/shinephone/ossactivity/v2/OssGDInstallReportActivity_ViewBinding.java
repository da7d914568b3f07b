/*
 * Binds the installation report activity's ten EditText fields and its header view to views found
 * by id under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root and passes it to the two-argument one. Once unbind has run, the
 * target is gone, and any further unbind call throws IllegalStateException.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssGDInstallReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind sets it to null.
   */
  private OssGDInstallReportActivity target;

  @UiThread
  public OssGDInstallReportActivity_ViewBinding(OssGDInstallReportActivity target) {
    // The decor view covers the whole window, so the layout must already be set or each required
    // view will be missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssGDInstallReportActivity_ViewBinding(OssGDInstallReportActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not an EditText makes this throw, with the quoted field name
    // in the message.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtContractId = Utils.findRequiredViewAsType(source, R.id.etContractId, "field 'mEtContractId'", EditText.class);
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.etType, "field 'mEtType'", EditText.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'mEtNum'", EditText.class);
    target.mEtSN = Utils.findRequiredViewAsType(source, R.id.etSN, "field 'mEtSN'", EditText.class);
    target.mEtVersion = Utils.findRequiredViewAsType(source, R.id.etVersion, "field 'mEtVersion'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'mEtCompanyName'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'mEtContact'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'mEtReason'", EditText.class);
    // No type check is done, because the field is a plain View.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OssGDInstallReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind hit the check above.
    this.target = null;

    // Each field is reset, so the activity stops referencing its views.
    target.mEtName = null;
    target.mEtContractId = null;
    target.mEtType = null;
    target.mEtNum = null;
    target.mEtSN = null;
    target.mEtVersion = null;
    target.mEtCompanyName = null;
    target.mEtContact = null;
    target.mEtPhone = null;
    target.mEtReason = null;
    target.headerView = null;
  }
}
