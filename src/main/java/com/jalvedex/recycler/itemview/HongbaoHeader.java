/*
 * Header row with two actions and an amount label. The amount comes from the current user's bonus
 * when the view is set up, and refreshYe can update it later. The first action opens a share flow.
 * The second action finishes the hosting activity and posts an event asking for main tab 1. The
 * header ignores the bound row data entirely.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.event.ChangeMainTabEvent;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.HbShareHelper;
import com.selrinix.util.PayHelper;
import com.selrinix.util.UserUtils;

public class HongbaoHeader extends CustomRecyclerItemView {

    @BindView(R.id.get_lay)
    LinearLayout getLay;
    @BindView(R.id.use_lay)
    LinearLayout useLay;
    @BindView(R.id.ye_tv)
    TextView yeTv;
    /**
     * Created in initView and used later by the get action's click listener.
     */
    HbShareHelper shareHelper;

    public HongbaoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Built before the listeners are attached, since the first click handler calls it.
        shareHelper = new HbShareHelper(getContext());
        ButterKnife.bind(this);
        getLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHelper.toShare();
            }
        });
        useLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getContext()).finish();
                // The event is posted after finish is called, so the tab change is handled by
                // whatever receives ChangeMainTabEvent, not by this activity.
                EventBusManager.postEvent(new ChangeMainTabEvent(1));
            }
        });
        // Shows the current user's bonus as soon as the header is set up, before any row data is
        // bound.
        refreshYe(UserUtils.getUser().bonus);

    }

    /**
     * Left empty: the header's content comes from the user's data and refreshYe, not from the
     * bound row.
     */
    @Override
    public void onBindViewHolder(Object object) {

    }


    /**
     * Shows the amount formatted by PayHelper.getHsPrice, and hides the use action when nothing is
     * left. For example, 0.0 hides it and 12.5 shows it.
     */
    public void refreshYe(Double ye){
        // The Double is unboxed for this comparison, and exactly zero counts as empty.
        if(ye==0){
            useLay.setVisibility(GONE);
        }else{
            useLay.setVisibility(VISIBLE);
        }
        yeTv.setText(PayHelper.getHsPrice(ye));
    }
}
