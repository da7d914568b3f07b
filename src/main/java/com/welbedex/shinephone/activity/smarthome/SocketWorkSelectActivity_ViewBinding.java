package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

/**
 * Binds SocketWorkSelectActivity's views into its fields and sends every click to its
 * onViewClicked. unbind reverses both, and a binding can be unbound only once.
 */
public class SocketWorkSelectActivity_ViewBinding implements Unbinder {
  private SocketWorkSelectActivity target;

  private View view2131299453;

  private View view2131299120;

  private View view2131297162;

  private View view2131299726;

  private View view2131299729;

  private View view2131299732;

  private View view2131299735;

  @UiThread
  public SocketWorkSelectActivity_ViewBinding(SocketWorkSelectActivity target) {
    // The window's decor view is the lookup root, so setContentView must already have run.
    // Otherwise each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketWorkSelectActivity_ViewBinding(final SocketWorkSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source lacks the id. The typed forms also throw if the view
    // is of another class, so the layout and these field types must agree.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    // ivLeft is both a field and a click target. It is looked up once, cast for the field, and
    // kept in view2131297162 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297162 = view;
    // The listener is debounced, so a rapid double tap reaches onViewClicked only once. Every
    // click source below shares the same handler, so onViewClicked must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.ivSelect1, "field 'ivSelect1'", ImageView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.ivSelect2, "field 'ivSelect2'", ImageView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.ivSelect3, "field 'ivSelect3'", ImageView.class);
    target.ivSelect4 = Utils.findRequiredViewAsType(source, R.id.ivSelect4, "field 'ivSelect4'", ImageView.class);
    target.llDiyCondition = Utils.findRequiredViewAsType(source, R.id.ll_diy_condition, "field 'llDiyCondition'", ConstraintLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.etPowerOpen = Utils.findRequiredViewAsType(source, R.id.et_power_open, "field 'etPowerOpen'", EditText.class);
    target.etPowerClose = Utils.findRequiredViewAsType(source, R.id.et_power_close, "field 'etPowerClose'", EditText.class);
    // btnCancel, btnSave and the four rl_ rows have no field on the activity. Each View is kept
    // only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    view2131299453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    view2131299120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onViewClicked'");
    view2131299726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nor, "method 'onViewClicked'");
    view2131299729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saving, "method 'onViewClicked'");
    view2131299732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_diy, "method 'onViewClicked'");
    view2131299735 = view;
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
    SocketWorkSelectActivity target = this.target;
    // A second unbind throws rather than passing silently, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding stops holding the activity even if a later step
    // fails.
    this.target = null;

    // After unbind these fields read null, so code that touches views after teardown must check
    // for null.
    target.headerView = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivSelect1 = null;
    target.ivSelect2 = null;
    target.ivSelect3 = null;
    target.ivSelect4 = null;
    target.llDiyCondition = null;
    target.text = null;
    target.etPowerOpen = null;
    target.etPowerClose = null;

    // Each listener captures the final target. Leaving a listener attached would keep the activity
    // reachable through any view that outlives the binding.
    view2131299453.setOnClickListener(null);
    view2131299453 = null;
    view2131299120.setOnClickListener(null);
    view2131299120 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299726.setOnClickListener(null);
    view2131299726 = null;
    view2131299729.setOnClickListener(null);
    view2131299729 = null;
    view2131299732.setOnClickListener(null);
    view2131299732 = null;
    view2131299735.setOnClickListener(null);
    view2131299735 = null;
  }
}
