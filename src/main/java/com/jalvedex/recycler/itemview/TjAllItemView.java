/*
 * Row view that shows one Tiaojian entry. initView binds a root layout and a name label. Each bind
 * takes the Tiaojian out of the RecyclerInfo wrapper, shows its name and copies its selected flag
 * onto the label's selected state.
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

public class TjAllItemView extends CustomRecyclerItemView {
    @BindView(R.id.root_lay)
    LinearLayout rootLay;
    @BindView(R.id.name_tv)
    TextView nameTv;

    public TjAllItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        // The object must be a RecyclerInfo whose payload is a Tiaojian, or the casts throw
        // ClassCastException.
        RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        final Tiaojian tiaojian = (Tiaojian) recyclerInfo.getObject();
        nameTv.setText(tiaojian.name);
        // Both branches set the state, so a true flag from an earlier bind never stays on the
        // label.
        if(tiaojian.selected){
            nameTv.setSelected(true);
        }else{
            nameTv.setSelected(false);
        }
    }

}
