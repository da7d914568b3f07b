/*
 * Binds the fix report activity's twelve EditText fields and its header view to views found by id
 * in a view hierarchy, and later clears them. The constructor looks up every view under one root,
 * checking the EditText type where the field needs it. unbind nulls the target reference first and
 * then each field, so a second unbind fails at once.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssGDFixReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private OssGDFixReportActivity target;

  @UiThread
  public OssGDFixReportActivity_ViewBinding(OssGDFixReportActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssGDFixReportActivity_ViewBinding(OssGDFixReportActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not an
    // EditText, and the quoted field name appears in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.etType, "field 'mEtType'", EditText.class);
    target.mEtFirstTime = Utils.findRequiredViewAsType(source, R.id.etFirstTime, "field 'mEtFirstTime'", EditText.class);
    target.mEtSN = Utils.findRequiredViewAsType(source, R.id.etSN, "field 'mEtSN'", EditText.class);
    target.mEtVersion = Utils.findRequiredViewAsType(source, R.id.etVersion, "field 'mEtVersion'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'mEtCompanyName'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'mEtContact'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtErrContent = Utils.findRequiredViewAsType(source, R.id.etErrContent, "field 'mEtErrContent'", EditText.class);
    target.mEtDeal = Utils.findRequiredViewAsType(source, R.id.etDeal, "field 'mEtDeal'", EditText.class);
    target.mEtReplace = Utils.findRequiredViewAsType(source, R.id.etReplace, "field 'mEtReplace'", EditText.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'mEtReason'", EditText.class);
    // headerView is declared as a plain View, so this lookup checks that the view exists but not
    // its type.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OssGDFixReportActivity target = this.target;
    // A repeated unbind reaches this throw because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding can never act on the activity again.
    this.target = null;

    // From here on the activity no longer holds references to its bound views.
    target.mEtName = null;
    target.mEtType = null;
    target.mEtFirstTime = null;
    target.mEtSN = null;
    target.mEtVersion = null;
    target.mEtCompanyName = null;
    target.mEtContact = null;
    target.mEtPhone = null;
    target.mEtErrContent = null;
    target.mEtDeal = null;
    target.mEtReplace = null;
    target.mEtReason = null;
    target.headerView = null;
  }
}
