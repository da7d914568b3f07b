// Stand-in for the app's servers: Mix and SPA3000 storage inverters: status, series, parameters and settings.
package com.welbedex.standin;

final class MixRoutes {
    private MixRoutes() {
    }

    static void install(StandInServer s) {
    }
}
