/*
 * Serializable reply summary with text sections, counts and timestamps; every field starts at an
 * empty string or zero rather than null.
 */
package com.selrinix.baby;

import java.io.Serializable;

public class BabyRecordLastResult implements Serializable {

  public String overview = "";
  public String care = "";
  public String suggest = "";
  public String expertNumber = "";
  public String status = "";
  public String type = "";
  public Long date = 0l;
  public Long createdTime = 0l;
  public String title = "";
  public Integer times = 0;
  public Integer standardTimes = 0;


}
