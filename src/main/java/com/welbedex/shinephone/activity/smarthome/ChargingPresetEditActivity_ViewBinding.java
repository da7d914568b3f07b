/*
 * Connects ChargingPresetEditActivity's view fields and its confirm button to the views in its
 * layout, and undoes that on unbind. The constructor finds each view by id under a root view,
 * casts it where a type is given, and stores it in the activity's field. Clicks on the confirm
 * button are forwarded to the activity's onClickListener. unbind nulls the fields and removes the
 * click listener, and it may run only once per binding.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.NumberPicker;

public class ChargingPresetEditActivity_ViewBinding implements Unbinder {
  private ChargingPresetEditActivity target;

  private View btConfirmView;

  @UiThread
  public ChargingPresetEditActivity_ViewBinding(ChargingPresetEditActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingPresetEditActivity_ViewBinding(final ChargingPresetEditActivity target,
      View source) {
    this.target = target;

    View view;
    // headerView is found as a plain View with no cast, unlike the fields below.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_preset_type, "field 'tvType'", TextView.class);
    target.llEleMoney = Utils.findRequiredViewAsType(source, R.id.ll_ele_money, "field 'llEleMoney'", LinearLayout.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_input_sn, "field 'etValue'", EditText.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.npHour = Utils.findRequiredViewAsType(source, R.id.np_hour, "field 'npHour'", NumberPicker.class);
    target.npMinute = Utils.findRequiredViewAsType(source, R.id.np_minute, "field 'npMinute'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'onClickListener'");
    // The button is kept in a field only so that unbind can remove its listener later.
    btConfirmView = view;
    // Butterknife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, so rapid taps call onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPresetEditActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tvType = null;
    target.llEleMoney = null;
    target.etValue = null;
    target.llTime = null;
    target.npHour = null;
    target.npMinute = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
