/*
 * Binds a Fragment1V3.HeaderViewHolder to the views of its header layout through ButterKnife's
 * Unbinder contract. The constructor looks up each view by its R.id inside the source view. Where
 * the holder field has a narrower type, it casts the view, then stores it on the holder. For
 * clickable views it also installs a DebouncingOnClickListener that forwards the tap to the
 * holder's single onViewClicked method. Each view that receives a listener is also kept in a
 * private field here, so that unbind, which must run once after the constructor, can detach the
 * listener after clearing the holder's fields.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.v2.BatteryView;
import com.welbedex.shinephone.view.v2.LooperMarqueeView;

/**
 * Implements Unbinder, so whoever creates this binding keeps the returned object and calls unbind
 * once the header views are no longer used. The class holds no state besides the holder reference
 * and the clickable views. It adds no behaviour of its own beyond looking up views, assigning them
 * and wiring the click forwarding.
 */
public class Fragment1V3$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in by the constructor and emptied by unbind. unbind sets this
     * to null before clearing anything, and a later call reads that null as proof the bindings are
     * already gone.
     */
    private Fragment1V3.HeaderViewHolder target;
    /**
     * Each field in this run holds exactly one view that the constructor gave a click listener,
     * including the three views bound only for their click method, which have no holder field.
     * unbind walks these fields to call setOnClickListener(null) and then drops the reference.
     * Without them, the binding would have no handle on the method-only views at all. Any new
     * clickable binding needs a matching field here and a matching pair of lines in unbind.
     */
    private View view2131297550;
    private View view2131297549;
    private View view2131298097;
    private View view2131297108;
    private View view2131299571;
    private View view2131297136;
    private View view2131297131;
    private View view2131298764;
    private View view2131297134;
    private View view2131297133;
    private View view2131296822;
    private View view2131297090;
    private View view2131298645;
    private View view2131297092;
    private View view2131297091;
    private View view2131298643;
    private View view2131298644;
    private View view2131298642;
    private View view2131298641;
    private View view2131297283;
    private View view2131299570;
    private View view2131297287;
    private View view2131297084;
    private View view2131298634;
    private View view2131297086;
    private View view2131297085;
    private View view2131298632;
    private View view2131298633;
    private View view2131298631;
    private View view2131298630;
    private View view2131298596;
    private View view2131297087;
    private View view2131298640;
    private View view2131297089;
    private View view2131297088;
    private View view2131298638;
    private View view2131298639;
    private View view2131298637;
    private View view2131298636;
    private View view2131297279;
    private View view2131299567;
    private View view2131297613;
    private View view2131297081;
    private View view2131298629;
    private View view2131297083;
    private View view2131297082;
    private View view2131298627;
    private View view2131298628;
    private View view2131298626;
    private View view2131298625;
    private View view2131299536;
    private View view2131297107;
    private View view2131297104;
    private View view2131299569;
    private View view2131297065;
    private View view2131297132;

    @UiThread
    public Fragment1V3$HeaderViewHolder_ViewBinding(final Fragment1V3.HeaderViewHolder target, View source) {
        // Stored first because unbind needs it, and because each anonymous listener below captures
        // the final parameter target rather than this field. Clearing the field in unbind
        // therefore does not stop a listener that is still attached from reaching the holder. Only
        // removing the listener does that.
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts the result to the class
        // passed last. A missing id or a view of another class ends in an IllegalStateException
        // whose message carries the quoted description. For example, if lottSysMix became a plain
        // ImageView in the layout, the constructor would throw, naming field 'mLottSysMix' and
        // LottieAnimationView.
        target.mLottSysMix = Utils.findRequiredViewAsType(source, R.id.lottSysMix, "field 'mLottSysMix'", LottieAnimationView.class);
        target.mLottInv1 = Utils.findRequiredViewAsType(source, R.id.lottInv1, "field 'mLottInv1'", LottieAnimationView.class);
        target.mLottSysAmter = Utils.findRequiredViewAsType(source, R.id.lottSysAmter, "field 'mLottSysAmter'", LottieAnimationView.class);
        // Plain findRequiredView performs no cast, so groupSys and the section roots down to
        // deviceListTitle are held as View. A missing id still throws, but any view class is
        // accepted. These roots are bound with no listener.
        target.groupSys = Utils.findRequiredView(source, R.id.groupSys, "field 'groupSys'");
        target.totalHeader = Utils.findRequiredView(source, R.id.totalHeader, "field 'totalHeader'");
        target.sysTitle = Utils.findRequiredView(source, R.id.sysTitle, "field 'sysTitle'");
        target.sysInv = Utils.findRequiredView(source, R.id.sysInv, "field 'sysInv'");
        target.sysAmeter = Utils.findRequiredView(source, R.id.sysAmeter, "field 'sysAmeter'");
        target.invChart = Utils.findRequiredView(source, R.id.invChart, "field 'invChart'");
        target.sysStorage = Utils.findRequiredView(source, R.id.sysStorage, "field 'sysStorage'");
        target.energyStorage = Utils.findRequiredView(source, R.id.energyStorage, "field 'energyStorage'");
        target.storageOverview = Utils.findRequiredView(source, R.id.storageOverview, "field 'storageOverview'");
        target.sysMix = Utils.findRequiredView(source, R.id.sysMix, "field 'sysMix'");
        target.energyMix = Utils.findRequiredView(source, R.id.energyMix, "field 'energyMix'");
        target.energyAmeter = Utils.findRequiredView(source, R.id.energyAmeter, "field 'energyAmeter'");
        target.energyStorage5k = Utils.findRequiredView(source, R.id.energyStorage5k, "field 'energyStorage5k'");
        target.panelChart = Utils.findRequiredView(source, R.id.panelChart, "field 'panelChart'");
        target.enTlxOverview = Utils.findRequiredView(source, R.id.enTlxOverview, "field 'enTlxOverview'");
        target.deviceListTitle = Utils.findRequiredView(source, R.id.deviceListTitle, "field 'deviceListTitle'");
        // A ConstraintLayout Guideline is a View subclass, so it can be bound and cast like any
        // widget even though it draws nothing.
        target.mGuideCenterV = Utils.findRequiredViewAsType(source, R.id.guideCenterV, "field 'mGuideCenterV'", Guideline.class);
        // One local reused for every clickable lookup. Each block reassigns it and then copies it
        // into its own binding field before the next block overwrites it, so the order inside each
        // block matters.
        View view;
        // The description names both the field and the click method, so a missing llH1NoAddress
        // produces a message that mentions onViewClicked as well. The lookup is done once and that
        // view is both stored and wired.
        view = Utils.findRequiredView(source, R.id.llH1NoAddress, "field 'mLlH1NoAddress' and method 'onViewClicked'");
        // castView is used here instead of findRequiredViewAsType because the uncast view is still
        // needed for the listener and the binding field. A class mismatch is reported as
        // IllegalStateException with the field description, not as a bare ClassCastException.
        target.mLlH1NoAddress = Utils.castView(view, R.id.llH1NoAddress, "field 'mLlH1NoAddress'", LinearLayout.class);
        // Kept only so unbind can remove the listener. The holder's own mLlH1NoAddress points at
        // the same object, but unbind nulls that one first, so this field is the one it uses for
        // detaching.
        view2131297550 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. A click runs
        // doClick, clears the flag and posts a re-enable to the view's handler. A second tap on
        // any debounced view before that post runs is ignored. For example, tapping ivEnMixPre and
        // then ivEnMixNext within the same frame delivers only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each click in this binding ends in the same method with the clicked view as its
                // only argument. The handler therefore has to tell the views apart from p0 itself,
                // for instance by id. Rebinding an id to a different method needs a change here as
                // well as in the holder.
                target.onViewClicked(p0);
            }
        });
        // The address text is bound without a listener; only the surrounding llH1Address row
        // reacts to taps.
        target.mTvH1Address = Utils.findRequiredViewAsType(source, R.id.tvH1Address, "field 'mTvH1Address'", TextView.class);
        // Same pattern as the block above. Both address rows, with and without an address, are
        // bound unconditionally and both must exist in the layout, whichever one the holder shows.
        view = Utils.findRequiredView(source, R.id.llH1Address, "field 'mLlH1Address' and method 'onViewClicked'");
        target.mLlH1Address = Utils.castView(view, R.id.llH1Address, "field 'mLlH1Address'", LinearLayout.class);
        view2131297549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // LooperMarqueeView is a custom class from the app's view.v2 package. The cast only checks
        // the class, so a layout tag for a subclass would also pass.
        target.mLooperMarquee = Utils.findRequiredViewAsType(source, R.id.looperMarquee, "field 'mLooperMarquee'", LooperMarqueeView.class);
        // mFlCancleLooper is a FrameLayout bound here without any listener. Any click handling on
        // it has to be set up by the holder itself.
        target.mFlCancleLooper = Utils.findRequiredViewAsType(source, R.id.flCancleLooper, "field 'mFlCancleLooper'", FrameLayout.class);
        // The tap target for the marquee area is the enclosing RelativeLayout rlMarquee, not the
        // LooperMarqueeView bound two lines above.
        view = Utils.findRequiredView(source, R.id.rlMarquee, "field 'mRlMarquee' and method 'onViewClicked'");
        target.mRlMarquee = Utils.castView(view, R.id.rlMarquee, "field 'mRlMarquee'", RelativeLayout.class);
        // Stored in the same way as the earlier clickable views. unbind detaches the listener from
        // this exact object, even if the holder later replaces mRlMarquee.
        view2131298097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to mTvH1Temp the views are display-only. Each is a typed lookup with no
        // listener, so only the ids and classes in the layout matter to this code.
        target.mIvH1TotalPowerNote = Utils.findRequiredViewAsType(source, R.id.ivH1TotalPowerNote, "field 'mIvH1TotalPowerNote'", ImageView.class);
        target.mTvH1TotalPowerNote = Utils.findRequiredViewAsType(source, R.id.tvH1TotalPowerNote, "field 'mTvH1TotalPowerNote'", TextView.class);
        target.mIvH1CreateTimeNote = Utils.findRequiredViewAsType(source, R.id.ivH1CreateTimeNote, "field 'mIvH1CreateTimeNote'", ImageView.class);
        target.mTvH1CreateTimeNote = Utils.findRequiredViewAsType(source, R.id.tvH1CreateTimeNote, "field 'mTvH1CreateTimeNote'", TextView.class);
        target.mTvH1TotalPower = Utils.findRequiredViewAsType(source, R.id.tvH1TotalPower, "field 'mTvH1TotalPower'", TextView.class);
        target.mTvH1CreateTime = Utils.findRequiredViewAsType(source, R.id.tvH1CreateTime, "field 'mTvH1CreateTime'", TextView.class);
        // mVH1Container is declared as an ImageView despite the container-like name. The cast only
        // succeeds if the layout element with this id really is an ImageView.
        target.mVH1Container = Utils.findRequiredViewAsType(source, R.id.vH1Container, "field 'mVH1Container'", ImageView.class);
        target.mIvH1Weather = Utils.findRequiredViewAsType(source, R.id.ivH1Weather, "field 'mIvH1Weather'", ImageView.class);
        target.mTvH1Temp = Utils.findRequiredViewAsType(source, R.id.tvH1Temp, "field 'mTvH1Temp'", TextView.class);
        // ivH1PlantDetail is an ImageView that forwards taps. The holder field and the binding
        // field end up pointing at the same object.
        view = Utils.findRequiredView(source, R.id.ivH1PlantDetail, "field 'mIvH1PlantDetail' and method 'onViewClicked'");
        target.mIvH1PlantDetail = Utils.castView(view, R.id.ivH1PlantDetail, "field 'mIvH1PlantDetail'", ImageView.class);
        view2131297108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The today, month and total energy views and their notes are plain typed lookups. Their
        // text is filled by the holder, never by this binding.
        target.mTvH1TodayEnergy = Utils.findRequiredViewAsType(source, R.id.tvH1TodayEnergy, "field 'mTvH1TodayEnergy'", TextView.class);
        target.mTvH1TodayEnergyNote1 = Utils.findRequiredViewAsType(source, R.id.tvH1TodayEnergyNote1, "field 'mTvH1TodayEnergyNote1'", TextView.class);
        target.mTvH1TodayEnergyNote2 = Utils.findRequiredViewAsType(source, R.id.tvH1TodayEnergyNote2, "field 'mTvH1TodayEnergyNote2'", TextView.class);
        target.mIvH1TodayEnergy = Utils.findRequiredViewAsType(source, R.id.ivH1TodayEnergy, "field 'mIvH1TodayEnergy'", ImageView.class);
        target.mTvH1MonthEnergy = Utils.findRequiredViewAsType(source, R.id.tvH1MonthEnergy, "field 'mTvH1MonthEnergy'", TextView.class);
        target.mTvH1TotalEnergy = Utils.findRequiredViewAsType(source, R.id.tvH1TotalEnergy, "field 'mTvH1TotalEnergy'", TextView.class);
        target.mIvH1MonthEnergyNote = Utils.findRequiredViewAsType(source, R.id.ivH1MonthEnergyNote, "field 'mIvH1MonthEnergyNote'", ImageView.class);
        target.mTvH1MonthEnergyNote = Utils.findRequiredViewAsType(source, R.id.tvH1MonthEnergyNote, "field 'mTvH1MonthEnergyNote'", TextView.class);
        target.mIvH1TotalEnergyNote = Utils.findRequiredViewAsType(source, R.id.ivH1TotalEnergyNote, "field 'mIvH1TotalEnergyNote'", ImageView.class);
        target.mTvH1TotalEnergyNote = Utils.findRequiredViewAsType(source, R.id.tvH1TotalEnergyNote, "field 'mTvH1TotalEnergyNote'", TextView.class);
        // Status text for the title row; not clickable here, unlike the vSysTitle1Sn area below
        // it.
        target.mTvSysTitle1Status = Utils.findRequiredViewAsType(source, R.id.tvSysTitle1Status, "field 'mTvSysTitle1Status'", TextView.class);
        // Held as View, so no castView is needed. The holder field is assigned the raw result and
        // accepts any view class in the layout.
        view = Utils.findRequiredView(source, R.id.vSysTitle1Sn, "field 'mVSysTitle1Sn' and method 'onViewClicked'");
        target.mVSysTitle1Sn = view;
        view2131299571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The icon and text inside the vSysTitle1Sn area are bound separately with no listener of
        // their own. A tap on them reaches the parent only through normal view event handling,
        // which this code does not configure.
        target.mIvSysTitle1Sn = Utils.findRequiredViewAsType(source, R.id.ivSysTitle1Sn, "field 'mIvSysTitle1Sn'", ImageView.class);
        target.mTvSysTitle1Sn = Utils.findRequiredViewAsType(source, R.id.tvSysTitle1Sn, "field 'mTvSysTitle1Sn'", TextView.class);
        // Note texts and the current-power value for the first inverter block, bound as TextView
        // only.
        target.mTvInv1NowPowerNote1 = Utils.findRequiredViewAsType(source, R.id.tvInv1NowPowerNote1, "field 'mTvInv1NowPowerNote1'", TextView.class);
        target.mTvInv1NowPowerNote2 = Utils.findRequiredViewAsType(source, R.id.tvInv1NowPowerNote2, "field 'mTvInv1NowPowerNote2'", TextView.class);
        target.mTvInv1NowPower = Utils.findRequiredViewAsType(source, R.id.tvInv1NowPower, "field 'mTvInv1NowPower'", TextView.class);
        // The circle image, not the inner mIvInv1Icon, carries the click for this icon group.
        view = Utils.findRequiredView(source, R.id.ivInv1IconCircle, "field 'mIvInv1IconCircle' and method 'onViewClicked'");
        target.mIvInv1IconCircle = Utils.castView(view, R.id.ivInv1IconCircle, "field 'mIvInv1IconCircle'", ImageView.class);
        view2131297136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The inner, solar and grid icons are typed lookups with no listener; they overlap the
        // clickable circle in name only as far as this code shows.
        target.mIvInv1Icon = Utils.findRequiredViewAsType(source, R.id.ivInv1Icon, "field 'mIvInv1Icon'", ImageView.class);
        target.mIvInv1IconSolar = Utils.findRequiredViewAsType(source, R.id.ivInv1IconSolar, "field 'mIvInv1IconSolar'", ImageView.class);
        target.mIvInv1IconGrid = Utils.findRequiredViewAsType(source, R.id.ivInv1IconGrid, "field 'mIvInv1IconGrid'", ImageView.class);
        // The chart title is display-only; the full-screen image next to it is the clickable part.
        target.mTvInv1ChartTitle = Utils.findRequiredViewAsType(source, R.id.tvInv1ChartTitle, "field 'mTvInv1ChartTitle'", TextView.class);
        // Binds the chart full-screen button for the first inverter chart. A second button,
        // ivInv1ChartFull2, is wired at the very end of the constructor without a holder field.
        view = Utils.findRequiredView(source, R.id.ivInv1ChartFull, "field 'mIvInv1ChartFull' and method 'onViewClicked'");
        target.mIvInv1ChartFull = Utils.castView(view, R.id.ivInv1ChartFull, "field 'mIvInv1ChartFull'", ImageView.class);
        view2131297131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four period radio buttons and their RadioGroup are bound with no listener attached
        // by this constructor. Any checked-change wiring has to be added by the holder after
        // binding succeeds.
        target.mRbInv1ChartDay = Utils.findRequiredViewAsType(source, R.id.rbInv1ChartDay, "field 'mRbInv1ChartDay'", RadioButton.class);
        target.mRbInv1ChartMonth = Utils.findRequiredViewAsType(source, R.id.rbInv1ChartMonth, "field 'mRbInv1ChartMonth'", RadioButton.class);
        target.mRbInv1ChartYear = Utils.findRequiredViewAsType(source, R.id.rbInv1ChartYear, "field 'mRbInv1ChartYear'", RadioButton.class);
        target.mRbInv1ChartTotal = Utils.findRequiredViewAsType(source, R.id.rbInv1ChartTotal, "field 'mRbInv1ChartTotal'", RadioButton.class);
        target.mRgInv1ChartTime = Utils.findRequiredViewAsType(source, R.id.rgInv1ChartTime, "field 'mRgInv1ChartTime'", RadioGroup.class);
        // mVInv1ChartTime is held as a plain View. The neighbouring tvInv1ChartTime is the element
        // that receives clicks.
        target.mVInv1ChartTime = Utils.findRequiredView(source, R.id.vInv1ChartTime, "field 'mVInv1ChartTime'");
        // The time label is clickable and is cast to TextView. A layout that swaps it for a
        // non-TextView view fails here with a message naming both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvInv1ChartTime, "field 'mTvInv1ChartTime' and method 'onViewClicked'");
        target.mTvInv1ChartTime = Utils.castView(view, R.id.tvInv1ChartTime, "field 'mTvInv1ChartTime'", TextView.class);
        view2131298764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Previous and next arrows each get their own debounced listener. Because the debounce
        // flag is shared, rapid alternate taps on them are throttled together, not per button.
        view = Utils.findRequiredView(source, R.id.ivInv1ChartPre, "field 'mIvInv1ChartPre' and method 'onViewClicked'");
        target.mIvInv1ChartPre = Utils.castView(view, R.id.ivInv1ChartPre, "field 'mIvInv1ChartPre'", ImageView.class);
        view2131297134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInv1ChartNext, "field 'mIvInv1ChartNext' and method 'onViewClicked'");
        target.mIvInv1ChartNext = Utils.castView(view, R.id.ivInv1ChartNext, "field 'mIvInv1ChartNext'", ImageView.class);
        view2131297133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both a LineChart and a BarChart from MPAndroidChart are bound for the same chart area.
        // Both must exist in the layout, whichever one the holder chooses to show.
        target.mLineCInv1Chart = Utils.findRequiredViewAsType(source, R.id.lineCInv1Chart, "field 'mLineCInv1Chart'", LineChart.class);
        target.mBarCInv1Chart = Utils.findRequiredViewAsType(source, R.id.barCInv1Chart, "field 'mBarCInv1Chart'", BarChart.class);
        // mVInv1ChartNote2 is bound as a plain View, while the first note is typed as TextView.
        target.mVInv1ChartNote2 = Utils.findRequiredView(source, R.id.vInv1ChartNote2, "field 'mVInv1ChartNote2'");
        target.mTvInv1ChartNote1 = Utils.findRequiredViewAsType(source, R.id.tvInv1ChartNote1, "field 'mTvInv1ChartNote1'", TextView.class);
        // AutoFitTextView is a custom class from the app's view package. The cast ties these
        // fields to that exact class or its subclasses.
        target.mAutoFitTextView5 = Utils.findRequiredViewAsType(source, R.id.autoFitTextView5, "field 'mAutoFitTextView5'", AutoFitTextView.class);
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
        target.mTvPv1 = Utils.findRequiredViewAsType(source, R.id.tvPv1, "field 'mTvPv1'", AutoFitTextView.class);
        // The mLine fields are held as plain View, so layout changes to their class never break
        // the binding, only their ids do.
        target.mLine0 = Utils.findRequiredView(source, R.id.line0, "field 'mLine0'");
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mTvPv2 = Utils.findRequiredViewAsType(source, R.id.tvPv2, "field 'mTvPv2'", AutoFitTextView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine5 = Utils.findRequiredView(source, R.id.line5, "field 'mLine5'");
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
        target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
        target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
        // Power labels in this diagram area use AutoFitTextView rather than TextView. Changing the
        // layout tag to plain TextView would make this cast throw.
        target.mTvPacToGrid = Utils.findRequiredViewAsType(source, R.id.tvPacToGrid, "field 'mTvPacToGrid'", AutoFitTextView.class);
        target.mLine4 = Utils.findRequiredView(source, R.id.line4, "field 'mLine4'");
        target.mTvPCharge = Utils.findRequiredViewAsType(source, R.id.tvPCharge, "field 'mTvPCharge'", AutoFitTextView.class);
        target.mIv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'mIv5'", ImageView.class);
        target.mTvBat = Utils.findRequiredViewAsType(source, R.id.tvBat, "field 'mTvBat'", AutoFitTextView.class);
        target.mTvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'mTvCapacity'", AutoFitTextView.class);
        target.mLine6 = Utils.findRequiredView(source, R.id.line6, "field 'mLine6'");
        target.mLine7 = Utils.findRequiredView(source, R.id.line7, "field 'mLine7'");
        target.mTvPacCharge = Utils.findRequiredViewAsType(source, R.id.tvPacCharge, "field 'mTvPacCharge'", AutoFitTextView.class);
        target.mLine8 = Utils.findRequiredView(source, R.id.line8, "field 'mLine8'");
        target.mLine9 = Utils.findRequiredView(source, R.id.line9, "field 'mLine9'");
        target.mLine10 = Utils.findRequiredView(source, R.id.line10, "field 'mLine10'");
        target.mIv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'mIv6'", ImageView.class);
        target.mTvUserLoad = Utils.findRequiredViewAsType(source, R.id.tvUserLoad, "field 'mTvUserLoad'", AutoFitTextView.class);
        // frameNote is a FrameLayout that forwards taps, unlike the flCancleLooper FrameLayout
        // earlier, which has no listener.
        view = Utils.findRequiredView(source, R.id.frameNote, "field 'mFrameNote' and method 'onViewClicked'");
        target.mFrameNote = Utils.castView(view, R.id.frameNote, "field 'mFrameNote'", FrameLayout.class);
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The unit label and the four mIvId images are display-only lookups.
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", AutoFitTextView.class);
        target.mIvId1 = Utils.findRequiredViewAsType(source, R.id.ivId1, "field 'mIvId1'", ImageView.class);
        target.mIvId2 = Utils.findRequiredViewAsType(source, R.id.ivId2, "field 'mIvId2'", ImageView.class);
        target.mIvId3 = Utils.findRequiredViewAsType(source, R.id.ivId3, "field 'mIvId3'", ImageView.class);
        target.mIvId4 = Utils.findRequiredViewAsType(source, R.id.ivId4, "field 'mIvId4'", ImageView.class);
        // The field is named mActivityStoragy but the id is activity_storagy. The description
        // string uses the field name, so error messages name the field, not the id.
        target.mActivityStoragy = Utils.findRequiredViewAsType(source, R.id.activity_storagy, "field 'mActivityStoragy'", RelativeLayout.class);
        // A TabLayout from the design support library heads the storage section. No tab-selected
        // listener is attached by this binding.
        target.mTabHeaderEnStorage = Utils.findRequiredViewAsType(source, R.id.tabHeaderEnStorage, "field 'mTabHeaderEnStorage'", TabLayout.class);
        // The full-screen button for the storage section follows the same click pattern as the
        // inverter one.
        view = Utils.findRequiredView(source, R.id.ivEnStorageFull, "field 'mIvEnStorageFull' and method 'onViewClicked'");
        target.mIvEnStorageFull = Utils.castView(view, R.id.ivEnStorageFull, "field 'mIvEnStorageFull'", ImageView.class);
        view2131297090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Period selectors for the storage section mirror the inverter ones: four RadioButtons and
        // a RadioGroup, all without listeners here.
        target.mRbEnStorageDay = Utils.findRequiredViewAsType(source, R.id.rbEnStorageDay, "field 'mRbEnStorageDay'", RadioButton.class);
        target.mRbEnStorageMonth = Utils.findRequiredViewAsType(source, R.id.rbEnStorageMonth, "field 'mRbEnStorageMonth'", RadioButton.class);
        target.mRbEnStorageYear = Utils.findRequiredViewAsType(source, R.id.rbEnStorageYear, "field 'mRbEnStorageYear'", RadioButton.class);
        target.mRbEnStorageTotal = Utils.findRequiredViewAsType(source, R.id.rbEnStorageTotal, "field 'mRbEnStorageTotal'", RadioButton.class);
        target.mRgEnStorageTime = Utils.findRequiredViewAsType(source, R.id.rgEnStorageTime, "field 'mRgEnStorageTime'", RadioGroup.class);
        target.mVEnStorageTime = Utils.findRequiredView(source, R.id.vEnStorageTime, "field 'mVEnStorageTime'");
        // Clickable time label for the storage section, stored in its own binding field for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tvEnStorageTime, "field 'mTvEnStorageTime' and method 'onViewClicked'");
        target.mTvEnStorageTime = Utils.castView(view, R.id.tvEnStorageTime, "field 'mTvEnStorageTime'", TextView.class);
        view2131298645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Previous and next arrows for the storage section, each with its own listener and binding
        // field.
        view = Utils.findRequiredView(source, R.id.ivEnStoragePre, "field 'mIvEnStoragePre' and method 'onViewClicked'");
        target.mIvEnStoragePre = Utils.castView(view, R.id.ivEnStoragePre, "field 'mIvEnStoragePre'", ImageView.class);
        view2131297092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEnStorageNext, "field 'mIvEnStorageNext' and method 'onViewClicked'");
        target.mIvEnStorageNext = Utils.castView(view, R.id.ivEnStorageNext, "field 'mIvEnStorageNext'", ImageView.class);
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The storage section binds the BarChart before the LineChart, the reverse of the inverter
        // section. Lookup order only affects which missing view is reported first.
        target.mBarCEnStorage = Utils.findRequiredViewAsType(source, R.id.barCEnStorage, "field 'mBarCEnStorage'", BarChart.class);
        target.mLineCEnStorage = Utils.findRequiredViewAsType(source, R.id.lineCEnStorage, "field 'mLineCEnStorage'", LineChart.class);
        // These four output values are clickable AutoFitTextViews. Each forwards to onViewClicked,
        // so the handler must tell them apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.tvEnStoragePvOut, "field 'mTvEnStoragePvOut' and method 'onViewClicked'");
        target.mTvEnStoragePvOut = Utils.castView(view, R.id.tvEnStoragePvOut, "field 'mTvEnStoragePvOut'", AutoFitTextView.class);
        view2131298643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Second of the four clickable output labels in the storage section, wired the same way.
        view = Utils.findRequiredView(source, R.id.tvEnStorageStorageOut, "field 'mTvEnStorageStorageOut' and method 'onViewClicked'");
        target.mTvEnStorageStorageOut = Utils.castView(view, R.id.tvEnStorageStorageOut, "field 'mTvEnStorageStorageOut'", AutoFitTextView.class);
        view2131298644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEnStorageHomeOut, "field 'mTvEnStorageHomeOut' and method 'onViewClicked'");
        target.mTvEnStorageHomeOut = Utils.castView(view, R.id.tvEnStorageHomeOut, "field 'mTvEnStorageHomeOut'", AutoFitTextView.class);
        view2131298642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last clickable output label of the storage section. After this the section's remaining
        // views are display-only.
        view = Utils.findRequiredView(source, R.id.tvEnStorageGridOut, "field 'mTvEnStorageGridOut' and method 'onViewClicked'");
        target.mTvEnStorageGridOut = Utils.castView(view, R.id.tvEnStorageGridOut, "field 'mTvEnStorageGridOut'", AutoFitTextView.class);
        view2131298641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The note row for the line chart is a LinearLayout, and the first chart group is a
        // ConstraintLayout. Both are bound for visibility or layout use by the holder, not for
        // clicks.
        target.mLlLineCNoteEnStorage = Utils.findRequiredViewAsType(source, R.id.llLineCNoteEnStorage, "field 'mLlLineCNoteEnStorage'", LinearLayout.class);
        target.mClEnStorageChart1 = Utils.findRequiredViewAsType(source, R.id.clEnStorageChart1, "field 'mClEnStorageChart1'", ConstraintLayout.class);
        target.mTvEpvNoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpvNoteEnStorage, "field 'mTvEpvNoteEnStorage'", TextView.class);
        target.mTvEpvEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpvEnStorage, "field 'mTvEpvEnStorage'", TextView.class);
        // Two ProgressBars, a base and a Top variant, are bound for the same value. Both ids must
        // exist in the layout.
        target.mPBarEpvEnStorage = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnStorage, "field 'mPBarEpvEnStorage'", ProgressBar.class);
        target.mPBarEpvEnStorageTop = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnStorageTop, "field 'mPBarEpvEnStorageTop'", ProgressBar.class);
        target.mTvEpv1PerEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnStorage, "field 'mTvEpv1PerEnStorage'", TextView.class);
        target.mTvEpv1NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv1NoteEnStorage, "field 'mTvEpv1NoteEnStorage'", TextView.class);
        target.mTvEpv1EnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnStorage, "field 'mTvEpv1EnStorage'", TextView.class);
        target.mTvEpv2PerEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnStorage, "field 'mTvEpv2PerEnStorage'", TextView.class);
        target.mTvEpv2NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv2NoteEnStorage, "field 'mTvEpv2NoteEnStorage'", TextView.class);
        target.mTvEpv2EnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnStorage, "field 'mTvEpv2EnStorage'", TextView.class);
        // The self block mirrors the Epv block above: a note, a value, two progress bars and
        // per-item percentage, note and value texts.
        target.mTvSelfNoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelfNoteEnStorage, "field 'mTvSelfNoteEnStorage'", TextView.class);
        target.mTvSelfEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelfEnStorage, "field 'mTvSelfEnStorage'", TextView.class);
        target.mPBarSelfEnStorage = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnStorage, "field 'mPBarSelfEnStorage'", ProgressBar.class);
        target.mPBarSelfEnStorageTop = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnStorageTop, "field 'mPBarSelfEnStorageTop'", ProgressBar.class);
        target.mTvSelf1PerEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnStorage, "field 'mTvSelf1PerEnStorage'", TextView.class);
        target.mTvSelf1NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf1NoteEnStorage, "field 'mTvSelf1NoteEnStorage'", TextView.class);
        target.mTvSelf1EnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnStorage, "field 'mTvSelf1EnStorage'", TextView.class);
        target.mTvSelf2PerEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnStorage, "field 'mTvSelf2PerEnStorage'", TextView.class);
        target.mTvSelf2NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf2NoteEnStorage, "field 'mTvSelf2NoteEnStorage'", TextView.class);
        target.mTvSelf2EnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnStorage, "field 'mTvSelf2EnStorage'", TextView.class);
        // The second chart group holds a SoC LineChart and a battery BarChart, plus a note text,
        // all without listeners.
        target.mClEnStorageChart2 = Utils.findRequiredViewAsType(source, R.id.clEnStorageChart2, "field 'mClEnStorageChart2'", ConstraintLayout.class);
        target.mLineCSocEnStorage = Utils.findRequiredViewAsType(source, R.id.lineCSocEnStorage, "field 'mLineCSocEnStorage'", LineChart.class);
        target.mBarCBatEnStorage = Utils.findRequiredViewAsType(source, R.id.barCBatEnStorage, "field 'mBarCBatEnStorage'", BarChart.class);
        target.mTvBarCBatNoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvBarCBatNoteEnStorage, "field 'mTvBarCBatNoteEnStorage'", TextView.class);
        // Detail button for the mix system block, wired like the other single-purpose image
        // buttons.
        view = Utils.findRequiredView(source, R.id.ivSysMixDetail, "field 'mIvSysMixDetail' and method 'onViewClicked'");
        target.mIvSysMixDetail = Utils.castView(view, R.id.ivSysMixDetail, "field 'mIvSysMixDetail'", ImageView.class);
        view2131297283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vSysMixWarn is stored as a plain View. Its text and icon children are bound next, with
        // no listener of their own.
        view = Utils.findRequiredView(source, R.id.vSysMixWarn, "field 'mVSysMixWarn' and method 'onViewClicked'");
        target.mVSysMixWarn = view;
        view2131299570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSysMixWarn = Utils.findRequiredViewAsType(source, R.id.tvSysMixWarn, "field 'mTvSysMixWarn'", TextView.class);
        target.mIvSysMixWarn = Utils.findRequiredViewAsType(source, R.id.ivSysMixWarn, "field 'mIvSysMixWarn'", ImageView.class);
        // The circle image carries the click for the mix icon group, matching the inverter
        // pattern.
        view = Utils.findRequiredView(source, R.id.ivSysMixIconCircle, "field 'mIvSysMixIconCircle' and method 'onViewClicked'");
        target.mIvSysMixIconCircle = Utils.castView(view, R.id.ivSysMixIconCircle, "field 'mIvSysMixIconCircle'", ImageView.class);
        view2131297287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvSysMixIcon = Utils.findRequiredViewAsType(source, R.id.ivSysMixIcon, "field 'mIvSysMixIcon'", ImageView.class);
        // RoundProgressBar comes from the app's tool package. The cast ties the field to that
        // class.
        target.mRpBarSysMixCircle = Utils.findRequiredViewAsType(source, R.id.rpBarSysMixCircle, "field 'mRpBarSysMixCircle'", RoundProgressBar.class);
        // The mix block's labels use AutoFitTextViewTwo, a different class from the
        // AutoFitTextView used elsewhere. Swapping one for the other in the layout breaks this
        // cast.
        target.mTvSysMixBat = Utils.findRequiredViewAsType(source, R.id.tvSysMixBat, "field 'mTvSysMixBat'", AutoFitTextViewTwo.class);
        target.mTvSysMixBatPower = Utils.findRequiredViewAsType(source, R.id.tvSysMixBatPower, "field 'mTvSysMixBatPower'", AutoFitTextViewTwo.class);
        target.mIvSysMixHome = Utils.findRequiredViewAsType(source, R.id.ivSysMixHome, "field 'mIvSysMixHome'", ImageView.class);
        target.mTvSysMixHome = Utils.findRequiredViewAsType(source, R.id.tvSysMixHome, "field 'mTvSysMixHome'", AutoFitTextViewTwo.class);
        target.mTvSysMixPV = Utils.findRequiredViewAsType(source, R.id.tvSysMixPV, "field 'mTvSysMixPV'", AutoFitTextViewTwo.class);
        target.mIvSysMixPV = Utils.findRequiredViewAsType(source, R.id.ivSysMixPV, "field 'mIvSysMixPV'", ImageView.class);
        target.mTvSysMixGrid = Utils.findRequiredViewAsType(source, R.id.tvSysMixGrid, "field 'mTvSysMixGrid'", AutoFitTextViewTwo.class);
        target.mIvSysMixGrid = Utils.findRequiredViewAsType(source, R.id.ivSysMixGrid, "field 'mIvSysMixGrid'", ImageView.class);
        // The mix section repeats the storage section's layout: a tab header, a full-screen
        // button, period selectors, a clickable time, arrows, charts and four clickable outputs.
        target.mTabHeaderEnMix = Utils.findRequiredViewAsType(source, R.id.tabHeaderEnMix, "field 'mTabHeaderEnMix'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ivEnMixFull, "field 'mIvEnMixFull' and method 'onViewClicked'");
        target.mIvEnMixFull = Utils.castView(view, R.id.ivEnMixFull, "field 'mIvEnMixFull'", ImageView.class);
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRbEnMixDay = Utils.findRequiredViewAsType(source, R.id.rbEnMixDay, "field 'mRbEnMixDay'", RadioButton.class);
        target.mRbEnMixMonth = Utils.findRequiredViewAsType(source, R.id.rbEnMixMonth, "field 'mRbEnMixMonth'", RadioButton.class);
        target.mRbEnMixYear = Utils.findRequiredViewAsType(source, R.id.rbEnMixYear, "field 'mRbEnMixYear'", RadioButton.class);
        target.mRbEnMixTotal = Utils.findRequiredViewAsType(source, R.id.rbEnMixTotal, "field 'mRbEnMixTotal'", RadioButton.class);
        target.mRgEnMixTime = Utils.findRequiredViewAsType(source, R.id.rgEnMixTime, "field 'mRgEnMixTime'", RadioGroup.class);
        target.mVEnMixTime = Utils.findRequiredView(source, R.id.vEnMixTime, "field 'mVEnMixTime'");
        // Clickable time label for the mix section; same cast-and-store pattern as the other
        // sections.
        view = Utils.findRequiredView(source, R.id.tvEnMixTime, "field 'mTvEnMixTime' and method 'onViewClicked'");
        target.mTvEnMixTime = Utils.castView(view, R.id.tvEnMixTime, "field 'mTvEnMixTime'", TextView.class);
        view2131298634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEnMixPre, "field 'mIvEnMixPre' and method 'onViewClicked'");
        target.mIvEnMixPre = Utils.castView(view, R.id.ivEnMixPre, "field 'mIvEnMixPre'", ImageView.class);
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEnMixNext, "field 'mIvEnMixNext' and method 'onViewClicked'");
        target.mIvEnMixNext = Utils.castView(view, R.id.ivEnMixNext, "field 'mIvEnMixNext'", ImageView.class);
        view2131297085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The mix section binds the LineChart first, then the BarChart, matching the inverter
        // order.
        target.mLineCEnMix = Utils.findRequiredViewAsType(source, R.id.lineCEnMix, "field 'mLineCEnMix'", LineChart.class);
        target.mBarCEnMix = Utils.findRequiredViewAsType(source, R.id.barCEnMix, "field 'mBarCEnMix'", BarChart.class);
        // First of four clickable output labels in the mix section. Each keeps its own binding
        // field for unbind.
        view = Utils.findRequiredView(source, R.id.tvEnMixPvOut, "field 'mTvEnMixPvOut' and method 'onViewClicked'");
        target.mTvEnMixPvOut = Utils.castView(view, R.id.tvEnMixPvOut, "field 'mTvEnMixPvOut'", AutoFitTextView.class);
        view2131298632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEnMixStorageOut, "field 'mTvEnMixStorageOut' and method 'onViewClicked'");
        target.mTvEnMixStorageOut = Utils.castView(view, R.id.tvEnMixStorageOut, "field 'mTvEnMixStorageOut'", AutoFitTextView.class);
        view2131298633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEnMixHomeOut, "field 'mTvEnMixHomeOut' and method 'onViewClicked'");
        target.mTvEnMixHomeOut = Utils.castView(view, R.id.tvEnMixHomeOut, "field 'mTvEnMixHomeOut'", AutoFitTextView.class);
        view2131298631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last clickable output label in the mix section.
        view = Utils.findRequiredView(source, R.id.tvEnMixGridOut, "field 'mTvEnMixGridOut' and method 'onViewClicked'");
        target.mTvEnMixGridOut = Utils.castView(view, R.id.tvEnMixGridOut, "field 'mTvEnMixGridOut'", AutoFitTextView.class);
        view2131298630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The mix section's Epv and self blocks have a single ProgressBar each, unlike the storage
        // section's base-and-Top pair.
        target.mLlLineCNoteEnMix = Utils.findRequiredViewAsType(source, R.id.llLineCNoteEnMix, "field 'mLlLineCNoteEnMix'", LinearLayout.class);
        target.mClEnMixChart1 = Utils.findRequiredViewAsType(source, R.id.clEnMixChart1, "field 'mClEnMixChart1'", ConstraintLayout.class);
        target.mTvEpvNoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpvNoteEnMix, "field 'mTvEpvNoteEnMix'", TextView.class);
        target.mTvEpvEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpvEnMix, "field 'mTvEpvEnMix'", TextView.class);
        target.mPBarEpvEnMix = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnMix, "field 'mPBarEpvEnMix'", ProgressBar.class);
        target.mTvEpv1PerEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnMix, "field 'mTvEpv1PerEnMix'", TextView.class);
        target.mTvEpv1NoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv1NoteEnMix, "field 'mTvEpv1NoteEnMix'", TextView.class);
        target.mTvEpv1EnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnMix, "field 'mTvEpv1EnMix'", TextView.class);
        target.mTvEpv2PerEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnMix, "field 'mTvEpv2PerEnMix'", TextView.class);
        target.mTvEpv2NoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv2NoteEnMix, "field 'mTvEpv2NoteEnMix'", TextView.class);
        target.mTvEpv2EnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnMix, "field 'mTvEpv2EnMix'", TextView.class);
        target.mTvSelfNoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelfNoteEnMix, "field 'mTvSelfNoteEnMix'", TextView.class);
        target.mTvSelfEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelfEnMix, "field 'mTvSelfEnMix'", TextView.class);
        target.mPBarSelfEnMix = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnMix, "field 'mPBarSelfEnMix'", ProgressBar.class);
        target.mTvSelf1PerEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnMix, "field 'mTvSelf1PerEnMix'", TextView.class);
        target.mTvSelf1NoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf1NoteEnMix, "field 'mTvSelf1NoteEnMix'", TextView.class);
        target.mTvSelf1EnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnMix, "field 'mTvSelf1EnMix'", TextView.class);
        target.mTvSelf2PerEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnMix, "field 'mTvSelf2PerEnMix'", TextView.class);
        target.mTvSelf2NoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf2NoteEnMix, "field 'mTvSelf2NoteEnMix'", TextView.class);
        target.mTvSelf2EnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnMix, "field 'mTvSelf2EnMix'", TextView.class);
        // mTvSelf3EnMix is bound without a matching note field in the mix section. The storage
        // section's third-item note and value are bound further down, after the battery views.
        target.mTvSelf3EnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf3EnMix, "field 'mTvSelf3EnMix'", TextView.class);
        target.mClEnMixChart2 = Utils.findRequiredViewAsType(source, R.id.clEnMixChart2, "field 'mClEnMixChart2'", ConstraintLayout.class);
        target.mLineCSocEnMix = Utils.findRequiredViewAsType(source, R.id.lineCSocEnMix, "field 'mLineCSocEnMix'", LineChart.class);
        target.mBarCBatEnMix = Utils.findRequiredViewAsType(source, R.id.barCBatEnMix, "field 'mBarCBatEnMix'", BarChart.class);
        target.mTvBarCBatNoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvBarCBatNoteEnMix, "field 'mTvBarCBatNoteEnMix'", TextView.class);
        // The panel chart container is a plain View; the sun image and the panel count and power
        // texts sit alongside it as typed lookups.
        target.mVContainerPanelChart = Utils.findRequiredView(source, R.id.vContainerPanelChart, "field 'mVContainerPanelChart'");
        target.mIvSunBgPanelChart = Utils.findRequiredViewAsType(source, R.id.ivSunBgPanelChart, "field 'mIvSunBgPanelChart'", ImageView.class);
        target.mTvPanelNumNotePanelChart = Utils.findRequiredViewAsType(source, R.id.tvPanelNumNotePanelChart, "field 'mTvPanelNumNotePanelChart'", TextView.class);
        target.mTvPanelNumPanelChart = Utils.findRequiredViewAsType(source, R.id.tvPanelNumPanelChart, "field 'mTvPanelNumPanelChart'", TextView.class);
        target.mTvPanelPowerNotePanelChart = Utils.findRequiredViewAsType(source, R.id.tvPanelPowerNotePanelChart, "field 'mTvPanelPowerNotePanelChart'", TextView.class);
        target.mTvPanelPowerPanelChart = Utils.findRequiredViewAsType(source, R.id.tvPanelPowerPanelChart, "field 'mTvPanelPowerPanelChart'", TextView.class);
        // Two Guidelines for the section whose ids end in EnTlx; as with mGuideCenterV, they are
        // bound like ordinary views.
        target.mGuide1EnTlx = Utils.findRequiredViewAsType(source, R.id.guide1EnTlx, "field 'mGuide1EnTlx'", Guideline.class);
        target.mGuide2EnTlx = Utils.findRequiredViewAsType(source, R.id.guide2EnTlx, "field 'mGuide2EnTlx'", Guideline.class);
        // Field and id names here use the spelling Overvew. The description strings copy it
        // exactly, so error messages match the field names as declared.
        target.mIvToGridEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.ivToGridEnTlxOvervew, "field 'mIvToGridEnTlxOvervew'", ImageView.class);
        target.mTvToGridNoteEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToGridNoteEnTlxOvervew, "field 'mTvToGridNoteEnTlxOvervew'", TextView.class);
        target.mTvToGridEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToGridEnTlxOvervew, "field 'mTvToGridEnTlxOvervew'", TextView.class);
        // Dry status text plus three today rows, each an image, a label and a value, all
        // display-only.
        target.mTvDryStatusEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvDryStatusEnTlxOvervew, "field 'mTvDryStatusEnTlxOvervew'", TextView.class);
        target.mIvToday1EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.ivToday1EnTlxOvervew, "field 'mIvToday1EnTlxOvervew'", ImageView.class);
        target.mTvToday1EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday1EnTlxOvervew, "field 'mTvToday1EnTlxOvervew'", TextView.class);
        target.mTvToday1ValueEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday1ValueEnTlxOvervew, "field 'mTvToday1ValueEnTlxOvervew'", TextView.class);
        target.mIvToday2EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.ivToday2EnTlxOvervew, "field 'mIvToday2EnTlxOvervew'", ImageView.class);
        target.mTvToday2EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday2EnTlxOvervew, "field 'mTvToday2EnTlxOvervew'", TextView.class);
        target.mTvToday2ValueEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday2ValueEnTlxOvervew, "field 'mTvToday2ValueEnTlxOvervew'", TextView.class);
        target.mIvToday3EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.ivToday3EnTlxOvervew, "field 'mIvToday3EnTlxOvervew'", ImageView.class);
        target.mTvToday3EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday3EnTlxOvervew, "field 'mTvToday3EnTlxOvervew'", TextView.class);
        target.mTvToday3ValueEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday3ValueEnTlxOvervew, "field 'mTvToday3ValueEnTlxOvervew'", TextView.class);
        // The device list title text is itself clickable. A separate vDeviceListTitleAll area and
        // a search icon are wired near the end of the constructor.
        view = Utils.findRequiredView(source, R.id.tvDeviceListTitle, "field 'mTvDeviceListTitle' and method 'onViewClicked'");
        target.mTvDeviceListTitle = Utils.castView(view, R.id.tvDeviceListTitle, "field 'mTvDeviceListTitle'", TextView.class);
        view2131298596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // BatteryView, from the app's view.v2 package, is bound twice for the mix block. Both ids
        // must be present.
        target.mBvSysMixBat = Utils.findRequiredViewAsType(source, R.id.bvSysMixBat, "field 'mBvSysMixBat'", BatteryView.class);
        target.mBvSysMixBat2 = Utils.findRequiredViewAsType(source, R.id.bvSysMixBat2, "field 'mBvSysMixBat2'", BatteryView.class);
        // Third-item note and value texts for the storage section, bound here instead of with the
        // rest of that section. Lookup order has no effect on the result except which failure is
        // reported first.
        target.mTvEpv3NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv3NoteEnStorage, "field 'mTvEpv3NoteEnStorage'", TextView.class);
        target.mTvEpv3EnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv3EnStorage, "field 'mTvEpv3EnStorage'", TextView.class);
        target.mTvSelf3NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf3NoteEnStorage, "field 'mTvSelf3NoteEnStorage'", TextView.class);
        target.mTvSelf3EnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf3EnStorage, "field 'mTvSelf3EnStorage'", TextView.class);
        // The section named EnSotrage5k, spelled that way in ids and fields, repeats the storage
        // pattern under its own tab header.
        target.mTabHeaderEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tabHeaderEnSotrage5k, "field 'mTabHeaderEnSotrage5k'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ivEnSotrage5kFull, "field 'mIvEnSotrage5kFull' and method 'onViewClicked'");
        target.mIvEnSotrage5kFull = Utils.castView(view, R.id.ivEnSotrage5kFull, "field 'mIvEnSotrage5kFull'", ImageView.class);
        view2131297087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRbEnSotrage5kDay = Utils.findRequiredViewAsType(source, R.id.rbEnSotrage5kDay, "field 'mRbEnSotrage5kDay'", RadioButton.class);
        target.mRbEnSotrage5kMonth = Utils.findRequiredViewAsType(source, R.id.rbEnSotrage5kMonth, "field 'mRbEnSotrage5kMonth'", RadioButton.class);
        target.mRbEnSotrage5kYear = Utils.findRequiredViewAsType(source, R.id.rbEnSotrage5kYear, "field 'mRbEnSotrage5kYear'", RadioButton.class);
        target.mRbEnSotrage5kTotal = Utils.findRequiredViewAsType(source, R.id.rbEnSotrage5kTotal, "field 'mRbEnSotrage5kTotal'", RadioButton.class);
        target.mRgEnSotrage5kTime = Utils.findRequiredViewAsType(source, R.id.rgEnSotrage5kTime, "field 'mRgEnSotrage5kTime'", RadioGroup.class);
        target.mVEnSotrage5kTime = Utils.findRequiredView(source, R.id.vEnSotrage5kTime, "field 'mVEnSotrage5kTime'");
        // Clickable time label for the 5k section, following the same pattern.
        view = Utils.findRequiredView(source, R.id.tvEnSotrage5kTime, "field 'mTvEnSotrage5kTime' and method 'onViewClicked'");
        target.mTvEnSotrage5kTime = Utils.castView(view, R.id.tvEnSotrage5kTime, "field 'mTvEnSotrage5kTime'", TextView.class);
        view2131298640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEnSotrage5kPre, "field 'mIvEnSotrage5kPre' and method 'onViewClicked'");
        target.mIvEnSotrage5kPre = Utils.castView(view, R.id.ivEnSotrage5kPre, "field 'mIvEnSotrage5kPre'", ImageView.class);
        view2131297089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEnSotrage5kNext, "field 'mIvEnSotrage5kNext' and method 'onViewClicked'");
        target.mIvEnSotrage5kNext = Utils.castView(view, R.id.ivEnSotrage5kNext, "field 'mIvEnSotrage5kNext'", ImageView.class);
        view2131297088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This section binds only a LineChart for its first chart, with no BarChart next to it.
        target.mLineCEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.lineCEnSotrage5k, "field 'mLineCEnSotrage5k'", LineChart.class);
        // First of the four clickable output labels for the 5k section.
        view = Utils.findRequiredView(source, R.id.tvEnSotrage5kPvOut, "field 'mTvEnSotrage5kPvOut' and method 'onViewClicked'");
        target.mTvEnSotrage5kPvOut = Utils.castView(view, R.id.tvEnSotrage5kPvOut, "field 'mTvEnSotrage5kPvOut'", AutoFitTextView.class);
        view2131298638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEnSotrage5kStorageOut, "field 'mTvEnSotrage5kStorageOut' and method 'onViewClicked'");
        target.mTvEnSotrage5kStorageOut = Utils.castView(view, R.id.tvEnSotrage5kStorageOut, "field 'mTvEnSotrage5kStorageOut'", AutoFitTextView.class);
        view2131298639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEnSotrage5kHomeOut, "field 'mTvEnSotrage5kHomeOut' and method 'onViewClicked'");
        target.mTvEnSotrage5kHomeOut = Utils.castView(view, R.id.tvEnSotrage5kHomeOut, "field 'mTvEnSotrage5kHomeOut'", AutoFitTextView.class);
        view2131298637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last clickable output label for the 5k section.
        view = Utils.findRequiredView(source, R.id.tvEnSotrage5kGridOut, "field 'mTvEnSotrage5kGridOut' and method 'onViewClicked'");
        target.mTvEnSotrage5kGridOut = Utils.castView(view, R.id.tvEnSotrage5kGridOut, "field 'mTvEnSotrage5kGridOut'", AutoFitTextView.class);
        view2131298636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The 5k section binds Epv and self blocks with one ProgressBar each, and no third-item
        // views of its own.
        target.mLlLineCNoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.llLineCNoteEnSotrage5k, "field 'mLlLineCNoteEnSotrage5k'", LinearLayout.class);
        target.mClEnSotrage5kChart1 = Utils.findRequiredViewAsType(source, R.id.clEnSotrage5kChart1, "field 'mClEnSotrage5kChart1'", ConstraintLayout.class);
        target.mTvEpvNoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpvNoteEnSotrage5k, "field 'mTvEpvNoteEnSotrage5k'", TextView.class);
        target.mTvEpvEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpvEnSotrage5k, "field 'mTvEpvEnSotrage5k'", TextView.class);
        target.mPBarEpvEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnSotrage5k, "field 'mPBarEpvEnSotrage5k'", ProgressBar.class);
        target.mTvEpv1PerEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnSotrage5k, "field 'mTvEpv1PerEnSotrage5k'", TextView.class);
        target.mTvEpv1NoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv1NoteEnSotrage5k, "field 'mTvEpv1NoteEnSotrage5k'", TextView.class);
        target.mTvEpv1EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnSotrage5k, "field 'mTvEpv1EnSotrage5k'", TextView.class);
        target.mTvEpv2PerEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnSotrage5k, "field 'mTvEpv2PerEnSotrage5k'", TextView.class);
        target.mTvEpv2NoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv2NoteEnSotrage5k, "field 'mTvEpv2NoteEnSotrage5k'", TextView.class);
        target.mTvEpv2EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnSotrage5k, "field 'mTvEpv2EnSotrage5k'", TextView.class);
        target.mTvSelfNoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelfNoteEnSotrage5k, "field 'mTvSelfNoteEnSotrage5k'", TextView.class);
        target.mTvSelfEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelfEnSotrage5k, "field 'mTvSelfEnSotrage5k'", TextView.class);
        target.mPBarSelfEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnSotrage5k, "field 'mPBarSelfEnSotrage5k'", ProgressBar.class);
        target.mTvSelf1PerEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnSotrage5k, "field 'mTvSelf1PerEnSotrage5k'", TextView.class);
        target.mTvSelf1NoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf1NoteEnSotrage5k, "field 'mTvSelf1NoteEnSotrage5k'", TextView.class);
        target.mTvSelf1EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnSotrage5k, "field 'mTvSelf1EnSotrage5k'", TextView.class);
        target.mTvSelf2PerEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnSotrage5k, "field 'mTvSelf2PerEnSotrage5k'", TextView.class);
        target.mTvSelf2NoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf2NoteEnSotrage5k, "field 'mTvSelf2NoteEnSotrage5k'", TextView.class);
        target.mTvSelf2EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnSotrage5k, "field 'mTvSelf2EnSotrage5k'", TextView.class);
        // The second 5k chart group has a SoC LineChart, a battery BarChart and a note text, like
        // the other sections.
        target.mClEnSotrage5kChart2 = Utils.findRequiredViewAsType(source, R.id.clEnSotrage5kChart2, "field 'mClEnSotrage5kChart2'", ConstraintLayout.class);
        target.mLineCSocEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.lineCSocEnSotrage5k, "field 'mLineCSocEnSotrage5k'", LineChart.class);
        target.mBarCBatEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.barCBatEnSotrage5k, "field 'mBarCBatEnSotrage5k'", BarChart.class);
        target.mTvBarCBatNoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvBarCBatNoteEnSotrage5k, "field 'mTvBarCBatNoteEnSotrage5k'", TextView.class);
        // A ConstraintLayout Group controls the visibility of the views it references as one unit.
        // The holder can hide several 5k views through this single field.
        target.mGroup1EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.group1EnSotrage5k, "field 'mGroup1EnSotrage5k'", Group.class);
        // Rows of small images numbered by group and position, bound one by one as ImageView. None
        // has a listener, so they serve display only.
        target.mIvMixPoint11 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint11, "field 'mIvMixPoint11'", ImageView.class);
        target.mIvMixPoint12 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint12, "field 'mIvMixPoint12'", ImageView.class);
        target.mIvMixPoint13 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint13, "field 'mIvMixPoint13'", ImageView.class);
        target.mIvMixDown11 = Utils.findRequiredViewAsType(source, R.id.ivMixDown11, "field 'mIvMixDown11'", ImageView.class);
        target.mIvMixDown12 = Utils.findRequiredViewAsType(source, R.id.ivMixDown12, "field 'mIvMixDown12'", ImageView.class);
        target.mIvMixDown13 = Utils.findRequiredViewAsType(source, R.id.ivMixDown13, "field 'mIvMixDown13'", ImageView.class);
        target.mIvMixPoint21 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint21, "field 'mIvMixPoint21'", ImageView.class);
        target.mIvMixPoint22 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint22, "field 'mIvMixPoint22'", ImageView.class);
        target.mIvMixPoint23 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint23, "field 'mIvMixPoint23'", ImageView.class);
        target.mIvMixRight21 = Utils.findRequiredViewAsType(source, R.id.ivMixRight21, "field 'mIvMixRight21'", ImageView.class);
        target.mIvMixRight22 = Utils.findRequiredViewAsType(source, R.id.ivMixRight22, "field 'mIvMixRight22'", ImageView.class);
        target.mIvMixRight23 = Utils.findRequiredViewAsType(source, R.id.ivMixRight23, "field 'mIvMixRight23'", ImageView.class);
        target.mIvMixPoint31 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint31, "field 'mIvMixPoint31'", ImageView.class);
        target.mIvMixPoint32 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint32, "field 'mIvMixPoint32'", ImageView.class);
        target.mIvMixPoint33 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint33, "field 'mIvMixPoint33'", ImageView.class);
        target.mIvMixDown31 = Utils.findRequiredViewAsType(source, R.id.ivMixDown31, "field 'mIvMixDown31'", ImageView.class);
        target.mIvMixDown32 = Utils.findRequiredViewAsType(source, R.id.ivMixDown32, "field 'mIvMixDown32'", ImageView.class);
        target.mIvMixDown33 = Utils.findRequiredViewAsType(source, R.id.ivMixDown33, "field 'mIvMixDown33'", ImageView.class);
        target.mIvMixUp31 = Utils.findRequiredViewAsType(source, R.id.ivMixUp31, "field 'mIvMixUp31'", ImageView.class);
        target.mIvMixUp32 = Utils.findRequiredViewAsType(source, R.id.ivMixUp32, "field 'mIvMixUp32'", ImageView.class);
        target.mIvMixUp33 = Utils.findRequiredViewAsType(source, R.id.ivMixUp33, "field 'mIvMixUp33'", ImageView.class);
        target.mIvMixPoint41 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint41, "field 'mIvMixPoint41'", ImageView.class);
        target.mIvMixPoint42 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint42, "field 'mIvMixPoint42'", ImageView.class);
        target.mIvMixPoint43 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint43, "field 'mIvMixPoint43'", ImageView.class);
        target.mIvMixLeft41 = Utils.findRequiredViewAsType(source, R.id.ivMixLeft41, "field 'mIvMixLeft41'", ImageView.class);
        target.mIvMixLeft42 = Utils.findRequiredViewAsType(source, R.id.ivMixLeft42, "field 'mIvMixLeft42'", ImageView.class);
        target.mIvMixLeft43 = Utils.findRequiredViewAsType(source, R.id.ivMixLeft43, "field 'mIvMixLeft43'", ImageView.class);
        target.mIvMixRight41 = Utils.findRequiredViewAsType(source, R.id.ivMixRight41, "field 'mIvMixRight41'", ImageView.class);
        target.mIvMixRight42 = Utils.findRequiredViewAsType(source, R.id.ivMixRight42, "field 'mIvMixRight42'", ImageView.class);
        target.mIvMixRight43 = Utils.findRequiredViewAsType(source, R.id.ivMixRight43, "field 'mIvMixRight43'", ImageView.class);
        // Groups for the point and arrow image rows above, letting the holder switch a whole row
        // on or off at once.
        target.mGroupPoint1 = Utils.findRequiredViewAsType(source, R.id.groupPoint1, "field 'mGroupPoint1'", Group.class);
        target.mGroupPoint2 = Utils.findRequiredViewAsType(source, R.id.groupPoint2, "field 'mGroupPoint2'", Group.class);
        target.mGroupPoint3 = Utils.findRequiredViewAsType(source, R.id.groupPoint3, "field 'mGroupPoint3'", Group.class);
        target.mGroupPoint4 = Utils.findRequiredViewAsType(source, R.id.groupPoint4, "field 'mGroupPoint4'", Group.class);
        target.mGroupDown1 = Utils.findRequiredViewAsType(source, R.id.groupDown1, "field 'mGroupDown1'", Group.class);
        target.mGroupRight2 = Utils.findRequiredViewAsType(source, R.id.groupRight2, "field 'mGroupRight2'", Group.class);
        target.mGroupUp3 = Utils.findRequiredViewAsType(source, R.id.groupUp3, "field 'mGroupUp3'", Group.class);
        target.mGroupDown3 = Utils.findRequiredViewAsType(source, R.id.groupDown3, "field 'mGroupDown3'", Group.class);
        target.mGroupLeft4 = Utils.findRequiredViewAsType(source, R.id.groupLeft4, "field 'mGroupLeft4'", Group.class);
        target.mGroupRight4 = Utils.findRequiredViewAsType(source, R.id.groupRight4, "field 'mGroupRight4'", Group.class);
        // The first inverter block has its own point and arrow rows, numbered 2 and 4 only, with
        // matching Groups after them.
        target.mIvInv1Point41 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point41, "field 'mIvInv1Point41'", ImageView.class);
        target.mIvInv1Point42 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point42, "field 'mIvInv1Point42'", ImageView.class);
        target.mIvInv1Point43 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point43, "field 'mIvInv1Point43'", ImageView.class);
        target.mIvInv1Right41 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right41, "field 'mIvInv1Right41'", ImageView.class);
        target.mIvInv1Right42 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right42, "field 'mIvInv1Right42'", ImageView.class);
        target.mIvInv1Right43 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right43, "field 'mIvInv1Right43'", ImageView.class);
        target.mIvInv1Point21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point21, "field 'mIvInv1Point21'", ImageView.class);
        target.mIvInv1Point22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point22, "field 'mIvInv1Point22'", ImageView.class);
        target.mIvInv1Point23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point23, "field 'mIvInv1Point23'", ImageView.class);
        target.mIvInv1Right21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right21, "field 'mIvInv1Right21'", ImageView.class);
        target.mIvInv1Right22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right22, "field 'mIvInv1Right22'", ImageView.class);
        target.mIvInv1Right23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right23, "field 'mIvInv1Right23'", ImageView.class);
        // Groups for the inverter rows. Only the 2 and 4 variants exist, matching the image rows
        // just bound.
        target.mGroupInvRight4 = Utils.findRequiredViewAsType(source, R.id.groupInvRight4, "field 'mGroupInvRight4'", Group.class);
        target.mGroupInvRight2 = Utils.findRequiredViewAsType(source, R.id.groupInvRight2, "field 'mGroupInvRight2'", Group.class);
        target.mGroupInvPoint4 = Utils.findRequiredViewAsType(source, R.id.groupInvPoint4, "field 'mGroupInvPoint4'", Group.class);
        target.mGroupInvPoint2 = Utils.findRequiredViewAsType(source, R.id.groupInvPoint2, "field 'mGroupInvPoint2'", Group.class);
        // A FrameLayout title bar for the mix section, bound without a listener, separate from the
        // section's tab header.
        target.mFlTitleEnMix = Utils.findRequiredViewAsType(source, R.id.flTitleEnMix, "field 'mFlTitleEnMix'", FrameLayout.class);
        // An extra LineChart for the mix section alongside mLineCSocEnMix, then a plain View
        // container and two power texts.
        target.mLineCSocChargeEnMix = Utils.findRequiredViewAsType(source, R.id.lineCSocChargeEnMix, "field 'mLineCSocChargeEnMix'", LineChart.class);
        target.mVContainerEnMixFlux = Utils.findRequiredView(source, R.id.vContainerEnMixFlux, "field 'mVContainerEnMixFlux'");
        target.mTvRealTimePowerEnMix = Utils.findRequiredViewAsType(source, R.id.tvRealTimePowerEnMix, "field 'mTvRealTimePowerEnMix'", TextView.class);
        target.mTvFluxPowerEnMix = Utils.findRequiredViewAsType(source, R.id.tvFluxPowerEnMix, "field 'mTvFluxPowerEnMix'", TextView.class);
        // The ameter system block starts with a clickable circle icon, wired like the mix and
        // inverter circles.
        view = Utils.findRequiredView(source, R.id.ivSysAmterIconCircle, "field 'mIvSysAmterIconCircle' and method 'onViewClicked'");
        target.mIvSysAmterIconCircle = Utils.castView(view, R.id.ivSysAmterIconCircle, "field 'mIvSysAmterIconCircle'", ImageView.class);
        view2131297279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Labels in this block are AutoFitTextViewTwo, matching the mix system block rather than
        // the storage outputs.
        target.mIvSysAmterIcon = Utils.findRequiredViewAsType(source, R.id.ivSysAmterIcon, "field 'mIvSysAmterIcon'", ImageView.class);
        target.mTvSysAmterPV = Utils.findRequiredViewAsType(source, R.id.tvSysAmterPV, "field 'mTvSysAmterPV'", AutoFitTextViewTwo.class);
        target.mIvSysAmterPV = Utils.findRequiredViewAsType(source, R.id.ivSysAmterPV, "field 'mIvSysAmterPV'", ImageView.class);
        target.mIvSysAmterHome = Utils.findRequiredViewAsType(source, R.id.ivSysAmterHome, "field 'mIvSysAmterHome'", ImageView.class);
        target.mTvSysAmterHome = Utils.findRequiredViewAsType(source, R.id.tvSysAmterHome, "field 'mTvSysAmterHome'", AutoFitTextViewTwo.class);
        target.mIvSysAmterGrid = Utils.findRequiredViewAsType(source, R.id.ivSysAmterGrid, "field 'mIvSysAmterGrid'", ImageView.class);
        target.mTvSysAmterGrid = Utils.findRequiredViewAsType(source, R.id.tvSysAmterGrid, "field 'mTvSysAmterGrid'", AutoFitTextViewTwo.class);
        // vSysAmterWarn is stored as a plain View and forwards taps, like vSysMixWarn.
        view = Utils.findRequiredView(source, R.id.vSysAmterWarn, "field 'mVSysAmterWarn' and method 'onViewClicked'");
        target.mVSysAmterWarn = view;
        view2131299567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSysAmterWarn = Utils.findRequiredViewAsType(source, R.id.tvSysAmterWarn, "field 'mTvSysAmterWarn'", TextView.class);
        // mTvSysInvWarn is bound here, but its clickable container vSysInvWarn is bound only for
        // the click method near the end. The holder therefore has the text but no field for the
        // tap area.
        target.mTvSysInvWarn = Utils.findRequiredViewAsType(source, R.id.tvSysInvWarn, "field 'mTvSysInvWarn'", TextView.class);
        target.mIvSysAmterWarn = Utils.findRequiredViewAsType(source, R.id.ivSysAmterWarn, "field 'mIvSysAmterWarn'", ImageView.class);
        // Group fields for the ameter rows exist for points 1, 2 and 4 and for specific arrow
        // rows, with no point-3 group.
        target.mGroupAmterPoint1 = Utils.findRequiredViewAsType(source, R.id.groupAmterPoint1, "field 'mGroupAmterPoint1'", Group.class);
        target.mGroupAmterPoint2 = Utils.findRequiredViewAsType(source, R.id.groupAmterPoint2, "field 'mGroupAmterPoint2'", Group.class);
        target.mGroupAmterPoint4 = Utils.findRequiredViewAsType(source, R.id.groupAmterPoint4, "field 'mGroupAmterPoint4'", Group.class);
        target.mGroupAmterDown1 = Utils.findRequiredViewAsType(source, R.id.groupAmterDown1, "field 'mGroupAmterDown1'", Group.class);
        target.mGroupAmterRight2 = Utils.findRequiredViewAsType(source, R.id.groupAmterRight2, "field 'mGroupAmterRight2'", Group.class);
        target.mGroupAmterLeft4 = Utils.findRequiredViewAsType(source, R.id.groupAmterLeft4, "field 'mGroupAmterLeft4'", Group.class);
        target.mGroupAmterRight4 = Utils.findRequiredViewAsType(source, R.id.groupAmterRight4, "field 'mGroupAmterRight4'", Group.class);
        target.mTvSysAmterFlux = Utils.findRequiredViewAsType(source, R.id.tvSysAmterFlux, "field 'mTvSysAmterFlux'", AutoFitTextViewTwo.class);
        // The ameter point and arrow images mirror the mix ones for rows 1, 2 and 4, all as
        // ImageView with no listener.
        target.mIvAmeterPoint11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint11, "field 'mIvAmeterPoint11'", ImageView.class);
        target.mIvAmeterPoint12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint12, "field 'mIvAmeterPoint12'", ImageView.class);
        target.mIvAmeterPoint13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint13, "field 'mIvAmeterPoint13'", ImageView.class);
        target.mIvAmeterDown11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown11, "field 'mIvAmeterDown11'", ImageView.class);
        target.mIvAmeterDown12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown12, "field 'mIvAmeterDown12'", ImageView.class);
        target.mIvAmeterDown13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown13, "field 'mIvAmeterDown13'", ImageView.class);
        target.mIvAmeterPoint21 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint21, "field 'mIvAmeterPoint21'", ImageView.class);
        target.mIvAmeterPoint22 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint22, "field 'mIvAmeterPoint22'", ImageView.class);
        target.mIvAmeterPoint23 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint23, "field 'mIvAmeterPoint23'", ImageView.class);
        target.mIvAmeterRight21 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight21, "field 'mIvAmeterRight21'", ImageView.class);
        target.mIvAmeterRight22 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight22, "field 'mIvAmeterRight22'", ImageView.class);
        target.mIvAmeterRight23 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight23, "field 'mIvAmeterRight23'", ImageView.class);
        target.mIvAmeterPoint41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint41, "field 'mIvAmeterPoint41'", ImageView.class);
        target.mIvAmeterPoint42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint42, "field 'mIvAmeterPoint42'", ImageView.class);
        target.mIvAmeterPoint43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint43, "field 'mIvAmeterPoint43'", ImageView.class);
        target.mIvAmeterLeft41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterLeft41, "field 'mIvAmeterLeft41'", ImageView.class);
        target.mIvAmeterLeft42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterLeft42, "field 'mIvAmeterLeft42'", ImageView.class);
        target.mIvAmeterLeft43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterLeft43, "field 'mIvAmeterLeft43'", ImageView.class);
        target.mIvAmeterRight41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight41, "field 'mIvAmeterRight41'", ImageView.class);
        target.mIvAmeterRight42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight42, "field 'mIvAmeterRight42'", ImageView.class);
        target.mIvAmeterRight43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight43, "field 'mIvAmeterRight43'", ImageView.class);
        // Warning icon and text for the storage system block; the enclosing llSysStorageWarn row
        // is the clickable part.
        target.mIvSysStorageWarn = Utils.findRequiredViewAsType(source, R.id.ivSysStorageWarn, "field 'mIvSysStorageWarn'", ImageView.class);
        target.mTvSysStorageWarn = Utils.findRequiredViewAsType(source, R.id.tvSysStorageWarn, "field 'mTvSysStorageWarn'", TextView.class);
        // The LinearLayout row forwards taps for the storage warning, and its binding field lets
        // unbind detach that listener.
        view = Utils.findRequiredView(source, R.id.llSysStorageWarn, "field 'mLlSysStorageWarn' and method 'onViewClicked'");
        target.mLlSysStorageWarn = Utils.castView(view, R.id.llSysStorageWarn, "field 'mLlSysStorageWarn'", LinearLayout.class);
        view2131297613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ameter section has a chart title, a full-screen button, a FrameLayout title and the
        // same period selectors as the other sections.
        target.mTvAmeterChartTitle = Utils.findRequiredViewAsType(source, R.id.tvAmeterChartTitle, "field 'mTvAmeterChartTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivEnAmeterFull, "field 'mIvEnAmeterFull' and method 'onViewClicked'");
        target.mIvEnAmeterFull = Utils.castView(view, R.id.ivEnAmeterFull, "field 'mIvEnAmeterFull'", ImageView.class);
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlTitleEnAmeter = Utils.findRequiredViewAsType(source, R.id.flTitleEnAmeter, "field 'mFlTitleEnAmeter'", FrameLayout.class);
        target.mRbEnAmeterDay = Utils.findRequiredViewAsType(source, R.id.rbEnAmeterDay, "field 'mRbEnAmeterDay'", RadioButton.class);
        target.mRbEnAmeterMonth = Utils.findRequiredViewAsType(source, R.id.rbEnAmeterMonth, "field 'mRbEnAmeterMonth'", RadioButton.class);
        target.mRbEnAmeterYear = Utils.findRequiredViewAsType(source, R.id.rbEnAmeterYear, "field 'mRbEnAmeterYear'", RadioButton.class);
        target.mRbEnAmeterTotal = Utils.findRequiredViewAsType(source, R.id.rbEnAmeterTotal, "field 'mRbEnAmeterTotal'", RadioButton.class);
        target.mRgEnAmeterTime = Utils.findRequiredViewAsType(source, R.id.rgEnAmeterTime, "field 'mRgEnAmeterTime'", RadioGroup.class);
        target.mVEnAmeterTime = Utils.findRequiredView(source, R.id.vEnAmeterTime, "field 'mVEnAmeterTime'");
        // Clickable time label for the ameter section.
        view = Utils.findRequiredView(source, R.id.tvEnAmeterTime, "field 'mTvEnAmeterTime' and method 'onViewClicked'");
        target.mTvEnAmeterTime = Utils.castView(view, R.id.tvEnAmeterTime, "field 'mTvEnAmeterTime'", TextView.class);
        view2131298629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEnAmeterPre, "field 'mIvEnAmeterPre' and method 'onViewClicked'");
        target.mIvEnAmeterPre = Utils.castView(view, R.id.ivEnAmeterPre, "field 'mIvEnAmeterPre'", ImageView.class);
        view2131297083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEnAmeterNext, "field 'mIvEnAmeterNext' and method 'onViewClicked'");
        target.mIvEnAmeterNext = Utils.castView(view, R.id.ivEnAmeterNext, "field 'mIvEnAmeterNext'", ImageView.class);
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain View container and two power texts for the ameter section, bound as in the mix
        // section.
        target.mVContainerEnAmeterFlux = Utils.findRequiredView(source, R.id.vContainerEnAmeterFlux, "field 'mVContainerEnAmeterFlux'");
        target.mTvRealTimePowerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvRealTimePowerEnAmeter, "field 'mTvRealTimePowerEnAmeter'", TextView.class);
        target.mTvFluxPowerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvFluxPowerEnAmeter, "field 'mTvFluxPowerEnAmeter'", TextView.class);
        target.mLineCEnAmeter = Utils.findRequiredViewAsType(source, R.id.lineCEnAmeter, "field 'mLineCEnAmeter'", LineChart.class);
        target.mBarCEnAmeter = Utils.findRequiredViewAsType(source, R.id.barCEnAmeter, "field 'mBarCEnAmeter'", BarChart.class);
        // First of the four clickable ameter output labels; all four forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvEnAmeterPvOut, "field 'mTvEnAmeterPvOut' and method 'onViewClicked'");
        target.mTvEnAmeterPvOut = Utils.castView(view, R.id.tvEnAmeterPvOut, "field 'mTvEnAmeterPvOut'", AutoFitTextView.class);
        view2131298627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEnAmeterStorageOut, "field 'mTvEnAmeterStorageOut' and method 'onViewClicked'");
        target.mTvEnAmeterStorageOut = Utils.castView(view, R.id.tvEnAmeterStorageOut, "field 'mTvEnAmeterStorageOut'", AutoFitTextView.class);
        view2131298628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEnAmeterHomeOut, "field 'mTvEnAmeterHomeOut' and method 'onViewClicked'");
        target.mTvEnAmeterHomeOut = Utils.castView(view, R.id.tvEnAmeterHomeOut, "field 'mTvEnAmeterHomeOut'", AutoFitTextView.class);
        view2131298626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last clickable ameter output label.
        view = Utils.findRequiredView(source, R.id.tvEnAmeterGridOut, "field 'mTvEnAmeterGridOut' and method 'onViewClicked'");
        target.mTvEnAmeterGridOut = Utils.castView(view, R.id.tvEnAmeterGridOut, "field 'mTvEnAmeterGridOut'", AutoFitTextView.class);
        view2131298625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Epv and self blocks for the ameter section, one ProgressBar each, with no third item.
        target.mLlLineCNoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.llLineCNoteEnAmeter, "field 'mLlLineCNoteEnAmeter'", LinearLayout.class);
        target.mClEnAmeterChart1 = Utils.findRequiredViewAsType(source, R.id.clEnAmeterChart1, "field 'mClEnAmeterChart1'", ConstraintLayout.class);
        target.mTvEpvNoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpvNoteEnAmeter, "field 'mTvEpvNoteEnAmeter'", TextView.class);
        target.mTvEpvEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpvEnAmeter, "field 'mTvEpvEnAmeter'", TextView.class);
        target.mPBarEpvEnAmeter = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnAmeter, "field 'mPBarEpvEnAmeter'", ProgressBar.class);
        target.mTvEpv1PerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnAmeter, "field 'mTvEpv1PerEnAmeter'", TextView.class);
        target.mTvEpv1NoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv1NoteEnAmeter, "field 'mTvEpv1NoteEnAmeter'", TextView.class);
        target.mTvEpv1EnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnAmeter, "field 'mTvEpv1EnAmeter'", TextView.class);
        target.mTvEpv2PerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnAmeter, "field 'mTvEpv2PerEnAmeter'", TextView.class);
        target.mTvEpv2NoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv2NoteEnAmeter, "field 'mTvEpv2NoteEnAmeter'", TextView.class);
        target.mTvEpv2EnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnAmeter, "field 'mTvEpv2EnAmeter'", TextView.class);
        target.mTvSelfNoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelfNoteEnAmeter, "field 'mTvSelfNoteEnAmeter'", TextView.class);
        target.mTvSelfEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelfEnAmeter, "field 'mTvSelfEnAmeter'", TextView.class);
        target.mPBarSelfEnAmeter = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnAmeter, "field 'mPBarSelfEnAmeter'", ProgressBar.class);
        target.mTvSelf1PerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnAmeter, "field 'mTvSelf1PerEnAmeter'", TextView.class);
        target.mTvSelf1NoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf1NoteEnAmeter, "field 'mTvSelf1NoteEnAmeter'", TextView.class);
        target.mTvSelf1EnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnAmeter, "field 'mTvSelf1EnAmeter'", TextView.class);
        target.mTvSelf2PerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnAmeter, "field 'mTvSelf2PerEnAmeter'", TextView.class);
        target.mTvSelf2NoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf2NoteEnAmeter, "field 'mTvSelf2NoteEnAmeter'", TextView.class);
        target.mTvSelf2EnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnAmeter, "field 'mTvSelf2EnAmeter'", TextView.class);
        // The second ameter chart group is bound, but no SoC or battery chart is bound for this
        // section.
        target.mClEnAmeterChart2 = Utils.findRequiredViewAsType(source, R.id.clEnAmeterChart2, "field 'mClEnAmeterChart2'", ConstraintLayout.class);
        // A RecyclerView in the storage overview area. This binding leaves its adapter and layout
        // manager unset.
        target.mRvStorageOverview = Utils.findRequiredViewAsType(source, R.id.rvStorageOverview, "field 'mRvStorageOverview'", RecyclerView.class);
        // vDeviceListTitleAll is stored as a plain View. Its text and icon are bound next without
        // listeners.
        view = Utils.findRequiredView(source, R.id.vDeviceListTitleAll, "field 'mVDeviceListTitleAll' and method 'onViewClicked'");
        target.mVDeviceListTitleAll = view;
        view2131299536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDeviceListTitleAll = Utils.findRequiredViewAsType(source, R.id.tvDeviceListTitleAll, "field 'mTvDeviceListTitleAll'", TextView.class);
        target.mIvDeviceListTitleAll = Utils.findRequiredViewAsType(source, R.id.ivDeviceListTitleAll, "field 'mIvDeviceListTitleAll'", ImageView.class);
        // Navigation icons for both address rows, each clickable and kept in its own binding
        // field, in addition to the rows themselves.
        view = Utils.findRequiredView(source, R.id.ivH1NoAddressNav, "field 'mIvH1NoAddressNav' and method 'onViewClicked'");
        target.mIvH1NoAddressNav = Utils.castView(view, R.id.ivH1NoAddressNav, "field 'mIvH1NoAddressNav'", ImageView.class);
        view2131297107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivH1AddressNav, "field 'mIvH1AddressNav' and method 'onViewClicked'");
        target.mIvH1AddressNav = Utils.castView(view, R.id.ivH1AddressNav, "field 'mIvH1AddressNav'", ImageView.class);
        view2131297104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for the click method: the description names no field and nothing is assigned
        // on the holder. The binding field is the only reference, and unbind uses it to remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.vSysInvWarn, "method 'onViewClicked'");
        view2131299569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The device list search icon is method-only as well. Its taps go to onViewClicked like
        // every other click, and the holder has no reference to it.
        view = Utils.findRequiredView(source, R.id.ivDeviceListSearch, "method 'onViewClicked'");
        view2131297065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A second chart full-screen button for the inverter chart. It is method-only, so the
        // handler can only recognise it through the view passed in.
        view = Utils.findRequiredView(source, R.id.ivInv1ChartFull2, "method 'onViewClicked'");
        view2131297132 = view;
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
        // Copied into a local so the rest of the method can keep using the holder after the field
        // is cleared.
        Fragment1V3.HeaderViewHolder target = this.target;
        // The null field marks a binding that was already cleared. For example, a first unbind
        // succeeds and a second one throws here, touching nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, a repeat call still takes
        // the already-cleared path.
        this.target = null;

        // Each holder field set by the constructor is set back to null, in the same order. Code on
        // the holder that runs after unbind must be ready for these nulls.
        target.mLottSysMix = null;
        target.mLottInv1 = null;
        target.mLottSysAmter = null;
        target.groupSys = null;
        target.totalHeader = null;
        target.sysTitle = null;
        target.sysInv = null;
        target.sysAmeter = null;
        target.invChart = null;
        target.sysStorage = null;
        target.energyStorage = null;
        target.storageOverview = null;
        target.sysMix = null;
        target.energyMix = null;
        target.energyAmeter = null;
        target.energyStorage5k = null;
        target.panelChart = null;
        target.enTlxOverview = null;
        target.deviceListTitle = null;
        target.mGuideCenterV = null;
        // Nulling the holder field does not detach the listener. That happens below through
        // view2131297550, which still points at the same LinearLayout.
        target.mLlH1NoAddress = null;
        target.mTvH1Address = null;
        target.mLlH1Address = null;
        target.mLooperMarquee = null;
        target.mFlCancleLooper = null;
        target.mRlMarquee = null;
        target.mIvH1TotalPowerNote = null;
        target.mTvH1TotalPowerNote = null;
        target.mIvH1CreateTimeNote = null;
        target.mTvH1CreateTimeNote = null;
        target.mTvH1TotalPower = null;
        target.mTvH1CreateTime = null;
        target.mVH1Container = null;
        target.mIvH1Weather = null;
        target.mTvH1Temp = null;
        target.mIvH1PlantDetail = null;
        target.mTvH1TodayEnergy = null;
        target.mTvH1TodayEnergyNote1 = null;
        target.mTvH1TodayEnergyNote2 = null;
        target.mIvH1TodayEnergy = null;
        target.mTvH1MonthEnergy = null;
        target.mTvH1TotalEnergy = null;
        target.mIvH1MonthEnergyNote = null;
        target.mTvH1MonthEnergyNote = null;
        target.mIvH1TotalEnergyNote = null;
        target.mTvH1TotalEnergyNote = null;
        target.mTvSysTitle1Status = null;
        // Raw View fields such as mVSysTitle1Sn are cleared the same way as the cast ones.
        target.mVSysTitle1Sn = null;
        target.mIvSysTitle1Sn = null;
        target.mTvSysTitle1Sn = null;
        target.mTvInv1NowPowerNote1 = null;
        target.mTvInv1NowPowerNote2 = null;
        target.mTvInv1NowPower = null;
        target.mIvInv1IconCircle = null;
        target.mIvInv1Icon = null;
        target.mIvInv1IconSolar = null;
        target.mIvInv1IconGrid = null;
        target.mTvInv1ChartTitle = null;
        target.mIvInv1ChartFull = null;
        target.mRbInv1ChartDay = null;
        target.mRbInv1ChartMonth = null;
        target.mRbInv1ChartYear = null;
        target.mRbInv1ChartTotal = null;
        target.mRgInv1ChartTime = null;
        target.mVInv1ChartTime = null;
        target.mTvInv1ChartTime = null;
        target.mIvInv1ChartPre = null;
        target.mIvInv1ChartNext = null;
        target.mLineCInv1Chart = null;
        target.mBarCInv1Chart = null;
        target.mVInv1ChartNote2 = null;
        target.mTvInv1ChartNote1 = null;
        target.mAutoFitTextView5 = null;
        target.mIv1 = null;
        target.mTvPv1 = null;
        target.mLine0 = null;
        target.mLine1 = null;
        target.mTvPv2 = null;
        target.mIv2 = null;
        target.mLine2 = null;
        target.mLine5 = null;
        target.mIv3 = null;
        target.mLine3 = null;
        target.mIv4 = null;
        target.mTvPacToGrid = null;
        target.mLine4 = null;
        target.mTvPCharge = null;
        target.mIv5 = null;
        target.mTvBat = null;
        target.mTvCapacity = null;
        target.mLine6 = null;
        target.mLine7 = null;
        target.mTvPacCharge = null;
        target.mLine8 = null;
        target.mLine9 = null;
        target.mLine10 = null;
        target.mIv6 = null;
        target.mTvUserLoad = null;
        target.mFrameNote = null;
        target.mTvUnit = null;
        target.mIvId1 = null;
        target.mIvId2 = null;
        target.mIvId3 = null;
        target.mIvId4 = null;
        target.mActivityStoragy = null;
        target.mTabHeaderEnStorage = null;
        target.mIvEnStorageFull = null;
        target.mRbEnStorageDay = null;
        target.mRbEnStorageMonth = null;
        target.mRbEnStorageYear = null;
        target.mRbEnStorageTotal = null;
        target.mRgEnStorageTime = null;
        target.mVEnStorageTime = null;
        target.mTvEnStorageTime = null;
        target.mIvEnStoragePre = null;
        target.mIvEnStorageNext = null;
        target.mBarCEnStorage = null;
        target.mLineCEnStorage = null;
        target.mTvEnStoragePvOut = null;
        target.mTvEnStorageStorageOut = null;
        target.mTvEnStorageHomeOut = null;
        target.mTvEnStorageGridOut = null;
        target.mLlLineCNoteEnStorage = null;
        target.mClEnStorageChart1 = null;
        target.mTvEpvNoteEnStorage = null;
        target.mTvEpvEnStorage = null;
        target.mPBarEpvEnStorage = null;
        target.mPBarEpvEnStorageTop = null;
        target.mTvEpv1PerEnStorage = null;
        target.mTvEpv1NoteEnStorage = null;
        target.mTvEpv1EnStorage = null;
        target.mTvEpv2PerEnStorage = null;
        target.mTvEpv2NoteEnStorage = null;
        target.mTvEpv2EnStorage = null;
        target.mTvSelfNoteEnStorage = null;
        target.mTvSelfEnStorage = null;
        target.mPBarSelfEnStorage = null;
        target.mPBarSelfEnStorageTop = null;
        target.mTvSelf1PerEnStorage = null;
        target.mTvSelf1NoteEnStorage = null;
        target.mTvSelf1EnStorage = null;
        target.mTvSelf2PerEnStorage = null;
        target.mTvSelf2NoteEnStorage = null;
        target.mTvSelf2EnStorage = null;
        target.mClEnStorageChart2 = null;
        target.mLineCSocEnStorage = null;
        target.mBarCBatEnStorage = null;
        target.mTvBarCBatNoteEnStorage = null;
        // Mix, storage and chart fields are cleared section by section, matching the constructor's
        // order, which makes a missing line easy to spot.
        target.mIvSysMixDetail = null;
        target.mVSysMixWarn = null;
        target.mTvSysMixWarn = null;
        target.mIvSysMixWarn = null;
        target.mIvSysMixIconCircle = null;
        target.mIvSysMixIcon = null;
        target.mRpBarSysMixCircle = null;
        target.mTvSysMixBat = null;
        target.mTvSysMixBatPower = null;
        target.mIvSysMixHome = null;
        target.mTvSysMixHome = null;
        target.mTvSysMixPV = null;
        target.mIvSysMixPV = null;
        target.mTvSysMixGrid = null;
        target.mIvSysMixGrid = null;
        target.mTabHeaderEnMix = null;
        target.mIvEnMixFull = null;
        target.mRbEnMixDay = null;
        target.mRbEnMixMonth = null;
        target.mRbEnMixYear = null;
        target.mRbEnMixTotal = null;
        target.mRgEnMixTime = null;
        target.mVEnMixTime = null;
        target.mTvEnMixTime = null;
        target.mIvEnMixPre = null;
        target.mIvEnMixNext = null;
        target.mLineCEnMix = null;
        target.mBarCEnMix = null;
        target.mTvEnMixPvOut = null;
        target.mTvEnMixStorageOut = null;
        target.mTvEnMixHomeOut = null;
        target.mTvEnMixGridOut = null;
        target.mLlLineCNoteEnMix = null;
        target.mClEnMixChart1 = null;
        target.mTvEpvNoteEnMix = null;
        target.mTvEpvEnMix = null;
        target.mPBarEpvEnMix = null;
        target.mTvEpv1PerEnMix = null;
        target.mTvEpv1NoteEnMix = null;
        target.mTvEpv1EnMix = null;
        target.mTvEpv2PerEnMix = null;
        target.mTvEpv2NoteEnMix = null;
        target.mTvEpv2EnMix = null;
        target.mTvSelfNoteEnMix = null;
        target.mTvSelfEnMix = null;
        target.mPBarSelfEnMix = null;
        target.mTvSelf1PerEnMix = null;
        target.mTvSelf1NoteEnMix = null;
        target.mTvSelf1EnMix = null;
        target.mTvSelf2PerEnMix = null;
        target.mTvSelf2NoteEnMix = null;
        target.mTvSelf2EnMix = null;
        target.mTvSelf3EnMix = null;
        target.mClEnMixChart2 = null;
        target.mLineCSocEnMix = null;
        target.mBarCBatEnMix = null;
        target.mTvBarCBatNoteEnMix = null;
        target.mVContainerPanelChart = null;
        target.mIvSunBgPanelChart = null;
        target.mTvPanelNumNotePanelChart = null;
        target.mTvPanelNumPanelChart = null;
        target.mTvPanelPowerNotePanelChart = null;
        target.mTvPanelPowerPanelChart = null;
        target.mGuide1EnTlx = null;
        target.mGuide2EnTlx = null;
        target.mIvToGridEnTlxOvervew = null;
        target.mTvToGridNoteEnTlxOvervew = null;
        target.mTvToGridEnTlxOvervew = null;
        target.mTvDryStatusEnTlxOvervew = null;
        target.mIvToday1EnTlxOvervew = null;
        target.mTvToday1EnTlxOvervew = null;
        target.mTvToday1ValueEnTlxOvervew = null;
        target.mIvToday2EnTlxOvervew = null;
        target.mTvToday2EnTlxOvervew = null;
        target.mTvToday2ValueEnTlxOvervew = null;
        target.mIvToday3EnTlxOvervew = null;
        target.mTvToday3EnTlxOvervew = null;
        target.mTvToday3ValueEnTlxOvervew = null;
        target.mTvDeviceListTitle = null;
        target.mBvSysMixBat = null;
        target.mBvSysMixBat2 = null;
        target.mTvEpv3NoteEnStorage = null;
        target.mTvEpv3EnStorage = null;
        target.mTvSelf3NoteEnStorage = null;
        target.mTvSelf3EnStorage = null;
        target.mTabHeaderEnSotrage5k = null;
        target.mIvEnSotrage5kFull = null;
        target.mRbEnSotrage5kDay = null;
        target.mRbEnSotrage5kMonth = null;
        target.mRbEnSotrage5kYear = null;
        target.mRbEnSotrage5kTotal = null;
        target.mRgEnSotrage5kTime = null;
        target.mVEnSotrage5kTime = null;
        target.mTvEnSotrage5kTime = null;
        target.mIvEnSotrage5kPre = null;
        target.mIvEnSotrage5kNext = null;
        target.mLineCEnSotrage5k = null;
        target.mTvEnSotrage5kPvOut = null;
        target.mTvEnSotrage5kStorageOut = null;
        target.mTvEnSotrage5kHomeOut = null;
        target.mTvEnSotrage5kGridOut = null;
        target.mLlLineCNoteEnSotrage5k = null;
        target.mClEnSotrage5kChart1 = null;
        target.mTvEpvNoteEnSotrage5k = null;
        target.mTvEpvEnSotrage5k = null;
        target.mPBarEpvEnSotrage5k = null;
        target.mTvEpv1PerEnSotrage5k = null;
        target.mTvEpv1NoteEnSotrage5k = null;
        target.mTvEpv1EnSotrage5k = null;
        target.mTvEpv2PerEnSotrage5k = null;
        target.mTvEpv2NoteEnSotrage5k = null;
        target.mTvEpv2EnSotrage5k = null;
        target.mTvSelfNoteEnSotrage5k = null;
        target.mTvSelfEnSotrage5k = null;
        target.mPBarSelfEnSotrage5k = null;
        target.mTvSelf1PerEnSotrage5k = null;
        target.mTvSelf1NoteEnSotrage5k = null;
        target.mTvSelf1EnSotrage5k = null;
        target.mTvSelf2PerEnSotrage5k = null;
        target.mTvSelf2NoteEnSotrage5k = null;
        target.mTvSelf2EnSotrage5k = null;
        target.mClEnSotrage5kChart2 = null;
        target.mLineCSocEnSotrage5k = null;
        target.mBarCBatEnSotrage5k = null;
        target.mTvBarCBatNoteEnSotrage5k = null;
        target.mGroup1EnSotrage5k = null;
        target.mIvMixPoint11 = null;
        target.mIvMixPoint12 = null;
        target.mIvMixPoint13 = null;
        target.mIvMixDown11 = null;
        target.mIvMixDown12 = null;
        target.mIvMixDown13 = null;
        target.mIvMixPoint21 = null;
        target.mIvMixPoint22 = null;
        target.mIvMixPoint23 = null;
        target.mIvMixRight21 = null;
        target.mIvMixRight22 = null;
        target.mIvMixRight23 = null;
        target.mIvMixPoint31 = null;
        target.mIvMixPoint32 = null;
        target.mIvMixPoint33 = null;
        target.mIvMixDown31 = null;
        target.mIvMixDown32 = null;
        target.mIvMixDown33 = null;
        target.mIvMixUp31 = null;
        target.mIvMixUp32 = null;
        target.mIvMixUp33 = null;
        target.mIvMixPoint41 = null;
        target.mIvMixPoint42 = null;
        target.mIvMixPoint43 = null;
        target.mIvMixLeft41 = null;
        target.mIvMixLeft42 = null;
        target.mIvMixLeft43 = null;
        target.mIvMixRight41 = null;
        target.mIvMixRight42 = null;
        target.mIvMixRight43 = null;
        target.mGroupPoint1 = null;
        target.mGroupPoint2 = null;
        target.mGroupPoint3 = null;
        target.mGroupPoint4 = null;
        target.mGroupDown1 = null;
        target.mGroupRight2 = null;
        target.mGroupUp3 = null;
        target.mGroupDown3 = null;
        target.mGroupLeft4 = null;
        target.mGroupRight4 = null;
        target.mIvInv1Point41 = null;
        target.mIvInv1Point42 = null;
        target.mIvInv1Point43 = null;
        target.mIvInv1Right41 = null;
        target.mIvInv1Right42 = null;
        target.mIvInv1Right43 = null;
        target.mIvInv1Point21 = null;
        target.mIvInv1Point22 = null;
        target.mIvInv1Point23 = null;
        target.mIvInv1Right21 = null;
        target.mIvInv1Right22 = null;
        target.mIvInv1Right23 = null;
        target.mGroupInvRight4 = null;
        target.mGroupInvRight2 = null;
        target.mGroupInvPoint4 = null;
        target.mGroupInvPoint2 = null;
        target.mFlTitleEnMix = null;
        target.mLineCSocChargeEnMix = null;
        target.mVContainerEnMixFlux = null;
        target.mTvRealTimePowerEnMix = null;
        target.mTvFluxPowerEnMix = null;
        target.mIvSysAmterIconCircle = null;
        target.mIvSysAmterIcon = null;
        target.mTvSysAmterPV = null;
        target.mIvSysAmterPV = null;
        target.mIvSysAmterHome = null;
        target.mTvSysAmterHome = null;
        target.mIvSysAmterGrid = null;
        target.mTvSysAmterGrid = null;
        target.mVSysAmterWarn = null;
        target.mTvSysAmterWarn = null;
        // mTvSysInvWarn is cleared here, while its method-only container vSysInvWarn has no holder
        // field and is handled only in the listener loop below.
        target.mTvSysInvWarn = null;
        target.mIvSysAmterWarn = null;
        target.mGroupAmterPoint1 = null;
        target.mGroupAmterPoint2 = null;
        target.mGroupAmterPoint4 = null;
        target.mGroupAmterDown1 = null;
        target.mGroupAmterRight2 = null;
        target.mGroupAmterLeft4 = null;
        target.mGroupAmterRight4 = null;
        target.mTvSysAmterFlux = null;
        target.mIvAmeterPoint11 = null;
        target.mIvAmeterPoint12 = null;
        target.mIvAmeterPoint13 = null;
        target.mIvAmeterDown11 = null;
        target.mIvAmeterDown12 = null;
        target.mIvAmeterDown13 = null;
        target.mIvAmeterPoint21 = null;
        target.mIvAmeterPoint22 = null;
        target.mIvAmeterPoint23 = null;
        target.mIvAmeterRight21 = null;
        target.mIvAmeterRight22 = null;
        target.mIvAmeterRight23 = null;
        target.mIvAmeterPoint41 = null;
        target.mIvAmeterPoint42 = null;
        target.mIvAmeterPoint43 = null;
        target.mIvAmeterLeft41 = null;
        target.mIvAmeterLeft42 = null;
        target.mIvAmeterLeft43 = null;
        target.mIvAmeterRight41 = null;
        target.mIvAmeterRight42 = null;
        target.mIvAmeterRight43 = null;
        target.mIvSysStorageWarn = null;
        target.mTvSysStorageWarn = null;
        target.mLlSysStorageWarn = null;
        target.mTvAmeterChartTitle = null;
        target.mIvEnAmeterFull = null;
        target.mFlTitleEnAmeter = null;
        target.mRbEnAmeterDay = null;
        target.mRbEnAmeterMonth = null;
        target.mRbEnAmeterYear = null;
        target.mRbEnAmeterTotal = null;
        target.mRgEnAmeterTime = null;
        target.mVEnAmeterTime = null;
        target.mTvEnAmeterTime = null;
        target.mIvEnAmeterPre = null;
        target.mIvEnAmeterNext = null;
        target.mVContainerEnAmeterFlux = null;
        target.mTvRealTimePowerEnAmeter = null;
        target.mTvFluxPowerEnAmeter = null;
        target.mLineCEnAmeter = null;
        target.mBarCEnAmeter = null;
        target.mTvEnAmeterPvOut = null;
        target.mTvEnAmeterStorageOut = null;
        target.mTvEnAmeterHomeOut = null;
        target.mTvEnAmeterGridOut = null;
        target.mLlLineCNoteEnAmeter = null;
        target.mClEnAmeterChart1 = null;
        target.mTvEpvNoteEnAmeter = null;
        target.mTvEpvEnAmeter = null;
        target.mPBarEpvEnAmeter = null;
        target.mTvEpv1PerEnAmeter = null;
        target.mTvEpv1NoteEnAmeter = null;
        target.mTvEpv1EnAmeter = null;
        target.mTvEpv2PerEnAmeter = null;
        target.mTvEpv2NoteEnAmeter = null;
        target.mTvEpv2EnAmeter = null;
        target.mTvSelfNoteEnAmeter = null;
        target.mTvSelfEnAmeter = null;
        target.mPBarSelfEnAmeter = null;
        target.mTvSelf1PerEnAmeter = null;
        target.mTvSelf1NoteEnAmeter = null;
        target.mTvSelf1EnAmeter = null;
        target.mTvSelf2PerEnAmeter = null;
        target.mTvSelf2NoteEnAmeter = null;
        target.mTvSelf2EnAmeter = null;
        target.mClEnAmeterChart2 = null;
        // The RecyclerView field is only dropped; any adapter set on it is left as it is.
        target.mRvStorageOverview = null;
        target.mVDeviceListTitleAll = null;
        target.mTvDeviceListTitleAll = null;
        target.mIvDeviceListTitleAll = null;
        target.mIvH1NoAddressNav = null;
        // Last holder field cleared. From here on only this binding's own references remain.
        target.mIvH1AddressNav = null;

        // Listener removal: each stored view gets setOnClickListener(null) and then loses its
        // reference. This breaks the link from the view to the anonymous listener, which still
        // captures the holder as target.
        view2131297550.setOnClickListener(null);
        view2131297550 = null;
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
        view2131298097.setOnClickListener(null);
        view2131298097 = null;
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131299571.setOnClickListener(null);
        view2131299571 = null;
        view2131297136.setOnClickListener(null);
        view2131297136 = null;
        view2131297131.setOnClickListener(null);
        view2131297131 = null;
        view2131298764.setOnClickListener(null);
        view2131298764 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131297133.setOnClickListener(null);
        view2131297133 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        // Removal order follows the constructor, so the storage, mix and 5k groups are detached in
        // sequence.
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
        view2131298645.setOnClickListener(null);
        view2131298645 = null;
        view2131297092.setOnClickListener(null);
        view2131297092 = null;
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131298643.setOnClickListener(null);
        view2131298643 = null;
        view2131298644.setOnClickListener(null);
        view2131298644 = null;
        view2131298642.setOnClickListener(null);
        view2131298642 = null;
        view2131298641.setOnClickListener(null);
        view2131298641 = null;
        view2131297283.setOnClickListener(null);
        view2131297283 = null;
        view2131299570.setOnClickListener(null);
        view2131299570 = null;
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131298634.setOnClickListener(null);
        view2131298634 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
        view2131297085.setOnClickListener(null);
        view2131297085 = null;
        view2131298632.setOnClickListener(null);
        view2131298632 = null;
        view2131298633.setOnClickListener(null);
        view2131298633 = null;
        view2131298631.setOnClickListener(null);
        view2131298631 = null;
        view2131298630.setOnClickListener(null);
        view2131298630 = null;
        view2131298596.setOnClickListener(null);
        view2131298596 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131298640.setOnClickListener(null);
        view2131298640 = null;
        view2131297089.setOnClickListener(null);
        view2131297089 = null;
        view2131297088.setOnClickListener(null);
        view2131297088 = null;
        view2131298638.setOnClickListener(null);
        view2131298638 = null;
        view2131298639.setOnClickListener(null);
        view2131298639 = null;
        view2131298637.setOnClickListener(null);
        view2131298637 = null;
        view2131298636.setOnClickListener(null);
        view2131298636 = null;
        view2131297279.setOnClickListener(null);
        view2131297279 = null;
        view2131299567.setOnClickListener(null);
        view2131299567 = null;
        view2131297613.setOnClickListener(null);
        view2131297613 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        view2131298629.setOnClickListener(null);
        view2131298629 = null;
        view2131297083.setOnClickListener(null);
        view2131297083 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131298627.setOnClickListener(null);
        view2131298627 = null;
        view2131298628.setOnClickListener(null);
        view2131298628 = null;
        view2131298626.setOnClickListener(null);
        view2131298626 = null;
        view2131298625.setOnClickListener(null);
        view2131298625 = null;
        view2131299536.setOnClickListener(null);
        view2131299536 = null;
        view2131297107.setOnClickListener(null);
        view2131297107 = null;
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
        // The three method-only views are detached last. They are reachable only through these
        // fields, since the holder never stored them.
        view2131299569.setOnClickListener(null);
        view2131299569 = null;
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        // After this line no field of the binding refers to a view or the holder. The object is
        // left for garbage collection, and a further unbind call would fail at the target check.
        view2131297132.setOnClickListener(null);
        view2131297132 = null;
    }
}
