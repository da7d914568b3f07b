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
 * Binds the scene detail screen's views to fields of ScenesDetailActivity and sends every
 * clickable one to its onViewClicked with the clicked view; unbind() undoes both.
 */
public class ScenesDetailActivity_ViewBinding implements Unbinder {
  private ScenesDetailActivity target;

  /**
   * Each view field keeps one clickable view so unbind() can remove its listener, including views
   * the target has no field for.
   */
  private View view2131297162;

  private View view2131299121;

  private View view2131299119;

  private View view2131299112;

  private View view2131299057;

  private View view2131299002;

  private View view2131299115;

  private View view2131299052;

  private View view2131299159;

  @UiThread
  public ScenesDetailActivity_ViewBinding(ScenesDetailActivity target) {
    // Looks the views up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenesDetailActivity_ViewBinding(final ScenesDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so every id bound here must exist
    // in the layout in use.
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
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tvNameValue, "field 'tvNameValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTimging, "field 'ivTimging' and method 'onViewClicked'");
    target.ivTimging = Utils.castView(view, R.id.ivTimging, "field 'ivTimging'", ImageView.class);
    view2131299115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStatus, "field 'ivStatus' and method 'onViewClicked'");
    target.ivStatus = Utils.castView(view, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    view2131299057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tvStatusValue, "field 'tvStatusValue'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tvWeeks, "field 'tvWeeks'", TextView.class);
    // clIcon, ivAddDevice, clTime, clName and btnDelete are only click targets. The target gets no
    // field for them, so this class holds the only reference used to detach them.
    view = Utils.findRequiredView(source, R.id.clIcon, "method 'onViewClicked'");
    view2131299121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddDevice, "method 'onViewClicked'");
    view2131299119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clTime, "method 'onViewClicked'");
    view2131299112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clName, "method 'onViewClicked'");
    view2131299052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
    view2131299159 = view;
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
    ScenesDetailActivity target = this.target;
    // unbind() may run once only; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.headerView = null;
    target.ivIcon = null;
    target.tvNameValue = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivTimging = null;
    target.ivStatus = null;
    target.tvStatusValue = null;
    target.rvDevice = null;
    target.tvWeeks = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299121.setOnClickListener(null);
    view2131299121 = null;
    view2131299119.setOnClickListener(null);
    view2131299119 = null;
    view2131299112.setOnClickListener(null);
    view2131299112 = null;
    view2131299057.setOnClickListener(null);
    view2131299057 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131299115.setOnClickListener(null);
    view2131299115 = null;
    view2131299052.setOnClickListener(null);
    view2131299052 = null;
    view2131299159.setOnClickListener(null);
    view2131299159 = null;
  }
}
