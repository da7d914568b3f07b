// Stand-in for the app's servers: panel-level optimizers: layouts, panels, charts.
package com.welbedex.standin;

final class TigoRoutes {
    private TigoRoutes() {
    }

    static void install(StandInServer s) {
    }
}
