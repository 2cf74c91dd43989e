// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): only the members this app calls.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup built from onCreateContentView() when constructed, shown with an
 * android.widget.PopupWindow next to an anchor view. A tap outside it dismisses it.
 */
public abstract class BasePopupWindow {

    public enum GravityMode {
        RELATIVE_TO_ANCHOR
    }

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int popupGravity = Gravity.BOTTOM;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.contentView = onCreateContentView();
        // The popup takes the size the layout's root asks for.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        popupWindow = new PopupWindow(contentView,
                lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /** The view the popup shows; usually createPopupById(layout). */
    public abstract View onCreateContentView();

    /** Not played by this stand-in; a PopupWindow shows and hides at once. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Not played by this stand-in; a PopupWindow shows and hides at once. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    protected View createPopupById(int layoutId) {
        // A parent gives the layout's root its own width and height.
        FrameLayout parent = new FrameLayout(context);
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** The colour behind the popup's content; 0 for none. */
    public BasePopupWindow setBackground(int color) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    /** Only RELATIVE_TO_ANCHOR exists here: gravity places the popup against the anchor. */
    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        this.popupGravity = gravity;
        return this;
    }

    /** Shows the popup above (Gravity.TOP) or below (otherwise) the anchor, its left edges aligned. */
    public void showPopupWindow(View anchor) {
        int yOff = 0;
        // Only the vertical part of the gravity is read here; the library also places the popup by
        // horizontal gravity against the anchor.
        if ((popupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            int width = popupWindow.getWidth();
            int widthSpec = width > 0
                    ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST);
            int height = popupWindow.getHeight();
            int heightSpec = height > 0
                    ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(widthSpec, heightSpec);
            yOff = -(anchor.getHeight() + contentView.getMeasuredHeight());
        }
        popupWindow.showAsDropDown(anchor, 0, yOff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
