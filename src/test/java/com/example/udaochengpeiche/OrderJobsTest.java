/*
 * End-to-end Robolectric tests for the online-order page and the consignment hub, acting as a
 * driver or a knight against the stub server. Each test seeds rows with onlineOrder or waybill,
 * which share the server's id sequence, so the start "湛江"+id is unique and is the only thing find
 * matches rows by. A test logs in with driver, opens the page with open, picks a tab with list,
 * taps a row, and then asserts both the screen text and the same maps it seeded in the server
 * tables. Requests return off the main thread, so every wait goes through TestSession.until
 * instead of assuming timing.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.ChongZhiActivity;
import com.example.udaochengpeiche.activity.DriverCertificationActivity;
import com.example.udaochengpeiche.activity.ZaiXianQiaDanActivity;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

public class OrderJobsTest extends AppTest {

    @Test
    public void driverGrabsOnlineOrderAndItBecomesHisWaybillAwaitingReceipt() throws Exception {
        // In these tests vehicle_status "2" passes certification and "1" brings up the
        // certification popup. Vehicle type "2" opens the driver tabs and "3" the knight tabs.
        Intent main = driver("13860000001", "2", "2", true);
        Map<String, Object> order = onlineOrder("1", "");
        Map<String, Object> other = onlineOrder("1", "");
        ZaiXianQiaDanActivity page = open(main, "2");
        RecyclerView list = list(page, 0);
        // the filter dialog reloads the list with the orders from one start
        filter(page, 0, "湛江" + order.get("id"));
        View row = row(page, list, order);
        assertNull(find(page, list, other));
        // The row puts "备注：" before the remarks. It is stripped so the text can be compared with
        // record's "运费照收".
        assertEquals("运费照收", text(row, R.id.tv_beizhu).replace("备注：", ""));
        click(row.findViewById(R.id.tv_qiangdan));
        ChengJieActivity hub = hub(TestSession.nextStarted(page), "1");
        assertEquals("抢单", text(hub, R.id.iv_baocun));
        // Before the grab the hub masks the shipper's name and phone. The receipt test, on the
        // driver's own waybill, sees "张三丰" in full.
        assertEquals("张**", text(hub, R.id.et_fahuo_name));
        assertEquals("137****0009", text(hub, R.id.et_fahuo_phone));
        click(hub, R.id.iv_baocun);
        // The hub finishes only after the server has answered. Waiting on isFinishing guarantees
        // the maps below are already updated.
        TestSession.until(hub::isFinishing);
        assertEquals("2", order.get("order_status"));
        Map<String, Object> waybill = server().find("waybill", "online_id", order.get("id"));
        assertEquals(userId("13860000001"), waybill.get("driver_id"));
        // sfcj "2" is the same awaiting-receipt value the waybill helper seeds. The receipt test
        // sees it become "1".
        assertEquals("2", waybill.get("sfcj"));
        assertEquals("湛江" + order.get("id"), waybill.get("sf"));
    }

    @Test
    public void uncertifiedDriverIsSentToCertificationAndUnpaidDepositToRecharge() throws Exception {
        Intent main = driver("13860000002", "1", "2", false);
        Map<String, Object> order = onlineOrder("1", "");
        ZaiXianQiaDanActivity page = open(main, "2");
        click(row(page, list(page, 0), order).findViewById(R.id.tv_qiangdan));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("请认证信息,通过后才可进行操作", text(popup, R.id.tv_title));
        click(popup.findViewById(R.id.tv_shi));
        assertEquals(DriverCertificationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // certified but no deposit: the deposit popup sends him to recharge and the order stays open
        TestSession.user("13860000002").put("vehicle_status", "2");
        // The hub is opened directly with the type "1" extra that a list tap sends, so the deposit
        // check runs against the updated record.
        ChengJieActivity hub = hub(hubIntent("1", order.get("id")), "1");
        click(hub, R.id.iv_baocun);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        assertEquals(ChongZhiActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // Going to recharge leaves the order status at its seeded "1".
        assertEquals("1", order.get("order_status"));
    }

    @Test
    public void assignedOrdersAreDeclinedOrPreAccepted() throws Exception {
        Intent main = driver("13860000003", "2", "2", true);
        // order_type "2" with this driver's id as zdspk puts the order in tab 1. The order
        // assigned to user id "1" must not appear there.
        Map<String, Object> declined = onlineOrder("2", userId("13860000003"));
        Map<String, Object> taken = onlineOrder("2", userId("13860000003"));
        Map<String, Object> others = onlineOrder("2", "1");
        ZaiXianQiaDanActivity page = open(main, "2");
        RecyclerView list = list(page, 1);
        row(page, list, taken);
        assertNull(find(page, list, others));
        click(row(page, list, declined).findViewById(R.id.ll_quxiao_dingdan));
        // A decline removes the row once the list reloads. The server marks the order with status
        // "3".
        TestSession.until(() -> find(page, list, declined) == null);
        assertEquals("3", declined.get("order_status"));
        // This order is added after the decline, so an unfiltered reload would list it first. Its
        // absence proves the filter by taken's start.
        Map<String, Object> later = onlineOrder("2", userId("13860000003"));
        filter(page, 1, "湛江" + taken.get("id"));
        row(page, list, taken);
        assertNull(find(page, list, later));

        click(row(page, list, taken).findViewById(R.id.ll_yuchengjie));
        // Pre-accepting opens the hub with type "9", whose save button reads "预承接".
        ChengJieActivity hub = hub(TestSession.nextStarted(page), "9");
        assertEquals("预承接", text(hub, R.id.iv_baocun));
        click(hub, R.id.iv_baocun);
        TestSession.until(hub::isFinishing);
        assertEquals("2", taken.get("order_status"));
    }

    @Test
    public void driverCallsKnightChangesFeeCancelsTheCallThenTheOrder() throws Exception {
        Intent main = driver("13860000004", "2", "2", true);
        Map<String, Object> order = onlineOrder("1", "");
        // Status "2" marks the order as already grabbed. The linked waybill with an empty errand
        // state then appears in the driver's tab 2.
        order.put("order_status", "2");
        Map<String, Object> w = waybill(userId("13860000004"), "", "");
        w.put("online_id", order.get("id"));
        ZaiXianQiaDanActivity page = open(main, "2");
        RecyclerView list = list(page, 2);
        // With no knight called, this tap asks for a fee. Entering 15 calls a knight and stores 15
        // as runfree.
        click(row(page, list, w).findViewById(R.id.ll_qishi_daishou));
        Dialog fee = ShadowDialog.getLatestDialog();
        ((EditText) fee.findViewById(R.id.et_num)).setText("15");
        click(fee.findViewById(R.id.tv_shi));
        TestSession.until(() -> shows(page, list, w, R.id.tv_qishi, "已呼叫骑士"));
        assertEquals("15", w.get("runfree"));

        click(row(page, list, w).findViewById(R.id.ll_paotui));
        fee = ShadowDialog.getLatestDialog();
        ((EditText) fee.findViewById(R.id.et_num)).setText("20");
        click(fee.findViewById(R.id.tv_shi));
        TestSession.until(() -> shows(page, list, w, R.id.tv_paotuifei, "20"));

        // Tapping the same cell while a knight is called asks for confirmation instead. Confirming
        // clears qs_state back to "".
        click(row(page, list, w).findViewById(R.id.ll_qishi_daishou));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        TestSession.until(() -> shows(page, list, w, R.id.tv_qishi, "骑士代收"));
        assertEquals("", w.get("qs_state"));

        click(row(page, list, w).findViewById(R.id.ll_quxiao_dingdan));
        TestSession.until(() -> find(page, list, w) == null);
        // Cancelling the waybill removes its row and reopens the linked order with status "1".
        assertEquals("1", order.get("order_status"));
    }

    @Test
    public void driverConfirmsReceiptWithPhotoAndKnightsOrderIsDone() throws Exception {
        // The knight is only a user record here. Its username must show in the driver's hub.
        Map<String, Object> knight = new LinkedHashMap<>();
        knight.put("id", server().newId());
        knight.put("username", "骑士小王");
        knight.put("mobile", "13860000005");
        server().table("user").add(knight);
        TestSession.login("13860000006");
        // Errand state "5" is the state the knight's pick-up leaves, as the last test shows. A
        // type "2" hub then offers "确认收货".
        Map<String, Object> w = waybill(userId("13860000006"), "5", String.valueOf(knight.get("id")));
        ChengJieActivity hub = hub(hubIntent("2", w.get("id")), "2");
        assertEquals("确认收货", text(hub, R.id.iv_baocun));
        assertEquals("张三丰", text(hub, R.id.et_fahuo_name));
        assertEquals(knight.get("username"), text(hub, R.id.tv_qishi_name));
        pickPhoto(hub, hub.findViewById(R.id.recl_shouhuo));
        click(hub, R.id.iv_baocun);
        TestSession.until(hub::isFinishing);
        assertEquals("1", w.get("sfcj"));
        // shpz holds the uploaded photo's path. The stub server keys its uploads under "public/"
        // plus that path.
        assertTrue(server().uploads.containsKey("public/" + w.get("shpz")));
        assertEquals("6", w.get("qs_state"));
    }

    @Test
    public void knightGrabsCalledErrand() throws Exception {
        // No deposit is set for the knight, and the grab below still goes through.
        Intent main = driver("13860000007", "2", "3", false);
        // Errands by user "1" with state "3" are called and open to any knight. Seeding w first
        // leaves it oldest, so it is last in order.
        Map<String, Object> w = waybill("1", "3", "");
        // ten newer errands fill the first page; a refused load-more leaves the second to the next one
        for (int i = 0; i < 10; i++) {
            waybill("1", "3", "");
        }
        ZaiXianQiaDanActivity page = open(main, "3");
        RecyclerView list = list(page, 0);
        // The first page holds the ten newer errands. w can only arrive with the load-more.
        TestSession.until(() -> list.getAdapter().getItemCount() == 10);
        TestSession.loadMoreAfterARefusal(tab(page, 0).findViewById(R.id.smartrefresh));
        click(row(page, list, w).findViewById(R.id.tv_qiangdan));
        ChengJieActivity hub = hub(TestSession.nextStarted(page), "4");
        assertEquals("抢单", text(hub, R.id.iv_baocun));
        click(hub, R.id.iv_baocun);
        TestSession.until(hub::isFinishing);
        // Grabbing moves the errand to state "4" and records this knight as qsuser.
        assertEquals("4", w.get("qs_state"));
        assertEquals(userId("13860000007"), w.get("qsuser_id"));
    }

    @Test
    public void knightCancelsOrPicksUpWithPhotoThenSeesItReceived() throws Exception {
        Intent main = driver("13860000008", "2", "3", false);
        String me = userId("13860000008");
        // State "4" with this knight as qsuser puts both errands in the knight's tab 1.
        Map<String, Object> dropped = waybill("1", "4", me);
        Map<String, Object> w = waybill("1", "4", me);
        ZaiXianQiaDanActivity page = open(main, "3");
        RecyclerView list = list(page, 1);
        click(row(page, list, dropped).findViewById(R.id.ll_quxiao_dingdan));
        TestSession.until(() -> find(page, list, dropped) == null);
        // A knight's cancel sets the errand back to "3", not to the called state "" a driver's
        // cancel gives.
        assertEquals("3", dropped.get("qs_state"));

        click(row(page, list, w).findViewById(R.id.ll_queren_shouhuo));
        ChengJieActivity hub = hub(TestSession.nextStarted(page), "5");
        pickPhoto(hub, hub.findViewById(R.id.recl_qishi_shouhuo));
        click(hub, R.id.iv_baocun);
        TestSession.until(hub::isFinishing);
        // Pick-up moves the errand to "5", the state the driver's receipt test starts from.
        assertEquals("5", w.get("qs_state"));
        assertTrue(server().uploads.containsKey("public/" + w.get("qssh_photo")));

        RecyclerView received = list(page, 2);
        TestSession.until(() -> find(page, received, w) != null);
        // Tab 2 lists the picked-up errand labelled "待交货", still waiting for the driver's receipt.
        assertEquals("待交货", text(row(page, received, w), R.id.tv_type));
    }

    // ---- helpers ----

    private static StubServer server() throws Exception {
        return TestServer.get();
    }

    private static String userId(String mobile) throws Exception {
        // Ids come from the server's sequence, and the records compare them as strings.
        // String.valueOf gives the form seeded into driver_id and qsuser_id.
        return String.valueOf(TestSession.user(mobile).get("id"));
    }

    /** Logs the user in with the certification (vehicle_status), vehicle type and deposit given. */
    private static Intent driver(String mobile, String status, String type, boolean deposit) throws Exception {
        // The record is changed after login but before open builds MainActivity, so the home
        // screen's user fetch reads these values.
        Intent main = TestSession.login(mobile);
        Map<String, Object> user = TestSession.user(mobile);
        user.put("vehicle_status", status);
        user.put("vehicle_type", type);
        user.put("bzj_state", deposit ? "1" : "0");
        return main;
    }

    /** Opens 在线抢单 from the home screen, once it has stored the user's vehicle type. */
    private static ZaiXianQiaDanActivity open(Intent main, String type) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Waiting until MyUrl.carType equals the type this test set keeps the tap below from
        // racing the home screen's fetch.
        TestSession.until(() -> type.equals(SharedPreferenceUtil.getStringData(MyUrl.carType)));
        click(home.findViewById(R.id.rl_jiedan));
        return Robolectric.buildActivity(ZaiXianQiaDanActivity.class, TestSession.nextStarted(home)).setup().get();
    }

    /** A shipper's online order (order_type 1 open, 2 assigned to zdspk), as other parties create them. */
    private static Map<String, Object> onlineOrder(String orderType, String zdspk) throws Exception {
        Map<String, Object> o = record();
        o.put("order_type", orderType);
        o.put("order_status", "1");
        o.put("zdspk_id", zdspk);
        // Inserting at index 0 keeps the newest record first, which the filter and paging tests
        // depend on.
        server().table("online_order").add(0, o);
        return o;
    }

    /** A waybill of the driver awaiting receipt, with its errand state and knight. */
    private static Map<String, Object> waybill(String driver, String qsState, String knight) throws Exception {
        Map<String, Object> w = record();
        w.put("user_id", driver);
        w.put("driver_id", driver);
        w.put("state", 1);
        w.put("type", "2");
        w.put("wz_state", "1");
        w.put("sfcj", "2");
        w.put("qs_state", qsState);
        // A called errand (any non-empty state) carries a fee of 12. A waybill without one starts
        // with an empty fee, as the fee test needs.
        w.put("runfree", qsState.isEmpty() ? "" : "12");
        w.put("qsuser_id", knight);
        w.put("createtime", 1735700000L);
        server().table("waybill").add(0, w);
        return w;
    }

    private static Map<String, Object> record() throws Exception {
        Map<String, Object> r = new LinkedHashMap<>();
        // One id feeds cpydh and the start sf, so for id 42 the start is "湛江42". find and filter
        // rely on that being unique.
        String id = String.valueOf(server().newId());
        r.put("id", id);
        r.put("cpydh", "WD" + id);
        r.put("sf", "湛江" + id);
        r.put("dd", "茂名");
        r.put("fhr", "张三丰");
        r.put("fhrdh", "13700000009");
        r.put("fhr_address", "湛江市霞山区人民大道1号");
        r.put("shr", "李四");
        r.put("shrdh", "13700000010");
        r.put("shr_address", "茂名市茂南区油城路2号");
        r.put("sf_lat", "21.2707");
        r.put("sf_lng", "110.3594");
        r.put("hm", "水果");
        r.put("js", "8");
        r.put("yf", "260");
        r.put("hj", "260");
        r.put("freight_type", "2");
        r.put("way_delivery_type", "2");
        r.put("remarks", "运费照收");
        return r;
    }

    private static Intent hubIntent(String type, Object id) {
        return new Intent().putExtra("type", type).putExtra("id", String.valueOf(id));
    }

    /** The consignment hub opened as its caller asked, once its detail and the deposit state have loaded. */
    private static ChengJieActivity hub(Intent intent, String type) throws Exception {
        // The caller's extras must carry the expected type. The Intent is then copied and aimed at
        // ChengJieActivity by class name so Robolectric can build it with the same extras.
        assertEquals(type, intent.getStringExtra("type"));
        Intent start = new Intent(intent).setClassName("com.example.udaochengpeiche", ChengJieActivity.class.getName());
        ChengJieActivity hub = Robolectric.buildActivity(ChengJieActivity.class, start).setup().get();
        // tv_danhao is filled once the detail arrives. settle then also waits out the deposit
        // request before the test taps save.
        TestSession.until(() -> !text(hub, R.id.tv_danhao).isEmpty());
        TestSession.settle();
        return hub;
    }

    /** Adds one album photo to the editable picture grid, as the host's picker answers, and waits for its upload. */
    private static void pickPhoto(Activity a, RecyclerView grid) throws Exception {
        // The grid must be laid out to have children. Its last child's iv_1 is the cell that opens
        // the picker dialog.
        layout(a);
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangce));
        TestSession.pickPhoto(a);
        // The grid starts with only the tapped cell. A count of 2 means the picked photo has been
        // added.
        TestSession.until(() -> grid.getAdapter().getItemCount() == 2);
    }

    /** The list of the online-order page's tab, shown. */
    private static RecyclerView list(ZaiXianQiaDanActivity page, int tab) {
        ViewPager pager = page.findViewById(R.id.viewPaegr);
        // The pager's fragment views and their list rows exist only after the tab is selected and
        // laid out. "viewPaegr" is the layout's own id.
        pager.setCurrentItem(tab);
        layout(page);
        return tab(page, tab).findViewById(R.id.recl);
    }

    private static View tab(ZaiXianQiaDanActivity page, int tab) {
        ViewPager pager = page.findViewById(R.id.viewPaegr);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Filters the tab's list by start through its dialog. */
    private static void filter(ZaiXianQiaDanActivity page, int tab, String start) throws Exception {
        // tv_content opens the filter dialog. Its start field is et_shifazhan, and tv_queding
        // confirms and reloads the list.
        click(tab(page, tab).findViewById(R.id.tv_content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_shifazhan)).setText(start);
        click(dialog.findViewById(R.id.tv_queding));
    }

    /** The list row showing the record (by its unique start), waiting for it to load. */
    private static View row(Activity a, RecyclerView list, Map<String, Object> r) throws Exception {
        // A one-element array lets the lambda hand the found row back out of until.
        View[] found = new View[1];
        TestSession.until(() -> (found[0] = find(a, list, r)) != null);
        return found[0];
    }

    private static View find(Activity a, RecyclerView list, Map<String, Object> r) {
        // Only bound children are searched. The window is laid out first so that newly loaded rows
        // count.
        layout(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // tv_shifa shows the record's sf, which record built as "湛江" plus the id.
            if (("湛江" + r.get("id")).equals(text(v, R.id.tv_shifa))) {
                return v;
            }
        }
        return null;
    }

    private static boolean shows(Activity a, RecyclerView list, Map<String, Object> r, int id, String expected) {
        View v = find(a, list, r);
        return v != null && expected.equals(text(v, id));
    }

    private static void layout(Activity a) {
        View v = a.getWindow().getDecorView();
        // A width of exactly 720 with up to 20000 in height lets a long list bind most rows
        // without scrolling.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
    }
}
