// Part of the backend stand-in (see StubServer): balance, recharge, deposit, withdrawal, records, bank cards.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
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
            data.put("money", money(req.user, "money").toPlainString());
            data.put("bond", money(req.user, "bond").toPlainString());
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
            order.put("user_id", String.valueOf(req.user.get("id")));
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
                user.put("money", money(user, "money").add(amount).toPlainString());
            } else {
                user.put("bond", amount.toPlainString());
                user.put("bzj_state", "1");
            }
            return null;
        });
        // Only paid orders are recharges.
        s.route("user/czjl", req -> {
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> r : mine(s, "recharge", req)) {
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
            if (card == null || !String.valueOf(req.user.get("id")).equals(card.get("user_id"))) {
                throw new StubServer.Failure("请选择银行卡");
            }
            if ("1".equals(req.get("tx_type"))) {
                BigDecimal balance = money(req.user, "money");
                if (amount.compareTo(balance) > 0) {
                    throw new StubServer.Failure("余额不足");
                }
                req.user.put("money", balance.subtract(amount).toPlainString());
            } else if ("2".equals(req.get("tx_type"))) {
                if (!"1".equals(state(req.user)) || amount.compareTo(money(req.user, "bond")) != 0) {
                    throw new StubServer.Failure("没有可退还的保证金");
                }
                req.user.put("bzj_state", "2");
            } else {
                throw new StubServer.Failure("提现类型不正确");
            }
            Map<String, Object> tx = new LinkedHashMap<>();
            tx.put("id", String.valueOf(s.newId()));
            tx.put("user_id", String.valueOf(req.user.get("id")));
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
        s.route("user/txjl", req -> wrap(page(mine(s, "withdrawal", req), req)));
        // Consumption records are written by whatever spends the balance (see SCHEMA.md, H8).
        s.route("vehicle/xfjl", req -> wrap(page(mine(s, "consumption", req), req)));
        s.route("vehicle/bank_lists", req -> mine(s, "bank", req));
        s.route("vehicle/bank_add", req -> {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", String.valueOf(s.newId()));
            card.put("user_id", String.valueOf(req.user.get("id")));
            fill(card, req);
            // the first card is the default one
            card.put("is_default", mine(s, "bank", req).isEmpty() ? "1" : "0");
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
            for (Map<String, Object> c : mine(s, "bank", req)) {
                c.put("is_default", c == card ? "1" : "0");
            }
            return null;
        });
    }

    private static String state(Map<String, Object> user) {
        Object st = user.get("bzj_state");
        return st == null ? "0" : String.valueOf(st);
    }

    private static BigDecimal money(Map<String, Object> user, String field) {
        Object v = user.get(field);
        return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    private static BigDecimal amount(String text, String msg) throws StubServer.Failure {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() > 0 && v.scale() <= 2) {
                return v;
            }
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw new StubServer.Failure(msg);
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
        if (card == null || !String.valueOf(req.user.get("id")).equals(card.get("user_id"))) {
            throw new StubServer.Failure("银行卡不存在");
        }
        return card;
    }

    /** The user's records of a table, in the table's order (newest first where records are added at the front). */
    private static List<Map<String, Object>> mine(StubServer s, String table, StubServer.Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Iterator<Map<String, Object>> it = s.table(table).iterator(); it.hasNext(); ) {
            Map<String, Object> r = it.next();
            if (String.valueOf(req.user.get("id")).equals(String.valueOf(r.get("user_id")))) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, StubServer.Request req) {
        // a page below 1 (BaoJiaXiangQingActivity starts at 0) is the first page
        int page = req.get("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(req.get("page")));
        int num = req.get("num").isEmpty() ? all.size() : Integer.parseInt(req.get("num"));
        int from = Math.min(all.size(), (page - 1) * num);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }

    private static Map<String, Object> wrap(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return data;
    }
}
