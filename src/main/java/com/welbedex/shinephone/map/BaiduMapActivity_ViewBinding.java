/*
 * Binds the activity's annotated view fields and its click handler to views found under a root
 * view, and undoes that binding on unbind. The constructor looks up each required view, casts it
 * into the matching activity field, and for five clickable views stores the view in a field and
 * installs a debouncing listener that forwards to onViewClicked. unbind may run only once: it
 * clears the target, nulls the ten bound fields and removes the five stored listeners.
 */
package com.welbedex.shinephone.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View view2131297240;

  private View view2131296788;

  private View view2131297162;

  private View view2131299002;

  private View view2131296418;

  @UiThread
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    // Uses the window's decor view as the root, so the activity must set its content view before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an error that names the field given in
    // the string.
    target.mTvMarker = Utils.findRequiredViewAsType(source, R.id.tvMarker, "field 'mTvMarker'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivReset, "field 'mIvReset' and method 'onViewClicked'");
    target.mIvReset = Utils.castView(view, R.id.ivReset, "field 'mIvReset'", ImageView.class);
    view2131297240 = view;
    // Rapid repeated clicks are filtered before the shared onViewClicked handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flSearch, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.flSearch, "field 'mFlSearch'", FrameLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPoiSugRV = Utils.findRequiredViewAsType(source, R.id.poiSugRV, "field 'mPoiSugRV'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here, with no field, and onViewClicked does nothing for this id.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    view2131296418 = view;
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
    BaiduMapActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarker = null;
    target.mEtSearch = null;
    target.mIvReset = null;
    target.mSearch = null;
    target.mEtContent = null;
    target.mFlSearch = null;
    target.mPoiSugRV = null;
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
