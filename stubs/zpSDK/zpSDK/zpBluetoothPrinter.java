// Plain stand-in for the zp Bluetooth label/receipt printer SDK (zpSDK.zpSDK.zpBluetoothPrinter), a device
// that can't be had here. connect succeeds for any non-empty address; while connected, every command is
// kept as one line in SENT (command name, then its arguments, the printed text last), and print adds a
// marker line, so a run can read what was printed.
package zpSDK.zpSDK;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class zpBluetoothPrinter {
    /** Everything the printers received, one line a command. */
    public static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());

    private String address;

    public zpBluetoothPrinter(Context context) {
    }

    private boolean send(String line) {
        if (address == null) {
            return false;
        }
        SENT.add(line);
        return true;
    }

    public boolean connect(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        this.address = address;
        SENT.add("CONNECT " + address);
        return true;
    }

    public void disconnect() {
        if (address != null) {
            SENT.add("DISCONNECT " + address);
        }
        address = null;
    }

    public boolean pageSetup(int pageWidth, int pageHeight) {
        return send("pageSetup " + pageWidth + " " + pageHeight);
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        send("drawText " + x + " " + y + " " + fontSize + " " + rotate + " " + bold + " " + reverse + " " + underline + " " + text);
    }

    public void drawText(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold,
                         boolean reverse, boolean underline) {
        send("drawText " + x + " " + y + " " + width + " " + height + " " + fontSize + " " + rotate + " " + bold + " "
                + reverse + " " + underline + " " + text);
    }

    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        send("drawLine " + lineWidth + " " + startX + " " + startY + " " + endX + " " + endY + " " + fullLine);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int version, int errorLevel) {
        send("drawQrCode " + x + " " + y + " " + rotate + " " + version + " " + errorLevel + " " + text);
    }

    public void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        send("drawBarCode " + x + " " + y + " " + type + " " + rotate + " " + lineWidth + " " + height + " " + text);
    }

    public boolean print(int rotate, int skip) {
        return send("PRINT " + rotate + " " + skip);
    }
}
