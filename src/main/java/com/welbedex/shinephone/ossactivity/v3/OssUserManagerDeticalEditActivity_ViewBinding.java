/*
 * Connects the edit activity to its layout. The constructor looks up each annotated view by id,
 * stores it in the matching activity field, and gives the three tappable rows listeners that pass
 * the tapped view to onViewClicked. unbind undoes this by clearing the fields and the listeners,
 * and it may run only once.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssUserManagerDeticalEditActivity_ViewBinding implements Unbinder {
  private OssUserManagerDeticalEditActivity target;

  /**
   * The row views are kept here so that unbind can remove their listeners after it has cleared the
   * activity's fields.
   */
  private View mLlTimeZView;

  private View mLlResetPwdView;

  private View mLlSendPwdView;

  @UiThread
  public OssUserManagerDeticalEditActivity_ViewBinding(OssUserManagerDeticalEditActivity target) {
    // Searches from the decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssUserManagerDeticalEditActivity_ViewBinding(final OssUserManagerDeticalEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the string names the field in that error.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mEtAlias = Utils.findRequiredViewAsType(source, R.id.etAlias, "field 'mEtAlias'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEtEmail'", EditText.class);
    target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
    // This view is both stored in a field and given a listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
    target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
    mLlTimeZView = view;
    // DebouncingOnClickListener drops rapid repeated taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the row itself, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mTvResetPwd = Utils.findRequiredViewAsType(source, R.id.tvResetPwd, "field 'mTvResetPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llResetPwd, "field 'mLlResetPwd' and method 'onViewClicked'");
    target.mLlResetPwd = Utils.castView(view, R.id.llResetPwd, "field 'mLlResetPwd'", LinearLayout.class);
    mLlResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSendPwd = Utils.findRequiredViewAsType(source, R.id.tvSendPwd, "field 'mTvSendPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSendPwd, "field 'mLlSendPwd' and method 'onViewClicked'");
    target.mLlSendPwd = Utils.castView(view, R.id.llSendPwd, "field 'mLlSendPwd'", LinearLayout.class);
    mLlSendPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OssUserManagerDeticalEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mEtAlias = null;
    target.mEtEmail = null;
    target.mTvTimeZ = null;
    target.mLlTimeZ = null;
    target.mEtName = null;
    target.mEtCompany = null;
    target.mEtPhone = null;
    target.mTvResetPwd = null;
    target.mLlResetPwd = null;
    target.mTvSendPwd = null;
    target.mLlSendPwd = null;
    target.mTvUserName = null;

    // The listeners go only after the fields are nulled, which works because these views are held
    // in this object's own fields.
    mLlTimeZView.setOnClickListener(null);
    mLlTimeZView = null;
    mLlResetPwdView.setOnClickListener(null);
    mLlResetPwdView = null;
    mLlSendPwdView.setOnClickListener(null);
    mLlSendPwdView = null;
  }
}
