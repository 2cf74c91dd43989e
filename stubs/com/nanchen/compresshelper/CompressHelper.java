// Stand-in for CompressHelper (com.nanchen.compresshelper): only the members this app calls.
// Really compresses: decodes the picture with BitmapFactory, scales it down to fit 720x960,
// and writes it in the chosen format and quality into the app's cache directory.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressHelper {

    private static volatile CompressHelper defaultInstance;

    private final File destinationDir;
    private int maxWidth = 720;
    private int maxHeight = 960;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String fileName;

    private CompressHelper(Context context) {
        destinationDir = context.getApplicationContext().getCacheDir();
    }

    public static CompressHelper getDefault(Context context) {
        if (defaultInstance == null) {
            synchronized (CompressHelper.class) {
                if (defaultInstance == null) {
                    defaultInstance = new CompressHelper(context);
                }
            }
        }
        return defaultInstance;
    }

    /** Returns the compressed copy of file (the original stays as it is). */
    public File compressToFile(File file) {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Unlike CompressHelper, which turns the bitmap by the photo's EXIF orientation, this stub
        // decodes the pixels as stored and applies no rotation.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (ratio < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }

        String name = fileName;
        if (name == null) {
            name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(0, dot);
            }
        }
        String ext = compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
                : compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File out = new File(destinationDir, name + ext);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
        return out;
    }

    public static class Builder {
        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            helper.compressFormat = format;
            return this;
        }

        /** Name of the written file, without its extension. */
        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
