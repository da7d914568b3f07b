/*
 * Binds six views of `TLXHEnergyActivity` by resource id from a root view into the activity's
 * fields, and clears those fields again on `unbind`.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TLXHEnergyActivity_ViewBinding implements Unbinder {
    private TLXHEnergyActivity target;

    @UiThread
    public TLXHEnergyActivity_ViewBinding(TLXHEnergyActivity target) {
        // With no root view given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TLXHEnergyActivity_ViewBinding(TLXHEnergyActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or one of the wrong type fails binding, and the
        // field name is used in the error message.
        target.mTvRealTimePower = Utils.findRequiredViewAsType(source, R.id.tvRealTimePower, "field 'mTvRealTimePower'", TextView.class);
        target.mTvFluxPower = Utils.findRequiredViewAsType(source, R.id.tvFluxPower, "field 'mTvFluxPower'", TextView.class);
        target.mLlDryStatus = Utils.findRequiredViewAsType(source, R.id.llDryStatus, "field 'mLlDryStatus'", LinearLayout.class);
        target.mLlFlowPower = Utils.findRequiredViewAsType(source, R.id.llFlowPower, "field 'mLlFlowPower'", LinearLayout.class);
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TLXHEnergyActivity target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the reference to the activity first, so this binder no longer holds the activity
        // once the fields are cleared.
        this.target = null;

        target.mTvRealTimePower = null;
        target.mTvFluxPower = null;
        target.mLlDryStatus = null;
        target.mLlFlowPower = null;
        target.headerView = null;
        target.mScrollView = null;
    }
}
