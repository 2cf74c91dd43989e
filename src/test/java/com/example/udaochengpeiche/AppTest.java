package com.example.udaochengpeiche;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Base of the app's tests: the backend stand-in runs, and MyUrl points at it before the app starts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the shared server before any activity of the class is built.
        TestServer.get();
    }

    /**
     * Each test starts on a new fake clock, but statics outlive it: the last click time of
     * UtilBox.isFastClick and ButterKnife's one-click-per-frame flag would drop a new test's taps,
     * and the default EventBus would still hold the screens of earlier tests.
     */
    @Before
    public void freshStatics() throws Exception {
        forgetClicks();
        // With defaultInstance null, EventBus.getDefault builds a new bus.
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /** As the time between a user's taps: the click guards (UtilBox.isFastClick, ButterKnife's) let the next tap through. */
    static void forgetClicks() throws Exception {
        // 0 makes the last tap look long ago.
        setStatic(Class.forName("com.example.udaochengpeiche.utils.UtilBox"), "lastClickTime", 0L);
        // Reopens ButterKnife's guard in case a tap left it closed.
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
    }

    /** A request still under way would answer into the next test's screens: let them all come back. */
    @After
    public void settleRequests() throws Exception {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits for OkHttp's running calls to end, then runs the main thread so their callbacks
        // land in this test.
        TestSession.until(() -> calls.runningCallsCount() == 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        // The fields are private statics of other classes, hence setAccessible.
        f.setAccessible(true);
        f.set(null, value);
    }
}
