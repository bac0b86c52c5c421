/*
 * Carries one pushed message's type and parameter, both defaulting to the empty string, together
 * with the type values they are compared against. Serializable lets an instance travel in an
 * Intent or Bundle.
 */
package com.selrinix.receiver;

import java.io.Serializable;

/**
 *  推送接受到的数据
 */

public class ReceiveData implements Serializable {
    public String type = "";  // alert类型
    public String param = ""; // 参数

    /**
     * "H5" here and "h5" below are distinct values, because String comparison is case-sensitive.
     */
    public static String TYPE_H5 = "H5";  // h5处理
    public static String TYPE_BANNER_H5 = "h5";  // h5处理
    public static String TYPE_MESSAGE = "MESSAGE";  // 个人消息 或  站内信  点击后处理
    public static String TYPE_PRODUCTCAT = "productCat";  // 产品选择
    public static String TYPE_CAT = "cat";  // 服务选择
    public static String TYPE_EXPERTLIST = "expertList";  // 专家列表
    public static String TYPE_EXPERTDETAIL = "expertDetail";  // 专家详情
    public static String TYPE_SERVICEDETAIL = "serviceDetail";  // 服务详情
    public static String TYPE_SERVICELIST = "serviceList";  // 服务列表
    public static String TYPE_SHOPDETAIL = "shopDetail";  // 店铺详情
    public static String TYPE_ZIXUN = "zixun";  // 资讯
    public static String TYPE_MALLLIST = "mallList";  // 积分商城列表
    public static String TYPE_PRODUCTDETAIL = "productDetail";  // 积分产品详情
    public static String TYPE_MYCOUPON = "myCoupon";  // 我的优惠券
    public static String TYPE_MYSERVANT = "myServant";  // 我的护理
    public static String TYPE_MYSERVANTLEVEL = "myServantLevel";  // 等级换购
    public static String TYPE_INHOMECONFIRM = "INCONFIRM";  // 家里护理服务确认
    public static String TYPE_OUTHOMECONFIRM = "OUTCONFIRM";  // 家外护理服务确认
    /**
     * Only this constant is final, so it alone can serve as a switch case label.
     */
    public static final String TYPE_VACATION = "VACATION";  // 换班申请
    public static String TYPE_GIVE_BONUS = "GIVE_BONUS";  // 赠送红包
}
