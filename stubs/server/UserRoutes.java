// Part of the backend stand-in (see StubServer): the backend's accounts, SMS codes, sessions, file uploads,
// user info, referrals, ads, versions and the home page's waybill search.
package server;

import static server.StubServer.page;
import static server.StubServer.str;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        s.loadSeed("seed/user.json");
        // the published package of each version, where its downloadurl points
        for (Map<String, Object> v : s.table("version")) {
            s.uploads.put(String.valueOf(v.get("downloadurl")), ("udaochengpeiche " + v.get("newversion")).getBytes("UTF-8"));
        }
        // the seeded ads' images, where their content points: a plain placeholder of its own colour each
        int[] colours = {0x1E88E5, 0x43A047, 0xFB8C00};
        int n = 0;
        for (Map<String, Object> ad : s.table("ad")) {
            if ("image".equals(ad.get("type"))) {
                s.uploads.put(String.valueOf(ad.get("content")), placeholder(colours[n++ % colours.length]));
            }
        }
        // No SMS can be sent from here: the code is kept with the number, where a test reads it.
        s.openRoute("sms/send", req -> {
            if (!req.get("mobile").matches("1\\d{10}")) {
                throw new StubServer.Failure("手机号格式不正确");
            }
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("mobile", req.get("mobile"));
            sms.put("event", req.get("event"));
            sms.put("code", String.format("%04d", new Random().nextInt(10000)));
            s.table("sms").add(0, sms);
            return null;
        });
        s.openRoute("user/register", req -> {
            checkCode(s, req.get("mobile"), req.get("code"), "register");
            if (s.find("user", "mobile", req.get("mobile")) != null) {
                throw new StubServer.Failure("手机号已注册");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", s.newId());
            user.put("username", req.get("username"));
            user.put("password", req.get("password"));
            user.put("mobile", req.get("mobile"));
            user.put("referral_code", "R" + user.get("id"));
            user.put("referrer", req.get("referral_code"));
            user.put("createtime", System.currentTimeMillis() / 1000);
            s.table("user").add(user);
            return null;
        });
        s.openRoute("user/resetpwd", req -> {
            checkCode(s, req.get("mobile"), req.get("captcha"), "changepwd");
            Map<String, Object> user = s.find("user", "mobile", req.get("mobile"));
            if (user == null) {
                throw new StubServer.Failure("手机号未注册");
            }
            user.put("password", req.get("newpassword"));
            return null;
        });
        s.openRoute("user/login", req -> {
            Map<String, Object> user = s.find("user", "mobile", req.get("account"));
            if (user == null || !req.get("password").equals(user.get("password"))) {
                throw new StubServer.Failure("账号或密码错误");
            }
            return session(s, user);
        });
        s.openRoute("user/mobilelogin", req -> {
            checkCode(s, req.get("mobile"), req.get("captcha"), "mobilelogin");
            Map<String, Object> user = s.find("user", "mobile", req.get("mobile"));
            if (user == null) {
                throw new StubServer.Failure("手机号未注册");
            }
            return session(s, user);
        });
        s.route("file/imgupload", req -> {
            if (req.files.isEmpty()) {
                throw new StubServer.Failure("请选择文件");
            }
            // the app joins the answer to MyUrl.fileBaseUrl (the site's public/ folder)
            String path = "uploads/" + s.newId() + ".jpg";
            s.uploads.put("public/" + path, req.files.values().iterator().next());
            return path;
        });
        s.route("user/xgmm", req -> {
            if (!req.get("oldpassword").equals(req.user.get("password"))) {
                throw new StubServer.Failure("旧密码不正确");
            }
            req.user.put("password", req.get("newpassword"));
            return null;
        });
        s.route("user/changemobile", req -> {
            checkCode(s, req.get("mobile"), req.get("captcha"), "changemobile");
            if (s.find("user", "mobile", req.get("mobile")) != null) {
                throw new StubServer.Failure("手机号已注册");
            }
            req.user.put("mobile", req.get("mobile"));
            return null;
        });
        // The user record as UserBean reads it; certification (H2) keeps its results in the same record.
        s.route("user/vehicle_userinfo", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String field : new String[]{"username", "mobile", "vehicle_status", "vehicle_type", "vehicle_id", "wlmc", "xm", "sjh"}) {
                data.put(field, req.user.get(field));
            }
            if (data.get("vehicle_status") == null) {
                data.put("vehicle_status", "1");
            }
            return data;
        });
        // Users who registered with this user's referral code, page by page.
        s.route("user/tjlb", req -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> u : s.table("user")) {
                if (String.valueOf(req.user.get("referral_code")).equals(u.get("referrer"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", str(u.get("id")));
                    row.put("name", u.get("username"));
                    row.put("mobile", u.get("mobile"));
                    // registered through this app (plat 1); no referral reward or use is recorded anywhere
                    row.put("state", "1");
                    row.put("plat", "1");
                    row.put("money", "0");
                    row.put("ctime", String.valueOf(u.get("createtime")));
                    all.add(row);
                }
            }
            return page(all, req);
        });
        // The platform's ads (seed/user.json) for the place asked: tid_id 1 the home banner, 2 the printed receipt.
        s.route("mechanism/get_jg_adv", req -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> ad : s.table("ad")) {
                if (req.get("tid_id").equals(ad.get("tid_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(ad);
                    if ("image".equals(ad.get("type"))) {
                        row.put("content", s.site() + ad.get("content"));
                    }
                    ads.add(row);
                }
            }
            return ads;
        });
        // The newest version the platform has published (seed/user.json), with its package on this server.
        s.route("vehicle/bbkz", req -> {
            Map<String, Object> data = new LinkedHashMap<>(newest(s));
            data.put("downloadurl", s.site() + data.get("downloadurl"));
            return data;
        });
        // The home page's "新" on online orders: code 1 while a shipper's order (H6's online_order) waits for this driver.
        s.route("zxzc/reddot", req -> {
            for (Map<String, Object> o : s.table("online_order")) {
                if ("1".equals(String.valueOf(o.get("order_status"))) && ("1".equals(String.valueOf(o.get("order_type")))
                        || String.valueOf(req.user.get("id")).equals(String.valueOf(o.get("zdspk_id"))))) {
                    return null;
                }
            }
            throw new StubServer.Failure("暂无新订单");
        });
        // A waybill by its number, for the waybill detail screen.
        s.route("Vehicle/ydh_search", req -> {
            Map<String, Object> waybill = s.find("waybill", "cpydh", req.get("cpydh"));
            if (waybill == null) {
                throw new StubServer.Failure("运单不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", str(waybill.get("id")));
            return data;
        });
    }

    /** A 750×300 JPEG of one solid colour. */
    private static byte[] placeholder(int rgb) throws java.io.IOException {
        BufferedImage image = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The newest version the platform has published (the last in seed/user.json). */
    private static Map<String, Object> newest(StubServer s) {
        List<Map<String, Object>> versions = s.table("version");
        return versions.get(versions.size() - 1);
    }

    /** Opens a session for the user: a new token, and what the app keeps of the account. */
    private static Map<String, Object> session(StubServer s, Map<String, Object> user) {
        String token = java.util.UUID.randomUUID().toString();
        s.sessions.put(token, user);
        Map<String, Object> settings = s.table("settings").get(0);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.get("id"));
        info.put("username", user.get("username"));
        info.put("mobile", user.get("mobile"));
        info.put("token", token);
        info.put("mec_id", str(user.get("mec_id")));
        info.put("referral_code", user.get("referral_code"));
        info.put("baozhengjin", settings.get("baozhengjin"));
        info.put("jiedan_shouxufei", settings.get("jiedan_shouxufei"));
        info.put("loadurl", s.site() + newest(s).get("downloadurl"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userinfo", info);
        return data;
    }

    /** The latest code sent to the mobile for the event must match the given code. */
    private static void checkCode(StubServer s, String mobile, String code, String event) throws StubServer.Failure {
        for (Map<String, Object> sms : s.table("sms")) {
            if (mobile.equals(sms.get("mobile")) && event.equals(sms.get("event"))) {
                if (code.equals(sms.get("code"))) {
                    return;
                }
                break;
            }
        }
        throw new StubServer.Failure("验证码不正确");
    }
}
