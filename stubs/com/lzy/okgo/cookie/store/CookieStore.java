// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, handing requests on to OkHttp.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies a server sets, by host.
 */
public interface CookieStore {

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);
}
