/*
 * Holds an int code and the result as a String, so callers must parse any number they need from
 * it.
 */
package com.example.udaochengpeiche.bean;

/**
 * 分拨运费计算结果。
 */
public class JiSuanYunFeiBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
