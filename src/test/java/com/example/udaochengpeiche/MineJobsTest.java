/*
 * Runs the settings, SMS-settings, Mine-tab, referral and push screens end to end against the one
 * StubServer shared by the whole run, so each test uses its own mobile number. Each test looks up
 * or makes its user through TestSession.user and logs in through the login screen. It then builds
 * each following activity from the Intent the previous one started. Assertions cover both what the
 * screens show and the server's rows, which the tests read through the maps the tables hold. Every
 * wait for a reply goes through TestSession.until, which idles the main looper until a condition
 * holds. Taps go through TestSession.click, which clears the click guards first.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.next;
import static com.example.udaochengpeiche.TestSession.qr;
import static com.example.udaochengpeiche.TestSession.row;
import static com.example.udaochengpeiche.TestSession.smsCode;
import static com.example.udaochengpeiche.TestSession.text;
import static com.example.udaochengpeiche.TestSession.type;
import static com.example.udaochengpeiche.TestSession.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.activity.ChangePasswordActivity;
import com.example.udaochengpeiche.activity.DuanXinSheZhiActivity;
import com.example.udaochengpeiche.activity.LoginActivity;
import com.example.udaochengpeiche.activity.ModifyPhoneActivity;
import com.example.udaochengpeiche.activity.SetActivity;
import com.example.udaochengpeiche.activity.YaoQingRenActivity;
import com.example.udaochengpeiche.jiguang.MyReceiver;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Settings (password, phone, log out, deregister, version), SMS settings, the Mine tab, referral, push. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest extends AppTest {

    @Test
    public void passwordIsChangedWithTheOldOneThenLoginAgain() throws Exception {
        // The test keeps this server-side map, so the password assertion at the end reads the
        // value the server wrote when the change went through.
        Map<String, Object> user = user("13810000011");
        TestSession.login("13810000011");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set.findViewById(R.id.rl_xiugai_mima));
        // The password screen is built from the very Intent SetActivity started, so it gets
        // whatever extras the settings screen passed.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                next(set, ChangePasswordActivity.class)).setup().get();
        type(change, R.id.edtOLDYZM, "wrong1");
        type(change, R.id.edtYZM, "secret9");
        type(change, R.id.edtZCYZM, "secret9");
        click(change.findViewById(R.id.iv_baocun));
        // A wrong old password must be refused by the server: the test waits for that toast, then
        // checks that no screen was opened.
        TestSession.until(() -> "旧密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(change).getNextStartedActivity());

        // Only the old-password field is retyped; both new-password fields still hold secret9 from
        // the first try.
        type(change, R.id.edtOLDYZM, TestSession.PASSWORD);
        click(change.findViewById(R.id.iv_baocun));
        Intent login = next(change, LoginActivity.class);
        // The flags must be exactly these two, so the login screen starts a fresh task in place of
        // the logged-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("secret9", user.get("password"));
        assertEquals("", SharedPreferenceUtil.getStringData("token"));
    }

    @Test
    public void phoneIsChangedBySmsCodeToAFreeNumber() throws Exception {
        // The second user takes 13810000013, so the first attempt is made with a number that is
        // already registered.
        Map<String, Object> user = user("13810000012");
        user("13810000013");
        TestSession.login("13810000012");
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        type(modify, R.id.et_phone, "13810000013");
        click(modify.findViewById(R.id.tv_yzm));
        // smsCode waits until the code request sent by the tv_yzm tap reaches the server's sms
        // table under this mobile and the changemobile event, then returns that code.
        type(modify, R.id.et_yzm, smsCode("13810000013", "changemobile"));
        click(modify.findViewById(R.id.iv_xiugai));
        TestSession.until(() -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // The retry needs a new code, because the earlier one is filed under the other mobile.
        type(modify, R.id.et_phone, "13810000014");
        click(modify.findViewById(R.id.tv_yzm));
        type(modify, R.id.et_yzm, smsCode("13810000014", "changemobile"));
        click(modify.findViewById(R.id.iv_xiugai));
        next(modify, LoginActivity.class);
        assertEquals("13810000014", user.get("mobile"));
        // Changing the phone ends the session the way log out does: userId is cleared and the
        // login screen opens.
        assertEquals("", SharedPreferenceUtil.getStringData(MyUrl.userId));
    }

    @Test
    public void logOutAndDeregisterEndTheSessionAndDeregisteredCannotLogIn() throws Exception {
        TestSession.login("13810000015");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Log out is checked first; the same account then logs in again so that it can be
        // deregistered.
        click(set.findViewById(R.id.tv_tuichu));
        next(set, LoginActivity.class);
        assertEquals("", SharedPreferenceUtil.getStringData(MyUrl.userId));

        TestSession.login("13810000015");
        set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set.findViewById(R.id.rl_zhuxiao_zhanghao));
        // Deregistering asks for confirmation in a dialog, and tapping tv_shi in it goes ahead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        next(set, LoginActivity.class);
        assertEquals("", SharedPreferenceUtil.getStringData("token"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13810000015");
        type(login, R.id.et_psd, TestSession.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(login.findViewById(R.id.btn_denglu));
        // The refusal toast is read straight after the tap. The looper is then idled once more, so
        // a late screen start would show before the check that none happened.
        assertEquals("该账号已注销", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        TestSession.login("13810000016");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("当前版本：1.3.9", text(set, R.id.tv_banbenhao));
        // until the version answer is in, the row says there is nothing newer
        TestSession.until(() -> {
            // Each poll taps again with a bare performClick. The loop ends at the first tap that
            // yields an AlertDialog rather than some other kind of dialog.
            set.findViewById(R.id.rl_banben).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：1.4.0", text(offer, R.id.tv_banben));
        assertEquals("安装包大小：18.6M", text(offer, R.id.tv_tiji));

        // The storage permission is granted before the update tap, so the screen finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(offer.findViewById(R.id.tv_gengxin));
        // nextStarted waits through the download until SetActivity starts the installer Intent.
        Intent install = TestSession.nextStarted(set);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the file name is checked, so the download directory can be wherever the app puts
        // it.
        assertTrue(install.getData().toString().endsWith("udaochengpeiche-1.4.0.apk"));
    }

    @Test
    public void smsSettingsAreKeptOnlyWhenConfirmed() throws Exception {
        // Runs without logging in; the choices are read back from a new activity and from
        // SharedPreferenceUtil.
        DuanXinSheZhiActivity sms = Robolectric.buildActivity(DuanXinSheZhiActivity.class).setup().get();
        // A fresh screen starts with rb_zidong checked.
        assertTrue(((RadioButton) sms.findViewById(R.id.rb_zidong)).isChecked());
        click(sms.findViewById(R.id.rb_shoudong));
        click(sms.findViewById(R.id.rb_shouhuoren));
        click(sms.findViewById(R.id.tv_queren));
        assertTrue(sms.isFinishing());

        // A second instance shows the confirmed choices were stored, not just left on the first
        // screen.
        DuanXinSheZhiActivity again = Robolectric.buildActivity(DuanXinSheZhiActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_shoudong)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_shouhuoren)).isChecked());
        click(again.findViewById(R.id.rb_zidong));
        // A choice changed and then left by the back icon is not saved: the stored value stays the
        // one the confirmed choices wrote.
        click(again.findViewById(R.id.iv_back));
        assertEquals("2", SharedPreferenceUtil.getStringData(MyUrl.duanXinLeiXing));
    }

    @Test
    public void mineTabShowsProfileBalanceAndShipperOrderQr() throws Exception {
        Map<String, Object> user = user("13810000017");
        // The balance is put on the server record before login, so the first profile load already
        // carries it.
        user.put("money", "128.50");
        // MainActivity is built from the Intent the login screen started, with whatever extras
        // that screen passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSession.login("13810000017")).setup().get();
        click(main.findViewById(R.id.tv_wode));
        // For 13810000017 the first three and last four digits stay and the middle four are
        // masked, giving 138****0017.
        TestSession.until(() -> text(main, R.id.tv_phone).equals("138****0017"));
        assertEquals(user.get("username"), text(main, R.id.tv_name));
        // The stored 128.50 is shown as 128.5, with the trailing zero dropped.
        TestSession.until(() -> text(main, R.id.tv_yue).equals("128.5"));

        click(main.findViewById(R.id.ll_xiadan));
        // The dialog image's pixels are decoded, and the text must hold the user's id as a
        // parameter followed by another one, e.g. id=42& for id 42.
        String qr = qr(ShadowDialog.getLatestDialog().findViewById(R.id.iv_pic));
        assertTrue(qr, qr.contains("id=" + user.get("id") + "&"));
    }

    @Test
    public void referralListsInviteesAndPromotionPopupCopiesTheCode() throws Exception {
        Map<String, Object> me = user("13810000018");
        StubServer s = TestServer.get();
        // The invitee is linked to this driver only through referrer, which holds the driver's
        // referral code (R followed by the driver's id).
        Map<String, Object> invitee = new LinkedHashMap<>();
        invitee.put("id", s.newId());
        invitee.put("username", "李师傅");
        invitee.put("mobile", "13810000019");
        invitee.put("referrer", me.get("referral_code"));
        // createtime is in seconds; the row is expected to show it as a calendar day.
        invitee.put("createtime", 1700050000L);
        s.table("user").add(invitee);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSession.login("13810000018")).setup().get();
        click(main.findViewById(R.id.tv_wode));
        click(main.findViewById(R.id.ll_yaoqingren));
        YaoQingRenActivity list = Robolectric.buildActivity(YaoQingRenActivity.class,
                next(main, YaoQingRenActivity.class)).setup().get();
        RecyclerView recl = list.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        // row() lays the list out at 720 by 8000 pixels, so position 0 has a bound holder to read.
        View row = row(recl, 0);
        assertEquals("李师傅", text(row, R.id.tv_name));
        assertEquals("13810000019", text(row, R.id.tv_phone));
        assertEquals("2023-11-15", text(row, R.id.tv_shijian));

        // The promotion popup is opened from the Mine tab of main, not from the referral list
        // activity.
        click(main.findViewById(R.id.ll_tuiguang));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(me.get("referral_code"), text(popup, R.id.tv_tuiguangma));
        assertNotNull(qr(popup.findViewById(R.id.iv_1)));
        click(popup.findViewById(R.id.ll_fuzhi));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy must put exactly the referral code on the clipboard as the first item's text.
        assertEquals(me.get("referral_code"), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pushServiceIsDeclaredForJPushAndStarts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving this action within the app's own package checks what the manifest declares for
        // it.
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(MyReceiver.class.getName(), info.serviceInfo.name);
        // Besides the class name, the declaration must keep exported false.
        assertFalse(info.serviceInfo.exported);
        MyReceiver service = Robolectric.buildService(MyReceiver.class).create().get();
        // Creating the service must not throw, and it offers no binding.
        assertNull(service.onBind(new Intent()));
    }
}
