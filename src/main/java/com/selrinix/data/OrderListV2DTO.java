/*
 * Order list row in the newer shape, with shop and service identity, dates, pricing split into
 * head and tail parts, and a list of per-item statuses. It is not Serializable, although
 * OrderDetailV2DTO extends it and adds detail fields.
 */
package com.selrinix.data;

import java.util.List;

public class OrderListV2DTO {
    public String shopTel = ""; //商家电话
    public String orderNo = ""; //订单号
    public Integer shopId = 0; //服务商Id
    public String shopName = ""; //服务商名称
    public Integer quantity = 0; //份数
    public String shopLogo = ""; //门店logo
    public String serviceLogo = ""; //服务logo
    public String serviceName = "";  //服务名称
    public String type = ""; //类型：PACKAGE（套餐）， SERVICE（单项服务）
    public String payStrategy = "";  //见OrderListDTO.PayStrategyType
    public Integer userServiceId = 0;  //用户服务id
    public Long serviceId = 0L; //服务ID
    public Long createdTime = 0L;  //用户下单时间
    public Long serviceStartTime = 0L; //服务开始日期
    public Long serviceEndTime = 0L;   //服务结束日期
    public Integer serviceCat = 0;  //	服务所属类型Id, 0为产后服务
    public String consumeCode = "";  //验证码
    public String sku = "";    //产品名

    public String status = ""; //	FINISH 已完成,WAIT_TAIL 待支付尾款,CREATE 已下单 WAIT_USE 待使用, PAY 已支付, EXPIRED 已过期，CANCEL 已取消

    public Double oriPrice = 0.0;  //原价
    public Double price = 0.0;   //实际支付价格
    public Double alreadyPrice = 0.0;
    public Double overPrice = 0.0;

    /**
     * Has no initializer, so it is null until set; each entry describes one item's use status.
     */
    public List<OrderItemStatusDTO> orderItem;

    /**
     * Written as 0., the double literal zero, which is autoboxed just like the 0.0 defaults above.
     */
    public Double headPrice = 0.;
    public Double tailPrice = 0.;


    /**
     * Tab filter values. WAIT_PAY has no matching OrderStatus constant.
     */
    public class OrderTabStatus {
        public static final String ALL = "ALL";
        public static final String WAIT_USE = "WAIT_USE";
        public static final String WAIT_RATE = "WAIT_RATE";
        public static final String WAIT_PAY = "WAIT_PAY";
    }

    /**
     * Status values for the status field. Only WAIT_USE also appears as a tab; the other six do
     * not.
     */
    public class OrderStatus {
        public static final String FINISH = "FINISH";
        public static final String WAIT_TAIL = "WAIT_TAIL";
        public static final String PAY = "PAY";
        public static final String CREATE = "CREATE";
        public static final String WAIT_USE = "WAIT_USE";
        public static final String EXPIRED = "EXPIRED";
        public static final String CANCEL = "CANCEL";
    }
}
