package com.welbedex.shinephone.activity.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * ButterKnife view binding for FlowPayMainActivity. The view fields keep every clickable view so
 * that unbind() can detach its listener.
 */
public class FlowPayMainActivity_ViewBinding implements Unbinder {
  private FlowPayMainActivity target;

  private View view2131297556;

  private View view2131296412;

  private View view2131296465;

  private View view2131296456;

  private View view2131297634;

  private View view2131297501;

  @UiThread
  public FlowPayMainActivity_ViewBinding(FlowPayMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPayMainActivity_ViewBinding(final FlowPayMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'", TextView.class);
    // The checkbox is both stored in a field and wired to onViewClicked. The llWeChat row below
    // also calls onViewClicked, with its own id.
    view = Utils.findRequiredView(source, R.id.cbWeChat, "field 'mCbWeChat' and method 'onViewClicked'");
    target.mCbWeChat = Utils.castView(view, R.id.cbWeChat, "field 'mCbWeChat'", CheckBox.class);
    view2131296465 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, across all such listeners. Quick double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbAliPay, "field 'mCbAliPay' and method 'onViewClicked'");
    target.mCbAliPay = Utils.castView(view, R.id.cbAliPay, "field 'mCbAliPay'", CheckBox.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInvoice, "field 'mLlInvoice' and method 'onViewClicked'");
    target.mLlInvoice = Utils.castView(view, R.id.llInvoice, "field 'mLlInvoice'", LinearLayout.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'mTvInvoice'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btnPay, "field 'mBtnPay'", Button.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two payment rows are bound only for their clicks. No field holds them.
    view = Utils.findRequiredView(source, R.id.llWeChat, "method 'onViewClicked'");
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAliPay, "method 'onViewClicked'");
    view2131297501 = view;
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
    FlowPayMainActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mTvTotalPrice = null;
    target.mCbWeChat = null;
    target.mCbAliPay = null;
    target.mLlInvoice = null;
    target.mTvInvoice = null;
    target.mTvNote = null;
    target.mBtnPay = null;

    // Detaching the listeners stops the views from keeping the unbound activity reachable through
    // the callbacks.
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
  }
}
