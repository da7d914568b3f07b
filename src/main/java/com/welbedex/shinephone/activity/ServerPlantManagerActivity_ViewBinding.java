/*
 * Binds the views of a ServerPlantManagerActivity layout to that activity's fields and wires three
 * clickable views to its DetailAndTable method. The two-argument constructor does every lookup
 * under a given root view. The one-argument form uses the activity window's decor view as that
 * root. Each lookup fails at bind time if the id is absent or, for typed lookups, if the view has
 * the wrong class. The three clickable views are kept in fields so that unbind can detach their
 * listeners after nulling the activity's bound fields, and unbind may run only once.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ServerPlantManagerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ServerPlantManagerActivity target;

    /**
     * View behind llSearch, kept so unbind can remove its click listener.
     */
    private View view2131297602;
    /**
     * View behind ivDelete, kept for the same reason.
     */
    private View view2131297059;
    /**
     * View with id fragment. It gets a listener but no activity field.
     */
    private View view2131296818;

    @UiThread
    public ServerPlantManagerActivity_ViewBinding(ServerPlantManagerActivity target) {
        // Searches the whole window's decor view, so every id must be somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerPlantManagerActivity_ViewBinding(final ServerPlantManagerActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_Data_container, "field 'mDataContainer'", LinearLayout.class);
        target.mCdl = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCdl'", CoordinatorLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);


        target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
        target.ivTable = Utils.findRequiredViewAsType(source, R.id.ivTable, "field 'ivTable'", ImageView.class);
        // The view is looked up untyped first so the same instance can be cast into llSearch and
        // also receive the listener. The description string names both the field and the method
        // for the error raised if the id is missing.
        view2131297602 = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'DetailAndTable'");
        target.llSearch = Utils.castView(view2131297602, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        // DebouncingOnClickListener filters rapid repeat clicks. target is final so the anonymous
        // listener can capture it, which keeps the activity reachable from this view until unbind
        // clears the listener.
        view2131297602.setOnClickListener(new DebouncingOnClickListener() {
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

        // ivDelete follows the same pattern and calls the same handler. DetailAndTable receives
        // the clicked view, which is the only thing that differs between the three calls.
        view2131297059 = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'DetailAndTable'");
        target.ivDelete = Utils.castView(view2131297059, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        view2131297059.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.DetailAndTable(p0);
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);

        // Bound only for its click. No activity field receives this view.
        view2131296818 = Utils.findRequiredView(source, R.id.fragment, "method 'DetailAndTable'");
        view2131296818.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.DetailAndTable(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ServerPlantManagerActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as unbound from this point on.
        this.target = null;

        // Nulling every bound field means the activity no longer holds references to these views.
        target.headerView = null;
        target.mAppBarLayout = null;
        target.mDataContainer = null;
        target.mCdl = null;
        target.mFrameLayout = null;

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
        target.ivDelete = null;

        target.tvSearch = null;
        // Each listener captures the activity, so removing them stops the views from keeping it
        // reachable.
        view2131297602.setOnClickListener(null);
        view2131297602 = null;
        view2131297059.setOnClickListener(null);
        view2131297059 = null;
        view2131296818.setOnClickListener(null);
        view2131296818 = null;
    }
}
