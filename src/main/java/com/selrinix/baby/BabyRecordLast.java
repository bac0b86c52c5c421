/*
 * Newest FEED, SHIT and SLEEP record; a category the response lacks stays null.
 */
package com.selrinix.baby;

import java.io.Serializable;

public class BabyRecordLast implements Serializable {
  public BabyGrowFeedRecordVO FEED;
  public BabyGrowShitRecordVO SHIT;
  public BabyGrowSleepRecordVO SLEEP;

}
