/*
 * Connects MaxCheckOneKeyActivity to its layout, including the charts and lists for the IV, AC,
 * THDV and RST sections. Every annotated view field of the activity is filled from its resource
 * id. Taps on both the title and the start text go to the activity's onViewClicked(View), which
 * receives the tapped view so it can tell the two apart. Both clickable views are held in their
 * own fields, so unbind can detach their listeners after nulling the activity's fields. A second
 * unbind is refused.
 */
package com.welbedex.shinephone.activity.max;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;

public class MaxCheckOneKeyActivity_ViewBinding implements Unbinder {
  private MaxCheckOneKeyActivity target;

  private View tvTitleView;

  private View tvStartView;

  /**
   * Delegates with the window's decor view as root, so setContentView must have run first.
   */
  @UiThread
  public MaxCheckOneKeyActivity_ViewBinding(MaxCheckOneKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxCheckOneKeyActivity_ViewBinding(final MaxCheckOneKeyActivity target, View source) {
    // Stored so unbind can reach the activity later. The anonymous listeners capture the final
    // target parameter instead of this field.
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    // mInIv and the other mIn fields are typed only as View, so no class check is made when they
    // are looked up.
    target.mInIv = Utils.findRequiredView(source, R.id.inIv, "field 'mInIv'");
    View view;
    // One lookup serves both the field and the click binding. The view is found once, cast to
    // TextView for the field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables it, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInAc = Utils.findRequiredView(source, R.id.inAc, "field 'mInAc'");
    target.mInThdv = Utils.findRequiredView(source, R.id.inThdv, "field 'mInThdv'");
    target.mInRst = Utils.findRequiredView(source, R.id.inRst, "field 'mInRst'");
    target.mInIso = Utils.findRequiredView(source, R.id.inIso, "field 'mInIso'");
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mReadView = Utils.findRequiredView(source, R.id.readView, "field 'mReadView'");
    // Reusing the local view variable loses nothing, because tvTitleView already holds the title
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tvStart, "field 'mTvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups throw with the quoted description if the id is absent or the view is not of
    // the requested class, so a layout mismatch fails at bind time.
    target.mRBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'mRBtn1'", RadioButton.class);
    target.mRBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'mRBtn2'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mLineChartIV = Utils.findRequiredViewAsType(source, R.id.lineChartIV, "field 'mLineChartIV'", LineChart.class);
    target.mRecyclerViewIV = Utils.findRequiredViewAsType(source, R.id.recyclerViewIV, "field 'mRecyclerViewIV'", RecyclerView.class);
    target.mLineChartAC = Utils.findRequiredViewAsType(source, R.id.lineChartAC, "field 'mLineChartAC'", LineChart.class);
    target.mRecyclerViewAC = Utils.findRequiredViewAsType(source, R.id.recyclerViewAC, "field 'mRecyclerViewAC'", RecyclerView.class);
    target.mBarChartTHDV = Utils.findRequiredViewAsType(source, R.id.barChartTHDV, "field 'mBarChartTHDV'", BarChart.class);
    target.mRecyclerViewTHDV = Utils.findRequiredViewAsType(source, R.id.recyclerViewTHDV, "field 'mRecyclerViewTHDV'", RecyclerView.class);
    target.mRecyclerViewRST = Utils.findRequiredViewAsType(source, R.id.recyclerViewRST, "field 'mRecyclerViewRST'", RecyclerView.class);
    target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'mTvLastTime'", TextView.class);
    target.tvValueXAC = Utils.findRequiredViewAsType(source, R.id.tvValueXAC, "field 'tvValueXAC'", TextView.class);
    target.tvTileIV = Utils.findRequiredViewAsType(source, R.id.tvTileIV, "field 'tvTileIV'", TextView.class);
    target.mIvTHDetails = Utils.findRequiredViewAsType(source, R.id.ivTHDetails, "field 'mIvTHDetails'", ImageView.class);
    target.tvYUnit = Utils.findRequiredViewAsType(source, R.id.tvYUnit, "field 'tvYUnit'", TextView.class);
    target.tvXUnit = Utils.findRequiredViewAsType(source, R.id.tvXUnit, "field 'tvXUnit'", TextView.class);
    target.tvISO = Utils.findRequiredViewAsType(source, R.id.tvISO, "field 'tvISO'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target in one step, so a repeated unbind throws rather than nulling the
    // fields twice.
    MaxCheckOneKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mInIv = null;
    target.mTvTitle = null;
    target.mInAc = null;
    target.mInThdv = null;
    target.mInRst = null;
    target.mInIso = null;
    target.headerView = null;
    target.mReadView = null;
    target.mTvStart = null;
    target.mRBtn1 = null;
    target.mRBtn2 = null;
    target.mRadioGroup = null;
    target.mLineChartIV = null;
    target.mRecyclerViewIV = null;
    target.mLineChartAC = null;
    target.mRecyclerViewAC = null;
    target.mBarChartTHDV = null;
    target.mRecyclerViewTHDV = null;
    target.mRecyclerViewRST = null;
    target.mTvLastTime = null;
    target.tvValueXAC = null;
    target.tvTileIV = null;
    target.mIvTHDetails = null;
    target.tvYUnit = null;
    target.tvXUnit = null;
    target.tvISO = null;

    // Listeners are detached last and the view references dropped, so neither view keeps the
    // activity reachable through its anonymous listener.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
