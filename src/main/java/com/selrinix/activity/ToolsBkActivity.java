/*
 * Lists categories fetched from the server in a pull-to-refresh recycler view. onCreate wires the
 * pull layout to call getData(false) on refresh, sets up the list and loads once with
 * getData(true). getData posts the categories request, replaces every row with the parsed list and
 * switches mContentLayout between its empty and content states. refreshComplete is called both on
 * the no-network path and in onFinished, so the pull indicator is ended on either route.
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
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolBaikeCat;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class ToolsBkActivity extends BaseActivity
{

    public static void show(Context context)
    {
        context.startActivity(new Intent(context, ToolsBkActivity.class));
    }

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    ViewContainer mContentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout mListPullLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.toolsbkactivity);
        super.onCreate(savedInstanceState);

        mListPullLayout.setLastUpdateTimeRelateObject(this);
        mListPullLayout.init(mRecyclerView, new PtrClassicFrameLayout.RefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A pull refresh passes false, so no loading dialog is shown on top of the pull
                // header.
                getData(false);
            }
        }, false);
        mRecyclerView.initListLayout(1, false);

        // The first load shows the loading dialog, since no pull header is visible yet.
        getData(true);
    }

    //从服务器获取数据
    public void getData(final boolean needDialog)
    {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance))
        {
            ToastUtil.shortToast(R.string.nonetwork);
            // Ends a pull refresh that started offline, because no request is made and onFinished
            // will not run on this path.
            mListPullLayout.refreshComplete();
        }
        else
        {
            if (needDialog)
            {
                showLoadingDialog();
            }
            //开始获取项
            HttpHelper.httpPost(HttpHelper.postRequestParams_baikeCats(), new ResultDTOCallback()
            {
                @Override
                public void onSuccess(ResultDTO resultDTO)
                {
                    if (ResultHelper.isValid(resultDTO))
                    {
                        try
                        {
                            // Parsing runs first inside the try, so a malformed result is only
                            // logged. The old rows and the old cats stay, because the clear below
                            // is never reached.
                            cats = ResultHelper.gsonToList(resultDTO.result, ToolBaikeCat.class);
                            // Old rows are cleared before adding, so a refresh replaces the list
                            // instead of appending to it.
                            mRecyclerView.clearItemViews();
                            ViewContainer.showEmptyOrContent(mContentLayout, cats);
                            mRecyclerView.addItemViews(R.layout.bkcat_item, cats);
                            mRecyclerView.notifyDataSetChanged();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFinished()
                {
                    if (needDialog)
                    {
                        dismissLoadingDialog();
                    }
                    // Ends the pull refresh here and not in onSuccess, so an invalid reply also
                    // stops it.
                    mListPullLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * Last parsed category list; it is set only in onSuccess and is null until the first valid
     * reply.
     */
    List<ToolBaikeCat> cats;
}
