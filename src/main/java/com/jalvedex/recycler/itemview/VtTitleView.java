/*
 * Fills in a section-title row from a Boperation wrapped in a RecyclerInfo. It shows the
 * operation's name and picks an icon by operation type. The separator bar is shown only for the
 * expert type.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.Boperation;

public class VtTitleView extends CustomRecyclerItemView {

    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bar_v)
    View barV;

    public VtTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // The three @BindView fields stay null until this bind runs, so onBindViewHolder relies on
        // initView having been called first.
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vttitle, null);
        // The argument must be a RecyclerInfo whose payload is a Boperation; anything else fails
        // this cast with a ClassCastException.
        Boperation boperation = (Boperation) ((RecyclerInfo)object).getObject();

        titleTv.setText(boperation.name);

        // The bar is hidden before the type check so that a reused row that last showed an expert
        // title does not keep it; only TYPE_EXPERT turns it back on.
        barV.setVisibility(View.GONE);
        if (boperation.type == Boperation.TYPE_YUESAO){
            imgIv.setImageResource(R.drawable.home_yuesao);

        }else if (boperation.type == Boperation.TYPE_SERVICEFRAGMENT){
            imgIv.setImageResource(R.drawable.home_service);

        }else if (boperation.type == Boperation.TYPE_EXPERT){
            imgIv.setImageResource(R.drawable.home_expert);
            barV.setVisibility(View.VISIBLE);

        }else if (boperation.type == Boperation.TYPE_INFORMATION){
            imgIv.setImageResource(R.drawable.home_information);

        }else if (boperation.type == Boperation.TYPE_CARENOTICE){
            // Care notices reuse the information icon, as news does below; a type outside every
            // branch keeps whatever image the view showed before.
            imgIv.setImageResource(R.drawable.home_information);

        }else if (boperation.type == Boperation.TYPE_RECOMMENDGOODS){
            imgIv.setImageResource(R.drawable.home_recommendgoods);

        }else if (boperation.type == Boperation.TYPE_NEWS){
            imgIv.setImageResource(R.drawable.home_information);

        }
    }
}
