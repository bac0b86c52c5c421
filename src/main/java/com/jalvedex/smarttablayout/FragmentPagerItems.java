/*
 * An ArrayList of page descriptions that also carries the Context passed to each item's
 * instantiate when the adapter builds fragments.
 */
package com.jalvedex.smarttablayout;

import android.content.Context;

import java.util.ArrayList;

/**
 * 页签列表，保存创建Fragment所需的上下文
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    /**
     * The Context is fixed at construction; the adapter reads it through getContext for every
     * fragment it creates.
     */
    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
