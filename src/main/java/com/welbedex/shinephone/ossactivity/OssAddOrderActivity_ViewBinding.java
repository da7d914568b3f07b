/*
 * Wires OssAddOrderActivity's @BindView fields and @OnClick handler to the views under a given
 * root. The constructor looks up each id, checks its type and stores the view in the activity. For
 * the seven clickable rows and buttons it installs a listener that forwards to onViewClicked. It
 * keeps those seven views so unbind can detach their listeners and null every bound field; after
 * that, the binding cannot be used again.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private OssAddOrderActivity target;

  /**
   * Each of these seven fields holds one view given a click listener in the constructor, kept so
   * unbind can remove that listener.
   */
  private View view2131297625;

  private View view2131297506;

  private View view2131297540;

  private View view2131296386;

  private View view2131296391;

  private View view2131297528;

  private View view2131297544;

  /**
   * Binds against the activity window's decor view, so setContentView must already have run, as it
   * does in onCreate before ButterKnife.bind.
   */
  @UiThread
  public OssAddOrderActivity_ViewBinding(OssAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups fail fast: findRequiredView and findRequiredViewAsType throw if an id is missing from
   * source or has the wrong type, naming the quoted field in the message.
   */
  @UiThread
  public OssAddOrderActivity_ViewBinding(final OssAddOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    // Clickable views are found first as a plain View, so one reference fills both the cast field
    // and the listener-holding field.
    view = Utils.findRequiredView(source, R.id.llType, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = Utils.castView(view, R.id.llType, "field 'mLlType'", LinearLayout.class);
    view2131297625 = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too closely. The
    // clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llArea, "field 'mLlArea' and method 'onViewClicked'");
    target.mLlArea = Utils.castView(view, R.id.llArea, "field 'mLlArea'", LinearLayout.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEngineer = Utils.findRequiredViewAsType(source, R.id.tvEngineer, "field 'mTvEngineer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEngineer, "field 'mLlEngineer' and method 'onViewClicked'");
    target.mLlEngineer = Utils.castView(view, R.id.llEngineer, "field 'mLlEngineer'", LinearLayout.class);
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtReMark = Utils.findRequiredViewAsType(source, R.id.etReMark, "field 'mEtReMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btnAdd, "field 'mBtnAdd'", Button.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCreateTime, "field 'mLlCreateTime' and method 'onViewClicked'");
    target.mLlCreateTime = Utils.castView(view, R.id.llCreateTime, "field 'mLlCreateTime'", LinearLayout.class);
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tvFinishTime, "field 'mTvFinishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFinishTime, "field 'mLlFinishTime' and method 'onViewClicked'");
    target.mLlFinishTime = Utils.castView(view, R.id.llFinishTime, "field 'mLlFinishTime'", LinearLayout.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException. It nulls
   * every bound field so the activity no longer references the views, then removes the seven click
   * listeners so they no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OssAddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any repeated call fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mRelativeLayout1 = null;
    target.headerView = null;
    target.mEtTitle = null;
    target.mTvType = null;
    target.mLlType = null;
    target.mTvArea = null;
    target.mLlArea = null;
    target.mTvEngineer = null;
    target.mLlEngineer = null;
    target.mEtAddress = null;
    target.mEtPhone = null;
    target.mEtReMark = null;
    target.mBtnAdd = null;
    target.mBtnCancel = null;
    target.mTvCreateTime = null;
    target.mLlCreateTime = null;
    target.mTvFinishTime = null;
    target.mLlFinishTime = null;
    target.mEtCompany = null;

    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
