/*
 * Binds the view fields of TuyaTherMostatActivity to views found by id under a root view, and
 * wires seven clickable containers to the activity's therMostatSwitch method. Every click target
 * calls that same method with the clicked view, so the method must tell them apart by the view's
 * id. The seven views are also kept in fields so that unbind can detach their listeners after
 * nulling the activity's fields. unbind works only once per binding.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaTherMostatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private TuyaTherMostatActivity target;

  /**
   * Each of these seven view fields is held only so that unbind can remove the click listener from
   * the matching id below.
   */
  private View viewThermostatSwitch;

  private View viewSetting;

  private View viewCurrentTemp;

  private View viewIsLock;

  private View viewModel;

  private View viewDelete;

  private View viewToAddDevice;

  @UiThread
  public TuyaTherMostatActivity_ViewBinding(TuyaTherMostatActivity target) {
    // Roots the lookups at the window's decor view, which holds the layout only once the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaTherMostatActivity_ViewBinding(final TuyaTherMostatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing, and the typed form
    // also checks the view's class. A layout change that drops or retypes one of these ids
    // therefore breaks binding when the page is created, not later.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.smart_home_empty_page, "field 'emptyPage'", LinearLayout.class);
    target.rlThermostat = Utils.findRequiredViewAsType(source, R.id.rl_thermostat, "field 'rlThermostat'", RelativeLayout.class);
    target.mRvThermostat = Utils.findRequiredViewAsType(source, R.id.rv_Thermostat, "field 'mRvThermostat'", RecyclerView.class);
    target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", LinearLayout.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'mTvSetting'", TextView.class);
    target.mTvIsLock = Utils.findRequiredViewAsType(source, R.id.tvIsLock, "field 'mTvIsLock'", TextView.class);
    target.mTvModle = Utils.findRequiredViewAsType(source, R.id.tvModle, "field 'mTvModle'", TextView.class);
    target.mTvCurrentTemp = Utils.findRequiredViewAsType(source, R.id.tv_setCurrentTemp, "field 'mTvCurrentTemp'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.mRvThermostatData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvThermostatData'", RecyclerView.class);
    // The description names the method rather than a field, so a missing click container is
    // reported as a missing binding for therMostatSwitch.
    view = Utils.findRequiredView(source, R.id.ll_thermostat_switch, "method 'therMostatSwitch'");
    viewThermostatSwitch = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts after the first
    // click has run on the main thread, so a fast double tap normally calls therMostatSwitch only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    // ll_setting, ll_current_temp, ll_isLock, ll_model, ll_delete and to_add_device follow the
    // same pattern; p0 is the clicked view, which is how therMostatSwitch can tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'therMostatSwitch'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_temp, "method 'therMostatSwitch'");
    viewCurrentTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_isLock, "method 'therMostatSwitch'");
    viewIsLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'therMostatSwitch'");
    viewModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'therMostatSwitch'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    // to_add_device is a required view like the others, so it must exist in the layout for binding
    // to succeed.
    view = Utils.findRequiredView(source, R.id.to_add_device, "method 'therMostatSwitch'");
    viewToAddDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaTherMostatActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the view references the activity holds, so the activity must not
    // touch them after unbind.
    target.headerView = null;
    target.emptyPage = null;
    target.rlThermostat = null;
    target.mRvThermostat = null;
    target.ll_select_model = null;
    target.mIvSwitch = null;
    target.mTvSwitch = null;
    target.mIvStatus = null;
    target.mTvSetting = null;
    target.mTvIsLock = null;
    target.mTvModle = null;
    target.mTvCurrentTemp = null;
    target.ivSetting = null;
    target.ivDelete = null;
    target.tvUnit = null;
    target.mRvThermostatData = null;

    // Each listener is removed before its field is nulled; the listeners capture target, so
    // leaving them set would keep the activity reachable from the views.
    viewThermostatSwitch.setOnClickListener(null);
    viewThermostatSwitch = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCurrentTemp.setOnClickListener(null);
    viewCurrentTemp = null;
    viewIsLock.setOnClickListener(null);
    viewIsLock = null;
    viewModel.setOnClickListener(null);
    viewModel = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewToAddDevice.setOnClickListener(null);
    viewToAddDevice = null;
  }
}
