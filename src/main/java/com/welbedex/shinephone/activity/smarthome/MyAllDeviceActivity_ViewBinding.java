package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds MyAllDeviceActivity's header, device list and tvDevice. Only ivLeft is clickable, so it is
 * the only view kept for unbind.
 */
public class MyAllDeviceActivity_ViewBinding implements Unbinder {
  private MyAllDeviceActivity target;

  private View view2131297162;

  @UiThread
  public MyAllDeviceActivity_ViewBinding(MyAllDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAllDeviceActivity_ViewBinding(final MyAllDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if ivLeft is not found under source or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
  }

  /**
   * Can run only once. Clearing this.target first makes a repeat call fail at the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAllDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.headerView = null;
    target.rvDevice = null;
    target.tvDevice = null;

    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
