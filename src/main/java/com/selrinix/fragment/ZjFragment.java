/*
 * Shows a paged list of experts loaded over HTTP, with pull-to-refresh and load-more. setupViews
 * starts the first load with a loading dialog. Refresh resets pageIndex to 1 so the response
 * replaces the list, and load-more requests the current pageIndex. getData appends each valid page
 * and advances pageIndex. onResume redraws the bound items when the list is not empty. setType
 * fills entityClass on its own and is independent of the list flow.
 */
package com.selrinix.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.adapter.CustomRecyclerAdapter;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ExpertDTO;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ZjFragment extends BaseFragment {

    @BindView(R.id.recycler_view) CustomRecyclerView zxRecyclerView;
    @BindView(R.id.list_pull_layout) PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.content_layout) ViewContainer contentLayout;

    /**
     * Next page to request; 1 makes the next valid response clear and replace the list.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Stays null until setType assigns it.
     */
    Class entityClass;
    /**
     * entityClass becomes the first actual type argument of this class's generic superclass
     * declaration; when the superclass is not generic, it comes from the given argument.
     */
    public <T> void setType(T clazz){
        Type superType = this.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            ParameterizedType type = (ParameterizedType) superType;
            //返回表示此类型实际类型参数的 Type 对象的数组。
            //例如，对于 Map<String, ?>，返回第一个元素为表示此类型的 String 类型的 Type，返回第二个元素为表示此类型的通配符表达式的 Type。
            entityClass = (Class) type.getActualTypeArguments()[0];
        } else if (clazz != null) {
            // A Class argument is kept as is, and any other object gives its runtime class, so
            // ExpertDTO.class and an ExpertDTO instance both yield ExpertDTO.class; null leaves
            // entityClass unchanged.
            entityClass = clazz instanceof Class ? (Class) clazz : clazz.getClass();
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.zjfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check skips the case where views are unbound or nothing has loaded, and otherwise
        // redraws existing items when the fragment returns.
        if (zxRecyclerView != null && !ListUtil.isEmpty(zxRecyclerView.getAdapterList()))
            zxRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        setupViews();
    }

    private void setupViews() {
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes its response clear the list instead of
                // appending.
                pageIndex = 1;
                getData(false);
            }
        }, false);
        zxRecyclerView.initListLayout(1,true,getResources().getColor(R.color.losefocus));
        zxRecyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                ExpertDTO dto = (ExpertDTO) adapter.getItemObject(position);
            }
        });
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                getData(false);
            }
        });

        // Only this first load shows the loading dialog; refresh and load-more pass false.
        getData(true);
    }

    public void getData(final boolean needShowDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // No request is sent, so the refresh indicator has to be stopped here.
            listPullLayout.refreshComplete();
        } else {
            if (needShowDialog) {
                showLoadingDialog();
            }
            // The request is built from pageIndex now, but onSuccess reads pageIndex again when
            // the reply arrives, so the page-1 check and the increment use the value current at
            // that moment.
            HttpHelper.httpPost(HttpHelper.getRequestParams_ExpertList(String.valueOf(pageIndex), String.valueOf(pageSize)), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        List<ExpertDTO> data = ResultHelper.gsonToList(resultDTO.result, ExpertDTO.class);
                        if (pageIndex == 1) {
                            zxRecyclerView.clearItemViews();
                            ViewContainer.showEmptyOrContent(contentLayout, data);
                        }
                        //往recycler里添加一个ItemView，以及绑定它的数据源
                        zxRecyclerView.addItemViews(R.layout.expert_item, data, pageSize);
                        zxRecyclerView.notifyDataSetChanged();
                        // A failed response leaves pageIndex unchanged, so the next load-more asks
                        // for the same page again.
                        pageIndex++;
                    }
                }

                @Override
                public void onFinished() {
                    if (needShowDialog) {
                        dismissLoadingDialog();
                    }
                    // Ends the pull indicator whether or not data was applied.
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

}
