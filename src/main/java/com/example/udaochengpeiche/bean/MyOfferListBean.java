package com.example.udaochengpeiche.bean;

/**
 * 我的报价列表（bjlb）：一页报价，与报价来源详情（BaoJiaLaiYuanXiangQingBean）同形。
 */
public class MyOfferListBean extends BaoJiaLaiYuanXiangQingBean {
}
