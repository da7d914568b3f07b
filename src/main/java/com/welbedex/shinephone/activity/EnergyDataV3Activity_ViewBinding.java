/*
 * Binds the EnergyDataV3Activity view fields to views under a given root and routes clicks on the
 * back icon to onViewClicked. The lookups are required ones, so an id missing from the layout
 * fails at bind time, not later. unbind nulls every bound field and removes the click listener. It
 * may run only once, because it clears target first and throws when target is already null.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

public class EnergyDataV3Activity_ViewBinding implements Unbinder {
  private EnergyDataV3Activity target;

  /**
   * Kept so that unbind can detach the click listener from this exact view.
   */
  private View ivLeftView;

  @UiThread
  public EnergyDataV3Activity_ViewBinding(EnergyDataV3Activity target) {
    // With no root given, the activity's decor view is the search root, which covers the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyDataV3Activity_ViewBinding(final EnergyDataV3Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    target.mTvParam1 = Utils.findRequiredViewAsType(source, R.id.tvParam1, "field 'mTvParam1'", AutoFitTextViewTwo.class);
    target.mTvParam2 = Utils.findRequiredViewAsType(source, R.id.tvParam2, "field 'mTvParam2'", AutoFitTextViewTwo.class);
    target.mTvParam3 = Utils.findRequiredViewAsType(source, R.id.tvParam3, "field 'mTvParam3'", AutoFitTextViewTwo.class);
    target.mTvParam4 = Utils.findRequiredViewAsType(source, R.id.tvParam4, "field 'mTvParam4'", AutoFitTextViewTwo.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", AutoFitTextViewTwo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyDataV3Activity target = this.target;
    // Makes a second unbind call fail loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mHeaderView = null;
    target.mTvParam1 = null;
    target.mTvParam2 = null;
    target.mTvParam3 = null;
    target.mTvParam4 = null;
    target.mTvTime = null;

    // Removing the listener stops the view from keeping a reference back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
