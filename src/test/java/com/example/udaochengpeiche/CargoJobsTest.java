/*
 * Drives the cargo-source screens end to end under Robolectric against the stub server. Each test
 * logs a user in and seeds waybill and cargo rows straight into the server's tables with the
 * helpers below. It then opens screens through open and waits with TestSession.until for answers
 * before asserting on views and stored rows. Seeded rows are the maps the server serves, so a test
 * reads back what the app's requests changed in them. Alipay's static fields record what the
 * cashier was given and choose its answer; they are reset before each test.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.fragment;
import static com.example.udaochengpeiche.TestSession.row;
import static com.example.udaochengpeiche.TestSession.text;
import static com.example.udaochengpeiche.TestSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.FaBuHuoYuan1Activity;
import com.example.udaochengpeiche.activity.FaBuHuoYuanActivity;
import com.example.udaochengpeiche.activity.HuoYuanXiangQingActivity;
import com.example.udaochengpeiche.fragments.HuoYuanDaiXieCheFrg;
import com.example.udaochengpeiche.fragments.HuoYuanWeiFaBuFrg;
import com.example.udaochengpeiche.fragments.HuoYuanWeiZhiFuFrg;
import com.example.udaochengpeiche.fragments.HuoYuanYiWanChengFrg;
import com.tsy.sdk.pay.alipay.Alipay;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Cargo sources (发布货源): publish waybills, pay, the lists by state with cancel and date filter, the detail. */
public class CargoJobsTest extends AppTest {

    /**
     * Every activity started through open, kept so closeScreens can take each one through pause,
     * stop and destroy after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The shared server from TestServer; its tables are seeded directly and searched with find.
     */
    private StubServer s;
    /**
     * Id of the logged-in user as a string; waybill and cargo copy it into user_id, so each test
     * sets it right after login and before seeding anything.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        s = TestServer.get();
        // Cleared so an until waiting for lastPayInfo cannot be met by an earlier test's payment;
        // a cashier answering false by default is what leads to the 支付取消 toast the first test
        // expects.
        Alipay.lastPayInfo = null;
        Alipay.setNextResultForTest(false);
    }

    @After
    public void closeScreens() {
        // the lists listen for FreshMsg on the shared EventBus; later tests must not wake them
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void publishWaybillsAsCargoSourceAndPayFee() throws Exception {
        Intent main = TestSession.login("13870000001");
        userId = "" + TestSession.user("13870000001").get("id");
        // fractional weights: 180.4 + 119.6 make the 300 kg the form shows and sends
        waybill("YD13870001", "2", "180.4", "0.5", "200", "10", "0");
        waybill("YD13870002", "1", "119.6", "0.3", "150", "0", "100");
        // The third waybill is moved to state 7, so the unpublished list shows only the two
        // state-1 waybills and the wait is for exactly 2 rows.
        waybill("YD13870003", "2", "10", "0.1", "50", "0", "0").put("state", 7);
        MainActivity home = open(MainActivity.class, main);
        click(home.findViewById(R.id.ll_fabu_huoyuan));
        FaBuHuoYuanActivity hub = open(FaBuHuoYuanActivity.class, TestSession.nextStarted(home));
        View list = fragment(hub, HuoYuanWeiFaBuFrg.class).getView();
        RecyclerView recl = list.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 2);

        // Select-all then confirm while both outside-transfer fees are still "0": the app refuses
        // with a toast and starts no form.
        click(list.findViewById(R.id.ll_xuanze));
        assertEquals("已选2条", text(list, R.id.tv_xuanze));
        click(list.findViewById(R.id.tv_queren));
        assertEquals("选择的运单中不能有外转费是0的", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());

        // outside-transfer fees typed into the rows, sent, and the list read again
        ((EditText) row(recl, 0).findViewById(R.id.et_waizhuanfei)).setText("30");
        ((EditText) row(recl, 1).findViewById(R.id.et_waizhuanfei)).setText("15");
        // Sends the typed fees; the first wait checks the server rows, the second that the list
        // reloaded with its selection reset to 全选.
        click(list.findViewById(R.id.tv_waizhuan_xiugai));
        TestSession.until(() -> "30".equals(s.find("waybill", "cpydh", "YD13870001").get("way_other_charge"))
                && "15".equals(s.find("waybill", "cpydh", "YD13870002").get("way_other_charge")));
        TestSession.until(() -> "全选".equals(text(list, R.id.tv_xuanze)) && recl.getAdapter().getItemCount() == 2);

        click(list.findViewById(R.id.ll_xuanze));
        click(list.findViewById(R.id.tv_queren));
        // With both waybills selected the form shows count 2 and weight 180.4 + 119.6 = 300 at
        // once, while the distribution fee arrives from the server later, hence the wait for 60.
        FaBuHuoYuan1Activity form = open(FaBuHuoYuan1Activity.class, TestSession.nextStarted(hub));
        assertEquals("2", text(form, R.id.tv_piaoshu));
        assertEquals("300", text(form, R.id.tv_zhongliang));
        TestSession.until(() -> "60".equals(text(form, R.id.tv_fenbofei)));

        click(form.findViewById(R.id.rl_fenbo_zhongxin));
        // The centre picker opens as a PopupWindow, taken from the application shadow; its list
        // fills from the server before a row can be tapped.
        PopupWindow centres = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView centreList = centres.getContentView().findViewById(R.id.recl);
        TestSession.until(() -> centreList.getAdapter().getItemCount() == 2);
        click(row(centreList, 0).findViewById(R.id.ll_main));
        assertEquals("郑州分拨中心", text(form, R.id.tv_fenbo_zhongxin));
        type(form, R.id.et_shifa, "新乡");
        type(form, R.id.et_xingming, "王师傅");
        type(form, R.id.et_shoujihao, "13870000001");
        type(form, R.id.et_chepaihao, "豫A12345");
        click(form.findViewById(R.id.tv_queren));
        // Confirming with centre, origin, driver name, phone and plate filled opens the payment
        // dialog.
        Dialog pay = ShadowDialog.getLatestDialog();
        // due now: outside-transfer fee of the prepaid waybill 30 + delivery 10 + distribution 60
        assertEquals("100", text(pay, R.id.tv_heji));
        click(pay.findViewById(R.id.tv_shi));
        // With the cashier answering false the form stays open and shows its 支付 button, the wait's
        // second condition.
        TestSession.until(() -> Alipay.lastPayInfo != null && form.findViewById(R.id.tv_zhifu).getVisibility() == View.VISIBLE);

        // The cargo row is found by the waybill numbers joined with a comma in list order; it
        // holds state "3", fbzx_id "501", the 60 fee and, as df_yf, 150, the yf of YD13870002,
        // which in turn points back at it through fbhy_id.
        Map<String, Object> cargo = s.find("cargo", "ydh", "YD13870001,YD13870002");
        assertEquals("3", cargo.get("state"));
        assertEquals("501", cargo.get("fbzx_id"));
        assertEquals("60", cargo.get("fb_money"));
        assertEquals("150", cargo.get("df_yf"));
        assertEquals(cargo.get("id"), s.find("waybill", "cpydh", "YD13870002").get("fbhy_id"));
        // The pay string carries the stored order number and the total 100, so the dialog's figure
        // is what the cashier is asked for.
        assertTrue(Alipay.lastPayInfo, Alipay.lastPayInfo.contains("out_trade_no=" + cargo.get("order_number") + "&total_amount=100"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // the cashier left unpaid: 支付 asks again for the same order, and a paid cashier closes the form
        Alipay.setNextResultForTest(true);
        Alipay.lastPayInfo = null;
        click(form.findViewById(R.id.tv_zhifu));
        // Paying again with a cashier answering true closes the form, and the pay string still
        // names the first order number.
        TestSession.until(form::isFinishing);
        assertTrue(Alipay.lastPayInfo.contains("out_trade_no=" + cargo.get("order_number")));
    }

    @Test
    public void payUnpaidCargoSourceOfTheRowChosen() throws Exception {
        TestSession.login("13870000002");
        userId = "" + TestSession.user("13870000002").get("id");
        // Older by 3600 s; the list puts newer first, so tapping row 1 must pay the older one.
        Map<String, Object> older = cargo("1", "3", "20", "0", "30", now() - 3600);
        Map<String, Object> newer = cargo("2", "3", "10", "5", "25", now());
        FaBuHuoYuanActivity hub = open(FaBuHuoYuanActivity.class, null);
        View list = fragment(hub, HuoYuanWeiZhiFuFrg.class).getView();
        RecyclerView recl = list.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 2);
        assertEquals(newer.get("tra_number"), text(row(recl, 0), R.id.tv_danhao));

        // the second row: its own order and amount go to the cashier
        click(row(recl, 1).findViewById(R.id.tv_zhifu));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The older row's total: wzf 20 + shf 0 + fb_money 30 = 50; the newer row would give 10 +
        // 5 + 25 = 40.
        assertEquals("50", text(pay, R.id.tv_heji));
        Alipay.setNextResultForTest(true);
        // step the main thread until the cashier is asked, so Alipay's notice reaches the platform before the app hears back
        assertTrue(pay.findViewById(R.id.tv_shi).performClick());
        // Runs main-thread tasks one at a time and sleeps when none is queued so request threads
        // can post, stopping once the pay string is set or after 10 seconds.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (Alipay.lastPayInfo == null && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        // Only the older row's order number may appear, followed by &; on failure the message
        // shows the pay string and the last toast.
        assertTrue(Alipay.lastPayInfo + " " + ShadowToast.getTextOfLatestToast(), ("" + Alipay.lastPayInfo).contains("out_trade_no=" + older.get("order_number") + "&"));
        // After the server hears the payment the older row reaches state "1", the reload leaves
        // only the newer row, and the app toasts 支付成功.
        alipayNotifies(Alipay.lastPayInfo);

        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        assertEquals(newer.get("tra_number"), text(row(recl, 0), R.id.tv_danhao));
        assertEquals("1", older.get("state"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void awaitingUnloadingFilteredByDateAndCancelled() throws Exception {
        TestSession.login("13870000003");
        userId = "" + TestSession.user("13870000003").get("id");
        // today matches the wheels' opening date; the second row, 40 × 24 × 3600 = 3456000 s back,
        // falls outside the filter.
        Map<String, Object> today = cargo("1", "1", "10", "0", "20", now());
        cargo("2", "1", "10", "0", "20", now() - 40L * 24 * 3600);
        // The waybill is tied to today's row both ways, fbhy_id on the waybill and ydh on the
        // cargo, so the cancel can be seen to free it.
        Map<String, Object> w = waybill("YD13870031", "2", "50", "0.2", "80", "0", "0");
        w.put("fbhy_id", today.get("id"));
        today.put("ydh", "YD13870031");
        FaBuHuoYuanActivity hub = open(FaBuHuoYuanActivity.class, null);
        ((ViewPager) hub.findViewById(R.id.viewPaegr)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View list = fragment(hub, HuoYuanDaiXieCheFrg.class).getView();
        RecyclerView recl = list.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 2);

        // filter: start and end date from the wheels (today, as they open), then 确定
        click(list.findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.tv_kaishi_shijian));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(filter.findViewById(R.id.tv_queding));
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        assertEquals(today.get("tra_number"), text(row(recl, 0), R.id.tv_danhao));

        // Cancel asks for confirmation; after 是 the server row goes to state "4", the list empties
        // and the waybill loses fbhy_id.
        click(row(recl, 0).findViewById(R.id.tv_quxiao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        TestSession.until(() -> recl.getAdapter().getItemCount() == 0);
        assertEquals("4", today.get("state"));
        assertFalse("the waybill may be published again", w.containsKey("fbhy_id"));
    }

    @Test
    public void completedCargoSourcesOpenTheirDetail() throws Exception {
        TestSession.login("13870000004");
        userId = "" + TestSession.user("13870000004").get("id");
        // Only the state "2" row belongs on the completed page; the later state "1" row stays off
        // it, so one row is expected.
        Map<String, Object> done = cargo("1", "2", "10", "0", "20", now() - 7200);
        cargo("2", "1", "10", "0", "20", now());
        FaBuHuoYuanActivity hub = open(FaBuHuoYuanActivity.class, null);
        ((ViewPager) hub.findViewById(R.id.viewPaegr)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        View list = fragment(hub, HuoYuanYiWanChengFrg.class).getView();
        RecyclerView recl = list.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        assertEquals(done.get("tra_number"), text(row(recl, 0), R.id.tv_danhao));

        click(row(recl, 0).findViewById(R.id.ll_main));
        Intent detail = TestSession.nextStarted(hub);
        assertEquals(HuoYuanXiangQingActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is keyed by the cargo id as a string, the form cargo stores it in.
        assertEquals(done.get("id"), detail.getStringExtra("id"));
    }

    @Test
    public void cargoSourceDetailListsItsWaybills() throws Exception {
        TestSession.login("13870000005");
        userId = "" + TestSession.user("13870000005").get("id");
        // ydh names both waybills, which is what the detail lists.
        Map<String, Object> cargo = cargo("1", "1", "10", "0", "20", now());
        Map<String, Object> first = waybill("YD13870051", "2", "50", "0.2", "80", "0", "0");
        waybill("YD13870052", "2", "60", "0.2", "90", "0", "0");
        cargo.put("ydh", "YD13870051,YD13870052");
        HuoYuanXiangQingActivity detail = open(HuoYuanXiangQingActivity.class,
                new Intent().putExtra("id", "" + cargo.get("id")));
        RecyclerView recl = detail.findViewById(R.id.recl);
        // Three rows: the cargo's header at 0 with its tra_number, then one row per waybill in ydh
        // order; the adapter may still be unset, hence the null check.
        TestSession.until(() -> recl.getAdapter() != null && recl.getAdapter().getItemCount() == 3);
        assertEquals(cargo.get("tra_number"), text(row(recl, 0), R.id.tv_checi));
        assertEquals("YD13870052", text(row(recl, 2), R.id.tv_danhao));

        // Tapping the first waybill row opens ChengJieActivity with that waybill's id, compared as
        // a string, and type "3".
        click(row(recl, 1).findViewById(R.id.ll_main));
        Intent hub = TestSession.nextStarted(detail);
        assertEquals(ChengJieActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("" + first.get("id"), hub.getStringExtra("id"));
        assertEquals("3", hub.getStringExtra("type"));
    }

    // --- helpers ---

    /** A waybill the user entered (as the waybill entry stores it). */
    private Map<String, Object> waybill(String cpydh, String freightType, String zl, String tj, String hj, String shf, String dshk) {
        // Fields as the waybill entry stores them: hj doubles as yf, way_other_charge starts at
        // "0" and state at 1. The map itself goes into the server table and is returned, so later
        // puts change what the server serves.
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", s.newId());
        w.put("cpydh", cpydh);
        w.put("user_id", userId);
        w.put("sf", "新乡");
        w.put("dd", "郑州");
        w.put("fhr", "张三");
        w.put("shr", "李四");
        w.put("shrdh", "13900000000");
        w.put("hm", "配件");
        w.put("js", "2");
        w.put("zl", zl);
        w.put("tj", tj);
        w.put("freight_type", freightType);
        w.put("yf", hj);
        w.put("shf", shf);
        w.put("dshk", dshk);
        w.put("hj", hj);
        w.put("way_other_charge", "0");
        w.put("createtime", now());
        w.put("state", 1);
        s.table("waybill").add(w);
        return w;
    }

    /** A cargo source as publishing stores it, in the given state. */
    private Map<String, Object> cargo(String n, String state, String wzf, String shf, String fbMoney, long createtime) {
        // id is kept as a string; tra_number is HY + id and order_number is FB + createtime + id,
        // so createtime 100 with id 9 gives FB1009, one per row as long as ids differ.
        Map<String, Object> c = new LinkedHashMap<>();
        String id = "" + s.newId();
        c.put("id", id);
        c.put("user_id", userId);
        c.put("sf", "新乡");
        c.put("dd", "郑州分拨中心" + n);
        c.put("wlcsjh", "13870000000");
        c.put("ydh", "");
        c.put("fbzx_id", "501");
        c.put("wzf", wzf);
        c.put("shf", shf);
        c.put("fb_money", fbMoney);
        c.put("tra_number", "HY" + id);
        c.put("order_number", "FB" + createtime + id);
        c.put("state", state);
        c.put("createtime", createtime);
        s.table("cargo").add(c);
        return c;
    }

    /** Alipay's notice to the platform that the order it was given is paid. */
    private void alipayNotifies(String payInfo) throws Exception {
        // setDoOutput makes the connection send a POST; its body is the app's pay string plus
        // trade_status=TRADE_SUCCESS, sent to the server's Alipay notify route.
        HttpURLConnection c = (HttpURLConnection) new URL(s.site() + "public/index.php/api/zfb/sparkNotify").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write((payInfo + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the code sends the request and a 200 is required; the response stream is then
        // closed to free the connection.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static long now() {
        // Seconds since the epoch, the unit of createtime in every seeded row and of the offsets
        // tests subtract from it.
        return new Date().getTime() / 1000;
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible; the controller is kept for
        // closeScreens, and idling runs the work the screen posted while starting.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }
}
