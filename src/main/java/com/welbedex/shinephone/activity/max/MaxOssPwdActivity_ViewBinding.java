/*
 * Looks up the login, password, mode-choice and container views of MaxOssPwdActivity's layout and
 * stores each in the activity's matching field. Clicks on four views all go to a single
 * onViewClicked(View), which receives the clicked view so it can tell them apart: the login
 * button, the setting button, and the llType1 and llType2 views. unbind nulls every stored field
 * and then detaches those four listeners. The layout must be inflated before construction, and
 * unbind may run only once.
 */
package com.welbedex.shinephone.activity.max;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class MaxOssPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null means the bindings are already cleared.
   */
  private MaxOssPwdActivity target;

  /**
   * Each of these four view fields exists only so that unbind can remove the matching click
   * listener.
   */
  private View mBtnLoginView;

  private View mBtnSettingView;

  private View mLlType1View;

  private View mLlType2View;

  @UiThread
  public MaxOssPwdActivity_ViewBinding(MaxOssPwdActivity target) {
    // Searches from the window's decor view, so this constructor fails unless the content view is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxOssPwdActivity_ViewBinding(final MaxOssPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    // The description text names both the field and the handler, so a missing btnLogin produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    mBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 through, because all four listeners share one handler that
        // must tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.mEtMaxPwd = Utils.findRequiredViewAsType(source, R.id.etMaxPwd, "field 'mEtMaxPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    mBtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOssPwd = Utils.findRequiredViewAsType(source, R.id.tvOssPwd, "field 'tvOssPwd'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mLlSetContainer = Utils.findRequiredViewAsType(source, R.id.llSetContainer, "field 'mLlSetContainer'", LinearLayout.class);
    target.mRbCheck1 = Utils.findRequiredViewAsType(source, R.id.rbCheck1, "field 'mRbCheck1'", RadioButton.class);
    target.mRbCheck2 = Utils.findRequiredViewAsType(source, R.id.rbCheck2, "field 'mRbCheck2'", RadioButton.class);
    target.mEtInitPwd = Utils.findRequiredViewAsType(source, R.id.etInitPwd, "field 'mEtInitPwd'", EditText.class);
    target.mLlContainer1 = Utils.findRequiredViewAsType(source, R.id.llContainer1, "field 'mLlContainer1'", LinearLayout.class);
    target.mLlContainer2 = Utils.findRequiredViewAsType(source, R.id.llContainer2, "field 'mLlContainer2'", LinearLayout.class);
    // llType1 has no activity field and is bound only for its click listener, so its description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.llType1, "method 'onViewClicked'");
    mLlType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llType2 is handled like llType1: it is looked up only to attach the shared handler and is
    // kept solely for later removal.
    view = Utils.findRequiredView(source, R.id.llType2, "method 'onViewClicked'");
    mLlType2View = view;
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
    MaxOssPwdActivity target = this.target;
    // A repeated unbind throws instead of silently returning, so double teardown does not go
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are cleared first, because the listener removals below use only this binding's
    // own view references.
    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mBtnLogin = null;
    target.mEtMaxPwd = null;
    target.mBtnSetting = null;
    target.tvOssPwd = null;
    target.headerView = null;
    target.mLlSetContainer = null;
    target.mRbCheck1 = null;
    target.mRbCheck2 = null;
    target.mEtInitPwd = null;
    target.mLlContainer1 = null;
    target.mLlContainer2 = null;

    // Each anonymous listener captures the activity, so all four must be cleared to drop those
    // references.
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    mBtnSettingView.setOnClickListener(null);
    mBtnSettingView = null;
    mLlType1View.setOnClickListener(null);
    mLlType1View = null;
    mLlType2View.setOnClickListener(null);
    mLlType2View = null;
  }
}
