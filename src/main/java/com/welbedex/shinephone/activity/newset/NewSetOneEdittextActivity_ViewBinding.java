package com.welbedex.shinephone.activity.newset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds the views and click handlers of NewSetOneEdittextActivity; unbind() clears them again.
 */
public class NewSetOneEdittextActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind(). A second unbind() throws because of it.
     */
    private NewSetOneEdittextActivity target;

    private View ivLeftView;
    private View tvRightView;
    private View btnOKView;

    @UiThread
    public NewSetOneEdittextActivity_ViewBinding(NewSetOneEdittextActivity target) {
        // The decor view is used as the search root, so this must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSetOneEdittextActivity_ViewBinding(final NewSetOneEdittextActivity target, View source) {
        this.target = target;

        View view;
        // ivLeft and tvRight are both fields and click sources. Their raw Views are kept
        // separately so the listeners can be removed in unbind().
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each required lookup throws if the id is missing or the view has another type. That
        // makes a mismatched layout fail here rather than later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
        target.mTvTitleNote = Utils.findRequiredViewAsType(source, R.id.tvTitleNote, "field 'mTvTitleNote'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
        target.mTvReadContent = Utils.findRequiredViewAsType(source, R.id.tvReadContent, "field 'mTvReadContent'", TextView.class);
        // btnOK has a click handler but no field. btnOKView is the only reference to it, and
        // unbind() needs that reference.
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
        NewSetOneEdittextActivity target = this.target;
        // This rejects a second unbind(). The target was already cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on, the activity's view fields are null.
        target.mIvLeft = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvTitle2 = null;
        target.mTvTitleNote = null;
        target.mEtContent = null;
        target.mTvUnit = null;
        target.mTvReadContent = null;

        // The listeners close over the activity. Removing them from the kept Views lets the views
        // stop referencing it.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnOKView.setOnClickListener(null);
        btnOKView = null;
    }
}
