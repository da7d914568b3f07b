/*
 * Binds views from a SmartHomeFragment layout to the fragment's fields in the Butter Knife
 * generated-binding style. The constructor finds six views under the given root by resource id and
 * assigns them. Later, unbind nulls those same fields and drops its target reference, so it must
 * follow the constructor and may run only once.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class SmartHomeFragment_ViewBinding implements Unbinder {
  private SmartHomeFragment target;

  @UiThread
  public SmartHomeFragment_ViewBinding(SmartHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view is
    // not of the requested class.
    target.mTvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'mTvEleToday'", TextView.class);
    target.mTvEleMoth = Utils.findRequiredViewAsType(source, R.id.tv_ele_month, "field 'mTvEleMoth'", TextView.class);
    target.mTvFeesToday = Utils.findRequiredViewAsType(source, R.id.tv_fees_today, "field 'mTvFeesToday'", TextView.class);
    target.mTvFeesMonth = Utils.findRequiredViewAsType(source, R.id.tv_fees_month, "field 'mTvFeesMonth'", TextView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'mRvDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartHomeFragment target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEleToday = null;
    target.mTvEleMoth = null;
    target.mTvFeesToday = null;
    target.mTvFeesMonth = null;
    target.tv_money_unit = null;
    target.mRvDevice = null;
  }
}
