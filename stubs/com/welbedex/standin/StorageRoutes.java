// Stand-in for the app's servers: storage units: parameters, series, logs and settings.
package com.welbedex.standin;

final class StorageRoutes {
    private StorageRoutes() {
    }

    static void install(StandInServer s) {
    }
}
