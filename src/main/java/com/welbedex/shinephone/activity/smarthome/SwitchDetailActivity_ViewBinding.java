package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

/**
 * Binds SwitchDetailActivity's views and forwards all seven click sources to a single
 * onViewClicked. unbind clears fields and listeners and may run only once.
 */
public class SwitchDetailActivity_ViewBinding implements Unbinder {
    private SwitchDetailActivity target;
    private View view_ivLeft;
    private View view_tvRight;
    private View view_clOnOff;
    private View view_clRepeat;
    private View view_clTemp;
    private View view_clTime;
    private View view_tvDelete;

    @UiThread
    public SwitchDetailActivity_ViewBinding(SwitchDetailActivity target) {
        // The decor view is the root, so the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchDetailActivity_ViewBinding(final SwitchDetailActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent or the view is not of the stated class.
        // Renaming an id or changing a view type in the layout breaks construction here.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        // ivLeft, tvRight, clTemp and tvDelete are fields as well as click targets. Each is found
        // once, cast for the field, and kept in a view_ field for unbind.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view_ivLeft = view;
        // Debounced so a double tap produces one onViewClicked call, which must branch on the
        // clicked view's id.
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
        // The four value texts must be AutoFitTextViewTwo in the layout, not the AutoFitTextView
        // used for the title, or the cast fails.
        target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tvTimeValue, "field 'tvTimeValue'", AutoFitTextViewTwo.class);
        target.tvOnOffValue = Utils.findRequiredViewAsType(source, R.id.tvOnOffValue, "field 'tvOnOffValue'", AutoFitTextViewTwo.class);
        target.tvRepeatValue = Utils.findRequiredViewAsType(source, R.id.tvRepeatValue, "field 'tvRepeatValue'", AutoFitTextViewTwo.class);
        target.tvTempValue = Utils.findRequiredViewAsType(source, R.id.tvTempValue, "field 'tvTempValue'", AutoFitTextViewTwo.class);
        view = Utils.findRequiredView(source, R.id.clTemp, "field 'clTemp' and method 'onViewClicked'");
        target.clTemp = Utils.castView(view, R.id.clTemp, "field 'clTemp'", ConstraintLayout.class);
        view_clTemp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        view_tvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // clOnOff, clRepeat and clTime are only click targets; the activity holds no field for
        // them.
        view = Utils.findRequiredView(source, R.id.clOnOff, "method 'onViewClicked'");
        view_clOnOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clRepeat, "method 'onViewClicked'");
        view_clRepeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clTime, "method 'onViewClicked'");
        view_clTime = view;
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
        SwitchDetailActivity target = this.target;
        // Unbinding twice throws, so teardown must call this exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields read null afterwards; anything touching them after teardown must handle that.
        target.headerView = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvTimeValue = null;
        target.tvOnOffValue = null;
        target.tvRepeatValue = null;
        target.tvTempValue = null;
        target.clTemp = null;
        target.tvDelete = null;

        // All seven listeners set in the constructor are removed, so no view keeps a path back to
        // the activity.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
        view_clOnOff.setOnClickListener(null);
        view_clOnOff = null;
        view_clRepeat.setOnClickListener(null);
        view_clRepeat = null;
        view_clTemp.setOnClickListener(null);
        view_clTemp = null;
        view_clTime.setOnClickListener(null);
        view_clTime = null;
        view_tvDelete.setOnClickListener(null);
        view_tvDelete = null;
    }
}
