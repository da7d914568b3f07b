/*
 * Binds the room-name screen's views onto an activity's fields, routes three clickable views to
 * its onViewClicked handler, and undoes all of it on unbind. The constructor looks up each view by
 * id inside a source view and stores it on the target. It also keeps the clickable views in local
 * fields, because unbind needs them to detach the listeners. Construction must come first, and
 * unbind may run only once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class HoomRoomNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private HoomRoomNameActivity target;

  /**
   * The clickable views are kept only so unbind can remove their click listeners; the other bound
   * views need no such field.
   */
  private View viewIvLeft;

  private View viewTvRight;

  private View viewIvDelete;

  @UiThread
  public HoomRoomNameActivity_ViewBinding(HoomRoomNameActivity target) {
    // With no explicit source, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoomRoomNameActivity_ViewBinding(final HoomRoomNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // The required lookup throws with the quoted description if the id is absent from the layout,
    // and castView throws if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    // Found without a cast, so the field keeps the plain View type.
    target.mViewName = Utils.findRequiredView(source, R.id.viewName, "field 'mViewName'");
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'mTvNameTitle'", TextView.class);
    target.mEtNameValue = Utils.findRequiredViewAsType(source, R.id.etNameValue, "field 'mEtNameValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.ivDelete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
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
    HoomRoomNameActivity target = this.target;
    // A second unbind fails here; target is cleared before the fields so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mHeaderView = null;
    target.mViewName = null;
    target.mTvNameTitle = null;
    target.mEtNameValue = null;
    target.mIvDelete = null;

    // Listeners are removed so the views no longer reach the target through the anonymous
    // callbacks.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
