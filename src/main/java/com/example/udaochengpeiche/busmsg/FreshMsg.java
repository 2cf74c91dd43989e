/*
 * Message carrying one string, set at construction and read back.
 */
package com.example.udaochengpeiche.busmsg;

public class FreshMsg {

    private String str;

    public FreshMsg(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
