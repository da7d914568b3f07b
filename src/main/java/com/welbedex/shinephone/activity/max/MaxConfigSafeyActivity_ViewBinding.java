/*
 * Connects a MaxConfigSafeyActivity's view fields to widgets found by ID under a root view, and
 * sends clicks on its two buttons to its onViewClicked method. The constructor looks up every
 * required view and keeps the two clickable views so that unbind can detach their listeners.
 * unbind clears all of this once; a second call throws.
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

public class MaxConfigSafeyActivity_ViewBinding implements Unbinder {
  private MaxConfigSafeyActivity target;

  private View viewBtnSetting;

  private View viewBtnSelect;

  @UiThread
  public MaxConfigSafeyActivity_ViewBinding(MaxConfigSafeyActivity target) {
    // The decor view is used as the root, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxConfigSafeyActivity_ViewBinding(final MaxConfigSafeyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    // Kept so unbind can remove the listener without looking the view up again.
    viewBtnSetting = view;
    // Both buttons share onViewClicked, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    viewBtnSelect = view;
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
    MaxConfigSafeyActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.mBtnSelect = null;
    target.headerView = null;
    target.mTvRight = null;

    // Clearing listeners drops the anonymous listeners' hold on the activity.
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
  }
}
