package com.welbedex.shinephone.util.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welbedex.shinephone.util.T;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Hands an order to the WeChat app through the WeChat SDK. The answer comes later as a BaseResp
 * posted by WXPayEntryActivity. When the request can't be handed over (no WeChat app), nothing is
 * paid and the user is told so.
 */
public class WXPayUtils {
    /**
     * The builder is held rather than copied, so the nonce and time filled in by toWXPayAndSign
     * stay on it for later calls.
     */
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /** Sends the request with the sign the server made. */
    public boolean toWXPayNotSign(Activity activity, String appId) {
        // The builder's sign is sent unchanged. It is null when setSign was never called.
        return send(activity, appId, builder.sign);
    }

    /** Signs the request with the merchant key here (MD5 over the sorted fields), then sends it. */
    public boolean toWXPayAndSign(Activity activity, String appId, String key) {
        // The nonce is made only when the caller set none. It is 32 hex characters from a random
        // UUID with its dashes taken out.
        if (builder.nonceStr == null) {
            builder.nonceStr = UUID.randomUUID().toString().replace("-", "");
        }
        if (builder.timeStamp == null) {
            // Milliseconds divided by 1000, truncated to whole seconds.
            builder.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        }
        // The TreeMap yields its keys in ascending order: appid, noncestr, package, partnerid,
        // prepayid, timestamp. The sign string depends on that order.
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", builder.appId);
        fields.put("noncestr", builder.nonceStr);
        fields.put("package", builder.packageValue);
        fields.put("partnerid", builder.partnerId);
        fields.put("prepayid", builder.prepayId);
        fields.put("timestamp", builder.timeStamp);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // A null or empty value leaves out its key as well.
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        // The key goes last, after the final '&': appid=A&noncestr=N&...&timestamp=T&key=K.
        sb.append("key=").append(key);
        return send(activity, appId, md5(sb.toString()).toUpperCase());
    }

    private boolean send(Activity activity, String appId, String sign) {
        // The appId argument only registers the app. The request itself carries builder.appId.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = sign;
        // sendReq is only tried when WeChat is installed. True means the request reached WeChat,
        // not that the order is paid.
        boolean sent = api.isWXAppInstalled() && api.sendReq(req);
        if (!sent) {
            T.make("WeChat is not available; the order stays unpaid", activity);
        }
        return sent;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask makes each byte non-negative, so -1 gives "ff" and 10 gives "0a". The
                // result is always 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
