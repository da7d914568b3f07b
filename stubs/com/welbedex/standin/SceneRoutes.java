// Stand-in for the app's servers: smart-home scenes and linkages.
package com.welbedex.standin;

final class SceneRoutes {
    private SceneRoutes() {
    }

    static void install(StandInServer s) {
    }
}
