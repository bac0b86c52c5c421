/*
 * Binds a list of brand entries to a RecyclerView. Each content row shows a brand banner, logo and
 * name above three fixed product slots, filled from the entry's product list. When the first
 * entry's type is 1, position 0 becomes a header row instead. Its ViewPager pages each show one
 * image from that first entry's bannerList, and that entry gets no content row of its own. Content
 * rows read mList at the raw adapter position, with no header offset, and both holder kinds
 * forward their clicks to mListener with a view and position.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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

public class MallBrandGoodsRecyclerAdapter extends XswBaseRecyclerAdapter<MallBrandGoodsBean> {
    private int headerCount = 1;
    public MallBrandGoodsRecyclerAdapter(Context context, List<MallBrandGoodsBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {
        // The view type comes from getAdapterItemViewType below; any type other than header or
        // content yields null.
        if(viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.header_brand_goods,parent,false));
        }else if(viewType == TYPE_CONTENT){
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_home_type3,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,boolean isItem) {
        // The header needs no binding here because its pages are built once, in the
        // HeaderViewHolder constructor.
        if(holder instanceof HeaderViewHolder) {
        }else if(holder instanceof ContentType1ViewHolder) {
            // The twelve slot views are gathered into four parallel lists, so index n addresses
            // the n-th product's icon, name, price and bonus text together. All four lists must
            // keep the same order and hold three views each.
            List<ImageView> goodLogoList = new ArrayList<>();
            List<TextView> goodNameList = new ArrayList<>();
            List<TextView> goodPriceList = new ArrayList<>();
            List<TextView> goodSkuLsit = new ArrayList<>();
            goodLogoList.add(((ContentType1ViewHolder) holder).iv_mall_home_type3_goods_icon1);
            goodLogoList.add(((ContentType1ViewHolder) holder).iv_mall_home_type3_goods_icon2);
            goodLogoList.add(((ContentType1ViewHolder) holder).iv_mall_home_type3_goods_icon3);
            goodNameList.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_name1);
            goodNameList.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_name2);
            goodNameList.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_name3);
            goodPriceList.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_price1);
            goodPriceList.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_price2);
            goodPriceList.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_price3);
            goodSkuLsit.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_sku_text1);
            goodSkuLsit.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_sku_text2);
            goodSkuLsit.add(((ContentType1ViewHolder) holder).tv_mall_home_type3_goods_sku_text3);
            // position is used directly as the list index, so the header and content rows share
            // one index space. With a header, position 0 never reaches this branch.
            MallBrandGoodsBean mallBrandGoodsBean = mList.get(position);
            XImage.bindRectImg(((ContentType1ViewHolder) holder).iv_mall_home_type3_brand_banner, mallBrandGoodsBean.banner);
            XImage.bindSquareImg(((ContentType1ViewHolder) holder).iv_mall_home_type3_brand_icon, mallBrandGoodsBean.logo);
            ((ContentType1ViewHolder) holder).tv_mall_home_type3_brand_name.setText(mallBrandGoodsBean.name);
            // Must be non-null here; only the first three products are shown and any further ones
            // are ignored.
            List<MallGoodsListBean> goodsList = mallBrandGoodsBean.mallProductList;
            // Loops over the three slots rather than over goodsList, so slots without a product
            // are still reset. Recycled holders keep the previous row's text and images, and
            // without this reset they would show through.
            for(int n = 0; n < goodLogoList.size(); n ++) {
                // These defaults apply to an empty slot: blank logo, name and bonus text, a hidden
                // bonus view and an empty price span.
                String goodLogo = "";
                String goodName = "";
                String goodPrice = "";
                String goodSku ="";
                int visibility = View.GONE;
                SpannableString spanString = new SpannableString("");
                TextView textView = goodPriceList.get(n);
                if(n < goodsList.size()) {
                    // A bonus of exactly 0.0 hides the bonus text; the text is still formatted and
                    // set even when it is hidden.
                    visibility = 0.0== goodsList.get(n).bonus?View.GONE:View.VISIBLE;
                    goodSku = mContext.getString(R.string.bonus_note,FormatUtils.nomalDouble(goodsList.get(n).bonus));
                    MallGoodsListBean mallGoodBean = goodsList.get(n);
                    goodLogo = mallGoodBean.logo;
                    goodName = mallGoodBean.name;
                    // The price text is the formatted discount price followed by a space and a
                    // one-character suffix, so its last character is always that suffix.
                    goodPrice = FormatUtils.nomalPrice(mallGoodBean.discountPrice) + " 起";
                    textView.setText(goodPrice);
                    // The span is built from the TextView's text after setText, then applied at
                    // the end of the loop with the colour and size spans attached.
                    spanString = new SpannableString(textView.getText());
                    // Example: if the formatted price has 6 characters, goodPrice has 8, and the
                    // gray colour and the 12dp size span below both cover index 7 to 8, the suffix
                    // only.
                    spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mygrary)), goodPrice.length() - 1, goodPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置部分字体颜色为灰色
                    // Shrinks the first character of the formatted price to 12dp; this needs
                    // goodPrice to be non-empty, which the appended suffix guarantees.
                    spanString.setSpan(new AbsoluteSizeSpan(12,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(new AbsoluteSizeSpan(12,true),goodPrice.length() - 1,goodPrice.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Visibility and text are set for every slot, so a slot that showed a bonus in a
                // recycled row is hidden again when the new row has no product there.
                goodSkuLsit.get(n).setVisibility(visibility);
                goodSkuLsit.get(n).setText(goodSku);
                XImage.bindSquareImg(goodLogoList.get(n),goodLogo);
                goodPriceList.get(n).setText(spanString);
                goodNameList.get(n).setText(goodName);
            }
        }
    }
    @Override
    public int getAdapterItemViewType(int position) {
        super.getAdapterItemViewType(position);
        // Position 0 is the header only when the list is non-empty and its first entry has type 1.
        // Every other position, and a null or empty list, maps to content.
        return (position == 0 && mList != null && mList.size()>0 && mList.get(0).type == 1)?TYPE_HEADER:TYPE_CONTENT;
    }

    @Override
    public int getAdapterItemCount() {
        // One row per entry, the header included, since the header reuses the first entry; a null
        // list gives zero rows.
        return mList!=null?mList.size():0;
    }

    /**
     * Header holder whose ViewPager shows the banner images of mList's first entry.
     */
    private class HeaderViewHolder extends ContentViewHolder {
        private final ViewPager mViewPager;

        HeaderViewHolder(View itemView) {
            super(itemView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.vp_brand_goods_viewpager);
            List<ImageView> imageViewList = new ArrayList<>();
            // The page count is fixed when the holder is created. Later changes to the first
            // entry's bannerList are not seen until a new header holder is made, and a null
            // bannerList gives zero pages.
            int adCount = 0;
            // mList.get(0) is only reached after the header type was chosen, and that choice
            // already required a non-empty list.
            if(mList != null && mList.get(0).bannerList != null) {
                adCount = mList.get(0).bannerList.size();

            }
            mViewPager.setAdapter(new XswBasePagerAdapter(adCount) {
                @Override
                public View initView(int position) {
                    // Each page is a new ImageView, loaded from the banner at the same index. This
                    // relies on position staying below the adCount captured above.
                    ImageView item_mall_love_home_ad_icon = new ImageView(mContext);
                    XImage.bindSquareImg(item_mall_love_home_ad_icon,mList.get(0).bannerList.get(position).img_url);
                    return item_mall_love_home_ad_icon;
                }
            });
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            if(mListener != null) {
                mListener.onItemClick(view,position);
            }
        }
    }
    /**
     * Content holder that caches the brand views and the three product slots of
     * item_mall_home_type3.
     */
    private class ContentType1ViewHolder extends ContentViewHolder {
        private final ImageView iv_mall_home_type3_brand_banner;
        private final ImageView iv_mall_home_type3_brand_icon;
        private final TextView tv_mall_home_type3_brand_name;
        private final ImageView iv_mall_home_type3_goods_icon1;
        private final ImageView iv_mall_home_type3_goods_icon2;
        private final ImageView iv_mall_home_type3_goods_icon3;
        private final TextView tv_mall_home_type3_goods_sku_text1;
        private final TextView tv_mall_home_type3_goods_sku_text2;
        private final TextView tv_mall_home_type3_goods_sku_text3;
        private final TextView tv_mall_home_type3_goods_name1;
        private final TextView tv_mall_home_type3_goods_name2;
        private final TextView tv_mall_home_type3_goods_name3;
        private final TextView tv_mall_home_type3_goods_price1;
        private final TextView tv_mall_home_type3_goods_price2;
        private final TextView tv_mall_home_type3_goods_price3;
        ContentType1ViewHolder(View itemView) {
            super(itemView);
            iv_mall_home_type3_brand_icon = (ImageView) itemView.findViewById(R.id.iv_mall_home_type3_brand_icon);
            iv_mall_home_type3_brand_banner = (ImageView) itemView.findViewById(R.id.iv_mall_home_type3_brand_banner);
            tv_mall_home_type3_brand_name = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_brand_name);
            iv_mall_home_type3_goods_icon1 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type3_goods_icon1);
            iv_mall_home_type3_goods_icon2 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type3_goods_icon2);
            iv_mall_home_type3_goods_icon3 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type3_goods_icon3);
            tv_mall_home_type3_goods_name1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_name1);
            tv_mall_home_type3_goods_name2 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_name2);
            tv_mall_home_type3_goods_name3 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_name3);
            tv_mall_home_type3_goods_price1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_price1);
            tv_mall_home_type3_goods_price2 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_price2);
            tv_mall_home_type3_goods_price3 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_price3);
            tv_mall_home_type3_goods_sku_text1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_sku_text1);
            tv_mall_home_type3_goods_sku_text2 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_sku_text2);
            tv_mall_home_type3_goods_sku_text3 = (TextView) itemView.findViewById(R.id.tv_mall_home_type3_goods_sku_text3);

            // Registers the banner and the three product containers for clicks; the brand icon and
            // brand name are not registered.
            ClickUtils.register(this)
                    .addView(iv_mall_home_type3_brand_banner)
                    .addView(itemView.findViewById(R.id.rl_mall_home_type3_goods1))
                    .addView(itemView.findViewById(R.id.rl_mall_home_type3_goods2))
                    .addView(itemView.findViewById(R.id.rl_mall_home_type3_goods3))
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
