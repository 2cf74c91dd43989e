// Stand-in for update_app (com.vector.update_app): the library runs its download in this
// Service; here UpdateAppManager.download runs it through the given HttpManager, and only the
// callback interface the app implements is kept.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress 0..1 of totalSize bytes. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** The app installs the downloaded file itself here (and returns true). */
        boolean onFinish(File file);

        void onError(String msg);

        /** Not called by this stand-in (it has no notification to replace). */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
