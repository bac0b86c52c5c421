/*
 * Shows one name per brand entry in a dialog list, with each row clickable. Every position is view
 * type 4 and binds mList at the same index, with no header offset. When the list is null or empty,
 * getViewHolder supplies an EmptyViewHolder instead.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.rx.RxView;
import com.selrinix.xsw_bean.IntroduceCustomerBrandListBean;

import java.util.List;

public class ServiceDialogRecyclerAdapter extends XswBaseRecyclerAdapter<IntroduceCustomerBrandListBean> {
    public ServiceDialogRecyclerAdapter(Context context, List<IntroduceCustomerBrandListBean> list) {
        super(context, list);
    }

    /**
     * Chooses an EmptyViewHolder for a null or empty list, otherwise a name row holder.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        if (mList == null || mList.size() == 0) {
            return new EmptyViewHolder(view);
        }
        return new ContentType1ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasLoadmore) {
        // Only type 4 is inflated here; any other type returns null.
        if (viewType == 4) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_service_dialog, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean hasLoadmore) {
        if (holder instanceof ContentType1ViewHolder) {
            IntroduceCustomerBrandListBean bean = mList.get(position);
            ((ContentType1ViewHolder) holder).tv_service_dialog_item_name.setText(bean.crmName);
        }
    }

    /**
     * Constant for every position, so all rows share one layout.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        return 4;
    }

    /**
     * Only the name text view is registered for clicks; onClick reports the adapter position,
     * which equals the mList index here because there is no header.
     */
    private class ContentType1ViewHolder extends XswBaseRecyclerAdapter.ContentViewHolder {
        private final TextView tv_service_dialog_item_name;

        public ContentType1ViewHolder(View itemView) {
            super(itemView);
            tv_service_dialog_item_name = (TextView) itemView.findViewById(R.id.tv_service_dialog_item_name);
            RxView.registerClick(this, tv_service_dialog_item_name);
        }
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
