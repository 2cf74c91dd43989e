// Stand-in for Toasty (es.dmoral.toasty.Toasty): only the members this app calls.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Coloured toasts: red for errors, green for success, with a mark before the text when withIcon.
 */
public class Toasty {

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        // The mark is a text prefix here; Toasty shows a drawable icon beside the text instead.
        return custom(context, message, duration, withIcon ? "✕ " : "", Color.parseColor("#D50000"));
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, duration, withIcon ? "✓ " : "", Color.parseColor("#388E3C"));
    }

    private static Toast custom(Context context, CharSequence message, int duration, String icon, int color) {
        // Toast.makeText keeps the text readable through the toast (and Robolectric's ShadowToast).
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(icon + (message == null ? "" : message));
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        view.setBackground(background);
        toast.setView(view);
        return toast;
    }
}
