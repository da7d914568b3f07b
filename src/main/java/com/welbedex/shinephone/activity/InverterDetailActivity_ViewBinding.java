package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views of InverterDetailActivity's layout into its fields and routes nine clicks to its
 * onViewClicked; unbind() undoes all of it, and only once.
 */
public class InverterDetailActivity_ViewBinding implements Unbinder {
  private InverterDetailActivity target;

  private View view_ivLeft;

  private View view_ll_all_params;

  private View view_ll_edit;

  private View view_ll_control;

  private View view_ll_log;

  private View view_ll_power;

  private View view_fl_full;

  private View view_btnadvance;

  private View view_btnback;

  @UiThread
  public InverterDetailActivity_ViewBinding(InverterDetailActivity target) {
    // With the decor view as root, ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InverterDetailActivity_ViewBinding(final InverterDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw at bind time, with the quoted field
    // name in the message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    target.tvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModelValue'", TextView.class);
    target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.roundProgressBar1 = Utils.findRequiredViewAsType(source, R.id.roundProgressBar1, "field 'roundProgressBar1'", RoundProgressBar.class);
    target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_current_power, "field 'tvCurrentPower'", TextView.class);
    target.tvRatePower = Utils.findRequiredViewAsType(source, R.id.tv_rate_power, "field 'tvRatePower'", TextView.class);
    target.tvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'tvEleToday'", TextView.class);
    target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.txData = Utils.findRequiredViewAsType(source, R.id.txData, "field 'txData'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.powerUnits = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'powerUnits'", TextView.class);
    target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
    // Views wired only for clicks are kept in fields so unbind() can detach their listeners; no
    // type cast is needed for them.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view_ivLeft = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
    // posted reset has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views share one handler, which gets the clicked view to tell them apart.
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
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    view_ll_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_control, "method 'onViewClicked'");
    view_ll_control = view;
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
    view = Utils.findRequiredView(source, R.id.ll_power, "method 'onViewClicked'");
    view_ll_power = view;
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
    view = Utils.findRequiredView(source, R.id.btnadvance, "method 'onViewClicked'");
    view_btnadvance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnback, "method 'onViewClicked'");
    view_btnback = view;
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
    // The field is read and cleared before any view is touched, so a second unbind() throws here
    // instead of failing on views already nulled.
    InverterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind() these fields are null, so code running after the screen is torn down must not
    // use them.
    target.headerView = null;
    target.tvTitle = null;
    target.tvModelValue = null;
    target.tvSnValue = null;
    target.tvDeviceStatus = null;
    target.roundProgressBar1 = null;
    target.tvCurrentPower = null;
    target.tvRatePower = null;
    target.tvEleToday = null;
    target.tvEleTotal = null;
    target.rgDate = null;
    target.llDate = null;
    target.txData = null;
    target.tvPower = null;
    target.powerUnits = null;
    target.chartsview = null;

    // The anonymous listeners hold the activity, so each one is detached; otherwise a view kept
    // elsewhere would keep the activity reachable.
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_ll_all_params.setOnClickListener(null);
    view_ll_all_params = null;
    view_ll_edit.setOnClickListener(null);
    view_ll_edit = null;
    view_ll_control.setOnClickListener(null);
    view_ll_control = null;
    view_ll_log.setOnClickListener(null);
    view_ll_log = null;
    view_ll_power.setOnClickListener(null);
    view_ll_power = null;
    view_fl_full.setOnClickListener(null);
    view_fl_full = null;
    view_btnadvance.setOnClickListener(null);
    view_btnadvance = null;
    view_btnback.setOnClickListener(null);
    view_btnback = null;
  }
}
