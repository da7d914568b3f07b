package com.welbedex.shinephone.activity.tigo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoToolAdapter;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.welbedex.shinephone.util.max.MaxWifiParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.qfdqc.views.seattable.PanelBean;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/** What butterknife generates for TigoToolConfigActivity: its bound views and click handlers. */
public class TigoToolConfigActivity_ViewBinding implements Unbinder {
    /**
     * This is cleared by unbind(). A null value means the bindings are gone.
     */
    private TigoToolConfigActivity target;

    private View view_ivLeft;
    private View view_tvRight;

    @UiThread
    public TigoToolConfigActivity_ViewBinding(TigoToolConfigActivity target) {
        // This binds against the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TigoToolConfigActivity_ViewBinding(final TigoToolConfigActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        // A missing id throws at bind time. The quoted text names the field and method in the
        // error message.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", TextView.class);
        view_tvRight = view;
        // Both clickable views call the same onViewClicked(View). Debouncing drops a repeated tap
        // that arrives before the main thread runs again.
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
        TigoToolConfigActivity target = this.target;
        // A second unbind() fails loudly rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRecycleView = null;

        // Detaching the listeners drops the inner classes' reference to the activity.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
    }
}
