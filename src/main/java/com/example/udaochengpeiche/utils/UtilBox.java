package com.example.udaochengpeiche.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.example.udaochengpeiche.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small shared helpers: number and date text, masking, list storage, bitmaps, device values.
 */
public class UtilBox {

    /**
     * Separator of the lists stored as one string (stringToList / ListToString).
     */
    private static final String LIST_SEPARATOR = ",";
    /**
     * A click less than 1000 ms after the last accepted one is rejected.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * This is shared by all callers, so a click on one button blocks another for a second.
     */
    private static long lastClickTime;

    /**
     * Drops trailing zeros after the decimal point: "12.50" → "12.5", "12.00" → "12".
     */
    public static String removeZero(String s) {
        if (s == null) return "";
        // Only text with a point after its first character is trimmed, so "100" keeps its zeros
        // and ".50" is left as is.
        if (s.indexOf(".") > 0) {
            // The lazy match is still anchored at the end, so it removes every trailing zero:
            // "12.500" becomes "12.5".
            s = s.replaceAll("0+?$", "");
            // A point left at the end goes too: "12." becomes "12".
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * A value from the server as text: null becomes "", so it is neither shown nor sent back as
     * "null".
     */
    public static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Rounds a number to two decimals, then drops trailing zeros: "12.345" → "12.35",
     * "12.10" → "12.1". Text that is not a number is only passed through removeZero.
     */
    public static String removeZero2(String s) {
        if (s == null) return "";
        try {
            // HALF_UP on the exact decimal: "2.005" becomes 2.01 and "12.344" becomes 12.34.
            BigDecimal value = new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            // Anything that rounds to zero, such as "0.001" or "-0.00", comes back as "0".
            if (value.signum() == 0) return "0";
            // toPlainString avoids exponent form: "100" rounds to 100.00, strips to 1E+2 and
            // prints as "100".
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return removeZero(s);
        }
    }

    /**
     * True when this click comes less than a second after the last accepted one (callers then
     * ignore it); otherwise the click is accepted and false returned.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // The first click always passes, because lastClickTime starts at 0.
        if (lastClickTime != 0 && curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Rejected clicks do not move the window; only accepted ones do.
        lastClickTime = curClickTime;
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The height is read from the platform's status_bar_height dimen, and 0 is returned when
        // that resource is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Formats epoch milliseconds with the given pattern.
     */
    public static String getDataStr(long time, String pattern) {
        // Locale.CHINA fixes month and weekday names whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd" date (month and day may be unpadded), or 0 when the
     * text is not such a date.
     */
    public static long getTime(String date) {
        try {
            // This is midnight in the device time zone, and parsing is lenient, so a month of 13
            // rolls into the next year rather than failing.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Masks the middle of a phone number: "13812345678" → "138****5678".
     */
    public static String hidePhone(String phone) {
        // Numbers shorter than 7 characters come back unmasked.
        if (TextUtils.isEmpty(phone) || phone.length() < 7) return phone;
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        // Everything between the first 3 and the last 4 characters becomes *, so longer numbers
        // get more stars.
        for (int i = 3; i < phone.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(phone.length() - 4)).toString();
    }

    /**
     * Masks a name but for its first character: "张三丰" → "张**".
     */
    public static String chineseName(String name) {
        // A one-character name comes back unmasked.
        if (TextUtils.isEmpty(name) || name.length() < 2) return name;
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        // One star is added per remaining character, so the length is kept.
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    public static List<String> stringToList(String s) {
        List<String> list = new ArrayList<>();
        // Null or empty text gives an empty list, not a list with one empty item.
        if (TextUtils.isEmpty(s)) return list;
        // split drops trailing empty items, so "a,b," gives [a, b], while "a,,b" keeps the empty
        // middle one.
        for (String item : s.split(LIST_SEPARATOR)) {
            list.add(item);
        }
        return list;
    }

    public static String ListToString(List<String> list) {
        // Items that contain a comma come back split apart when read.
        return TextUtils.join(LIST_SEPARATOR, list);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3-9.
     */
    public static boolean isMobileNO(String mobile) {
        // The whole string must match, so spaces, a + or a country code fail.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Draws the view into a bitmap of its size (measuring and laying it out first when it has
     * not been laid out).
     */
    public static Bitmap makeView2Bitmap(View view) {
        // A view that has not been laid out is measured UNSPECIFIED, at the size it wants with no
        // parent limit.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap throws while either size is still 0, for example for an empty view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG file in the app's cache folder and returns the file.
     */
    public static File getFile(Bitmap bitmap) {
        // The name comes from the current millis, and the file stays in the cache folder until
        // cleared.
        File file = new File(MyApp.mContext.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even when writing failed.
        return file;
    }

    /**
     * The installed app's versionCode.
     */
    public static int getVersionCode() {
        try {
            return MyApp.mContext.getPackageManager()
                    .getPackageInfo(MyApp.mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned only when the app's own package cannot be found.
            return 0;
        }
    }
}
