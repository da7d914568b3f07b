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
 * Binds the views and click handlers of NewSetTwoEdittextActivity; unbind() clears them again.
 */
public class NewSetTwoEdittextActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind(). A second unbind() then throws.
     */
    private NewSetTwoEdittextActivity target;

    private View tvRightView;
    private View btnOKView;
    private View ivLeftView;

    @UiThread
    public NewSetTwoEdittextActivity_ViewBinding(NewSetTwoEdittextActivity target) {
        // The decor view is the search root, so this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSetTwoEdittextActivity_ViewBinding(final NewSetTwoEdittextActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. A layout missing any of these ids, or using another view type,
        // throws at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        // ivLeft and tvRight are fields and click sources. Their raw Views are kept so their
        // listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
        target.mTvReadContent = Utils.findRequiredViewAsType(source, R.id.tvReadContent, "field 'mTvReadContent'", TextView.class);
        // The second input row uses the same names with a trailing 2 (or 22 for its title) and is
        // required just like the first. A single-input layout cannot be used with this class.
        target.mTvTitle22 = Utils.findRequiredViewAsType(source, R.id.tvTitle22, "field 'mTvTitle22'", TextView.class);
        target.mTvTitleNote2 = Utils.findRequiredViewAsType(source, R.id.tvTitleNote2, "field 'mTvTitleNote2'", TextView.class);
        target.mTvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'mTvUnit2'", TextView.class);
        target.mEtContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'mEtContent2'", EditText.class);
        target.mTvReadContent2 = Utils.findRequiredViewAsType(source, R.id.tvReadContent2, "field 'mTvReadContent2'", TextView.class);
        // btnOK is click-only, with no activity field. btnOKView is the only handle for detaching
        // its listener.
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
        NewSetTwoEdittextActivity target = this.target;
        // A repeated unbind() fails here because target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, all thirteen view fields of the activity read as null.
        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvRight = null;
        target.mTvTitle2 = null;
        target.mTvTitleNote = null;
        target.mTvUnit = null;
        target.mEtContent = null;
        target.mTvReadContent = null;
        target.mTvTitle22 = null;
        target.mTvTitleNote2 = null;
        target.mTvUnit2 = null;
        target.mEtContent2 = null;
        target.mTvReadContent2 = null;

        // The three listeners hold the activity, so each kept click view is detached.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnOKView.setOnClickListener(null);
        btnOKView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
