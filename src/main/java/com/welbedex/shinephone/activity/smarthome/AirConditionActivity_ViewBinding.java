/*
 * Binds the air-conditioner screen to its layout. It looks up each required view in a source view
 * tree, stores it in the matching field of the activity, and sends taps on ten views to the
 * activity's single onViewClicked method. The one-argument constructor searches the activity's
 * whole window. unbind reverses the work: it clears the activity's view fields and detaches every
 * listener. Each click view is also kept in a field of this class so that unbind can reach it,
 * including views the activity holds no field for.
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
import com.welbedex.shinephone.view.AmountView;

public class AirConditionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind uses null here to mean the bindings are already cleared.
   */
  private AirConditionActivity target;

  /**
   * This field and the nine like it below each hold a view that has a click listener attached, so
   * that unbind can detach exactly those listeners.
   */
  private View ivLeftClickView;

  private View rlColdClickView;

  private View rlWindClickView;

  private View maskClickView;

  private View llSettingClickView;

  private View llOnoffClickView;

  private View rlDirShangxiaClickView;

  private View rlLockClickView;

  private View rlSleepClickView;

  private View llRecordClickView;

  @UiThread
  public AirConditionActivity_ViewBinding(AirConditionActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window. This must
    // run after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditionActivity_ViewBinding(final AirConditionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null, and this description string goes into its
    // error message. A layout missing any id in this constructor therefore fails at bind time, not
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks the view's type, so a view with the right id but the wrong class also fails
    // here, with the field named in the message.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // Each listener forwards the clicked view to the same onViewClicked, so the activity must tell
    // the sources apart by view id. The debouncing base class filters rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvAirCondition = Utils.findRequiredViewAsType(source, R.id.rv_air_condition, "field 'rvAirCondition'", RecyclerView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.tvCold = Utils.findRequiredViewAsType(source, R.id.tvCold, "field 'tvCold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cold, "field 'rlCold' and method 'onViewClicked'");
    target.rlCold = Utils.castView(view, R.id.rl_cold, "field 'rlCold'", RelativeLayout.class);
    rlColdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wind, "field 'rlWind' and method 'onViewClicked'");
    target.rlWind = Utils.castView(view, R.id.rl_wind, "field 'rlWind'", RelativeLayout.class);
    rlWindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShangxia = Utils.findRequiredViewAsType(source, R.id.iv_shangxia, "field 'ivShangxia'", ImageView.class);
    target.tvShangxia = Utils.findRequiredViewAsType(source, R.id.tv_shangxia, "field 'tvShangxia'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.ivSleep = Utils.findRequiredViewAsType(source, R.id.iv_sleep, "field 'ivSleep'", ImageView.class);
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", TextView.class);
    target.ivOnoff = Utils.findRequiredViewAsType(source, R.id.iv_onoff, "field 'ivOnoff'", ImageView.class);
    target.srlPull = Utils.findRequiredViewAsType(source, R.id.srl_pull, "field 'srlPull'", SwipeRefreshLayout.class);
    target.tvOnoff = Utils.findRequiredViewAsType(source, R.id.tv_onoff, "field 'tvOnoff'", TextView.class);
    // The mask view is bound both as an activity field and as a click source. It stays an uncast
    // View.
    view = Utils.findRequiredView(source, R.id.close_mask_view, "field 'maskView' and method 'onViewClicked'");
    target.maskView = view;
    maskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearlayout1 = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearlayout1'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
    // From here down, views are bound only for clicks, with no activity field. Their click-view
    // fields in this class are the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_onoff, "method 'onViewClicked'");
    llOnoffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dir_shangxia, "method 'onViewClicked'");
    rlDirShangxiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lock, "method 'onViewClicked'");
    rlLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sleep, "method 'onViewClicked'");
    rlSleepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
    llRecordClickView = view;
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
    // A local copy is needed because this.target is set to null before the activity's fields are
    // cleared through it.
    AirConditionActivity target = this.target;
    // A second unbind call throws instead of failing later with a null pointer on the click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity holds no references into its view tree after
    // unbind.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvAirCondition = null;
    target.linearlayout = null;
    target.amountView = null;
    target.tvStatus = null;
    target.ivMode = null;
    target.tvCold = null;
    target.rlCold = null;
    target.v = null;
    target.ivWind = null;
    target.tvWind = null;
    target.rlWind = null;
    target.ivShangxia = null;
    target.tvShangxia = null;
    target.ivLock = null;
    target.tvLock = null;
    target.ivSleep = null;
    target.tvSleep = null;
    target.ivOnoff = null;
    target.srlPull = null;
    target.tvOnoff = null;
    target.maskView = null;
    target.linearlayout1 = null;
    target.ivAnim = null;

    // The anonymous listeners capture the activity, so removing them stops detached views from
    // calling back into it.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    rlColdClickView.setOnClickListener(null);
    rlColdClickView = null;
    rlWindClickView.setOnClickListener(null);
    rlWindClickView = null;
    maskClickView.setOnClickListener(null);
    maskClickView = null;
    llSettingClickView.setOnClickListener(null);
    llSettingClickView = null;
    llOnoffClickView.setOnClickListener(null);
    llOnoffClickView = null;
    rlDirShangxiaClickView.setOnClickListener(null);
    rlDirShangxiaClickView = null;
    rlLockClickView.setOnClickListener(null);
    rlLockClickView = null;
    rlSleepClickView.setOnClickListener(null);
    rlSleepClickView = null;
    llRecordClickView.setOnClickListener(null);
    llRecordClickView = null;
  }
}
