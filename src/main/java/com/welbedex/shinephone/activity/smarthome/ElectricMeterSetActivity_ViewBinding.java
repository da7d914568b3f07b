package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds ElectricMeterSetActivity's widgets and routes clicks on ivLeft, tvRight and btnDelete to
 * its single onViewClicked.
 */
public class ElectricMeterSetActivity_ViewBinding implements Unbinder {
    private ElectricMeterSetActivity target;
    private View view_ivLeft;
    private View view_tvRight;
    private View view_btnDelete;

    /**
     * Must run after setContentView, since the lookups go through the decor view and throw when a
     * required id is absent.
     */
    @UiThread
    public ElectricMeterSetActivity_ViewBinding(ElectricMeterSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectricMeterSetActivity_ViewBinding(final ElectricMeterSetActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view_ivLeft = view;
        // Debounced: a second tap before the first is released on the main thread does not reach
        // onViewClicked.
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
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        // tvName is bound as an EditText. If the layout holds another widget class under tv_name,
        // the lookup throws.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        // btnDelete is bound only for its click and has no field.
        view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
        view_btnDelete = view;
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
        ElectricMeterSetActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvSn = null;
        target.tvName = null;

        // Each listener holds the activity, so it is removed to keep the views from retaining it.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
        view_btnDelete.setOnClickListener(null);
        view_btnDelete = null;
    }
}
