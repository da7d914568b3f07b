package com.welbedex.shinephone.bean.eventbus;

/**
 * Posted after a device was deleted; carries the id of that device.
 */
public class DeleteDiviceMsg {
    /**
     * deviceId has no getter here and is set only through the constructor.
     */
    private String deviceId;

    public DeleteDiviceMsg(String deviceId) {
        this.deviceId = deviceId;
    }
}
