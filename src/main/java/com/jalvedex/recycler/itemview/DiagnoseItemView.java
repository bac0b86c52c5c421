/*
 * Fills one diagnosis-report row from the BabyRecordLastResult carried in a RecyclerInfo. It shows
 * the formatted creation time, the title, the overview, a coloured notice label in front of the
 * care text, and the expert suggestion after a label. initView must run before onBindViewHolder,
 * because ButterKnife.bind assigns the view fields that binding writes to. The call button opens
 * the expert advisor screen.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.baby.AdvisorExpertActivity;
import com.selrinix.baby.BabyRecordLastResult;
import com.selrinix.util.DateHelper;

/**
 * 诊断报告item
 */

public class DiagnoseItemView extends CustomRecyclerItemView {
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.status_title)
    TextView mStatusTitle;
    @BindView(R.id.status_des)
    TextView mStatusDes;
    @BindView(R.id.status_notice)
    TextView mStatusNotice;
    @BindView(R.id.advise_title)
    TextView mAdviseTitle;
    @BindView(R.id.advise_des)
    TextView mAdviseDes;
    @BindView(R.id.hint)
    TextView mHint;
    @BindView(R.id.callexpert_bt)
    Button mCallexpertBt;
    /**
     * The context handed to the constructor, kept for string lookups and for opening the advisor
     * screen from the click listener.
     */
    Context context;

    public DiagnoseItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }


    @Override
    public void onBindViewHolder(Object object) {
        // The RecyclerInfo payload must be a BabyRecordLastResult, or this cast throws
        // ClassCastException.
        final BabyRecordLastResult data = (BabyRecordLastResult) ((RecyclerInfo) object).getObject();
        // createdTime is rendered with the pattern yyyy-MM-dd HH:mm, so the row shows minutes but
        // no seconds.
        mTimeTv.setText(DateHelper.getTextByLong(data.createdTime,"yyyy-MM-dd HH:mm"));
        mStatusTitle.setText(data.title);
        mStatusDes.setText(data.overview);
        // Html.fromHtml colours only the notice label #ff8787; care is appended raw after the
        // closing tag, so any markup inside care is also interpreted.
        mStatusNotice.setText(Html.fromHtml("<font color='#ff8787'>"+context.getString(R.string.baby_notice)+" </font>"+data.care));
        mAdviseDes.setText(context.getString(R.string.baby_expert_suggest)+data.suggest);
        // A fresh listener is set on every bind and replaces the one left by an earlier bind of a
        // reused row.
        mCallexpertBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvisorExpertActivity.show(context);
            }
        });
    }
}
