/*
 * Binds OssSetMaxPwdActivity's password field, setting button and header view to the activity's
 * fields, and sends button taps to its no-argument onViewClicked. unbind clears those fields and
 * the button's listener, and may run only once per binding.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssSetMaxPwdActivity_ViewBinding implements Unbinder {
  private OssSetMaxPwdActivity target;

  private View btnSettingView;

  @UiThread
  public OssSetMaxPwdActivity_ViewBinding(OssSetMaxPwdActivity target) {
    // Ids are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssSetMaxPwdActivity_ViewBinding(final OssSetMaxPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMaxPwd = Utils.findRequiredViewAsType(source, R.id.etMaxPwd, "field 'mEtMaxPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    // Taps are debounced, and the view argument is dropped because the activity's handler takes no
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OssSetMaxPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mEtMaxPwd = null;
    target.mBtnSetting = null;
    target.headerView = null;

    // Removing the listener stops the button from holding a reference to the activity.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
