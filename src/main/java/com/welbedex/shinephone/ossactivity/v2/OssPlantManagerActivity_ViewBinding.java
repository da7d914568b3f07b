/*
 * Wires the views of OssPlantManagerActivity's layout into the activity's fields and sends taps on
 * the search bar, list icon and table icon to its onViewClicked(View) method. The constructor
 * looks up each id under a root view and stores the result on the activity. unbind later clears
 * those fields and detaches the three click listeners. The three clickable views are also kept in
 * this binding, so unbind can still reach them after the activity's fields are nulled. unbind may
 * run once per binding; a second call throws.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssPlantManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null here is how a repeated unbind is
   * detected.
   */
  private OssPlantManagerActivity target;

  private View llSearchView;

  private View ivListView;

  private View ivTableView;

  @UiThread
  public OssPlantManagerActivity_ViewBinding(OssPlantManagerActivity target) {
    // Lookups run over the whole window through the decor view, so the activity must have called
    // setContentView before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssPlantManagerActivity_ViewBinding(final OssPlantManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent, and the typed variant also throws if the
    // view has the wrong class; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    // llSearch is stored as a plain View with no cast, unlike the two icons below.
    target.llSearch = view;
    llSearchView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been
    // dispatched. It passes the tapped view on, so the single onViewClicked handler can tell the
    // three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivList, "field 'mIvList' and method 'onViewClicked'");
    target.mIvList = Utils.castView(view, R.id.ivList, "field 'mIvList'", ImageView.class);
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTable, "field 'mIvTable' and method 'onViewClicked'");
    target.mIvTable = Utils.castView(view, R.id.ivTable, "field 'mIvTable'", ImageView.class);
    ivTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'mRvMain'", RecyclerView.class);
    target.ll_Main = Utils.findRequiredView(source, R.id.ll_Main, "field 'll_Main'");
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
    target.mRvMainHeader = Utils.findRequiredViewAsType(source, R.id.rvMainHeader, "field 'mRvMainHeader'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OssPlantManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call hit the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.headerView = null;
    target.llSearch = null;
    target.mIvList = null;
    target.mIvTable = null;
    target.mRvMain = null;
    target.ll_Main = null;
    target.mRvSort = null;
    target.mRvMainHeader = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    ivTableView.setOnClickListener(null);
    ivTableView = null;
  }
}
