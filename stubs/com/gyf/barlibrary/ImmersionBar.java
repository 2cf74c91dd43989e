// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): only the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Makes the activity's status bar transparent with the content drawn under it (the screens put
 * a spacer of the status bar's height at their top), sets the font colour of the status bar and
 * the colour of the navigation bar. Nothing is applied before init().
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean keyboardEnable;
    private boolean statusBarDarkFont;
    private int navigationBarColorRes;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** When true the window resizes for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    /**
     * Dark status bar icons and text when isDarkFont. statusAlpha darkens the bar on systems that
     * cannot draw dark icons; every system this runs on can, so it is not used.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.statusBarDarkFont = isDarkFont;
        return this;
    }

    /** navigationBarColor is a colour resource. */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        this.navigationBarColorRes = navigationBarColor;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (statusBarDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
