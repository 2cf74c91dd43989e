// Part of the backend stand-in (see StubServer): online orders, the consignment hub, knights and errands.
package server;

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
        // order_status 1 waiting, 2 taken, 3 declined by the assigned driver.
        s.route("onlinewaybill/getOnlineWabillData", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.table("online_order")) {
                if (!req.get("order_status").equals(str(o, "order_status")) || !req.get("order_type").equals(str(o, "order_type"))) {
                    continue;
                }
                if ("2".equals(req.get("order_type")) && !me(req).equals(str(o, "zdspk_id")) || !str(o, "cpydh").contains(req.get("way_number"))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(o, "id"));
                row.put("way_receiving", str(o, "sf"));
                row.put("way_unload", str(o, "dd"));
                row.put("way_address", str(o, "fhr_address"));
                row.put("way_shaddress", str(o, "shr_address"));
                row.put("sf_lat", str(o, "sf_lat"));
                row.put("sf_lng", str(o, "sf_lng"));
                row.put("footing", str(o, "yf"));
                row.put("remark", str(o, "remarks"));
                rows.add(row);
            }
            return wrap(page(rows, req.get("page"), req.get("limit")));
        });
        s.route("onlinewaybill/qxdd", req -> {
            Map<String, Object> o = s.find("online_order", "id", req.get("id"));
            if (o == null || !me(req).equals(str(o, "zdspk_id"))) {
                throw new StubServer.Failure("订单不存在");
            }
            if (!"1".equals(str(o, "order_status"))) {
                throw new StubServer.Failure("订单已处理");
            }
            o.put("order_status", "3");
            return null;
        });
        s.route("vehicle/wlczxjdxq_djd", req -> {
            Map<String, Object> o = s.find("online_order", "id", req.get("id"));
            if (o == null) {
                throw new StubServer.Failure("运单不存在");
            }
            return detail(s, o);
        });
        // Taking an online order (pre-accept): the deposit must be paid; type 3 pays the money from the balance.
        // The order becomes a waybill of the driver, to pick up (sfcj 2) until he confirms he has the goods.
        s.route("vehicle/wlczxjdycjnew", req -> {
            Map<String, Object> o = s.find("online_order", "id", req.get("id"));
            if (o == null) {
                throw new StubServer.Failure("订单不存在");
            }
            if (!"1".equals(str(o, "order_status")) || "2".equals(str(o, "order_type")) && !me(req).equals(str(o, "zdspk_id"))) {
                throw new StubServer.Failure("订单已被接");
            }
            if (!"1".equals(str(req.user, "bzj_state"))) {
                throw new StubServer.Failure("请先缴纳保证金");
            }
            java.math.BigDecimal money = new java.math.BigDecimal(req.get("money").isEmpty() ? "0" : req.get("money"));
            if ("3".equals(req.get("type")) && money.signum() > 0) {
                java.math.BigDecimal balance = new java.math.BigDecimal(str(req.user, "money").isEmpty() ? "0" : str(req.user, "money"));
                if (balance.compareTo(money) < 0) {
                    throw new StubServer.Failure("余额不足，请充值");
                }
                req.user.put("money", balance.subtract(money).toPlainString());
            }
            Map<String, Object> w = new LinkedHashMap<>(o);
            for (String k : new String[]{"order_type", "order_status", "zdspk_id"}) {
                w.remove(k);
            }
            w.put("id", s.newId());
            w.put("user_id", me(req));
            w.put("driver_id", me(req));
            w.put("mec_id", str(req.user, "mec_id"));
            w.put("createtime", System.currentTimeMillis() / 1000);
            w.put("state", 1);
            w.put("online_id", str(o, "id"));
            w.put("is_zxjd", "1");
            w.put("jd_time", String.valueOf(System.currentTimeMillis() / 1000));
            w.put("type", "2");
            w.put("wz_state", "1");
            w.put("sfcj", "2");
            w.put("qs_state", "");
            w.put("runfree", "");
            s.table("waybill").add(0, w);
            o.put("order_status", "2");
            o.put("jd_user_id", me(req));
            return null;
        });
        s.route("vehicle/wlczxjdxq", req -> detail(s, waybill(s, req.get("id"))));
        // The driver confirms he has the goods (承接), with the receipt photos; a knight who picked them up is done.
        s.route("vehicle/wlczxjqrcj", req -> {
            Map<String, Object> w = waybill(s, req.get("id"));
            if (!me(req).equals(str(w, "driver_id")) || !"2".equals(str(w, "sfcj"))) {
                throw new StubServer.Failure("运单已承接");
            }
            w.put("sfcj", "1");
            w.put("shpz", req.get("shpz"));
            w.put("qs_state", "5".equals(str(w, "qs_state")) ? "6" : "");
            return null;
        });
        // Awaiting receipt: the waybills the driver took and has not yet confirmed, with their knight state.
        s.route("vehicle/dshyd_lists", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : s.table("waybill")) {
                if (me(req).equals(str(w, "driver_id")) && "2".equals(str(w, "sfcj")) && str(w, "cpydh").contains(req.get("cpydh"))) {
                    rows.add(row(w, req.get("lat"), req.get("lng")));
                }
            }
            return wrap(page(rows, req.get("page"), req.get("num")));
        });
        // Errands (qs_state): "" none, 3 knight called, 4 a knight took it, 5 he picked it up, 6 handed to the driver.
        s.route("vehicle/callKnight", req -> {
            Map<String, Object> w = mine(s, req);
            if (!str(w, "qs_state").isEmpty()) {
                throw new StubServer.Failure("已呼叫骑士");
            }
            w.put("runfree", fee(req.get("runfree")));
            w.put("qs_state", "3");
            return null;
        });
        s.route("vehicle/runfree_edit", req -> {
            Map<String, Object> w = mine(s, req);
            if (!"3".equals(str(w, "qs_state"))) {
                throw new StubServer.Failure("骑士已接单，不能修改跑腿费");
            }
            w.put("runfree", fee(req.get("runfree")));
            return null;
        });
        s.route("vehicle/callKnight_qx", req -> {
            Map<String, Object> w = mine(s, req);
            if (!"3".equals(str(w, "qs_state"))) {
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
                String qs = str(w, "qs_state");
                boolean mine = me(req).equals(str(w, "qsuser_id"));
                if ("3".equals(state) ? "3".equals(qs) : mine && (state.equals(qs) || "5".equals(state) && "6".equals(qs))) {
                    rows.add(row(w, "", ""));
                }
            }
            return wrap(page(rows, req.get("page"), req.get("num")));
        });
        s.route("knight/single", req -> {
            Map<String, Object> w = waybill(s, req.get("id"));
            if (!"3".equals(str(w, "qs_state"))) {
                throw new StubServer.Failure("订单已被抢");
            }
            w.put("qs_state", "4");
            w.put("qsuser_id", me(req));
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

    private static String me(StubServer.Request req) {
        return String.valueOf(req.user.get("id"));
    }

    private static String str(Map<String, Object> r, String k) {
        Object v = r.get(k);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    private static long num(Map<String, Object> r, String k) {
        String v = str(r, k);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    private static Map<String, Object> waybill(StubServer s, String id) throws StubServer.Failure {
        Map<String, Object> w = s.find("waybill", "id", id);
        if (w == null) {
            throw new StubServer.Failure("运单不存在");
        }
        return w;
    }

    /** The caller's own waybill, still awaiting receipt. */
    private static Map<String, Object> mine(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> w = waybill(s, req.get("id"));
        if (!me(req).equals(str(w, "driver_id")) || !"2".equals(str(w, "sfcj"))) {
            throw new StubServer.Failure("运单不存在");
        }
        return w;
    }

    /** An errand the calling knight took and has not yet picked up. */
    private static Map<String, Object> knights(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> w = waybill(s, req.get("id"));
        if (!me(req).equals(str(w, "qsuser_id")) || !"4".equals(str(w, "qs_state"))) {
            throw new StubServer.Failure("订单状态已变更");
        }
        return w;
    }

    private static String fee(String text) throws StubServer.Failure {
        try {
            java.math.BigDecimal v = new java.math.BigDecimal(text.trim());
            if (v.signum() > 0) {
                return v.toPlainString();
            }
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw new StubServer.Failure("请输入正确的跑腿费");
    }

    /** A record as the consignment detail reads it, with the knight's and the carrying driver's contacts. */
    private static Map<String, Object> detail(StubServer s, Map<String, Object> r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", str(r, "id"));
        for (String k : DETAIL) {
            d.put(k, str(r, k));
        }
        Map<String, Object> knight = s.find("user", "id", str(r, "qsuser_id"));
        d.put("username", knight == null ? "" : str(knight, "username"));
        d.put("mobile", knight == null ? "" : str(knight, "mobile"));
        String carrier = str(r, "driver_id").isEmpty() ? str(r, "user_id") : str(r, "driver_id");
        Map<String, Object> driver = s.find("user", "id", carrier);
        Map<String, Object> vehicle = s.find("vehicle", "user_id", carrier);
        d.put("wlc_username", driver == null ? "" : str(driver, "username"));
        d.put("wlc_mobile", driver == null ? "" : str(driver, "mobile"));
        d.put("wlc_cph", vehicle == null ? "" : str(vehicle, "cph"));
        d.put("state", num(r, "qs_state"));
        d.put("createtime", num(r, "createtime"));
        d.put("todoor_time_start", num(r, "todoor_time_start"));
        d.put("todoor_time_end", num(r, "todoor_time_end"));
        return d;
    }

    /** A waybill as the awaiting-receipt and knight lists read it (DaiShouHuoFrgBean): state is the errand's. */
    private static Map<String, Object> row(Map<String, Object> w, String lat, String lng) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : w.entrySet()) {
            row.put(e.getKey(), str(w, e.getKey()));
        }
        row.put("createtime", num(w, "createtime"));
        row.put("state", str(w, "qs_state").isEmpty() ? "0" : str(w, "qs_state"));
        row.put("type", str(w, "type").isEmpty() ? "2" : str(w, "type"));
        row.put("wz_state", str(w, "wz_state"));
        row.put("remarks", str(w, "remarks"));
        row.put("runfree", str(w, "runfree"));
        row.put("sf_lat", str(w, "sf_lat"));
        row.put("sf_lng", str(w, "sf_lng"));
        row.put("distance", distance(lat, lng, str(w, "sf_lat"), str(w, "sf_lng")));
        return row;
    }

    /** Straight-line km between the caller's position and the pickup address, "0" when either is unknown. */
    private static String distance(String lat, String lng, String lat1, String lng1) {
        if (lat.isEmpty() || lng.isEmpty() || lat1.isEmpty() || lng1.isEmpty()) {
            return "0";
        }
        double p1 = Math.toRadians(Double.parseDouble(lat));
        double p2 = Math.toRadians(Double.parseDouble(lat1));
        double dp = p2 - p1;
        double dl = Math.toRadians(Double.parseDouble(lng1) - Double.parseDouble(lng));
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return String.format(Locale.ROOT, "%.2f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String page, String num) {
        int p = page.isEmpty() ? 1 : Integer.parseInt(page);
        int n = num.isEmpty() ? all.size() : Integer.parseInt(num);
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private static Map<String, Object> wrap(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return data;
    }
}
