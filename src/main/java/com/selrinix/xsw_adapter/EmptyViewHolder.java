/*
 * Wraps a view in a RecyclerView holder that binds nothing; the base adapter uses it for the
 * load-more footer.
 */
package com.selrinix.xsw_adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 不绑定数据的 ViewHolder：空布局、加载更多条目使用
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
