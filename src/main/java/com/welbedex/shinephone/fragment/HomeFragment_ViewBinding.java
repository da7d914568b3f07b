/*
 * Wires a HomeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view in the source hierarchy by resource id, casts it where a
 * typed field is needed, and stores it on the fragment. Some views also get a debounced click
 * listener that forwards every click to the fragment's single onViewClicked(View) handler. Those
 * clickable views are kept in this object's own fields, so unbind() can still detach their
 * listeners after it has nulled the fragment's fields. The constructor runs once, before unbind(),
 * and unbind() may run only once per instance.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. It is set in the constructor and nulled by unbind(), so a
   * null value marks this binding as already released.
   */
  private HomeFragment target;

  /**
   * One field per clickable view, held so unbind() can remove its listener. Views bound only for
   * clicks, such as ivRoomImgEdit or flUsed, have no field on the fragment and are reachable only
   * through these.
   */
  private View gropHisView;
  private View ivRoomImgView;
  private View groupEmptyRoomView;
  private View ivRightView;
  private View tvTimeView;
  private View ivRoomImgEditView;
  private View ivEmptyAddView;
  private View ivDeviceEmptyAddView;
  private View rlAllScenesView;
  private View rlAllLinkageView;
  private View flUsedView;

  /**
   * Must be called on the main thread with a source that contains every id used below. A missing
   * id, or a view of the wrong class, makes that lookup throw; the quoted description string is
   * what names the failing field or method in the error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a cast field and a listener, so the
    // same instance is stored on the fragment and in the matching field here.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // Looked up untyped first because the view serves two roles; castView then checks that it is a
    // Group before assigning it.
    view = Utils.findRequiredView(source, R.id.gropHis, "field 'mGropHis' and method 'onViewClicked'");
    target.mGropHis = Utils.castView(view, R.id.gropHis, "field 'mGropHis'", Group.class);
    gropHisView = view;
    // The listener captures the final target parameter rather than this.target, so clicks keep
    // reaching the fragment until unbind() removes the listener. The debouncing base drops a
    // repeat click that arrives before the main thread re-enables it, so a quick double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this layout calls the same handler and passes itself, so the
        // fragment must tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvHisAll = Utils.findRequiredViewAsType(source, R.id.tvHisAll, "field 'mTvHisAll'", AutofitTextViewThree.class);
    target.mTvHisTime = Utils.findRequiredViewAsType(source, R.id.tvHisTime, "field 'mTvHisTime'", TextView.class);
    target.mRvUsed = Utils.findRequiredViewAsType(source, R.id.rvUsed, "field 'mRvUsed'", RecyclerView.class);
    target.mGroupRoom = Utils.findRequiredViewAsType(source, R.id.groupRoom, "field 'mGroupRoom'", Group.class);
    target.mGroupRoomDevice = Utils.findRequiredViewAsType(source, R.id.groupRoomDevice, "field 'mGroupRoomDevice'", Group.class);
    target.mGroupDevice = Utils.findRequiredViewAsType(source, R.id.groupDevice, "field 'mGroupDevice'", Group.class);
    target.mRbRoom = Utils.findRequiredViewAsType(source, R.id.rbRoom, "field 'mRbRoom'", RadioButton.class);
    target.mRbDevice = Utils.findRequiredViewAsType(source, R.id.rbDevice, "field 'mRbDevice'", RadioButton.class);
    // Bound as a plain View, so no cast is done and any view class with this id is accepted.
    target.mVRoom = Utils.findRequiredView(source, R.id.vRoom, "field 'mVRoom'");
    target.mVDevice = Utils.findRequiredView(source, R.id.vDevice, "field 'mVDevice'");
    target.mRvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'mRvRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivRoomImg, "field 'mIvRoomImg' and method 'onViewClicked'");
    target.mIvRoomImg = Utils.castView(view, R.id.ivRoomImg, "field 'mIvRoomImg'", ImageView.class);
    ivRoomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRoomDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvRoomDeviceNum, "field 'mTvRoomDeviceNum'", TextView.class);
    target.mTvRoomHum = Utils.findRequiredViewAsType(source, R.id.tvRoomHum, "field 'mTvRoomHum'", TextView.class);
    target.mTvRoomTemp = Utils.findRequiredViewAsType(source, R.id.tvRoomTemp, "field 'mTvRoomTemp'", TextView.class);
    target.mRvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rvRoomDevice, "field 'mRvRoomDevice'", RecyclerView.class);
    target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'mRvDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.groupEmptyRoom, "field 'mGroupEmptyRoom' and method 'onViewClicked'");
    target.mGroupEmptyRoom = Utils.castView(view, R.id.groupEmptyRoom, "field 'mGroupEmptyRoom'", Group.class);
    groupEmptyRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEmptyAdd = Utils.findRequiredViewAsType(source, R.id.tvEmptyAdd, "field 'mTvEmptyAdd'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clChart = Utils.findRequiredViewAsType(source, R.id.clChart, "field 'clChart'", ConstraintLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tvTime, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.groupEmptyDevice = Utils.findRequiredViewAsType(source, R.id.groupEmptyDevice, "field 'groupEmptyDevice'", Group.class);
    target.rvScenes = Utils.findRequiredViewAsType(source, R.id.rvScenes, "field 'rvScenes'", RecyclerView.class);
    target.rvLinkage = Utils.findRequiredViewAsType(source, R.id.rvLinkage, "field 'rvLinkage'", RecyclerView.class);
    // From here on the views are bound for clicks only. No fragment field is set, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ivRoomImgEdit, "method 'onViewClicked'");
    ivRoomImgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEmptyAdd, "method 'onViewClicked'");
    ivEmptyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeviceEmptyAdd, "method 'onViewClicked'");
    ivDeviceEmptyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAllScenes, "method 'onViewClicked'");
    rlAllScenesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAllLinkage, "method 'onViewClicked'");
    rlAllLinkageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flUsed, "method 'onViewClicked'");
    flUsedView = view;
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
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so the release cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as released even though the rest of
    // the method keeps working through the local copy.
    this.target = null;

    // Drops the fragment's references to the layout's views, so a fragment that outlives its view
    // no longer keeps the detached hierarchy reachable. Fragment code that reads these fields
    // after unbind() gets null.
    target.mTvTitle = null;
    target.mGropHis = null;
    target.mTvHisAll = null;
    target.mTvHisTime = null;
    target.mRvUsed = null;
    target.mGroupRoom = null;
    target.mGroupRoomDevice = null;
    target.mGroupDevice = null;
    target.mRbRoom = null;
    target.mRbDevice = null;
    target.mVRoom = null;
    target.mVDevice = null;
    target.mRvRoom = null;
    target.mIvRoomImg = null;
    target.mTvRoomDeviceNum = null;
    target.mTvRoomHum = null;
    target.mTvRoomTemp = null;
    target.mRvRoomDevice = null;
    target.mRvDevice = null;
    target.mGroupEmptyRoom = null;
    target.mTvEmptyAdd = null;
    target.mSwipeRefresh = null;
    target.mIvRight = null;
    target.clChart = null;
    target.mChart = null;
    target.mTvTime = null;
    target.mRadioGroup = null;
    target.tvOnline = null;
    target.groupEmptyDevice = null;
    target.rvScenes = null;
    target.rvLinkage = null;

    // Removing each listener breaks the link from the view back to the fragment captured in the
    // anonymous listener. The field is then nulled, so this binding holds no view either.
    gropHisView.setOnClickListener(null);
    gropHisView = null;
    ivRoomImgView.setOnClickListener(null);
    ivRoomImgView = null;
    groupEmptyRoomView.setOnClickListener(null);
    groupEmptyRoomView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivRoomImgEditView.setOnClickListener(null);
    ivRoomImgEditView = null;
    ivEmptyAddView.setOnClickListener(null);
    ivEmptyAddView = null;
    ivDeviceEmptyAddView.setOnClickListener(null);
    ivDeviceEmptyAddView = null;
    rlAllScenesView.setOnClickListener(null);
    rlAllScenesView = null;
    rlAllLinkageView.setOnClickListener(null);
    rlAllLinkageView = null;
    flUsedView.setOnClickListener(null);
    flUsedView = null;
  }
}
