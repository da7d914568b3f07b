/*
 * Binds ChagingBltActivity's annotated fields and click handlers to views in its layout. The
 * one-argument constructor uses the window's decor view as the root. The two-argument form looks
 * up each required view by id, casts it where a type is given, and routes clicks on ll_switch and
 * to_add_device to onClickListners through DebouncingOnClickListener. unbind nulls the fields,
 * removes both listeners and throws if called a second time.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ChagingBltActivity_ViewBinding implements Unbinder {
    private ChagingBltActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View llSwitchView;
    private View toAddDeviceView;

    @UiThread
    public ChagingBltActivity_ViewBinding(ChagingBltActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChagingBltActivity_ViewBinding(final ChagingBltActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // One lookup serves both the llSwitch field and its click listener, and the description
        // string names both for the error message.
        View view = Utils.findRequiredView(source, R.id.ll_switch, "field 'llSwitch' and method 'onClickListners'");
        target.llSwitch = Utils.castView(view, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
        llSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListners(v);
            }
        });
        target.llEmptyPage = Utils.findRequiredViewAsType(source, R.id.smart_home_empty_page, "field 'llEmptyPage'", LinearLayout.class);
        target.rlCharging = Utils.findRequiredViewAsType(source, R.id.rl_Charging, "field 'rlCharging'", RelativeLayout.class);
        target.mRvChargingData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvChargingData'", RecyclerView.class);
        // to_add_device has no field, only the click method, so the view is kept just for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.to_add_device, "method 'onClickListners'");
        toAddDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListners(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChagingBltActivity target = this.target;
        // target is cleared right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tvName = null;
        target.llSwitch = null;
        target.llEmptyPage = null;
        target.rlCharging = null;
        target.mRvChargingData = null;

        // Removing the listeners drops their references to the activity.
        llSwitchView.setOnClickListener(null);
        llSwitchView = null;
        toAddDeviceView.setOnClickListener(null);
        toAddDeviceView = null;
    }
}
