/*
 * Helpers for mall products, built around sku lists parsed from JSON strings on MallProductVO.
 * getMinSku parses a list and keeps the cheapest priced sku. findOneSku and isMiaoSha match skus
 * by their standards through sameStandards, which ignores order. The cart helpers flatten
 * ShoppingCarBean groups into order parameters.
 */
package com.selrinix.util;

import android.text.TextUtils;

import com.selrinix.data.MallProductSku;
import com.selrinix.data.MallProductSkuStandard;
import com.selrinix.data.MallProductVO;
import com.selrinix.data.MallShoppingCartBO;
import com.selrinix.data.ShoppingCarBean;
import com.selrinix.data.SupplierRemark;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品相关：sku 查找、规格文字、秒杀/新人判断、购物车下单参数
 */
public class MallProductUtil {

    /**
     * 在 skuList 中找规格与 standards 完全一致的 sku（规格 id 和值都相同，顺序不限），找不到返回 null
     */
    public static MallProductSku findOneSku(List<MallProductSkuStandard> standards, List<MallProductSku> skuList) {
        // A null standards list never matches, but an empty one matches a sku whose standards list
        // is also empty.
        if (standards == null || ListUtil.isEmpty(skuList)) {
            return null;
        }
        // Returns the first match in list order, so duplicate skus resolve to the earlier one.
        for (MallProductSku sku : skuList) {
            if (sku != null && sameStandards(standards, sku.t)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * 规格值用逗号连接，如 [红色, XL] 得到 "红色,XL"
     */
    public static String getGG(List<MallProductSkuStandard> standards) {
        StringBuilder sb = new StringBuilder();
        if (standards != null) {
            for (MallProductSkuStandard standard : standards) {
                // Null or empty values are skipped without leaving an extra comma, and no values
                // at all give an empty string.
                if (standard == null || TextUtils.isEmpty(standard.v)) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(standard.v);
            }
        }
        return sb.toString();
    }

    /**
     * 商品类型标签：秒杀商品为"秒杀"，新人专享商品为"新人专享"，普通商品为空串
     */
    public static String getGoodTagStr(String type) {
        // The constants come first in each comparison, so a null type returns the empty string
        // instead of throwing.
        if (MallProductVO.ProductType.SPIKE.equals(type)) {
            return "秒杀";
        } else if (MallProductVO.ProductType.NEW.equals(type)) {
            return "新人专享";
        }
        return "";
    }

    /**
     * 解析 sku 的 JSON 数组，返回价格最低的一个；为空或解析失败时返回 null
     */
    public static MallProductSku getMinSku(String skuJson) {
        if (TextUtils.isEmpty(skuJson)) {
            return null;
        }
        List<MallProductSku> skuList = ResultHelper.gsonToList(skuJson, MallProductSku.class);
        if (ListUtil.isEmpty(skuList)) {
            return null;
        }
        MallProductSku minSku = null;
        for (MallProductSku sku : skuList) {
            // Skus without a price are ignored. If none has a price the result is null, the same
            // as for an empty list.
            if (sku == null || sku.p == null) {
                continue;
            }
            // Strict less-than keeps the earlier sku on a tie: prices 9, 5, 5 pick the second
            // entry.
            if (minSku == null || sku.p < minSku.p) {
                minSku = sku;
            }
        }
        return minSku;
    }

    /**
     * 有秒杀 sku 时取秒杀 sku 中最低价的，否则取普通 sku 中最低价的
     */
    public static MallProductSku getMinSkuByMallProductVO(MallProductVO product) {
        if (product == null) {
            return null;
        }
        MallProductSku minSku = getMinSku(product.spikeSku);
        // The fallback also applies when spike skus exist but none of them carries a price.
        if (minSku == null) {
            minSku = getMinSku(product.sku);
        }
        return minSku;
    }

    /**
     * 购物车中所有商品的购物车 id，用逗号连接，如 "12,15"
     */
    public static String getProductIds(List<ShoppingCarBean> shoppingCarBeans) {
        StringBuilder sb = new StringBuilder();
        if (shoppingCarBeans != null) {
            for (ShoppingCarBean bean : shoppingCarBeans) {
                if (bean == null || bean.products == null) {
                    continue;
                }
                // Ids are flattened across all groups in list order: groups [12, 13] and [15] give
                // "12,13,15".
                for (MallShoppingCartBO product : bean.products) {
                    if (product == null || product.id == null) {
                        continue;
                    }
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(product.id);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 每个供货商一条备注（没有填写时为空串），下单时转成 JSON 提交
     */
    public static List<SupplierRemark> getSupplierRemarkList(List<ShoppingCarBean> shoppingCarBeans) {
        List<SupplierRemark> remarks = new ArrayList<>();
        if (shoppingCarBeans != null) {
            for (ShoppingCarBean bean : shoppingCarBeans) {
                if (bean == null) {
                    continue;
                }
                // Adds one entry per non-null group, so a supplier that appears in two groups gets
                // two entries.
                remarks.add(new SupplierRemark(bean.supplierId, bean.remark == null ? "" : bean.remark));
            }
        }
        return remarks;
    }

    /**
     * 选中的 sku 是否为秒杀 sku：商品有秒杀 sku，且其中有与所选 sku 规格相同的
     */
    public static boolean isMiaoSha(MallProductVO product, MallProductSku selectedSku) {
        if (product == null || selectedSku == null || TextUtils.isEmpty(product.spikeSku)) {
            return false;
        }
        // The spike list is parsed again on every call.
        List<MallProductSku> spikeSkuList = ResultHelper.gsonToList(product.spikeSku, MallProductSku.class);
        if (ListUtil.isEmpty(spikeSkuList)) {
            return false;
        }
        if (selectedSku.t == null) {
            return false;
        }
        // Matching is by standards, not by object, so a normal sku counts as spike when a spike
        // sku has the same id and value pairs.
        return findOneSku(selectedSku.t, spikeSkuList) != null;
    }

    /**
     * 是否为新人专享商品（类型为 NEW），这类商品不能加入购物车，数量固定
     */
    public static boolean isNew(MallProductVO product) {
        return product != null && MallProductVO.ProductType.NEW.equals(product.type);
    }

    /**
     * Same size, and every standard of one list has a standard with the same id and value in the
     * other.
     */
    private static boolean sameStandards(List<MallProductSkuStandard> a, List<MallProductSkuStandard> b) {
        // Only size and membership are compared: [color red, size XL] and [size XL, color red]
        // match. A null element never matches anything.
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        for (MallProductSkuStandard standard : a) {
            boolean found = false;
            for (MallProductSkuStandard other : b) {
                if (standard != null && other != null
                        && equalsObj(standard.i, other.i) && equalsObj(standard.v, other.v)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean equalsObj(Object a, Object b) {
        // Null-tolerant equality: two nulls are equal.
        return a == null ? b == null : a.equals(b);
    }
}
