package com.selrinix.data;

import java.io.Serializable;
import java.util.Map;

/**
 * 下单后返回的支付信息。payType 为 "ALI" 时用 ali_str，为 "WX" 时用 wx_params。
 */
public class OrderToPayInfoDTO implements Serializable {
    public String payType = "";
    public String ali_str = "";
    /**
     * WeChat PayReq fields: appid, partnerid, prepayid, package, noncestr, timestamp, sign.
     */
    public Map<String, Object> wx_params;

    public String order_id = "";
    public String goods_price = "";
    public long createTime;
    public String sellerTel = "";
}
