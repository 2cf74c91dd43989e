/*
 * Drives the finance screens reached from the 我的 tab against a local test server, checking both
 * what the screens show and the rows the server keeps. Each test goes through fromMine with its
 * own mobile number, so users and their records do not mix. pay ties the app's Alipay call to the
 * server: it waits for the new recharge order, sends the payment notice when paid, and waits until
 * the app has passed that order to Alipay. card and direct edits of the server tables set up state
 * that other parts of the app would create, and money and mine read the results back.
 */
package com.example.udaochengpeiche;

import static com.example.udaochengpeiche.TestSession.click;
import static com.example.udaochengpeiche.TestSession.fragment;
import static com.example.udaochengpeiche.TestSession.row;
import static com.example.udaochengpeiche.TestSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.activity.ChongZhiActivity;
import com.example.udaochengpeiche.activity.YinHangKaActivity;
import com.example.udaochengpeiche.fragments.MineFrg;
import com.tsy.sdk.pay.alipay.Alipay;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Recharge by Alipay, deposit, recharge records, withdrawal, consumption records, bank cards, finance statistics. */
public class FinanceJobsTest extends AppTest {

    /**
     * Shared server handle from TestServer.get(); tests read and change its tables directly.
     */
    private StubServer s;

    @org.junit.Before
    public void server() throws Exception {
        s = TestServer.get();
    }

    @Test
    public void rechargeCreditsTheBalanceOnlyWhenAlipaySaysPaid() throws Exception {
        // The balance starts at "0" for a new user.
        ChongZhiActivity cz = (ChongZhiActivity) fromMine("13880000001", R.id.tv_chongzhi);
        TextView yue = cz.findViewById(R.id.tv_yue);
        TestSession.until(() -> "0".equals(yue.getText().toString()));

        // Row 1 is the 100 option; pay returns the order so the test can check that the amount
        // reached the server.
        row(cz.findViewById(R.id.recl), 1).findViewById(R.id.rl_1).performClick();  // 100
        // An unpaid result must leave both the screen balance and the server balance at "0", even
        // though the order exists.
        Map<String, Object> unpaid = pay(cz, R.id.tv_chongzhi, false);
        TestSession.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", unpaid.get("money"));
        assertEquals("0", yue.getText().toString());
        assertEquals("0", money("13880000001"));

        // The same amount, now paid: the notice sent in pay credits 100, and the screen shows it.
        pay(cz, R.id.tv_chongzhi, true);
        TestSession.until(() -> "100".equals(yue.getText().toString()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100", money("13880000001"));
    }

    @Test
    public void moreAmountsRechargesTheTypedAmount() throws Exception {
        ChongZhiActivity cz = (ChongZhiActivity) fromMine("13880000002", R.id.tv_chongzhi);
        // Row 6 opens the screen for a typed amount; tapping pay there with the field empty is
        // refused before any order is made.
        row(cz.findViewById(R.id.recl), 6).findViewById(R.id.rl_1).performClick();  // 更多面额
        Activity more = start(TestSession.nextStarted(cz));
        click(more.findViewById(R.id.tv_chongzhi));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) more.findViewById(R.id.et_jine)).setText("88.5");
        // pay skips the confirm sheet here because this activity is not ChongZhiActivity.
        pay(more, R.id.tv_chongzhi, true);
        TestSession.until(more::isFinishing);
        assertEquals("88.5", money("13880000002"));
    }

    @Test
    public void depositIsPaidThenRefundedToTheDefaultCard() throws Exception {
        ChongZhiActivity cz = (ChongZhiActivity) fromMine("13880000003", R.id.tv_chongzhi);
        // A new user sees the unpaid-deposit panel; paying switches to the paid panel showing 500.
        TestSession.until(() -> cz.findViewById(R.id.rl_weijiaona).getVisibility() == View.VISIBLE);
        pay(cz, R.id.tv_jiaona, true);
        TestSession.until(() -> cz.findViewById(R.id.rl_yijiaona).getVisibility() == View.VISIBLE);
        assertEquals("500", text(cz, R.id.tv_baozhengjin1));
        assertEquals("申请退还", text(cz, R.id.tv_tuihuan));

        // A card is needed before refunding; the refund screen shows the card as bank name plus
        // number.
        card(s.find("user", "mobile", "13880000003"), "张三", "工商银行", "6222020000000001");
        click(cz.findViewById(R.id.tv_tuihuan));
        Activity refund = start(TestSession.nextStarted(cz));
        TextView card = refund.findViewById(R.id.tv_yinhangka);
        TestSession.until(() -> card.getText().toString().equals("工商银行 6222020000000001"));
        TestSession.until(() -> "500".equals(text(refund, R.id.tv_baozhengjin)));
        click(refund.findViewById(R.id.tv_tuihuan));
        TestSession.until(refund::isFinishing);
        // Refunding sets bzj_state to "2" and adds one withdrawal row with tx_type "2" for this
        // user.
        Map<String, Object> user = s.find("user", "mobile", "13880000003");
        assertEquals("2", user.get("bzj_state"));
        assertEquals("2", mine("withdrawal", user).get(0).get("tx_type"));

        // A fresh screen reads 退还中, and tapping its button then starts no activity.
        ChongZhiActivity again = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        TestSession.until(() -> "退还中".equals(text(again, R.id.tv_tuihuan)));
        click(again.findViewById(R.id.tv_tuihuan));
        assertEquals(null, org.robolectric.Shadows.shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void rechargeRecordsListOnlyPaidRecharges() throws Exception {
        ChongZhiActivity cz = (ChongZhiActivity) fromMine("13880000004", R.id.tv_chongzhi);
        // With no row chosen the amount is 50: one unpaid and one paid order exist afterwards, and
        // the balance becomes 50.
        pay(cz, R.id.tv_chongzhi, false);
        pay(cz, R.id.tv_chongzhi, true);
        TestSession.until(() -> "50".equals(text(cz, R.id.tv_yue)));
        // 20 older paid recharges fill page 1 with the new one and leave one for page 2
        for (int i = 0; i < 20; i++) {
            // pay treats index 0 as the newest order, so each copy repeats the paid 50 order under
            // a new id. The 21 paid rows then span page 1 (20) and page 2 (1), and the unpaid one
            // must not appear.
            Map<String, Object> r = new LinkedHashMap<>(s.table("recharge").get(0));
            r.put("id", String.valueOf(s.newId()));
            s.table("recharge").add(r);
        }

        click(cz.findViewById(R.id.tv_mingxi));
        Activity records = start(TestSession.nextStarted(cz));
        RecyclerView recl = records.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() > 0);
        // Exactly 20, not 21 or 22: one full page, paid orders only.
        assertEquals(20, recl.getAdapter().getItemCount());
        View row = row(recl, 0);
        assertEquals("+50", text(row, R.id.tv_jine));
        assertEquals("充值方式：支付宝", text(row, R.id.tv_1));
        assertEquals("充值类型：余额", text(row, R.id.tv_lexing));
        // a refused load-more leaves page 2 to the next one
        TestSession.loadMoreAfterARefusal(records.findViewById(R.id.smartrefresh));
        TestSession.until(() -> recl.getAdapter().getItemCount() == 21);
    }

    @Test
    public void withdrawalTakesTheBalanceAndIsListedUnderReview() throws Exception {
        // The balance and a card are written straight into the server rows before the screen
        // loads.
        Map<String, Object> user = TestSession.user("13880000005");
        user.put("money", "50");
        card(user, "李四", "建设银行", "6227000000000002");
        Activity tx = fromMine("13880000005", R.id.tv_tixian);
        final Activity t = tx;
        TestSession.until(() -> "50".equals(text(t, R.id.tv_yue)) && text(t, R.id.tv_yinhangka).startsWith("建设银行"));
        assertEquals("提现手续费：0.6%", text(tx, R.id.tv_shouxufei));
        EditText jine = tx.findViewById(R.id.et_jine);
        // A lone "." counts as no amount, and 60 exceeds the balance of 50; 30 succeeds and leaves
        // 50 − 30 = 20 on screen and on the server.
        jine.setText(".");
        click(tx.findViewById(R.id.tv_tixian));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        jine.setText("60");
        click(tx.findViewById(R.id.tv_tixian));
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        jine.setText("30");
        click(tx.findViewById(R.id.tv_tixian));
        TestSession.until(() -> "20".equals(text(t, R.id.tv_yue)));
        assertEquals("20", money("13880000005"));

        // The withdrawal record shows the amount as -30 and is still under review.
        click(tx.findViewById(R.id.tv_jilu));
        Activity records = start(TestSession.nextStarted(tx));
        RecyclerView recl = records.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        View row = row(recl, 0);
        assertEquals("-30", text(row, R.id.tv_jine));
        assertEquals("审核中", text(row, R.id.tv_type));
        assertEquals("提现类型：余额", text(row, R.id.tv_leixing));
        assertEquals("提现方式：银行卡", text(row, R.id.tv_fangshi));
    }

    @Test
    public void consumptionRecordsShowTheUsersSpending() throws Exception {
        // Spending happens in other areas (order-taking fees, paid cargo …): they write these records.
        Map<String, Object> user = TestSession.user("13880000006");
        // Each row is inserted at index 0, so after the loop YD20 comes first and YD0 last. The 21
        // rows fill one page of 20, and the last row only comes with the next page.
        for (int i = 0; i < 21; i++) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", String.valueOf(s.newId()));
            r.put("user_id", String.valueOf(user.get("id")));
            r.put("way_number", "YD" + i);
            r.put("memo", "接单手续费");
            r.put("money", "5");
            r.put("lx", "4");
            r.put("createtime", 1700000000L + i);
            s.table("consumption").add(0, r);
        }
        Activity xf = fromMine("13880000006", R.id.ll_xiaofei_jilu);
        RecyclerView recl = xf.findViewById(R.id.recl);
        TestSession.until(() -> recl.getAdapter().getItemCount() == 20);
        View row = row(recl, 0);
        assertEquals("YD20", text(row, R.id.tv_yundanhao));
        assertEquals("消费类型：接单手续费", text(row, R.id.tv_fuwu_leixing));
        assertEquals("-5", text(row, R.id.tv_jine));
        assertEquals("支付方式：余额", text(row, R.id.tv_zhifu_fangshi));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) xf.findViewById(R.id.smartrefresh)).autoLoadMore();
        // The load-more asks for page 2, which holds only the 21st row.
        TestSession.until(() -> recl.getAdapter().getItemCount() == 21);
    }

    @Test
    public void bankCardsAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        YinHangKaActivity yhk = (YinHangKaActivity) fromMine("13880000007", R.id.ll_yinhangka);
        RecyclerView recl = yhk.findViewById(R.id.recl);
        // A four-digit number is refused with a toast and adds no card.
        fillCard(yhk, "王五", "农业银行", "1234");
        TestSession.until(() -> "请填写正确的持卡人、开户银行和银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        fillCard(yhk, "王五", "农业银行", "6228480000000003");
        // The first card becomes the default; the second one does not.
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        assertEquals("默认卡", text(row(recl, 0), R.id.tv_moren));
        fillCard(yhk, "王五", "招商银行", "6225880000000004");
        TestSession.until(() -> recl.getAdapter().getItemCount() == 2);
        assertEquals("设为默认", text(row(recl, 1), R.id.tv_moren));

        // Making the second card default takes the mark from the first.
        click(row(recl, 1).findViewById(R.id.tv_moren));
        TestSession.until(() -> "默认卡".equals(text(row(recl, 1), R.id.tv_moren)));
        assertEquals("设为默认", text(row(recl, 0), R.id.tv_moren));

        // The edit dialog opens filled with the card's values; only the bank name is changed.
        click(row(recl, 0).findViewById(R.id.tv_bianji));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("6228480000000003", text(d, R.id.et_bank_card));
        ((EditText) d.findViewById(R.id.et_bank_name)).setText("农业银行北京分行");
        click(d.findViewById(R.id.tv_quding));
        TestSession.until(() -> "农业银行北京分行".equals(text(row(recl, 0), R.id.tv_bank_name)));

        // Deleting the first card, no longer the default, leaves the second as the user's only
        // card, still marked default on the server.
        click(row(recl, 0).findViewById(R.id.tv_shanchu));
        TestSession.until(() -> recl.getAdapter().getItemCount() == 1);
        Map<String, Object> user = s.find("user", "mobile", "13880000007");
        List<Map<String, Object>> cards = mine("bank", user);
        assertEquals(1, cards.size());
        assertEquals("6225880000000004", cards.get(0).get("bank_card"));
        assertEquals("1", cards.get(0).get("is_default"));
    }

    @Test
    public void financeStatisticsShowBalanceAndDepositState() throws Exception {
        Activity cw = fromMine("13880000008", R.id.ll_caiwu_tongji);
        TestSession.until(() -> "未缴纳".equals(text(cw, R.id.tv_zhuangtai)));
        assertEquals("0", text(cw, R.id.tv_yue));

        // the deposit paid, as the deposit job leaves the user record
        Map<String, Object> user = s.find("user", "mobile", "13880000008");
        // These two fields are what the statistics screen shows once it is opened again.
        user.put("bond", "500");
        user.put("bzj_state", "1");
        // A new instance of the same screen loads the changed user record.
        Activity again = start(new Intent(cw, cw.getClass()));
        TestSession.until(() -> "已缴纳".equals(text(again, R.id.tv_zhuangtai)));
        assertEquals("500", text(again, R.id.tv_baozhengjin));
    }

    // --- helpers ---

    /** Logs in, opens MainActivity's 我的 tab and taps a view there; returns the screen it opens. */
    private Activity fromMine(String mobile, int id) throws Exception {
        // TestSession.login gives the intent MainActivity starts from. The tab tap and the tap on
        // id both go through click, and the activity those taps start is built and returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSession.login(mobile)).setup().get();
        click(main.findViewById(R.id.tv_wode));
        click(fragment(main, MineFrg.class).getView().findViewById(id));
        return start(TestSession.nextStarted(main));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component name, so any screen the app starts can be
        // built; setup runs it up to resumed.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Taps the pay button, confirms Alipay in the payment sheet when there is one, and lets the Alipay stand-in answer.
     * When paid, the test also plays Alipay's platform: it notifies the backend of the paid order, as the platform
     * does before the app hears back. Returns the order the backend made.
     */
    private Map<String, Object> pay(Activity a, int button, boolean paid) throws Exception {
        // Count of recharge orders before the tap; the loop below waits for it to grow.
        int before = orders();
        // Sets the answer Alipay gives for the next payment.
        Alipay.setNextResultForTest(paid);
        // the tap, but no idling after it: the app must hear from Alipay only after the platform has been notified
        ShadowLooper.idleMainLooper();
        AppTest.forgetClicks();
        a.findViewById(button).performClick();
        // Only ChongZhiActivity asks for confirmation in a dialog before paying.
        if (a instanceof ChongZhiActivity) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_quding).performClick();
        }
        // Polls every 20 ms and fails if no new order appears within 10 s; table reads hold the
        // lock on s.
        long end = System.currentTimeMillis() + 10000;
        while (orders() == before) {
            assertTrue("no order", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Map<String, Object> order;
        synchronized (s) {
            // Index 0 holds the newest order.
            order = s.table("recharge").get(0);
        }
        if (paid) {
            // The notice reaches the server before the app handles its Alipay answer, in the order
            // the payment platform follows.
            notifyPaid(String.valueOf(order.get("number")));
        }
        // Waits until the app has passed this order's number to Alipay.
        TestSession.until(() -> Alipay.lastPayInfo != null && Alipay.lastPayInfo.contains("" + order.get("number")));
        return order;
    }

    private int orders() {
        synchronized (s) {
            return s.table("recharge").size();
        }
    }

    /**
     * Posts the form fields of a paid Alipay notice, out_trade_no and trade_status TRADE_SUCCESS,
     * and requires HTTP 200; setDoOutput with a written body makes the request a POST.
     */
    private void notifyPaid(String number) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.site() + StubServer.API.substring(1) + "alipay/notify").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("out_trade_no=" + URLEncoder.encode(number, "UTF-8") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** A bank card of the user, as the bank card screen stores it. */
    private void card(Map<String, Object> user, String name, String bank, String number) {
        // Every card made here is marked default with is_default "1", and its user_id is stored as
        // a string so that mine can match it.
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", String.valueOf(s.newId()));
        card.put("user_id", String.valueOf(user.get("id")));
        card.put("name", name);
        card.put("bank_name", bank);
        card.put("bank_card", number);
        card.put("is_default", "1");
        s.table("bank").add(card);
    }

    /**
     * Opens the add dialog, fills its three fields and confirms; the caller checks the outcome.
     */
    private static void fillCard(YinHangKaActivity yhk, String name, String bank, String number) throws Exception {
        click(yhk.findViewById(R.id.iv_tianjia));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_bank_name)).setText(bank);
        ((EditText) d.findViewById(R.id.et_bank_card)).setText(number);
        click(d.findViewById(R.id.tv_quding));
    }

    /**
     * A user row with no money field reads as "0", the balance of a new user.
     */
    private String money(String mobile) {
        Object money = s.find("user", "mobile", mobile).get("money");
        return money == null ? "0" : String.valueOf(money);
    }

    /**
     * Rows of table whose user_id equals the user's id as a string; a row holding a number instead
     * would not match.
     */
    private List<Map<String, Object>> mine(String table, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.table(table)) {
            if (String.valueOf(user.get("id")).equals(r.get("user_id"))) {
                out.add(r);
            }
        }
        return out;
    }
}
