/*
 * Runs the app start under Robolectric on a 360×640 dp xhdpi screen with native graphics, so the
 * agreement popup and the login screen can be drawn to PNG files. The single test accepts the
 * agreement and checks that the choice is stored and that the splash opens the login screen and
 * finishes. It then checks that a splash closed before its fade ends opens nothing.
 */
package com.example.udaochengpeiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.udaochengpeiche.activity.FlashActivity;
import com.example.udaochengpeiche.activity.LoginActivity;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: the launcher activity, its agreement popup, and on to the login screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTest {

    @Test
    public void launcherShowsAgreementThenLogin() throws Exception {
        // setup runs create, start and resume; idling the main looper then lets the popup appear.
        ActivityController<FlashActivity> flash = Robolectric.buildActivity(FlashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement popup shows on a first start", popup);
        shot(popup.getWindow().getDecorView(), "target/start.png");

        popup.findViewById(R.id.tv_tongyi).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting stores "1" under MyUrl.xieYi, which the second part of the test relies on as
        // the agreed state.
        assertEquals("1", SharedPreferenceUtil.getStringData(MyUrl.xieYi));
        Intent next = shadowOf(flash.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(flash.get().isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shot(login.getWindow().getDecorView(), "target/login.png");

        // agreed already: a splash left during its fade opens nothing afterwards
        ShadowChoreographer.setPaused(true);
        // The splash is finished and destroyed right after setup, and then three seconds of looper
        // time pass; any start the splash scheduled would show up as its next started activity.
        ActivityController<FlashActivity> left = Robolectric.buildActivity(FlashActivity.class).setup();
        left.get().finish();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    /**
     * Draws root into a 720×1280 bitmap on a white background and writes it to file as PNG.
     * 720×1280 is 360×640 dp at xhdpi's factor of 2, and the explicit measure and layout give the
     * view that size before it is drawn.
     */
    static void shot(View root, String file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
