package com.jalvedex.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.jalvedex.recycler.decoration.DividerListItemDecoration;
import com.selrinix.R;

import java.util.List;

/**
 * 封装了 CustomRecyclerAdapter 的 RecyclerView。
 * <p>
 * 条目以布局 id 区分类型：addItemView/addItemViews 把数据包装成 RecyclerInfo 加入列表，
 * 改完数据后调用 notifyDataSetChanged() 刷新。可设置头部、尾部 View 和加载更多监听。
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * 加载更多回调
     */
    public interface OnLoadMoreListener {
        void onLoad();
    }

    /** 加载超过这个时间（毫秒）仍没有结果时，允许再次触发加载 */
    private static final long LOAD_TIMEOUT = 15000;

    private final CustomRecyclerAdapter adapter;

    /** 当前使用的分割线，重新初始化布局时先移除 */
    private ItemDecoration dividerDecoration;

    private OnLoadMoreListener onLoadMoreListener;

    /** 加载更多状态，取值见 RecyclerLoadMoreView 的 STATUS_* */
    private int loadMoreStatus = RecyclerLoadMoreView.STATUS_NONE;

    /** 最近一次开始加载的时间 */
    private long loadStartTime;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new CustomRecyclerAdapter();
        // A vertical list until one of the init methods is called.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);

        // Also called after each layout pass, so a list shorter than the screen still loads on.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });

        // The adapter inflates a new load-more row with the default status, so the current
        // status is applied whenever that row appears. Tapping the row also loads.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof RecyclerLoadMoreView) {
                    RecyclerLoadMoreView loadMoreView = (RecyclerLoadMoreView) view;
                    if (loadMoreView.getStatus() != loadMoreStatus) {
                        loadMoreView.setStatus(loadMoreStatus);
                    }
                    loadMoreView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (canLoadMore()) {
                                startLoadMore();
                            }
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * 初始化为列表布局，不带颜色参数时分割线使用 losefocus 颜色
     *
     * @param orientation LinearLayoutManager.VERTICAL(1) 或 HORIZONTAL(0)
     * @param hasDivider  是否显示分割线
     */
    public void initListLayout(int orientation, boolean hasDivider) {
        initListLayout(orientation, hasDivider, getResources().getColor(R.color.losefocus));
    }

    /**
     * 初始化为列表布局
     *
     * @param orientation  LinearLayoutManager.VERTICAL(1) 或 HORIZONTAL(0)
     * @param hasDivider   是否显示分割线
     * @param dividerColor 分割线颜色
     */
    public void initListLayout(int orientation, boolean hasDivider, int dividerColor) {
        setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        setDivider(hasDivider, orientation, dividerColor);
    }

    /**
     * 初始化为网格布局（纵向），头部、尾部和加载更多各占一整行
     *
     * @param spanCount  列数
     * @param hasDivider 是否在每行下方显示分割线
     */
    public void initGridLayout(int spanCount, boolean hasDivider) {
        initGridLayout(spanCount, hasDivider, false);
    }

    /**
     * 初始化为网格布局（纵向），头部、尾部和加载更多各占一整行
     *
     * @param spanCount     列数
     * @param hasDivider    是否在每行下方显示分割线
     * @param reverseLayout 是否从底部开始排列
     */
    public void initGridLayout(final int spanCount, boolean hasDivider, boolean reverseLayout) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount,
                GridLayoutManager.VERTICAL, reverseLayout);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isFullSpanPosition(position) ? spanCount : 1;
            }
        });
        setLayoutManager(layoutManager);
        setDivider(hasDivider, DividerListItemDecoration.VERTICAL_LIST, getResources().getColor(R.color.losefocus));
    }

    /**
     * 在列表末尾加一个条目
     *
     * @param type   条目布局 id，布局的根 View 须是 CustomRecyclerItemView
     * @param object 条目数据
     */
    public void addItemView(int type, Object object) {
        adapter.getAdapterList().add(new RecyclerInfo<>(type, object));
        refreshPositions();
    }

    /**
     * 在列表的指定位置插入一个条目，超出范围时加在开头或末尾
     */
    public void addItemView(int position, int type, Object object) {
        List<RecyclerInfo> list = adapter.getAdapterList();
        int index = Math.max(0, Math.min(position, list.size()));
        list.add(index, new RecyclerInfo<>(type, object));
        refreshPositions();
    }

    /**
     * 在列表末尾加一组同类型条目，list 为空时不做处理
     */
    public void addItemViews(int type, List<?> list) {
        if (list == null) {
            return;
        }
        List<RecyclerInfo> adapterList = adapter.getAdapterList();
        for (Object object : list) {
            adapterList.add(new RecyclerInfo<>(type, object));
        }
        refreshPositions();
    }

    /**
     * 加一页数据并更新加载更多状态：不足 pageSize 条说明没有下一页了。
     * 该类型的条目一共不满一页时不显示"没有更多"提示。
     */
    public void addItemViews(int type, List<?> list, int pageSize) {
        addItemViews(type, list);
        int size = list == null ? 0 : list.size();
        if (pageSize > 0 && size >= pageSize) {
            setLoadMoreStatus(RecyclerLoadMoreView.STATUS_LOAD_MORE);
        } else if (countType(type) < pageSize) {
            setLoadMoreStatus(RecyclerLoadMoreView.STATUS_NONE);
        } else {
            setLoadMoreStatus(RecyclerLoadMoreView.STATUS_NO_MORE);
        }
    }

    /**
     * 移除数据为 object 的条目（只移除第一个）
     */
    public void removeItemView(Object object) {
        List<RecyclerInfo> list = adapter.getAdapterList();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i).getObject();
            if (item == object || (item != null && item.equals(object))) {
                list.remove(i);
                break;
            }
        }
        refreshPositions();
    }

    /**
     * 清空所有条目（头部、尾部保留），加载更多状态回到初始
     */
    public void clearItemViews() {
        adapter.getAdapterList().clear();
        setLoadMoreStatus(RecyclerLoadMoreView.STATUS_NONE);
    }

    /**
     * 所有条目的封装对象，不含头部和尾部
     */
    public List<RecyclerInfo> getAdapterList() {
        return adapter.getAdapterList();
    }

    /**
     * 刷新列表
     */
    public void notifyDataSetChanged() {
        // The list may have been changed through getAdapterList(), so positions are recounted.
        refreshPositions();
        adapter.setLoadMoreStatus(loadMoreStatus);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置头部 View，一般用 inflate(layout, this, false) 得到
     */
    public void setHeadView(CustomRecyclerItemView headView) {
        adapter.setHeadView(headView);
        // The row count changed, which the adapter does not report itself.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置尾部 View，没有加载更多监听时显示在最后
     */
    public void setFootView(CustomRecyclerItemView footView) {
        adapter.setFootView(footView);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(CustomRecyclerAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * 设置加载更多监听。有监听时列表最后一行为加载更多 View，
     * 滑到该行（或点击它）且还有下一页时回调 onLoad()
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        adapter.setOnLoadMoreListener(listener);
        adapter.notifyDataSetChanged();
    }

    /**
     * 是否已滑到底部
     */
    public boolean isSlideToBottom() {
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }

    private void setDivider(boolean hasDivider, int orientation, int color) {
        if (dividerDecoration != null) {
            removeItemDecoration(dividerDecoration);
            dividerDecoration = null;
        }
        if (hasDivider) {
            int dividerOrientation = orientation == LinearLayoutManager.HORIZONTAL
                    ? DividerListItemDecoration.HORIZONTAL_LIST : DividerListItemDecoration.VERTICAL_LIST;
            dividerDecoration = new DividerListItemDecoration(getContext(), dividerOrientation, color);
            addItemDecoration(dividerDecoration);
        }
    }

    /**
     * The head row and the trailing row (foot or load-more) take a whole grid row.
     */
    private boolean isFullSpanPosition(int position) {
        if (position == 0 && adapter.getHeadView() != null) {
            return true;
        }
        return position == adapter.getItemCount() - 1
                && (adapter.getFootView() != null || onLoadMoreListener != null);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        adapter.setLoadMoreStatus(status);
    }

    private boolean canLoadMore() {
        if (onLoadMoreListener == null) {
            return false;
        }
        if (loadMoreStatus == RecyclerLoadMoreView.STATUS_LOAD_MORE) {
            return true;
        }
        // A load that never reported back (failed request) may be retried after the timeout.
        return loadMoreStatus == RecyclerLoadMoreView.STATUS_LOADING
                && System.currentTimeMillis() - loadStartTime > LOAD_TIMEOUT;
    }

    /**
     * Loads the next page when the last row (the load-more row) is visible.
     */
    private void checkLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastPosition != NO_POSITION && lastPosition >= adapter.getItemCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * The status is marked as loading at once, so repeated scroll callbacks do not load twice.
     * Updating the row and calling back are posted, as this may run inside a layout pass. If the
     * list was cleared in between, the load is dropped.
     */
    private void startLoadMore() {
        loadMoreStatus = RecyclerLoadMoreView.STATUS_LOADING;
        loadStartTime = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreStatus != RecyclerLoadMoreView.STATUS_LOADING || onLoadMoreListener == null) {
                    return;
                }
                adapter.setLoadMoreStatus(loadMoreStatus);
                onLoadMoreListener.onLoad();
            }
        });
    }

    /**
     * 该类型条目的个数
     */
    private int countType(int type) {
        int count = 0;
        for (RecyclerInfo info : adapter.getAdapterList()) {
            if (info.type == type) {
                count++;
            }
        }
        return count;
    }

    /**
     * 重新计算每个条目的 position、partPosition 和 partListSize。
     * 连续的同类型条目为一段，例如 [标题, 商品, 商品, 查看全部] 中两个商品的 partPosition 为 0、1，
     * partListSize 为 2。
     */
    private void refreshPositions() {
        List<RecyclerInfo> list = adapter.getAdapterList();
        int size = list.size();
        int start = 0;
        while (start < size) {
            int type = list.get(start).type;
            int end = start;
            while (end < size && list.get(end).type == type) {
                end++;
            }
            for (int i = start; i < end; i++) {
                RecyclerInfo info = list.get(i);
                info.position = i;
                info.partPosition = i - start;
                info.partListSize = end - start;
            }
            start = end;
        }
    }
}
