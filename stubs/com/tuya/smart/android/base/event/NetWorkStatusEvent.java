// Stand-in for the Tuya cloud SDK's NetWorkStatusEvent (com.tuya.smart.android.base.event): subscriber of network changes.
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel model);
}
