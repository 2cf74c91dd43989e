// Stand-in for XPopup (com.lxj.xpopup.XPopup): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    /**
     * Collects the options and hands them to the popup in asCustom().
     */
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean autoOpenSoftInput = false;
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            this.autoOpenSoftInput = open;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(dismissOnTouchOutside, autoOpenSoftInput, callback);
            return popupView;
        }
    }
}
