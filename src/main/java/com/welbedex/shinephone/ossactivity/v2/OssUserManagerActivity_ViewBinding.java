/*
 * Connects OssUserManagerActivity to its layout. The list and table icons, search box, search bar,
 * several RecyclerViews and the header view are looked up under a root view and written into the
 * activity's fields. Taps on the two icons and the search bar all go to onViewClicked(View), which
 * receives the tapped view to tell them apart. Those three views are also held in this binding, so
 * unbind can remove their listeners after clearing the activity's fields. unbind may run only once
 * per binding.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssUserManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private OssUserManagerActivity target;

  private View ivListView;

  private View ivTableView;

  private View llSearchView;

  @UiThread
  public OssUserManagerActivity_ViewBinding(OssUserManagerActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssUserManagerActivity_ViewBinding(final OssUserManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. castView then throws if the view is not an
    // ImageView, and the quoted field name appears in the message.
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    // Unlike the plant manager binding, llSearch is cast to LinearLayout here, so the view with
    // that id in this layout must be one.
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Debounced like the icons. The same onViewClicked handler receives the search bar as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_Main = Utils.findRequiredView(source, R.id.ll_Main, "field 'll_Main'");
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
    target.mRvMainHeader = Utils.findRequiredViewAsType(source, R.id.rvMainHeader, "field 'mRvMainHeader'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OssUserManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures a repeated unbind throws instead of running twice.
    this.target = null;

    target.mIvList = null;
    target.mIvTable = null;
    target.mRvMain = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.headerView = null;
    target.llSearch = null;
    target.ll_Main = null;
    target.mRvSort = null;
    target.mRvMainHeader = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    ivListView.setOnClickListener(null);
    ivListView = null;
    ivTableView.setOnClickListener(null);
    ivTableView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
