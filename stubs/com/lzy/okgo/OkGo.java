// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, handing requests on to OkHttp.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient that every request goes through.
 */
public class OkGo {

    private static OkGo instance;

    private OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * This stub ignores app; OkGo's init keeps it.
     */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
