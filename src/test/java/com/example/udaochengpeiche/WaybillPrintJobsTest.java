/*
 * Drives the printer management screen, the waybill form and the contact screens under
 * Robolectric. It checks what they save through SharedPreferenceUtil and which command strings
 * land in the static SENT lists of PrinterHelper (the label printer) and zpBluetoothPrinter (the
 * ticket printer). pairedPrinters fakes two bonded Bluetooth devices and choose gives one of them
 * a role, so both must run before a screen reads or saves printers. savedWithTicket chains login,
 * printer set-up and a saved waybill for the two stub-question tests, and lines filters the SENT
 * lists that the assertions count.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.settle;
import static com.example.udaochengpeiche.TestSession.text;
import static com.example.udaochengpeiche.TestSession.type;
import static com.example.udaochengpeiche.WaybillEntryJobsTest.fillForm;
import static com.example.udaochengpeiche.WaybillEntryJobsTest.openForm;
import static com.example.udaochengpeiche.WaybillEntryJobsTest.row;
import static com.example.udaochengpeiche.WaybillEntryJobsTest.saveAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.activity.MailListActivity;
import com.example.udaochengpeiche.activity.MailListSearchActivity;
import com.example.udaochengpeiche.activity.PrinterManagementActivity;
import com.example.udaochengpeiche.activity.ReceivingActivity;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import cpcl.PrinterHelper;
import zpSDK.zpSDK.zpBluetoothPrinter;

public class WaybillPrintJobsTest extends AppTest {

    /**
     * Bluetooth addresses of the two fake devices. LABEL must come back as the saved label address
     * and at the end of the label SDK's OPEN command; TICKET must come back as the saved ticket
     * address and after "CONNECT " on the ticket SDK.
     */
    static final String LABEL = "00:11:22:33:44:55";
    static final String TICKET = "66:77:88:99:AA:BB";

    @Before
    public void before() throws Exception {
        // The SENT lists are static and keep filling across tests, so they are emptied here;
        // without this, a count such as four PRINT commands would include output from an earlier
        // test.
        PrinterHelper.portClose();
        PrinterHelper.SENT.clear();
        zpBluetoothPrinter.SENT.clear();
    }

    /** Two paired printers with Bluetooth on, as the host has them. */
    static void pairedPrinters() {
        // Granted first because reading bonded devices and their names needs BLUETOOTH_CONNECT on
        // Android 12 and later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice label = ShadowBluetoothDevice.newInstance(LABEL);
        shadowOf(label).setName("HM-A300");
        shadowOf(label).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothDevice ticket = ShadowBluetoothDevice.newInstance(TICKET);
        shadowOf(ticket).setName("XT4131A");
        shadowOf(ticket).setBondState(BluetoothDevice.BOND_BONDED);
        // A LinkedHashSet gives the bonded set a fixed order: label, then ticket.
        shadowOf(bt).setBondedDevices(new LinkedHashSet<>(Arrays.asList(label, ticket)));
    }

    /** Chooses the paired device as label ("tv_biaoqian") or ticket ("tv_xiaopiao") printer on the management screen. */
    static void choose(PrinterManagementActivity a, String name, int as) {
        RecyclerView list = a.findViewById(R.id.recl);
        // Tapping the row's rl_1 opens a role dialog, and the id passed as `as` is then clicked in
        // the latest dialog, so no other dialog may open in between.
        row(list, name).findViewById(R.id.rl_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(as).performClick();
    }

    static List<String> lines(List<String> sent, String part) {
        List<String> l = new ArrayList<>();
        // The copy is made under the list's own lock, so the caller gets a snapshot to count.
        // Matching is by substring: part "PRINT" out of [OPEN x, Text y, PRINT] keeps only
        // "PRINT".
        synchronized (sent) {
            for (String s : sent) {
                if (s.contains(part)) {
                    l.add(s);
                }
            }
        }
        return l;
    }

    @Test
    public void printerScreenSavesPrintersAndSettings() throws Exception {
        pairedPrinters();
        PrinterManagementActivity a = Robolectric.buildActivity(PrinterManagementActivity.class).setup().get();
        assertEquals("未设置", text(a, R.id.tv_biaoqian_name));
        choose(a, "HM-A300", R.id.tv_biaoqian);
        choose(a, "XT4131A", R.id.tv_xiaopiao);
        assertEquals("HM-A300", text(a, R.id.tv_biaoqian_name));
        // Choosing stores the device address under biaoQianAddress or xiaoPiaoAddress, and for the
        // ticket printer also its name under xiaoPiaoName.
        assertEquals(LABEL, SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress));
        assertEquals(TICKET, SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress));
        assertEquals("XT4131A", SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));

        // batch printing: stub straight away, no customer copy
        click(a, R.id.ll_piliang);
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(R.id.ll_cungen).performClick();
        pop.findViewById(R.id.ll_kehu).performClick();
        pop.findViewById(R.id.tv_shi).performClick();
        // Ticking ll_cungen and ll_kehu and then confirming with tv_shi saves "2" for both
        // cunGenType and biaoQianKehuType and writes the summary into tv_piliang.
        assertEquals("2", SharedPreferenceUtil.getStringData(MyUrl.cunGenType));
        assertEquals("2", SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType));
        assertEquals("直接打印存根，不打印客户联", text(a, R.id.tv_piliang));

        // a fixed count needs both numbers
        click(a, R.id.rb_liangtai);
        click(a, R.id.rb_guding);
        // With rb_guding picked and both count fields empty, confirming leaves labelNumType at
        // "1"; only the next confirm, once the fields hold 10 and 3, changes it.
        click(a, R.id.tv_queren);
        assertEquals("1", SharedPreferenceUtil.getStringData(MyUrl.labelNumType));
        ((EditText) a.findViewById(R.id.et_num_out)).setText("10");
        ((EditText) a.findViewById(R.id.et_num_print)).setText("3");
        click(a, R.id.tv_queren);
        // That confirm saves printerType "1" after rb_liangtai, labelNumType "3" for the fixed
        // count and labelNumPrint "3" from et_num_print, then finishes the screen.
        assertEquals("1", SharedPreferenceUtil.getStringData(MyUrl.printerType));
        assertEquals("3", SharedPreferenceUtil.getStringData(MyUrl.labelNumType));
        assertEquals("3", SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
        assertTrue(a.isFinishing());
    }

    @Test
    public void savedWaybillPrintsCustomerLabelAndOneLabelPerPiece() throws Exception {
        TestSession.login("13830000011");
        pairedPrinters();
        PrinterManagementActivity p = Robolectric.buildActivity(PrinterManagementActivity.class).setup().get();
        choose(p, "HM-A300", R.id.tv_biaoqian);
        click(p, R.id.tv_queren);

        ReceivingActivity a = openForm();
        fillForm(a, "周收货");
        Map<String, Object> w = saveAndWait(a, "周收货");
        String no = String.valueOf(w.get("cpydh"));
        // Four PRINT commands are expected on the label SDK: one customer label, found exactly
        // once by the waybill number followed by its branch text, plus one label per piece.
        TestSession.until(() -> lines(PrinterHelper.SENT, "PRINT").size() == 4);
        assertEquals(1, lines(PrinterHelper.SENT, no + " 闵行网点").size());
        for (int i = 1; i <= 3; i++) {
            // Piece labels carry the waybill number, then "00", then the piece index at the fixed
            // text position; for number W1 that gives W1001, W1002 and W1003.
            assertTrue(!lines(PrinterHelper.SENT, "Text TEXT 2 0 20 304 " + no + "00" + i).isEmpty());
        }
        assertEquals(ReceivingActivity.class.getName(), TestSession.nextStarted(a).getComponent().getClassName());
    }


    /** Label printer HM-A300 and XT ticket printer set up, a waybill saved: its number, once the ticket is printed. */
    static String savedWithTicket(String mobile, String consignee) throws Exception {
        TestSession.login(mobile);
        pairedPrinters();
        PrinterManagementActivity p = Robolectric.buildActivity(PrinterManagementActivity.class).setup().get();
        choose(p, "HM-A300", R.id.tv_biaoqian);
        choose(p, "XT4131A", R.id.tv_xiaopiao);
        // Unlike the label-only test, rb_liangtai is picked here, and the customer ticket then
        // appears on the ticket SDK.
        click(p, R.id.rb_liangtai);
        click(p, R.id.tv_queren);

        ReceivingActivity a = openForm();
        fillForm(a, consignee);
        String no = String.valueOf(saveAndWait(a, consignee).get("cpydh"));
        // the customer ticket on the XT ticket printer, then the question about the stub
        assertEquals(1, lines(zpBluetoothPrinter.SENT, "运单号：" + no).size());
        // "CONNECT " is eight characters, so substring(8) of "CONNECT 66:77:88:99:AA:BB" leaves
        // just the address, which must equal TICKET.
        assertEquals(TICKET, lines(zpBluetoothPrinter.SENT, "CONNECT").get(0).substring(8));
        // Returns while the stub question is still showing; callers answer it through
        // ShadowDialog.getLatestDialog.
        return no;
    }

    @Test
    public void twoPrintersPrintTicketThenStubAndLabels() throws Exception {
        String no = savedWithTicket("13830000012", "吴收货");
        Dialog ask = ShadowDialog.getLatestDialog();
        // Answering yes prints the stub on the ticket printer: one QR command for the first
        // piece's number, and a second PRINT after the ticket's.
        ask.findViewById(R.id.tv_shi).performClick();
        assertEquals(1, lines(zpBluetoothPrinter.SENT, "drawQrCode 360 70 0 1 0 " + no + "001").size());
        assertEquals(2, lines(zpBluetoothPrinter.SENT, "PRINT").size());
        // then one label a piece on the label printer
        assertEquals(3, lines(PrinterHelper.SENT, "PRINT").size());
        assertTrue(lines(PrinterHelper.SENT, "OPEN").get(0).endsWith(LABEL));
    }

    @Test
    public void labelsOnlyGoToTheLabelPrinterThroughItsOwnSdk() throws Exception {
        String no = savedWithTicket("13830000014", "郑收货");
        // Answering no with tv_fou prints no stub, so no QR command for the first piece reaches
        // the ticket SDK, while the three labels still go to the label SDK opened at LABEL.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fou).performClick();
        assertTrue(lines(zpBluetoothPrinter.SENT, "drawQrCode 360 70 0 1 0 " + no + "001").isEmpty());
        assertEquals(3, lines(PrinterHelper.SENT, "PRINT").size());
        assertTrue(lines(PrinterHelper.SENT, "OPEN").get(0).endsWith(LABEL));
    }

    @Test
    public void contactsAddSearchDeleteAndPickForWaybill() throws Exception {
        TestSession.login("13830000013");
        // Type "1" opens the list for browsing; later in this test the form opens the picker with
        // type "3".
        Intent browse = new Intent(RuntimeEnvironment.getApplication(), MailListActivity.class).putExtra("type", "1");
        MailListActivity list = Robolectric.buildActivity(MailListActivity.class, browse).setup().get();
        settle();
        for (String[] c : new String[][]{{"张三", "13811112222", "上海市徐汇区1号"}, {"李四", "13933334444", ""}}) {
            click(list, R.id.iv_tianjia);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_xingming)).setText(c[0]);
            ((EditText) d.findViewById(R.id.et_dianhua)).setText(c[1]);
            ((EditText) d.findViewById(R.id.et_dizhi)).setText(c[2]);
            d.findViewById(R.id.tv_baocun).performClick();
            settle();
        }
        RecyclerView groups = list.findViewById(R.id.recl);
        assertEquals("13811112222", text(row(groups, "张三"), R.id.tv_phone));
        // Deleting removes 李四's row, and the server's contact table then holds exactly one row for
        // the logged-in user.
        row(groups, "李四").findViewById(R.id.tv_yichu).performClick();
        settle();
        assertNull(row(groups, "李四"));
        assertEquals(1, TestServer.get().table("contact").stream()
                .filter(c -> SharedPreferenceUtil.getStringData(MyUrl.userId).equals(c.get("user_id"))).count());

        // picking the consignee while entering a waybill: list → search → back with result 777
        ReceivingActivity form = openForm();
        click(form, R.id.tv_tongxun2);
        // Robolectric does not pass results between these separately built activities, so each
        // started intent is caught here and its result is handed back with receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult toList = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("3", toList.intent.getStringExtra("type"));
        MailListActivity picker = Robolectric.buildActivity(MailListActivity.class, toList.intent).setup().get();
        settle();
        click(picker, R.id.rl_content);
        org.robolectric.shadows.ShadowActivity.IntentForResult toSearch = shadowOf(picker).getNextStartedActivityForResult();
        MailListSearchActivity search = Robolectric.buildActivity(MailListSearchActivity.class, toSearch.intent).setup().get();
        settle();
        // "1381111" matches 张三's number 13811112222, so the search shows one row.
        type(search, R.id.et_content, "1381111");
        RecyclerView found = search.findViewById(R.id.recl);
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, "张三").findViewById(R.id.ll_1).performClick();
        // Picking a result finishes the search with code 777, and the picker passes the same code
        // on to the form.
        assertEquals(777, shadowOf(search).getResultCode());
        shadowOf(picker).receiveResult(toSearch.intent, 777, shadowOf(search).getResultIntent());
        assertEquals(777, shadowOf(picker).getResultCode());
        shadowOf(form).receiveResult(toList.intent, 777, shadowOf(picker).getResultIntent());
        assertEquals("张三", text(form, R.id.et_shouhuo_name));
        assertEquals("13811112222", text(form, R.id.et_shouhuo_phone));
        assertEquals("上海市徐汇区1号", text(form, R.id.et_shouhuo_dizhi));
    }
}
