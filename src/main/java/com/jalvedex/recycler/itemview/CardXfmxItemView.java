/*
 * Renders one member-card journal entry as a list row with a name, a formatted timestamp and a
 * signed, colored amount. Each row arrives as a RecyclerInfo wrapping a MemberCardJournalDTO.
 * initView binds the child views once, and onBindViewHolder refills them every time the row is
 * reused.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.MemberCardJournalDTO;
import com.selrinix.util.DateHelper;

public class CardXfmxItemView extends CustomRecyclerItemView {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.root_lay)
    RelativeLayout rootLay;

    public CardXfmxItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object data) {
        // The cast assumes the wrapped object is a MemberCardJournalDTO, so any other payload
        // throws ClassCastException.
        MemberCardJournalDTO journal = (MemberCardJournalDTO) ((RecyclerInfo) data).getObject();
        nameTv.setText(journal.name);
        timeTv.setText(DateHelper.getTextByLong(journal.createTime, "yyyy-MM-dd HH:mm:ss"));

        // Only TYPE_IN gives a red "+" amount, and every other type is shown green with "-".
        // Because equals is called on journal.type, a null type throws. Both branches set the
        // color and the text, so a reused row never keeps the previous entry's sign. For example,
        // an amount of 20 with TYPE_IN reads "+20".
        if (journal.type.equals(MemberCardJournalDTO.TYPE_IN)) {
            moneyTv.setTextColor(Color.parseColor("#f64747"));
            moneyTv.setText("+" + journal.amount);
        } else {
            moneyTv.setTextColor(Color.parseColor("#23ac38"));
            moneyTv.setText("-" + journal.amount);
        }
    }
}
