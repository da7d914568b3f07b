/*
 * Looks up tvPart2Param1 and tvPart2Param2 as AutoFitTextView and stores them in
 * EnergyDetial3Activity's fields. The search starts from the window decor view unless a root is
 * passed. unbind releases them, and because target is cleared first, unbinding twice fails.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class EnergyDetial3Activity_ViewBinding implements Unbinder {
  private EnergyDetial3Activity target;

  @UiThread
  public EnergyDetial3Activity_ViewBinding(EnergyDetial3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyDetial3Activity_ViewBinding(EnergyDetial3Activity target, View source) {
    this.target = target;

    target.mTvPart2Param1 = Utils.findRequiredViewAsType(source, R.id.tvPart2Param1, "field 'mTvPart2Param1'", AutoFitTextView.class);
    target.mTvPart2Param2 = Utils.findRequiredViewAsType(source, R.id.tvPart2Param2, "field 'mTvPart2Param2'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyDetial3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPart2Param1 = null;
    target.mTvPart2Param2 = null;
  }
}
