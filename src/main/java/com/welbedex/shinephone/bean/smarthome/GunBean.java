package com.welbedex.shinephone.bean.smarthome;

/**
 * Reply to the charging-gun query; data.status is the gun's state.
 */
public class GunBean {
    /**
     * data is null when the reply lacks it, so check it before calling getStatus.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
