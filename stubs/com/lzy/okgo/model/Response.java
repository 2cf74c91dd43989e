// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, handing requests on to OkHttp.
package com.lzy.okgo.model;

/**
 * Result of one request: the converted body on success, the exception on failure.
 */
public class Response<T> {

    private T body;
    private Throwable throwable;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        return response;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }
}
