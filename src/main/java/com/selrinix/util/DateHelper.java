/*
 * Formats times, durations and dates as short display strings, mostly in Chinese units, using
 * Calendar and a fresh SimpleDateFormat on each call. Many methods return null or an empty string
 * when the input is null, zero or cannot be parsed. getRoleTime needs a "yyyy-MM-dd HH:mm:ss"
 * string and picks its output form through the private isToday, isThisYear and getElapsedMillis
 * helpers. getRolePerinatalTime compares two "yyyy-MM-dd" strings and gives either a pregnancy
 * week count or a baby's age, with getMaxDayOfMonth lending days from the month before.
 */
package com.selrinix.util;

import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {


    /**
     * Pattern strings for SimpleDateFormat; several begin with a space, which is kept in the
     * formatted output.
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM = "yyyy-MM";
    public static final String DD = "dd";
    public static final String YYYY_MM_DD_HH = "yyyy-MM-dd HH";
    public static final String YYYY_MM_DD2 = "yyyy.MM.dd";
    public static final String YYYY_MM_DD3 = "yyyy年MM月dd日";
    public static final String MM_DD_HH_MM2 = " MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH2 = "yyyy年MM月dd日 HH时";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String MM_DD = " MM月dd日";
    public static final String HH_MM = "HH:mm";
    public static final String MM_DD_HH_MM = " MM月dd日, HH:mm";

    /**
     * 计算两个时间差，返回多少天多少时多少分，如：822分钟------>13时42分,如果有天紧单位用中文如，4天21时13分
     */
    public static String getTimeByLong(long cz) {
        // cz is taken as seconds. Under an hour only minutes are shown; under a day hours and
        // minutes; otherwise days, hours and minutes, each padded to two digits.
        String time = "";
        if (cz < 3600) {
            long minutes = cz / 60;
            String min = minutes < 10 ? "0" + minutes : minutes + "";
            time = min + "分";
        } else if (cz < 86400) {
            long second = cz % 86400;
            long hour = second / 3600;
            String hourStr = hour < 10 ? "0" + hour : hour + "";
            long minutes = cz % 3600;
            String minute = minutes / 60 < 10 ? "0" + minutes / 60 : minutes / 60 + "";
            time = hourStr + "时" + minute + "分";
        } else {
            // Worked example: 421980 gives 4 days, a remainder of 76380 that is 21 hours, and 780
            // seconds that is 13 minutes, so the result is "04天21时13分".
            long day = cz / (24 * 3600);
            String dayStr = day < 10 ? "0" + day : day + "";
            long second = cz % 86400;
            long hour = second / 3600;
            String hourStr = hour < 10 ? "0" + hour : hour + "";
            long minutes = cz % 3600;
            String minute = minutes / 60 < 10 ? "0" + minutes / 60 : minutes / 60 + "";
            time = dayStr + "天" + hourStr + "时" + minute + "分";
        }
        return time;
    }

    /**
     * 计算两个时间差，返回多少天多少时
     */
    public static String getTimeHByLong(long cz) {
        // cz is seconds; zero or negative gives "0小时". Leftover minutes are dropped, so 90000
        // gives "01天01小时".
        String time = "";
        if (cz <= 0) {
            time = "0小时";
        } else if (cz < 86400) {
            long second = cz % 86400;
            long hour = second / 3600;
            String hourStr = hour < 10 ? "0" + hour : hour + "";
            time = hourStr + "小时";
        } else {
            long day = cz / (24 * 3600);
            String dayStr = day < 10 ? "0" + day : day + "";
            long second = cz % 86400;
            long hour = second / 3600;
            String hourStr = hour < 10 ? "0" + hour : hour + "";
            time = dayStr + "天" + hourStr + "小时";
        }
        return time;
    }

    /**
     * Takes a whole number of hours and pads nothing; 50 gives "2天2小时" and exactly 24 gives
     * "1天0小时".
     */
    public static String getTimeHByInt(int czHour) {
        String time = "";
        if (czHour <= 0) {
            time = "0小时";
        } else if (czHour < 24) {
            time = czHour + "小时";
        } else {
            long day = czHour / (24);
            String dayStr = day + "";
            long s = czHour % 24;
            time = dayStr + "天" + s + "小时";
        }
        return time;
    }

    /**
     * 传入日期，显示多少月，多少号
     */
    public static void setDateTv(Date lDate, TextView mMonthTv, TextView mDayTv, TextView mWeekTv) {
        // Month and day come from the "yyyy-MM-dd" text, so both stay zero-padded; a null date
        // gives null text and split then throws.
        String textByDate = getTextByDate(lDate, YYYY_MM_DD);
        String[] split = textByDate.split("-");
        String month = split[1];
        String day = split[2];
        String week = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(lDate);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; it is turned into a
        // string and mapped to a short weekday name.
        int w = cal.get(Calendar.DAY_OF_WEEK);

        week += w;

        if ("1".equals(week)) {
            week = "周日";
        } else if ("2".equals(week)) {
            week = "周一";
        } else if ("3".equals(week)) {
            week = "周二";
        } else if ("4".equals(week)) {
            week = "周三";
        } else if ("5".equals(week)) {
            week = "周四";
        } else if ("6".equals(week)) {
            week = "周五";
        } else if ("7".equals(week)) {
            week = "周六";
        }
        mDayTv.setText(day);
        mMonthTv.setText("/" + month + "月");
        mWeekTv.setText(week);
    }

    /**
     * 传入日期，返回周几
     */
    public static String getWeek(Date date) {
        // Same 1 to 7 mapping as setDateTv, but with the long "星期" names.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK);

        String week = "";
        week += w;
        if ("1".equals(week)) {
            week = "星期日";
        } else if ("2".equals(week)) {
            week = "星期一";
        } else if ("3".equals(week)) {
            week = "星期二";
        } else if ("4".equals(week)) {
            week = "星期三";
        } else if ("5".equals(week)) {
            week = "星期四";
        } else if ("6".equals(week)) {
            week = "星期五";
        } else if ("7".equals(week)) {
            week = "星期六";
        }
        return week;
    }

    /**
     * 传入日期，返回月份，多少月
     */
    public static String getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12 without padding.
        int w = cal.get(Calendar.MONTH) + 1;
        return String.valueOf(w);
    }

    /**
     * 传入一个日期，返回后一年的日期
     */
    public static long addYear(long dateLong) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(dateLong));
        // Calendar.add handles month lengths, so a time on the 29th of February moves to the 28th
        // of February of the next year.
        c.add(Calendar.YEAR, 1);// 增加一年
        Date d = c.getTime();
        return d.getTime();
    }

    /**
     * 传入日期返回年
     */
    public static String getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.YEAR);
        return String.valueOf(w);
    }

    /**
     * 传入日期返回时
     */
    public static String getHour(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // HOUR_OF_DAY is the 24-hour clock, 0 to 23, unpadded.
        int w = cal.get(Calendar.HOUR_OF_DAY);
        return String.valueOf(w);
    }


    /**
     * 传入日期返回日
     */
    public static String getDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(w);
    }

    /**
     * 传入一个日期，返回周
     */
    public static int getWeekInt(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Returns the raw Calendar value: 1 for Sunday through 7 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 将格式化了的时间转为另一个格式的时间，如：将2014-3-9 14:40:00转化为指定格式时间
     *
     * @param str        要转的时间
     * @param oldPattern 要转的时间的格式
     * @param newPattern 转换后的时间的格式
     */
    public static String getDateText(String str, String oldPattern, String newPattern) {


        // Returns null both for a null input and for a string that does not parse with oldPattern.
        String newTimeStr = null;
        if (str != null) {
            SimpleDateFormat oldFormat = new SimpleDateFormat(oldPattern);
            Date date;
            try {
                date = oldFormat.parse(str);
                SimpleDateFormat newFormat = new SimpleDateFormat(newPattern);
                newTimeStr = newFormat.format(date);
            } catch (Exception e) {
                return null;
            }
        }
        return newTimeStr;

    }

    /**
     * Parses str with the given pattern; null input and parse failures both give null.
     */
    public static Date getDateByPattern(String str, String pattern) {

        Date date = null;
        if (str != null) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            try {
                date = format.parse(str);
            } catch (Exception e) {
                return null;
            }
        }
        return date;
    }

    public static String getTimeStr(int time) {

        // Pads single digits with a leading zero: 7 gives "07" and 12 stays "12".
        return time < 10 ? "0" + time : time + "";
    }


    /**
     * 按给出的时间格式将日期转为字符串
     */
    public static String getTextByDate(Date lDate, String pattem) {
        String text = null;
        if (lDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattem);
            try {
                text = sdf.format(lDate);
            } catch (Exception e) {
                return null;
            }
        }
        return text;
    }

    /**
     * 根据给出的毫秒数获取天数
     *
     * @param dayslong 0-24小时给的是1 ，24-48小时给的是2
     */
    public static int getDaysByLong(long dayslong) {
        // Counts started days: anything under 86,400,000 ms gives 1, and 90,000,000 ms gives
        // 90,000,000 / 86,400,000 + 1 = 2.
        return (int) (dayslong < (24 * 3600 * 1000) ? 1 : dayslong / (24 * 3600 * 1000) + 1);
    }

    /**
     * 按给出的时间格式将毫秒时间转为字符串，为0时返回null
     */
    public static String getTextByLong(long lDate, String pattem) {
        String text = null;
        // Zero stands for "no time", so it yields null and not the formatted epoch.
        if (0 != lDate) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattem);
            try {
                java.util.Date dt = new Date(lDate);
                text = sdf.format(dt);
            } catch (Exception e) {
                return null;
            }
        }
        return text;
    }


    public static String getRefreshTime(Date lDate) {
        String pattem = "MM/dd/yyyy  HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattem);
        return sdf.format(lDate);
    }

    /**
     * Expects a space after the date part; without one, substring throws, and getRoleTime catches
     * that.
     */
    private static boolean isToday(String datetime) {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(now.getTime());
        datetime = datetime.trim();
        String currenttime = datetime.substring(0, datetime.indexOf(" "));
        return date.equals(currenttime);
    }

    private static boolean isThisYear(String datetime) {
        Calendar now = Calendar.getInstance();
        String date = now.get(Calendar.YEAR) + "";
        datetime = datetime.trim();
        // Takes the text before the first '-' as the year and compares it with the current year as
        // a string.
        String currenttime = datetime.substring(0, datetime.indexOf("-"));
        return date.equals(currenttime);
    }

    private static long getElapsedMillis(Date datetime) {
        Calendar now = Calendar.getInstance();

        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));

        // Milliseconds from datetime until now; a time in the future is reported as 0.
        long result = now.getTime().getTime() - datetime.getTime();
        if (result >= 0) {
            return result;
        } else {

            return 0;
        }
    }

    public static String getRoleTime(String datetime) {
        Calendar ca = Calendar.getInstance();
        // The input must match "yyyy-MM-dd HH:mm:ss"; if parsing or any later step throws, the
        // original string is returned unchanged.
        SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
        try {
            ca.setTime(format.parse(datetime));
            DecimalFormat df = new DecimalFormat("00");
            if (isToday(datetime)) {
                // For today: under 60 seconds gives "N秒前", under an hour gives "N分钟前", and
                // otherwise the clock time. A later time today gives "0秒前".
                long sec = getElapsedMillis(format.parse(datetime)) / 1000;
                String time = "";
                if (sec < 60) {

                    time = sec + "秒前";
                } else if (sec < 3600) {
                    time = sec / 60 + "分钟前";
                } else {
                    time = ca.get(Calendar.HOUR_OF_DAY) + ":" + df.format(ca.get(Calendar.MINUTE));
                }
                datetime = time;
            } else if (isThisYear(datetime)) {
                int month = ca.get(Calendar.MONTH) + 1;
                // Earlier in this year: month, day and hour are unpadded and only the minute is
                // padded, so the result looks like "3-9 14:05".
                datetime = month + "-" + ca.get(Calendar.DAY_OF_MONTH)
                        + " " + ca.get(Calendar.HOUR_OF_DAY) + ":"
                        + df.format(ca.get(Calendar.MINUTE));
            } else {
                int month = ca.get(Calendar.MONTH) + 1;
                datetime = ca.get(Calendar.YEAR) + "-" + month + "-"
                        + ca.get(Calendar.DAY_OF_MONTH) + " "
                        + ca.get(Calendar.HOUR_OF_DAY) + ":"
                        + df.format(ca.get(Calendar.MINUTE));
            }
        } catch (Exception e) {
        }
        return datetime;
    }

    /**
     * 传入long数据，返回时间
     */
    public static String getRoleTime2(long timel) {
        String time = "";
        try {
            // A timel of 0 makes getTextByLong return null; parsing then fails inside getRoleTime,
            // so null is returned.
            time = getRoleTime(getTextByLong(timel, YYYY_MM_DD_HH_MM_SS));
        } catch (Exception e) {
        }
        return time;
    }

    public static String getRolePerinatalTime(String perinatal, String currentTime) {
        String str = null;
        try {
            Date perinatalDate = getDateByPattern(perinatal, YYYY_MM_DD);
            String[] perinatalArr = perinatal.split("-");
            int perinatalYear = Integer.parseInt(perinatalArr[0]);
            int perinatalMonth = Integer.parseInt(perinatalArr[1]);
            int perinatalDay = Integer.parseInt(perinatalArr[2]);

            String[] currentArr = currentTime.split("-");
            int currentYear = Integer.parseInt(currentArr[0]);
            int currentMonth = Integer.parseInt(currentArr[1]);
            int currentDay = Integer.parseInt(currentArr[2]);

            Date currentDate = getDateByPattern(currentTime, YYYY_MM_DD);
            // The "yyyy-MM-dd" strings are compared as text; with zero-padded fields this matches
            // date order. A later perinatal date is read as a due date, an earlier one as a birth
            // date, and an equal one gives "宝宝出生".
            if (perinatal.compareTo(currentTime) > 0) {
                long perinatalTime = perinatalDate.getTime();
                long currentDateTime = currentDate.getTime() + 60 * 60 * 24 * 1000;
                // Pregnancy is counted from 279 days before the due date, up to and including the
                // current day. Worked example: a due date 100 days ahead gives 1 + 279 - 100 = 180
                // days, which is 25 weeks and 5 days, shown as "孕25周5天".
                long day = currentDateTime - (perinatalTime - 60L * 60 * 24 * 1000 * 279);
                if (day > 1000 * 60 * 60 * 24 * 7) {// 大一周显示多少周多少天
                    long week = day / (1000 * 60 * 60 * 24 * 7);
                    long dayTime = day % (1000 * 60 * 60 * 24 * 7);
                    long days = dayTime / (1000 * 60 * 60 * 24);
                    if (days != 0) {
                        str = "孕" + week + "周" + days + "天";
                    } else {
                        str = "孕" + week + "周";
                    }
                } else if (day > 60 * 60 * 24 * 1000) {// 大一天显示多少天
                    int days = (int) (day / (1000 * 60 * 60 * 24));
                    str = "孕" + days + "天";
                } else {
                    str = "孕1天";
                }
            } else if (perinatal.compareTo(currentTime) < 0) {

                int ageYear, ageMonth, ageDay;
                // Counts whole years, months and days like a birthday. When the current day of the
                // month is earlier than the birth day, days are borrowed from the month before and
                // one month is taken off.
                if (currentDay >= perinatalDay) {
                    ageDay = currentDay - perinatalDay;
                    if (currentMonth >= perinatalMonth) {
                        ageMonth = currentMonth - perinatalMonth;
                        ageYear = currentYear - perinatalYear;
                    } else {
                        ageYear = currentYear - perinatalYear - 1;
                        ageMonth = currentMonth + 12 - perinatalMonth;
                    }
                } else {
                    int maxDayOfCurrentMonth;
                    if (currentMonth == 1) {
                        maxDayOfCurrentMonth = getMaxDayOfMonth(currentYear - 1 + "-12");
                    } else {
                        maxDayOfCurrentMonth = getMaxDayOfMonth(currentYear + "-" + (currentMonth - 1));
                    }
                    // Worked example: current day 5, birth day 20, previous month of 30 days: t =
                    // 10 and ageDay = 15. A birth day past the end of that month makes t 0.
                    int t = maxDayOfCurrentMonth - perinatalDay;
                    if (t < 0)
                        t = 0;
                    ageDay = currentDay + t;

                    if (currentMonth - 1 >= perinatalMonth) {
                        ageMonth = currentMonth - 1 - perinatalMonth;
                        ageYear = currentYear - perinatalYear;
                    } else {
                        ageYear = currentYear - perinatalYear - 1;
                        ageMonth = currentMonth - 1 + 12 - perinatalMonth;
                    }
                }
                if (ageYear == 0) {
                    if (ageMonth == 0) {
                        // Within the first month the day count is shown counting from 1, so the
                        // birth day itself shows as "宝宝1天".
                        if (ageDay <= 30) {// 0~30显示多少天
                            str = "宝宝" + (ageDay + 1) + "天";
                        } else {
                            str = "宝宝31天";
                        }
                    } else {
                        if (ageDay != 0) {
                            str = "宝宝" + ageMonth + "个月" + ageDay + "天";
                        } else {
                            str = "宝宝" + ageMonth + "个月";
                        }
                    }
                } else {
                    if (ageMonth == 0) {
                        if (ageDay == 0) {
                            str = "宝宝" + ageYear + "岁";
                        } else {
                            str = "宝宝" + ageYear + "岁零" + ageDay + "天";
                        }
                    } else {
                        if (ageDay != 0) {
                            str = "宝宝" + ageYear + "岁" + ageMonth + "个月" + ageDay + "天";
                        } else {
                            str = "宝宝" + ageYear + "岁" + ageMonth + "个月";
                        }
                    }
                }
            } else {
                str = "宝宝出生";
            }
        } catch (Exception e) {
        }
        return str;
    }


    public static String getFriendlyTime(long secondl) {
        String str = "";
        // secondl is milliseconds. Exactly one hour falls to the minute branch, so 3600000 gives
        // "60分钟", while 3660000 gives "1小时1分钟".
        int second = (int) (secondl / 1000);
        if (second > 3600) {
            int min = (int) (second / 3600);
            int secondsec = (int) (second % 3600 / 60);
            str = min + "小时" + secondsec + "分钟";
        } else if (second < 60) {
            str = second + "秒";
        } else {
            int min = (int) (second / 60);
            str = min + "分钟";
        }
        return str;
    }

    private static int getMaxDayOfMonth(String dateTime) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            // Accepts a "yyyy-M" string such as "2-3"; if parsing fails, the calendar keeps the
            // current time and the current month's length is returned.
            cal.setTime(sdf.parse(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static void main(String[] args) {
        // Prints "getTimeHByInt==1天0小时", the result for exactly 24 hours.
        System.out.print("getTimeHByInt==" + DateHelper.getTimeHByInt(24));
    }

}
