/*
 * A vertical list of order items, together with the static row builder that HbEditGoodsLay also
 * uses. refreshLay clears the list and adds one createGoodsRow view per item. createGoodsRow lays
 * out an image, a text column and a price column, using createText for every label and dp for
 * sizes.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.data.MallOrderItemVO;
import com.selrinix.util.PayHelper;
import com.selrinix.util.XImage;

import java.util.List;

/**
 * 订单商品列表：每个商品一行（图片、名称、规格、单价、数量）
 */
public class HbGoodsLay extends LinearLayout {

    public HbGoodsLay(Context context) {
        this(context, null);
    }

    public HbGoodsLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 按订单商品重建列表，单价优先取优惠价
     */
    public void refreshLay(List<MallOrderItemVO> items) {
        removeAllViews();
        if (items == null) {
            return;
        }
        for (MallOrderItemVO item : items) {
            // Falls back to the original unit price when the discount price is null or not
            // positive. For example, a discount of 0.0 with an original of 25.0 uses 25.0.
            Double price = item.discountUnitPrice != null && item.discountUnitPrice > 0
                    ? item.discountUnitPrice : item.orginalUnitPrice;
            // Order rows pass a null note, so no extra line appears under the spec.
            addView(createGoodsRow(getContext(), item.productLogo, item.productName, item.sku,
                    getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(price),
                    item.quantity, null));
        }
    }

    /**
     * 一行商品：左图，中间名称、规格和附加说明，右侧价格和数量
     */
    static View createGoodsRow(Context context, String logo, String name, String gg, String price,
                               Integer quantity, String note) {
        int padding = dp(context, 10);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setPadding(padding, padding, padding, padding);

        ImageView logoIv = new ImageView(context);
        logoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int logoSize = dp(context, 70);
        row.addView(logoIv, new LayoutParams(logoSize, logoSize));
        // Image loading is left to XImage.bind, with the logo string passed as given.
        XImage.bind(logoIv, logo);

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setPadding(padding, 0, padding, 0);
        middle.addView(createText(context, name, R.color.myblack, 14, 2));
        // The spec and note lines are added only when non-empty, so the middle column holds one to
        // three lines.
        if (!TextUtils.isEmpty(gg)) {
            middle.addView(createText(context, context.getString(R.string.order_gg) + gg, R.color.mygrary, 12, 1));
        }
        if (!TextUtils.isEmpty(note)) {
            middle.addView(createText(context, note, R.color.myred, 12, 1));
        }
        // Width 0 with weight 1 gives the middle column whatever the fixed image and the
        // wrap-content price column leave over.
        row.addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        right.setGravity(Gravity.END);
        right.addView(createText(context, price, R.color.myblack, 14, 1));
        // A null quantity is shown as x0 rather than xnull.
        right.addView(createText(context, "x" + (quantity == null ? 0 : quantity), R.color.mygrary, 12, 1));
        row.addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView createText(Context context, String text, int colorId, int sp, int maxLines) {
        TextView tv = new TextView(context);
        tv.setText(text);
        // The colour is looked up from its resource id on every call.
        tv.setTextColor(context.getResources().getColor(colorId));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setMaxLines(maxLines);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    private static int dp(Context context, float value) {
        // applyDimension returns a float and the cast truncates it. For example, 10dp at density
        // 1.5 gives 15, and 70dp at 2.75 gives 192 (192.5 truncated).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
