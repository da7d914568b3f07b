package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds HomeRoomTransferActivity: three fields, with tvRight, ivAddRoom and ivLeft sending clicks
 * to onViewClicked.
 */
public class HomeRoomTransferActivity_ViewBinding implements Unbinder {
  private HomeRoomTransferActivity target;

  private View view_ivAddRoom;

  private View view_ivLeft;

  private View view_tvRight;

  @UiThread
  public HomeRoomTransferActivity_ViewBinding(HomeRoomTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRoomTransferActivity_ViewBinding(final HomeRoomTransferActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or mismatched view types throw here, while the screen is being set up.
    target.mRvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'mRvRoom'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    view_tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAddRoom and ivLeft are click-only; no field on the activity refers to them.
    view = Utils.findRequiredView(source, R.id.ivAddRoom, "method 'onViewClicked'");
    view_ivAddRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view_ivLeft = view;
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
    HomeRoomTransferActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRoom = null;
    target.mTvTitle = null;
    target.mTvRight = null;

    // The listeners captured target, so they are removed to release the activity.
    view_ivAddRoom.setOnClickListener(null);
    view_ivAddRoom = null;
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
  }
}
