// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupSDK): only the members this app calls.
package razerdp.basepopup;

import android.app.ActivityThread;
import android.app.Application;

public class BasePopupSDK {

    /** The running application. */
    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
