/*
 * Binds an OssOrderReceiverActivity's widget fields to views found by resource id, and routes
 * clicks on the left icon, right icon and OK button to the activity's single onViewClicked
 * handler. The constructor must run after the layout is inflated, since each lookup is required
 * and fails when its id is absent. unbind reverses this once: it nulls the fields, detaches the
 * three listeners kept in the view fields, and throws if called again.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssOrderReceiverActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private OssOrderReceiverActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener; the next two fields serve the same
   * purpose.
   */
  private View view2131297162;

  private View view2131297241;

  private View view2131296406;

  @UiThread
  public OssOrderReceiverActivity_ViewBinding(OssOrderReceiverActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssOrderReceiverActivity_ViewBinding(final OssOrderReceiverActivity target, View source) {
    this.target = target;

    View view;
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
    // Fetched as a plain View so the same reference can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    view2131297162 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this handler, which must tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioGroup0Rb1 = Utils.findRequiredViewAsType(source, R.id.radioGroup0_rb1, "field 'mRadioGroup0Rb1'", RadioButton.class);
    target.mRadioGroup0Rb2 = Utils.findRequiredViewAsType(source, R.id.radioGroup0_rb2, "field 'mRadioGroup0Rb2'", RadioButton.class);
    target.mRadioGroup0 = Utils.findRequiredViewAsType(source, R.id.radioGroup0, "field 'mRadioGroup0'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'mBtnOK' and method 'onViewClicked'");
    target.mBtnOK = Utils.castView(view, R.id.btnOK, "field 'mBtnOK'", Button.class);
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
    OssOrderReceiverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mRadioGroup0Rb1 = null;
    target.mRadioGroup0Rb2 = null;
    target.mRadioGroup0 = null;
    target.mRecyclerView = null;
    target.mBtnOK = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
