package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds the user search views; the search button and the iCode row both route clicks to
 * target.onViewClicked.
 */
public class OssUserSearchActivity_ViewBinding implements Unbinder {
  private OssUserSearchActivity target;

  private View btnSearchView;

  private View llICodeView;

  @UiThread
  public OssUserSearchActivity_ViewBinding(OssUserSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssUserSearchActivity_ViewBinding(final OssUserSearchActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btnSearch, "field 'mBtnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvICode = Utils.findRequiredViewAsType(source, R.id.tvICode, "field 'mTvICode'", TextView.class);
    // The llICode view is bound to the field mFlICode and must be a LinearLayout, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.llICode, "field 'mFlICode' and method 'onViewClicked'");
    target.mFlICode = Utils.castView(view, R.id.llICode, "field 'mFlICode'", LinearLayout.class);
    llICodeView = view;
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
    OssUserSearchActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mEtUserName = null;
    target.mBtnSearch = null;
    target.mTvICode = null;
    target.mFlICode = null;

    // Listeners are removed so the views no longer reach the activity after unbind.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llICodeView.setOnClickListener(null);
    llICodeView = null;
  }
}
