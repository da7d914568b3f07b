/*
 * Looks up the activity's title, input, content, header and right-hand views in a root view and
 * stores them in the activity's fields, then wires the select and setting buttons to the
 * activity's onViewClicked(View). Each lookup is required, so a layout missing any of these ids
 * fails during construction rather than later. unbind() reverses all of it and may run only once
 * per instance.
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

public class ConfigType1AndPFActivity_ViewBinding implements Unbinder {
  private ConfigType1AndPFActivity target;

  /**
   * Raw button views are kept here so unbind can still reach them after the activity's fields are
   * nulled.
   */
  private View btnSelectView;

  private View btnSettingView;

  @UiThread
  public ConfigType1AndPFActivity_ViewBinding(ConfigType1AndPFActivity target) {
    // The window's decor view serves as the search root, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigType1AndPFActivity_ViewBinding(final ConfigType1AndPFActivity target,
      View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'mEtContent1'", EditText.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    // The view is fetched untyped first so one reference serves both the typed field and the
    // listener registration.
    View view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    btnSelectView = view;
    // The debouncing listener ignores a repeat click that arrives before the pending one is
    // handled, then passes the clicked view on so onViewClicked can tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'mTvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigType1AndPFActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mEtContent1 = null;
    target.mTvContent1 = null;
    target.mTvTitle2 = null;
    target.mBtnSelect = null;
    target.mTvContent2 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // Clearing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
