/*
 * Binds the login screen's views into the fields of a TuYaLoginActivity, routes clicks on two of
 * its buttons to the activity's handler, and undoes all of it on unbind. The constructor looks up
 * each view by id under a root view and stores it in the activity, so those fields can be used
 * only between construction and unbind(). The login and demo buttons are also kept here, because
 * their listeners must be removed later. unbind() clears the target first, so a second call fails
 * at once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Holds the bound activity and the two clickable views, so unbind() can clear both fields and
 * listeners.
 */
public class TuYaLoginActivity_ViewBinding implements Unbinder {
  private TuYaLoginActivity target;

  /**
   * Kept only so that unbind() can detach the listener set on the login button.
   */
  private View buttonLoginView;

  /**
   * Kept only so that unbind() can detach the listener set on the demo button.
   */
  private View buttonDemoView;

  @UiThread
  public TuYaLoginActivity_ViewBinding(TuYaLoginActivity target) {
    // Uses the window's decor view as the root, so every id below must be in the activity's
    // content view; a missing id makes the lookup throw rather than leave the field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuYaLoginActivity_ViewBinding(final TuYaLoginActivity target, View source) {
    this.target = target;

    target.mFlMore = Utils.findRequiredViewAsType(source, R.id.flMore, "field 'mFlMore'", FrameLayout.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageView1'", ImageView.class);
    target.mEditTextUsername = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'mEditTextUsername'", EditText.class);
    target.mImageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'mImageView4'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
    target.mEditTextPwd = Utils.findRequiredViewAsType(source, R.id.editText_pwd, "field 'mEditTextPwd'", EditText.class);
    target.mImageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'mImageView5'", ImageView.class);
    target.mButtonRegister = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'mButtonRegister'", Button.class);
    target.mButtonMimaback = Utils.findRequiredViewAsType(source, R.id.button_mimaback, "field 'mButtonMimaback'", Button.class);
    target.mSetServer = Utils.findRequiredViewAsType(source, R.id.setServer, "field 'mSetServer'", Button.class);
    // Looked up as a plain View first because the same view both fills mButtonLogin and receives a
    // listener; the message names both uses so that a missing id reports them.
    View view = Utils.findRequiredView(source, R.id.button_login, "field 'mButtonLogin' and method 'onViewClicked'");
    target.mButtonLogin = Utils.castView(view, R.id.button_login, "field 'mButtonLogin'", Button.class);
    buttonLoginView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mButtonMark = Utils.findRequiredViewAsType(source, R.id.button_mark, "field 'mButtonMark'", Button.class);
    target.mEtServer = Utils.findRequiredViewAsType(source, R.id.etServer, "field 'mEtServer'", EditText.class);
    target.mBtnServer = Utils.findRequiredViewAsType(source, R.id.btnServer, "field 'mBtnServer'", Button.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.LinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    // The demo button shares onViewClicked with the login button; the handler gets the clicked
    // view and must tell the two apart by it.
    view = Utils.findRequiredView(source, R.id.button_demo, "field 'mButtonDemo' and method 'onViewClicked'");
    target.mButtonDemo = Utils.castView(view, R.id.button_demo, "field 'mButtonDemo'", Button.class);
    buttonDemoView = view;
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
    TuYaLoginActivity target = this.target;
    // Reading and clearing target before anything else makes unbind() one-shot: a repeat call
    // throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlMore = null;
    target.mImageView3 = null;
    target.mImageView1 = null;
    target.mEditTextUsername = null;
    target.mImageView4 = null;
    target.mImageView2 = null;
    target.mEditTextPwd = null;
    target.mImageView5 = null;
    target.mButtonRegister = null;
    target.mButtonMimaback = null;
    target.mSetServer = null;
    target.mButtonLogin = null;
    target.mButtonMark = null;
    target.mEtServer = null;
    target.mBtnServer = null;
    target.mLinearLayout1 = null;
    target.mButtonDemo = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    buttonDemoView.setOnClickListener(null);
    buttonDemoView = null;
  }
}
