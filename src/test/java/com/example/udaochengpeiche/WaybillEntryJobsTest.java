/*
 * Robolectric tests that drive the receiving form and the edit form through their real views, then
 * check the waybill row the shared stub server ends up holding. The helpers find list rows by
 * binding each adapter position into a new view holder and searching that holder's view tree for
 * an exact text match. fillForm makes its picks in a fixed order through dialog lists, with
 * settle() after the terminal and weight steps. saveAndWait clicks save once delayed main-looper
 * work is due, then polls the server's waybill table for the receiver's name. Every test logs in
 * with its own phone number and uses its own receiver name, so each can pick out its row from the
 * shared table.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.settle;
import static com.example.udaochengpeiche.TestSession.text;
import static com.example.udaochengpeiche.TestSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.activity.EditOrderActivity;
import com.example.udaochengpeiche.activity.ReceivingActivity;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;

public class WaybillEntryJobsTest extends AppTest {

    // ---- helpers ----

    /** Clicks the row of the list (in the latest dialog or given view) whose text is the given one. */
    static void pick(RecyclerView rv, String text) {
        // Rows are bound into fresh holders instead of read from the RecyclerView's children, so a
        // row is found whether or not it has been laid out. The first position whose tree holds
        // the text gets the click.
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            View v = find(h.itemView, text);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        // The missing text goes into the failure message.
        throw new AssertionError("no row " + text);
    }

    /** The item view of the (innermost, for lists in lists) row showing the text. */
    static View row(RecyclerView rv, String text) {
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            // Nested lists are searched before the outer item. A row that holds an inner
            // RecyclerView therefore yields the inner row with the text, and the outer item counts
            // only when no inner list matches.
            View inner = nested(h.itemView, text);
            if (inner != null) {
                return inner;
            }
            if (find(h.itemView, text) != null) {
                return h.itemView;
            }
        }
        // Returns null when no row matches, where pick throws.
        return null;
    }

    private static View nested(View v, String text) {
        // A RecyclerView with no adapter is not skipped; the ViewGroup branch below searches its
        // children.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            return row((RecyclerView) v, text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = nested(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static View find(View v, String text) {
        // The whole text must be equal, so a TextView whose longer text contains the target is
        // passed over. The search is depth-first, and the first match in child order wins.
        // EditTexts are TextViews, so input fields can match too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static RecyclerView dialogList(int id) {
        // Relies on the picker just opened being the latest dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.findViewById(id);
    }

    /** The save button, once the form's delayed work has run. */
    static void clickLater(Activity a, int id) throws Exception {
        // Moves the main looper's clock two seconds ahead, so tasks posted with delays up to that
        // point run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, id);
    }

    static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    static ReceivingActivity openForm() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible before
        // settle() is called.
        ReceivingActivity a = Robolectric.buildActivity(ReceivingActivity.class).setup().get();
        settle();
        return a;
    }

    /** Fills the form as a user does: stations and outlet from the pickers, goods from the dictionaries. */
    static void fillForm(ReceivingActivity a, String shouhuo) throws Exception {
        click(a, R.id.iv_shifa);
        pick(dialogList(R.id.recl_mudidi), "杭州分拨中心");
        // The terminal is picked and settled before the outlet picker opens. Both pickers use the
        // recl_daoda list id, and pick reads whichever dialog is latest.
        click(a, R.id.rl_zhongdian);
        pick(dialogList(R.id.recl_daoda), "上海分拨中心");
        settle();
        click(a, R.id.rl_wangdian);
        pick(dialogList(R.id.recl_daoda), "闵行网点");
        // Delivery is what the first test expects stored as way_delivery_type "1".
        click(a, R.id.ll_songhuo);
        // 3 pieces and 100 kg are the figures behind the expected fees in
        // feesFollowRouteOutletAndWeight.
        type(a, R.id.et_jianshu, "3");
        type(a, R.id.et_zhongliang, "100");
        settle();
        type(a, R.id.et_fahuo_name, "王发货");
        type(a, R.id.et_fahuo_phone, "13812345678");
        type(a, R.id.et_shouhuo_name, shouhuo);
        type(a, R.id.et_shouhuo_phone, "13987654321");
        type(a, R.id.et_shouhuo_dizhi, "上海市闵行区莘庄1号");
        click(a, R.id.iv_huoming);
        pick(dialogList(R.id.recl_huoming), "服装");
        click(a, R.id.iv_baozhuang);
        pick(dialogList(R.id.recl_baozhuang), "纸箱");
        click(a, R.id.rl_yunfei_fangshi);
        // 现付 is the choice the first test expects stored as freight_type "2".
        pick(dialogList(R.id.recl_yunfei_fangshi), "现付");
    }

    static Map<String, Object> waybillOf(String shr) throws Exception {
        // the server's routes change the table while holding it
        synchronized (TestServer.get()) {
            // Returns the first row whose shr equals the name, or null if there is none.
            for (Map<String, Object> w : TestServer.get().table("waybill")) {
                if (shr.equals(w.get("shr"))) {
                    return w;
                }
            }
        }
        return null;
    }

    static Map<String, Object> saveAndWait(ReceivingActivity a, String shr) throws Exception {
        clickLater(a, R.id.iv_baocun);
        // Polls until a row with this receiver's name exists. The checked exception from waybillOf
        // is wrapped so the lambda can be the condition.
        TestSession.until(() -> {
            try {
                return waybillOf(shr) != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // settle() runs after the row appears, so the form's post-save steps, such as starting the
        // next form, happen before callers inspect it.
        settle();
        return waybillOf(shr);
    }

    @Test
    public void enterWaybillStoresItUnderNewNumberAndOpensBlankForm() throws Exception {
        TestSession.login("13830000001");
        bluetooth(false);
        ReceivingActivity a = openForm();

        // An empty form is stopped at the first required field, the origin station, and nothing is
        // stored.
        clickLater(a, R.id.iv_baocun);
        assertEquals("请填写始发站", ShadowToast.getTextOfLatestToast());

        fillForm(a, "李收货");
        Map<String, Object> w = saveAndWait(a, "李收货");
        assertEquals("杭州分拨中心", w.get("sf"));
        assertEquals("上海分拨中心", w.get("dd"));
        assertEquals("闵行网点", w.get("network_name"));
        assertEquals("212", w.get("network_id"));
        assertEquals("服装", w.get("hm"));
        assertEquals("纸箱", w.get("bz"));
        assertEquals("2", w.get("freight_type"));
        assertEquals("1", w.get("way_delivery_type"));
        assertEquals("3", w.get("js"));
        assertEquals(SharedPreferenceUtil.getStringData(MyUrl.userId), w.get("user_id"));
        assertEquals(1, w.get("state"));
        // The number must end in the row's own id: an id of 57 needs a cpydh ending in "57".
        assertTrue(String.valueOf(w.get("cpydh")).endsWith(String.valueOf(w.get("id"))));

        // no Bluetooth: nothing printed, a blank form for the next waybill, the stations remembered
        Intent next = TestSession.nextStarted(a);
        assertEquals(ReceivingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The new form is empty except for the stations, so origin and terminal are kept beyond
        // the finished activity.
        ReceivingActivity again = openForm();
        assertEquals("杭州分拨中心", text(again, R.id.et_shifa));
        assertEquals("上海分拨中心", text(again, R.id.et_zhongdian));
        assertEquals("", text(again, R.id.et_shouhuo_name));
    }

    @Test
    public void feesFollowRouteOutletAndWeight() throws Exception {
        TestSession.login("13830000002");
        ReceivingActivity a = openForm();
        fillForm(a, "赵收货");

        // route 11>21: 操作费 max(100×0.1, 5)=10; 干线运费 100×0.8=80, 外转费 100×0.05=5; 闵行 under 300 kg: 25
        assertEquals("95", text(a, R.id.et_yunfei));
        assertEquals("5", text(a, R.id.et_waizhuanfei));
        assertEquals("25", text(a, R.id.et_songhuofei));
        assertEquals("120", text(a, R.id.tv_all_price));

        // The breakdown popup lists two rows. The terminal's 85元 equals the trunk freight 80 plus
        // the 外转费 5, and the rest of the 95 is the 操作费 10.
        click(a, R.id.ll_kaidan);
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = p.getContentView().findViewById(R.id.recl);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("2", text(p.getContentView(), R.id.tv_pingtai));
        // Position 1 is bound with view type 0, which assumes both rows share one type.
        RecyclerView.ViewHolder last = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(last, 1);
        assertEquals("上海分拨中心", text(last.itemView, R.id.tv_name));
        assertEquals("85元", text(last.itemView, R.id.tv_total));

        // The question-mark icon shows the terminal's address in a popup.
        click(a, R.id.iv_wenhao);
        p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("上海市浦东新区川沙路5558号", text(p.getContentView(), R.id.tv_text));

        // a new origin from the all-stations list: route 12>11>21 adds 短驳费 max(100×0.2, 10)=20
        click(a, R.id.iv_shifa);
        pick(dialogList(R.id.recl_mudidi), "义乌门店");
        settle();
        // 115 is the 95 of the direct route plus the 20 短驳费.
        assertEquals("115", text(a, R.id.et_yunfei));
        // the same through the sheet's search: back to route 11>21, then to 12>11>21 again
        for (String[] origin : new String[][]{{"杭州", "杭州分拨中心", "95"}, {"义乌", "义乌门店", "115"}}) {
            click(a, R.id.iv_shifa);
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_search)).setText(origin[0]);
            pick(dialogList(R.id.recl_mudidi), origin[1]);
            settle();
            assertEquals(origin[2], text(a, R.id.et_yunfei));
        }

        // 600 kg: the outlet's 500–1000 band; volume 1.5 counts as 1.5×250=375 kg, the 300–500 band
        type(a, R.id.et_zhongliang, "600");
        settle();
        assertEquals("50", text(a, R.id.et_songhuofei));
        // The origin is 义乌门店 again after the loop, so 690 = trunk 600×0.8=480, plus 操作费 max(60,
        // 5)=60, plus 外转费 600×0.05=30, plus 短驳费 max(120, 10)=120.
        assertEquals("690", text(a, R.id.et_yunfei));
        // the weight takes the whole numbers the fees parse: typing 12.5 gives 125
        EditText weight = a.findViewById(R.id.et_zhongliang);
        weight.getText().replace(0, weight.length(), "12.5");
        assertEquals("125", text(a, R.id.et_zhongliang));
        // The weight is cleared so that only the volume decides the delivery band.
        type(a, R.id.et_zhongliang, "");
        type(a, R.id.et_tiji, "1.5");
        settle();
        assertEquals("35", text(a, R.id.et_songhuofei));
        // self pickup: no delivery fee in the total; chosen twice, delivery still brings the fee back
        click(a, R.id.ll_ziti);
        assertEquals("", text(a, R.id.et_songhuofei));
        // The second self-pickup click must leave self pickup selected rather than toggle it back.
        click(a, R.id.ll_ziti);
        click(a, R.id.ll_songhuo);
        assertEquals("35", text(a, R.id.et_songhuofei));
    }

    @Test
    public void stationWithoutRouteOrAddressGivesNoQuote() throws Exception {
        TestSession.login("13830000003");
        ReceivingActivity a = openForm();
        click(a, R.id.iv_shifa);
        pick(dialogList(R.id.recl_mudidi), "义乌门店");
        click(a, R.id.rl_zhongdian);
        pick(dialogList(R.id.recl_daoda), "南京分拨中心");
        type(a, R.id.et_zhongliang, "100");
        settle();
        assertEquals("江宁网点", text(a, R.id.et_wangdian));
        assertEquals(View.GONE, a.findViewById(R.id.iv_wenhao).getVisibility());
        assertEquals("", text(a, R.id.et_yunfei));
        click(a, R.id.ll_kaidan);
        // null means no popup window was shown at all in this test.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void pickedPhotoIsUploadedAndSavedWithWaybill() throws Exception {
        TestSession.login("13830000004");
        bluetooth(false);
        ReceivingActivity a = openForm();
        fillForm(a, "钱收货");

        RecyclerView pics = a.findViewById(R.id.recl_huidan);
        // The holder at position 0 is clicked to open the photo-source dialog, where tv_xiangce
        // picks from the album.
        RecyclerView.ViewHolder add = pics.getAdapter().createViewHolder(pics, 0);
        pics.getAdapter().bindViewHolder(add, 0);
        click(add.itemView.findViewById(R.id.iv_1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangce));
        TestSession.pickPhoto(a);
        settle();
        // After one picked photo the list holds two items.
        assertEquals(2, pics.getAdapter().getItemCount());

        Map<String, Object> w = saveAndWait(a, "钱收货");
        String path = String.valueOf(w.get("shpz"));
        // shpz is stored as a relative path under uploads/, and the stub server keeps the uploaded
        // file under that path with a public/ prefix.
        assertTrue(path.startsWith("uploads/"));
        assertNotNull(TestServer.get().uploads.get("public/" + path));
    }

    @Test
    public void editWaybillLoadsItAndSavesChanges() throws Exception {
        TestSession.login("13830000005");
        bluetooth(false);
        StubServer s = TestServer.get();
        // The row is seeded straight into the stub table. Each listed field starts as an empty
        // string, and the fields the test relies on are set below.
        Map<String, Object> w = new LinkedHashMap<>();
        int id = s.newId();
        w.put("id", id);
        w.put("cpydh", "20240101" + id);
        for (String f : new String[]{"sf", "dd", "fhr", "fhrdh", "shr", "shrdh", "shr_address", "hm", "js", "bz", "zl", "tj",
                "bj", "yf", "shf", "zzyf", "dshk", "hk", "remarks", "shpz", "hj", "network_name", "way_other_charge", "pswdgscs"}) {
            w.put(f, "");
        }
        w.put("sf", "杭州分拨中心");
        w.put("way_mec_id", "11");
        w.put("dd", "上海分拨中心");
        w.put("way_unload_id", "21");
        w.put("network_id", "211");
        w.put("network_name", "浦东网点");
        w.put("shr", "孙收货");
        w.put("hm", "五金");
        w.put("bz", "木箱");
        w.put("js", "2");
        w.put("zl", "50");
        w.put("yf", "70");
        w.put("hj", "70");
        // freight_type "1" is the value the edit screen shows as 到付.
        w.put("freight_type", "1");
        w.put("way_delivery_type", "1");
        w.put("shf", "20");
        w.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        w.put("createtime", 1700000000L);
        w.put("state", 1);
        w.put("qszpimg", "");
        s.table("waybill").add(w);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOrderActivity.class).putExtra("id", "" + id);
        EditOrderActivity a = Robolectric.buildActivity(EditOrderActivity.class, intent).setup().get();
        settle();
        assertEquals("孙收货", text(a, R.id.et_shouhuo_name));
        assertEquals("浦东网点", text(a, R.id.et_wangdian));
        assertEquals("到付", text(a, R.id.tv_yunfei_fangshi));
        // an outlet found through the picker's search brings its own delivery fee (闵行, under 300 kg)
        click(a, R.id.ll_wangdian);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_search)).setText("闵行");
        pick(dialogList(R.id.recl_daoda), "闵行网点");
        // 25 is the 闵行 outlet's fee for the seeded 50 kg, which is under 300 kg. The 浦东 outlet the
        // row was seeded with gives a different value.
        assertEquals("25", text(a, R.id.et_songhuofei));

        type(a, R.id.et_shouhuo_name, "孙改名");
        type(a, R.id.et_jianshu, "4");
        clickLater(a, R.id.iv_baocun);
        // w was added to the table as it is, so the server's changes show up in this same map and
        // are polled there.
        TestSession.until(() -> "孙改名".equals(w.get("shr")));
        assertEquals("4", w.get("js"));
        assertEquals("1", w.get("way_delivery_type"));
        // Editing keeps the original waybill number and state 1.
        assertEquals("20240101" + id, w.get("cpydh"));
        assertEquals(1, w.get("state"));
    }
}
