// Stand-in for the app's servers: registration, password recovery and dataloggers.
package com.welbedex.standin;

final class RegisterRoutes {
    private RegisterRoutes() {
    }

    static void install(StandInServer s) {
    }
}
