// Stand-in for the app's servers: a plant's devices: edit and delete, inverter parameters, live data, charts and energy tables.
package com.welbedex.standin;

final class InverterRoutes {
    private InverterRoutes() {
    }

    static void install(StandInServer s) {
    }
}
