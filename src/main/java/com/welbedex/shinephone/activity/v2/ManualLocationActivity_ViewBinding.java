package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds the views and the OK handler of ManualLocationActivity; unbind() clears them again.
 */
public class ManualLocationActivity_ViewBinding implements Unbinder {
    private ManualLocationActivity target;

    private View btnNextView;

    @UiThread
    public ManualLocationActivity_ViewBinding(ManualLocationActivity target) {
        // Views are looked up under the window's decor view, so setContentView must have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManualLocationActivity_ViewBinding(final ManualLocationActivity target, View source) {
        this.target = target;

        // Throws if the layout has no btnNext; the etCity, etlon and etlat lookups below behave
        // the same way.
        View view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
        // Kept so unbind() can remove the click listener after the activity's fields are cleared.
        btnNextView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", EditText.class);
        target.mEtlon = Utils.findRequiredViewAsType(source, R.id.etlon, "field 'mEtlon'", EditText.class);
        target.mEtlat = Utils.findRequiredViewAsType(source, R.id.etlat, "field 'mEtlat'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManualLocationActivity target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnNext = null;
        target.mEtCity = null;
        target.mEtlon = null;
        target.mEtlat = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
