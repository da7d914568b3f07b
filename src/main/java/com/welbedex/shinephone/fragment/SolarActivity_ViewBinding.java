/*
 * Binds a SolarActivity's header view to its headerView field and clears it again on unbind, which
 * may run only once.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class SolarActivity_ViewBinding implements Unbinder {
  private SolarActivity target;

  @UiThread
  public SolarActivity_ViewBinding(SolarActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolarActivity_ViewBinding(SolarActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SolarActivity target = this.target;
    // A repeated unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
  }
}
