/*
 * Connects HomeRoomEditActivity's annotated fields to views in its layout and routes clicks on six
 * views to onViewClicked. The constructor looks up each view by id, assigns it to the activity's
 * field and keeps each clickable view in a field of its own. unbind later clears all of them.
 * ButterKnife.bind in the activity's onCreate creates an instance, which is why the activity's
 * fields are filled before it registers with EventBus.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class HomeRoomEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks bindings that were already released.
   */
  private HomeRoomEditActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View ivLeftView;

  private View tvRightView;

  private View viewNameView;

  private View viewImgView;

  private View ivAddDeviceView;

  private View btnDeleteView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public HomeRoomEditActivity_ViewBinding(HomeRoomEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a required view is missing or has the wrong type, findRequiredView or castView throws. The
   * quoted description names the field and method in the message, so a layout lacking one of these
   * ids fails at bind time rather than later.
   */
  @UiThread
  public HomeRoomEditActivity_ViewBinding(final HomeRoomEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores clicks on any debounced view until a re-enable posted to the
    // main thread runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    target.mGuideLeft15 = Utils.findRequiredViewAsType(source, R.id.guideLeft15, "field 'mGuideLeft15'", Guideline.class);
    target.mGuideRight15 = Utils.findRequiredViewAsType(source, R.id.guideRight15, "field 'mGuideRight15'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.viewName, "field 'mViewName' and method 'onViewClicked'");
    // mViewName is declared as a plain View, so no cast is needed here.
    target.mViewName = view;
    viewNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'mTvNameTitle'", TextView.class);
    target.mTvNameValue = Utils.findRequiredViewAsType(source, R.id.tvNameValue, "field 'mTvNameValue'", TextView.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'mIvName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewImg, "field 'mViewImg' and method 'onViewClicked'");
    target.mViewImg = view;
    viewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvImgTitle = Utils.findRequiredViewAsType(source, R.id.tvImgTitle, "field 'mTvImgTitle'", TextView.class);
    target.mTvImgValue = Utils.findRequiredViewAsType(source, R.id.tvImgValue, "field 'mTvImgValue'", TextView.class);
    target.mTvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tvDeviceTitle, "field 'mTvDeviceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAddDevice, "field 'mIvAddDevice' and method 'onViewClicked'");
    target.mIvAddDevice = Utils.castView(view, R.id.ivAddDevice, "field 'mIvAddDevice'", ImageView.class);
    ivAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'mRvDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btnDelete, "field 'mBtnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. target is cleared before anything else, so this
   * check holds on every later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRoomEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mHeaderView = null;
    target.mGuideLeft15 = null;
    target.mGuideRight15 = null;
    target.mViewName = null;
    target.mTvNameTitle = null;
    target.mTvNameValue = null;
    target.mIvName = null;
    target.mViewImg = null;
    target.mTvImgTitle = null;
    target.mTvImgValue = null;
    target.mTvDeviceTitle = null;
    target.mIvAddDevice = null;
    target.mRvDevice = null;
    target.mBtnDelete = null;

    // The listeners are removed so the views no longer hold callbacks that reference the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    viewNameView.setOnClickListener(null);
    viewNameView = null;
    viewImgView.setOnClickListener(null);
    viewImgView = null;
    ivAddDeviceView.setOnClickListener(null);
    ivAddDeviceView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
