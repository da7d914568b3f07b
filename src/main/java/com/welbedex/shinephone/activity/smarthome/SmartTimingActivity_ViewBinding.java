package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

/**
 * Binds the header, time row and repeat row of SmartTimingActivity. Clicks on ivLeft, tvRight,
 * clTime and clRepeat all reach the one onViewClicked, which receives the clicked view.
 */
public class SmartTimingActivity_ViewBinding implements Unbinder {
  private SmartTimingActivity target;

  /**
   * These fields keep the clickable views so unbind() can clear their listeners.
   */
  private View view2131297162;

  private View view2131299112;

  private View view2131299002;

  private View view2131299621;

  @UiThread
  public SmartTimingActivity_ViewBinding(SmartTimingActivity target) {
    // Looks the views up in the decor view; call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartTimingActivity_ViewBinding(final SmartTimingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is not of the given type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // tvTimeValue and tvRepeatValue must be AutoFitTextViewTwo in the layout, not AutoFitTextView,
    // or the cast fails.
    target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tvTimeValue, "field 'tvTimeValue'", AutoFitTextViewTwo.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tvRepeat, "field 'tvRepeat'", TextView.class);
    target.tvRepeatValue = Utils.findRequiredViewAsType(source, R.id.tvRepeatValue, "field 'tvRepeatValue'", AutoFitTextViewTwo.class);
    view = Utils.findRequiredView(source, R.id.clTime, "field 'clTime' and method 'onViewClicked'");
    target.clTime = Utils.castView(view, R.id.clTime, "field 'clTime'", ConstraintLayout.class);
    view2131299112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clRepeat, "field 'clRepeat' and method 'onViewClicked'");
    target.clRepeat = Utils.castView(view, R.id.clRepeat, "field 'clRepeat'", ConstraintLayout.class);
    view2131299621 = view;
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
    SmartTimingActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTime = null;
    target.tvTimeValue = null;
    target.tvRepeat = null;
    target.tvRepeatValue = null;
    target.clTime = null;
    target.clRepeat = null;

    // Drops the listeners, which capture the activity, so the views stop referencing it.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299112.setOnClickListener(null);
    view2131299112 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131299621.setOnClickListener(null);
    view2131299621 = null;
  }
}
