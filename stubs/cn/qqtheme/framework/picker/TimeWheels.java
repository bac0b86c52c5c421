// Part of the AndroidPicker stand-in (not a library class): the 24-hour hour and minute wheels
// shared by TimePicker and DateTimePicker. The minute wheel follows the range when the hour is at
// either end of it.
package cn.qqtheme.framework.picker;

import android.widget.LinearLayout;

import java.util.Calendar;

import cn.qqtheme.framework.widget.WheelView;

final class TimeWheels {

    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int hour;
    private int minute;
    private WheelView minuteWheel;

    TimeWheels() {
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    void setRangeStart(int h, int m) {
        startHour = h;
        startMinute = m;
    }

    void setRangeEnd(int h, int m) {
        endHour = h;
        endMinute = m;
    }

    void setSelected(int h, int m) {
        hour = h;
        minute = m;
    }

    String getHour() {
        return WheelPicker.twoDigits(hour);
    }

    String getMinute() {
        return WheelPicker.twoDigits(minute);
    }

    void addTo(WheelPicker picker, LinearLayout row) {
        final WheelView hourWheel = picker.createWheel();
        minuteWheel = picker.createWheel();
        hour = WheelPicker.fillNumbers(hourWheel, startHour, endHour, hour);
        fillMinutes();
        hourWheel.setOnItemSelectListener(index -> {
            hour = Integer.parseInt(hourWheel.getSelectedItemName());
            fillMinutes();
        });
        minuteWheel.setOnItemSelectListener(index -> minute = Integer.parseInt(minuteWheel.getSelectedItemName()));
        picker.addWheel(row, hourWheel, null, "\u65f6"); // "hour"
        picker.addWheel(row, minuteWheel, null, "\u5206"); // "minute"
    }

    private void fillMinutes() {
        int first = hour == startHour ? startMinute : 0;
        int last = hour == endHour ? endMinute : 59;
        minute = WheelPicker.fillNumbers(minuteWheel, first, last, minute);
    }
}
