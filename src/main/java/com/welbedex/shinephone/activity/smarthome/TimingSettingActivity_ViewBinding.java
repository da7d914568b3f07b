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
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

/**
 * Binds TimingSettingActivity's views and forwards clicks from ivLeft, rlHeadSwitch and
 * clPanelHead to onViewClicked. unbind may run only once.
 */
public class TimingSettingActivity_ViewBinding implements Unbinder {
    private TimingSettingActivity target;
    private View view_ivLeft;
    private View view_rlHeadSwitch;
    private View view_clPanelHead;

    @UiThread
    public TimingSettingActivity_ViewBinding(TimingSettingActivity target) {
        // The decor view is used as root, so content must be set first or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimingSettingActivity_ViewBinding(final TimingSettingActivity target, View source) {
        this.target = target;

        View view;
        // ivLeft is a field and a click source; the view is kept in view_ivLeft so its listener
        // can be removed.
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
        // On this screen tvRight is bound only as a field with no listener, so taps on it never
        // reach onViewClicked.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AutoFitTextViewTwo.class);
        target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tvTiming, "field 'tvTiming'", AutoFitTextViewTwo.class);
        target.ivHeadSwitch = Utils.findRequiredViewAsType(source, R.id.ivHeadSwitch, "field 'ivHeadSwitch'", ImageView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.rvSwitch = Utils.findRequiredViewAsType(source, R.id.rvSwitch, "field 'rvSwitch'", RecyclerView.class);
        // rlHeadSwitch and clPanelHead get listeners but no activity field.
        view = Utils.findRequiredView(source, R.id.rlHeadSwitch, "method 'onViewClicked'");
        view_rlHeadSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clPanelHead, "method 'onViewClicked'");
        view_clPanelHead = view;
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
        TimingSettingActivity target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvName = null;
        target.tvTiming = null;
        target.ivHeadSwitch = null;
        target.headerView = null;
        target.rvSwitch = null;

        // Removing the three listeners drops their captured reference to the activity.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_rlHeadSwitch.setOnClickListener(null);
        view_rlHeadSwitch = null;
        view_clPanelHead.setOnClickListener(null);
        view_clPanelHead = null;
    }
}
