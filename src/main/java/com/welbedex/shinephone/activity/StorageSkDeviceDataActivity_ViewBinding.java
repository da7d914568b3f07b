/*
 * Finds six text views and a RecyclerView in the layout of StorageSkDeviceDataActivity and assigns
 * them to its fields, then nulls those fields on unbind so the activity no longer holds its views.
 * Each lookup throws if the id is missing or the view has another type, so a layout change that
 * drops one of these ids fails at bind time.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class StorageSkDeviceDataActivity_ViewBinding implements Unbinder {
  private StorageSkDeviceDataActivity target;

  @UiThread
  public StorageSkDeviceDataActivity_ViewBinding(StorageSkDeviceDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageSkDeviceDataActivity_ViewBinding(StorageSkDeviceDataActivity target, View source) {
    this.target = target;

    // Only the even-numbered ids from textView2 to textView12 are bound, and each tvN field takes
    // textViewN.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'tv2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'tv4'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'tv6'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'tv8'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'tv10'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'tv12'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageSkDeviceDataActivity target = this.target;
    // The target reference is cleared before the fields, and calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv2 = null;
    target.tv4 = null;
    target.tv6 = null;
    target.tv8 = null;
    target.tv10 = null;
    target.tv12 = null;
    target.mRecyclerView = null;
  }
}
