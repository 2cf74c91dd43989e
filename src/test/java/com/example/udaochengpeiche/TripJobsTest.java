/*
 * Runs the route-planning, navigation, delivery, settlement, trip and unloading screens against
 * the shared StubServer, and logs each test in with its own mobile. The tests use two kinds of
 * data. Some rows are added or changed by the helpers: order adds waybills and trip rewrites a
 * trips row. Other rows are already in the server under fixed ids, such as trip 501 or delivery
 * 601. Screens are built with Robolectric from Intents the test assembles or takes from the
 * previous screen, and list rows are read by binding fresh holders. Every wait for a reply goes
 * through TestSession.until. The device position comes from the stored LAT/LON values and from the
 * udao.lat and udao.lon system properties, which the @After method clears.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.fragment;
import static com.example.udaochengpeiche.TestSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.example.udaochengpeiche.activity.ChangTuYunShuActivity;
import com.example.udaochengpeiche.activity.CheCiXiangQingActivity;
import com.example.udaochengpeiche.activity.DaoHangActivity;
import com.example.udaochengpeiche.activity.DuanTuSongHuoActivity;
import com.example.udaochengpeiche.activity.HuoYuanLieBiaoActivity;
import com.example.udaochengpeiche.activity.LuXianGuiHuaActivity;
import com.example.udaochengpeiche.activity.OrderDetailsActivity;
import com.example.udaochengpeiche.activity.PaiSongJieSuanActivity;
import com.example.udaochengpeiche.activity.ShouKuanQianShou1Activity;
import com.example.udaochengpeiche.activity.XieCheActivity;
import com.example.udaochengpeiche.activity.YunDanListActivity;
import com.example.udaochengpeiche.activity.YunDanXiangQingActivity;
import com.example.udaochengpeiche.fragments.JieHuoFrg;
import com.example.udaochengpeiche.fragments.PaiSongListWeiFrg;
import com.example.udaochengpeiche.fragments.PeiSongCheCiFrg;
import com.example.udaochengpeiche.fragments.SongHuoFrg;
import com.example.udaochengpeiche.fragments.WoDeCheCiFrg;
import com.example.udaochengpeiche.fragments.YiZhuangCheFrg;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Route planning and navigation, deliveries and their settlement, delivery trips, unloading, long-haul trips. */
public class TripJobsTest extends AppTest {

    /** The device's location is a JVM-wide setting of the AMap stand-in: no other test may inherit it. */
    @After
    public void noLocation() {
        // Clearing a property that was never set does nothing, so this can run after every test.
        System.clearProperty("udao.lat");
        System.clearProperty("udao.lon");
    }

    @Test
    public void pickupRouteIsDrawnAndAStopOpensGaodeNavigation() throws Exception {
        // The returned server-side user map supplies the id that ties the orders below to this
        // driver.
        Map<String, Object> user = login("13850000001");
        // One order still to pick up (sfcj 2) and one already picked up (sfcj 1), at different
        // points so their markers can be told apart.
        order(user, "2", "30.30", "120.10");
        order(user, "1", "30.20", "120.30");
        // Both position sources are set to the same point, 30.25 / 120.16, which must then appear
        // as slat and slon in the navigation link.
        System.setProperty("udao.lat", "30.25");
        System.setProperty("udao.lon", "120.16");
        SharedPreferenceUtil.SaveData(MyUrl.LAT, "30.25");
        SharedPreferenceUtil.SaveData(MyUrl.LON, "120.16");
        // Installing a bare package with this name makes the navigation app count as present on
        // the device.
        shadowOf(MyApp.mContext.getPackageManager()).installPackage(pkg("com.autonavi.minimap"));
        DaoHangActivity nav = Robolectric.buildActivity(DaoHangActivity.class, extras(DaoHangActivity.class, "type", "1")).setup().get();
        AMap map = ((MapView) nav.findViewById(R.id.route_map)).getMap();
        // Two orders give three markers, so the wait only passes once both orders and the start
        // are drawn.
        TestSession.until(() -> map.getMapScreenMarkers().size() == 3);
        assertEquals(2, map.getPolylines().size()); // the whole route dotted, start + picked-up stop solid
        // Index 1 is expected to be the order to pick up: the link asserted below ends at that
        // order's pickup point.
        Marker stop = map.getMapScreenMarkers().get(1);
        map.performInfoWindowClick(stop);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        Intent gaode = shadowOf(nav).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        String uri = gaode.getDataString();
        // contains is used because the coordinates are written as numbers, so 30.30 and 120.10
        // appear as 30.3 and 120.1.
        assertTrue(uri, uri.contains("slat=30.25") && uri.contains("slon=120.16") && uri.contains("dlat=30.3") && uri.contains("dlon=120.1"));
    }

    @Test
    public void routePlanningListsPickupsAndPicksThemAllUp() throws Exception {
        Map<String, Object> user = login("13850000011");
        // Only the sfcj 2 order is a pickup and the sfcj 1 order is a delivery, so each fragment
        // should end up with one row.
        Map<String, Object> pickup = order(user, "2", "30.30", "120.10");
        order(user, "1", "30.20", "120.30");
        LuXianGuiHuaActivity plan = Robolectric.buildActivity(LuXianGuiHuaActivity.class).setup().get();
        // Each fragment is found by its exact class once its view exists; both are needed before
        // rows can be counted.
        Fragment jie = fragment(plan, JieHuoFrg.class);
        Fragment song = fragment(plan, SongHuoFrg.class);
        TestSession.until(() -> count(jie) == 1 && count(song) == 1);
        assertEquals(pickup.get("cpydh"), text(holder(jie, 0), R.id.tv_danhao));

        // Clearing LAT alone makes the pickup list refuse navigation, and the toast is read right
        // after the tap with no wait for the server.
        SharedPreferenceUtil.SaveData(MyUrl.LAT, "");
        click(jie.getView().findViewById(R.id.tv_daohang));
        assertEquals("未获取当前地理位置", ShadowToast.getTextOfLatestToast());
        SharedPreferenceUtil.SaveData(MyUrl.LAT, "30.25");
        click(song.getView().findViewById(R.id.tv_daohang));
        // The delivery list's navigation button passes type 2, where the pickup route test built
        // the screen with type 1.
        assertEquals("2", shadowOf(plan).getNextStartedActivity().getExtras().getString("type"));

        // Completing the pickups moves the server's order to sfcj 1. settle then lets the reload
        // and any other request finish before the second tap.
        click(jie.getView().findViewById(R.id.tv_wancheng));
        TestSession.until(() -> "1".equals(pickup.get("sfcj")));
        TestSession.settle();
        click(jie.getView().findViewById(R.id.tv_wancheng));
        // With no pickup left, the second tap only produces a toast.
        TestSession.until(() -> "没有待接货的运单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deliveryListFiltersAndOpensTheSettlement() throws Exception {
        // This mobile belongs to a user the server already holds with deliveries: the row shows a
        // name other than the one user() would make.
        login("13850000002");
        DuanTuSongHuoActivity list = Robolectric.buildActivity(DuanTuSongHuoActivity.class).setup().get();
        Fragment wei = fragment(list, PaiSongListWeiFrg.class);
        TestSession.until(() -> count(wei) == 1);
        View row = holder(wei, 0);
        // The row joins the name and the mobile with a colon.
        assertEquals("刘师傅:13850000002", text(row, R.id.tv_name));

        click(row.findViewById(R.id.ll_main));
        // The settlement screen is read straight after the tap, with no wait.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PaiSongJieSuanActivity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getExtras();
        // The four extras are compared as one list, so a mismatch shows all of them at once.
        assertEquals(Arrays.asList("601", "1", "浙A12345", "200"),
                Arrays.asList(b.getString("apply_id"), b.getString("type"), b.getString("chepai"), b.getString("guchefei")));

        // the filter: a waybill number that is in none of the pending deliveries
        click(wei.getView().findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_danhao)).setText("YD90010002");
        click(filter.findViewById(R.id.tv_queding));
        // Confirming the filter with a number that matches nothing must empty the list.
        TestSession.until(() -> count(wei) == 0);
    }

    @Test
    public void settlementRowIsSignedAndCollectedUntilTheDeliveryIsDone() throws Exception {
        login("13850000002");
        StubServer s = TestServer.get();
        // The same extras the delivery list passes, plus name and phone, built directly so this
        // test does not go through the list screen.
        Intent in = extras(PaiSongJieSuanActivity.class, "apply_id", "601", "type", "1", "name", "刘师傅", "phone", "13850000002",
                "chepai", "浙A12345", "guchefei", "200");
        PaiSongJieSuanActivity settle = Robolectric.buildActivity(PaiSongJieSuanActivity.class, in).setup().get();
        RecyclerView rows = settle.findViewById(R.id.recl);
        // Two settlement rows, which the assertions below tie to waybills 9007 and 9008.
        TestSession.until(() -> rows.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            click(holder(rows, i).findViewById(R.id.ll_main));
            Intent next = shadowOf(settle).getNextStartedActivity();
            // Each row passes its own position as the int extra p.
            assertEquals(i, next.getExtras().getInt("p"));
            ShouKuanQianShou1Activity sign = Robolectric.buildActivity(ShouKuanQianShou1Activity.class, next).setup().get();
            ((EditText) sign.findViewById(R.id.et_xingming)).setText("黄蓉");
            ((EditText) sign.findViewById(R.id.et_shishou)).setText("26" + i);
            click(sign.findViewById(R.id.tv_queren));
            // n copies i + 1 because the lambda can only capture an effectively final local.
            // Waiting for n server rows for 601 makes sure the rows are signed one at a time.
            int n = i + 1;
            TestSession.until(() -> s.table("delivery_settlement").stream().filter(r -> "601".equals(r.get("delivery_id"))).count() == n);
        }
        // The assertions expect the row found for 601 to be the first one signed, whose amount was
        // typed as "26" + 0, i.e. 260.
        Map<String, Object> first = s.find("delivery_settlement", "delivery_id", "601");
        // row 9007: upstairs 10 + unloading 5 + delivery 20 + COD 300 + freight to collect 120
        assertEquals("455.0", first.get("yj"));
        assertEquals("260", first.get("ss"));
        assertEquals("黄蓉", s.find("waybill", "id", "9007").get("qsr"));
        // The waybill state is the integer 7 and the delivery state the string "2", because these
        // tables hold the two states as different types.
        assertEquals(7, s.find("waybill", "id", "9008").get("state"));
        assertEquals("2", s.find("delivery", "id", "601").get("state"));
    }

    @Test
    public void deliveryTripsAreFilteredAndTheSelectedOneTaken() throws Exception {
        Map<String, Object> user = login("13850000003");
        // Both values are stored before the host activity is built, so they are already in place
        // when it is created and its tab fragment is looked up.
        SharedPreferenceUtil.SaveData(MyUrl.userAuthenticationType, "2");
        SharedPreferenceUtil.SaveData(MyUrl.carType, "2");
        HuoYuanLieBiaoActivity host = Robolectric.buildActivity(HuoYuanLieBiaoActivity.class).setup().get();
        Fragment open = fragment(host, PeiSongCheCiFrg.class);
        // The count is at least 2 rather than exact, because these trips are shared server rows
        // whose states other tests change.
        TestSession.until(() -> count(open) >= 2);
        click(open.getView().findViewById(R.id.tv_yuchengjie));
        // Taking a trip with none selected is refused with a toast.
        assertEquals("请选择配送车次", ShadowToast.getTextOfLatestToast());

        click(open.getView().findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_zhongdian)).setText("绍兴");
        // Searching by this destination leaves one trip.
        click(filter.findViewById(R.id.tv_sousuo));
        TestSession.until(() -> count(open) == 1);
        View row = holder(open, 0);
        assertEquals("CC2024060104", text(row, R.id.tv_huoyuanhao));
        // iv_1 selects the row. The holder is a freshly bound copy, so the tap works through what
        // the adapter set up when binding.
        click(row.findViewById(R.id.iv_1));
        click(open.getView().findViewById(R.id.tv_yuchengjie));
        Map<String, Object> trip = TestServer.get().find("trains", "id", "504");
        // The test polls the server's own trips map until it shows state 2, then checks the
        // driver.
        TestSession.until(() -> "2".equals(trip.get("state")));
        // driver_id is stored as a string, so the id is compared with "" prepended.
        assertEquals("" + user.get("id"), trip.get("driver_id"));
    }

    @Test
    public void myTripsAreCancelledOrConfirmedArrived() throws Exception {
        Map<String, Object> user = login("13850000013");
        // Trips 502 and 503 are set to states 2 and 3 for this driver, whatever earlier tests left
        // them in.
        Map<String, Object> waiting = trip("502", user, "2");
        Map<String, Object> loaded = trip("503", user, "3");
        HuoYuanLieBiaoActivity host = Robolectric.buildActivity(HuoYuanLieBiaoActivity.class).setup().get();
        Fragment mine = fragment(host, WoDeCheCiFrg.class);
        TestSession.until(() -> count(mine) == 2);
        // Row 0 is expected to be trip 502. Cancelling it puts it back to state 1 and takes it off
        // this driver's list.
        click(holder(mine, 0).findViewById(R.id.tv_quxiao));
        TestSession.until(() -> "1".equals(waiting.get("state")));
        TestSession.until(() -> count(mine) == 1);
        // a loaded trip offers no 取消
        assertFalse(TestSession.shown(holder(mine, 0), R.id.tv_quxiao));
        // Confirming the loaded trip moves it to state 4, but it stays listed, so the count is
        // still 1.
        click(holder(mine, 0).findViewById(R.id.tv_queding));
        TestSession.until(() -> "4".equals(loaded.get("state")));
        TestSession.until(() -> count(mine) == 1);
        click(holder(mine, 0).findViewById(R.id.ll_main));
        Bundle b = shadowOf(host).getNextStartedActivity().getExtras();
        // Opening the remaining trip passes id 503 and types 2.
        assertEquals(Arrays.asList("503", "2"), Arrays.asList(b.getString("id"), b.getString("types")));
    }

    @Test
    public void tripWaybillsAreListedWithCallNavigateAndDetail() throws Exception {
        Map<String, Object> user = login("13850000023");
        SharedPreferenceUtil.SaveData(MyUrl.LAT, "30.25");
        SharedPreferenceUtil.SaveData(MyUrl.LON, "120.16");
        // This time only this package is installed, so its choice in the navigation dialog can
        // start it.
        shadowOf(MyApp.mContext.getPackageManager()).installPackage(pkg("com.baidu.BaiduMap"));
        // This first screen, built with types 1, only has to leave a trains_record row on the
        // server for this driver, which the next line waits for.
        YunDanListActivity read = Robolectric.buildActivity(YunDanListActivity.class, extras(YunDanListActivity.class, "id", "501", "types", "1")).setup().get();
        StubServer s = TestServer.get();
        TestSession.until(() -> s.find("trains_record", "user_id", "" + user.get("id")) != null);

        YunDanListActivity list = Robolectric.buildActivity(YunDanListActivity.class, extras(YunDanListActivity.class, "id", "501", "types", "2")).setup().get();
        RecyclerView recl = list.findViewById(R.id.recl);
        // recl has no adapter until the data comes back, hence the null check before counting.
        TestSession.until(() -> recl.getAdapter() != null && recl.getAdapter().getItemCount() == 3);
        // Row 0 carries the phone and navigation actions; each holder call binds a new copy.
        View head = holder(recl, 0);
        click(head.findViewById(R.id.tv_dianhua));
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals("tel:057188000001", dial.getDataString());
        click(head.findViewById(R.id.tv_daohang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_baidu));
        assertEquals("com.baidu.BaiduMap", shadowOf(list).getNextStartedActivity().getPackage());

        click(holder(recl, 2).findViewById(R.id.tv_xiangqing));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("YD90010002", detail.getExtras().getString("way_number"));
        // The detail screen is built from the Intent row 2 started, so it loads by the way_number
        // extra.
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, detail).setup().get();
        TestSession.until(() -> "CC2024060101".equals(text(order, R.id.tv_checi)));
        assertEquals("陈晓燕", text(order, R.id.et_shouhuo_name));
        assertEquals("五金", text(order, R.id.tv_huoming));
    }

    @Test
    public void arrivedTripIsUnloadedAtAnOutletAndAWaybillSigned() throws Exception {
        Map<String, Object> user = login("13850000033");
        // Trip 501 is forced to state 4 before the unloading screen opens for it.
        Map<String, Object> trip = trip("501", user, "4");
        XieCheActivity unload = Robolectric.buildActivity(XieCheActivity.class, extras(XieCheActivity.class, "id", "501")).setup().get();
        RecyclerView companies = unload.findViewById(R.id.recl_wuliu_popup);
        // At least three companies must load, though only the first is picked.
        TestSession.until(() -> companies.getAdapter().getItemCount() >= 3);
        click(unload.findViewById(R.id.tv_xieche));
        // Unloading without a chosen company is refused with a toast.
        assertEquals("请选择物流", ShadowToast.getTextOfLatestToast());
        click(unload.findViewById(R.id.rl_wuliu));
        click(holder(companies, 0).findViewById(R.id.tv_1)); // 顺达物流
        RecyclerView outlets = unload.findViewById(R.id.recl_wangdian_popup);
        // Picking a company loads its outlets, two for the first one.
        TestSession.until(() -> outlets.getAdapter().getItemCount() == 2);
        click(unload.findViewById(R.id.rl_wangdian));
        click(holder(outlets, 0).findViewById(R.id.tv_1));
        click(unload.findViewById(R.id.tv_xieche));
        // Unloading at the outlet moves the trip from state 4 to 5, and the outlet id is stored as
        // unload_network_id.
        TestSession.until(() -> "5".equals(trip.get("state")));
        assertEquals("3011", trip.get("unload_network_id"));

        RecyclerView ways = unload.findViewById(R.id.recl);
        // Row 0 of the trip's waybills opens its detail, and its way_number is used again below to
        // find the waybill on the server.
        click(holder(ways, 0).findViewById(R.id.tv_xiangqing));
        Intent next = shadowOf(unload).getNextStartedActivity();
        YunDanXiangQingActivity detail = Robolectric.buildActivity(YunDanXiangQingActivity.class, next).setup().get();
        TestSession.until(() -> "服装".equals(text(detail, R.id.tv_huoming)));
        click(detail.findViewById(R.id.tv_qianshou));
        // The detail screen finishes after signing, and the waybill is then expected in state 7,
        // as in the settlement test.
        TestSession.until(detail::isFinishing);
        assertEquals(7, TestServer.get().find("waybill", "cpydh", next.getExtras().getString("way_number")).get("state"));
    }

    @Test
    public void longHaulTripsAreListedByStateAndOpenTheirDetail() throws Exception {
        login("13850000004");
        ChangTuYunShuActivity host = Robolectric.buildActivity(ChangTuYunShuActivity.class).setup().get();
        // Only the loaded-trips tab is checked here; its one row is trip 701.
        Fragment loaded = fragment(host, YiZhuangCheFrg.class);
        TestSession.until(() -> count(loaded) == 1);
        View row = holder(loaded, 0);
        assertEquals("CT2024060101", text(row, R.id.tv_danhao));
        // The total shown for this trip is 1.
        assertEquals("1", text(row, R.id.tv_zongdanshu));
        click(row.findViewById(R.id.ll_main));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("701", next.getExtras().getString("id"));

        CheCiXiangQingActivity detail = Robolectric.buildActivity(CheCiXiangQingActivity.class, next).setup().get();
        RecyclerView recl = detail.findViewById(R.id.recl);
        // The detail list has no adapter until its data arrives. It then has two rows: row 0 shows
        // the route and row 1 a name.
        TestSession.until(() -> recl.getAdapter() != null && recl.getAdapter().getItemCount() == 2);
        assertEquals("杭州-广州", text(holder(recl, 0), R.id.tv_cheliang_luxian));
        assertEquals("林峰", text(holder(recl, 1), R.id.tv_name));
    }

    // ---- helpers

    private static Map<String, Object> login(String mobile) throws Exception {
        // TestSession.login makes the user if needed, so user() called afterwards returns that
        // same record.
        TestSession.login(mobile);
        return TestSession.user(mobile);
    }

    /** A waybill the driver took from a shipper's online order (sfcj "2" to pick up, "1" picked up), as OrderRoutes leaves it. */
    private static Map<String, Object> order(Map<String, Object> user, String sfcj, String lat, String lng) throws Exception {
        StubServer s = TestServer.get();
        Map<String, Object> w = new LinkedHashMap<>();
        // newId gives a fresh id that also forms the waybill number, e.g. id 42 gives YD42.
        int id = s.newId();
        // id is stored as a string while state is the integer 1, the types these tables are read
        // with.
        w.put("id", "" + id);
        w.put("cpydh", "YD" + id);
        w.put("user_id", "" + user.get("id"));
        w.put("is_zxjd", "1");
        w.put("state", 1);
        w.put("sfcj", sfcj);
        w.put("fhr", "发货人" + id);
        w.put("shr", "收货人" + id);
        w.put("shrdh", "13900000000");
        w.put("sf", "发货地" + id);
        w.put("sf_lat", lat);
        w.put("sf_lng", lng);
        w.put("dd", "送货地" + id);
        // The delivery point depends on the pickup. An order picked up at longitude 120.10 goes to
        // 30.35 / 120.20 and any other to 30.15 / 120.20, so the two orders' routes differ.
        w.put("dd_lat", lng.equals("120.10") ? "30.35" : "30.15");
        w.put("dd_lng", "120.20");
        w.put("js", "2");
        w.put("hm", "家具");
        w.put("hj", "80");
        w.put("dshk", "0");
        w.put("freight_type", "2");
        s.table("waybill").add(w);
        return w;
    }

    /** A seeded delivery trip put in the given state for this driver, as the company's loading leaves it. */
    private static Map<String, Object> trip(String id, Map<String, Object> user, String state) throws Exception {
        // The id must belong to a trips row the server already holds, or the first put fails on
        // null. Only that row's fields change and no row is added.
        Map<String, Object> t = TestServer.get().find("trains", "id", id);
        t.put("driver_id", "" + user.get("id"));
        t.put("state", state);
        return t;
    }

    private static Intent extras(Class<? extends Activity> c, String... kv) {
        Intent in = new Intent(MyApp.mContext, c);
        // kv is read as key, value pairs: ("id", "501", "types", "1") gives two string extras. An
        // odd count would run past the end at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            in.putExtra(kv[i], kv[i + 1]);
        }
        return in;
    }

    private static PackageInfo pkg(String name) {
        // Only the package name is set; that is all installPackage gets in these tests.
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        return p;
    }

    private static int count(Fragment f) {
        RecyclerView.Adapter<?> a = ((RecyclerView) f.getView().findViewById(R.id.recl)).getAdapter();
        // Returns -1 while the list has no adapter yet, so a wait for 0 rows cannot pass before
        // the list has loaded.
        return a == null ? -1 : a.getItemCount();
    }

    private static View holder(Fragment f, int position) {
        // Every fragment used here keeps its list under R.id.recl.
        return holder((RecyclerView) f.getView().findViewById(R.id.recl), position);
    }

    /** The row view the list would show at the position, bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View holder(RecyclerView rv, int position) {
        // Unlike TestSession.row, nothing is laid out. A holder is created for the item's view
        // type and bound at the position, so any position works whatever the list's size, and each
        // call returns a new view that is not attached.
        RecyclerView.Adapter a = rv.getAdapter();
        // The raw Adapter type lets createViewHolder and bindViewHolder take the holder without a
        // wildcard capture mismatch.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }
}
