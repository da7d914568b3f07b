package com.welbedex.shinephone.activity.tigo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoAddInvAdapter;
import com.welbedex.shinephone.bean.tigo.TigoAddAuthBean;
import com.welbedex.shinephone.bean.tigo.TigoInvSnBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** What butterknife generates for TigoAddInvActivity: its bound views and click handlers. */
public class TigoAddInvActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks a finished unbind.
     */
    private TigoAddInvActivity target;

    private View view_ivLeft;
    private View view_tvRight;

    @UiThread
    public TigoAddInvActivity_ViewBinding(TigoAddInvActivity target) {
        // Searches from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TigoAddInvActivity_ViewBinding(final TigoAddInvActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tvTitle is missing or is not an AutoFitTextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        view_tvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        // ivLeft has no activity field. It is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        view_ivLeft = view;
        // Goes to the same onViewClicked as tvRight, which branches on the view id.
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
        TigoAddInvActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRecycleView = null;

        // The listeners captured target; removing them drops that reference from the views.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
    }
}
