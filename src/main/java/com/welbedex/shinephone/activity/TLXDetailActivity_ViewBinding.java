package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

/**
 * Binds the views and click handlers of TLXDetailActivity; unbind() clears them again.
 */
public class TLXDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null is how unbind() detects a second call.
     */
    private TLXDetailActivity target;

    /**
     * Clicked views are held here, apart from the activity's fields, because several of them
     * (ivLeft, ll_edit, ll_control, ll_log, btnadvance, btnback) have no field on the activity,
     * and unbind() still has to detach their listeners.
     */
    private View ivLeftView;
    private View ll_all_paramsView;
    private View ll_editView;
    private View ll_controlView;
    private View ll_logView;
    private View fl_fullView;
    private View ll_powerView;
    private View btnadvanceView;
    private View btnbackView;

    @UiThread
    public TLXDetailActivity_ViewBinding(TLXDetailActivity target) {
        // Searches the whole window, so the activity must already have called setContentView
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TLXDetailActivity_ViewBinding(final TLXDetailActivity target, View source) {
        // Every lookup below is required. A missing id, or a view of another class, throws at
        // once, so the layout must carry all of these ids with matching types.
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        target.tvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModelValue'", TextView.class);
        target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
        target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
        target.roundProgressBar1 = Utils.findRequiredViewAsType(source, R.id.roundProgressBar1, "field 'roundProgressBar1'", RoundProgressBar.class);
        target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_current_power, "field 'tvCurrentPower'", TextView.class);
        target.tvRatePower = Utils.findRequiredViewAsType(source, R.id.tv_rate_power, "field 'tvRatePower'", TextView.class);
        target.tvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'tvEleToday'", TextView.class);
        target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
        target.tvElectricStatus = Utils.findRequiredViewAsType(source, R.id.tv_electric_status, "field 'tvElectricStatus'", TextView.class);
        target.tvElectricPower = Utils.findRequiredViewAsType(source, R.id.tv_electric_power, "field 'tvElectricPower'", TextView.class);
        target.tvTakePower = Utils.findRequiredViewAsType(source, R.id.tv_take_power, "field 'tvTakePower'", TextView.class);
        target.ivAmeterPoint41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint41, "field 'ivAmeterPoint41'", ImageView.class);
        target.ivAmeterPoint42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint42, "field 'ivAmeterPoint42'", ImageView.class);
        target.ivAmeterPoint43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint43, "field 'ivAmeterPoint43'", ImageView.class);
        target.ivAmeterDown41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown41, "field 'ivAmeterDown41'", ImageView.class);
        target.ivAmeterDown42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown42, "field 'ivAmeterDown42'", ImageView.class);
        target.ivAmeterDown43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown43, "field 'ivAmeterDown43'", ImageView.class);
        target.ivInvTop41 = Utils.findRequiredViewAsType(source, R.id.ivInvTop41, "field 'ivInvTop41'", ImageView.class);
        target.ivInvTop42 = Utils.findRequiredViewAsType(source, R.id.ivInvTop42, "field 'ivInvTop42'", ImageView.class);
        target.ivInvTop43 = Utils.findRequiredViewAsType(source, R.id.ivInvTop43, "field 'ivInvTop43'", ImageView.class);
        target.ivAmeterPoint11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint11, "field 'ivAmeterPoint11'", ImageView.class);
        target.ivAmeterPoint12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint12, "field 'ivAmeterPoint12'", ImageView.class);
        target.ivAmeterPoint13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint13, "field 'ivAmeterPoint13'", ImageView.class);
        target.ivAmeterDown11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown11, "field 'ivAmeterDown11'", ImageView.class);
        target.ivAmeterDown12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown12, "field 'ivAmeterDown12'", ImageView.class);
        target.ivAmeterDown13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown13, "field 'ivAmeterDown13'", ImageView.class);
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.txData = Utils.findRequiredViewAsType(source, R.id.txData, "field 'txData'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.powerUnits = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'powerUnits'", TextView.class);
        // The description string only feeds the exception message when the lookup or cast fails.
        view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
        target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
        ll_powerView = view;
        // These are ButterKnife debouncing listeners. A second tap that arrives before the main
        // thread reaches its next message is dropped, and this holds across all of these views,
        // not just this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding calls the same onViewClicked, which has to
                // tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all_params, "field 'llAllParams' and method 'onViewClicked'");
        target.llAllParams = Utils.castView(view, R.id.ll_all_params, "field 'llAllParams'", LinearLayout.class);
        ll_all_paramsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_full, "field 'flFull' and method 'onViewClicked'");
        // Stored without a cast, so flFull must be declared on the activity as View or a supertype
        // of it.
        target.flFull = view;
        fl_fullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Listener only. The activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
        ll_editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_control, "method 'onViewClicked'");
        ll_controlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_log, "method 'onViewClicked'");
        ll_logView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnadvance, "method 'onViewClicked'");
        btnadvanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnback, "method 'onViewClicked'");
        btnbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super so the activity's fields and listeners are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be cleared first while the activity's fields can
        // still be reached.
        TLXDetailActivity target = this.target;
        // unbind() may run only once per binding; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on the activity's view fields are null, so code that runs after unbind, such
        // as late callbacks or async results, must not touch them.
        target.tvTitle = null;
        target.tvModelValue = null;
        target.tvSnValue = null;
        target.tvDeviceStatus = null;
        target.roundProgressBar1 = null;
        target.tvCurrentPower = null;
        target.tvRatePower = null;
        target.tvEleToday = null;
        target.tvEleTotal = null;
        target.tvElectricStatus = null;
        target.tvElectricPower = null;
        target.tvTakePower = null;
        target.ivAmeterPoint41 = null;
        target.ivAmeterPoint42 = null;
        target.ivAmeterPoint43 = null;
        target.ivAmeterDown41 = null;
        target.ivAmeterDown42 = null;
        target.ivAmeterDown43 = null;
        target.ivInvTop41 = null;
        target.ivInvTop42 = null;
        target.ivInvTop43 = null;
        target.ivAmeterPoint11 = null;
        target.ivAmeterPoint12 = null;
        target.ivAmeterPoint13 = null;
        target.ivAmeterDown11 = null;
        target.ivAmeterDown12 = null;
        target.ivAmeterDown13 = null;
        target.rgDate = null;
        target.llDate = null;
        target.txData = null;
        target.tvPower = null;
        target.powerUnits = null;
        target.llPower = null;
        target.chartsview = null;
        target.llAllParams = null;
        target.flFull = null;
        target.llBottom = null;

        // Each anonymous listener captures the activity. Removing them keeps the views from
        // holding on to it after unbind.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ll_all_paramsView.setOnClickListener(null);
        ll_all_paramsView = null;
        ll_editView.setOnClickListener(null);
        ll_editView = null;
        ll_controlView.setOnClickListener(null);
        ll_controlView = null;
        ll_logView.setOnClickListener(null);
        ll_logView = null;
        fl_fullView.setOnClickListener(null);
        fl_fullView = null;
        ll_powerView.setOnClickListener(null);
        ll_powerView = null;
        btnadvanceView.setOnClickListener(null);
        btnadvanceView = null;
        btnbackView.setOnClickListener(null);
        btnbackView = null;
    }
}
