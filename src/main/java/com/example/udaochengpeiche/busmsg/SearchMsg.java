/*
 * Message pairing a tab index string with a search keyword, both set in the constructor and read
 * by getters.
 */
package com.example.udaochengpeiche.busmsg;

/**
 * 我的运单的搜索消息：type 为标签页序号（"0" 未处理、"1" 已外转、"2" 已签收），str 为运单号关键字
 */
public class SearchMsg {

    String type;
    String str;

    public SearchMsg(String type, String str) {
        this.type = type;
        this.str = str;
    }

    public String getType() {
        return type;
    }

    public String getStr() {
        return str;
    }
}
