/*
 * Supplies a fixed number of pages, each a View built by initView, and uses that View itself as
 * the page key.
 */
package com.selrinix.xsw_adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 固定页数的 View 轮播适配器，子类在 initView(position) 中创建每一页
 */
public abstract class XswBasePagerAdapter extends PagerAdapter {

    private final int mCount;

    public XswBasePagerAdapter(int count) {
        mCount = count;
    }

    /**
     * 创建第 position 页
     */
    public abstract View initView(int position);

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page View as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = initView(position);
        // Each call builds a new View and destroyItem removes it again, so initView runs every
        // time a page comes back into range.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
