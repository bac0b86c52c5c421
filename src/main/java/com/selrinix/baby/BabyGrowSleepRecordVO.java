/*
 * Serializable record of one sleep, with fall and wake-up timestamps that default to 0. isValid is
 * the only field without a default, so it stays null until set.
 */
package com.selrinix.baby;

import java.io.Serializable;

public class BabyGrowSleepRecordVO implements Serializable {
    public Integer id = 0;
    public Integer babyId = 0;
    public Long createdTime = 0L;
    public Long modifiedTime = 0L;
    public Long fallTime = 0L;//睡着时间,用时间戳表示
    public Long wakeupTime =0L;//醒来时间,用时间戳表示
    public Boolean isValid; //睡眠记录是否有效
    public Integer userId = 0;//操作的人
    public String fallOperatorType = "";//操作者类型
    public Integer fallOperatorId = 0;//操作人id
    public String wakeupOperatorType = "";//操作者类型
    public Integer wakeupOperatorId = 0;//操作人id

}
