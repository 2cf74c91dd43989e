/*
 * Read-only holder of a reply's numeric code and message text, nothing more.
 */
package com.example.udaochengpeiche.bean;

public class YuChengJieBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
