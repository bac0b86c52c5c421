/*
 * Loads a list of categories over HTTP and turns each one into a swipeable tab page. initData
 * first calls the subclass's setParams and then getData, which posts requestParams. A valid reply
 * is parsed into categoryList and passed to refreshSm, which builds the pager adapter and links
 * the tab strip to the pager. getCatPosition searches the same categoryList to find a tab's index.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.jalvedex.smarttablayout.SmartTabLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.CategoryVO;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 类功能: 页签fragment基类
 */
public abstract class BaseListTabFragment extends BaseFragment {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Holds the categories from the last valid reply. It stays unset until a request succeeds, and
     * getCatPosition reads it.
     */
    List<CategoryVO> categoryList;
    RequestParams requestParams;//  请求参数
    Class tabFragmentClass;//  页面fragment
    FragmentPagerItemAdapter pagerAdapter;

    @Override
    public int onCreateView() {
        return R.layout.listtabfragment;
    }

    @Override
    public void initData() {
        // Order matters here: getData sends requestParams exactly as it finds it, so setParams
        // must assign it, and the page class, before the request.
        setParams();
        getData(true);
    }

    //    本页面设置参数
    public abstract void setParams();

    //    本页面设置fragment
    public void setTabFragmentClass(Class clazz) {
        tabFragmentClass = clazz;
    }

    /**
     * Builds one page per category, titled with the category's name, and replaces the adapter. If
     * ListUtil reports the list empty, or the fragment has no activity, the current tabs stay as
     * they are.
     */
    public void refreshSm(List<CategoryVO> dataList) {
        if (!ListUtil.isEmpty(dataList) && getActivity() != null) {
            FragmentPagerItems items = new FragmentPagerItems(getActivity());
            for (int i = 0; i < dataList.size(); i++) {
                Bundle bundle = new Bundle();
                // Each page reads this id back from the "cat" argument, as
                // BaseTabFragment.onCreate does.
                bundle.putLong("cat", dataList.get(i).id);
                items.add(FragmentPagerItem.of(dataList.get(i).name, tabFragmentClass, bundle));
            }
            pagerAdapter = new FragmentPagerItemAdapter(
                    getChildFragmentManager(), items);
//            设置适配器和tab
            mViewPager.setAdapter(pagerAdapter);
//            预加载页面
            mViewPager.setOffscreenPageLimit(dataList.size());
//            设置默认选中页
            mViewPager.setCurrentItem(0);
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }

    //    获取数据
    public void getData(final boolean needDialog) {
        // With no network, the code shows a toast and sends no request, so no dialog is opened in
        // that case.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(requestParams, new ResultDTOCallback() {

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        categoryList = ResultHelper.gsonToList(resultDTO.result, CategoryVO.class);
                        refreshSm(categoryList);
                    }
                }

                @Override
                public void onFinished() {
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                }
            });

        }
    }

    //    获取对应id的位置
    public int getCatPosition(long catId) {
        // Linear search by id. For ids [7, 9, 12], catId 9 returns 1, and an id that is not in the
        // list falls back to the first tab, 0.
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).id.equals(catId)) {
                return i;
            }
        }
        return 0;
    }
}
