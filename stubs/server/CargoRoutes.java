// Part of the backend stand-in (see StubServer): the backend's cargo sources (发布货源) — the user's waybills
// published to a distribution centre as one cargo source, its fee paid through Alipay, listed by state, cancelled.
package server;

import static server.StubServer.data;
import static server.StubServer.num;
import static server.StubServer.page;
import static server.StubServer.plain;
import static server.StubServer.signed;
import static server.StubServer.str;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CargoRoutes {

    /** Cargo source states; the list's `type` asks for one of them. */
    static final String DAI_XIE_CHE = "1", YI_WAN_CHENG = "2", WEI_ZHI_FU = "3", YI_QU_XIAO = "4";

    /** What the publish screen (wlcfbcytj) sends, kept under the same names. */
    private static final String[] FIELDS = {"sf", "dd", "zdwlcuser_id", "user_name", "wlccph", "wlcsjh", "yf", "dshk", "js", "zl",
            "tj", "ydh", "bz", "ps", "fb_type", "fb_money", "fbzx_id", "fbzx_name", "zf_type", "df_yf", "xf_yf", "wzf", "zdf",
            "kfwfwzf", "kfwfzdf", "shf"};
    /** A waybill as the publish list's rows (MyOrderBean) read it; numbers the app parses default to "0". */
    private static final String[] WAYBILL_TEXT = {"id", "cpydh", "sf", "dd", "fhr", "shr", "shrdh", "hm", "sfcj"};
    private static final String[] WAYBILL_NUMBER = {"js", "zl", "tj", "yf", "shf", "dshk", "hj", "way_other_charge", "zdf",
            "kfwfwzf", "kfwfzdf"};

    private CargoRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        s.loadSeed("seed/cargo.json");
        // Distribution centres a cargo source may go to, by (part of) name.
        s.route("zxzc/fbzx_lists", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.table("fbzx")) {
                if (str(c.get("mec_name")).contains(req.get("mec_name"))) {
                    out.add(c);
                }
            }
            return out;
        });
        // The distribution fee for the goods: by weight or by volume, whichever is more, at least the minimum.
        s.route("zxzc/distribution", req -> {
            Map<String, Object> rate = s.table("fbzx_fee").get(0);
            BigDecimal byWeight = num(req.get("weight")).multiply(num(rate.get("per_kg")));
            BigDecimal byVolume = num(req.get("volume")).multiply(num(rate.get("per_m3")));
            return plain(byWeight.max(byVolume).setScale(0, RoundingMode.CEILING).max(num(rate.get("min"))));
        });
        // The user's waybills still in hand (not voided, signed or transferred) and not in a live cargo source, newest first.
        s.route("vehicle/fbhywlcydlb", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : s.table("waybill")) {
                if (str(w.get("user_id")).equals(req.userId()) && str(w.get("fbhy_id")).isEmpty()
                        && !"1".equals(str(w.get("zf"))) && !signed(w) && !"2".equals(str(w.get("wz_state")))
                        && (req.get("cpydh").isEmpty() || str(w.get("cpydh")).contains(req.get("cpydh")))) {
                    rows.add(waybillRow(w));
                }
            }
            rows.sort((a, b) -> Long.compare((long) b.get("createtime"), (long) a.get("createtime")));
            return data(page(rows, req));
        });
        // New outside-transfer fees: [{"id": waybill number, "wzf": fee}].
        s.route("vehicle/wlcfbhywzfxg", req -> {
            List<Map<String, String>> fees = new Gson().fromJson(req.get("waybill"), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            for (Map<String, String> fee : fees) {
                Map<String, Object> w = s.find("waybill", "cpydh", fee.get("id"));
                if (w == null || !str(w.get("user_id")).equals(req.userId())) {
                    throw new StubServer.Failure("运单不存在");
                }
                w.put("way_other_charge", fee.get("wzf"));
            }
            return null;
        });
        // Publish: the waybills become one cargo source, unpaid while a fee is due.
        s.route("zxzc/wlcfbcytj", req -> {
            if (s.find("fbzx", "id", req.get("fbzx_id")) == null) {
                throw new StubServer.Failure("分拨中心不存在");
            }
            List<Map<String, Object>> waybills = new ArrayList<>();
            for (String cpydh : req.get("ydh").split(",")) {
                Map<String, Object> w = s.find("waybill", "cpydh", cpydh);
                if (w == null || !str(w.get("user_id")).equals(req.userId())) {
                    throw new StubServer.Failure("运单" + cpydh + "不存在");
                }
                if (!str(w.get("fbhy_id")).isEmpty()) {
                    throw new StubServer.Failure("运单" + cpydh + "已发布");
                }
                waybills.add(w);
            }
            Map<String, Object> cargo = new LinkedHashMap<>();
            String id = "" + s.newId();
            long now = System.currentTimeMillis() / 1000;
            cargo.put("id", id);
            cargo.put("user_id", req.userId());
            for (String f : FIELDS) {
                cargo.put(f, req.get(f));
            }
            cargo.put("tra_number", "HY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            cargo.put("order_number", "FB" + now + id);
            cargo.put("state", due(cargo).signum() > 0 ? WEI_ZHI_FU : DAI_XIE_CHE);
            cargo.put("createtime", now);
            s.table("cargo").add(0, cargo);
            for (Map<String, Object> w : waybills) {
                w.put("fbhy_id", id);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_number", cargo.get("order_number"));
            return data;
        });
        // An Alipay order for an unpaid cargo source's fee; Alipay tells the platform when it is paid (below).
        s.route("zfb/sparkPay", req -> {
            Map<String, Object> cargo = s.find("cargo", "order_number", req.get("order_number"));
            if (cargo == null || !str(cargo.get("user_id")).equals(req.userId())) {
                throw new StubServer.Failure("订单不存在");
            }
            if (!WEI_ZHI_FU.equals(cargo.get("state"))) {
                throw new StubServer.Failure("订单已支付");
            }
            if (num(req.get("money")).compareTo(due(cargo)) != 0) {
                throw new StubServer.Failure("支付金额不正确");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", "out_trade_no=" + cargo.get("order_number") + "&total_amount=" + plain(due(cargo)) + "&subject=发布货源");
            return data;
        });
        // Alipay's server-to-server notice that an order was paid (no app screen calls it): the cargo source goes out.
        s.openRoute("zfb/sparkNotify", req -> {
            Map<String, Object> cargo = s.find("cargo", "order_number", req.get("out_trade_no"));
            if (cargo == null || !"TRADE_SUCCESS".equals(req.get("trade_status")) || num(req.get("total_amount")).compareTo(due(cargo)) != 0) {
                throw new StubServer.Failure("订单不存在");
            }
            if (WEI_ZHI_FU.equals(cargo.get("state"))) {
                cargo.put("state", DAI_XIE_CHE);
            }
            return null;
        });
        // The user's cargo sources in one state, newest first, by start/end place and creation time (seconds).
        s.route("zxzc/wlcfbhy_lists", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : s.table("cargo")) {
                long t = num(c.get("createtime")).longValue();
                if (str(c.get("user_id")).equals(req.userId()) && req.get("type").equals(c.get("state"))
                        && str(c.get("sf")).contains(req.get("sf")) && str(c.get("dd")).contains(req.get("dd"))
                        && (req.get("start_time").isEmpty() || t >= num(req.get("start_time")).longValue())
                        && (req.get("end_time").isEmpty() || t <= num(req.get("end_time")).longValue())) {
                    rows.add(c);
                }
            }
            rows.sort((a, b) -> num(b.get("createtime")).compareTo(num(a.get("createtime"))));
            return data(page(rows, req));
        });
        // Cancel a cargo source not yet unloaded: its waybills may be published again.
        s.route("zxzc/wlcqxfbhy", req -> {
            Map<String, Object> cargo = own(s, req);
            if (!WEI_ZHI_FU.equals(cargo.get("state")) && !DAI_XIE_CHE.equals(cargo.get("state"))) {
                throw new StubServer.Failure(YI_WAN_CHENG.equals(cargo.get("state")) ? "货源已完成，不能取消" : "货源已取消");
            }
            cargo.put("state", YI_QU_XIAO);
            for (Map<String, Object> w : s.table("waybill")) {
                if (cargo.get("id").equals(w.get("fbhy_id"))) {
                    w.remove("fbhy_id");
                }
            }
            return null;
        });
        // A cargo source and its waybills.
        s.route("zxzc/wlcfbhyjlxq", req -> {
            Map<String, Object> cargo = own(s, req);
            List<Map<String, Object>> yd = new ArrayList<>();
            for (String cpydh : str(cargo.get("ydh")).split(",")) {
                Map<String, Object> w = s.find("waybill", "cpydh", cpydh);
                if (w != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String f : new String[]{"id", "cpydh", "sf", "dd", "hm", "js"}) {
                        row.put(f, str(w.get(f)));
                    }
                    yd.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tra_number", cargo.get("tra_number"));
            data.put("sf", cargo.get("sf"));
            data.put("dd", cargo.get("dd"));
            data.put("yd", yd);
            return data;
        });
    }

    /** The session user's cargo source with the requested id. */
    private static Map<String, Object> own(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> cargo = s.find("cargo", "id", req.get("id"));
        if (cargo == null || !str(cargo.get("user_id")).equals(req.userId())) {
            throw new StubServer.Failure("货源不存在");
        }
        return cargo;
    }

    /** What publishing costs now: outside-transfer fee, delivery fee and distribution fee. */
    private static BigDecimal due(Map<String, Object> cargo) {
        return num(cargo.get("wzf")).add(num(cargo.get("shf"))).add(num(cargo.get("fb_money")));
    }

    private static Map<String, Object> waybillRow(Map<String, Object> w) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String f : WAYBILL_TEXT) {
            row.put(f, str(w.get(f)));
        }
        for (String f : WAYBILL_NUMBER) {
            row.put(f, str(w.get(f)).isEmpty() ? "0" : str(w.get(f)));
        }
        row.put("freight_type", num(w.get("freight_type")).intValue());
        row.put("state", num(w.get("state")).intValue());
        row.put("type", num(w.get("type")).intValue());
        row.put("createtime", num(w.get("createtime")).longValue());
        return row;
    }
}
