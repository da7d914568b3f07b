/*
 * Binds an OverViewFragment to its inflated layout and releases it again. The constructor resolves
 * each required view by resource id and assigns a typed field on the fragment. For five of them
 * (ivRight, llPlantNum, llTotalPower, llWarmNum, tvEleTime) it also installs a debounced listener
 * that hands the click to the fragment's onViewClicked(View). Those five views are also stored
 * here, so unbind() can detach their listeners once the fragment's fields have been nulled.
 * Construct once on the main thread, and call unbind() at most once.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OverViewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state is what makes a second unbind()
   * throw.
   */
  private OverViewFragment target;

  /**
   * Each view here is also a fragment field. This copy survives the fragment's fields being
   * nulled, and unbind() uses it to remove the listener.
   */
  private View ivRightView;
  private View llPlantNumView;
  private View llTotalPowerView;
  private View llWarmNumView;
  private View tvEleTimeView;

  /**
   * Requires a source that contains every id below. An absent id, or a view that is not of the
   * requested class, throws at that lookup, and the quoted text names the field in the error.
   */
  @UiThread
  public OverViewFragment_ViewBinding(final OverViewFragment target, View source) {
    this.target = target;

    View view;
    // Untyped lookup followed by castView, because the same instance goes both to the fragment
    // field and to ivRightView.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    // Captures the final constructor parameter, so the click path does not depend on this.target.
    // The debouncing base ignores a second click that arrives before the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call this one handler with the clicked view, so the fragment has to
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mIvTitleWeather = Utils.findRequiredViewAsType(source, R.id.ivTitleWeather, "field 'mIvTitleWeather'", ImageView.class);
    target.mTvTitleWeather = Utils.findRequiredViewAsType(source, R.id.tvTitleWeather, "field 'mTvTitleWeather'", TextView.class);
    target.mTvTodayEle = Utils.findRequiredViewAsType(source, R.id.tvTodayEle, "field 'mTvTodayEle'", AutoFitTextView.class);
    target.mTvMonthEle = Utils.findRequiredViewAsType(source, R.id.tvMonthEle, "field 'mTvMonthEle'", TextView.class);
    target.mTvTotleEle = Utils.findRequiredViewAsType(source, R.id.tvTotleEle, "field 'mTvTotleEle'", TextView.class);
    target.mTvNowPower = Utils.findRequiredViewAsType(source, R.id.tvNowPower, "field 'mTvNowPower'", TextView.class);
    target.mTvPlantNum = Utils.findRequiredViewAsType(source, R.id.tvPlantNum, "field 'mTvPlantNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPlantNum, "field 'mLlPlantNum' and method 'onViewClicked'");
    target.mLlPlantNum = Utils.castView(view, R.id.llPlantNum, "field 'mLlPlantNum'", LinearLayout.class);
    llPlantNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalPower = Utils.findRequiredViewAsType(source, R.id.tvTotalPower, "field 'mTvTotalPower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTotalPower, "field 'mLlTotalPower' and method 'onViewClicked'");
    target.mLlTotalPower = Utils.castView(view, R.id.llTotalPower, "field 'mLlTotalPower'", LinearLayout.class);
    llTotalPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWarmNum = Utils.findRequiredViewAsType(source, R.id.tvWarmNum, "field 'mTvWarmNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWarmNum, "field 'mLlWarmNum' and method 'onViewClicked'");
    target.mLlWarmNum = Utils.castView(view, R.id.llWarmNum, "field 'mLlWarmNum'", LinearLayout.class);
    llWarmNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These radio buttons and their group get no listener here; they are only looked up, cast and
    // stored.
    target.mRadioButton11 = Utils.findRequiredViewAsType(source, R.id.radio_button11, "field 'mRadioButton11'", RadioButton.class);
    target.mRadioButton22 = Utils.findRequiredViewAsType(source, R.id.radio_button22, "field 'mRadioButton22'", RadioButton.class);
    target.mRadioButton33 = Utils.findRequiredViewAsType(source, R.id.radio_button33, "field 'mRadioButton33'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvEleTime, "field 'mTvEleTime' and method 'onViewClicked'");
    target.mTvEleTime = Utils.castView(view, R.id.tvEleTime, "field 'mTvEleTime'", TextView.class);
    tvEleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart type comes from the MPAndroidChart library. It is found and cast the same way as
    // the platform widgets, so a layout entry of another class fails here.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
    target.mTvHomeOutEle = Utils.findRequiredViewAsType(source, R.id.tvHomeOutEle, "field 'mTvHomeOutEle'", AutoFitTextView.class);
    target.mTvHomeOutFee = Utils.findRequiredViewAsType(source, R.id.tvHomeOutFee, "field 'mTvHomeOutFee'", AutoFitTextView.class);
    target.mRvCO2 = Utils.findRequiredViewAsType(source, R.id.rvCO2, "field 'mRvCO2'", RecyclerView.class);
    // Typed only as View, so no class check is applied to it.
    target.vLineCo2 = Utils.findRequiredView(source, R.id.vLineCo2, "field 'vLineCo2'");
    target.mIvWeath = Utils.findRequiredViewAsType(source, R.id.ivWeath, "field 'mIvWeath'", ImageView.class);
    target.mTvWeathCity = Utils.findRequiredViewAsType(source, R.id.tvWeathCity, "field 'mTvWeathCity'", TextView.class);
    target.mTvWeathTemp = Utils.findRequiredViewAsType(source, R.id.tvWeathTemp, "field 'mTvWeathTemp'", AutoFitTextView.class);
    target.mTvWeathWindDirect = Utils.findRequiredViewAsType(source, R.id.tvWeathWindDirect, "field 'mTvWeathWindDirect'", TextView.class);
    target.mTvWeathWindSpeed = Utils.findRequiredViewAsType(source, R.id.tvWeathWindSpeed, "field 'mTvWeathWindSpeed'", TextView.class);
    target.mTvWeathSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunriseTime, "field 'mTvWeathSunriseTime'", TextView.class);
    target.mTvWeathSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunsetTime, "field 'mTvWeathSunsetTime'", TextView.class);
    target.mTvWeathSunTotalTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunTotalTime, "field 'mTvWeathSunTotalTime'", TextView.class);
    target.mRvWeather = Utils.findRequiredViewAsType(source, R.id.rvWeather, "field 'mRvWeather'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'mRvHome'", RecyclerView.class);
    target.mLlHomeNote = Utils.findRequiredViewAsType(source, R.id.llHomeNote, "field 'mLlHomeNote'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthMoney, "field 'mTvMonthMoney'", TextView.class);
    target.mTvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tvTotleMoney, "field 'mTvTotleMoney'", TextView.class);
    target.mLlTitleWeather = Utils.findRequiredViewAsType(source, R.id.llTitleWeather, "field 'mLlTitleWeather'", LinearLayout.class);
    target.mLlWeather = Utils.findRequiredViewAsType(source, R.id.llWeather, "field 'mLlWeather'", LinearLayout.class);
    target.mUnitToday = Utils.findRequiredViewAsType(source, R.id.unit_today, "field 'mUnitToday'", TextView.class);
    target.mUnitMonth = Utils.findRequiredViewAsType(source, R.id.unit_month, "field 'mUnitMonth'", TextView.class);
    target.mUnitTotal = Utils.findRequiredViewAsType(source, R.id.unit_total, "field 'mUnitTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverViewFragment target = this.target;
    // After the first call target is null, so any later call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled up front; the resets that follow work through the local copy.
    this.target = null;

    // Each fragment field is reset, so code running after unbind() sees null rather than a view
    // from the destroyed hierarchy. The fragment also stops keeping that hierarchy reachable.
    target.mIvRight = null;
    target.mIvTitleWeather = null;
    target.mTvTitleWeather = null;
    target.mTvTodayEle = null;
    target.mTvMonthEle = null;
    target.mTvTotleEle = null;
    target.mTvNowPower = null;
    target.mTvPlantNum = null;
    target.mLlPlantNum = null;
    target.mTvTotalPower = null;
    target.mLlTotalPower = null;
    target.mTvWarmNum = null;
    target.mLlWarmNum = null;
    target.mRadioButton11 = null;
    target.mRadioButton22 = null;
    target.mRadioButton33 = null;
    target.mRadioGroup = null;
    target.mTvEleTime = null;
    target.mBarChart = null;
    target.mTvHomeOutEle = null;
    target.mTvHomeOutFee = null;
    target.mRvCO2 = null;
    target.vLineCo2 = null;
    target.mIvWeath = null;
    target.mTvWeathCity = null;
    target.mTvWeathTemp = null;
    target.mTvWeathWindDirect = null;
    target.mTvWeathWindSpeed = null;
    target.mTvWeathSunriseTime = null;
    target.mTvWeathSunsetTime = null;
    target.mTvWeathSunTotalTime = null;
    target.mRvWeather = null;
    target.mSwipeRefresh = null;
    target.mRvHome = null;
    target.mLlHomeNote = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mTvMonthMoney = null;
    target.mTvTotleMoney = null;
    target.mLlTitleWeather = null;
    target.mLlWeather = null;
    target.mUnitToday = null;
    target.mUnitMonth = null;
    target.mUnitTotal = null;

    // Detaching each listener removes the view's reference to the fragment held by the anonymous
    // class. Nulling the field afterwards leaves this binding with no view references.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llPlantNumView.setOnClickListener(null);
    llPlantNumView = null;
    llTotalPowerView.setOnClickListener(null);
    llTotalPowerView = null;
    llWarmNumView.setOnClickListener(null);
    llWarmNumView = null;
    tvEleTimeView.setOnClickListener(null);
    tvEleTimeView = null;
  }
}
