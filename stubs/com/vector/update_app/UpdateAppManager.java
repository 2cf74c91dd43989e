// Stand-in for update_app (com.vector.update_app): only the members this app calls.
// download() fetches the bean's apk URL into its target path with the bean's HttpManager and
// reports to the DownloadCallback on the main thread. The app's callback installs the finished file
// itself (its onFinish returns true), so nothing is installed here.
package com.vector.update_app;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    public static void download(final Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        String url = bean.getApkFileUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = context.getPackageName() + ".apk";
        }
        bean.getHttpManager().download(url, bean.getTargetPath(), fileName, new HttpManager.FileCallback() {
            private boolean maxSet;

            @Override
            public void onBefore() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                });
            }

            @Override
            public void onProgress(final float progress, final long totalSize) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!maxSet) {
                            maxSet = true;
                            callback.setMax(totalSize);
                        }
                        callback.onProgress(progress, totalSize);
                    }
                });
            }

            @Override
            public void onResponse(final File file) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(file);
                    }
                });
            }

            @Override
            public void onError(final String error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }
        });
    }
}
