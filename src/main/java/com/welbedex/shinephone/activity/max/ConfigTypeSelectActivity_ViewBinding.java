/*
 * Connects ConfigTypeSelectActivity to its layout, finding the title, content, header and
 * right-hand text views plus two buttons. Both buttons send their taps to the same onViewClicked
 * method. unbind clears all bound fields and removes both listeners, and it refuses to run twice.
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

public class ConfigTypeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is what the guard there checks.
   */
  private ConfigTypeSelectActivity target;

  /**
   * Each button keeps its own stored View, so both listeners can be removed in unbind.
   */
  private View btnSelectView;

  private View btnSettingView;

  @UiThread
  public ConfigTypeSelectActivity_ViewBinding(ConfigTypeSelectActivity target) {
    // Requires the content view to be set already, because every lookup below searches from the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigTypeSelectActivity_ViewBinding(final ConfigTypeSelectActivity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    View view;
    // The same local variable is reused for the second button further down, since each reference
    // is saved in its own field straight after lookup.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, so the single onViewClicked method can tell the select
        // button from the setting button.
        target.onViewClicked(p0);
      }
    });
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    // Uses a separate debouncing listener from the select button's, but it leads to the same
    // handler with this button as its argument.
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
    ConfigTypeSelectActivity target = this.target;
    // Ensures that a second release attempt fails loudly instead of dereferencing cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mBtnSelect = null;
    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // Both listeners are removed, so neither button keeps a reference to the released activity.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
