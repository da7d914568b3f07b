/*
 * Connects the activity's fields to views in its layout and forwards clicks to the activity. The
 * constructor looks up each view by id and stores it on the target. For the four clickable ids it
 * also attaches a listener that calls onViewClicked. unbind reverses all of this and can run only
 * once.
 */
package com.welbedex.shinephone.activity.newset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class NewSetOneEditSelectActivity_ViewBinding implements Unbinder {
  private NewSetOneEditSelectActivity target;

  /**
   * The clickable views are kept here so that unbind can still detach their listeners after the
   * target's fields are cleared.
   */
  private View tvRightView;

  private View tvContent1View;

  private View ivLeftView;

  private View btnOKView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public NewSetOneEditSelectActivity_ViewBinding(NewSetOneEditSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSetOneEditSelectActivity_ViewBinding(final NewSetOneEditSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is not in the layout or the view has another type, and
    // names the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    tvRightView = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // quick double tap does not run onViewClicked twice.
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
    tvContent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReadContent1 = Utils.findRequiredViewAsType(source, R.id.tvReadContent1, "field 'mTvReadContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mTvNoteTitle2 = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle2, "field 'mTvNoteTitle2'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    target.mTvReadContent2 = Utils.findRequiredViewAsType(source, R.id.tvReadContent2, "field 'mTvReadContent2'", TextView.class);
    // ivLeft and btnOK have no field on the activity; only their click listeners are wired.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
    btnOKView = view;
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
    NewSetOneEditSelectActivity target = this.target;
    // A second call throws instead of clearing again.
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
    target.mEtContent = null;
    target.mTvUnit = null;
    target.mTvReadContent2 = null;

    // Listeners are removed so the views no longer call into a target whose fields are now null.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvContent1View.setOnClickListener(null);
    tvContent1View = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
  }
}
