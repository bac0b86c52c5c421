/*
 * Holds a subset of BabyRecordLastResult's fields with Date timestamps, as private members with no
 * accessors.
 */
package com.selrinix.baby;

import java.io.Serializable;
import java.util.Date;

public class BabyRecordReplyBO implements Serializable {
  private String care;
  private Date createdTime;
  private Date date;
  private String expertNumber;
  private String overview;
  private Integer standardTimes;
  private String suggest;
  private Integer times;
  private String title;
}
