package com.welbedex.shinephone.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welbedex.shinephone.R;

/**
 * Binds the views and click handlers of BaiduMap2Activity; unbind() clears them again.
 */
public class BaiduMap2Activity_ViewBinding implements Unbinder {
    private BaiduMap2Activity target;

    private View ivBackView;
    private View ivAddressView;
    private View ivChangeView;

    @UiThread
    public BaiduMap2Activity_ViewBinding(BaiduMap2Activity target) {
        // Uses the decor view as source, so lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaiduMap2Activity_ViewBinding(final BaiduMap2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this description, when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
        // The view is kept so unbind can detach its listener after the target's fields are nulled.
        ivBackView = view;
        // The debouncing listener ignores a second click arriving before the first is handled, so
        // double taps act once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.ivAddress, "field 'mIvAddress' and method 'onViewClicked'");
        target.mIvAddress = Utils.castView(view, R.id.ivAddress, "field 'mIvAddress'", ImageView.class);
        ivAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'mTvPlantName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivChange, "field 'mIvChange' and method 'onViewClicked'");
        target.mIvChange = Utils.castView(view, R.id.ivChange, "field 'mIvChange'", ImageView.class);
        ivChangeView = view;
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
        BaiduMap2Activity target = this.target;
        // A second unbind throws. Nulling target next makes it the once-only flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mMapView = null;
        target.mIvAddress = null;
        target.mTvPlantName = null;
        target.mTvAddress = null;
        target.mIvChange = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivAddressView.setOnClickListener(null);
        ivAddressView = null;
        ivChangeView.setOnClickListener(null);
        ivChangeView = null;
    }
}
