// Part of the backend stand-in (see StubServer): driver, vehicle and knight certification.
package server;

final class CertRoutes {

    private CertRoutes() {
    }

    static void register(StubServer s) {
    }
}
