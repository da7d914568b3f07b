package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds CustomSceneActivity's widgets to its fields and routes every bound click to its one
 * onViewClicked, which distinguishes them by view id. Unbind exactly once.
 */
public class CustomSceneActivity_ViewBinding implements Unbinder {
  private CustomSceneActivity target;

  private View view2131299002;

  private View view2131299112;

  private View view2131299119;

  private View view2131299121;

  private View view2131297162;

  private View view2131299115;

  /**
   * Uses the decor view, so this must run after setContentView or the required lookups throw.
   */
  @UiThread
  public CustomSceneActivity_ViewBinding(CustomSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomSceneActivity_ViewBinding(final CustomSceneActivity target, View source) {
    this.target = target;

    View view;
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivTimging, "field 'ivTimging' and method 'onViewClicked'");
    target.ivTimging = Utils.castView(view, R.id.ivTimging, "field 'ivTimging'", ImageView.class);
    view2131299115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // tvRight is both a field and a click source. unbind nulls the field and removes the listener
    // separately.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    view2131299002 = view;
    // Debounced: a click landing before the previous one has been released on the main thread is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tvWeeks, "field 'tvWeeks'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
    // clTime, ivAddDevice and clIcon are bound only for clicks; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.clTime, "method 'onViewClicked'");
    view2131299112 = view;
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
    view = Utils.findRequiredView(source, R.id.clIcon, "method 'onViewClicked'");
    view2131299121 = view;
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
    CustomSceneActivity target = this.target;
    // A repeated unbind fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.etName = null;
    target.ivIcon = null;
    target.ivTimging = null;
    target.tvName = null;
    target.tvRight = null;
    target.headerView = null;
    target.tvTime = null;
    target.tvWeeks = null;
    target.rvDevice = null;

    // The listeners capture the activity, so they are detached to stop the views from keeping it
    // alive.
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131299112.setOnClickListener(null);
    view2131299112 = null;
    view2131299119.setOnClickListener(null);
    view2131299119 = null;
    view2131299121.setOnClickListener(null);
    view2131299121 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299115.setOnClickListener(null);
    view2131299115 = null;
  }
}
