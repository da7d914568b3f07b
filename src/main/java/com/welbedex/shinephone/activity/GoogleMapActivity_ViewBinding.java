/*
 * Binds the views of a GoogleMapActivity layout to that activity's fields and sends clicks on four
 * of them to its onViewClicked method, then undoes all of this in unbind. The constructor looks up
 * each view by id under a root view, casting it to the field's type. For each clickable view it
 * also keeps the view in a private field so the listener can be removed later. unbind may run only
 * once; it clears the activity's fields, removes the kept listeners and forgets the target.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class GoogleMapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings are already
   * cleared.
   */
  private GoogleMapActivity target;

  /**
   * This field and the three like it hold the clickable views, so unbind can remove their
   * listeners after the activity's own fields are nulled.
   */
  private View view2131297162;

  private View view2131299002;

  private View view2131296788;

  private View view2131297240;

  @UiThread
  public GoogleMapActivity_ViewBinding(GoogleMapActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleMapActivity_ViewBinding(final GoogleMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // Clickable views are fetched untyped first and then cast, because the same view object is
    // also needed for the listener and for the cleanup field.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    view2131297162 = view;
    // The debouncing listener ignores a click that comes in while an earlier one is still pending,
    // so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the view it is passed.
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
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    target.mIvCenter = Utils.findRequiredViewAsType(source, R.id.ivCenter, "field 'mIvCenter'", ImageView.class);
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
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'mLlSearch'", LinearLayout.class);
    target.mPoiSugRV = Utils.findRequiredViewAsType(source, R.id.poiSugRV, "field 'mPoiSugRV'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'mBtnSearch'", Button.class);
    view = Utils.findRequiredView(source, R.id.ivReset, "field 'mIvReset' and method 'onViewClicked'");
    target.mIvReset = Utils.castView(view, R.id.ivReset, "field 'mIvReset'", ImageView.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMarker = Utils.findRequiredViewAsType(source, R.id.tvMarker, "field 'mTvMarker'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleMapActivity target = this.target;
    // A second call to unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mRelativeLayout1 = null;
    target.mHeaderView = null;
    target.mIvCenter = null;
    target.mEtContent = null;
    target.mFlSearch = null;
    target.mLlSearch = null;
    target.mPoiSugRV = null;
    target.mEtSearch = null;
    target.mSearch = null;
    target.mBtnSearch = null;
    target.mIvReset = null;
    target.mTvMarker = null;

    // Removing each listener drops the anonymous listener, which holds the activity, so the views
    // no longer keep the activity reachable.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
  }
}
