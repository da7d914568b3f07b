package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds the views and click handlers of DeviceOneTextActivity; unbind() clears them again.
 */
public class DeviceOneTextActivity_ViewBinding implements Unbinder {
    private DeviceOneTextActivity target;

    /**
     * This is kept only so unbind() can detach the listener.
     */
    private View btnFinishView;

    @UiThread
    public DeviceOneTextActivity_ViewBinding(DeviceOneTextActivity target) {
        // This binds against the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceOneTextActivity_ViewBinding(final DeviceOneTextActivity target, View source) {
        this.target = target;

        View view;
        // headerView is bound as a plain View with no cast.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'mTvLine'", TextView.class);
        // btnFinish gets no field, only a click handler. The handler is debounced, so a double tap
        // calls it once.
        view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onViewClicked'");
        btnFinishView = view;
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
        DeviceOneTextActivity target = this.target;
        // A second unbind() fails loudly rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerView = null;
        target.tvNote = null;
        target.mTvLine = null;

        // Detaching the listener drops the inner class's reference to the activity.
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
