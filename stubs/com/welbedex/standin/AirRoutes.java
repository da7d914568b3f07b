// Stand-in for the app's servers: the air-conditioner companion: device add, remove and settings.
package com.welbedex.standin;

import com.google.gson.JsonObject;

/**
 * The companions are the "wukong" devices of "homeDevices". Their list (/tuya/devList) is
 * SmartDeviceRoutes', adding, removing and the on/off record SmartHomeRoutes'; here: the rename.
 */
final class AirRoutes {
    private AirRoutes() {
    }

    static void install(StandInServer s) {
        s.route("smarthome", "/energy/updateDeviceName", r -> rename(s, r));
    }

    /** devType, devId and the new name of a companion. */
    private static JsonObject rename(StandInServer s, StandInServer.Request r) {
        JsonObject body = r.json();
        JsonObject dev = SmartHomeRoutes.device(s, SmartHomeRoutes.str(body, "devId"));
        String name = SmartHomeRoutes.str(body, "name");
        if (dev == null || !"wukong".equals(SmartHomeRoutes.str(dev, "devType"))) {
            return SmartHomeRoutes.fail("no such device");
        }
        if (name == null || name.trim().isEmpty()) {
            return SmartHomeRoutes.fail("the name is empty");
        }
        dev.addProperty("name", name.trim());
        return SmartHomeRoutes.ok("saved");
    }
}
