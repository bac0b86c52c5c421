/*
 * Builds a horizontal title bar in code: a square back button, a title text that takes the
 * remaining width, and an empty square spacer that mirrors the button. The back button finds the
 * hosting Activity through the context chain and calls onBackPressed on it. The title comes from
 * the layout's android:text or from setTitleText. finishAndOpenMain is a separate static helper:
 * it finishes the given activity, and first calls MainTabActivity.show when MainTabActivity.ALIVE
 * is false.
 */
package com.selrinix.defineview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.activity.MainTabActivity;
import com.selrinix.util.UiUtil;

/**
 * 通用标题栏：左侧返回按钮，中间标题。
 * 标题可在布局中用 android:text 指定，或调用 setTitleText 设置；返回按钮等同于按返回键。
 */
public class CommonTitle extends LinearLayout {

    private TextView titleTv;

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(UiUtil.dip2px(context, 48));
        // A background set in XML is kept; only a bar with no background gets white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        int buttonWidth = UiUtil.dip2px(context, 48);
        int padding = UiUtil.dip2px(context, 12);

        ImageView backIv = new ImageView(context);
        // AppCompat's vector back arrow, loaded so it also works before API 21.
        backIv.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        backIv.setColorFilter(Color.parseColor("#333333"));
        backIv.setPadding(padding, padding, padding, padding);
        backIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no Activity is found in the context chain, the click does nothing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        addView(backIv, new LayoutParams(buttonWidth, buttonWidth));

        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setSingleLine(true);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 gives the title all the space left after the two 48dp squares, so
        // a long title is ellipsized instead of pushing the spacer out.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // Same width as the back button, so the title stays centred.
        addView(new View(context), new LayoutParams(buttonWidth, buttonWidth));

        // Reads only android:text. Index 0 matches its place in the one-element attribute array,
        // and the TypedArray is recycled as soon as the text has been taken.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            titleTv.setText(text);
        }
    }

    /**
     * 设置标题文字
     */
    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    /**
     * 关闭当前页面；主界面没有打开时（如从推送、链接直接进入）先打开主界面
     */
    public static void finishAndOpenMain(Activity activity) {
        // The request to show MainTabActivity is made while activity is still alive; only then is
        // activity finished.
        if (!MainTabActivity.ALIVE) {
            MainTabActivity.show(activity);
        }
        activity.finish();
    }

    /**
     * The context may be wrapped (e.g. by a theme), so it is unwrapped to find the activity.
     */
    private Activity getActivity() {
        Context context = getContext();
        // Walks the wrapper chain through getBaseContext until an Activity is hit. A base context
        // that is not a ContextWrapper ends the loop, and the method returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
