package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the device list views. Clicks on ivTable, ivList, llSearch and llStatus all go to
 * target.onClick, which tells them apart by view.
 */
public class OssJKDeviceList3Activity_ViewBinding implements Unbinder {
  private OssJKDeviceList3Activity target;

  private View ivTableView;

  private View ivListView;

  private View llSearchView;

  private View llStatusView;

  @UiThread
  public OssJKDeviceList3Activity_ViewBinding(OssJKDeviceList3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssJKDeviceList3Activity_ViewBinding(final OssJKDeviceList3Activity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'mRvMain'", RecyclerView.class);
    target.mTvStatusType = Utils.findRequiredViewAsType(source, R.id.tvStatusType, "field 'mTvStatusType'", AutoFitTextView.class);
    target.mTvStatusCount = Utils.findRequiredViewAsType(source, R.id.tvStatusCount, "field 'mTvStatusCount'", AutoFitTextView.class);
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
    target.mRvMainHeader = Utils.findRequiredViewAsType(source, R.id.rvMainHeader, "field 'mRvMainHeader'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    // findRequiredView throws if the layout lacks the id; castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivTable, "field 'mIvTable' and method 'onClick'");
    target.mIvTable = Utils.castView(view, R.id.ivTable, "field 'mIvTable'", ImageView.class);
    ivTableView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivList, "field 'mIvList' and method 'onClick'");
    target.mIvList = Utils.castView(view, R.id.ivList, "field 'mIvList'", ImageView.class);
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_Main = Utils.findRequiredView(source, R.id.ll_Main, "field 'll_Main'");
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llStatus has a click handler but no field; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.llStatus, "method 'onClick'");
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OssJKDeviceList3Activity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRvMain = null;
    target.mTvStatusType = null;
    target.mTvStatusCount = null;
    target.mRvSort = null;
    target.mRvMainHeader = null;
    target.mRvList = null;
    target.mIvTable = null;
    target.mIvList = null;
    target.ll_Main = null;
    target.llSearch = null;

    // Removing the listeners stops the views from holding the activity through target after
    // unbind.
    ivTableView.setOnClickListener(null);
    ivTableView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
  }
}
