package com.welbedex.shinephone.activity.mix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds the views of a MixSetAcDisChargeActivity layout onto its fields and routes every bound click
 * to target.onViewClicked.
 */
public class MixSetAcDisChargeActivity_ViewBinding implements Unbinder {
    /**
     * This is null once unbind() has run. unbind() relies on that to reject a second call.
     */
    private MixSetAcDisChargeActivity target;

    private View btnTime1View;
    private View btnTime2View;
    private View btnFinishView;
    private View value5View;
    private View btnOn1View;
    private View btnOn2View;
    private View btnOn3View;
    private View btn2Time1View;
    private View btn2Time2View;
    private View btn3Time1View;
    private View btn3Time2View;

    /**
     * This binds against the window's decor view, so it must run after setContentView. Before
     * that, the required lookups find nothing and throw.
     */
    @UiThread
    public MixSetAcDisChargeActivity_ViewBinding(MixSetAcDisChargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MixSetAcDisChargeActivity_ViewBinding(final MixSetAcDisChargeActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. A layout missing one of these ids, or holding a view of
        // another type, throws at bind time with the quoted field text in the message.
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'mTvName1'", AutoFitTextView.class);
        target.mValue3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'mValue3'", EditText.class);
        target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'mTvName3'", AutoFitTextView.class);
        target.mValue4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'mValue4'", EditText.class);
        target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tvName4, "field 'mTvName4'", AutoFitTextView.class);
        // value5 is both a field and a click source. The raw View is also kept in value5View so
        // unbind() can detach its listener even after the activity's field is nulled.
        view = Utils.findRequiredView(source, R.id.value5, "field 'mValue5' and method 'onViewClicked'");
        target.mValue5 = Utils.castView(view, R.id.value5, "field 'mValue5'", Button.class);
        value5View = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the previous
        // debounced click has been dispatched, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven click views share this one handler, which has to tell them apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        target.mTvName5 = Utils.findRequiredViewAsType(source, R.id.tvName5, "field 'mTvName5'", AutoFitTextView.class);
        view = Utils.findRequiredView(source, R.id.btnTime1, "field 'mBtnTime1' and method 'onViewClicked'");
        target.mBtnTime1 = Utils.castView(view, R.id.btnTime1, "field 'mBtnTime1'", Button.class);
        btnTime1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTime2, "field 'mBtnTime2' and method 'onViewClicked'");
        target.mBtnTime2 = Utils.castView(view, R.id.btnTime2, "field 'mBtnTime2'", Button.class);
        btnTime2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2Time1, "field 'mBtn2Time1' and method 'onViewClicked'");
        target.mBtn2Time1 = Utils.castView(view, R.id.btn2Time1, "field 'mBtn2Time1'", Button.class);
        btn2Time1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2Time2, "field 'mBtn2Time2' and method 'onViewClicked'");
        target.mBtn2Time2 = Utils.castView(view, R.id.btn2Time2, "field 'mBtn2Time2'", Button.class);
        btn2Time2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3Time1, "field 'mBtn3Time1' and method 'onViewClicked'");
        target.mBtn3Time1 = Utils.castView(view, R.id.btn3Time1, "field 'mBtn3Time1'", Button.class);
        btn3Time1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3Time2, "field 'mBtn3Time2' and method 'onViewClicked'");
        target.mBtn3Time2 = Utils.castView(view, R.id.btn3Time2, "field 'mBtn3Time2'", Button.class);
        btn3Time2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish' and method 'onViewClicked'");
        target.mBtnFinish = Utils.castView(view, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three LinearLayouts (mLlAcContent, mLlContent3, mLlContent4) are bound as fields
        // only and get no click listener.
        target.mLlAcContent = Utils.findRequiredViewAsType(source, R.id.llAcContent, "field 'mLlAcContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnOn1, "field 'mBtnOn1' and method 'onViewClicked'");
        target.mBtnOn1 = Utils.castView(view, R.id.btnOn1, "field 'mBtnOn1'", Button.class);
        btnOn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOn2, "field 'mBtnOn2' and method 'onViewClicked'");
        target.mBtnOn2 = Utils.castView(view, R.id.btnOn2, "field 'mBtnOn2'", Button.class);
        btnOn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOn3, "field 'mBtnOn3' and method 'onViewClicked'");
        target.mBtnOn3 = Utils.castView(view, R.id.btnOn3, "field 'mBtnOn3'", Button.class);
        btnOn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlContent3 = Utils.findRequiredViewAsType(source, R.id.llContent3, "field 'mLlContent3'", LinearLayout.class);
        target.mLlContent4 = Utils.findRequiredViewAsType(source, R.id.llContent4, "field 'mLlContent4'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field nulled before anything else. A repeated unbind() then
        // fails at the check instead of clearing views twice.
        MixSetAcDisChargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields read as null. Code running after unbind() must
        // not touch them.
        target.mTvName1 = null;
        target.mValue3 = null;
        target.mTvName3 = null;
        target.mValue4 = null;
        target.mTvName4 = null;
        target.mValue5 = null;
        target.mTvName5 = null;
        target.mBtnTime1 = null;
        target.mBtnTime2 = null;
        target.mBtn2Time1 = null;
        target.mBtn2Time2 = null;
        target.mBtn3Time1 = null;
        target.mBtn3Time2 = null;
        target.mBtnFinish = null;
        target.mLlAcContent = null;
        target.mBtnOn1 = null;
        target.mBtnOn2 = null;
        target.mBtnOn3 = null;
        target.mLlContent3 = null;
        target.mLlContent4 = null;

        // Each anonymous listener holds the activity, so every one of the eleven kept click views
        // is detached here. A new click binding needs its own field and its own line in this
        // block.
        btnTime1View.setOnClickListener(null);
        btnTime1View = null;
        btnTime2View.setOnClickListener(null);
        btnTime2View = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        value5View.setOnClickListener(null);
        value5View = null;
        btnOn1View.setOnClickListener(null);
        btnOn1View = null;
        btnOn2View.setOnClickListener(null);
        btnOn2View = null;
        btnOn3View.setOnClickListener(null);
        btnOn3View = null;
        btn2Time1View.setOnClickListener(null);
        btn2Time1View = null;
        btn2Time2View.setOnClickListener(null);
        btn2Time2View = null;
        btn3Time1View.setOnClickListener(null);
        btn3Time1View = null;
        btn3Time2View.setOnClickListener(null);
        btn3Time2View = null;
    }
}
