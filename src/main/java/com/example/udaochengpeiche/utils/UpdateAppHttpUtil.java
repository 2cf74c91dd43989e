/*
 * Downloads a file for the update library with OkHttp and writes it to path/fileName. It reports
 * through FileCallback: onBefore first, then onProgress while bytes arrive. It ends with either
 * onResponse with the file or onError with a message.
 */
package com.example.udaochengpeiche.utils;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新的下载：把安装包下载到指定目录，并报告进度
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        callback.onBefore();
        final File file = new File(path, fileName);
        // enqueue runs the request and the callbacks below on OkHttp's background threads, not the
        // main thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("下载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    callback.onError("下载失败：" + response.code());
                    response.close();
                    return;
                }
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // Progress is the fraction done, so 4096 of 8192 bytes gives 0.5, with
                            // the total size passed alongside.
                            callback.onProgress(done * 1.0f / total, total);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("下载失败：" + e.getMessage());
                    return;
                }
                callback.onResponse(file);
            }
        });
    }
}
