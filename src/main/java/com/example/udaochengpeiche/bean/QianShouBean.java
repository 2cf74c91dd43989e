/*
 * Holds just an int code for a sign-off result, 0 if never assigned.
 */
package com.example.udaochengpeiche.bean;

/**
 * 签收结果。
 */
public class QianShouBean {

    private int code;

    public int getCode() {
        return code;
    }
}
