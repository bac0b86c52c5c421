package com.selrinix.baby;

import java.io.Serializable;

/**
 * Serializable summary row for one baby. type selects which group of feed, shit or sleep fields
 * applies. Fields default to 0 or "" rather than null.
 */
public class BabyGrowDataVO implements Serializable {
    public Integer id = 0;
    public Long createdTime = 0L;
    public Long modifiedTime = 0L;
    public Integer babyId = 0;//婴儿ID
    public Long date = 0L;//时间日期


    public String type = "";//统计类型，FEED，SHIT，SLEEP


    public Integer feedFrequency = 0;//喂养频次,取整数部分
    public Integer feedLength = 0;//喂养时长
    public Integer feedAmount = 0;//喂养毫升数
    public String feedStatus = "";//喂养状态，MUCH, LITTLE


    public Integer shitFrequency = 0;//便便频次,取整数部分
    public String shitStatus = "";// UNNORMAL, NORMAL


    public Integer sleepFrequency = 0;//睡眠频次,取整数部分
    public Integer sleepLength = 0;//睡眠时长
    public String sleepStatus = "";// MUCH, LITTLE,

    public Integer userId = 0;


}
