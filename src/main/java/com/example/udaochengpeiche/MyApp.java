package com.example.udaochengpeiche;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * The application. Keeps the application context for the static helpers; once the user has
 * accepted the agreement (on an earlier launch) it starts push and networking here, as
 * FlashActivity does at the moment of accepting.
 */
public class MyApp extends Application {

    public static Context mContext;
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set first, so the helpers they serve work for the rest of onCreate.
        instance = this;
        mContext = this;
        // Any non-empty xieYi value counts as an accepted agreement. When it is empty, neither
        // push nor OkGo is started here.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xieYi))) {
            JPushInterface.init(this);
            initOKgo();
        }
    }

    /**
     * Same client as FlashActivity.initOKgo: body-level logging, 60-second timeouts and cookies
     * kept in shared preferences.
     */
    private void initOKgo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(getString(R.string.app_name));
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        // Because the cookie store is in shared preferences, a server session survives an app
        // restart.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        // OkGo is bound to the application context, not to an activity.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }
}
