// Part of the backend stand-in (see StubServer): the backend's waybill lists, voiding, signing for, transfers to
// other carriers, cancelling a taken consignment, e-waybill images and tracking.
package server;

import static server.StubServer.num;
import static server.StubServer.page;
import static server.StubServer.plain;
import static server.StubServer.signed;
import static server.StubServer.str;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WaybillListRoutes {

    /** waybill.state once signed for (StubServer.signed). */
    private static final int STATE_SIGNED = 7;

    private WaybillListRoutes() {
    }

    static void register(StubServer s) throws IOException {
        s.loadSeed("seed/waybilllist.json");

        // My waybills by tab: 1 unprocessed, 2 transferred out, 3 signed; 4 = peers' waybills transferred to me.
        s.route("vehicle/wlcshkdlb", req -> {
            String me = req.userId();
            String mobile = str(req.user.get("mobile"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : s.table("waybill")) {
                if ("1".equals(str(w.get("zf"))) || !str(w.get("cpydh")).contains(req.get("cpydh"))) {
                    continue;
                }
                boolean mine = me.equals(str(w.get("user_id")));
                boolean out = "2".equals(str(w.get("wz_state")));
                boolean signed = signed(w);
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
                        in = out && !mine && mobile.equals(str(w.get("wzdh")));
                        break;
                    default:
                        in = false;
                }
                if (in) {
                    rows.add(w);
                }
            }
            return list(rows, req);
        });

        // Void (作废) a waybill.
        s.route("vehicle/wlcydzf", req -> {
            Map<String, Object> w = waybill(s, req.get("id"));
            if (signed(w)) {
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
                if (signed(w)) {
                    throw new StubServer.Failure("运单" + str(w.get("cpydh")) + "已签收");
                }
                ws.add(w);
            }
            for (Map<String, Object> w : ws) {
                for (String k : new String[]{"qsr", "qsdh", "qssfzh", "qszpimg", "qsys", "qsss", "qszffs"}) {
                    w.put(k, req.get(k));
                }
                w.put("state", STATE_SIGNED);
                w.put("qs_user_id", req.userId());
                track(s, w, "运单已签收，签收人：" + req.get("qsr"));
            }
            return null;
        });

        // Transfer (外转) waybills to another carrier; the carrier is known by the phone (wzdh) and sees them in his peer tab.
        s.route("vehicle/wlcydwz", req -> {
            List<Map<String, Object>> ws = new ArrayList<>();
            for (String id : req.get("id").split(",")) {
                Map<String, Object> w = waybill(s, id);
                if ("2".equals(str(w.get("wz_state"))) || signed(w)) {
                    throw new StubServer.Failure("运单" + str(w.get("cpydh")) + "不能外转");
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
            if ("1".equals(str(w.get("wz_cj")))) {
                throw new StubServer.Failure("运单已承接");
            }
            w.put("wz_cj", "1");
            track(s, w, "承运商" + str(w.get("wzcys")) + "已承接");
            return null;
        });
        // Cancelling a transfer: by the carrier (wlcwzqx) or by the sender (wlcydwz_qx); the waybill is unprocessed again.
        s.route("vehicle/wlcwzqx", req -> cancelTransfer(s, req));
        s.route("vehicle/wlcydwz_qx", req -> cancelTransfer(s, req));
        // Cancelling a consignment the driver took (整车寄送单): the waybill goes, and an online order is open again.
        s.route("vehicle/wlczxjdqx", req -> {
            Map<String, Object> w = waybill(s, req.get("id"));
            if (!req.userId().equals(str(w.get("user_id"))) || signed(w)) {
                throw new StubServer.Failure("运单不能取消");
            }
            s.table("waybill").remove(w);
            Map<String, Object> o = s.find("online_order", "id", str(w.get("online_id")));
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
                if ("2".equals(str(v.get("vehicle_status"))) && !req.userId().equals(str(v.get("user_id"))) && str(v.get("cph")).contains(req.get("cph"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    for (String k : new String[]{"id", "xm", "sjh", "cph", "dhxxdz"}) {
                        r.put(k, str(v.get(k)));
                    }
                    rows.add(r);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("data", page(rows, req));
            return data;
        });
        // Special lines (专线) to transfer to, by name or contact.
        s.route("Vehicle/zx_lists", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> z : s.table("zhuanxian")) {
                if (str(z.get("mec_name")).contains(req.get("keyword")) || str(z.get("mec_people")).contains(req.get("keyword"))) {
                    rows.add(z);
                }
            }
            return page(rows, req);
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
                if (str(w.get("id")).equals(str(t.get("waybill_id")))) {
                    rows.add(0, t);
                }
            }
            Map<String, Object> first = new LinkedHashMap<>();
            first.put("content", "运单已录入，始发站：" + str(w.get("sf")) + "，到达站：" + str(w.get("dd")));
            first.put("createtime", num(w.get("createtime")).longValue());
            rows.add(first);
            return rows;
        });
    }

    private static Object cancelTransfer(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> w = transferred(s, req.get("id"));
        if (signed(w)) {
            throw new StubServer.Failure("运单已签收，不能取消");
        }
        w.put("wz_state", "1");
        w.put("wz_cj", "0");
        track(s, w, "外转已取消");
        return null;
    }

    private static Map<String, Object> transferred(StubServer s, String id) throws StubServer.Failure {
        Map<String, Object> w = waybill(s, id);
        if (!"2".equals(str(w.get("wz_state")))) {
            throw new StubServer.Failure("运单未外转");
        }
        return w;
    }

    private static Map<String, Object> waybill(StubServer s, String id) throws StubServer.Failure {
        for (Map<String, Object> w : s.table("waybill")) {
            if (id.equals(str(w.get("id"))) && !"1".equals(str(w.get("zf")))) {
                return w;
            }
        }
        throw new StubServer.Failure("运单不存在");
    }

    private static void track(StubServer s, Map<String, Object> w, String content) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("waybill_id", str(w.get("id")));
        t.put("content", content);
        t.put("createtime", System.currentTimeMillis() / 1000);
        s.table("track").add(t);
    }

    /** A page of rows as MyOrderBean reads it, with the totals of the whole query. */
    private static Map<String, Object> list(List<Map<String, Object>> all, StubServer.Request req) {
        BigDecimal js = BigDecimal.ZERO, xf = BigDecimal.ZERO, tf = BigDecimal.ZERO, zl = BigDecimal.ZERO, tj = BigDecimal.ZERO,
                dshk = BigDecimal.ZERO, hk = BigDecimal.ZERO;
        for (Map<String, Object> w : all) {
            js = js.add(num(w.get("js")));
            if ("1".equals(str(w.get("freight_type")))) {
                tf = tf.add(num(w.get("hj")));
            } else if ("2".equals(str(w.get("freight_type")))) {
                xf = xf.add(num(w.get("hj")));
            }
            zl = zl.add(num(w.get("zl")));
            tj = tj.add(num(w.get("tj")));
            dshk = dshk.add(num(w.get("dshk")));
            hk = hk.add(num(w.get("hk")));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : page(all, req)) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"id", "cpydh", "sf", "dd", "fhr", "shr", "shrdh", "hm", "js", "zl", "tj", "yf", "shf", "dshk",
                    "hj", "way_other_charge", "zdf", "kfwfwzf", "kfwfzdf"}) {
                r.put(k, str(w.get(k)));
            }
            r.put("freight_type", num(w.get("freight_type")).intValue());
            r.put("state", num(w.get("state")).intValue());
            r.put("type", w.containsKey("type") ? num(w.get("type")).intValue() : 1);
            // the peer tab's rows: "1" once the transfer is accepted
            r.put("sfcj", "4".equals(req.get("type")) ? str(w.get("wz_cj")) : str(w.get("sfcj")));
            r.put("createtime", num(w.get("createtime")).longValue());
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
}
