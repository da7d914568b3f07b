// Stand-in for the app's servers: data-plan renewal, payment orders and service work orders.
package com.welbedex.standin;

final class FlowRoutes {
    private FlowRoutes() {
    }

    static void install(StandInServer s) {
    }
}
