/*
 * Wires the views and click handlers of OssAddPlantActivity and later releases them. The
 * constructor looks up each bound view by id in the source view, stores it in the matching field
 * of the target, and routes clicks on six rows to onViewClicked. unbind clears the same fields and
 * detaches the same listeners. Binding must happen before the activity touches any bound field,
 * and unbind may run only once.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssAddPlantActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private OssAddPlantActivity target;

    @UiThread
    public OssAddPlantActivity_ViewBinding(OssAddPlantActivity target) {
        // Binding from an activity uses its decor view as the root, so every id below is searched
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssAddPlantActivity_ViewBinding(OssAddPlantActivity target, View source) {
        this.target = target;
        // The findRequired lookups throw when an id is missing or a view has the wrong type. A
        // layout lacking any of these ids therefore fails at bind time rather than at first use.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
        // Each clickable row is stored twice: in the activity's field and in a viewLl field here.
        // That lets unbind still detach its listener after the activity's field has been cleared.
        View view = Utils.findRequiredView(source, R.id.llUser, "field 'mLlUser' and method 'onViewClicked'");
        target.mLlUser = Utils.castView(view, R.id.llUser, "field 'mLlUser'", LinearLayout.class);
        viewLlUser = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
        target.mTvTimeInstall = Utils.findRequiredViewAsType(source, R.id.tvTimeInstall, "field 'mTvTimeInstall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTimeInstall, "field 'mLlTimeInstall' and method 'onViewClicked'");
        target.mLlTimeInstall = Utils.castView(view, R.id.llTimeInstall, "field 'mLlTimeInstall'", LinearLayout.class);
        viewLlTimeInstall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
        target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
        target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
        viewLlTimeZ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
        target.mTvPlantType = Utils.findRequiredViewAsType(source, R.id.tvPlantType, "field 'mTvPlantType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCountry, "field 'mLlCountry' and method 'onViewClicked'");
        target.mLlCountry = Utils.castView(view, R.id.llCountry, "field 'mLlCountry'", LinearLayout.class);
        viewLlCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llLocation, "field 'mLlLocation' and method 'onViewClicked'");
        target.mLlLocation = Utils.castView(view, R.id.llLocation, "field 'mLlLocation'", LinearLayout.class);
        viewLlLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llPlantType has no field in the activity; only its click is wired, so the view is kept
        // only in viewLlPlantType.
        view = Utils.findRequiredView(source, R.id.llPlantType, "method 'onViewClicked'");
        viewLlPlantType = view;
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
        OssAddPlantActivity target = this.target;
        // Throws on a second call, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvRight = null;
        target.mRelativeLayout1 = null;
        target.mTvUserName = null;
        target.mLlUser = null;
        target.mEtPlantName = null;
        target.mTvTimeInstall = null;
        target.mLlTimeInstall = null;
        target.mEtPower = null;
        target.mTvTimeZ = null;
        target.mLlTimeZ = null;
        target.mTvCountry = null;
        target.mTvPlantType = null;
        target.mLlCountry = null;
        target.mTvLocation = null;
        target.mLlLocation = null;

        // Listeners are removed from the kept views so that they no longer hold a reference to the
        // activity.
        viewLlUser.setOnClickListener(null);
        viewLlUser = null;
        viewLlTimeInstall.setOnClickListener(null);
        viewLlTimeInstall = null;
        viewLlTimeZ.setOnClickListener(null);
        viewLlTimeZ = null;
        viewLlCountry.setOnClickListener(null);
        viewLlCountry = null;
        viewLlLocation.setOnClickListener(null);
        viewLlLocation = null;
        viewLlPlantType.setOnClickListener(null);
        viewLlPlantType = null;
    }

    /**
     * Kept only so unbind can reach the clickable views. Each is null after unbind.
     */
    private View viewLlUser;
    private View viewLlTimeInstall;
    private View viewLlTimeZ;
    private View viewLlCountry;
    private View viewLlLocation;
    private View viewLlPlantType;
}
