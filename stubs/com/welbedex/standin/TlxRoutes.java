// Stand-in for the app's servers: TLX and TLX-H inverters: live data, charts and the remote settings; ZC and MAX settings.
package com.welbedex.standin;

final class TlxRoutes {
    private TlxRoutes() {
    }

    static void install(StandInServer s) {
    }
}
