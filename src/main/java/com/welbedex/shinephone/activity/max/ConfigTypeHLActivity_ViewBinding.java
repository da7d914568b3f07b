/*
 * Connects ConfigTypeHLActivity to its layout. The constructor finds the title, input and content
 * views, the header, the right-hand text and the setting button, and it routes setting-button taps
 * to onViewClicked. unbind clears those fields and removes the button's listener, and it throws if
 * called a second time.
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

public class ConfigTypeHLActivity_ViewBinding implements Unbinder {
  private ConfigTypeHLActivity target;

  /**
   * Keeps its own reference to the button because unbind nulls the activity's field before it
   * removes the listener.
   */
  private View btnSettingView;

  @UiThread
  public ConfigTypeHLActivity_ViewBinding(ConfigTypeHLActivity target) {
    // The decor view only holds the layout's widgets after setContentView, which is why the
    // activity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigTypeHLActivity_ViewBinding(final ConfigTypeHLActivity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'mEtContent1'", EditText.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    View view;
    // The button is required both as a field and as the click source, so a layout without
    // btnSetting fails here with a message naming both.
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    // The debouncing listener lets rapid repeated taps through only once, which limits how often a
    // write sequence can be started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigTypeHLActivity target = this.target;
    // A binding can be released only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mEtContent1 = null;
    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // Clearing the listener stops the view from calling onViewClicked on an activity whose fields
    // are now null.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
