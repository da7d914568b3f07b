// Stand-in for the app's servers: operations side: remote settings of MAX and Mix devices (G17).
package com.welbedex.standin;

final class OssSetRoutes {
    private OssSetRoutes() {
    }

    static void install(StandInServer s) {
    }
}
