/*
 * Binds the RecyclerView with id recycleView into OssJKMaxSetActivity.mRecyclerView and clears
 * that field again in unbind(), which may run only once per binding.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssJKMaxSetActivity_ViewBinding implements Unbinder {
  private OssJKMaxSetActivity target;

  @UiThread
  public OssJKMaxSetActivity_ViewBinding(OssJKMaxSetActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssJKMaxSetActivity_ViewBinding(OssJKMaxSetActivity target, View source) {
    this.target = target;

    // Throws if recycleView is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OssJKMaxSetActivity target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
