/*
 * Finds the login screen's views inside a root view, stores them into fields of the given
 * LoginActivity, and attaches click listeners to the clickable ones. Every listener forwards the
 * clicked view to the single target.onViewClicked method, so that method tells the sources apart
 * by view id. Each view that gets a listener is also kept in a private field of this binder, which
 * is the only way unbind can later detach those listeners. The constructor must run on the UI
 * thread after the activity's layout has been set. unbind reverses everything and may be called
 * only once per instance.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and a null here is what marks the bindings as
   * already cleared.
   */
  private LoginActivity target;

  /**
   * Each view-typed field below holds one view that received a click listener in the constructor;
   * they exist only so unbind can call setOnClickListener(null) on the same objects.
   */
  private View view2131297534;

  private View view2131296775;

  private View view2131296781;

  private View view2131296783;

  private View view2131296784;

  private View view2131296402;

  private View view2131298999;

  private View view2131298990;

  private View view2131297622;

  private View view2131297585;

  private View view2131297632;

  private View view2131297593;

  private View view2131297636;

  private View view2131297533;

  private View view2131297097;

  private View view2131297164;

  private View view2131297305;

  /**
   * Uses the window's decor view as the search root, so every view the constructor looks up must
   * be somewhere in the activity's content hierarchy.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below fails fast: a required view missing from source, or of the wrong class,
   * throws instead of leaving a null field, and the quoted description string is what identifies
   * the field or method in that failure.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    View view;
    // Clickable views are fetched as a plain View first and cast separately, because the same
    // object both fills a typed field and is kept untyped here for listener removal.
    view = Utils.findRequiredView(source, R.id.llDemo, "field 'mLlDemo' and method 'onViewClicked'");
    target.mLlDemo = Utils.castView(view, R.id.llDemo, "field 'mLlDemo'", LinearLayout.class);
    view2131297534 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler; adding a new clickable view means adding a
        // matching id case inside LoginActivity.onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.ivUserName, "field 'mIvUserName'", ImageView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flCancel, "field 'mFlCancel' and method 'onViewClicked'");
    target.mFlCancel = Utils.castView(view, R.id.flCancel, "field 'mFlCancel'", FrameLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'mIvDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flDown, "field 'mFlDown' and method 'onViewClicked'");
    target.mFlDown = Utils.castView(view, R.id.flDown, "field 'mFlDown'", FrameLayout.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two underline views are bound as plain View with no cast, so any view class with these
    // ids is accepted.
    target.mLineUser = Utils.findRequiredView(source, R.id.lineUser, "field 'mLineUser'");
    target.mLineUserGray = Utils.findRequiredView(source, R.id.lineUserGray, "field 'mLineUserGray'");
    // Only bound here; this binder attaches neither an adapter nor a listener to the history list.
    target.mRecyclerViewHis = Utils.findRequiredViewAsType(source, R.id.recyclerViewHis, "field 'mRecyclerViewHis'", RecyclerView.class);
    target.mIvPwd = Utils.findRequiredViewAsType(source, R.id.ivPwd, "field 'mIvPwd'", ImageView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flEye, "field 'mFlEye' and method 'onViewClicked'");
    target.mFlEye = Utils.castView(view, R.id.flEye, "field 'mFlEye'", FrameLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flHideEye, "field 'mFlHideEye' and method 'onViewClicked'");
    target.mFlHideEye = Utils.castView(view, R.id.flHideEye, "field 'mFlHideEye'", FrameLayout.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinePwd = Utils.findRequiredView(source, R.id.linePwd, "field 'mLinePwd'");
    target.mLinePwdGray = Utils.findRequiredView(source, R.id.linePwdGray, "field 'mLinePwdGray'");
    // The login button is wired the same way as the other clickable views; the actual login logic
    // lives in the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResetPwd, "field 'mTvResetPwd' and method 'onViewClicked'");
    target.mTvResetPwd = Utils.castView(view, R.id.tvResetPwd, "field 'mTvResetPwd'", AutoFitTextView.class);
    view2131298999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike llDemo above, tvDemo and tvGuest get a field but no click listener, so taps on them
    // reach onViewClicked only if a clickable parent such as llDemo receives them.
    target.mTvDemo = Utils.findRequiredViewAsType(source, R.id.tvDemo, "field 'mTvDemo'", AutoFitTextView.class);
    target.mTvGuest = Utils.findRequiredViewAsType(source, R.id.tvGuest, "field 'mTvGuest'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tvRegister, "field 'mTvRegister'", AutoFitTextView.class);
    view2131298990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'mRlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llTool, "field 'mLlTool' and method 'onViewClicked'");
    target.mLlTool = Utils.castView(view, R.id.llTool, "field 'mLlTool'", LinearLayout.class);
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhoneRegister, "field 'mLlPhoneRegister' and method 'onViewClicked'");
    target.mLlPhoneRegister = Utils.castView(view, R.id.llPhoneRegister, "field 'mLlPhoneRegister'", LinearLayout.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWXLogin, "field 'mLlWXLogin' and method 'onViewClicked'");
    target.mLlWXLogin = Utils.castView(view, R.id.llWXLogin, "field 'mLlWXLogin'", LinearLayout.class);
    view2131297632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQQLogin, "field 'mLlQQLogin' and method 'onViewClicked'");
    target.mLlQQLogin = Utils.castView(view, R.id.llQQLogin, "field 'mLlQQLogin'", LinearLayout.class);
    view2131297593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout holds two login blocks and two tool bars, a CN and an EN set; this binder binds
    // all of them and leaves the choice of which to show to the activity.
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'mLlLogin'", LinearLayout.class);
    target.mRlToolCN = Utils.findRequiredViewAsType(source, R.id.rlToolCN, "field 'mRlToolCN'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llWifiConfig, "field 'mLlWifiConfig' and method 'onViewClicked'");
    target.mLlWifiConfig = Utils.castView(view, R.id.llWifiConfig, "field 'mLlWifiConfig'", LinearLayout.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDebug, "field 'mLlDebug' and method 'onViewClicked'");
    target.mLlDebug = Utils.castView(view, R.id.llDebug, "field 'mLlDebug'", LinearLayout.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLoginEn = Utils.findRequiredViewAsType(source, R.id.llLoginEn, "field 'mLlLoginEn'", LinearLayout.class);
    target.mRlToolEN = Utils.findRequiredViewAsType(source, R.id.rlToolEN, "field 'mRlToolEN'", RelativeLayout.class);
    // The id clAll is bound to the field mRlAll, and the required class is ConstraintLayout, so a
    // layout change to that root view must keep this type.
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.clAll, "field 'mRlAll'", ConstraintLayout.class);
    target.tvConfigureWifi = Utils.findRequiredViewAsType(source, R.id.tv_configure_wifi, "field 'tvConfigureWifi'", AutofitTextViewThree.class);
    target.tvLocalWifi = Utils.findRequiredViewAsType(source, R.id.tv_local_wifi, "field 'tvLocalWifi'", AutofitTextViewThree.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tvBox'", AutofitTextViewThree.class);
    // ivFacebook, ivLinked and ivTwitter have no activity field; they are looked up only to
    // receive a click listener, so the activity can react to them solely through their ids in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivFacebook, "method 'onViewClicked'");
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLinked, "method 'onViewClicked'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTwitter, "method 'onViewClicked'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops every reference this binder created so the activity and its views can be released;
   * subclasses overriding it must call super, as required by the annotation.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here with IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared before the fields, so even if a later step throws, the
    // instance already counts as cleared.
    this.target = null;

    // Nulls every view field the constructor assigned on the activity, including the ones that
    // only hold views and have no listener.
    target.mIvIcon = null;
    target.mLlDemo = null;
    target.mIvUserName = null;
    target.mEtUserName = null;
    target.mFlCancel = null;
    target.mIvDown = null;
    target.mFlDown = null;
    target.mLineUser = null;
    target.mLineUserGray = null;
    target.mRecyclerViewHis = null;
    target.mIvPwd = null;
    target.mEtPwd = null;
    target.mFlEye = null;
    target.mFlHideEye = null;
    target.mLinePwd = null;
    target.mLinePwdGray = null;
    target.mBtnLogin = null;
    target.mTvResetPwd = null;
    target.mTvDemo = null;
    target.mTvGuest = null;
    target.mTvRegister = null;
    target.mRlLogin = null;
    target.mLlTool = null;
    target.mLlPhoneRegister = null;
    target.mLlWXLogin = null;
    target.mLlQQLogin = null;
    target.mLlLogin = null;
    target.mRlToolCN = null;
    target.mLlWifiConfig = null;
    target.mLlDebug = null;
    target.mLlLoginEn = null;
    target.mRlToolEN = null;
    target.mRlAll = null;
    target.tvConfigureWifi = null;
    target.tvLocalWifi = null;
    target.tvBox = null;

    // Each listener is detached before its field is nulled; the pairs must stay in this order, or
    // setOnClickListener would be called on null.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131298999.setOnClickListener(null);
    view2131298999 = null;
    view2131298990.setOnClickListener(null);
    view2131298990 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
