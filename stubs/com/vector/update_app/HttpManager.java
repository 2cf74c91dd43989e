// Stand-in for update_app (com.vector.update_app): the network part the app supplies
// (its utils.UpdateAppHttpUtil implements this). Only downloading is used by this app.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    /** Downloads url into the directory path as fileName, reporting through callback. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** Before the first byte. */
        void onBefore();

        /** progress 0..1 of totalSize bytes. */
        void onProgress(float progress, long totalSize);

        void onResponse(File file);

        void onError(String error);
    }
}
