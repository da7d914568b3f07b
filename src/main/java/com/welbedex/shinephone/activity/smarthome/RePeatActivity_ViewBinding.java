/*
 * Connects RePeatActivity's fields to the views in its layout and routes clicks on the back icon
 * and the right-hand header text to onViewClicked. The constructor looks up each view by id and
 * assigns it to the matching field on the target, keeping the two clickable views so their
 * listeners can be removed later. unbind reverses this: it nulls every field, detaches both
 * listeners and may run only once per instance.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.SelectorItemGroup;

public class RePeatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private RePeatActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this view.
   */
  private View ivLeftView;
  private View tvRightView;

  @UiThread
  public RePeatActivity_ViewBinding(RePeatActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePeatActivity_ViewBinding(final RePeatActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand text shares onViewClicked with the back icon; the handler tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.sigOnetime = Utils.findRequiredViewAsType(source, R.id.sigOnetime, "field 'sigOnetime'", SelectorItemGroup.class);
    target.sigEveryday = Utils.findRequiredViewAsType(source, R.id.sigEveryday, "field 'sigEveryday'", SelectorItemGroup.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.sigMon = Utils.findRequiredViewAsType(source, R.id.sigMon, "field 'sigMon'", SelectorItemGroup.class);
    target.sigTue = Utils.findRequiredViewAsType(source, R.id.sigTue, "field 'sigTue'", SelectorItemGroup.class);
    target.sigWed = Utils.findRequiredViewAsType(source, R.id.sigWed, "field 'sigWed'", SelectorItemGroup.class);
    target.sigThu = Utils.findRequiredViewAsType(source, R.id.sigThu, "field 'sigThu'", SelectorItemGroup.class);
    target.sigFri = Utils.findRequiredViewAsType(source, R.id.sigFri, "field 'sigFri'", SelectorItemGroup.class);
    target.sigSat = Utils.findRequiredViewAsType(source, R.id.sigSat, "field 'sigSat'", SelectorItemGroup.class);
    target.sigSun = Utils.findRequiredViewAsType(source, R.id.sigSun, "field 'sigSun'", SelectorItemGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePeatActivity target = this.target;
    // A second unbind on the same instance throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.sigOnetime = null;
    target.sigEveryday = null;
    target.tvText = null;
    target.sigMon = null;
    target.sigTue = null;
    target.sigWed = null;
    target.sigThu = null;
    target.sigFri = null;
    target.sigSat = null;
    target.sigSun = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
