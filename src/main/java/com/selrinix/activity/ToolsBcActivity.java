/*
 * Shows the rows of project and value range that the server returns for a chosen week, with tag
 * chips for projects below them. The week picker stores a 1-based weekIndex and reloads the rows.
 * Chips come from the list cached under TOOLS_BCHAO_PROJECTS. When that cache is empty,
 * getBcProjects fetches the list, saves it and, if it is non-empty, calls loadProjectTags again to
 * draw it. Tapping a chip opens ToolsBcDetailActivity for that project.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolBchaoProjectVO;
import com.selrinix.data.ToolBchaoVO;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.FlowLayout;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UiUtil;

import java.util.List;

public class ToolsBcActivity extends BaseActivity {


    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.week_tv)
    TextView mWeekTv;
    @BindView(R.id.xcflowLayout)
    FlowLayout mXcflowLayout;
    @BindView(R.id.part_parent_lay)
    LinearLayout mPartParentLay;
    @BindView(R.id.bc_lay)
    LinearLayout mBcLay;
    @BindView(R.id.week_lay)
    LinearLayout mWeekLay;


    String[] weekNames;
    /**
     * The 1-based week number sent to the server. "1" matches weekNames[0], which onCreate shows.
     * A pick at position p sets it to p + 1, so position 3 gives "4".
     */
    String weekIndex = "1";

    public static void show(Context context) {
        Intent intent = new Intent(context, ToolsBcActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolsbcactivity);
        super.onCreate(savedInstanceState);

        weekNames = getResources().getStringArray(R.array.bc_yunzhou);
        mWeekTv.setText(weekNames[0]);
        // The rows block stays hidden until a request returns at least one project row.
        mBcLay.setVisibility(View.GONE);

        getBcJiedu(true);

        loadProjectTags();
    }

    public void getBcJiedu(boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_bchaoJiedu(weekIndex), new ResultDTOCallback() {

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (!ResultHelper.isValid(resultDTO)) {
                        return;
                    }

                    List<ToolBchaoVO> voList = ResultHelper.gsonToList(resultDTO.result, ToolBchaoVO.class);
                    // An empty list hides the block. A single row with an empty project also hides
                    // it and toasts that row's hint instead.
                    if (ListUtil.isEmpty(voList)) {
                        mBcLay.setVisibility(View.GONE);
                    } else {
                        if (voList.size() == 1 && TextUtils.isEmpty(voList.get(0).project)) {
                            mBcLay.setVisibility(View.GONE);
                            ToastUtil.shortToast(voList.get(0).hint);
                        } else {
                            mBcLay.setVisibility(View.VISIBLE);
                            // Rows from the previous week are removed first, so switching weeks
                            // replaces the list instead of appending to it.
                            mPartParentLay.removeAllViewsInLayout();

                            for (int i = 0; i < voList.size(); i++) {
                                ToolBchaoVO part = voList.get(i);
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.bcjiedu_item_addpart, null);
                                TextView name_tv = (TextView) view.findViewById(R.id.name_tv);
                                TextView value_tv = (TextView) view.findViewById(R.id.value_tv);
                                View bottom_line = view.findViewById(R.id.bottom_line);

                                name_tv.setText(part.project);
                                value_tv.setText(part.valueRange);

                                // The divider is hidden under the last row only. With three rows,
                                // the first two show it and the third does not.
                                if (i == voList.size() - 1) {
                                    bottom_line.setVisibility(View.GONE);
                                } else {
                                    bottom_line.setVisibility(View.VISIBLE);
                                }

                                mPartParentLay.addView(view);
                            }
                        }
                    }
                }

                @Override
                public void onFinished() {
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    private void loadProjectTags() {
        // Reads the cached project list. The unchecked cast relies on the store holding a List of
        // ToolBchaoProjectVO under this key.
        List<ToolBchaoProjectVO> list = (List<ToolBchaoProjectVO>) SPManager.getInitialize().readObject(ApiConstants.TOOLS_BCHAO_PROJECTS());
        if (ListUtil.isEmpty(list)) {
            // An empty or absent cache starts a silent fetch with an empty name. That fetch calls
            // back here only when it gets a non-empty list, so an empty reply ends the cycle
            // instead of looping.
            getBcProjects(false, "");
        } else {
            // Old chips are removed before the list is rebuilt, so a repeated call does not double
            // them.
            mXcflowLayout.removeAllViewsInLayout();

            for (int i = 0; i < list.size(); i++) {
                // Declared final so the click listener below captures this chip's own project.
                final ToolBchaoProjectVO projectVo = list.get(i);
                TextView tv = new TextView(this);
                tv.setText(projectVo.name);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                lp.leftMargin = 0;
                // Each chip gets 10 dp of space on its right and below it, and none on its left or
                // top.
                lp.rightMargin = UiUtil.dip2px(getContext(), 10);
                lp.topMargin = 0;
                lp.bottomMargin = UiUtil.dip2px(getContext(), 10);
                int padding = UiUtil.dip2px(getContext(), 2);
                // padding is 2 dp, so a chip has 4 dp of padding on each side and 2 dp above and
                // below. The text size of 12 is in sp.
                tv.setPadding(padding * 2, padding, padding * 2, padding);
                tv.setTextColor(getResources().getColorStateList(R.color.mygrary));
                tv.setTextSize(12);
                tv.setBackgroundResource(R.drawable.choosestandardtv_bg);

                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ToolsBcDetailActivity.show(getContext(), projectVo);
                    }
                });
                mXcflowLayout.addView(tv, lp);
            }
        }
    }

    public void getBcProjects(boolean showDialog, String name) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            // With no network no tags are drawn, and nothing in this method retries.
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showDialog) {
                showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_bchaoProjects(name), new ResultDTOCallback() {

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (!ResultHelper.isValid(resultDTO)) {
                        return;
                    }

                    List<ToolBchaoProjectVO> voList = ResultHelper.gsonToList(resultDTO.result, ToolBchaoProjectVO.class);

                    // The fresh list replaces the cache. A non-empty list then rebuilds the tags from it.
                    SPManager.getInitialize().saveObject(ApiConstants.TOOLS_BCHAO_PROJECTS(), voList);

                    // An empty reply is still saved, so the next loadProjectTags sees an empty
                    // cache and fetches again.
                    if (!ListUtil.isEmpty(voList)) {
                        loadProjectTags();
                    }
                }

                @Override
                public void onFinished() {
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    @OnClick(R.id.week_lay)
    public void onViewClicked() {
        DialogUtil.showYzListDialog(this, weekNames, new DialogUtil.ListDialogCallBack() {
            @Override
            public void clickPosition(int position) {
                // Dialog positions are 0-based while the week sent to the server is 1-based, hence
                // the + 1. The rows are then reloaded with the loading dialog.
                weekIndex = String.valueOf(position + 1);
                mWeekTv.setText(weekNames[position]);
                getBcJiedu(true);
            }
        });
    }
}
