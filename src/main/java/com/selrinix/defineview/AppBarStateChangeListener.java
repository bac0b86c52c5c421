/*
 * Turns raw AppBarLayout offsets into three states and reports a state only when it differs from
 * the previous one, while every offset is still passed through.
 */
package com.selrinix.defineview;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态监听：状态改变时回调 onStateChanged，每次偏移都回调 offsetChanged
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        /** 完全展开 */
        EXPANDED,
        /** 完全折叠 */
        COLLAPSED,
        /** 介于两者之间 */
        NORMAL
    }

    /**
     * Starts as NORMAL, so the first callback reports EXPANDED or COLLAPSED if the bar starts
     * there, but never reports NORMAL.
     */
    private State mCurrentState = State.NORMAL;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.NORMAL;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        offsetChanged(appBarLayout, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void offsetChanged(AppBarLayout appBarLayout, int verticalOffset);
}
