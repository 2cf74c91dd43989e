/*
 * Message object carrying one string set at construction, with no getter.
 */
package com.example.udaochengpeiche.busmsg;

public class FinishMsg {

    private String str;

    public FinishMsg(String str) {
        this.str = str;
    }
}
