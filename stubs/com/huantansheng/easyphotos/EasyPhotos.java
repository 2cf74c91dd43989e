// Stand-in for EasyPhotos (com.huantansheng.easyphotos): only the members this app calls.
// Picking is the host's job: start(requestCode) asks the host (album or camera) for a result
// (the image engine and the album's look belong to the library's own album screen, not used here),
// and the host's answer comes back to the caller's onActivityResult with the picked photos as
// a list of Photo under RESULT_PHOTOS. The watermark helper really draws on the bitmap.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.provider.MediaStore;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** Extra key of the result Intent: an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * isShowCamera is ignored; EasyPhotos' album then offers a camera entry.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true);
    }

    /**
     * Draws the watermark bitmap and the text into a copy of image, in its lower left corner
     * (addInLeft) or lower right corner. Sizes and offsets are given for an image srcImageWidth
     * pixels wide and are scaled to the real width. degree turns the image first (0 = as it is).
     */
    public static Bitmap addWatermarkWithText(Bitmap watermark, Bitmap image, int srcImageWidth, String text,
                                              int offsetX, int offsetY, boolean addInLeft, int degree) {
        Bitmap src = image;
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            src = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        int w = result.getWidth();
        int h = result.getHeight();
        float scale = (float) w / srcImageWidth;

        float markW = watermark.getWidth() * scale;
        float markH = watermark.getHeight() * scale;
        String s = text == null ? "" : text;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(markH / 2);
        textPaint.setShadowLayer(2, 1, 1, Color.BLACK);
        float textW = textPaint.measureText(s);
        float gap = 8 * scale;

        float bottom = h - offsetY * scale;
        float markLeft = addInLeft ? offsetX * scale : w - offsetX * scale - textW - gap - markW;
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(watermark, null, new RectF(markLeft, bottom - markH, markLeft + markW, bottom), new Paint(Paint.FILTER_BITMAP_FLAG));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = bottom - markH / 2 - (fm.ascent + fm.descent) / 2;
        canvas.drawText(s, markLeft + markW + gap, baseline, textPaint);
        return result;
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final boolean onlyCamera;
        private int count = 1;

        AlbumBuilder(Activity activity, boolean onlyCamera) {
            this.activity = activity;
            this.onlyCamera = onlyCamera;
        }

        /** Authority of the app's FileProvider; the host's camera stores the picture itself here. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /** Most photos that may be picked at once. */
        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** Menus of the album screen; the host's picker has none, so there is nothing to hide. */
        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        /** Asks the host for photos; the answer arrives in onActivityResult(requestCode, …). */
        public void start(int requestCode) {
            Intent intent;
            if (onlyCamera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Only switches multiple picking; count caps nothing here, unlike EasyPhotos'
                // album.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            }
            // The host replies in its own form, a content Uri as data, not the Photo list under
            // RESULT_PHOTOS that EasyPhotos returns.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
