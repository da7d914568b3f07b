package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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
 * Binds CustomLinkageActivity's widgets to its fields and sends every bound click to its single
 * onViewClicked, which has to tell the sources apart by view id. Create it once per activity and
 * call unbind exactly once.
 */
public class CustomLinkageActivity_ViewBinding implements Unbinder {
  private CustomLinkageActivity target;

  /**
   * Each clickable widget is also kept here so that unbind can detach its listener.
   */
  private View view2131297162;

  private View view2131299115;

  private View view2131299119;

  private View view2131299112;

  private View view2131299120;

  private View view2131299107;

  private View view2131299116;

  /**
   * Binds against the window's decor view, so it must run after setContentView. Before that the
   * required views are absent and the lookups throw.
   */
  @UiThread
  public CustomLinkageActivity_ViewBinding(CustomLinkageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomLinkageActivity_ViewBinding(final CustomLinkageActivity target, View source) {
    this.target = target;

    // The same local is reused for each clickable widget. It is looked up, cast into its field
    // when the activity has one, and stored for unbind.
    View view;
    target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'textview3'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.tvAmmeterName = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_name, "field 'tvAmmeterName'", TextView.class);
    // The description string is used only in the exception message, when the id is absent or
    // castView finds a widget of another class.
    view = Utils.findRequiredView(source, R.id.cl_select_ammeter, "field 'clAmmeter' and method 'onViewClicked'");
    target.clAmmeter = Utils.castView(view, R.id.cl_select_ammeter, "field 'clAmmeter'", ConstraintLayout.class);
    view2131299107 = view;
    // The debouncing listener drops a click that arrives before the previous one's post back to
    // the main thread has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTimging, "field 'ivTimging' and method 'onViewClicked'");
    target.ivTimging = Utils.castView(view, R.id.ivTimging, "field 'ivTimging'", ImageView.class);
    view2131299115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tvWeeks, "field 'tvWeeks'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    target.etPower = Utils.findRequiredViewAsType(source, R.id.et_power, "field 'etPower'", EditText.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.socket_setting, "field 'mRlsocketSet' and method 'onViewClicked'");
    target.mRlsocketSet = Utils.castView(view, R.id.socket_setting, "field 'mRlsocketSet'", RelativeLayout.class);
    view2131299116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSocketModel = Utils.findRequiredViewAsType(source, R.id.socket_model, "field 'tvSocketModel'", TextView.class);
    target.ivSocketWork = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivSocketWork'", ImageView.class);
    // ivAddDevice, clTime and btnSave get no field on the activity; only their listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.ivAddDevice, "method 'onViewClicked'");
    view2131299119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clTime, "method 'onViewClicked'");
    view2131299112 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLinkageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields; each is null.
    target.textview3 = null;
    target.textview = null;
    target.tvAmmeterName = null;
    target.clAmmeter = null;
    target.ivLeft = null;
    target.tvName = null;
    target.ivTimging = null;
    target.tvTime = null;
    target.tvWeeks = null;
    target.etName = null;
    target.rvDevice = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPower = null;
    target.headerView = null;
    target.mRlsocketSet = null;
    target.tvSocketModel = null;
    target.ivSocketWork = null;

    // Listeners are removed too, because each anonymous listener holds the activity and would keep
    // it reachable through the view.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299115.setOnClickListener(null);
    view2131299115 = null;
    view2131299119.setOnClickListener(null);
    view2131299119 = null;
    view2131299112.setOnClickListener(null);
    view2131299112 = null;
    view2131299120.setOnClickListener(null);
    view2131299120 = null;
    view2131299107.setOnClickListener(null);
    view2131299107 = null;
    view2131299116.setOnClickListener(null);
    view2131299116 = null;
  }
}
