/*
 * Groups the string codes used by the baby records into nested classes: feeding kind, bottle
 * content, stool feature, colour and amount, record type, and sex. Each value is spelled the same
 * as its constant name and matches the codes noted on the record objects' fields.
 */
package com.selrinix.baby;

public class BabyGobalConstants {
  public static class FeedType {
    public static final String BOTTLE = "BOTTLE";
    public static final String SELF = "SELF";
  }

  public static class BottleType {
    public static final String MILK = "MILK";
    public static final String BREAST = "BREAST";
  }

  public static class Feature {
    public static final String NORMAL = "NORMAL";
    public static final String DRYHARD = "DRYHARD";
    public static final String STICKY = "STICKY";
    public static final String DILUTE = "DILUTE";
    public static final String WATER = "WATER";
  }

  public static class Colour {
    public static final String YELLOW = "YELLOW";
    public static final String BROWN = "BROWN";
    public static final String BLACK = "BLACK";
    public static final String GREEN = "GREEN";
    public static final String RED = "RED";
  }

  /**
   * Holds two pairs, NORMAL/UNNORMAL and LITTLE/MUCH; the field being filled decides which pair
   * applies.
   */
  public static class Status {
    public static final String NORMAL = "NORMAL";
    public static final String UNNORMAL = "UNNORMAL";
    public static final String LITTLE = "LITTLE";
    public static final String MUCH = "MUCH";
  }

  /**
   * FEED, SHIT and SLEEP are the summary types named on BabyGrowDataVO; FALL and WAKEUP are
   * additional codes kept here.
   */
  public static class Type {

    public static final String FEED = "FEED";
    public static final String SHIT = "SHIT";
    public static final String SLEEP = "SLEEP";
    public static final String FALL = "FALL";
    public static final String WAKEUP = "WAKEUP";
  }

  public static class Sex {

    public static final String MALE = "MALE";
    public static final String FEMALE = "FEMALE";
  }

}
