package com.selrinix.listener;

import android.view.View;

import java.io.Serializable;

/**
 * 按钮点击事件接口
 */

public interface XswOnClickListener extends  View.OnClickListener, View.OnLongClickListener,
        OnDoubleClickListener, OnItemDoubleClickListener, OnItemLongTimeClickListener,
        OnItemSingleClickListener, OnLoadMoreListener, OnLongTimeClickListener, OnSingleClickListener,
        RxViewOnClickListener ,Serializable{
}
