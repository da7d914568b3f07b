/*
 * Binds the views of a Spa3000DetailActivity screen to that activity's fields and sends clicks on
 * eleven of those views to its one onViewClicked handler. The constructor finds each view by id
 * under a root view and casts it to the field's type. A missing view or a wrong type throws. For
 * each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind undoes all of this: it clears every activity field, removes the listeners and
 * drops the private references, and it can succeed only once per instance.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBattaryView;

/**
 * Implements Unbinder so the activity can keep this object and release all views later with one
 * unbind call.
 */
public class Spa3000DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and reset to null by unbind, so a null value marks an instance
   * that has already been unbound.
   */
  private Spa3000DetailActivity target;

  /**
   * Each of these eleven fields holds one view that has a click listener, and unbind uses them to
   * detach it; none of them is read anywhere else.
   */
  private View view2131297162;

  private View view2131299002;

  private View view2131296437;

  private View view2131299477;

  private View view2131296438;

  private View view2131297741;

  /**
   * Holds the ll_log view, which has no matching field on the activity, so this is the only
   * reference through which its listener can be removed.
   */
  private View view2131297715;

  /**
   * Holds the ll_control view, which like ll_log has no field on the activity.
   */
  private View view2131297679;

  private View view2131297655;

  private View view2131296807;

  /**
   * Holds the ll_edit view, the third clickable view that exists here without an activity field.
   */
  private View view2131297689;

  /**
   * The lookups start from the whole window's decor view, so the activity's content view must
   * already be set, or every required lookup fails and throws.
   */
  @UiThread
  public Spa3000DetailActivity_ViewBinding(Spa3000DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched. Fields are filled in order, so if a
   * lookup throws partway, the fields and listeners set before it stay set.
   */
  @UiThread
  public Spa3000DetailActivity_ViewBinding(final Spa3000DetailActivity target, View source) {
    this.target = target;

    // A scratch holder, reused for each view that needs both a field and a listener, so the same
    // object can be cast, stored and wired up.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // The description text only goes into the exception message when the id is not found, naming
    // both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // shows up here at bind time.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Kept only so that unbind can later detach this view's listener.
    view2131297162 = view;
    // A DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method with the clicked view, so onViewClicked must
        // tell the sources apart itself, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, and it is used for every
    // view that gets no click listener.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
    target.tvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModelValue'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'tvEleToday'", TextView.class);
    target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
    // Only the RadioGroup itself is bound here, and no selection listener is attached in this
    // class.
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnadvance, "field 'btnadvance' and method 'onViewClicked'");
    target.btnadvance = Utils.castView(view, R.id.btnadvance, "field 'btnadvance'", FrameLayout.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txData, "field 'txData' and method 'onViewClicked'");
    target.txData = Utils.castView(view, R.id.txData, "field 'txData'", TextView.class);
    view2131299477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
    target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", FrameLayout.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    // The power row is both stored on the activity and made clickable, so it takes the two-step
    // find-and-cast path.
    view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
    target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
    target.battaryView = Utils.findRequiredViewAsType(source, R.id.battary_view, "field 'battaryView'", CustomBattaryView.class);
    target.tvBattaryPercent = Utils.findRequiredViewAsType(source, R.id.tv_battary_percent, "field 'tvBattaryPercent'", TextView.class);
    // The field is named tvChargingStaus and the id is tv_charging_status. The binding links them
    // by id, so renaming the field requires changing this line and its twin in unbind.
    target.tvChargingStaus = Utils.findRequiredViewAsType(source, R.id.tv_charging_status, "field 'tvChargingStaus'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.powerUnits = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'powerUnits'", TextView.class);
    target.tvChargePower = Utils.findRequiredViewAsType(source, R.id.tv_charge_power, "field 'tvChargePower'", TextView.class);
    target.tvTakePower = Utils.findRequiredViewAsType(source, R.id.tv_take_power, "field 'tvTakePower'", TextView.class);
    target.tvTakeStatus = Utils.findRequiredViewAsType(source, R.id.tv_take_status, "field 'tvTakeStatus'", TextView.class);
    target.tvElectricPower = Utils.findRequiredViewAsType(source, R.id.tv_electric_power, "field 'tvElectricPower'", TextView.class);
    target.tvElectricStatus = Utils.findRequiredViewAsType(source, R.id.tv_electric_status, "field 'tvElectricStatus'", TextView.class);
    target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_current_power, "field 'tvCurrentPower'", TextView.class);
    target.tvRatePower = Utils.findRequiredViewAsType(source, R.id.tv_rate_power, "field 'tvRatePower'", TextView.class);
    // ConstraintLayout Group views switch the visibility of all the views they reference together,
    // so these fields let the activity show or hide whole sets at once.
    target.groupPoint2 = Utils.findRequiredViewAsType(source, R.id.group_point_2, "field 'groupPoint2'", Group.class);
    target.groupRight2 = Utils.findRequiredViewAsType(source, R.id.group_right_2, "field 'groupRight2'", Group.class);
    target.groupPoint1 = Utils.findRequiredViewAsType(source, R.id.group_point_1, "field 'groupPoint1'", Group.class);
    target.groupDown1 = Utils.findRequiredViewAsType(source, R.id.group_down_1, "field 'groupDown1'", Group.class);
    // The field name groupPoin3 differs in spelling from its id group_point_3, and both spellings
    // must be kept in step with the activity's declaration.
    target.groupPoin3 = Utils.findRequiredViewAsType(source, R.id.group_point_3, "field 'groupPoin3'", Group.class);
    target.groupDown4 = Utils.findRequiredViewAsType(source, R.id.group_down_4, "field 'groupDown4'", Group.class);
    // These ImageViews come in sets of three with numbered suffixes, each set bound one after
    // another in order.
    target.ivAmeterDown41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown41, "field 'ivAmeterDown41'", ImageView.class);
    target.ivAmeterDown42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown42, "field 'ivAmeterDown42'", ImageView.class);
    target.ivAmeterDown43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown43, "field 'ivAmeterDown43'", ImageView.class);
    target.ivAmeterPoint41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint41, "field 'ivAmeterPoint41'", ImageView.class);
    target.ivAmeterPoint42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint42, "field 'ivAmeterPoint42'", ImageView.class);
    target.ivAmeterPoint43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint43, "field 'ivAmeterPoint43'", ImageView.class);
    // The m-prefixed fields are bound the same way as the others, and only the activity's own
    // naming differs.
    target.mGroupBatLeft = Utils.findRequiredViewAsType(source, R.id.groupBatLeft, "field 'mGroupBatLeft'", Group.class);
    target.mIvInv1Left21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left21, "field 'mIvInv1Left21'", ImageView.class);
    target.mIvInv1Left22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left22, "field 'mIvInv1Left22'", ImageView.class);
    target.mIvInv1Left23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left23, "field 'mIvInv1Left23'", ImageView.class);
    target.mGroupInvTop4 = Utils.findRequiredViewAsType(source, R.id.groupInvTop4, "field 'mGroupInvTop4'", Group.class);
    target.mIvInvTop41 = Utils.findRequiredViewAsType(source, R.id.ivInvTop41, "field 'mIvInvTop41'", ImageView.class);
    target.mIvInvTop42 = Utils.findRequiredViewAsType(source, R.id.ivInvTop42, "field 'mIvInvTop42'", ImageView.class);
    target.mIvInvTop43 = Utils.findRequiredViewAsType(source, R.id.ivInvTop43, "field 'mIvInvTop43'", ImageView.class);
    target.ivAmeterDown11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown11, "field 'ivAmeterDown11'", ImageView.class);
    target.ivAmeterDown12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown12, "field 'ivAmeterDown12'", ImageView.class);
    target.ivAmeterDown13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown13, "field 'ivAmeterDown13'", ImageView.class);
    target.ivAmeterPoint11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint11, "field 'ivAmeterPoint11'", ImageView.class);
    target.ivAmeterPoint12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint12, "field 'ivAmeterPoint12'", ImageView.class);
    target.ivAmeterPoint13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint13, "field 'ivAmeterPoint13'", ImageView.class);
    target.ivInv1Point21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point21, "field 'ivInv1Point21'", ImageView.class);
    target.ivInv1Point22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point22, "field 'ivInv1Point22'", ImageView.class);
    target.ivInv1Point23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point23, "field 'ivInv1Point23'", ImageView.class);
    target.ivInv1Right21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right21, "field 'ivInv1Right21'", ImageView.class);
    target.ivInv1Right22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right22, "field 'ivInv1Right22'", ImageView.class);
    target.ivInv1Right23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right23, "field 'ivInv1Right23'", ImageView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    // The all-params row is both a field and a click source, which is why its description names a
    // field and the method.
    view = Utils.findRequiredView(source, R.id.ll_all_params, "field 'llAllParams' and method 'onViewClicked'");
    target.llAllParams = Utils.castView(view, R.id.ll_all_params, "field 'llAllParams'", LinearLayout.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_full, "field 'flFull' and method 'onViewClicked'");
    target.flFull = Utils.castView(view, R.id.fl_full, "field 'flFull'", FrameLayout.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.roundProgressBar1 = Utils.findRequiredViewAsType(source, R.id.roundProgressBar1, "field 'roundProgressBar1'", RoundProgressBar.class);
    // This description names only the method because the activity has no field for ll_log, so no
    // castView call follows.
    view = Utils.findRequiredView(source, R.id.ll_log, "method 'onViewClicked'");
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_control, "method 'onViewClicked'");
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    view2131297689 = view;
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
    // Copied into a local first so that this.target can be cleared right away while the fields are
    // still reachable.
    Spa3000DetailActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets marks the instance as unbound even if a later
    // step throws.
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, so the activity holds no
    // views after unbind. Any new binding added above needs a matching line here.
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.nestedScrollView = null;
    target.tvSnValue = null;
    target.tvModelValue = null;
    target.tvDeviceStatus = null;
    target.tvEleToday = null;
    target.tvEleTotal = null;
    target.rgDate = null;
    target.btnadvance = null;
    target.txData = null;
    target.btnback = null;
    target.llDate = null;
    target.llPower = null;
    target.chartsview = null;
    target.battaryView = null;
    target.tvBattaryPercent = null;
    target.tvChargingStaus = null;
    target.tvPower = null;
    target.powerUnits = null;
    target.tvChargePower = null;
    target.tvTakePower = null;
    target.tvTakeStatus = null;
    target.tvElectricPower = null;
    target.tvElectricStatus = null;
    target.tvCurrentPower = null;
    target.tvRatePower = null;
    target.groupPoint2 = null;
    target.groupRight2 = null;
    target.groupPoint1 = null;
    target.groupDown1 = null;
    target.groupPoin3 = null;
    target.groupDown4 = null;
    target.ivAmeterDown41 = null;
    target.ivAmeterDown42 = null;
    target.ivAmeterDown43 = null;
    target.ivAmeterPoint41 = null;
    target.ivAmeterPoint42 = null;
    target.ivAmeterPoint43 = null;
    target.mGroupBatLeft = null;
    target.mIvInv1Left21 = null;
    target.mIvInv1Left22 = null;
    target.mIvInv1Left23 = null;
    target.mGroupInvTop4 = null;
    target.mIvInvTop41 = null;
    target.mIvInvTop42 = null;
    target.mIvInvTop43 = null;
    target.ivAmeterDown11 = null;
    target.ivAmeterDown12 = null;
    target.ivAmeterDown13 = null;
    target.ivAmeterPoint11 = null;
    target.ivAmeterPoint12 = null;
    target.ivAmeterPoint13 = null;
    target.ivInv1Point21 = null;
    target.ivInv1Point22 = null;
    target.ivInv1Point23 = null;
    target.ivInv1Right21 = null;
    target.ivInv1Right22 = null;
    target.ivInv1Right23 = null;
    target.tlTab = null;
    target.llAllParams = null;
    target.flFull = null;
    target.llBottom = null;
    target.roundProgressBar1 = null;

    // Each listener captures the activity, so removing it stops a view that outlives the screen
    // from keeping the activity alive. It also keeps a late click from reaching onViewClicked
    // after the fields have been nulled.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131299477.setOnClickListener(null);
    view2131299477 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    // These three views have no activity field, so these private references are the only way to
    // reach them and remove their listeners.
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
  }
}
