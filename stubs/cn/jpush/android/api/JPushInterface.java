// Plain stand-in for JPush (cn.jpush.android), a push service that can't be had here: it keeps the
// settings it is given and receives no pushes.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }
}
