// Stand-in for ZLoading (com.zyao89.view.zloading.ZLoadingDialog): only the members this app calls.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A modal loading dialog: a turning figure in the loading colour over a hint text, on a
 * rounded panel of the dialog background colour. The setters keep their values; show() puts
 * them on the panel and shows it in an android.app.Dialog.
 */
public class ZLoadingDialog {
    private final Context context;
    private Z_TYPE type = Z_TYPE.LEAF_ROTATE;
    private int loadingColor = Color.WHITE;
    private String hintText = "";
    private float hintTextSize = 14;
    private int hintTextColor = Color.WHITE;
    private double durationTime = 1;
    private int dialogBackgroundColor = Color.parseColor("#CC111111");
    private boolean canceledOnTouchOutside = true;

    private Dialog dialog;
    private LeafView leafView;
    private TextView hintView;
    private LinearLayout panel;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * This stub stores the type but show() never reads it and always draws the four-leaf figure,
     * whereas ZLoading draws the figure of the chosen Z_TYPE.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        this.type = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        this.loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        this.hintText = text;
        return this;
    }

    /** In sp. */
    public ZLoadingDialog setHintTextSize(float size) {
        this.hintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        this.hintTextColor = color;
        return this;
    }

    /** Speed factor of the figure: one turn takes durationTime seconds. */
    public ZLoadingDialog setDurationTime(double durationTime) {
        this.durationTime = durationTime;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        this.dialogBackgroundColor = color;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        if (dialog == null) {
            panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            int pad = (int) (20 * density);
            panel.setPadding(pad, pad, pad, pad);
            panel.setMinimumWidth((int) (120 * density));
            leafView = new LeafView(context);
            int size = (int) (48 * density);
            panel.addView(leafView, new LinearLayout.LayoutParams(size, size));
            hintView = new TextView(context);
            hintView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            hintParams.topMargin = (int) (12 * density);
            panel.addView(hintView, hintParams);

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(panel);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(dialogBackgroundColor);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);
        leafView.setColor(loadingColor);
        hintView.setText(hintText);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
        hintView.setTextColor(hintTextColor);
        hintView.setVisibility(hintText == null || hintText.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();

        RotateAnimation turn = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(Math.max(100, (long) (durationTime * 1000)));
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        leafView.startAnimation(turn);
    }

    public void dismiss() {
        if (dialog != null) {
            leafView.clearAnimation();
            dialog.dismiss();
        }
    }

    /** Four leaves round the centre, the LEAF_ROTATE figure. */
    private static class LeafView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF leaf = new RectF();

        LeafView(Context context) {
            super(context);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = Math.min(cx, cy);
            leaf.set(cx - r * 0.22f, cy - r, cx + r * 0.22f, cy);
            for (int i = 0; i < 4; i++) {
                paint.setAlpha(255 - i * 50);
                canvas.save();
                canvas.rotate(i * 90, cx, cy);
                canvas.drawOval(leaf, paint);
                canvas.restore();
            }
        }
    }
}
