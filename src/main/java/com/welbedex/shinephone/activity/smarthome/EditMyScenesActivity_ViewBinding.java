package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

/**
 * Binds EditMyScenesActivity's widgets and sends clicks on ivLeft, tvRight and clHead to its one
 * onViewClicked, which must tell them apart by id.
 */
public class EditMyScenesActivity_ViewBinding implements Unbinder {
  private EditMyScenesActivity target;

  private View view2131297162;

  private View view2131299140;

  private View view2131299002;

  /**
   * Reads from the decor view, so call it after setContentView; missing required views throw.
   */
  @UiThread
  public EditMyScenesActivity_ViewBinding(EditMyScenesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyScenesActivity_ViewBinding(final EditMyScenesActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297162 = view;
    // The debouncing listener ignores a click that comes before the previous one has been released
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AutoFitTextViewTwo.class);
    target.rvScenes = Utils.findRequiredViewAsType(source, R.id.rvScenes, "field 'rvScenes'", RecyclerView.class);
    // clHead has no field on the activity; it is bound for its click only.
    view = Utils.findRequiredView(source, R.id.clHead, "method 'onViewClicked'");
    view2131299140 = view;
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
    EditMyScenesActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvName = null;
    target.rvScenes = null;

    // The anonymous listeners hold the activity, so they are cleared along with the stored views.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299140.setOnClickListener(null);
    view2131299140 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
  }
}
