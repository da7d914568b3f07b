/*
 * Binds the header view and flash image of a TuyaAddConfirmActivity and routes clicks on the next
 * button to its toNext method. unbind() clears the fields and the listener and may be called only
 * once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaAddConfirmActivity_ViewBinding implements Unbinder {
  private TuyaAddConfirmActivity target;

  private View btnNextView;

  @UiThread
  public TuyaAddConfirmActivity_ViewBinding(TuyaAddConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaAddConfirmActivity_ViewBinding(final TuyaAddConfirmActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mIvFlash = Utils.findRequiredViewAsType(source, R.id.imageview_flash, "field 'mIvFlash'", ImageView.class);
    // The next button has no field in the activity, so only its listener is set, and the view is
    // kept here for unbind().
    View view = Utils.findRequiredView(source, R.id.btn_next, "method 'toNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaAddConfirmActivity target = this.target;
    // A second unbind() throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mIvFlash = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
