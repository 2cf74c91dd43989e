/*
 * Bundles eight totals as strings for a receiver to read. The constructor takes them in a fixed
 * order: ps, js, xf, tf, zl, tj, dshk, hk. Swapping two arguments still compiles but yields wrong
 * totals. TongJiMsg2 and TongJiMsg3 share this shape but are separate types, so receivers can tell
 * the lists apart by class.
 */
package com.example.udaochengpeiche.busmsg;

/**
 * 未处理列表的合计：票数、件数、现付、提付、重量、体积、代收货款、回扣
 */
public class TongJiMsg1 {

    String ps;
    String js;
    String xf;
    String tf;
    String zl;
    String tj;
    String dshk;
    String hk;

    public TongJiMsg1(String ps, String js, String xf, String tf, String zl, String tj, String dshk, String hk) {
        this.ps = ps;
        this.js = js;
        this.xf = xf;
        this.tf = tf;
        this.zl = zl;
        this.tj = tj;
        this.dshk = dshk;
        this.hk = hk;
    }

    public String getPs() {
        return ps;
    }

    public String getJs() {
        return js;
    }

    public String getXf() {
        return xf;
    }

    public String getTf() {
        return tf;
    }

    public String getZl() {
        return zl;
    }

    public String getTj() {
        return tj;
    }

    public String getDshk() {
        return dshk;
    }

    public String getHk() {
        return hk;
    }
}
