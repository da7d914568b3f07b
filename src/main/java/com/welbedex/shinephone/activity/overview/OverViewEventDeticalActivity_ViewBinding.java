/*
 * Binds the views of OverViewEventDeticalActivity for ButterKnife. The constructor finds each view
 * by id in a source view and writes it into the activity's package-private fields. For five
 * clickable views it installs a debouncing listener that forwards to onViewClicked. Those five
 * views are also kept in fields of their own, so that unbind can detach their listeners and clear
 * every activity field. unbind works once; a second call throws.
 */
package com.welbedex.shinephone.activity.overview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OverViewEventDeticalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks the binding as already released.
   */
  private OverViewEventDeticalActivity target;

  /**
   * Only views with listeners are kept here, because only they need detaching later.
   */
  private View mLlCustomerView;
  private View mTvRightView;
  private View mLlOnlineQView;
  private View mIvLeftView;
  private View mIvAddressView;

  @UiThread
  public OverViewEventDeticalActivity_ViewBinding(OverViewEventDeticalActivity target) {
    // Searches the whole window through the decor view, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverViewEventDeticalActivity_ViewBinding(final OverViewEventDeticalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // renaming an id in the layout breaks binding at once.
    view = Utils.findRequiredView(source, R.id.llCustomer, "field 'mLlCustomer' and method 'onViewClicked'");
    target.mLlCustomer = Utils.castView(view, R.id.llCustomer, "field 'mLlCustomer'", LinearLayout.class);
    mLlCustomerView = view;
    // DebouncingOnClickListener ignores a click that comes right after another before it is
    // re-enabled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The separator is only looked up, with no listener, because the activity just toggles its
    // visibility.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.llOnlineQ, "field 'mLlOnlineQ' and method 'onViewClicked'");
    target.mLlOnlineQ = Utils.castView(view, R.id.llOnlineQ, "field 'mLlOnlineQ'", LinearLayout.class);
    mLlOnlineQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    mTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display text, so each is found and cast in one step with no listener.
    target.mTvAlias = Utils.findRequiredViewAsType(source, R.id.tvAlias, "field 'mTvAlias'", TextView.class);
    target.mTvTitleError = Utils.findRequiredViewAsType(source, R.id.tvTitleError, "field 'mTvTitleError'", TextView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tvDeviceType, "field 'mTvDeviceType'", TextView.class);
    target.mTvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tvDeviceSn, "field 'mTvDeviceSn'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'mTvPlantName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvErrorContent = Utils.findRequiredViewAsType(source, R.id.tvErrorContent, "field 'mTvErrorContent'", TextView.class);
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'mTvDel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address icon has no field in the activity, only a click handler, so it is held here
    // alone.
    view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onViewClicked'");
    mIvAddressView = view;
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
    OverViewEventDeticalActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the listener views that were
    // already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later line fails the binding counts as released.
    this.target = null;

    // The fields are nulled so the activity no longer holds references to its views after
    // unbinding.
    target.mLlCustomer = null;
    target.mLine = null;
    target.mLlOnlineQ = null;
    target.mTvRight = null;
    target.mTvAlias = null;
    target.mTvTitleError = null;
    target.mTvDeviceType = null;
    target.mTvDeviceSn = null;
    target.mTvTime = null;
    target.mTvPlantName = null;
    target.mTvAddress = null;
    target.mTvErrorContent = null;
    target.mTvDel = null;
    target.mTvTitle = null;
    target.mIvLeft = null;

    // The listeners are detached because each anonymous listener captures the target, which would
    // otherwise stay reachable from the views.
    mLlCustomerView.setOnClickListener(null);
    mLlCustomerView = null;
    mLlOnlineQView.setOnClickListener(null);
    mLlOnlineQView = null;
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mIvAddressView.setOnClickListener(null);
    mIvAddressView = null;
  }
}
