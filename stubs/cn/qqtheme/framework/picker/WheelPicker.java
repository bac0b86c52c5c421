// Shared base of the AndroidPicker stand-ins (the library is not served by any registry; the app
// never names this class). A picker is a Dialog whose root view is a FrameLayout holding one
// panel: the header view, an optional top line, a row of WheelViews with labels, and the footer
// view. The app puts its own confirm/cancel buttons in the footer and reads the getSelected...
// values, so the pickers themselves call no listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {

    protected final Activity activity;
    private final Dialog dialog;
    private final FrameLayout rootView;
    private View headerView;
    private View footerView;
    private boolean topLineVisible = true;
    private int gravity = Gravity.BOTTOM;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int topPadding;
    private int contentPaddingX;
    private int contentPaddingY;

    private int focusTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private int labelTextColor = Color.BLACK;
    private int dividerColor = 0xFFCCCCCC;
    private boolean dividerVisible = true;
    private boolean cycleDisable;
    private boolean useWeight = true;
    private int textSizeSp = 16;
    private int textPadding;
    private int offset = 2;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = new FrameLayout(activity);
        dialog.setContentView(rootView);
    }

    /** Adds this picker's wheels (made with createWheel, placed with addWheel) to the row. */
    protected abstract void addWheels(LinearLayout row);

    public void setHeaderView(View view) {
        headerView = view;
    }

    public void setFooterView(View view) {
        footerView = view;
    }

    /** A line in the divider colour under the header. */
    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Where the dialog sits on the screen (a Gravity value). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Dialog width in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** Extra space above the wheels, in pixels. */
    public void setTopPadding(int padding) {
        topPadding = padding;
    }

    /** Space around the wheels, in dp: left and right, top and bottom. */
    public void setContentPadding(int leftRight, int topBottom) {
        contentPaddingX = dp(leftRight);
        contentPaddingY = dp(topBottom);
    }

    /** Colours of the selected item and of the others. */
    public void setTextColor(int focusColor, int normalColor) {
        focusTextColor = focusColor;
        normalTextColor = normalColor;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    /** true: wheels stop at their first and last items instead of wrapping around. */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** true: the wheels share the width equally; false: each is as wide as its text. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Text size in sp. */
    public void setTextSize(int sp) {
        textSizeSp = sp;
    }

    /** Space left and right of each wheel's text, in pixels. */
    public void setTextPadding(int padding) {
        textPadding = padding;
    }

    /** Items shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
    }

    /** The dialog's root: a FrameLayout whose first child is the panel (valid after show()). */
    public View getRootView() {
        return rootView;
    }

    public void show() {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        if (headerView != null) {
            panel.addView(detach(headerView), matchWidth());
        }
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(dividerColor);
            panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(contentPaddingX, topPadding + contentPaddingY, contentPaddingX, contentPaddingY);
        addWheels(row);
        panel.addView(row, matchWidth());
        if (footerView != null) {
            panel.addView(detach(footerView), matchWidth());
        }
        rootView.removeAllViews();
        rootView.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        dialog.show();
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** A wheel styled with this picker's settings. */
    protected WheelView createWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSizeSp);
        wheel.setTextColor(normalTextColor, focusTextColor);
        wheel.setVisibleItemCount(offset * 2 + 1);
        wheel.setTextPadding(textPadding);
        wheel.setCycleDisable(cycleDisable);
        if (dividerVisible) {
            WheelView.DividerConfig config = new WheelView.DividerConfig();
            config.setColor(dividerColor);
            config.setThick(Math.max(1, dp(1)));
            wheel.setDividerConfig(config);
        } else {
            wheel.setDividerConfig(null);
        }
        return wheel;
    }

    /** Adds the wheel to the row, with optional label texts before and after it. */
    protected void addWheel(LinearLayout row, WheelView wheel, String prefix, String suffix) {
        addLabel(row, prefix);
        row.addView(wheel, useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addLabel(row, suffix);
    }

    private void addLabel(LinearLayout row, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(labelTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        row.addView(label, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills the wheel with the numbers from..to (at least two digits) and selects value, moved
     * into that range. Returns the selected number.
     */
    static int fillNumbers(WheelView wheel, int from, int to, int value) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(twoDigits(i));
        }
        int selected = Math.max(from, Math.min(value, to));
        wheel.setItems(items, selected - from);
        return selected;
    }

    static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
