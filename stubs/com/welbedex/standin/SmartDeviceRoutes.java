// Stand-in for the app's servers: smart-home devices: sockets, switches, thermostats, meters, chargers, timers.
package com.welbedex.standin;

final class SmartDeviceRoutes {
    private SmartDeviceRoutes() {
    }

    static void install(StandInServer s) {
    }
}
