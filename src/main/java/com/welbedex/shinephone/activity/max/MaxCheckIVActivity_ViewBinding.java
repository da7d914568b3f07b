/*
 * Connects MaxCheckIVActivity to its layout. Each annotated view field of the activity is filled
 * from its resource id. Taps on the start text go to the activity's no-argument onViewClicked
 * through a debounced listener. The binding keeps the activity and the clickable view, so unbind
 * can later null every field and detach the listener.
 */
package com.welbedex.shinephone.activity.max;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;

public class MaxCheckIVActivity_ViewBinding implements Unbinder {
  private MaxCheckIVActivity target;

  private View tvStartView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public MaxCheckIVActivity_ViewBinding(MaxCheckIVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxCheckIVActivity_ViewBinding(final MaxCheckIVActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is missing. The typed
    // variants also throw if the view is of another class, so a layout change fails here rather
    // than as a later null.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'mRBtn1'", RadioButton.class);
    target.mRBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'mRBtn2'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tvStart, "field 'mTvStart'", TextView.class);
    // Kept so unbind can remove the listener, which otherwise holds a reference to the activity.
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'mTvLastTime'", TextView.class);
    target.mReadView = Utils.findRequiredView(source, R.id.readView, "field 'mReadView'");
    target.tvYUnit = Utils.findRequiredViewAsType(source, R.id.tvYUnit, "field 'tvYUnit'", TextView.class);
    target.tvXUnit = Utils.findRequiredViewAsType(source, R.id.tvXUnit, "field 'tvXUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxCheckIVActivity target = this.target;
    // The target is cleared before any field, so a second unbind hits this exception instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRadioGroup = null;
    target.mLineChart = null;
    target.mRecyclerView = null;
    target.mRBtn1 = null;
    target.mRBtn2 = null;
    target.mTvStart = null;
    target.mTvLastTime = null;
    target.mReadView = null;
    target.tvYUnit = null;
    target.tvXUnit = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
