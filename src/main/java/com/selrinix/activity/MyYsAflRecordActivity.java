/*
 * Shows a pull-to-refresh list of vacation records for the yuesao object stored through SPManager.
 * onCreate sets the layout, then hideLoadingDialog configures the refresh layout and list and
 * makes the first load with a dialog. getData posts the vacation list request with the stored id,
 * replaces the list contents on a valid result, and always ends the refresh indicator when the
 * request finishes. Pull-to-refresh calls getData(false), which skips the dialog because the pull
 * indicator already shows progress.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.data.VacationVO;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * 我的月嫂记录
 */
public class MyYsAflRecordActivity extends BaseActivity{
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    /**
     * Entry point; takes any Context and starts the activity with no extras.
     */
    public static void show(Context activity) {
        Intent intent = new Intent(activity, MyYsAflRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; the bound fields are then used by
        // hideLoadingDialog right after it returns.
        this.setContentView(R.layout.myysaflrecordactivity);
        super.onCreate(savedInstanceState);
        hideLoadingDialog();
    }
    /**
     * Sets up pull-to-refresh and the list, then triggers the initial load with the loading
     * dialog.
     */
    private void hideLoadingDialog(){
        listPullLayout.setLastUpdateTimeRelateObject(this);
        // Each pull calls getData(false), so refreshes show only the pull indicator, not the
        // dialog.
        listPullLayout.init(mRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        },false);
        mRecyclerView.initListLayout(1,true, getResources().getColor(R.color.losefocus));
        // The first load passes true, so it shows the dialog and onFinished dismisses it.
        getData(true);
    }
    /**
     * needDialog decides both whether the dialog is shown and whether onFinished dismisses it, so
     * the two stay paired.
     */
    public void getData(final boolean needDialog){
        // With no network the request is skipped, a toast is shown and the pull indicator is
        // stopped so it does not spin forever.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {
            if(needDialog)
                showLoadingDialog();
            // The yuesao id for the request is read from stored preferences and sent as a string
            // via the empty-string concatenation.
            MyYuesaoDTO myYuesaoDTO = (MyYuesaoDTO)SPManager.getInitialize().readObject(ApiConstants.YUESAO_MYYUESAO());
            HttpHelper.httpPost(HttpHelper.postRequestParams_vacationList(myYuesaoDTO.id+""), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)) {
                        List<VacationVO> vacationVOList = ResultHelper.gsonToList(resultDTO.result, VacationVO.class);
                        // The old rows are cleared before adding, so each successful load replaces
                        // the list instead of appending; an invalid result leaves the previous
                        // rows shown.
                        mRecyclerView.clearItemViews();
                        // Switches the container between its empty view and the list according to
                        // the parsed records.
                        ViewContainer.showEmptyOrContent(contentLayout, vacationVOList);
                        mRecyclerView.addItemViews(R.layout.aflrecord_item, vacationVOList);
                        mRecyclerView.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFinished() {
                    // Runs after every request, successful or not, so the dialog and pull
                    // indicator are always released.
                    if(needDialog)
                        dismissLoadingDialog();
                    listPullLayout.refreshComplete();
                }
            });
        }
    }
}
