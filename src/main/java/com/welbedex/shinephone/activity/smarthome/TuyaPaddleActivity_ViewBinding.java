package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds TuyaPaddleActivity's views by id and sends clicks on five views to paddleSwitch. unbind()
 * undoes this and may be called only once.
 */
public class TuyaPaddleActivity_ViewBinding implements Unbinder {
    private TuyaPaddleActivity target;
    private View view_to_add_device;
    private View view_tv_paddle_status;
    private View view_ll_paddle_switch;
    private View view_ll_setting;
    private View view_ll_delete;

    @UiThread
    public TuyaPaddleActivity_ViewBinding(TuyaPaddleActivity target) {
        // Looks views up in the window's decor view, so the activity's content view must already
        // be set. Otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuyaPaddleActivity_ViewBinding(final TuyaPaddleActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.rlPaddle = Utils.findRequiredViewAsType(source, R.id.rl_paddle, "field 'rlPaddle'", RelativeLayout.class);
        target.emptyPage = Utils.findRequiredViewAsType(source, R.id.smart_home_empty_page, "field 'emptyPage'", LinearLayout.class);
        target.mRvPaddle = Utils.findRequiredViewAsType(source, R.id.rv_paddle, "field 'mRvPaddle'", RecyclerView.class);
        target.mRvPaddleData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvPaddleData'", RecyclerView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_paddle_status, "field 'mIvStatus'", ImageView.class);
        // This view is both a field and a click target, so the description names both. A missing
        // view then reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_paddle_status, "field 'mTvStatus' and method 'paddleSwitch'");
        target.mTvStatus = Utils.castView(view, R.id.tv_paddle_status, "field 'mTvStatus'", TextView.class);
        // Click views are kept here as well as in the target's fields, so unbind can still detach
        // their listeners after the target's fields are nulled.
        view_tv_paddle_status = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so
        // paddleSwitch is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paddleSwitch(p0);
            }
        });
        target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
        target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_add_device, "method 'paddleSwitch'");
        view_to_add_device = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paddleSwitch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_paddle_switch, "method 'paddleSwitch'");
        view_ll_paddle_switch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paddleSwitch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'paddleSwitch'");
        view_ll_setting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paddleSwitch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'paddleSwitch'");
        view_ll_delete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paddleSwitch(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TuyaPaddleActivity target = this.target;
        // A second unbind fails here, because the target is cleared before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.rlPaddle = null;
        target.emptyPage = null;
        target.mRvPaddle = null;
        target.mRvPaddleData = null;
        target.ivSetting = null;
        target.ivDelete = null;
        target.mIvStatus = null;
        target.mTvStatus = null;
        target.mIvSwitch = null;
        target.mTvSwitch = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        view_to_add_device.setOnClickListener(null);
        view_to_add_device = null;
        view_tv_paddle_status.setOnClickListener(null);
        view_tv_paddle_status = null;
        view_ll_paddle_switch.setOnClickListener(null);
        view_ll_paddle_switch = null;
        view_ll_setting.setOnClickListener(null);
        view_ll_setting = null;
        view_ll_delete.setOnClickListener(null);
        view_ll_delete = null;
    }
}
