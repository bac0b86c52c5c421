/*
 * Square tool cell in a three-column grid, which must be hosted by ToolsActivity because
 * getContext() is cast to it. onBindViewHolder sizes the cell, hides the vertical divider in the
 * last column and shows the tool's name and icon. It then installs a click action chosen by the
 * activity's static EDITMODE flag. In edit mode a tap toggles the tool in the activity's shared
 * mSelectedMap; otherwise the tap opens the tool. The check mark's selected state is read from
 * that map.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ToolsActivity;
import com.selrinix.data.ToolListVO;
import com.selrinix.util.ToolsUtil;
import com.selrinix.util.UiUtil;

/**
 * 我的工具网格item
 */
public class GridToolsItemView extends CustomRecyclerItemView {
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.check_iv)
    ImageView mCheckIv;
    @BindView(R.id.content_lay)
    LinearLayout mContentLay;
    @BindView(R.id.hen_v)
    View mHenV;
    @BindView(R.id.shu_v)
    View mShuV;

    private Context context;

    public GridToolsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        RecyclerInfo info = (RecyclerInfo) object;
        final ToolListVO toolItem = (ToolListVO) info.getObject();

        int screen_width = UiUtil.getScreenWidth(getContext());
        // Three square cells fit per row, so a 1080 px screen gives cells of 360 by 360 px.
        int item_width = screen_width / 3;
        mRootLay.getLayoutParams().width = item_width;
        mRootLay.getLayoutParams().height = item_width;

        // Part positions 2, 5, 8 and so on are last in their row, where (position + 1) % 3 == 0,
        // so the vertical divider is hidden only there.
        if ((info.getPartPosition() + 1) % 3 == 0) {
            mShuV.setVisibility(View.GONE);
        } else {
            mShuV.setVisibility(View.VISIBLE);
        }

        mNameTv.setText(toolItem.name);

        ToolsUtil.setToolsImgById(mImgIv, toolItem.id);

        mContentLay.setVisibility(VISIBLE);
        // Both branches set a fresh listener so a recycled cell never keeps the action of its
        // previous mode or tool. After either branch the check state is reloaded from the map.
        if (ToolsActivity.EDITMODE) {
            //进入编辑模式
            mCheckIv.setVisibility(VISIBLE);

            mRootLay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the tool id in the map, storing the name as the value, then reads
                    // the map again to set the check mark.
                    if (((ToolsActivity) getContext()).mSelectedMap.containsKey(toolItem.id)) {
                        ((ToolsActivity) getContext()).mSelectedMap.remove(toolItem.id);
                    } else {
                        ((ToolsActivity) getContext()).mSelectedMap.put(toolItem.id, toolItem.name);
                    }
                    if (((ToolsActivity) getContext()).mSelectedMap.containsKey(toolItem.id)) {
                        mCheckIv.setSelected(true);
                    } else {
                        mCheckIv.setSelected(false);
                    }
                }
            });
        } else {
            //普通模式
            mCheckIv.setVisibility(GONE);

            mRootLay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsUtil.goWhereById(getContext(), toolItem.id);
                }
            });
        }

        //判断是否选中
        if (((ToolsActivity) getContext()).mSelectedMap.containsKey(toolItem.id)) {
            mCheckIv.setSelected(true);
        } else {
            mCheckIv.setSelected(false);
        }
    }
}
