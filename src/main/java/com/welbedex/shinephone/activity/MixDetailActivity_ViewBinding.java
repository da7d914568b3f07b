/*
 * Wires MixDetailActivity's layout to the activity through ButterKnife. The constructor looks up
 * each required view by resource id, checks it against the expected class and stores it in the
 * activity's fields. Eleven clickable views get a debounced listener that calls the activity's
 * single onViewClicked(View), so the activity has to tell clicks apart by the view it receives.
 * Those eleven views are also kept in this binder's own fields, so that unbind can detach their
 * listeners after it nulls every activity field. Bind once, after the layout exists; unbind once,
 * since a second call throws.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBattaryView;

/**
 * Acts as the Unbinder the activity holds for one binding; one instance binds a single activity
 * and can be cleared only once.
 */
public class MixDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept so unbind can null its fields; unbind sets it to null, and that is
     * how a repeated unbind is detected.
     */
    private MixDetailActivity target;

    /**
     * These eleven fields hold exactly the views that received a click listener, so unbind can
     * reach them after the activity's own fields are cleared; three of them (ll_log, ll_control,
     * ll_edit) have no activity field at all.
     */
    private View ivLeftView;
    private View tvRightView;
    private View btnadvanceView;
    private View txDataView;
    private View btnbackView;
    private View llPowerView;
    private View llAllParamsView;
    private View flFullView;
    private View llLogView;
    private View llControlView;
    private View llEditView;

    /**
     * Entry point for binding straight from an activity; call it only after the content view is
     * set, otherwise the required lookups find nothing.
     */
    @UiThread
    public MixDetailActivity_ViewBinding(MixDetailActivity target) {
        // Uses the window's decor view as the search root, so every id below is looked up anywhere
        // in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all the binding; any lookup failure throws out of the constructor, leaving the activity
     * only partly bound.
     */
    @UiThread
    public MixDetailActivity_ViewBinding(final MixDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a typed field and a click
        // listener; it always holds the view most recently looked up.
        View view;
        // findRequiredViewAsType fails with an exception whose message includes the quoted
        // description if the id is missing or the view is not the given class, so a layout change
        // shows up at bind time and not later as a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        // Views that are both a field and a click target are first looked up untyped, then cast,
        // so the same View object can be stored in the binder and given a listener.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        // castView checks the view against ImageView; a wrong type in the layout fails here with
        // the quoted field name.
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        // Kept only so unbind can remove this listener; the activity's ivLeft field is nulled
        // separately.
        ivLeftView = view;
        // The anonymous listener captures the final target parameter, so the view keeps a
        // reference to the activity until unbind sets the listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged; every listener in this class
                // forwards to this same method.
                target.onViewClicked(p0);
            }
        });
        // headerView is bound as a field only, with no listener; the same goes for each plain
        // findRequiredViewAsType line.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        // tvRight follows the same pattern as ivLeft: typed field, saved view and a debounced
        // listener into onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This run of text fields is bound without listeners, so these views are display-only from
        // this class's point of view.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
        target.tvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModelValue'", TextView.class);
        target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
        target.tvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'tvEleToday'", TextView.class);
        target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
        // btnadvance and btnback are FrameLayouts and clickable; the activity separates their
        // clicks only by the view it is handed.
        view = Utils.findRequiredView(source, R.id.btnadvance, "field 'btnadvance' and method 'onViewClicked'");
        target.btnadvance = Utils.castView(view, R.id.btnadvance, "field 'btnadvance'", FrameLayout.class);
        btnadvanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // txData is a clickable TextView, unlike the nearby display-only text fields.
        view = Utils.findRequiredView(source, R.id.txData, "field 'txData' and method 'onViewClicked'");
        target.txData = Utils.castView(view, R.id.txData, "field 'txData'", TextView.class);
        txDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern again: cast, saved for unbind and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
        target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", FrameLayout.class);
        btnbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llDate is bound as a field only; clicks on it are not wired here, whereas llPower just
        // below is.
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        // llPower is the only clickable view in this block of date and power controls.
        view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
        target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
        llPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chart container, battery view and the power and status texts that follow are looked
        // up by type only and get no listeners.
        target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
        target.battaryView = Utils.findRequiredViewAsType(source, R.id.battary_view, "field 'battaryView'", CustomBattaryView.class);
        target.tvBattaryPercent = Utils.findRequiredViewAsType(source, R.id.tv_battary_percent, "field 'tvBattaryPercent'", TextView.class);
        target.tvChargingStaus = Utils.findRequiredViewAsType(source, R.id.tv_charging_status, "field 'tvChargingStaus'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.powerUnits = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'powerUnits'", TextView.class);
        target.tvChargePower = Utils.findRequiredViewAsType(source, R.id.tv_charge_power, "field 'tvChargePower'", TextView.class);
        target.tvTakePower = Utils.findRequiredViewAsType(source, R.id.tv_take_power, "field 'tvTakePower'", TextView.class);
        target.tvTakeStatus = Utils.findRequiredViewAsType(source, R.id.tv_take_status, "field 'tvTakeStatus'", TextView.class);
        target.tvElectricPower = Utils.findRequiredViewAsType(source, R.id.tv_electric_power, "field 'tvElectricPower'", TextView.class);
        target.tvElectricStatus = Utils.findRequiredViewAsType(source, R.id.tv_electric_status, "field 'tvElectricStatus'", TextView.class);
        target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_current_power, "field 'tvCurrentPower'", TextView.class);
        target.tvRatePower = Utils.findRequiredViewAsType(source, R.id.tv_rate_power, "field 'tvRatePower'", TextView.class);
        // Group fields use the ConstraintLayout Group class; here they are just bound and cleared,
        // like any other view.
        target.groupPoint2 = Utils.findRequiredViewAsType(source, R.id.group_point_2, "field 'groupPoint2'", Group.class);
        target.groupRight2 = Utils.findRequiredViewAsType(source, R.id.group_right_2, "field 'groupRight2'", Group.class);
        target.groupPoint1 = Utils.findRequiredViewAsType(source, R.id.group_point_1, "field 'groupPoint1'", Group.class);
        target.groupDown1 = Utils.findRequiredViewAsType(source, R.id.group_down_1, "field 'groupDown1'", Group.class);
        // The field name groupPoin3 differs from its id group_point_3; the description string
        // carries the field name, so an error message refers to groupPoin3.
        target.groupPoin3 = Utils.findRequiredViewAsType(source, R.id.group_point_3, "field 'groupPoin3'", Group.class);
        target.groupDown4 = Utils.findRequiredViewAsType(source, R.id.group_down_4, "field 'groupDown4'", Group.class);
        // Each image view from here to mIvInvTop43 is a required lookup, so the layout must
        // include every one of these ids or binding fails.
        target.ivAmeterDown41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown41, "field 'ivAmeterDown41'", ImageView.class);
        target.ivAmeterDown42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown42, "field 'ivAmeterDown42'", ImageView.class);
        target.ivAmeterDown43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown43, "field 'ivAmeterDown43'", ImageView.class);
        target.ivAmeterPoint41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint41, "field 'ivAmeterPoint41'", ImageView.class);
        target.ivAmeterPoint42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint42, "field 'ivAmeterPoint42'", ImageView.class);
        target.ivAmeterPoint43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint43, "field 'ivAmeterPoint43'", ImageView.class);
        target.ivAmeterDown11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown11, "field 'ivAmeterDown11'", ImageView.class);
        target.ivAmeterDown12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown12, "field 'ivAmeterDown12'", ImageView.class);
        target.ivAmeterDown13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown13, "field 'ivAmeterDown13'", ImageView.class);
        target.ivAmeterPoint11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint11, "field 'ivAmeterPoint11'", ImageView.class);
        target.ivAmeterPoint12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint12, "field 'ivAmeterPoint12'", ImageView.class);
        target.ivAmeterPoint13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint13, "field 'ivAmeterPoint13'", ImageView.class);
        target.ivInv1Point21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point21, "field 'ivInv1Point21'", ImageView.class);
        target.ivInv1Point22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point22, "field 'ivInv1Point22'", ImageView.class);
        target.ivInv1Point23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point23, "field 'ivInv1Point23'", ImageView.class);
        target.ivInv1Right21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right21, "field 'ivInv1Right21'", ImageView.class);
        target.ivInv1Right22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right22, "field 'ivInv1Right22'", ImageView.class);
        target.ivInv1Right23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right23, "field 'ivInv1Right23'", ImageView.class);
        // Fields with the m prefix bind ids without it (groupBatLeft to mGroupBatLeft); the quoted
        // description names the field, not the id.
        target.mGroupBatLeft = Utils.findRequiredViewAsType(source, R.id.groupBatLeft, "field 'mGroupBatLeft'", Group.class);
        target.mIvInv1Left21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left21, "field 'mIvInv1Left21'", ImageView.class);
        target.mIvInv1Left22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left22, "field 'mIvInv1Left22'", ImageView.class);
        target.mIvInv1Left23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left23, "field 'mIvInv1Left23'", ImageView.class);
        target.mGroupInvTop4 = Utils.findRequiredViewAsType(source, R.id.groupInvTop4, "field 'mGroupInvTop4'", Group.class);
        target.mIvInvTop41 = Utils.findRequiredViewAsType(source, R.id.ivInvTop41, "field 'mIvInvTop41'", ImageView.class);
        target.mIvInvTop42 = Utils.findRequiredViewAsType(source, R.id.ivInvTop42, "field 'mIvInvTop42'", ImageView.class);
        target.mIvInvTop43 = Utils.findRequiredViewAsType(source, R.id.ivInvTop43, "field 'mIvInvTop43'", ImageView.class);
        // The TabLayout is bound as a plain field; tab selection is not wired by this class.
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        // llAllParams and flFull are the last views that are both a field and a click target.
        view = Utils.findRequiredView(source, R.id.ll_all_params, "field 'llAllParams' and method 'onViewClicked'");
        target.llAllParams = Utils.castView(view, R.id.ll_all_params, "field 'llAllParams'", LinearLayout.class);
        llAllParamsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_full, "field 'flFull' and method 'onViewClicked'");
        target.flFull = Utils.castView(view, R.id.fl_full, "field 'flFull'", FrameLayout.class);
        flFullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llBottom and roundProgressBar1 are display fields with no click handling here.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.roundProgressBar1 = Utils.findRequiredViewAsType(source, R.id.roundProgressBar1, "field 'roundProgressBar1'", RoundProgressBar.class);
        // The description says only "method 'onViewClicked'" because ll_log has no field in the
        // activity; the binder's llLogView is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.ll_log, "method 'onViewClicked'");
        llLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_control is click-only like ll_log; if the layout drops this id, the whole bind fails
        // even though no field depends on it.
        view = Utils.findRequiredView(source, R.id.ll_control, "method 'onViewClicked'");
        llControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_edit is the last click-only view; it is still required, and its click goes to the
        // same handler.
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
        llEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run on the UI thread like the constructors; subclasses that override it are expected to
     * call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before the field is nulled, so the activity's fields can
        // still be cleared below.
        MixDetailActivity target = this.target;
        // A second unbind finds target already null and throws here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent even if a later step throws.
        this.target = null;

        // Nulls all 66 bound fields on the activity, so any later access to them in the activity
        // gets null instead of a stale view.
        target.tvTitle = null;
        target.ivLeft = null;
        target.headerView = null;
        target.tvRight = null;
        target.nestedScrollView = null;
        target.tvSnValue = null;
        target.tvModelValue = null;
        target.tvDeviceStatus = null;
        target.tvEleToday = null;
        target.tvEleTotal = null;
        target.rgDate = null;
        target.btnadvance = null;
        target.txData = null;
        target.btnback = null;
        target.llDate = null;
        target.llPower = null;
        target.chartsview = null;
        target.battaryView = null;
        target.tvBattaryPercent = null;
        target.tvChargingStaus = null;
        target.tvPower = null;
        target.powerUnits = null;
        target.tvChargePower = null;
        target.tvTakePower = null;
        target.tvTakeStatus = null;
        target.tvElectricPower = null;
        target.tvElectricStatus = null;
        target.tvCurrentPower = null;
        target.tvRatePower = null;
        target.groupPoint2 = null;
        target.groupRight2 = null;
        target.groupPoint1 = null;
        target.groupDown1 = null;
        target.groupPoin3 = null;
        target.groupDown4 = null;
        target.ivAmeterDown41 = null;
        target.ivAmeterDown42 = null;
        target.ivAmeterDown43 = null;
        target.ivAmeterPoint41 = null;
        target.ivAmeterPoint42 = null;
        target.ivAmeterPoint43 = null;
        target.ivAmeterDown11 = null;
        target.ivAmeterDown12 = null;
        target.ivAmeterDown13 = null;
        target.ivAmeterPoint11 = null;
        target.ivAmeterPoint12 = null;
        target.ivAmeterPoint13 = null;
        target.ivInv1Point21 = null;
        target.ivInv1Point22 = null;
        target.ivInv1Point23 = null;
        target.ivInv1Right21 = null;
        target.ivInv1Right22 = null;
        target.ivInv1Right23 = null;
        target.mGroupBatLeft = null;
        target.mIvInv1Left21 = null;
        target.mIvInv1Left22 = null;
        target.mIvInv1Left23 = null;
        target.mGroupInvTop4 = null;
        target.mIvInvTop41 = null;
        target.mIvInvTop42 = null;
        target.mIvInvTop43 = null;
        target.tlTab = null;
        target.llAllParams = null;
        target.flFull = null;
        target.llBottom = null;
        target.roundProgressBar1 = null;

        // Setting each listener to null breaks the link from the view to the anonymous listener,
        // which captured the activity, and nulling the binder field drops the binder's own
        // reference to the view.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnadvanceView.setOnClickListener(null);
        btnadvanceView = null;
        txDataView.setOnClickListener(null);
        txDataView = null;
        btnbackView.setOnClickListener(null);
        btnbackView = null;
        llPowerView.setOnClickListener(null);
        llPowerView = null;
        llAllParamsView.setOnClickListener(null);
        llAllParamsView = null;
        flFullView.setOnClickListener(null);
        flFullView = null;
        llLogView.setOnClickListener(null);
        llLogView = null;
        llControlView.setOnClickListener(null);
        llControlView = null;
        // ll_edit's listener is removed last; after this point no view bound here calls back into
        // the activity.
        llEditView.setOnClickListener(null);
        llEditView = null;
    }
}
