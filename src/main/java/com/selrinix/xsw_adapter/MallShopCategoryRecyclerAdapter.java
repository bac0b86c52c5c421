/*
 * Shows a fixed header row followed by one row per shop category name in a RecyclerView. Position
 * 0 is always the header, and each content row reads the list at position minus one. The item
 * count adds the header to the list size, so a null list still shows the header alone. Both
 * holders pass their item clicks to mListener.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.listener.ClickUtils;
import com.selrinix.xsw_bean.MallShopCategoryBean;

import java.util.List;

public class MallShopCategoryRecyclerAdapter extends XswBaseRecyclerAdapter<MallShopCategoryBean> {
    private int headerCount = 1;
    public MallShopCategoryRecyclerAdapter(Context context, List<MallShopCategoryBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {
        // The raw types 0 and 3 must match the values returned by getAdapterItemViewType; any
        // other type yields null.
        if(viewType == 0) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.herder_mall_shop_category,parent,false));
        }else if(viewType == 3){
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_shop_category, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,boolean isItem) {
        if(holder instanceof HeaderViewHolder) {
        }else if(holder instanceof ContentType1ViewHolder) {
            // Subtracts the header row: position 1 shows mList.get(0), position 2 shows
            // mList.get(1).
            MallShopCategoryBean mallShopCategoryBean = mList.get(position - 1);
            ((ContentType1ViewHolder) holder).tv_mall_shop_category_item_name.setText(mallShopCategoryBean.name);
        }
    }
    @Override
    public int getAdapterItemViewType(int position) {
        super.getAdapterItemViewType(position);
        // The header does not depend on the list, so it appears even when the list is null or
        // empty.
        return position == 0?0:3;
    }

    @Override
    public int getAdapterItemCount() {
        // For example, 5 categories give 6 rows and a null list gives 1.
        return mList==null?headerCount:(mList.size() + headerCount);
    }

    private class HeaderViewHolder extends ContentViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.rl_mall_shop_category_header))
                    .addItemClickLister()
                    .submit();
        }
        @Override
        public void onItemClick(View v, int position) {
            if(mListener != null) {
                mListener.onItemClick(v,position);
            }
        }
    }
    private class ContentType1ViewHolder extends ContentViewHolder {
        private final TextView tv_mall_shop_category_item_name;

        ContentType1ViewHolder(View itemView) {
            super(itemView);
            tv_mall_shop_category_item_name = (TextView) itemView.findViewById(R.id.tv_mall_shop_category_item_name);
            ClickUtils.register(this)
                    .addView(itemView.findViewById(R.id.rl_mall_shop_category_item))
                    .addItemClickLister()
                    .submit();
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
