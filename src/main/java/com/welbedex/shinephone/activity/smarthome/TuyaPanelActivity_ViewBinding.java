package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
 * Binds TuyaPanelActivity's views by id and sends clicks on five views, including the header's
 * left and right items, to onViewClicked. unbind() may be called only once.
 */
public class TuyaPanelActivity_ViewBinding implements Unbinder {
    private TuyaPanelActivity target;
    private View view_ivLeft;
    private View view_tvRight;
    private View view_llTiming;
    private View view_llAllOpen;
    private View view_llAllClose;

    @UiThread
    public TuyaPanelActivity_ViewBinding(TuyaPanelActivity target) {
        // Uses the window's decor view, so setContentView must already have run. Otherwise the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuyaPanelActivity_ViewBinding(final TuyaPanelActivity target, View source) {
        this.target = target;

        View view;
        // Same view as the field ivLeft and a click target; both uses appear in the lookup's error
        // text.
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
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        view_tvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // headerView must be a LinearLayout in this layout, or the typed lookup throws.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.ivAllOpen = Utils.findRequiredViewAsType(source, R.id.ivAllOpen, "field 'ivAllOpen'", ImageView.class);
        target.ivAllClose = Utils.findRequiredViewAsType(source, R.id.ivAllClose, "field 'ivAllClose'", ImageView.class);
        target.rvPanel = Utils.findRequiredViewAsType(source, R.id.rvPanel, "field 'rvPanel'", RecyclerView.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.llTiming, "method 'onViewClicked'");
        view_llTiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAllOpen, "method 'onViewClicked'");
        view_llAllOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAllClose, "method 'onViewClicked'");
        view_llAllClose = view;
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
        TuyaPanelActivity target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of touching nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.headerView = null;
        target.ivAllOpen = null;
        target.ivAllClose = null;
        target.rvPanel = null;
        target.clRoot = null;

        // Listeners are detached through the stored views, because the target's own fields were
        // already nulled above.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
        view_llTiming.setOnClickListener(null);
        view_llTiming = null;
        view_llAllOpen.setOnClickListener(null);
        view_llAllOpen = null;
        view_llAllClose.setOnClickListener(null);
        view_llAllClose = null;
    }
}
