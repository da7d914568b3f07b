package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
 * Binds SceneAddIconActivity's views. ivLeft and tvRight share onViewClicked, so the handler must
 * branch on the clicked view.
 */
public class SceneAddIconActivity_ViewBinding implements Unbinder {
  private SceneAddIconActivity target;

  private View view2131297162;

  private View view2131299002;

  @UiThread
  public SceneAddIconActivity_ViewBinding(SceneAddIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneAddIconActivity_ViewBinding(final SceneAddIconActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    // tvRight must be an AutoFitTextView in this layout; a plain TextView makes the cast throw
    // IllegalStateException.
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivIconSeleted, rvIcon and clSelected are required. A layout without any of them fails here
    // with an exception that names the field.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.ivIconSeleted = Utils.findRequiredViewAsType(source, R.id.ivIconSeleted, "field 'ivIconSeleted'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rvIcon, "field 'rvIcon'", RecyclerView.class);
    target.clSelected = Utils.findRequiredViewAsType(source, R.id.clSelected, "field 'clSelected'", ConstraintLayout.class);
  }

  /**
   * Can run only once. It clears the fields and both listeners, so the views no longer hold the
   * activity after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    SceneAddIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.headerView = null;
    target.ivIconSeleted = null;
    target.tvName = null;
    target.rvIcon = null;
    target.clSelected = null;

    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
  }
}
