/*
 * Walks a driver through certification under Robolectric against the stub server: login, the type
 * screen storing the user's certification state, one of three forms (long-haul, short-haul,
 * knight) and the company and address pickers those forms open for a result. The server's user and
 * vehicle records are the maps the tests hold, so a test plays the platform's review by writing
 * vehicle_status into the user map and checks what a form sent by reading those maps back. Pickers
 * are built from the intent the form asked with, and their result is handed back by hand with
 * receiveResult. In these tests the stored authentication type is "1" before any record, "2" after
 * approval and "3" after a failed review.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.row;
import static com.example.udaochengpeiche.TestSession.text;
import static com.example.udaochengpeiche.TestSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.activity.ChangTuActivity;
import com.example.udaochengpeiche.activity.ChooseAddressActivity;
import com.example.udaochengpeiche.activity.DriverCertificationActivity;
import com.example.udaochengpeiche.activity.DuanTuActivity;
import com.example.udaochengpeiche.activity.GuiShuWuLiuActivity;
import com.example.udaochengpeiche.activity.QiShiActivity;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Choosing a certification type, the long-haul / short-haul / knight forms and their pickers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertJobsTest extends AppTest {

    @Test
    public void uncertifiedDriverIsSentFromHomeToTheCertificationTypes() throws Exception {
        // Waits until home has stored type "1" from the server, so the tap on the order button
        // meets the certification prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSession.login("13820000011")).setup().get();
        TestSession.until(() -> "1".equals(SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType)));
        click(main, R.id.ll_huozhu_xiadan);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("请认证信息,通过后才可进行操作", text(popup, R.id.tv_title));
        // Answering 是 starts the certification types screen, whose knight card leads to
        // QiShiActivity.
        click(popup.findViewById(R.id.tv_shi));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DriverCertificationActivity.class.getName(), next.getComponent().getClassName());

        DriverCertificationActivity cert = Robolectric.buildActivity(DriverCertificationActivity.class, next).setup().get();
        click(cert, R.id.card_qishi);
        assertEquals(QiShiActivity.class.getName(), shadowOf(cert).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longHaulVehicleIsRegisteredThenEditedAfterReview() throws Exception {
        Map<String, Object> user = login("13820000012");
        // State "1": no vehicle yet, so the long-haul card starts an empty form.
        DriverCertificationActivity cert = certification("1");
        click(cert, R.id.card_changtu);
        ChangTuActivity form = Robolectric.buildActivity(ChangTuActivity.class, shadowOf(cert).getNextStartedActivity()).setup().get();
        type(form, R.id.et_mingcheng, "顺风车队");
        type(form, R.id.et_xingming, "张三");
        type(form, R.id.et_dianhua, "13820000012");
        type(form, R.id.et_shenfenzheng, "110101199001011234");
        type(form, R.id.et_chepai, "京A12345");
        type(form, R.id.et_changdu, "9.6");
        RecyclerView outlets = form.findViewById(R.id.recl_wangdian);
        // Row 0 of the outlet list carries the add button; the dialog adds 广州站 on 确定 and is then
        // closed with 取消, leaving the single outlet that dd_names later holds.
        click(row(outlets, 0).findViewById(R.id.tv_add));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_wangdian)).setText("广州站");
        click(add.findViewById(R.id.tv_queding));
        click(add.findViewById(R.id.tv_quxiao));
        // Both ID photo sides are picked and uploaded before the long-haul form is sent.
        pickPhoto(form, R.id.rl_shenfenzheng_zheng, R.id.iv_shenfenzheng_zheng2);
        pickPhoto(form, R.id.rl_shenfenzheng_fan, R.id.iv_shenfenzheng_fan2);
        click(form, R.id.iv_queren);
        TestSession.until(form::isFinishing);
        assertTrue("the type screen closes on FinishMsg", cert.isFinishing());

        StubServer s = TestServer.get();
        // The vehicle is found by user id; type "1" marks long-haul, its photo path is one the
        // server received under public/, and the user moves to status "4" with vehicle_id set.
        Map<String, Object> vehicle = s.find("vehicle", "user_id", user.get("id"));
        assertEquals("1", vehicle.get("type"));
        assertEquals(Arrays.asList("广州站"), vehicle.get("dd_names"));
        assertTrue(s.uploads.containsKey("public/" + vehicle.get("sfzimages")));
        assertEquals("4", user.get("vehicle_status"));
        assertEquals(vehicle.get("id"), user.get("vehicle_id"));

        // the platform approves; the form then opens with the record and sends edits back to review
        user.put("vehicle_status", "2");
        // Approved state stored; the edit form built next with no intent loads the record from the
        // server instead of starting empty.
        certification("2");
        // a record without an affiliated company or emergency contact answers null for them
        vehicle.put("mec_id", null);
        vehicle.put("mec_g_name", null);
        vehicle.put("jjlxr", null);
        ChangTuActivity edit = Robolectric.buildActivity(ChangTuActivity.class).setup().get();
        // Waiting for the name shows the record arrived; null company and contact fields come back
        // as empty text.
        TestSession.until(() -> "张三".equals(text(edit, R.id.et_xingming)));
        assertEquals("", text(edit, R.id.tv_guishu_wuliu));
        assertEquals("", text(edit, R.id.et_jinji_name));
        assertEquals("京A12345", text(edit, R.id.et_chepai));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_shenfenzheng_zheng2).getVisibility());
        type(edit, R.id.et_chepai, "京B54321");
        click(edit, R.id.iv_queren);
        TestSession.until(edit::isFinishing);
        assertEquals("京B54321", vehicle.get("cph"));
        // The empty company is sent as "", outlets survive unchanged, and the edit puts the user
        // back to status "4".
        assertEquals("", vehicle.get("mec_id"));
        assertEquals(Arrays.asList("广州站"), vehicle.get("dd_names"));
        assertEquals("4", user.get("vehicle_status"));
    }

    @Test
    public void shortHaulVehicleNeedsIdPhotosBeforeItIsSent() throws Exception {
        Map<String, Object> user = login("13820000013");
        DriverCertificationActivity cert = certification("1");
        click(cert, R.id.card_duantu);
        DuanTuActivity form = Robolectric.buildActivity(DuanTuActivity.class, shadowOf(cert).getNextStartedActivity()).setup().get();
        type(form, R.id.et_mingcheng, "同城速运");
        type(form, R.id.et_xingming, "李四");
        type(form, R.id.et_dianhua, "13820000013");
        type(form, R.id.et_shenfenzheng, "110101199202021234");
        type(form, R.id.et_chepai, "粤B12345");
        type(form, R.id.et_changdu, "4.2");
        type(form, R.id.et_shangquan, "天河区");
        click(form, R.id.iv_queren);
        // Sending without ID photos stops at the first check with this toast and sends nothing, so
        // the form stays open.
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        pickPhoto(form, R.id.rl_shenfenzheng_zheng, R.id.iv_shenfenzheng_zheng2);
        pickPhoto(form, R.id.rl_shenfenzheng_fan, R.id.iv_shenfenzheng_fan2);
        click(form, R.id.iv_queren);
        TestSession.until(form::isFinishing);
        Map<String, Object> vehicle = TestServer.get().find("vehicle", "user_id", user.get("id"));
        // Short-haul is type "2", the 商圈 field is stored as business, and the user's vehicle_type
        // follows.
        assertEquals("2", vehicle.get("type"));
        assertEquals("天河区", vehicle.get("business"));
        assertEquals("2", user.get("vehicle_type"));
    }

    @Test
    public void knightIsRegisteredThenCorrectedAfterAFailedReview() throws Exception {
        Map<String, Object> user = login("13820000014");
        DriverCertificationActivity cert = certification("1");
        click(cert, R.id.card_qishi);
        QiShiActivity form = Robolectric.buildActivity(QiShiActivity.class, shadowOf(cert).getNextStartedActivity()).setup().get();
        type(form, R.id.et_mingcheng, "闪送");
        type(form, R.id.et_xingming, "王五");
        type(form, R.id.et_dianhua, "13820000014");
        type(form, R.id.et_shenfenzheng, "110101199303031234");
        type(form, R.id.et_shangquan, "福田区");
        // The knight form is sent with no photos and still closes; it is type "3" and its company
        // name is copied to the user's wlmc.
        click(form, R.id.iv_queren);
        TestSession.until(form::isFinishing);
        Map<String, Object> vehicle = TestServer.get().find("vehicle", "user_id", user.get("id"));
        assertEquals("3", vehicle.get("type"));
        assertEquals("闪送", user.get("wlmc"));

        // Failed review ("3"): the form reopens filled, and a changed name is written to both the
        // vehicle's xm and the user's xm.
        user.put("vehicle_status", "3");
        certification("3");
        QiShiActivity edit = Robolectric.buildActivity(QiShiActivity.class).setup().get();
        TestSession.until(() -> "福田区".equals(text(edit, R.id.et_shangquan)));
        type(edit, R.id.et_xingming, "王小五");
        click(edit, R.id.iv_queren);
        TestSession.until(edit::isFinishing);
        assertEquals("王小五", vehicle.get("xm"));
        assertEquals("王小五", user.get("xm"));
        assertEquals("4", user.get("vehicle_status"));
    }

    @Test
    public void logisticsCompanyIsFilteredPickedAndCleared() throws Exception {
        login("13820000015");
        // Type "1" is stored directly, so the form opens empty without waiting on the type screen.
        SharedPreferenceUtil.SaveData(MyUrl.userAuthenticationType, "1");
        ChangTuActivity form = Robolectric.buildActivity(ChangTuActivity.class).setup().get();
        click(form, R.id.tv_guishu_wuliu);
        // The company picker is started for a result and built here from that intent.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        GuiShuWuLiuActivity picker = Robolectric.buildActivity(GuiShuWuLiuActivity.class, asked.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recl);
        TestSession.until(() -> list.getAdapter().getItemCount() == 3);
        // Typing into the search box filters the three companies at once, with no wait, down to
        // the single 安达 match.
        type(picker, R.id.tv_content, "安达");
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0));
        assertTrue(picker.isFinishing());
        // The picker's code and intent are handed back to the form; the clear icon then empties
        // the field and hides itself.
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("安达快运", text(form, R.id.tv_guishu_wuliu));
        click(form, R.id.iv_clear);
        assertEquals("", text(form, R.id.tv_guishu_wuliu));
        assertEquals(View.GONE, form.findViewById(R.id.iv_clear).getVisibility());
    }

    @Test
    public void addressIsTypedOrTakenFromTheCurrentLocation() throws Exception {
        // Runs without a login; type "1" lets the knight form open empty.
        SharedPreferenceUtil.SaveData(MyUrl.userAuthenticationType, "1");
        QiShiActivity form = Robolectric.buildActivity(QiShiActivity.class).setup().get();
        click(form, R.id.iv_fahuo);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(12342, asked.requestCode);
        ChooseAddressActivity chooser = Robolectric.buildActivity(ChooseAddressActivity.class, asked.intent).setup().get();
        // 确定 with an empty field toasts 请输入地址 and keeps the chooser open; a typed address closes
        // it and returns as the result.
        click(chooser, R.id.tv_queding);
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
        type(chooser, R.id.et_address, "深圳市南山区科技园");
        click(chooser, R.id.tv_queding);
        assertTrue(chooser.isFinishing());
        shadowOf(form).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("深圳市南山区科技园", text(form, R.id.et_fahuo));

        // the current location (saved by MainActivity's locating) fills the field
        SharedPreferenceUtil.SaveData(MyUrl.addresss, "深圳市福田区福华路");
        click(form, R.id.iv_shouhuo);
        asked = shadowOf(form).getNextStartedActivityForResult();
        chooser = Robolectric.buildActivity(ChooseAddressActivity.class, asked.intent).setup().get();
        // 当前 copies the saved location into the field, and 确定 returns it to the receiving-address
        // field.
        click(chooser, R.id.tv_dangqian);
        click(chooser, R.id.tv_queding);
        shadowOf(form).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("深圳市福田区福华路", text(form, R.id.et_shouhuo));
    }

    /** Logs the driver in; returns the server's record of them. */
    private static Map<String, Object> login(String mobile) throws Exception {
        // The returned map is the server's own record, so tests change it in place to act as the
        // platform's review.
        TestSession.login(mobile);
        return TestSession.user(mobile);
    }

    /** The certification type screen, once it has stored the user's certification state. */
    private static DriverCertificationActivity certification(String status) throws Exception {
        // Built without an intent; the wait covers the request whose answer the screen stores as
        // the authentication type that the forms read when they open.
        DriverCertificationActivity cert = Robolectric.buildActivity(DriverCertificationActivity.class).setup().get();
        TestSession.until(() -> status.equals(SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType)));
        return cert;
    }

    /** Picks one album photo for the slot as the host's picker answers, and waits for its upload. */
    private static void pickPhoto(Activity form, int slot, int preview) throws Exception {
        // The slot opens a source dialog; 相册 chooses the album, TestSession.pickPhoto answers the
        // picker the form started, and the preview turns visible when the upload is done.
        click(form, slot);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangce));
        TestSession.pickPhoto(form);
        TestSession.until(() -> form.findViewById(preview).getVisibility() == View.VISIBLE);
    }
}
