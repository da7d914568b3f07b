package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBattaryView;

/**
 * Binds StorageDetailActivity's views to its fields and sends clicks on eleven views to
 * onViewClicked; unbind undoes both.
 */
public class StorageDetailActivity_ViewBinding implements Unbinder {
  private StorageDetailActivity target;
  private View view_btnback;
  private View view_txData;
  private View view_btnadvance;
  private View view_ivLeft;
  private View view_ll_power;
  private View view_ll_all_params;
  private View view_fl_full;
  private View view_ll_control;
  private View view_tvRight;
  private View view_ll_edit;
  private View view_ll_log;

  @UiThread
  public StorageDetailActivity_ViewBinding(StorageDetailActivity target) {
    // Looks up views in the window's decor view, so every id must be in the activity's own
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageDetailActivity_ViewBinding(final StorageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every view here is required. A lookup throws if the layout lacks the id or the view has
    // another type, and the quoted text names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
    target.txData = Utils.findRequiredViewAsType(source, R.id.txData, "field 'txData'", TextView.class);
    target.powerUnits = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'powerUnits'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModelValue'", TextView.class);
    target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvBattaryPercent = Utils.findRequiredViewAsType(source, R.id.tv_battary_percent, "field 'tvBattaryPercent'", TextView.class);
    target.tvChargePower = Utils.findRequiredViewAsType(source, R.id.tv_charge_power, "field 'tvChargePower'", TextView.class);
    target.tvChargingStaus = Utils.findRequiredViewAsType(source, R.id.tv_charging_status, "field 'tvChargingStaus'", TextView.class);
    target.mRgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'mRgDate'", RadioGroup.class);
    target.mTvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'mTvEleToday'", TextView.class);
    target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // btnback and btnadvance are bound as FrameLayout. Changing their type in the layout makes
    // binding throw.
    target.btnback = Utils.findRequiredViewAsType(source, R.id.btnback, "field 'btnback'", FrameLayout.class);
    target.btnadvance = Utils.findRequiredViewAsType(source, R.id.btnadvance, "field 'btnadvance'", FrameLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llPower = Utils.findRequiredViewAsType(source, R.id.ll_power, "field 'llPower'", LinearLayout.class);
    target.llAllParams = Utils.findRequiredViewAsType(source, R.id.ll_all_params, "field 'llAllParams'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.flFull = Utils.findRequiredViewAsType(source, R.id.fl_full, "field 'flFull'", FrameLayout.class);
    target.battaryView = Utils.findRequiredViewAsType(source, R.id.battary_view, "field 'battaryView'", CustomBattaryView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    // Views that are both fields and click targets are looked up a second time here to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnback, "method 'onViewClicked'");
    view_btnback = view;
    // Each view gets its own listener, but all of them call the same onViewClicked, which must
    // tell the views apart by the one it receives. Debouncing drops a click on any of these views
    // that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txData, "method 'onViewClicked'");
    view_txData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnadvance, "method 'onViewClicked'");
    view_btnadvance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view_ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power, "method 'onViewClicked'");
    view_ll_power = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_params, "method 'onViewClicked'");
    view_ll_all_params = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_full, "method 'onViewClicked'");
    view_fl_full = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_control, ll_edit and ll_log have no field in the activity. Their views are held only so
    // unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.ll_control, "method 'onViewClicked'");
    view_ll_control = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    view_tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    view_ll_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log, "method 'onViewClicked'");
    view_ll_log = view;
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
    StorageDetailActivity target = this.target;
    // A second unbind throws here, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding. Code touching them
    // afterwards sees null.
    target.headerView = null;
    target.chartsview = null;
    target.txData = null;
    target.powerUnits = null;
    target.tvPower = null;
    target.tvModelValue = null;
    target.tvSnValue = null;
    target.tvDeviceStatus = null;
    target.tvBattaryPercent = null;
    target.tvChargePower = null;
    target.tvChargingStaus = null;
    target.mRgDate = null;
    target.mTvEleToday = null;
    target.tvEleTotal = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.btnback = null;
    target.btnadvance = null;
    target.llDate = null;
    target.llPower = null;
    target.llAllParams = null;
    target.llBottom = null;
    target.nestedScrollView = null;
    target.flFull = null;
    target.battaryView = null;
    target.ivLeft = null;
    target.tlTab = null;

    // Listeners are removed so the views no longer point back at the activity. Each view_ field is
    // set by the constructor, so these calls rely on it having finished.
    view_btnback.setOnClickListener(null);
    view_btnback = null;
    view_txData.setOnClickListener(null);
    view_txData = null;
    view_btnadvance.setOnClickListener(null);
    view_btnadvance = null;
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_ll_power.setOnClickListener(null);
    view_ll_power = null;
    view_ll_all_params.setOnClickListener(null);
    view_ll_all_params = null;
    view_fl_full.setOnClickListener(null);
    view_fl_full = null;
    view_ll_control.setOnClickListener(null);
    view_ll_control = null;
    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
    view_ll_edit.setOnClickListener(null);
    view_ll_edit = null;
    view_ll_log.setOnClickListener(null);
    view_ll_log = null;
  }
}
