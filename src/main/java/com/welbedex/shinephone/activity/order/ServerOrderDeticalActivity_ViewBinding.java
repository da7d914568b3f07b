/*
 * Connects a screen's widgets to the fields of a ServerOrderDeticalActivity and sends clicks on
 * eight of them to its onViewClicked method. The constructor looks up each view id under a root
 * view, casts it where the field has a widget type, and writes it into the activity. It also keeps
 * the clickable views here so that they can be released later. unbind reverses all of this exactly
 * once: it clears every field it set, detaches each listener, and drops the activity.
 */
package com.welbedex.shinephone.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Holds the activity between construction and unbind. Views that take a click listener are also
 * kept in this object's own fields, so they can still be reached after the activity's fields have
 * been nulled.
 */
public class ServerOrderDeticalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. unbind treats null as "already released" and
     * throws instead of clearing a second time.
     */
    private ServerOrderDeticalActivity target;

    /**
     * Each of these eight views carries a listener that captures the activity. They are kept here
     * only so unbind can remove those listeners; the activity's own fields may be cleared first.
     */
    private View mIvLeftView;
    private View mTvRightView;
    private View mLlCallPhoneView;
    private View mLlTable4View;
    private View mBtnAppraise4View;
    private View inTitle0View;
    private View inTitle2View;
    private View inTitle3View;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's content layout must already be in place, or the first required lookup
     * throws.
     */
    @UiThread
    public ServerOrderDeticalActivity_ViewBinding(ServerOrderDeticalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerOrderDeticalActivity_ViewBinding(final ServerOrderDeticalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type. The quoted text only names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        View view;
        // Clickable views are found and cast in two steps because the same View is needed for the
        // field, the saved reference and the listener. The message names both the field and the
        // method, so a missing view explains either use.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
        mIvLeftView = view;
        // DebouncingOnClickListener ignores a click that arrives before clicking has been
        // re-enabled on the main thread. A fast double tap therefore reaches the handler only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same handler with the clicked view. That
                // handler can only tell them apart through the View argument.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        mTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining plain fields need no listener. They are assigned and, in unbind, nulled
        // without any reference kept here.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
        target.mTvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkTitle, "field 'mTvWorkTitle'", AutoFitTextView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'mTvGroupName'", TextView.class);
        target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tvServiceType, "field 'mTvServiceType'", TextView.class);
        target.mTvHeadGDNumber = Utils.findRequiredViewAsType(source, R.id.tvHeadGDNumber, "field 'mTvHeadGDNumber'", TextView.class);
        target.mTvHeadEngineer = Utils.findRequiredViewAsType(source, R.id.tvHeadEngineer, "field 'mTvHeadEngineer'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'mTvContact'", TextView.class);
        // Third clickable view. Like the others, it is cast to its field type and also saved in
        // mLlCallPhoneView for later detaching.
        view = Utils.findRequiredView(source, R.id.llCallPhone, "field 'mLlCallPhone' and method 'onViewClicked'");
        target.mLlCallPhone = Utils.castView(view, R.id.llCallPhone, "field 'mLlCallPhone'", LinearLayout.class);
        mLlCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvIcon0 = Utils.findRequiredViewAsType(source, R.id.ivIcon0, "field 'mIvIcon0'", ImageView.class);
        // These line fields are found without a type check, so any kind of widget under these ids
        // is accepted.
        target.mLineUp01 = Utils.findRequiredView(source, R.id.lineUp01, "field 'mLineUp01'");
        target.mLineUp02 = Utils.findRequiredView(source, R.id.lineUp02, "field 'mLineUp02'");
        target.mTvTitle01 = Utils.findRequiredViewAsType(source, R.id.tvTitle01, "field 'mTvTitle01'", TextView.class);
        target.mIvDown0 = Utils.findRequiredViewAsType(source, R.id.ivDown0, "field 'mIvDown0'", ImageView.class);
        target.mIvUp0 = Utils.findRequiredViewAsType(source, R.id.ivUp0, "field 'mIvUp0'", ImageView.class);
        target.mTvCustomerName0 = Utils.findRequiredViewAsType(source, R.id.tvCustomerName0, "field 'mTvCustomerName0'", TextView.class);
        target.mTvCustomerPhone0 = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone0, "field 'mTvCustomerPhone0'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
        target.mTvNoteContent042 = Utils.findRequiredViewAsType(source, R.id.tvNoteContent042, "field 'mTvNoteContent042'", TextView.class);
        target.mTvDoorTime0 = Utils.findRequiredViewAsType(source, R.id.tvDoorTime0, "field 'mTvDoorTime0'", TextView.class);
        target.mTvRemarks0 = Utils.findRequiredViewAsType(source, R.id.tvRemarks0, "field 'mTvRemarks0'", TextView.class);
        target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.ivIcon1, "field 'mIvIcon1'", ImageView.class);
        target.mLineUp11 = Utils.findRequiredView(source, R.id.lineUp11, "field 'mLineUp11'");
        target.mLineUp12 = Utils.findRequiredView(source, R.id.lineUp12, "field 'mLineUp12'");
        target.mTvTitle11 = Utils.findRequiredViewAsType(source, R.id.tvTitle11, "field 'mTvTitle11'", TextView.class);
        target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.ivDown1, "field 'mIvDown1'", ImageView.class);
        target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.ivUp1, "field 'mIvUp1'", ImageView.class);
        target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2, "field 'mIvIcon2'", ImageView.class);
        target.mLineUp21 = Utils.findRequiredView(source, R.id.lineUp21, "field 'mLineUp21'");
        target.mLineUp22 = Utils.findRequiredView(source, R.id.lineUp22, "field 'mLineUp22'");
        target.mTvTitle21 = Utils.findRequiredViewAsType(source, R.id.tvTitle21, "field 'mTvTitle21'", TextView.class);
        target.mIvDown2 = Utils.findRequiredViewAsType(source, R.id.ivDown2, "field 'mIvDown2'", ImageView.class);
        target.mIvUp2 = Utils.findRequiredViewAsType(source, R.id.ivUp2, "field 'mIvUp2'", ImageView.class);
        target.mTvAddress2 = Utils.findRequiredViewAsType(source, R.id.tvAddress2, "field 'mTvAddress2'", TextView.class);
        target.mTvAppointment2 = Utils.findRequiredViewAsType(source, R.id.tvAppointment2, "field 'mTvAppointment2'", TextView.class);
        target.mTvRemarks2 = Utils.findRequiredViewAsType(source, R.id.tvRemarks2, "field 'mTvRemarks2'", TextView.class);
        target.mIvIcon2s2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2s2, "field 'mIvIcon2s2'", ImageView.class);
        target.mLineUp2s21 = Utils.findRequiredView(source, R.id.lineUp2s21, "field 'mLineUp2s21'");
        target.mLineUp2s22 = Utils.findRequiredView(source, R.id.lineUp2s22, "field 'mLineUp2s22'");
        target.mTvTitle2s21 = Utils.findRequiredViewAsType(source, R.id.tvTitle2s21, "field 'mTvTitle2s21'", TextView.class);
        target.mIvDown2s2 = Utils.findRequiredViewAsType(source, R.id.ivDown2s2, "field 'mIvDown2s2'", ImageView.class);
        target.mIvUp2s2 = Utils.findRequiredViewAsType(source, R.id.ivUp2s2, "field 'mIvUp2s2'", ImageView.class);
        target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.ivIcon3, "field 'mIvIcon3'", ImageView.class);
        target.mLineUp31 = Utils.findRequiredView(source, R.id.lineUp31, "field 'mLineUp31'");
        target.mLineUp32 = Utils.findRequiredView(source, R.id.lineUp32, "field 'mLineUp32'");
        target.mTvTitle31 = Utils.findRequiredViewAsType(source, R.id.tvTitle31, "field 'mTvTitle31'", TextView.class);
        target.mIvDown3 = Utils.findRequiredViewAsType(source, R.id.ivDown3, "field 'mIvDown3'", ImageView.class);
        target.mIvUp3 = Utils.findRequiredViewAsType(source, R.id.ivUp3, "field 'mIvUp3'", ImageView.class);
        // A whole row layout is clickable here, not only a button. Taps anywhere inside it go to
        // onViewClicked unless a child consumes them first.
        view = Utils.findRequiredView(source, R.id.llTable4, "field 'mLlTable4' and method 'onViewClicked'");
        target.mLlTable4 = Utils.castView(view, R.id.llTable4, "field 'mLlTable4'", LinearLayout.class);
        mLlTable4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvLocation4 = Utils.findRequiredViewAsType(source, R.id.tvLocation4, "field 'mTvLocation4'", TextView.class);
        target.mTvFinishTime4 = Utils.findRequiredViewAsType(source, R.id.tvFinishTime4, "field 'mTvFinishTime4'", TextView.class);
        target.mTvFinishStatus4 = Utils.findRequiredViewAsType(source, R.id.tvFinishStatus4, "field 'mTvFinishStatus4'", TextView.class);
        target.mTvDeviceType4 = Utils.findRequiredViewAsType(source, R.id.tvDeviceType4, "field 'mTvDeviceType4'", TextView.class);
        target.mTvDeviceSn4 = Utils.findRequiredViewAsType(source, R.id.tvDeviceSn4, "field 'mTvDeviceSn4'", TextView.class);
        target.mTvScore4 = Utils.findRequiredViewAsType(source, R.id.tvScore4, "field 'mTvScore4'", TextView.class);
        target.mTvAppraise4 = Utils.findRequiredViewAsType(source, R.id.tvAppraise4, "field 'mTvAppraise4'", TextView.class);
        target.mTvRemarks4 = Utils.findRequiredViewAsType(source, R.id.tvRemarks4, "field 'mTvRemarks4'", TextView.class);
        // The button and the row above it share the one handler. Both clicks arrive at
        // onViewClicked and are separated only by the view passed in.
        view = Utils.findRequiredView(source, R.id.btnAppraise4, "field 'mBtnAppraise4' and method 'onViewClicked'");
        target.mBtnAppraise4 = Utils.castView(view, R.id.btnAppraise4, "field 'mBtnAppraise4'", Button.class);
        mBtnAppraise4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A FrameLayout is required here. A different container type under flAppraise4 fails the
        // cast and aborts binding.
        target.mFlAppraise4 = Utils.findRequiredViewAsType(source, R.id.flAppraise4, "field 'mFlAppraise4'", FrameLayout.class);
        target.inContent0 = Utils.findRequiredView(source, R.id.inContent0, "field 'inContent0'");
        // inTitle0 is stored as a plain View, so no cast happens. The matching content view
        // inContent0 is bound just before it.
        view = Utils.findRequiredView(source, R.id.inTitle0, "field 'inTitle0' and method 'onViewClicked'");
        target.inTitle0 = view;
        inTitle0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // inTitle2 is kept uncast like inTitle0, and its content view is read just before it.
        target.inContent2 = Utils.findRequiredView(source, R.id.inContent2, "field 'inContent2'");
        view = Utils.findRequiredView(source, R.id.inTitle2, "field 'inTitle2' and method 'onViewClicked'");
        target.inTitle2 = view;
        inTitle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // inTitle3 is also kept uncast, and its content view is read just before it.
        target.inContent3 = Utils.findRequiredView(source, R.id.inContent3, "field 'inContent3'");
        view = Utils.findRequiredView(source, R.id.inTitle3, "field 'inTitle3' and method 'onViewClicked'");
        target.inTitle3 = view;
        inTitle3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last two bindings. A failure in any earlier lookup leaves these fields unset, since the
        // constructor stops at the first exception.
        target.mLineContent2 = Utils.findRequiredView(source, R.id.lineContent2, "field 'mLineContent2'");
        target.mLineContent4 = Utils.findRequiredView(source, R.id.lineContent4, "field 'mLineContent4'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local and nulling the field before any clearing means a second call sees
        // null and throws, instead of clearing the fields again.
        ServerOrderDeticalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, in the same order. A field added to the
        // constructor needs a matching line here, or the activity keeps a reference to a view from
        // the old layout.
        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mTvRight = null;
        target.mHeaderView = null;
        target.mTvWorkTitle = null;
        target.mTvGroupName = null;
        target.mTvServiceType = null;
        target.mTvHeadGDNumber = null;
        target.mTvHeadEngineer = null;
        target.mTvContact = null;
        target.mLlCallPhone = null;
        target.mIvIcon0 = null;
        target.mLineUp01 = null;
        target.mLineUp02 = null;
        target.mTvTitle01 = null;
        target.mIvDown0 = null;
        target.mIvUp0 = null;
        target.mTvCustomerName0 = null;
        target.mTvCustomerPhone0 = null;
        target.mTvCreateTime = null;
        target.mTvNoteContent042 = null;
        target.mTvDoorTime0 = null;
        target.mTvRemarks0 = null;
        target.mIvIcon1 = null;
        target.mLineUp11 = null;
        target.mLineUp12 = null;
        target.mTvTitle11 = null;
        target.mIvDown1 = null;
        target.mIvUp1 = null;
        target.mIvIcon2 = null;
        target.mLineUp21 = null;
        target.mLineUp22 = null;
        target.mTvTitle21 = null;
        target.mIvDown2 = null;
        target.mIvUp2 = null;
        target.mTvAddress2 = null;
        target.mTvAppointment2 = null;
        target.mTvRemarks2 = null;
        target.mIvIcon2s2 = null;
        target.mLineUp2s21 = null;
        target.mLineUp2s22 = null;
        target.mTvTitle2s21 = null;
        target.mIvDown2s2 = null;
        target.mIvUp2s2 = null;
        target.mIvIcon3 = null;
        target.mLineUp31 = null;
        target.mLineUp32 = null;
        target.mTvTitle31 = null;
        target.mIvDown3 = null;
        target.mIvUp3 = null;
        target.mLlTable4 = null;
        target.mTvLocation4 = null;
        target.mTvFinishTime4 = null;
        target.mTvFinishStatus4 = null;
        target.mTvDeviceType4 = null;
        target.mTvDeviceSn4 = null;
        target.mTvScore4 = null;
        target.mTvAppraise4 = null;
        target.mTvRemarks4 = null;
        target.mBtnAppraise4 = null;
        target.mFlAppraise4 = null;
        target.inContent0 = null;
        target.inTitle0 = null;
        target.inContent2 = null;
        target.inTitle2 = null;
        target.inContent3 = null;
        target.inTitle3 = null;
        target.mLineContent2 = null;
        target.mLineContent4 = null;

        // Each listener captures the activity as target. Removing it breaks the link from a view
        // that outlives the screen back to the activity. The saved references are used here
        // because the activity's fields are already null.
        mIvLeftView.setOnClickListener(null);
        mIvLeftView = null;
        mTvRightView.setOnClickListener(null);
        mTvRightView = null;
        mLlCallPhoneView.setOnClickListener(null);
        mLlCallPhoneView = null;
        mLlTable4View.setOnClickListener(null);
        mLlTable4View = null;
        mBtnAppraise4View.setOnClickListener(null);
        mBtnAppraise4View = null;
        // The three title views are detached the same way as the widgets above. Together with
        // them, this releases all eight clickable views.
        inTitle0View.setOnClickListener(null);
        inTitle0View = null;
        inTitle2View.setOnClickListener(null);
        inTitle2View = null;
        inTitle3View.setOnClickListener(null);
        // After this, the object holds no views and no activity. Calling unbind again throws
        // IllegalStateException.
        inTitle3View = null;
    }
}
