/*
 * Binds the title, right-hand text, header and RecyclerView of the tool main screen into fields of
 * TLXToolMainActivity, with no click handlers. The constructor fills the fields from a root view,
 * and unbind nulls them once.
 */
package com.welbedex.shinephone.activity.mintool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class TLXToolMainActivity_ViewBinding implements Unbinder {
  private TLXToolMainActivity target;

  @UiThread
  public TLXToolMainActivity_ViewBinding(TLXToolMainActivity target) {
    // Uses the window's decor view as the root, so ids are resolved across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TLXToolMainActivity_ViewBinding(TLXToolMainActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // AutoFitTextView.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderView = Utils.findRequiredView(source, R.id.headerView, "field 'mHeaderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TLXToolMainActivity target = this.target;
    // A repeated unbind throws here, so callers must pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mHeaderView = null;
  }
}
