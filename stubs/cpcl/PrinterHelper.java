// Plain stand-in for HPRT's CPCL Bluetooth printer SDK (cpcl.PrinterHelper), a device that can't be had here.
// Opening a port succeeds for any non-empty address; while it is open, every command is kept as one line
// in SENT (command name, then its arguments, the printed text last), and Print/Form add a marker line, so
// a run can read what was printed.
package cpcl;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterHelper {
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String code128 = "128";
    public static int ENDSTATUS = 0;

    /** Everything the printer received, one line a command. */
    public static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());

    private static String openAddress;

    private static int send(String line) {
        if (openAddress == null) {
            return -1;
        }
        SENT.add(line);
        return 0;
    }

    public static boolean IsOpened() {
        return openAddress != null;
    }

    public static int portOpenBT(Context context, String address) {
        if (TextUtils.isEmpty(address)) {
            return -1;
        }
        openAddress = address;
        SENT.add("OPEN " + address);
        return 0;
    }

    public static boolean portClose() {
        if (openAddress != null) {
            SENT.add("CLOSE " + openAddress);
        }
        openAddress = null;
        return true;
    }

    public static int printAreaSize(String offset, String horizontal, String vertical, String height, String quantity) {
        return send("printAreaSize " + offset + " " + horizontal + " " + vertical + " " + height + " " + quantity);
    }

    public static int SetBold(String bold) {
        return send("SetBold " + bold);
    }

    public static int SetMag(String width, String height) {
        return send("SetMag " + width + " " + height);
    }

    public static int Text(String command, String font, String size, String x, String y, String data) {
        return send("Text " + command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    public static int AutLine(String x, String y, int width, int size, boolean isBold, boolean isReverse, String data) {
        return send("AutLine " + x + " " + y + " " + width + " " + size + " " + isBold + " " + isReverse + " " + data);
    }

    public static int Line(String x0, String y0, String x1, String y1, String width) {
        return send("Line " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int PrintQR(String command, String x, String y, String model, String unitWidth, String data) {
        return send("PrintQR " + command + " " + x + " " + y + " " + model + " " + unitWidth + " " + data);
    }

    public static int Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                              boolean underText, String number, String size, String offset, String data) {
        return send("Barcode " + command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " "
                + underText + " " + number + " " + size + " " + offset + " " + data);
    }

    public static int Form() {
        return send("FORM");
    }

    public static int Print() {
        return send("PRINT");
    }
}
