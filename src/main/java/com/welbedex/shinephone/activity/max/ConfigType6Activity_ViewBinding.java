/*
 * Works the same way as the four-field variant but covers six title/input/content rows. The
 * constructor finds each widget by id under a root view and stores it in the matching
 * ConfigType6Activity field. It also hooks the setting button to onViewClicked. unbind nulls every
 * one of those fields and removes the listener. It must run at most once per binding, because a
 * second call finds target null and throws IllegalStateException.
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

public class ConfigType6Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null only between construction and the
   * first unbind.
   */
  private ConfigType6Activity target;

  /**
   * Holds the setting button outside the activity so its click listener can be removed during
   * unbind.
   */
  private View btnSettingView;

  @UiThread
  public ConfigType6Activity_ViewBinding(ConfigType6Activity target) {
    // Searches from the decor view, which only holds the widgets once setContentView has run.
    // Binding before that makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigType6Activity_ViewBinding(final ConfigType6Activity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'mEtContent1'", EditText.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mEtContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'mEtContent2'", EditText.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'mTvContent2'", TextView.class);
    View view;
    // The lookup message names both the field and the method, so a missing btnSetting view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    // The listener captures the final target parameter rather than the field, so it still calls
    // the activity even though unbind later clears this.target.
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
    // Rows five and six are what set this binding apart from the four-row one. Their ids must
    // exist in the layout, or construction fails.
    target.mTvTitle5 = Utils.findRequiredViewAsType(source, R.id.tvTitle5, "field 'mTvTitle5'", TextView.class);
    target.mEtContent5 = Utils.findRequiredViewAsType(source, R.id.etContent5, "field 'mEtContent5'", EditText.class);
    target.mTvContent5 = Utils.findRequiredViewAsType(source, R.id.tvContent5, "field 'mTvContent5'", TextView.class);
    target.mTvTitle6 = Utils.findRequiredViewAsType(source, R.id.tvTitle6, "field 'mTvTitle6'", TextView.class);
    target.mEtContent6 = Utils.findRequiredViewAsType(source, R.id.etContent6, "field 'mEtContent6'", EditText.class);
    target.mTvContent6 = Utils.findRequiredViewAsType(source, R.id.tvContent6, "field 'mTvContent6'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigType6Activity target = this.target;
    // Guards against a double unbind. The field is cleared right after, so a repeated call always
    // reaches this throw.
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
    target.mTvTitle5 = null;
    target.mEtContent5 = null;
    target.mTvContent5 = null;
    target.mTvTitle6 = null;
    target.mEtContent6 = null;
    target.mTvContent6 = null;
    target.mTvRight = null;

    // Removes the click hook so the released view no longer calls back into the activity.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
