package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds TuyaDevTimingActivity's views; only ivLeft and tvRight forward clicks to onViewClicked.
 * unbind may run only once.
 */
public class TuyaDevTimingActivity_ViewBinding implements Unbinder {
    private TuyaDevTimingActivity target;
    private View view_ivLeft;
    private View view_tvRight;

    @UiThread
    public TuyaDevTimingActivity_ViewBinding(TuyaDevTimingActivity target) {
        // The content view must already be set, since the lookups search the decor view and throw
        // on a missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuyaDevTimingActivity_ViewBinding(final TuyaDevTimingActivity target, View source) {
        this.target = target;

        View view;
        // Both ivLeft and tvRight are kept in view_ fields beside the activity fields so unbind
        // can clear their listeners.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view_ivLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        // Debounced like ivLeft, so a double tap on tvRight triggers onViewClicked once.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        view_tvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTiming = Utils.findRequiredViewAsType(source, R.id.rvTiming, "field 'rvTiming'", RecyclerView.class);
        // The cast fails if the layout's headerView is not a LinearLayout.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuyaDevTimingActivity target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rvTiming = null;
        target.headerView = null;

        // Listeners capture the activity and are removed so views do not keep it alive.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
    }
}
