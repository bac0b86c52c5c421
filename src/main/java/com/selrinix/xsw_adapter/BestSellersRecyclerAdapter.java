/*
 * Binds a ranked list of MallGoodsListBean items to rows showing name, image, a discount price and
 * a struck-through market price, with a badge for the first three ranks. With headerCount at 0 and
 * getAdapterItemViewType returning only TYPE_CONTENT, every position maps straight to mList and
 * gets a ContentType1ViewHolder. HeaderViewHolder, with its single-colour ViewPager, is built only
 * if TYPE_HEADER is ever returned. Holders forward clicks to the base class's mListener.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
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

public class BestSellersRecyclerAdapter extends XswBaseRecyclerAdapter<MallGoodsListBean> {
    /**
     * Number of leading positions not backed by mList; positions are shifted by it before
     * indexing, so position 3 with a count of 0 reads mList.get(3).
     */
    private int headerCount = 0;

    public BestSellersRecyclerAdapter(Context context, List<MallGoodsListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.herder_best_sellers, parent, false));
        } else if (viewType == TYPE_CONTENT) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_home_type4, parent, false));
        }
        // Any other view type yields null, so getAdapterItemViewType must return only the two
        // types handled above.
        return null;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        if (holder instanceof HeaderViewHolder) {

        } else if (holder instanceof ContentType1ViewHolder) {
            MallGoodsListBean bean = mList.get(position - headerCount);
            ((ContentType1ViewHolder) holder).tv_mall_home_type4_goods_name.setText(bean.name);
            ((ContentType1ViewHolder) holder).tv_mall_home_type4_goods_final_price.setText(FormatUtils.nomalPrice(bean.discountPrice));
            // The span is built from the text just set so it applies to the formatted price; it
            // draws character 0 at 12 dp, and setSpan throws if that text is empty.
            SpannableString spannableString = new SpannableString(((ContentType1ViewHolder) holder).tv_mall_home_type4_goods_final_price.getText());
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ContentType1ViewHolder) holder).tv_mall_home_type4_goods_final_price.setText(spannableString);
            ((ContentType1ViewHolder) holder).tv_mall_home_type4_goods_price.setText(FormatUtils.nomalPrice(bean.marketPrice));
            ((ContentType1ViewHolder) holder).tv_mall_home_type4_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            XImage.bindSquareImg(((ContentType1ViewHolder) holder).iv_mall_home_type4_goods_icon, bean.logo);
            // The rank is the data index, so the first item gets the top1 badge.
            setTopIconByRank(((ContentType1ViewHolder) holder).iv_mall_home_type4_goods_top_icon, position - headerCount);
        }
    }

    /**
     * Every rank past 2 clears the background, which matters because a recycled row would
     * otherwise keep a badge from an earlier rank.
     */
    private void setTopIconByRank(ImageView iv, int i) {
        switch (i) {
            case 0:
                iv.setBackgroundResource(R.drawable.top1_icon);
                break;
            case 1:
                iv.setBackgroundResource(R.drawable.top2_icon);
                break;
            case 2:
                iv.setBackgroundResource(R.drawable.top3_icon);
                break;
            default:
                iv.setBackground(null);
                break;
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // The base result is discarded; every row uses the content layout.
        super.getAdapterItemViewType(position);
        //默认列表样式
        return TYPE_CONTENT;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields only the header count, which is 0 here.
        return mList == null ? headerCount : mList.size() + headerCount;
    }

    private class HeaderViewHolder extends XswBaseRecyclerAdapter<MallGoodsListBean>.ContentViewHolder {
        private final ViewPager mViewPager;

        HeaderViewHolder(View itemView) {
            super(itemView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.vp_best_sellers_viewpager);
            // Each page of the header pager is a plain ImageView filled with the red2 colour,
            // built in initView.
            mViewPager.setAdapter(new XswBasePagerAdapter(1) {

                @Override
                public View initView(int position) {
                    ImageView iv = new ImageView(BestSellersRecyclerAdapter.this.mContext);
                    iv.setBackgroundColor(BestSellersRecyclerAdapter.this.mContext.getResources().getColor(R.color.red2));
                    return iv;
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (BestSellersRecyclerAdapter.this.mListener != null) {
                // getAdapterPosition reports the holder's current adapter position, which can be
                // RecyclerView.NO_POSITION while the holder is not bound.
                BestSellersRecyclerAdapter.this.mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private class ContentType1ViewHolder extends XswBaseRecyclerAdapter<MallGoodsListBean>.ContentViewHolder {

        private final ImageView iv_mall_home_type4_goods_icon;
        private final TextView tv_mall_home_type4_goods_name;
        private final TextView tv_mall_home_type4_goods_final_price;
        private final TextView tv_mall_home_type4_goods_price;
        private final ImageView iv_mall_home_type4_goods_top_icon;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            iv_mall_home_type4_goods_top_icon = (ImageView) itemView.findViewById(R.id.iv_mall_home_type4_goods_top_icon);
            iv_mall_home_type4_goods_icon = (ImageView) itemView.findViewById(R.id.iv_mall_home_type4_goods_icon);
            tv_mall_home_type4_goods_name = (TextView) itemView.findViewById(R.id.tv_mall_home_type4_goods_name);
            tv_mall_home_type4_goods_final_price = (TextView) itemView.findViewById(R.id.tv_mall_home_type4_goods_final_price);
            tv_mall_home_type4_goods_price = (TextView) itemView.findViewById(R.id.tv_mall_home_type4_goods_price);
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.rl_mall_home_type4_goods))
                    .addItemClickLister()
                    .submit();
        }

        /**
         * Runs the base handling first, then passes the clicked view and position on to the
         * adapter's listener when one is set.
         */
        @Override
        public void onItemClick(View v, int pos) {
            super.onItemClick(v, pos);
            if (BestSellersRecyclerAdapter.this.mListener != null) {
                BestSellersRecyclerAdapter.this.mListener.onItemClick(v, pos);
            }
        }
    }

}
