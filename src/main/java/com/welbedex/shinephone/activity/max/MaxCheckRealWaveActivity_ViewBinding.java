/*
 * Binds MaxCheckRealWaveActivity's chart, list, read panel, start text, last-time and x-value
 * labels and header from its layout. Debounced taps on the start text go to onViewClicked(View).
 * unbind nulls those fields, detaches the listener, and may be called only once.
 */
package com.welbedex.shinephone.activity.max;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;

public class MaxCheckRealWaveActivity_ViewBinding implements Unbinder {
  private MaxCheckRealWaveActivity target;

  private View tvStartView;

  /**
   * Uses the decor view as the lookup root, which requires the activity's content view to be in
   * place.
   */
  @UiThread
  public MaxCheckRealWaveActivity_ViewBinding(MaxCheckRealWaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxCheckRealWaveActivity_ViewBinding(final MaxCheckRealWaveActivity target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mReadView = Utils.findRequiredView(source, R.id.readView, "field 'mReadView'");
    View view;
    // The found view is cast for the field and also kept in tvStartView, the only handle unbind
    // has for removing the listener.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tvStart, "field 'mTvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'mTvLastTime'", TextView.class);
    target.tvValueX = Utils.findRequiredViewAsType(source, R.id.tvValueX, "field 'tvValueX'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, and the exception makes a double unbind visible.
    MaxCheckRealWaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mRecyclerView = null;
    target.mReadView = null;
    target.mTvStart = null;
    target.mTvLastTime = null;
    target.tvValueX = null;
    target.headerView = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
