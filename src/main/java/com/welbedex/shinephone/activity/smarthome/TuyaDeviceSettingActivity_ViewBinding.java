package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds TuyaDeviceSettingActivity's views and routes eight click sources to one onViewClicked.
 * unbind clears all fields and listeners and may run only once.
 */
public class TuyaDeviceSettingActivity_ViewBinding implements Unbinder {
    private TuyaDeviceSettingActivity target;
    private View view_clName;
    private View view_clRenewConnet;
    private View view_clRoom;
    private View view_clTiming;
    private View view_clUpdate;
    private View view_ivCommonlyused;
    private View view_tvRight;
    private View view_ivLeft;

    @UiThread
    public TuyaDeviceSettingActivity_ViewBinding(TuyaDeviceSettingActivity target) {
        // The decor view root means setContentView must precede binding, or every required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuyaDeviceSettingActivity_ViewBinding(final TuyaDeviceSettingActivity target, View source) {
        this.target = target;

        View view;
        // ivLeft, tvRight, ivCommonlyused and clTiming are fields and click targets. Each is found
        // once, cast, and kept in a view_ field for unbind.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view_ivLeft = view;
        // Debouncing collapses rapid repeat taps, and onViewClicked must distinguish the eight
        // sources by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        view_tvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed lookups throw on a missing id or a class mismatch with the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tvNameValue, "field 'tvNameValue'", TextView.class);
        target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tvSnValue, "field 'tvSnValue'", TextView.class);
        target.tvRoomValue = Utils.findRequiredViewAsType(source, R.id.tvRoomValue, "field 'tvRoomValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivCommonlyused, "field 'ivCommonlyused' and method 'onViewClicked'");
        target.ivCommonlyused = Utils.castView(view, R.id.ivCommonlyused, "field 'ivCommonlyused'", ImageView.class);
        view_ivCommonlyused = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
        target.rvSences = Utils.findRequiredViewAsType(source, R.id.rvSences, "field 'rvSences'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.clTiming, "field 'clTiming' and method 'onViewClicked'");
        // The cast requires clTiming to be a ConstraintLayout in the layout.
        target.clTiming = Utils.castView(view, R.id.clTiming, "field 'clTiming'", ConstraintLayout.class);
        view_clTiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // clName, clRenewConnet, clRoom and clUpdate are click targets only, with no activity
        // field.
        view = Utils.findRequiredView(source, R.id.clName, "method 'onViewClicked'");
        view_clName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clRenewConnet, "method 'onViewClicked'");
        view_clRenewConnet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clRoom, "method 'onViewClicked'");
        view_clRoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clUpdate, "method 'onViewClicked'");
        view_clUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TuyaDeviceSettingActivity target = this.target;
        // A second unbind throws rather than being a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields read null after unbind; later access must expect that.
        target.ivLeft = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.headerView = null;
        target.tvNameValue = null;
        target.tvSnValue = null;
        target.tvRoomValue = null;
        target.ivCommonlyused = null;
        target.tvName = null;
        target.v4 = null;
        target.rvSences = null;
        target.clTiming = null;

        // All eight listeners are removed, including those of views that also had fields, so none
        // keeps the activity reachable.
        view_clName.setOnClickListener(null);
        view_clName = null;
        view_clRenewConnet.setOnClickListener(null);
        view_clRenewConnet = null;
        view_clRoom.setOnClickListener(null);
        view_clRoom = null;
        view_clTiming.setOnClickListener(null);
        view_clTiming = null;
        view_clUpdate.setOnClickListener(null);
        view_clUpdate = null;
        view_ivCommonlyused.setOnClickListener(null);
        view_ivCommonlyused = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
    }
}
