// Stand-in for AndroidPicker's DatePicker (not served by any registry): a dialog with year, month
// and day wheels kept within a date range (see WheelPicker). getSelectedYear/Month/Day give
// "2018", "03", "07".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final DateWheels date = new DateWheels();

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        date.setRangeStart(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        date.setRangeEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        date.setSelected(year, month, day);
    }

    /** true (the default): a new year or month moves the wheels after it to their first item. */
    public void setResetWhileWheel(boolean reset) {
        date.setResetWhileWheel(reset);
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

    @Override
    protected void addWheels(LinearLayout row) {
        date.addTo(this, row);
    }
}
