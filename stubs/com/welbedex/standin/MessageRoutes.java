// Stand-in for the app's servers: alarms, notices, monthly reports and support questions.
package com.welbedex.standin;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void install(StandInServer s) {
    }
}
