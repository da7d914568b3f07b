/*
 * Collects invoice details for a flow payment and returns them to the caller. The shared isInvoice
 * flag decides whether the detail fields are shown and checked. The fields are filled first from
 * the intent bean, but a copy saved by FlowUtil takes its place when one exists. The finish button
 * builds a FlowInvoiceBean, saves it for next time, and returns it as the "invoice_bean" extra
 * with RESULT_OK.
 */
package com.welbedex.shinephone.activity.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.flow.FlowInvoiceBean;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.flow.FlowUtil;

public class FlowInvoiceActivity extends DemoBase {

    @BindView(R.id.cbIsInvoice)
    CheckBox mCbIsInvoice;
    @BindView(R.id.cbNoInvoice)
    CheckBox mCbNoInvoice;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.etContact)
    EditText mEtContact;
    @BindView(R.id.etTaxID)
    EditText mEtTaxID;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etAddress)
    EditText mEtAddress;
    @BindView(R.id.etNote)
    EditText mEtNote;
    @BindView(R.id.llInvoiceContainer)
    LinearLayout mLlInvoiceContainer;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;
    @BindView(R.id.tvNote)
    TextView mTvNote;
    @BindView(R.id.headerView)
    View headerView;

    /**
     * 1 means an invoice is wanted; any other value is treated as no invoice. The checkbox clicks
     * set it, and the finish button reads it.
     */
    private int isInvoice;
    /**
     * Source for pre-filling the inputs; a stored invoice from FlowUtil replaces the intent value
     * when one exists.
     */
    private FlowInvoiceBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_invoice);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because it writes into the bound checkboxes and
        // EditTexts.
        initIntent();
        initHeaderView();
        initView();
    }

    private void initView() {
        mTvNote.setText(String.format("快递信息:%s", Constant.defaultCourier));
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        setHeaderTitle(headerView, "发票信息");
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // An intent without an "invoice" extra gives 0, so the invoice section starts hidden.
            isInvoice = mIntent.getIntExtra("invoice", 0);
            this.mBean = mIntent.getParcelableExtra("invoice_bean");
        }

        if (isInvoice == 1) {
            isInvoice(true);
        } else {
            isInvoice(false);
        }

        // A saved bean takes priority over the one passed in the intent, so the last values the
        // user submitted appear again.
        FlowInvoiceBean myBean = FlowUtil.getInvoice(mContext);
        if (myBean != null) {
            mBean = myBean;
        }

        // Only fills the fields; the checkbox state comes from the intent flag, not from the bean.
        if (mBean != null) {
            mEtCompany.setText(mBean.getInCompany());
            mEtTaxID.setText(mBean.getInTaxId());
            mEtPhone.setText(mBean.getInPhone());
            mEtAddress.setText(mBean.getInAddress());
            mEtNote.setText(mBean.getInNote());
            mEtContact.setText(mBean.getInContact());
        }
    }

    @OnClick({R.id.cbIsInvoice, R.id.cbNoInvoice, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbIsInvoice:
                isInvoice = 1;
                isInvoice(true);
                break;
            case R.id.cbNoInvoice:
                isInvoice = 0;
                isInvoice(false);
                break;
            case R.id.btnFinish:
                if (isInvoice == 1) {
                    // Only checked when an invoice is wanted; the note field is not in the list,
                    // so it may stay blank.
                    if (isEmpty(mEtCompany, mEtTaxID, mEtPhone, mEtAddress, mEtContact)) {
                        return;
                    }
                }

                FlowInvoiceBean bean = new FlowInvoiceBean();
                if (isInvoice == 1) {
                    bean.setInvoice(true);
                } else {
                    bean.setInvoice(false);
                }
                // The text fields are copied even when no invoice is wanted, so saved values
                // survive switching the option off.
                bean.setInCompany(mEtCompany.getText().toString());
                bean.setInTaxId(mEtTaxID.getText().toString());
                bean.setInPhone(mEtPhone.getText().toString());
                bean.setInAddress(mEtAddress.getText().toString());
                bean.setInNote(mEtNote.getText().toString());
                bean.setInContact(String.valueOf(mEtContact.getText()));

                Intent intent = new Intent(this, FlowPayMainActivity.class);
                intent.putExtra("invoice_bean", bean);
                // Saved before returning, so initIntent pre-fills these values the next time this
                // screen opens.
                FlowUtil.putInvoice(mContext, bean);

                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Keeps the two checkboxes mutually exclusive and shows or hides the detail container to
     * match.
     */
    private void isInvoice(boolean isFlag) {
        if (isFlag) {
            MyUtils.showAllView(new View[]{mLlInvoiceContainer});
        } else {
            MyUtils.hideAllView(View.GONE, mLlInvoiceContainer);
        }
        mCbIsInvoice.setChecked(isFlag);
        mCbNoInvoice.setChecked(!isFlag);
    }

}
