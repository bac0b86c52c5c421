// Stand-in for AndroidPicker's DateTimePicker (not served by any registry): a dialog with year,
// month, day, hour and minute wheels, each part kept within its range (see WheelPicker). Only
// the 24-hour mode exists. The getters give "2018", "03", "07", "09", "05".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

public class DateTimePicker extends WheelPicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final DateWheels date = new DateWheels();
    private final TimeWheels time = new TimeWheels();

    /** timeMode: TimePicker.HOUR_24 (the only mode here). */
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
    }

    public void setDateRangeStart(int year, int month, int day) {
        date.setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        date.setRangeEnd(year, month, day);
    }

    public void setTimeRangeStart(int hour, int minute) {
        time.setRangeStart(hour, minute);
    }

    public void setTimeRangeEnd(int hour, int minute) {
        time.setRangeEnd(hour, minute);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        date.setSelected(year, month, day);
        time.setSelected(hour, minute);
    }

    public String getSelectedYear() {
        return date.getYear();
    }

    public String getSelectedMonth() {
        return date.getMonth();
    }

    public String getSelectedDay() {
        return date.getDay();
    }

    public String getSelectedHour() {
        return time.getHour();
    }

    public String getSelectedMinute() {
        return time.getMinute();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        date.addTo(this, row);
        time.addTo(this, row);
    }
}
