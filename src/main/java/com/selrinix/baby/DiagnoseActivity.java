/*
 * Shows a paged, pull-to-refresh list of baby record suggestions from the server, plus a button
 * that opens AdvisorExpertActivity. pageIndex is the shared state between the three entry points:
 * pull-to-refresh resets it to 1, load-more requests whatever page it points to, and each accepted
 * response appends its items and advances it. The blocking loading dialog appears only for the
 * first load started from initViews, while refresh and load-more rely on the list's own
 * indicators.
 */
package com.selrinix.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

import org.xutils.http.RequestParams;

public class DiagnoseActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;

    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.yuyue_tv)
    TextView mYuyueTv;

    public static void show(Context context) {
        context.startActivity(new Intent(context, DiagnoseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the views already
        // exist when initViews runs.
        setContentView(R.layout.diagnoseactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        top.setTitleText(getString(R.string.baby_diagnose));

        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next accepted response clear the list instead of
                // appending to it.
                pageIndex = 1;
                loadSuggestions(false);
            }
        }, false);
        recyclerView.initListLayout(1, true, getResources().getColor(R.color.white));

        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                loadSuggestions(false);
            }
        });
        loadSuggestions(true);
    }


    private void loadSuggestions(final boolean loadding) {
        // With no network the pull indicator is still stopped here, because no request is sent and
        // onFinished will not run.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
            return;
        }

        if (loadding) showLoadingDialog();
        // Captures the page this request asks for, so a late reply is dropped if pageIndex has
        // changed meanwhile. For example, load-more is sent for page 3, the user pulls to refresh
        // (pageIndex becomes 1), and the page-3 reply no longer matches.
        final int requestPage = pageIndex;
        RequestParams requestParams = HttpHelper.getRequestParams_BabyRecordSuggestList(
                String.valueOf(pageIndex), String.valueOf(pageSize));
        HttpHelper.httpPost(requestParams, new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO) && requestPage == pageIndex) {
                    List<BabyRecordLastResult> items = (List<BabyRecordLastResult>) ResultHelper
                            .gsonToList(resultDTO.result, BabyRecordLastResult.class);

                    // first page replaces the list
                    if (pageIndex == 1) {
                        recyclerView.clearItemViews();
                        // Only the first page decides between the empty view and the content,
                        // based on the items just received.
                        ViewContainer.showEmptyOrContent(contentLayout, items);
                    }

                    recyclerView.addItemViews(R.layout.diagnose_item, items, 10);
                    recyclerView.notifyDataSetChanged();
                    // Advancing only after an accepted response means a failed or dropped page is
                    // asked for again by the next load-more.
                    pageIndex++;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so the pull indicator always stops; the dialog is
                // dismissed only when this call showed it.
                listPullLayout.refreshComplete();
                if (loadding) dismissLoadingDialog();

            }
        });
    }

    @OnClick(R.id.yuyue_tv)
    public void onViewClicked() {
        AdvisorExpertActivity.show(this);
    }
}
