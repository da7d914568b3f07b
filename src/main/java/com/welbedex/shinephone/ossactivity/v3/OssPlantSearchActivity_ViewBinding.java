/*
 * Connects OssPlantSearchActivity's annotated fields to the views in its layout by id. It also
 * routes clicks on the group row, the agent row and the search button to the activity's
 * onViewClicked. unbind undoes both steps.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssPlantSearchActivity_ViewBinding implements Unbinder {
  private OssPlantSearchActivity target;

  /**
   * These three views are kept so unbind can detach their click listeners.
   */
  private View llGroupNameView;

  private View llAgentView;

  private View btnSearchView;

  @UiThread
  public OssPlantSearchActivity_ViewBinding(OssPlantSearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssPlantSearchActivity_ViewBinding(final OssPlantSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing from the
    // layout.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'mTvGroupName'", AutoFitTextView.class);
    // A single lookup serves both the field and its click listener, so the field and the click
    // target are always the same view.
    view = Utils.findRequiredView(source, R.id.llGroupName, "field 'mLlGroupName' and method 'onViewClicked'");
    target.mLlGroupName = Utils.castView(view, R.id.llGroupName, "field 'mLlGroupName'", LinearLayout.class);
    llGroupNameView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // cannot open two requests or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tvAgent, "field 'mTvAgent'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'mLlAgent' and method 'onViewClicked'");
    target.mLlAgent = Utils.castView(view, R.id.ll_agent, "field 'mLlAgent'", LinearLayout.class);
    llAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btnSearch, "field 'mBtnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After the first call the target is null, so calling unbind again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OssPlantSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mTvGroupName = null;
    target.mLlGroupName = null;
    target.mTvAgent = null;
    target.mLlAgent = null;
    target.mEtCity = null;
    target.mEtUserName = null;
    target.mEtPlantName = null;
    target.mEtPower = null;
    target.mBtnSearch = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous classes.
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;
    llAgentView.setOnClickListener(null);
    llAgentView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
