/*
 * Shows a paged list of baby growth statistics for one category, taken from the "type" argument,
 * with pull-to-refresh and load-more. setupViews wires the pull layout and the recycler, then
 * firstGetData resets to page 1 and getData posts the request. On success, the callback tags each
 * item with the type, clears the list on page 1, appends the items and advances pageNum. pageNum
 * is shared by refresh, load-more and the callbacks, and a reply is applied only if pageNum still
 * equals the page it asked for.
 */
package com.selrinix.baby;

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
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.DateHelper;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.Date;
import java.util.List;

public class StatisticsTabFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    CustomRecyclerView zxRecyclerView;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    /**
     * The next page to request, counted from 1; it only moves forward after a valid reply for that
     * page has been applied.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Read from the arguments in onCreate and null if there are none; it is sent in each request
     * and copied onto every item.
     */
    String type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }
    @Override
    public int onCreateView() {
        return R.layout.serviceallfragment;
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
                firstGetData();
            }
        }, false);
        zxRecyclerView.initListLayout(1, true, getResources().getColor(R.color.white));
        zxRecyclerView.setOnItemClickListener(new CustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomRecyclerAdapter adapter, int position) {
                BabyGrowDataVO data = (BabyGrowDataVO) adapter.getItemObject(position);
                // The item's date is read as epoch milliseconds and passed on as a yyyy-MM-dd
                // string, together with the type stamped on the item.
                StatisticsRecordActivity.show(getContext(), data.type, DateHelper.getTextByDate(new Date(data.date), "yyyy-MM-dd"));
            }
        });
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                getData(false);
            }
        });
        firstGetData();
        contentLayout.changeEmptyView(R.layout.container_babyempty);
    }
    public void firstGetData() {
        // Going back to page 1 makes the next reply clear the old rows, and any load-more reply
        // still in flight is dropped by the page check below.
        pageNum = 1;
        getData(false);
    }
    public void getData(final boolean needDialog) {
        // Without network it returns before the request, so onFinished does not run and
        // refreshComplete is called from here.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
            return;
        }
        // Both calls inside this fragment pass false, so the dialog appears only for callers
        // outside it.
        if (needDialog) {
            showLoadingDialog();
        }
        // Captures the page at send time. For example, if load-more asks for page 3 and a refresh
        // then sets pageNum to 1, the page-3 reply has requestPage 3, which is not 1, so it is
        // ignored.
        final int requestPage = pageNum;
        HttpHelper.httpPost(HttpHelper.postRequestParams_Statistics(type, String.valueOf(pageNum), String.valueOf(pageSize), ""), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO) && requestPage == pageNum) {
                    List<BabyGrowDataVO> list = ResultHelper.gsonToList(resultDTO.result, BabyGrowDataVO.class);
                    if (!ListUtil.isEmpty(list)) {
                        for (BabyGrowDataVO item : list) {
                            item.type = type;
                        }
                    }
                    // Only the first page clears the rows and picks between the empty and content
                    // views; later pages just append.
                    if (pageNum == 1) {
                        zxRecyclerView.clearItemViews();
                        ViewContainer.showEmptyOrContent(contentLayout, list);
                    }
                    zxRecyclerView.addItemViews(R.layout.statistics_item, list, pageSize);
                    zxRecyclerView.notifyDataSetChanged();
                    // Because the page advances only here, a failed or invalid reply leaves
                    // pageNum unchanged, and the next load-more asks for the same page again.
                    pageNum ++;
                }
            }
            @Override
            public void onFinished() {
                if (needDialog) {
                    dismissLoadingDialog();
                }
                // Ends the refresh indicator whether or not the reply was applied.
                listPullLayout.refreshComplete();
            }
        });
    }
}
