package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds PlantDeviceListV3Activity. ivLeft, ivSearch and ivRight all call onViewClicked(View),
 * which tells them apart by the view passed in.
 */
public class PlantDeviceListV3Activity_ViewBinding implements Unbinder {
  private PlantDeviceListV3Activity target;

  private View view_ivLeft;

  private View view_ivSearch;

  private View view_ivRight;

  @UiThread
  public PlantDeviceListV3Activity_ViewBinding(PlantDeviceListV3Activity target) {
    // Searches the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantDeviceListV3Activity_ViewBinding(final PlantDeviceListV3Activity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    view_ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // Bound as a plain View with no cast, so any view type fits this id.
    target.mVContainerSearch = Utils.findRequiredView(source, R.id.vContainerSearch, "field 'mVContainerSearch'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.ivSearch, "field 'mIvSearch'", ImageView.class);
    view_ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout's recyclerView must be a SwipeMenuRecyclerView. Otherwise the cast fails with an
    // exception naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    view_ivRight = view;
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
    PlantDeviceListV3Activity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and using them throws.
    target.mHeaderView = null;
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mVContainerSearch = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mRecyclerView = null;
    target.swipeRefresh = null;
    target.mIvRight = null;

    // Clearing the listeners stops the three views from holding the activity.
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_ivSearch.setOnClickListener(null);
    view_ivSearch = null;
    view_ivRight.setOnClickListener(null);
    view_ivRight = null;
  }
}
