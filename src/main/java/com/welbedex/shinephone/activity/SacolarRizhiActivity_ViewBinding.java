/*
 * Connects SacolarRizhiActivity's three view fields to views in a layout and clears them again.
 * The constructor looks up each view by id in the source tree and assigns it, and unbind nulls the
 * same fields, so unbind can run only once per binding.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class SacolarRizhiActivity_ViewBinding implements Unbinder {
  private SacolarRizhiActivity target;

  @UiThread
  public SacolarRizhiActivity_ViewBinding(SacolarRizhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SacolarRizhiActivity_ViewBinding(SacolarRizhiActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listview'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SacolarRizhiActivity target = this.target;
    // A second unbind finds target already null and fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.listview = null;
    target.emptyView = null;
  }
}
