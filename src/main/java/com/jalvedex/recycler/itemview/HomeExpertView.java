/*
 * Shows a list of experts as a nested three-column grid inside one row of an outer list. Each bind
 * resets the inner CustomRecyclerView and refills it from the bound list, so a reused row never
 * keeps the experts from its last bind. initView must run first so that expertRecyclerView is set.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.ExpertDTO;

import java.util.List;

public class HomeExpertView extends CustomRecyclerItemView {

    @BindView(R.id.expert_recycler_view)
    CustomRecyclerView expertRecyclerView;

    Context context;

    public HomeExpertView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        LayoutInflater.from(getContext()).inflate(R.layout.homeexpertview, null);
        // Unchecked cast: the bound object must be a RecyclerInfo wrapping a List of ExpertDTO.
        RecyclerInfo<List<ExpertDTO>> info = (RecyclerInfo) object;
        List<ExpertDTO> expertDTOS = info.getObject();
        // Sets a grid of 3 columns, so six experts fill two rows.
        expertRecyclerView.initGridLayout(3, false);
        // Clearing before adding keeps items from an earlier bind from piling up when the row is
        // rebound.
        expertRecyclerView.clearItemViews();
        // Adds one item per ExpertDTO, each laid out with R.layout.hotexpert_item.
        expertRecyclerView.addItemViews(R.layout.hotexpert_item, expertDTOS);
        // Tells the inner list its data changed so the new items are drawn.
        expertRecyclerView.notifyDataSetChanged();
    }
}
