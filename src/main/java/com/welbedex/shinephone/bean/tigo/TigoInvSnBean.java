package com.welbedex.shinephone.bean.tigo;

import java.util.List;

/**
 * Inverter serial numbers of a plant.
 */
public class TigoInvSnBean {
    private String msg;
    /**
     * obj is a list here, while in TigoAllStringBean it is a single object. It is null if absent.
     */
    private List<ObjBean> obj;
    private int result;

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public int getResult() {
        return result;
    }

    public static class ObjBean {
        private String serialNum;

        public String getSerialNum() {
            return serialNum;
        }
    }
}
