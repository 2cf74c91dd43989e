// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, handing requests on to OkHttp.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient that every request goes through and the application context.
 */
public class OkGo {

    private static OkGo instance;

    private Application context;
    private OkHttpClient okHttpClient;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .build();
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
