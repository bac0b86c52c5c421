/*
 * Shows the diary entries for one date, fetched from the server, and lets the user approve them
 * through a popup. initData wires up the popup and pull-to-refresh, then loadDiaryList fetches a
 * LookDiary. Its content fills the list and its status sets the commit button. Once a load has
 * succeeded, tapping the button opens the popup. Confirming there sends every listed Diary as
 * JSON, with the popup's text and status, through approveDiary.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.RecyclerInfo;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.Diary;
import com.selrinix.data.LookDiary;
import com.selrinix.defineview.ApproveDiaryPopup;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DiaryFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    CustomRecyclerView zxRecyclerView;


    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.commit_bt)
    Button commitBt;
    @BindView(R.id.root_lay)
    LinearLayout rootLay;
    /**
     * Created in initData; its confirm callback is the only caller of approveDiary.
     */
    ApproveDiaryPopup approvePopup;

    /**
     * Null when the fragment was created without arguments; it is passed unchanged to both the
     * list request and the approve request.
     */
    private String date;
    /**
     * Holds the last parsed response. It is null until a parse succeeds, and becomes null again if
     * a later parse gives null. onClick opens the popup only while it is set.
     */
    LookDiary lookDiary;

    @Override
    public int onCreateView() {
        return R.layout.diaryfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            date = getArguments().getString("date");
        }
    }

    @Override
    public void initData() {
        contentLayout.changeEmptyView(R.layout.diarycontainer_empty);
        approvePopup = new ApproveDiaryPopup(getActivity(), rootLay);
        approvePopup.setDialogCallBack(new ApproveDiaryPopup.DiaryDialogCallback() {
            @Override
            public void clickSure(String editcontent, String processStatus) {
                // The rows come from the last loadDiaryList, so each one holds a Diary from
                // lookDiary.content; with no rows, nothing is sent.
                List<RecyclerInfo> contents = zxRecyclerView.getAdapterList();
                if (ListUtil.isEmpty(contents)) return;

                List<Diary> diaries = new ArrayList<>();
                for (RecyclerInfo info : contents) {
                    diaries.add((Diary) info.getObject());
                }

                // Example: two listed diaries become a two-element JSON array, sent in one request
                // with the popup's text and status.
                approveDiary(editcontent, ResultHelper.objToJson(diaries), processStatus);
            }
        });
        zxRecyclerView.initListLayout(1, true, getResources().getColor(R.color.transparent));
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadDiaryList();
            }
        }, false);

        loadDiaryList();

    }

    private void loadDiaryList() {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // Ends the pull animation here because no request is made, so onFinished will not run
            // on this path.
            listPullLayout.refreshComplete();
            return;
        }

        HttpHelper.httpPost(HttpHelper.postRequestParams_DiaryInfoList(date), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO data) {
                if (ResultHelper.isValid(data)) {
                    lookDiary = ResultHelper.gsonToObj(data.result, LookDiary.class);
                    if (lookDiary != null) {
                        List<Diary> orders = lookDiary.content;

                        // The button is visible by default and hidden again when the list is
                        // empty, so an empty day offers nothing to approve.
                        commitBt.setVisibility(View.VISIBLE);
                        if (ListUtil.isEmpty(orders))
                            commitBt.setVisibility(View.GONE);

                        //设置标识
                        if (lookDiary.status) {
                            // When status is true the entries are already approved. The button
                            // then shows the done text and is disabled, so the popup cannot be
                            // reopened. Otherwise the button is enabled for approval.
                            commitBt.setText(getString(R.string.lookdiary_checkover));
                            commitBt.setEnabled(false);
                            commitBt.setSelected(true);
                        } else {
                            commitBt.setText(getString(R.string.lookdiary_check));
                            commitBt.setEnabled(true);
                            commitBt.setSelected(false);
                        }

                        // Rows are replaced rather than appended, so a refresh never duplicates
                        // entries.
                        zxRecyclerView.clearItemViews();
                        zxRecyclerView.addItemViews(R.layout.diary_item, orders);
                        zxRecyclerView.notifyDataSetChanged();

                        ViewContainer.showEmptyOrContent(contentLayout, orders);
                    } else {
                        // A null parse hides the button and shows the empty view. An invalid
                        // response leaves the screen as it was.
                        commitBt.setVisibility(View.GONE);
                        ViewContainer.showEmptyOrContent(contentLayout, null);
                    }
                }
            }

            @Override
            public void onFinished() {
                listPullLayout.refreshComplete();
            }
        });
    }


    private void approveDiary(String editContent, String listJson, String processStatus) {

        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        // The dialog is shown only after the network check passes, so onFinished always has a
        // dialog to dismiss.
        showLoadingDialog();
        HttpHelper.httpPost(HttpHelper.postRequestParams_DiaryApprove(date, editContent, listJson, processStatus), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO data) {
                if (ResultHelper.isValid(data)) {
                    // On success the button switches to the approved state locally, without a
                    // reload. On failure the popup stays open.
                    commitBt.setText(getString(R.string.lookdiary_checkover));
                    commitBt.setEnabled(false);
                    commitBt.setSelected(true);

                    approvePopup.dismiss();
                }
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.commit_bt, R.id.root_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_bt:
                if (lookDiary != null) {
                    // The popup opens only after a load has set lookDiary; before that, the tap
                    // does nothing.
                    approvePopup.show();
                }
                break;
        }
    }
}
