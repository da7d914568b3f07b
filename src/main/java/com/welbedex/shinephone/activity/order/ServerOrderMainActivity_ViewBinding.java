package com.welbedex.shinephone.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.MyListView;

/**
 * Binds the list, search field, search frame and refresh layout to the activity, and wires the
 * frame's click to flSearch.
 */
public class ServerOrderMainActivity_ViewBinding implements Unbinder {
  private ServerOrderMainActivity target;

  private View viewFlSearch;

  @UiThread
  public ServerOrderMainActivity_ViewBinding(ServerOrderMainActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerOrderMainActivity_ViewBinding(final ServerOrderMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is absent from the layout, naming the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flSearch, "field 'flSearch' and method 'flSearch'");
    target.flSearch = Utils.castView(view, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    // Kept so unbind can remove the listener after the target's field is nulled.
    viewFlSearch = view;
    // Debounced, so rapid repeated taps trigger flSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flSearch(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderMainActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.etContent = null;
    target.flSearch = null;
    target.swipeRefreshLayout = null;

    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
  }
}
