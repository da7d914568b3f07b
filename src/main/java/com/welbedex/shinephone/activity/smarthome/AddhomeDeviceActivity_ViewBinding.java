package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

/**
 * Binds the add-device screen: back image, header, title, root layout, and a text and icon for
 * each device kind. All six clickable views share onClick, which must branch on the view's id.
 */
public class AddhomeDeviceActivity_ViewBinding implements Unbinder {
  private AddhomeDeviceActivity target;

  private View view_ivLeft;

  private View view_ll_add_socket;

  private View view_ll_add_switch;

  private View view_ll_add_aircondition;

  private View view_rl_add_thermostat;

  private View view_ll_add_charging;

  @UiThread
  public AddhomeDeviceActivity_ViewBinding(AddhomeDeviceActivity target) {
    // The decor view is the search root, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddhomeDeviceActivity_ViewBinding(final AddhomeDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so the found view is cast for the field
    // and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view_ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvSocket = Utils.findRequiredViewAsType(source, R.id.tv_socket, "field 'tvSocket'", AutofitTextViewThree.class);
    target.ivSocket = Utils.findRequiredViewAsType(source, R.id.iv_socket, "field 'ivSocket'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", AutofitTextViewThree.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvAircondition = Utils.findRequiredViewAsType(source, R.id.tv_aircondition, "field 'tvAircondition'", AutofitTextViewThree.class);
    target.ivAircondition = Utils.findRequiredViewAsType(source, R.id.iv_aircondition, "field 'ivAircondition'", ImageView.class);
    target.tvThermostat = Utils.findRequiredViewAsType(source, R.id.tv_thermostat, "field 'tvThermostat'", AutofitTextViewThree.class);
    target.ivThermostat = Utils.findRequiredViewAsType(source, R.id.iv_thermostat, "field 'ivThermostat'", ImageView.class);
    target.tvCharging = Utils.findRequiredViewAsType(source, R.id.tv_charging, "field 'tvCharging'", AutofitTextViewThree.class);
    target.ivCharging = Utils.findRequiredViewAsType(source, R.id.iv_charging, "field 'ivCharging'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    // The five add rows have no field on the activity. They are looked up only to attach the click
    // handler, and kept here only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_add_socket, "method 'onClick'");
    view_ll_add_socket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_switch, "method 'onClick'");
    view_ll_add_switch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_aircondition, "method 'onClick'");
    view_ll_add_aircondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row's id starts with rl_, unlike its siblings. The layout must use that exact id or
    // binding throws.
    view = Utils.findRequiredView(source, R.id.rl_add_thermostat, "method 'onClick'");
    view_rl_add_thermostat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_charging, "method 'onClick'");
    view_ll_add_charging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddhomeDeviceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch any bound view; every field is null.
    target.ivLeft = null;
    target.headerView = null;
    target.tvSocket = null;
    target.ivSocket = null;
    target.tvSwitch = null;
    target.ivSwitch = null;
    target.tvAircondition = null;
    target.ivAircondition = null;
    target.tvThermostat = null;
    target.ivThermostat = null;
    target.tvCharging = null;
    target.ivCharging = null;
    target.tvTitle = null;
    target.rootView = null;

    // Each stored view drops its listener so the listener's reference to the activity is released.
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_ll_add_socket.setOnClickListener(null);
    view_ll_add_socket = null;
    view_ll_add_switch.setOnClickListener(null);
    view_ll_add_switch = null;
    view_ll_add_aircondition.setOnClickListener(null);
    view_ll_add_aircondition = null;
    view_rl_add_thermostat.setOnClickListener(null);
    view_rl_add_thermostat = null;
    view_ll_add_charging.setOnClickListener(null);
    view_ll_add_charging = null;
  }
}
