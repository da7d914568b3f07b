/*
 * Connects a TigoMaterialLayoutActivity to the views of its layout. The constructor looks up each
 * view by resource ID and stores it in the activity's fields. It also attaches click listeners
 * that all forward to the activity's single onViewClicked(View) method. The binding keeps its own
 * reference to every clickable view, so unbind can null the activity's fields and detach those
 * listeners; unbind may be called only once. Construction must happen after the activity's content
 * view is set, because a missing required ID makes the lookup throw.
 */
package com.welbedex.shinephone.activity.tigo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.qfdqc.views.seattable.SeatTable2;

public class TigoMaterialLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. Unbind sets this to null, which also marks the binding
   * as already released.
   */
  private TigoMaterialLayoutActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners. The ll*, ivBig, ivSmall, ivDate,
   * ivLast and ivNext views have no matching field in the activity, so these references are the
   * only handle unbind has on them.
   */
  private View ivLeftView;
  private View ivRightView;
  private View ivStartView;
  private View ivStopView;
  private View llChartStyleView;
  private View llChartStyle2View;
  private View llDataView;
  private View llRefreshView;
  private View ivBigView;
  private View ivSmallView;
  private View ivDateView;
  private View ivLastView;
  private View ivNextView;

  @UiThread
  public TigoMaterialLayoutActivity_ViewBinding(TigoMaterialLayoutActivity target) {
    // Uses the window's decor view as the search root, so any ID anywhere in the window is found.
    // This only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TigoMaterialLayoutActivity_ViewBinding(final TigoMaterialLayoutActivity target,
      View source) {
    // Stored before any lookup so that unbind later clears the same activity.
    this.target = target;

    // findRequiredView throws if the ID is not found under source. The quoted text names the field
    // in that error message.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    // The AsType variant also casts the view and fails with a similar message if it is not a
    // SeatTable2.
    target.mSeatTable = Utils.findRequiredViewAsType(source, R.id.seatTable, "field 'mSeatTable'", SeatTable2.class);
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'mLineChart1'", LineChart.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'mRgType'", RadioGroup.class);
    // Reused for each clickable view: it first receives the raw view, which is then copied into a
    // per-view field for unbind.
    View view;
    // Looked up untyped first, so the same View can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // A DebouncingOnClickListener drops clicks on any debounced view until the main thread runs
    // the re-enable step posted by the previous click. Rapid double taps therefore reach the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked(View), so the activity must tell the
        // sources apart by the passed view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStart, "field 'mIvStart' and method 'onViewClicked'");
    target.mIvStart = Utils.castView(view, R.id.ivStart, "field 'mIvStart'", ImageView.class);
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStop, "field 'mIvStop' and method 'onViewClicked'");
    target.mIvStop = Utils.castView(view, R.id.ivStop, "field 'mIvStop'", ImageView.class);
    ivStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are bound to fields but get no listener.
    target.mIvChartStyle = Utils.findRequiredViewAsType(source, R.id.ivChartStyle, "field 'mIvChartStyle'", ImageView.class);
    target.mTvChartStyle = Utils.findRequiredViewAsType(source, R.id.tvChartStyle, "field 'mTvChartStyle'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'mTvPercent'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mIvSun = Utils.findRequiredViewAsType(source, R.id.ivSun, "field 'mIvSun'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'mTvData'", TextView.class);
    target.mTvAstr = Utils.findRequiredViewAsType(source, R.id.tvAstr, "field 'mTvAstr'", TextView.class);
    target.mTvVstr = Utils.findRequiredViewAsType(source, R.id.tvVstr, "field 'mTvVstr'", TextView.class);
    target.mTvInverterNum = Utils.findRequiredViewAsType(source, R.id.tvInverterNum, "field 'mTvInverterNum'", TextView.class);
    target.mTvEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'mTvEnergy'", TextView.class);
    target.mTvTigoNum = Utils.findRequiredViewAsType(source, R.id.tvTigoNum, "field 'mTvTigoNum'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", AutoFitTextViewTwo.class);
    target.mTvInverter = Utils.findRequiredViewAsType(source, R.id.tvInverter, "field 'mTvInverter'", AutoFitTextViewTwo.class);
    target.mTvString = Utils.findRequiredViewAsType(source, R.id.tvString, "field 'mTvString'", AutoFitTextViewTwo.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'mTvPower'", AutoFitTextViewTwo.class);
    target.mTvMaxPower = Utils.findRequiredViewAsType(source, R.id.tvMaxPower, "field 'mTvMaxPower'", AutoFitTextViewTwo.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tvA, "field 'mTvA'", AutoFitTextViewTwo.class);
    target.mTvV = Utils.findRequiredViewAsType(source, R.id.tvV, "field 'mTvV'", AutoFitTextViewTwo.class);
    // Click-only bindings: these views get a listener but are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.llChartStyle, "method 'onViewClicked'");
    llChartStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChartStyle2, "method 'onViewClicked'");
    llChartStyle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llData, "method 'onViewClicked'");
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRefresh, "method 'onViewClicked'");
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBig, "method 'onViewClicked'");
    ivBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSmall, "method 'onViewClicked'");
    ivSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDate, "method 'onViewClicked'");
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLast, "method 'onViewClicked'");
    ivLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "method 'onViewClicked'");
    ivNextView = view;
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
    TigoMaterialLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call fails the null check above instead of repeating
    // the work on detached views.
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity instance outlives its
    // layout.
    target.mBg = null;
    target.mSeatTable = null;
    target.mLineChart1 = null;
    target.mTvTitle = null;
    target.mRgType = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvStart = null;
    target.mIvStop = null;
    target.mIvChartStyle = null;
    target.mTvChartStyle = null;
    target.mTvPercent = null;
    target.mRecycleView = null;
    target.mSeekBar = null;
    target.mIvSun = null;
    target.mTvDate = null;
    target.mTvData = null;
    target.mTvAstr = null;
    target.mTvVstr = null;
    target.mTvInverterNum = null;
    target.mTvEnergy = null;
    target.mTvTigoNum = null;
    target.mTvTitle2 = null;
    target.mTvInverter = null;
    target.mTvString = null;
    target.mTvPower = null;
    target.mTvMaxPower = null;
    target.mTvA = null;
    target.mTvV = null;

    // Each anonymous listener captures the final target, so removing the listener stops the view
    // from holding on to the activity. The binding's own reference is then dropped as well.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    ivStopView.setOnClickListener(null);
    ivStopView = null;
    llChartStyleView.setOnClickListener(null);
    llChartStyleView = null;
    llChartStyle2View.setOnClickListener(null);
    llChartStyle2View = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    ivBigView.setOnClickListener(null);
    ivBigView = null;
    ivSmallView.setOnClickListener(null);
    ivSmallView = null;
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
