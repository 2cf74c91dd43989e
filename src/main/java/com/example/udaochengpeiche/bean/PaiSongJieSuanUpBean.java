/*
 * Holds only an int code and msg text for a submit result, with no data payload.
 */
package com.example.udaochengpeiche.bean;

/**
 * 派送签收提交结果。
 */
public class PaiSongJieSuanUpBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
