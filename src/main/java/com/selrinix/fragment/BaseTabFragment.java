/*
 * One paged list inside a tab, loading pages from the server into a pull-to-refresh recycler view.
 * onCreate reads the category id and tag from the arguments, and initData calls setParams and then
 * sets up the list. Pull-down restarts at page 1, and load-more asks for pageNo as it stands. Each
 * request comes from packageRequestParams, or from defaultRequestParams when that returns null. A
 * valid reply for the current page is parsed as resultClass and added to the list.
 */
package com.selrinix.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

/**
 * 类功能: 页签fragment基类
 */
public abstract class BaseTabFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    CustomRecyclerView zxRecyclerView;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    /**
     * Read from the "cat" argument that BaseListTabFragment puts in. It stays 0 when there are no
     * arguments.
     */
    long catId;// fragment对应catId
    String tag;// fragment对应tag
    String url;//  请求地址
    /**
     * The next page to request. firstGetData resets it to 1, and it goes up only after a page is
     * shown.
     */
    int pageNo = 1;//  页号
    int pageSize = 10;//  页数据量
    Class resultClass;//  返回数据类型
    int itemViewType;//  条目类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catId = getArguments().getLong("cat");
            tag = getArguments().getString("tag");
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.tabfragment;
    }

    @Override
    public void initData() {
        // setParams runs first, so the subclass's values are in place before initListView starts
        // the first load.
        setParams();
        initListView();
    }

    //    本页面设置参数
    public abstract void setParams();

    //    组装请求
    public abstract RequestParams packageRequestParams();

    //    本页面设置返回数据类型
    public void setResultClass(Class clazz) {
        resultClass = clazz;
    }

    //    初始化列表
    private void initListView() {
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                firstGetData();
            }
        }, false);
        zxRecyclerView.initListLayout(1, false, getResources().getColor(R.color.transparent));
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                getData(false);
            }
        });
        firstGetData();
    }

    //    首次获取数据
    public void firstGetData() {
        // Resetting the page to 1 makes the next accepted reply clear the list rather than add to
        // it.
        pageNo = 1;
        getData(false);
    }

    //    默认请求参数组装
    public RequestParams defaultRequestParams() {
        RequestParams requestParams = new RequestParams(url);
        requestParams.setMethod(HttpMethod.POST);
        // For example, catId 42 on the first load sends cat=42, pageNo=1 and pageSize=10.
        requestParams.addBodyParameter("cat", "" + catId);
        requestParams.addBodyParameter("pageNo", String.valueOf(pageNo));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        return requestParams;
    }

    //    从网络获取数据
    public void getData(final boolean needDialog) {
        /** * 无网络不请求*/
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // No request means no onFinished, so the pull-down indicator is stopped here.
            listPullLayout.refreshComplete();
        } else {
            if (needDialog) {
                showLoadingDialog();
            }
            // Remembers which page this request is for. If page 3 is in flight and a pull-down
            // sets pageNo to 1, the page 3 reply fails the check below and is dropped.
            final int requestPage = pageNo;
            RequestParams requestParams = packageRequestParams();
            if (requestParams == null) {
                requestParams = defaultRequestParams();
            }
            HttpHelper.httpPost(requestParams, new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO) && requestPage == pageNo) {
                        List dataList = ResultHelper.gsonToList(resultDTO.result, resultClass);
                        // Only page 1 clears the list and chooses between the empty view and the
                        // content. Later pages are only added on.
                        if (pageNo == 1) {
                            zxRecyclerView.clearItemViews();
//                            快捷显示空或内容
                            ViewContainer.showEmptyOrContent(contentLayout, dataList);
                        }
                        zxRecyclerView.addItemViews(itemViewType, dataList, pageSize);
                        zxRecyclerView.notifyDataSetChanged();
                        // pageNo advances only on a valid reply that matches the page, so a failed
                        // load-more asks for the same page again.
                        pageNo++;
                    }
                }

                @Override
                public void onFinished() {
                    if (needDialog) {
                        dismissLoadingDialog();
                    }
                    // The indicator is stopped on every finish, including replies that were
                    // rejected above.
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

}
