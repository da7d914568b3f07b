package com.welbedex.shinephone.activity.overview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Back icon and title are both wired to onViewClicked, which must tell them apart by view id.
 */
public class OverViewEventActivity_ViewBinding implements Unbinder {
  private OverViewEventActivity target;

  private View viewIvLeft;
  private View viewTvTitle;

  @UiThread
  public OverViewEventActivity_ViewBinding(OverViewEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverViewEventActivity_ViewBinding(final OverViewEventActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ivLeft is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Bound without a click listener, so taps on the right icon do nothing here.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    viewTvTitle = view;
    // Debounced like the back icon, so rapid repeated taps call onViewClicked once.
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
    OverViewEventActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mRecyclerView = null;
    target.mIvRight = null;
    target.mTvTitle = null;

    // Uses the kept view references because the target fields are already null.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
