/*
 * Connects OssOnclickToAddActivity's view fields and click handlers to the views under a given
 * root, and later undoes both links. The constructor looks up each required view, casts it to the
 * field's type where a field exists, and assigns it to the activity. Views that also need a click
 * handler are kept in private fields so that unbind can reach them. Every listener is a
 * DebouncingOnClickListener that forwards the clicked view to addUserOnclick, addPlantOnclick,
 * addDeviceOnclick, cancel or scan on the activity. The constructor runs first, and unbind may
 * succeed only once afterwards.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Holds the bound activity and the clickable views from construction until unbind, which is the
 * only place these references are released.
 */
public class OssOnclickToAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; a null value marks the bindings as already
   * cleared.
   */
  private OssOnclickToAddActivity target;

  /**
   * Each view2131... field keeps one clickable view, here llSelectServer, so that unbind can
   * detach its listener; the sixteen fields below do the same for the other clickable views.
   */
  private View view2131297604;

  private View view2131298808;

  private View view2131296416;

  private View view2131297605;

  private View view2131297510;

  private View view2131296772;

  private View view2131297555;

  private View view2131297618;

  private View view2131297526;

  private View view2131297589;

  private View view2131296773;

  private View view2131296771;

  private View view2131297648;

  private View view2131297647;

  private View view2131296391;

  private View view2131298931;

  private View view2131296417;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public OssOnclickToAddActivity_ViewBinding(OssOnclickToAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes the lookup throw, with the description string naming the
   * field or method that needed it, so a layout change that drops or renames a view fails here.
   */
  @UiThread
  public OssOnclickToAddActivity_ViewBinding(final OssOnclickToAddActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that gets a listener, so one lookup serves both the
    // field cast and the listener.
    View view;
    // headerView is kept as a plain View, so no cast is done.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rgTitle, "field 'rgTitle'", RadioGroup.class);
    target.rbAdduser = Utils.findRequiredViewAsType(source, R.id.rbAdduser, "field 'rbAdduser'", RadioButton.class);
    target.rbAddPowerStation = Utils.findRequiredViewAsType(source, R.id.rbAddPowerStation, "field 'rbAddPowerStation'", RadioButton.class);
    target.rbAddDevice = Utils.findRequiredViewAsType(source, R.id.rbAddDevice, "field 'rbAddDevice'", RadioButton.class);
    target.llAddUser = Utils.findRequiredViewAsType(source, R.id.llAddUser, "field 'llAddUser'", LinearLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tvServer, "field 'tvServer'", AutoFitTextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'etPassWord'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.tvTimeZone1 = Utils.findRequiredViewAsType(source, R.id.tvTimeZone1, "field 'tvTimeZone1'", AutoFitTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // llSelectServer is both a field and a click source: one lookup feeds the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.llSelectServer, "field 'llSelectServer' and method 'addUserOnclick'");
    target.llSelectServer = Utils.castView(view, R.id.llSelectServer, "field 'llSelectServer'", LinearLayout.class);
    view2131297604 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // addUserOnclick once; the listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUserOnclick(p0);
      }
    });
    target.mTvPlantType = Utils.findRequiredViewAsType(source, R.id.tvPlantType, "field 'mTvPlantType'", TextView.class);
    target.llAddStation = Utils.findRequiredViewAsType(source, R.id.llAddStation, "field 'llAddStation'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", AutoFitTextView.class);
    target.flSelectUser = Utils.findRequiredViewAsType(source, R.id.flSelectUser, "field 'flSelectUser'", FrameLayout.class);
    target.etStationName = Utils.findRequiredViewAsType(source, R.id.etStationName, "field 'etStationName'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AutoFitTextView.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", EditText.class);
    target.tvTimeZone2 = Utils.findRequiredViewAsType(source, R.id.tvTimeZone2, "field 'tvTimeZone2'", AutoFitTextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    // tvLocation is both a field and a click source, routed to addPlantOnclick like the other
    // station-section views below.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'addPlantOnclick'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view2131298808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    target.llAddDevice = Utils.findRequiredViewAsType(source, R.id.llAddDevice, "field 'llAddDevice'", LinearLayout.class);
    target.tvStation_User = Utils.findRequiredViewAsType(source, R.id.tvStation_User, "field 'tvStation_User'", AutoFitTextView.class);
    target.tvStation_Station = Utils.findRequiredViewAsType(source, R.id.tvStation_Station, "field 'tvStation_Station'", AutoFitTextView.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'etSerialNumber'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.etCheckCode, "field 'etCheckCode'", EditText.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'bottomText'", TextView.class);
    target.ll_Bottom = Utils.findRequiredViewAsType(source, R.id.ll_Bottom, "field 'll_Bottom'", LinearLayout.class);
    // btnSave, btnCancel and tvPass all call cancel, so the handler can tell them apart only by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'cancel'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    // From here on the views are not stored on the activity; each is kept only in its private
    // field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.llSelectTimeZone, "method 'addUserOnclick'");
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUserOnclick(p0);
      }
    });
    // llBelongUser, flAddUser, llInstallation, llTimeZone2, llCountry and llPlantType all share
    // addPlantOnclick, which must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.llBelongUser, "method 'addPlantOnclick'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAddUser, "method 'addPlantOnclick'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInstallation, "method 'addPlantOnclick'");
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTimeZone2, "method 'addPlantOnclick'");
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCountry, "method 'addPlantOnclick'");
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlantType, "method 'addPlantOnclick'");
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    // The four add-device views below share addDeviceOnclick in the same way.
    view = Utils.findRequiredView(source, R.id.flAddUser2, "method 'addDeviceOnclick'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAddPlant, "method 'addDeviceOnclick'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addDevice_adduser, "method 'addDeviceOnclick'");
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addDevice_addplant, "method 'addDeviceOnclick'");
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPass, "method 'cancel'");
    view2131298931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    // btnScan is the only view routed to scan.
    view = Utils.findRequiredView(source, R.id.btnScan, "method 'scan'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set: the target reference, each activity field it assigned,
   * then all seventeen listeners and stored views; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OssOnclickToAddActivity target = this.target;
    // Reading the field into a local first lets the check and the clearing below use one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so a repeated call hits the check above and throws instead of
    // touching views again.
    this.target = null;

    target.headerView = null;
    target.rgTitle = null;
    target.rbAdduser = null;
    target.rbAddPowerStation = null;
    target.rbAddDevice = null;
    target.llAddUser = null;
    target.tvServer = null;
    target.etAccount = null;
    target.etPassWord = null;
    target.etConfirmPassword = null;
    target.tvTimeZone1 = null;
    target.etPhone = null;
    target.llSelectServer = null;
    target.mTvPlantType = null;
    target.llAddStation = null;
    target.tvUser = null;
    target.flSelectUser = null;
    target.etStationName = null;
    target.tvTime = null;
    target.etCapacity = null;
    target.tvTimeZone2 = null;
    target.tvCountry = null;
    target.tvLocation = null;
    target.llAddDevice = null;
    target.tvStation_User = null;
    target.tvStation_Station = null;
    target.etSerialNumber = null;
    target.etCheckCode = null;
    target.bottomText = null;
    target.ll_Bottom = null;
    target.btnSave = null;

    // Removing each listener drops the view's link to the anonymous class, which holds target;
    // without this a surviving view would keep the activity reachable.
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131298808.setOnClickListener(null);
    view2131298808 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131298931.setOnClickListener(null);
    view2131298931 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
