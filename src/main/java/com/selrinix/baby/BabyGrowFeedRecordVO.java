/*
 * Serializable record of one feeding. Its fields start at 0 or an empty string rather than null;
 * feedType takes a FeedType code and bottleType takes a BottleType code.
 */
package com.selrinix.baby;

import java.io.Serializable;

public class BabyGrowFeedRecordVO implements Serializable {
    public Integer id = 0;
    public Integer babyId = 0;
    public Long createdTime = 0L;
    public Long modifiedTime = 0L;
    public Long recordTime = 0L;
    public String feedType = "";//BOTTLE, SELF,
    public String bottleType = "";// BREAST,MILK,
    public Integer userId = 0;//操作的人
    public String operatorType = "";//操作者类型
    public Integer operatorId = 0;//操作人id
    public Integer leftTime = 0;//左(时间)
    public Integer rightTime = 0;//右(时间)
    public Integer volume = 0;//喂养量

}
