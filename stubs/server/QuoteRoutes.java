// Part of the backend stand-in (see StubServer): quotes.
package server;

final class QuoteRoutes {

    private QuoteRoutes() {
    }

    static void register(StubServer s) {
    }
}
