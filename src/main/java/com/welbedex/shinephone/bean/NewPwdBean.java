package com.welbedex.shinephone.bean;

import java.util.HashMap;

/**
 * Reply to the settings-password query: msg is the password, obj.enable maps each setting to
 * whether it may be set.
 */
public class NewPwdBean {
    private String msg;
    private ObjBean obj;

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * The flags are strings, not booleans; obj and enable stay null when absent.
         */
        private HashMap<String, String> enable;

        public HashMap<String, String> getEnable() {
            return enable;
        }
    }
}
