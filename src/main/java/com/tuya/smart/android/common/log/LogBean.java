/*
 * Holds one log entry as a type and a message, and returns AES-encrypted text of it: either the
 * delimited record or the bare message. It uses the same key literal that LogUpload.getDecrypt
 * uses.
 */
package com.tuya.smart.android.common.log;

import com.tuya.smart.android.common.utils.AESUtil;

public class LogBean {

    private final String type;
    private final String message;

    public LogBean(String type, String message) {
        this.type = type;
        this.message = message;
    }

    /**
     * Record layout is type, "|||" and a tab, message, "|||" and a newline; e.g. type "E" and
     * message "x" give "E|||\tx|||\n".
     */
    private String formatLog() {
        return type + "|||\t" + message + "|||\n";
    }

    public String getSercetLog() {
        AESUtil aesUtil = new AESUtil();
        aesUtil.setALGO("AES");
        aesUtil.setKeyValue("YOUR_AES_KEY_16B".getBytes());
        // Stays empty if encryption throws, so callers get "" rather than null.
        String result = "";
        try {
            result = aesUtil.encrypt(formatLog());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getSercetObjectLog() {
        AESUtil aesUtil = new AESUtil();
        aesUtil.setALGO("AES");
        aesUtil.setKeyValue("YOUR_AES_KEY_16B".getBytes());
        String result = "";
        try {
            result = aesUtil.encrypt(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
