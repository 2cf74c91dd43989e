// Part of the backend stand-in (see StubServer): waybill lists, detail, sign-for, transfer, cancel, e-waybill, tracking.
package server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WaybillListRoutes {

    /** waybill.state once signed for (the app's own labels: 1 录入 … 7 已签收). */
    static final int STATE_SIGNED = 7;

    private WaybillListRoutes() {
    }

    static void register(StubServer s) {
        try {
            s.loadSeed("seed/waybilllist.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        // My waybills by tab: 1 unprocessed, 2 transferred out, 3 signed; 4 = peers' waybills transferred to me.
        s.route("vehicle/wlcshkdlb", req -> {
            String me = me(req);
            String mobile = str(req.user, "mobile");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : s.table("waybill")) {
                if ("1".equals(str(w, "zf")) || !str(w, "cpydh").contains(req.get("cpydh"))) {
                    continue;
                }
                boolean mine = me.equals(str(w, "user_id"));
                boolean out = "2".equals(str(w, "wz_state"));
                boolean signed = String.valueOf(STATE_SIGNED).equals(str(w, "state"));
                boolean in;
                switch (req.get("type")) {
                    case "1":
                        in = mine && !out && !signed;
                        break;
                    case "2":
                        in = mine && out;
                        break;
                    case "3":
                        in = mine && !out && signed;
                        break;
                    case "4":
                        in = out && !mine && mobile.equals(str(w, "wzdh"));
                        break;
                    default:
                        in = false;
                }
                if (in) {
                    rows.add(w);
                }
            }
            return list(rows, req.get("type"), req.get("page"), req.get("num"));
        });

        // Void (作废) a waybill.
        s.route("vehicle/wlcydzf", req -> {
            Map<String, Object> w = waybill(s, req.get("id"));
            if (String.valueOf(STATE_SIGNED).equals(str(w, "state"))) {
                throw new StubServer.Failure("运单已签收，不能作废");
            }
            w.put("zf", "1");
            track(s, w, "运单已作废");
            return null;
        });

        // Sign for one or more waybills (ids joined with commas).
        s.route("vehicle/wlcydqs", req -> {
            List<Map<String, Object>> ws = new ArrayList<>();
            for (String id : req.get("id").split(",")) {
                Map<String, Object> w = waybill(s, id);
                if (String.valueOf(STATE_SIGNED).equals(str(w, "state"))) {
                    throw new StubServer.Failure("运单" + str(w, "cpydh") + "已签收");
                }
                ws.add(w);
            }
            for (Map<String, Object> w : ws) {
                for (String k : new String[]{"qsr", "qsdh", "qssfzh", "qszpimg", "qsys", "qsss", "qszffs"}) {
                    w.put(k, req.get(k));
                }
                w.put("state", STATE_SIGNED);
                w.put("qs_user_id", me(req));
                track(s, w, "运单已签收，签收人：" + req.get("qsr"));
            }
            return null;
        });

        // Transfer (外转) waybills to another carrier; the carrier is known by the phone (wzdh) and sees them in his peer tab.
        s.route("vehicle/wlcydwz", req -> {
            List<Map<String, Object>> ws = new ArrayList<>();
            for (String id : req.get("id").split(",")) {
                Map<String, Object> w = waybill(s, id);
                if ("2".equals(str(w, "wz_state")) || String.valueOf(STATE_SIGNED).equals(str(w, "state"))) {
                    throw new StubServer.Failure("运单" + str(w, "cpydh") + "不能外转");
                }
                ws.add(w);
            }
            for (Map<String, Object> w : ws) {
                for (String k : new String[]{"wzcys", "wzlxr", "wzdh", "wzsr", "wzzc", "wzbz", "wz_id", "wzpz"}) {
                    w.put(k, req.get(k));
                }
                w.put("wz_state", "2");
                w.put("wz_cj", "0");
                track(s, w, "运单已外转至" + req.get("wzcys") + "（" + req.get("wzlxr") + " " + req.get("wzdh") + "）");
            }
            return null;
        });
        // The carrier accepts a transfer (承接).
        s.route("vehicle/wlcwzqrcj", req -> {
            Map<String, Object> w = transferred(s, req.get("id"));
            if ("1".equals(str(w, "wz_cj"))) {
                throw new StubServer.Failure("运单已承接");
            }
            w.put("wz_cj", "1");
            track(s, w, "承运商" + str(w, "wzcys") + "已承接");
            return null;
        });
        // Cancelling a transfer: by the carrier (wlcwzqx) or by the sender (wlcydwz_qx); the waybill is unprocessed again.
        s.route("vehicle/wlcwzqx", req -> cancelTransfer(s, req));
        s.route("vehicle/wlcydwz_qx", req -> cancelTransfer(s, req));
        // Cancelling a consignment the driver took (整车寄送单): the waybill goes, and an online order is open again.
        s.route("vehicle/wlczxjdqx", req -> {
            Map<String, Object> w = waybill(s, req.get("id"));
            if (!me(req).equals(str(w, "user_id")) || String.valueOf(STATE_SIGNED).equals(str(w, "state"))) {
                throw new StubServer.Failure("运单不能取消");
            }
            s.table("waybill").remove(w);
            Map<String, Object> o = s.find("online_order", "id", str(w, "online_id"));
            if (o != null) {
                o.put("order_status", "1");
                o.remove("jd_user_id");
            }
            return null;
        });

        // Carriers to transfer to: certified logistics vehicles of other users, by plate.
        s.route("vehicle/wlclb", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : s.table("vehicle")) {
                if ("2".equals(str(v, "vehicle_status")) && !me(req).equals(str(v, "user_id")) && str(v, "cph").contains(req.get("cph"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    for (String k : new String[]{"id", "xm", "sjh", "cph", "dhxxdz"}) {
                        r.put(k, str(v, k));
                    }
                    rows.add(r);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("data", page(rows, req.get("page"), req.get("num")));
            return data;
        });
        // Special lines (专线) to transfer to, by name or contact.
        s.route("Vehicle/zx_lists", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> z : s.table("zhuanxian")) {
                if (str(z, "mec_name").contains(req.get("keyword")) || str(z, "mec_people").contains(req.get("keyword"))) {
                    rows.add(z);
                }
            }
            return page(rows, req.get("page"), req.get("num"));
        });

        // The electronic waybill image saved by the app.
        s.route("vehicle/ydupload", req -> {
            Map<String, Object> w = waybill(s, req.get("id"));
            if (req.get("dzydimage").isEmpty()) {
                throw new StubServer.Failure("请上传电子单");
            }
            w.put("dzydimage", req.get("dzydimage"));
            return null;
        });
        // Tracking: the entry, then what happened to the waybill, newest first.
        s.route("Vehicle/hzyd_tracking", req -> {
            Map<String, Object> w = waybill(s, req.get("id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : s.table("track")) {
                if (str(w, "id").equals(str(t, "waybill_id"))) {
                    rows.add(0, t);
                }
            }
            Map<String, Object> first = new LinkedHashMap<>();
            first.put("content", "运单已录入，始发站：" + str(w, "sf") + "，到达站：" + str(w, "dd"));
            first.put("createtime", num(str(w, "createtime")).longValue());
            rows.add(first);
            return rows;
        });
    }

    private static Object cancelTransfer(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> w = transferred(s, req.get("id"));
        if (String.valueOf(STATE_SIGNED).equals(str(w, "state"))) {
            throw new StubServer.Failure("运单已签收，不能取消");
        }
        w.put("wz_state", "1");
        w.put("wz_cj", "0");
        track(s, w, "外转已取消");
        return null;
    }

    private static Map<String, Object> transferred(StubServer s, String id) throws StubServer.Failure {
        Map<String, Object> w = waybill(s, id);
        if (!"2".equals(str(w, "wz_state"))) {
            throw new StubServer.Failure("运单未外转");
        }
        return w;
    }

    private static Map<String, Object> waybill(StubServer s, String id) throws StubServer.Failure {
        for (Map<String, Object> w : s.table("waybill")) {
            if (id.equals(str(w, "id")) && !"1".equals(str(w, "zf"))) {
                return w;
            }
        }
        throw new StubServer.Failure("运单不存在");
    }

    private static void track(StubServer s, Map<String, Object> w, String content) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("waybill_id", str(w, "id"));
        t.put("content", content);
        t.put("createtime", System.currentTimeMillis() / 1000);
        s.table("track").add(t);
    }

    /** A page of rows as MyOrderBean reads it, with the totals of the whole query. */
    private static Map<String, Object> list(List<Map<String, Object>> all, String type, String page, String num) {
        BigDecimal js = BigDecimal.ZERO, xf = BigDecimal.ZERO, tf = BigDecimal.ZERO, zl = BigDecimal.ZERO, tj = BigDecimal.ZERO,
                dshk = BigDecimal.ZERO, hk = BigDecimal.ZERO;
        for (Map<String, Object> w : all) {
            js = js.add(num(str(w, "js")));
            if ("1".equals(str(w, "freight_type"))) {
                tf = tf.add(num(str(w, "hj")));
            } else if ("2".equals(str(w, "freight_type"))) {
                xf = xf.add(num(str(w, "hj")));
            }
            zl = zl.add(num(str(w, "zl")));
            tj = tj.add(num(str(w, "tj")));
            dshk = dshk.add(num(str(w, "dshk")));
            hk = hk.add(num(str(w, "hk")));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : page(all, page, num)) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"id", "cpydh", "sf", "dd", "fhr", "shr", "shrdh", "hm", "js", "zl", "tj", "yf", "shf", "dshk",
                    "hj", "way_other_charge", "zdf", "kfwfwzf", "kfwfzdf"}) {
                r.put(k, str(w, k));
            }
            r.put("freight_type", num(str(w, "freight_type")).intValue());
            r.put("state", num(str(w, "state")).intValue());
            r.put("type", w.containsKey("type") ? num(str(w, "type")).intValue() : 1);
            // the peer tab's rows: "1" once the transfer is accepted
            r.put("sfcj", "4".equals(type) ? str(w, "wz_cj") : str(w, "sfcj"));
            r.put("createtime", num(str(w, "createtime")).longValue());
            rows.add(r);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ps", String.valueOf(all.size()));
        data.put("js", plain(js));
        data.put("xf", plain(xf));
        data.put("tf", plain(tf));
        data.put("zl", plain(zl));
        data.put("tj", plain(tj));
        data.put("dshk", plain(dshk));
        data.put("hk", plain(hk));
        data.put("data", rows);
        return data;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String page, String num) {
        int p = page.isEmpty() ? 1 : Integer.parseInt(page);
        int n = num.isEmpty() ? 10 : Integer.parseInt(num);
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private static String me(StubServer.Request req) {
        return str(req.user, "id");
    }

    private static String str(Map<String, Object> r, String k) {
        Object v = r.get(k);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    private static BigDecimal num(String v) {
        try {
            return v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }
}
