/*
 * ButterKnife view binder for OssJKMixSetActivity. The constructor looks up R.id.recycleView under
 * the given root view (the window's decor view by default) and stores it in mRecyclerView,
 * throwing if the view is missing or is not a RecyclerView. unbind clears that field and works
 * only once; a second call throws IllegalStateException.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssJKMixSetActivity_ViewBinding implements Unbinder {
    private OssJKMixSetActivity target;

    @UiThread
    public OssJKMixSetActivity_ViewBinding(OssJKMixSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssJKMixSetActivity_ViewBinding(OssJKMixSetActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OssJKMixSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
