/*
 * Lists goods at a new-user price beneath a single header row that holds a banner pager and a
 * rules link. headerCount offsets every record: getAdapterItemCount adds it,
 * getAdapterItemViewType returns 0 at position 0 and 3 elsewhere, and onBindViewHolder reads mList
 * at position minus headerCount. The header and item holders register their clickable views
 * through ClickUtils and pass item clicks on to the base class's mListener.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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

public class NewUserRecyclerAdapter extends XswBaseRecyclerAdapter<MallGoodsListBean> {
    public NewUserRecyclerAdapter(Context context, List<MallGoodsListBean> list) {
        super(context, list);
    }

    /**
     * Number of rows before the first product, shared by the count and the bind-index arithmetic;
     * getAdapterItemViewType separately hard-codes position 0 as the header, so the two must
     * agree.
     */
    private int headerCount=1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasLoadmore) {
        // Type 0 is the header and type 3 a product row; any other type produces null.
        if (viewType == 0) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.header_new_user, parent, false));
        } else if (viewType == 3) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_new_user, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean hasLoadmore) {
        if (holder instanceof ContentType1ViewHolder) {
            // Example: position 1 binds mList.get(0), the first product after the header.
            MallGoodsListBean bean = mList.get(position - headerCount);
            XImage.bindSquareImg(((ContentType1ViewHolder) holder).iv_new_user_item_icon,bean.logo);
            ((ContentType1ViewHolder) holder).tv_new_user_item_name.setText(bean.name);
            String showPrice = "新人价 "+ FormatUtils.nomalPrice(bean.discountPrice);
            ((ContentType1ViewHolder) holder).tv_new_user_item_price.setText(showPrice);
            // The span is built over the text just set. The label plus its space is four
            // characters, so the span end of 5 also covers the first character of the formatted
            // price. The formatted price must therefore be at least one character long for setSpan
            // to accept that range.
            SpannableString spannableString = new SpannableString(((ContentType1ViewHolder) holder).tv_new_user_item_price.getText());
            // A size of 12 with dip set to true draws the covered characters at 12dp.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ContentType1ViewHolder) holder).tv_new_user_item_price.setText(spannableString);
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // The base result is not used; position 0 is always the header.
        super.getAdapterItemViewType(position);
        return position == 0 ? 0 : 3;
    }

    @Override
    public int getAdapterItemCount() {
        // With a null list the header still counts as one row; for example, 4 goods give 5 rows.
        return mList == null ? headerCount : mList.size() + headerCount;
    }

    /**
     * Header holder; its pager adapter builds a plain ImageView with the banner background for
     * each page it is asked for.
     */
    private class HeaderViewHolder extends XswBaseRecyclerAdapter.ContentViewHolder {
        private final ViewPager mViewPager;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.vp_new_user_viewpager);
            mViewPager.setAdapter(new XswBasePagerAdapter(1) {
                @Override
                public View initView(int position) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setBackgroundResource(R.drawable.new_user_banner_bg);
                    return imageView;
                }
            });
            // Registers the rules text view with ClickUtils, whose item-click callback arrives in
            // onItemClick below.
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.tv_new_user_rule))
                    .addItemClickLister()
                    .submit();
        }

        @Override
        public void onItemClick(View view, int position) {
            // Forwards the view and the position handed in by ClickUtils, not
            // getAdapterPosition(), to the list listener.
            super.onItemClick(view, position);
            if (mListener != null) {
                mListener.onItemClick(view, position);
            }
        }
    }

    /**
     * Product row holder; both the row container and the buy button are registered, so the
     * listener tells them apart by the clicked view.
     */
    private class ContentType1ViewHolder extends XswBaseRecyclerAdapter.ContentViewHolder {
        private final ImageView iv_new_user_item_icon;
        private final TextView tv_new_user_item_name;
        private final TextView tv_new_user_item_price;

        public ContentType1ViewHolder(View itemView) {
            super(itemView);
            iv_new_user_item_icon = (ImageView) itemView.findViewById(R.id.iv_new_user_item_icon);
            tv_new_user_item_name = (TextView) itemView.findViewById(R.id.tv_new_user_item_name);
            tv_new_user_item_price = (TextView) itemView.findViewById(R.id.tv_new_user_item_price);
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.ll_new_user_item))
                    .addView(itemView.findViewById(R.id.tv_new_user_item_buy))
                    .addItemClickLister()
                    .submit();
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            if (mListener != null) {
                mListener.onItemClick(view, position);
            }
        }
    }
}
