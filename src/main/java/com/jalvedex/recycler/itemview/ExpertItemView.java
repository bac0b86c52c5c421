/*
 * Shows one expert in a consultation list: the avatar, name, department with job title,
 * specialties, price and consultation count. Tapping the row opens that expert's detail screen.
 * The pricing depends on login state. Logged-out users see the unit price per minute unit.
 * Logged-in users see a price of zero, with the normal unit price shown beside it and struck
 * through.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ExpertDetailActivity;
import com.selrinix.data.ExpertDTO;
import com.selrinix.util.PayHelper;
import com.selrinix.util.TextHelper;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

/**
 * 专家咨询item
 */

public class ExpertItemView extends CustomRecyclerItemView {
    /**
     * The context handed to the constructor, used here for the minute2 string.
     */
    Context context;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.xm_tv)
    TextView xmTv;
    @BindView(R.id.name_lay)
    LinearLayout nameLay;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.priceminute_tv)
    TextView priceminuteTv;
    @BindView(R.id.zxcount_tv)
    TextView zxcountTv;
    @BindView(R.id.root_lay)
    RelativeLayout rootLay;

    public ExpertItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object) {
        // The RecyclerInfo payload must be an ExpertDTO, or this cast throws ClassCastException.
        final ExpertDTO expert = (ExpertDTO) ((RecyclerInfo) object).getObject();
        nameTv.setText(expert.name);
        XImage.showDoctorAvatar(imgIv, expert.logo);
        // Department and job title are joined by a single space.
        detailTv.setText(expert.department + " " + expert.jobTitle);
        contentTv.setText(expert.skilledIn);
        // Example with minuteUnit 30: logged out, priceTv shows the order_money_ label plus the
        // formatted price P and priceminuteTv shows "/30" plus minute2; logged in, priceTv shows
        // the label plus "0" and priceminuteTv shows the label, P, "/30" and minute2.
        if (!UserUtils.isLogin()) {
            priceTv.setText(getContext().getString(R.string.order_money_) +
                    PayHelper.getHsPrice(expert.priceUnit));
            priceminuteTv.setText("/" + expert.minuteUnit + context.getString(R.string.minute2));
            // Clearing the strike-through flag means a row reused after the logged-in branch
            // loses the strike styling set there, while other paint flags stay.
            priceminuteTv.getPaint().setFlags(
                    priceminuteTv.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            priceTv.setText(getContext().getString(R.string.order_money_) + "0");
            priceminuteTv.setText(getContext().getString(R.string.order_money_) +
                    PayHelper.getHsPrice(expert.priceUnit) + "/" + expert.minuteUnit +
                    context.getString(R.string.minute2));
            // Marks the per-minute unit price as crossed out beside the zero price.
            TextHelper.strike_thru(priceminuteTv);
        }
        zxcountTv.setText(expert.advisoryCount + getContext().getString(R.string.zx_zxcounthint));
        rootLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenating it with an empty string.
                ExpertDetailActivity.show(getContext(), expert.id + "");
            }
        });
    }
}
