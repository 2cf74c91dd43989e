// Part of the backend stand-in (see StubServer): trips, unloading, delivery dispatch, settlement and route planning.
package server;

final class TripRoutes {

    private TripRoutes() {
    }

    static void register(StubServer s) {
    }
}
