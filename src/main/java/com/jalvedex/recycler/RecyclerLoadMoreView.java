/*
 * Shows the load-more state as the last row of a list. initView builds a small progress bar and a
 * line of text in code after inflation, then refreshStatus shows the parts that fit the current
 * status. A status arrives through setStatus, either directly, as CustomRecyclerView does when the
 * row attaches, or through onBindViewHolder with an Integer. refreshStatus does nothing until the
 * children exist, so a status set earlier is applied when initView runs.
 */
package com.jalvedex.recycler;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrinix.util.UiUtil;

/**
 * 列表底部的加载更多 View（布局 R.layout.recycler_load_more_view 的根）。
 * 子控件在代码中创建：一个小进度条和一行提示文字。
 */
public class RecyclerLoadMoreView extends CustomRecyclerItemView {

    /** 不显示（还没有数据，或数据不足一页） */
    static final int STATUS_NONE = 0;

    /** 还有更多，滑到底部或点击时加载 */
    static final int STATUS_LOAD_MORE = 1;

    /** 正在加载 */
    static final int STATUS_LOADING = 2;

    /** 没有更多了 */
    static final int STATUS_NO_MORE = 3;

    /**
     * Starts at STATUS_NONE, so a newly inflated row takes no height until it is given a status.
     */
    private int status = STATUS_NONE;

    private ProgressBar progressBar;

    private TextView statusTv;

    public RecyclerLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // A small spinner, shown only while loading.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        // The spinner is 16dp square, with an 8dp gap before the text.
        int size = UiUtil.dip2px(getContext(), 16);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = UiUtil.dip2px(getContext(), 8);
        addView(progressBar, progressParams);

        statusTv = new TextView(getContext());
        statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        statusTv.setTextColor(Color.parseColor("#999999"));
        addView(statusTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        refreshStatus();
    }

    /**
     * The adapter passes the current status here, boxed as an Integer.
     */
    @Override
    public void onBindViewHolder(Object object) {
        // Any other object leaves the status unchanged.
        if (object instanceof Integer) {
            setStatus((Integer) object);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        refreshStatus();
    }

    /**
     * STATUS_NONE hides both children and drops the padding, so the row takes no height.
     */
    private void refreshStatus() {
        // Children are created in initView, which runs only after inflation.
        if (progressBar == null || statusTv == null) {
            return;
        }
        // Each visible state gets 12dp of padding above and below.
        int padding = UiUtil.dip2px(getContext(), 12);
        switch (status) {
            case STATUS_LOAD_MORE:
                setPadding(0, padding, 0, padding);
                progressBar.setVisibility(GONE);
                statusTv.setVisibility(VISIBLE);
                statusTv.setText("上拉加载更多");
                break;
            case STATUS_LOADING:
                setPadding(0, padding, 0, padding);
                progressBar.setVisibility(VISIBLE);
                statusTv.setVisibility(VISIBLE);
                statusTv.setText("正在加载...");
                break;
            case STATUS_NO_MORE:
                setPadding(0, padding, 0, padding);
                progressBar.setVisibility(GONE);
                statusTv.setVisibility(VISIBLE);
                statusTv.setText("没有更多了");
                break;
            // Covers STATUS_NONE and any unknown value alike.
            default:
                setPadding(0, 0, 0, 0);
                progressBar.setVisibility(GONE);
                statusTv.setVisibility(GONE);
                break;
        }
    }
}
