// Stand-in for the app's servers: adding, editing and deleting plants, with their lists of cities, currencies and agreements.
package com.welbedex.standin;

final class PlantEditRoutes {
    private PlantEditRoutes() {
    }

    static void install(StandInServer s) {
    }
}
