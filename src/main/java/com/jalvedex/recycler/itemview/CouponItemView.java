/*
 * Renders one user coupon as a list row with its logo, usage-limit text, minimum-spend text,
 * value, validity period and a status background. The row is a RecyclerInfo wrapping a UserCoupon.
 * Its type, validTimeType and status are matched against fixed strings with equals, so a null in
 * any of them throws. A value that matches no branch leaves those views as a previous bind set
 * them.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.UserCoupon;
import com.selrinix.util.DateHelper;
import com.selrinix.util.PayHelper;
import com.selrinix.util.XImage;

import java.math.BigDecimal;

public class CouponItemView extends CustomRecyclerItemView {

    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.moneyunit_tv)
    TextView mMoneyUnitTv;
    @BindView(R.id.userwhich_tv)
    TextView mUserwhichTv;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    @BindView(R.id.item_lay)
    LinearLayout mItemLay;

    public CouponItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object data) {
        UserCoupon coupon = (UserCoupon) ((RecyclerInfo) data).getObject();
        XImage.bind(mLogoIv, coupon.logoSmall);

        // Concatenating with "" turns each value into a String before it is formatted into the
        // resource text.
        mUserwhichTv.setText(String.format(getContext().getString(R.string.limitouse), "" + coupon.limitCatName));
        mContentTv.setText(String.format(getContext().getString(R.string.fulltouse), "" + coupon.limitFeeMin));
        // The unit label is made visible up front, and only the DISCOUNT branch hides it again.
        mMoneyUnitTv.setVisibility(VISIBLE);
        if (coupon.type.equals("CASH")) {
            mMoneyUnitTv.setVisibility(VISIBLE);
            mMoneyTv.setText(PayHelper.getHsPrice(coupon.value));
        } else if (coupon.type.equals("DISCOUNT")) {
            mMoneyUnitTv.setVisibility(GONE);
            // Discount shown as value / 10, rounded half up to one decimal place
            double discount = new BigDecimal(coupon.value / 10.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            // For example, a value of 85 becomes 8.5, which is passed to PayHelper.getHsPrice and
            // followed by the discount text.
            mMoneyTv.setText(PayHelper.getHsPrice(discount) + getContext().getString(R.string.discount));
        }

        // DATE shows the begin and end dates in "yyyy.MM.dd" form joined by "-". DAYS instead
        // formats validDays into the coupon_validtime text.
        if (coupon.validTimeType.equals("DATE")) {
            mTimeTv.setText(DateHelper.getTextByLong(coupon.beginTime, "yyyy.MM.dd") + "-"
                    + DateHelper.getTextByLong(coupon.endTime, "yyyy.MM.dd"));
        } else if (coupon.validTimeType.equals("DAYS")) {
            mTimeTv.setText(String.format(getContext().getString(R.string.coupon_validtime), "" + coupon.validDays));
        }

        // Both selected flags are cleared first so that only UNUSED coupons end up highlighted.
        // Without this step, a recycled row would keep the highlight of an unused coupon it showed
        // earlier.
        mMoneyUnitTv.setSelected(false);
        mMoneyTv.setSelected(false);
        if (coupon.status.equals("UNUSED")) {
            mItemLay.setBackgroundResource(R.drawable.coupon_canusebg);
            mMoneyUnitTv.setSelected(true);
            mMoneyTv.setSelected(true);
        } else if (coupon.status.equals("USED")) {
            // USED and EXPIRED change only the background, and any other status leaves the
            // background from the previous bind.
            mItemLay.setBackgroundResource(R.drawable.coupon_used);
        } else if (coupon.status.equals("EXPIRED")) {
            mItemLay.setBackgroundResource(R.drawable.coupon_invalidbg);
        }

    }
}
