/*
 * Carries one waybill record as public mutable fields that Gson fills from JSON or writes to JSON,
 * and that Java serialization can write as a whole. With no @SerializedName, each JSON key must
 * match a field name exactly, case included, so a key Order_id would not reach Order_Id. Every
 * field except the boolean type carries @Expose. A Gson built with
 * excludeFieldsWithoutExposeAnnotation therefore skips type in both directions, while a default
 * Gson includes it. Absent keys leave defaults: null for Strings, 0 for ints and false for type.
 */
package com.example.udaochengpeiche.utils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to read
 * back with an InvalidClassException.
 */
public class Yundan implements Serializable {
//    Order_Id订单Id
//    Order_BillId订单编号
//    Order_BeginId始发地机构id
//    Order_EndId 终点地机构Id
//    Order_GoodCode货物号
//    Order_GoodName货物名称（用“*”分隔）
//    Order_GoodNum货物数量（用“*”分隔）
//    Order_Package包装
//    Order_Weight货物总重量
//    Order_Volume货物总体积
//    Order_Transfer指定中转机构
//    Order_TransType中转方式： 1 直达；2中转；指定中转机构为0时，有此字段，为1时，此字段删除
//            Order_Premium保险费
//    Order_BeginMech始发机构
//    Order_EndPos目的地机构位置
//    Order_ConsignorName 托运人名字
//    Order_ConsignorTel托运人电话
//    Order_ConsignorIDCard  托运人身份证Id
//    Order_ConsignorAddress托运人地址
//    Order_ReceiveName 收货人名字
//    Order_ReceiveTel收货人电话
//    Order_ReceiveIDCard收货人身份证Id
//    Order_ReceiveAddress收货人地址
//    Order_CarryType提货方式：1 货到提货；2送货上门
//    Order_MakerId制单人Id
//    Order_MakeFee制单费
//    Order_PremPrice保价价格
//    Order_ReturnFee回单费
//    Order_ReturnNum回单份数
//    Order_CarryPay送货费用
//    Order_PickFee取货费用
//    Order_SaveFee保管费用
//    Order_MessageFee信息费
//    Order_DeliveryFee送货费
//    Order_InTranFee 直达运费
//    Order_NeTranFee中转运费
//    Order_LoadFee装车费
//    Order_Pay保险费
//    Order_PaymentType付款方式：1提货付；2到付；3回单付
//    Order_Payment付款时间：纯数字，+1表示次月底，
//    +2表示次次月底，以此类推
//   Order_Status 订单状态：1 生成；2确定；3已开单；
// 4已配载到车次；5已发车；6已到达收货机构；
// 7收货机构分货完成； 9已签收
//    Order_State订单类型（用“*”分隔）1 本机构下单；2 下级下单；3 上级下单；4同级下单
//    Order_Source发货机构来源：1 自营；2 加盟商；
// 3 区市合作社；4 区县合作社；5 自行下单；6官 网下单
//    Order_Time日期型时间：订单生成时间
//    Order_Kickback返点
//    Order_MecTel发货方机构电话
//    Order_PosTel目的机构所在网点电话

    public boolean type;

    @Expose
    public String Order_BeginMech;
    @Expose
    public String Order_ConsignorAddress;
    @Expose
    public String Order_ConsignorIDCard;
    @Expose
    public String Order_ConsignorName;
    @Expose
    public String Order_ConsignorTel;
    @Expose
    public String Order_Id;
    @Expose
    public String Order_BillId;
    @Expose
    public String Order_BeginId;
    @Expose
    public String Order_EndId;
    @Expose
    public String Order_GoodCode;
    @Expose
    public String Order_GoodName;
    @Expose
    public String Order_GoodNum;
    @Expose
    public String Order_Package;
    /**
     * Weights, volumes and fees are Strings, so Gson keeps JSON numbers as text. Arithmetic needs
     * an explicit parse, and an absent key leaves null, which that parse must handle.
     */
    @Expose
    public String Order_Weight;
    @Expose
    public String Order_Volume;
    @Expose
    public String Order_Transfer;
    /**
     * One of only two int fields. A missing key leaves 0, which is neither of the values 1 and 2
     * listed in the header comment, so it can be told apart from both.
     */
    @Expose
    public int Order_TransType;
    @Expose
    public String Order_Premium;
    @Expose
    public String Order_Begin;
    @Expose
    public String Order_EndMechId;
    @Expose
    public String Order_EndPos;
    @Expose
    public String Order_ReceiveName;
    @Expose
    public String Order_ReceiveTel;
    @Expose
    public String Order_ReceiveIDCard;
    @Expose
    public String Order_ReceiveAddress;
    @Expose
    public String Order_CarryType;
    @Expose
    public String Order_MakerId;
    @Expose
    public String Order_MakeFee;
    @Expose
    public String Order_PremPrice;
    @Expose
    public String Order_Memo;
    @Expose
    public String Order_ReturnFee;
    @Expose
    public String Order_ReturnNum;
    @Expose
    public String Order_CarryPay;
    @Expose
    public String Order_PickFee;
    @Expose
    public String Order_SaveFee;
    @Expose
    public String Order_MessageFee;
    @Expose
    public String Order_DeliveryFee;
    @Expose
    public String Order_InTranFee;
    @Expose
    public String Order_NeTranFee;
    @Expose
    public String Order_LoadFee;
    @Expose
    public String Order_Pay;
    @Expose
    public String Order_PaymentType;
    @Expose
    public String Order_Payment;
    @Expose
    public String Order_Status;
    @Expose
    public String Order_State;
    @Expose
    public String Order_Source;
    @Expose
    public String Order_Time;
    @Expose
    public String Order_Kickback;
    @Expose
    public String Order_MecTel;
    @Expose
    public String Order_MecName;
    @Expose
    public String Order_MecAddress;
    @Expose
    public String Order_EndPosId;
    @Expose
    public String Order_PosTel;
    @Expose
    public String Order_PosAddress;
    /**
     * Fields from here on carry prefixes other than Order_. They are matched to JSON keys by the
     * same exact spelling.
     */
    @Expose
    public String ST_Id;
    @Expose
    public String ST_BillId;
    @Expose
    public String ST_InStoreTime;
    @Expose
    public String ST_NowMechId;
    @Expose
    public String ST_Status;
    @Expose
    public String ST_UpperMechId;
    /**
     * The second int field defaults to 0 when its key is absent, while OS_State beside it is a
     * String and defaults to null.
     */
    @Expose
    public int OS_DeliGoodState;
    @Expose
    public String OS_State;
    @Expose
    public String Sign_Time;
    @Expose
    public String DR_Code;
    @Expose
    public String DR_Time;
    @Expose
    public String Order_EndPosName;
    @Expose
    public String Order_Duan_Fee;
    @Expose
    public String Order_Remarks;
    @Expose
    public String Receivable;
    @Expose
    public String KeFu;
    @Expose
    public String Order_End;
    @Expose
    public String Order_PayType;
    @Expose
    public String Order_All_price;
    @Expose
    public String MakeOrder_Person;
    @Expose
    public String Print_Title;
    @Expose
    public String Logis_Name;
    /**
     * Lowercase and without a prefix, so the JSON key must be exactly date.
     */
    @Expose
    public String date;
}
