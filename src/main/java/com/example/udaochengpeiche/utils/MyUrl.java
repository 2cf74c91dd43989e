/*
 * Holds the app's server endpoint addresses and a set of fixed key strings as public static
 * fields. Three base addresses are read from system properties once, when the class is
 * initialized, and fall back to built-in defaults. Every endpoint field is then formed by
 * appending a relative path to BaseUrl, in declaration order. The endpoint strings are computed at
 * that moment, so changing BaseUrl later does not alter any of them. The key strings in the second
 * half are plain literals with no base prefix.
 */
package com.example.udaochengpeiche.utils;

/**
 * No instance is needed, because every member is static and is read as MyUrl.Login and so on. None
 * is final, so any code can reassign one, and the new value affects only that field.
 */
public class MyUrl {

    /**
     * System.getProperty returns the default only when the property is unset, so
     * -Dudao.baseUrl=... must be set before this class loads. The value must end with a slash
     * because each path below starts without one. The default plus user/login gives
     * .../api/user/login, but an override ending in /api would give .../apiuser/login.
     */
    public static String BaseUrl = System.getProperty("udao.baseUrl", "https://www.logistics-app.example/public/index.php/api/");
    /**
     * Read independently of BaseUrl, so overriding udao.baseUrl does not move it. Its default
     * differs from BaseUrl's default only by lacking the trailing index.php/api/ part.
     */
    public static String fileBaseUrl= System.getProperty("udao.fileBaseUrl", "https://www.logistics-app.example/public/");
    /**
     * Another independent property, whose default is the site root, one level above fileBaseUrl's
     * default. It keeps a trailing slash so relative paths can be appended directly.
     */
    public static String fileBaseUrl1= System.getProperty("udao.fileBaseUrl1", "https://www.logistics-app.example/");   /*图片地址*/


    /**
     * Java runs static initializers in textual order, and this concatenation sees BaseUrl only
     * because BaseUrl is declared above it. Moved below, BaseUrl would still be null here, and the
     * result would begin with the text null.
     */
    public static String upFiles = BaseUrl+"file/imgupload";   /* 文件上传 */

    /***用户模块***/
    public static String Register = BaseUrl + "user/register";   /* 注册 */
    /**
     * Sits under sms/ rather than user/, although it is listed among the user endpoints.
     */
    public static String getCode = BaseUrl + "sms/send";   /* 获取验证码 */
    public static String Login = BaseUrl + "user/login";   /* 登陆 */
    public static String resetPwd = BaseUrl + "user/resetpwd";   /* 重制密码*/
    public static String xgmm = BaseUrl + "user/xgmm";   /* 修改密码*/
    public static String mobilelogin = BaseUrl + "user/mobilelogin";   /* 手机号登录*/
    public static String sparkLogin = BaseUrl + "user/sparkLogin";   /* 火花登录*/
    public static String changemobile = BaseUrl + "user/changemobile";   /* 更换手机*/
    public static String bcwlcxx = BaseUrl + "user/bcwlcxx";
    public static String ziDian = BaseUrl + "describe/index";   /* 字典项*/
    public static String ydh = BaseUrl + "vehicle/wlcscydh";   /* 获取运单号*/
    public static String wlcshkd = BaseUrl + "vehicle/wlcshkd";   /* 星际录货*/
    public static String wlcshkdxg = BaseUrl + "vehicle/wlcshkdxg";   /* 修改录货*/
    public static String userinfo = BaseUrl + "user/vehicle_userinfo";   /* 获取个人信息*/
    public static String wlcxx_xq = BaseUrl + "user/wlcxx_xq";   /* 修改个人信息，保存注册*/
    public static String wlcxx_xg = BaseUrl + "user/wlcxx_xg";   /* 获取个人信息修改*/
    public static String bjlb = BaseUrl + "vehicle/bjlb";   /* 获取风险数列表*/
    public static String wdbj = BaseUrl + "vehicle/wdbj";   /* 获取风险详情列表*/
    public static String wdbjsc = BaseUrl + "vehicle/wdbjsc";   /* 风险处理*/
    public static String wlcshkdlb = BaseUrl + "vehicle/wlcshkdlb";   /* 查询录入货单*/
    public static String wlcydxq = BaseUrl + "vehicle/wlcydxq";   /* 运单详情*/
    public static String index = BaseUrl + "vehicle/index";   /* 存储*/
    public static String wlcydwz = BaseUrl + "vehicle/wlcydwz";   /* 网络点终端*/
    public static String wlcydqs = BaseUrl + "vehicle/wlcydqs";   /* 到签收*/
    public static String wlclb = BaseUrl + "vehicle/wlclb";   /* 运单列表*/
    public static String wlcwzqx = BaseUrl + "vehicle/wlcwzqx";   /* 取消网上货单*/
    /**
     * The path ends in wlcwzqrcj, which is not the field name, so search for the path text when
     * matching this field to a server route.
     */
    public static String wlcwzqrc = BaseUrl + "vehicle/wlcwzqrcj";   /* 签收打印*/
    public static String wlcydzf = BaseUrl + "vehicle/wlcydzf";   /* 运单支付*/
    public static String wlckhlb = BaseUrl + "vehicle/wlckhlb";   /* 客户列表*/
    public static String wlckhtj = BaseUrl + "vehicle/wlckhtj";   /* 增加客户*/
    public static String wlckhsc = BaseUrl + "vehicle/wlckhsc";   /* 删除客户*/
    /**
     * The field name banBen does not appear in the path; the request goes to vehicle/bbkz.
     */
    public static String banBen = BaseUrl + "vehicle/bbkz";   /* 版本管理*/
    public static String wlczxjdlb = BaseUrl + "vehicle/wlczxjdlb";   /* 整车寄送单列表*/
    public static String wlcbz = BaseUrl + "vehicle/wlcbz";   /* 整车备注*/
    public static String wlchm = BaseUrl + "vehicle/wlchm";   /* 整车回单*/
    /*参数app_id：进入前端查看详情id
        1,当前已收 2已配 3已发 4 代收 5中转 6提货*/

    public static String wlczxjdxq = BaseUrl + "vehicle/wlczxjdxq";   /* 整车寄送单详情*/
    public static String wlczxjdxq_djd = BaseUrl + "vehicle/wlczxjdxq_djd";   /* 独家点整车寄送单详情*/
    public static String wlczxjqrcj = BaseUrl + "vehicle/wlczxjqrcj";   /* 整车寄送单签名揭阳*/
    /**
     * The path segment is wlczxjdycjnew, which is longer than the field name.
     */
    public static String wlczxjdycj = BaseUrl + "vehicle/wlczxjdycjnew";   /* 整车寄送单打印格式*/
    public static String wlczxjdqx = BaseUrl + "vehicle/wlczxjdqx";   /*整车寄送单列表取消*/
    public static String qxdd = BaseUrl + "onlinewaybill/qxdd";   /* 取消订单*/
    public static String tjlb = BaseUrl + "user/tjlb";   /* 获取个人推荐*/
    public static String pscc_list = BaseUrl + "zxzc/pscc_list";   /* 查询车次*/
    public static String psccxq = BaseUrl + "zxzc/psccxq";   /* 车次详情*/
    public static String psccydxq = BaseUrl + "zxzc/psccydxq";   /* 车次运单详情*/
    public static String wlctrainsydxq = BaseUrl + "vehicle/wlctrainsydxq";   /* 运单详情*/
    public static String qs = BaseUrl + "zxzc/qs";   /* 代签收*/
    public static String pscccj = BaseUrl + "zxzc/pscccj";   /* 发车*/
    public static String pswdcc_list = BaseUrl + "zxzc/pswdcc_list";   /* 提货*/
    public static String wlcyd_lists = BaseUrl + "vehicle/wlcyd_lists";   /* 业务模块*/
    public static String wlczxjdlb_songhuo = BaseUrl + "vehicle/wlczxjdlb_songhuo";   /* 整车寄送单送货*/
    public static String wlczxjdlb_shouhuo = BaseUrl + "vehicle/wlczxjdlb_shouhuo";   /* 整车寄送单收货*/
    /**
     * These two field names contain djd, but the paths do not: they are vehicle/wlcyd_shouhuo_all
     * and vehicle/wlcyd_songhuo_all.
     */
    public static String wlcydjd_shouhuo_all = BaseUrl + "vehicle/wlcyd_shouhuo_all";   /* 快递收货*/
    public static String wlcydjd_songhuo_all = BaseUrl + "vehicle/wlcyd_songhuo_all";   /* 快递送货*/
    public static String bj_lists = BaseUrl + "vehicle/bj_lists";   /* 灾害记录*/
    public static String bjly_lists = BaseUrl + "vehicle/bjly_lists";   /* 灾害查询*/
    public static String bjly_lists1 = BaseUrl + "vehicle/bjly_lists1";   /* 灾害查询前0条*/
    public static String bank_lists = BaseUrl + "vehicle/bank_lists";   /*银行卡列表*/
    public static String bank_add = BaseUrl + "vehicle/bank_add";   /*添加银行卡*/
    public static String bank_edit = BaseUrl + "vehicle/bank_edit";   /*编辑银行卡*/
    public static String bank_delete = BaseUrl + "vehicle/bank_delete";   /*删除银行卡*/
    public static String setingDefault = BaseUrl + "vehicle/setingDefault";   /*银行卡修改默认*/
    public static String hqzhye = BaseUrl + "user/hqzhye";   /*查询余额*/
    public static String czjl = BaseUrl + "user/czjl";   /*充值记录*/
    public static String getSystemCost = BaseUrl + "user/getSystemCost";   /*取手续费*/
    public static String tx = BaseUrl + "user/tx";   /*提现*/
    public static String txjl = BaseUrl + "user/txjl";   /*提现记录*/
    public static String xfjl = BaseUrl + "vehicle/xfjl";   /*消费记录 */
    public static String zfb = BaseUrl + "zfb/pay";    /*支付宝充值 */
    public static String sparkPay = BaseUrl + "zfb/sparkPay";    /*火花充值 */
    public static String dshyd_lists = BaseUrl + "vehicle/dshyd_lists";    /*待审核运单 */
    public static String callKnight = BaseUrl + "vehicle/callKnight";    /* 运单提交呼叫骑士*/
    public static String runfree_edit = BaseUrl + "vehicle/runfree_edit";    /* 跑腿保存*/
    public static String callKnight_qx = BaseUrl + "vehicle/callKnight_qx";    /*取消跑腿*/
    public static String knight_index = BaseUrl + "knight/index";
    public static String knight_single = BaseUrl + "knight/single";    /*跑腿呼叫骑士*/
    public static String knight_cancel = BaseUrl + "knight/cancel";    /*取消跑腿*/
    public static String knight_pickup = BaseUrl + "knight/pickup";    /*已接单*/
    public static String wlcydwz_qx = BaseUrl + "vehicle/wlcydwz_qx";    /*存储取消*/
    /**
     * These three paths spell the segment Vehicle with a capital V, unlike the lowercase vehicle
     * used elsewhere. The text is sent exactly as written, so a case-sensitive router treats them
     * as distinct from the lowercase paths.
     */
    public static String ydh_search = BaseUrl + "Vehicle/ydh_search";  /*运单号查询*/
    public static String zx_lists = BaseUrl + "Vehicle/zx_lists";
    public static String hzyd_tracking = BaseUrl + "Vehicle/hzyd_tracking"; /*货主运单跟踪*/
    public static String wlctrains_lists = BaseUrl + "vehicle/wlctrains_lists"; /*查询车次*/
    public static String wlcqrcj = BaseUrl + "vehicle/wlcqrcj"; /*创建车次*/
    public static String wlccjqx = BaseUrl + "vehicle/wlccjqx"; /*取消车次*/
    public static String wlcqrzc = BaseUrl + "vehicle/wlcqrzc"; /*到达*/
    public static String trains_detail = BaseUrl + "vehicle/trains_detail"; /*车次运单详情*/
    public static String wlmc_lists = BaseUrl + "vehicle/wlmc_lists"; /*物流名称*/
    public static String wlcxc = BaseUrl + "vehicle/wlcxc"; /*新车次*/
    public static String nework_lists = BaseUrl + "vehicle/nework_lists"; /*网络*/
    public static String zxjg_lists = BaseUrl + "vehicle/zxjg_lists"; /*自选机构*/
    public static String jgmd_lists = BaseUrl + "vehicle/jgmd_lists"; /*机构门店*/
    /**
     * Network is capitalized in this path. Like the Vehicle paths above, it is sent as written.
     */
    public static String network_index1 = BaseUrl + "Network/index1"; /**运费计算**/
    public static String feiYong = BaseUrl + "programme/calculation"; /**费用计算**/
    public static String luYou = BaseUrl + "route/getroutebynet"; /**路由**/
    public static String record = BaseUrl + "zxzc/record"; /**预约揽件 **/
    public static String reddot = BaseUrl + "zxzc/reddot"; /**圆点 **/
    public static String waybilldeliver_index2 = BaseUrl + "waybilldeliver/index2"; /**送货 **/
    public static String waybill_ps_xq = BaseUrl + "waybill/ps_xq"; /**宅配取货**/
    public static String outbound = BaseUrl + "waybilldeliver/outbound"; /**出库 **/
    public static String pssignreceiving = BaseUrl + "waybill/pssignreceiving"; /**签收 **/
    public static String psqsjs = BaseUrl + "waybill/psqsjs"; /**宅配抢唆计数 **/
    public static String signreceiving = BaseUrl + "waybill/signreceiving"; /**已开单 **/
    public static String getBywaynumberinfo = BaseUrl + "waybill/getBywaynumberinfo"; /** 根据运单号获取信息**/
    public static String ydupload = BaseUrl + "vehicle/ydupload"; /**图片上传**/
    public static String dqjwd = BaseUrl + "waybill/dqjwd"; /**取中转部数**/
    /**订单详情 **/
    public static String wlccclbsj = BaseUrl + "vehicle/wlccclbsj";
    public static String trainsDetails = BaseUrl + "trains/details_for_app";
    public static String jiGouXiangQing = BaseUrl + "mechanism/details";
    public static String show_recommend_list = BaseUrl + "commonapi/show_recommend_list"; /**后台获取广告接口**/
    public static String get_jg_adv = BaseUrl + "mechanism/get_jg_adv";    /*机构广告*/
    public static String getOnlineWabillData = BaseUrl + "onlinewaybill/getOnlineWabillData"; /***显示下单**/


    /*矩阵订单*/
    public static String fbzx_lists = BaseUrl + "zxzc/fbzx_lists"; /*可分配中心*/
    public static String distribution = BaseUrl + "zxzc/distribution"; /*分配*/
    public static String fbhywlcydlb = BaseUrl + "vehicle/fbhywlcydlb"; /*货源*/
    public static String wlcfbcytj = BaseUrl + "zxzc/wlcfbcytj"; /*可分配车辆*/
    public static String wlcfbhywzfxg = BaseUrl + "vehicle/wlcfbhywzfxg"; /*本地预约录单货源*/
    public static String wlcfbhy_lists = BaseUrl + "zxzc/wlcfbhy_lists"; /*分配记录*/
    public static String wlcqxfbhy = BaseUrl + "zxzc/wlcqxfbhy"; /*未预约取消*/
    public static String wlcfbhyjlxq = BaseUrl + "zxzc/wlcfbhyjlxq"; /*分配记录详情*/

    /**
     * From here on the fields are fixed key strings, not URLs: none is prefixed with BaseUrl, and
     * each value is exactly the literal shown. In this block a value often differs from its field
     * name; for example, biaoQianAddress holds label_printer_address. Changing a value changes the
     * text every user of the field gets.
     */
    public static String biaoQianAddress = "label_printer_address";
    public static String biaoQianName = "label_printer_name";
    public static String xiaoPiaoAddress = "small_ticket_printer_address";
    public static String xiaoPiaoName = "small_ticket_printer_name";
    public static String printerType = "printerType";
    public static String labelNumType = "label_num_type";
    public static String labelNumOut = "label_num_out";
    public static String labelNumPrint = "label_num_print";
    public static String paperType = "paperType";
    public static String wuLiuName = "wuLiuName";
    public static String wuLiuCode = "wuLiuCode";
    public static String wuLiuPhone = "wuLiuPhone";
    public static String jiGouDianHua = "jiGouDianHua";
    public static String yunFeiType = "yunFeiType";
    public static String cunGenType = "cunGenType";
    public static String gaoDeYinSi = "gaoDeYinSi";
    public static String arrive = "arrive";
    public static String printerTitle = "printerTitle";
    public static String printerPersonal = "printerPersonal";
    public static String biaoQianKehuType = "biaoQianKehuType";
    public static String duanXinLeiXing = "duanXinLeiXing";
    public static String duanXinRenQun = "duanXinRenQun";


    /**
     * In this group each value is the same text as its field name.
     */
    public static String userId = "userId";  /**用户**/
    public static String mec_id = "mec_id";  /**机构 id**/
    public static String username = "username";  /**用户账号**/
    public static String mec_name = "mec_name";  /**机构名称**/
    public static String userType = "userType";  /**机构类型 1自营**/
    public static String gys_fhr = "gys_fhr";  /**供应商负责人**/
    public static String gys_fhdh = "gys_fhdh";  /**供应商负责人 号**/
    public static String gs_name = "gs_name";
    public static String address = "address";
    public static String userAuthenticationType = "userAuthenticationType";
    public static String carType = "carType";
    public static String vehicle_id = "vehicle_id";


    /**
     * Holds the key text loadUrl, not an address. It has no link to fileBaseUrl or fileBaseUrl1.
     */
    public static String loadUrl = "loadUrl";  /**图片地址**/

    /**
     * Several field names here differ in case from their values: LON holds lon, Province holds
     * province, and CityCode holds cityCode.
     */
    public static String LON = "lon";    /**经度**/
    public static String LAT = "lat";    /**纬度**/
    public static String Province = "province";    /**省**/
    public static String City = "city";    /**市**/
    public static String District = "district";    /**区**/
    /**
     * Spelled with three s in both name and value. The two-s address key declared above is a
     * separate string, so the two cannot stand in for each other.
     */
    public static String addresss = "addresss";    /**地址**/
    public static String CityCode = "cityCode";    /**区号**/
    public static String chePai = "chePai";    /**车牌号**/
    public static String wuliuId = "wuliuId";    /**物流id**/

    /**
     * user_id and userId above hold different text, so they are separate keys.
     */
    public static String user_id = "user_id";
    public static String shifa = "shifa";
    public static String daoda = "daoda";
    public static String ddwd = "ddwd";
    public static String name = "name";
    public static String shouJi = "shouJi";
    public static String gls = "gls";
    public static String price_ton = "price_ton";
    public static String price_volume = "price_volume";
    public static String wuliuType = "wuliuType";
    public static String startingPrice = "startingPrice";
    public static String startinggls = "startinggls";
    public static String ys_type = "ys_type";
    /**
     * Six numbered keys, price_1 to price_6, each equal to its field name.
     */
    public static String price_1 = "price_1";
    public static String price_2 = "price_2";
    public static String price_3 = "price_3";
    public static String price_4 = "price_4";
    public static String price_5 = "price_5";
    public static String price_6 = "price_6";
    public static String introduction = "introduction";
    public static String yunFei = "yunFei";
    public static String gongsi = "gongsi";
    public static String daohuo = "daohuo";
    public static String referral_code = "referral_code";
    public static String xieYi = "xieYi";
    public static String xieYi1 = "xieYi1";
    public static String zhangHu = "zhangHu";
    public static String zhuXiao = "zhuXiao";

    /**
     * Each name key here is paired with an Id key, and each value equals its field name.
     */
    public static String kaiDanShiFa = "kaiDanShiFa";
    public static String kaiDanShiFaId = "kaiDanShiFaId";
    public static String kaiDanZhongDao = "kaiDanZhongDao";
    public static String kaiDanZhongDaoId = "kaiDanZhongDaoId";
    public static String app_ids = "YOUR_WECHAT_APP_ID";
    public static String baozhengjin = "baozhengjin";
    public static String jiedan_shouxufei = "jiedan_shouxufei";
}
