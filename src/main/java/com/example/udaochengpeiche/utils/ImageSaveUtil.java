/*
 * Writes bitmaps as image files into the shared DCIM folder, and turns image Uris back into file
 * paths. saveAlbum chooses its route by Android version. Before Q it writes a file through save
 * and asks the media scanner to index it. From Q on it inserts a MediaStore row, streams the
 * compressed bitmap into it, then publishes it. getFileAbsolutePath goes the other way, from a
 * file or content Uri to a readable file path.
 */
package com.example.udaochengpeiche.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把图片存进相册（DCIM），并把相册里的 Uri 换回文件路径（上传要用 File）
 */
public class ImageSaveUtil {

    /**
     * 存进相册，返回图片的 Uri，失败返回 null。文件名为 当前毫秒_质量.后缀，例如 1700000000000_100.JPG。
     * Android Q 以下直接写 DCIM 目录（要存储权限），Q 及以上经 MediaStore 写入。
     */
    public static Uri saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        // Only JPEG gets a custom suffix. Other formats use their enum name, so PNG gives "PNG".
        String suffix = Bitmap.CompressFormat.JPEG == format ? "JPG" : format.name();
        String fileName = System.currentTimeMillis() + "_" + quality + "." + suffix;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q, writing to the public directory needs the storage permission. Without it
            // nothing is written and null is returned.
            if (!isGranted(context)) {
                Log.e("ImageSaveUtil", "save to album need storage permission");
                return null;
            }
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(picDir, fileName);
            if (!save(bitmap, file, format, quality, recycle)) {
                return null;
            }
            Uri uri = Uri.parse("file://" + file.getAbsolutePath());
            // 通知相册扫描新文件
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);
            return uri;
        }
        Uri contentUri;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(format));
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
        // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are being
        // written.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(contentUri, values);
        if (uri == null) {
            return null;
        }
        OutputStream os = null;
        try {
            os = resolver.openOutputStream(uri);
            bitmap.compress(format, quality, os);
            values.clear();
            // Clearing the pending flag after the write makes the finished image visible in the
            // gallery.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed write the inserted row is deleted, so no empty entry is left behind.
            resolver.delete(uri, null, null);
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        // The bitmap is recycled only on success, since every failure path above returns first.
        // Below Q, save handles recycling itself.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return uri;
    }

    /**
     * 写入文件，成功返回 true
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        // Missing parent folders are created first so the output stream can open the file.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        boolean ret = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // The result is compress's own success flag, and an IOException leaves it false.
            ret = bitmap.compress(format, quality, os);
            // Recycling happens once compress has run, whatever it returned.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        return ret;
    }

    /**
     * 按写入格式给出媒体库的图片类型（媒体库不收 image/* 这样的通配类型）
     */
    public static String mimeType(Bitmap.CompressFormat format) {
        // Any format other than JPEG or PNG maps to image/webp.
        return Bitmap.CompressFormat.JPEG == format ? "image/jpeg"
                : Bitmap.CompressFormat.PNG == format ? "image/png" : "image/webp";
    }

    /**
     * 是否有写存储权限
     */
    public static boolean isGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * file:// 直接取路径；content:// 先查相册的文件路径，查不到就把内容复制到缓存目录，返回复制出的文件路径
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Asks the provider for its DATA column. A path is used only if that file exists on
            // disk.
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Otherwise the content is copied into the app cache, named after the Uri's last segment
        // plus .jpg. For example, a Uri ending in /media/42 becomes 42.jpg in the cache directory.
        File file = new File(context.getCacheDir(), uri.getLastPathSegment() + ".jpg");
        InputStream is = null;
        OutputStream os = null;
        try {
            is = resolver.openInputStream(uri);
            os = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
            }
        }
        return file.getAbsolutePath();
    }
}
