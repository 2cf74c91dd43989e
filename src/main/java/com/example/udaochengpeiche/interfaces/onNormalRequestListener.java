/*
 * Callback for a plain request, reporting upload progress and the string response on success or
 * error.
 */
package com.example.udaochengpeiche.interfaces;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface onNormalRequestListener {

    void onUploadProgress(Progress progress);

    void onSuccess(Response<String> response);

    void onError(Response<String> response);

}
