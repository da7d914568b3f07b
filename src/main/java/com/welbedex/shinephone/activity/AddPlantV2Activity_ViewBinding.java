/*
 * Connects AddPlantV2Activity's fields and click handling to the views in its layout, and
 * disconnects them again. The constructor looks up each id under a source view, casts it to the
 * field's type and stores it on the activity. For each clickable id it also installs a debouncing
 * listener that forwards to the single target.onViewClicked method, and keeps that view in a field
 * of its own. unbind later nulls each activity field and detaches those listeners, so it relies on
 * the constructor having run fully and may be called only once.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class AddPlantV2Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and cleared first in unbind, where null marks
     * the bindings as already released.
     */
    private AddPlantV2Activity target;

    /**
     * Views that received click listeners, held so unbind can remove them; four of them (date,
     * zone, money unit, country) have no matching activity field.
     */
    private View ivLeftView;
    private View tvRightView;
    private View llMapSelectView;
    private View llAutoSelectView;
    private View llInputSelectView;
    private View tvSelectCityView;
    private View llOuseholduseSelectView;
    private View llBusinessSelectView;
    private View llGroundSelectView;
    private View llPlantPicView;
    private View llPlantPicshowView;
    private View btnNextView;
    private View llSelectLongitudeView;
    private View llSelectLatitudeView;
    private View llSelectDateView;
    private View llSelectZoneView;
    private View llMoneyUnitView;
    private View llSelectCountryView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set when
     * this runs; annotated to run on the UI thread.
     */
    @UiThread
    public AddPlantV2Activity_ViewBinding(AddPlantV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws IllegalStateException carrying its description string if the id is
     * absent under source or the view has the wrong type, so a layout change that drops one of
     * these ids fails here at bind time rather than later.
     */
    @UiThread
    public AddPlantV2Activity_ViewBinding(final AddPlantV2Activity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        // Two-step form for clickable views: find as a plain View, then cast for the field, so the
        // same object can take the listener.
        View view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before doClick; p0 is the
        // clicked view, so onViewClicked must tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvRight is clickable too and goes to the same handler as ivLeft.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings with no listener need only the combined find-and-cast call.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        target.ivMapSelect = Utils.findRequiredViewAsType(source, R.id.iv_map_select, "field 'ivMapSelect'", ImageView.class);
        // The map, auto and input labels use AutofitTextViewThree while tvTitle uses
        // AutoFitTextView; the class passed must match the layout's view or the cast throws.
        target.tvMapSelect = Utils.findRequiredViewAsType(source, R.id.tv_map_select, "field 'tvMapSelect'", AutofitTextViewThree.class);
        // The map, auto and input rows are the click targets; their icon and text children above
        // are bound only as fields.
        view = Utils.findRequiredView(source, R.id.ll_map_select, "field 'llMapSelect' and method 'onViewClicked'");
        target.llMapSelect = Utils.castView(view, R.id.ll_map_select, "field 'llMapSelect'", LinearLayout.class);
        llMapSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAutoSelect = Utils.findRequiredViewAsType(source, R.id.iv_auto_select, "field 'ivAutoSelect'", ImageView.class);
        target.tvAutoSelect = Utils.findRequiredViewAsType(source, R.id.tv_auto_select, "field 'tvAutoSelect'", AutofitTextViewThree.class);
        view = Utils.findRequiredView(source, R.id.ll_auto_select, "field 'llAutoSelect' and method 'onViewClicked'");
        target.llAutoSelect = Utils.castView(view, R.id.ll_auto_select, "field 'llAutoSelect'", LinearLayout.class);
        llAutoSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivInputSelect = Utils.findRequiredViewAsType(source, R.id.iv_input_select, "field 'ivInputSelect'", ImageView.class);
        target.tvInputSelect = Utils.findRequiredViewAsType(source, R.id.tv_input_select, "field 'tvInputSelect'", AutofitTextViewThree.class);
        view = Utils.findRequiredView(source, R.id.ll_input_select, "field 'llInputSelect' and method 'onViewClicked'");
        target.llInputSelect = Utils.castView(view, R.id.ll_input_select, "field 'llInputSelect'", LinearLayout.class);
        llInputSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a cast, so the activity field only needs to accept a View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'tvSelectCountry'", TextView.class);
        // Unlike the country, which is bound as a plain TextView, the city text itself takes
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
        target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
        tvSelectCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etInputAddress'", EditText.class);
        target.tvSelectZone = Utils.findRequiredViewAsType(source, R.id.tv_select_zone, "field 'tvSelectZone'", TextView.class);
        target.etComponentPower = Utils.findRequiredViewAsType(source, R.id.et_component_power, "field 'etComponentPower'", EditText.class);
        target.tvOuseholduseSelect = Utils.findRequiredViewAsType(source, R.id.tv_ouseholduse_select, "field 'tvOuseholduseSelect'", AutofitTextViewThree.class);
        // The household, business and ground choices each bind their text as a field and the
        // enclosing row as the click target.
        view = Utils.findRequiredView(source, R.id.ll_ouseholduse_select, "field 'llOuseholduseSelect' and method 'onViewClicked'");
        target.llOuseholduseSelect = Utils.castView(view, R.id.ll_ouseholduse_select, "field 'llOuseholduseSelect'", LinearLayout.class);
        llOuseholduseSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBusinessSelect = Utils.findRequiredViewAsType(source, R.id.tv_business_select, "field 'tvBusinessSelect'", AutofitTextViewThree.class);
        view = Utils.findRequiredView(source, R.id.ll_business_select, "field 'llBusinessSelect' and method 'onViewClicked'");
        target.llBusinessSelect = Utils.castView(view, R.id.ll_business_select, "field 'llBusinessSelect'", LinearLayout.class);
        llBusinessSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGroundSelect = Utils.findRequiredViewAsType(source, R.id.tv_ground_select, "field 'tvGroundSelect'", AutofitTextViewThree.class);
        view = Utils.findRequiredView(source, R.id.ll_ground_select, "field 'llGroundSelect' and method 'onViewClicked'");
        target.llGroundSelect = Utils.castView(view, R.id.ll_ground_select, "field 'llGroundSelect'", LinearLayout.class);
        llGroundSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMoneyIncome = Utils.findRequiredViewAsType(source, R.id.et_money_income, "field 'etMoneyIncome'", EditText.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        // Both the picture row and the picture-show row route to onViewClicked; ivShow, bound
        // further down, is a separate image field.
        view = Utils.findRequiredView(source, R.id.ll_plant_pic, "field 'llPlantPic' and method 'onViewClicked'");
        target.llPlantPic = Utils.castView(view, R.id.ll_plant_pic, "field 'llPlantPic'", LinearLayout.class);
        llPlantPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_plant_picshow, "field 'llPlantPicshow' and method 'onViewClicked'");
        target.llPlantPicshow = Utils.castView(view, R.id.ll_plant_picshow, "field 'llPlantPicshow'", LinearLayout.class);
        llPlantPicshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        // btnNext is bound as a Button and forwards to the same handler as every other click.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These displays are not clickable; as with date, zone and country, the enclosing
        // ll_select_ rows bound further down take the clicks.
        target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_select_longitude, "field 'tvLongitude'", TextView.class);
        target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_select_latitude, "field 'tvLatitude'", TextView.class);
        target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tvException'", TextView.class);
        target.llComponent = Utils.findRequiredViewAsType(source, R.id.ll_component_power, "field 'llComponent'", LinearLayout.class);
        // tvPowerG comes from id tv_power_component and llComponent from ll_component_power; field
        // names and ids differ, so search by id when changing the layout.
        target.tvPowerG = Utils.findRequiredViewAsType(source, R.id.tv_power_component, "field 'tvPowerG'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_longitude, "field 'llSelectLongitude' and method 'onViewClicked'");
        target.llSelectLongitude = Utils.castView(view, R.id.ll_select_longitude, "field 'llSelectLongitude'", LinearLayout.class);
        llSelectLongitudeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_latitude, "field 'llSelectLatitude' and method 'onViewClicked'");
        target.llSelectLatitude = Utils.castView(view, R.id.ll_select_latitude, "field 'llSelectLatitude'", LinearLayout.class);
        llSelectLatitudeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method: this row sets no activity field, and the view is
        // kept solely so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
        llSelectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_zone, "method 'onViewClicked'");
        llSelectZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The money-unit row likewise has only a handler; tvUnit, bound earlier, is a separate
        // field.
        view = Utils.findRequiredView(source, R.id.ll_money_unit, "method 'onViewClicked'");
        llMoneyUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_country, "method 'onViewClicked'");
        llSelectCountryView = view;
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
        AddPlantV2Activity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the activity be collected even if this binding object lives
        // on.
        this.target = null;

        // Each field set by the constructor is nulled, in the same order, so the activity holds no
        // view references afterwards.
        target.tvTitle = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.headerView = null;
        target.editText1 = null;
        target.tvSelectDate = null;
        target.ivMapSelect = null;
        target.tvMapSelect = null;
        target.llMapSelect = null;
        target.ivAutoSelect = null;
        target.tvAutoSelect = null;
        target.llAutoSelect = null;
        target.ivInputSelect = null;
        target.tvInputSelect = null;
        target.llInputSelect = null;
        target.view = null;
        target.tvSelectCountry = null;
        target.tvSelectCity = null;
        target.etInputAddress = null;
        target.tvSelectZone = null;
        target.etComponentPower = null;
        target.tvOuseholduseSelect = null;
        target.llOuseholduseSelect = null;
        target.tvBusinessSelect = null;
        target.llBusinessSelect = null;
        target.tvGroundSelect = null;
        target.llGroundSelect = null;
        target.etMoneyIncome = null;
        target.tvUnit = null;
        target.llPlantPic = null;
        target.llPlantPicshow = null;
        target.ivShow = null;
        target.btnNext = null;
        target.tvLongitude = null;
        target.tvLatitude = null;
        target.tvException = null;
        target.llComponent = null;
        target.tvPowerG = null;
        target.llSelectLongitude = null;
        target.llSelectLatitude = null;

        // Each forwarding listener captured target, so detaching them removes the last path from
        // the views back to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llMapSelectView.setOnClickListener(null);
        llMapSelectView = null;
        llAutoSelectView.setOnClickListener(null);
        llAutoSelectView = null;
        llInputSelectView.setOnClickListener(null);
        llInputSelectView = null;
        tvSelectCityView.setOnClickListener(null);
        tvSelectCityView = null;
        llOuseholduseSelectView.setOnClickListener(null);
        llOuseholduseSelectView = null;
        llBusinessSelectView.setOnClickListener(null);
        llBusinessSelectView = null;
        llGroundSelectView.setOnClickListener(null);
        llGroundSelectView = null;
        llPlantPicView.setOnClickListener(null);
        llPlantPicView = null;
        llPlantPicshowView.setOnClickListener(null);
        llPlantPicshowView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        llSelectLongitudeView.setOnClickListener(null);
        llSelectLongitudeView = null;
        llSelectLatitudeView.setOnClickListener(null);
        llSelectLatitudeView = null;
        // The four handler-only views are detached the same way even though the activity never had
        // fields for them.
        llSelectDateView.setOnClickListener(null);
        llSelectDateView = null;
        llSelectZoneView.setOnClickListener(null);
        llSelectZoneView = null;
        llMoneyUnitView.setOnClickListener(null);
        llMoneyUnitView = null;
        // Last stored view; after this the binding holds no view or activity reference.
        llSelectCountryView.setOnClickListener(null);
        llSelectCountryView = null;
    }
}
