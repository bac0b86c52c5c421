/*
 * Turns raw Android click and long-click events into single, double and long-press callbacks,
 * either plain or with an adapter position. The ClickUtils managers call the setters to turn on
 * flags and store listener references. A non-null view holder makes onClick run the item checks
 * first and then the plain checks. Double-click detection keeps the last click time in each view's
 * tag as a Long, where 0L means no pending first click, and a second click within 1000 ms counts
 * as a double. One instance is set on many views, so lastClickView is shared across all of them.
 */
package com.selrinix.listener;

import android.view.View;

import com.selrinix.xsw_adapter.XswBaseRecyclerAdapter;

/**
 * 按钮点击事件实现类
 */
public class XswClickImpl implements XswOnClickListener {


    /**
     * A callback fires only when both its flag is true and its matching listener is non-null.
     */
    private boolean isSingleClick;
    private boolean isDoubleClick;
    private boolean isLongClick;
    private boolean isItemSingleClick;
    private boolean isItemDoubleClick;
    private boolean isItemLongClick;

    /**
     * 最后一次点击的view
     */
    private View lastClickView;
    /**
     * 单击事件实现接口
     */
    private OnSingleClickListener mOnSingleClickListener;
    /**
     * 双击事件实现接口
     */
    private OnDoubleClickListener mOnDoubleClickListener;
    /**
     * 长按事件实现接口
     */
    private OnLongTimeClickListener mOnLongTimeClickListener;
    /**
     * item单击
     */
    private OnItemSingleClickListener mOnItemSingleClickListener;
    /**
     * item双击
     */
    private OnItemDoubleClickListener mOnItemDoubleClickListener;
    /**
     * item长按
     */
    private OnItemLongTimeClickListener mOnItemLongTimeClickListener;
    /**
     * item所在的ViewHolder，用来获取点击位置
     */
    private XswBaseRecyclerAdapter.ContentViewHolder mViewHolder;

    public void setSingleClick(boolean singleClick) {
        isSingleClick = singleClick;
    }

    public void setDoubleClick(boolean doubleClick) {
        isDoubleClick = doubleClick;
    }

    public void setLongClick(boolean longClick) {
        isLongClick = longClick;
    }

    public void setItemSingleClick(boolean itemSingleClick) {
        isItemSingleClick = itemSingleClick;
    }

    public void setItemDoubleClick(boolean itemDoubleClick) {
        isItemDoubleClick = itemDoubleClick;
    }

    public void setItemLongClick(boolean itemLongClick) {
        isItemLongClick = itemLongClick;
    }


    /**
     * 清除view对象
     */
    public void clear() {
        // Only the last-clicked view reference is dropped; the flags, listeners and view holder
        // stay set.
        this.lastClickView = null;
    }


    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // 距上次点击超过1秒才算作一次新的单击
        boolean intervalPassed = true;
        // The tag is read once before any setTag call, so every check below compares against the
        // previous click's time.
        Object tag = view.getTag();
        // Clicking a different view resets the old view's tag to 0L, so coming back to it later
        // cannot pair with a stale click, and intervalPassed stays true.
        if (lastClickView != null && lastClickView != view) {
            lastClickView.setTag(0L);
        } else if (tag != null) {
            // The cast requires the view's tag to be null or a Long, so these views cannot carry
            // other tag values.
            intervalPassed = (currentTimeMillis - (long) tag) > 1000;
        }
        lastClickView = view;
        if (mViewHolder != null) {
            if (mOnItemDoubleClickListener != null && isItemDoubleClick) {
                // A first click on a view with no tag only records its time.
                if (tag == null) {
                    view.setTag(currentTimeMillis);
                } else {
                    // Example: a click at t=5000 stores 5000, and a click at 5400 gives 400 <
                    // 1000, so the double fires, the tag becomes 0L, and the return skips every
                    // single-click call.
                    if ((currentTimeMillis - ((long) tag)) < 1000) {
                        mOnItemDoubleClickListener.onItemDoubleClick(view, mViewHolder.getAdapterPosition());
                        view.setTag(0L);
                        return;
                    } else {
                        view.setTag(currentTimeMillis);
                    }
                }
            }

            // With double enabled, the first click at t=5000 still fires the single callback here,
            // because intervalPassed was true, and stores 5000 again.
            if (mOnItemSingleClickListener != null && isItemSingleClick && intervalPassed) {
                mOnItemSingleClickListener.onItemClick(view, mViewHolder.getAdapterPosition());
                view.setTag(currentTimeMillis);
            }
        }


        // The plain double path also runs after the item branch when that branch did not return.
        if (mOnDoubleClickListener != null && isDoubleClick) {
            if (tag == null) {
                view.setTag(currentTimeMillis);
            } else {
                if ((currentTimeMillis - ((long) tag)) < 1000) {
                    mOnDoubleClickListener.onDoubleClick(view);
                    view.setTag(0L);
                    return;
                } else {
                    view.setTag(currentTimeMillis);
                }
            }
        }


        // A click within 1000 ms of the last recorded time on the same view is dropped here; for
        // example, 5000 then 5600 fires the single callback only once.
        if (mOnSingleClickListener != null && isSingleClick && intervalPassed) {
            mOnSingleClickListener.onClick(view);
            view.setTag(currentTimeMillis);
        }
    }

    /**
     * 设置单击事件接口
     */
    public void setOnSingleClickListener(OnSingleClickListener onSingleClickListener) {
        mOnSingleClickListener = onSingleClickListener;
    }

    /**
     * 设置双击事件接口
     */
    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        mOnDoubleClickListener = onDoubleClickListener;
    }

    /**
     * 设置长按事件接口
     */
    public void setOnLongTimeClickListener(OnLongTimeClickListener onLongTimeClickListener) {
        mOnLongTimeClickListener = onLongTimeClickListener;
    }


    /**
     * 设置item点击事件
     */
    public void setOnItemSingleClickListener(OnItemSingleClickListener onItemSingleClickListener) {
        mOnItemSingleClickListener = onItemSingleClickListener;
    }

    /**
     * 设置item双击事件
     */
    public void setOnItemDoubleClickListener(OnItemDoubleClickListener onItemDoubleClickListener) {
        mOnItemDoubleClickListener = onItemDoubleClickListener;
    }

    /**
     * 设置item长按事件
     */
    public void setOnItemLongTimeClickListener(OnItemLongTimeClickListener onItemLongTimeClickListener) {
        mOnItemLongTimeClickListener = onItemLongTimeClickListener;
    }

    /**
     * A non-null holder enables the item branches in onClick and onLongClick, and its position is
     * read at event time.
     */
    public void setViewHolder(XswBaseRecyclerAdapter.ContentViewHolder viewHolder) {
        mViewHolder = viewHolder;
    }

    /**
     * 如果view对象为item，则回调item的长按事件，否则回调普通长按事件
     */
    @Override
    public boolean onLongClick(View v) {
        // The enabled item long-press listener takes precedence whenever a view holder is set.
        if (mViewHolder != null && mOnItemLongTimeClickListener != null && isItemLongClick) {
            // The position is read at press time, so it reflects the item's current place in the
            // adapter.
            return this.mOnItemLongTimeClickListener.onItemLongClick(v, mViewHolder.getAdapterPosition());
        }
        // With no enabled plain listener this returns true, so the long press is consumed.
        return mOnLongTimeClickListener == null || !isLongClick || this.mOnLongTimeClickListener.onLongClick(v);
    }

    /**
     * onClick and onLongClick call the stored listeners, not these methods; these bodies only
     * fulfil the XswOnClickListener contract.
     */
    @Override
    public void onDoubleClick(View view) {

    }

    @Override
    public void onItemDoubleClick(View v, int position) {

    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        return false;
    }

    @Override
    public void OnHomeLoadMore() {

    }
}
