/*
 * Binds MallGoodsListBean items to one of two row layouts chosen once, at construction, by
 * layoutType. A value of 0 gives view type 4 with a stock progress bar, a remaining count and a
 * buy button; any other value gives type 5 with a remind button. Both layouts show the logo, name,
 * spike price with a smaller first character and the original price struck through. Positions
 * index mList directly, with no header offset, and each holder registers its button and row
 * container with ClickUtils and forwards item clicks to the adapter's mListener.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.listener.ClickUtils;
import com.selrinix.util.FormatUtils;
import com.selrinix.util.XImage;
import com.selrinix.xsw_bean.MallGoodsListBean;

import java.util.List;

public class BuyNowRecyclerAdapter extends XswBaseRecyclerAdapter<MallGoodsListBean> {

    /**
     * Final and set once, so all rows of one adapter share a layout; switching layouts needs a new
     * adapter.
     */
    private final int layoutType;

    public BuyNowRecyclerAdapter(Context context, List<MallGoodsListBean> list, int type) {
        super(context, list);
        layoutType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // 4 and 5 must match what getAdapterItemViewType returns; any other type yields null.
        if (viewType == 4) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_buy_now_type1, parent, false));
        } else if (viewType == 5) {
            return new ContentType2ViewHolder(mLayoutInflater.inflate(R.layout.item_buy_now_type2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // Read before the holder check, so both row types bind the same bean.
        MallGoodsListBean bean = mList.get(position);
        if (holder instanceof ContentType1ViewHolder) {
            XImage.bindSquareImg(((ContentType1ViewHolder) holder).iv_buy_now_type1_icon, bean.logo);
            ((ContentType1ViewHolder) holder).tv_buy_now_type1_name.setText(bean.name);
            int progress = 0;
            // The guard keeps a zero stock from dividing by zero and leaves progress at 0.
            // Otherwise the cast truncates: stock 3 and frequency 1 give 100 * (1 - 0.333) =
            // 66.67, shown as 66, while a frequency above stock gives a negative value.
            if (bean.stock != 0) {
                progress = (int) (100 * (1 - (float) bean.frequency / (float) bean.stock));
            }
            ((ContentType1ViewHolder) holder).pb_buy_now_type1_progress.setProgress(progress);
            ((ContentType1ViewHolder) holder).tv_buy_now_type1_buy.setEnabled(bean.stock - bean.frequency > 0);
            // The remaining amount is stock minus frequency. The button is enabled only above 0
            // and this label uses the inverse test, so label and enabled state always agree: stock
            // 5 and frequency 5 give 0, a disabled button and the not-enabled text.
            String buy = bean.stock - bean.frequency <= 0 ? mContext.getString(R.string.buy_now_not_enable) : mContext.getString(R.string.buy_now_enable);
            ((ContentType1ViewHolder) holder).tv_buy_now_type1_buy.setText(buy);
            // The remaining amount goes into the buy_now_surplus format string unchanged, so it
            // can read 0 or a negative number.
            String buy_count = mContext.getString(R.string.buy_now_surplus, bean.stock - bean.frequency);
            ((ContentType1ViewHolder) holder).tv_buy_now_type1_count.setText(buy_count);
            ((ContentType1ViewHolder) holder).tv_buy_now_type1_final_price.setText(FormatUtils.nomalPrice(bean.spikePrice));
            SpannableString spannableString = new SpannableString(((ContentType1ViewHolder) holder).tv_buy_now_type1_final_price.getText());
            // Built from the text just set; character 0 is drawn at 12 dp, and setSpan throws if
            // the formatted price is empty.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ContentType1ViewHolder) holder).tv_buy_now_type1_final_price.setText(spannableString);
            ((ContentType1ViewHolder) holder).tv_buy_now_type1_price.setText(FormatUtils.nomalPrice(bean.originalPrice));
            ((ContentType1ViewHolder) holder).tv_buy_now_type1_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (holder instanceof ContentType2ViewHolder) {
            XImage.bindSquareImg(((ContentType2ViewHolder) holder).iv_buy_now_type2_icon, bean.logo);
            ((ContentType2ViewHolder) holder).tv_buy_now_type2_name.setText(bean.name);
            // Both branches set the text, so a recycled holder never keeps the label of the row it
            // showed before.
            if (bean.reminded) {
                ((ContentType2ViewHolder) holder).tv_buy_now_type2_buy.setText(mContext.getResources().getString(R.string.cancel_remind));
            } else {
                ((ContentType2ViewHolder) holder).tv_buy_now_type2_buy.setText(mContext.getResources().getString(R.string.set_remind));
            }
            ((ContentType2ViewHolder) holder).tv_buy_now_type2_final_price.setText(FormatUtils.nomalPrice(bean.spikePrice));
            SpannableString spannableString = new SpannableString(((ContentType2ViewHolder) holder).tv_buy_now_type2_final_price.getText());
            // Same 12 dp first character as the type 4 row.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ContentType2ViewHolder) holder).tv_buy_now_type2_final_price.setText(spannableString);
            ((ContentType2ViewHolder) holder).tv_buy_now_type2_price.setText(FormatUtils.nomalPrice(bean.originalPrice));
            ((ContentType2ViewHolder) holder).tv_buy_now_type2_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        super.getAdapterItemViewType(position);
        // Ignores position: a layoutType of 0 gives 4, anything else gives 5.
        return layoutType == 0 ? 4 : 5;
    }


    private class ContentType1ViewHolder extends XswBaseRecyclerAdapter<MallGoodsListBean>.ContentViewHolder {

        private final ImageView iv_buy_now_type1_icon;
        private final TextView tv_buy_now_type1_name;
        private final TextView tv_buy_now_type1_final_price;
        private final TextView tv_buy_now_type1_price;
        private final TextView tv_buy_now_type1_buy;
        private final TextView tv_buy_now_type1_count;
        private final ProgressBar pb_buy_now_type1_progress;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            iv_buy_now_type1_icon = (ImageView) itemView.findViewById(R.id.iv_buy_now_type1_icon);
            tv_buy_now_type1_name = (TextView) itemView.findViewById(R.id.tv_buy_now_type1_name);
            tv_buy_now_type1_final_price = (TextView) itemView.findViewById(R.id.tv_buy_now_type1_final_price);
            tv_buy_now_type1_price = (TextView) itemView.findViewById(R.id.tv_buy_now_type1_price);
            tv_buy_now_type1_buy = (TextView) itemView.findViewById(R.id.tv_buy_now_type1_buy);
            tv_buy_now_type1_count = (TextView) itemView.findViewById(R.id.tv_buy_now_type1_count);
            pb_buy_now_type1_progress = (ProgressBar) itemView.findViewById(R.id.pb_buy_now_type1_progress);
            // Both the buy button and the row container are registered as clickable views of this
            // holder.
            ClickUtils.register(this)
                    .addView(tv_buy_now_type1_buy)
                    .addView(itemView.findViewById(R.id.rl_buy_now_type1_goods))
                    .addItemClickLister()
                    .submit();
        }

        /**
         * Base handling runs first, then the view and position go to the adapter's listener when
         * one is set.
         */
        @Override
        public void onItemClick(View v, int pos) {
            super.onItemClick(v, pos);
            if (BuyNowRecyclerAdapter.this.mListener != null) {
                BuyNowRecyclerAdapter.this.mListener.onItemClick(v, pos);
            }
        }
    }

    private class ContentType2ViewHolder extends XswBaseRecyclerAdapter<MallGoodsListBean>.ContentViewHolder {

        private final ImageView iv_buy_now_type2_icon;
        private final TextView tv_buy_now_type2_name;
        private final TextView tv_buy_now_type2_final_price;
        private final TextView tv_buy_now_type2_price;
        private final TextView tv_buy_now_type2_buy;

        ContentType2ViewHolder(View itemView) {
            super(itemView);
            iv_buy_now_type2_icon = (ImageView) itemView.findViewById(R.id.iv_buy_now_type2_icon);
            tv_buy_now_type2_name = (TextView) itemView.findViewById(R.id.tv_buy_now_type2_name);
            tv_buy_now_type2_final_price = (TextView) itemView.findViewById(R.id.tv_buy_now_type2_final_price);
            tv_buy_now_type2_price = (TextView) itemView.findViewById(R.id.tv_buy_now_type2_price);
            tv_buy_now_type2_buy = (TextView) itemView.findViewById(R.id.tv_buy_now_type2_buy);
            // Same registration as the type 4 row, with the remind button in place of the buy
            // button.
            ClickUtils.register(this)
                    .addView(tv_buy_now_type2_buy)
                    .addView(itemView.findViewById(R.id.rl_buy_now_type2_goods))
                    .addItemClickLister()
                    .submit();
        }

        @Override
        public void onItemClick(View v, int pos) {
            super.onItemClick(v, pos);
            if (BuyNowRecyclerAdapter.this.mListener != null) {
                BuyNowRecyclerAdapter.this.mListener.onItemClick(v, pos);
            }
        }
    }
}
