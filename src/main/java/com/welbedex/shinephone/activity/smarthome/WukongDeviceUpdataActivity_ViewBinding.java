package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Butter Knife binding for WukongDeviceUpdataActivity: version texts, and back and upgrade clicks
 * sent to onViewClicked.
 */
public class WukongDeviceUpdataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses that to reject a repeat call.
   */
  private WukongDeviceUpdataActivity target;

  private View viewIvLeft;

  private View viewBtnUpdata;

  @UiThread
  public WukongDeviceUpdataActivity_ViewBinding(WukongDeviceUpdataActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WukongDeviceUpdataActivity_ViewBinding(final WukongDeviceUpdataActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks ivLeft, so layout ids and activity fields
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Debounced: repeat taps that arrive before the listener re-enables itself on the main thread
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tvNewVersion, "field 'tvNewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUpdata, "field 'btnUpdata' and method 'onViewClicked'");
    target.btnUpdata = Utils.castView(view, R.id.btnUpdata, "field 'btnUpdata'", Button.class);
    viewBtnUpdata = view;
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
    WukongDeviceUpdataActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after unbind.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvName = null;
    target.tvCurrent = null;
    target.tvNewVersion = null;
    target.btnUpdata = null;

    // The listeners captured target, so removing them drops the views' path back to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnUpdata.setOnClickListener(null);
    viewBtnUpdata = null;
  }
}
