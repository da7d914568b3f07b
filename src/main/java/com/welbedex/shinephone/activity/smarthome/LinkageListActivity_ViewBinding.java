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

/**
 * Binds LinkageListActivity's header and list. ivLeft and ivRight both call onViewClicked, which
 * must tell them apart by the view passed in.
 */
public class LinkageListActivity_ViewBinding implements Unbinder {
  private LinkageListActivity target;

  private View view2131297162;

  private View view2131299257;

  /**
   * Uses the window's decor view as the lookup root, so call this only after the content view is
   * set.
   */
  @UiThread
  public LinkageListActivity_ViewBinding(LinkageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageListActivity_ViewBinding(final LinkageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view2131299257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Can be called only once; a second call throws IllegalStateException. Listeners are removed
   * because each one captures target.
   */
  @Override
  @CallSuper
  public void unbind() {
    LinkageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headerView = null;
    target.recyclerView = null;

    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131299257.setOnClickListener(null);
    view2131299257 = null;
  }
}
