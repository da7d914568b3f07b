/*
 * Generated ButterKnife binding for QXBindActivity. It finds each annotated view in a root view,
 * casts it to the field's declared type and assigns it to the target's field. It also routes the
 * send-code, OK and bind-user buttons to onViewClicked through a debouncing listener. unbind
 * reverses all of this and may run only once.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class QXBindActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the binding can clear the activity's fields; null afterwards marks the
   * binding as cleared.
   */
  private QXBindActivity target;

  /**
   * Button references kept only so unbind can detach their click listeners.
   */
  private View btnSendCodeView;

  private View btnOkView;

  private View btnUserView;

  @UiThread
  public QXBindActivity_ViewBinding(QXBindActivity target) {
    // Defaults the root to the window's decor view, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QXBindActivity_ViewBinding(final QXBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mEtAreaCode = Utils.findRequiredViewAsType(source, R.id.etAreaCode, "field 'mEtAreaCode'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    // The view is looked up once and then used both for the field and for the click listener, so
    // both share the same instance.
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
    target.mBtnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'mBtnSendCode'", Button.class);
    btnSendCodeView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a double tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVCode = Utils.findRequiredViewAsType(source, R.id.etVCode, "field 'mEtVCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btnOk, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnUser, "field 'mBtnUser' and method 'onViewClicked'");
    target.mBtnUser = Utils.castView(view, R.id.btnUser, "field 'mBtnUser'", Button.class);
    btnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mLlPhoneContainer = Utils.findRequiredViewAsType(source, R.id.llPhoneContainer, "field 'mLlPhoneContainer'", LinearLayout.class);
    target.mLlUserContainer = Utils.findRequiredViewAsType(source, R.id.llUserContainer, "field 'mLlUserContainer'", LinearLayout.class);
    // headerView is assigned as a plain View, with no cast, because the field is declared as View.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QXBindActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAreaCode = null;
    target.mEtPhone = null;
    target.mBtnSendCode = null;
    target.mEtVCode = null;
    target.mBtnOk = null;
    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mBtnUser = null;
    target.mRadioGroup = null;
    target.mLlPhoneContainer = null;
    target.mLlUserContainer = null;
    target.headerView = null;

    // Detaching the listeners stops the buttons from holding references back to the activity
    // through these anonymous classes.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnUserView.setOnClickListener(null);
    btnUserView = null;
  }
}
