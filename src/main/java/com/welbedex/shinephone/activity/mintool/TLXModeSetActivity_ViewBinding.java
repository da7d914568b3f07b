/*
 * Binds the mode-setting screen's views into fields of TLXModeSetActivity and wires its settings
 * button to the activity's onViewClicked handler. The constructor looks up each view by id in the
 * given root and stores it in the activity. It also keeps the button's view so that unbind can
 * later detach the click listener. unbind reverses all of this by clearing every field and the
 * listener. It must run at most once per binding.
 */
package com.welbedex.shinephone.activity.mintool;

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
import com.welbedex.shinephone.view.AutoFitTextView;

public class TLXModeSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private TLXModeSetActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view that received it.
   */
  private View btnSettingView;

  @UiThread
  public TLXModeSetActivity_ViewBinding(TLXModeSetActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TLXModeSetActivity_ViewBinding(final TLXModeSetActivity target, View source) {
    this.target = target;

    // Butter Knife's lookup throws IllegalStateException, quoting the description string, if the
    // id is absent or the view has the wrong type, so a layout change fails fast here.
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    // One lookup serves both the field and the click method, so the error text names both if the
    // button is missing.
    View view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind must clear it.
        target.onViewClicked();
      }
    });
    // Eight EditTexts, et1 to et8, are bound here.
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditText.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'mEt2'", EditText.class);
    target.mEt3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'mEt3'", EditText.class);
    target.mEt4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'mEt4'", EditText.class);
    target.mEt5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'mEt5'", EditText.class);
    target.mEt6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'mEt6'", EditText.class);
    target.mEt7 = Utils.findRequiredViewAsType(source, R.id.et7, "field 'mEt7'", EditText.class);
    target.mEt8 = Utils.findRequiredViewAsType(source, R.id.et8, "field 'mEt8'", EditText.class);
    target.mLlModeTypeOld2 = Utils.findRequiredViewAsType(source, R.id.llModeTypeOld2, "field 'mLlModeTypeOld2'", LinearLayout.class);
    // A second set of seven EditTexts uses the New4 ids and sits apart from the et1 to et8 group.
    target.mEt1New4 = Utils.findRequiredViewAsType(source, R.id.et1New4, "field 'mEt1New4'", EditText.class);
    target.mEt2New4 = Utils.findRequiredViewAsType(source, R.id.et2New4, "field 'mEt2New4'", EditText.class);
    target.mEt3New4 = Utils.findRequiredViewAsType(source, R.id.et3New4, "field 'mEt3New4'", EditText.class);
    target.mEt4New4 = Utils.findRequiredViewAsType(source, R.id.et4New4, "field 'mEt4New4'", EditText.class);
    target.mEt5New4 = Utils.findRequiredViewAsType(source, R.id.et5New4, "field 'mEt5New4'", EditText.class);
    target.mEt6New4 = Utils.findRequiredViewAsType(source, R.id.et6New4, "field 'mEt6New4'", EditText.class);
    target.mEt7New4 = Utils.findRequiredViewAsType(source, R.id.et7New4, "field 'mEt7New4'", EditText.class);
    target.mLlModeTypeNew4 = Utils.findRequiredViewAsType(source, R.id.llModeTypeNew4, "field 'mLlModeTypeNew4'", LinearLayout.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TLXModeSetActivity target = this.target;
    // A second unbind call lands here and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first; the local copy is then used to null out each field in
    // the activity.
    this.target = null;

    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.mEt1 = null;
    target.mEt2 = null;
    target.mEt3 = null;
    target.mEt4 = null;
    target.mEt5 = null;
    target.mEt6 = null;
    target.mEt7 = null;
    target.mEt8 = null;
    target.mLlModeTypeOld2 = null;
    target.mEt1New4 = null;
    target.mEt2New4 = null;
    target.mEt3New4 = null;
    target.mEt4New4 = null;
    target.mEt5New4 = null;
    target.mEt6New4 = null;
    target.mEt7New4 = null;
    target.mLlModeTypeNew4 = null;
    target.headerView = null;
    target.mTvRight = null;

    // Detaching the listener drops the button's reference to the activity through the captured
    // target.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
