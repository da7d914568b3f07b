package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views and click handlers of TLXCustomPFActivity; unbind() clears them again.
 */
public class TLXCustomPFActivity_ViewBinding implements Unbinder {
    private TLXCustomPFActivity target;

    private View ivLeftView;
    private View tvRightView;

    @UiThread
    public TLXCustomPFActivity_ViewBinding(TLXCustomPFActivity target) {
        // Views are looked up under the window's decor view, so setContentView must have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TLXCustomPFActivity_ViewBinding(final TLXCustomPFActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        tvRightView = view;
        // tvRight and ivLeft both call onViewClicked with the clicked view, so one handler serves
        // both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        // ivLeft is bound only for its click. The activity has no field for it, so unbind() clears
        // only its listener.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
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
        TLXCustomPFActivity target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRecycleView = null;

        // The listeners are removed after the fields are nulled, using the views kept here.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
