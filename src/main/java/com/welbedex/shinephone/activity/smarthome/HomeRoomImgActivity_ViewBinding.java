package com.welbedex.shinephone.activity.smarthome;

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
 * Binds HomeRoomImgActivity's views. Seven views send clicks to onViewClicked, including ivLeft
 * and tvChange, which have no field on the activity.
 */
public class HomeRoomImgActivity_ViewBinding implements Unbinder {
  private HomeRoomImgActivity target;

  /**
   * Each view_ field keeps a clickable view only so that unbind can clear its listener.
   */
  private View view_ivLeft;

  private View view_ivRoomImg;

  private View view_ivRoomImg1;

  private View view_ivRoomImg2;

  private View view_ivRoomImg3;

  private View view_tvChange;

  private View view_tvRight;

  @UiThread
  public HomeRoomImgActivity_ViewBinding(HomeRoomImgActivity target) {
    // Uses the decor view as the search root, so all ids below must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRoomImgActivity_ViewBinding(final HomeRoomImgActivity target, View source) {
    this.target = target;

    View view;
    // All clickable ids share onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ivRoomImg, "field 'mIvRoomImg' and method 'onViewClicked'");
    target.mIvRoomImg = Utils.castView(view, R.id.ivRoomImg, "field 'mIvRoomImg'", ImageView.class);
    view_ivRoomImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRoomImg1, "field 'ivRoomImg1' and method 'onViewClicked'");
    target.ivRoomImg1 = Utils.castView(view, R.id.ivRoomImg1, "field 'ivRoomImg1'", ImageView.class);
    view_ivRoomImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRoomImg2, "field 'ivRoomImg2' and method 'onViewClicked'");
    target.ivRoomImg2 = Utils.castView(view, R.id.ivRoomImg2, "field 'ivRoomImg2'", ImageView.class);
    view_ivRoomImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRoomImg3, "field 'ivRoomImg3' and method 'onViewClicked'");
    target.ivRoomImg3 = Utils.castView(view, R.id.ivRoomImg3, "field 'ivRoomImg3'", ImageView.class);
    view_ivRoomImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    view_tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewImg3 and viewImg4 are bound as plain View, with no type check.
    target.viewImg4 = Utils.findRequiredView(source, R.id.viewImg4, "field 'viewImg4'");
    target.viewImg3 = Utils.findRequiredView(source, R.id.viewImg3, "field 'viewImg3'");
    target.tvNote1 = Utils.findRequiredViewAsType(source, R.id.tvNote1, "field 'tvNote1'", TextView.class);
    target.tvNote2 = Utils.findRequiredViewAsType(source, R.id.tvNote2, "field 'tvNote2'", TextView.class);
    target.tvNote3 = Utils.findRequiredViewAsType(source, R.id.tvNote3, "field 'tvNote3'", TextView.class);
    // ivLeft and tvChange are bound for clicks only. The view is held here just to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view_ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "method 'onViewClicked'");
    view_tvChange = view;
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
    HomeRoomImgActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are cleared. Both steps must run so no reference to the
    // activity remains.
    target.mIvRoomImg = null;
    target.ivRoomImg1 = null;
    target.ivRoomImg2 = null;
    target.ivRoomImg3 = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.viewImg4 = null;
    target.viewImg3 = null;
    target.tvNote1 = null;
    target.tvNote2 = null;
    target.tvNote3 = null;

    // Every listener captured target; clearing them releases the activity.
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_ivRoomImg.setOnClickListener(null);
    view_ivRoomImg = null;
    view_ivRoomImg1.setOnClickListener(null);
    view_ivRoomImg1 = null;
    view_ivRoomImg2.setOnClickListener(null);
    view_ivRoomImg2 = null;
    view_ivRoomImg3.setOnClickListener(null);
    view_ivRoomImg3 = null;
    view_tvChange.setOnClickListener(null);
    view_tvChange = null;
    view_tvRight.setOnClickListener(null);
    view_tvRight = null;
  }
}
