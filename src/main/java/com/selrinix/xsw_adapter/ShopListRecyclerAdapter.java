/*
 * Shows a list of shops, each with its name, banner and up to three product previews, or a single
 * empty-state row when there are no shops. getAdapterItemCount and getAdapterItemViewType agree on
 * the empty case: one row of type -10, which onCreateViewHolder inflates from the empty-state
 * layout, and otherwise one type 3 row per shop. onBindViewHolder gathers each row's three preview
 * slots into parallel lists, so one loop can fill slot i from the shop's product i or blank the
 * slot when the shop has fewer products. Clicks on the shop link and on each slot go through
 * ClickUtils to the base class's mListener with the adapter position.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.listener.ClickUtils;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.XImage;
import com.selrinix.xsw_bean.MallBrandGoodsBean;
import com.selrinix.xsw_bean.MallGoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopListRecyclerAdapter extends XswBaseRecyclerAdapter<MallBrandGoodsBean> {
    public ShopListRecyclerAdapter(Context context, List<MallBrandGoodsBean> list) {
        super(context, list);
    }

    /**
     * Type 3 is a shop row and -10 the empty-state row; other types return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasLoadmore) {
        if (viewType == 3) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_shop, parent, false));
        } else if (viewType == -10) {
            return new EmptyViewHolder(mLayoutInflater.inflate(R.layout.container_babyempty, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean hasLoadmore) {
        if (holder instanceof ContentType1ViewHolder) {
            // Parallel lists indexed by slot: entry i of each list belongs to the same preview
            // slot of the layout, so their add order must match across all four lists.
            List<ImageView> imgGoodsList = new ArrayList<>();
            List<TextView> imgNameList = new ArrayList<>();
            List<TextView> imgPriceList = new ArrayList<>();
            List<TextView> imgSkuTextList = new ArrayList<>();
            imgGoodsList.add(((ContentType1ViewHolder) holder).iv_mall_shop_list_shop_goods_icon1);
            imgGoodsList.add(((ContentType1ViewHolder) holder).iv_mall_shop_list_shop_goods_icon2);
            imgGoodsList.add(((ContentType1ViewHolder) holder).iv_mall_shop_list_shop_goods_icon3);
            imgNameList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_name1);
            imgNameList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_name2);
            imgNameList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_name3);
            imgPriceList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_price1);
            imgPriceList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_price2);
            imgPriceList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_price3);
            imgSkuTextList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_sku_text1);
            imgSkuTextList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_sku_text2);
            imgSkuTextList.add(((ContentType1ViewHolder) holder).tv_mall_shop_list_shop_sku_text3);
            // Position maps straight to mList because there is no header; in the empty state the
            // holder is an EmptyViewHolder, so this branch is skipped.
            MallBrandGoodsBean bean = mList.get(position);
            ((ContentType1ViewHolder) holder).iv_mall_shop_list_name.setText(bean.name);
            XImage.bindSquareImg(((ContentType1ViewHolder) holder).iv_mall_shop_list_icon,bean.banner);
            // Must be non-null, since the loop calls size() on it; products beyond the third are
            // not shown.
            List<MallGoodsListBean> mallProductList = bean.mallProductList;
            // Each slot starts from blank defaults (empty text and icon, bonus hidden) that are
            // kept when the shop has no product i, which clears content left in a recycled holder.
            for (int i = 0; i < 3; i++) {
                TextView tv = imgPriceList.get(i);
                String goodsIcon = "";
                String goodsPrice = "";
                String goodsName = "";
                String bonus = "";
                int visStatus = View.GONE;
                SpannableString ss;
                if (i < mallProductList.size()) {
                    visStatus = View.VISIBLE;
                    // The bonus note is hidden only when the bonus equals exactly 0.0; any other
                    // value, including a negative one, shows it.
                    if ( 0.0== mallProductList.get(i).bonus){
                        visStatus = View.GONE;
                    }
                    // Formatted even when the bonus is hidden, so the hidden view still holds the
                    // text.
                    bonus = mContext.getString(R.string.bonus_note, FormatUtils.nomalDouble(mallProductList.get(i).bonus));
                    MallGoodsListBean goodsBean = mallProductList.get(i);
                    goodsIcon = goodsBean.logo;
                    goodsName = goodsBean.name;
                    // Example: if nomalPrice returns a four-character string, goodsPrice has
                    // length 6 and its last character, at index 5, is the suffix character after
                    // the space.
                    goodsPrice = FormatUtils.nomalPrice(goodsBean.discountPrice) + " 起";
                    tv.setText(goodsPrice);
                    // Spans are built over the text as the TextView stored it, and the spanned
                    // copy replaces that text at the end of the loop iteration.
                    ss = new SpannableString(tv.getText());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.mygrary));
                    // Greys only the last character, the suffix, by covering the range from length
                    // minus 1 to length.
                    ss.setSpan(colorSpan, goodsPrice.length() - 1, goodsPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(12, true);
                    AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(12, true);
                    // Two span objects are needed because setting one span instance again moves it
                    // instead of copying it; the first character and the suffix are both drawn at
                    // 12dp.
                    ss.setSpan(sizeSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(sizeSpan2, goodsPrice.length() - 1, goodsPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // No product for this slot, so the price view is cleared along with the name,
                    // icon and bonus below.
                    ss = new SpannableString("");
                }
                imgSkuTextList.get(i).setVisibility(visStatus);
                imgSkuTextList.get(i).setText(bonus);
                imgNameList.get(i).setText(goodsName);
                XImage.bindSquareImg(imgGoodsList.get(i),goodsIcon);
                tv.setText(ss);
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        super.getAdapterItemViewType(position);
        // The base result is ignored; null and empty lists both map to the empty-state type -10.
        return (mList == null || mList.size() == 0) ? -10 : 3;
    }

    @Override
    public int getAdapterItemCount() {
        // Always at least one row: the empty-state row stands in for a null or empty list, and
        // otherwise there is one row per shop.
        return (mList == null || mList.size() == 0) ? 1 : mList.size();
    }

    /**
     * Shop row holder that looks up its fourteen views once, for reuse across binds.
     */
    private class ContentType1ViewHolder extends XswBaseRecyclerAdapter.ContentViewHolder {
        private final ImageView iv_mall_shop_list_icon;
        private final TextView iv_mall_shop_list_name;
        private final TextView tv_mall_shop_list_shop_sku_text1;
        private final TextView tv_mall_shop_list_shop_sku_text2;
        private final TextView tv_mall_shop_list_shop_sku_text3;
        private final TextView tv_mall_shop_list_shop_name1;
        private final TextView tv_mall_shop_list_shop_name2;
        private final TextView tv_mall_shop_list_shop_name3;
        private final TextView tv_mall_shop_list_shop_price1;
        private final TextView tv_mall_shop_list_shop_price2;
        private final TextView tv_mall_shop_list_shop_price3;
        private final ImageView iv_mall_shop_list_shop_goods_icon1;
        private final ImageView iv_mall_shop_list_shop_goods_icon2;
        private final ImageView iv_mall_shop_list_shop_goods_icon3;

        public ContentType1ViewHolder(View itemView) {
            super(itemView);
            iv_mall_shop_list_icon = (ImageView) itemView.findViewById(R.id.iv_mall_shop_list_icon);
            iv_mall_shop_list_name = (TextView) itemView.findViewById(R.id.iv_mall_shop_list_name);
            tv_mall_shop_list_shop_sku_text1 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_sku_text1);
            tv_mall_shop_list_shop_sku_text2 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_sku_text2);
            tv_mall_shop_list_shop_sku_text3 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_sku_text3);
            tv_mall_shop_list_shop_name1 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_name1);
            tv_mall_shop_list_shop_name2 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_name2);
            tv_mall_shop_list_shop_name3 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_name3);
            tv_mall_shop_list_shop_price1 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_price1);
            tv_mall_shop_list_shop_price2 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_price2);
            tv_mall_shop_list_shop_price3 = (TextView) itemView.findViewById(R.id.tv_mall_shop_list_shop_price3);
            iv_mall_shop_list_shop_goods_icon1 = (ImageView) itemView.findViewById(R.id.iv_mall_shop_list_shop_goods_icon1);
            iv_mall_shop_list_shop_goods_icon2 = (ImageView) itemView.findViewById(R.id.iv_mall_shop_list_shop_goods_icon2);
            iv_mall_shop_list_shop_goods_icon3 = (ImageView) itemView.findViewById(R.id.iv_mall_shop_list_shop_goods_icon3);
            // The shop link and the three slot containers share one ClickUtils registration; the
            // listener tells them apart by the clicked view.
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.ll_mall_shop_list_to_shop))
                    .addView(itemView.findViewById(R.id.rl_mall_shop_list_shop_goods1))
                    .addView(itemView.findViewById(R.id.rl_mall_shop_list_shop_goods2))
                    .addView(itemView.findViewById(R.id.rl_mall_shop_list_shop_goods3))
                    .addItemClickLister()
                    .submit();
        }

        @Override
        public void onItemClick(View view, int position) {
            // Reports getAdapterPosition() rather than the position argument, so the listener gets
            // the shop's index in mList.
            super.onItemClick(view, position);
            if (mListener != null) {
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
