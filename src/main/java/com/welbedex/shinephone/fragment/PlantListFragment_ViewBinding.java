/*
 * Connects a PlantListFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the widget type the fragment expects and stores it in the fragment's fields.
 * It also attaches click handlers that all forward to the fragment's DetailAndTable method. The
 * four clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. The constructor runs once on the UI thread after the layout exists; unbind
 * reverses it and may be called only once per binding.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class PlantListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; a null value marks the binding as already
   * cleared.
   */
  private PlantListFragment target;

  /**
   * These four fields hold the views that got click listeners, kept only so unbind can remove
   * them; fragment and view_click are stored nowhere else, since the fragment has no fields for
   * them.
   */
  private View llSearchView;

  private View ivDeleteView;

  private View fragmentView;

  private View viewClickView;

  @UiThread
  public PlantListFragment_ViewBinding(final PlantListFragment target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_Data_container, "field 'mDataContainer'", LinearLayout.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.ivTable = Utils.findRequiredViewAsType(source, R.id.ivTable, "field 'ivTable'", ImageView.class);
    // llSearch is looked up once as a plain View, so the same instance is both cast into the
    // fragment field and given the click listener.
    View view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'DetailAndTable'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The listener is debounced, so a quick burst of taps does not fire DetailAndTable over and
    // over; the handler receives the tapped view, which is how one method serves all four sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
    target.llTableGroup = Utils.findRequiredViewAsType(source, R.id.ll_table_group, "field 'llTableGroup'", LinearLayout.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rvTable, "field 'rvTable'", RecyclerView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.mTvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'mTvPlantName'", TextView.class);
    target.mTvEtotal = Utils.findRequiredViewAsType(source, R.id.tv_eTotal, "field 'mTvEtotal'", TextView.class);
    target.nTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'nTvCurrentNum'", TextView.class);
    target.mTvEtoday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'mTvEtoday'", TextView.class);
    target.mTvEtodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_profit_today_data, "field 'mTvEtodayMoney'", TextView.class);
    target.mTvEtotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_profit_data, "field 'mTvEtotalMoney'", TextView.class);
    target.mTvCurrentPac = Utils.findRequiredViewAsType(source, R.id.tv_currentPac_data, "field 'mTvCurrentPac'", TextView.class);
    target.mTvNominalPower = Utils.findRequiredViewAsType(source, R.id.tv_totalPac_data, "field 'mTvNominalPower'", TextView.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'mTvMoneyUnit'", TextView.class);
    target.tv_profit_day = Utils.findRequiredViewAsType(source, R.id.tv_profit_day, "field 'tv_profit_day'", TextView.class);
    target.srlPull = Utils.findRequiredViewAsType(source, R.id.srlPull, "field 'srlPull'", SwipeRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'");
    // The local view variable is reused for each clickable view, so its value is copied into the
    // matching field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'DetailAndTable'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // fragment and view_click are bound only for clicks; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.fragment, "method 'DetailAndTable'");
    fragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_click, "method 'DetailAndTable'");
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a second unbind call hits the
    // null check and throws instead of running again.
    PlantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the view hierarchy be released while the
    // fragment object lives on; any later access to these fields sees null.
    target.headerView = null;
    target.mAppBarLayout = null;
    target.mDataContainer = null;
    target.ivDetail = null;
    target.ivTable = null;
    target.llSearch = null;
    target.mRvSort = null;
    target.llTableGroup = null;
    target.mRvTitle = null;
    target.rvTable = null;
    target.rvDetail = null;
    target.mTvPlantName = null;
    target.mTvEtotal = null;
    target.nTvCurrentNum = null;
    target.mTvEtoday = null;
    target.mTvEtodayMoney = null;
    target.mTvEtotalMoney = null;
    target.mTvCurrentPac = null;
    target.mTvNominalPower = null;
    target.mTvMoneyUnit = null;
    target.tv_profit_day = null;
    target.srlPull = null;
    target.llEmptyView = null;
    target.ivDelete = null;
    target.tvSearch = null;

    // Each listener captures the target fragment, so removing them stops taps on these views from
    // reaching DetailAndTable after unbinding.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    fragmentView.setOnClickListener(null);
    fragmentView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
