package com.welbedex.shinephone.util.flow;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.bean.flow.FlowInvoiceBean;
import com.welbedex.shinephone.bean.flow.FlowMainBean;
import com.welbedex.shinephone.util.SharedPreferencesUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the data-plan renewal screens: the saved invoice details and the order status texts.
 * Order status: 0 payment failed, 1 paid, 2 awaiting payment, 3 cancelled. Billing status: "0" not
 * invoiced, "1" invoiced.
 */
public class FlowUtil {
    /**
     * Preference key of the saved invoice JSON; renaming it loses what users have saved.
     */
    private static final String KEY_INVOICE = "flow_invoice";

    /** The invoice details saved last, or null. */
    public static FlowInvoiceBean getInvoice(Context context) {
        String json = SharedPreferencesUnit.getInstance(context).get(KEY_INVOICE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A stored value that no longer parses (JsonSyntaxException is a RuntimeException) reads
        // as no invoice.
        try {
            return new Gson().fromJson(json, FlowInvoiceBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void putInvoice(Context context, FlowInvoiceBean bean) {
        // A null bean is stored as "", which getInvoice reads back as null.
        SharedPreferencesUnit.getInstance(context).put(KEY_INVOICE, bean == null ? "" : new Gson().toJson(bean));
    }

    public static String getPayRestultByStatus(int status, Context context) {
        switch (status) {
            case 0:
                return "Payment failed";
            case 1:
                return "Paid";
            case 2:
                return "Awaiting payment";
            case 3:
                return "Cancelled";
            default:
                // Unknown codes show as their number, so a new status still displays something.
                return String.valueOf(status);
        }
    }

    public static String getBillingStatus(String billingStatus, Context context) {
        if ("0".equals(billingStatus)) {
            return "Not invoiced";
        } else if ("1".equals(billingStatus)) {
            return "Invoiced";
        }
        // Other codes pass through as they are; null shows as an empty text.
        return billingStatus == null ? "" : billingStatus;
    }

    /** The dataloggers ticked in the list. */
    public static List<FlowMainBean> getAllSelect(BaseQuickAdapter<FlowMainBean, ?> adapter) {
        // Never returns null: a null adapter or data gives an empty list, and null entries are
        // skipped.
        List<FlowMainBean> selected = new ArrayList<>();
        List<FlowMainBean> data = adapter == null ? null : adapter.getData();
        if (data != null) {
            for (FlowMainBean bean : data) {
                if (bean != null && bean.isCheck()) {
                    selected.add(bean);
                }
            }
        }
        return selected;
    }
}
