/*
 * Binds TimerSetActivity's title, right-hand button and four NumberPicker fields to views found by
 * id, and routes clicks on tvRight and ivLeft to its onViewClicked. The binding keeps those two
 * clickable views so unbind can detach their listeners. unbind clears the activity's fields and
 * may run only once.
 */
package com.welbedex.shinephone.activity.newset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.NumberPicker;

public class TimerSetActivity_ViewBinding implements Unbinder {
  private TimerSetActivity target;

  /**
   * This field and the next hold the tvRight and ivLeft views. They are kept only so unbind can
   * remove their click listeners.
   */
  private View view2131299002;

  private View view2131297162;

  @UiThread
  public TimerSetActivity_ViewBinding(TimerSetActivity target) {
    // Searches the whole window decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerSetActivity_ViewBinding(TimerSetActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    View view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four pickers get no listeners, so only the two title-bar views report clicks through
    // this binding.
    target.mNpChoose1 = Utils.findRequiredViewAsType(source, R.id.np_choose1, "field 'mNpChoose1'", NumberPicker.class);
    target.mNpChoose2 = Utils.findRequiredViewAsType(source, R.id.np_choose2, "field 'mNpChoose2'", NumberPicker.class);
    target.mNpChoose1End = Utils.findRequiredViewAsType(source, R.id.np_choose1_end, "field 'mNpChoose1End'", NumberPicker.class);
    target.mNpChoose2End = Utils.findRequiredViewAsType(source, R.id.np_choose2_end, "field 'mNpChoose2End'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view2131297162 = view;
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
    TimerSetActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mNpChoose1 = null;
    target.mNpChoose2 = null;
    target.mNpChoose1End = null;
    target.mNpChoose2End = null;

    // Detaching the listeners removes their captured reference to the activity; nulling the fields
    // releases the views.
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
