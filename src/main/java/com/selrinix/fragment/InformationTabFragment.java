/*
 * Shows one category's information items as a paged list with pull-to-refresh and load-more, and
 * opens a tapped item in WebBridgeActivity. initData sets up the list and triggers the first load.
 * A refresh resets to page 1, while load-more reuses the page number left by the last successful
 * response. getData posts the category, page, page size and the shared search word from
 * InformationActivity, and its callback fills the list only if the page it asked for is still the
 * current one.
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
import com.selrinix.activity.InformationActivity;
import com.selrinix.activity.WebBridgeActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.InformationDTO;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class InformationTabFragment extends BaseFragment {


    /**
     * Next page to request, counting from 1; it moves forward only after a page's items have been
     * added.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Category id read from the "cat" argument in onCreate; it stays 0 when the fragment has no
     * arguments.
     */
    long categoryId;

    @BindView(R.id.recycler_view)
    CustomRecyclerView zxRecyclerView;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.content_layout)
      ViewContainer contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            categoryId = getArguments().getLong("cat");
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.serviceallfragment;
    }


    @Override
    public void initData() {
        initList();
    }

    private void initList() {
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                firstGetData();
            }
        }, false);
        zxRecyclerView.initListLayout(1, true,getResources().getColor(R.color.losefocus));
        zxRecyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter,int position) {
                InformationDTO informationDTO=(InformationDTO)adapter.getItemObject(position);
                WebBridgeActivity.showZx(getActivity(),informationDTO);
            }
        });
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // Load-more requests pageNo as it stands, because the last successful response
                // already moved it forward; once page 1 has arrived, pageNo is 2.
                getData(false);
            }
        });
        firstGetData();
    }


    public void firstGetData() {
        pageNo = 1;
        getData(false);
    }

    /**
     * 获取数据
     */
    public void getData(final boolean needDialog) {
        // Without a network the request is skipped, but the refresh indicator is still stopped so
        // a pull does not keep spinning.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
            return;
        }
        if (needDialog) {
            showLoadingDialog();
        }
        // The captured page lets onSuccess drop a stale reply: if a refresh resets pageNo to 1
        // while page 3 is in flight, 3 no longer equals 1 and those items are ignored.
        final int requestPage = pageNo;
        HttpHelper.httpPost(HttpHelper.getRequestParams_Information_Getinfos(String.valueOf(categoryId), String.valueOf(pageNo),
                String.valueOf(pageSize), InformationActivity.searchWord), new ResultDTOCallback() {

            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO) && requestPage == pageNo) {
                    List<InformationDTO> list= ResultHelper.gsonToList(resultDTO.result,InformationDTO.class);
                    // A first page replaces the list and decides between the empty layout and the
                    // content layout.
                    if(pageNo==1){
                        zxRecyclerView.clearItemViews();
                        ViewContainer.showEmptyOrContent(contentLayout,list);//子集为空时显示空布局
                    }

                    zxRecyclerView.addItemViews(R.layout.information_item, list, pageSize);
                    zxRecyclerView.notifyDataSetChanged();

                    pageNo++;
                }
            }

            @Override
            public void onFinished() {
                // Closes the dialog only when this getData call opened one, then ends the pull
                // indicator.
                if (needDialog) {
                    dismissLoadingDialog();
                }
                listPullLayout.refreshComplete();
            }
        });
    }
}
