/*
 * Connects the views of the add-plant screen to fields of an OssAddPlantActivity, and sends clicks
 * on four layout rows and the OK button to one onViewClicked handler, which tells them apart by
 * the clicked view. The constructor looks up every view by id under a root view and fails at once
 * if any is missing or of the wrong type. It keeps each clickable view in a field of its own.
 * unbind must run once, after binding, to null the activity's fields and remove the listeners so
 * the views no longer reference the activity.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Holds the bound activity until unbind; a null value marks the binding as already cleared.
 */
public class OssAddPlantActivity_ViewBinding implements Unbinder {
  private OssAddPlantActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after clearing those fields.
   */
  private View powerR2View;

  private View powerR3View;

  private View powerR4View;

  private View btnOkView;

  /**
   * power_r5 has no field in the activity, so this is the only reference that lets unbind remove
   * its listener.
   */
  private View powerR5View;

  @UiThread
  public OssAddPlantActivity_ViewBinding(OssAddPlantActivity target) {
    // Binds against the window's decor view, so the content view must already be set and must hold
    // every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssAddPlantActivity_ViewBinding(final OssAddPlantActivity target, View source) {
    this.target = target;

    View view;
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditText.class);
    target.mPowerR1 = Utils.findRequiredViewAsType(source, R.id.power_r1, "field 'mPowerR1'", RelativeLayout.class);
    target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", AutoFitTextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    // The description names both the field and the handler, and it appears in the exception thrown
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.power_r2, "field 'mPowerR2' and method 'onViewClicked'");
    target.mPowerR2 = Utils.castView(view, R.id.power_r2, "field 'mPowerR2'", RelativeLayout.class);
    powerR2View = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTvPlantType = Utils.findRequiredViewAsType(source, R.id.tvPlantType, "field 'mTvPlantType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.power_r3, "field 'mPowerR3' and method 'onViewClicked'");
    target.mPowerR3 = Utils.castView(view, R.id.power_r3, "field 'mPowerR3'", RelativeLayout.class);
    powerR3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.power_r4, "field 'mPowerR4' and method 'onViewClicked'");
    target.mPowerR4 = Utils.castView(view, R.id.power_r4, "field 'mPowerR4'", RelativeLayout.class);
    powerR4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btnOk, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // power_r5 is bound only for its click handler and gets no field.
    view = Utils.findRequiredView(source, R.id.power_r5, "method 'onViewClicked'");
    powerR5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OssAddPlantActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt1 = null;
    target.mPowerR1 = null;
    target.mTextView14 = null;
    target.mTv2 = null;
    target.mPowerR2 = null;
    target.mTv3 = null;
    target.mTvPlantType = null;
    target.mPowerR3 = null;
    target.mTv4 = null;
    target.mPowerR4 = null;
    target.mBtnOk = null;
    target.headerView = null;

    // Removing the listeners stops views that may outlive this binding from holding anonymous
    // listeners that reference the activity.
    powerR2View.setOnClickListener(null);
    powerR2View = null;
    powerR3View.setOnClickListener(null);
    powerR3View = null;
    powerR4View.setOnClickListener(null);
    powerR4View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    powerR5View.setOnClickListener(null);
    powerR5View = null;
  }
}
