// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, handing requests on to OkHttp.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in SharedPreferences: one entry a cookie, keyed "host|name", holding the cookie's
 * Set-Cookie text. Expired cookies are dropped when read.
 */
public class SPCookieStore implements CookieStore {

    private static final String SP_NAME = "okgo_cookie";

    private final SharedPreferences sp;

    public SPCookieStore(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = sp.edit();
        for (Cookie cookie : cookies) {
            String key = url.host() + "|" + cookie.name();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key);
            } else {
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, ?> all = sp.getAll();
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            if (!e.getKey().startsWith(url.host() + "|")) continue;
            Cookie cookie = Cookie.parse(url, String.valueOf(e.getValue()));
            if (cookie == null || cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(e.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        editor.apply();
        return result;
    }
}
