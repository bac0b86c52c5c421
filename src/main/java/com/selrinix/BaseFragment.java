/*
 * Base class for fragments. onCreateView inflates the layout id the subclass returns, binds its
 * views with ButterKnife, then calls initData, so subclasses can use bound views inside initData.
 * Loading dialogs are passed to the host when it is a BaseActivity; otherwise the calls do
 * nothing.
 */
package com.selrinix;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.xutils.http.RequestParams;

/**
 * Fragment基类：子类在 onCreateView() 返回布局id，在 initData() 初始化数据。
 * 视图由本类加载并用 ButterKnife 绑定，加载框交给宿主 BaseActivity 显示。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 宿主上下文，onAttach 时赋值
     */
    protected Context mContext;

    /**
     * 仅 InfoTabFragment / InfoListTabFragment 在 setParams() 中赋值
     */
    protected String requestUrl;
    protected int itemLayoutId;
    protected RequestParams categoryParams;

    /**
     * 子类返回本页面的布局id
     */
    public abstract int onCreateView();

    /**
     * 视图绑定后调用，子类在这里初始化数据
     */
    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-argument onCreateView overload supplies the layout id. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(onCreateView(), container, false);
        // 不在 onDestroyView 解绑：网络回调可能在视图销毁后仍访问绑定的控件
        ButterKnife.bind(this, view);
        // initData runs synchronously here, before onViewCreated and before the returned view is
        // placed in the container.
        initData();
        return view;
    }

    /**
     * 显示加载框（由宿主 BaseActivity 负责）
     */
    public void showLoadingDialog() {
        // getActivity() returns null while the fragment is detached, and the instanceof check
        // rejects null, so the call then does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }
}
