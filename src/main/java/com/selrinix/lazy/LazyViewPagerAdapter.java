/*
 * Completes LazyPagerAdapter for View pages: attaching and detaching are plain addView and
 * removeView calls on the container, and each page's key is the View itself.
 */
package com.selrinix.lazy;

import android.view.View;
import android.view.ViewGroup;

/**
 * 页面为 View 的 LazyPagerAdapter，子类实现 getItem 和 getCount
 */
public abstract class LazyViewPagerAdapter extends LazyPagerAdapter<View> {

    @Override
    protected void addItem(ViewGroup container, View item, int position) {
        container.addView(item);
    }

    @Override
    protected void removeItem(ViewGroup container, View item, int position) {
        container.removeView(item);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the page View as its key.
        return view == object;
    }
}
