package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views and click handlers of PVRateMemoryActivity; unbind() clears them again.
 */
public class PVRateMemoryActivity_ViewBinding implements Unbinder {
    private PVRateMemoryActivity target;

    /**
     * Only views with click handlers are kept, so unbind can detach them.
     */
    private View ivLeftView;
    private View tvRightView;
    private View tvParam1View;

    @UiThread
    public PVRateMemoryActivity_ViewBinding(PVRateMemoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PVRateMemoryActivity_ViewBinding(final PVRateMemoryActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        // tvRight, tvParam1 and ivLeft all call onViewClicked(View), which must tell them apart by
        // the view passed in.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvParam1, "field 'mTvParam1' and method 'onViewClicked'");
        target.mTvParam1 = Utils.castView(view, R.id.tvParam1, "field 'mTvParam1'", TextView.class);
        tvParam1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mEtParam2 and mSwTurn are bound without listeners. Their values are read by the
        // activity.
        target.mEtParam2 = Utils.findRequiredViewAsType(source, R.id.etParam2, "field 'mEtParam2'", EditText.class);
        target.mSwTurn = Utils.findRequiredViewAsType(source, R.id.swTurn, "field 'mSwTurn'", Switch.class);
        // ivLeft is bound only for its click and is not stored on the activity.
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
        PVRateMemoryActivity target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once cleared, any later use of these fields by the activity throws a
        // NullPointerException.
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvTitle2 = null;
        target.mTvParam1 = null;
        target.mEtParam2 = null;
        target.mSwTurn = null;

        // Removing the listeners drops the views' hold on the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvParam1View.setOnClickListener(null);
        tvParam1View = null;
    }
}
