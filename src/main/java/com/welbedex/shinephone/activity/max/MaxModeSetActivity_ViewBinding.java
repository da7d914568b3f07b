/*
 * Looks up each view of MaxModeSetActivity's layout, stores it in the activity's matching field,
 * and sends clicks on the setting button to the activity's no-argument onViewClicked. unbind
 * reverses this by nulling every field and removing the button's listener. The constructor needs
 * the layout to be inflated already, because each lookup fails when its id is absent. unbind may
 * be called only once per binding.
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

public class MaxModeSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and a null value marks the binding as cleared.
   */
  private MaxModeSetActivity target;

  /**
   * Kept here only so that unbind can detach the click listener after the activity's own
   * mBtnSetting field is nulled.
   */
  private View mBtnSettingView;

  @UiThread
  public MaxModeSetActivity_ViewBinding(MaxModeSetActivity target) {
    // Takes the window's decor view as the search root, so setContentView must already have run or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxModeSetActivity_ViewBinding(final MaxModeSetActivity target, View source) {
    this.target = target;

    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    View view;
    // The description text names both the field and the handler method, so a missing btnSetting
    // produces an error naming both.
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    mBtnSettingView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditText.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'mEt2'", EditText.class);
    target.mEt3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'mEt3'", EditText.class);
    target.mEt4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'mEt4'", EditText.class);
    target.mEt5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'mEt5'", EditText.class);
    target.mEt6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'mEt6'", EditText.class);
    target.mEt7 = Utils.findRequiredViewAsType(source, R.id.et7, "field 'mEt7'", EditText.class);
    target.mEt8 = Utils.findRequiredViewAsType(source, R.id.et8, "field 'mEt8'", EditText.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxModeSetActivity target = this.target;
    // A second unbind throws rather than doing nothing, which surfaces a doubled teardown call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.mEt1 = null;
    target.mEt2 = null;
    target.mEt3 = null;
    target.mEt4 = null;
    target.mEt5 = null;
    target.mEt6 = null;
    target.mEt7 = null;
    target.mEt8 = null;
    target.headerView = null;
    target.mTvRight = null;

    // The anonymous listener captures the activity, so clearing it stops the button from keeping
    // the activity reachable.
    mBtnSettingView.setOnClickListener(null);
    mBtnSettingView = null;
  }
}
