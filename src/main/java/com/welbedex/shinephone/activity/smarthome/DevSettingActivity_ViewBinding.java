/*
 * Connects DevSettingActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each id under a root view and stores the result in the matching
 * activity field. Five of those views (ivLeft, ivSocketSwitch, ivThemostatSwitch, clTemp and
 * btnNext) also get a click listener that forwards to onViewClicked. The binding keeps its own
 * references to those five so that unbind can detach them later. unbind reverses everything once;
 * calling it a second time throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Holds the activity until unbind, plus one field per clickable view; these fields exist only so
 * their listeners can be removed.
 */
public class DevSettingActivity_ViewBinding implements Unbinder {
  private DevSettingActivity target;

  /**
   * Holds the ivLeft view, assigned where its listener is set.
   */
  private View view2131297162;

  /**
   * Holds the ivSocketSwitch view, assigned where its listener is set.
   */
  private View view2131297266;

  /**
   * Holds the ivThemostatSwitch view, assigned where its listener is set.
   */
  private View view2131297294;

  /**
   * Holds the clTemp view, assigned where its listener is set.
   */
  private View view2131296528;

  /**
   * Holds the btnNext view, assigned where its listener is set.
   */
  private View view2131296404;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set; onCreate
   * calls bind only after setContentView for this reason.
   */
  @UiThread
  public DevSettingActivity_ViewBinding(DevSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the quoted field description when the id is absent or the view
   * has the wrong type. Because of that, every id used here must exist in the layout the activity
   * inflates.
   */
  @UiThread
  public DevSettingActivity_ViewBinding(final DevSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297162 = view;
    // A DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tvDeviceTitle, "field 'tvDeviceTitle'", TextView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tvSceneName, "field 'tvSceneName'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvSocketStatus = Utils.findRequiredViewAsType(source, R.id.tvSocketStatus, "field 'tvSocketStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSocketSwitch, "field 'ivSocketSwitch' and method 'onViewClicked'");
    target.ivSocketSwitch = Utils.castView(view, R.id.ivSocketSwitch, "field 'ivSocketSwitch'", ImageView.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSocket = Utils.findRequiredViewAsType(source, R.id.clSocket, "field 'clSocket'", ConstraintLayout.class);
    target.tvThemostatStatus = Utils.findRequiredViewAsType(source, R.id.tvThemostatStatus, "field 'tvThemostatStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivThemostatSwitch, "field 'ivThemostatSwitch' and method 'onViewClicked'");
    target.ivThemostatSwitch = Utils.castView(view, R.id.ivThemostatSwitch, "field 'ivThemostatSwitch'", ImageView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clThemostatStatus = Utils.findRequiredViewAsType(source, R.id.clThemostatStatus, "field 'clThemostatStatus'", ConstraintLayout.class);
    // Bound as a plain View with no cast, since only its visibility is changed.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
    target.tvTempValue = Utils.findRequiredViewAsType(source, R.id.tvTempValue, "field 'tvTempValue'", TextView.class);
    target.ivMore11 = Utils.findRequiredViewAsType(source, R.id.ivMore11, "field 'ivMore11'", ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.clTemp, "field 'clTemp' and method 'onViewClicked'");
    target.clTemp = Utils.castView(view, R.id.clTemp, "field 'clTemp'", ConstraintLayout.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPanelSetting = Utils.findRequiredViewAsType(source, R.id.rvPanelSetting, "field 'rvPanelSetting'", RecyclerView.class);
    target.clSettingParent = Utils.findRequiredViewAsType(source, R.id.clSettingParent, "field 'clSettingParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThemostatOnoff = Utils.findRequiredViewAsType(source, R.id.tvThemostatOnoff, "field 'tvThemostatOnoff'", TextView.class);
    target.tvSocketOnoff = Utils.findRequiredViewAsType(source, R.id.tvSocketOnoff, "field 'tvSocketOnoff'", TextView.class);
  }

  /**
   * Clears the target reference first, so a second call hits the null check and throws instead of
   * running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DevSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.tvDeviceTitle = null;
    target.tvSceneName = null;
    target.tvDeviceName = null;
    target.tvSocketStatus = null;
    target.ivSocketSwitch = null;
    target.clSocket = null;
    target.tvThemostatStatus = null;
    target.ivThemostatSwitch = null;
    target.clThemostatStatus = null;
    target.v = null;
    target.tvTemp = null;
    target.tvTempValue = null;
    target.ivMore11 = null;
    target.rlMore = null;
    target.clTemp = null;
    target.rvPanelSetting = null;
    target.clSettingParent = null;
    target.btnNext = null;
    target.tvThemostatOnoff = null;
    target.tvSocketOnoff = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbinding.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
