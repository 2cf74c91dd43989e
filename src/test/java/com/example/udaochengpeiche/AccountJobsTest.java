/*
 * Robolectric tests that drive the app's real activities against a stub server. They cover
 * agreement pages, SMS-code login, registration, password reset, the tab shell, waybill search and
 * a driver's QR code. Each test builds an activity, types and clicks through TestSession helpers,
 * then builds the next activity from the intent the previous one started. Server data is seeded
 * and read back through TestServer tables, and TestSession.until waits for asynchronous replies
 * before asserting.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.fragment;
import static com.example.udaochengpeiche.TestSession.next;
import static com.example.udaochengpeiche.TestSession.qr;
import static com.example.udaochengpeiche.TestSession.smsCode;
import static com.example.udaochengpeiche.TestSession.text;
import static com.example.udaochengpeiche.TestSession.type;
import static com.example.udaochengpeiche.TestSession.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.ForgetPsdActivity;
import com.example.udaochengpeiche.activity.LoginActivity;
import com.example.udaochengpeiche.activity.RegisterActivity;
import com.example.udaochengpeiche.activity.TiaoKuanActivity;
import com.example.udaochengpeiche.activity.XieYiActivity;
import com.example.udaochengpeiche.activity.ZhengCeActivity;
import com.example.udaochengpeiche.fragments.MainFrg;
import com.example.udaochengpeiche.fragments.MineFrg;
import com.example.udaochengpeiche.fragments.TongHangFrg;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.king.zxing.CameraScan;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Agreement pages, SMS login, register, reset password, the main shell and the home tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends AppTest {

    @Test
    public void agreementPagesOpenFromLoginAndSettings() throws Exception {
        // Stored before LoginActivity is built, so the value is already present during its setup.
        SharedPreferenceUtil.SaveData(MyUrl.xieYi, "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_xieyi));
        // The agreement page is built from the intent that next returns for the login page's
        // click, not from a fresh intent.
        XieYiActivity xieYi = Robolectric.buildActivity(XieYiActivity.class, next(login, XieYiActivity.class)).setup().get();
        assertEquals("用户协议", text(xieYi, R.id.tv_title));
        assertTrue(text(xieYi, R.id.tv_content).contains("用户协议"));

        TiaoKuanActivity terms = Robolectric.buildActivity(TiaoKuanActivity.class).setup().get();
        // The privacy policy opens from the terms page, reached here directly rather than through
        // login.
        click(terms.findViewById(R.id.rl_zhengce));
        ZhengCeActivity zhengCe = Robolectric.buildActivity(ZhengCeActivity.class, next(terms, ZhengCeActivity.class)).setup().get();
        assertEquals("隐私政策", text(zhengCe, R.id.tv_title));
    }

    @Test
    public void smsCodeLoginAsksForTheAgreementFirst() throws Exception {
        Map<String, Object> user = user("13810000001");
        SharedPreferenceUtil.SaveData(MyUrl.xieYi, "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13810000001");
        // Switching to code login must reveal the code row before a code can be requested.
        click(login.findViewById(R.id.tv_qiehuan));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_yzm).getVisibility());
        click(login.findViewById(R.id.tv_huoqu));
        // Reads the code the server issued for this phone and the "mobilelogin" purpose.
        String code = smsCode("13810000001", "mobilelogin");

        // Types a code that always differs from the real one: "1111" if the issued code is "0000",
        // otherwise "0000".
        type(login, R.id.et_yzm, code.equals("0000") ? "1111" : "0000");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(login.findViewById(R.id.btn_denglu));
        // With the agreement ticked, the wrong code only produces this toast, and no screen is
        // started.
        TestSession.until(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        ((android.widget.CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(false);
        type(login, R.id.et_yzm, code);
        click(login.findViewById(R.id.btn_denglu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tongyi));
        assertEquals(MainActivity.class.getName(), TestSession.nextStarted(login).getComponent().getClassName());
        // After login, the user id is saved, and the referral code is saved as "R" followed by
        // that id.
        assertEquals("" + user.get("id"), SharedPreferenceUtil.getStringData(MyUrl.userId));
        assertEquals("R" + user.get("id"), SharedPreferenceUtil.getStringData(MyUrl.referral_code));
    }

    @Test
    public void registeringReturnsThePhoneToLoginAndKeepsTheReferrer() throws Exception {
        SharedPreferenceUtil.SaveData(MyUrl.xieYi, "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_zhuce));
        Intent toRegister = next(login, RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.et_name, "王师傅");
        type(register, R.id.et_phone, "13810000002");
        type(register, R.id.et_psd, "abc123");
        // A mismatched confirmation is entered first so the toast can be checked, then corrected
        // further down.
        type(register, R.id.et_zc_psd, "abc124");
        type(register, R.id.et_yaoqingma, "R77");
        click(register.findViewById(R.id.tv_huoqu));
        type(register, R.id.et_yzm, smsCode("13810000002", "register"));
        click(register.findViewById(R.id.btn_zhuce));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_zc_psd, "abc123");
        click(register.findViewById(R.id.btn_zhuce));
        // The register page finishes itself once registration succeeds.
        TestSession.until(register::isFinishing);
        // The stored user is read back from the stub server so each submitted field, including the
        // referrer, can be checked.
        Map<String, Object> user = TestServer.get().find("user", "mobile", "13810000002");
        assertEquals("王师傅", user.get("username"));
        assertEquals("abc123", user.get("password"));
        assertEquals("R77", user.get("referrer"));

        // The register page's result code 112 and its result intent are handed to login, which
        // puts the new phone number into its field.
        assertEquals(112, shadowOf(register).getResultCode());
        shadowOf(login).receiveResult(toRegister, 112, shadowOf(register).getResultIntent());
        assertEquals("13810000002", text(login, R.id.et_phone));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        // The map user returns is checked again at the end, and by then it holds the password the
        // reset wrote.
        Map<String, Object> user = user("13810000003");
        ForgetPsdActivity forget = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();
        type(forget, R.id.et_phone, "13810000003");
        click(forget.findViewById(R.id.tv_huoqu));
        type(forget, R.id.et_yzm, smsCode("13810000003", "changepwd"));
        type(forget, R.id.et_psd, "newpass1");
        type(forget, R.id.et_zc_psd, "newpass1");
        click(forget.findViewById(R.id.btn_zhuce));
        Intent next = TestSession.nextStarted(forget);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The reset relaunches login in a new task that clears the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("newpass1", user.get("password"));
    }

    @Test
    public void mainShellSwitchesTabsAndHomeShowsAdsAndNewOrders() throws Exception {
        // TestSession.login supplies an intent for a logged-in user with this phone.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, TestSession.login("13810000004")).setup();
        MainActivity main = shell.get();
        View home = fragment(main, MainFrg.class).getView();
        assertTrue(home.isShown());
        // The banner's ViewPager is located by class with the helper below.
        ViewPager pager = find(home.findViewById(R.id.banner), ViewPager.class);
        TestSession.until(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // the ads' pictures come from the server
        ImageView banner = find(pager, ImageView.class);
        // Waits until the ad picture has loaded and been scaled to the banner's width.
        TestSession.until(() -> banner.getDrawable() != null && banner.getDrawable().getIntrinsicWidth() == banner.getWidth());
        // shippers' orders wait in the seed, so 在线接单 shows its "新"
        TestSession.until(() -> home.findViewById(R.id.tv_1).getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.tv_tonghang));
        assertTrue(fragment(main, TongHangFrg.class).getView().isShown());
        click(main.findViewById(R.id.tv_wode));
        assertTrue(fragment(main, MineFrg.class).getView().isShown());
        // Showing the mine tab hides the home page.
        assertTrue(!home.isShown());
        // recreated from its saved state, as after turning the phone: still one page a tab
        shell.recreate();
        // Only fragments placed in fl_content are counted, so other fragments the manager holds do
        // not affect the count.
        assertEquals(3, shell.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_content).count());
    }

    @Test
    public void waybillIsFoundByTypedOrScannedNumber() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSession.login("13810000005")).setup().get();
        StubServer s = TestServer.get();
        Map<String, Object> waybill = new LinkedHashMap<>();
        waybill.put("id", s.newId());
        waybill.put("cpydh", "YD13810000005");
        waybill.put("state", "1");
        // The waybill is inserted straight into the stub server's table before any search.
        s.table("waybill").add(waybill);

        EditText search = main.findViewById(R.id.tv_content);
        search.setText("YD0000000000");
        // Search is triggered through the keyboard's search action. An unknown number gives the
        // not-found toast and opens nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSession.until(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        search.setText("YD13810000005");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent detail = next(main, ChengJieActivity.class);
        assertEquals("" + waybill.get("id"), detail.getStringExtra("id"));
        // A match opens the detail page with the waybill's id and type "3".
        assertEquals("3", detail.getStringExtra("type"));

        // Camera permission is granted first, so the scan icon launches the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.iv_saoma));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(com.king.zxing.CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A scanned result carrying the same number is fed back and leads to the same detail page.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "YD13810000005"));
        detail = next(main, ChengJieActivity.class);
        assertEquals("" + waybill.get("id"), detail.getStringExtra("id"));
    }

    @Test
    public void certifiedDriverShowsHisOrderQrCode() throws Exception {
        Map<String, Object> user = user("13810000006");
        // Set on the server-side user before login. The test then waits until the app has stored
        // "2" as the authentication type.
        user.put("vehicle_status", "2");
        user.put("vehicle_type", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSession.login("13810000006")).setup().get();
        TestSession.until(() -> "2".equals(SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType)));
        click(main.findViewById(R.id.ll_huozhu_xiadan));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The QR text drawn in the popup must carry the user's id and name as query parameters. It
        // is passed to assertTrue as the failure message.
        String qr = qr(popup.findViewById(R.id.iv_pic));
        assertTrue(qr, qr.contains("id=" + user.get("id") + "&"));
        assertTrue(qr, qr.contains("username=" + user.get("username")));
        click(popup.findViewById(R.id.iv_close));
        // The close icon dismisses the popup.
        assertTrue(!popup.isShowing());
    }

    // helpers

    static <T> T find(View v, Class<T> type) {
        // Depth-first search: returns v itself when it matches, else the first match among
        // descendants in child order, or null when none match.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
