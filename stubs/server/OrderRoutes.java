// Part of the backend stand-in (see StubServer): the backend's shippers' online orders, taking them, the
// consignment detail and receipt, and errands run by knights.
package server;

import static server.StubServer.amount;
import static server.StubServer.data;
import static server.StubServer.km;
import static server.StubServer.num;
import static server.StubServer.page;
import static server.StubServer.str;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderRoutes {

    /** What the consignment detail (OrderDetailBean) reads as text; absent ones are sent as "". */
    private static final String[] DETAIL = {"cpydh", "sf", "dd", "fhr", "fhrdh", "fhr_address", "shr", "shrdh", "shr_address",
            "hm", "js", "bz", "zl", "tj", "freight_type", "bj", "yf", "shf", "zzyf", "dshk", "hk", "hj", "zdf", "zxf", "thf",
            "runfree", "remarks", "shpz", "network_id", "network_name", "way_mec_id", "way_unload_id", "way_delivery_type",
            "way_other_charge", "sf_lat", "sf_lng", "dd_lat", "dd_lng", "wz_state", "wzcys", "wzlxr", "wzdh", "wzzc", "wzsr",
            "wzbz", "wzpz", "qsr", "qsdh", "qssfzh", "qsys", "qsss", "qszffs", "qszpimg", "qssh_photo"};

    private OrderRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        s.loadSeed("seed/order.json");

        // Shippers' online orders: order_type 1 open to every driver, 2 assigned to one driver (zdspk_id);
        // order_status 1 waiting, 2 taken, 3 declined by the assigned driver; way_number, way_receiving and
        // way_unload narrow them by waybill number, start and destination.
        s.route("onlinewaybill/getOnlineWabillData", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.table("online_order")) {
                if (!req.get("order_status").equals(str(o.get("order_status"))) || !req.get("order_type").equals(str(o.get("order_type")))) {
                    continue;
                }
                if ("2".equals(req.get("order_type")) && !req.userId().equals(str(o.get("zdspk_id"))) || !str(o.get("cpydh")).contains(req.get("way_number"))
                        || !str(o.get("sf")).contains(req.get("way_receiving")) || !str(o.get("dd")).contains(req.get("way_unload"))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(o.get("id")));
                row.put("way_receiving", str(o.get("sf")));
                row.put("way_unload", str(o.get("dd")));
                row.put("way_address", str(o.get("fhr_address")));
                row.put("way_shaddress", str(o.get("shr_address")));
                row.put("sf_lat", str(o.get("sf_lat")));
                row.put("sf_lng", str(o.get("sf_lng")));
                row.put("footing", str(o.get("yf")));
                row.put("remark", str(o.get("remarks")));
                rows.add(row);
            }
            return data(page(rows, req));
        });
        s.route("onlinewaybill/qxdd", req -> {
            Map<String, Object> o = s.find("online_order", "id", req.get("id"));
            if (o == null || !req.userId().equals(str(o.get("zdspk_id")))) {
                throw new StubServer.Failure("订单不存在");
            }
            if (!"1".equals(str(o.get("order_status")))) {
                throw new StubServer.Failure("订单已处理");
            }
            o.put("order_status", "3");
            return null;
        });
        s.route("vehicle/wlczxjdxq_djd", req -> detail(s, s.find("online_order", "id", req.get("id"), "运单不存在")));
        // Taking an online order (pre-accept): the deposit must be paid; type 3 pays the money from the balance.
        // The order becomes a waybill of the driver, to pick up (sfcj 2) until he confirms he has the goods.
        s.route("vehicle/wlczxjdycjnew", req -> {
            Map<String, Object> o = s.find("online_order", "id", req.get("id"), "订单不存在");
            if (!"1".equals(str(o.get("order_status"))) || "2".equals(str(o.get("order_type"))) && !req.userId().equals(str(o.get("zdspk_id")))) {
                throw new StubServer.Failure("订单已被接");
            }
            if (!"1".equals(str(req.user.get("bzj_state")))) {
                throw new StubServer.Failure("请先缴纳保证金");
            }
            BigDecimal money = num(req.get("money"));
            if ("3".equals(req.get("type")) && money.signum() > 0) {
                BigDecimal balance = num(req.user.get("money"));
                if (balance.compareTo(money) < 0) {
                    throw new StubServer.Failure("余额不足，请充值");
                }
                req.user.put("money", balance.subtract(money).toPlainString());
                // what the balance paid, for the consumption records (vehicle/xfjl)
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", String.valueOf(s.newId()));
                c.put("user_id", req.userId());
                c.put("way_number", str(o.get("cpydh")));
                c.put("memo", "接单手续费");
                c.put("money", money.toPlainString());
                c.put("lx", "4");
                c.put("createtime", System.currentTimeMillis() / 1000);
                s.table("consumption").add(0, c);
            }
            Map<String, Object> w = new LinkedHashMap<>(o);
            for (String k : new String[]{"order_type", "order_status", "zdspk_id"}) {
                w.remove(k);
            }
            w.put("id", s.newId());
            w.put("user_id", req.userId());
            w.put("driver_id", req.userId());
            w.put("mec_id", str(req.user.get("mec_id")));
            w.put("createtime", System.currentTimeMillis() / 1000);
            w.put("state", 1);
            w.put("online_id", str(o.get("id")));
            w.put("is_zxjd", "1");
            w.put("jd_time", String.valueOf(System.currentTimeMillis() / 1000));
            w.put("type", "2");
            w.put("wz_state", "1");
            w.put("sfcj", "2");
            w.put("qs_state", "");
            w.put("runfree", "");
            s.table("waybill").add(0, w);
            o.put("order_status", "2");
            o.put("jd_user_id", req.userId());
            return null;
        });
        s.route("vehicle/wlczxjdxq", req -> detail(s, s.find("waybill", "id", req.get("id"), "运单不存在")));
        // The driver confirms he has the goods (承接), with the receipt photos; a knight who picked them up is done.
        s.route("vehicle/wlczxjqrcj", req -> {
            Map<String, Object> w = s.find("waybill", "id", req.get("id"), "运单不存在");
            if (!req.userId().equals(str(w.get("driver_id"))) || !"2".equals(str(w.get("sfcj")))) {
                throw new StubServer.Failure("运单已承接");
            }
            w.put("sfcj", "1");
            w.put("shpz", req.get("shpz"));
            w.put("qs_state", "5".equals(str(w.get("qs_state"))) ? "6" : "");
            return null;
        });
        // Awaiting receipt: the waybills the driver took and has not yet confirmed, with their knight state.
        s.route("vehicle/dshyd_lists", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : s.table("waybill")) {
                if (req.userId().equals(str(w.get("driver_id"))) && "2".equals(str(w.get("sfcj"))) && str(w.get("cpydh")).contains(req.get("cpydh"))) {
                    rows.add(row(w, req.get("lat"), req.get("lng")));
                }
            }
            return data(page(rows, req));
        });
        // Errands (qs_state): "" none, 3 knight called, 4 a knight took it, 5 he picked it up, 6 handed to the driver.
        s.route("vehicle/callKnight", req -> {
            Map<String, Object> w = mine(s, req);
            if (!str(w.get("qs_state")).isEmpty()) {
                throw new StubServer.Failure("已呼叫骑士");
            }
            w.put("runfree", amount(req.get("runfree"), "请输入正确的跑腿费").toPlainString());
            w.put("qs_state", "3");
            return null;
        });
        s.route("vehicle/runfree_edit", req -> {
            Map<String, Object> w = mine(s, req);
            if (!"3".equals(str(w.get("qs_state")))) {
                throw new StubServer.Failure("骑士已接单，不能修改跑腿费");
            }
            w.put("runfree", amount(req.get("runfree"), "请输入正确的跑腿费").toPlainString());
            return null;
        });
        s.route("vehicle/callKnight_qx", req -> {
            Map<String, Object> w = mine(s, req);
            if (!"3".equals(str(w.get("qs_state")))) {
                throw new StubServer.Failure("骑士已接单，不能取消");
            }
            w.put("qs_state", "");
            w.put("runfree", "");
            return null;
        });
        // Knights: state 3 = errands open to every knight; 4 and 5 = the knight's own (5 also lists the handed-over ones).
        s.route("knight/index", req -> {
            String state = req.get("state");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : s.table("waybill")) {
                String qs = str(w.get("qs_state"));
                boolean mine = req.userId().equals(str(w.get("qsuser_id")));
                if ("3".equals(state) ? "3".equals(qs) : mine && (state.equals(qs) || "5".equals(state) && "6".equals(qs))) {
                    rows.add(row(w, "", ""));
                }
            }
            return data(page(rows, req));
        });
        s.route("knight/single", req -> {
            Map<String, Object> w = s.find("waybill", "id", req.get("id"), "运单不存在");
            if (!"3".equals(str(w.get("qs_state")))) {
                throw new StubServer.Failure("订单已被抢");
            }
            w.put("qs_state", "4");
            w.put("qsuser_id", req.userId());
            return null;
        });
        s.route("knight/cancel", req -> {
            Map<String, Object> w = knights(s, req);
            w.put("qs_state", "3");
            w.remove("qsuser_id");
            return null;
        });
        s.route("knight/pickup", req -> {
            Map<String, Object> w = knights(s, req);
            w.put("qs_state", "5");
            w.put("qssh_photo", req.get("qssh_photo"));
            return null;
        });
    }

    /** The caller's own waybill, still awaiting receipt. */
    private static Map<String, Object> mine(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> w = s.find("waybill", "id", req.get("id"), "运单不存在");
        if (!req.userId().equals(str(w.get("driver_id"))) || !"2".equals(str(w.get("sfcj")))) {
            throw new StubServer.Failure("运单不存在");
        }
        return w;
    }

    /** An errand the calling knight took and has not yet picked up. */
    private static Map<String, Object> knights(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> w = s.find("waybill", "id", req.get("id"), "运单不存在");
        if (!req.userId().equals(str(w.get("qsuser_id"))) || !"4".equals(str(w.get("qs_state")))) {
            throw new StubServer.Failure("订单状态已变更");
        }
        return w;
    }

    /** A record as the consignment detail reads it, with the knight's and the carrying driver's contacts. */
    private static Map<String, Object> detail(StubServer s, Map<String, Object> r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", str(r.get("id")));
        for (String k : DETAIL) {
            d.put(k, str(r.get(k)));
        }
        Map<String, Object> knight = s.find("user", "id", str(r.get("qsuser_id")));
        d.put("username", knight == null ? "" : str(knight.get("username")));
        d.put("mobile", knight == null ? "" : str(knight.get("mobile")));
        String carrier = str(r.get("driver_id")).isEmpty() ? str(r.get("user_id")) : str(r.get("driver_id"));
        Map<String, Object> driver = s.find("user", "id", carrier);
        Map<String, Object> vehicle = s.find("vehicle", "user_id", carrier);
        d.put("wlc_username", driver == null ? "" : str(driver.get("username")));
        d.put("wlc_mobile", driver == null ? "" : str(driver.get("mobile")));
        d.put("wlc_cph", vehicle == null ? "" : str(vehicle.get("cph")));
        d.put("state", num(r.get("qs_state")).longValue());
        d.put("createtime", num(r.get("createtime")).longValue());
        d.put("todoor_time_start", num(r.get("todoor_time_start")).longValue());
        d.put("todoor_time_end", num(r.get("todoor_time_end")).longValue());
        return d;
    }

    /** A waybill as the awaiting-receipt and knight lists read it (DaiShouHuoFrgBean): state is the errand's. */
    private static Map<String, Object> row(Map<String, Object> w, String lat, String lng) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : w.entrySet()) {
            row.put(e.getKey(), str(w.get(e.getKey())));
        }
        row.put("createtime", num(w.get("createtime")).longValue());
        row.put("state", str(w.get("qs_state")).isEmpty() ? "0" : str(w.get("qs_state")));
        row.put("type", str(w.get("type")).isEmpty() ? "2" : str(w.get("type")));
        row.put("wz_state", str(w.get("wz_state")));
        row.put("remarks", str(w.get("remarks")));
        row.put("runfree", str(w.get("runfree")));
        row.put("sf_lat", str(w.get("sf_lat")));
        row.put("sf_lng", str(w.get("sf_lng")));
        double km = km(lat, lng, str(w.get("sf_lat")), str(w.get("sf_lng")));
        row.put("distance", km < 0 ? "0" : String.format(Locale.ROOT, "%.2f", km));
        return row;
    }
}
