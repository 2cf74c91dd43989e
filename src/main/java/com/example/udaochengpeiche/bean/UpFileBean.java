package com.example.udaochengpeiche.bean;

/**
 * Reply of the file upload: data is the stored file's path on the server.
 */
public class UpFileBean {

    private int code;
    private String msg;
    /**
     * The path exactly as the server returned it; null if the reply has no data.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
