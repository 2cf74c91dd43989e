/*
 * Listener for a file download, reporting start, finish and progress, and the file response on
 * success or error.
 */
package com.example.udaochengpeiche.interfaces;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public interface onDownloadFileListener {
    void onStart();

    void onFinish();

    void onError(Response<File> response);

    void onSuccess(Response<File> response);

    void onDownloadProgress(Progress progress);

}
