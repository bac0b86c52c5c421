/*
 * Renders one RecordVO row in a record list. initView binds the child views, then onBindViewHolder
 * unwraps the RecyclerInfo and copies the time, description and status into text views. It colours
 * the status with mygrary when the status equals the baby_status_zc string, and with fousered
 * otherwise.
 */
package com.selrinix.baby;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;

public class StatisticsRecordItemView extends CustomRecyclerItemView {
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;

    /**
     * Kept so onBindViewHolder can look up the baby_status_zc string for the colour check.
     */
    Context context;

    public StatisticsRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView() {
        // Must run before onBindViewHolder, which reads the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object o) {
        // The item must be a RecyclerInfo wrapping a RecordVO; anything else throws
        // ClassCastException.
        RecordVO recordVO = (RecordVO) ((RecyclerInfo) o).getObject();


        mTimeTv.setText(recordVO.time);
        mDesTv.setText(recordVO.des);
        mStatusTv.setText(recordVO.status);
        // A null status would throw here; every row built in StatisticsRecordTabFragment sets a
        // status, using an empty string for feed rows.
        if(recordVO.status.equals(context.getString(R.string.baby_status_zc))){
            mStatusTv.setTextColor(getResources().getColor(R.color.mygrary));
        }else{
            mStatusTv.setTextColor(getResources().getColor(R.color.fousered));
        }


    }





}
