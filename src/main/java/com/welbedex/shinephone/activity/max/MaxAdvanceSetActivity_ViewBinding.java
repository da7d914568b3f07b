/*
 * Binds the MaxAdvanceSetActivity screen: a header, three edit fields for command, register
 * address and data length, send and receive lists, a scrolling text area, and three clickable
 * views for start, clear and stop. Each clickable view is found once, cast into its field,
 * remembered in a private field and given a debouncing listener that forwards to the activity's
 * single onViewClicked. That method receives the clicked view and must tell the three apart by it.
 * unbind reverses the work: it clears the activity fields, then detaches and drops the three
 * listeners; a second unbind throws.
 */
package com.welbedex.shinephone.activity.max;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class MaxAdvanceSetActivity_ViewBinding implements Unbinder {
  private MaxAdvanceSetActivity target;

  /**
   * Untyped copies of the clickable views, kept only so unbind can still reach them to remove the
   * listeners.
   */
  private View btnStartView;
  private View tvClearView;
  private View btnStopView;

  @UiThread
  public MaxAdvanceSetActivity_ViewBinding(MaxAdvanceSetActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxAdvanceSetActivity_ViewBinding(final MaxAdvanceSetActivity target, View source) {
    this.target = target;

    // headerView is taken as a plain View with no cast, so any view type under that id fits.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mEtCommand = Utils.findRequiredViewAsType(source, R.id.etCommand, "field 'mEtCommand'", EditText.class);
    target.mEtRegisterAddress = Utils.findRequiredViewAsType(source, R.id.etRegisterAddress, "field 'mEtRegisterAddress'", EditText.class);
    target.mEtLengthData = Utils.findRequiredViewAsType(source, R.id.etLengthData, "field 'mEtLengthData'", EditText.class);
    View view;
    // If the id is missing, findRequiredView throws and the constructor aborts with only the
    // earlier fields assigned.
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btnStart, "field 'mBtnStart'", Button.class);
    btnStartView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a repeat click delivered before that re-enable is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvSend = Utils.findRequiredViewAsType(source, R.id.rvSend, "field 'mRvSend'", RecyclerView.class);
    target.mRvReceiver = Utils.findRequiredViewAsType(source, R.id.rvReceiver, "field 'mRvReceiver'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mScrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'mScrollView1'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'mTvClear' and method 'onViewClicked'");
    // The clear control is a TextView, not a Button, yet uses the same click routing as the two
    // buttons.
    target.mTvClear = Utils.castView(view, R.id.tvClear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStop, "field 'mBtnStop' and method 'onViewClicked'");
    target.mBtnStop = Utils.castView(view, R.id.btnStop, "field 'mBtnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxAdvanceSetActivity target = this.target;
    // Guards against unbinding twice; the check comes before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mEtCommand = null;
    target.mEtRegisterAddress = null;
    target.mEtLengthData = null;
    target.mBtnStart = null;
    target.mRvSend = null;
    target.mRvReceiver = null;
    target.mTextView = null;
    target.mScrollView1 = null;
    target.mTvClear = null;
    target.mBtnStop = null;

    // Removing each listener releases the activity reference captured by its anonymous class.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
  }
}
