package com.jalvedex.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * CustomRecyclerView 的条目 View。每个条目布局的根 View 即为它的一个子类，
 * 布局加载完成后调用 initView()，显示数据时调用 onBindViewHolder(Object)。
 */
public abstract class CustomRecyclerItemView extends LinearLayout {

    public CustomRecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once the layout has been inflated, so subclasses can bind their children here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * 初始化控件，子类一般在此调用 ButterKnife.bind(this)
     */
    public abstract void initView();

    /**
     * 绑定数据。普通条目传入 RecyclerInfo，加载更多条目传入状态值
     */
    public abstract void onBindViewHolder(Object object);

    /**
     * 重新获取数据。需要自己加载数据的头部 View 可覆盖，默认不做处理
     */
    public void getData(boolean showDialog) {
    }

    /**
     * 以自身为 itemView 创建 ViewHolder
     */
    public CustomViewHolder onCreateViewHolder() {
        return new CustomViewHolder(this);
    }

    /**
     * 持有一个 CustomRecyclerItemView 的 ViewHolder
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private final CustomRecyclerItemView view;

        public CustomViewHolder(CustomRecyclerItemView view) {
            super(view);
            this.view = view;
        }

        public CustomRecyclerItemView getView() {
            return view;
        }

        public void onBindViewHolder(Object object) {
            view.onBindViewHolder(object);
        }

        /**
         * 整个条目的点击事件
         */
        public void setOnClickListener(View.OnClickListener listener) {
            view.setOnClickListener(listener);
        }
    }
}
