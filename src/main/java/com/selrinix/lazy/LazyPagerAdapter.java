/*
 * A pager adapter that delays putting off-screen pages into the container. instantiateItem always
 * creates the page through getItem but adds only the pager's current page; the other pages wait in
 * lazyItems. addLazyItem moves a waiting page in, whether it is called from setPrimaryItem when
 * that page becomes primary or by an outside caller. destroyItem forgets waiting pages and takes
 * attached ones out through removeItem.
 */
package com.selrinix.lazy;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * 配合 LazyViewPager：只有当前页在 instantiateItem 时放进容器，其余页先创建并暂存，
 * 滑动超过偏移量时由 LazyViewPager 调用 addLazyItem 放进容器
 */
public abstract class LazyPagerAdapter<T> extends PagerAdapter {

    /**
     * 已创建但还没放进容器的页
     */
    private final SparseArray<T> lazyItems = new SparseArray<T>();

    /**
     * 创建 position 位置的页
     */
    public abstract T getItem(ViewGroup container, int position);

    /**
     * 把页放进容器
     */
    protected abstract void addItem(ViewGroup container, T item, int position);

    /**
     * 把页从容器移除
     */
    protected abstract void removeItem(ViewGroup container, T item, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T item = getItem(container, position);
        // A container that is not a ViewPager has no current item, so its pages are added at once.
        if (container instanceof ViewPager && ((ViewPager) container).getCurrentItem() != position) {
            lazyItems.put(position, item);
        } else {
            addItem(container, item, position);
        }
        return item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A page that is still waiting was never added, so it is only forgotten, not removed.
        if (lazyItems.get(position) != null) {
            lazyItems.remove(position);
        } else {
            removeItem(container, (T) object, position);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // 直接跳到某页时也要保证当前页已在容器中
        if (isLazyItem(position)) {
            addLazyItem(container, position);
        }
    }

    /**
     * position 位置的页是否还在暂存、未放进容器
     */
    public boolean isLazyItem(int position) {
        return lazyItems.get(position) != null;
    }

    /**
     * 把暂存的页放进容器
     */
    public void addLazyItem(ViewGroup container, int position) {
        T item = lazyItems.get(position);
        if (item != null) {
            // Removing the page before addItem makes isLazyItem false afterwards, so a second call
            // does nothing.
            lazyItems.remove(position);
            addItem(container, item, position);
        }
    }
}
