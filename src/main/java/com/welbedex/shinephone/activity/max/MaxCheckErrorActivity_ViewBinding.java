/*
 * Binds MaxCheckErrorActivity's views: error number and code, time, a line chart, a list, a read
 * view, a start control, an x-value label and the header. The error-number row and the start text
 * are the only clickable views. Both forward through debouncing listeners to the activity's
 * onViewClicked and are remembered so unbind can detach them. After unbind every bound field of
 * the activity is null, so code running later must not use them.
 */
package com.welbedex.shinephone.activity.max;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;

public class MaxCheckErrorActivity_ViewBinding implements Unbinder {
  private MaxCheckErrorActivity target;

  /**
   * unbind clears the activity's own fields first, so it needs these copies to reach the views
   * afterward.
   */
  private View llErrNumView;
  private View tvStartView;

  @UiThread
  public MaxCheckErrorActivity_ViewBinding(MaxCheckErrorActivity target) {
    // Lookups run against the whole window, which works only once the layout has been inflated
    // into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxCheckErrorActivity_ViewBinding(final MaxCheckErrorActivity target, View source) {
    this.target = target;

    target.mTvErrNum = Utils.findRequiredViewAsType(source, R.id.tvErrNum, "field 'mTvErrNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llErrNum, "field 'mLlErrNum' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout gives that id
    // another type.
    target.mLlErrNum = Utils.castView(view, R.id.llErrNum, "field 'mLlErrNum'", LinearLayout.class);
    llErrNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvErrCode = Utils.findRequiredViewAsType(source, R.id.tvErrCode, "field 'mTvErrCode'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    // The layout must declare a LineChart under this id, or the typed lookup throws.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mReadView and headerView are bound as plain View, so no type check is done for them.
    target.mReadView = Utils.findRequiredView(source, R.id.readView, "field 'mReadView'");
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tvStart, "field 'mTvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvValueX = Utils.findRequiredViewAsType(source, R.id.tvValueX, "field 'tvValueX'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxCheckErrorActivity target = this.target;
    // Once target is null this binding cannot be reused; binding again needs a new instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvErrNum = null;
    target.mLlErrNum = null;
    target.mTvErrCode = null;
    target.mTvTime = null;
    target.mLineChart = null;
    target.mRecyclerView = null;
    target.mReadView = null;
    target.mTvStart = null;
    target.tvValueX = null;
    target.headerView = null;

    // Listeners go last because the views are reached through this class's own copies, not the
    // already-cleared activity fields.
    llErrNumView.setOnClickListener(null);
    llErrNumView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
