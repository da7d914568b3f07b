package com.welbedex.shinephone.util.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order that the server has already signed through the Alipay SDK. The SDK call blocks, so
 * it runs on a worker thread; its result map comes back to the caller's Handler as
 * what = SDK_PAY_FLAG, obj = Map (read it with PayResult).
 */
public class AliPayUtil {
    /**
     * This is the message's what value, so the Handler can tell a pay result from its other
     * messages.
     */
    public static final int SDK_PAY_FLAG = 1;

    private final String orderInfo;

    private AliPayUtil(AliPayBuilder builder) {
        orderInfo = builder.orderInfo;
    }

    public void toAliPayNotSign(final Activity activity, final Handler handler) {
        // payV2 waits for the user to finish in the Alipay flow, so it is run here and never on
        // the calling thread.
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            // obtain() sets the handler as the target, so the result arrives on that Handler's own
            // looper thread.
            Message msg = Message.obtain(handler, SDK_PAY_FLAG, result);
            msg.sendToTarget();
        }, "AliPay").start();
    }

    public static class AliPayBuilder {
        private String orderInfo;

        public AliPayBuilder setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public AliPayUtil build() {
            return new AliPayUtil(this);
        }
    }
}
