// Stand-in for the app's servers: the air-conditioner companion: device add, remove and settings.
package com.welbedex.standin;

final class AirRoutes {
    private AirRoutes() {
    }

    static void install(StandInServer s) {
    }
}
