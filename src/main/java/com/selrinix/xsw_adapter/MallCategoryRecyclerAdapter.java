/*
 * Binds a flat list of goods to a RecyclerView, one row per item showing its logo, name, bonus
 * note, sales count and a price with a smaller first character. When the list is null or empty,
 * the adapter reports a single row of the empty type, inflated from the empty-state layout. Clicks
 * on the item container are forwarded to mListener with the adapter position.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.listener.ClickUtils;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.XImage;
import com.selrinix.xsw_bean.MallGoodsListBean;

import java.util.List;

public class MallCategoryRecyclerAdapter extends XswBaseRecyclerAdapter<MallGoodsListBean> {

    public MallCategoryRecyclerAdapter(Context context, List<MallGoodsListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Only the content and empty types are built; any other type returns null.
        if(viewType == TYPE_CONTENT) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_category, parent, false));
        }else if (viewType == TYPE_EMPTY){
            return new EmptyViewHolder(mLayoutInflater.inflate(R.layout.container_babyempty, parent, false));
        }
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,boolean isItem) {
        if(holder instanceof ContentType1ViewHolder) {
            // Content rows only occur when the list is non-empty, and position maps directly to
            // the list index.
            MallGoodsListBean mallGoodsListBean = mList.get(position);
            XImage.bindRectImg(((ContentType1ViewHolder) holder).iv_mall_home_type3_goods_icon1, mallGoodsListBean.logo);
            ((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_name1.setText(mallGoodsListBean.name);
            String goodSku = mContext.getString(R.string.bonus_note,FormatUtils.nomalDouble(mallGoodsListBean.bonus));
            ((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_sku_text1.setText(goodSku);
            ((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_sku_text1.setVisibility(mallGoodsListBean.bonus ==0.0?View.GONE:View.VISIBLE);
            ((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_price1.setText(FormatUtils.nomalPrice(mallGoodsListBean.discountPrice));
            // Built from the text just set, so the span indexes refer to the formatted price. The
            // first character is shrunk to 12dp, which needs the formatted price to be non-empty,
            // since the span covers index 0 to 1.
            SpannableString spanString = new SpannableString(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_price1.getText());
            spanString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_price1.setText(spanString);
            // The sales count is passed through the same double formatter as the bonus before it
            // fills the sales_note template.
            String goodSales = mContext.getString(R.string.sales_note,FormatUtils.nomalDouble(mallGoodsListBean.frequency));
            ((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_sales.setText(goodSales);
        }
    }
    @Override
    public int getAdapterItemViewType(int position) {
        super.getAdapterItemViewType(position);
        // Every position gets the same type: content when there is at least one item, empty
        // otherwise.
        return (mList != null && mList.size()!=0)?TYPE_CONTENT:TYPE_EMPTY;
    }

    @Override
    public int getAdapterItemCount() {
        // A null or empty list still yields one row so the empty view appears; for example, 0
        // items gives a count of 1 and 4 items gives 4.
        return (mList != null && mList.size()!=0)?mList.size():1;
    }
    private class ContentType1ViewHolder extends ContentViewHolder {
        private final ImageView iv_mall_home_type3_goods_icon1;
        private final TextView tv_mall_home_type3_goods_sku_text1;
        private final TextView tv_mall_home_type3_goods_name1;
        private final TextView tv_mall_home_type3_goods_price1;
        private final TextView tv_mall_home_type3_goods_sales;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            iv_mall_home_type3_goods_icon1 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type3_goods_icon1);
            tv_mall_home_type3_goods_sku_text1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_sku_text1);
            tv_mall_home_type3_goods_name1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_name1);
            tv_mall_home_type3_goods_price1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_price1);
            tv_mall_home_type3_goods_sales = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_sales);
            // Only the whole item container is registered for clicks.
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.rl_mall_category_item_goods))
                    .addItemClickLister()
                    .submit();
        }
        @Override
        public void onClick(View v) {
            if(mListener != null) {
                mListener.onItemClick(v,getAdapterPosition());
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            if(mListener != null) {
                mListener.onItemClick(view,position);
            }
        }
    }
}
