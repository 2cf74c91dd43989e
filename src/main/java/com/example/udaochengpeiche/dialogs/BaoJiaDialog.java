package com.example.udaochengpeiche.dialogs;

/**
 * 报价弹窗。MyOfferActivity 只声明了这个类型的字段（从未创建、显示或调用），所以这里没有成员。
 */
public class BaoJiaDialog {
}
