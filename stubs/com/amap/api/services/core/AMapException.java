// Plain stand-in for AMap's search web services: their error and result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The answer came back. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** AMap's servers could not be reached (they can't be here). */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1802;

    public AMapException(String message) {
        super(message);
    }
}
