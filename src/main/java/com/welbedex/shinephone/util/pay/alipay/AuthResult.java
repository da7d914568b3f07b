package com.welbedex.shinephone.util.pay.alipay;

import java.util.Map;

/**
 * Result map of an authorisation call. Its "result" value is a list of key=value pairs joined by
 * '&'; result_code and auth_code are taken from it, without surrounding quotes when
 * removeBrackets is set.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves every field null. A null "result" leaves resultCode and authCode null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Pairs without '=' and unknown keys are skipped. A key seen twice keeps its last value.
        // The split is at the first '=', so auth_code="a=b" gives the value "a=b" with its quotes.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /**
     * At most one leading and one trailing quote go, each on its own: "abc" and "abc both give
     * abc.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
