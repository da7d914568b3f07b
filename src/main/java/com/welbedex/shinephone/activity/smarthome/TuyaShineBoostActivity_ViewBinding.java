/*
 * Connects the three injected fields of TuyaShineBoostActivity to views looked up by id, and
 * clears them again in unbind.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaShineBoostActivity_ViewBinding implements Unbinder {
    private TuyaShineBoostActivity target;

    @UiThread
    public TuyaShineBoostActivity_ViewBinding(TuyaShineBoostActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuyaShineBoostActivity_ViewBinding(TuyaShineBoostActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field description when the id is not in the
        // layout.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.mRvShineboost = Utils.findRequiredViewAsType(source, R.id.rv_shineboost, "field 'mRvShineboost'", RecyclerView.class);
        target.mRvPaddleData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvPaddleData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuyaShineBoostActivity target = this.target;
        // A second unbind throws, and target is cleared before the fields are, so the binding
        // cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mRvShineboost = null;
        target.mRvPaddleData = null;
    }
}
