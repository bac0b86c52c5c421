// Stand-in for AndroidPicker's DoublePicker (not served by any registry): a dialog with two
// wheels over two lists of strings, each with optional label texts before and after it (see
// WheelPicker).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class DoublePicker extends WheelPicker {

    private final List<String> firstItems;
    private final List<String> secondItems;
    private int firstIndex;
    private int secondIndex;
    private String firstPrefix;
    private String firstSuffix;
    private String secondPrefix;
    private String secondSuffix;

    public DoublePicker(Activity activity, List<String> firstItems, List<String> secondItems) {
        super(activity);
        this.firstItems = new ArrayList<>(firstItems);
        this.secondItems = new ArrayList<>(secondItems);
    }

    public void setSelectedIndex(int first, int second) {
        firstIndex = first;
        secondIndex = second;
    }

    public void setFirstLabel(String prefix, String suffix) {
        firstPrefix = prefix;
        firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        secondPrefix = prefix;
        secondSuffix = suffix;
    }

    public String getSelectedFirstItem() {
        return item(firstItems, firstIndex);
    }

    public String getSelectedSecondItem() {
        return item(secondItems, secondIndex);
    }

    private static String item(List<String> items, int index) {
        return items.isEmpty() ? "" : items.get(Math.max(0, Math.min(index, items.size() - 1)));
    }

    @Override
    protected void addWheels(LinearLayout row) {
        WheelView first = createWheel();
        first.setItems(firstItems, firstIndex);
        firstIndex = first.getSelectedIndex();
        first.setOnItemSelectListener(index -> firstIndex = index);
        WheelView second = createWheel();
        second.setItems(secondItems, secondIndex);
        secondIndex = second.getSelectedIndex();
        second.setOnItemSelectListener(index -> secondIndex = index);
        addWheel(row, first, firstPrefix, firstSuffix);
        addWheel(row, second, secondPrefix, secondSuffix);
    }
}
