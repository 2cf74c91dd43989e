// Stand-in for XPopup (com.lxj.xpopup.interfaces.SimpleCallback): only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Callback for a popup's events; override what is needed.
 */
public class SimpleCallback {

    /** Called on the back key; return true to consume it, false to let the popup dismiss. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
