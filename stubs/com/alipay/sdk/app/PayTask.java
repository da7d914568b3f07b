// Stand-in for the Alipay Android SDK's PayTask (com.alipay.sdk.app): no payment app here, so every payment ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers as the SDK does when the user leaves the payment: status 6001, nothing paid. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Unlike the SDK, opens no payment page.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Payment cancelled");
        return result;
    }
}
