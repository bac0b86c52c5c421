/*
 * Builds the rows of the mall home list. Each MallHomeBean's type picks one of five row layouts: a
 * header with a banner carousel and a rotating headline, two three-slot product rows, a brand
 * block with three products, and a ranked single-product row. getAdapterItemViewType maps the bean
 * type to a view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * it by checking the holder's class. The header starts a repeating timer kept in one adapter-wide
 * Disposable, which is replaced on each header bind and released when the adapter leaves its
 * RecyclerView. Each holder registers its clickable views when it is built and passes clicks to
 * the adapter's listener when one is set.
 */
package com.selrinix.xsw_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.xsw_view.XswAutoVerticalScrollTextView;
import com.selrinix.R;
import com.selrinix.ad.CyclePagerHelper;
import com.selrinix.ad.CycleViewPager;
import com.selrinix.listener.ClickUtils;
import com.selrinix.rx.RxView;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.XImage;
import com.selrinix.xsw_bean.MallBrandGoodsBean;
import com.selrinix.xsw_bean.MallGoodsListBean;
import com.selrinix.xsw_bean.MallHomeBean;
import com.selrinix.xsw_bean.MallHomeHeaderBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 商城  首页  适配器
 */

public class MallHomeRecyclerAdapter extends XswBaseRecyclerAdapter<MallHomeBean> {

    /**
     * One subscription drives the headline rotation for all header binds, and null means no timer
     * is running. It is disposed and replaced whenever the header is bound and cleared in
     * onDetachedFromRecyclerView, so this adapter keeps at most one rotation alive.
     */
    private Disposable headlineDisposable;//轮番显示文本

    public MallHomeRecyclerAdapter(Context context, List<MallHomeBean> list) {
        super(context, list);
    }

    /**
     * Stops the headline timer when the list goes away; otherwise the interval would keep firing
     * on the main thread and keep the last bound header holder and bean reachable. Resetting the
     * field to null lets the next header bind start a fresh timer through the null branch.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (headlineDisposable != null) {
            headlineDisposable.dispose();
            headlineDisposable = null;
        }
    }

    /**
     * Turns the view type from getAdapterItemViewType into a holder: 0 is the header and 4 to 7
     * are the four content layouts. Any other value yields null, so the numbers here must stay in
     * step with getAdapterItemViewType. isItem is not read.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        return viewType == 0 ? new HeaderViewHolder(mLayoutInflater.inflate(R.layout.herder_mall_home, parent, false)) :
                viewType == 4 ? new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_home_type1, parent, false)) :
                        viewType == 5 ? new ContentType2ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_home_type2, parent, false)) :
                                viewType == 6 ? new ContentType3ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_home_type3, parent, false)) :
                                        viewType == 7 ? new ContentType4ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_home_type4, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // These scratch lists collect a row's three slot views in display order, so the loops
        // below can fill slot i of every list with one index. They are rebuilt on each bind
        // because each holder class keeps its slots in separate fields.
        List<ImageView> imageViewsList = new ArrayList<>();
        List<TextView> goodNameList = new ArrayList<>();
        List<TextView> goodPirceList = new ArrayList<>();
        List<TextView> goodSkuTextList = new ArrayList<>();

        if (holder instanceof HeaderViewHolder) {
            // A header row carries a MallHomeHeaderBean in data; the cast throws if a type-0 bean
            // holds anything else.
            final MallHomeHeaderBean headerBean = (MallHomeHeaderBean) mList.get(position).data;

            //广告栏
            ((HeaderViewHolder) holder).mCyclePagerHelper.refreshBanner(mContext, headerBean.banner_list, true);

            //头条轮番显示
            if (headlineDisposable == null) {
                // Emits 0, 1, 2, … at once and then every three seconds, delivered on the main
                // thread. Each tick moves the scrolling text and shows the title at tick mod
                // headline count; with 4 headlines, tick 6 shows index 2, then 3, 0, 1. The
                // callback holds on to the holder and bean from this bind, which is why a later
                // header bind must replace it.
                headlineDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o2) throws Exception {
                                scrollHeadline((Long) o2);
                            }

                            // The size is read again on every tick, so an empty news_list makes
                            // each tick do nothing. next() is called on the view before the new
                            // title is set.
                            public void scrollHeadline(Long position2) throws Exception {
                                int size = headerBean.news_list.size();
                                if (size > 0) {
                                    ((HeaderViewHolder) holder).headlines_scroll_text.next();
                                    // The modulo is taken on the long tick before narrowing, so
                                    // the index stays within 0..size-1 however long the timer has
                                    // run.
                                    int actrualPosition2 = (int) (position2 % size);
                                    ((HeaderViewHolder) holder).headlines_scroll_text.setText(headerBean.news_list.get(actrualPosition2).getTitle());
                                }
                            }
                        });

            } else {
                // The earlier timer is disposed before a new one starts; without this two
                // intervals would run together, each writing headlines, possibly into different
                // holders.
                headlineDisposable.dispose();
                // Same rotation as the first branch, now tied to the holder and bean of this bind.
                headlineDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o2) throws Exception {
                                scrollHeadline((Long) o2);
                            }

                            // Same per-tick step as above: skip when there are no headlines,
                            // otherwise advance and show title tick mod size.
                            public void scrollHeadline(Long position2) throws Exception {
                                int size = headerBean.news_list.size();
                                if (size > 0) {
                                    ((HeaderViewHolder) holder).headlines_scroll_text.next();
                                    int actrualPosition2 = (int) (position2 % size);
                                    ((HeaderViewHolder) holder).headlines_scroll_text.setText(headerBean.news_list.get(actrualPosition2).getTitle());
                                }
                            }
                        });
            }
        } else if (holder instanceof ContentType1ViewHolder) {
            imageViewsList.add(((ContentType1ViewHolder) holder).iv_mall_home_type1_goods_icon1);
            imageViewsList.add(((ContentType1ViewHolder) holder).iv_mall_home_type1_goods_icon2);
            imageViewsList.add(((ContentType1ViewHolder) holder).iv_mall_home_type1_goods_icon3);
            goodNameList.add(((ContentType1ViewHolder) holder).tv_mall_home_type1_goods_name1);
            goodNameList.add(((ContentType1ViewHolder) holder).tv_mall_home_type1_goods_name2);
            goodNameList.add(((ContentType1ViewHolder) holder).tv_mall_home_type1_goods_name3);
            goodPirceList.add(((ContentType1ViewHolder) holder).tv_mall_home_type1_goods_price1);
            goodPirceList.add(((ContentType1ViewHolder) holder).tv_mall_home_type1_goods_price2);
            goodPirceList.add(((ContentType1ViewHolder) holder).tv_mall_home_type1_goods_price3);

            // Only the first three products are shown and extra entries are ignored; a shorter
            // list leaves the remaining slots blank.
            List<MallGoodsListBean> productList = mList.get(position).list;
            for (int i = 0; i < imageViewsList.size(); i++) {
                // Every slot is rewritten, filled or blank, because the holder may be recycled
                // from another row and would otherwise keep its old name, price and image.
                SpannableString spannableText = null;
                String icon = "";
                String name = "";
                TextView priceView = goodPirceList.get(i);
                if (i < productList.size()) {
                    MallGoodsListBean good = productList.get(i);
                    icon = good.logo;
                    name = good.name;
                    // The label is three characters plus a space, so the grey span 0..3 covers the
                    // label, and the 12dp span 0..5 covers the label, the space and the first
                    // character of the formatted price at index 4. That span end needs nomalPrice
                    // to return at least one character.
                    String price = "新人价 " + FormatUtils.nomalPrice(good.discountPrice);
                    priceView.setText(price);
                    // The plain text is set only so it can be read back into a SpannableString;
                    // the spanned version set below replaces it.
                    spannableText = new SpannableString(priceView.getText());
                    spannableText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mygrary)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableText.setSpan(new AbsoluteSizeSpan(12, true), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // An empty slot gets an empty price, and the name and icon stay "".
                    spannableText = new SpannableString("");
                }

                goodNameList.get(i).setText(name);
                priceView.setText(spannableText);
                // Empty slots pass "" to the image binder, so what a blank slot shows depends on
                // XImage.
                XImage.bindSquareImg(imageViewsList.get(i), icon);

            }
        } else if (holder instanceof ContentType2ViewHolder) {
            imageViewsList.add(((ContentType2ViewHolder) holder).iv_mall_home_type2_goods_icon1);
            imageViewsList.add(((ContentType2ViewHolder) holder).iv_mall_home_type2_goods_icon2);
            imageViewsList.add(((ContentType2ViewHolder) holder).iv_mall_home_type2_goods_icon3);
            goodNameList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_name1);
            goodNameList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_name2);
            goodNameList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_name3);
            goodPirceList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_price1);
            goodPirceList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_price2);
            goodPirceList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_price3);
            goodSkuTextList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_sku_text1);
            goodSkuTextList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_sku_text2);
            goodSkuTextList.add(((ContentType2ViewHolder) holder).tv_mall_home_type2_goods_sku_text3);

            List<MallGoodsListBean> productList = mList.get(position).list;
            for (int i = 0; i < imageViewsList.size(); i++) {
                SpannableString spannableText = null;
                String icon = "";
                String name = "";
                String skuText = "";
                // The stock note starts hidden, so blank slots show nothing, and it is made
                // visible only when a product fills the slot.
                int skuTextVisiable = View.GONE;
                TextView priceView = goodPirceList.get(i);
                if (i < productList.size()) {
                    MallGoodsListBean good = productList.get(i);
                    // When bonus formats to "0", the note is sku_note filled with spikeStock -
                    // frequency; for example 50 and 12 give "38". Any other bonus gives the fixed
                    // sku_note_nomal text.
                    skuText = "0".equals(FormatUtils.nomalDouble(good.bonus)) ? mContext.getString(R.string.sku_note, String.valueOf(good.spikeStock - good.frequency)) : mContext.getString(R.string.sku_note_nomal);
                    icon = good.logo;
                    name = good.name;
                    // The label has the same layout as in the new-user row: grey on the
                    // three-character label and 12dp on the first five characters.
                    String price = "秒杀价 " + FormatUtils.nomalPrice(good.discountPrice);
                    priceView.setText(price);
                    spannableText = new SpannableString(priceView.getText());
                    spannableText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mygrary)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableText.setSpan(new AbsoluteSizeSpan(12, true), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceView.setText(spannableText);
                    skuTextVisiable = View.VISIBLE;
                } else {
                    spannableText = new SpannableString("");
                }
                goodSkuTextList.get(i).setVisibility(skuTextVisiable);
                goodSkuTextList.get(i).setText(skuText);
                XImage.bindSquareImg(imageViewsList.get(i), icon);
                // This sets the price a second time: filled slots get the same spanned text as
                // before, and blank slots are cleared.
                priceView.setText(spannableText);
                goodNameList.get(i).setText(name);
            }
        } else if (holder instanceof ContentType3ViewHolder) {
            imageViewsList.add(((ContentType3ViewHolder) holder).iv_mall_home_type3_goods_icon1);
            imageViewsList.add(((ContentType3ViewHolder) holder).iv_mall_home_type3_goods_icon2);
            imageViewsList.add(((ContentType3ViewHolder) holder).iv_mall_home_type3_goods_icon3);
            goodNameList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_name1);
            goodNameList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_name2);
            goodNameList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_name3);
            goodPirceList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_price1);
            goodPirceList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_price2);
            goodPirceList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_price3);
            goodSkuTextList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_sku_text1);
            goodSkuTextList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_sku_text2);
            goodSkuTextList.add(((ContentType3ViewHolder) holder).tv_mall_home_type3_goods_sku_text3);

            // In a brand row, data holds a MallBrandGoodsBean whose mallProductList feeds the
            // three product slots. isGroup decides whether the section title bar above the block
            // appears, so only flagged rows show it.
            MallHomeBean dataBean = mList.get(position);
            MallBrandGoodsBean data = (MallBrandGoodsBean) dataBean.data;
            ((ContentType3ViewHolder) holder).rl_mall_home_type3_group_title.setVisibility(dataBean.isGroup ? View.VISIBLE : View.GONE);//整体数据的标题栏

            //品牌信息
            XImage.bindRectImg(((ContentType3ViewHolder) holder).iv_mall_home_type3_brand_banner, data.banner);
            // The brand logo uses the square binder and the banner the rectangular one.
            XImage.bindSquareImg(((ContentType3ViewHolder) holder).iv_mall_home_type3_brand_icon, data.logo);
            ((ContentType3ViewHolder) holder).tv_mall_home_type3_brand_name.setText(data.name);

            //商品信息
            List<MallGoodsListBean> productList = data.mallProductList;
            for (int i = 0; i < imageViewsList.size(); i++) {
                SpannableString spannableText = null;
                String icon = "";
                String name = "";
                String skuText = "";

                int skuTextVisiable = View.GONE;
                TextView priceView = goodPirceList.get(i);
                if (i < productList.size()) {
                    // The bonus note is shown only when bonus is not exactly 0.0; its text is
                    // still formatted and set while hidden.
                    skuTextVisiable = 0.0 == productList.get(i).bonus ? View.GONE : View.VISIBLE;
                    skuText = mContext.getString(R.string.bonus_note, FormatUtils.nomalDouble(productList.get(i).bonus));
                    MallGoodsListBean good = productList.get(i);
                    icon = good.logo;
                    name = good.name;
                    // The " 起" suffix makes the last character the grey, 12dp part, and the first
                    // character is also drawn at 12dp. For example, if nomalPrice returns 6
                    // characters the string is 8 long, the suffix spans are 7..8 and the leading
                    // span is 0..1.
                    String price = FormatUtils.nomalPrice(good.discountPrice) + " 起";
                    priceView.setText(price);
                    spannableText = new SpannableString(priceView.getText());
                    spannableText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mygrary)), price.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableText.setSpan(new AbsoluteSizeSpan(12, true), price.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableText = new SpannableString("");
                }
                goodSkuTextList.get(i).setVisibility(skuTextVisiable);
                goodSkuTextList.get(i).setText(skuText);

                XImage.bindSquareImg(imageViewsList.get(i), icon);
                priceView.setText(spannableText);
                goodNameList.get(i).setText(name);
            }
        } else if (holder instanceof ContentType4ViewHolder) {
            // A ranking row carries one product in data and, like the brand row, shows its title
            // bar only when isGroup is set.
            MallHomeBean dataBean = mList.get(position);
            ((ContentType4ViewHolder) holder).rl_mall_home_type4_group_title.setVisibility(dataBean.isGroup ? View.VISIBLE : View.GONE);//整体数据的标题栏

            // The market price view is struck through with setFlags, which replaces the paint's
            // whole flag set with strike-through plus anti-alias. The flag is set on every bind
            // and never cleared.
            MallGoodsListBean data = (MallGoodsListBean) dataBean.data;
            ((ContentType4ViewHolder) holder).tv_mall_home_type4_goods_name.setText(data.name);

            ((ContentType4ViewHolder) holder).tv_mall_home_type4_goods_final_price.setText(FormatUtils.nomalPrice(data.discountPrice));
            // The final price is read back as a SpannableString so its first character can be
            // drawn at 12dp.
            SpannableString spannableText = new SpannableString(((ContentType4ViewHolder) holder).tv_mall_home_type4_goods_final_price.getText());
            spannableText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ContentType4ViewHolder) holder).tv_mall_home_type4_goods_final_price.setText(spannableText);

            ((ContentType4ViewHolder) holder).tv_mall_home_type4_goods_price.setText(FormatUtils.nomalPrice(data.marketPrice));
            ((ContentType4ViewHolder) holder).tv_mall_home_type4_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

            XImage.bindSquareImg(((ContentType4ViewHolder) holder).iv_mall_home_type4_goods_icon, data.logo);

            // The rank comes from the bean's own position field, not the adapter position, so the
            // badge follows the data's order.
            setTopRankIcon(((ContentType4ViewHolder) holder).iv_mall_home_type4_goods_top_icon, dataBean.position);
        }
    }


    //设置采购排行榜
    private void setTopRankIcon(ImageView topView, int topPosition) {
        // Ranks 0, 1 and 2 get their own badge drawables. Every other value clears the background,
        // so a recycled holder does not keep a badge from an earlier row.
        switch (topPosition) {
            case 0://第一
                topView.setBackgroundResource(R.drawable.top1_icon);
                break;
            case 1://第二
                topView.setBackgroundResource(R.drawable.top2_icon);
                break;
            case 2://第三
                topView.setBackgroundResource(R.drawable.top3_icon);
                break;
            default: //其他
                topView.setBackground(null);
                break;
        }
    }

    /**
     * Maps bean type to view type: 0→0 (header), 1→4, 2→5, 3→6, 4→7. Any other type falls back to
     * 4, the three-slot layout with the 新人价 label. These numbers must match the ones
     * onCreateViewHolder tests.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        super.getAdapterItemViewType(position);
        int type = mList.get(position).type;
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 4;
            case 2:
                return 5;
            case 3:
                return 6;
            case 4:
                return 7;
        }
        return 4;
    }

    /**
     * Ranking row holder. Its views are looked up once here, and the "more" link and the product
     * block go through ClickUtils item-click handling.
     */
    private class ContentType4ViewHolder extends ContentViewHolder {//采购排行榜

        private final View rl_mall_home_type4_group_title;
        private final ImageView iv_mall_home_type4_goods_top_icon;
        private final ImageView iv_mall_home_type4_goods_icon;
        private final TextView tv_mall_home_type4_goods_name;
        private final TextView tv_mall_home_type4_goods_final_price;
        private final TextView tv_mall_home_type4_goods_price;

        ContentType4ViewHolder(View itemView) {
            super(itemView);
            rl_mall_home_type4_group_title = itemView.findViewById(R.id.rl_mall_home_type4_group_title);
            iv_mall_home_type4_goods_top_icon = (ImageView) itemView.findViewById(R.id.iv_mall_home_type4_goods_top_icon);
            iv_mall_home_type4_goods_icon = (ImageView) itemView.findViewById(R.id.iv_mall_home_type4_goods_icon);
            tv_mall_home_type4_goods_name = (TextView) itemView.findViewById(R.id.tv_mall_home_type4_goods_name);
            tv_mall_home_type4_goods_final_price = (TextView) itemView.findViewById(R.id.tv_mall_home_type4_goods_final_price);
            tv_mall_home_type4_goods_price = (TextView) itemView.findViewById(R.id.tv_mall_home_type4_goods_price);
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.ll_mall_home_type4_more))
                    .addView(itemView.findViewById(R.id.rl_mall_home_type4_goods))
                    .addItemClickLister()
                    .submit();
        }

        /**
         * Runs the base handling first, then hands the listener the pos supplied by the ClickUtils
         * path.
         */
        @Override
        public void onItemClick(View v, int pos) {
            super.onItemClick(v, pos);
            if (mListener != null) {
                mListener.onItemClick(v, pos);
            }
        }

    }


    /**
     * Brand row holder. The banner, the "more" link and the three product blocks are all
     * registered, and since the listener receives the clicked view it can tell a slot from the
     * banner or the link.
     */
    private class ContentType3ViewHolder extends ContentViewHolder {//品牌信息+商品列表

        private final View rl_mall_home_type3_group_title;
        private final ImageView iv_mall_home_type3_brand_icon;
        private final ImageView iv_mall_home_type3_brand_banner;
        private final TextView tv_mall_home_type3_brand_name;
        private final ImageView iv_mall_home_type3_goods_icon1;
        private final ImageView iv_mall_home_type3_goods_icon2;
        private final ImageView iv_mall_home_type3_goods_icon3;
        private final TextView tv_mall_home_type3_goods_name1;
        private final TextView tv_mall_home_type3_goods_name2;
        private final TextView tv_mall_home_type3_goods_name3;
        private final TextView tv_mall_home_type3_goods_price1;
        private final TextView tv_mall_home_type3_goods_price2;
        private final TextView tv_mall_home_type3_goods_price3;
        private final TextView tv_mall_home_type3_goods_sku_text1;
        private final TextView tv_mall_home_type3_goods_sku_text2;
        private final TextView tv_mall_home_type3_goods_sku_text3;

        ContentType3ViewHolder(View itemView) {
            super(itemView);
            rl_mall_home_type3_group_title = itemView.findViewById(R.id.rl_mall_home_type3_group_title);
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
            ClickUtils.register(this)
                    .addView(iv_mall_home_type3_brand_banner)
                    .addView(itemView.findViewById(R.id.ll_mall_home_type3_more))
                    .addView(itemView.findViewById(R.id.rl_mall_home_type3_goods1))
                    .addView(itemView.findViewById(R.id.rl_mall_home_type3_goods2))
                    .addView(itemView.findViewById(R.id.rl_mall_home_type3_goods3))
                    .addItemClickLister()
                    .submit();
        }

        @Override
        public void onItemClick(View v, int pos) {
            // As in the ranking holder, the base handler runs before the pos is passed to the
            // listener.
            super.onItemClick(v, pos);
            if (mListener != null) {
                mListener.onItemClick(v, pos);
            }
        }
    }


    /**
     * Flash-sale holder. Unlike the ClickUtils holders, it registers its views through
     * RxView.registerClick with the holder as callback, so clicks arrive in onClick.
     */
    private class ContentType2ViewHolder extends ContentViewHolder {//秒杀必抢

        private final ImageView iv_mall_home_type2_goods_icon1;
        private final ImageView iv_mall_home_type2_goods_icon2;
        private final ImageView iv_mall_home_type2_goods_icon3;
        private final TextView tv_mall_home_type2_goods_name1;
        private final TextView tv_mall_home_type2_goods_name2;
        private final TextView tv_mall_home_type2_goods_name3;
        private final TextView tv_mall_home_type2_goods_price1;
        private final TextView tv_mall_home_type2_goods_price2;
        private final TextView tv_mall_home_type2_goods_price3;
        private final TextView tv_mall_home_type2_goods_sku_text1;
        private final TextView tv_mall_home_type2_goods_sku_text2;
        private final TextView tv_mall_home_type2_goods_sku_text3;

        ContentType2ViewHolder(View itemView) {
            super(itemView);
            iv_mall_home_type2_goods_icon1 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type2_goods_icon1);
            iv_mall_home_type2_goods_icon2 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type2_goods_icon2);
            iv_mall_home_type2_goods_icon3 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type2_goods_icon3);
            tv_mall_home_type2_goods_name1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_name1);
            tv_mall_home_type2_goods_name2 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_name2);
            tv_mall_home_type2_goods_name3 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_name3);
            tv_mall_home_type2_goods_price1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_price1);
            tv_mall_home_type2_goods_price2 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_price2);
            tv_mall_home_type2_goods_price3 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_price3);
            tv_mall_home_type2_goods_sku_text1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_sku_text1);
            tv_mall_home_type2_goods_sku_text2 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_sku_text2);
            tv_mall_home_type2_goods_sku_text3 = (TextView) itemView.findViewById(R.id.tv_mall_home_type2_goods_sku_text3);
            RxView.registerClick(this,
                    itemView.findViewById(R.id.ll_mall_home_type2_more),
                    itemView.findViewById(R.id.rl_mall_home_type2_goods1),
                    itemView.findViewById(R.id.rl_mall_home_type2_goods2),
                    itemView.findViewById(R.id.rl_mall_home_type2_goods3)
            );
        }

        /**
         * The position is read with getAdapterPosition() when the click happens, so it reflects
         * the row's current place; RecyclerView returns NO_POSITION (-1) when the holder is no
         * longer bound to one.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * New-user holder, wired like the flash-sale holder: three slots with icon, name and price,
     * plus a "more" link, with clicks going through RxView to onClick.
     */
    private class ContentType1ViewHolder extends ContentViewHolder {//新人专享

        private final ImageView iv_mall_home_type1_goods_icon1;
        private final ImageView iv_mall_home_type1_goods_icon2;
        private final ImageView iv_mall_home_type1_goods_icon3;
        private final TextView tv_mall_home_type1_goods_name1;
        private final TextView tv_mall_home_type1_goods_name2;
        private final TextView tv_mall_home_type1_goods_name3;
        private final TextView tv_mall_home_type1_goods_price1;
        private final TextView tv_mall_home_type1_goods_price2;
        private final TextView tv_mall_home_type1_goods_price3;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            iv_mall_home_type1_goods_icon1 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type1_goods_icon1);
            iv_mall_home_type1_goods_icon2 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type1_goods_icon2);
            iv_mall_home_type1_goods_icon3 = (ImageView) itemView.findViewById(R.id.iv_mall_home_type1_goods_icon3);
            tv_mall_home_type1_goods_name1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type1_goods_name1);
            tv_mall_home_type1_goods_name2 = (TextView) itemView.findViewById(R.id.tv_mall_home_type1_goods_name2);
            tv_mall_home_type1_goods_name3 = (TextView) itemView.findViewById(R.id.tv_mall_home_type1_goods_name3);
            tv_mall_home_type1_goods_price1 = (TextView) itemView.findViewById(R.id.tv_mall_home_type1_goods_price1);
            tv_mall_home_type1_goods_price2 = (TextView) itemView.findViewById(R.id.tv_mall_home_type1_goods_price2);
            tv_mall_home_type1_goods_price3 = (TextView) itemView.findViewById(R.id.tv_mall_home_type1_goods_price3);
            RxView.registerClick(this,
                    itemView.findViewById(R.id.ll_mall_home_type1_more),
                    itemView.findViewById(R.id.rl_mall_home_type1_goods1),
                    itemView.findViewById(R.id.rl_mall_home_type1_goods2),
                    itemView.findViewById(R.id.rl_mall_home_type1_goods3)
            );
        }

        /**
         * Passes the clicked view and the current adapter position to the listener, and does
         * nothing when no listener is set.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Header holder. The field initializers run before the constructor body and find the banner
     * fragment through the hosting Activity's fragment manager, not through itemView, so the
     * context must be an Activity whose layout holds that fragment.
     */
    private class HeaderViewHolder extends ContentViewHolder {

        private CycleViewPager cycleViewPager = (CycleViewPager) ((Activity) getContext()).getFragmentManager().findFragmentById(R.id.fragment_mall_home_viewpager_content);
        /**
         * This helper wraps the found pager; onBindViewHolder calls its refreshBanner on each
         * header bind.
         */
        CyclePagerHelper mCyclePagerHelper = new CyclePagerHelper(getContext(), cycleViewPager);//广告位循环
        private final XswAutoVerticalScrollTextView headlines_scroll_text;

        HeaderViewHolder(View itemView) {
            super(itemView);
            headlines_scroll_text = (XswAutoVerticalScrollTextView) itemView.findViewById(R.id.tv_mall_home_headlines_scroll_text);
            // Registers the header's four section entries, the headline area, its "more" link and
            // the scrolling text itself for item clicks.
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.rl_mall_home_new_user))
                    .addView(itemView.findViewById(R.id.rl_mall_home_buy_now))
                    .addView(itemView.findViewById(R.id.rl_mall_home_brand_goods))
                    .addView(itemView.findViewById(R.id.rl_mall_home_best_sellers))
                    .addView(itemView.findViewById(R.id.rl_mall_home_headlines))//头条
                    .addView(itemView.findViewById(R.id.tv_mall_home_headlines_more))//头条
                    .addView(itemView.findViewById(R.id.tv_mall_home_headlines_scroll_text))//滚动文本
                    .addItemClickLister()
                    .submit();
        }

        /**
         * Sends getAdapterPosition() rather than the supplied pos, and skips the base handler,
         * unlike the double-click path below.
         */
        @Override
        public void onItemClick(View v, int pos) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }

        /**
         * Runs the base handler, then passes the double click with the supplied pos to the
         * listener.
         */
        @Override
        public void onItemDoubleClick(View v, int pos) {
            super.onItemDoubleClick(v, pos);
            if (mListener != null) {
                mListener.onItemDoubleClick(v, pos);
            }
        }

        /**
         * A set listener decides whether the long click is consumed; the base handler is used only
         * when there is no listener.
         */
        @Override
        public boolean onItemLongClick(View v, int pos) {
            return mListener != null ? mListener.onItemLongClick(v, pos) : super.onItemLongClick(v, pos);
        }
    }
}
