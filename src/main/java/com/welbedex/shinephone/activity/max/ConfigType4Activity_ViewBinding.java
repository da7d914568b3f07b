/*
 * Binds the widgets of a ConfigType4Activity layout to the activity's fields and routes taps on
 * the setting button to its onViewClicked method. The constructor looks up each id under a root
 * view and fails if any view is missing or has the wrong type. unbind reverses this and can be
 * called only once.
 */
package com.welbedex.shinephone.activity.max;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class ConfigType4Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means the bindings have
   * already been released.
   */
  private ConfigType4Activity target;

  /**
   * Holds the button as a plain View so unbind can still remove its listener after the activity's
   * own field has been set to null.
   */
  private View btnSettingView;

  @UiThread
  public ConfigType4Activity_ViewBinding(ConfigType4Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigType4Activity_ViewBinding(final ConfigType4Activity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'mEtContent1'", EditText.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mEtContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'mEtContent2'", EditText.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'mTvContent2'", TextView.class);
    View view;
    // Looked up as a plain View first, so one reference can carry the listener and be kept in
    // btnSettingView, then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    // ButterKnife's debouncing listener suppresses taps that follow one another too quickly, so a
    // burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'mTvTitle3'", TextView.class);
    target.mEtContent3 = Utils.findRequiredViewAsType(source, R.id.etContent3, "field 'mEtContent3'", EditText.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tvContent3, "field 'mTvContent3'", TextView.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'mTvTitle4'", TextView.class);
    target.mEtContent4 = Utils.findRequiredViewAsType(source, R.id.etContent4, "field 'mEtContent4'", EditText.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.tvContent4, "field 'mTvContent4'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigType4Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mEtContent1 = null;
    target.mTvContent1 = null;
    target.mTvTitle2 = null;
    target.mEtContent2 = null;
    target.mTvContent2 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvTitle3 = null;
    target.mEtContent3 = null;
    target.mTvContent3 = null;
    target.mTvTitle4 = null;
    target.mEtContent4 = null;
    target.mTvContent4 = null;
    target.mTvRight = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
