// Stand-in for AndroidPicker's TimePicker (not served by any registry): a dialog with hour and
// minute wheels kept within a time range (see WheelPicker). Only the 24-hour mode exists.
// getSelectedHour/Minute give "09", "05".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

public class TimePicker extends WheelPicker {

    public static final int HOUR_24 = 0;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private final TimeWheels time = new TimeWheels();

    /** mode: HOUR_24 (the only mode here). */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        time.setRangeStart(hour, minute);
    }

    public void setRangeEnd(int hour, int minute) {
        time.setRangeEnd(hour, minute);
    }

    public void setSelectedItem(int hour, int minute) {
        time.setSelected(hour, minute);
    }

    public String getSelectedHour() {
        return time.getHour();
    }

    public String getSelectedMinute() {
        return time.getMinute();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        time.addTo(this, row);
    }
}
