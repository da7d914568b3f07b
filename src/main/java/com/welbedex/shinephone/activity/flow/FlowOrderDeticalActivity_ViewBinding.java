package com.welbedex.shinephone.activity.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * ButterKnife view binding for FlowOrderDeticalActivity. unbind() clears the fields it set.
 */
public class FlowOrderDeticalActivity_ViewBinding implements Unbinder {
  private FlowOrderDeticalActivity target;

  @UiThread
  public FlowOrderDeticalActivity_ViewBinding(FlowOrderDeticalActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowOrderDeticalActivity_ViewBinding(FlowOrderDeticalActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowOrderDeticalActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
  }
}
