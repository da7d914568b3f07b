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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoInvAdapter;
import com.welbedex.shinephone.bean.tigo.TigoSelectInvBean;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.qfdqc.views.seattable.SeatBean;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** What butterknife generates for TigoInvActivity: its bound views and click handlers. */
public class TigoInvActivity_ViewBinding implements Unbinder {
    /**
     * This is cleared by unbind(). A null value means the bindings are gone.
     */
    private TigoInvActivity target;

    /**
     * The clickable views are kept only so unbind() can detach their listeners.
     */
    private View view_ivLeft;
    private View view_tvRight;

    @UiThread
    public TigoInvActivity_ViewBinding(TigoInvActivity target) {
        // This binds against the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TigoInvActivity_ViewBinding(final TigoInvActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        // findRequiredView throws if the id is missing from the layout. The quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        view_tvRight = view;
        // The debouncing listener drops a repeated tap that arrives before the main thread runs
        // again, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        // ivLeft gets no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        view_ivLeft = view;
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
        TigoInvActivity target = this.target;
        // A second unbind() fails loudly rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRecycleView = null;

        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
    }
}
