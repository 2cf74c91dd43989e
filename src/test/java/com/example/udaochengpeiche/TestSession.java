package com.example.udaochengpeiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.activity.LoginActivity;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Dispatcher;

import server.StubServer;

/** What the earlier screens leave for a job: the agreement accepted and a session from the login screen. */
public final class TestSession {

    public static final String PASSWORD = "123456";

    private TestSession() {
    }

    /** A registered user with this mobile (made once), logged in through LoginActivity; returns the next screen's Intent. */
    public static Intent login(String mobile) throws Exception {
        Map<String, Object> user = user(mobile);
        SharedPreferenceUtil.SaveData(MyUrl.xieYi, "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_psd)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(login.findViewById(R.id.btn_denglu));
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + user.get("id"), SharedPreferenceUtil.getStringData(MyUrl.userId));
        return next;
    }

    /** The server's record of the user with this mobile; a registered user is made if there is none. */
    public static Map<String, Object> user(String mobile) throws Exception {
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
        return user;
    }

    /** The code the stand-in keeps for the mobile and event, once the request has come in. */
    public static String smsCode(String mobile, String event) throws Exception {
        StubServer s = TestServer.get();
        String[] code = new String[1];
        until(() -> {
            for (Map<String, Object> sms : s.table("sms")) {
                if (mobile.equals(sms.get("mobile")) && event.equals(sms.get("event"))) {
                    code[0] = (String) sms.get("code");
                    return true;
                }
            }
            return false;
        });
        return code[0];
    }

    /** A user's tap and what it posts; never so quick after the last one that the screens' click guards drop it. */
    public static void click(View v) throws Exception {
        ShadowLooper.idleMainLooper();
        AppTest.forgetClicks();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The next activity the given one starts, which must be the target. */
    public static Intent next(Activity from, Class<?> target) throws InterruptedException {
        Intent next = nextStarted(from);
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The host's fragment of that very class (not a subclass), once its view is made. */
    public static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) throws InterruptedException {
        Object[] f = new Object[1];
        until(() -> {
            for (Fragment x : host.getSupportFragmentManager().getFragments()) {
                if (x.getClass() == type && x.getView() != null) {
                    f[0] = x;
                }
            }
            return f[0] != null;
        });
        return type.cast(f[0]);
    }

    /** The row the list shows at the position, once laid out as a tall screen would. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** Whether the row shows the view: it and each container up to the row are visible. */
    public static boolean shown(View row, int id) {
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** Answers the album the screen has just asked for with one new photo, as the host's picker does. */
    public static void pickPhoto(Activity a) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        File file = File.createTempFile("photo", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(file), file.getPath()));
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
    }

    /** The text of the QR code an ImageView shows. */
    public static String qr(ImageView iv) throws Exception {
        String[] text = new String[1];
        until(() -> (text[0] = decoded(iv)) != null);
        return text[0];
    }

    /** The code the view shows, or null while it still shows the layout's placeholder picture. */
    private static String decoded(ImageView iv) {
        if (!(iv.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** Pulls up for more while the session has ended (the server answers 401), then again with it back. */
    public static void loadMoreAfterARefusal(SmartRefreshLayout layout) throws Exception {
        String token = SharedPreferenceUtil.getStringData("token");
        Map<String, Object> session = TestServer.get().sessions.remove(token);
        assertTrue(layout.autoLoadMore());
        settle();
        TestServer.get().sessions.put(token, session);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(layout.autoLoadMore());
    }

    /** Waits until no request is running or queued and the main looper has nothing left to do. */
    public static void settle() throws InterruptedException {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        until(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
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
