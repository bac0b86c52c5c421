/*
 * Header row for service ratings. Each bind takes a VmPjTitle from the RecyclerInfo and passes its
 * score to the StarLay. It then writes the score and the rating count into two labels, using
 * string resources.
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
import com.selrinix.data.VmPjTitle;
import com.selrinix.defineview.StarLay;

public class VmPjTitleItemView extends CustomRecyclerItemView {
    @BindView(R.id.starlay)
    StarLay starlay;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.fwpj_title_tv)
    TextView fwpjTitleTv;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;

    public VmPjTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        // The payload must be a VmPjTitle, or the cast throws ClassCastException.
        final VmPjTitle vmPjTitle = (VmPjTitle) recyclerInfo.getObject();
        starlay.setScore(vmPjTitle.score);
        // String concatenation puts the number first, then the score resource; a score of 4.5
        // becomes "4.5" followed by that resource's text.
        storeTv.setText(vmPjTitle.score+getContext().getString(R.string.score));
        // The count goes in parentheses after the service rating resource; for example, rateTimes
        // 12 gives that text followed by "(12)".
        fwpjTitleTv.setText(getContext().getString(R.string.service_pj)+"("+vmPjTitle.rateTimes+")");
    }

}
