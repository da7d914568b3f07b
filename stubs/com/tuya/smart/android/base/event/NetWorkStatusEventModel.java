// Stand-in for the Tuya cloud SDK's NetWorkStatusEventModel (com.tuya.smart.android.base.event): whether the network is up.
package com.tuya.smart.android.base.event;

public class NetWorkStatusEventModel {
    private final boolean available;

    public NetWorkStatusEventModel(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
