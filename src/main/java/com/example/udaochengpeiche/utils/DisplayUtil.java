package com.example.udaochengpeiche.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp to pixels for the context's screen density. Note the order: value first, context second.
     */
    public static int dip2px(int dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, so 5 rather
        // than 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
