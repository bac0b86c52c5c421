package com.selrinix.data;

import java.util.Date;

/**
 * Fields start null. Date objects are mutable, so sharing one between instances shares later
 * changes.
 */
public class OrderLogVO {
    public Integer id;
    public Integer reserveId;
    public Date createdTime; // 创建时间
    public Date modifiedTime; // 最后更新日期
    public String orderNo; // 订单号
    public Integer operatorId; // 操作id，若为0，表示系统操作
    public String operatorName; // 操作人名称
    public String beforeStatus; // 操作之前的状态
    public String afterStatus; // 操作之后的状态
    public String comment; // 操作评论
    public String status;// ENABLE, DISABLE
}
