// Plain stand-in for JPush (cn.jpush.android), a push service that can't be had here: it takes the
// settings it is given and receives no pushes.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
