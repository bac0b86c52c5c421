package com.selrinix.baby;

import java.io.Serializable;

/**
 * One record whose feature, colour and status fields take codes from Feature, Colour and Status.
 * Numbers default to 0 and strings to "".
 */
public class BabyGrowShitRecordVO implements Serializable {
  public Integer id = 0;
  public Integer babyId = 0;
  public Long createdTime = 0L;
  public Long modifiedTime = 0L;
  public Long recordTime = 0L;
  public String feature = "";//NORMAL, DRYHARD,DILUTE,WATER, STICKY,
  public String colour = "";//YELLOW, BROWN, BLACK, GREEN, RED
  public String status = "";//MUCH, LITTLE,
  public Integer userId = 0;// 操作人
  public String operatorType = "";//操作者类型
  public Integer operatorId = 0;//操作人id
}
