/*
 * Shows goods details in a list that holds only a header view and a footer drag view, both
 * inflated in initData. refreshDetail fills the header from a MallProductVO and records whether
 * the product has a descUrl. canMove tells the vertical pager to allow a move only when the list
 * is scrolled to the bottom and that descUrl is present.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.itemview.GoodsDetailHeaderItemView;
import com.jalvedex.recycler.itemview.GoonDragItemView;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.data.MallProductVO;
import com.selrinix.verticalpager.MyVerticalViewPager;

public class GoodsDetailPage1Fragment extends BaseFragment implements MyVerticalViewPager.TouchMoveListener {
    public String mId;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    GoonDragItemView dragView;
    public Boolean showDrag = false;
    GoodsDetailHeaderItemView headerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mId = getArguments().getString("Id");
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.servicedetailpage1fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        recyclerView.initListLayout(1, true, getResources().getColor(R.color.transparent));

        // attachToRoot is false, so the views get the list's layout params but are left for
        // setHeadView and setFootView to add. Each layout's root must be of the type it is cast
        // to.
        headerView = (GoodsDetailHeaderItemView) LayoutInflater.from(getActivity()).inflate(R.layout.goodsdetailheader, recyclerView, false);
        dragView = (GoonDragItemView) LayoutInflater.from(getActivity()).inflate(R.layout.goondragitemview, recyclerView, false);
        recyclerView.setHeadView(headerView);
        recyclerView.setFootView(dragView);

        recyclerView.notifyDataSetChanged();
    }

    /**
     * Must run after initData, which creates headerView and dragView. A null product changes
     * nothing.
     */
    public void refreshDetail(MallProductVO mMallProductVO) {
        if (mMallProductVO != null) {

            headerView.refreshDetail(mMallProductVO);

            // Example: a null or empty descUrl gives false, so canMove stays false and the pager
            // cannot move on.
            showDrag = !TextUtils.isEmpty(mMallProductVO.descUrl);
            dragView.freshDragLay();

            recyclerView.notifyDataSetChanged();
        }
    }

    @Override
    public boolean canMove() {
        return recyclerView != null && recyclerView.isSlideToBottom() && showDrag;
    }
}
