/*
 * Connects FlowOtherAccountActivity's annotated fields to views found by id and routes clicks on
 * the add button to onViewClicked. unbind clears those references and the click listener, and it
 * can run only once.
 */
package com.welbedex.shinephone.activity.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FlowOtherAccountActivity_ViewBinding implements Unbinder {
  private FlowOtherAccountActivity target;

  private View btnAddSNView;

  @UiThread
  public FlowOtherAccountActivity_ViewBinding(FlowOtherAccountActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowOtherAccountActivity_ViewBinding(final FlowOtherAccountActivity target,
      View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mEtSN = Utils.findRequiredViewAsType(source, R.id.etSN, "field 'mEtSN'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAddSN, "field 'mBtnAddSN' and method 'onViewClicked'");
    target.mBtnAddSN = Utils.castView(view, R.id.btnAddSN, "field 'mBtnAddSN'", Button.class);
    btnAddSNView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers only one add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowOtherAccountActivity target = this.target;
    // A second unbind fails fast because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.mEtSN = null;
    target.mBtnAddSN = null;

    // The click listener is detached before the stored view is released, so the button no longer
    // refers back to the activity.
    btnAddSNView.setOnClickListener(null);
    btnAddSNView = null;
  }
}
