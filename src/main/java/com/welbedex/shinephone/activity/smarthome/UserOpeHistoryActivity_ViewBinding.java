/*
 * Binds the history screen's header view and history RecyclerView into the activity's fields, and
 * nulls them again on unbind. The one-argument constructor searches the window's decor view, so it
 * must run after the content view is set, or the required lookups throw.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class UserOpeHistoryActivity_ViewBinding implements Unbinder {
    private UserOpeHistoryActivity target;

    @UiThread
    public UserOpeHistoryActivity_ViewBinding(UserOpeHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOpeHistoryActivity_ViewBinding(UserOpeHistoryActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserOpeHistoryActivity target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mRvHistory = null;
    }
}
