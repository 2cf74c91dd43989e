package com.example.udaochengpeiche.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * The app's requests: POSTs with the given params, the body read as a String, results handed to
 * the listener on the main thread. The stored login token goes along with every request as a
 * "token" param.
 */
public class OkGoUtils {

    public static void normalRequest(String url, Context context, HttpParams params, final onNormalRequestListener listener) {
        post(url, params).execute(new StringCallback() {
            @Override
            public void uploadProgress(Progress progress) {
                // Only progress, success and error are forwarded here; start and finish are not,
                // unlike upLoadFile.
                listener.onUploadProgress(progress);
            }

            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                listener.onError(response);
            }
        });
    }

    /**
     * Used for sending the SMS code; the same request as normalRequest.
     */
    public static void normalRequest1(String url, Context context, HttpParams params, final onNormalRequestListener listener) {
        normalRequest(url, context, params, listener);
    }

    /**
     * Sends the params and the file (under fileKey) as a multipart POST.
     */
    public static void upLoadFile(String url, Context context, HttpParams params, String fileKey, File file, final onUploadFileListener listener) {
        // The file is put into the caller's own params object, so reusing that object sends the
        // file again.
        params.put(fileKey, file);
        post(url, params).execute(new StringCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void uploadProgress(Progress progress) {
                listener.onUploadProgress(progress);
            }

            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                listener.onError(response);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        });
    }

    /**
     * Every request is built here, so the token is added in one place.
     */
    private static PostRequest<String> post(String url, HttpParams params) {
        String token = SharedPreferenceUtil.getStringData("token");
        // With no stored token (an empty string) the request goes out without one.
        if (!TextUtils.isEmpty(token)) {
            // The token is written into the caller's HttpParams and stays there if the object is
            // reused.
            params.put("token", token);
        }
        return OkGo.<String>post(url).params(params);
    }
}
