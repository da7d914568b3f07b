/*
 * Binds ServerParamActivity's six view fields and its save-button click handler to a view tree,
 * and undoes both on unbind. The one-argument constructor uses the window's decor view as the
 * source, so it needs the content view to be set already. The two-argument form does the lookups
 * and throws when a required id is absent. The save button's view is kept in a field so unbind can
 * remove its listener.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ServerParamActivity_ViewBinding implements Unbinder {
  private ServerParamActivity target;

  private View btnSaveView;

  @UiThread
  public ServerParamActivity_ViewBinding(ServerParamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerParamActivity_ViewBinding(ServerParamActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRvNow = Utils.findRequiredViewAsType(source, R.id.rvNow, "field 'mRvNow'", RecyclerView.class);
    target.mRvAll = Utils.findRequiredViewAsType(source, R.id.rvAll, "field 'mRvAll'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    // Clicks are forwarded to onViewClicked through ButterKnife's debouncing listener, which drops
    // extra clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNowParam = Utils.findRequiredViewAsType(source, R.id.tvNowParam, "field 'mTvNowParam'", TextView.class);
    target.mTvAllParam = Utils.findRequiredViewAsType(source, R.id.tvAllParam, "field 'mTvAllParam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerParamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRvNow = null;
    target.mRvAll = null;
    target.mBtnSave = null;
    target.mTvNowParam = null;
    target.mTvAllParam = null;

    // Removing the listener cuts the click path back into the activity before the view reference
    // is released.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
