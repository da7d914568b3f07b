package com.welbedex.shinephone.activity.tigo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoChartExpandAdapter;
import com.welbedex.shinephone.bean.BaseResultBean;
import com.welbedex.shinephone.bean.tigo.TigoInverterBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.bean.tigo.TigoMaterialLayoutBean;
import com.welbedex.shinephone.bean.tigo.TigoStringBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/** What butterknife generates for TigoChartActivity: its bound views and click handlers. */
public class TigoChartActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null here makes a repeat unbind throw.
     */
    private TigoChartActivity target;

    /**
     * Only views that got listeners are kept, so unbind can detach them. Apart from tvTime, none
     * of them has a field on the activity.
     */
    private View view_ivLeft;
    private View view_tvTime;
    private View view_ivMin;
    private View view_vSelectDevice;
    private View view_btnCancel;
    private View view_btnOK;
    private View view_ivPlus;

    @UiThread
    public TigoChartActivity_ViewBinding(TigoChartActivity target) {
        // The decor view is the root, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TigoChartActivity_ViewBinding(final TigoChartActivity target, View source) {
        this.target = target;

        View view;
        // A Group sets the visibility of all its referenced views at once.
        target.mGroupList = Utils.findRequiredViewAsType(source, R.id.groupList, "field 'mGroupList'", Group.class);
        target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tvPanel, "field 'mTvPanel'", AutoFitTextViewTwo.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mTvString = Utils.findRequiredViewAsType(source, R.id.tvString, "field 'mTvString'", TextView.class);
        target.mTvChartNote = Utils.findRequiredViewAsType(source, R.id.tvChartNote, "field 'mTvChartNote'", TextView.class);
        // The layout view must really be a LineChart, and below a BarChart, or this throws with
        // the quoted field name.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
        target.mTvChartTitle = Utils.findRequiredViewAsType(source, R.id.tvChartTitle, "field 'mTvChartTitle'", TextView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
        // tvTime is the only view that is both a field and a click target here, so it is looked up
        // once and cast.
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(view, R.id.tvTime, "field 'mTvTime'", AutoFitTextViewTwo.class);
        view_tvTime = view;
        // Debounced: taps before the listener re-enables itself on the main thread are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRgTime = Utils.findRequiredViewAsType(source, R.id.rgTime, "field 'mRgTime'", RadioGroup.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        // ivLeft, ivMin, vSelectDevice, btnCancel, btnOK and ivPlus only receive clicks, all
        // routed to onViewClicked by id.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        view_ivLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMin, "method 'onViewClicked'");
        view_ivMin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vSelectDevice, "method 'onViewClicked'");
        view_vSelectDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        view_btnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
        view_btnOK = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPlus, "method 'onViewClicked'");
        view_ivPlus = view;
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
        TigoChartActivity target = this.target;
        // A repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no bound views, so these fields must not be used once
        // unbind has run.
        target.mGroupList = null;
        target.mTvPanel = null;
        target.mRecycleView = null;
        target.mTvString = null;
        target.mTvChartNote = null;
        target.mLineChart = null;
        target.mTvChartTitle = null;
        target.mBarChart = null;
        target.mTvTime = null;
        target.mRgTime = null;
        target.mTvTitle = null;

        // Each listener captured target, so removing it releases the activity from the views.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvTime.setOnClickListener(null);
        view_tvTime = null;
        view_ivMin.setOnClickListener(null);
        view_ivMin = null;
        view_vSelectDevice.setOnClickListener(null);
        view_vSelectDevice = null;
        view_btnCancel.setOnClickListener(null);
        view_btnCancel = null;
        view_btnOK.setOnClickListener(null);
        view_btnOK = null;
        view_ivPlus.setOnClickListener(null);
        view_ivPlus = null;
    }
}
