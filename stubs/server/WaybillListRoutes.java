// Part of the backend stand-in (see StubServer): waybill lists, detail, sign-for, transfer, cancel, e-waybill, tracking.
package server;

final class WaybillListRoutes {

    private WaybillListRoutes() {
    }

    static void register(StubServer s) {
    }
}
