package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Butter Knife binding for AirConditionSetActivity: its header and value views, and the rows whose
 * clicks all go to onViewClicked.
 */
public class AirConditionSetActivity_ViewBinding implements Unbinder {
  private AirConditionSetActivity target;

  private View viewIvLeft;

  private View viewIvStatus;

  private View viewClControl;

  private View viewClCheckUpdata;

  private View viewClRenewConnet;

  private View viewTvDelete;

  private View viewClName;

  private View viewClTiming;

  /**
   * The decor view is the search root, so the activity's layout must be set first.
   */
  @UiThread
  public AirConditionSetActivity_ViewBinding(AirConditionSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditionSetActivity_ViewBinding(final AirConditionSetActivity target, View source) {
    this.target = target;

    View view;
    // ivLeft and ivStatus are both fields and click targets. The other six clickable views are
    // bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tvNameValue, "field 'tvNameValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tvSnValue, "field 'tvSnValue'", TextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tvStatusValue, "field 'tvStatusValue'", TextView.class);
    // A missing id throws, and the message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivStatus, "field 'ivStatus' and method 'onViewClicked'");
    target.ivStatus = Utils.castView(view, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    viewIvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views have no field on the activity. The stored reference exists only so unbind
    // can clear the listener.
    view = Utils.findRequiredView(source, R.id.clControl, "method 'onViewClicked'");
    viewClControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clCheckUpdata, "method 'onViewClicked'");
    viewClCheckUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clRenewConnet, "method 'onViewClicked'");
    viewClRenewConnet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDelete shares the handler with the rows, so onViewClicked must handle its id among the
    // eight clickable views.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clName, "method 'onViewClicked'");
    viewClName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clTiming, "method 'onViewClicked'");
    viewClTiming = view;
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
    AirConditionSetActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eight fields are cleared. After this the activity must not touch them.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNameValue = null;
    target.tvName = null;
    target.tvSnValue = null;
    target.tvStatusValue = null;
    target.ivStatus = null;

    // All eight clickable views lose their listeners, which release the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvStatus.setOnClickListener(null);
    viewIvStatus = null;
    viewClControl.setOnClickListener(null);
    viewClControl = null;
    viewClCheckUpdata.setOnClickListener(null);
    viewClCheckUpdata = null;
    viewClRenewConnet.setOnClickListener(null);
    viewClRenewConnet = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewClName.setOnClickListener(null);
    viewClName = null;
    viewClTiming.setOnClickListener(null);
    viewClTiming = null;
  }
}
