package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Butter Knife binding for ResetRemoteActivity: header, tips text and the background container;
 * the back button goes to onclickListener.
 */
public class ResetRemoteActivity_ViewBinding implements Unbinder {
  private ResetRemoteActivity target;

  /**
   * Held only so unbind can detach the listener set in the constructor.
   */
  private View viewIvLeft;

  @UiThread
  public ResetRemoteActivity_ViewBinding(ResetRemoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of an incompatible type throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public ResetRemoteActivity_ViewBinding(final ResetRemoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onclickListener'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // A click that arrives before the previous one has been released on the main thread is
    // dropped, so onclickListener does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickListener(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.clParent, "field 'clParent'", RelativeLayout.class);
  }

  /**
   * A second call throws. Removing the listener drops its captured reference to target.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResetRemoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTips = null;
    target.clParent = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
