/*
 * Connects FlowInvoiceActivity to its layout. It fills each bound field by view id and sends
 * clicks on the two checkboxes and the finish button to onViewClicked. unbind reverses this by
 * clearing the fields and removing those three listeners. unbind must be called at most once.
 */
package com.welbedex.shinephone.activity.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class FlowInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private FlowInvoiceActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View view2131296462;
    private View view2131296463;
    private View view2131296398;

    @UiThread
    public FlowInvoiceActivity_ViewBinding(FlowInvoiceActivity target) {
        // Uses the activity's decor view as the root, so every id below is searched across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowInvoiceActivity_ViewBinding(final FlowInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.cbIsInvoice, "field 'mCbIsInvoice' and method 'onViewClicked'");
        target.mCbIsInvoice = Utils.castView(view, R.id.cbIsInvoice, "field 'mCbIsInvoice'", CheckBox.class);
        view2131296462 = view;
        // DebouncingOnClickListener ignores taps that come too quickly after one already handled,
        // so a double tap on finish does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbNoInvoice, "field 'mCbNoInvoice' and method 'onViewClicked'");
        target.mCbNoInvoice = Utils.castView(view, R.id.cbNoInvoice, "field 'mCbNoInvoice'", CheckBox.class);
        view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only need field binding and cast; they get no click listener.
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
        target.mEtContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'mEtContact'", EditText.class);
        target.mEtTaxID = Utils.findRequiredViewAsType(source, R.id.etTaxID, "field 'mEtTaxID'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
        target.mEtNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'mEtNote'", EditText.class);
        target.mLlInvoiceContainer = Utils.findRequiredViewAsType(source, R.id.llInvoiceContainer, "field 'mLlInvoiceContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish' and method 'onViewClicked'");
        target.mBtnFinish = Utils.castView(view, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", TextView.class);
        // headerView is declared as a plain View, so it needs no type cast.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FlowInvoiceActivity target = this.target;
        // A second unbind call fails here rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the rest, so a later call sees null even though the local
        // copy is still in use below.
        this.target = null;

        target.mCbIsInvoice = null;
        target.mCbNoInvoice = null;
        target.mEtCompany = null;
        target.mEtContact = null;
        target.mEtTaxID = null;
        target.mEtPhone = null;
        target.mEtAddress = null;
        target.mEtNote = null;
        target.mLlInvoiceContainer = null;
        target.mBtnFinish = null;
        target.mTvNote = null;
        target.headerView = null;

        // Removing the listeners keeps the views from holding onto this activity through the click
        // callbacks.
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
    }
}
