/*
 * A recycler row that shows only a text label taken from the title of an EmptyInfo payload.
 * initView binds the single TextView, and onBindViewHolder then fills it each time the row is
 * bound.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.EmptyInfo;

public class NothingItemView extends CustomRecyclerItemView {


    @BindView(R.id.mx_tv)
    TextView mxTv;
    public NothingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object obj) {
        // Expects a RecyclerInfo whose object is an EmptyInfo; any other type throws
        // ClassCastException in the casts below.
        RecyclerInfo recyclerInfo=(RecyclerInfo)obj;

        LayoutInflater.from(this.getContext()).inflate(R.layout.hongbaoheader_bottommx, null);
        EmptyInfo emptyInfo=(EmptyInfo)recyclerInfo.getObject();
        mxTv.setText(emptyInfo.title);
    }
}
