/*
 * Binds the search screen's header, two edit texts and search button to
 * ServerPlantSearchActivity's fields, and routes button clicks to toSearch. The constructors find
 * views under the given root, or under the window's decor view. unbind nulls those fields and
 * removes the button listener, and it throws if called twice.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ServerPlantSearchActivity_ViewBinding implements Unbinder {
    private ServerPlantSearchActivity target;

    /**
     * Search button view, kept so unbind can detach its listener.
     */
    private View view2131296418;

    @UiThread
    public ServerPlantSearchActivity_ViewBinding(ServerPlantSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerPlantSearchActivity_ViewBinding(final ServerPlantSearchActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.etPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'etPlantName'", EditText.class);
        target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", EditText.class);
        // One untyped lookup serves both the cast into btnSearch and the listener, so both refer
        // to the same view.
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'toSearch'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        view2131296418 = view;
        // The listener captures target, so unbind must clear it to release the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearch(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerPlantSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.etPlantName = null;
        target.etCapacity = null;
        target.btnSearch = null;

        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
