/*
 * Connects ElectricMeterDetailActivity's annotated fields and its click handler to the views in a
 * layout. The constructor looks up each required view by id and stores it in the matching field of
 * the target. Six views get a click listener that forwards to target.onViewClicked, so one switch
 * in the activity handles all of these taps. unbind reverses this by nulling the target's fields
 * and removing every listener, and it may run only once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class ElectricMeterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the target's fields; set to null on unbind, which is how a second
   * unbind call is detected.
   */
  private ElectricMeterDetailActivity target;

  /**
   * The clickable views are kept here, separate from the target's fields, so unbind can detach
   * their listeners. This includes rl_more_params and time_last, which have no field on the
   * target.
   */
  private View ivLeftView;

  private View tvRightView;

  private View timePicker01View;

  private View timeNextView;

  private View rlMoreParamsView;

  private View timeLastView;

  @UiThread
  public ElectricMeterDetailActivity_ViewBinding(ElectricMeterDetailActivity target) {
    // Uses the window's decor view as the root, so every id below must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricMeterDetailActivity_ViewBinding(final ElectricMeterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method that need it, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps and passes only one through to doClick,
    // which then hands the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.tvAllEnergy = Utils.findRequiredViewAsType(source, R.id.tv_all_energy, "field 'tvAllEnergy'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.listParams = Utils.findRequiredViewAsType(source, R.id.list_params, "field 'listParams'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_picker_01, "field 'timePicker01' and method 'onViewClicked'");
    target.timePicker01 = Utils.castView(view, R.id.time_picker_01, "field 'timePicker01'", TextView.class);
    timePicker01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_next, "field 'timeNext' and method 'onViewClicked'");
    target.timeNext = Utils.castView(view, R.id.time_next, "field 'timeNext'", ImageView.class);
    timeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'tvUnit'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.chartName1 = Utils.findRequiredViewAsType(source, R.id.chart_name1, "field 'chartName1'", TextView.class);
    target.chartName2 = Utils.findRequiredViewAsType(source, R.id.chart_name2, "field 'chartName2'", TextView.class);
    target.chartName3 = Utils.findRequiredViewAsType(source, R.id.chart_name3, "field 'chartName3'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    // This view and time_last are bound only for their clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_more_params, "method 'onViewClicked'");
    rlMoreParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_last, "method 'onViewClicked'");
    timeLastView = view;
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
    ElectricMeterDetailActivity target = this.target;
    // Guards against a double unbind; the target reference is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.tvOnlineStatus = null;
    target.rlStatus = null;
    target.tvName = null;
    target.tvActive = null;
    target.tvAllEnergy = null;
    target.tabs = null;
    target.listParams = null;
    target.timePicker01 = null;
    target.timeNext = null;
    target.tvUnit = null;
    target.lineChart = null;
    target.chartName1 = null;
    target.chartName2 = null;
    target.chartName3 = null;
    target.llData = null;
    target.tvSn = null;

    // Listeners are detached as well as the references being dropped, so a view that outlives this
    // binder no longer calls back into the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    timePicker01View.setOnClickListener(null);
    timePicker01View = null;
    timeNextView.setOnClickListener(null);
    timeNextView = null;
    rlMoreParamsView.setOnClickListener(null);
    rlMoreParamsView = null;
    timeLastView.setOnClickListener(null);
    timeLastView = null;
  }
}
