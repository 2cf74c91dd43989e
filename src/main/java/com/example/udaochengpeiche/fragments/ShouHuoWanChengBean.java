/*
 * Carries a result's integer code and text message, exposed read-only through getters.
 */
package com.example.udaochengpeiche.fragments;

/**
 * 一键接货/送货结果；JieHuoFrg、SongHuoFrg 不加 import 直接用它，所以放在本包。
 */
public class ShouHuoWanChengBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
