package com.welbedex.shinephone.bean.v2;

/**
 * Reply to a read of a device setting; msg.param1 holds the value read.
 */
public class NewSetReadValueBean {
    private MsgBean msg;

    /**
     * Null when the reply carries no msg object, so check it before reading param1.
     */
    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String param1;

        public String getParam1() {
            return param1;
        }
    }
}
