/*
 * Describes one pager page: a title plus the Fragment class name and argument Bundle needed to
 * build that page. The fragment is built later, on demand, by instantiate, not when the item is
 * created.
 */
package com.jalvedex.smarttablayout;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 一个页签：标题 + 页面Fragment类 + 参数
 */
public class FragmentPagerItem {

    private final CharSequence title;
    /**
     * Only the class name is kept. Fragment.instantiate creates the class through reflection, so
     * the fragment class needs a public no-argument constructor.
     */
    private final String className;
    private final Bundle args;

    protected FragmentPagerItem(CharSequence title, String className, Bundle args) {
        this.title = title;
        this.className = className;
        this.args = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        // The Class is reduced to its name here. args may be null, in which case the fragment gets
        // no arguments.
        return new FragmentPagerItem(title, clazz.getName(), args);
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * 创建页面Fragment并带上参数
     */
    public Fragment instantiate(Context context) {
        // Each call builds a new Fragment with args attached. Callers that need one shared
        // instance must keep the result themselves.
        return Fragment.instantiate(context, className, args);
    }
}
