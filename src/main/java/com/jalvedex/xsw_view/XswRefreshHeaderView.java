/*
 * A pull-to-refresh header built in code: a small progress spinner and a status line, laid out
 * horizontally and centered. The label follows the view's own height. onSizeChanged compares the
 * new height with mContentHeight and switches between the pulling hint and the refreshing state,
 * where the spinner is shown.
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
 * 下拉刷新头部：XRefreshView 按下拉距离改变它的高度。
 * 未拉到完整高度时提示"下拉刷新"，到达完整高度(松手刷新/刷新中)时显示进度圈和"正在刷新..."
 */
public class XswRefreshHeaderView extends LinearLayout {

    private ProgressBar mProgressBar;
    private TextView mStatusTv;
    /**
     * 内容完整显示所需的高度
     */
    private int mContentHeight;

    public XswRefreshHeaderView(Context context) {
        this(context, null);
    }

    public XswRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(15);
        setPadding(0, padding, 0, padding);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams progressLp = new LayoutParams(dp(20), dp(20));
        progressLp.rightMargin = dp(8);
        addView(mProgressBar, progressLp);

        mStatusTv = new TextView(context);
        mStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mStatusTv.setTextColor(0xff999999);
        addView(mStatusTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Top and bottom padding plus the spinner height. At density 2.0 this is 30 * 2 + 40 = 100
        // px.
        mContentHeight = padding * 2 + dp(20);
        // Starts in the pulling state, since no size has been reported yet.
        showPulling();
    }

    private int dp(float value) {
        // The cast truncates, so a fractional pixel value rounds down. For example, 15dp at
        // density 1.5 gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showPulling() {
        mProgressBar.setVisibility(View.GONE);
        mStatusTv.setText("下拉刷新");
    }

    private void showRefreshing() {
        mProgressBar.setVisibility(View.VISIBLE);
        mStatusTv.setText("正在刷新...");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reaching the full height counts as release-to-refresh or refreshing; anything shorter is
        // still being pulled. This runs on every size change, so the label flips back as the
        // header shrinks.
        if (h >= mContentHeight) {
            showRefreshing();
        } else {
            showPulling();
        }
    }
}
