/*
 * Connects PlantAdminV2Activity's view fields to its layout and routes clicks on twelve of those
 * views to the activity's single onViewClicked(View). The constructor looks up each id under a
 * root view, checks its type and assigns it to the target field. For clickable views it also
 * installs a DebouncingOnClickListener that forwards the clicked view, and keeps the view in its
 * own field. unbind nulls every target field and removes all twelve listeners, after which the
 * instance cannot be used again.
 */
package com.welbedex.shinephone.activity.v2;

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

public class PlantAdminV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value is what marks the bindings as
   * cleared.
   */
  private PlantAdminV2Activity target;

  /**
   * Each of the twelve view fields holds one clickable view so that unbind can detach its
   * listener. They are assigned in declaration order: view1099 holds tvCancle, view1133 holds
   * tvSave, and so on through view1097 for tvLatClick.
   */
  private View view1099;

  private View view1133;

  private View view1144;

  private View view1041;

  private View view1068;

  private View view1162;

  private View view1105;

  private View view1095;

  private View view1131;

  private View view1094;

  private View view1096;

  private View view1097;

  @UiThread
  public PlantAdminV2Activity_ViewBinding(PlantAdminV2Activity target) {
    // The decor view covers the whole window tree, so setContentView must have run before this
    // constructor for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantAdminV2Activity_ViewBinding(final PlantAdminV2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, stored in its own
    // view field, then given a listener.
    View view;
    // findRequiredView throws when the id is absent under source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tvCancle, "field 'mTvCancle'", TextView.class);
    view1099 = view;
    // All twelve listeners call the same target.onViewClicked with the clicked view, so the
    // activity must tell the views apart by id. DebouncingOnClickListener drops repeat clicks that
    // arrive in quick succession before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tvSave, "field 'mTvSave'", TextView.class);
    view1133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and type-checked in a single call and are not
    // kept in a view field.
    target.mLlSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'mLlSave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tvEdit, "field 'mTvEdit'", TextView.class);
    view1144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etInstallDate, "field 'mEtInstallDate' and method 'onViewClicked'");
    // The check is against TextView even for the et-prefixed ids, so the layout may hold a
    // TextView or any subclass such as EditText. A view of any other type makes castView throw.
    target.mEtInstallDate = Utils.castView(view, R.id.etInstallDate, "field 'mEtInstallDate'", TextView.class);
    view1041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCountry, "field 'mEtCountry' and method 'onViewClicked'");
    target.mEtCountry = Utils.castView(view, R.id.etCountry, "field 'mEtCountry'", TextView.class);
    view1068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etTimezone, "field 'mEtTimezone' and method 'onViewClicked'");
    target.mEtTimezone = Utils.castView(view, R.id.etTimezone, "field 'mEtTimezone'", TextView.class);
    view1162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etPlantType, "field 'mEtPlantType' and method 'onViewClicked'");
    target.mEtPlantType = Utils.castView(view, R.id.etPlantType, "field 'mEtPlantType'", TextView.class);
    view1105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLng = Utils.findRequiredViewAsType(source, R.id.etLng, "field 'mEtLng'", TextView.class);
    target.mEtLat = Utils.findRequiredViewAsType(source, R.id.etLat, "field 'mEtLat'", TextView.class);
    target.mEtAllIncome = Utils.findRequiredViewAsType(source, R.id.etAllIncome, "field 'mEtAllIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCapacityUtil, "field 'mEtCapacityUtil' and method 'onViewClicked'");
    target.mEtCapacityUtil = Utils.castView(view, R.id.etCapacityUtil, "field 'mEtCapacityUtil'", TextView.class);
    view1095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCoal = Utils.findRequiredViewAsType(source, R.id.etCoal, "field 'mEtCoal'", EditText.class);
    target.mEtCO2 = Utils.findRequiredViewAsType(source, R.id.etCO2, "field 'mEtCO2'", EditText.class);
    target.mEtSO2 = Utils.findRequiredViewAsType(source, R.id.etSO2, "field 'mEtSO2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPlantImg, "field 'mIvPlantImg' and method 'onViewClicked'");
    target.mIvPlantImg = Utils.castView(view, R.id.ivPlantImg, "field 'mIvPlantImg'", ImageView.class);
    view1131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headerView is bound as a plain View with no type check.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.tvCityClick, "field 'mTvCityClick' and method 'onViewClicked'");
    target.mTvCityClick = Utils.castView(view, R.id.tvCityClick, "field 'mTvCityClick'", TextView.class);
    view1094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLngClick, "field 'mTvLngClick' and method 'onViewClicked'");
    target.mTvLngClick = Utils.castView(view, R.id.tvLngClick, "field 'mTvLngClick'", TextView.class);
    view1096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLatClick, "field 'mTvLatClick' and method 'onViewClicked'");
    target.mTvLatClick = Utils.castView(view, R.id.tvLatClick, "field 'mTvLatClick'", TextView.class);
    view1097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only. tvPower, tvlng and tvlat must be AutoFitTextView,
    // while the others need only be TextView or LinearLayout.
    target.mTvPointPower = Utils.findRequiredViewAsType(source, R.id.tvPointPower, "field 'mTvPointPower'", TextView.class);
    target.mTvPointLocation = Utils.findRequiredViewAsType(source, R.id.tvPointLocation, "field 'mTvPointLocation'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'mTvPower'", AutoFitTextView.class);
    target.mTvlng = Utils.findRequiredViewAsType(source, R.id.tvlng, "field 'mTvlng'", AutoFitTextView.class);
    target.mTvlat = Utils.findRequiredViewAsType(source, R.id.tvlat, "field 'mTvlat'", AutoFitTextView.class);
    target.mLlPowerException = Utils.findRequiredViewAsType(source, R.id.llPowerException, "field 'mLlPowerException'", LinearLayout.class);
    target.mTvNominalPower = Utils.findRequiredViewAsType(source, R.id.tvNominalPower, "field 'mTvNominalPower'", TextView.class);
  }

  /**
   * After this returns, every bound field of the activity is null, so any later access through
   * them throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlantAdminV2Activity target = this.target;
    // target is copied to a local and the field is nulled before clearing, so a second unbind
    // throws IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 fields the constructor assigned are set back to null. A field added to the
    // constructor must be added here as well.
    target.mTvCancle = null;
    target.mTvSave = null;
    target.mLlSave = null;
    target.mTvEdit = null;
    target.mEtPlantName = null;
    target.mEtInstallDate = null;
    target.mEtCompany = null;
    target.mEtPower = null;
    target.mEtCountry = null;
    target.mEtCity = null;
    target.mEtTimezone = null;
    target.mEtPlantType = null;
    target.mEtLng = null;
    target.mEtLat = null;
    target.mEtAllIncome = null;
    target.mEtCapacityUtil = null;
    target.mEtCoal = null;
    target.mEtCO2 = null;
    target.mEtSO2 = null;
    target.mIvPlantImg = null;
    target.headerView = null;
    target.mTvCityClick = null;
    target.mTvLngClick = null;
    target.mTvLatClick = null;
    target.mTvPointPower = null;
    target.mTvPointLocation = null;
    target.mTvPower = null;
    target.mTvlng = null;
    target.mTvlat = null;
    target.mLlPowerException = null;
    target.mTvNominalPower = null;

    // Each clickable view loses its listener, which holds the final target reference and would
    // otherwise still call onViewClicked on the activity. The view fields are then nulled as well.
    view1099.setOnClickListener(null);
    view1099 = null;
    view1133.setOnClickListener(null);
    view1133 = null;
    view1144.setOnClickListener(null);
    view1144 = null;
    view1041.setOnClickListener(null);
    view1041 = null;
    view1068.setOnClickListener(null);
    view1068 = null;
    view1162.setOnClickListener(null);
    view1162 = null;
    view1105.setOnClickListener(null);
    view1105 = null;
    view1095.setOnClickListener(null);
    view1095 = null;
    view1131.setOnClickListener(null);
    view1131 = null;
    view1094.setOnClickListener(null);
    view1094 = null;
    view1096.setOnClickListener(null);
    view1096 = null;
    view1097.setOnClickListener(null);
    view1097 = null;
  }
}
