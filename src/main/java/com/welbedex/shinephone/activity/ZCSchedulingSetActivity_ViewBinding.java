package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views and click handlers of ZCSchedulingSetActivity; unbind() clears them again.
 */
public class ZCSchedulingSetActivity_ViewBinding implements Unbinder {
    private ZCSchedulingSetActivity target;

    /**
     * Kept so unbind() can detach the two click listeners, which capture the activity.
     */
    private View ivLeftView;
    private View btnOkView;

    @UiThread
    public ZCSchedulingSetActivity_ViewBinding(ZCSchedulingSetActivity target) {
        // Uses the decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZCSchedulingSetActivity_ViewBinding(final ZCSchedulingSetActivity target, View source) {
        this.target = target;

        View view;
        // ivLeft and btnOk are both stored as fields and wired to onViewClicked, which has to
        // branch on the view id.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
        // Bound as a plain View, so any view class under view_plant is accepted.
        target.viewPlant = Utils.findRequiredView(source, R.id.view_plant, "field 'viewPlant'");
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These lookups are required as well: a missing id or another view class throws here.
        target.etInputActive = Utils.findRequiredViewAsType(source, R.id.et_input_active, "field 'etInputActive'", EditText.class);
        target.llInputActive = Utils.findRequiredViewAsType(source, R.id.ll_input_active, "field 'llInputActive'", LinearLayout.class);
        target.etInputReactive = Utils.findRequiredViewAsType(source, R.id.et_input_reactive, "field 'etInputReactive'", EditText.class);
        target.llInputReactive = Utils.findRequiredViewAsType(source, R.id.ll_input_reactive, "field 'llInputReactive'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared before the activity's fields are reset. A
        // second unbind() throws.
        ZCSchedulingSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's fields are null, so late callbacks must not use them.
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.headerView = null;
        target.tvName = null;
        target.relativeLayout1 = null;
        target.viewPlant = null;
        target.btnOk = null;
        target.etInputActive = null;
        target.llInputActive = null;
        target.etInputReactive = null;
        target.llInputReactive = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
