// Part of the backend stand-in (see StubServer): the backend's balance, Alipay recharges and deposit, withdrawals,
// the recharge/withdrawal/consumption records and the user's bank cards.
package server;

import static server.StubServer.amount;
import static server.StubServer.data;
import static server.StubServer.num;
import static server.StubServer.page;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FinanceRoutes {

    private FinanceRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        s.loadSeed("seed/finance.json");
        // Balance (money), deposit (bond) and its state (bzj_state: 0 unpaid, 1 paid, 2 refund pending) live in the user record.
        s.route("user/hqzhye", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", num(req.user.get("money")).toPlainString());
            data.put("bond", num(req.user.get("bond")).toPlainString());
            data.put("bzj_state", state(req.user));
            return data;
        });
        // An Alipay order: kept unpaid until Alipay's platform notifies that it was paid (alipay/notify).
        s.route("zfb/pay", req -> {
            BigDecimal amount = amount(req.get("money"), "请输入正确的充值金额");
            if (!"2".equals(req.get("type"))) {
                throw new StubServer.Failure("暂只支持支付宝支付");
            }
            String czType = req.get("cz_type");
            if (!"1".equals(czType) && !"2".equals(czType)) {
                throw new StubServer.Failure("充值类型不正确");
            }
            if ("2".equals(czType)) {
                if (!"0".equals(state(req.user))) {
                    throw new StubServer.Failure("保证金已缴纳");
                }
                if (amount.compareTo(new BigDecimal(String.valueOf(s.table("settings").get(0).get("baozhengjin")))) != 0) {
                    throw new StubServer.Failure("保证金金额不正确");
                }
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", String.valueOf(s.newId()));
            order.put("user_id", req.userId());
            order.put("number", "CZ" + System.currentTimeMillis() + order.get("id"));
            order.put("money", amount.toPlainString());
            order.put("type", "2");
            order.put("cz_type", Integer.parseInt(czType));
            order.put("time", System.currentTimeMillis() / 1000);
            order.put("paid", false);
            s.table("recharge").add(0, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", "out_trade_no=" + order.get("number") + "&total_amount=" + order.get("money")
                    + "&subject=" + ("1".equals(czType) ? "余额充值" : "保证金"));
            return data;
        });
        // Alipay's platform calling the backend when an order is paid (no app screen calls this; only the platform does).
        s.openRoute("alipay/notify", req -> {
            Map<String, Object> order = s.find("recharge", "number", req.get("out_trade_no"));
            if (order == null || !"TRADE_SUCCESS".equals(req.get("trade_status"))) {
                throw new StubServer.Failure("订单不存在");
            }
            if (Boolean.TRUE.equals(order.get("paid"))) {
                return null;
            }
            order.put("paid", true);
            Map<String, Object> user = s.find("user", "id", order.get("user_id"));
            BigDecimal amount = new BigDecimal(String.valueOf(order.get("money")));
            if (((Number) order.get("cz_type")).intValue() == 1) {
                user.put("money", num(user.get("money")).add(amount).toPlainString());
            } else {
                user.put("bond", amount.toPlainString());
                user.put("bzj_state", "1");
            }
            return null;
        });
        // Only paid orders are recharges.
        s.route("user/czjl", req -> {
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> r : s.mine("recharge", req)) {
                if (Boolean.TRUE.equals(r.get("paid"))) {
                    paid.add(r);
                }
            }
            return page(paid, req);
        });
        s.route("user/getSystemCost", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cost", s.table("finance_settings").get(0).get("tx_cost"));
            return data;
        });
        // A withdrawal (tx_type 1, from the balance) or the deposit's refund (tx_type 2), to one of the user's cards;
        // the platform reviews it (state 0) — no app screen does the review.
        s.route("user/tx", req -> {
            BigDecimal amount = amount(req.get("money"), "请输入正确的提现金额");
            Map<String, Object> card = s.find("bank", "id", req.get("bank_id"));
            if (card == null || !req.userId().equals(card.get("user_id"))) {
                throw new StubServer.Failure("请选择银行卡");
            }
            if ("1".equals(req.get("tx_type"))) {
                BigDecimal balance = num(req.user.get("money"));
                if (amount.compareTo(balance) > 0) {
                    throw new StubServer.Failure("余额不足");
                }
                req.user.put("money", balance.subtract(amount).toPlainString());
            } else if ("2".equals(req.get("tx_type"))) {
                if (!"1".equals(state(req.user)) || amount.compareTo(num(req.user.get("bond"))) != 0) {
                    throw new StubServer.Failure("没有可退还的保证金");
                }
                req.user.put("bzj_state", "2");
            } else {
                throw new StubServer.Failure("提现类型不正确");
            }
            Map<String, Object> tx = new LinkedHashMap<>();
            tx.put("id", String.valueOf(s.newId()));
            tx.put("user_id", req.userId());
            tx.put("number", "TX" + System.currentTimeMillis() + tx.get("id"));
            tx.put("money", amount.toPlainString());
            tx.put("tx_type", req.get("tx_type"));
            tx.put("type", req.get("type"));
            tx.put("bank_id", req.get("bank_id"));
            tx.put("state", "0");
            tx.put("time", System.currentTimeMillis() / 1000);
            s.table("withdrawal").add(0, tx);
            return null;
        });
        s.route("user/txjl", req -> data(page(s.mine("withdrawal", req), req)));
        // What the balance paid for (OrderRoutes writes one when an order's fee is paid from the balance).
        s.route("vehicle/xfjl", req -> data(page(s.mine("consumption", req), req)));
        s.route("vehicle/bank_lists", req -> s.mine("bank", req));
        s.route("vehicle/bank_add", req -> {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", String.valueOf(s.newId()));
            card.put("user_id", req.userId());
            fill(card, req);
            // the first card is the default one
            card.put("is_default", s.mine("bank", req).isEmpty() ? "1" : "0");
            s.table("bank").add(card);
            return null;
        });
        s.route("vehicle/bank_edit", req -> {
            fill(card(s, req), req);
            return null;
        });
        s.route("vehicle/bank_delete", req -> {
            s.table("bank").remove(card(s, req));
            return null;
        });
        s.route("vehicle/setingDefault", req -> {
            Map<String, Object> card = card(s, req);
            for (Map<String, Object> c : s.mine("bank", req)) {
                c.put("is_default", c == card ? "1" : "0");
            }
            return null;
        });
    }

    private static String state(Map<String, Object> user) {
        Object st = user.get("bzj_state");
        return st == null ? "0" : String.valueOf(st);
    }

    private static void fill(Map<String, Object> card, StubServer.Request req) throws StubServer.Failure {
        if (req.get("name").isEmpty() || req.get("bank_name").isEmpty() || !req.get("bank_card").matches("\\d{12,19}")) {
            throw new StubServer.Failure("请填写正确的持卡人、开户银行和银行卡号");
        }
        card.put("name", req.get("name"));
        card.put("bank_name", req.get("bank_name"));
        card.put("bank_card", req.get("bank_card"));
    }

    private static Map<String, Object> card(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> card = s.find("bank", "id", req.get("id"));
        if (card == null || !req.userId().equals(card.get("user_id"))) {
            throw new StubServer.Failure("银行卡不存在");
        }
        return card;
    }
}
