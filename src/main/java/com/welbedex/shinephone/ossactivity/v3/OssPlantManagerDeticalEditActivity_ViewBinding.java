/*
 * Connects the fields of OssPlantManagerDeticalEditActivity to views in its layout and sends
 * clicks on ten of those views to the activity's single onViewClicked method. The constructor
 * resolves each id under the supplied root view, failing if an id is missing or of the wrong type.
 * It keeps a private reference to every clickable view so that unbind can detach the listeners
 * later. unbind nulls the activity's fields, then removes and drops each listener; it may run only
 * once, since a second call throws IllegalStateException.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssPlantManagerDeticalEditActivity_ViewBinding implements Unbinder {
  private OssPlantManagerDeticalEditActivity target;

  /**
   * These private copies of the clickable views exist only so unbind can clear their listeners;
   * unlike the activity's fields, they are not visible to the activity.
   */
  private View llUnitView;

  private View llCountryView;

  private View llLocationView;

  private View llTimeZView;

  private View ivPlantImgView;

  private View llPlantImgView;

  private View ivLocationImgView;

  private View llLocationImgView;

  private View llInstallTimeView;

  /**
   * The only clickable view here without a matching activity field: it is bound for its click
   * alone.
   */
  private View llPlantTypeView;

  @UiThread
  public OssPlantManagerDeticalEditActivity_ViewBinding(OssPlantManagerDeticalEditActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  @UiThread
  public OssPlantManagerDeticalEditActivity_ViewBinding(final OssPlantManagerDeticalEditActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: fetched once, cast into the activity's field, saved for
    // unbind, then given a listener.
    View view;
    // Bound as a plain View, with no type check or cast.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    target.mEtAlias = Utils.findRequiredViewAsType(source, R.id.etAlias, "field 'mEtAlias'", EditText.class);
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'mEtMoney'", EditText.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    // The description string is used only to build the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.llUnit, "field 'mLlUnit' and method 'onViewClicked'");
    target.mLlUnit = Utils.castView(view, R.id.llUnit, "field 'mLlUnit'", LinearLayout.class);
    llUnitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // task, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method and passes the tapped view, p0, so the activity
        // receives which view was clicked.
        target.onViewClicked(p0);
      }
    });
    target.mEtMei = Utils.findRequiredViewAsType(source, R.id.etMei, "field 'mEtMei'", EditText.class);
    target.mEtCO2 = Utils.findRequiredViewAsType(source, R.id.etCO2, "field 'mEtCO2'", EditText.class);
    target.mEtSO2 = Utils.findRequiredViewAsType(source, R.id.etSO2, "field 'mEtSO2'", EditText.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCountry, "field 'mLlCountry' and method 'onViewClicked'");
    target.mLlCountry = Utils.castView(view, R.id.llCountry, "field 'mLlCountry'", LinearLayout.class);
    llCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'mLlLocation' and method 'onViewClicked'");
    target.mLlLocation = Utils.castView(view, R.id.llLocation, "field 'mLlLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
    target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
    llTimeZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the image views and the rows that contain them get their own listeners, so a tap on
    // either reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivPlantImg, "field 'mIvPlantImg' and method 'onViewClicked'");
    target.mIvPlantImg = Utils.castView(view, R.id.ivPlantImg, "field 'mIvPlantImg'", ImageView.class);
    ivPlantImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlantImg, "field 'mLlPlantImg' and method 'onViewClicked'");
    target.mLlPlantImg = Utils.castView(view, R.id.llPlantImg, "field 'mLlPlantImg'", LinearLayout.class);
    llPlantImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocationImg, "field 'mIvLocationImg' and method 'onViewClicked'");
    target.mIvLocationImg = Utils.castView(view, R.id.ivLocationImg, "field 'mIvLocationImg'", ImageView.class);
    ivLocationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocationImg, "field 'mLlLocationImg' and method 'onViewClicked'");
    target.mLlLocationImg = Utils.castView(view, R.id.llLocationImg, "field 'mLlLocationImg'", LinearLayout.class);
    llLocationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInstallTime = Utils.findRequiredViewAsType(source, R.id.tvInstallTime, "field 'mTvInstallTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llInstallTime, "field 'mLlInstallTime' and method 'onViewClicked'");
    target.mLlInstallTime = Utils.castView(view, R.id.llInstallTime, "field 'mLlInstallTime'", LinearLayout.class);
    llInstallTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlantType = Utils.findRequiredViewAsType(source, R.id.tvPlantType, "field 'mTvPlantType'", TextView.class);
    // The description names only the method because no field receives this view; castView is
    // skipped for the same reason.
    view = Utils.findRequiredView(source, R.id.llPlantType, "method 'onViewClicked'");
    llPlantTypeView = view;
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
    OssPlantManagerDeticalEditActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that any repeated call hits the guard above.
    this.target = null;

    // Dropping these references stops the activity from holding views after unbind.
    target.headerView = null;
    target.mRelativeLayout1 = null;
    target.mEtPlantName = null;
    target.mEtAlias = null;
    target.mEtPower = null;
    target.mEtMoney = null;
    target.mTvUnit = null;
    target.mLlUnit = null;
    target.mEtMei = null;
    target.mEtCO2 = null;
    target.mEtSO2 = null;
    target.mTvCountry = null;
    target.mLlCountry = null;
    target.mTvLocation = null;
    target.mLlLocation = null;
    target.mTvTimeZ = null;
    target.mLlTimeZ = null;
    target.mIvPlantImg = null;
    target.mLlPlantImg = null;
    target.mIvLocationImg = null;
    target.mLlLocationImg = null;
    target.mTvInstallTime = null;
    target.mLlInstallTime = null;
    target.mTvPlantType = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped;
    // otherwise a view that outlives the activity would keep it reachable.
    llUnitView.setOnClickListener(null);
    llUnitView = null;
    llCountryView.setOnClickListener(null);
    llCountryView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llTimeZView.setOnClickListener(null);
    llTimeZView = null;
    ivPlantImgView.setOnClickListener(null);
    ivPlantImgView = null;
    llPlantImgView.setOnClickListener(null);
    llPlantImgView = null;
    ivLocationImgView.setOnClickListener(null);
    ivLocationImgView = null;
    llLocationImgView.setOnClickListener(null);
    llLocationImgView = null;
    llInstallTimeView.setOnClickListener(null);
    llInstallTimeView = null;
    // The last clickable view, which has no activity field, is released the same way as the
    // others.
    llPlantTypeView.setOnClickListener(null);
    llPlantTypeView = null;
  }
}
