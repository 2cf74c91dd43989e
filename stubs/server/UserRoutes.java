// Part of the backend stand-in (see StubServer): accounts, SMS codes, sessions and file uploads.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(StubServer s) {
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
    }

    /** Opens a session for the user: a new token, and what the app keeps of the account. */
    static Map<String, Object> session(StubServer s, Map<String, Object> user) {
        String token = java.util.UUID.randomUUID().toString();
        s.sessions.put(token, user);
        Map<String, Object> settings = s.table("settings").get(0);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.get("id"));
        info.put("username", user.get("username"));
        info.put("mobile", user.get("mobile"));
        info.put("token", token);
        info.put("mec_id", user.containsKey("mec_id") ? user.get("mec_id") : "");
        info.put("referral_code", user.get("referral_code"));
        info.put("baozhengjin", settings.get("baozhengjin"));
        info.put("jiedan_shouxufei", settings.get("jiedan_shouxufei"));
        info.put("loadurl", s.site() + "download");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userinfo", info);
        return data;
    }

    /** The latest code sent to the mobile for the event must match the given code. */
    static void checkCode(StubServer s, String mobile, String code, String event) throws StubServer.Failure {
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
