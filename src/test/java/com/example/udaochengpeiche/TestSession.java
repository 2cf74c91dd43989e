package com.example.udaochengpeiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.udaochengpeiche.activity.LoginActivity;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** What the earlier screens leave for a job: the agreement accepted and a session from the login screen. */
public final class TestSession {

    public static final String PASSWORD = "123456";

    private TestSession() {
    }

    /** A registered user with this mobile (made once), logged in through LoginActivity; returns the next screen's Intent. */
    public static Intent login(String mobile) throws Exception {
        StubServer s = TestServer.get();
        Map<String, Object> user = s.find("user", "mobile", mobile);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("id", s.newId());
            user.put("username", "司机" + mobile.substring(7));
            user.put("password", PASSWORD);
            user.put("mobile", mobile);
            user.put("referral_code", "R" + user.get("id"));
            s.table("user").add(user);
        }
        SharedPreferenceUtil.SaveData(MyUrl.xieYi, "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_psd)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        login.findViewById(R.id.btn_denglu).performClick();
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + user.get("id"), SharedPreferenceUtil.getStringData(MyUrl.userId));
        return next;
    }

    /** Idles the main looper while the stand-in server answers, until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    /** The next activity the given one starts, waiting for requests to come back. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
