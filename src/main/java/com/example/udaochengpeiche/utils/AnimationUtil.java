package com.example.udaochengpeiche.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fade animations for views being shown or hidden. Callers set the visibility themselves; these
 * only play the fade.
 */
public class AnimationUtil {

    /**
     * Both fades last 300 ms and never change visibility.
     */
    private static final long DURATION = 300;

    /**
     * Set the view VISIBLE first, because an invisible view draws nothing, not even the fade.
     */
    public static void visibleAnimator(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /**
     * When the fade ends the view is drawn opaque again unless the caller hides it.
     */
    public static void invisibleAnimator(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
