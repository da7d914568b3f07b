/*
 * Binds ChargingSetActivity's header and title views and sends clicks on two rows, parameter
 * settings and charging grant, to the activity's buttonClick method. The lookups run on
 * construction under a root view, and unbind later clears the fields and listeners. Calling unbind
 * a second time throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ChargingSetActivity_ViewBinding implements Unbinder {
  private ChargingSetActivity target;

  private View rlParamsSettingView;

  private View rlChargingGrantView;

  @UiThread
  public ChargingSetActivity_ViewBinding(ChargingSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingSetActivity_ViewBinding(final ChargingSetActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Both rows call the same buttonClick, which receives the clicked view and must tell the rows
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.rl_params_setting, "method 'buttonClick'");
    rlParamsSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // The local view variable is reused, so each row is saved to its own field before the next
    // lookup.
    view = Utils.findRequiredView(source, R.id.rl_charging_grant, "method 'buttonClick'");
    rlChargingGrantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingSetActivity target = this.target;
    // A cleared target marks an unbind that already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tvTitle = null;

    // Both listeners are removed so that neither row keeps the activity reachable after unbinding.
    rlParamsSettingView.setOnClickListener(null);
    rlParamsSettingView = null;
    rlChargingGrantView.setOnClickListener(null);
    rlChargingGrantView = null;
  }
}
