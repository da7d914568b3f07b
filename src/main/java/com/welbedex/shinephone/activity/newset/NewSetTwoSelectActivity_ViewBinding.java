/*
 * Binds the views of NewSetTwoSelectActivity's layout to its fields and routes clicks on four of
 * them to its onViewClicked. The constructor looks up each view by id under the given root. A
 * required view that is missing or of the wrong type fails with the quoted field or method name.
 * Each clickable view is kept so unbind can later detach its listener. unbind reverses all this
 * work exactly once, clearing the activity's view fields and the stored views.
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

/**
 * Kept until unbind so the click listeners can call back into the activity; null afterwards marks
 * the binding as cleared.
 */
public class NewSetTwoSelectActivity_ViewBinding implements Unbinder {
  private NewSetTwoSelectActivity target;

  /**
   * These four fields hold the tvRight, tvContent1, ivLeft and btnOK views, in that order. They
   * are kept only so unbind can remove their listeners.
   */
  private View view2131299002;

  private View view2131298547;

  private View view2131297162;

  private View view2131296406;

  @UiThread
  public NewSetTwoSelectActivity_ViewBinding(NewSetTwoSelectActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSetTwoSelectActivity_ViewBinding(NewSetTwoSelectActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    View view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    view2131299002 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not start
    // two requests or dialogs.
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
    view2131298547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReadContent1 = Utils.findRequiredViewAsType(source, R.id.tvReadContent1, "field 'mTvReadContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mTvNoteTitle2 = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle2, "field 'mTvNoteTitle2'", TextView.class);
    // tvContent2 is bound without a listener, so tapping it never reaches onViewClicked.
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'mTvContent2'", TextView.class);
    target.mTvReadContent2 = Utils.findRequiredViewAsType(source, R.id.tvReadContent2, "field 'mTvReadContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
    view2131296406 = view;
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
    NewSetTwoSelectActivity target = this.target;
    // A second call to unbind throws here instead of running into the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops its captured reference to the activity, and nulling the field
    // drops this binding's reference to the view.
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131298547.setOnClickListener(null);
    view2131298547 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
