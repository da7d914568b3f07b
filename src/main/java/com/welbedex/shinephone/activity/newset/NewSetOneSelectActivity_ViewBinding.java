package com.welbedex.shinephone.activity.newset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views and click handlers of NewSetOneSelectActivity; unbind() clears them again.
 */
public class NewSetOneSelectActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind(). That is how a repeated unbind() is detected.
     */
    private NewSetOneSelectActivity target;

    private View btnOKView;
    private View ivLeftView;
    private View tvContentView;
    private View tvRightView;

    @UiThread
    public NewSetOneSelectActivity_ViewBinding(NewSetOneSelectActivity target) {
        // The search root is the window's decor view, so this is valid only once the content view
        // is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSetOneSelectActivity_ViewBinding(final NewSetOneSelectActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. A missing id or a wrong view type throws here, naming the
        // field from the quoted text.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
        // tvContent is both a field and a click source. The selection is opened by tapping the
        // text itself, so its listener must be kept and removed like the buttons'.
        view = Utils.findRequiredView(source, R.id.tvContent, "field 'mTvContent' and method 'onViewClicked'");
        target.mTvContent = Utils.castView(view, R.id.tvContent, "field 'mTvContent'", TextView.class);
        tvContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitleNote = Utils.findRequiredViewAsType(source, R.id.tvTitleNote, "field 'mTvTitleNote'", TextView.class);
        target.mTvReadContent = Utils.findRequiredViewAsType(source, R.id.tvReadContent, "field 'mTvReadContent'", TextView.class);
        // btnOK and ivLeft are click-only, with no field on the activity. Their listeners can only
        // be reached through btnOKView and ivLeftView.
        view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
        btnOKView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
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
        NewSetOneSelectActivity target = this.target;
        // A second unbind() fails here because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields read as null after this point.
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvTitle2 = null;
        target.mTvContent = null;
        target.mTvTitleNote = null;
        target.mTvReadContent = null;

        // All four click views are detached so their listeners, which hold the activity, are
        // released.
        btnOKView.setOnClickListener(null);
        btnOKView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvContentView.setOnClickListener(null);
        tvContentView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
