// Stand-in for the app's servers: the operations (OSS) host: users, plants, devices, one-click add.
package com.welbedex.standin;

final class OssRoutes {
    private OssRoutes() {
    }

    static void install(StandInServer s) {
    }
}
