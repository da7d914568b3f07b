package com.welbedex.shinephone.activity.tigo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoInverterParamAdapter;
import com.welbedex.shinephone.bean.tigo.TigoInverterParamBean;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import java.util.ArrayList;
import java.util.List;

/** What butterknife generates for TigoPanelParamActivity: its bound views and click handlers. */
public class TigoPanelParamActivity_ViewBinding implements Unbinder {
    /**
     * This is cleared by unbind(). A null value means the bindings are gone.
     */
    private TigoPanelParamActivity target;

    private View view_ivLeft;

    @UiThread
    public TigoPanelParamActivity_ViewBinding(TigoPanelParamActivity target) {
        // This binds against the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TigoPanelParamActivity_ViewBinding(final TigoPanelParamActivity target, View source) {
        this.target = target;

        View view;
        // mTvName must be an AutoFitTextViewTwo in the layout, or the cast fails at bind time.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", AutoFitTextViewTwo.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        view_ivLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, since ivLeft is the only clickable view.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TigoPanelParamActivity target = this.target;
        // A second unbind() fails loudly rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvTime = null;
        target.mTvTitle = null;
        target.mRecycleView = null;

        // Detaching the listener drops the inner class's reference to the activity.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
    }
}
