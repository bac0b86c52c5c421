/*
 * An ExpandableListView paired with an abstract adapter that fades in a group's children just
 * after it expands. onGroupExpanded marks the group, and getChildView then starts a staggered
 * alpha animation on each child view it returns. The mark is removed when the last child is
 * returned or the group collapses, so later scrolling redraws children without animating.
 * Subclasses supply children through getRealChildView and getRealChildrenCount because the two
 * framework methods are final here.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 展开分组时子项逐个淡入的 ExpandableListView，需配合 {@link AnimatedExpandableListAdapter} 使用
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * Each child fades in over 250 ms. CHILD_DELAY staggers the starts, so childPosition 3 starts
     * 120 ms after the first child.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final int CHILD_DELAY = 40;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 子类实现 getRealChildView / getRealChildrenCount，刚展开的分组的子项显示时带淡入动画
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * 刚展开、子项还未全部显示过的分组
         */
        private final SparseBooleanArray animatingGroups = new SparseBooleanArray();

        public abstract View getRealChildView(int groupPosition, int childPosition,
                                              boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (animatingGroups.get(groupPosition)) {
                Animation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(ANIMATION_DURATION);
                animation.setStartOffset(childPosition * CHILD_DELAY);
                view.startAnimation(animation);
                // The mark lasts until the last child is built, so children rebuilt before that
                // point fade in again.
                if (isLastChild) {
                    animatingGroups.delete(groupPosition);
                }
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
            // Groups with no children are never marked, because no last child would arrive to
            // clear the mark.
            if (getRealChildrenCount(groupPosition) > 0) {
                animatingGroups.put(groupPosition, true);
            }
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);
            // Removes the mark so it cannot linger on a collapsed group.
            animatingGroups.delete(groupPosition);
        }
    }
}
