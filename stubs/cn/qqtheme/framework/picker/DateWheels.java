// Part of the AndroidPicker stand-in (not a library class): the year, month and day wheels shared
// by DatePicker and DateTimePicker. The month and day wheels follow the range and the month's
// length whenever the year or month changes.
package cn.qqtheme.framework.picker;

import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

import cn.qqtheme.framework.widget.WheelView;

final class DateWheels {

    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;
    private int year;
    private int month;
    private int day;
    /** true: changing the year or month moves the wheels after it back to their first item. */
    private boolean resetWhileWheel = true;
    private WheelView monthWheel;
    private WheelView dayWheel;

    DateWheels() {
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    void setRangeStart(int y, int m, int d) {
        startYear = y;
        startMonth = m;
        startDay = d;
    }

    void setRangeEnd(int y, int m, int d) {
        endYear = y;
        endMonth = m;
        endDay = d;
    }

    void setSelected(int y, int m, int d) {
        year = y;
        month = m;
        day = d;
    }

    void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    String getYear() {
        return String.valueOf(year);
    }

    String getMonth() {
        return WheelPicker.twoDigits(month);
    }

    String getDay() {
        return WheelPicker.twoDigits(day);
    }

    void addTo(WheelPicker picker, LinearLayout row) {
        final WheelView yearWheel = picker.createWheel();
        monthWheel = picker.createWheel();
        dayWheel = picker.createWheel();
        year = WheelPicker.fillNumbers(yearWheel, startYear, endYear, year);
        fillMonths();
        yearWheel.setOnItemSelectListener(index -> {
            year = Integer.parseInt(yearWheel.getSelectedItemName());
            if (resetWhileWheel) {
                month = 0;
                day = 0;
            }
            fillMonths();
        });
        monthWheel.setOnItemSelectListener(index -> {
            month = Integer.parseInt(monthWheel.getSelectedItemName());
            if (resetWhileWheel) {
                day = 0;
            }
            fillDays();
        });
        dayWheel.setOnItemSelectListener(index -> day = Integer.parseInt(dayWheel.getSelectedItemName()));
        picker.addWheel(row, yearWheel, null, "\u5e74"); // "year"
        picker.addWheel(row, monthWheel, null, "\u6708"); // "month"
        picker.addWheel(row, dayWheel, null, "\u65e5"); // "day"
    }

    private void fillMonths() {
        int first = year == startYear ? startMonth : 1;
        int last = year == endYear ? endMonth : 12;
        month = WheelPicker.fillNumbers(monthWheel, first, last, month);
        fillDays();
    }

    private void fillDays() {
        int first = year == startYear && month == startMonth ? startDay : 1;
        int last = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            last = Math.min(last, endDay);
        }
        day = WheelPicker.fillNumbers(dayWheel, first, last, day);
    }
}
