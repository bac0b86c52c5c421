/*
 * First page of a service detail screen: a recycler list with a service header on top, up to three
 * reviews, a view-all-reviews entry and a drag footer at the bottom. The service and shop ids come
 * from the fragment arguments in onCreate. They are sent with the review request and stored on the
 * view-all entry. initData builds the list once, and the public refreshData and refreshShowDrag
 * reload the content or toggle the drag footer later. As a TouchMoveListener it tells the vertical
 * pager when a move to the next page is allowed.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.GoonDragItemView;
import com.jalvedex.recycler.itemview.ServiceDetailHeaderItemView;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.Boperation;
import com.selrinix.data.ServiceRateDTO;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.verticalpager.MyVerticalViewPager;

import org.xutils.http.RequestParams;

import java.util.List;

/**
 * 服务详情
 */
public class ServiceDetailPage1Fragment extends BaseFragment implements MyVerticalViewPager.TouchMoveListener{

    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    GoonDragItemView footView;
    ServiceDetailHeaderItemView headerView;
    public String mServiceId;
    public String mShopId;
    /**
     * Read by canMove and changed through refreshShowDrag, which also redraws the footer.
     */
    public Boolean showDrag = false;//是否显示向上拖动布局

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments both ids stay null.
        if (getArguments() != null)
        {
            mServiceId = getArguments().getString("serviceId");
            mShopId = getArguments().getString("shopId");
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.servicedetailpage1fragment;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void initData() {
        setupRecyclerView();
    }

    private void setupRecyclerView(){

        recyclerView.initListLayout(1, true,getResources().getColor(R.color.transparent));

        // Both views are inflated with the list as parent but not attached, so their layout params
        // resolve against it; the list places them through setHeadView and setFootView.
        headerView = (ServiceDetailHeaderItemView)LayoutInflater.from(getActivity()).inflate(R.layout.servicedetailheader, recyclerView, false);
        footView = (GoonDragItemView)LayoutInflater.from(getActivity()).inflate(R.layout.goondragitemview, recyclerView, false);

        recyclerView.setHeadView(headerView);
        recyclerView.setFootView(footView);

        //评价列表
        loadRateList(true);
    }

    /**
     * Reloads the reviews with a loading dialog, then asks the header to reload its own data.
     */
    public void refreshData(){
        loadRateList(true);

        headerView.getData(false);
    }

    public void refreshShowDrag(boolean showDrag){
        this.showDrag = showDrag;
        // The footer redraws its drag layout, and the list is notified so the change shows.
        footView.freshDragLay();
        recyclerView.notifyDataSetChanged();
    }

    /**
     * Fetches page 1 of the reviews, three at most, and replaces the list rows with them plus a
     * trailing view-all entry. With no network it only shows a toast, leaves the current rows as
     * they are and opens no dialog.
     */
    private void loadRateList(final boolean showDialog){
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        }
        else{
            if(showDialog){
                showLoadingDialog();
            }
            int pageSize = 3;
            RequestParams p = HttpHelper.getRequestParams_ServiceRateList(mServiceId,mShopId,String.valueOf(1),String.valueOf(pageSize), "0");
            HttpHelper.httpPost(p, new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)){
                        List<ServiceRateDTO> serviceRateDTOs = ResultHelper.gsonToList(resultDTO.result, ServiceRateDTO.class);
                        // Clearing first makes a refresh replace the rows instead of appending a
                        // second copy.
                        recyclerView.clearItemViews();
                        //评价列表
                        recyclerView.addItemViews(R.layout.servicepj_item, serviceRateDTOs);

                        //查看全部评论
                        Boperation operation = new Boperation(Boperation.TYPE_PJ,getString(R.string.lookall_allpj));
                        operation.setServiceId(mServiceId);
                        operation.setShopId(mShopId);
                        recyclerView.addItemView(R.layout.vbpj, operation);

                        recyclerView.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFinished() {
                    // Closes the dialog only if this call opened it.
                    if(showDialog){
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }

    @Override
    public boolean canMove() {
        // The move is allowed only when the list exists, is scrolled to its bottom and showDrag is
        // true. For example, at the bottom with showDrag false it returns false.
        if(recyclerView != null && recyclerView.isSlideToBottom() && showDrag ){
            return true;
        }
        return false;
    }
}
