/*
 * Connects DeviceOneSelectActivity's fields and click handling to its layout in ButterKnife style.
 * The constructor looks up each required view in the given root and casts it into the activity's
 * field. For the two buttons it also adds a debouncing click listener that forwards to
 * onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class DeviceOneSelectActivity_ViewBinding implements Unbinder {
    private DeviceOneSelectActivity target;

    private View btnSelectView;
    private View btnFinishView;

    @UiThread
    public DeviceOneSelectActivity_ViewBinding(DeviceOneSelectActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceOneSelectActivity_ViewBinding(final DeviceOneSelectActivity target, View source) {
        this.target = target;

        // Required lookups fail with an exception naming the field when the id is missing from the
        // layout.
        target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'mTvLine'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
        target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
        // The button views are kept so unbind can remove their listeners.
        btnSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish' and method 'onViewClicked'");
        target.mBtnFinish = Utils.castView(view, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceOneSelectActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvLine = null;
        target.mBtnSelect = null;
        target.mBtnFinish = null;
        target.headerView = null;

        // Removing the listeners keeps the views from holding the activity through the click
        // callbacks.
        btnSelectView.setOnClickListener(null);
        btnSelectView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
