package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views and click handlers of OssPVGridSingleSetActivity; unbind() clears them again.
 */
public class OssPVGridSingleSetActivity_ViewBinding implements Unbinder {
    private OssPVGridSingleSetActivity target;

    private View ivLeftView;
    private View btnOKView;

    @UiThread
    public OssPVGridSingleSetActivity_ViewBinding(OssPVGridSingleSetActivity target) {
        // Without a source view, the views are looked up in the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssPVGridSingleSetActivity_ViewBinding(final OssPVGridSingleSetActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        // The view is kept so that unbind() can remove its listener.
        ivLeftView = view;
        // The debouncing listener ignores a click that follows too closely, so one tap opens one
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
        btnOKView = view;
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
        OssPVGridSingleSetActivity target = this.target;
        // A second unbind() throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvTitle2 = null;
        target.mEtContent = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnOKView.setOnClickListener(null);
        btnOKView = null;
    }
}
