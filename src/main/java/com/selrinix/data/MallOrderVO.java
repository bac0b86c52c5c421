/*
 * Mall order record with public fields, a constructor that defaults every field, and two sets of
 * status codes. Unlike most of its neighbors it does not implement Serializable, and neither does
 * MallOrderDetailBO, which extends it.
 */
package com.selrinix.data;

public  class MallOrderVO {


    /**
     * Every field, boxed ones included, starts at zero, 0L or an empty string, so subclasses
     * inherit non-null values.
     */
    public MallOrderVO() {

        id = 0 ;
        createdTime = 0l ;
        modifiedTime = 0l ;
        status = "";
        bonusCost = 0d ;
        orderNo = "" ;
        quantity = 0;
        userId = 0 ;
        sellerId = 0 ;
        productPrice = 0d ;
        expressPrice = 0d ;
        orderPrice = 0d ;
        shopId = 0 ;
        remarks = "" ;
        renewNo = "" ;
        payStrategy = "";
        headPay = 0d;
        headPayType = "";
        // Times are Long values starting at 0L, so a zero headPayTime or expiredTime cannot be
        // told apart from an unset one.
        headPayTime = 0l;
        headPayApp = "";
        expiredTime = 0l;
        orderName = ""; //：收货人"
        expressName = ""; //收货人姓名
        expressPhone = ""; //收货人手机
        expressProvince  = ""; //：收货人所在省"
        expressCity = "";//：收货人所在城市"
        expressArea = ""; //：收货人所在地区"
        expressAddress = ""; //：收货人地址"
    }
    public    Integer id ;
    public    Long   createdTime ;
    public    Long   modifiedTime ;
    /**
     * The constructor's empty string matches none of the OrderStatus codes.
     */
    public    String    status ;//:订单状态，可选值为枚举：CREATE--已创建；PAY--已付款；SHIPPED--已发货；RECEIVED--已收货；EXPIRED--已过期"
    public    Double    bonusCost;//：积分"
    public    String    orderNo ; //订单号"
    public    Integer    quantity;//：订单商品总数量"
    public    Integer    userId ;//：用户id"
    public    Integer    sellerId ;//：商家id"
    public    Double    productPrice;//：商品总价"
    public    Double    expressPrice;//：运费总价"
    /**
     * orderPrice is stored as its own field and is not computed from productPrice and expressPrice
     * here.
     */
    public    Double    orderPrice;//：订单价格"
    public    Integer    shopId ;//门店id"
    public    String    remarks ;//：订单备注"
    public    String    renewNo ;//：关联续办订单编号"
    public    String    payStrategy ;//：支付策略"
    public    Double     headPay ;//：定金支付价格"
    public    String    headPayType ;//：定金支付渠道"
    public    Long   headPayTime ;//；定金支付时间"
    public    String    headPayApp ;//：定金支付终端"
    public    Long   expiredTime ;//：过期时间"
    public    String    orderName ;//：收货人"
    public    String   expressName ;//：收货人姓名"
    public    String    expressPhone ;//：收货人手机"
    public    String    expressProvince ;//：收货人所在省"
    public    String    expressCity ;//：收货人所在城市"
    public    String    expressArea ;//：收货人所在地区"
    public    String    expressAddress ;//：收货人地址"

    /**
     * Codes for the status field; it is an inner class, but its compile-time constants are still
     * reachable as MallOrderVO.OrderStatus.PAY.
     */
    public class OrderStatus{
        /**
         * EXPIRED--已过期
         */
        public static final  String   EXPIRED = "EXPIRED";
        /**
         * 已创建
         */
        public static final  String   CREATE = "CREATE";
        // 已付款
        public static final  String PAY = "PAY";

        /**
         * RECEIVED and SHIPPED complete the five codes listed in the status field's comment.
         */
        public static final  String RECEIVED = "RECEIVED";
        public static final  String SHIPPED = "SHIPPED";
    }

    /**
     * 买点订单状态
     */
    public static class Status {
        /** 待付款 */
        public static final String WAIT_PAY = "WAIT_PAY";
        /** 待发货  待收货*/
        public static final String WAIT_RECEIVE  = "WAIT_RECEIVE";
        /** 交易完成 */
        public static final String FINISH = "FINISH";
        /** 全部 */
        public static final String ALL = "ALL";

    }

}
