/*
 * Listener for a file upload, reporting start, finish and progress, and the string response on
 * success or error.
 */
package com.example.udaochengpeiche.interfaces;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface onUploadFileListener {
    void onStart();

    void onFinish();

    void onError(Response<String> response);

    void onSuccess(Response<String> response);

    void onUploadProgress(Progress progress);

}
