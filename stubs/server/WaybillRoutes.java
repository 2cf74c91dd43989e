// Part of the backend stand-in (see StubServer): the backend's waybill entry and editing, organisations, outlets,
// routes and freight, goods/packing dictionaries and the user's contacts.
package server;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers request paths on the StubServer, after loading seed data, with handlers that read and
 * change its in-memory tables, so each handler's change is seen by later requests. Entering a
 * waybill takes a new id and builds cpydh from today's date and that id padded to six digits, so
 * id 42 gives the date followed by 000042. Editing copies the same form fields again through fill,
 * which also looks up the two stations' coordinates. The freight quote splits the route's
 * route_way_ids at ">" into legs and adds up each leg's tariff fees. A contact is deleted only
 * when it belongs to the requesting user.
 */
final class WaybillRoutes {

    /** The form fields of vehicle/wlcshkd and vehicle/wlcshkdxg, stored under these names. */
    private static final String[] FIELDS = {"sf", "dd", "fhr", "fhrdh", "shr", "shrdh", "shr_address", "hm", "js", "bz", "zl", "tj",
            "freight_type", "bj", "yf", "shf", "zzyf", "dshk", "hk", "remarks", "shpz", "hj", "way_mec_id", "way_unload_id",
            "network_id", "network_name", "way_other_charge", "way_delivery_type", "pswdgscs"};

    /** State of a waybill just entered (not yet loaded, transferred or signed). */
    private static final int STATE_NEW = 1;

    private WaybillRoutes() {
    }

    static void register(StubServer s) throws IOException {
        s.loadSeed("seed/waybill.json");

        s.route("vehicle/wlcshkd", req -> {
            Map<String, Object> w = new LinkedHashMap<>();
            int id = s.newId();
            w.put("id", id);
            w.put("cpydh", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
            fill(s, w, req);
            w.put("user_id", req.userId());
            w.put("createtime", System.currentTimeMillis() / 1000);
            w.put("state", STATE_NEW);
            w.put("qszpimg", "");
            s.table("waybill").add(w);
            return w;
        });
        s.route("vehicle/wlcshkdxg", req -> {
            Map<String, Object> w = s.find("waybill", "id", req.get("id"), "运单不存在");
            fill(s, w, req);
            return w;
        });
        s.route("vehicle/wlcydxq", req -> s.find("waybill", "id", req.get("id"), "运单不存在"));

        s.route("vehicle/jgmd_lists", req -> organisations(s, "origin"));
        s.route("vehicle/zxjg_lists", req -> organisations(s, "dest"));
        s.route("mechanism/details", req -> s.find("organisation", "id", req.get("id"), "机构不存在"));
        s.route("Network/index1", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : s.table("outlet")) {
                if (req.get("mec_id").equals(o.get("mec_id"))) {
                    list.add(o);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", list.size());
            data.put("data", list);
            return data;
        });
        s.route("route/getroutebynet", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : s.table("route")) {
                if (req.get("st_mec_id").equals(r.get("st_mec_id")) && req.get("way_unload_id").equals(r.get("way_unload_id"))
                        && ("".equals(r.get("net_id")) || req.get("net_id").equals(r.get("net_id")))) {
                    list.add(r);
                }
            }
            return list;
        });
        s.route("programme/calculation", req -> calculation(s, req));

        s.route("vehicle/wlchm", req -> s.table("goods_name"));
        s.route("vehicle/wlcbz", req -> s.table("packing"));

        s.route("vehicle/wlckhlb", req -> s.mine("contact", req));
        s.route("vehicle/wlckhtj", req -> {
            if (req.get("lxr").isEmpty() || req.get("lxdh").isEmpty()) {
                throw new StubServer.Failure("请填写联系人姓名和电话");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", s.newId());
            c.put("user_id", req.userId());
            c.put("lxr", req.get("lxr"));
            c.put("lxdh", req.get("lxdh"));
            c.put("xxdz", req.get("xxdz"));
            s.table("contact").add(c);
            return null;
        });
        s.route("vehicle/wlckhsc", req -> {
            Map<String, Object> c = s.find("contact", "id", req.get("id"));
            if (c == null || !req.userId().equals(c.get("user_id"))) {
                throw new StubServer.Failure("联系人不存在");
            }
            s.table("contact").remove(c);
            return null;
        });
    }

    /** Copies the sent form fields into the waybill, with the stations' coordinates. */
    private static void fill(StubServer s, Map<String, Object> w, StubServer.Request req) {
        for (String f : FIELDS) {
            w.put(f, req.get(f));
        }
        Map<String, Object> from = s.find("organisation", "id", req.get("way_mec_id"));
        Map<String, Object> to = s.find("organisation", "id", req.get("way_unload_id"));
        w.put("sf_lat", from == null ? "" : from.get("lat"));
        w.put("sf_lng", from == null ? "" : from.get("lng"));
        w.put("dd_lat", to == null ? "" : to.get("lat"));
        w.put("dd_lng", to == null ? "" : to.get("lng"));
    }

    private static List<Map<String, Object>> organisations(StubServer s, String role) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : s.table("organisation")) {
            if ("1".equals(o.get(role))) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Freight quote along the route: each leg's fees, each the larger of weight × per_kg and
     * volume × per_m3 but at least min; totalamount is the sum of the legs; pt holds the route's
     * platform information fee, or is null when it has none.
     */
    private static Map<String, Object> calculation(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> route = s.find("route", "id", req.get("pro_route_id"));
        if (route == null) {
            throw new StubServer.Failure("没有可用的路由，无法计算运费");
        }
        BigDecimal weight = number(req.get("weight"));
        BigDecimal volume = number(req.get("volume"));
        Map<String, Object> yd = new LinkedHashMap<>();
        BigDecimal all = BigDecimal.ZERO;
        for (String leg : String.valueOf(route.get("route_way_ids")).split(">")) {
            Map<String, Object> fees = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> t : s.table("tariff")) {
                if (leg.equals(t.get("leg"))) {
                    BigDecimal fee = weight.multiply(number(t.get("per_kg"))).max(volume.multiply(number(t.get("per_m3"))))
                            .max(number(t.get("min"))).setScale(2, RoundingMode.HALF_UP);
                    fees.put(String.valueOf(t.get("name")), fee);
                    total = total.add(fee);
                }
            }
            fees.put("total", total);
            yd.put(leg, fees);
            all = all.add(total);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalamount", all);
        data.put("yd", yd);
        int pingtai = Integer.parseInt(String.valueOf(route.get("pingtai")));
        if (pingtai > 0) {
            Map<String, Object> pt = new LinkedHashMap<>();
            pt.put("平台信息费", pingtai);
            data.put("pt", pt);
        } else {
            data.put("pt", null);
        }
        return data;
    }

    private static BigDecimal number(Object v) throws StubServer.Failure {
        String t = String.valueOf(v).trim();
        try {
            return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t);
        } catch (NumberFormatException e) {
            throw new StubServer.Failure("数值格式不正确：" + t);
        }
    }
}
