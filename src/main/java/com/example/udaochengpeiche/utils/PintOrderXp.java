/*
 * Draws freight waybill receipts and parcel labels for a Yundan order and prints them on a
 * zpBluetoothPrinter that the caller has already obtained. Each print method is one complete job:
 * it calls pageSetup, issues a run of drawText, drawLine, drawQrCode or drawBarCode calls, and
 * ends with print. Fee strings on the order are parsed with Double.parseDouble, with an empty
 * string treated as 0. Several methods read the stored yunFeiType preference to decide how a "到付"
 * fee is shown. The label methods may write order.date back into the order they are given, and
 * PintOrderBq writes the shared mshiptype field on the singleton.
 */
package com.example.udaochengpeiche.utils;

import android.text.TextUtils;

import com.example.udaochengpeiche.bean.GuangGaoBean;

import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class PintOrderXp {
    private int counter = 0;

    /**
     * Lazily created shared instance, returned by getInstance. Since callers share it, any field
     * set by one print call is still there for the next call.
     */
    private static PintOrderXp instance;

    /**
     * Synchronized so that two threads calling this for the first time at once still end up with
     * one instance. The class declares no constructor, so `new PintOrderXp()` stays possible
     * elsewhere.
     */
    public static synchronized PintOrderXp getInstance() {
        if (instance == null) {
            instance = new PintOrderXp();
        }
        return instance;
    }

    /**
     * Prints the customer copy, whose date line is tagged "(客户联)". The page grows to fit the text
     * entries in data below the fixed layout. Order_All_price and order.date must parse as
     * numbers, or a NumberFormatException escapes before anything prints. yffs and data must not
     * be null.
     */
    public void PintKehuXp(zpBluetoothPrinter zpSDK, Yundan order, String yffs, String hds, String tab, List<GuangGaoBean.DataDTO> data) {
        double ztf = Double.parseDouble(order.Order_All_price);
        if (yffs.equals("到付")) {
            // For 到付 this takes Order_Pay out of the printed total. It applies when the stored
            // yunFeiType is not "1" and is not empty. An empty Order_Pay counts as 0.
            if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                ztf = ztf - Double.parseDouble(TextUtils.isEmpty(order.Order_Pay) ? "0" : order.Order_Pay);
            }
        }
        // gg is the extra page height taken by advert text. Each "text" entry adds its content
        // length plus 20. For example, two text entries of lengths 30 and 10 give gg = 50 + 30 =
        // 80, so the page height is 900 + 80 + 60 = 1040.
        int gg = 0;
        // With no memo and no entries, the page is a fixed 900 high. A non-empty memo with an
        // empty list still takes the else branch, giving 900 + 0 + 60 = 960.
        if (TextUtils.isEmpty(order.Order_Memo) && data.size() <= 0) {
            zpSDK.pageSetup(750, 900);
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType().equals("text")) {
                    gg += data.get(i).getContent().length() + 20;
                }
            }
            zpSDK.pageSetup(750, 900 + gg + 60);
            // tt is the running offset of each text block below y = 835, starting 20 lower. It
            // grows by the same nn + 20 step that gg summed, so the blocks fill exactly the height
            // gg reserved.
            int tt = 20;
            if (data.size() == 0) {
                tt = 0;
            }
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType().equals("text")) {
                    // Newlines are stripped from the printed text, but nn still counts them,
                    // because it uses the original content length. This keeps the block height and
                    // the tt step equal to what gg reserved. With lengths 30 and 10, the blocks
                    // are drawn at y = 855 and y = 905.
                    String s = data.get(i).getContent().replace("\n", "");
                    int nn = data.get(i).getContent().length();
                    zpSDK.drawText(0, 835 + tt, 580, nn, s, 2, 0, 0, false, false);
                    tt += nn + 20;
                }
            }
            // The closing rule sits 30 below 835 + gg. With gg = 80 it lands at y = 945, inside
            // the 1040-high page.
            zpSDK.drawLine(2, 20, 835 + gg + 30, 548, 835 + gg + 30, true);

        }
        // The QR code holds a tracking URL built from the bill id with type=2. The label methods
        // print the same URL.
        zpSDK.drawQrCode(20, 30, "https://tracking.example/xqy?way_number=" + order.Order_BillId + "&type=2", 0, 1, 0);
        zpSDK.drawText(170, 30, order.Print_Title, 4, 0, 1, false, false);
        zpSDK.drawText(170, 90, "运单号：" + order.Order_BillId, 2, 0, 0, false, false);
        if (TextUtils.isEmpty(tab)) {
            // order.date is taken as epoch milliseconds. tab and "(客户联)" are joined into the
            // pattern string given to UtilBox.getDataStr, not appended after the formatted date.
            zpSDK.drawText(170, 150, "日  期：" + UtilBox.getDataStr(Long.parseLong(order.date), "yyyy-MM-dd HH:mm " + tab + "(客户联)"), 2, 0, 0, false, false);
        } else {
            zpSDK.drawText(170, 150, "日  期：" + UtilBox.getDataStr(Long.parseLong(order.date), "yyyy-MM-dd HH:mm " + tab + "(客户联)"), 2, 0, 0, false, false);
        }

        zpSDK.drawLine(2, 20, 190, 548, 190, true);

        zpSDK.drawText(20, 220, order.Order_Begin + "→" + order.Order_EndPosName + "(" + order.Order_End + ")", 4, 0, 1, false, false);
        zpSDK.drawLine(6, 20, 280, 548, 280, true);
        zpSDK.drawText(20, 310, "发：" + order.Order_ConsignorName, 3, 0, 1, false, false);
        zpSDK.drawText(300, 310, order.Order_ConsignorTel, 3, 0, 1, false, false);
        zpSDK.drawText(20, 350, "收：" + order.Order_ReceiveName, 3, 0, 1, false, false);
        zpSDK.drawText(300, 350, order.Order_ReceiveTel, 3, 0, 1, false, false);

        zpSDK.drawLine(2, 15, 390, 548, 390, true);
        zpSDK.drawText(20, 410, "货名：", 3, 0, 0, false, false);
        zpSDK.drawText(110, 410, order.Order_GoodName, 3, 0, 1, false, false);
        zpSDK.drawText(300, 410, "件数：", 3, 0, 0, false, false);
        zpSDK.drawText(395, 410, order.Order_GoodNum, 3, 0, 1, false, false);
        zpSDK.drawText(20, 450, "包装：" + (TextUtils.isEmpty(order.Order_Package) ? "" : order.Order_Package), 3, 0, 0, false, false);
        zpSDK.drawText(300, 450, hds, 3, 0, 0, false, false);
        zpSDK.drawText(20, 490, "重量：", 3, 0, 0, false, false);
        zpSDK.drawText(110, 490, TextUtils.isEmpty(order.Order_Weight) ? "" : order.Order_Weight + "kg", 3, 0, 0, false, false);
        zpSDK.drawText(300, 490, "体积：", 3, 0, 0, false, false);
        zpSDK.drawText(395, 490, TextUtils.isEmpty(order.Order_Volume) ? "" : order.Order_Volume + "方", 3, 0, 0, false, false);
        zpSDK.drawLine(2, 20, 530, 548, 530, true);
        // The payment line matches the deduction made above. When 到付 meets the yunFeiType
        // condition, only the label is drawn and the amount is left out. In every other case,
        // Order_Pay is shown through removeZero2.
        if (yffs.equals("到付")) {
            if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                zpSDK.drawText(20, 550, yffs + "：", 3, 0, 1, false, false);
            } else {
                zpSDK.drawText(20, 550, yffs + "：", 3, 0, 0, false, false);
                zpSDK.drawText(110, 550, UtilBox.removeZero2(order.Order_Pay), 3, 0, 1, false, false);
            }
        } else {
            zpSDK.drawText(20, 550, yffs + "：", 3, 0, 0, false, false);
            zpSDK.drawText(110, 550, UtilBox.removeZero2(order.Order_Pay), 3, 0, 1, false, false);
        }

        // The optional fees below share one rule. An empty string counts as 0, and only the
        // integer part is printed, and only when it is above 0. For example, "12.8" prints 12,
        // while "0.5", "0" or a negative value leaves the field blank.
        double zztf = Double.parseDouble(TextUtils.isEmpty(order.Order_InTranFee) ? "0" : order.Order_InTranFee);
        zpSDK.drawText(300, 550, "中转费：" + (Double.valueOf(zztf).intValue() > 0 ? (Double.valueOf(zztf).intValue() + "") : ""), 3, 0, 0, false, false);

        double dstf = Double.parseDouble(TextUtils.isEmpty(order.Order_Payment) ? "0" : order.Order_Payment);
        zpSDK.drawText(20, 590, "代收：" + (Double.valueOf(dstf).intValue() > 0 ? (Double.valueOf(dstf).intValue() + "") : ""), 3, 0, 0, false, false);

        double shf = Double.parseDouble(TextUtils.isEmpty(order.Order_DeliveryFee) ? "0" : order.Order_DeliveryFee);
        zpSDK.drawText(300, 590, "送货费：" + (Double.valueOf(shf).intValue() > 0 ? (Double.valueOf(shf).intValue() + "") : ""), 3, 0, 0, false, false);

        double bxf = Double.parseDouble(TextUtils.isEmpty(order.Order_PremPrice) ? "0" : order.Order_PremPrice);
        zpSDK.drawText(20, 640, "保价：" + (Double.valueOf(bxf).intValue() > 0 ? (Double.valueOf(bxf).intValue() + "") : ""), 3, 0, 0, false, false);
        double wzf = Double.parseDouble(TextUtils.isEmpty(order.Order_NeTranFee) ? "0" : order.Order_NeTranFee);
        zpSDK.drawText(300, 640, "外转费：" + (Double.valueOf(wzf).intValue() > 0 ? (Double.valueOf(wzf).intValue() + "") : ""), 3, 0, 0, false, false);

        // The total is ztf after any 到付 deduction. For example, a price of "100", an Order_Pay of
        // "30" and a yunFeiType of "2" give 70.0, which is turned into the text "70.0" before
        // removeZero2.
        zpSDK.drawText(20, 690, "总计：", 3, 0, 0, false, false);
        zpSDK.drawText(300, 690, order.Order_CarryType, 3, 0, 1, false, false);
        zpSDK.drawText(135, 690, UtilBox.removeZero2(ztf + ""), 3, 0, 1, false, false);

        zpSDK.drawText(20, 740, "备注：" + order.Order_Remarks, 3, 0, 1, false, false);

        // The print time comes from the device clock at the moment of printing, unlike the order
        // date above.
        zpSDK.drawText(20, 790, "客服:" + order.Order_MecTel, 2, 0, 0, false, false);
        zpSDK.drawText(220, 790, "打印时间:" + UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
        zpSDK.drawLine(2, 20, 840, 548, 840, true);

        // Both receipts pass (0, 0) to print, while the label methods pass (0, 1).
        zpSDK.print(0, 0);
    }

    /**
     * Prints a single string with the page height derived from its length, 60 + nn + 80. For
     * "hello", nn = 5, so the page is 145 high and the rule is at y = 65.
     */
    public void test(zpBluetoothPrinter zpSDK, String str) {
        int nn = str.length();
        zpSDK.pageSetup(750, 60 + nn + 80);
        zpSDK.drawText(0, 0, 580, nn, str, 2, 0, 0, false, false);
        zpSDK.drawLine(2, 20, nn + 60, 548, nn + 60, true);

        zpSDK.print(0, 0);
    }

    /**
     * Prints the stub copy, whose date line is tagged "(存根)". Its page is a fixed 950 high with no
     * advert area, and it adds the order maker and a customer signature line. Here Order_Pay is
     * always shown and the total is printed straight from Order_All_price, with no 到付 deduction
     * and no yunFeiType check.
     */
    public void PintCungenXp(zpBluetoothPrinter zpSDK, Yundan order, String yffs, String hds, String tab) {
        zpSDK.pageSetup(750, 950);
        zpSDK.drawText(20, 30, order.Print_Title, 4, 0, 1, false, false);
        zpSDK.drawText(20, 90, "制单人：" + order.MakeOrder_Person, 2, 0, 0, false, false);
        zpSDK.drawText(20, 120, "运单号：" + order.Order_BillId, 2, 0, 0, false, false);
        // The QR content is the bill id followed by "001", so bill "A12" gives "A12001". It is not
        // the tracking URL used on the customer copy.
        zpSDK.drawQrCode(360, 70, order.Order_BillId + "001", 0, 1, 0);
        if (TextUtils.isEmpty(tab)) {
            // Same date handling as the customer copy: order.date must be numeric milliseconds,
            // and tab goes into the format pattern.
            zpSDK.drawText(20, 180, "日  期：" + UtilBox.getDataStr(Long.parseLong(order.date), "yyyy-MM-dd HH:mm " + tab + "(存根)"), 2, 0, 0, false, false);
        } else {
            zpSDK.drawText(20, 180, "日  期：" + UtilBox.getDataStr(Long.parseLong(order.date), "yyyy-MM-dd HH:mm " + tab + "(存根)"), 2, 0, 0, false, false);
        }

        zpSDK.drawLine(2, 20, 220, 548, 220, true);

        zpSDK.drawText(20, 250, order.Order_Begin + "→" + order.Order_EndPosName + "(" + order.Order_End + ")", 4, 0, 1, false, false);
        zpSDK.drawLine(6, 20, 310, 548, 310, true);
        zpSDK.drawText(20, 340, "发：" + order.Order_ConsignorName, 3, 0, 1, false, false);
        zpSDK.drawText(300, 340, order.Order_ConsignorTel, 3, 0, 1, false, false);
        zpSDK.drawText(20, 380, "收：" + order.Order_ReceiveName, 3, 0, 1, false, false);
        zpSDK.drawText(300, 380, order.Order_ReceiveTel, 3, 0, 1, false, false);

        zpSDK.drawLine(2, 15, 420, 548, 420, true);
        zpSDK.drawText(20, 440, "货名：", 3, 0, 0, false, false);
        zpSDK.drawText(110, 440, order.Order_GoodName, 3, 0, 1, false, false);
        zpSDK.drawText(300, 440, "件数：", 3, 0, 0, false, false);
        zpSDK.drawText(395, 440, order.Order_GoodNum, 3, 0, 1, false, false);
        zpSDK.drawText(20, 480, "包装：" + (TextUtils.isEmpty(order.Order_Package) ? "" : order.Order_Package), 3, 0, 0, false, false);
        zpSDK.drawText(300, 480, hds, 3, 0, 0, false, false);
        zpSDK.drawText(20, 520, "重量：", 3, 0, 0, false, false);
        zpSDK.drawText(110, 520, TextUtils.isEmpty(order.Order_Weight) ? "" : order.Order_Weight + "kg", 3, 0, 0, false, false);
        zpSDK.drawText(300, 520, "体积：", 3, 0, 0, false, false);
        zpSDK.drawText(395, 520, TextUtils.isEmpty(order.Order_Volume) ? "" : order.Order_Volume + "方", 3, 0, 0, false, false);
        zpSDK.drawLine(2, 20, 560, 548, 560, true);
        // Unlike the customer copy, the amount is printed whatever yffs and yunFeiType are.
        zpSDK.drawText(20, 580, yffs + "：", 3, 0, 0, false, false);
        zpSDK.drawText(110, 580, UtilBox.removeZero2(order.Order_Pay), 3, 0, 1, false, false);

        // The fees follow the same rule as the customer copy: an empty string is 0, and only a
        // positive integer part is printed.
        double zztf = Double.parseDouble(TextUtils.isEmpty(order.Order_InTranFee) ? "0" : order.Order_InTranFee);
        zpSDK.drawText(300, 580, "中转费：" + (Double.valueOf(zztf).intValue() > 0 ? (Double.valueOf(zztf).intValue() + "") : ""), 3, 0, 0, false, false);

        double dstf = Double.parseDouble(TextUtils.isEmpty(order.Order_Payment) ? "0" : order.Order_Payment);
        zpSDK.drawText(20, 620, "代收：" + (Double.valueOf(dstf).intValue() > 0 ? (Double.valueOf(dstf).intValue() + "") : ""), 3, 0, 0, false, false);

        double shf = Double.parseDouble(TextUtils.isEmpty(order.Order_DeliveryFee) ? "0" : order.Order_DeliveryFee);
        zpSDK.drawText(300, 620, "送货费：" + (Double.valueOf(shf).intValue() > 0 ? (Double.valueOf(shf).intValue() + "") : ""), 3, 0, 0, false, false);

        double bxf = Double.parseDouble(TextUtils.isEmpty(order.Order_PremPrice) ? "0" : order.Order_PremPrice);
        zpSDK.drawText(20, 670, "保价：" + (Double.valueOf(bxf).intValue() > 0 ? (Double.valueOf(bxf).intValue() + "") : ""), 3, 0, 0, false, false);
        double wzf = Double.parseDouble(TextUtils.isEmpty(order.Order_NeTranFee) ? "0" : order.Order_NeTranFee);
        zpSDK.drawText(300, 670, "外转费：" + (Double.valueOf(wzf).intValue() > 0 ? (Double.valueOf(wzf).intValue() + "") : ""), 3, 0, 0, false, false);

        zpSDK.drawText(20, 720, "总计：", 3, 0, 0, false, false);
        // The total is the raw Order_All_price string passed through removeZero2, so it is never
        // reduced by Order_Pay.
        zpSDK.drawText(135, 720, UtilBox.removeZero2(order.Order_All_price), 3, 0, 1, false, false);
        zpSDK.drawText(300, 720, order.Order_CarryType, 3, 0, 1, false, false);

        zpSDK.drawText(20, 770, "备注：" + order.Order_Remarks, 3, 0, 1, false, false);
        zpSDK.drawText(20, 820, "客户签字：", 3, 0, 1, false, false);
        zpSDK.drawLine(2, 20, 900, 548, 900, true);

        zpSDK.print(0, 0);
    }

    /**
     * 客户标签
     */
    public void PintKehuBq(zpBluetoothPrinter zpSDK, Yundan order, String yffs, int WBCount, String[] str) {

        if (order.date == null) {
            order.date = order.ST_InStoreTime;
        }
        // Assembles text of the form {"type":2,"build":"<bill id>","mech_id":"<wuLiuCode value>"},
        // with the two values inserted as they are.
        StringBuilder strBuffer = new StringBuilder();
        //进行一些拼串操作
        strBuffer.append("{");
        strBuffer.append("\"type\":");
        strBuffer.append("2");
        strBuffer.append(",");
        strBuffer.append("\"build\":");
        strBuffer.append("\"");
        strBuffer.append(order.Order_BillId);
        strBuffer.append("\"");
        strBuffer.append(",");
        strBuffer.append("\"mech_id\":");
        strBuffer.append("\"");
        strBuffer.append(SharedPreferenceUtil.getStringData(MyUrl.wuLiuCode));
        strBuffer.append("\"");
        strBuffer.append("}");

        strBuffer.toString();
        // Labels use a 568 × 400 page, narrower and far shorter than the 750-wide receipts.
        zpSDK.pageSetup(568, 400);
        zpSDK.drawText(20, 10, order.Print_Title, 4, 0, 0, false, false);
        zpSDK.drawText(280, 30, "客服:" + SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua), 2, 0, 0, false, false);
        zpSDK.drawLine(1, 10, 64, 548, 64, true);
        zpSDK.drawText(20, 74, order.Order_BillId + " " + order.Order_End, 4, 0, 0, false, false);
        zpSDK.drawText(20, 134, "收：" + order.Order_ReceiveName + "  " + order.Order_ReceiveTel, 2, 0, 0, false, false);
        zpSDK.drawText(20, 164, "发：" + order.Order_ConsignorName + "  " + order.Order_ConsignorTel, 2, 0, 0, false, false);
        zpSDK.drawLine(1, 10, 204, 340, 204, true);
        zpSDK.drawQrCode(370, 134, "https://tracking.example/xqy?way_number=" + order.Order_BillId + "&type=2", 0, 0, 0);
        zpSDK.drawText(20, 214, "货名：" + order.Order_GoodName, 2, 0, 0, false, false);
        zpSDK.drawText(220, 214, "件数：" + order.Order_GoodNum, 2, 0, 0, false, false);
        // On a label, a 到付 fee that meets the yunFeiType condition prints as ": 0" rather than
        // being left out. Otherwise Order_Pay goes through removeZero2.
        if (yffs.equals("到付")) {
            if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                zpSDK.drawText(20, 254, yffs + ": 0", 2, 0, 0, false, false);
            } else {
                zpSDK.drawText(20, 254, yffs + ": " + UtilBox.removeZero2(order.Order_Pay), 2, 0, 0, false, false);
            }
        } else {
            zpSDK.drawText(20, 254, yffs + ": " + UtilBox.removeZero2(order.Order_Pay), 2, 0, 0, false, false);
        }
        zpSDK.drawText(220, 254, "包装：" + (TextUtils.isEmpty(order.Order_Package) ? "" : order.Order_Package), 2, 0, 0, false, false);

        // The transit fee is printed as its raw string, or 0 when empty. The goods payment shows
        // only its integer part, so "250.7" prints 250. A non-numeric Order_Payment makes
        // Double.valueOf throw.
        zpSDK.drawText(20, 294, "中转费：" + (TextUtils.isEmpty(order.Order_InTranFee) ? 0 + "" : order.Order_InTranFee), 2, 0, 0, false, false);
        zpSDK.drawText(220, 294, "货款：" + (TextUtils.isEmpty(order.Order_Payment) ? 0 + "" : Double.valueOf(order.Order_Payment).intValue() + ""), 2, 0, 0, false, false);
        // This label prints Order_All_price unformatted, while the reprint and numbered variants
        // pass it through removeZero2.
        zpSDK.drawText(20, 324, "合计：" + order.Order_All_price, 2, 0, 0, false, false);
        zpSDK.drawText(290, 334, UtilBox.getDataStr(Long.parseLong(order.date), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
        // The two notice lines sit at y = 269 and 289, to the right of the QR code.
        zpSDK.drawText(360, 269, "易碎品保丢不保碎", 2, 0, 0, false, false);
        zpSDK.drawText(360, 289, "未保价按运费2倍赔", 2, 0, 0, false, false);
        zpSDK.print(0, 1);
    }

    /**
     * 客户标签
     */
    public void PintKehuBqBD(zpBluetoothPrinter zpSDK, Yundan order, String yffs, int WBCount, String[] str) {

        // Same fallback as the customer label: a null date is replaced by ST_InStoreTime on the
        // caller's order.
        if (order.date == null) {
            order.date = order.ST_InStoreTime;
        }
        StringBuilder strBuffer = new StringBuilder();
        //进行一些拼串操作
        strBuffer.append("{");
        strBuffer.append("\"type\":");
        strBuffer.append("2");
        strBuffer.append(",");
        strBuffer.append("\"build\":");
        strBuffer.append("\"");
        strBuffer.append(order.Order_BillId);
        strBuffer.append("\"");
        strBuffer.append(",");
        strBuffer.append("\"mech_id\":");
        strBuffer.append("\"");
        strBuffer.append(SharedPreferenceUtil.getStringData(MyUrl.wuLiuCode));
        strBuffer.append("\"");
        strBuffer.append("}");

        strBuffer.toString();
        zpSDK.pageSetup(568, 400);
        zpSDK.drawText(20, 10, order.Print_Title, 4, 0, 0, false, false);
        // The only marking of a reprint is the "(补打)" prefix before the service phone number.
        zpSDK.drawText(280, 30, "(补打)客服:" + SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua), 2, 0, 0, false, false);
        zpSDK.drawLine(1, 10, 64, 548, 64, true);
        zpSDK.drawText(20, 74, order.Order_BillId + " " + order.Order_End, 4, 0, 0, false, false);
        zpSDK.drawText(20, 134, "收：" + order.Order_ReceiveName + "  " + order.Order_ReceiveTel, 2, 0, 0, false, false);
        zpSDK.drawText(20, 164, "发：" + order.Order_ConsignorName + "  " + order.Order_ConsignorTel, 2, 0, 0, false, false);
        zpSDK.drawLine(1, 10, 204, 340, 204, true);
        zpSDK.drawQrCode(370, 134, "https://tracking.example/xqy?way_number=" + order.Order_BillId + "&type=2", 0, 0, 0);
        zpSDK.drawText(20, 214, "货名：" + order.Order_GoodName, 2, 0, 0, false, false);
        zpSDK.drawText(220, 214, "件数：" + order.Order_GoodNum, 2, 0, 0, false, false);
        if (yffs.equals("到付")) {
            if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                zpSDK.drawText(20, 254, yffs + ": 0", 2, 0, 0, false, false);
            } else {
                zpSDK.drawText(20, 254, yffs + ": " + UtilBox.removeZero2(order.Order_Pay), 2, 0, 0, false, false);
            }
        } else {
            zpSDK.drawText(20, 254, yffs + ": " + UtilBox.removeZero2(order.Order_Pay), 2, 0, 0, false, false);
        }
        // The fee and payment lines below follow the customer label: the transit fee is raw, and
        // the goods payment is truncated to an integer.
        zpSDK.drawText(220, 254, "包装：" + (TextUtils.isEmpty(order.Order_Package) ? "" : order.Order_Package), 2, 0, 0, false, false);

        zpSDK.drawText(20, 294, "中转费：" + (TextUtils.isEmpty(order.Order_InTranFee) ? 0 + "" : order.Order_InTranFee), 2, 0, 0, false, false);
        zpSDK.drawText(220, 294, "货款：" + (TextUtils.isEmpty(order.Order_Payment) ? 0 + "" : Double.valueOf(order.Order_Payment).intValue() + ""), 2, 0, 0, false, false);

        // The total goes through removeZero2 here.
        zpSDK.drawText(20, 324, "合计：" + UtilBox.removeZero2(order.Order_All_price), 2, 0, 0, false, false);
        zpSDK.drawText(290, 334, UtilBox.getDataStr(Long.parseLong(order.date), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
        // The notices are placed 10 lower than on the customer label, at y = 279 and 309.
        zpSDK.drawText(360, 279, "易碎品保丢不保碎", 2, 0, 0, false, false);
        zpSDK.drawText(360, 309, "未保价按运费2倍赔", 2, 0, 0, false, false);
        zpSDK.print(0, 1);
    }

    /**
     * Text for the transport mode, set only by PintOrderBq. Because the instance is a shared
     * singleton, a code outside 1 to 4 leaves the value from an earlier call, or null if none was
     * set.
     */
    private String mshiptype;

    /**
     * v1标签
     */
    public void PintOrderBq(zpBluetoothPrinter zpSDK, Yundan order, int wbrk, String[] str, int jianshu) {

        // Maps Order_TransType 1, 2, 3 and 4 to their mode text. Other codes assign nothing.
        int shiptype = order.Order_TransType;
        if (shiptype == 1) {
            mshiptype = "陆运";
        } else if (shiptype == 2) {
            mshiptype = "铁路运";
        } else if (shiptype == 3) {
            mshiptype = "水运";
        } else if (shiptype == 4) {
            mshiptype = "航空";
        }

        if (order.date == null) {
            order.date = order.ST_InStoreTime;
        }

        zpSDK.pageSetup(568, 400);
        zpSDK.drawText(20, 10, order.Print_Title, 4, 0, 0, false, false);
        zpSDK.drawText(300, 30, "客服：" + SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua), 2, 0, 0, false, false);
        zpSDK.drawLine(1, 10, 64, 548, 64, true);
        zpSDK.drawText(20, 74, "到：" + order.Order_End, 4, 0, 0, false, false);
        zpSDK.drawText(20, 134, "收货人：", 2, 0, 0, false, false);
        zpSDK.drawText(140, 134, order.Order_ReceiveName + " " + order.Order_ReceiveTel, 3, 0, 0, false, false);
        zpSDK.drawText(20, 194, "货名： ", 2, 0, 0, false, false);
        zpSDK.drawText(140, 194, order.Order_GoodName, 3, 0, 0, false, false);
        zpSDK.drawText(300, 194, "包装： ", 2, 0, 0, false, false);
        zpSDK.drawText(380, 194, TextUtils.isEmpty(order.Order_Package) ? "" : order.Order_Package, 3, 0, 0, false, false);
        // Order_GoodNum must be a plain integer string for Integer.parseInt, or the label fails
        // before printing.
        int jiShu = Integer.parseInt(order.Order_GoodNum);
        // The barcode content is the bill id plus wbrk padded to three digits. Bill "A12" with
        // wbrk 7 gives "A12007". A wbrk of 1234 is not cut, giving "A121234".
        zpSDK.drawBarCode(20, 244, order.Order_BillId + String.format("%03d", wbrk), 128, false, 2, 60);
        // The piece counter reads wbrk over the total piece count, for example 7/20. The same
        // padded code is repeated as readable text below it.
        zpSDK.drawText(380, 244, wbrk + "/" + jiShu, 4, 0, 0, false, false);
        zpSDK.drawText(20, 314, order.Order_BillId + String.format("%03d", wbrk), 2, 0, 0, false, false);
        zpSDK.drawText(300, 314, UtilBox.getDataStr(Long.parseLong(order.date), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);

        zpSDK.print(0, 1);
    }

    /**
     * Prints the same layout as the customer label, but the two notice lines are replaced by a
     * large WBCount/piece-count counter. The total goes through removeZero2, and Order_GoodNum
     * must parse as an integer.
     */
    public void PintOrderBqNo(zpBluetoothPrinter zpSDK, Yundan order, String yffs, int WBCount, String[] str) {
        if (order.date == null) {
            order.date = order.ST_InStoreTime;
        }
        StringBuilder strBuffer = new StringBuilder();
        //进行一些拼串操作
        strBuffer.append("{");
        strBuffer.append("\"type\":");
        strBuffer.append("2");
        strBuffer.append(",");
        strBuffer.append("\"build\":");
        strBuffer.append("\"");
        strBuffer.append(order.Order_BillId);
        strBuffer.append("\"");
        strBuffer.append(",");
        strBuffer.append("\"mech_id\":");
        strBuffer.append("\"");
        strBuffer.append(SharedPreferenceUtil.getStringData(MyUrl.wuLiuCode));
        strBuffer.append("\"");
        strBuffer.append("}");

        strBuffer.toString();
        zpSDK.pageSetup(568, 400);
        zpSDK.drawText(20, 10, order.Print_Title, 4, 0, 0, false, false);
        zpSDK.drawText(280, 30, "客服:" + SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua), 2, 0, 0, false, false);
        zpSDK.drawLine(1, 10, 64, 548, 64, true);
        zpSDK.drawText(20, 74, order.Order_BillId + " " + order.Order_End, 4, 0, 0, false, false);
        zpSDK.drawText(20, 134, "收：" + order.Order_ReceiveName + "  " + order.Order_ReceiveTel, 2, 0, 0, false, false);
        zpSDK.drawText(20, 164, "发：" + order.Order_ConsignorName + "  " + order.Order_ConsignorTel, 2, 0, 0, false, false);
        zpSDK.drawLine(1, 10, 204, 340, 204, true);
        zpSDK.drawQrCode(370, 134, "https://tracking.example/xqy?way_number=" + order.Order_BillId + "&type=2", 0, 0, 0);
        zpSDK.drawText(20, 214, "货名：" + order.Order_GoodName, 2, 0, 0, false, false);
        zpSDK.drawText(220, 214, "件数：" + order.Order_GoodNum, 2, 0, 0, false, false);
        // The fee rule matches the customer label: 到付 with a yunFeiType that is non-empty and not
        // "1" prints ": 0".
        if (yffs.equals("到付")) {
            if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                zpSDK.drawText(20, 254, yffs + ": 0", 2, 0, 0, false, false);
            } else {
                zpSDK.drawText(20, 254, yffs + ": " + UtilBox.removeZero2(order.Order_Pay), 2, 0, 0, false, false);
            }
        } else {
            zpSDK.drawText(20, 254, yffs + ": " + UtilBox.removeZero2(order.Order_Pay), 2, 0, 0, false, false);
        }
        zpSDK.drawText(220, 254, "包装：" + (TextUtils.isEmpty(order.Order_Package) ? "" : order.Order_Package), 2, 0, 0, false, false);

        zpSDK.drawText(20, 294, "中转费：" + (TextUtils.isEmpty(order.Order_InTranFee) ? 0 + "" : order.Order_InTranFee), 2, 0, 0, false, false);
        zpSDK.drawText(220, 294, "货款：" + (TextUtils.isEmpty(order.Order_Payment) ? 0 + "" : Double.valueOf(order.Order_Payment).intValue() + ""), 2, 0, 0, false, false);

        zpSDK.drawText(20, 324, "合计：" + UtilBox.removeZero2(order.Order_All_price), 2, 0, 0, false, false);
        zpSDK.drawText(290, 334, UtilBox.getDataStr(Long.parseLong(order.date), "yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
        // For WBCount 3 and an Order_GoodNum of "10", the counter reads 3/10 at the spot the other
        // labels use for notices.
        int jiShu = Integer.parseInt(order.Order_GoodNum);
        zpSDK.drawText(400, 269, WBCount + "/" + jiShu, 4, 0, 0, false, false);
        zpSDK.print(0, 1);
    }
}
