// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, handing requests on to OkHttp.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Callback of one request. onStart runs on the calling thread before the request is sent;
 * onSuccess or onError, then onFinish run on the Android main thread. convertResponse runs on
 * OkHttp's thread and turns the raw response into the body. uploadProgress is never called here.
 */
public abstract class AbsCallback<T> {

    /**
     * OkGo's onStart gets the request; this gets none.
     */
    public void onStart() {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }
}
