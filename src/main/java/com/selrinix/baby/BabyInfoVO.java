/*
 * Serializable profile of one baby plus per-category abnormal-record fields, all public, each
 * starting at zero or an empty string rather than null.
 */
package com.selrinix.baby;

import java.io.Serializable;

public class BabyInfoVO implements Serializable {

  public Integer id = 0;
  public String name = "";
  public String logo = "";
  public Integer userId = 0;
  public Long createdTime = 0l;
  public Long modifiedTime = 0l;
  /**
   * Read as epoch milliseconds: the record screen subtracts it from the current time to count the
   * baby's age in days.
   */
  public Long birthday = 0l;
  public String sex = "";

  public Long lastFeedUnnormalLong = 0l;
  public Integer feedUnnormalDay = 0;
  public Long lastShitUnnormalLong = 0l;
  public Integer shitUnnormalDay = 0;
  public Long lastSleepUnnormalLong = 0l;
  public Integer sleepUnnormalDay = 0;
  public String amnioticFluid = "";

  public Double weight = 0d;


}
