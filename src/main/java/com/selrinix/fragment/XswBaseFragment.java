/*
 * Base for the app's fragments, adding a fixed setup order on top of BaseFragment. The subclass
 * supplies a layout id. After the view is created, the context is captured, then initFragmentData
 * runs, then initListener. It also gives empty defaults for every click callback, keeps an
 * optional listener that is called when the view is destroyed, and wraps activity starts with a
 * slide transition.
 */
package com.selrinix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.andview.refreshview.XRefreshView;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.listener.OnReleaseListener;
import com.selrinix.listener.XswOnClickListener;

public abstract class XswBaseFragment extends BaseFragment implements XswOnClickListener {

    /**
     * Assigned from getActivity() during onCreateView, so it is null before the view exists.
     */
    public Context context;
    /**
     * Assigned in onAttach. startActivity relies on it for the transition.
     */
    public Activity onAttachActivity;

    /**
     * 默认打标位置为-1
     */
    public int mMarkPosition = -1;

    @Override
    public int onCreateView() {
        return initResId();
    }

    public void setMark(int mark) {
        mMarkPosition = mark;
    }

    public int getMark() {
        return mMarkPosition;
    }

    /**
     * 子类实现该方法初始化自身布局文件
     */
    protected abstract int initResId();

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass creates the view. The steps below run only after it exists, so that bound
        // views are usable.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        // Data setup runs before listeners are registered.
        initFragmentData();
        initListener(view);
        return view;
    }

    /**
     * 子类初始化数据的方法
     */
    protected abstract void initFragmentData();

    protected void initListener(View view) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDoubleClick(View view) {

    }

    @Override
    public void onItemDoubleClick(View view, int position) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    public void OnHomeLoadMore() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException.
        onAttachActivity = (Activity) context;
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window, not just this fragment. Callers pass values
        // from 0.0 to 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private OnReleaseListener mOnReleaseListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is optional; resources are released only if one was set.
        if (mOnReleaseListener != null) {
            mOnReleaseListener.onReleaseResources();
        }
    }

    /**
     * 设置释放监听
     */
    public void setOnReleaseResourcesListener(OnReleaseListener listener) {
        this.mOnReleaseListener = listener;
    }

    /**
     * 跳转Activity
     */
    @Override
    public void startActivity(Intent intent) {
        // A null intent is silently ignored, and no transition is applied.
        if (null != intent) {
            super.startActivity(intent);
            // The transition override is applied after the start so that it affects this launch.
            onAttachActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    //停止刷新
    public void stopRefresh(XRefreshView mXRefreshView) {
        mXRefreshView.stopRefresh();
        // Passing false resets the load-complete state after refreshing stops.
        mXRefreshView.setLoadComplete(false);
    }
}
