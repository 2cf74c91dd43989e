/*
 * Lays out and prints order labels and tickets by issuing a fixed sequence of static PrinterHelper
 * commands at hard-coded coordinates, filled with Yundan fields. Each public method sets a print
 * area first, then issues its text, line, QR and barcode commands, and ends with Print; the small
 * 400-high tickets call Form just before Print. keHuR and cunGenR print full-page copies, with
 * keHuR's page growing by the height of its text ads, while huoQianQ, huoQianNo, keHuQ and keHuQBD
 * print small per-piece or customer tickets. For collect payments ("到付"), the stored yunFeiType
 * preference decides whether the freight in Order_Pay is shown, zeroed or left out of totals. Bold
 * and magnification are set by separate calls ahead of the text they affect, so reordering calls
 * changes the output.
 */
package com.example.udaochengpeiche.utils;

import android.text.TextUtils;

import com.example.udaochengpeiche.bean.GuangGaoBean;

import cpcl.PrinterHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class HPRTPrinter {
    /**
     * Created on the first getInstance call and reused after that; the methods below read only
     * their arguments and stored preferences.
     */
    private static HPRTPrinter instance;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Synchronized so two threads making the first call at the same time cannot each create their
     * own instance.
     */
    public static synchronized HPRTPrinter getInstance() {
        if (instance == null) {
            instance = new HPRTPrinter();
        }
        return instance;
    }

    /**
     * Returns true once Print has been issued and false if anything inside the try throws. Two
     * steps run before the try: parsing Order_All_price and deducting Order_Pay. A malformed
     * amount there, or a null yffs, throws straight out of this method instead of returning false.
     */
    public boolean keHuR(Yundan yundan, String yffs, String hds, String buda, List<GuangGaoBean.DataDTO> adList) {
        // Double.parseDouble throws on an empty or null Order_All_price, so the caller must supply
        // a numeric total.
        double allPrice = Double.parseDouble(yundan.Order_All_price);
        if (yffs.equals("到付")) {
            // For collect-on-delivery, the freight in Order_Pay comes off the printed total only
            // when the stored freight type is neither "1" nor empty. An empty Order_Pay counts as 0. Example:
            // total 150 and Order_Pay 30 print 120.
            if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                allPrice -= Double.parseDouble(TextUtils.isEmpty(yundan.Order_Pay) ? "0" : yundan.Order_Pay);
            }
        }
        // Any failure from here on, such as a null adList, a non-numeric fee or a bad date, lands
        // in the catch. Commands already issued before the failure are not followed by Print.
        try {
            // The fixed 1100 size is used only when Order_Memo is empty and there are no ads. A
            // non-empty memo with no ads takes the computed branch: adTotalHeight stays 0, so the
            // size passed is 990 + 0 + 60 = 1050.
            if (TextUtils.isEmpty(yundan.Order_Memo) && adList.size() <= 0) {
                PrinterHelper.printAreaSize("0", "568", "1100", "1100", "1");
            } else {
                // Sums a height estimate plus 30 for each ad whose type is "text"; other ad types
                // add nothing and are not printed.
                int adTotalHeight = 0;
                for (int i = 0; i < adList.size(); i++) {
                    if (adList.get(i).getType().equals("text")) {
                        // Uses integer division: about 23 characters per row and 25 units per row.
                        // A 46-character ad gives (46 / 23) * 25 = 50, and a 20-character ad gives
                        // 0, so a single short line adds only its spacing.
                        int height = (adList.get(i).getContent().length() / 23) * 25;
                        // Once height / 23 exceeds 10, that is from 11 rows (275 units) up, 100 is
                        // taken off. A 253-character ad gives 11 * 25 = 275, and 275 / 23 = 11, so
                        // the height becomes 175. A 230-character ad gives 250, and 250 / 23 = 10,
                        // so it stays at 250.
                        if (height / 23 > 10) {//说明经历了2行以上
                            height = height - 100;
                        }
                        adTotalHeight += height;
                        // Each text ad also adds 30 for the gap around it, so one 46-character ad
                        // makes adTotalHeight 80.
                        adTotalHeight += 30;//空出上下间距
                    }
                }
                // The same value is passed twice and grows with the ads. With one 46-character ad
                // it is 990 + 80 + 60 = 1130.
                PrinterHelper.printAreaSize("0", "568", "" + (990 + adTotalHeight + 60), "" + (990 + adTotalHeight + 60), "1");
                // Offset below y = 970, where the ads begin. It starts 30 units under the
                // separator line drawn at 970 further down.
                int start = 30;
                if (adList.size() == 0) {//当没有广告信息时舍去默认的间隔
                    // When the list is empty, this branch is reached only because Order_Memo is
                    // non-empty. The closing line then lands at 970 + 0 + 30 = 1000.
                    start = 0;
                }
                for (int i = 0; i < adList.size(); i++) {
                    if (adList.get(i).getType().equals("text")) {
                        // Newlines are removed only from the printed text. The height on the next
                        // line is still measured on the raw content, so each newline counts as a
                        // character.
                        String content = adList.get(i).getContent().replace("\n", "");
                        int height = (adList.get(i).getContent().length() / 23) * 25;
                        if (height / 23 > 10) {
                            height = height - 100;
                        }
                        // AutLine gets a width of 550 for wrapping. With start = 30, the first ad
                        // is placed at y = 1000.
                        PrinterHelper.AutLine("20", "" + (970 + start), 550, 8, false, false, content);
                        // The row height plus 40 moves the next ad down. After one 46-character
                        // ad, start goes from 30 to 30 + 50 + 40 = 120.
                        start += height;
                        start += 40;
                    }
                }
                // Closes the ad area 30 below the last offset. In the one-ad example this is at y
                // = 970 + 120 + 30 = 1120.
                PrinterHelper.Line("20", "" + (970 + start + 30), "548", "" + (970 + start + 30), "4");
            }
            // The QR code at the top left encodes a URL carrying Order_BillId with type=2, the
            // same content used on the small tickets.
            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "20", "40",
                    "1", "4", "https://www.waybill.example/xqy?way_number=" + yundan.Order_BillId + "&type=2");
            //公司标题
            PrinterHelper.SetBold("1");//设置加粗为真
            // Magnification 2 applies only to the title. It is reset to 1 right after, so the
            // waybill number and date print at normal size.
            PrinterHelper.SetMag("2", "2");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "40", yundan.Print_Title);
            PrinterHelper.SetMag("1", "1");
            //运单号
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "90", "运单号：" + yundan.Order_BillId);
            //日期
            if (TextUtils.isEmpty(buda)) {
                // buda is appended after the date whether or not it is empty. yundan.date must
                // parse as a long, in the same millisecond form as the currentTimeMillis value
                // used for the print time.
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "150", "日  期：" + UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm") + " " + buda + "(客户联)");
            } else {
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "170", "150", "日  期：" + UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm") + " " + buda + "(客户联)");
            }
            PrinterHelper.Line("15", "190", "548", "190", "2");
            //里程，从哪里到哪里
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            // Route line in the form start → end position name (end), printed bold at double size.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "220", yundan.Order_Begin + "→" + yundan.Order_EndPosName + "(" + yundan.Order_End + ")");
            PrinterHelper.Line("15", "280", "548", "280", "8");
            PrinterHelper.SetMag("2", "2");
            //发货人
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "310", "发:" + yundan.Order_ConsignorName);
            // The consignor phone goes in the right column at x = 295, on the same row as the
            // name.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", "310", " " + yundan.Order_ConsignorTel);
            //收货人
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "370", "收:" + yundan.Order_ReceiveName);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", "370", " " + yundan.Order_ReceiveTel);
            PrinterHelper.Line("15", "430", "548", "430", "2");
            //货名 件数
            PrinterHelper.SetBold("0");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "440", "货名:");
            PrinterHelper.SetBold("1");//设置加粗为真
            // The goods-name label prints plain and its value bold. Bold then stays on for the
            // piece-count label and value that follow.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "440", yundan.Order_GoodName);
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", "440", "件数:");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "440", yundan.Order_GoodNum);
            //包装 货代商
            PrinterHelper.SetBold("0");
            // An empty Order_Package prints only the label, not "null".
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "500", "包装:" + (TextUtils.isEmpty(yundan.Order_Package) ? "" : yundan.Order_Package));
            // hds is printed without a label in the right column of the package row.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", "500", hds);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "560", "重量:");
            PrinterHelper.SetBold("1");//设置加粗为真
            // The kg suffix is added only when a weight is present; otherwise the value cell is
            // blank.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "560", (TextUtils.isEmpty(yundan.Order_Weight) ? "" : yundan.Order_Weight + "kg"));
            PrinterHelper.SetBold("0");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", "560", "体积:");
            PrinterHelper.SetBold("1");//设置加粗为真
            // Volume gets the "方" suffix on the same rule as weight.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "560", (TextUtils.isEmpty(yundan.Order_Volume) ? "" : yundan.Order_Volume + "方"));
            PrinterHelper.SetBold("0");
            PrinterHelper.Line("15", "620", "548", "620", "2");
            //到付信息
            if (yffs.equals("到付")) {
                // Same condition as the deduction before the try. When the freight was taken out
                // of the total, only the payment label is printed, with no amount.
                if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "650", yffs + ":");
                } else {
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "650", yffs + ":" + UtilBox.removeZero2(yundan.Order_Pay));
                }
            } else {
                // Any payment method other than "到付" always prints Order_Pay after the label.
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "650", yffs + ":" + UtilBox.removeZero2(yundan.Order_Pay));
            }
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "250", "650", "中转费:");
            // Empty fees count as 0. The cell shows the whole-number part only when it is above 0,
            // so 12.8 prints "12", while 0, 0.5 or a negative amount leave the cell blank.
            double zhongZhuanFei = Double.parseDouble(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : yundan.Order_InTranFee);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "650", Double.valueOf(zhongZhuanFei).intValue() > 0 ? "" + Double.valueOf(zhongZhuanFei).intValue() : "");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "710", "代收:");
            double daiShou = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : yundan.Order_Payment);
            // Same blank-when-not-positive rule for the collected payment; the next three fee
            // cells follow it too.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "710", Double.valueOf(daiShou).intValue() > 0 ? "" + Double.valueOf(daiShou).intValue() : "");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "250", "710", "送货费:");
            double songHuoFei = Double.parseDouble(TextUtils.isEmpty(yundan.Order_DeliveryFee) ? "0" : yundan.Order_DeliveryFee);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "710", Double.valueOf(songHuoFei).intValue() > 0 ? "" + Double.valueOf(songHuoFei).intValue() : "");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "770", "保价:");
            double baoJia = Double.parseDouble(TextUtils.isEmpty(yundan.Order_PremPrice) ? "0" : yundan.Order_PremPrice);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "770", Double.valueOf(baoJia).intValue() > 0 ? "" + Double.valueOf(baoJia).intValue() : "");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "250", "770", "外转费:");
            double waiZhuanFei = Double.parseDouble(TextUtils.isEmpty(yundan.Order_NeTranFee) ? "0" : yundan.Order_NeTranFee);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "770", Double.valueOf(waiZhuanFei).intValue() > 0 ? "" + Double.valueOf(waiZhuanFei).intValue() : "");
            // Prints allPrice after any freight deduction, not the raw Order_All_price. For
            // example, 150 with 30 deducted prints 120.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "820", "总计:" +
                    UtilBox.removeZero2("" + allPrice));
            // Order_CarryType is printed as it is, to the right of the total.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "400", "820", yundan.Order_CarryType);
            //备注
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "880", "备注:" + yundan.Order_Remarks);
            PrinterHelper.SetMag("1", "1");
            // Magnification was still 2 from the sender row; it drops to 1 here for the
            // customer-service and print-time footer.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "940", "客服：" + yundan.KeFu);
            if (TextUtils.isEmpty(buda)) {
                // The print time is taken from the device clock at print time, not from the order.
                // Both branches print the same text.
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "270", "940", "打印时间:" + UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            } else {
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "270", "940", "打印时间:" + UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            }
            // This line at y = 970 sits just above where the ad area begins.
            PrinterHelper.Line("20", "970", "548", "970", "4");
            // Leaves magnification at 1 and bold off, so the next job starts from plain text.
            PrinterHelper.SetMag("1", "1");
            PrinterHelper.SetBold("0");
            // Print is the last command; true means only that no exception was raised up to this
            // point.
            PrinterHelper.Print();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Prints a stub copy on a fixed 1300-high area with a signature field at the bottom. Unlike
     * keHuR, this method returns nothing and catches every exception without a trace, so the
     * caller cannot tell whether printing failed.
     */
    public void cunGenR(Yundan yundan, String yffs, String hds, String buda) {
        try {
            // The size is fixed because this copy prints no ads.
            PrinterHelper.printAreaSize("0", "568", "1300", "1300", "1");
            // The QR code here holds only Order_BillId followed by "001", not the URL used on the
            // customer copy.
            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "360", "150",
                    "1", "4", yundan.Order_BillId + "001");
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "60", "60", yundan.Print_Title);
            PrinterHelper.SetMag("1", "1");
            PrinterHelper.SetBold("0");
            PrinterHelper.Line("20", "120", "548", "120", "4");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "150", "制单人：  " + yundan.MakeOrder_Person);
            //运单号
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "180", "运单号：  " + yundan.Order_BillId);
            //日期
            if (TextUtils.isEmpty(buda)) {
                // Date and buda as on the customer copy, labelled "（存根）"; a non-numeric date
                // throws into the silent catch.
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "240", "日  期：  " + UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm") + " " + buda + "（存根）");
            } else {
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "240", "日  期：  " + UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm") + " " + buda + "（存根）");
            }
            PrinterHelper.Line("15", "270", "548", "270", "8");
            //里程，从哪里到哪里
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "300", yundan.Order_Begin + "→" + yundan.Order_EndPosName + "(" + yundan.Order_End + ")");
            PrinterHelper.SetMag("1", "1");
            // Drawn at y = 390, leaving room under the double-height route line printed at y =
            // 300.
            PrinterHelper.Line("15", "390", "548", "390", "4");
            PrinterHelper.SetMag("2", "2");
            //发货人
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "420", "发:" + yundan.Order_ConsignorName);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", "420", " " + yundan.Order_ConsignorTel);
            //收货人
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "480", "收:" + yundan.Order_ReceiveName);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "295", "480", " " + yundan.Order_ReceiveTel);
            PrinterHelper.Line("20", "530", "548", "530", "4");
            //货名 件数
            PrinterHelper.SetBold("0");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "540", "货名:");
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "540", yundan.Order_GoodName);
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", "540", "件数:");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "540", yundan.Order_GoodNum);
            //包装 货代商
            PrinterHelper.SetBold("0");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "600", "包装:" + (TextUtils.isEmpty(yundan.Order_Package) ? "" : yundan.Order_Package));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", "600", hds);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "660", "重量:");
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "660", (TextUtils.isEmpty(yundan.Order_Weight) ? "" : yundan.Order_Weight + "kg"));
            PrinterHelper.SetBold("0");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", "660", "体积:");
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "660", (TextUtils.isEmpty(yundan.Order_Volume) ? "" : yundan.Order_Volume + "方"));
            PrinterHelper.SetBold("0");
            PrinterHelper.Line("15", "720", "548", "720", "4");
            //到付信息
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "750", yffs + ":" + UtilBox.removeZero2(yundan.Order_Pay));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "250", "750", "中转费:");
            // Fee cells follow the same rule as keHuR: an empty value counts as 0, and the cell is
            // blank unless the whole-number part is above 0.
            double zhongZhuanFei = Double.parseDouble(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : yundan.Order_InTranFee);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "750", Double.valueOf(zhongZhuanFei).intValue() > 0 ? "" + Double.valueOf(zhongZhuanFei).intValue() : "");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "810", "代收:");
            double daiShou = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : yundan.Order_Payment);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "810", Double.valueOf(daiShou).intValue() > 0 ? "" + Double.valueOf(daiShou).intValue() : "");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "250", "810", "送货费:");
            double songHuoFei = Double.parseDouble(TextUtils.isEmpty(yundan.Order_DeliveryFee) ? "0" : yundan.Order_DeliveryFee);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "810", Double.valueOf(songHuoFei).intValue() > 0 ? "" + Double.valueOf(songHuoFei).intValue() : "");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "870", "保价:");
            double baoJia = Double.parseDouble(TextUtils.isEmpty(yundan.Order_PremPrice) ? "0" : yundan.Order_PremPrice);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "135", "870", Double.valueOf(baoJia).intValue() > 0 ? "" + Double.valueOf(baoJia).intValue() : "");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "250", "870", "外转费:");
            double waiZhuanFei = Double.parseDouble(TextUtils.isEmpty(yundan.Order_NeTranFee) ? "0" : yundan.Order_NeTranFee);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "420", "870", Double.valueOf(waiZhuanFei).intValue() > 0 ? "" + Double.valueOf(waiZhuanFei).intValue() : "");
            // Prints the raw Order_All_price, with no freight deducted.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "930", "总计:" +
                    UtilBox.removeZero2(yundan.Order_All_price));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "400", "930", yundan.Order_CarryType);
            PrinterHelper.Line("20", "980", "548", "980", "4");
            //备注
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "990", "备注:" + yundan.Order_Remarks);
            // Label only; the space below it, down to the 1300 limit, is left blank for a
            // handwritten signature.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "15", "1050", "客户签字:");
            PrinterHelper.SetMag("1", "1");
            PrinterHelper.SetBold("0");
            // Print runs only if every preceding command succeeded.
            PrinterHelper.Print();
        } catch (Exception e) {

        }
    }

    /**
     * Prints a single text block sized by the same row estimate as keHuR's ads. Errors are printed
     * to the stack trace, not returned.
     */
    public void test(String guangGaoXinXi) {
        try {
            // A null guangGaoXinXi throws here and is caught. For 46 characters, height = 50.
            int height = (guangGaoXinXi.length() / 23) * 25;
            if (height / 23 > 10) {
                height = height - 100;
            }
            // The size is 60 + 20 + height + 60; for the 46-character example that is 190.
            PrinterHelper.printAreaSize("0", "203", "203", "" + (60 + 20 + height + 60), "1");
            PrinterHelper.AutLine("20", "0", 550, 8, false, false, guangGaoXinXi);
            // Rule under the text at 60 + height, which is y = 110 for the 46-character example.
            PrinterHelper.Line("20", "" + (60 + height), "548", "" + (60 + height), "4");
            PrinterHelper.Print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints one piece label on a 400-high ticket, with a barcode for piece number cargoNumber out
     * of Order_GoodNum. A non-integer Order_GoodNum, such as "3.0", throws before the barcode and
     * ends the job without Print.
     */
    public void huoQianQ(Yundan yundan, int cargoNumber, String[] location, int totalNumber) {
        try {
            String smallTickHeight = "400";
            PrinterHelper.printAreaSize("0", "203", "203", smallTickHeight, "1");
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            //打印标题
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "10", yundan.Print_Title);
            //目的地
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "74", "到:" + yundan.Order_End);
            // Title and destination print bold at double size; both are switched off before the
            // phone and body text.
            PrinterHelper.SetBold("0");
            PrinterHelper.SetMag("1", "1");
            //服务电话
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "320", "30", "客服:" + SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua));
            //横线分层
            PrinterHelper.Line("10", "64", "548", "64", "1");
            //收货人信息
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "134", "收货人： " + yundan.Order_ReceiveName + "   " + yundan.Order_ReceiveTel);
            //货物名称
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "184", "货名： " + yundan.Order_GoodName);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "300", "184", "包装：" + (TextUtils.isEmpty(yundan.Order_Package) ? "" : yundan.Order_Package));//右边货物的包装类型
            // Integer.parseInt needs a plain integer string; the result is used only in the piece
            // counter.
            int sumData = Integer.parseInt(yundan.Order_GoodNum);
            //打印条码
            PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "1", "2", "60", "20", "234", false,
                    "7", "0", "5", yundan.Order_BillId + String.format("%03d", cargoNumber));
            // Repeats the barcode value as readable text under the bars.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "304", yundan.Order_BillId + String.format("%03d", cargoNumber));
            //货物第几件
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            // Piece counter such as "2/5", in bold at double size to the right of the barcode.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "450", "234", cargoNumber + "/" + sumData);//总共的件数
            //打印日期
            PrinterHelper.SetBold("0");
            PrinterHelper.SetMag("1", "1");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "340", "334", UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm"));
            //打印命令
            PrinterHelper.Form();
            PrinterHelper.Print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A per-piece ticket that combines sender, receiver, QR code, fees and the piece counter; the
     * freight line follows the same yunFeiType rule as the full copies.
     */
    public void huoQianNo(Yundan yundan, String yffs, int cargoNumber) {
        try {
            String smallTickHeight = "400";
            PrinterHelper.printAreaSize("0", "203", "203", smallTickHeight, "1");
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            //打印标题
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "10", yundan.Print_Title);
            //目的地
            PrinterHelper.Text(PrinterHelper.TEXT, "1", "0", "20", "74", yundan.Order_BillId + " " + yundan.Order_End);
            PrinterHelper.SetBold("0");
            PrinterHelper.SetMag("1", "1");
            //服务电话
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "320", "30", "客服:" + SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua));
            //横线分层
            PrinterHelper.Line("10", "64", "548", "64", "1");
            //收货人信息
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "134", "发：" + yundan.Order_ConsignorName + "   " + yundan.Order_ConsignorTel);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "164", "收：" + yundan.Order_ReceiveName + "   " + yundan.Order_ReceiveTel);
            // This shorter rule stops at x = 340, leaving the right side for the QR code placed at
            // x = 370.
            PrinterHelper.Line("10", "204", "340", "204", "1");
            //打印二维码
            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "370", "124",
                    "1", "4", "https://www.waybill.example/xqy?way_number=" + yundan.Order_BillId + "&type=2");
            //货物名称
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "214", "货名：" + yundan.Order_GoodName);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "214", "件数：" + yundan.Order_GoodNum);
            if (yffs.equals("到付")) {
                if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                    // When the freight was deducted from collect totals, the amount shows as 0
                    // rather than being left off as on the full copy.
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：0");//付款方式
                } else {
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：" + UtilBox.removeZero2(yundan.Order_Pay));//付款方式
                }
            } else {
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：" + UtilBox.removeZero2(yundan.Order_Pay));//付款方式
            }
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "254", "包装：" + (TextUtils.isEmpty(yundan.Order_Package) ? "" : yundan.Order_Package));//右边货物的包装类型
            // Unlike the full copies, an empty fee prints 0 rather than a blank. Non-empty values
            // are truncated to whole numbers, and a non-numeric value throws into the catch.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "294", "中转费：" + (TextUtils.isEmpty(yundan.Order_InTranFee) ? 0 : Double.valueOf(Double.parseDouble(yundan.Order_InTranFee)).intValue()));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "294", "货款：" + (TextUtils.isEmpty(yundan.Order_Payment) ? 0 : Double.valueOf(Double.parseDouble(yundan.Order_Payment)).intValue()));
            // The total is the raw Order_All_price, with no deduction even when the freight line
            // shows 0.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "334", "合计：" + UtilBox.removeZero2("" + yundan.Order_All_price));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "270", "334", UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm"));
            int sumData = Integer.parseInt(yundan.Order_GoodNum);
            //货物第几件
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            // Piece counter drawn at double size over the fee area at x = 400; it is the only
            // element that differs from keHuQ.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "400", "274", cargoNumber + "/" + sumData);//总共的件数
            PrinterHelper.SetBold("0");
            PrinterHelper.SetMag("1", "1");
            //打印命令
            PrinterHelper.Form();
            PrinterHelper.Print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Customer ticket with the same layout as huoQianNo, but it prints two fixed notice lines in
     * place of the piece counter, so no piece number is needed.
     */
    public void keHuQ(Yundan yundan, String yffs) {
        try {
            String smallTickHeight = "400";
            PrinterHelper.printAreaSize("0", "203", "203", smallTickHeight, "1");
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            //打印标题
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "10", yundan.Print_Title);
            //目的地
            PrinterHelper.Text(PrinterHelper.TEXT, "1", "0", "20", "74", yundan.Order_BillId + " " + yundan.Order_End);
            PrinterHelper.SetBold("0");
            PrinterHelper.SetMag("1", "1");
            //服务电话
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "320", "30", "客服:" + SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua));
            //横线分层
            PrinterHelper.Line("10", "64", "548", "64", "1");
            //收货人信息
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "134", "发：" + yundan.Order_ConsignorName + "   " + yundan.Order_ConsignorTel);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "164", "收：" + yundan.Order_ReceiveName + "   " + yundan.Order_ReceiveTel);
            PrinterHelper.Line("10", "204", "340", "204", "1");
            //打印二维码
            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "370", "124",
                    "1", "4", "https://www.waybill.example/xqy?way_number=" + yundan.Order_BillId + "&type=2");
            //货物名称
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "214", "货名：" + yundan.Order_GoodName);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "214", "件数：" + yundan.Order_GoodNum);
            if (yffs.equals("到付")) {
                if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                    // Same freight rule as huoQianNo: a collect payment with freight deducted
                    // shows 0.
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：0");//付款方式
                } else {
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：" + UtilBox.removeZero2(yundan.Order_Pay));//付款方式
                }
            } else {
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：" + UtilBox.removeZero2(yundan.Order_Pay));//付款方式
            }
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "254", "包装：" + (TextUtils.isEmpty(yundan.Order_Package) ? "" : yundan.Order_Package));//右边货物的包装类型
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "294", "中转费：" + (TextUtils.isEmpty(yundan.Order_InTranFee) ? 0 : Double.valueOf(Double.parseDouble(yundan.Order_InTranFee)).intValue()));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "294", "货款：" + (TextUtils.isEmpty(yundan.Order_Payment) ? 0 : Double.valueOf(Double.parseDouble(yundan.Order_Payment)).intValue()));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "334", "合计：" + UtilBox.removeZero2("" + yundan.Order_All_price));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "270", "334", UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm"));
            // The two notice lines sit on the right at x = 360, in the space the piece counter
            // uses on huoQianNo.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "274", "易碎品保丢不保碎");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "304", "未保价按运费2倍赔");
            //打印命令
            PrinterHelper.Form();
            PrinterHelper.Print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reprint variant of keHuQ. It marks the phone line with "(补打)", prints freight as a truncated
     * integer, and computes its own total from the fee fields instead of printing Order_All_price.
     */
    public void keHuQBD(Yundan yundan, String yffs) {
        try {
            String smallTickHeight = "400";
            PrinterHelper.printAreaSize("0", "203", "203", smallTickHeight, "1");
            PrinterHelper.SetBold("1");//设置加粗为真
            PrinterHelper.SetMag("2", "2");
            //打印标题
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "10", yundan.Print_Title);
            //目的地
            PrinterHelper.Text(PrinterHelper.TEXT, "1", "0", "20", "74", yundan.Order_BillId + " " + yundan.Order_End);
            PrinterHelper.SetBold("0");
            PrinterHelper.SetMag("1", "1");
            //服务电话
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "280", "30", "(补打)客服:" + SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua));
            //横线分层
            PrinterHelper.Line("10", "64", "548", "64", "1");
            //收货人信息
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "134", "发：" + yundan.Order_ConsignorName + "   " + yundan.Order_ConsignorTel);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "164", "收：" + yundan.Order_ReceiveName + "   " + yundan.Order_ReceiveTel);
            PrinterHelper.Line("10", "204", "340", "204", "1");
            //打印二维码
            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "370", "124",
                    "1", "4", "https://www.waybill.example/xqy?way_number=" + yundan.Order_BillId + "&type=2");
            //货物名称
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "214", "货名：" + yundan.Order_GoodName);
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "214", "件数：" + yundan.Order_GoodNum);
            if (yffs.equals("到付")) {
                if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：0");//付款方式
                } else {
                    // The freight is truncated to an integer here rather than passed through
                    // removeZero2; an empty Order_Pay prints 0.
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：" + (TextUtils.isEmpty(yundan.Order_Pay) ? 0 : Double.valueOf(Double.parseDouble(yundan.Order_Pay)).intValue()));//付款方式
                }
            } else {
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "254", yffs + "：" + (TextUtils.isEmpty(yundan.Order_Pay) ? 0 : Double.valueOf(Double.parseDouble(yundan.Order_Pay)).intValue()));//付款方式
            }
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "254", "包装：" + (TextUtils.isEmpty(yundan.Order_Package) ? "" : yundan.Order_Package));//右边货物的包装类型
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "294", "中转费：" + (TextUtils.isEmpty(yundan.Order_InTranFee) ? 0 : Double.valueOf(Double.parseDouble(yundan.Order_InTranFee)).intValue()));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "220", "294", "货款：" + (TextUtils.isEmpty(yundan.Order_Payment) ? 0 : Double.valueOf(Double.parseDouble(yundan.Order_Payment)).intValue()));
            // The total depends on the payment method. Take Pay 30, Payment 100, DeliveryFee 10,
            // InTranFee 5 and Premium 2. "现付" sums Payment, DeliveryFee and Premium, giving 112.
            // Note that Order_Premium is read here, not the Order_PremPrice shown on the full
            // copies.
            if (yffs.equals("现付")) {
                double feeCount = 0;
                feeCount = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : yundan.Order_Payment) +
                        Double.parseDouble(TextUtils.isEmpty(yundan.Order_DeliveryFee) ? "0" : yundan.Order_DeliveryFee) +
                        Double.parseDouble((!TextUtils.isEmpty(yundan.Order_Premium)) ? yundan.Order_Premium : "0");
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "334", "合计：" + Double.valueOf(feeCount).intValue());
            } else if (yffs.equals("到付")) {
                // For a collect payment with freight deducted, freight is left out but transfer
                // fees count: 100 + 10 + 5 + 2 = 117 in the example.
                if (!SharedPreferenceUtil.getStringData(MyUrl.yunFeiType).equals("1") && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.yunFeiType))) {
                    double feeCount = 0;
                    feeCount = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : yundan.Order_Payment) +
                            Double.parseDouble(TextUtils.isEmpty(yundan.Order_DeliveryFee) ? "0" : yundan.Order_DeliveryFee) +
                            Double.parseDouble(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : yundan.Order_InTranFee) +
                            Double.parseDouble((!TextUtils.isEmpty(yundan.Order_Premium)) ? yundan.Order_Premium : "0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "334", "合计：" + Double.valueOf(feeCount).intValue());
                } else {
                    // For a collect payment without deduction, every field is summed: 30 + 100 +
                    // 10 + 5 + 2 = 147.
                    double feeCount = 0;
                    feeCount = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Pay) ? "0" : yundan.Order_Pay) +
                            Double.parseDouble(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : yundan.Order_Payment) +
                            Double.parseDouble(TextUtils.isEmpty(yundan.Order_DeliveryFee) ? "0" : yundan.Order_DeliveryFee) +
                            Double.parseDouble(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : yundan.Order_InTranFee) +
                            Double.parseDouble((!TextUtils.isEmpty(yundan.Order_Premium)) ? yundan.Order_Premium : "0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "334", "合计：" + Double.valueOf(feeCount).intValue());
                }
            } else {
                // Any other payment method also sums all five fields, so the result is 147 in the
                // example; a sum of 147.9 would print 147.
                double feeCount = 0;
                feeCount = Double.parseDouble(TextUtils.isEmpty(yundan.Order_Pay) ? "0" : yundan.Order_Pay) +
                        Double.parseDouble(TextUtils.isEmpty(yundan.Order_Payment) ? "0" : yundan.Order_Payment) +
                        Double.parseDouble(TextUtils.isEmpty(yundan.Order_DeliveryFee) ? "0" : yundan.Order_DeliveryFee) +
                        Double.parseDouble(TextUtils.isEmpty(yundan.Order_InTranFee) ? "0" : yundan.Order_InTranFee) +
                        Double.parseDouble((!TextUtils.isEmpty(yundan.Order_Premium)) ? yundan.Order_Premium : "0");
                PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "20", "334", "合计：" + Double.valueOf(feeCount).intValue());
            }
            // The order date goes on the same row as the total, on the right.
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "270", "334", UtilBox.getDataStr(Long.parseLong(yundan.date), "yyyy-MM-dd HH:mm"));
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "274", "易碎品保丢不保碎");
            PrinterHelper.Text(PrinterHelper.TEXT, "2", "0", "360", "304", "未保价按运费2倍赔");
            //打印命令
            PrinterHelper.Form();
            PrinterHelper.Print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
