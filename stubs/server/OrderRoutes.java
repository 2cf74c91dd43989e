// Part of the backend stand-in (see StubServer): online orders, the consignment hub, knights and errands.
package server;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
