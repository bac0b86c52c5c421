/*
 * Wraps a subclass's content rows and appends one footer row, type 1, shown only while a footer
 * view is set and the list is non-empty. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder route the footer position here and every other position to the subclass's
 * methods. The adapter holds the list, and mNoMoreSize records the length at which the last page
 * came back empty. A scroll listener, attached and detached with the RecyclerView, asks for the
 * next page when scrolling stops at the bottom.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvedex.xsw_view.XswRefreshLoadMoreView;
import com.selrinix.listener.OnLoadMoreListener;
import com.selrinix.listener.RxViewOnClickListener;
import com.selrinix.listener.XswOnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类。
 * 子类实现 onCreateViewHolder/onBindViewHolder(…, boolean)、getAdapterItemViewType、getAdapterItemCount，
 * 本类在内容之后追加一条"加载更多"条目（设置了 setCustomLoadMoreView 且列表不为空时）。
 * 类型约定：0 头部，3~7 内容，-10 空布局，1 加载更多（本类保留）
 */
public abstract class XswBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_CONTENT = 3;
    public static final int TYPE_EMPTY = -10;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mList;
    /**
     * 条目点击回调，一般是所在的 XswBaseActivity / XswBaseFragment
     */
    protected XswOnClickListener mListener;

    private View mLoadMoreView;
    /**
     * 上一次加载更多返回空数据时的列表长度；列表长度不变时底部显示"没有更多了"
     */
    private int mNoMoreSize = -1;

    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * 滑动停止且已到底部时回调 mOnLoadMoreListener
     */
    private final RecyclerView.OnScrollListener mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Fires each time scrolling stops at the bottom of a non-empty list, even after an
            // empty page, so the listener decides whether to request again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mOnLoadMoreListener != null
                    && getItemCount(mList) > 0 && !recyclerView.canScrollVertically(1)) {
                mOnLoadMoreListener.OnHomeLoadMore();
            }
        }
    };

    public XswBaseRecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mList = list;
    }

    /**
     * 创建内容条目的 ViewHolder
     *
     * @param hasLoadMore 列表底部是否有加载更多条目
     */
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasLoadMore);

    /**
     * 绑定内容条目，position 为适配器位置（含头部）
     */
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean hasLoadMore);

    /**
     * 内容条目的类型，子类覆盖
     */
    public int getAdapterItemViewType(int position) {
        return TYPE_CONTENT;
    }

    /**
     * 内容条目数（不含加载更多条目），默认为列表长度
     */
    public int getAdapterItemCount() {
        return getItemCount(mList);
    }

    /**
     * 列表长度，null 为 0
     */
    protected int getItemCount(List<T> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 为加载更多条目创建 ViewHolder
     */
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    public void setOnItemClickListener(XswOnClickListener listener) {
        mListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 设置列表底部的加载更多条目
     */
    public void setCustomLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        // A new footer view starts with more data possible.
        mNoMoreSize = -1;
        notifyDataSetChanged();
    }

    /**
     * 替换整个列表（第一页）
     */
    public void setDataList(List<T> list) {
        mList = list;
        mNoMoreSize = -1;
        notifyDataSetChanged();
    }

    /**
     * 追加下一页；空页表示没有更多数据
     */
    public void setLoadMoreList(List<T> list) {
        if (list == null || list.isEmpty()) {
            // Only the length is recorded; the list is left as is.
            mNoMoreSize = getItemCount(mList);
        } else {
            if (mList == null) {
                // Needed because addAll on a null list would throw; the adapter then holds this
                // new list.
                mList = new ArrayList<>();
            }
            mList.addAll(list);
            mNoMoreSize = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * 是否显示加载更多条目
     */
    public boolean hasLoadMoreView() {
        return mLoadMoreView != null && getItemCount(mList) > 0;
    }

    /**
     * 该位置是否占满网格的一整行：头部、空布局、加载更多
     */
    public boolean isFullSpan(int position) {
        // Out-of-range positions report false instead of reaching getItemViewType.
        if (position < 0 || position >= getItemCount()) {
            return false;
        }
        int type = getItemViewType(position);
        return type == TYPE_HEADER || type == TYPE_LOAD_MORE || type == TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // Example: 10 content rows plus the footer give 11 rows, and position 10 is the footer.
        return getAdapterItemCount() + (hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always last, so subclasses never see its position.
        if (hasLoadMoreView() && position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        }
        return getAdapterItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            // 同一个 View 只能有一个父布局
            if (mLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            }
            // New RecyclerView layout params make the footer fill the width, whatever params it
            // had before.
            mLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return getViewHolder(mLoadMoreView);
        }
        // hasLoadMore tells the subclass whether a footer row follows the content.
        return onCreateViewHolder(parent, viewType, hasLoadMoreView());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no data. Binding only sets its no-more state, which is true while the
        // list length still equals the length recorded on the last empty page; other footer view
        // classes are left unchanged.
        if (getItemViewType(position) == TYPE_LOAD_MORE) {
            if (mLoadMoreView instanceof XswRefreshLoadMoreView) {
                ((XswRefreshLoadMoreView) mLoadMoreView).setNoMore(getItemCount(mList) == mNoMoreSize);
            }
            return;
        }
        onBindViewHolder(holder, position, hasLoadMoreView());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The one listener instance is kept in a field so the same object can be removed on
        // detach.
        recyclerView.addOnScrollListener(mLoadMoreScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mLoadMoreScrollListener);
    }

    /**
     * 内容条目 ViewHolder 基类：可交给 ClickUtils.register(...) 或 RxView.registerClick(...) 注册点击，
     * 回调默认不做处理，子类覆盖后再转给 mListener
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder implements XswOnClickListener, RxViewOnClickListener {

        public ContentViewHolder(View itemView) {
            super(itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }

        @Override
        public void onDoubleClick(View v) {
        }

        @Override
        public void onItemClick(View v, int position) {
        }

        @Override
        public void onItemDoubleClick(View v, int position) {
        }

        @Override
        public boolean onItemLongClick(View v, int position) {
            return false;
        }

        /**
         * All callbacks are no-ops, so a subclass overrides only the clicks it uses.
         */
        @Override
        public void OnHomeLoadMore() {
        }
    }
}
