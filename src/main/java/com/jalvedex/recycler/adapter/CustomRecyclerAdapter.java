/*
 * Shows a list of RecyclerInfo entries in a RecyclerView, optionally wrapped by one head row at
 * adapter position 0 and one trailing row that is either a load-more view or a foot view. Adapter
 * positions are turned into list indexes by subtracting one when a head view is set.
 * getItemViewType returns each entry's own getType(), and onCreateViewHolder inflates that value
 * as a layout resource. The trailing row always has type TYPE_LOAD_MORE; whether it shows the
 * load-more layout or the foot view depends on whether a load-more listener is set when its holder
 * is created. The setters only store values, so callers must refresh the RecyclerView themselves.
 */
package com.jalvedex.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.RecyclerInfo;
import com.jalvedex.recycler.RecyclerLoadMoreView;
import com.selrinix.R;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Head row type. Entry types double as layout ids in onCreateViewHolder, so an entry whose
     * getType() returns 1 or 2 would be taken for the head or trailing row.
     */
    private static final int TYPE_HEAD = 1;

    /**
     * Type of the trailing row, whether it shows the load-more view or the foot view.
     */
    private static final int TYPE_LOAD_MORE = 2;

    /** 所有条目的封装对象 */
    private List<RecyclerInfo> adapterList = new ArrayList<>();

    /** 头部显示对象 */
    private CustomRecyclerItemView headView;

    /** 尾部显示对象 */
    private CustomRecyclerItemView footView;

    /** 加载更多相关*/
    private RecyclerLoadMoreView loadMoreView;
    /**
     * Only its presence matters here: non-null adds a trailing row and makes that row use the
     * load-more layout instead of footView.
     */
    private CustomRecyclerView.OnLoadMoreListener onLoadMoreListener;

    /** 点击回调相关 */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives the adapter and the list index of the tapped entry, with the head offset already
     * removed, so it can be passed straight to getItemObject.
     */
    public interface OnItemClickListener{
        void onItemClick(CustomRecyclerAdapter adapter, int position);
    }

    /**
     * The default branch requires the layout's root to be a CustomRecyclerItemView, or the cast
     * throws. The TYPE_HEAD branch is only reached when headView is non-null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomRecyclerItemView.CustomViewHolder holder;
        switch (viewType) {
            case TYPE_HEAD:
                holder = headView.onCreateViewHolder();
                break;
            case TYPE_LOAD_MORE:
                // A new load-more view is inflated on each holder creation and replaces the field,
                // so setLoadMoreStatus acts on the most recently created one. Without a listener
                // the trailing row exists only because footView is set.
                if(onLoadMoreListener != null){
                    // 加载更多逻辑
                    loadMoreView =
                            (RecyclerLoadMoreView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more_view,parent, false);
                    holder = loadMoreView.onCreateViewHolder();
                }else {
                    holder = footView.onCreateViewHolder();
                }
                break;
            default:
                // 普通条目
                CustomRecyclerItemView itemView = (CustomRecyclerItemView)
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                holder = itemView.onCreateViewHolder();
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built in onCreateViewHolder is a CustomViewHolder, so the cast holds for
        // this adapter's own rows.
        CustomRecyclerItemView.CustomViewHolder viewHolder = (CustomRecyclerItemView.CustomViewHolder) holder;

        final int dataPosition;
        // Head and trailing rows get no entry data; dataPosition is set only so the final local is
        // assigned.
        if (isHeadPosition(position) || isFootPosition(position)){
            // 头尾部
            dataPosition = 0;
        } else {
            // 拿到该位置实际的数据 position
            dataPosition = position - (headView == null ? 0 : 1);
            viewHolder.getView().onBindViewHolder(adapterList.get(dataPosition));
            // The listener is attached at bind time and captures the final dataPosition, so
            // setting a listener later only takes effect for rows bound afterwards.
            if (onItemClickListener != null) {
                viewHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(CustomRecyclerAdapter.this, dataPosition);
                    }
                });
            }
        }
        // The trailing row takes its current status from loadMoreView on each bind; with only a
        // foot view, loadMoreView stays null and nothing is pushed.
        if(getItemViewType(position) == TYPE_LOAD_MORE && loadMoreView != null){
            viewHolder.onBindViewHolder(loadMoreView.getStatus());//更新底部View状态
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 entries with both a head and a trailing row give 7; an empty list with
        // neither gives 0.
        int itemCount = adapterList.size() + (headView == null ? 0 : 1);
        itemCount += (footView != null || onLoadMoreListener != null) ? 1 : 0;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (isHeadPosition(position)){
            type = TYPE_HEAD;
        } else if (isFootPosition(position)){
            type = TYPE_LOAD_MORE;
        } else {
            // 根据实际数据来确定最终位置
            int realPosition = headView != null ? position - 1 : position;
            // The entry's getType() becomes the view type that onCreateViewHolder inflates as a
            // layout.
            type = adapterList.get(realPosition).getType();
        }
        return type;
    }

    /**
     * 根据位置获取 Object 数据
     */
    public Object getItemObject(int position){
        // Indexes adapterList directly with no head offset, so it expects a list index such as the
        // one given to OnItemClickListener, not an adapter position.
        RecyclerInfo item = adapterList.get(position);
        return item.getObject();
    }

    /**
     * 是否是头部位置
     */
    private boolean isHeadPosition(int position) {
        // Position 0 is the head only when a head view is set; otherwise it is the first entry.
        return position == 0 && headView != null;
    }

    /**
     * 是否是尾部的位置
     */
    private boolean isFootPosition(int position) {
        // Calls getItemCount on each check, so the last adapter position is the trailing row only
        // while a foot view or load-more listener exists.
        return position == getItemCount() - 1 && (footView != null || onLoadMoreListener != null);
    }

    /**
     * 设置 Adapter 的基础数据
     */
    public void setAdapterList(List<RecyclerInfo> list){
        // Keeps the caller's list by reference, so later changes to it show up in the rows once
        // the RecyclerView is refreshed.
        this.adapterList = list;
    }

    public List<RecyclerInfo> getAdapterList() {
        return adapterList;
    }

    /**
     * 设置头部 View
     */
    public void setHeadView(CustomRecyclerItemView headView) {
        // Setting or clearing the head shifts every entry position by one, so the RecyclerView
        // needs a full refresh afterwards.
        this.headView = headView;
    }

    /**
     * 返回头部 View
     */
    public CustomRecyclerItemView getHeadView() {
        return headView;
    }

    /**
     * 设置底部 View
     */
    public void setFootView(CustomRecyclerItemView footView) {
        // Setting this adds a trailing row even without a load-more listener; while a listener is
        // set, the load-more layout is used instead.
        this.footView = footView;
    }

    /**
     * 返回底部 View
     */
    public CustomRecyclerItemView getFootView() {
        return footView;
    }

    /**
     * 设置加载更多 View 的状态
     */
    public void setLoadMoreStatus(int status){
        // Has no effect until the load-more holder has been created; the new status reaches the
        // screen when that row is bound again.
        if (loadMoreView != null){
            loadMoreView.setStatus(status);
        }
    }

    /**
     * 设置 ItemClick 监听事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 设置加载更多监听
     */
    public void setOnLoadMoreListener(CustomRecyclerView.OnLoadMoreListener listener){
        // Setting a listener adds the trailing row and switches it to the load-more layout;
        // clearing it removes that row unless a foot view is set.
        this.onLoadMoreListener = listener;
    }
}
