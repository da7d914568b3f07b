package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views of RegisterAddlloggerV2Activity and routes its four clickable views to
 * onViewClicked; unbind releases both.
 */
public class RegisterAddlloggerV2Activity_ViewBinding implements Unbinder {
  private RegisterAddlloggerV2Activity target;

  private View view_ivLeft;

  private View view_tvRight;

  private View view_btnNext;

  private View view_ll_scan;

  @UiThread
  public RegisterAddlloggerV2Activity_ViewBinding(RegisterAddlloggerV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAddlloggerV2Activity_ViewBinding(final RegisterAddlloggerV2Activity target, View source) {
    this.target = target;

    View view;
    // One listener serves all four views, so onViewClicked must tell them apart by the view it
    // receives. Debouncing drops a click that arrives before the previous one has been handled.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    // findRequiredView throws if the layout lacks the id. The quoted text names the field or
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view_ivLeft = view;
    view.setOnClickListener(click);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    view_tvRight = view;
    view.setOnClickListener(click);
    target.etInputSn = Utils.findRequiredViewAsType(source, R.id.et_input_sn, "field 'etInputSn'", EditText.class);
    target.etComponentPower = Utils.findRequiredViewAsType(source, R.id.et_component_power, "field 'etComponentPower'", EditText.class);
    // btnNext and ll_scan have no field in the activity. Their views are kept only so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    view_btnNext = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    view_ll_scan = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAddlloggerV2Activity target = this.target;
    // A second unbind fails here, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etInputSn = null;
    target.etComponentPower = null;

    // Listeners are removed so the views stop pointing back at the activity.
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
    view_btnNext.setOnClickListener(null);
    view_btnNext = null;
    view_ll_scan.setOnClickListener(null);
    view_ll_scan = null;
  }
}
