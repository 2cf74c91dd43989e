/*
 * Message object holding one string set once, with no getter exposed.
 */
package com.example.udaochengpeiche.busmsg;

public class RenZhengMsg {

    private String str;

    public RenZhengMsg(String str) {
        this.str = str;
    }
}
