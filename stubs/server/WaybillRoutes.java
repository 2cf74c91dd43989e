// Part of the backend stand-in (see StubServer): entering and editing waybills, fees, routes, outlets, contacts.
package server;

final class WaybillRoutes {

    private WaybillRoutes() {
    }

    static void register(StubServer s) {
    }
}
