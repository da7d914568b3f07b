/*
 * Binds the view with id recycleView to StorageSetSacolarActivity.mRecyclerView and nulls that
 * field again on unbind. The one-argument constructor searches the window's decor view, so it must
 * run after setContentView.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class StorageSetSacolarActivity_ViewBinding implements Unbinder {
  private StorageSetSacolarActivity target;

  @UiThread
  public StorageSetSacolarActivity_ViewBinding(StorageSetSacolarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageSetSacolarActivity_ViewBinding(StorageSetSacolarActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageSetSacolarActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
