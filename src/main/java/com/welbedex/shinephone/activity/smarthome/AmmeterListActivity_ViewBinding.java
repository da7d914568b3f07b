package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds AmmeterListActivity's header, back image, title and device RecyclerView. Only the back
 * image gets a click handler.
 */
public class AmmeterListActivity_ViewBinding implements Unbinder {
  private AmmeterListActivity target;

  private View view_ivLeft;

  @UiThread
  public AmmeterListActivity_ViewBinding(AmmeterListActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmmeterListActivity_ViewBinding(final AmmeterListActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view_ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmmeterListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.rvDevice = null;

    // Removing the listener releases its reference to the activity.
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
  }
}
