package com.example.udaochengpeiche;

import server.StubServer;

/** One backend stand-in for the whole test run; the app's MyUrl is pointed at it. */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /**
     * Starts the server on first call only; synchronized so concurrent callers still share one.
     */
    public static synchronized StubServer get() throws Exception {
        if (server == null) {
            server = StubServer.start();
            server.useForApp();
        }
        return server;
    }
}
