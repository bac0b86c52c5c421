/*
 * Recycler row that shows a Tiaojian's name and reflects its selected flag on the name TextView.
 * initView() must bind the views before onBindViewHolder() writes to them.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.Tiaojian;

public class StepSxItemView extends CustomRecyclerItemView {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.root_lay)
    LinearLayout rootLay;


    Context itemContext;


    public StepSxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemContext = context;
    }

    @Override
    public void initView() {
        // Fills nameTv and rootLay; without this, onBindViewHolder would throw a
        // NullPointerException on nameTv.
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object obj) {

        // The adapter must pass a RecyclerInfo that wraps a Tiaojian; any other type throws
        // ClassCastException here or two lines down.
        RecyclerInfo recyclerInfo = (RecyclerInfo) obj;

        Tiaojian data = (Tiaojian) recyclerInfo.getObject();

        nameTv.setText(data.name);

        // Both branches set the state, so a recycled row never keeps the selection of the item it
        // showed before.
        if (data.selected) {
            nameTv.setSelected(true);
        } else {
            nameTv.setSelected(false);
        }

    }


}
