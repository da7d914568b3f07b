/*
 * Looks up the views of a ConfigTypeTimeActivity layout, stores them in the activity's fields, and
 * routes clicks on the select and setting buttons to the activity's onViewClicked. The constructor
 * does every lookup at once and fails fast if a view is missing or has the wrong type. unbind
 * later nulls each bound field, detaches both listeners, and may run only once.
 */
package com.welbedex.shinephone.activity.max;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class ConfigTypeTimeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it becomes null and marks the binding as spent.
   */
  private ConfigTypeTimeActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view after the activity's own fields
   * are cleared.
   */
  private View btnSelectView;
  private View btnSettingView;

  @UiThread
  public ConfigTypeTimeActivity_ViewBinding(ConfigTypeTimeActivity target) {
    // Searches from the window's decor view, so it must run after the activity's layout is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigTypeTimeActivity_ViewBinding(final ConfigTypeTimeActivity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    View view;
    // The same view fills the button field and gets the listener; the description string only
    // appears in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    btnSelectView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigTypeTimeActivity target = this.target;
    // A second call finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mBtnSelect = null;
    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // Detaching the listener drops the activity reference captured by its anonymous class.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
