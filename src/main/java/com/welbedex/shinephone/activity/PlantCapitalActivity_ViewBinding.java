/*
 * Binds the views of a plant capital screen into fields of a PlantCapitalActivity and clears them
 * again. The constructor looks up each required view by id under a root view and assigns it, and
 * unbind() sets the same fields back to null. The binding holds its target only until unbind() is
 * called, and a second call fails.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class PlantCapitalActivity_ViewBinding implements Unbinder {
  private PlantCapitalActivity target;

  @UiThread
  public PlantCapitalActivity_ViewBinding(PlantCapitalActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantCapitalActivity_ViewBinding(PlantCapitalActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception whose message includes the quoted field
    // description when the id is missing or, for the typed lookups, the view is not of the given
    // class.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'tv2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'tv4'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'tv6'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'tv8'", TextView.class);
    target.r1 = Utils.findRequiredViewAsType(source, R.id.power_r1, "field 'r1'", RelativeLayout.class);
    target.r2 = Utils.findRequiredViewAsType(source, R.id.power_r2, "field 'r2'", RelativeLayout.class);
    target.r3 = Utils.findRequiredViewAsType(source, R.id.power_r3, "field 'r3'", RelativeLayout.class);
    target.r4 = Utils.findRequiredViewAsType(source, R.id.power_r4, "field 'r4'", RelativeLayout.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'tv10'", TextView.class);
    target.r5 = Utils.findRequiredViewAsType(source, R.id.power_r5, "field 'r5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantCapitalActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call fails at the check
    // above.
    this.target = null;

    target.headerView = null;
    target.tv2 = null;
    target.tv4 = null;
    target.tv6 = null;
    target.tv8 = null;
    target.r1 = null;
    target.r2 = null;
    target.r3 = null;
    target.r4 = null;
    target.tv10 = null;
    target.r5 = null;
  }
}
