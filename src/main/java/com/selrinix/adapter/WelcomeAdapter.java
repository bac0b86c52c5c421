/*
 * Shows a fixed list of prebuilt page views, adding each one to the pager when requested and
 * removing it when the pager discards it.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页的ViewPager适配器
 */
public class WelcomeAdapter extends PagerAdapter {
    /**
     * The list is stored as given, so getCount reflects its size at the time of each call.
     */
    private List<View> pages;
    private Context context;

    public WelcomeAdapter(List<View> pages, Context context) {
        this.pages = pages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is returned as its own key, so identity comparison matches the key to its
        // view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView fails if the page still has a parent, so every entry must be a separate View
        // that is not attached elsewhere.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
