/*
 * Connects the views of a SmarthomeChargingActivity layout to the activity's fields and routes
 * clicks on seven of those views to the activity's onClickListener. The constructor looks up each
 * view by id under a root view, casts it to the field's type and stores it in the target. It keeps
 * each clickable view so that unbind can later detach its listener. unbind must run at most once:
 * it clears every field, then removes each click listener.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class SmarthomeChargingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * removed.
   */
  private SmarthomeChargingActivity target;

  /**
   * The seven View fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131297162;

  private View view2131298155;

  private View view2131297638;

  private View view2131297745;

  private View view2131297668;

  private View view2131298159;

  private View view2131298448;

  @UiThread
  public SmarthomeChargingActivity_ViewBinding(SmarthomeChargingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmarthomeChargingActivity_ViewBinding(final SmarthomeChargingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClickListener'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297162 = view;
    // DebouncingOnClickListener ignores a click that arrives before a previous click has been
    // handled, so quick double taps call onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.mStatusGroup = Utils.findRequiredViewAsType(source, R.id.linearlayout2, "field 'mStatusGroup'", LinearLayout.class);
    // emptyPage is stored as a plain View, so no cast is done for it.
    target.emptyPage = Utils.findRequiredView(source, R.id.smart_home_empty_page, "field 'emptyPage'");
    target.rlCharging = Utils.findRequiredViewAsType(source, R.id.rl_Charging, "field 'rlCharging'", RelativeLayout.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_AC_DC, "field 'tvModel'", TextView.class);
    target.tvGun = Utils.findRequiredViewAsType(source, R.id.tv_Gun, "field 'tvGun'", TextView.class);
    target.tvSwitchGun = Utils.findRequiredViewAsType(source, R.id.tvSwitchGun, "field 'tvSwitchGun'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivChargingStatus = Utils.findRequiredViewAsType(source, R.id.iv_charging_status, "field 'ivChargingStatus'", ImageView.class);
    target.tvChargingStatus = Utils.findRequiredViewAsType(source, R.id.tv_charging_status, "field 'tvChargingStatus'", TextView.class);
    target.ivChargingIcon = Utils.findRequiredViewAsType(source, R.id.iv_charging_icon, "field 'ivChargingIcon'", ImageView.class);
    target.llBottomGroup = Utils.findRequiredViewAsType(source, R.id.linearlayout3, "field 'llBottomGroup'", LinearLayout.class);
    target.ivfinishBackground = Utils.findRequiredViewAsType(source, R.id.iv_circle_background, "field 'ivfinishBackground'", ImageView.class);
    target.srlPull = Utils.findRequiredViewAsType(source, R.id.srl_pull, "field 'srlPull'", SwipeRefreshLayout.class);
    target.mRvCharging = Utils.findRequiredViewAsType(source, R.id.rv_charging, "field 'mRvCharging'", RecyclerView.class);
    // rl_solar is both stored in mRlSolar and routed to onClickListener.
    view = Utils.findRequiredView(source, R.id.rl_solar, "field 'mRlSolar' and method 'onClickListener'");
    target.mRlSolar = Utils.castView(view, R.id.rl_solar, "field 'mRlSolar'", RelativeLayout.class);
    view2131298155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.mIvLimit = Utils.findRequiredViewAsType(source, R.id.iv_limit, "field 'mIvLimit'", ImageView.class);
    target.mTvSolar = Utils.findRequiredViewAsType(source, R.id.tv_solar, "field 'mTvSolar'", TextView.class);
    target.linearlayout1 = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearlayout1'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
    // The remaining clickable views only forward clicks to onClickListener; they get no field in
    // the activity, just a local reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_Authorization, "method 'onClickListener'");
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClickListener'");
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charging, "method 'onClickListener'");
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_gun, "method 'onClickListener'");
    view2131298159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_add_device, "method 'onClickListener'");
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmarthomeChargingActivity target = this.target;
    // A second call throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to views of a layout being released.
    target.ivLeft = null;
    target.linearlayout = null;
    target.mStatusGroup = null;
    target.emptyPage = null;
    target.rlCharging = null;
    target.tvModel = null;
    target.tvGun = null;
    target.tvSwitchGun = null;
    target.tvStatus = null;
    target.ivChargingStatus = null;
    target.tvChargingStatus = null;
    target.ivChargingIcon = null;
    target.llBottomGroup = null;
    target.ivfinishBackground = null;
    target.srlPull = null;
    target.mRvCharging = null;
    target.mRlSolar = null;
    target.mIvLimit = null;
    target.mTvSolar = null;
    target.linearlayout1 = null;
    target.ivAnim = null;

    // Removing each listener stops the views from holding the anonymous listeners that point back
    // to the activity.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131298155.setOnClickListener(null);
    view2131298155 = null;
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
    view2131298159.setOnClickListener(null);
    view2131298159 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
  }
}
