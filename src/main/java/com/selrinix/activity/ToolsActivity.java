/*
 * Shows the tools fetched from the server in a pull-to-refresh grid, starts from the caller's
 * current selection, and lets the user change which tools are selected. Callers start it through
 * show with a list, and every id except -1000 goes into mSelectedMap. The title button works as a
 * two-step switch: the first tap sets the static EDITMODE flag and relabels the button, and the
 * second tap sends the selection to the server with the "cover" operation. On success the
 * selection is stored locally, an EditToolsEvent is posted and the screen closes.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolListVO;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.event.EditToolsEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.ToolsUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的工具
 */
public class ToolsActivity extends BaseActivity {


    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;

    /**
     * Static, so one flag serves the whole process rather than this instance. It turns true on the
     * first tap of the title button and is reset only in onDestroy.
     */
    public static boolean EDITMODE = false;
    /**
     * Maps tool id to name. The LinkedHashMap keeps ids in the order they were first put, so the
     * order ToolsUtil sees follows the incoming list. A repeated id replaces the name but keeps
     * its first position.
     */
    public HashMap<Integer, String> mSelectedMap = new LinkedHashMap<>();

    List<ToolListVO> toolList;

    /**
     * The list travels as a Serializable extra, so the List instance passed in must implement
     * Serializable or this cast throws ClassCastException. ArrayList, for example, does.
     */
    public static void show(Context mContext, List<ToolListVO> selectedList) {
        Intent intent = new Intent(mContext, ToolsActivity.class);
        intent.putExtra("selectedList", (Serializable) selectedList);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolsactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.tools_eidt));

        List<ToolListVO> list = (List<ToolListVO>) getIntent().getSerializableExtra("selectedList");
        if (!ListUtil.isEmpty(list)) {
            for (ToolListVO data : list) {
                // Entries with id -1000 are left out of the selection and everything else is keyed
                // by id. For example, ids 3, -1000 and 7 give a map holding 3 and 7.
                if (data.id != -1000) {
                    mSelectedMap.put(data.id, data.name);
                }
            }
        }

        listPullLayout.setLastUpdateTimeRelateObject(this);
        // A pull reloads without the loading dialog, and refreshComplete in getData's onFinished
        // ends the pull.
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {

            @Override
            public void onRefresh() {
                getData(false);
            }
        }, false);

        recyclerView.initGridLayout(3, false, false);
        getData(true);
    }

    @OnClick(R.id.right_tv)
    public void onViewClicked() {
        // The button's text doubles as the mode. While it reads the edit label, a tap enters edit
        // mode. Once it is relabelled to OK, the next tap submits. notifyDataSetChanged redraws
        // the items after the mode changes.
        if (right_tv.getText().toString().equals(getString(R.string.tools_eidt))) {
            EDITMODE = true;
            right_tv.setText(getString(R.string.dialog_ok));
            recyclerView.notifyDataSetChanged();
        } else {
            // Sends the ids in mSelectedMap with the "cover" operation. If the request does not
            // succeed, the label stays OK and the next tap sends again.
            editData(true, ToolsUtil.getSelected(mSelectedMap), "cover");
        }
    }

    public void getData(boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // With no network only a toast is shown, and refreshComplete still runs so a pull the
            // user started does not stay open.
            listPullLayout.refreshComplete();
        } else {
            if (showDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_ToolsAll(), new ResultDTOCallback() {

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    // An invalid result leaves the grid as it was. Closing the dialog and the pull
                    // sits in onFinished, outside this early return.
                    if (!ResultHelper.isValid(resultDTO)) {
                        return;
                    }

                    toolList = ResultHelper.gsonToList(resultDTO.result, ToolListVO.class);
                    // Tools that ToolsUtil treats as unsupported are dropped from toolList before
                    // anything is shown.
                    ToolsUtil.removeUnsupported(toolList);

                    // Old items are cleared first, so a refresh replaces the grid instead of
                    // adding a second copy. showEmptyOrContent then chooses between the empty view
                    // and the list, based on the filtered toolList.
                    recyclerView.clearItemViews();
                    ViewContainer.showEmptyOrContent(contentLayout, toolList);
                    recyclerView.addItemViews(R.layout.gridtools_item, toolList);
                    recyclerView.notifyDataSetChanged();
                }

                @Override
                public void onFinished() {
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

    public void editData(boolean showDialog, String toolIds, String optype) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_ToolsEdit(toolIds,optype), new ResultDTOCallback() {

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (!ResultHelper.isValid(resultDTO)) {
                        return;
                    }
                    // The selection is saved under the TOOLS_MY key only after the server accepts
                    // the edit. After that the event is posted and the screen finishes.
                    SPManager.getInitialize().saveObject(ApiConstants.TOOLS_MY(), ToolsUtil.getSelectedList(mSelectedMap));
                    EventBusManager.postEvent(new EditToolsEvent());

                    ToolsActivity.this.finish();
                }

                @Override
                public void onFinished() {
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static flag here makes the next opening of the screen start out of edit
        // mode.
        EDITMODE = false;
    }
}
