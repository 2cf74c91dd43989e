// Part of the backend stand-in (see StubServer): balance, recharge, deposit, withdrawal, records, bank cards.
package server;

final class FinanceRoutes {

    private FinanceRoutes() {
    }

    static void register(StubServer s) {
    }
}
