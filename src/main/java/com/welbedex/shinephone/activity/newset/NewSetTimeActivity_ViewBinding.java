/*
 * Connects NewSetTimeActivity's annotated fields to the views found under a root view and sends
 * clicks on five views to its onViewClicked; unbind later reverses both. The one-argument
 * constructor uses the activity window's decor view as that root. Views that get a click listener
 * are also kept in fields so unbind can detach them.
 */
package com.welbedex.shinephone.activity.newset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class NewSetTimeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private NewSetTimeActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTvRight;

  private View viewTvContent1;

  private View viewTvContent2;

  private View viewIvLeft;

  private View viewBtnOK;

  @UiThread
  public NewSetTimeActivity_ViewBinding(NewSetTimeActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSetTimeActivity_ViewBinding(final NewSetTimeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message names the field if the view is missing or of the wrong
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // A view that is both a field and clickable is found once, cast for the field, stored for
    // unbind and given a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    viewTvRight = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mTvNoteTitle1 = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle1, "field 'mTvNoteTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContent1, "field 'mTvContent1' and method 'onViewClicked'");
    target.mTvContent1 = Utils.castView(view, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    viewTvContent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReadContent1 = Utils.findRequiredViewAsType(source, R.id.tvReadContent1, "field 'mTvReadContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mTvNoteTitle2 = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle2, "field 'mTvNoteTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContent2, "field 'mTvContent2' and method 'onViewClicked'");
    target.mTvContent2 = Utils.castView(view, R.id.tvContent2, "field 'mTvContent2'", TextView.class);
    viewTvContent2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReadContent2 = Utils.findRequiredViewAsType(source, R.id.tvReadContent2, "field 'mTvReadContent2'", TextView.class);
    // The back icon and OK button are used only for clicks, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
    viewBtnOK = view;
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
    NewSetTimeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvTitle1 = null;
    target.mTvNoteTitle1 = null;
    target.mTvContent1 = null;
    target.mTvReadContent1 = null;
    target.mTvTitle2 = null;
    target.mTvNoteTitle2 = null;
    target.mTvContent2 = null;
    target.mTvReadContent2 = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // cleared.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvContent1.setOnClickListener(null);
    viewTvContent1 = null;
    viewTvContent2.setOnClickListener(null);
    viewTvContent2 = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnOK.setOnClickListener(null);
    viewBtnOK = null;
  }
}
