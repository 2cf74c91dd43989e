// Part of the backend stand-in (see StubServer): the backend's route planning for taken online orders, deliveries
// and their settlement, delivery trips (taking, arriving, unloading, signing) and long-haul trips.
package server;

import static server.StubServer.data;
import static server.StubServer.km;
import static server.StubServer.num;
import static server.StubServer.page;
import static server.StubServer.plain;
import static server.StubServer.signed;
import static server.StubServer.str;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TripRoutes {

    private TripRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        s.loadSeed("seed/trip.json");

        // ---- route planning: the online orders a driver took (is_zxjd "1", as OrderRoutes stores them);
        // sfcj "2" = not yet picked up, "1" = picked up (still to deliver while not signed).
        s.route("vehicle/wlcyd_lists", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String want = req.get("sfcj");
            for (Map<String, Object> w : myWaybills(s, req)) {
                if (want.equals(str(w.get("sfcj"))) && !signed(w)) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    for (String k : Arrays.asList("id", "cpydh", "fhr", "shr", "shrdh", "dd", "js", "hm", "hj", "dshk", "freight_type")) {
                        r.put(k, str(w.get(k)));
                    }
                    out.add(r);
                }
            }
            return data(out);
        });
        s.route("vehicle/wlcyd_shouhuo_all", req -> {
            int n = 0;
            for (Map<String, Object> w : myWaybills(s, req)) {
                if ("2".equals(str(w.get("sfcj")))) {
                    w.put("sfcj", "1");
                    n++;
                }
            }
            if (n == 0) {
                throw new StubServer.Failure("没有待接货的运单");
            }
            return null;
        });
        // delivering hands the goods over: signed by the consignee named on the waybill
        s.route("vehicle/wlcyd_songhuo_all", req -> {
            int n = 0;
            for (Map<String, Object> w : myWaybills(s, req)) {
                if ("1".equals(str(w.get("sfcj"))) && !signed(w)) {
                    sign(w, str(w.get("shr")), str(w.get("shrdh")), "", req);
                    n++;
                }
            }
            if (n == 0) {
                throw new StubServer.Failure("没有待送货的运单");
            }
            return null;
        });
        s.route("vehicle/wlczxjdlb_shouhuo", req -> navigation(s, req, false));
        s.route("vehicle/wlczxjdlb_songhuo", req -> navigation(s, req, true));

        // ---- deliveries (派送) assigned by a company to a deliverer, known by his phone (tel)
        s.route("waybilldeliver/index2", req -> {
            Map<String, Object> user = s.find("user", "id", req.get("user_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.table("delivery")) {
                if (user == null || !str(user.get("mobile")).equals(str(d.get("tel"))) || !req.get("state").equals(str(d.get("state")))
                        || !str(d.get("car_number")).contains(req.get("car_number")) || !str(d.get("tel")).contains(req.get("tel"))
                        || !str(d.get("deliverer")).contains(req.get("deliverer")) || !hasWaybill(s, d, req.get("ydh"))) {
                    continue;
                }
                out.add(deliveryRow(s, d));
            }
            return data(page(out, req));
        });
        s.route("waybill/ps_xq", req -> {
            Map<String, Object> d = s.find("delivery", "id", req.get("id"), "派送记录不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : rows(d)) {
                Map<String, Object> w = s.find("waybill", "id", str(row.get("waybill_id")));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", str(w.get("id")));
                r.put("way_number", str(w.get("cpydh")));
                r.put("way_shr", str(w.get("shr")));
                r.put("way_unload", str(w.get("dd")));
                r.put("way_num", str(w.get("js")));
                r.put("way_name", str(w.get("hm")));
                r.put("way_cod", str(w.get("dshk")));
                r.put("way_state", signed(w) ? "11" : "1");
                r.put("way_freight_type", str(w.get("freight_type")));
                for (String k : Arrays.asList("upstairs_fee", "unloading_fee", "storage_charge", "delivery_fee")) {
                    r.put(k, str(row.get(k)));
                }
                r.put("footing", str(w.get("hj")));
                out.add(r);
            }
            return data(out);
        });
        s.route("waybill/pssignreceiving", req -> {
            Map<String, Object> d = s.find("delivery", "id", req.get("id"), "派送记录不存在");
            List<Map<String, String>> signed = new Gson().fromJson(req.get("waybill"), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            List<Map<String, Object>> ways = new ArrayList<>();
            for (Map<String, String> one : signed) {
                Map<String, Object> w = null;
                for (Map<String, Object> row : rows(d)) {
                    if (str(row.get("waybill_id")).equals(one.get("id"))) {
                        w = s.find("waybill", "id", one.get("id"));
                    }
                }
                if (w == null) {
                    throw new StubServer.Failure("运单不在该派送记录中");
                }
                if (signed(w)) {
                    throw new StubServer.Failure("运单已签收");
                }
                ways.add(w);
            }
            for (Map<String, Object> w : ways) {
                sign(w, req.get("way_signer"), req.get("way_signer_tel"), req.get("way_signer_idcard"), req);
                w.put("qszffs", req.get("zflx"));
                w.put("qsss", req.get("ss"));
            }
            // what was collected for the signed rows, as the app totals it
            Map<String, Object> settle = new LinkedHashMap<>();
            settle.put("id", s.newId());
            settle.put("delivery_id", req.get("id"));
            for (String k : Arrays.asList("waybill", "psxm", "pstel", "pscp", "zflx", "mec_id", "vehicle_fee", "zxhf", "ps", "js", "ccf",
                    "dshk", "slf", "yj", "psf", "dfyf", "ss")) {
                settle.put(k, req.get(k));
            }
            settle.put("user_id", req.userId());
            settle.put("createtime", System.currentTimeMillis() / 1000);
            s.table("delivery_settlement").add(settle);
            boolean all = true;
            for (Map<String, Object> row : rows(d)) {
                all &= signed(s.find("waybill", "id", str(row.get("waybill_id"))));
            }
            if (all) {
                d.put("state", "2");
            }
            return null;
        });

        // ---- delivery trips (配送车次) a company publishes; a driver takes them (driver_id)
        s.route("vehicle/wlctrains_lists", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.table("trains")) {
                boolean mine = "3".equals(req.get("type"));
                if (mine ? !req.userId().equals(str(t.get("driver_id"))) : !"1".equals(str(t.get("state")))) {
                    continue;
                }
                if (!str(t.get("sf")).contains(req.get("sf")) || !str(t.get("dd")).contains(req.get("dd"))
                        || !str(t.get("wl_name")).contains(req.get("wl_name"))) {
                    continue;
                }
                out.add(tripRow(s, t, req));
            }
            return data(page(out, req));
        });
        s.route("vehicle/wlcqrcj", req -> {
            List<Map<String, Object>> trips = new ArrayList<>();
            for (String id : req.get("id").split(",")) {
                Map<String, Object> t = s.find("trains", "id", id);
                if (t == null || !"1".equals(str(t.get("state")))) {
                    throw new StubServer.Failure("车次已被承接");
                }
                trips.add(t);
            }
            for (Map<String, Object> t : trips) {
                t.put("state", "2");
                t.put("driver_id", req.userId());
            }
            return null;
        });
        s.route("vehicle/wlccjqx", req -> {
            Map<String, Object> t = myTrip(s, req, "2", "车次已装车，不能取消");
            t.put("state", "1");
            t.put("driver_id", "");
            return null;
        });
        s.route("vehicle/wlcqrzc", req -> {
            myTrip(s, req, "3", "车次未发车，不能确认到达").put("state", "4");
            return null;
        });
        s.route("zxzc/record", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("zxzc_id", req.get("zxzc_id"));
            r.put("user_id", req.get("user_id"));
            r.put("createtime", System.currentTimeMillis() / 1000);
            s.table("trains_record").add(r);
            return null;
        });
        s.route("vehicle/trains_detail", req -> {
            Map<String, Object> t = s.find("trains", "id", req.get("id"), "货源不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            for (String k : Arrays.asList("tra_number", "fbzx_id", "fbzx_name", "mec_detailed", "mec_tel", "lat", "lng")) {
                info.put(k, str(t.get(k)));
            }
            List<Map<String, Object>> yd = new ArrayList<>();
            for (Map<String, Object> w : tripWaybills(s, t)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("way_number", str(w.get("cpydh")));
                r.put("way_consignor", str(w.get("fhr")));
                r.put("way_shr", str(w.get("shr")));
                r.put("way_receiving", str(w.get("sf")));
                r.put("way_unload", str(w.get("dd")));
                r.put("footing", str(w.get("hj")));
                r.put("way_other_charge", str(w.get("way_other_charge")));
                r.put("way_cod", str(w.get("dshk")));
                yd.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mec_info", info);
            data.put("yd", yd);
            return data;
        });
        s.route("waybill/getBywaynumberinfo", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", detail(s, s.find("waybill", "cpydh", req.get("way_number"), "运单不存在")));
            return data;
        });
        // ---- unloading a trip at a company's outlet
        s.route("vehicle/nework_lists", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : s.table("network")) {
                if (str(n.get("mec_id")).equals(req.get("mec_id"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", str(n.get("id")));
                    r.put("mec_name", str(n.get("mec_name")));
                    out.add(r);
                }
            }
            return out;
        });
        s.route("vehicle/wlcxc", req -> {
            Map<String, Object> t = myTrip(s, req, "4", "车次未到达，不能卸车");
            if (!tripWaybills(s, t).isEmpty() && (s.find("mechanism", "id", req.get("wlgs_id")) == null
                    || s.find("network", "id", req.get("network_id")) == null)) {
                throw new StubServer.Failure("请选择物流和网点");
            }
            t.put("state", "5");
            t.put("unload_mec_id", req.get("wlgs_id"));
            t.put("unload_network_id", req.get("network_id"));
            return null;
        });
        s.route("vehicle/wlctrainsydxq", req -> {
            Map<String, Object> t = s.find("trains", "id", req.get("id"));
            Map<String, Object> w = s.find("waybill", "cpydh", req.get("way_number"));
            if (t == null || w == null || !tripWaybills(s, t).contains(w)) {
                throw new StubServer.Failure("运单不存在");
            }
            Map<String, Object> data = detail(s, w);
            data.put("id", str(w.get("id")));
            data.put("way_state", signed(w) ? "11" : "1");
            return data;
        });
        s.route("zxzc/qs", req -> {
            Map<String, Object> t = s.find("trains", "id", req.get("id"));
            Map<String, Object> w = s.find("waybill", "id", req.get("yd_id"));
            if (t == null || w == null || !tripWaybills(s, t).contains(w)) {
                throw new StubServer.Failure("运单不存在");
            }
            if (signed(w)) {
                throw new StubServer.Failure("运单已签收");
            }
            sign(w, str(w.get("shr")), str(w.get("shrdh")), "", req);
            return null;
        });

        // ---- long-haul trips a company records for a driver, known by his phone (tra_tel)
        s.route("vehicle/wlccclbsj", req -> {
            Map<String, Object> user = s.find("user", "id", req.get("user_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.table("long_trains")) {
                if (user == null || !str(user.get("mobile")).equals(str(t.get("tra_tel"))) || !req.get("tra_state").equals(str(t.get("tra_state")))) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : Arrays.asList("id", "tra_number", "tra_route", "tra_driver", "tra_licenseplate", "tra_tel", "tra_state")) {
                    r.put(k, str(t.get(k)));
                }
                r.put("createtime", ((Number) t.get("createtime")).longValue());
                BigDecimal js = BigDecimal.ZERO, zl = BigDecimal.ZERO, tj = BigDecimal.ZERO;
                List<Map<String, Object>> ways = tripWaybills(s, t);
                for (Map<String, Object> w : ways) {
                    js = js.add(num(w.get("js")));
                    zl = zl.add(num(w.get("zl")));
                    tj = tj.add(num(w.get("tj")));
                }
                r.put("ds_num", str(ways.size()));
                r.put("js_num", plain(js));
                r.put("jl_num", plain(zl));
                r.put("tj_num", plain(tj));
                out.add(r);
            }
            return data(page(out, req));
        });
        s.route("trains/details_for_app", req -> {
            Map<String, Object> t = s.find("long_trains", "id", req.get("id"), "车次不存在");
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String k : Arrays.asList("tra_route", "tra_driver", "tra_licenseplate", "tra_tel", "cost_type", "departurestation", "cashfreight",
                    "arriveatastation", "arrivalfreight", "hire_vehicle_cost", "hfcf", "tra_remarks")) {
                detail.put(k, str(t.get(k)));
            }
            List<Map<String, Object>> ways = new ArrayList<>();
            for (Map<String, Object> w : tripWaybills(s, t)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("way_number", str(w.get("cpydh")));
                r.put("way_cod", str(w.get("dshk")));
                r.put("way_shr", str(w.get("shr")));
                r.put("way_num", str(w.get("js")));
                r.put("way_consignee_tel", str(w.get("shrdh")));
                r.put("way_name", str(w.get("hm")));
                ways.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("detail", detail);
            data.put("waybill", ways);
            return data;
        });
    }

    private static List<Map<String, Object>> myWaybills(StubServer s, StubServer.Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : s.table("waybill")) {
            if (req.userId().equals(str(w.get("user_id"))) && "1".equals(str(w.get("is_zxjd")))) {
                out.add(w);
            }
        }
        return out;
    }

    /** The stops of a route from the driver's position: to pick up (sfcj "2") and picked up, or to deliver and delivered (state "3"). */
    private static Object navigation(StubServer s, StubServer.Request req, boolean delivering) {
        Map<String, Object> sf = new LinkedHashMap<>();
        sf.put("lat", req.get("lat"));
        sf.put("lng", req.get("lng"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : myWaybills(s, req)) {
            String sfcj = str(w.get("sfcj"));
            if (delivering ? "1".equals(sfcj) : ("2".equals(sfcj) || "1".equals(sfcj) && !signed(w))) {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : Arrays.asList("sf", "sf_lat", "sf_lng", "sfcj", "dd", "dd_lat", "dd_lng")) {
                    r.put(k, str(w.get(k)));
                }
                r.put("state", signed(w) ? "3" : "2");
                out.add(r);
            }
        }
        Map<String, Object> data = data(out);
        data.put("sf", sf);
        return data;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> delivery) {
        return (List<Map<String, Object>>) delivery.get("rows");
    }

    private static boolean hasWaybill(StubServer s, Map<String, Object> d, String ydh) {
        for (Map<String, Object> row : rows(d)) {
            if (str(s.find("waybill", "id", str(row.get("waybill_id"))).get("cpydh")).contains(ydh)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> deliveryRow(StubServer s, Map<String, Object> d) {
        BigDecimal js = BigDecimal.ZERO, ccf = BigDecimal.ZERO, zxhf = BigDecimal.ZERO, slf = BigDecimal.ZERO, psf = BigDecimal.ZERO,
                dshk = BigDecimal.ZERO, dfyf = BigDecimal.ZERO;
        for (Map<String, Object> row : rows(d)) {
            Map<String, Object> w = s.find("waybill", "id", str(row.get("waybill_id")));
            js = js.add(num(w.get("js")));
            ccf = ccf.add(num(row.get("storage_charge")));
            zxhf = zxhf.add(num(row.get("unloading_fee")));
            slf = slf.add(num(row.get("upstairs_fee")));
            psf = psf.add(num(row.get("delivery_fee")));
            dshk = dshk.add(num(w.get("dshk")));
            if ("1".equals(str(w.get("freight_type")))) {
                dfyf = dfyf.add(num(w.get("hj")));
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : Arrays.asList("id", "deliverer", "tel", "car_number", "vehicle_fee")) {
            r.put(k, str(d.get(k)));
        }
        r.put("ps", str(rows(d).size()));
        r.put("js", plain(js));
        r.put("ccf", plain(ccf));
        r.put("zxhf", plain(zxhf));
        r.put("slf", plain(slf));
        r.put("psf", plain(psf));
        r.put("dshk", plain(dshk));
        r.put("dfyf", plain(dfyf));
        r.put("yj", plain(ccf.add(zxhf).add(slf).add(psf).add(dshk).add(dfyf)));
        return r;
    }

    private static void sign(Map<String, Object> w, String signer, String tel, String idcard, StubServer.Request req) {
        w.put("state", 7);
        w.put("qsr", signer);
        w.put("qsdh", tel);
        w.put("qssfzh", idcard);
        w.put("qs_user_id", req.userId());
        w.put("signtime", System.currentTimeMillis() / 1000);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tripWaybills(StubServer s, Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : (List<Object>) t.get("waybill_ids")) {
            Map<String, Object> w = s.find("waybill", "id", str(id));
            if (w != null) {
                out.add(w);
            }
        }
        return out;
    }

    private static Map<String, Object> tripRow(StubServer s, Map<String, Object> t, StubServer.Request req) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : Arrays.asList("id", "tra_number", "wl_name", "sf", "dd", "yf", "yj", "mec_detailed", "mec_tel", "lat", "lng", "state",
                "todoor_time_start", "todoor_time_end")) {
            r.put(k, str(t.get(k)));
        }
        BigDecimal js = BigDecimal.ZERO, zl = BigDecimal.ZERO, tj = BigDecimal.ZERO;
        List<Map<String, Object>> ways = tripWaybills(s, t);
        for (Map<String, Object> w : ways) {
            js = js.add(num(w.get("js")));
            zl = zl.add(num(w.get("zl")));
            tj = tj.add(num(w.get("tj")));
        }
        r.put("ps", str(ways.size()));
        r.put("js", plain(js));
        r.put("zl", plain(zl));
        r.put("tj", plain(tj));
        double km = km(req.get("lat"), req.get("lng"), str(t.get("lat")), str(t.get("lng")));
        r.put("distance", km < 0 ? "" : String.format(java.util.Locale.US, "%.1f", km));
        return r;
    }

    private static Map<String, Object> myTrip(StubServer s, StubServer.Request req, String state, String wrong) throws StubServer.Failure {
        Map<String, Object> t = s.find("trains", "id", req.get("id"));
        if (t == null || !req.userId().equals(str(t.get("driver_id")))) {
            throw new StubServer.Failure("车次不存在");
        }
        if (!state.equals(str(t.get("state")))) {
            throw new StubServer.Failure(wrong);
        }
        return t;
    }

    /** A waybill record (fields as vehicle/wlcshkd stores them) under the way_* names of the detail screens. */
    private static Map<String, Object> detail(StubServer s, Map<String, Object> w) {
        String[][] names = {{"way_name", "hm"}, {"way_packing", "bz"}, {"way_consignor", "fhr"}, {"way_delivery_tel", "fhrdh"},
                {"way_shr", "shr"}, {"way_consignee_tel", "shrdh"}, {"way_shaddress", "shr_address"}, {"way_receiving", "sf"},
                {"way_delivery", "dd"}, {"way_unload", "dd"}, {"way_unload_id", "way_unload_id"}, {"way_network_id", "network_id"},
                {"way_route_id", "pro_route_id"}, {"way_freight", "yf"}, {"way_rebates", "hk"}, {"way_cod", "dshk"},
                {"way_transit", "zzyf"}, {"way_other_charge", "way_other_charge"}, {"way_insurance", "bj"},
                {"way_insurance_charge", "insured_price"}, {"snshf", "shf"}, {"way_delivery_type", "way_delivery_type"},
                {"way_freight_type", "freight_type"}, {"way_num", "js"}, {"way_weight", "zl"}, {"way_volume", "tj"},
                {"remark", "remarks"}, {"footing", "hj"}, {"photo_path", "shpz"}, {"shouhuo_img", "shouhuo_img"}};
        Map<String, Object> d = new LinkedHashMap<>();
        for (String[] n : names) {
            d.put(n[0], str(w.get(n[1])));
        }
        d.put("way_address", str(w.get("fhr_address")));
        // no waybill records these (no screen that enters one sends them)
        d.put("is_receipt", "2");
        d.put("num", "");
        d.put("zdf", "0");
        d.put("transfer_fee", "0");
        d.put("is_myf", "1");
        Map<String, Object> drawer = s.find("user", "id", str(w.get("user_id")));
        d.put("way_drawer", drawer == null ? "" : str(drawer.get("username")));
        d.put("createtime", w.get("createtime") == null ? 0L : ((Number) w.get("createtime")).longValue());
        String ccxx = "";
        Map<String, Object> driver = null;
        for (Map<String, Object> t : s.table("trains")) {
            if (tripWaybills(s, t).contains(w)) {
                ccxx = str(t.get("tra_number"));
                driver = s.find("user", "id", str(t.get("driver_id")));
            }
        }
        d.put("ccxx", ccxx);
        d.put("thsjxm", driver == null ? "" : str(driver.get("username")));
        Map<String, Object> vehicle = driver == null ? null : s.find("vehicle", "user_id", str(driver.get("id")));
        d.put("thsjch", vehicle == null ? "" : str(vehicle.get("cph")));
        d.put("thsjsjh", driver == null ? "" : str(driver.get("mobile")));
        return d;
    }
}
