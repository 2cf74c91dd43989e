/*
 * Shows a splash image that fades in, then sends the user to the login screen or the main screen.
 * The choice depends on whether a user id is stored. Routing waits until a stored agreement value
 * exists. Until then, a popup asks the user to accept the agreement, and that popup cannot be
 * dismissed. Accepting the popup stores the value, starts push and the HTTP client, and routes
 * straight away. Declining it closes the splash screen. The animator is shared by onCreate and
 * onDestroy, and this activity is its only listener.
 */
package com.example.udaochengpeiche.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.udaochengpeiche.MainActivity;
import com.example.udaochengpeiche.MyApp;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.dialogs.XieYiPopup1;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class FlashActivity extends AppCompatActivity implements Animator.AnimatorListener {

    @BindView(R.id.image)
    ImageView image;
    ObjectAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Fades alpha from 0.3 to 1.0 over 2000 ms; when the fade ends, onAnimationEnd decides
        // where to go.
        animator = ObjectAnimator.ofFloat(image, "alpha", 0.3f, 1.0f);
        animator.setDuration(2000);
        animator.addListener(this);
        animator.start();
        // An empty agreement value means the agreement was never accepted. The fade still runs,
        // but onAnimationEnd does nothing until the popup stores the value.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xieYi)))
            xieYiPopup1();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the fade ends routes nowhere.
        animator.removeListener(this);
        // cancel() fires the cancel and end callbacks on listeners that are still attached, so the
        // listener must be removed first.
        animator.cancel();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With the agreement stored, an empty user id opens LoginActivity and any other value
        // opens MainActivity. finish() takes the splash out of the back stack.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xieYi))) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.userId)))
                startActivity(new Intent(this, LoginActivity.class));
            else
                startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Touching outside is disabled and the back-press callback returns true, so only the popup's
     * two item types can close it.
     */
    public void xieYiPopup1() {
        XieYiPopup1 xieYiPopup1 = new XieYiPopup1(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asCustom(xieYiPopup1)
                .show();
        xieYiPopup1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 declines: nothing is saved, so the popup appears again on the next
                // launch.
                if (type == 1) {
                    xieYiPopup1.dismiss();
                    finish();

                } else if (type == 2) {
                    // Type 2 accepts: storing "1" makes later launches skip the popup and route
                    // from onAnimationEnd. Push and OkGo are set up here, before the next screen
                    // starts.
                    SharedPreferenceUtil.SaveData(MyUrl.xieYi, "1");
                    JPushInterface.setDebugMode(true);
                    JPushInterface.init(MyApp.mContext);
                    initOKgo();
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                        startActivity(new Intent(FlashActivity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(FlashActivity.this, MainActivity.class));
                    }
                    finish();
                    xieYiPopup1.dismiss();
                }

            }
        });
    }

    /**
     * Builds the OkHttp client OkGo will use globally. It logs full request and response bodies
     * under the app name as the tag, uses 60 s read, write and connect timeouts, and keeps cookies
     * in SharedPreferences through SPCookieStore.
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
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        OkGo.getInstance().init(MyApp.getInstance()).setOkHttpClient(builder.build());
    }

}
