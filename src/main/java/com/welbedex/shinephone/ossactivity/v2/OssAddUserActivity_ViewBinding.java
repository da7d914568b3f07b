/*
 * Connects the add-user screen's views to OssAddUserActivity fields, and sends clicks on the
 * server, time zone and agent code rows to its onViewClicked, which branches on the clicked view's
 * id. The constructor looks up every view under a root view and fails at once on a missing id or a
 * wrong type. unbind clears the activity's fields and removes the three listeners, and it may run
 * only once.
 */
package com.welbedex.shinephone.ossactivity.v2;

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

public class OssAddUserActivity_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private OssAddUserActivity target;

  /**
   * The three clickable rows are kept here so unbind can remove their listeners.
   */
  private View llServerView;

  private View llTimeZView;

  private View llAZCodeView;

  @UiThread
  public OssAddUserActivity_ViewBinding(OssAddUserActivity target) {
    // The decor view serves as root, so setContentView must run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssAddUserActivity_ViewBinding(final OssAddUserActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'mTvUrl'", TextView.class);
    // The description names the field and the handler, and it appears in the error when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.llServer, "field 'mLlServer' and method 'onViewClicked'");
    target.mLlServer = Utils.castView(view, R.id.llServer, "field 'mLlServer'", LinearLayout.class);
    llServerView = view;
    // The debouncing listener drops repeat clicks until it re-enables, so one quick double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'mEtRePwd'", EditText.class);
    target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
    target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
    llTimeZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEtEmail'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mTvAZCode = Utils.findRequiredViewAsType(source, R.id.tvAZCode, "field 'mTvAZCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAZCode, "field 'mLlAZCode' and method 'onViewClicked'");
    target.mLlAZCode = Utils.castView(view, R.id.llAZCode, "field 'mLlAZCode'", LinearLayout.class);
    llAZCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OssAddUserActivity target = this.target;
    // A second unbind throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mTvUrl = null;
    target.mLlServer = null;
    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mEtRePwd = null;
    target.mTvTimeZ = null;
    target.mLlTimeZ = null;
    target.mEtCompany = null;
    target.mEtEmail = null;
    target.mEtPhone = null;
    target.mTvAZCode = null;
    target.mLlAZCode = null;

    // Removing the listeners stops the views from holding anonymous listeners that refer to the
    // activity.
    llServerView.setOnClickListener(null);
    llServerView = null;
    llTimeZView.setOnClickListener(null);
    llTimeZView = null;
    llAZCodeView.setOnClickListener(null);
    llAZCodeView = null;
  }
}
