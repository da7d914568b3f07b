package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ToolsV1Activity_ViewBinding implements Unbinder {
  private ToolsV1Activity target;

  @UiThread
  public ToolsV1Activity_ViewBinding(ToolsV1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsV1Activity_ViewBinding(ToolsV1Activity target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, unlike mRecyclerView, whose class is checked at
    // bind time.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsV1Activity target = this.target;
    // The binding can be cleared only once; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
  }
}
