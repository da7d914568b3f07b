/*
 * Binds the warning screen's header, the error-code, error and warning label and content
 * TextViews, a time TextView and the right-hand header text into fields of TLXWarningActivity. The
 * constructor resolves each id under a root view and assigns it to the activity. unbind clears the
 * same nine fields and is allowed only once per binding.
 */
package com.welbedex.shinephone.activity.mintool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class TLXWarningActivity_ViewBinding implements Unbinder {
  private TLXWarningActivity target;

  @UiThread
  public TLXWarningActivity_ViewBinding(TLXWarningActivity target) {
    // Delegates with the decor view, the topmost view of the activity window, so lookups cover the
    // entire layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TLXWarningActivity_ViewBinding(TLXWarningActivity target, View source) {
    this.target = target;

    // headerView is bound as a plain View with no type check, unlike the TextView fields below.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // Each typed lookup throws IllegalStateException quoting its field name if the view is missing
    // or not a TextView.
    target.mTvErrCode = Utils.findRequiredViewAsType(source, R.id.tvErrCode, "field 'mTvErrCode'", TextView.class);
    target.mTvErrCodeContent = Utils.findRequiredViewAsType(source, R.id.tvErrCodeContent, "field 'mTvErrCodeContent'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mTvError'", TextView.class);
    target.mTvErrorContent = Utils.findRequiredViewAsType(source, R.id.tvErrorContent, "field 'mTvErrorContent'", TextView.class);
    target.mTvWarm = Utils.findRequiredViewAsType(source, R.id.tvWarm, "field 'mTvWarm'", TextView.class);
    target.mTvWarnContent = Utils.findRequiredViewAsType(source, R.id.tvWarnContent, "field 'mTvWarnContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TLXWarningActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.headerView = null;
    target.mTvErrCode = null;
    target.mTvErrCodeContent = null;
    target.mTvError = null;
    target.mTvErrorContent = null;
    target.mTvWarm = null;
    target.mTvWarnContent = null;
    target.mTvTime = null;
    target.mTvRight = null;
  }
}
