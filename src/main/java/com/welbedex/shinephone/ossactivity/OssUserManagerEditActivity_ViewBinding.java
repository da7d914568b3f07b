/*
 * Connects the activity's annotated fields to views found under a root view and sends OK-button
 * clicks to onViewClicked. unbind undoes the connection and works only once.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssUserManagerEditActivity_ViewBinding implements Unbinder {
  private OssUserManagerEditActivity target;

  private View view2131296407;

  @UiThread
  public OssUserManagerEditActivity_ViewBinding(OssUserManagerEditActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssUserManagerEditActivity_ViewBinding(final OssUserManagerEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in the error.
    target.mTvValueSn = Utils.findRequiredViewAsType(source, R.id.tvValueSn, "field 'mTvValueSn'", TextView.class);
    target.mEtValueAlias = Utils.findRequiredViewAsType(source, R.id.etValueAlias, "field 'mEtValueAlias'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btnOk, "field 'mBtnOk'", Button.class);
    // The button is kept here so that unbind can detach its click listener later.
    view2131296407 = view;
    // The debouncing listener ignores repeat clicks until the next frame, so a quick double tap
    // posts the edit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OssUserManagerEditActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValueSn = null;
    target.mEtValueAlias = null;
    target.mBtnOk = null;
    target.headerView = null;

    // Removing the listener drops its reference to the activity.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
