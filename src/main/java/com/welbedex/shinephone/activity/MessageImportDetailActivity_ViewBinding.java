package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the import detail screen. ivLeft is kept only to detach its click handler and is not set
 * on the activity.
 */
public class MessageImportDetailActivity_ViewBinding implements Unbinder {
  private MessageImportDetailActivity target;

  private View viewIvLeft;

  @UiThread
  public MessageImportDetailActivity_ViewBinding(MessageImportDetailActivity target) {
    // Uses the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageImportDetailActivity_ViewBinding(final MessageImportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'mIvImg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    // The back view calls the no-argument onViewClicked, so this screen never learns which view
    // was tapped.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageImportDetailActivity target = this.target;
    // unbind may run once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTitle2 = null;
    target.mIvImg = null;
    target.mTvContent = null;

    // Clearing the listener drops the view's reference to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
