package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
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
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views and three click handlers of EditDeviceActivity; unbind() clears them again.
 */
public class EditDeviceActivity_ViewBinding implements Unbinder {
  private EditDeviceActivity target;

  private View view_tvRight;

  private View view_ivLeft;

  private View view_tvDelete;

  @UiThread
  public EditDeviceActivity_ViewBinding(EditDeviceActivity target) {
    // Lookups run on the window's decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDeviceActivity_ViewBinding(final EditDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view_tvRight = view;
    // Debouncing drops further clicks until this one has run, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvRight, ivLeft and tvDelete share onViewClicked, which tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view_ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etNameValue = Utils.findRequiredViewAsType(source, R.id.etNameValue, "field 'etNameValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view_tvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideLeft15 = Utils.findRequiredViewAsType(source, R.id.guideLeft15, "field 'guideLeft15'", Guideline.class);
    // v1 is bound as a plain View, so any view type in the layout fits.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.ivMore11 = Utils.findRequiredViewAsType(source, R.id.ivMore11, "field 'ivMore11'", ImageView.class);
    target.rlMore11 = Utils.findRequiredViewAsType(source, R.id.rlMore11, "field 'rlMore11'", RelativeLayout.class);
    target.guideRight15 = Utils.findRequiredViewAsType(source, R.id.guideRight15, "field 'guideRight15'", Guideline.class);
    target.clName = Utils.findRequiredViewAsType(source, R.id.clName, "field 'clName'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDeviceActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.tvTitle = null;
    target.tvRight = null;
    target.headerView = null;
    target.ivLeft = null;
    target.tvName = null;
    target.etNameValue = null;
    target.tvDelete = null;
    target.guideLeft15 = null;
    target.v1 = null;
    target.ivMore11 = null;
    target.rlMore11 = null;
    target.guideRight15 = null;
    target.clName = null;

    // The anonymous listeners hold the target, so they are removed to let the views stop
    // referencing the activity.
    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_tvDelete.setOnClickListener(null);
    view_tvDelete = null;
  }
}
