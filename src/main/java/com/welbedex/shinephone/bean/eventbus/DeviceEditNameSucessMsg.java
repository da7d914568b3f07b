package com.welbedex.shinephone.bean.eventbus;

/**
 * Posted after a device was renamed; carries the new name.
 */
public class DeviceEditNameSucessMsg {
    /**
     * name is set only through the constructor and has no setter, so the message cannot change
     * after it is posted.
     */
    private String name;

    public DeviceEditNameSucessMsg(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
