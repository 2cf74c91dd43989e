/*
 * Robolectric tests that seed waybills directly into the shared stub server, open the list,
 * detail, sign-for, collection, transfer, e-waybill and tracking screens, and check both the views
 * and the fields the server changed. Moves between screens are replayed by hand: the Intent an
 * activity started is read with TestSession.nextStarted and used to build the next activity, and
 * results are handed back with receiveResult. fragmentAt selects a ViewPager page and idles the
 * main looper, so that page's fragment has a view before its list is read. Album is registered
 * under the MediaStore authority for the e-waybill save, and it keeps each inserted row as a file
 * in the cache dir.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.fragment;
import static com.example.udaochengpeiche.TestSession.row;
import static com.example.udaochengpeiche.TestSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.activity.ChengYunListActivity;
import com.example.udaochengpeiche.activity.DianZiDanActivity;
import com.example.udaochengpeiche.activity.GuiJiActivity;
import com.example.udaochengpeiche.activity.MyOrderActivity;
import com.example.udaochengpeiche.activity.OrderDetailActivity;
import com.example.udaochengpeiche.activity.ShouKuanQianShouActivity;
import com.example.udaochengpeiche.activity.SignForActivity;
import com.example.udaochengpeiche.activity.WaiZhuanActivity;
import com.example.udaochengpeiche.fragments.TongHangFrg;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** My waybill lists, detail actions, sign-for, cash collection, transfer, e-waybill, tracking. */
public class WaybillListJobsTest extends AppTest {

    // the three tabs list my waybills by state; search narrows a tab; the statistics popup shows the tab's totals.
    @Test
    public void myWaybillsTabsSearchAndStatistics() throws Exception {
        // The user id saved at login becomes the seeded rows' user_id, which ties them to this
        // account.
        String me = login("13840000001");
        waybill(me, "20240101000011", "1", "30");
        waybill(me, "20240101000012", "2", "20");
        // State 7 takes this waybill out of the first tab and puts it in the third, at index 2.
        waybill(me, "20240101000013", "1", "5").put("state", 7);
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView weiChuLi = list(a, 0);
        // Two rows: the state-7 waybill is left out of the 未处理 tab.
        TestSession.until(() -> weiChuLi.getAdapter().getItemCount() == 2);

        ((EditText) a.findViewById(R.id.tv_content)).setText("0012");
        a.findViewById(R.id.iv_sousuo).performClick();
        TestSession.until(() -> weiChuLi.getAdapter().getItemCount() == 1);
        assertEquals("20240101000012", text(row(weiChuLi, 0), R.id.tv_danhao));

        a.findViewById(R.id.tv_shuju_tongji).performClick();
        Dialog p = ShadowDialog.getLatestDialog();
        assertEquals("未处理运单统计", text(p, R.id.tv_title));
        assertEquals("1票", text(p, R.id.tv_piaoshu));
        // The totals follow the search: one waybill whose freight_type "2" puts its hj of 20 under
        // 现付.
        assertEquals("20元", text(p, R.id.tv_xianfu));

        ((com.flyco.tablayout.SlidingTabLayout) a.findViewById(R.id.st)).setCurrentTab(2);
        RecyclerView yiQianShou = list(a, 2);
        TestSession.until(() -> yiQianShou.getAdapter().getItemCount() == 1);
        assertEquals("20240101000013", text(row(yiQianShou, 0), R.id.tv_danhao));
    }

    // a waybill transferred to me shows in the peer tab; I accept it on its detail screen.
    @Test
    public void peerTabAcceptsTransferOnDetail() throws Exception {
        // The row is owned by another user id. wz_state "2" and a wzdh equal to the phone used to
        // log in put it in this user's peer tab, and wz_cj "0" leaves it unaccepted.
        Map<String, Object> w = waybill("other1", "20240101000021", "1", "50");
        w.put("wz_state", "2");
        w.put("wzdh", "13840000002");
        w.put("wz_cj", "0");
        Intent main = TestSession.login("13840000002");
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        m.findViewById(R.id.tv_tonghang).performClick();
        RecyclerView recl = fragment(m, TongHangFrg.class).getView().findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        assertEquals("1票", text(fragment(m, TongHangFrg.class).getView(), R.id.tv_piaoshu));

        // An unaccepted peer waybill offers 承接 but no edit button.
        assertFalse(TestSession.shown(row(recl, 0), R.id.tv_xiugai));
        row(recl, 0).findViewById(R.id.tv_chengjie).performClick();
        Intent detail = TestSession.nextStarted(m);
        // types "6" is the detail mode whose action button reads 承接.
        assertEquals("6", detail.getStringExtra("types"));
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        TestSession.until(() -> "张三".equals(text(d, R.id.et_fahuo_name)));
        assertEquals("承接", text(d, R.id.iv_zuofei));
        click(d.findViewById(R.id.iv_zuofei));
        TestSession.until(d::isFinishing);
        assertEquals("1", w.get("wz_cj"));
        // The peer list reloads after the detail finishes. The same row then shows its ll_weichuli
        // actions and no accept button.
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1
                && row(recl, 0).findViewById(R.id.ll_weichuli).getVisibility() == View.VISIBLE);
        assertFalse(TestSession.shown(row(recl, 0), R.id.tv_chengjie));
    }

    // the list's 作废 opens the detail with types 2; voiding hides the waybill from every list.
    @Test
    public void detailVoidsWaybill() throws Exception {
        String me = login("13840000003");
        Map<String, Object> w = waybill(me, "20240101000031", "1", "10");
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView recl = list(a, 0);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        row(recl, 0).findViewById(R.id.tv_zuofei).performClick();
        Intent detail = TestSession.nextStarted(a);
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        // Opened from the list's 作废, the detail's action button reads 作废, and confirming it sets
        // zf to "1".
        assertEquals("作废", text(d, R.id.iv_zuofei));
        click(d.findViewById(R.id.iv_zuofei));
        TestSession.until(d::isFinishing);
        assertEquals("1", w.get("zf"));
        TestSession.until(() -> recl.getAdapter().getItemCount() == 0);
    }

    // tick two rows, sign for both; signing them again is refused by the server.
    @Test
    public void signForSelectedWaybills() throws Exception {
        String me = login("13840000004");
        Map<String, Object> w1 = waybill(me, "20240101000041", "1", "30");
        // hj values 30 and 12.5 add up to the 42.5 shown as the amount due.
        Map<String, Object> w2 = waybill(me, "20240101000042", "1", "12.5");
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView recl = list(a, 0);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 2);
        row(recl, 0).findViewById(R.id.iv_1).performClick();
        row(recl, 1).findViewById(R.id.iv_1).performClick();
        ((Fragment) fragmentAt(a, 0)).getView().findViewById(R.id.iv_qianshou).performClick();
        Intent sign = TestSession.nextStarted(a);
        // The ids are joined with commas in row order.
        assertEquals(w1.get("id") + "," + w2.get("id"), sign.getStringExtra("ids"));

        ActivityController<SignForActivity> form = Robolectric.buildActivity(SignForActivity.class, sign).setup();
        click(form.get().findViewById(R.id.rb_xianjin));
        // recreated after a settings change: the restored cash choice is the one sent
        SignForActivity s = form.recreate().get();
        assertEquals("42.5", text(s, R.id.et_yingshou));
        ((EditText) s.findViewById(R.id.et_xingming)).setText("李四");
        click(s.findViewById(R.id.iv_qianshou));
        TestSession.until(s::isFinishing);
        // 1111 is the result code the sign-for form finishes with on success.
        assertEquals(1111, shadowOf(s).getResultCode());
        for (Map<String, Object> w : new Map[]{w1, w2}) {
            assertEquals(7, w.get("state"));
            assertEquals("李四", w.get("qsr"));
            // "1" is the qszffs stored for the cash choice, rb_xianjin.
            assertEquals("1", w.get("qszffs"));
        }

        // A new form for the same ids, which are now state 7, is refused with a toast containing
        // 已签收 and stays open.
        SignForActivity again = Robolectric.buildActivity(SignForActivity.class, sign).setup().get();
        click(again.findViewById(R.id.iv_qianshou));
        TestSession.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("已签收"));
        assertFalse(again.isFinishing());
    }

    // typed (or scanned) numbers pick waybills into the collection list; signing them off drops them.
    @Test
    public void cashCollectionByTypedNumbers() throws Exception {
        String me = login("13840000005");
        waybill(me, "20240101000052", "2", "20");
        Map<String, Object> w = waybill(me, "20240101000051", "1", "30");
        w.put("dshk", "100");
        ShouKuanQianShouActivity a = Robolectric.buildActivity(ShouKuanQianShouActivity.class).setup().get();
        EditText box = a.findViewById(R.id.tv_content);
        RecyclerView recl = a.findViewById(R.id.recl);
        // The text is set inside the condition, so the filter runs again on every check until the
        // loaded list holds the waybill.
        TestSession.until(() -> {
            box.setText("20240101000051");
            return recl.getAdapter().getItemCount() == 1;
        });
        // Extra digits after the full number still leave exactly that one row.
        box.setText("20240101000051001");
        assertEquals(1, recl.getAdapter().getItemCount());
        // 130 is the row's hj 30 plus its dshk 100.
        assertEquals("130", text(a, R.id.tv_yingjiao));
        // the row shown is the one opened and copied, not the row at that place among all loaded
        click(row(recl, 0).findViewById(R.id.ll_main));
        assertEquals("" + w.get("id"), TestSession.nextStarted(a).getExtras().getString("id"));
        click(row(recl, 0).findViewById(R.id.ll_danhao));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20240101000051", clip.getPrimaryClip().getItemAt(0).getText().toString());

        a.findViewById(R.id.tv_queren).performClick();
        Intent sign = TestSession.nextStarted(a);
        SignForActivity s = Robolectric.buildActivity(SignForActivity.class, sign).setup().get();
        click(s.findViewById(R.id.iv_qianshou));
        TestSession.until(s::isFinishing);
        assertEquals(7, w.get("state"));
        // Handing the sign-for result back removes the signed row, leaving no rows and a count of
        // "0".
        shadowOf(a).receiveResult(sign, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals(0, recl.getAdapter().getItemCount());
        assertEquals("0", text(a, R.id.tv_piaoshu));
    }

    // pick a carrier from the list (result 889) and transfer the selected waybill to him.
    @Test
    public void outsourceToPickedCarrier() throws Exception {
        String me = login("13840000006");
        Map<String, Object> w = waybill(me, "20240101000061", "1", "30");
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView recl = list(a, 0);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        row(recl, 0).findViewById(R.id.iv_1).performClick();
        ((Fragment) fragmentAt(a, 0)).getView().findViewById(R.id.iv_waizhuan).performClick();
        Intent next = TestSession.nextStarted(a);
        WaiZhuanActivity wz = Robolectric.buildActivity(WaiZhuanActivity.class, next).setup().get();
        // iv_xia opens the carrier list for a pick with a result.
        wz.findViewById(R.id.iv_xia).performClick();
        Intent pick = TestSession.nextStarted(wz);
        assertEquals(ChengYunListActivity.class.getName(), pick.getComponent().getClassName());

        ChengYunListActivity c = Robolectric.buildActivity(ChengYunListActivity.class, pick).setup().get();
        RecyclerView carriers = fragmentAt(c, 0).getView().findViewById(R.id.recl);
        TestSession.until(() -> carriers.getAdapter().getItemCount() == 2);
        // The second carrier's row finishes the list with result code 889, and that result is
        // passed back to the transfer form by hand.
        row(carriers, 1).findViewById(R.id.ll_1).performClick();
        assertEquals(889, shadowOf(c).getResultCode());
        shadowOf(wz).receiveResult(pick, 889, shadowOf(c).getResultIntent());
        assertEquals("13911110002", text(wz, R.id.et_chengyun_dianhua));

        click(wz.findViewById(R.id.iv_queding));
        TestSession.until(wz::isFinishing);
        assertEquals("2", w.get("wz_state"));
        // wz_id and wzcys are copied from the picked carrier as the stub server lists it.
        assertEquals("wl2", w.get("wz_id"));
        assertEquals("鲁B67890", w.get("wzcys"));
        // A transferred waybill leaves the 未处理 tab.
        TestSession.until(() -> recl.getAdapter().getItemCount() == 0);
    }

    // cancel a transfer from the transferred tab; once the carrier has signed, no cancel is offered.
    @Test
    public void cancelTransferFromList() throws Exception {
        String me = login("13840000007");
        Map<String, Object> open = waybill(me, "20240101000071", "1", "30");
        open.put("wz_state", "2");
        Map<String, Object> signed = waybill(me, "20240101000072", "1", "30");
        signed.put("wz_state", "2");
        signed.put("state", 7);
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView recl = list(a, 1);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 2);
        // Row 1 is the signed waybill, so this check relies on the list keeping the order the rows
        // were seeded in.
        assertEquals(View.GONE, row(recl, 1).findViewById(R.id.tv_quxiao).getVisibility());
        row(recl, 0).findViewById(R.id.tv_quxiao).performClick();
        TestSession.until(() -> "1".equals(open.get("wz_state")));
        // Cancelling sets wz_state back to "1", which moves the waybill from the transferred tab
        // to the 未处理 tab.
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        RecyclerView weiChuLi = list(a, 0);
        TestSession.until(() -> weiChuLi.getAdapter().getItemCount() == 1);
    }

    // the e-waybill renders the waybill, saves it to the album and uploads it against the waybill.
    @Test
    public void eWaybillSavesAndUploads() throws Exception {
        String me = login("13840000008");
        Map<String, Object> w = waybill(me, "20240101000081", "1", "30");
        // Registered under MediaStore.AUTHORITY, so the screen's album save resolves to Album
        // below.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        ActivityController<DianZiDanActivity> c = Robolectric.buildActivity(DianZiDanActivity.class, detailIntent(DianZiDanActivity.class, w)).setup();
        DianZiDanActivity d = c.get();
        assertEquals("20240101000081", text(d, R.id.tv_yudanhao));
        assertEquals("到付：", text(d, R.id.tv_yunfei_fangshi));
        View root = d.getWindow().getDecorView();
        // Gives the decor view a 720×1280 size. A view that was never laid out has zero width and
        // height and would render nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // the first save asks for storage; the user grants it on the host's screen and comes back
        d.findViewById(R.id.tv_baocun).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The pause and resume replay the user returning from the permission screen, and the save
        // completes only after that.
        c.pause().resume();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // dzydimage is set on the waybill once the upload is recorded, and the file is kept under
        // the same path with a public/ prefix.
        TestSession.until(() -> w.containsKey("dzydimage"));
        assertTrue(TestServer.get().uploads.containsKey("public/" + w.get("dzydimage")));
    }

    // the tracking screen lists what happened to the waybill, newest first.
    @Test
    public void trackingListsEvents() throws Exception {
        String me = login("13840000009");
        Map<String, Object> w = waybill(me, "20240101000091", "1", "30");
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("waybill_id", String.valueOf(w.get("id")));
        t.put("content", "运单已外转至豫A12345");
        // createtime is in seconds. Stamping it now makes this event newer than the 运单已录入 entry,
        // so it lists first.
        t.put("createtime", System.currentTimeMillis() / 1000);
        TestServer.get().table("track").add(t);
        GuiJiActivity g = Robolectric.buildActivity(GuiJiActivity.class, detailIntent(GuiJiActivity.class, w)).setup().get();
        RecyclerView recl = g.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 2);
        assertEquals("运单已外转至豫A12345", text(row(recl, 0), R.id.tv_content));
        assertTrue(text(row(recl, 1), R.id.tv_content).startsWith("运单已录入"));
        // Besides the seeded event, the list holds a second entry starting with 运单已录入 for the
        // waybill.
        assertEquals("20240101000091", text(g, R.id.tv_danhao));
    }

    // ---- helpers

    private static String login(String mobile) throws Exception {
        TestSession.login(mobile);
        // Returns the user id that login saved in preferences, which ties seeded rows to this
        // account.
        return SharedPreferenceUtil.getStringData(MyUrl.userId);
    }

    /** A waybill as vehicle/wlcshkd stores it (see SCHEMA.md). */
    private static Map<String, Object> waybill(String userId, String cpydh, String freightType, String hj) throws Exception {
        StubServer s = TestServer.get();
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", s.newId());
        w.put("cpydh", cpydh);
        // Each field gets a fixed default. yf is overwritten with hj below, so freight and total
        // always agree.
        String[][] f = {{"sf", "郑州"}, {"dd", "广州"}, {"fhr", "张三"}, {"fhrdh", "13700000001"}, {"shr", "王五"},
                {"shrdh", "13700000002"}, {"shr_address", "广州天河路1号"}, {"hm", "电器"}, {"js", "2"}, {"bz", "纸箱"},
                {"zl", "10"}, {"tj", "0.5"}, {"bj", "0"}, {"yf", hj}, {"shf", "0"}, {"zzyf", "0"}, {"dshk", "0"}, {"hk", "0"},
                {"remarks", ""}, {"shpz", ""}, {"way_mec_id", ""}, {"way_unload_id", ""}, {"way_other_charge", "0"},
                {"way_delivery_type", "2"}, {"sf_lat", ""}, {"sf_lng", ""}, {"dd_lat", ""}, {"dd_lng", ""}};
        for (String[] kv : f) {
            w.put(kv[0], kv[1]);
        }
        w.put("freight_type", freightType);
        w.put("hj", hj);
        w.put("user_id", userId);
        w.put("createtime", System.currentTimeMillis() / 1000);
        w.put("state", 1);
        w.put("qszpimg", "");
        // The map is added to the table and also returned. Tests change it after seeding (state,
        // wz_state, dshk) and read the server's changes from it.
        s.table("waybill").add(w);
        return w;
    }

    /** What ChengJieActivity hands on: the detail answer as a JSON string under "str". */
    private static Intent detailIntent(Class<?> c, Map<String, Object> w) {
        // The wrapper has a code of 1, a message and the waybill under "data", serialised by Gson
        // under the "str" extra.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 1);
        body.put("msg", "成功");
        body.put("data", w);
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("str", new Gson().toJson(body));
    }

    private static Fragment fragmentAt(AppCompatActivity a, int index) {
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.viewPaegr);
        // Selecting the page and then idling the main looper lets pending fragment work run, so
        // the returned fragment's view can be searched.
        vp.setCurrentItem(index);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Both MyOrderActivity and ChengYunListActivity are read through this cast, so each must
        // use MyOrderVipAdapter.
        return ((com.example.udaochengpeiche.adapter.MyOrderVipAdapter) vp.getAdapter()).getItem(index);
    }

    private static RecyclerView list(AppCompatActivity a, int index) {
        return fragmentAt(a, index).getView().findViewById(R.id.recl);
    }

    /** The device's photo album (MediaStore), as the host gives it: rows kept in files. */
    public static class Album extends ContentProvider {
        /**
         * Maps each inserted row's Uri to its backing file, in insertion order.
         */
        private final Map<Uri, File> files = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // as the host's media store, which takes only a concrete image type
            if (!values.getAsString(MediaStore.MediaColumns.MIME_TYPE).matches("image/[a-z]+")) {
                throw new IllegalArgumentException("Unsupported MIME type " + values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            }
            // Row Uris are numbered by the current map size: the first insert gets .../1 and the
            // second .../2.
            Uri row = Uri.withAppendedPath(uri, String.valueOf(files.size() + 1));
            files.put(row, new File(RuntimeEnvironment.getApplication().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the row's file in the mode the caller asked for, so writes through the
            // returned descriptor land in the cache-dir file.
            return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Answers only the DATA column with the row's absolute path, whatever projection or
            // selection is passed.
            c.addRow(new Object[]{files.get(uri).getAbsolutePath()});
            return c;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row updated without storing anything.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Returns 1 if the Uri was a known row and removes it, otherwise 0.
            return files.remove(uri) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }
}
