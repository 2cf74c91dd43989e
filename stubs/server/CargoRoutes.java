// Part of the backend stand-in (see StubServer): cargo sources.
package server;

final class CargoRoutes {

    private CargoRoutes() {
    }

    static void register(StubServer s) {
    }
}
