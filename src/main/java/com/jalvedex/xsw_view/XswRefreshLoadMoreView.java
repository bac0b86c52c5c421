/*
 * A footer row for a list's load-more item, built in code as a small spinner beside a status
 * label. setNoMore is the only state switch. It either shows the spinner with the loading text, or
 * hides the spinner and shows the end-of-data text.
 */
package com.jalvedex.xsw_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部加载更多条目：默认显示进度圈和"正在加载..."，没有更多数据时显示"没有更多了"
 */
public class XswRefreshLoadMoreView extends LinearLayout {

    private ProgressBar mProgressBar;
    private TextView mStatusTv;

    public XswRefreshLoadMoreView(Context context) {
        this(context, null);
    }

    public XswRefreshLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams progressLp = new LayoutParams(dp(18), dp(18));
        progressLp.rightMargin = dp(8);
        addView(mProgressBar, progressLp);

        mStatusTv = new TextView(context);
        mStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mStatusTv.setTextColor(0xff999999);
        addView(mStatusTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The view starts in the loading state.
        setNoMore(false);
    }

    private int dp(float value) {
        // Converts dp to pixels for this display and truncates any fraction. For density 1.5, 18dp
        // gives 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param noMore true：没有更多数据；false：正在加载
     */
    public void setNoMore(boolean noMore) {
        // GONE rather than INVISIBLE, so the label re-centers on its own when the spinner is
        // hidden.
        mProgressBar.setVisibility(noMore ? View.GONE : View.VISIBLE);
        mStatusTv.setText(noMore ? "没有更多了" : "正在加载...");
    }
}
