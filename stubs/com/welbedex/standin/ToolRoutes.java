// Stand-in for the app's servers: the tools menu (manuals, inverter tool data).
package com.welbedex.standin;

final class ToolRoutes {
    private ToolRoutes() {
    }

    static void install(StandInServer s) {
    }
}
