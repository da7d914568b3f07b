/*
 * Connects OssParamActivity's view fields to the views in its layout and routes save-button clicks
 * to onViewClicked, then undoes all of this in unbind. A required view that is missing or of the
 * wrong type makes the lookup throw an exception that names the field.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssParamActivity_ViewBinding implements Unbinder {
  private OssParamActivity target;

  private View btnSaveView;

  @UiThread
  public OssParamActivity_ViewBinding(OssParamActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssParamActivity_ViewBinding(final OssParamActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRvNow = Utils.findRequiredViewAsType(source, R.id.rvNow, "field 'mRvNow'", RecyclerView.class);
    target.mRvAll = Utils.findRequiredViewAsType(source, R.id.rvAll, "field 'mRvAll'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", Button.class);
    // Kept so that unbind can detach the click listener.
    btnSaveView = view;
    // The debouncing listener ignores rapid repeat clicks, then passes the clicked view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNowParam = Utils.findRequiredViewAsType(source, R.id.tvNowParam, "field 'mTvNowParam'", AutoFitTextView.class);
    target.mTvAllParam = Utils.findRequiredViewAsType(source, R.id.tvAllParam, "field 'mTvAllParam'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OssParamActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer hold views after unbinding.
    target.headerView = null;
    target.mRvNow = null;
    target.mRvAll = null;
    target.mBtnSave = null;
    target.mTvNowParam = null;
    target.mTvAllParam = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
