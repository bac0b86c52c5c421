/*
 * A vertical list that turns each MallShoppingCartBO into one row built by
 * HbGoodsLay.createGoodsRow. Each row shows the item's original price and, when its bonus is
 * positive, an extra red-packet deduction line.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selrinix.R;
import com.selrinix.data.MallShoppingCartBO;
import com.selrinix.util.MallProductUtil;
import com.selrinix.util.PayHelper;

import java.util.List;

/**
 * 提交订单页的商品列表：每个购物车商品一行，有红包抵扣时一并显示
 */
public class HbEditGoodsLay extends LinearLayout {

    public HbEditGoodsLay(Context context) {
        this(context, null);
    }

    public HbEditGoodsLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 按购物车商品重建列表
     */
    public void refreshLay(List<MallShoppingCartBO> products) {
        // Clearing first lets refreshLay be called again without piling up rows; a null list
        // leaves the view empty.
        removeAllViews();
        if (products == null) {
            return;
        }
        for (MallShoppingCartBO product : products) {
            // A null or zero bonus gives a null note, and createGoodsRow then adds no note line.
            String note = product.bonus != null && product.bonus > 0
                    ? String.format(getContext().getString(R.string.hongbao_minus2), PayHelper.getHsPrice(product.bonus))
                    : null;
            addView(HbGoodsLay.createGoodsRow(getContext(), product.logo, product.name,
                    MallProductUtil.getGG(product.sku),
                    getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(product.originalPrice),
                    product.quantity, note));
        }
    }
}
