/*
 * Wires EnergyDetialActivity's four name labels and the llLends row to views found by id. The
 * search starts from the window decor view by default or from a supplied root, and unbind releases
 * them. All lookups run once in the constructor, so the layout has to be set first. A missing id
 * or a view of the wrong type makes findRequiredViewAsType throw.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class EnergyDetialActivity_ViewBinding implements Unbinder {
  private EnergyDetialActivity target;

  @UiThread
  public EnergyDetialActivity_ViewBinding(EnergyDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyDetialActivity_ViewBinding(EnergyDetialActivity target, View source) {
    this.target = target;

    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'mTvName1'", AutoFitTextView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'mTvName2'", AutoFitTextView.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'mTvName3'", AutoFitTextView.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tvName4, "field 'mTvName4'", AutoFitTextView.class);
    target.llLends = Utils.findRequiredViewAsType(source, R.id.ll_lends, "field 'llLends'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a repeated unbind fail with
    // IllegalStateException.
    EnergyDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName1 = null;
    target.mTvName2 = null;
    target.mTvName3 = null;
    target.mTvName4 = null;
    target.llLends = null;
  }
}
