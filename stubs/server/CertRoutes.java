// Part of the backend stand-in (see StubServer): the backend's driver, vehicle and knight certification.
package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CertRoutes {

    /** What the long-haul, short-haul and knight forms send, kept under the same names. */
    private static final String[] FIELDS = {"xm", "sjh", "jjlxr", "jjlxrdh", "sfzh", "cph", "cyzgzh", "dhxxdz", "shxxdz",
            "business", "cx", "cc", "zz", "climages", "sfzimages", "sfzfmimages", "jszimages", "jszfmimages", "xcbimages",
            "xcbfmimages", "type", "wlmc", "mec_id", "mec_g_name"};

    private CertRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        s.loadSeed("seed/cert.json");
        // New certification: the vehicle record is kept and the user's certification goes to review ("4").
        s.route("user/bcwlcxx", req -> {
            if (!s.mine("vehicle", req).isEmpty()) {
                throw new StubServer.Failure("已提交过认证信息");
            }
            Map<String, Object> vehicle = new LinkedHashMap<>();
            vehicle.put("id", "" + s.newId());
            vehicle.put("user_id", req.userId());
            vehicle.put("createtime", (int) (System.currentTimeMillis() / 1000));
            fill(vehicle, req);
            s.table("vehicle").add(vehicle);
            certify(req.user, vehicle);
            return null;
        });
        s.route("user/wlcxx_xq", req -> own(s, req));
        // Editing goes to review again; the type may change (another form submitted for the same record).
        s.route("user/wlcxx_xg", req -> {
            Map<String, Object> vehicle = own(s, req);
            fill(vehicle, req);
            certify(req.user, vehicle);
            return null;
        });
        s.route("vehicle/wlmc_lists", req -> s.table("mechanism"));
    }

    /** The session user's vehicle record with the requested id. */
    private static Map<String, Object> own(StubServer s, StubServer.Request req) throws StubServer.Failure {
        Map<String, Object> vehicle = s.find("vehicle", "id", req.get("id"));
        if (vehicle == null || !req.userId().equals(vehicle.get("user_id"))) {
            throw new StubServer.Failure("车辆信息不存在");
        }
        return vehicle;
    }

    private static void fill(Map<String, Object> vehicle, StubServer.Request req) {
        for (String f : FIELDS) {
            vehicle.put(f, req.get(f));
        }
        List<?> names = new Gson().fromJson(req.get("dd_names"), List.class);
        vehicle.put("dd_names", names == null ? new ArrayList<>() : names);
        vehicle.put("vehicle_status", "4");
    }

    /** What user/vehicle_userinfo answers about the certification, in the user record. */
    private static void certify(Map<String, Object> user, Map<String, Object> vehicle) {
        user.put("vehicle_status", vehicle.get("vehicle_status"));
        user.put("vehicle_type", vehicle.get("type"));
        user.put("vehicle_id", vehicle.get("id"));
        user.put("wlmc", vehicle.get("wlmc"));
        user.put("xm", vehicle.get("xm"));
        user.put("sjh", vehicle.get("sjh"));
    }
}
