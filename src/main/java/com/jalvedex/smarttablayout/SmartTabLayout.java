/*
 * Builds a horizontal row of TextView tabs from a ViewPager adapter's page titles inside a
 * scrollable strip. A private listener on the pager keeps selectedPosition and selectionOffset in
 * step with paging. It scrolls the strip to keep the current tab near the centre, recolours tabs
 * when a page is selected, and forwards every event to the optional user listener. onDraw reads
 * the same two fields to paint an indicator under the selected tab that slides toward the next tab
 * while a page is being dragged.
 */
package com.jalvedex.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrinix.R;

/**
 * 页签栏：一行显示 ViewPager 各页标题，点击切换页面，选中页下方画指示线，并随页面滑动。
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * The strip is this scroll view's only child; every tab is a direct child of it, so tab index
     * equals page index.
     */
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private final int selectedColor;
    private final int normalColor;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener userListener;
    private boolean distributeEvenly;
    /**
     * During a drag this holds the left page of the two visible pages, not necessarily the page
     * that will end up selected.
     */
    private int selectedPosition;
    /**
     * Fraction from 0 to 1 of the way from selectedPosition toward the next tab, used to place the
     * indicator.
     */
    private float selectionOffset;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the visible width, so weighted tabs in even mode spread
        // across the whole bar.
        setFillViewport(true);
        // Without this, the layout's onDraw is skipped and the indicator would never be painted.
        setWillNotDraw(false);
        indicatorHeight = dp(2);
        tabPadding = dp(16);
        selectedColor = ContextCompat.getColor(context, R.color.fousered);
        normalColor = ContextCompat.getColor(context, R.color.myblack);
        indicatorPaint.setColor(selectedColor);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 是否让各页签平分宽度，需在 setViewPager 之前调用
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * 页面切换回调，转发 ViewPager 的事件
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        userListener = listener;
    }

    /**
     * 绑定 ViewPager，按其适配器的标题生成页签
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Detaching from the previous pager stops it from moving the indicator of tabs it no
            // longer owns.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // Tabs are rebuilt from scratch on each call. Adapter changes made later are not reflected
        // until setViewPager is called again.
        tabStrip.removeAllViews();
        // A null pager or adapter leaves an empty strip, and onDraw then finds no tab and draws
        // nothing.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabStrip.addView(createTab(adapter.getPageTitle(i), i));
        }
        selectedPosition = pager.getCurrentItem();
        selectionOffset = 0;
        // The starting colours must be set here, because tab colours otherwise change only in
        // onPageSelected.
        updateTabColors();
        invalidate();
    }

    private TextView createTab(CharSequence title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(tabPadding, dp(12), tabPadding, dp(12));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab does not change its own state here; the pager's page-change callbacks
                // update selection, colours and scroll.
                viewPager.setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the strip; otherwise each tab is
        // as wide as its text plus padding.
        LinearLayout.LayoutParams lp = distributeEvenly
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tab.setLayoutParams(lp);
        return tab;
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Colours are not touched here, so during a drag the old tab stays highlighted until
            // onPageSelected.
            selectedPosition = position;
            selectionOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
            if (userListener != null) {
                userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            selectionOffset = 0;
            // This is the only place that recolours tabs after setup.
            updateTabColors();
            scrollToTab(position, 0);
            invalidate();
            if (userListener != null) {
                userListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (userListener != null) {
                userListener.onPageScrollStateChanged(state);
            }
        }
    };

    private void updateTabColors() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == selectedPosition ? selectedColor : normalColor);
        }
    }

    /**
     * 滚动页签栏，让选中页签尽量居中
     */
    private void scrollToTab(int position, float offset) {
        // Returns null for a position with no tab, for example when the adapter has more pages
        // than tabs were built for.
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        View next = tabStrip.getChildAt(position + 1);
        if (next != null) {
            // The left edge is interpolated toward the next tab. For example, a tab at 300 px, a
            // next tab at 420 px and offset 0.5 give 360 px.
            left += (next.getLeft() - tab.getLeft()) * offset;
        }
        // This centres the tab. With a 1080 px bar and a 120 px tab at 360 px, the target is 360 -
        // 480 = -120, which the scroll view clamps to 0.
        scrollTo((int) (left - (getWidth() - tab.getWidth()) / 2f), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabStrip.getChildAt(selectedPosition + 1);
        // Both edges move only while a page is partly dragged. For example, a tab at 0..120 px and
        // the next at 120..300 px with an offset of 0.5 draw the indicator from 60 to 210 px.
        if (next != null && selectionOffset > 0) {
            left += (next.getLeft() - left) * selectionOffset;
            right += (next.getRight() - right) * selectionOffset;
        }
        int bottom = getHeight();
        // The bar is drawn flush with the bottom of this view and is indicatorHeight tall.
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private int dp(float value) {
        // The cast drops the fraction, so dp(2) on a 1.5 density screen gives 3 px and dp(16.5)
        // would lose its fractional pixel.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
