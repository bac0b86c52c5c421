/*
 * ViewPager that, with a LazyPagerAdapter, adds a neighbouring page only once a drag has gone past
 * a set fraction of the page width. onPageScrolled checks the direction of the drag and asks the
 * adapter whether that neighbour is still lazy; if so, it adds the page between startUpdate and
 * finishUpdate. With any other adapter it acts as a plain ViewPager.
 */
package com.selrinix.lazy;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.selrinix.R;

/**
 * 只初始化当前的Item，左右的Item在滑动超过设定偏移量时再动态初始化
 */
public class LazyViewPager extends ViewPager {
    private static final float DEFAULT_LAZY_ITEM_OFFSET = 0.5f;

    /**
     * A fraction of page width in (0, 1]. It is compared against the scroll offset.
     */
    private float lazyItemOffset = DEFAULT_LAZY_ITEM_OFFSET;
    /**
     * Null unless the current adapter is a LazyPagerAdapter; that disables all lazy logic.
     */
    private LazyPagerAdapter lazyAdapter;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.LazyViewPager);
        // Reads the first attribute of the LazyViewPager styleable, defaulting to 0.5.
        setInitLazyItemOffset(array.getFloat(0, DEFAULT_LAZY_ITEM_OFFSET));
        array.recycle();
    }

    /**
     * 设置当前Item的滑动偏移量多大时初始化Item
     */
    public void setInitLazyItemOffset(float initLazyItemOffset) {
        // Values outside (0, 1] are ignored and the previous offset is kept.
        if (initLazyItemOffset > 0 && initLazyItemOffset <= 1) {
            this.lazyItemOffset = initLazyItemOffset;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Keep a reference only if the adapter supports lazy items

        lazyAdapter = adapter != null && adapter instanceof LazyPagerAdapter ?
                (LazyPagerAdapter) adapter :
                null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (lazyAdapter != null) {
            // When position equals the current item, the drag is toward the next page, and offset
            // grows from 0. Example: threshold 0.5, current 2, offset 0.6 adds item 3 if it is
            // lazy.
            if (getCurrentItem() == position) {
                int nextPosition = position + 1;

                if (offset >= lazyItemOffset &&
                        lazyAdapter.isLazyItem(nextPosition)) {
                    // The add is wrapped in startUpdate and finishUpdate, as PagerAdapter updates
                    // require.
                    lazyAdapter.startUpdate(this);
                    lazyAdapter.addLazyItem(this, nextPosition);
                    lazyAdapter.finishUpdate(this);
                }
            } else if (getCurrentItem() > position) {
                // When dragging back, position is the previous page and offset falls from 1. For
                // example, current 3, position 2 and offset 0.3 give 0.7, which is at least 0.5,
                // so item 2 is added.
                float reverseOffset = 1 - offset;

                if (reverseOffset >= lazyItemOffset &&
                        lazyAdapter.isLazyItem(position)) {
                    lazyAdapter.startUpdate(this);
                    lazyAdapter.addLazyItem(this, position);
                    lazyAdapter.finishUpdate(this);
                }
            }
        }
        // The superclass callback runs after any lazy page has been added.
        super.onPageScrolled(position, offset, offsetPixels);
    }

}
