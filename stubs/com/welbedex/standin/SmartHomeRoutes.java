// Stand-in for the app's servers: the smart-home host: rooms, devices, the cloud account.
package com.welbedex.standin;

final class SmartHomeRoutes {
    private SmartHomeRoutes() {
    }

    static void install(StandInServer s) {
    }
}
