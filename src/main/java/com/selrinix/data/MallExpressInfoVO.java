/*
 * Serializable shipment record whose constructor sets every field to zero or an empty string, so
 * none starts null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MallExpressInfoVO implements Serializable {
    public Integer id;
    /**
     * 创建时间
     */
    public Long createdTime;
    /**
     * 修改时间
     */
    public Long modifiedTime;
    /**
     * 快递单号
     */
    public String expressNo;
    /**
     * 快递公司编码 物流跟踪使用
     */
    public String expressCom;
    /**
     * 快递公司名
     */
    public String expressName;
    /**
     * 物流处理结果 物流跟踪使用
     */
    public String status;
    /**
     * 物流信息
     */
    public String content  ;
    /**
     * Timestamps start at 0L, so callers cannot tell an unset time from a time of zero.
     */
    public MallExpressInfoVO(){
        id = 0 ;
        createdTime = 0l ;
        modifiedTime = 0l ;
        expressNo = "" ;
        expressCom = ""  ;
        expressName = "" ;
        status = ""  ;
        content = ""  ;

    }
}
