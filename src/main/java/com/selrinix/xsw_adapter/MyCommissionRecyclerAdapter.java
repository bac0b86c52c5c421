/*
 * Binds commission transaction records into a RecyclerView whose layout depends on showAll. When
 * showAll is false, getAdapterItemViewType and getAdapterItemCount reserve a leading type 4 row
 * that opens the full record list, and onBindViewHolder shifts each record index down by one. When
 * showAll is true, every row is a type 5 record row. Record rows show date, type and status text,
 * and bindAmountStatus signs the amount and colours both the status and the amount by the record's
 * settlement state. Clicks in either holder go to the base class's mListener with the adapter
 * position, so in the non-showAll layout listeners receive the shifted position.
 */
package com.selrinix.xsw_adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.rx.RxView;
import com.selrinix.util.FormatUtils;
import com.selrinix.xsw_bean.TransactionRecordListBean;

import java.util.List;

/**
 * Commission record list. When showAll is false, position 0 is the view type 4 row and record i is
 * drawn at position i + 1; when it is true, record i is drawn at position i.
 */
public class MyCommissionRecyclerAdapter extends XswBaseRecyclerAdapter<TransactionRecordListBean> {

    /**
     * Set only in the constructor; the item count, the view types and the record index in
     * onBindViewHolder all derive from it together.
     */
    private boolean showAll;

    public MyCommissionRecyclerAdapter(Context context, List<TransactionRecordListBean> list, boolean isAll) {
        super(context, list);
        this.showAll = isAll;
    }

    /**
     * Returns an EmptyViewHolder when there are no records (null or empty list), otherwise a
     * ContentType1ViewHolder wrapping the given view.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        if (mList == null || mList.size() == 0) {
            return new EmptyViewHolder(view);
        }
        return new ContentType1ViewHolder(view);
    }

    /**
     * Type 4 is the leading all-records row and type 5 a record row; any other type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasLoadmore) {
        if (viewType == 4) {
            return new ContentType1ViewHolder(mLayoutInflater.inflate(R.layout.item_my_commission_type1, parent, false));
        } else if (viewType == 5) {
            return new ContentType2ViewHolder(mLayoutInflater.inflate(R.layout.item_my_commission_type2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean hasLoadmore) {
        if (holder instanceof ContentType2ViewHolder) {
            TransactionRecordListBean bean;
            // Example with showAll false: position 0 is the type 4 row, so position 3 binds
            // mList.get(2); with showAll true, position 3 binds mList.get(3).
            if (showAll) {
                bean = mList.get(position);
            } else {
                bean = mList.get(position - 1);
            }
            ((ContentType2ViewHolder) holder).tv_my_commission_item_time.setText(FormatUtils.formatDate(bean.createdTime));
            ((ContentType2ViewHolder) holder).tv_my_commission_item_type.setText(bean.typeStr);
            ((ContentType2ViewHolder) holder).tv_my_commission_item_status.setText(bean.amountStatusStr);
            // Passes both the status and the amount views so the sign, the strike-through and the
            // colours are set together from the same bean.
            bindAmountStatus(((ContentType2ViewHolder) holder).tv_my_commission_item_status,
                    ((ContentType2ViewHolder) holder).tv_my_commission_item_amount, bean);
        }
    }

    /**
     * @param tv_my_commission_item_status
     * @param tv_my_commission_item_amount
     * @param bean 绑定收入，支出，状态颜色
     */
    private void bindAmountStatus(TextView tv_my_commission_item_status,
                                  TextView tv_my_commission_item_amount, TransactionRecordListBean bean) {
        // Stays empty for any status other than IN or OUT, so such records show a blank amount;
        // bean.status and bean.amountStatus must be non-null because a String switch dereferences
        // its argument.
        String prefix = "";
        int statusColor = 0;
        int amountColor = 0;
        switch (bean.status) {
            case "IN":
                prefix = "+" + bean.amount;
                break;
            case "OUT":
                prefix = "-" + bean.amount;
                break;
            default:
                break;
        }
        tv_my_commission_item_amount.setText(prefix);
        // Clears strike-through first because holders are recycled, and a view last bound to a
        // REFUSE record would otherwise keep the line.
        tv_my_commission_item_amount.getPaint().setFlags(tv_my_commission_item_amount.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        switch (bean.amountStatus) {
            case "VERIFY":
                statusColor = ContextCompat.getColor(mContext, R.color.mygrary);
                amountColor = ContextCompat.getColor(mContext, R.color.mygrary);
                break;
            case "REFUSE":
                // Replaces the whole flag set with strike-through plus anti-aliasing rather than
                // adding to it, so refused amounts are drawn struck out.
                tv_my_commission_item_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
                statusColor = ContextCompat.getColor(mContext, R.color.myred);
                amountColor = ContextCompat.getColor(mContext, R.color.myblack);
                break;
            case "SUCCESS":
                statusColor = ContextCompat.getColor(mContext, R.color.mygreen);
                amountColor = ContextCompat.getColor(mContext, R.color.myblack);
                break;
            // Unknown states share the SUCCESS colours: a green status and a black amount.
            default:
                statusColor = ContextCompat.getColor(mContext, R.color.mygreen);
                amountColor = ContextCompat.getColor(mContext, R.color.myblack);
                break;
        }
        tv_my_commission_item_status.setTextColor(statusColor);
        tv_my_commission_item_amount.setTextColor(amountColor);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Without showAll the first row is type 4; every other row is type 5.
        if (position == 0 && !showAll) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * One extra row is counted for the type 4 row when showAll is false; for example, 3 records
     * give 4 rows, or 3 rows with showAll.
     */
    @Override
    public int getAdapterItemCount() {
        return showAll ? getItemCount(mList) : getItemCount(mList) + 1;
    }

    /**
     * Holder for the type 4 row, and for getViewHolder when records exist; only the all-records
     * container is registered for clicks, and onClick reports the adapter position, which is 0 for
     * the leading row.
     */
    private class ContentType1ViewHolder extends XswBaseRecyclerAdapter.ContentViewHolder {
        public ContentType1ViewHolder(View itemView) {
            super(itemView);
            RxView.registerClick(this, itemView.findViewById(R.id.ll_my_commission_all_records));
        }
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Record row holder whose views are looked up once and reused across binds; its onClick
     * forwards the adapter position, so in the non-showAll layout the record index is that
     * position minus one.
     */
    private class ContentType2ViewHolder extends XswBaseRecyclerAdapter.ContentViewHolder {
        private final TextView tv_my_commission_item_time;
        private final TextView tv_my_commission_item_type;
        private final TextView tv_my_commission_item_amount;
        private final TextView tv_my_commission_item_status;

        public ContentType2ViewHolder(View itemView) {
            super(itemView);
            tv_my_commission_item_time = (TextView) itemView.findViewById(R.id.tv_my_commission_item_time);
            tv_my_commission_item_type = (TextView) itemView.findViewById(R.id.tv_my_commission_item_type);
            tv_my_commission_item_amount = (TextView) itemView.findViewById(R.id.tv_my_commission_item_amount);
            tv_my_commission_item_status = (TextView) itemView.findViewById(R.id.tv_my_commission_item_status);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
