/*
 * Finds the activity's titles, two input fields, content labels, header and right-hand view in a
 * root view and assigns them to the activity's fields. The setting button is the only clickable
 * view bound here, and its clicks go to a no-argument onViewClicked(). Any missing id fails the
 * constructor. unbind() clears the fields and the listener and may run only once.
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

public class ConfigType2Activity_ViewBinding implements Unbinder {
  private ConfigType2Activity target;

  /**
   * Only the setting button is kept, because it is the only view given a listener that unbind must
   * later remove.
   */
  private View btnSettingView;

  @UiThread
  public ConfigType2Activity_ViewBinding(ConfigType2Activity target) {
    // The decor view is only a valid search root once the activity's layout has been inflated into
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigType2Activity_ViewBinding(final ConfigType2Activity target,
      View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'mEtContent1'", EditText.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mEtContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'mEtContent2'", EditText.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'mTvContent2'", TextView.class);
    // Fetched as a plain View so the same reference is both cast into the field and given the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because a single button routes here.
        target.onViewClicked();
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigType2Activity target = this.target;
    // Guards against double unbinding, since target becomes null after the first call.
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
    target.mTvRight = null;

    // Removing the listener ends the button's reference to the activity held through the captured
    // target.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
