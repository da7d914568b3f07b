package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds the recycler view and header of SelectChargingActivity. There are no click bindings, so no
 * views need to be kept for unbind().
 */
public class SelectChargingActivity_ViewBinding implements Unbinder {
    private SelectChargingActivity target;

    @UiThread
    public SelectChargingActivity_ViewBinding(SelectChargingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChargingActivity_ViewBinding(final SelectChargingActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectChargingActivity target = this.target;
        // unbind() may run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.headerView = null;
    }
}
